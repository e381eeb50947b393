package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.f;
import c.c.b.b.a.h;

import com.jstranslateapp.spanishcreole.R;

/**
 * Adds a banner ad to the container, loads it and hands its events to the listener; every screen
 * with a banner calls this.
 */
public class Banner {

    /**
     * Each call adds another ad view to layoutAdd. The ad listener gets the same container, so it
     * can hide or show it.
     */
    public static void load(Context context, LinearLayout layoutAdd, c_2 listener) {
        h mAdView = new h(context);
        mAdView.setAdSize(f.a);
        mAdView.setAdUnitId(context.getResources().getString(R.string.banner_id));
        layoutAdd.addView(mAdView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        mAdView.a(adRequest);
        mAdView.setAdListener(listener);
    }
}
