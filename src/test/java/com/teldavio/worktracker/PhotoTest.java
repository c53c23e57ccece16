/*
 * Checks the accident photo screen and ImageResizer on real JPEG files written to the app's cache
 * directory. NATIVE graphics mode makes Robolectric run the real graphics code, so compress and
 * decode produce real bytes and real dimensions. jpeg writes a blank bitmap of the given size, and
 * size reads back only the file's header, so each test checks pixel size and format without
 * decoding pixels.
 */
package com.teldavio.worktracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import app.imaging.ImageResizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends AppTest {

    private static File jpeg(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static BitmapFactory.Options size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap and fills only outWidth,
        // outHeight and outMimeType, which is all the tests read.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    @Test
    public void aPickedPhotoIsReturnedShrunkAsJpeg() throws Exception {
        File picked = jpeg("IMG_1.jpg", 4000, 3000);
        AccidentPhotoActivity screen = Robolectric.buildActivity(AccidentPhotoActivity.class).setup().get();
        // Setting up the screen starts a picker at once; the test takes that pending request so it
        // can answer it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The picked photo comes back as a file URI; the screen must finish with a new JPEG whose
        // URI and file name sit in two extras.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        File saved = new File(Uri.parse(result.getStringExtra("selected-image-uri")).getPath());
        assertEquals(saved.getName(), result.getStringExtra("selected-image-name"));
        assertTrue(saved.getName().endsWith(".jpg"));
        BitmapFactory.Options size = size(saved);
        assertEquals("image/jpeg", size.outMimeType);
        // The 4000 by 3000 pick comes back at 1000 by 750, a quarter each way with the 4:3 ratio
        // kept.
        assertEquals(1000, size.outWidth);
        assertEquals(750, size.outHeight);

        AccidentPhotoActivity cancelled = Robolectric.buildActivity(AccidentPhotoActivity.class).setup().get();
        // A cancel reuses the same request intent with no data; the screen must pass the cancel on
        // and finish.
        shadowOf(cancelled).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aPortraitImageKeepsItsRatioAndAnExifRotationTurnsItToFitTheDisplay() throws Exception {
        Activity activity = Robolectric.buildActivity(AccidentPhotoActivity.class).setup().get();
        // With 1000 as the limit, a 3000 by 4000 portrait is bounded by its height: 4000 becomes
        // 1000 and 3000 becomes 750.
        Bitmap portrait = ImageResizer.loadScaledBitmap(activity, 1000, jpeg("portrait.jpg", 3000, 4000));
        assertEquals(750, portrait.getWidth());
        assertEquals(1000, portrait.getHeight());

        File turned = jpeg("turned.jpg", 4000, 3000);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // ORIENTATION_ROTATE_90 marks the stored 4000 by 3000 landscape as one to show turned a
        // quarter; saveAttributes rewrites the file in place.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        File saved = ImageResizer.compressAndSave(activity, 1000, 80, Bitmap.CompressFormat.JPEG,
                activity.getFilesDir().getPath(), null, turned);
        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options size = size(saved);
        assertEquals(displayWidth, size.outWidth);
        // After the quarter turn the image is 3000 wide and 4000 tall, so fitted to the display
        // width its height scales by 4000/3000; a 480 pixel wide display gives 640.
        assertEquals(4000 * displayWidth / 3000, size.outHeight);
    }
}
