// Stand-in for the AdMost ad SDK (not served): only what AdMostAdsManager uses.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    String appId;
    boolean subjectToGDPR;
    boolean userConsent;

    public static class Builder {
        private final AdMostConfiguration configuration = new AdMostConfiguration();

        public Builder(Activity activity, String appId) {
            configuration.appId = appId;
        }

        public void setSubjectToGDPR(boolean subjectToGDPR) {
            configuration.subjectToGDPR = subjectToGDPR;
        }

        public void setUserConsent(boolean userConsent) {
            configuration.userConsent = userConsent;
        }

        public AdMostConfiguration build() {
            return configuration;
        }
    }
}
