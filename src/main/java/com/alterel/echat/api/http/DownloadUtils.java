/*
 * Downloads a URL through the shared Retrofit service on a new thread, streams the body to a file,
 * and reports success as a Boolean to the callback. downloadFile runs the blocking request and
 * passes any non-null body to writeResponseBodyToDisk, which copies it in 256 KB chunks. The
 * callback runs on that worker thread, not on the caller's thread.
 */
package com.alterel.echat.api.http;

import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DownloadUtils {

    public static void downloadFile(String path, final File file, Callback1<Boolean> callback1) {
        new Thread(() -> {
            boolean isSuccess = false;
            try {
                Call<ResponseBody> call = HttpApi.get().downloadFile(path);
                // execute() blocks this worker thread; body() is null for a non-2xx response, so
                // such responses end as false without creating the file.
                ResponseBody body = call.execute().body();
                if (body != null) {
                    isSuccess = writeResponseBodyToDisk(body, file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after success, a null body or an IOException, so the callback gets false in
            // every case except a complete write.
            callback1.onCallback(isSuccess);
        }).start();
    }

    private static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // 256 KB read buffer: a 600 KB body takes three reads of 262144, 262144 and 90112
            // bytes.
            byte[] fileReader = new byte[1024 * 256];

            // May be -1 when the server sends no length; it is only used in the progress log,
            // never to stop the loop.
            final long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // Returning from finally replaces the earlier true, so a failed close turns a
                // finished copy into false.
                e.printStackTrace();
                // a failed close counts as a failed download
                return false;
            }
        }
    }

}
