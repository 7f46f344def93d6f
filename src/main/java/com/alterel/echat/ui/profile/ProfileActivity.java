/*
 * Shows one user's profile and album, opened through start with the user's id in the intent.
 * onCreate makes the status bar translucent, sets the layout and wires the album adapter, which
 * sends locked blogs to UnlockContentActivity. It then reads the id and sets up the follow and
 * blog view models. User data arrives in onUserLoaded and goes into the binding, and one click
 * handler serves every button, some of them logging an event first.
 */
package com.alterel.echat.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityProfileBinding;
import com.alterel.echat.model.BlogViewModel;
import com.alterel.echat.model.FollowViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.common.ReportDialog;
import com.alterel.echat.utils.OsUtils;
import com.alterel.echat.view.GridItemSpacing;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
    ActivityProfileBinding mBinding;

    /**
     * The id travels under Intent.EXTRA_USER, the key onCreate reads back.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(Intent.EXTRA_USER, userId);
        context.startActivity(intent);
    }

    private AlbumAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is added before the content view is set, so the layout draws under a
        // translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        mBinding.setOnClickListener(this);
        // Tapping a locked blog that the account cannot preview opens UnlockContentActivity with
        // that blog's id.
        mAdapter = new AlbumAdapter(blog -> UnlockContentActivity.start(this, blog.getBlogId()));
        mBinding.recyclerView.setAdapter(mAdapter);
        GridItemSpacing.from(mBinding.recyclerView, R.dimen.grid_item_album_space);
        // Every load call below uses userId, so it must be read first.
        userId = getIntent().getStringExtra(Intent.EXTRA_USER);
        initViewModel();
        observeUser(userId);
        refreshUser(userId);
        loadBlog(userId);
        LogEventApi.logEvent("selfie_page_show");
    }

    private void initViewModel() {
        final FollowViewModel model = getViewModel(FollowViewModel.class);
        model.bindActivity(this);
    }

    private void loadBlog(String userId) {
        final BlogViewModel model = getViewModel(BlogViewModel.class);
        model.loadBlog(userId);
        // The observer is keyed by userId and ignores null lists, so the album keeps its last
        // contents.
        model.getBlog(userId).observe(this, blogBeans -> {
            if (blogBeans != null) {
                mAdapter.submit(blogBeans);
            }
        });
        model.bindActivity(this);
    }


    private String userId;

    @Override
    protected void onUserLoaded(User user) {
        mBinding.setUser(user);
    }

    @Override
    public void onClick(View v) {
        // user stays null until onUserLoaded has set it. Only the tvId branch checks for null.
        User user = mBinding.getUser();
        switch (v.getId()) {
            case R.id.btnMore: {
                PopupMenu menu = new PopupMenu(this, mBinding.btnMore, Gravity.BOTTOM);
                menu.getMenuInflater().inflate(R.menu.activity_chat, menu.getMenu());
                // Any item in the menu opens the report dialog for this profile's userId.
                menu.setOnMenuItemClickListener(item -> {
                    showDialogSafe(ReportDialog.newInstance(userId));
                    return false;
                });
                menu.show();
                break;
            }
            case R.id.btnBack: {
                finish();
                break;
            }
            case R.id.btnChat: {
                // Chat uses the id from the intent, so it works before the user has loaded.
                ChatActivity.start(v.getContext(), userId);
                LogEventApi.logEvent("selfie_chat_click");
                break;
            }
            case R.id.btnCall: {
                OutgoingActivity.start(this, "profile", user);
                LogEventApi.logEvent("selfie_call_click");
                break;
            }
            case R.id.btnFollow: {
                LogEventApi.logEvent("selfie_follow_click");
                getViewModel(FollowViewModel.class).changeFollow(user);
                break;
            }
            case R.id.tvId: {
                if (user != null) {
                    OsUtils.textCopied(this, user.getAccount());
                }
                break;
            }
            case R.id.btnEdit: {
                startActivity(new Intent(this, ProfileEditActivity.class));
                break;
            }
            case R.id.btnUploadPic: {
                LogEventApi.logEvent("selfie_call_click");
                startActivity(new Intent(this, PostImageActivity.class));
                break;
            }
        }
    }
}
