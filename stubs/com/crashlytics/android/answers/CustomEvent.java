// Replaces Fabric Answers (not served): an event named by the game.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    public CustomEvent(String eventName) {
        put("eventName", eventName);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return put(key, value);
    }
}
