/*
 * Serves a chat with one user. It provides a paged, database-backed message list, requests that
 * push text or image messages for that user, and a chat report that also updates the account's
 * free-message count and coins. All of these share userId, so setUserId must be called before any
 * of them is used.
 */
package com.alterel.echat.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.IDCoinsBean;
import com.alterel.echat.config.HttpCode;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class ChatViewModel extends AndroidViewModel {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Built on the first call to getReverseMsgList and reused afterwards, so it stays bound to the
     * userId in effect at that moment.
     */
    private LiveData<PagedList<Message>> reverseMsgList;

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Queries the DAO's message factory with this user and true. Pages hold 5 items, the first
     * load asks for 10, and placeholders are off, so the list only grows as pages arrive.
     */
    public LiveData<PagedList<Message>> getReverseMsgList() {
        if (reverseMsgList == null) {
            DataSource.Factory<Integer, Message> factory = DatabaseApi.get().getMsgDao().getMessageList(userId, true);
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(5)
                    .setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(10)
                    .build();
            // A dedicated single-thread executor runs database page fetches off the main thread. Its
            // one thread ends after 30 s idle, so nothing is shut down and a late page still loads.
            reverseMsgList = new LivePagedListBuilder<>(factory, config)
                    .setFetchExecutor(new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>()))
                    .build();
        }
        return reverseMsgList;
    }

    /**
     * The empty onSuccess ignores the reply, so nothing local changes after the push.
     */
    public void pushTextMsg() {
        HttpApi.get().pushTextMsg(userId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {

            }
        });
    }

    /**
     * Same as pushTextMsg but for the image request; the reply is ignored as well.
     */
    public void pushImageMsg() {
        HttpApi.get().pushImageMsg(userId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {

            }
        });
    }

    /**
     * Besides the target, reason and detail, the report carries the current time in milliseconds
     * and this chat's userId.
     */
    public void reportChat(String targetId, String reason, String detail) {
        HttpApi.get().chatReport(targetId, reason, detail, System.currentTimeMillis(), userId).enqueue(new
                                                                                                                HttpCallback<BaseBean<IDCoinsBean>>() {
                                                                                                                    @Override
                                                                                                                    public void onSuccess(
                                                                                                                            Call<BaseBean<IDCoinsBean>> call,
                                                                                                                            BaseBean<IDCoinsBean> bean) {
                                                                                                                        // Adjusts the account from the reply. With data, one
                                                                                                                        // free message is used up and the server's coin
                                                                                                                        // balance is taken: 3 free messages and 10 coins
                                                                                                                        // become 2 free and the returned 8. With a
                                                                                                                        // coin-shortage status, both drop to 0. Otherwise
                                                                                                                        // the old values are written back unchanged. The
                                                                                                                        // account is saved in every case.
                                                                                                                        IDCoinsBean data = bean.getData();
                                                                                                                        Account account = VideoApp
                                                                                                                                .account();
                                                                                                                        int msgFree = account
                                                                                                                                .getFreeMsgCount();
                                                                                                                        int coin = account
                                                                                                                                .getCoin();
                                                                                                                        if (data != null) {
                                                                                                                            msgFree -= 1;
                                                                                                                            coin = data.getCoin();
                                                                                                                        } else if (bean.status == HttpCode.ERROR_COIN_NO) {
                                                                                                                            msgFree = 0;
                                                                                                                            coin = 0;
                                                                                                                        }
                                                                                                                        account.setFreeMsgCount(msgFree);
                                                                                                                        account.setCoin(coin);
                                                                                                                        VideoApp.updateAccount();
                                                                                                                    }
                                                                                                            });
    }
}
