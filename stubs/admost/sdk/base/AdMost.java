// Stand-in for the AdMost ad SDK (not served): init logs its configuration and always completes.
package admost.sdk.base;

import admost.sdk.listener.AdMostInitListener;

import android.util.Log;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public void init(AdMostConfiguration configuration, AdMostInitListener listener) {
        Log.i("AdMost", "init " + configuration.appId + " subjectToGDPR=" + configuration.subjectToGDPR
                + " userConsent=" + configuration.userConsent);
        // Completes at once and never calls onInitFailed, unlike AdMost, whose init can fail.
        listener.onInitCompleted();
    }
}
