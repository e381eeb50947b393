/*
 * Each test writes the history JSON with commit before building HistoryActivity, so the screen
 * reads it on create. Touches are synthesized as down and up MotionEvents sent to the list, with
 * looper idling in between to stand in for time passing. The tests cover list order, the empty
 * view, a tap that loads the entry into TranslatorActivity's static views, the yes and no answers
 * of the long-press dialog, and the banner container's visibility.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jstranslateapp.spanishcreole.R;
import com.selnenix.jsdeveloperapps.activity.HistoryActivity;
import com.selnenix.jsdeveloperapps.activity.TranslatorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Stored oldest first, so the screen should show "three" at row 0 and "one" at row 2.
     */
    static final String SAVED = "[{\"input\":\"one\",\"result\":\"uno\"},{\"input\":\"two\",\"result\":\"dos\"},{\"input\":\"three\",\"result\":\"tres\"}]";

    /** A tap on a row of the list, or a long press. */
    static void touch(RecyclerView list, int row, boolean longPress) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible rows can be touched.
        View child = list.findViewHolderForAdapterPosition(row).itemView;
        // The point is 1 pixel inside the row's top-left corner, so findChildViewUnder finds that
        // row.
        float x = child.getLeft() + 1;
        float y = child.getTop() + 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advancing past the long-press timeout fires the GestureDetector's long press before
            // the up arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Once a long press has fired, GestureDetector does not report a single tap up. So a long
        // press takes only the long-press path, and a quick down and up counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mPref", Context.MODE_PRIVATE).getString("History", "");
    }

    HistoryActivity open(String history) {
        // commit writes synchronously, unlike apply, so the value is in place when the activity is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("mPref", Context.MODE_PRIVATE).edit().putString("History", history).commit();
        return Robolectric.setupActivity(HistoryActivity.class);
    }

    static String row(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_input)).getText().toString();
    }

    @Test
    public void listsNewestFirstOrShowsTheEmptyViewAndGoesBack() {
        HistoryActivity history = open(SAVED);
        assertEquals("three", row(history.historyList, 0));
        assertEquals("one", row(history.historyList, 2));
        assertEquals(View.GONE, history.emptyView.getVisibility());
        // An empty stored string leaves the list empty and the empty view visible.
        assertEquals(View.VISIBLE, open("").emptyView.getVisibility());
        history.findViewById(R.id.img_back).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void tapLoadsTheEntryIntoTheTranslatorAndCloses() {
        // TranslatorActivity is created first so that its static inputText and resultText exist
        // for the history screen to fill. Row 1 holds "two" whichever way the list is ordered.
        Robolectric.setupActivity(TranslatorActivity.class);
        HistoryActivity history = open(SAVED);
        touch(history.historyList, 1, false);
        assertEquals("two", TranslatorActivity.inputText.getText().toString());
        assertEquals("dos", TranslatorActivity.resultText.getText().toString());
        assertTrue(history.isFinishing());
    }

    /**
     * Clicks a button of the newest dialog, then idles so posted work runs.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressDeletesOnYesAndKeepsOnNo() {
        HistoryActivity history = open(SAVED);
        touch(history.historyList, 0, true);
        // No must leave the stored JSON exactly as it was.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(SAVED, saved());
        touch(history.historyList, 0, true);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Row 0 is the newest entry, "three", which is the last element of the stored list. After
        // Yes it is gone, and row 0 shows "two".
        assertEquals("[{\"input\":\"one\",\"result\":\"uno\"},{\"input\":\"two\",\"result\":\"dos\"}]", saved());
        assertEquals("two", row(history.historyList, 0));
    }

    @Test
    public void bannerHidesOnFailureAndShowsOnLoad() {
        View banner = open("").findViewById(R.id.layoutViewAdd);
        // Idling delivers the load failure that the ad view posted, which hides the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        // Calling e() directly stands in for a successful ad load. The first argument is null
        // here.
        new app.ui.HistoryAdListener(null, banner).e();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
