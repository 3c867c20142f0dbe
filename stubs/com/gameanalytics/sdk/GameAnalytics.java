// Replaces GameAnalytics (not served): records each event, with all of its arguments, in logcat under
// the tag "GameAnalytics".
package com.gameanalytics.sdk;

import android.util.Log;

/**
 * Logs every call at once, without initialisation or argument checks, unlike the GameAnalytics
 * SDK, which validates events and drops invalid ones.
 */
public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression) {
        Log.i(TAG, "progression " + status + " " + progression);
    }

    public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount,
            String itemType, String itemId) {
        Log.i(TAG, "resource " + flowType + " " + currency + " " + amount + " " + itemType + " " + itemId);
    }

    public static void addDesignEventWithEventId(String eventId, double value) {
        Log.i(TAG, "design " + eventId + " " + value);
    }
}
