/*
 * Checks which analytics events FabricUtils.logEvent and GoogleAnalyticsAdapter.logEvent produce
 * for each value, action and label, using Robolectric's captured logcat. Both stubbed SDKs write
 * every event there under their own tag, so each test compares the exact messages that one call
 * left. The cases fix the dispatch rules: upper-case values and actions match too, purchases are
 * priced by label, and inputs that match nothing log nothing or a custom event.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /** The messages that one call logs under tag. */
    private static List<String> logged(String tag, Runnable call) {
        // Clears earlier entries so the result holds only what this call logged.
        ShadowLog.reset();
        call.run();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    private static List<String> fabric(String value, String action, String label) {
        return logged("Answers", () -> FabricUtils.logEvent(value, action, label));
    }

    private static List<String> gameAnalytics(String value, String action, int chips) {
        // The level is always level_3, and chips becomes the amount of any resource or design
        // event.
        return logged("GameAnalytics", () -> GoogleAnalyticsAdapter.logEvent(value, action, "level_3", chips));
    }

    @Test
    public void fabricLogsALevelStart() {
        assertEquals(List.of("LevelStartEvent{levelName=level_3}"), fabric("game_event", "Game Begin", "level_3"));
    }

    @Test
    public void fabricLogsLevelEnds() {
        assertEquals(List.of("LevelEndEvent{levelName=level_3, success=true}"),
                fabric("GAME_EVENT", "game success", "level_3"));
        assertEquals(List.of("LevelEndEvent{levelName=level_3, success=false}"),
                fabric("game_event", "game fail", "level_3"));
        // Game actions other than begin, success and fail log nothing.
        assertEquals(List.of(), fabric("game_event", "game paused", "level_3"));
    }

    @Test
    public void fabricPricesPurchasesByLabel() {
        String purchase = "PurchaseEvent{success=%s, itemType=coin, itemName=%s, itemPrice=%s, currency=USD}";
        // Trace: label coins_2 gives itemPrice 2.99, and success=true because the action is
        // purchase; fail and cancel log success=false.
        assertEquals(List.of(String.format(purchase, true, "coins_1", "1.49")), fabric("store", "purchase", "coins_1"));
        assertEquals(List.of(String.format(purchase, true, "coins_2", "2.99")), fabric("store", "purchase", "coins_2"));
        assertEquals(List.of(String.format(purchase, false, "coins_3", "16.99")), fabric("store", "fail", "coins_3"));
        // Coins_1 differs from coins_1 only in case yet is priced 84.99, so the price lookup by
        // label is case-sensitive.
        assertEquals(List.of(String.format(purchase, false, "Coins_1", "84.99")), fabric("store", "cancel", "Coins_1"));
        // Restore counts as neither success nor failure, so no event is logged.
        assertEquals(List.of(), fabric("store", "restore", "coins_1"));
    }

    @Test
    public void fabricLogsOtherValuesAsCustomEvents() {
        // An empty label is logged as none.
        assertEquals(List.of("CustomEvent{eventName=menu, event=open, label=none}"), fabric("menu", "open", ""));
        assertEquals(List.of("CustomEvent{eventName=menu, event=open, label=shop}"), fabric("menu", "open", "shop"));
    }

    @Test
    public void gameAnalyticsLogsAGameStartWithItsChipSink() {
        // Starting a game spends the chips as a Sink with item type game, and the amount prints as
        // the float 50.0.
        assertEquals(List.of("progression Start level_3", "resource Sink chip 50.0 game level_3"),
                gameAnalytics("game_event", "GAME BEGIN", 50));
    }

    @Test
    public void gameAnalyticsLogsGameEnds() {
        // A win returns the chips as a Source, while a fail records only the progression.
        assertEquals(List.of("progression Complete level_3", "resource Source chip 50.0 game level_3"),
                gameAnalytics("game_event", "game success", 50));
        assertEquals(List.of("progression Fail level_3"), gameAnalytics("game_event", "game fail", 50));
    }

    @Test
    public void gameAnalyticsLogsChipFlows() {
        assertEquals(List.of("resource Source chip 20.0 purchase level_3"), gameAnalytics("store", "purchase", 20));
        // Unlike Fabric, a failed store purchase logs nothing here.
        assertEquals(List.of(), gameAnalytics("store", "fail", 20));
        assertEquals(List.of("resource Source chip 20.0 reward level_3"),
                gameAnalytics("reward_event", "daily_reward", 20));
        // The action is not checked for these values, as x shows.
        assertEquals(List.of("resource Sink chip 20.0 store level_3"), gameAnalytics("sell_product_event", "x", 20));
        assertEquals(List.of("resource Source chip 20.0 no_chip level_3"), gameAnalytics("chip_event", "x", 20));
    }

    @Test
    public void gameAnalyticsLogsTheRewardedAdDesignEventAndNothingForOtherValues() {
        // The chips argument becomes the design event's double value, 3.0.
        assertEquals(List.of("design RewardedAd 3.0"), gameAnalytics("ad_event", "shown", 3));
        assertEquals(List.of(), gameAnalytics("menu", "open", 3));
    }
}
