// Stand-in for CameraX camera-core: the picture-saved callback and its result.
package androidx.camera.core;

public final class ImageCapture {

    private ImageCapture() {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static class OutputFileResults {

        public OutputFileResults() {
        }
    }
}
