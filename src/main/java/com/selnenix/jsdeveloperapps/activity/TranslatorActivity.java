/*
 * onCreate sends the language, history and translate buttons to a single onClick. translate sends
 * an HTTP GET on a new thread and posts the body back to the UI thread. There, showResult fills
 * the result text, lists the result's words and appends the pair to the Gson history kept in the
 * "mPref" preferences. The target language is read again from the PrefsManager key "taal_naar"
 * every time it is used, so a choice made on the language screen applies to the next request.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.HistoryItem;
import app.model.PrefsManager;
import app.model.TranslationEntry;
import app.ui.Banner;
import app.ui.TranslationAdapter;
import app.ui.TranslatorAdListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jstranslateapp.spanishcreole.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Translates the typed text into the chosen language, lists the result's words and saves the pair
 * to the history.
 */
public class TranslatorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These two fields are static, so they hold the views of the most recently created instance.
     * HistoryTest reads back the text that the history screen writes into them.
     */
    public static EditText inputText;
    public static TextView resultText;
    public Button languageButton;
    public RecyclerView wordList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_translator);

        LinearLayout layoutAdd = findViewById(R.id.layoutViewAdd);
        Banner.load(this, layoutAdd, new TranslatorAdListener(this, layoutAdd));

        inputText = findViewById(R.id.edt_input);
        resultText = findViewById(R.id.txt_result);
        languageButton = findViewById(R.id.btn_language);
        wordList = findViewById(R.id.rv_words);
        wordList.setLayoutManager(new LinearLayoutManager(this));

        languageButton.setOnClickListener(this);
        findViewById(R.id.btn_translate).setOnClickListener(this);
        findViewById(R.id.btn_history).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored index must be within lang_names, or this throws
        // ArrayIndexOutOfBoundsException.
        languageButton.setText(getResources().getStringArray(R.array.lang_names)[targetLanguage()]);
    }

    /**
     * The index stored by the language screen, the first language when none is stored.
     */
    public int targetLanguage() {
        return PrefsManager.getInstance(this).prefs.getInt("taal_naar", 0);
    }

    @Override
    public void onClick(View v) {
        // The language button is matched by reference and the history button by id. Every other
        // view wired to this listener is treated as Translate.
        if (v == languageButton) {
            startActivity(new Intent(this, LanguageActivity.class));
        } else if (v.getId() == R.id.btn_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        } else {
            translate(inputText.getText().toString());
        }
    }

    public void translate(final String input) {
        // Whitespace-only input shows a toast and returns before any request, so nothing is saved.
        if (input.trim().isEmpty()) {
            Toast.makeText(this, "Type a text to translate", Toast.LENGTH_SHORT).show();
            return;
        }
        // The code and URL are read on the UI thread, before the worker starts. Both captured
        // values are final.
        final String code = getResources().getStringArray(R.array.lang_codes)[targetLanguage()];
        final String url = getString(R.string.translate_url);
        // The request runs off the main thread because Android throws NetworkOnMainThreadException
        // for network access there.
        new Thread(() -> {
            // URLEncoder form-encodes the text, so "hello world" becomes q=hello+world. Decoding
            // with URLDecoder turns the + back into a space.
            try (InputStream in = new URL(url + "?tl=" + code + "&q=" + URLEncoder.encode(input, "UTF-8")).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until the stream ends and read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                String result = out.toString("UTF-8");
                // Views may only be touched on the UI thread, so the result is posted there.
                runOnUiThread(() -> showResult(input, result));
            } catch (IOException e) {
                // Any IOException lands here: a refused connection, a bad URL, or an HTTP error
                // status from openStream. Only a toast is shown and no history is written.
                runOnUiThread(() -> Toast.makeText(this, "The translation service can't be reached", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    public void showResult(String input, String result) {
        resultText.setText(result);
        List<TranslationEntry> entries = new ArrayList<>();
        // Splitting follows the trim, so the list has no empty first entry. "[ht] hello  world"
        // gives the three words "[ht]", "hello" and "world", and TranslatorTest expects 3 rows.
        // Every entry carries the whole input.
        for (String word : result.trim().split("\\s+")) {
            entries.add(new TranslationEntry(word, input));
        }
        // With true, the word rows show their play controls. TranslatorTest checks this.
        wordList.setAdapter(new TranslationAdapter(entries, true, this));

        // Appended at the end: the history screen shows the list reversed, newest first.
        SharedPreferences prefs = getSharedPreferences("mPref", MODE_PRIVATE);
        Gson gson = new Gson();
        // On the first save the key is missing and the default "" is used. Gson parses an empty
        // string to null, which the next check replaces with a new list.
        ArrayList<HistoryItem> history = gson.fromJson(prefs.getString("History", ""), new TypeToken<ArrayList<HistoryItem>>() {
        }.getType());
        if (history == null) {
            history = new ArrayList<>();
        }
        HistoryItem item = new HistoryItem();
        item.input = input;
        item.result = result;
        history.add(item);
        // The whole list is serialized again on every save, and apply writes asynchronously.
        prefs.edit().putString("History", gson.toJson(history)).apply();
    }
}
