// Stand-in for CameraX camera-core: the lens constant the app asks for.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;

    private CameraSelector() {
    }
}
