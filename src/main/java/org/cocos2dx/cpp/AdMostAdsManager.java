/*
 * Connects the AdMost ad SDK to the game's native code. The constructor sets up AdMost with GDPR
 * consent, builds the interstitial and rewarded ads, and starts loading both. Each SDK callback is
 * passed on to a matching native method. The activity, both ad objects and the interstitial
 * listener are static and shared, so the constructor must run before any static show or
 * availability call, which read those fields. A show call either starts a load or shows an ad that
 * is already loaded, and it first recreates an ad that has been destroyed.
 */
package org.cocos2dx.cpp;

import admost.sdk.AdMostInterstitial;
import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostAdListener;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AdMostAdsManager {
    private static final String ADMOST_ID = "YOUR_ADMOST_APP_ID";

    private static final String REWARDED_ZONE_ID = "YOUR_REWARDED_ZONE_ID";
    private static final String INTERSTITIAL_ZONE_ID = "YOUR_INTERSTITIAL_ZONE_ID";

    /**
     * These are static so that the static methods can reach them without an instance. Only the
     * constructor sets appActivity.
     */
    static Activity appActivity;
    static AdMostInterstitial VIDEO;
    static AdMostInterstitial INTERSTITIAL;
    /**
     * This is kept so that showInterstitialAd can rebuild a destroyed interstitial with the same
     * callbacks.
     */
    static AdMostAdListener interstitialListener;

    static {
        try {
            System.loadLibrary("MyGame");
        } catch (Exception e) {
        }
    }

    /**
     * Consent is granted only when userConsent is exactly 1. Any other value, such as 0 or 2,
     * records no consent.
     */
    AdMostAdsManager(Activity app_activity, int userConsent) {

        appActivity = app_activity;

        // Create a configuration object.
        AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(appActivity, ADMOST_ID);

        builder.setSubjectToGDPR(true);
        builder.setUserConsent(userConsent == 1);

        // Build your AdMostConfiguration object
        // Init AdMost with the AdMostConfiguration object and proper initialization listener
        AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            public void onInitCompleted() {
            }

            @Override
            public void onInitFailed(int error) {
            }
        });

        // The listener is assigned to the field inline, so the same object serves this ad and any
        // later rebuild.
        INTERSTITIAL = new AdMostInterstitial(app_activity, INTERSTITIAL_ZONE_ID, interstitialListener = new AdMostAdListener() {
            @Override
            public void onReady(String network, int ecpm) {
                interstitialOnReady(network);
            }

            @Override
            public void onDismiss(String network) {
                // Reloading after dismissal means the next show can find a loaded ad.
                INTERSTITIAL.refreshAd(false);
                interstitialOnDismiss(network);
            }

            @Override
            public void onFail(int error) {
                interstitialOnFail(error);
            }

            @Override
            public void onShown(String network) {
                interstitialOnShow(network);
                // Each shown interstitial is also logged to Answers with its network name.
                Answers.getInstance().logCustom(new CustomEvent("AdEvent")
                        .putCustomAttribute("AdShow", network)
                        .putCustomAttribute("AdType", "interstitial"));

            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onComplete(String s) {

            }
        });

        createRewardedAd();

        // The interstitial's first load starts here, after the rewarded ad has begun loading.
        INTERSTITIAL.refreshAd(false);
    }

    private static void createRewardedAd() {
        // Each call replaces VIDEO with a new ad object tied to a new listener, and starts its
        // load.
        VIDEO = new AdMostInterstitial(appActivity, REWARDED_ZONE_ID, new AdMostAdListener() {
            @Override
            public void onReady(String network, int ecpm) {
                rewardedOnReady(network);
                System.out.println("REWARDED ON READY");
            }

            @Override
            public void onFail(int error) {
                rewardedOnFail(error);
                System.out.println("REWARDED ON FAIL");
            }

            @Override
            public void onDismiss(String network) {
                if (!VIDEO.isDestroyed()) {
                    VIDEO.destroy();
                }

                VIDEO.refreshAd(false);
                rewardedOnDismiss(network);
                System.out.println("REWARDED ON DISMISS");

                VIDEO.destroy();

                // A fresh rewarded ad object is built after every dismissal, so VIDEO points at a
                // new instance for the next show.
                createRewardedAd();
            }

            @Override
            public void onShown(String network) {
                rewardedOnShow(network);
            }

            @Override
            public void onClicked(String s) {

            }

            @Override
            public void onComplete(String network) {
                // Completion always grants a fixed reward of 1, reported before the completion
                // callback.
                rewardedOnReward(1);
                rewardedOnComplete(network);
                System.out.println("REWARDED ON COMPLETE");
            }
        });

        VIDEO.refreshAd(false);
    }

    /**
     * Native methods are resolved against loaded native libraries, such as the one loaded in the
     * static block, when they are first called.
     */
    public static native void interstitialOnReady(String provider);
    public static native void interstitialOnFail(int error);
    public static native void interstitialOnShow(String provider);
    public static native void interstitialOnDismiss(String provider);
    public static native void rewardedOnReady(String provider);
    public static native void rewardedOnFail(int error);
    public static native void rewardedOnShow(String provider);
    public static native void rewardedOnDismiss(String provider);
    public static native void rewardedOnReward(int amount);
    public static native void rewardedOnComplete(String provider);

    /**
     * This returns true only once the current VIDEO has finished loading.
     */
    public static boolean isRewardedAdAvailable() {
        return VIDEO.isLoaded();
    }

    public static void showInterstitialAd() {
        if (INTERSTITIAL.isDestroyed()) {
            INTERSTITIAL = new AdMostInterstitial(appActivity, INTERSTITIAL_ZONE_ID, interstitialListener);
        }
        // There are three outcomes. If the ad is neither loaded nor loading, a load starts and
        // nothing is shown. If it is still loading, nothing happens. If it is loaded, it is shown.
        // A call made during a load therefore has to be repeated later.
        if (!INTERSTITIAL.isLoaded() && !INTERSTITIAL.isLoading()) {
            INTERSTITIAL.refreshAd(false);
        } else {
            if (INTERSTITIAL.isLoaded()) {
                // The interstitial is shown through a task posted to the activity's UI thread.
                appActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        INTERSTITIAL.show();
                    }
                });
            }
        }
    }

    public static void showRewardedAd() {
        if (VIDEO.isDestroyed()) {
            createRewardedAd();
        }
        // This follows the same three cases as showInterstitialAd, but show() is called on the
        // caller's thread.
        if (!VIDEO.isLoaded() && !VIDEO.isLoading()) {
            VIDEO.refreshAd(false);
        } else {
            if (VIDEO.isLoaded()) {
                VIDEO.show();
            }
        }
    }

    /**
     * Destroys both ads; the next show call of each recreates it.
     */
    public void onLowMemory() {
        VIDEO.destroy();
        INTERSTITIAL.destroy();
    }
}
