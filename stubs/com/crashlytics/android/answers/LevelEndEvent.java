// Replaces Fabric Answers (not served).
package com.crashlytics.android.answers;

public class LevelEndEvent extends AnswersEvent<LevelEndEvent> {
    public LevelEndEvent putLevelName(String levelName) {
        return put("levelName", levelName);
    }

    public LevelEndEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
