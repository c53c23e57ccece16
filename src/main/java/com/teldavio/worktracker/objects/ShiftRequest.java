/*
 * Body of confirmTrolleyContent, sent by Gson as {"shiftId": n}.
 */
package com.teldavio.worktracker.objects;

public class ShiftRequest {
    private final int shiftId;

    public ShiftRequest(int shiftId) {
        this.shiftId = shiftId;
    }
}
