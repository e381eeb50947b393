/*
 * Keeps the running Application in a static field. getInstance returns null until onCreate has
 * run.
 */
package com.selnenix.jsdeveloperapps.share;

import android.app.Application;

public class MyApplication extends Application {

    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
