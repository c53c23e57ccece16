/*
 * Plain form row, not stored. The id and name are fixed at creation, and only checked changes, set
 * by BreakdownTypeAdapter when the row is ticked.
 */
package com.teldavio.worktracker.objects;

/** One accident type as a row of the breakdown form. */
public class Breakdown {
    private final int id;
    private final String name;
    private boolean checked;

    public Breakdown(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
