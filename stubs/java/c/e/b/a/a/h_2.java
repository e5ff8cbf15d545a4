package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an interstitial ad of an ad service, which is not rebuilt here: there is no ad
 * server, so every load ends, posted on the main looper, in the listener's failed-to-load call,
 * and no ad is ever shown.
 */
public class h_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Loader a_5 = new Loader();
    public String adUnitId;
    private a listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public class Loader {
        public void a(c_2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }
    }
}
