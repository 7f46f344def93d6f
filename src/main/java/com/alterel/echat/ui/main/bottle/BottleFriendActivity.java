/*
 * Shows a drift-bottle match for one user, whose id comes in the launching intent, with buttons
 * for call, chat, and exit. When showCall is true, the call button shakes without end until the
 * screen is destroyed, and a different event is logged than for a reshow. The user that the base
 * class loads is bound to the layout, and a call can start only once that user is set.
 */
package com.alterel.echat.ui.main.bottle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityBottleFriendBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.chat.ChatActivity;

public class BottleFriendActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_UID = "userId";
    public static final String EXTRA_SHOW_CALL = "show_call";

    private ActivityBottleFriendBinding binding;
    private String userId;

    public static void start(Context context, String userId, boolean showCall) {
        Intent intent = new Intent(context, BottleFriendActivity.class);
        intent.putExtra(EXTRA_UID, userId);
        intent.putExtra(EXTRA_SHOW_CALL, showCall);
        context.startActivity(intent);
    }

    private boolean mShowCall;
    private ObjectAnimator shakeAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottle_friend);
        userId = getIntent().getStringExtra(EXTRA_UID);
        // A missing extra counts as true, so the call layout and shaking button are the default.
        mShowCall = getIntent().getBooleanExtra(EXTRA_SHOW_CALL, true);
        binding.setShowCall(mShowCall);
        binding.setOnClickListener(this);

        VideoApp.get().getAccountLiveData()
                .observe(this, account -> binding.setAccount(account));

        // The loaded user comes back through onUserLoaded, which binds it to the layout.
        loadUserWithCache(userId);

        if (mShowCall) {
            LogEventApi.logEvent("bottle_match_show");
            shakeButton();
        } else {
            LogEventApi.logEvent("bottle_match_reshow");
        }
    }

    private void shakeButton() {
        // Create a shake animation for the call button
        shakeAnimator = ObjectAnimator.ofFloat(binding.btnCall, View.ROTATION, -5F, 5F);
        // The button swings between -5 and 5 degrees every 800 ms, reversing on each cycle and
        // repeating forever, so only the cancel in onDestroy stops it.
        shakeAnimator.setDuration(800);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeAnimator.setRepeatCount(Animation.INFINITE);

        shakeAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator exists only when showCall was true, so it may be null here.
        if (shakeAnimator != null) shakeAnimator.cancel();
    }

    @Override
    protected void onUserLoaded(User user) {
        super.onUserLoaded(user);
        binding.setUser(user);
    }

    @Override
    public void onClick(View v) {
        // btnCall and btnVideoCall both lead to tryCall and differ only in the event they log;
        // exit and hang-up both just close the screen.
        switch (v.getId()) {
            case R.id.btnExit:
                finish();
                break;
            case R.id.btnCall:
                LogEventApi.logEvent("bottle_match_pickup");
                tryCall();
                break;
            case R.id.btnVideoCall:
                tryCall();
                LogEventApi.logEvent("bottle_match_reshow_call");
                break;
            case R.id.btnChat:
                LogEventApi.logEvent("bottle_match_reshow_sendmsg");
                ChatActivity.start(v.getContext(), userId);
                break;
            case R.id.btnCallEnd:
                LogEventApi.logEvent("bottle_match_hangup");
                finish();
                break;
        }
    }

    private void tryCall() {
        // The user stays null until onUserLoaded binds it, so a tap before loading finishes does
        // nothing.
        User user = binding.getUser();
        if (user == null) return;
        OutgoingActivity.start(this, "bottle_call", user);
    }
}
