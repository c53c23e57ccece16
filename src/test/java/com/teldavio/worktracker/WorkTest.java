/*
 * Tests the work screen's two buttons, the shift end confirmation screen and the room list, whose
 * rows join each stored floor's name with its rooms' names.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldavio.worktracker.objects.Floor;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WorkTest extends AppTest {

    @Test
    public void theWorkScreenScansARoomOrGoesOnToEndTheShift() {
        WorkActivity work = Robolectric.buildActivity(WorkActivity.class).setup().get();
        work.findViewById(R.id.scan_work_button).performClick();
        assertEquals(ScannerActivity.class, nextStarted(work));
        work.findViewById(R.id.end_shift_button).performClick();
        assertEquals(ConfirmShiftEndActivity.class, nextStarted(work));
    }

    @Test
    public void confirmingTheShiftEndOpensTheScannerAndUpGoesBack() {
        ConfirmShiftEndActivity confirm = Robolectric.buildActivity(ConfirmShiftEndActivity.class).setup().get();
        assertEquals("End of shift", confirm.getTitle().toString());
        assertEquals("To end your shift, scan the day code again.",
                ((TextView) confirm.findViewById(R.id.confirmation_text)).getText().toString());
        // Confirming does not end the shift itself; it opens the scanner for the day code scan
        // that does.
        confirm.findViewById(R.id.confirmShiftBtn).performClick();
        assertEquals(ScannerActivity.class, nextStarted(confirm));
        assertTrue(confirm.onSupportNavigateUp());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void theRoomListShowsEachFloorsRooms() {
        store(Floor.class, "{\"id\":1,\"name\":\"First\",\"rooms\":[{\"id\":101,\"name\":\"101\"},{\"id\":102,\"name\":\"102\"}]}");
        store(Floor.class, "{\"id\":2,\"name\":\"Second\",\"rooms\":[{\"id\":201,\"name\":\"201\"}]}");
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        ListAdapter list = ((ListView) rooms.findViewById(R.id.room_list)).getAdapter();
        assertEquals(2, list.getCount());
        // Rooms appear in the order they were stored in the floor, joined by a comma and space.
        assertEquals("First: 101, 102", list.getItem(0));
        assertEquals("Second: 201", list.getItem(1));
    }
}
