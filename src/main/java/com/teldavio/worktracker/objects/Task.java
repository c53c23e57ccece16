/*
 * Stored task keyed by id. TaskListActivity lists every stored task by name.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Task extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
