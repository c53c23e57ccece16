/*
 * Body of sendBreakdown. Gson writes the fields under their own names, as in
 * {"roomId":101,"types":[5,7],...}, which BreakdownTest checks.
 */
package com.teldavio.worktracker.objects;

import java.util.List;

public class BreakdownRequest {
    private final int roomId;
    private final List<Integer> types;
    private final String message;
    private final String image;

    public BreakdownRequest(int roomId, List<Integer> types, String message, String image) {
        this.roomId = roomId;
        this.types = types;
        this.message = message;
        this.image = image;
    }
}
