/*
 * Asks the user for the microphone, camera, external-storage write and phone-state permissions
 * through a fragment that has no view, then reports one boolean to a Callback1. attach adds the
 * fragment once per activity under its class-name tag and stores the callback. The fragment's
 * onCreate finds the missing permissions and either requests them or reports true at once. The
 * request result checks all four permissions again and reports true only if none is still missing.
 */
package com.alterel.echat.api.rtc;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.utils.Callback1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 无界面Fragment，用于申请声网所需权限
 */
public class AgoraInit extends Fragment {

    /**
     * Request code that onRequestPermissionsResult matches, so results for any other request from
     * this fragment are ignored.
     */
    private static final int REQ_AGORA = 2200 ;
    private static final String[] HIGH_PERMISSION = new String[] {
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
    };
    private Callback1<Boolean> mCallback;

    /**
     * If a fragment with this tag already exists, only its callback is replaced and no new
     * permission check runs. commit() only schedules the transaction, so setCallback below runs
     * before the new fragment's onCreate and the first result reaches this callback.
     */
    public static void attach(FragmentActivity context, Callback1<Boolean> callback) {
        String tag = AgoraInit.class.getSimpleName();
        FragmentManager fragmentManager = context.getSupportFragmentManager();

        AgoraInit fragment = (AgoraInit) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new AgoraInit();
            fragment.setArguments(new Bundle());
            fragmentManager.beginTransaction()
                    .add(fragment, tag)
                    .commit();
        }
        fragment.setCallback(callback);
    }

    public void setCallback(Callback1<Boolean> callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissionIfNeed();
    }

    private void requestPermissionIfNeed() {
        String[] notGets = getNotGets(HIGH_PERMISSION);
        if (notGets.length > 0) {
            requestPermissions(notGets, REQ_AGORA);
        }else{
            // 授权成功 回调
            callback(true);
        }
    }

    /**
     * Returns the entries of checkPermissions that are not yet granted, in input order; an empty
     * array means all are granted. Needs an attached activity, because requireActivity throws
     * otherwise.
     */
    private String[] getNotGets(String[] checkPermissions) {
        List<String> list = new ArrayList<>();
        for (String permission : checkPermissions) {
            if (!checkSelfPermission(permission)) {
                list.add(permission);
            }
        }
        String[] notGets = new String[list.size()];
        list.toArray(notGets);
        Log.d(AgoraApi.TAG, "not gets: " + Arrays.toString(notGets));
        return notGets;
    }

    private boolean checkSelfPermission(String permission) {
        boolean flag = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
        Log.d(AgoraApi.TAG, permission + " " + flag);
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The outcome comes from checking all four permissions again, not from grantResults, so a
        // permission granted before this request still counts as granted.
        if (requestCode == REQ_AGORA) {
            if (getNotGets(HIGH_PERMISSION).length == 0) {
                // 授权成功 回调
                callback(true);
            }else{
                // 授权失败 回调
                callback(false);
            }
        }
    }

    /**
     * Only logs when attach never set a callback.
     */
    private void callback(boolean res) {
        Log.d(AgoraApi.TAG, "callback " + res);
        if (mCallback != null) {
            mCallback.onCallback(res);
        }
    }
}
