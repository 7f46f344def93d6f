/*
 * Lists call history in a swipe-to-refresh paged list and starts an outgoing call when a row is
 * tapped. The list comes from CallRecordViewModel's LiveData, observed with the view's lifecycle
 * and pushed into CallRecordAdapter, and each delivered list also stops the refresh spinner. A tap
 * resolves the peer's User from the local database first and only asks the server when it is
 * missing, showing a loading indicator while waiting. A swipe asks CallRecordData to refresh the
 * records.
 */
package com.alterel.echat.ui.main.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.CallLog;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.databinding.FragmentCallRecordBinding;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.PagerTitleAdapter;

import retrofit2.Call;

public class CallRecordFragment extends BaseFragment
        implements PagerTitleAdapter.PagerTitle, SwipeRefreshLayout.OnRefreshListener {
    private FragmentCallRecordBinding binding;
    private CallRecordAdapter mAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view that already exists rather than inflating a new one.
        binding = DataBindingUtil.bind(view);
        mAdapter = new CallRecordAdapter(new Callback1<CallLog>() {
            @Override
            public void onCallback(CallLog callLog) {
                LogEventApi.logEvent("call_history_click");

                getUser(callLog.getPeerUserId(), new Callback1<User>() {
                    @Override
                    public void onCallback(User user) {
                        // The user may come from a network reply that arrives after the fragment
                        // is detached; requireActivity would then throw, so the start is skipped.
                        if (!isAdded()) return;
                        // The hosting activity must be a BaseActivity or this cast fails.
                        OutgoingActivity.start((BaseActivity) requireActivity(), "call_log", user);
                    }
                });
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        binding.swipeRefresh.setOnRefreshListener(CallRecordFragment.this);

        // Scoped to this fragment, so the paged list survives configuration changes and is reused
        // when the view is rebuilt.
        CallRecordViewModel callRecordViewModel = new ViewModelProvider(CallRecordFragment.this).get(CallRecordViewModel.class);
        callRecordViewModel.getCallRecordData().
                observe(getViewLifecycleOwner(), list ->
                {
                    LogUtils.d(CallRecordData.TAG, "submitList:" + list.size());
                    mAdapter.submitList(list);

                    // Any list delivery, including one caused by a swipe refresh, stops the
                    // spinner.
                    binding.swipeRefresh.setRefreshing(false);
                });
    }

    /**
     * Delivers the User for userId to callback: at once when the database has it, otherwise only
     * from onSuccess of the HTTP call. The loading indicator is dismissed in onFinish whether or
     * not that call succeeds.
     */
    private void getUser(String userId, Callback1<User> callback) {
        User user = DatabaseApi.get().getUserDao().getUser(userId);
        if (user == null) {
            showLoading();
            Call<BaseBean<User>> userCall = HttpApi.get().getUserInfo(userId);
            userCall.enqueue(new HttpCallback<BaseBean<User>>() {
                @Override
                public void onSuccess(Call<BaseBean<User>> call, BaseBean<User> response) {
                    callback.onCallback(response.data);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });
        } else {
            callback.onCallback(user);
        }
    }

    @Override
    protected int getBindLayoutId() {
        return R.layout.fragment_call_record;
    }

    @Override
    public CharSequence getPageTitle() {
        // Uses the application context, so the title can be read before the fragment is attached.
        return VideoApp.context().getString(R.string.call);
    }

    @Override
    public void onRefresh() {
        CallRecordData.refreshRecord(new Callback1<Void>() {
            @Override
            public void onCallback(Void aVoid) {
                // The spinner is cleared however the refresh ends, so a failed refresh does
                // not leave it spinning.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }
}
