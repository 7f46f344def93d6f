/*
 * Picks an image with an ACTION_PICK chooser and uses Glide to decode it, rotated by its EXIF
 * orientation. It re-encodes the image as JPEG into a new file under the app's internal
 * files/images folder, and can then send it to a crop activity that writes over that file. Control
 * runs from onCreate to request and onActivityResult(GET_PHOTOS), then to copyUri, then to either
 * onSuccess or crop, and finally to onActivityResult(CROP_PHOTOS). The pick, copy and crop steps
 * all share outPutFile, which is chosen once in onCreate. The authority and aspect must be set
 * before the fragment is added, because getUri and crop read them. Outcomes are posted to the host
 * activity on the UI thread and are dropped when the activity is detached or lacks the interface.
 */
package com.alterel.echat.api.photos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.OsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class PhotosSelectFragment extends Fragment {

    /**
     * The two request codes let onActivityResult tell the pick result apart from the crop result.
     */
    private static final int GET_PHOTOS = 1000;
    private static final int CROP_PHOTOS = 2000;

    private String authority;
    private int aspectX, aspectY;
    /**
     * Target of both the copy and the crop output, and the file handed to onSuccess.
     */
    private File outPutFile;

    void setAuthority(String authority) {
        this.authority = authority;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder sits in app-private internal storage, so the JPEG is exposed to other apps
        // only through getUri.
        File fileRootDir = new File(requireActivity().getFilesDir(), "images");
        if (!fileRootDir.exists()) {
            // On failure the method returns before choosing a file or starting a pick, so onFailed
            // is the only outcome.
            if (!fileRootDir.mkdirs()) {
                onFailed(PhotosApi.FAILED_MK_DIR);
                return;
            }
        }
        // Takes the first unused index. For example, if image_0.jpg and image_1.jpg exist, the
        // loop stops at image_2.jpg, so earlier picks are not overwritten.
        for (int index = 0; ; index++) {
            String fileName = String.format(Locale.US, "image_%d.jpg", index);
            outPutFile = new File(fileRootDir, fileName);
            if (!outPutFile.exists()) {
                break;
            }
        }
        request();
    }

    void request() {
        Intent toPick = new Intent(Intent.ACTION_PICK);
        toPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The chooser is given an empty title.
        startActivityForResult(Intent.createChooser(toPick, ""), GET_PHOTOS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == GET_PHOTOS) {
            // A cancelled picker usually returns no data, so cancellation is reported as
            // FAILED_NO_PICK because resultCode is not checked here.
            Uri pickUri = data == null ? null : data.getData();
            if (pickUri == null) {
                onFailed(PhotosApi.FAILED_NO_PICK);
                return;
            }
            copyUri(pickUri, outPutFile, success -> {
                if (success) {
                    // A zero in either value skips cropping. For example, 0:0 from requestPhoto
                    // goes straight to onSuccess, while 1:1 goes to crop.
                    if (aspectX == 0 || aspectY == 0) {
                        onSuccess(outPutFile);
                    } else {
                        // The crop reads the original picked Uri, not the rotated copy, and its
                        // output replaces the copy in outPutFile.
                        crop(pickUri);
                    }
                } else {
                    onFailed(PhotosApi.FAILED_COPY_FAILED);
                }
            });
        } else if (requestCode == CROP_PHOTOS) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK is treated as a success only when the crop activity also returned an
                // intent.
                if (data == null) {
                    onFailed(PhotosApi.FAILED_CROP_FAILED);
                } else {
                    onSuccess(outPutFile);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onFailed(PhotosApi.FAILED_CROP_CANCEL);
            } else {
                onFailed(PhotosApi.FAILED_CROP_FAILED);
            }
        } else {
            // Request codes not issued here are passed on unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports loading, reads the rotation synchronously on the calling thread, and then lets Glide
     * decode in the background. The listener methods run off the main thread, which is why each
     * outcome is posted back with runOnUiThread. The callback gets true after the bitmap is
     * written and false if Glide fails to load.
     */
    private void copyUri(Uri src, File dest, Callback1<Boolean> callback) {
        onLoading(true);
        int degree = getDegree(requireActivity(), src);
        Glide.with(requireActivity())
                .asBitmap()
                .load(src)
                .transform(new Rotate(degree))
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // If the fragment was detached during the load, there is no activity, and
                        // neither loading(false) nor the callback fires.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                onLoading(false);
                                callback.onCallback(false);
                            });
                        }
                        // Returning false lets Glide continue its normal handling of the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(dest);
                            // Quality 100 is the maximum. Because the bitmap is already rotated,
                            // the saved JPEG appears upright without needing an orientation tag.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } finally {
                            OsUtils.close(fileOutputStream);
                        }
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                onLoading(false);
                                callback.onCallback(true);
                            });
                        }
                        // Returning false lets Glide continue and deliver the bitmap to its target
                        // as usual.
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Maps the EXIF orientation to a degree for Glide's Rotate, and only the three pure rotations
     * count. For example, ORIENTATION_ROTATE_90 gives 90. Normal, flipped or transposed values, a
     * null stream and any exception all give 0.
     */
    private int getDegree(Context context, Uri src) {
        int degree = 0;
        try (InputStream is = context.getContentResolver().openInputStream(src)) {
            int orientation = ExifInterface.ORIENTATION_NORMAL;
            if (is != null) {
                ExifInterface exif = new ExifInterface(is);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    private void crop(Uri pickUri) {
        FragmentActivity activity = requireActivity();
        Uri uri = getUri(outPutFile);
        // The image is sent to an external crop activity through this intent action. aspectX and
        // aspectY set the crop ratio, and return-data false asks for the result to be written to
        // EXTRA_OUTPUT rather than returned in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(pickUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Every package that can handle the crop intent gets write access to the output Uri, since
        // with a content Uri the crop app needs that grant to write the file.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.GET_META_DATA);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CROP_PHOTOS);
    }

    private Uri getUri(File file) {
        return TextUtils.isEmpty(authority) ?
                Uri.fromFile(file) :
                FileProvider.getUriForFile(requireActivity(), authority, file);
    }

    /**
     * The error is dropped without notice when the fragment is detached or the activity does not
     * implement CallBack.
     */
    private void onFailed(int errorCode) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotosApi.CallBack) {
            activity.runOnUiThread(() -> ((PhotosApi.CallBack) activity).onFailed(errorCode));
        }
    }

    private void onSuccess(File file) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotosApi.CallBack) {
            // getUri runs inside the posted runnable, on the UI thread.
            activity.runOnUiThread(() -> ((PhotosApi.CallBack) activity).onSuccess(getUri(file), file));
        }
    }

    /**
     * Used only around copyUri. Activities that do not implement LoadingCallback are skipped.
     */
    private void onLoading(boolean loading) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PhotosApi.LoadingCallback) {
            activity.runOnUiThread(() -> {
                ((PhotosApi.LoadingCallback) activity).onSaveImageLoading(loading);
            });
        }
    }

    /**
     * Read when the pick result arrives, so it must be set before request() runs. A zero in either
     * value disables cropping.
     */
    void setAspect(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }
}
