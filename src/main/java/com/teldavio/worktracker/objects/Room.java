/*
 * Stored room keyed by id, with the name shown in RoomListActivity.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Room extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
