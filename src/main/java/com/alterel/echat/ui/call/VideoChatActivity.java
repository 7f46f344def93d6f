package com.alterel.echat.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.rtc.RtcConnectionStatus;
import com.alterel.echat.api.rtc.RtcListener;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.databinding.ActivityVideoChatBinding;
import com.alterel.echat.model.CallViewModel;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.common.GiftAnimationFragment;
import com.alterel.echat.ui.common.GiftViewModel;
import com.alterel.echat.ui.common.ReportDialog;
import com.alterel.echat.utils.FormatUtils;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The in-call screen, reached by both sides once the invitation is accepted. The call counts from
 * the moment the peer joins the RTC channel and ends on leave, the peer leaving, or the server's
 * going check.
 */
public class VideoChatActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_CHANNEL = "extra_channel";
    private static final String EXTRA_TOKEN = "extra_token";
    private static final String EXTRA_USER = "extra_user";
    private static final String EXTRA_INCOMING = "extra_incoming";

    /**
     * The token is this side's RTC token for the channel; user is the peer.
     */
    public static void start(Context context, String channelId, String token, User user, boolean incoming) {
        Intent starter = new Intent(context, VideoChatActivity.class);
        starter.putExtra(EXTRA_CHANNEL, channelId);
        starter.putExtra(EXTRA_TOKEN, token);
        starter.putExtra(EXTRA_USER, user);
        starter.putExtra(EXTRA_INCOMING, incoming);
        context.startActivity(starter);
    }

    private ActivityVideoChatBinding mBinding;
    private CallViewModel mCallViewModel;
    private String channelId;
    private User mUser;
    /**
     * Passed on to the call record, and used to log call_out_end only for the calling side.
     */
    private boolean incoming;
    /**
     * 0 until the peer joins.
     */
    private long startTime;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        mBinding = setContentViewBinding(R.layout.activity_video_chat);
        channelId = getIntent().getStringExtra(EXTRA_CHANNEL);
        mUser = getIntent().getParcelableExtra(EXTRA_USER);
        incoming = getIntent().getBooleanExtra(EXTRA_INCOMING, false);
        mBinding.setUser(mUser);
        mBinding.setOnClickListener(this);

        mCallViewModel = getViewModel(CallViewModel.class);
        // A true value from the server's going check ends the call the same way as a hangup.
        mCallViewModel.getGoingFinish().observe(this, finish -> {
            if (finish) {
                endCall("going_finish");
            }
        });

        // The gift panel in giftPanel reads the peer from this shared view model.
        GiftViewModel giftViewModel = getViewModel(GiftViewModel.class);
        giftViewModel.setUser(mUser);
        giftViewModel.getGiftAnimation().observe(this, gift -> {
            GiftAnimationFragment.play(getSupportFragmentManager(), R.id.svgContainer, gift);
            // Clears the peer's stored gift id once the gift has played; the gift panel sets it
            // after each send.
            LocalValue.get().setAnimGiftId(mUser.getUserId(), 0);
        });
        giftViewModel.watchGiftAnimation(this, mUser.getUserId());

        AgoraApi agoraApi = AgoraApi.get();
        // The engine is created with the listener before the preview and the join, so no early
        // event is missed.
        agoraApi.createRtc(rtcListener);
        agoraApi.preview(mBinding.localCameraContainer);
        // The RTC uid is the account, which must be a decimal number.
        agoraApi.joinChannel(channelId, getIntent().getStringExtra(EXTRA_TOKEN), VideoApp.account().getAccount());
    }

    private final RtcListener rtcListener = new RtcListener() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Either onUserJoined or the first decoded frame may come first, so both show the
            // remote view.
            showRemoteView(uid);
            onCallStart();
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            showRemoteView(uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Any remote user going offline ends the call, whatever the reason code.
            endCall("peer_leave");
        }

        @Override
        public void onConnectionStateChanged(RtcConnectionStatus status) {
            mBinding.tvStatusLog.setText(status.toString());
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            mBinding.tvLog.setText(FormatUtils.formatDuration(stats.totalDuration));
        }
    };

    private void showRemoteView(int uid) {
        if (!ended) {
            AgoraApi.get().showRemoteView(mBinding.peerContainer, uid);
        }
    }

    /**
     * Runs once, when the peer is first seen: reports the start, begins the going check and
     * stores the call message that updateSecs completes at the end.
     */
    private void onCallStart() {
        // Repeated joins after the first, or a join after the end, start nothing new.
        if (startTime != 0 || ended) {
            return;
        }
        startTime = System.currentTimeMillis();
        LogEventApi.logEvent("call_connect_success");
        mCallViewModel.notifyStart(channelId, startTime);
        CallRecordData.recordCallLocal(channelId, 100, incoming, mUser);
    }

    /**
     * Runs once. A call that started reports its length and opens the grading screen.
     */
    private void endCall(String reason) {
        if (ended) {
            return;
        }
        ended = true;
        // The length is whole seconds, truncated: for example, a start at 10_000 ms and an end at
        // 75_900 ms give 65. A call that never started gives 0.
        int secs = startTime == 0 ? 0 : (int) ((System.currentTimeMillis() - startTime) / 1000);
        AgoraApi.get().leaveChannel();
        AgoraApi.get().stopPreview();
        mCallViewModel.notifyEnd(channelId, secs, reason);
        if (!incoming) {
            LogEventApi.logEvent("call_out_end");
        }
        // Only a started call has the record made in onCallStart to complete, and only such a call
        // opens the grading screen.
        if (startTime != 0) {
            CallRecordData.updateSecs(channelId, secs);
            GradeCallActivity.start(this, channelId);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeave:
                endCall("hangup");
                break;
            case R.id.btnReport:
                showDialogSafe(ReportDialog.newInstance(mUser.getUserId()));
                break;
            case R.id.btnSendGift:
                // The send-gift button toggles the panel open and closed.
                mBinding.giftPanel.setVisibility(isGiftPanelVisible() ? View.GONE : View.VISIBLE);
                break;
            case R.id.peerContainer:
                // A tap on the peer's video closes the gift panel.
                mBinding.giftPanel.setVisibility(View.GONE);
                break;
        }
    }

    private boolean isGiftPanelVisible() {
        return mBinding.giftPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        if (isGiftPanelVisible()) {
            mBinding.giftPanel.setVisibility(View.GONE);
        } else {
            endCall("hangup");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the channel if the screen goes away any other way, so this device is not left busy.
        endCall("destroy");
    }
}
