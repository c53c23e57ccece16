/*
 * A camera preview view that decodes barcodes from preview frames with ZXing. The format list,
 * from setFormats or the defaults, is turned into a POSSIBLE_FORMATS hint on a freshly built
 * MultiFormatReader. onPreviewFrame rotates the frame in portrait, crops it to the framing rect,
 * and tries a normal decode, then an inverted one. On success it posts to the main thread, which
 * clears the handler, stops the preview and delivers the result; on failure it re-arms a one-shot
 * preview callback. startScanning installs a handler and resumes the preview for the next scan.
 */
package app.scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.DisplayUtils;

public class ScannerView extends BarcodeScannerView {

    /**
     * Used whenever formats is null; it is public and mutable, so changes to it affect every
     * instance that has no formats set.
     */
    public static final List<BarcodeFormat> DEFAULT_FORMATS = new ArrayList<BarcodeFormat>();

    static {
        DEFAULT_FORMATS.add(BarcodeFormat.AZTEC);
        DEFAULT_FORMATS.add(BarcodeFormat.CODABAR);
        DEFAULT_FORMATS.add(BarcodeFormat.CODE_39);
        DEFAULT_FORMATS.add(BarcodeFormat.CODE_93);
        DEFAULT_FORMATS.add(BarcodeFormat.CODE_128);
        DEFAULT_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        DEFAULT_FORMATS.add(BarcodeFormat.EAN_8);
        DEFAULT_FORMATS.add(BarcodeFormat.EAN_13);
        DEFAULT_FORMATS.add(BarcodeFormat.ITF);
        DEFAULT_FORMATS.add(BarcodeFormat.MAXICODE);
        DEFAULT_FORMATS.add(BarcodeFormat.PDF_417);
        DEFAULT_FORMATS.add(BarcodeFormat.QR_CODE);
        DEFAULT_FORMATS.add(BarcodeFormat.RSS_14);
        DEFAULT_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        DEFAULT_FORMATS.add(BarcodeFormat.UPC_A);
        DEFAULT_FORMATS.add(BarcodeFormat.UPC_E);
        DEFAULT_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    /**
     * Rebuilt whenever the format list changes, and reset after each decode attempt, since
     * decodeWithState keeps state between calls.
     */
    private MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    /**
     * A null handler makes onPreviewFrame return at once. It is set to null on the main thread
     * after a result, so later frames are ignored until a new handler is installed.
     */
    private ResultHandler resultHandler;

    public ScannerView(Context context) {
        super(context);
        // Builds the reader with the default formats, so frames can be decoded before setFormats
        // is ever called.
        this.updateDecodeHints();
    }

    /**
     * Passing null falls back to DEFAULT_FORMATS through getFormats.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
        this.updateDecodeHints();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public Collection<BarcodeFormat> getFormats() {
        return (this.formats == null) ? DEFAULT_FORMATS : this.formats;
    }

    private void updateDecodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, this.getFormats());

        this.reader = new MultiFormatReader();
        this.reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is dropped here without re-arming the preview callback.
        if(this.resultHandler == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;

            // In portrait the superclass rotates the frame bytes, so for rotation counts 1 or 3
            // the sizes are swapped to match the rotated buffer: a 1920x1080 preview becomes
            // 1080x1920.
            if(DisplayUtils.getScreenOrientation(this.getContext()) == Configuration.ORIENTATION_PORTRAIT) {
                int rotation = this.getRotationCount();
                if(rotation == 1 || rotation == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
                data = this.getRotatedData(data, camera);
            }

            Result rawResult = null;
            // A null source, from a missing framing rect or a bad crop, skips both decode
            // attempts, and the callback is re-armed.
            PlanarYUVLuminanceSource source = this.createLuminanceSource(data, width, height);

            if(source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // Decode failures are swallowed so rawResult stays null and the second attempt
                    // on source.invert() runs.
                    rawResult = this.reader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // continue
                } catch (NullPointerException npe) {

                } catch (ArrayIndexOutOfBoundsException aoe) {

                } finally {
                    this.reader.reset();
                }

                // The inverted source lets light-on-dark codes be found when the normal pass
                // fails.
                if (rawResult == null) {
                    LuminanceSource invertedSource = source.invert();
                    bitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        rawResult = this.reader.decodeWithState(bitmap);
                    } catch (NotFoundException e) {
                        // continue
                    } finally {
                        this.reader.reset();
                    }
                }
            }

            final Result finalRawResult = rawResult;

            if (finalRawResult != null) {
                // The preview callback runs off the main thread, so delivery is posted to the main
                // looper. The handler is cleared before stopCameraPreview so any frame arriving
                // meanwhile returns at the null check.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        ResultHandler tmpResultHandler = resultHandler;
                        resultHandler = null;

                        stopCameraPreview();

                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            } else {
                // Asks for exactly one more frame, so decoding runs one frame at a time until a
                // result is found.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {
            // After a runtime failure the callback is not re-armed, so scanning stops until the
            // preview is resumed.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    /**
     * Installing the handler before resuming lets the first new frame pass the null check in
     * onPreviewFrame.
     */
    public void startScanning(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        super.resumeCameraPreview();
    }

    /**
     * Crops to the rect from this.getFramingRectInPreview(width, height). Returns null when that rect is null or the
     * constructor throws, e.g. for a crop outside width x height.
     */
    public PlanarYUVLuminanceSource createLuminanceSource(byte[] data, int width, int height) {
        Rect rect = this.getFramingRectInPreview(width, height);
        if(rect == null) {
            return null;
        }

        // A source that cannot be built yields null
        PlanarYUVLuminanceSource source = null;
        try {
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        } catch(Exception e) {}

        return source;
    }

    /**
     * handleResult runs on the main thread, with the handler already detached from the view.
     */
    public interface ResultHandler {
        public void handleResult(Result rawResult);
    }
}
