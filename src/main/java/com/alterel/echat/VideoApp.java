/*
 * Keeps a process-wide singleton that starts app services and follows the logged-in account. init
 * works only in the main process: it creates the instance, then initApis starts the database,
 * event logging, keep-alive work, account tracking, notifications and push. Account changes arrive
 * through the account DAO's LiveData. onAccountChanged compares each new account with the cached
 * one. On logout it clears ids, logs out of Agora and opens LoginActivity. On a new login it sets
 * ids and logs into Agora. setStartPackBean publishes a start pack only after its picture has
 * loaded.
 */
package com.alterel.echat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.AccountDao;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.lifecycle.keeplive.KeepLive;
import com.alterel.echat.api.lifecycle.keeplive.config.KeepLiveService;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.push.PushApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.StartPackBean;
import com.alterel.echat.notification.NotificationHelper;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.OsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import retrofit2.Call;

public class VideoApp {
    private Application app;
    private static VideoApp videoApp;
    private Account mLoginAccount;
    private LiveData<Account> accountLiveData;
    private MutableLiveData<StartPackBean> startPackData = new MutableLiveData<>();

    public VideoApp(Application app) {
        this.app = app;
    }

    /**
     * Outside the main process videoApp stays null, so get() returns null and context() throws a
     * NullPointerException there.
     */
    public static void init(Application app) {
        if (!OsUtils.isMainProcess(app)) {
            return;
        }

        videoApp = new VideoApp(app);
        videoApp.initApis();
    }

    /**
     * DatabaseApi.init must come before initAccount, because initAccount reads the DAO through
     * DatabaseApi.get().
     */
    private void initApis() {
        DatabaseApi.init(app);
        LogEventApi.init(app);
        initLifeApi();
        initAccount();
        NotificationHelper.init(app);
        PushApi.init(app);
    }

    /**
     * The direct read sets mLoginAccount at once, so account() works before LiveData delivers. The
     * observer is never removed and lives as long as the process.
     */
    private void initAccount() {
        AccountDao accountDao = DatabaseApi.get().getAccountDao();
        onAccountChanged(accountDao.getLoginAccount());

        accountLiveData = accountDao.getAccountLiveData();
        accountLiveData.observeForever(account -> onAccountChanged(account));
    }

    private void onAccountChanged(Account loginAccount) {
        // The event is built and logged before the identity check, so no-op calls are logged too.
        // For example, a first login of "alice" logs "null --> alice".
        String event = accountStr(mLoginAccount) + " --> " + accountStr(loginAccount);
        LogUtils.d("onAccountChanged:" + event);
        // This is a reference comparison. A fresh object for the same row passes it and then meets
        // the schema check below.
        if (loginAccount == mLoginAccount) {
            return;
        }

        Context context = context();
        if (loginAccount == null) {
            DatabaseApi.get().getEventDao().reportEvent("account_change", event);
            DatabaseApi.get().setUid(context, "");
            logoutAgora();
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is needed to start an activity from the Application context. CLEAR_TASK
            // leaves the login screen as the only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
            context.startActivity(intent);
        } else {
            // Ids and Agora are set up again only on a first login or when the login schema
            // changes. A new object with the same schema only replaces the cached reference.
            if (mLoginAccount == null || !TextUtils.equals(mLoginAccount.getLoginSchema(), loginAccount.getLoginSchema())) {
                DatabaseApi.get().setUid(context, loginAccount.getUserId());
                LogEventApi.setUserId(loginAccount.getAccount());
                AgoraApi.init(context, loginAccount.getAgoraId());
                loginAgora(loginAccount.getAccount(), loginAccount.getAgoraToken());
                DatabaseApi.get().getEventDao().reportEvent("account_change", event);
            }
        }

        // Reached for logout and login alike, so the next comparison uses this account.
        mLoginAccount = loginAccount;
    }

    /**
     * This only writes to the DAO; the logout steps run in onAccountChanged once the account
     * LiveData reports the change.
     */
    public void logout() {
        DatabaseApi.get().getAccountDao().setLoginAccount(null);
    }

    public void login(Account account) {
        DatabaseApi.get().getAccountDao().setLoginAccount(account);
    }

    private String accountStr(Account account) {
        return account == null ? "null"  : account.getAccount();
    }

    private void initLifeApi() {
        KeepLive.startWork(app, KeepLive.RunMode.ENERGY, null, new KeepLiveService() {
            @Override
            public void onWorking() {
                Log.d("KeepLive", ">>> KeepLive onWorking");
            }

            @Override
            public void onStop() {
                Log.d("KeepLive", ">>> KeepLive onStop");
            }
        });
    }

    public static Account account() {
        return get().getAccount();
    }

    /**
     * Writes the cached account back unchanged. Callers edit the object from account() first.
     */
    public static void updateAccount() {
        DatabaseApi.get().getAccountDao().update(account());
    }

    public static VideoApp get() {
        return videoApp;
    }

    public static Application context() {
        return videoApp.app;
    }

    public Account getAccount() {
        return mLoginAccount;
    }

    public LiveData<Account> getAccountLiveData() {
        return accountLiveData;
    }

    private void logoutAgora() {
        AgoraApi agoraApi = AgoraApi.get();
        // No Agora instance may exist, for example when no login has happened yet, so logout is
        // skipped.
        if (agoraApi != null) {
            agoraApi.logout();
        }
    }

    private void loginAgora(String account, String token) {
        // Depends on AgoraApi.init having run just before in onAccountChanged. Only a successful
        // login reports the user online; both results are otherwise ignored.
        AgoraApi.get().login(account, token, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                HttpApi.get().userOnline()
                        .enqueue(new HttpCallback<BaseBean>() {
                            @Override
                            public void onSuccess(Call<BaseBean> call, BaseBean response) {

                            }
                        });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    public void setStartPackBean(StartPackBean startPackBean) {
        StartPackBean.BagInfo bagInfo = startPackBean != null ? startPackBean.getBag() : null;
        // A null pack or a pack without a bag clears the value at once. setValue must run on the
        // main thread.
        if (bagInfo == null) {
            startPackData.setValue(null);
        } else {
            // The pack is posted only after Glide has loaded its picture, so observers can show it
            // without waiting.
            Glide.with(app)
                    .load(bagInfo.getDisplayPic())
                    .skipMemoryCache(false)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false keeps Glide's default failure handling, and the
                            // previous start pack value stays.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d(HttpApi.TAG, "startPackBean onResourceReady");
                            // postValue is used because this callback may run off the main thread.
                            startPackData.postValue(startPackBean);
                            return true;
                        }
                    }).submit();
        }
    }

    public LiveData<StartPackBean> getStartPackData() {
        return startPackData;
    }
}
