/*
 * Wraps the private "worktracker" SharedPreferences with two string settings. getServerAddress
 * falls back to default_server_address from resources when none was saved. getLanguage falls back
 * to an empty string, which LocaleContextWrapper takes to mean keep the device's language. The
 * setters use apply, so a new value is readable at once while the write to disk happens later.
 */
package com.teldavio.worktracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldavio.worktracker.R;

/**
 * The app's settings: the hotel server's address and the app's language (empty: the device's).
 */
public class Prefs {
    private static final String SERVER_ADDRESS = "server_address";
    private static final String LANGUAGE = "language";

    private final SharedPreferences preferences;
    private final String defaultServerAddress;

    public Prefs(Context context) {
        this.preferences = context.getSharedPreferences("worktracker", Context.MODE_PRIVATE);
        this.defaultServerAddress = context.getString(R.string.default_server_address);
    }

    public String getServerAddress() {
        return preferences.getString(SERVER_ADDRESS, defaultServerAddress);
    }

    public void setServerAddress(String serverAddress) {
        preferences.edit().putString(SERVER_ADDRESS, serverAddress).apply();
    }

    public String getLanguage() {
        return preferences.getString(LANGUAGE, "");
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }
}
