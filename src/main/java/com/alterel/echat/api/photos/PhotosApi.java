/*
 * Starts a gallery image pick and, if asked, a crop, by way of one headless PhotosSelectFragment
 * per activity. Both request methods look up that fragment by its class simple name. If it is
 * missing, they configure a new one and add it, and its onCreate starts the pick. If it exists,
 * they reconfigure it and call request() directly. An aspect of 0:0 means the picked image is
 * returned as is, while 1:1 adds a square crop step. Results reach the host activity only if it
 * implements CallBack and, optionally, LoadingCallback.
 */
package com.alterel.echat.api.photos;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

public class PhotosApi {

    /**
     * Every failure code is negative and is delivered only through CallBack.onFailed.
     */
    public static final int FAILED_MK_DIR = -1; // 创建目录失败
    public static final int FAILED_NO_PICK = -2; // 未获取到图片
    public static final int FAILED_CROP_FAILED = -3; // 剪切图片失败
    public static final int FAILED_CROP_CANCEL = -4; // 剪切取消
    public static final int FAILED_COPY_FAILED = -5; // 拷贝图片失败

    public static void requestPhoto(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = PhotosSelectFragment.class.getSimpleName();
        PhotosSelectFragment fragment = (PhotosSelectFragment) fragmentManager.findFragmentByTag(tag);
        // No request() call on this path, because adding the fragment runs its onCreate, which
        // starts the first pick.
        if (fragment == null) {
            fragment = new PhotosSelectFragment();
            fragment.setAuthority("com.alterel.echat.provider");
            // A zero in either aspect value makes the fragment skip cropping after the copy.
            fragment.setAspect(0, 0);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, tag).commitAllowingStateLoss();
        } else {
            fragment.setAuthority("com.alterel.echat.provider");
            fragment.setAspect(0, 0);
            fragment.request();
        }
    }

    public static void requestSquarePhoto(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String tag = PhotosSelectFragment.class.getSimpleName();
        PhotosSelectFragment fragment = (PhotosSelectFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new PhotosSelectFragment();
            fragment.setAuthority("com.alterel.echat.provider");
            // A non-zero 1:1 aspect makes the fragment launch a crop activity after copying.
            fragment.setAspect(1, 1);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, tag).commitAllowingStateLoss();
        } else {
            fragment.setAuthority("com.alterel.echat.provider");
            fragment.setAspect(1, 1);
            fragment.request();
        }
    }

    /**
     * The host activity must implement this for results to arrive, and it is called on the UI
     * thread. The Uri comes from the fragment's authority, and the file is the JPEG under the
     * app's files/images folder.
     */
    public interface CallBack {
        void onFailed(int errorCode);

        void onSuccess(Uri uri, File file);
    }

    /**
     * Receives true when decoding and copying of the picked image starts, and false when it
     * finishes.
     */
    public interface LoadingCallback {
        void onSaveImageLoading(boolean loading);
    }
}
