/*
 * Tests the trolley, room trolley and task list screens over a Realm that holds shift 12 and one
 * trolley item of 4 towels before each test. Trolley confirmation is checked against both a mock
 * server reply and a dropped connection.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.objects.RoomTrolleyItem;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.Task;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TrolleyAndTasksTest extends AppTest {

    @Before
    public void storeShift() {
        Shift shift = new Shift();
        shift.setId(12);
        RealmExtensionsKt.save(shift);
        store(TrolleyItem.class, "{\"id\":1,\"name\":\"Towels\",\"count\":4}");
    }

    /**
     * Reads a row the RecyclerView has laid out as name, space, count; findViewByPosition gives
     * null for a row not laid out, so only visible positions work.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.trolley_row_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.trolley_row_count)).getText();
    }

    @Test
    public void confirmingTheTrolleyDeletesItsItemsAndOpensWork() throws Exception {
        // An empty 200 reply is enough for the confirmation to be accepted.
        server.enqueue(new MockResponse());
        TrolleyActivity trolley = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        assertEquals("Towels 4", row(trolley.findViewById(R.id.trolley_list), 0));

        trolley.findViewById(R.id.accept_trolley).performClick();
        // The progress bar shows while the request is out and must hide after the reply.
        assertEquals(View.VISIBLE, trolley.findViewById(R.id.trolley_progress).getVisibility());
        await(() -> nextStartedPeek(trolley));
        assertEquals(WorkActivity.class, nextStarted(trolley));
        assertEquals("Trolley content confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, trolley.findViewById(R.id.trolley_progress).getVisibility());
        // The trolley items go only once the server confirms; the failed case below keeps them.
        assertEquals(0, RealmExtensionsKt.count(new TrolleyItem()));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/trolley/confirm", request.getPath());
        // The confirmation posts the stored shift's id as JSON.
        assertEquals("{\"shiftId\":12}", request.getBody().readUtf8());
    }

    @Test
    public void aFailedConfirmationKeepsTheItemsAndTheScreen() throws Exception {
        // DISCONNECT_AT_START closes the socket before any reply, which the screen reports as no
        // connection.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        TrolleyActivity trolley = Robolectric.buildActivity(TrolleyActivity.class).setup().get();
        // Back does not leave the trolley screen.
        trolley.onBackPressed();
        assertFalse(trolley.isFinishing());

        trolley.findViewById(R.id.accept_trolley).performClick();
        await(() -> "No connection to the server".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, trolley.findViewById(R.id.trolley_progress).getVisibility());
        // After the failure no next screen has been started.
        assertNull(nextStarted(trolley));
        assertEquals(1, RealmExtensionsKt.count(new TrolleyItem()));
    }

    @Test
    public void theRoomTrolleyListsItsItemsUnderTheRoomAndGoesOnToTheTasks() {
        store(RoomTrolleyItem.class, "{\"id\":2,\"name\":\"Soap\",\"count\":2}");
        RoomTrolleyActivity room = Robolectric.buildActivity(RoomTrolleyActivity.class,
                new Intent().putExtra("replacementTitle", "101")).setup().get();
        // The replacementTitle extra is shown after the word Room.
        assertEquals("Room 101", room.getTitle().toString());
        assertEquals("Soap 2", row(room.findViewById(R.id.room_trolley_list), 0));
        // Opened with a title, the room trolley shows no up arrow.
        assertEquals(0, room.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        room.findViewById(R.id.accept_room_trolley).performClick();
        assertEquals(TaskListActivity.class, nextStarted(room));

        // Without the extra the title falls back to Go back, and up navigation finishes the
        // screen.
        RoomTrolleyActivity untitled = Robolectric.buildActivity(RoomTrolleyActivity.class).setup().get();
        assertEquals("Go back", untitled.getTitle().toString());
        assertTrue(untitled.onSupportNavigateUp());
        assertTrue(untitled.isFinishing());
    }

    @Test
    public void theTaskListShowsTheTasksAndLeadsToABreakdownOrClosingTheRoom() {
        store(Task.class, "{\"id\":3,\"name\":\"Beds\"}");
        store(Task.class, "{\"id\":4,\"name\":\"Windows\"}");
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.task_list);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter holds task names in the order stored, so item 1 is the second stored task.
        assertEquals("Windows", list.getAdapter().getItem(1));
        tasks.findViewById(R.id.accident_report_btn).performClick();
        assertEquals(BreakdownActivity.class, nextStarted(tasks));
        // Closing the room opens the scanner, where a room_end reply closes it.
        tasks.findViewById(R.id.close_room_btn).performClick();
        assertEquals(ScannerActivity.class, nextStarted(tasks));
    }
}
