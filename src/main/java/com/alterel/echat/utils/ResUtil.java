package com.alterel.echat.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads assets and image file types.
 */
public class ResUtil {

    /**
     * The MIME type read from the image header, e.g. "image/png"; "image/jpeg" when it cannot be
     * decoded, since photos are saved as JPEG.
     */
    public static String getBitmapMime(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are decoded, so a large file costs little.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // outMimeType stays null for a missing file or an unknown format.
        return options.outMimeType == null ? "image/jpeg" : options.outMimeType;
    }

    /**
     * The whole asset as UTF-8 text, or null when it is missing or unreadable.
     */
    public static String readAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps a multi-byte character whole even when it was split
            // across two reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs after the return value is built, and also on failure.
            OsUtils.close(in);
        }
    }
}
