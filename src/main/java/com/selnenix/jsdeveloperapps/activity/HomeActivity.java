/*
 * Full-screen start menu with four buttons handled by one onClick. Start opens TranslatorActivity,
 * policy opens PrivacyPolicyActivity, rate opens the app's store page, and share sends a
 * plain-text recommendation through a chooser. Back does not leave at once; it shows an exit
 * dialog offering rate, share or leaving. Both rate paths first try a market: link and fall back
 * to a web link when no app can handle it.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenix.jsdeveloperapps.share.MyApplication;
import com.jstranslateapp.spanishcreole.R;

import java.util.Objects;
import java.util.Random;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView startButton;
    public LinearLayout rateButton;
    public LinearLayout shareButton;
    public LinearLayout policyButton;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onBackPressed() {
        // Any failure while building the dialog is caught and only its message is read, so back
        // then does nothing.
        try {
            final Dialog dlg = new Dialog(this);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.dlg_exit1);

            // System resources give the full screen width in pixels; the dialog is made 50 px
            // narrower than that and as tall as its content.
            Resources r = Resources.getSystem();
            int width = r.getDisplayMetrics().widthPixels;

            dlg.getWindow().setLayout(width - 50, LinearLayout.LayoutParams.WRAP_CONTENT);

            dlg.setCancelable(true);
            // Outside touches do not close the dialog, but the back key still cancels it because
            // it is cancelable.
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();

            LinearLayout rate_us = dlg.findViewById(R.id.rateus);
            LinearLayout share_app = dlg.findViewById(R.id.shareapp);
            LinearLayout no_thanks = dlg.findViewById(R.id.nothnks);

            rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    try {
                        // market: links need a store app; if none can handle it, startActivity
                        // throws ActivityNotFoundException and the web page is opened instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    try {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT,
                                getString(R.string.app_name));
                        share.putExtra(
                                Intent.EXTRA_TEXT,
                                "Language Translator"
                                        + "\n\n"
                                        + "Let me recommend you this application"
                                        + "\n\n"
                                        + "https://play.google.com/store/apps/details?id="
                                        + "com.example.app" + "\n\n");
                        // The dialog is closed only after the chooser starts; any exception is
                        // swallowed and leaves the dialog open.
                        startActivity(Intent.createChooser(share, "choose one"));
                        dlg.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
            no_thanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The dialog is cancelled before the default back handling and finish, so it
                    // is not left showing on a finished activity.
                    dlg.cancel();
                    getOnBackPressedDispatcher().onBackPressed();
                    HomeActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window before the layout is set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        policyButton = findViewById(R.id.policy);

        // This activity is the single listener for all four buttons; onClick tells them apart by
        // identity.
        startButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Stays null in the rate branch when the market: link works, because that branch starts
        // its own activity; only a non-null intent is started at the end.
        Intent intent = null;
        if (v == startButton) {
            Random random = new Random();

            // rand is 0 to 4. Only 0 first checks that the MyApplication singleton exists, and
            // both cases open TranslatorActivity.
            int rand = random.nextInt(5);
            if (rand == 0) {
                Objects.requireNonNull(MyApplication.getInstance());

                intent = new Intent(this, TranslatorActivity.class);
            } else {
                intent = new Intent(this, TranslatorActivity.class);
            }
        } else if (v == policyButton) {
            intent = new Intent(this, PrivacyPolicyActivity.class);
        } else if (v == rateButton) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                // The web fallback is assigned to intent and started by the null check below.
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            }
        } else if (v == shareButton) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.app_name));
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Language Translator"
                                + "\n\n"
                                + "Let me recommend you this application"
                                + "\n\n"
                                + "https://play.google.com/store/apps/details?id="
                                + "com.example.app" + "\n\n");
                // Started directly; intent stays null, so nothing else is launched.
                startActivity(Intent.createChooser(share, "choose one"));
            } catch (Exception e) {
            }
        }

        if (intent != null)
            startActivity(intent);
    }

}
