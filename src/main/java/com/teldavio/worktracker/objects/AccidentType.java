/*
 * Stored accident type keyed by id. Its name is a Name record that gives Polish or English text.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AccidentType extends RealmObject {
    @PrimaryKey
    private int id;
    private Name name;

    public int getId() {
        return id;
    }

    public Name getName() {
        return name;
    }
}
