package com.alterel.echat.ui.call;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpObserver;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.rtc.OutListener;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CallConfig;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.databinding.ActivityMakeCallBinding;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseDialog;
import com.alterel.echat.ui.purchase.InsufficientDialog;
import com.alterel.echat.ui.purchase.PriceOfCallDialog;

import io.agora.rtm.LocalInvitation;

import retrofit2.Call;

/**
 * The outgoing video call: asks the server for the call token, invites the peer over RTM and
 * waits. Accepted goes on to the in-call screen; refused, failed or hung up ends here.
 */
public class OutgoingActivity extends BaseActivity implements OutListener, BaseDialog.OnDismissListener {

    private static final String EXTRA_FROM = "extra_from";
    private static final String EXTRA_USER = "extra_user";

    /**
     * Does nothing without a user. With fewer coins than the user's minimum call price, the price
     * dialog is shown on the calling screen instead.
     */
    public static void start(BaseActivity activity, String from, User user) {
        if (user == null) {
            return;
        }
        // The coin check runs before the screen opens, so a call the user cannot afford never
        // requests a token.
        if (VideoApp.account().getCoin() < user.getCallCoinMin()) {
            PriceOfCallDialog dialog = PriceOfCallDialog.newInstance(user);
            dialog.setExtraValue(from);
            activity.showDialogSafe(dialog);
            return;
        }
        Intent starter = new Intent(activity, OutgoingActivity.class);
        starter.putExtra(EXTRA_FROM, from);
        starter.putExtra(EXTRA_USER, user);
        activity.startActivity(starter);
    }

    private ActivityMakeCallBinding mBinding;
    private User mUser;
    /**
     * Set once the token has come; the invitation is sent on its channel.
     */
    private CallConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        mBinding = setContentViewBinding(R.layout.activity_make_call);
        mUser = getIntent().getParcelableExtra(EXTRA_USER);
        mBinding.setUser(mUser);
        mBinding.btnHangup.setOnClickListener(v -> hangup());
        // The listener is registered before the token request, so every callback of the later
        // makeCall lands here.
        AgoraApi.get().setOutListener(this);
        LogEventApi.logEvent("call_out_wait_show", getIntent().getStringExtra(EXTRA_FROM));
        requestToken();
    }

    private void requestToken() {
        LogEventApi.logEvent("call_out_request");
        HttpApi.get().callToken(mUser.getUserId(), null).enqueue(this, new HttpObserver<BaseBean<CallConfig>>() {
            @Override
            public void onSuccess(Call<BaseBean<CallConfig>> call, BaseBean<CallConfig> bean) {
                CallConfig config = bean.getData();
                if (bean.isStatusOk() && config != null) {
                    LogEventApi.logEvent("call_out_sever_success");
                    // mConfig is set before makeCall, because onAccepted, onRefused and onFailure
                    // all read its channel.
                    mConfig = config;
                    // The RTM peer id is the user's account; the content tells the peer who calls.
                    AgoraApi.get().makeCall(mUser.getAccount(), config.agoraChannel, config.toAcceptCallVo);
                    LogEventApi.logEvent("call_out_start");
                } else if (bean.status == HttpCode.ERROR_COIN_NO) {
                    // The screen stays open under the dialog; onDismiss finishes it once the
                    // dialog closes.
                    showDialogSafe(new InsufficientDialog());
                } else {
                    HttpApi.toastDesc(OutgoingActivity.this, bean);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<CallConfig>> call, Throwable t) {
                finish();
            }
        });
    }

    /**
     * Before the invitation is out there is nothing to cancel.
     */
    private void hangup() {
        if (mConfig != null) {
            AgoraApi.get().hangup();
            // The call is recorded as outgoing (false), under the channel of the invitation that
            // was sent.
            CallRecordData.recordCallLocal(mConfig.agoraChannel, 4, false, mUser);
        }
        finish();
    }

    @Override
    public void onAccepted(LocalInvitation localInvitation, String response) {
        VideoChatActivity.start(this, mConfig.agoraChannel, mConfig.agoraToken, mUser, false);
        finish();
    }

    /**
     * The second argument is the peer's response; "busy" means the peer is in another call.
     */
    @Override
    public void onRefused(LocalInvitation localInvitation, String response) {
        boolean busy = "busy".equals(response);
        // A busy peer is recorded with the same value as a failed invitation; any other refusal is
        // recorded with 2.
        CallRecordData.recordCallLocal(mConfig.agoraChannel, busy ? 3 : 2, false, mUser);
        Toast.makeText(this, busy ? R.string.not_connect : R.string.rejected, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCanceled(LocalInvitation localInvitation) {
        finish();
    }

    @Override
    public void onReceivedByPeer(LocalInvitation localInvitation) {
        mBinding.tvStatus.setText(R.string.ringing);
    }

    @Override
    public void onFailure(LocalInvitation localInvitation, int ec) {
        CallRecordData.recordCallLocal(mConfig.agoraChannel, 3, false, mUser);
        Toast.makeText(this, R.string.not_connect, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDismiss(BaseDialog baseDialog) {
        // Only the insufficient-coins dialog ends the call screen; any other dialog leaves it
        // open.
        if (baseDialog instanceof InsufficientDialog) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through hangup, so an invitation already sent is cancelled rather than left
        // ringing.
        hangup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared so callbacks of a later invitation do not reach this destroyed
        // screen.
        AgoraApi.get().setOutListener(null);
    }
}
