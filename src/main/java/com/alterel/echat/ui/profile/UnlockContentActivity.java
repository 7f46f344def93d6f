/*
 * Shows a locked blog entry and closes itself once the entry becomes viewable. onCreate reads the
 * blog id from the launch intent, then observes both that blog through BlogViewModel and the
 * shared account. Either an unlocked blog or a VIP account opens the preview through PreviewHelper
 * and finishes the activity. Until then the blog is held in the binding, and button taps reach
 * onClick: unlock hands the bound blog to the view model, and the VIP button opens the
 * subscription screen.
 */
package com.alterel.echat.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityUnlockContentBinding;
import com.alterel.echat.model.BlogViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.common.PreviewHelper;
import com.alterel.echat.ui.purchase.PurchaseVipActivity;

public class UnlockContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key; its value is a long blog id, not a Blog object.
     */
    public static final String EXTRA_BLOG = "blog";

    public static void start(Context context, long blogId) {
        Intent intent = new Intent(context, UnlockContentActivity.class);
        intent.putExtra(EXTRA_BLOG, blogId);
        context.startActivity(intent);
    }

    private ActivityUnlockContentBinding binding;
    private long blogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION       //布局延伸到导航栏区域
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN          //SystemUI 会占用Activity的layout空间，但是不会隐藏
        );

        binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_content);

        Intent intent = getIntent();
        // A missing extra gives id 0, which is passed on unchanged to getBlogLiveData.
        blogId = intent.getLongExtra(EXTRA_BLOG, 0);

        BlogViewModel viewModel = getViewModel(BlogViewModel.class);
        viewModel.bindActivity(this);
        LiveData<Blog> blogLiveData = viewModel.getBlogLiveData(blogId);
        blogLiveData.observe(this, blog -> {
            // Null emissions are ignored, so the observer waits for a loaded blog.
            if (blog == null) return;

            if (blog.isUnlocked()) {
                PreviewHelper.show(this, binding.ivCover, blog);
                finish();
            } else {
                // Putting the blog in the binding also makes it available to the account observer
                // and onClick, which both read it back with binding.getBlog().
                binding.setBlog(blog);
                binding.setOnClickListener(this);
                BlogViewModel.loadBlogImage(binding.ivCover, blog);
            }
        });

        VideoApp.get().getAccountLiveData().observe(this, account -> {
            if (account.isVip()) {
                // The account may turn VIP before any blog is bound; the activity then finishes
                // without opening a preview.
                Blog blog = binding.getBlog();
                if (blog != null)
                    PreviewHelper.show(this, binding.ivCover, blog);
                finish();
            }
        });

        LogEventApi.logEvent("profile_lock_show");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnUnlock:
                BlogViewModel viewModel = getViewModel(BlogViewModel.class);
                // Passes the blog last bound by the blog observer.
                viewModel.unlock(binding.getBlog());
                break;
            case R.id.btnVip:
                LogEventApi.logEvent("profile_vip_click");
                // "unlock_content" tags where the subscription screen was opened from.
                PurchaseVipActivity.start(v.getContext(), "unlock_content");
                break;
        }

    }
}
