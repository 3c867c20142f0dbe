// Stand-in for the AdMost ad SDK (not served): an ad that loads on the main looper when the device
// has a connected network, and when shown is watched to the end and closed.
package admost.sdk;

import admost.sdk.listener.AdMostAdListener;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdMostInterstitial {
    public static final int ERROR_NO_CONNECTION = 1;
    private static final String NETWORK = "ADMOST";

    private final Activity activity;
    private final AdMostAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean loading;
    private boolean destroyed;

    /**
     * zoneId is ignored here, so every zone behaves alike, whereas AdMost uses it to choose which
     * ad zone to serve.
     */
    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        if (destroyed) {
            return;
        }
        loading = true;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            loading = false;
            ConnectivityManager connectivity =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onFail(ERROR_NO_CONNECTION);
            } else {
                loaded = true;
                listener.onReady(NETWORK, 0);
            }
        });
    }

    /**
     * Shows no ad and calls onShown, onComplete and onDismiss in one posted task, never onClicked,
     * unlike AdMost, whose callbacks follow what the user does with a displayed ad.
     */
    public void show() {
        if (destroyed || !loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            listener.onShown(NETWORK);
            listener.onComplete(NETWORK);
            listener.onDismiss(NETWORK);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        loading = false;
    }
}
