/*
 * Logs each request's URL and body before sending it. When the HttpApi tag is loggable at DEBUG,
 * it then logs the elapsed time, the response body passed through OsUtils.decryptResponse, and
 * optionally the response headers. HttpApi creates it with the field defaults: request headers
 * off, response body on, response headers off, decryption on. bodyToString summarizes multipart
 * bodies by their headers and sizes instead of writing their bytes.
 */
package com.alterel.echat.api.http;

import android.util.Log;

import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.OsUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

class LogInterceptor implements Interceptor {

    private boolean printHeader = false;
    private boolean printBody = true;
    private boolean printResponseHeader = false;

    private boolean decryptBody = true;

    public void setPrintHeader(boolean printHeader) {
        this.printHeader = printHeader;
    }

    public void setPrintBody(boolean printBody) {
        this.printBody = printBody;
    }


    public void setPrintResponseHeader(boolean printResponseHeader) {
        this.printResponseHeader = printResponseHeader;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Start time for the round trip reported in the response log line.
        long t1 = System.nanoTime();
        if (printHeader) {
            LogUtils.d(HttpApi.TAG, String.format("headers %s", request.headers()));
        }

        RequestBody requestBody = request.body();
        String url = request.url().toString();
        // The request line is logged regardless of the isLoggable check, which only gates the
        // response part.
        String requestBodyStr = bodyToString(requestBody);
        LogUtils.d(HttpApi.TAG, String.format("request %s [%s]", url, requestBodyStr));

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException ex) {
            LogUtils.e(HttpApi.TAG, request.url() + " :" + ex.getLocalizedMessage());
            throw ex;
        }
        long t2 = System.nanoTime();

        if (Log.isLoggable(HttpApi.TAG, Log.DEBUG)) {
            // Nanoseconds divided by 1e6 give milliseconds: 153400000 ns prints as 153.4 ms.
            LogUtils.d(HttpApi.TAG, String.format(Locale.getDefault(), "response [%.1f ms][%s][%s]", (t2 - t1) / 1e6d, url, requestBodyStr));

            if (printBody) {
                // peekBody copies at most 1 MiB without consuming the body, so the converter still
                // reads the whole response; only the logged text is cut short.
                String content = response.peekBody(1024 * 1024).string();

                if (decryptBody) {
                    try {
                        // A decryption failure changes only the logged text; the response passed
                        // on is untouched.
                        content = OsUtils.decryptResponse(content);
                    } catch (Exception e) {
                        content = "decrypt error";
                    }
                }
                LogUtils.d(HttpApi.TAG, content);
            }

            if (printResponseHeader) {
                Headers headers = response.headers();
                LogUtils.d(HttpApi.TAG, "headers-->%n" + headers);
            }

        }
        return response;
    }

    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            // A request with no body, such as a GET, logs as an empty pair of brackets.
            if (request == null) {
                return "";
            }
            // Multipart bodies log the boundary and each part's headers, never the part contents.
            // A part over 1000 bytes also gets its length, so a 2048-byte image logs "[2048]", and
            // a part without headers is left out.
            if (request instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) request;
                List<MultipartBody.Part> list = multipartBody.parts();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\n");
                stringBuilder.append(multipartBody.boundary());
                stringBuilder.append("\n");
                for (MultipartBody.Part part : list) {
                    Headers headers = part.headers();
                    if (headers != null) {
                        stringBuilder.append(headers.toString());
                        long length = part.body().contentLength();
                        if (length > 1000) {
                            stringBuilder.append("[");
                            stringBuilder.append(length);
                            stringBuilder.append("]\n");
                        }
                    }
                }
                return stringBuilder.toString();
            } else {
                // Other bodies, such as form-encoded ones, are written out in full and logged as
                // UTF-8 text.
                request.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            // A failure to read the body yields placeholder text instead of failing the request.
            return "did not work";
        }
    }
}
