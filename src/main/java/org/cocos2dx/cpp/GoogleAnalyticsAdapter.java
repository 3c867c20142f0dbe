/*
 * Maps the same event triple, plus a chip amount, onto GameAnalytics progression, resource and
 * design events. The "chip" currency flows out (Sink) when a game begins and when a product is
 * sold. It flows in (Source) on a game success, a purchase, a daily reward and a chip_event.
 * chip_add is passed on unchanged in every case.
 */
package org.cocos2dx.cpp;

import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;

public class GoogleAnalyticsAdapter {
    /**
     * Matching on value and action ignores case. A value or action that matches no branch logs
     * nothing.
     */
    public static void logEvent(String value, String action, String label, int chip_add) {
        if (value.compareToIgnoreCase("game_event") == 0) {
            if (action.compareToIgnoreCase("game begin") == 0) {
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Start, label);
                // Starting a game both marks progression Start and records chip_add as a chip
                // Sink. For example, "game begin" with chip_add 50 logs a Sink of 50 chips.
                GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Sink, "chip",  chip_add, "game", label);
            } else if (action.compareToIgnoreCase("game fail") == 0) {
                // A failure logs only progression, with no resource event.
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Fail, label);
            } else if (action.compareToIgnoreCase("game success") == 0) {
                GameAnalytics.addProgressionEventWithProgressionStatus(GAProgressionStatus.Complete, label);
                GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, "chip", chip_add, "game", label);
            }
        } else if (value.compareToIgnoreCase("store") == 0) {
            if (action.compareToIgnoreCase("purchase") == 0) {
                GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, "chip", chip_add, "purchase", label);
            }
        } else if (value.compareToIgnoreCase("reward_event") == 0) {
            if (action.compareToIgnoreCase("daily_reward") == 0) {
                GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, "chip", chip_add, "reward", label);
            }
        } else if (value.compareToIgnoreCase("sell_product_event") == 0) {
            GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Sink, "chip", chip_add, "store", label);
        } else if (value.compareToIgnoreCase("chip_event") == 0) {
            GameAnalytics.addResourceEventWithFlowType(GAResourceFlowType.Source, "chip", chip_add, "no_chip", label);
        } else if (value.compareToIgnoreCase("ad_event") == 0) {
            // An ad_event ignores action and label, and logs chip_add as the value of a
            // "RewardedAd" design event.
            GameAnalytics.addDesignEventWithEventId("RewardedAd", chip_add);
        }
    }

    /**
     * Screen views are accepted but not recorded.
     */
    public static void logScreen(String screen) {
    }
}
