/*
 * Test screen whose two button handlers show and dismiss the loading indicator of the latest
 * LoginDevActivity, reached through its static reference.
 */
package com.alterel.echat.ui.dev;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alterel.echat.R;

public class LoadingTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_test);
    }

    public void onShow(View view) {
        LoginDevActivity.getActivity().showLoading();
    }

    public void onDismiss(View view) {
        LoginDevActivity.getActivity().dismissLoading();
    }
}
