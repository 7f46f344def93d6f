package com.alterel.echat.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alterel.echat.api.jni.NativeConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device ids, process checks, sizes, clipboard, files and the server response decryption.
 */
public class OsUtils {
    private static final int IV_LENGTH = 16;

    /**
     * The device's ANDROID_ID; where it has none, a random id made once and kept in preferences.
     */
    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id falls back to the stored one, just as null does.
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            // Made once and then kept, so later calls on this install return the same id; clearing
            // the app's data makes a new one.
            if (id == null) {
                // With the dashes removed this is 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                // apply writes to disk later, but the next getString already sees the value.
                sp.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    /**
     * Build.SERIAL, which reads "unknown" on Android 8 and later.
     */
    @SuppressWarnings("deprecation")
    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * True when this process's name is the package name; secondary processes carry a ":suffix".
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // When the list is null, or this pid is not in it, the answer is false.
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return TextUtils.equals(context.getPackageName(), info.processName);
                }
            }
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, giving 26, and
        // 1 dp at 1.5 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void textCopied(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the file into dir under the same name, creating dir if needed; failures are only
     * printed.
     */
    public static void copyFile2Dir(File file, File dir) {
        if (!dir.exists()) {
            // If dir cannot be made, opening the output below fails and is caught.
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(file);
            // An existing file of the same name is overwritten.
            out = new FileOutputStream(new File(dir, file.getName()));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even when the copy fails part way, and a partial file may
            // then be left in dir.
            close(in);
            close(out);
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Server responses are Base64 of a 16-byte IV followed by the AES-128-CBC (PKCS5 padding)
     * ciphertext of the UTF-8 JSON, keyed by the 16 ASCII bytes of NativeConfig.DECRYPT_KEY.
     */
    public static String decryptResponse(String response) throws Exception {
        // Bytes 0 to 15 are the IV and the rest is ciphertext. For example, 48 decoded bytes leave
        // 32 of ciphertext, which is at most 31 bytes of text after padding.
        byte[] data = Base64.decode(response, Base64.DEFAULT);
        // init refuses a key that is not 16, 24 or 32 bytes long.
        SecretKeySpec key = new SecretKeySpec(NativeConfig.DECRYPT_KEY.getBytes(StandardCharsets.US_ASCII), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
        // Bad Base64, a wrong key or broken padding reach the caller as an exception.
        byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
