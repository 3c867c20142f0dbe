// Replaces Fabric Answers (not served): records each event, with all of its values, in logcat under
// the tag "Answers".
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        record(event);
    }

    public void logLevelStart(LevelStartEvent event) {
        record(event);
    }

    public void logLevelEnd(LevelEndEvent event) {
        record(event);
    }

    public void logPurchase(PurchaseEvent event) {
        record(event);
    }

    private void record(AnswersEvent<?> event) {
        Log.i("Answers", event.toString());
    }
}
