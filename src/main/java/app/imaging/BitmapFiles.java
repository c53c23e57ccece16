/*
 * Builds an output image path from a source file and a compression format, and writes a bitmap to
 * a path. ImageResizer calls buildFilePath first to pick the target and saveBitmap last to write
 * it.
 */
package app.imaging;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import lombok.SneakyThrows;

public class BitmapFiles {

    public static String buildFilePath(
            Bitmap.CompressFormat bitmapFormat,
            String savePath,
            String prefix,
            File imageFile
    ) {
        String imagePath = imageFile.getName();
        // Lowercasing with Locale.US keeps the result independent of the device locale, so JPEG
        // gives ".jpg", PNG gives ".png" and WEBP gives ".webp".
        String extension = "."+bitmapFormat.name().toLowerCase(Locale.US).replace("jpeg", "jpg");
        String saveFileName;
        if (prefix == null) {
            // With no prefix, only the text after the last dot is replaced, so "a.b.png" with JPEG
            // becomes "a.b.jpg" and "scan" becomes "scan.jpg".
            int index = imagePath.lastIndexOf('.');
            if(index == -1) {
                saveFileName = imagePath+extension;
            } else {
                saveFileName = imagePath.substring(0, index) + extension;
            }
        } else {
            // A prefix replaces the whole name, so every call with the same prefix and format
            // yields the same path.
            saveFileName = prefix+extension;
        }
        return savePath + File.separator + saveFileName;
    }

    /**
     * Lets FileNotFoundException and IOException escape unchecked to the caller.
     */
    @SneakyThrows
    public static void saveBitmap (
            Bitmap bitmap,
            Bitmap.CompressFormat compressFormat,
            int compressQuality,
            String finalImagePath
    )  {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(finalImagePath);
                bitmap.compress(compressFormat, compressQuality, fos);
            } finally {
                // fos stays null when opening the file threw; otherwise flush and close run even
                // if compress throws.
                if(fos != null) {
                    fos.flush();
                    fos.close();
                }
            }
    }
}
