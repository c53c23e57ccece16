/*
 * Stored shift keyed by id, with a code and description written through setters. Of the three,
 * only id can be read back.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Shift extends RealmObject {
    @PrimaryKey
    private int id;
    private String code;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
