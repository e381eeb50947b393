/*
 * Before each test, the PrefsManager singleton is cleared, the loopback server is started and a
 * TranslatorActivity is built. After each test the server is stopped. translate polls because the
 * request runs on a real background thread and posts its result to the main looper. Each round
 * sleeps 50 ms, then idles the looper so the posted result or toast is applied. The polling ends
 * when the result text is non-empty or a toast has been shown, after at most 200 rounds, or 10
 * seconds.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.data.LanguageItem;
import app.model.PrefsManager;
import app.model.TranslationEntry;
import app.stub.TranslationServer;
import app.ui.TranslationAdapter;

import com.jstranslateapp.spanishcreole.R;
import com.selnenix.jsdeveloperapps.activity.LanguageActivity;
import com.selnenix.jsdeveloperapps.activity.TranslatorActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    HttpServer server;
    TranslatorActivity translator;

    @Before
    public void setUp() throws Exception {
        // The static singleton would otherwise outlive the test that created it, while Robolectric
        // gives each test a new application and new preferences.
        PrefsManager.instance = null;
        // The server is started before the activity, so the first click already has a listener.
        server = TranslationServer.start();
        translator = Robolectric.setupActivity(TranslatorActivity.class);
    }

    @After
    public void tearDown() {
        // Stopping frees the port, so the next test's start can bind it again.
        server.stop(0);
    }

    /** Types the text, taps Translate and waits for the answer or the message. */
    void translate(String text) throws InterruptedException {
        TranslatorActivity.inputText.setText(text);
        translator.findViewById(R.id.btn_translate).performClick();
        for (int i = 0; i < 200 && TranslatorActivity.resultText.length() == 0 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void translatesListsAndSaves() throws Exception {
        // The double space survives into the result, but splitting on \s+ gives "[ht]", "hello"
        // and "world", which is 3 rows. With no stored index, language 0 is used, and its code is
        // "ht".
        translate("hello  world");
        assertEquals("[ht] hello  world", TranslatorActivity.resultText.getText().toString());
        RecyclerView words = translator.findViewById(R.id.rv_words);
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals("[{\"input\":\"hello  world\",\"result\":\"[ht] hello  world\"}]", HistoryTest.saved());
        // The banner ad view posts a load failure, which leaves the container hidden.
        assertEquals(View.GONE, translator.findViewById(R.id.layoutViewAdd).getVisibility());
    }

    @Test
    public void blankInputOrNoServiceSavesNothing() throws Exception {
        translate("  ");
        assertEquals("Type a text to translate", ShadowToast.getTextOfLatestToast());
        // With the server down, the connection is refused and the IOException toast is shown. The
        // reset matters because the wait loop stops as soon as any toast has been counted.
        server.stop(0);
        ShadowToast.reset();
        translate("hello");
        assertEquals("The translation service can't be reached", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached showResult, so the key is still unset and saved() returns its
        // default "".
        assertEquals("", HistoryTest.saved());
    }

    @Test
    public void tappingAWordSpeaksIt() throws Exception {
        translate("hola");
        RecyclerView words = translator.findViewById(R.id.rv_words);
        // Idling lets the newly set adapter lay out its rows before one of them is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The result "[ht] hola" splits into "[ht]" at row 0 and "hola" at row 1.
        words.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The test calls the engine's init listener with SUCCESS itself, and only then checks what
        // was spoken.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hola", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void playControlsFollowLargeText() {
        // The adapter reads this textSize from the default shared preferences when it creates a
        // holder.
        PreferenceManager.getDefaultSharedPreferences(translator).edit().putString("textSize", "30").commit();
        List<TranslationEntry> entries = Arrays.asList(new TranslationEntry("uno", "one"));
        FrameLayout parent = new FrameLayout(translator);
        TranslationAdapter.WordViewHolder large = (TranslationAdapter.WordViewHolder) new TranslationAdapter(entries, true, translator).onCreateViewHolder(parent, 0);
        // The expected side is 1.5 × 30 dp converted to pixels as dp × densityDpi / 160. At 160
        // dpi that is 45 pixels.
        int side = (int) (1.5 * 30 * translator.getResources().getDisplayMetrics().densityDpi / 160f);
        assertEquals(side, large.playButton.getLayoutParams().width);
        assertEquals(View.VISIBLE, large.playLayout.getVisibility());
        TranslationAdapter.WordViewHolder plain = (TranslationAdapter.WordViewHolder) new TranslationAdapter(entries, false, translator).onCreateViewHolder(parent, 0);
        assertEquals(View.GONE, plain.playLayout.getVisibility());
    }

    @Test
    public void filterDropsSpacesIgnoresCaseAndMatchesNameOrCode() {
        List<LanguageItem> items = new ArrayList<>(Arrays.asList(new LanguageItem("Haitian Creole", "ht"), new LanguageItem("Spanish", "es")));
        // The asserts show that filter changes the list that was passed in.
        LanguageAdapter adapter = new LanguageAdapter(translator, items);
        // Spaces are dropped and case is ignored, so "creole" matches only Haitian Creole. "s"
        // matches the name Spanish, and nothing in Haitian Creole or "ht". "e" matches Creole and
        // the code "es". "x" matches neither. "  " becomes empty and brings both back.
        adapter.filter("CRE ole");
        assertEquals(1, items.size());
        adapter.filter("s");
        assertEquals(1, items.size());
        adapter.filter("e");
        assertEquals(2, items.size());
        adapter.filter("x");
        assertEquals(0, items.size());
        adapter.filter("  ");
        assertEquals(2, items.size());
    }

    @Test
    public void pickedLanguageIsStoredByItsFullIndexAndUsed() throws Exception {
        translator.findViewById(R.id.btn_language).performClick();
        // LanguageActivity is built from the very intent the language button started.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, shadowOf(translator).getNextStartedActivity()).setup().get();
        ((EditText) languages.findViewById(R.id.edt_search)).setText("span");
        shadowOf(Looper.getMainLooper()).idle();
        // HistoryTest's synthesized tap selects the only row left.
        HistoryTest.touch(languages.findViewById(R.id.rv_languages), 0, false);
        assertTrue(languages.isFinishing());
        // Spanish is the single filtered row but sits at index 1 of the full list, and that index
        // is what gets stored.
        assertEquals(1, PrefsManager.getInstance(translator).prefs.getInt("taal_naar", 0));
        // The language screen's banner is hidden too, after the stub ad view's load failure.
        assertEquals(View.GONE, languages.findViewById(R.id.layoutViewAdd).getVisibility());
        translate("hola");
        // The stored index now selects the code "es" for the request.
        assertEquals("[es] hola", TranslatorActivity.resultText.getText().toString());
    }
}
