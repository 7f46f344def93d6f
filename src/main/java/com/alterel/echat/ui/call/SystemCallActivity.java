/*
 * Shows a full-screen incoming-call style screen for the user whose id comes in the intent extra,
 * and binds that user once it loads. It also keeps the latest start-pack offer from the app-wide
 * live data. Answering shows the offer dialog if an offer has arrived and otherwise closes the
 * screen. Refusing, a payment completion callback, or the dismissal of a StartPackerDialog also
 * close it, and the back key is ignored.
 */
package com.alterel.echat.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayListener;
import com.alterel.echat.bean.StartPackBean;
import com.alterel.echat.databinding.ActivityIncomingCallBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseDialog;
import com.alterel.echat.ui.purchase.StartPackerDialog;

public class SystemCallActivity extends BaseActivity implements PayListener, BaseDialog.OnDismissListener {

    public static final String EXTRA_USER_ID = "extra_user_id";

    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, SystemCallActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context, such as the
        // application or a service.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(starter);
    }

    private ActivityIncomingCallBinding mBinding;
    private StartPackBean startPackBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These layout flags only let the content draw behind the status and navigation bars; they
        // do not hide the bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mBinding = setContentViewBinding(R.layout.activity_incoming_call);
        loadUserWithCache(getIntent().getStringExtra(EXTRA_USER_ID));
        VideoApp.get().getStartPackData().observe(this, new Observer<StartPackBean>() {
            @Override
            public void onChanged(StartPackBean startPackBean) {
                // Holds the most recent offer and stays null until the live data first emits,
                // which decides what onAnswerClick does.
                SystemCallActivity.this.startPackBean = startPackBean;
            }
        });
        LogEventApi.logEvent("fake_call_show");
    }

    @Override
    protected void onUserLoaded(User user) {
        super.onUserLoaded(user);
        mBinding.setUser(user);
    }

    public void onAnswerClick(View view) {
        LogEventApi.logEvent("fake_call_pickup");
        // If no offer has arrived yet, answering just closes the screen.
        if (startPackBean != null) {
            showDialogSafe(StartPackerDialog.newInstance(startPackBean));
        } else {
            finish();
        }
    }

    public void onRefuseClick(View view) {
        LogEventApi.logEvent("fake_call_hangup");
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // Only the start-pack dialog ends the activity; any other dialog leaves the call screen
        // open.
        if (dialog instanceof StartPackerDialog) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //disallow back key;
    }
}
