/*
 * Shrinks an image file, honours its EXIF rotation and writes the result through BitmapFiles.
 * compressAndSave creates the save folder, builds the output path, and takes a bitmap from
 * loadScaledBitmap. If EXIF reports a 90, 180 or 270 degree rotation, it replaces that bitmap with
 * one from decodeScaledBitmap fitted to the screen size. decodeScaledBitmap subsamples while
 * decoding, rotates, then rescales to fit a bounding box. The screen size is read from the
 * Activity's default display on every call.
 */
package app.imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.File;

public class ImageResizer {

    public static File compressAndSave(
            Activity activity,
            int compressWidth,
            int compressQuality,
            Bitmap.CompressFormat bitmapFormat,
            String savePath,
            String prefix,
            File imageFile
    ) {
        File tempFolder = new File(savePath);
        if (!tempFolder.exists()) {
            // The mkdirs result is not checked; a folder that cannot be created surfaces later,
            // when saveBitmap opens the file.
            tempFolder.mkdirs();
        }
        Bitmap bitmap;
        String finalImagePath;

        // The screen size becomes the bounding box, but only for rotated images.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        finalImagePath = BitmapFiles.buildFilePath(bitmapFormat, savePath, prefix, imageFile);
        bitmap = loadScaledBitmap(activity, compressWidth, imageFile); //the longer side of the output image gets compressWidth, keeping the image ratio.

        try {
            Matrix matrix = new Matrix();
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());

            // A missing tag reads as -1 and counts as no rotation. Only the three pure rotations
            // are recognised; flipped or transposed orientations also give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
            matrix.postRotate(rotationAngle);
            // For rotated images the compressWidth result is discarded and the file is decoded
            // again to fit the screen, so compressWidth does not govern their size.
            if (rotationAngle > 0) {
                bitmap = decodeScaledBitmap(
                        imageFile.getAbsolutePath(),
                        rotationAngle,
                        displayWidth,
                        displayHeight
                );
            }

            BitmapFiles.saveBitmap(bitmap, bitmapFormat, compressQuality, finalImagePath);
        } catch (Exception e) {
            e.printStackTrace();
            BitmapFiles.saveBitmap(bitmap, bitmapFormat, compressQuality, finalImagePath);
        }
        // The File is built from the path alone, whichever save attempt wrote it.
        return new File(finalImagePath);
    }

    /**
     * Decodes the full image at native size, then scales it so its longer side equals
     * compressWidth. For 4000x3000 and compressWidth 1000, factor is 1.333, giving 1000x750. For
     * 3000x4000, factor is 0.75, giving 750x1000. A square image takes the else branch, so both
     * sides equal compressWidth.
     */
    public static Bitmap loadScaledBitmap(Activity activity, int compressWidth, File imageFile) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Because bounds-only mode is off, outWidth and outHeight are filled in alongside the
        // pixel decode.
        bitmapOptions.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bitmapOptions);

        int actualWidth = bitmapOptions.outWidth;
        int actualHeight = bitmapOptions.outHeight;

        float factor = (float) actualWidth / (float) actualHeight;
        int saveWidth, saveHeight;
        if (actualWidth > actualHeight) {
            saveWidth = compressWidth;
            saveHeight = Math.round(saveWidth / factor);
        } else {
            saveHeight = compressWidth;
            saveWidth = Math.round(saveHeight / (1 / factor));
        }

        int rotationAngle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A rotated image bypasses compressWidth and the bitmap already decoded, and is decoded
        // again fitted to the screen.
        if(rotationAngle > 0) {
            return decodeScaledBitmap(
                    imageFile.getAbsolutePath(),
                    rotationAngle,
                    displayWidth,
                    displayHeight
            );
        } else {
            return Bitmap.createScaledBitmap(bitmap, saveWidth, saveHeight, true);
        }
    }

    /**
     * Makes one bounds-only pass, then decodes with a subsample factor, rotates, and scales so the
     * image fits maximumWidth x maximumHeight with one side touching the box. Take a 4000x3000
     * file at 90 degrees in a 1080x2340 box: the ratios are 2.78 and 1.71, so inSampleSize is 2
     * and decoding gives 2000x1500. Rotation makes that 1500x2000, and the final scale gives about
     * 1080x1440.
     */
    public static Bitmap decodeScaledBitmap(
            String imagePath,
            int rotationAngle,
            int maximumWidth,
            int maximumHeight
    ) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            // For quarter turns the stored width and height are swapped, so the box comparison
            // uses the orientation the image will have after rotation.
            int inputWidth = rotationAngle == 90 || rotationAngle == 270 ? options.outHeight : options.outWidth;
            int inputHeight = rotationAngle == 90 || rotationAngle == 270 ? options.outWidth : options.outHeight;

            if (inputWidth > maximumWidth || inputHeight > maximumHeight) {
                float widthRatio = (float) inputWidth / (float) maximumWidth;
                float heightRatio = (float) inputHeight / (float) maximumHeight;
                float maxRatio = Math.max(widthRatio, heightRatio);

                // Create the bitmap from file
                options.inJustDecodeBounds = false;
                // The ratio is truncated, and the decoder uses a power of two at most this value,
                // so the decoded image can still exceed the box until the final scale.
                options.inSampleSize = (int) maxRatio;
                bitmap = BitmapFactory.decodeFile(
                        imagePath,
                        options
                );
            } else {
                bitmap = BitmapFactory.decodeFile(
                        imagePath
                );
            }

            // Rotate, then scale to fit the maximum size
            if (rotationAngle > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            int realWidth = bitmap.getWidth();
            int realHeight = bitmap.getHeight();
            // Any size mismatch triggers a scale, which enlarges small images too: 500x400 in a
            // 1080x2340 box has a largest ratio of 0.463 and becomes 1080x864.
            if (realWidth != maximumWidth || realHeight != maximumHeight) {
                float widthRatio = (float) realWidth / (float) maximumWidth;
                float heightRatio = (float) realHeight / (float) maximumHeight;
                float maxRatio = Math.max(widthRatio, heightRatio);
                bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (int) ((float) realWidth / maxRatio),
                        (int) ((float) realHeight / maxRatio),
                        true
                );
            }
        } catch (Exception e) { }
        // Any exception is swallowed, and the bitmap is returned as last assigned; that is null if
        // decoding failed before the first assignment or the decoder returned null.
        return bitmap;
    }
}
