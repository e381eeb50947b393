package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.f;
import c.c.b.b.a.h;

import com.jstranslateapp.spanishcreole.R;

/**
 * Adds a banner ad to the container and loads it, as the history screen does.
 */
public class Banner {

    public static void load(Context context, LinearLayout layoutAdd, c_2 listener) {
        h mAdView = new h(context);
        mAdView.setAdSize(f.a);
        mAdView.setAdUnitId(context.getString(R.string.banner_id));
        layoutAdd.addView(mAdView);
        mAdView.a(new e_2(new e_2.a_2()));
        mAdView.setAdListener(listener);
    }
}
