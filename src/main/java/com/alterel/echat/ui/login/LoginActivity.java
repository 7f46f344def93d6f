/*
 * Login screen that starts a Facebook or visitor (device) login and reacts to the activity-scoped
 * LoginViewModel. Clicks go through one onClick switch; the Facebook button attaches
 * LoginFacebookHelper, which posts its outcome to the same view model, so both login paths meet in
 * the login result observer. That observer logs an analytics event and either toasts the error or
 * opens SplashActivity and finishes. A separate loading LiveData toggles the progress indicator.
 */
package com.alterel.echat.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityLoginBinding;
import com.alterel.echat.model.LoginResultData;
import com.alterel.echat.model.LoginViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.dev.Dev;
import com.alterel.echat.ui.dev.LoginDevActivity;
import com.alterel.echat.ui.splash.SplashActivity;
import com.alterel.echat.ui.web.WebActivity;
import com.alterel.echat.utils.FormatUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private LoginViewModel loginViewModel;
    private ActivityLoginBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Scoped to this activity, so LoginFacebookHelper obtains this same instance through
        // requireActivity().
        loginViewModel = new ViewModelProvider(this)
                .get(LoginViewModel.class);

        // Null results are skipped; the visitor button is set enabled on every visitor result,
        // success or failure alike.
        loginViewModel.getLoginResult().observe(this, r -> {
            if (r == null) {
                return;
            }
            // The login type only picks the event label: "visitor", "facebook", or "unknown" for
            // any other type.
            int loginType = r.getLoginType();
            String eventValue;
            switch (loginType) {
                case LoginResultData.TYPE_VISITOR:
                    mBinding.loginVisitor.setEnabled(true);
                    eventValue = "visitor";
                    break;
                case LoginResultData.TYPE_FACEBOOK:
                    eventValue = "facebook";
                    break;
                default:
                    eventValue = "unknown";
                    break;
            }
            String error = r.getError();
            if (error != null) {
                LogEventApi.logEvent("login_failed", error);
                showLoginFailed(error);
            } else {
                LogEventApi.logEvent("login_success", eventValue);
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        });
        loginViewModel.getLoading().observe(this, b -> {
            if (b) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        // Hands this activity to the binding as its click listener; onClick tells the views apart
        // by id.
        mBinding.setOnClickListener(this);

        mBinding.itemTerms.setText(FormatUtils.getPolicyAndTerms(this));
        mBinding.itemTerms.setMovementMethod(LinkMovementMethod.getInstance());

        LogEventApi.logEvent("login_page_show");
    }

    private void showLoginFailed(String errorString) {
        Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemTerms:
                WebActivity.start(v.getContext(), NativeConfig.getTermsUrl());
                break;
            case R.id.loginFacebook:
                LogEventApi.logEvent("login_fb_click");
                LoginFacebookHelper.attach(getSupportFragmentManager());
                break;
            case R.id.ivIcon:
                // The icon opens the developer login only when Dev.isDevMode() is true; otherwise
                // the tap does nothing.
                if (Dev.isDevMode()) {
                    startActivity(new Intent(this, LoginDevActivity.class));
                }
                break;
            case R.id.loginVisitor:
                LogEventApi.logEvent("login_vis_click");
                loginViewModel.loginDevice(this);
                break;
        }
    }
}
