/*
 * Reply of the sync call, read by Gson. Besides action, shift id and description, it carries lists
 * of floors, accident types, trolley items, tasks and room trolley items, plus the current room.
 * Gson builds it through the no-argument constructor, so a reply that omits a list key leaves that
 * list empty instead of null. shiftId and room stay null when absent.
 */
package com.teldavio.worktracker.objects;

import java.util.ArrayList;
import java.util.List;

public class RemainingRoomsResponse {
    private String action;
    private Integer shiftId;
    private String description;
    private List<Floor> floors = new ArrayList<>();
    private List<AccidentType> accidentTypes = new ArrayList<>();
    private List<TrolleyItem> trolleyItems = new ArrayList<>();
    private List<Task> tasks = new ArrayList<>();
    private List<RoomTrolleyItem> roomTrolleyItems = new ArrayList<>();
    private RoomInfo room;

    public String getAction() {
        return action;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public String getDescription() {
        return description;
    }

    public List<Floor> getFloors() {
        return floors;
    }

    public List<AccidentType> getAccidentTypes() {
        return accidentTypes;
    }

    public List<TrolleyItem> getTrolleyItems() {
        return trolleyItems;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public List<RoomTrolleyItem> getRoomTrolleyItems() {
        return roomTrolleyItems;
    }

    public RoomInfo getRoom() {
        return room;
    }
}
