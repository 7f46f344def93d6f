/*
 * Builds the app's single Retrofit service once, during class initialization, and exposes it
 * through get(); also holds helpers for multipart uploads and for exporting the event table.
 * Requests pass through ParamInterceptor and then LogInterceptor, so the logger sees the headers
 * that ParamInterceptor added. API_DOMAIN is fixed for the life of the loaded class, so changing
 * the test-server setting takes effect only on a fresh process.
 */
package com.alterel.echat.api.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.ResUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HttpApi {
    public static final String TAG = HttpApi.class.getSimpleName();
    /**
     * Static fields initialize in textual order, so this is set before the static block below
     * reads it; ParamInterceptor also compares each request URL against it.
     */
    public static final String API_DOMAIN = getApiDomain();
    private static final int DEFAULT_TIMEOUT = 20;

    private static HttpService mApi;

    static {

        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor())
                .addInterceptor(new LogInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        LogUtils.d(TAG, API_DOMAIN);
        // A service method may declare a return type other than Call, such as callToken's
        // HttpLiveCall, only through a call adapter factory; the one registered here is
        // LiveDataFactory.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(API_DOMAIN).client(client)
                .addCallAdapterFactory(new LiveDataFactory())
                .addConverterFactory(new ResponseConverter())
                .build();
        mApi = retrofit.create(HttpService.class);

    }

    public static HttpService get() {
        return mApi;
    }

    private static String getApiDomain() {
        // The setting is stored as text; only "true", in any letter case, selects the native host,
        // and any other value selects the production domain.
        boolean useTestServer = Boolean.parseBoolean(LocalValue.get().getGlobalValue("use_test_server", "false"));
        if (useTestServer) {
            return NativeConfig.getHost();
        }

        return "https://api.service.example";
    }

    public static void toastDesc(Context context, BaseBean bb) {
        // Shows nothing when desc is null or empty.
        if (!TextUtils.isEmpty(bb.desc)) {
            Toast.makeText(context, bb.desc, Toast.LENGTH_SHORT).show();
        }
    }


    public static void upload(File file, String sourceType, HttpCallback<BaseBean<String>> cb) {
        RequestBody requestFile;
        // Only the exact type "video" is sent as video/mp4; every other type takes its MIME type
        // from the file through ResUtil.
        if ("video".equals(sourceType)) {
            requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        } else {
            requestFile = RequestBody.create(MediaType.parse(ResUtil.getBitmapMime(file)), file);
        }

        // The server reads the upload from the form field named "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HttpApi.get().uploadFile(body, sourceType)
                .enqueue(cb);
    }

    /**
     * Returns the call unexecuted, so the caller chooses between execute() and enqueue().
     */
    public static Call<BaseBean> uploadFeedback(File file, String name, String desc) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/zip"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return HttpApi.get().uploadLog(name, desc, body);
    }

    public static String exportEvents() {
        String fileLink = "";

        // execute() below blocks, so this method has to run off the main thread.
        File dbFile = DatabaseApi.get().exportEventTable(VideoApp.context());
        try {
            BaseBean bean = uploadFeedback(dbFile, "export_db", "export a snapshot of database").execute().body();
            if (bean != null) {
                // String.valueOf turns a null data field into the text "null", not into an empty
                // string.
                fileLink = String.valueOf(bean.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The exported file is deleted whether or not the upload worked; on an exception or a null
        // body the method returns "".
        dbFile.delete();
        return fileLink;
    }
}
