/*
 * Holds login state for an observing screen: a loading flag and a login result, both exposed
 * read-only as LiveData. loginDevice sends the device id from OsUtils to the device-login endpoint
 * and raises the loading flag. In onFinish it clears the flag, then either hands the account to
 * VideoApp and publishes a visitor success, or publishes a visitor failure with the stored reason.
 * setLoginFailed and setLoginSuccess let other login paths publish results through the same
 * LiveData.
 */
package com.alterel.echat.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.utils.OsUtils;

import retrofit2.Call;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<LoginResultData> loginResult =
            new MutableLiveData<>();
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<LoginResultData> getLoginResult() {
        return loginResult;
    }

    /**
     * String.valueOf turns a null reason into the text "null", so a failure result always carries
     * a non-null reason while success results carry null.
     */
    public void setLoginFailed(int type, String reason) {
        loginResult.setValue(new LoginResultData(type, String.valueOf(reason)));
    }

    public void setLoginSuccess(int type) {
        loginResult.setValue(new LoginResultData(type, null));
    }


    public void loginDevice(Context context) {
        loading.setValue(true);
        String deviceId = OsUtils.getId(context);
        HttpApi.get().loginByDevice(deviceId).enqueue(new HttpCallback<BaseBean<Account>>() {
            private Account account;
            private String reason = "";

            @Override
            public void onSuccess(Call<BaseBean<Account>> call, BaseBean<Account> response) {
                account = response.getData();
                // The status is kept even on success; it only becomes the reported reason if the
                // response held no account data.
                reason = String.valueOf(response.status);
            }

            @Override
            public void onError(Call<BaseBean<Account>> call, Throwable t) {
                super.onError(call, t);
                reason = String.valueOf(t.getLocalizedMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading.setValue(false);
                if (account != null) {
                    VideoApp.get().login(account);
                    loginResult.setValue(new LoginResultData(LoginResultData.TYPE_VISITOR, null));
                } else {
                    loginResult.setValue(new LoginResultData(LoginResultData.TYPE_VISITOR, reason));
                }
            }
        });
    }
}
