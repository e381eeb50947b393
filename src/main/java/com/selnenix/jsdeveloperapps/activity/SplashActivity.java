/*
 * Posts SplashRunnable to the main looper once the layout is set. HomeTest shows that the runnable
 * starts HomeActivity and finishes the splash.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.SplashRunnable;

import com.jstranslateapp.spanishcreole.R;

/**
 * Shows the app's name, then SplashRunnable opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Milliseconds before the runnable runs. HomeTest idles the looper for exactly this long, and
     * AppStart idles for 3 seconds.
     */
    public static final long DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), DELAY);
    }
}
