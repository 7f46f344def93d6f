// Stand-in for CameraX camera-view's CameraView, as a device with a front camera: the preview is
// a plain solid colour, and a picture is a solid-colour placeholder JPEG written to the file.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {
    private static final int PREVIEW_COLOR = 0xFF37474F;
    private static final int PICTURE_COLOR = 0xFF8D6E63;

    public enum CaptureMode {
        IMAGE
    }

    public enum ScaleType {
        CENTER_CROP
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PREVIEW_COLOR);
    }

    /**
     * Binds nothing here, while CameraX opens the camera for the owner's lifecycle.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
    }

    public void setCaptureMode(CaptureMode captureMode) {
    }

    /**
     * Fixed to a front camera here, while CameraX asks the device.
     */
    public boolean hasCameraWithLensFacing(int lensFacing) {
        return lensFacing == CameraSelector.LENS_FACING_FRONT;
    }

    public void setCameraLensFacing(Integer lensFacing) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    /**
     * Writes a 480x640 solid-colour JPEG to the file, then reports it saved; both on the executor.
     */
    public void takePicture(File file, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PICTURE_COLOR);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Could not save the picture", e));
                return;
            } finally {
                bitmap.recycle();
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults());
        });
    }
}
