// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
package c.c.b.b.a;

import android.content.Context;

/** The banner ad view. */
public class h extends j {
    public h(Context context) {
        super(context);
    }
}
