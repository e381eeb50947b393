/*
 * Extends c_2 and toggles the view given with a TranslatorActivity: c sets it GONE, e sets it
 * VISIBLE, and b, g and u have empty bodies. Only the view is kept, not the activity.
 */
package app.ui;

import android.view.View;

import c.c.b.b.a.k;

import com.selnenix.jsdeveloperapps.activity.TranslatorActivity;

public class TranslatorAdListener extends c.c.b.b.a.c_2 {
    public final View adView;

    public TranslatorAdListener(TranslatorActivity activity, View adView) {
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
