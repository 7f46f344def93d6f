/*
 * Drives a follow list. Follow state toggles through the server, and the paged list comes from
 * FollowDataSource. Follow changes are announced to other screens by writing fresh date text under
 * the follow_value key in LocalValue. loading drives the activity's spinner once bindActivity has
 * been called.
 */
package com.alterel.echat.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.db.entity.Value;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.page.FollowDataSource;
import com.alterel.echat.page.SimpleDataFactory;
import com.alterel.echat.ui.BaseActivity;

import java.util.Date;

import retrofit2.Call;

public class FollowViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private SimpleDataFactory<Integer, User> factory;

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Chooses the request from the user's current flag: a followed user is unfollowed, and any
     * other user is followed.
     */
    public void changeFollow(User user) {
        if (user.isFollowed()) {
            unFollow(user.getUserId());
        } else {
            follow(user.getUserId());
        }
    }

    public void bindActivity(BaseActivity activity) {
        loading.observe(activity, isLoading -> {
            if (isLoading) {
                activity.showLoading();
            } else {
                activity.dismissLoading();
            }
        });
    }

    /**
     * Only an OK status updates the stored follow flag and announces the change; otherwise local
     * data stays as it was. loading is cleared in onFinish, not in onSuccess.
     */
    private void follow(String userId) {
        loading.setValue(true);
        HttpApi.get().follow(userId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.isStatusOk()) {
                    DatabaseApi.get().getUserDao().setFollowStatus(userId, true);
                    notifyFollowChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading.setValue(false);
            }
        });
    }

    /**
     * Mirrors follow, but stores false on success.
     */
    private void unFollow(String userId) {
        loading.setValue(true);
        HttpApi.get().unFollow(userId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.isStatusOk()) {
                    DatabaseApi.get().getUserDao().setFollowStatus(userId, false);
                    notifyFollowChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading.setValue(false);
            }
        });
    }

    /**
     * Each call builds a new factory and list and replaces the factory field, so invalidate acts
     * only on the list from the latest call. Pages hold 15 users with no placeholders, and loading
     * starts at key 1.
     */
    public LiveData<PagedList<User>> getFollowList() {
        PagedList.Config pageConfig =
                new PagedList.Config.Builder().setPageSize(15).setEnablePlaceholders(false).build();
        factory = new SimpleDataFactory<Integer, User>() {
            @Override
            public DataSource<Integer, User> newDataSource() {
                return new FollowDataSource();
            }
        };

        return new LivePagedListBuilder<>(factory, pageConfig).setInitialLoadKey(1).build();
    }

    /**
     * Does nothing before getFollowList has run; otherwise it invalidates the factory's data
     * source so the paged list reloads.
     */
    public void invalidate() {
        if (factory != null) {
            factory.getDataSource().invalidate();
        }
    }

    /**
     * The value only has to differ from the previous one to announce a change, and the current
     * date text serves for that.
     */
    private void notifyFollowChanged() {
        LocalValue.get().putUserValue("follow_value", new Date().toString());
    }

    /**
     * Observers of this LiveData hear about each follow change made through this class.
     */
    public LiveData<Value> getFollowDataChange() {
        return LocalValue.get().getLiveValue("follow_value");
    }
}
