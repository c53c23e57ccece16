/*
 * Stored record of the room being worked on, with its code, name and id. These are filled through
 * setters before saving, as BreakdownTest does for room 101.
 */
package com.teldavio.worktracker.objects;

import io.realm.RealmObject;

public class RoomInWork extends RealmObject {
    private String code;
    private String roomName;
    private Integer roomId;

    public void setCode(String code) {
        this.code = code;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }
}
