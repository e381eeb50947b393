/*
 * Resolves the package's launcher intent and builds that activity through Robolectric with native
 * graphics. It then advances the main looper so the splash's delayed runnable fires. Next it takes
 * the intent the splash started and builds that screen the same way. Last, it draws the screen's
 * decor view into an ARGB bitmap.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.stub.TranslationServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: the manifest's launcher, then the screen the splash opens, printed
 * and saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The loopback server is started before any activity exists, so any translation request
        // made while the screens open gets an answer.
        TranslationServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // 3 seconds is past SplashActivity.DELAY of 2000 ms, so the posted runnable has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        System.out.println(screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The size comes from the layout done by setup. createBitmap throws
        // IllegalArgumentException if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes this
        // throw FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The intent must name an explicit component, or getComponent returns null here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
