/*
 * Headless fragment that runs Facebook login and then exchanges the Facebook access token for an
 * app Account over HTTP. It shares the activity-scoped LoginViewModel with LoginActivity and
 * reports outcomes there through setLoginSuccess or setLoginFailed. The Facebook callback is
 * registered with this fragment's CallbackManager, and onActivityResult feeds dialog results into
 * it, which is how a completed Facebook dialog leads back to login().
 */
package com.alterel.echat.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.model.LoginResultData;
import com.alterel.echat.model.LoginViewModel;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import retrofit2.Call;

public class LoginFacebookHelper extends BaseFragment {
    /**
     * Created in onCreate, before onActivityResult can forward results into it.
     */
    private CallbackManager mFBCallbackManager;

    private LoginViewModel mViewModel;

    /**
     * Added once under tag "facebook"; its first onCreate starts login, and later taps reuse it and
     * call login() directly.
     */
    static void attach(FragmentManager manager) {
        // The cast relies on nothing but this fragment type being added under the "facebook" tag.
        LoginFacebookHelper fragment = (LoginFacebookHelper) manager
                .findFragmentByTag("facebook");
        if (fragment == null) {
            fragment = new LoginFacebookHelper();
            manager
                    .beginTransaction()
                    .add(fragment, "facebook")
                    .commit();
        } else {
            fragment.login();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to requireActivity() yields the same LoginViewModel instance that LoginActivity
        // observes.
        mViewModel = new ViewModelProvider(requireActivity())
                .get(LoginViewModel.class);

        mFBCallbackManager = CallbackManager.Factory.create();
        initFacebook(savedInstanceState);
    }

    private void initFacebook(Bundle savedInstanceState) {
        LoginManager.getInstance().registerCallback(mFBCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        login();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled dialog only logs, so LoginActivity receives no login result.
                        LogUtils.d("onCancel");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        mViewModel.setLoginFailed(LoginResultData.TYPE_FACEBOOK, error.toString());
                    }
                });
        // Registering first ensures the result of the login dialog opened here reaches the
        // callback. A fragment restored with its activity only waits for that result or a tap.
        if (savedInstanceState == null) {
            login();
        }
    }

    public void login() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With no token or an expired one, the Facebook dialog opens asking only for the email
        // permission; its success reaches onSuccess above, which calls login() again with the new
        // token.
        if (accessToken == null || accessToken.isExpired()) {
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
            return;
        }
        showLoading();
        // Sends the token, the Facebook user id and the fixed source "organic".
        HttpApi.get().loginByFacebook(accessToken.getToken(), accessToken.getUserId(), "organic").enqueue(new HttpCallback<BaseBean<Account>>() {
            @Override
            public void onSuccess(Call<BaseBean<Account>> call, BaseBean<Account> response) {
                Account account = response.getData();
                if (account != null) {
                    VideoApp.get().login(account);
                    mViewModel.setLoginSuccess(LoginResultData.TYPE_FACEBOOK);
                } else {
                    // A response without data reports the server's desc text as the error.
                    mViewModel.setLoginFailed(LoginResultData.TYPE_FACEBOOK, response.desc);
                }
            }

            @Override
            public void onError(Call<BaseBean<Account>> call, Throwable t) {
                mViewModel.setLoginFailed(LoginResultData.TYPE_FACEBOOK, t.getLocalizedMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the indicator shown before the request once the call ends, whichever
                // way it ended.
                dismissLoading();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the login dialog's result to the Facebook callback manager, which delivers it to
        // the callback registered in initFacebook.
        mFBCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
