// Stand-in for libGDX's Preferences (early API), kept in Android's SharedPreferences. The game never
// flushes, so every put is stored at once.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * libGDX's Preferences is an interface with flush, getBoolean, float and long accessors; none
 * exist here.
 */
public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public int getInteger(String key) {
        return prefs.getInt(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putInteger(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
