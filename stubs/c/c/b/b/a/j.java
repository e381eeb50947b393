// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
// There is no ad network here, so every load fails.
package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class j extends View {
    private c_2 listener;

    public j(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: posts a load failure to the listener the view has by then. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new k());
            }
        });
    }
}
