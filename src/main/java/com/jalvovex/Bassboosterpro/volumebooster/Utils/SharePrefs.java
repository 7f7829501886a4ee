/*
 * Wraps one private preferences file named equalizer. Reads fall back to 0 or false, and each put
 * commits its own edit.
 */
package com.jalvovex.Bassboosterpro.volumebooster.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; a key that was never written reads as 0 or false.
 */
public class SharePrefs {

    SharedPreferences preferences;

    public SharePrefs(Context context) {
        preferences = context.getSharedPreferences("equalizer", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
