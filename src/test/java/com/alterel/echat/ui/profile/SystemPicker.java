package com.alterel.echat.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.alterel.echat.Host;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Plays the system's photo picker and cropper for an activity that asked PhotosApi for a photo. */
final class SystemPicker {
    private SystemPicker() {
    }

    /** A small PNG in the given folder, as a gallery holds it. */
    static File photo(File dir) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(dir, "gallery.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the pick with the photo, then the crop (which leaves the copied picture as it is). */
    static void pick(Activity activity, File photo) {
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = next(shadow, Intent.ACTION_CHOOSER);
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = next(shadow, "com.android.camera.action.CROP");
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** The next activity started for a result with this action; earlier starts are passed over. */
    private static Intent next(ShadowActivity shadow, String action) {
        Host.waitFor(action, () -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            while (next != null && !action.equals(next.intent.getAction())) {
                shadow.getNextStartedActivityForResult();
                next = shadow.peekNextStartedActivityForResult();
            }
            return next != null;
        });
        return shadow.getNextStartedActivityForResult().intent;
    }
}
