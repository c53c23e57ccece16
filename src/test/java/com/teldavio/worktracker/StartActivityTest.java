/*
 * Checks the start screen's choices against what the Realm holds: the scan button's label and
 * target follow whether a Shift is stored, stored trolley items send the worker straight to the
 * trolley, the employee record fills the name and picture, logout clears records and closes, and
 * the greeting follows the local hour.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.teldavio.worktracker.objects.Employee;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartActivityTest extends AppTest {

    /**
     * Saves shift 12 with day code DAY-1 so the screen sees a running shift.
     */
    private static Shift shift() {
        Shift shift = new Shift();
        shift.setId(12);
        shift.setCode("DAY-1");
        RealmExtensionsKt.save(shift);
        return shift;
    }

    @Test
    public void scanButtonOpensWorkWhileAShiftIsStoredElseTheScanner() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        Button scan = start.findViewById(R.id.scan_button);
        assertEquals("▦ Scan day code", scan.getText().toString());
        scan.performClick();
        assertEquals(ScannerActivity.class, nextStarted(start));

        shift();
        // Pausing and resuming must make the screen reread the Realm, so the label flips without a
        // new activity.
        controller.pause().resume();
        assertEquals("⌂ Continue work", scan.getText().toString());
        scan.performClick();
        assertEquals(WorkActivity.class, nextStarted(start));

        RealmExtensionsKt.deleteAll(new Shift());
        controller.pause().resume();
        assertEquals("▦ Scan day code", scan.getText().toString());
        scan.performClick();
        assertEquals(ScannerActivity.class, nextStarted(start));
    }

    @Test
    public void storedTrolleyItemsOpenTheTrolleyFirst() {
        store(TrolleyItem.class, "{\"id\":1,\"name\":\"Towels\",\"count\":4}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(TrolleyActivity.class, nextStarted(start));
    }

    @Test
    public void theWorkerAndTheirPictureShowAndLogoutDeletesTheRecordsAndCloses() throws Exception {
        // The picture URL points at the mock server, so loading the image shows up as a request
        // for /anna.png.
        store(Employee.class, "{\"firstName\":\"Anna\",\"lastName\":\"Nowak\",\"profileImageUrl\":\"" + server.url("/anna.png") + "\"}");
        shift();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("Anna Nowak", ((TextView) start.findViewById(R.id.userName)).getText().toString());
        assertEquals("/anna.png", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        // Back does not close the start screen; only logout does.
        start.onBackPressed();
        assertTrue(!start.isFinishing());
        start.findViewById(R.id.logout_button).performClick();
        assertEquals("You are logged out", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        assertEquals(0, RealmExtensionsKt.queryAll(new Shift()).size());
        assertEquals(0, RealmExtensionsKt.queryAll(new Employee()).size());
    }

    @Test
    public void greetingFollowsTheHour() {
        TimeZone zone = TimeZone.getDefault();
        String[][] hours = {{"6", "Good morning"}, {"15", "Good afternoon"}, {"21", "Good evening"}};
        try {
            for (String[] hour : hours) {
                // Whole hours since the epoch modulo 24 give the current UTC hour, and an offset
                // of target minus that hour makes local time read the target; at 10 UTC, target 6
                // gives an offset of -4 hours.
                long utcHour = System.currentTimeMillis() / 3600000 % 24;
                TimeZone.setDefault(new SimpleTimeZone((int) (Integer.parseInt(hour[0]) - utcHour) * 3600000, "test"));
                StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
                assertEquals(hour[1], ((TextView) start.findViewById(R.id.welcomeHeader)).getText().toString());
            }
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when an
            // assertion fails, or later tests would run in the fake zone.
            TimeZone.setDefault(zone);
        }
    }
}
