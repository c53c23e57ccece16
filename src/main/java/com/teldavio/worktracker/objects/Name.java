package com.teldavio.worktracker.objects;

import io.realm.RealmObject;

public class Name extends RealmObject {
    private String en;
    private String pl;

    /** The text in the locale's language (a locale such as "pl" or "pl_PL"), else in English. */
    public String getText(String locale) {
        return locale.split("_")[0].equals("pl") && pl != null ? pl : en;
    }
}
