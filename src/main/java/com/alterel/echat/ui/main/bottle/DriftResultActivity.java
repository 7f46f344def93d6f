/*
 * Shows the results screen after a drift-bottle round. It reads every stored bottle detail from
 * the local database, counts the shown, liked and matched entries, and fills the binding with
 * those numbers and a list of liked users. The whole screen is built once in onCreate through
 * initView, so the figures reflect the database at the moment the activity opens. Two buttons
 * leave the screen: one reopens DriftBottleActivity and finishes this one, the other only
 * finishes; both log an analytics event first.
 */
package com.alterel.echat.ui.main.bottle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityDriftResultBinding;
import com.alterel.echat.model.DriftViewModel;
import com.alterel.echat.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DriftResultActivity extends BaseActivity {
    private ActivityDriftResultBinding viewDataBinding;

    /**
     * Launches with no extras, because the screen takes no input and reads its data straight from
     * the database.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DriftResultActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_drift_result);
        initView();
    }

    /**
     * Called from onCreate, so the query and the single counting pass run on the main thread.
     */
    private void initView() {
        List<BottleDetail> details = DatabaseApi.get().getUserDao().getBottleDetailList();
        // total starts at the number of details and drops by one for each detail lacking user
        // info, so 5 details of which 2 have none show 3.
        int total = details.size();
        int likes = 0;
        int matches = 0;
        List<User> myLikes = new ArrayList<>();
        for (BottleDetail detail : details) {
            // likes counts every "like" action, including those without user info, so it can
            // exceed the number of avatars listed; matches are counted only among likes.
            if ("like".equals(detail.getAction())) {
                likes++;
                // Only likes with user info are listed, as the adapter binds each user.
                if (detail.getUserInfo() != null) {
                    myLikes.add(detail.getUserInfo());
                }
                if (DriftViewModel.isMatchedDetail(detail)) {
                    matches++;
                }
            } else if ("dislike".equals(detail.getAction())) {
            }

            if (detail.getUserInfo() == null) {
                total--;
            }
        }
        viewDataBinding.tvTotal.setText(String.valueOf(total));
        viewDataBinding.tvLikeCount.setText(String.valueOf(likes));

        DriftResultMyLikesAdapter adapter = new DriftResultMyLikesAdapter(myLikes);
        viewDataBinding.recyclerView.setAdapter(adapter);

        viewDataBinding.tvMatchCount.setText(String.valueOf(matches));

        viewDataBinding.btnThrowAgain.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_endpage_throw_click");
            DriftBottleActivity.start(this, null);
            finish();
        });

        viewDataBinding.btnBack.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_endpage_home_click");
            finish();
        });

        // The choice rests on the like count, not on the size of myLikes.
        if (likes == 0) {
            viewDataBinding.layoutLikes.setVisibility(View.GONE);
            viewDataBinding.layoutNoLikes.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.layoutLikes.setVisibility(View.VISIBLE);
            viewDataBinding.layoutNoLikes.setVisibility(View.GONE);
        }

        // This replaces the earlier back listener, so it logs the same event before finishing.
        viewDataBinding.btnBack.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_endpage_home_click");
            finish();
        });

        // The match count is sent as the value of the show event.
        LogEventApi.logEvent("bottle_endpage_show", matches);
    }
}
