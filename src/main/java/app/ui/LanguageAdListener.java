/*
 * Extends c_2 and drives the view passed in with a LanguageActivity: callback c hides that view, e
 * shows it again, and b, g and u leave it unchanged. The activity itself is not stored.
 */
package app.ui;

import android.view.View;

import c.c.b.b.a.k;

import com.selnenix.jsdeveloperapps.activity.LanguageActivity;

public class LanguageAdListener extends c.c.b.b.a.c_2 {
    public final View adView;

    public LanguageAdListener(LanguageActivity activity, View adView) {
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
