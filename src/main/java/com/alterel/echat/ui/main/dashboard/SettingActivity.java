/*
 * Shows the settings screen and routes every item tap through one lambda that switches on the view
 * id. Logout asks for confirmation before calling the application's logout; terms opens the terms
 * address in a web screen; about shows a small dialog. Feedback upload and the developer screen
 * are reachable only in dev mode, since those items are hidden otherwise.
 */
package com.alterel.echat.ui.main.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.databinding.ActivitySettingBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.dev.Dev;
import com.alterel.echat.ui.dev.DevActivity;
import com.alterel.echat.ui.web.WebActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setSupportActionBar(binding.toolBar);
        binding.setAppName(getString(R.string.app_name));
        binding.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.itemLogout: {
                    new AlertDialog.Builder(this)
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage("Are you sure to logout?")
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                VideoApp.get().logout();
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                    break;
                }
                case R.id.itemTerms: {
                    WebActivity.start(v.getContext(), NativeConfig.getTermsUrl());
                    break;
                }
                case R.id.itemUploadFeedback: {
                    uploadFeedback();
                    break;
                }
                case R.id.itemAbout: {
                    showAbout();
                    break;
                }
                case R.id.itemDev: {
                    startActivity(new Intent(v.getContext(), DevActivity.class));
                    break;
                }
            }
        });
        // Visibility is set once in onCreate, so a change of dev mode shows only when the screen
        // is opened again.
        binding.itemDev.setVisibility(Dev.isDevMode() ? View.VISIBLE : View.GONE);
        binding.itemUploadFeedback.setVisibility(Dev.isDevMode() ? View.VISIBLE : View.GONE);
    }

    private void showAbout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title string is formatted with the app name as its argument.
        builder.setTitle(getString(R.string.about_s, getString(R.string.app_name)));
        builder.setMessage("Version 1.0.13");
        builder.setCancelable(true);
        builder.setNeutralButton(android.R.string.ok, null);
        builder.show();
    }

    private void uploadFeedback() {
        showLoading();
        // The export runs off the main thread; dismissLoading is posted back with runOnUiThread
        // because the loading view must be changed on the main thread.
        new Thread(() -> {
            HttpApi.exportEvents();
            runOnUiThread(this::dismissLoading);
        }).start();
    }
}
