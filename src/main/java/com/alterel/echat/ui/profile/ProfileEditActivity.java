/*
 * Edits the current account's avatar, name and bio. onCreate copies these fields from the account
 * into tempAccount and binds it. Name and bio edits go through a text dialog into tempAccount. A
 * picked avatar is uploaded at once as a multipart part, and the returned data is written to the
 * account table. Name and bio reach the server only in onDestroy, whose response is also stored,
 * so those edits apply when the screen closes.
 */
package com.alterel.echat.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.part.ModifyAccount;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.photos.PhotosApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.databinding.ActivityProfileEditBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.ResUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ProfileEditActivity extends BaseActivity implements View.OnClickListener, PhotosApi.CallBack {
    ActivityProfileEditBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit);
        setSupportActionBar(mBinding.toolBar);
        mBinding.setOnClickListener(this);
        Account account = VideoApp.account();
        // tempAccount is created with the instance, before onCreate runs, so it is ready here even
        // though it is declared further down.
        tempAccount.avatarUrl = account.getAvatarUrl();
        tempAccount.nickName = account.getNickName();
        tempAccount.gender = account.getGender();
        tempAccount.signature = account.getSignature();
        mBinding.setAccount(tempAccount);
    }

    private void showEditDialog(int titleRes, String oldString, Callback1<String> callback) {
        String title = getString(titleRes);
        // Puts the cursor at the end of the old text. For example, "Hello" puts it at 5, and null
        // puts it at 0.
        int cursorPos = oldString == null ? 0 : oldString.length();
        EditText edit = new EditText(this);
        edit.setText(oldString);
        edit.setSelection(cursorPos);
        new AlertDialog.Builder(this)
                .setView(edit)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The callback runs only on OK. Cancel leaves tempAccount unchanged.
                    callback.onCallback(edit.getText().toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private final ModifyAccount tempAccount = new ModifyAccount();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profileEditAvatar: {
                LogEventApi.logEvent("p_photo_req");
                PhotosApi.requestSquarePhoto(this);
                break;
            }
            case R.id.profileEditBio: {
                // The dialog is prefilled from the stored account, not from tempAccount. A second
                // edit before leaving therefore starts from the saved bio, not the pending one.
                showEditDialog(R.string.bio, VideoApp.account().getSignature(), result -> {
                    tempAccount.signature = result;
                    // The account is set again so the bound views show the new value.
                    mBinding.setAccount(tempAccount);
                });
                break;
            }
            case R.id.profileEditName: {
                showEditDialog(R.string.name, VideoApp.account().getNickName(), result -> {
                    tempAccount.nickName = result;
                    mBinding.setAccount(tempAccount);
                });
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, even when nothing changed. The callback touches only the
        // database, not the views that are being torn down.
        HttpApi.get().updateUserInfo(tempAccount.nickName, null, tempAccount.signature)
                .enqueue(new HttpCallback<BaseBean<ModifyAccount>>() {
                    @Override
                    public void onSuccess(Call<BaseBean<ModifyAccount>> call, BaseBean<ModifyAccount> response) {
                        ModifyAccount update = response.getData();
                        if (update != null) {
                            DatabaseApi.get().getAccountDao().update(update);
                        }
                    }
                });
    }

    @Override
    public void onSuccess(Uri uri, File file) {
        showLoading();
        // The MIME type comes from the file, and the part is sent under the form field "file".
        RequestBody body = RequestBody.create(MediaType.parse(ResUtil.getBitmapMime(file)), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        HttpApi.get().updateAvatar(filePart)
                .enqueue(new HttpCallback<BaseBean<ModifyAccount>>() {
                    @Override
                    public void onSuccess(Call<BaseBean<ModifyAccount>> call, BaseBean<ModifyAccount> response) {
                        ModifyAccount update = response.getData();
                        // When the response has no data, the avatar and the stored account stay as
                        // they were.
                        if (update != null) {
                            tempAccount.avatarUrl = update.avatarUrl;
                            mBinding.setAccount(tempAccount);
                            DatabaseApi.get().getAccountDao().update(update);
                        }
                        // The illegal-image status is checked separately from the data, so the
                        // toast can show even when no data came back.
                        if (response.status == HttpCode.ERROR_IMG_ILLEGAL) {
                            Toast.makeText(ProfileEditActivity.this, R.string.img_illegal, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
        // Logged as soon as the upload is enqueued, before any response arrives.
        LogEventApi.logEvent("p_photo_ok");
    }

    @Override
    public void onFailed(int failedStatus) {
        // Logs the failure status reported by PhotosApi, and nothing else changes.
        LogEventApi.logEvent("p_photo_fail", failedStatus);
    }
}
