/*
 * Extends c_2 and drives the view handed over by HistoryActivity: callback c hides that view, e
 * makes it visible again, and b, g and u do nothing. The activity argument is not kept.
 */
package app.ui;

import android.view.View;

import c.c.b.b.a.k;

import com.selnenix.jsdeveloperapps.activity.HistoryActivity;

public class HistoryAdListener extends c.c.b.b.a.c_2 {
    public final View adView;

    public HistoryAdListener(HistoryActivity activity, View adView) {
        this.adView = adView;
    }

    @Override
    public void b() {
    }

    @Override
    public void c(k errorCode) {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void e() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void g() {
    }

    @Override
    public void u() {
    }
}
