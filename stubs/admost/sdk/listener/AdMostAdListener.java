// Stand-in for the AdMost ad SDK (not served): only what AdMostAdsManager uses.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int error);

    void onDismiss(String network);

    void onShown(String network);

    void onClicked(String network);

    void onComplete(String network);
}
