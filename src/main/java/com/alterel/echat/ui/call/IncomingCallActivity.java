package com.alterel.echat.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.rtc.InListener;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CallConfig;
import com.alterel.echat.bean.RemoteInvitationContent;
import com.alterel.echat.databinding.ActivityIncomingCallBinding;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.ui.BaseActivity;
import com.google.gson.Gson;

import io.agora.rtm.RemoteInvitation;

import retrofit2.Call;

/**
 * The incoming video call: shows the caller and answers or refuses the invitation of its channel.
 * Answering first asks the server for this side's token of the channel.
 */
public class IncomingCallActivity extends BaseActivity implements InListener {

    private static final String EXTRA_CHANNEL_ID = "extra_channel_id";
    private static final String EXTRA_CONTENT = "extra_content";

    /**
     * Called with the Application context, hence the new task.
     */
    public static void start(Context context, String channelId, RemoteInvitationContent content) {
        Intent starter = new Intent(context, IncomingCallActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_CHANNEL_ID, channelId);
        // The content travels as JSON text and is read back in onCreate as a User, not as
        // RemoteInvitationContent.
        starter.putExtra(EXTRA_CONTENT, new Gson().toJson(content));
        context.startActivity(starter);
    }

    private ActivityIncomingCallBinding mBinding;
    private String channelId;
    private User mUser;
    private String token;
    /**
     * Set on the first answer tap and never cleared, so a second tap never sends a second
     * acceptCall.
     */
    private boolean answering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        mBinding = setContentViewBinding(R.layout.activity_incoming_call);
        channelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        // The invitation content carries the caller's profile under the same names as User.
        mUser = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONTENT), User.class);
        mBinding.setUser(mUser);
        // The invitation's profile is shown at once; onUserLoaded then replaces it with the loaded
        // user.
        loadUserWithCache(mUser.getUserId());
        AgoraApi.get().setInListener(channelId, this);
    }

    @Override
    protected void onUserLoaded(User user) {
        mUser = user;
        mBinding.setUser(user);
    }

    public void onAnswerClick(View view) {
        if (answering) {
            return;
        }
        answering = true;
        HttpApi.get().acceptCall(mUser.getUserId(), channelId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.isStatusOk() && bean.data != null) {
                    // The answer is a call config like callToken's, read here from its raw form.
                    Gson gson = new Gson();
                    // The token must be stored before answerCall, because onAccepted hands it to
                    // VideoChatActivity.
                    token = gson.fromJson(gson.toJsonTree(bean.data), CallConfig.class).agoraToken;
                    AgoraApi.get().answerCall();
                } else {
                    HttpApi.toastDesc(IncomingCallActivity.this, bean);
                    refuse();
                }
            }

            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                refuse();
            }
        });
    }

    public void onRefuseClick(View view) {
        refuse();
    }

    private void refuse() {
        // The call is recorded locally as incoming (true) before the refusal goes out over RTM.
        CallRecordData.recordCallLocal(channelId, 2, true, mUser);
        AgoraApi.get().refuseCall(channelId);
    }

    @Override
    public void onAccepted(RemoteInvitation inviter) {
        VideoChatActivity.start(this, channelId, token, mUser, true);
        finish();
    }

    /**
     * May come with null, on the RTM worker thread, and more than once for one refusal.
     */
    @Override
    public void onRefused(RemoteInvitation inviter) {
        runOnUiThread(() -> {
            // The isFinishing check keeps a repeated refusal from finishing the activity twice.
            if (!isFinishing()) {
                finish();
            }
        });
    }

    @Override
    public void onCanceled(RemoteInvitation inviter) {
        CallRecordData.recordCallLocal(channelId, 1, true, mUser);
        finish();
    }

    @Override
    public void onReceived(RemoteInvitation inviter) {
    }

    @Override
    public void onFailure(RemoteInvitation inviter, int errorCode) {
        finish();
    }

    /**
     * Back is ignored: the call ends only by answer, refuse, or the caller.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this channel's listener is cleared, so later invitation callbacks no longer reach a
        // destroyed screen.
        AgoraApi.get().setInListener(channelId, null);
    }
}
