// Stand-in for CameraX camera-core: a picture that could not be taken or saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * No error code here, unlike the CameraX exception, which carries one.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
