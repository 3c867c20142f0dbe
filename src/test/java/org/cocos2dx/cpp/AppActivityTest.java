/*
 * Starts AppActivity under Robolectric and checks how AdMostAdsManager initialises AdMost and how
 * it loads, shows and reloads its interstitial and rewarded ads. The checks read the logcat lines
 * written by the game code and the stubbed AdMost and Answers. The stub ads deliver their
 * callbacks by posting to the main looper, so nothing they report is visible until log() idles it.
 * Tests drive the manager through its static show methods and static ad fields, and they switch
 * the emulated network off to make loads fail.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What the game, AdMost and Answers logged, a "tag message" line each. */
    static List<String> log() {
        // Runs every task the stub ads posted, so their callbacks are logged before the lines are
        // read. ShadowLog keeps entries from earlier calls in the same test, so each call returns
        // the whole log so far.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.tag + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void startInitialisesAdMostWithStoredConsentAndLoadsBothAds() {
        // commit writes synchronously, so the value is stored before onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)
                .edit().putInt("user_consent", 1).commit();
        start();
        List<String> log = log();
        // A stored consent of 1 reaches AdMost as userConsent=true; with nothing stored, the next
        // test sees false.
        assertTrue(log.contains("AdMost init YOUR_ADMOST_APP_ID subjectToGDPR=true userConsent=true"));
        assertTrue(log.contains("MyGame interstitialOnReady ADMOST"));
        assertTrue(log.contains("MyGame rewardedOnReady ADMOST"));
    }

    @Test
    public void startWithoutStoredConsentReportsNoConsent() {
        start();
        assertTrue(log().contains("AdMost init YOUR_ADMOST_APP_ID subjectToGDPR=true userConsent=false"));
    }

    @Test
    public void interstitialIsShownLoggedDismissedAndLoadedAgain() {
        start();
        AdMostAdsManager.showInterstitialAd();
        List<String> log = log();
        assertTrue(log.contains("MyGame interstitialOnShow ADMOST"));
        assertTrue(log.contains("Answers CustomEvent{eventName=AdEvent, AdShow=ADMOST, AdType=interstitial}"));
        assertTrue(log.contains("MyGame interstitialOnDismiss ADMOST"));
        // Two loads: one at start-up and one after the dismiss, which is why the ad is loaded
        // again.
        assertEquals(2, Collections.frequency(log, "MyGame interstitialOnReady ADMOST"));
        assertTrue(AdMostAdsManager.INTERSTITIAL.isLoaded());
    }

    @Test
    public void withoutNetworkLoadsFailAndAShowCallOnlyLoadsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the loads fail.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the stub reports onFail with ERROR_NO_CONNECTION, 1, for both
        // ads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertTrue(log().containsAll(List.of("MyGame interstitialOnFail 1", "MyGame rewardedOnFail 1")));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Neither ad is loaded, so these calls start loads instead of showing. Both interstitial
        // calls run before the looper does, and the test expects only one load from them.
        AdMostAdsManager.showInterstitialAd();
        AdMostAdsManager.showInterstitialAd();
        AdMostAdsManager.showRewardedAd();
        List<String> log = log();
        assertEquals(1, Collections.frequency(log, "MyGame interstitialOnReady ADMOST"));
        assertTrue(log.contains("MyGame rewardedOnReady ADMOST"));
        assertFalse(log.contains("MyGame interstitialOnShow ADMOST"));
        assertFalse(log.contains("MyGame rewardedOnShow ADMOST"));
    }

    @Test
    public void rewardedAdRewardsThenCompletesAndIsReplacedOnDismiss() {
        start();
        assertTrue(AdMostAdsManager.isRewardedAdAvailable());
        AdMostAdsManager.showRewardedAd();
        // Keeps only the rewarded callbacks, in the order they were logged.
        List<String> rewarded = log().stream().filter(line -> line.startsWith("MyGame rewarded")).toList();
        // Trace: the start-up load, then the stub's show sequence with a reward of 1 logged before
        // onComplete, then a new load once the ad is dismissed.
        assertEquals(List.of("MyGame rewardedOnReady ADMOST", "MyGame rewardedOnShow ADMOST",
                "MyGame rewardedOnReward 1", "MyGame rewardedOnComplete ADMOST", "MyGame rewardedOnDismiss ADMOST",
                "MyGame rewardedOnReady ADMOST"), rewarded);
        assertTrue(AdMostAdsManager.isRewardedAdAvailable());
    }

    @Test
    public void lowMemoryDestroysBothAdsAndShowCallsLoadThemAgain() {
        // Low memory passes through AppActivity to the manager, which destroys both static ads.
        start().onLowMemory();
        assertTrue(AdMostAdsManager.INTERSTITIAL.isDestroyed());
        assertTrue(AdMostAdsManager.VIDEO.isDestroyed());
        // Pass one finds the ads unloaded and only starts loads, which log() then runs; pass two
        // shows them. Destroyed stub ads ignore both refreshAd and show, so the onShow lines can
        // only come from ads made after the destroy.
        for (int call = 0; call < 2; call++) {
            AdMostAdsManager.showInterstitialAd();
            AdMostAdsManager.showRewardedAd();
            log();
        }
        assertTrue(log().containsAll(List.of("MyGame interstitialOnShow ADMOST", "MyGame rewardedOnShow ADMOST")));
    }
}
