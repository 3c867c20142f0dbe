/*
 * Reads the game's stored consent flag when the activity is created and builds the ads manager
 * with it, then passes the low-memory callback on to that manager.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: starts the ads with the player's GDPR consent, which the game stores in the
 * app's preferences (0, no consent, until one is stored).
 */
public class AppActivity extends Activity {
    private AdMostAdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int userConsent = getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE).getInt("user_consent", 0);
        adsManager = new AdMostAdsManager(this, userConsent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Relies on onCreate having set adsManager first.
        adsManager.onLowMemory();
    }
}
