// Stand-in for the AdMost ad SDK (not served): only what AdMostAdsManager uses.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int error);
}
