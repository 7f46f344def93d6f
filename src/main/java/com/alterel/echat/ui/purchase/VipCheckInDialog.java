/*
 * Non-cancelable dialog for the VIP daily check-in. The check-in button calls the HTTP checkIn
 * endpoint. A response carrying data stores the returned coin balance in the shared account and
 * publishes it. If the host is a BaseActivity, it also opens CoinNotifyDialog with the signInCoin
 * amount. The dialog then dismisses; a response with null data leaves it open, and the close icon
 * dismisses it at any time.
 */
package com.alterel.echat.ui.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CheckInBean;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseDialog;

import retrofit2.Call;

public class VipCheckInDialog extends BaseDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vip_checkin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnCheckIn).setOnClickListener(v -> {
            LogEventApi.logEvent("vip_check_click");
            checkIn();
        });
        view.findViewById(R.id.ivDismiss).setOnClickListener(v -> {
            dismiss();
        });
        LogEventApi.logEvent("vip_check_window_show");
    }

    private void checkIn() {
        showLoading();
        // The loading indicator is shown before the request; onFinish hides it whatever the
        // outcome.
        HttpApi.get().checkIn().enqueue(new HttpCallback<BaseBean<CheckInBean>>() {
            @Override
            public void onSuccess(Call<BaseBean<CheckInBean>> call, BaseBean<CheckInBean> response) {
                CheckInBean data = response.data;
                if (data != null) {
                    // data.coin is written to the account, and updateAccount is then called to
                    // publish the change.
                    VideoApp.account().setCoin(data.coin);
                    VideoApp.updateAccount();
                    // getActivity() is null if the dialog was detached before the response
                    // arrived; instanceof is then false, so no notify dialog opens, but dismiss
                    // still runs.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof BaseActivity) {
                        LogEventApi.logEvent("vip_check_success");
                        ((BaseActivity) activity).showDialogSafe(CoinNotifyDialog.newInstance(response.data.signInCoin));
                    }
                    dismiss();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
