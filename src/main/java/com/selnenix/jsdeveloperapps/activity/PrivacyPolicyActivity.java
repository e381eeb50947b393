/*
 * Shows the privacy layout. Per HomeTest, tapping the back image finishes the screen through
 * FinishClickListener.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.FinishClickListener;

import com.jstranslateapp.spanishcreole.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);
        findViewById(R.id.img_back).setOnClickListener(new FinishClickListener(this));
    }
}
