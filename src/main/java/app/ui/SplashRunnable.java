/*
 * When run, checks that the MyApplication singleton exists, throwing NullPointerException
 * otherwise. It then opens HomeActivity and finishes the splash activity, so back navigation does
 * not return to it.
 */
package app.ui;

import android.content.Intent;

import com.selnenix.jsdeveloperapps.activity.HomeActivity;
import com.selnenix.jsdeveloperapps.activity.SplashActivity;
import com.selnenix.jsdeveloperapps.share.MyApplication;

import java.util.Objects;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.requireNonNull(MyApplication.getInstance());

        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
