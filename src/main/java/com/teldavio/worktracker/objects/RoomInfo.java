/*
 * Plain room id and name carried in a sync reply, not stored.
 */
package com.teldavio.worktracker.objects;

public class RoomInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
