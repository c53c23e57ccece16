/*
 * Stored trolley item keyed by id with a name and count, shown as a row by TrolleyAdapter.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TrolleyItem extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
