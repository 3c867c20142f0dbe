// Replaces Fabric Answers (not served).
package com.crashlytics.android.answers;

public class LevelStartEvent extends AnswersEvent<LevelStartEvent> {
    public LevelStartEvent putLevelName(String levelName) {
        return put("levelName", levelName);
    }
}
