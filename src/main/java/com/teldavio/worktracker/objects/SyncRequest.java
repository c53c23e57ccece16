/*
 * Body of sync: a code and a list of task ids, written by Gson under the field names.
 */
package com.teldavio.worktracker.objects;

import java.util.List;

public class SyncRequest {
    private final String code;
    private final List<Integer> taskIds;

    public SyncRequest(String code, List<Integer> taskIds) {
        this.code = code;
        this.taskIds = taskIds;
    }
}
