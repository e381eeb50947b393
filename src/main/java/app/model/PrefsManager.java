/*
 * Lazily created shared wrapper around the app's default SharedPreferences; the context from the
 * first getInstance call is the one used and later ones are ignored. setTargetLanguage stores an
 * int index under key taal_naar.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {
    public SharedPreferences prefs;
    public static PrefsManager instance;

    public PrefsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsManager getInstance(Context context) {
        if (instance == null)
            instance = new PrefsManager(context);
        return instance;
    }

    public void setTargetLanguage(int index) {
        prefs.edit().putInt("taal_naar", index).apply();
    }

}
