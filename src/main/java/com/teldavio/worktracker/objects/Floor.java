/*
 * Stored floor keyed by id. It holds its rooms as a RealmList that starts empty rather than null
 * on a new object.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Floor extends RealmObject {
    @PrimaryKey
    private int id;
    private String name;
    private RealmList<Room> rooms = new RealmList<>();

    public String getName() {
        return name;
    }

    public RealmList<Room> getRooms() {
        return rooms;
    }
}
