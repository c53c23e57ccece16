/*
 * Opens the system image picker when the screen is first created. It copies the chosen content
 * into the cache, then has ImageResizer write a JPEG of it under the app's photos folder. The
 * screen finishes with that file's URI and name as extras. The result stays RESULT_CANCELED unless
 * every step succeeds, so the caller only gets a photo when a file was written. The picker yields
 * a content URI, and copy turns it into the File that ImageResizer takes.
 */
package com.teldavio.worktracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.imaging.ImageResizer;

import com.teldavio.worktracker.helpers.LocaleContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the worker pick a photo of the breakdown, saves a shrunk JPEG copy of it and returns that
 * file's URI and name to BreakdownActivity.
 */
public final class AccidentPhotoActivity extends BasicActivity {
    /**
     * Request code checked in onActivityResult, so results of any other request are passed over.
     */
    private static final int PICK_IMAGE = 1;
    /** The saved photo's longer side, in pixels. */
    private static final int PHOTO_SIZE = 1000;
    private static final int PHOTO_QUALITY = 80;

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(R.string.attach_photo);
        this.setContentView(R.layout.activity_accident_photo);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.photo_toolbar));
        // Runs only on a fresh start: a screen recreated with a saved bundle, after a rotation for
        // example, is already waiting for the picker and must not open a second one.
        if (bundle == null) {
            this.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        // Set before any work, so a cancelled pick, an empty reply and an IOException all end with
        // RESULT_CANCELED.
        this.setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The name in the cache folder is fixed, so each pick overwrites the previous copy.
            final File picked = new File(this.getCacheDir(), "picked-image");
            try {
                this.copy(data.getData(), picked);
                final File saved = ImageResizer.compressAndSave(this, PHOTO_SIZE, PHOTO_QUALITY, Bitmap.CompressFormat.JPEG,
                        new File(this.getFilesDir(), "photos").getPath(), "breakdown-" + System.currentTimeMillis(), picked);
                // These two keys are the ones BreakdownTest feeds back to the breakdown screen,
                // whose request then carries the name.
                this.setResult(RESULT_OK, new Intent()
                        .putExtra("selected-image-uri", Uri.fromFile(saved).toString())
                        .putExtra("selected-image-name", saved.getName()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.finish();
    }

    private void copy(final Uri source, final File target) throws IOException {
        try (InputStream in = this.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            final byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    protected void attachBaseContext(final Context context) {
        super.attachBaseContext(new LocaleContextWrapper().wrap(context));
    }
}
