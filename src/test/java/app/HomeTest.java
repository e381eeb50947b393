/*
 * JUnit makes a new test instance for each method, so each test gets a freshly set up
 * HomeActivity. click performs a view's click and returns the intent that home then started, taken
 * from its shadow. The tests cover the splash delay, the start and privacy buttons, rate with its
 * web fallback, share through a chooser, and the back dialog.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.jstranslateapp.spanishcreole.R;
import com.selnenix.jsdeveloperapps.activity.HomeActivity;
import com.selnenix.jsdeveloperapps.activity.PrivacyPolicyActivity;
import com.selnenix.jsdeveloperapps.activity.SplashActivity;
import com.selnenix.jsdeveloperapps.activity.TranslatorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

    Intent click(int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, and returns null when nothing was
        // started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeAfterItsDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Idling exactly DELAY is enough, because a runnable posted with a delay runs once the
        // clock reaches its due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startAndPrivacyOpenTheirScreens() {
        assertEquals(TranslatorActivity.class.getName(), click(R.id.start).getComponent().getClassName());
        Intent policy = click(R.id.policy);
        // The privacy screen is built from the very intent home started.
        Activity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // Robolectric does not check by default whether any activity resolves an intent, so the
        // market link starts without an error.
        assertEquals("market://details?id=" + home.getPackageName(), click(R.id.rate).getDataString());
        // With checking on, startActivity throws ActivityNotFoundException for the market intent,
        // which nothing resolves. Registering a browser only for the web URL leaves that page as
        // the one target that works, and the second click must end there.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), click(R.id.rate).getDataString());
    }

    @Test
    public void shareOpensAChooserWithTheRecommendation() {
        // The started intent is the chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = click(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Let me recommend you this application"));
    }

    @Test
    public void backAsksAndNoThanksLeaves() {
        // Back shows a dialog instead of leaving, and its nothnks view finishes home.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.nothnks).performClick();
        assertTrue(home.isFinishing());
    }
}
