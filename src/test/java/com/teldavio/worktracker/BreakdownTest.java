/*
 * Robolectric tests of BreakdownActivity against the MockWebServer set up in AppTest. Before each
 * test, a room in work and three accident types are stored. The tests then check that a report is
 * refused with no type ticked, that one with two types, a message and a photo is sent, and that
 * type names follow the app language.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldavio.worktracker.objects.AccidentType;
import com.teldavio.worktracker.objects.RoomInWork;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A screen tall enough to show every type's row. */
@Config(qualifiers = "h640dp")
public class BreakdownTest extends AppTest {

    /**
     * Room 101 supplies the expected title. Type 7 has no Polish name, which the language test
     * relies on.
     */
    @Before
    public void storeRoom() {
        RoomInWork room = new RoomInWork();
        room.setCode("ROOM-101");
        room.setRoomName("101");
        room.setRoomId(101);
        RealmExtensionsKt.save(room);
        store(AccidentType.class, "{\"id\":5,\"name\":{\"en\":\"Leak\",\"pl\":\"Wyciek\"}}");
        store(AccidentType.class, "{\"id\":6,\"name\":{\"en\":\"Broken lamp\",\"pl\":\"Zepsuta lampa\"}}");
        store(AccidentType.class, "{\"id\":7,\"name\":{\"en\":\"Stain\"}}");
    }

    /**
     * findViewByPosition returns only rows that are laid out, which is why the class asks for a
     * tall screen.
     */
    private static CheckBox type(BreakdownActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.breakdown_list);
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.row_checkbox);
    }

    @Test
    public void sendingWithNoTypeTickedSendsNothing() {
        BreakdownActivity screen = Robolectric.buildActivity(BreakdownActivity.class).setup().get();
        assertEquals("Breakdown: Room 101", screen.getTitle().toString());
        screen.findViewById(R.id.send_break_btn).performClick();
        assertEquals("Select at least one type", ShadowToast.getTextOfLatestToast());
        // No request may reach the server when the form is refused.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aReportWithTypesMessageAndPhotoReachesTheServer() throws Exception {
        // An empty 200 reply for the breakdown POST, which the Completable takes as success.
        server.enqueue(new MockResponse());
        BreakdownActivity screen = Robolectric.buildActivity(BreakdownActivity.class).setup().get();
        assertEquals("Leak", type(screen, 0).getText().toString());
        type(screen, 0).performClick();
        // Positions 0 and 2 are types 5 and 7, the ids expected in the body.
        type(screen, 2).performClick();
        ((EditText) screen.findViewById(R.id.message_breakdown)).setText("  Tap leaks  ");
        screen.findViewById(R.id.photo_btn).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccidentPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The photo screen is not run; its result is fed back with the extras
        // AccidentPhotoActivity sets.
        shadowOf(screen).receiveResult(photo, Activity.RESULT_OK, new Intent()
                .putExtra("selected-image-uri", "file:///photos/breakdown-1.jpg")
                .putExtra("selected-image-name", "breakdown-1.jpg"));

        screen.findViewById(R.id.send_break_btn).performClick();
        // Waits for the send to finish before checking the started screen and the toast.
        await(() -> nextStartedPeek(screen));
        assertEquals(TaskListActivity.class, nextStarted(screen));
        assertEquals("Breakdown report sent", ShadowToast.getTextOfLatestToast());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/breakdown", request.getPath());
        // The message is expected trimmed, and the image is sent by file name, not by URI.
        assertEquals("{\"roomId\":101,\"types\":[5,7],\"message\":\"Tap leaks\",\"image\":\"breakdown-1.jpg\"}",
                request.getBody().readUtf8());
    }

    @Test
    public void typeNamesFollowTheAppLanguageElseEnglish() {
        // Set before building, since attachBaseContext reads the language when the screen is
        // created.
        PrefsHolder.getPrefs().setLanguage("pl");
        BreakdownActivity screen = Robolectric.buildActivity(BreakdownActivity.class).setup().get();
        assertEquals("Wyciek", type(screen, 0).getText().toString());
        // Type 7 has no Polish text, so Name.getText falls back to English.
        assertEquals("Stain", type(screen, 2).getText().toString());
    }
}
