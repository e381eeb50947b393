/*
 * Builds the full language list from two resource arrays and gives it to LanguageAdapter. Each
 * keystroke in the search box re-filters the adapter through onTextChanged. A row tap maps the
 * filtered row back to its index in the unfiltered list, stores that index through PrefsManager,
 * and finishes. TranslatorActivity then reads the index in onResume, both to relabel its button
 * and to pick the request code.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.data.LanguageItem;
import app.data.RecyclerItemClickListener;
import app.model.PrefsManager;
import app.ui.Banner;
import app.ui.LanguageAdListener;

import com.jstranslateapp.spanishcreole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages, filtered while typing; a tap stores that language as the target and closes.
 */
public class LanguageActivity extends AppCompatActivity implements TextWatcher, RecyclerItemClickListener.OnItemClickListener {

    public LanguageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language);

        LinearLayout layoutAdd = findViewById(R.id.layoutViewAdd);
        Banner.load(this, layoutAdd, new LanguageAdListener(this, layoutAdd));

        String[] names = getResources().getStringArray(R.array.lang_names);
        String[] codes = getResources().getStringArray(R.array.lang_codes);
        List<LanguageItem> items = new ArrayList<>();
        // names and codes are paired by index, and the loop runs over names.length. codes needs at
        // least as many entries, or codes[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            items.add(new LanguageItem(names[i], codes[i]));
        }
        adapter = new LanguageAdapter(this, items);
        RecyclerView languageList = findViewById(R.id.rv_languages);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageList.setAdapter(adapter);
        // The activity itself receives the row events. Long presses are ignored because
        // onItemLongClick is empty.
        languageList.addOnItemTouchListener(new RecyclerItemClickListener(this, languageList, this));
        ((EditText) findViewById(R.id.edt_search)).addTextChangedListener(this);
    }

    /**
     * Here position counts rows of the filtered list. In TranslatorTest, searching "span" leaves
     * one row at position 0, and the index stored for it is 1.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The stored index is the language's place in the full list, whatever the filter shows.
        PrefsManager.getInstance(this).setTargetLanguage(adapter.allItems.indexOf(adapter.items.get(position)));
        // Finishing returns to TranslatorActivity, whose onResume then shows the newly chosen
        // name.
        finish();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is passed on each change, not only the typed characters.
        adapter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
