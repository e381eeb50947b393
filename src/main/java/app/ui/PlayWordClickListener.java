/*
 * Click handler bound to one translation row; on click it passes the adapter's context and that
 * entry's text to a_2.F.
 */
package app.ui;

import android.view.View;

import app.model.TranslationEntry;

public class PlayWordClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final TranslationEntry entry;

    public PlayWordClickListener(TranslationAdapter adapter, TranslationEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        c.c.b.c.a_2.F(adapter.context, entry.text);
    }
}
