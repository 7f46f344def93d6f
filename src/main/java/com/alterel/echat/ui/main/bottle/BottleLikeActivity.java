/*
 * Shows a bottle match for one user, looked up by id in the local database, and lets the user like
 * or dislike it. If no record exists the screen closes at once, and a bottle with no action yet is
 * opened through the view model. A live query rebinds the layout on each change: the peer's action
 * picks the tip text, and the user's own action switches the buttons. The screen closes when both
 * sides have liked, and when no peer action is stored one is simulated after a random delay.
 */
package com.alterel.echat.ui.main.bottle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityBottleLikeBinding;
import com.alterel.echat.model.DriftViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.Random;

public class BottleLikeActivity extends BaseActivity {
    private static final String EXTRA_USER_ID = "extra_uid";

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, BottleLikeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    DriftViewModel mDriftViewModel;
    private ActivityBottleLikeBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_bottle_like);
        mDriftViewModel = getViewModel(DriftViewModel.class);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // A missing record ends the activity before any views or observers are set up.
        mBottleDetail = DatabaseApi.get().getUserDao().getBottleDetail(userId);
        if (mBottleDetail == null) {
            finish();
            return;
        }

        initView();
        initViewModel();
        // Only a bottle with no recorded action of the user's own is passed to openBottle.
        if (TextUtils.isEmpty(mBottleDetail.getAction())) {
            mDriftViewModel.openBottle(mBottleDetail);
        }
        LogEventApi.logEvent("bottle_anchor_show");
    }

    BottleDetail mBottleDetail;

    private void initView() {
        Glide.with(mViewBinding.ivCover)
                .load(mBottleDetail.getUserInfo().getAvatarUrl())
                .into(mViewBinding.ivCover);

        // A like keeps the screen open, and the live query then updates the buttons; a dislike
        // closes the screen at once.
        mViewBinding.btnLike.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_anchor_like");
            mDriftViewModel.like(mBottleDetail);
        });

        mViewBinding.btnDisLike.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_anchor_dislike");
            mDriftViewModel.disLike(mBottleDetail);
            finish();
        });

        mViewBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("bottle_anchor_exit");
                finish();
            }
        });
        setPeerAction(mBottleDetail);
    }

    private void initViewModel() {
        mDriftViewModel = getViewModel(DriftViewModel.class);
        // Each change replaces mBottleDetail, so later like and dislike taps send the latest
        // record.
        DatabaseApi.get()
                .getUserDao()
                .getBottleDetailLive(mBottleDetail.getUserInfo().getUserId())
                .observe(this, bottleDetail -> {
                    this.mBottleDetail = bottleDetail;
                    mViewBinding.setUser(bottleDetail.getUserInfo());
                    String peerAction = bottleDetail.getPeerAction();
                    String action = bottleDetail.getAction();
                    if ("like".equals(peerAction)) {
                        mViewBinding.tvViewInfo.setText(R.string.bottle_like_tip);
                    } else if ("dislike".equals(peerAction)) {
                        mViewBinding.tvViewInfo.setText(R.string.bottle_dont_like_tip);
                    } else {
                        mViewBinding.tvViewInfo.setText(R.string.bottle_view_tip);
                    }

                    // Once the user has liked, dislike is hidden, like is disabled, and exit is
                    // shown; any other action, null included, restores both choices.
                    if ("like".equals(action)) {
                        mViewBinding.btnDisLike.setVisibility(View.GONE);
                        mViewBinding.btnLike.setEnabled(false);
                        mViewBinding.btnExit.setVisibility(View.VISIBLE);

                        // 双方都喜欢了
                        if ("like".equals(peerAction))
                            finish();
                    } else {
                        mViewBinding.btnExit.setVisibility(View.GONE);
                        mViewBinding.btnDisLike.setVisibility(View.VISIBLE);
                        mViewBinding.btnLike.setEnabled(true);
                    }
                });
    }

    /**
     * 模拟对手行为
     */
    private void setPeerAction(BottleDetail bottleDetail) {
        // A peer action that is already stored is kept, so the simulation runs only once per
        // bottle.
        if (!TextUtils.isEmpty(bottleDetail.getPeerAction())) return;

        // nextInt(5) gives 0 to 4, so the delay is between 0 and 4000 ms; for example, 3 becomes
        // 3000 ms.
        int delay = new Random().nextInt(5);

        mViewBinding.getRoot().postDelayed(() -> {
            // isAutoLike picks between like and dislike. The result reaches the screen through the
            // live query observer, not directly.
            if (bottleDetail.isAutoLike()) {
                mDriftViewModel.setPeerAction(bottleDetail.getUserInfo().getUserId(), "like");
            } else {
                mDriftViewModel.setPeerAction(bottleDetail.getUserInfo().getUserId(), "dislike");
            }
        }, delay * 1000);
    }
}
