/*
 * Base for the app's activities: it builds an activity-scoped ViewModelProvider in onCreate and
 * offers binding, full-screen and loading-dialog helpers that BaseDialog and BaseFragment reuse.
 * User rows are watched in the local database, and a missing row triggers refreshUser, which saves
 * the fetched user so that a later emission can reach the onUserLoaded hook. showDialogSafe defers
 * dialogs until the activity is STARTED.
 */
package com.alterel.echat.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.view.LoadingView;

import retrofit2.Call;

public class BaseActivity extends AppCompatActivity {

    /**
     * One dialog instance per activity; each showLoading overwrites its text and loading flag.
     */
    private LoadingView mLoadingView = new LoadingView();
    protected ViewModelProvider mViewModelProvider;

    /**
     * Created by whichever user method runs first and then reused, so a later call with another
     * user id still watches the first id's row.
     */
    private LiveData<User>mUserLiveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModelProvider = new ViewModelProvider(this);
    }

    protected void layoutFromStatusBar(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 布局延伸到状态栏和导航栏下方
     */
    protected void enableFullScreen(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }


    /**
     * The binding type is inferred from the caller's assignment; a mismatch with the layout fails
     * with ClassCastException there.
     */
    public <T extends ViewDataBinding>T setContentViewBinding(@LayoutRes int resId) {
        //使用数据绑定
        return DataBindingUtil.setContentView(this, resId);
    }

    protected void loadUserWithCache(String userId) {
        //这里查询的是本地数据
        if (mUserLiveData == null) {
            mUserLiveData = DatabaseApi.get().getUserDao().getUserLiveData(userId);
        }
        // Each call adds another observer; while the row is null, every emission starts a network
        // refresh, and the observer stays attached to catch the saved row.
        mUserLiveData.observe(this, new Observer<User>() {
            @Override
            public void onChanged(@Nullable User user) {
                if (user == null) {
                    refreshUser(userId);
                } else {
                    //只需加载一次，拿到数据后停止观察
                    mUserLiveData.removeObserver(this);
                    onUserLoaded(user);
                }
            }
        });
    }

    protected void onUserLoaded(User user) {

    }

    protected void observeUser(String userId) {
        if (mUserLiveData == null) {
            mUserLiveData = DatabaseApi.get().getUserDao().getUserLiveData(userId);
        }
        // Stays attached for the activity's life and skips null rows without any refresh, unlike
        // loadUserWithCache.
        mUserLiveData.observe(this, user -> {
            if (user!= null) {
                //每次属性变更都会观察到数据
                onUserLoaded(user);
            }
        });
    }

    protected void refreshUser(String userId) {
        //执行刷新用户资料的操作
        HttpApi.get().getUserInfo(userId).enqueue(new HttpCallback<BaseBean<User>>() {
            @Override
            public void onSuccess(Call<BaseBean<User>> call, BaseBean<User> response) {
                User user = response.getData();
                if (user != null) {
                    DatabaseApi.get().getUserDao().saveUser(user);
                }
            }
        });
    }
    //点击标题栏返回键时关闭页面
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        mLoadingView.setText(text);
        // While the dialog is attached, showDialogSafe returns early, so repeat calls only change
        // the text and the flag.
        mLoadingView.setLoading(true);
        showDialogSafe(mLoadingView);
    }

    public void dismissLoading() {
        // Cleared even when the dialog is not attached, for example while a deferred show is still
        // pending.
        mLoadingView.setLoading(false);
        if (mLoadingView.isAdded()) {
            try {
                mLoadingView.dismiss();
            } catch (Exception ignored) {}
        }
    }

    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return mViewModelProvider.get(modelClass);
    }
    //安全显示弹窗(dialogFragment)
    public void showDialogSafe(DialogFragment fragment) {
        // Dialogs of the same class share this tag.
        String tag = fragment.getClass().getSimpleName();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getFragments().contains(fragment)) {
            return;
        }
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            try {
                // showNow commits at once; if it throws, show retries with an asynchronous commit.
                fragment.showNow(fm, tag);
            } catch (Exception ignored) {
                //报错执行
                fragment.show(fm, tag);
            }
        }
        //尚未到STARTED状态，等生命周期活跃后再显示
        else {
            // A fresh LiveData owned by this activity delivers its value only once the activity is
            // STARTED and then calls back here; if the dialog was attached in the meantime, the
            // contains check stops a second show.
            MutableLiveData<DialogFragment> data = new MutableLiveData<>();
            data.observe(this, value -> showDialogSafe(fragment));
            data.setValue(fragment);
        }
    }

}
