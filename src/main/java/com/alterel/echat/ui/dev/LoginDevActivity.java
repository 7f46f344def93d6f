/*
 * Developer login screen: an auto-complete field suggests stored account names, the login button
 * signs in with the typed name through the test endpoint, and the visitor button signs in with the
 * device id. A successful login passes the Account to VideoApp.login and replaces this screen with
 * MainActivity or SplashActivity. The newest instance is kept in a static field so
 * LoadingTestActivity can drive its loading indicator, and every resume schedules a dismissal of
 * that indicator after five seconds.
 */
package com.alterel.echat.ui.dev;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.ui.splash.SplashActivity;
import com.alterel.echat.utils.OsUtils;

import java.util.List;

import retrofit2.Call;

public class LoginDevActivity extends BaseActivity {

    private AppCompatAutoCompleteTextView text;

    /**
     * Set in onCreate to the newest instance; this class never resets it.
     */
    private static LoginDevActivity activity;

    public static LoginDevActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_login_dev);
        text = findViewById(R.id.tvNickName);
        List<String> accountList = DatabaseApi.get().getAccountDao().getAccountList();
        text.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, accountList));
    }

    public void onLoginClick(View view) {
        showLoading();
        // A response without data only dismisses loading in onFinish, leaving the user on this
        // screen with no message.
        HttpApi.get().loginTest(text.getText().toString()).enqueue(new HttpCallback<BaseBean<Account>>() {
            @Override
            public void onSuccess(Call<BaseBean<Account>> call, BaseBean<Account> response) {
                Account account = response.getData();
                if (account != null) {
                    VideoApp.get().login(account);
                    Intent intent = new Intent(LoginDevActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    public void onVisitorClick(View view) {
        showLoading();
        String deviceId = OsUtils.getId(getApplication());
        HttpApi.get().loginByDevice(deviceId).enqueue(new HttpCallback<BaseBean<Account>>() {
            // Outcome kept in the anonymous callback: onSuccess or onError records it and onFinish
            // acts on it.
            private Account account;
            private String reason = "";

            @Override
            public void onSuccess(Call<BaseBean<Account>> call, BaseBean<Account> response) {
                account = response.getData();
                // reason becomes the response status as text, so a response without an account
                // shows "error:" followed by that status.
                reason = String.valueOf(response.status);
            }

            @Override
            public void onError(Call<BaseBean<Account>> call, Throwable t) {
                super.onError(call, t);
                reason = t.getLocalizedMessage();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                // account stays null after onError or an empty response, so the toast shows
                // whichever reason was recorded.
                if (account != null) {
                    VideoApp.get().login(account);
                    startActivity(new Intent(LoginDevActivity.this, SplashActivity.class));
                    finish();
                } else {
                    Toast.makeText(LoginDevActivity.this, "error:" + reason, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void onLoadingTest(View view) {
        startActivity(new Intent(this, LoadingTestActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the loading indicator 5000 ms after each resume, even when no request is
        // running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        },5000);
    }
}
