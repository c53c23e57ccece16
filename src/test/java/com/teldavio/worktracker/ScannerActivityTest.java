/*
 * Drives ScannerActivity through the scans that steer a shift: the scanned text goes to the mock
 * server, and the action in the JSON reply decides what lands in the Realm and which screen opens
 * next. Most tests skip the camera and hand a decoded Result to handleResult through scan. The
 * rest open the scanner view's camera and feed its preview callback a synthetic frame holding a QR
 * code, so ZXing decoding runs too. Before each test the camera permission is granted and one
 * camera registered, then the screen is built.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import app.scanner.ScannerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teldavio.worktracker.objects.AccidentType;
import com.teldavio.worktracker.objects.Floor;
import com.teldavio.worktracker.objects.Name;
import com.teldavio.worktracker.objects.Room;
import com.teldavio.worktracker.objects.RoomInWork;
import com.teldavio.worktracker.objects.RoomTrolleyItem;
import com.teldavio.worktracker.objects.Shift;
import com.teldavio.worktracker.objects.Task;
import com.teldavio.worktracker.objects.TrolleyItem;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ScannerActivityTest extends AppTest {
    /**
     * A shift_start reply with one floor of two rooms, one accident type named in two languages
     * and one trolley item; the counts asserted below come from it.
     */
    private static final String SHIFT_START = "{\"action\":\"shift_start\",\"shiftId\":12,\"description\":\"Monday\","
            + "\"floors\":[{\"id\":1,\"name\":\"First\",\"rooms\":[{\"id\":101,\"name\":\"101\"},{\"id\":102,\"name\":\"102\"}]}],"
            + "\"accidentTypes\":[{\"id\":5,\"name\":{\"en\":\"Leak\",\"pl\":\"Wyciek\"}}],"
            + "\"trolleyItems\":[{\"id\":1,\"name\":\"Towels\",\"count\":4}]}";
    /**
     * A room_start reply for room 101 with one task and one room trolley item.
     */
    private static final String ROOM_START = "{\"action\":\"room_start\",\"room\":{\"id\":101,\"name\":\"101\"},"
            + "\"tasks\":[{\"id\":3,\"name\":\"Beds\"}],\"roomTrolleyItems\":[{\"id\":2,\"name\":\"Soap\",\"count\":2}]}";

    private ScannerActivity scanner;

    @Before
    public void openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
    }

    private void scan(String code, String reply) throws Exception {
        // The reply is queued before the scan so that the request the scan sends gets it.
        server.enqueue(new MockResponse().setBody(reply));
        // Built by hand, the Result skips camera and decoding entirely.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        await(() -> nextStartedPeek(scanner));
    }

    private ScannerView scannerView() {
        // Assumes the ScannerView is the first child of content_frame.
        return (ScannerView) ((ViewGroup) scanner.findViewById(R.id.content_frame)).getChildAt(0);
    }

    private Object scannerField(String name) throws Exception {
        // The camera wrapper and preview are private fields of the library's BarcodeScannerView,
        // so they are read by reflection; a renamed field fails here with NoSuchFieldException.
        Field field = BarcodeScannerView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(scannerView());
    }

    /** Waits for the scanner to open the camera, then starts its preview. */
    private Camera openCamera() throws Exception {
        await(() -> {
            try {
                // The wrapper field stays null until the camera is open, so it is polled for
                // rather than assumed.
                return scannerField("mCameraWrapper") != null;
            } catch (Exception e) {
                // The await condition cannot throw checked exceptions, so reflection failures are
                // rethrown unchecked and fail the test.
                throw new AssertionError(e);
            }
        });
        // What the preview does once its surface appears, which Robolectric never reports.
        ((CameraPreview) scannerField("mPreview")).showCameraPreview();
        return ((CameraWrapper) scannerField("mCameraWrapper")).mCamera;
    }

    /** Gives the camera's preview callback a frame with a QR code in the viewfinder. */
    private void showFrame(Camera camera, String code) throws Exception {
        // The frame has the camera's preview size, and the QR code is drawn only inside the
        // viewfinder rectangle mapped into preview coordinates, so it lands where the scanner
        // looks.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect finder = scannerView().getFramingRectInPreview(size.width, size.height);
        // The code is encoded at the finder's own size, one matrix cell per frame pixel, so it
        // fills the finder exactly.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, finder.width(), finder.height());
        // An NV21 preview frame is a full-size luminance plane followed by a half-size chroma
        // plane, hence width times height times 3/2 bytes; 640 by 480 gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte 255 gives a white background; only the luminance plane is then drawn on.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Luminance is stored row by row, so finder pixel (x, y) sits at row
                    // finder.top + y, column finder.left + x; each set cell is painted black.
                    frame[(finder.top + y) * size.width + finder.left + x] = 0;
                }
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Runs whatever the preview callback posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScannedFrameIsSyncedWithTheStoredTasks() throws Exception {
        // The scan's request body carries the code and the ids of the tasks stored at that moment,
        // here only 3.
        store(Task.class, "{\"id\":3,\"name\":\"Beds\"}");
        server.enqueue(new MockResponse().setBody("{\"action\":\"none\"}"));
        showFrame(openCamera(), "ROOM-101");
        assertEquals("{\"code\":\"ROOM-101\",\"taskIds\":[3]}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
    }

    @Test
    public void shiftStartStoresTheShiftAndOpensTheTrolley() throws Exception {
        // Before a shift is stored the scanner asks for the day code and hides the room list
        // button.
        assertEquals("Scanning day code", scanner.getTitle().toString());
        assertEquals(View.GONE, scanner.findViewById(R.id.btnRoomList).getVisibility());
        scan("DAY-1", SHIFT_START);
        assertEquals(TrolleyActivity.class, nextStarted(scanner));
        assertEquals("/sync", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        Shift shift = RealmExtensionsKt.queryFirst(new Shift());
        assertEquals(12, shift.getId());
        // Two rooms, one floor and one trolley item match SHIFT_START exactly, so rooms nested in
        // the floor are stored once each.
        assertEquals(2, RealmExtensionsKt.count(new Room()));
        assertEquals(1, RealmExtensionsKt.count(new Floor()));
        // The accident type's name keeps each language; asking for pl gives the Polish text.
        assertEquals("Wyciek", RealmExtensionsKt.queryFirst(new AccidentType()).getName().getText("pl"));
        assertEquals(1, RealmExtensionsKt.count(new TrolleyItem()));
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.btnRoomList).getVisibility());
        scanner.findViewById(R.id.btnRoomList).performClick();
        assertEquals(RoomListActivity.class, nextStarted(scanner));

        // A new scanner opened while the shift is stored asks for a room code instead.
        ScannerActivity next = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        assertEquals("Scanning room code", next.getTitle().toString());
    }

    @Test
    public void shiftStartWithoutTrolleyOpensWork() throws Exception {
        // A reply with no trolleyItems leaves no trolley to check, so work opens directly.
        scan("DAY-1", "{\"action\":\"shift_start\",\"shiftId\":12}");
        assertEquals(WorkActivity.class, nextStarted(scanner));
    }

    @Test
    public void roomStartStoresTheRoomAndOpensItsTrolley() throws Exception {
        // The stored task 9 must be replaced by the room's task list, leaving only Beds.
        store(Task.class, "{\"id\":9,\"name\":\"Old task\"}");
        scan("ROOM-101", ROOM_START);
        // The room's name travels to the next screen as the replacementTitle extra.
        assertEquals("101", shadowOf(scanner).getNextStartedActivity().getStringExtra("replacementTitle"));
        RoomInWork room = RealmExtensionsKt.queryFirst(new RoomInWork());
        assertEquals("101", room.getRoomName());
        assertEquals(Integer.valueOf(101), room.getRoomId());
        assertEquals("Beds", RealmExtensionsKt.queryFirst(new Task()).getName());
        assertEquals(1, RealmExtensionsKt.count(new Task()));
        assertEquals(1, RealmExtensionsKt.count(new RoomTrolleyItem()));
    }

    @Test
    public void roomStartWithoutRoomTrolleyOpensTheTasks() throws Exception {
        scan("ROOM-101", "{\"action\":\"room_start\",\"room\":{\"id\":101,\"name\":\"101\"},\"tasks\":[{\"id\":3,\"name\":\"Beds\"}]}");
        assertEquals(TaskListActivity.class, nextStarted(scanner));
    }

    @Test
    public void roomEndClearsTheRoomAndOpensWork() throws Exception {
        scan("ROOM-101", ROOM_START);
        assertEquals(RoomTrolleyActivity.class, nextStarted(scanner));
        scan("ROOM-101", "{\"action\":\"room_end\"}");
        assertEquals(WorkActivity.class, nextStarted(scanner));
        assertEquals("Room closed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RealmExtensionsKt.count(new RoomInWork()));
        // Closing the room drops the room, its tasks and its room trolley items.
        assertEquals(0, RealmExtensionsKt.count(new Task()));
        assertEquals(0, RealmExtensionsKt.count(new RoomTrolleyItem()));
    }

    @Test
    public void shiftEndClearsEverythingAndOpensStart() throws Exception {
        scan("DAY-1", SHIFT_START);
        assertEquals(TrolleyActivity.class, nextStarted(scanner));
        scan("DAY-1", "{\"action\":\"shift_end\"}");
        assertEquals(StartActivity.class, nextStarted(scanner));
        assertEquals("Thank you for your work", ShadowToast.getTextOfLatestToast());
        // Ending the shift empties every table the shift start filled, including the Name rows of
        // accident types.
        for (io.realm.RealmModel model : new io.realm.RealmModel[] {new Shift(), new Floor(), new Room(),
                new AccidentType(), new Name(), new TrolleyItem()}) {
            assertEquals(0, RealmExtensionsKt.count(model));
        }
    }

    @Test
    public void aServerErrorShowsItsMessageAndScanningResumesTwoSecondsLater() throws Exception {
        // Only a 500 is queued, so the first scan's request gets it.
        server.enqueue(new MockResponse().setResponseCode(500));
        Camera camera = openCamera();
        showFrame(camera, "DAY-1");
        await(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, scanner.findViewById(R.id.api_progress).getVisibility());

        // A second identical frame within two seconds is ignored: the server still counts one
        // request.
        showFrame(camera, "DAY-1");
        assertEquals(1, server.getRequestCount());
        // Moving the main looper's clock two seconds on runs the delayed resume of scanning.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        server.enqueue(new MockResponse().setBody("{\"action\":\"none\"}"));
        showFrame(camera, "DAY-1");
        // The mock server hands requests back in order, so the first take returns the failed
        // request and the second the new one; its taskIds is empty as no tasks are stored.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("{\"code\":\"DAY-1\",\"taskIds\":[]}", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
    }

    @Test
    public void torchStateIsSavedAndARefusedCameraClosesTheScreen() {
        // One click turns the torch on, which the saved state must keep under FLASH_STATE.
        scanner.findViewById(R.id.switchFlash).performClick();
        android.os.Bundle state = new android.os.Bundle();
        scanner.onSaveInstanceState(state);
        assertTrue(state.getBoolean("FLASH_STATE"));

        // -1 equals PackageManager.PERMISSION_DENIED; a refused camera must finish the screen.
        scanner.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        assertTrue(scanner.isFinishing());
    }
}
