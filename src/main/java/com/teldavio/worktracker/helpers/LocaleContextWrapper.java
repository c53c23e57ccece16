package com.teldavio.worktracker.helpers;

import android.content.Context;
import android.content.res.Configuration;

import com.teldavio.worktracker.PrefsHolder;

import java.util.Locale;

/**
 * Gives a screen the app's language from Prefs; with none set, the device's.
 */
public class LocaleContextWrapper {

    public Context wrap(Context context) {
        String language = PrefsHolder.getPrefs().getLanguage();
        if (language.isEmpty()) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
