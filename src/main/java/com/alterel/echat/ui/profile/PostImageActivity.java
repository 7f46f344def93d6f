/*
 * Lets the user pick a square photo, uploads it, then posts it as a public blog.
 * onSelectImageClick asks PhotosApi for a photo, and onSuccess shows it and stores the file in the
 * binding. onOkClick uploads that stored file and passes the returned URL to addBlog. addBlog
 * refreshes the current account's blogs on success and closes the screen. Each request shows
 * loading and dismisses it in its own onFinish.
 */
package com.alterel.echat.ui.profile;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.photos.PhotosApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.databinding.ActivityPostImageBinding;
import com.alterel.echat.model.BlogViewModel;
import com.alterel.echat.ui.BaseActivity;

import java.io.File;

import retrofit2.Call;

public class PostImageActivity extends BaseActivity implements PhotosApi.CallBack {

    private ActivityPostImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_image);
        setSupportActionBar(binding.toolBar);
    }

    public void onOkClick(View view) {
        showLoading();
        HttpApi.upload(binding.getFile(), "photo", new HttpCallback<BaseBean<String>>() {
            // Holds the URL from onSuccess until onFinish, which runs whether the upload succeeded
            // or not.
            String url;

            @Override
            public void onSuccess(Call<BaseBean<String>> call, BaseBean<String> response) {
                url = response.getData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                // When the upload fails or returns no URL, the field stays empty, no blog is
                // posted and the screen stays open.
                if (!TextUtils.isEmpty(url)) {
                    addBlog(url);
                }
            }
        });
    }

    public void onSelectImageClick(View view) {
        PhotosApi.requestSquarePhoto(this);
    }

    @Override
    public void onSuccess(Uri uri, File file) {
        binding.btnSelectImage.setVisibility(View.GONE);
        binding.ivCover.setImageURI(uri);
        // The file kept in the binding is the one onOkClick later uploads.
        binding.setFile(file);
    }

    @Override
    public void onFailed(int failedStatus) {

    }

    private void addBlog(String url) {
        showLoading();
        HttpApi.get().addPublicBlog(url, "1").enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean response) {
                // Reloads the blog list for the current account before the activity closes.
                BlogViewModel model = new ViewModelProvider(PostImageActivity.this).get(BlogViewModel.class);
                model.loadBlog(VideoApp.account().getUserId());
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
