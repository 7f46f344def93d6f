/*
 * Builds the profile dashboard: a data-bound layout showing the current account, a banner pager
 * that advances by itself, and menu items that open other screens. The fragment registers itself
 * as the click handler for the layout, so onClick dispatches every tap by view id. Account changes
 * from the application-wide LiveData are pushed into the binding while the view is alive. The
 * auto-advance loop runs on handler; it starts in onViewCreated and is cleared in onDestroyView,
 * which keeps it from touching a binding whose view is gone.
 */
package com.alterel.echat.ui.main.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.FragmentDashboardBinding;
import com.alterel.echat.ui.common.FollowListActivity;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.alterel.echat.ui.profile.ProfileEditActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.alterel.echat.ui.purchase.PurchaseVipActivity;

public class DashboardFragment extends Fragment implements View.OnClickListener {
    private FragmentDashboardBinding mBinding;
    private BannerAdapter bannerAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment, the main thread for fragments.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        // The layout's clickable items call back into onClick through this binding variable.
        mBinding.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view lifecycle owner, so the observer stops with the view, not with
        // the fragment.
        VideoApp.get().getAccountLiveData().observe(getViewLifecycleOwner(), new Observer<Account>() {
            @Override
            public void onChanged(Account account) {
                // Reads the account from VideoApp rather than from the emitted value.
                mBinding.setAccount(VideoApp.account());
            }
        });

        // Picks the target by the resource id the adapter passes, so a new banner needs a matching
        // branch here or its taps do nothing.
        bannerAdapter = new BannerAdapter((v, id) -> {
            if (id == R.mipmap.banner_vip) {
                LogEventApi.logEvent("selfie_vip_banner_click");
                PurchaseVipActivity.start(v.getContext(), "dashboard");
            } else if (id == R.mipmap.banner_coins) {
                LogEventApi.logEvent("selfie_coin_banner_click");
                CoinShopActivity.start(v.getContext(), "profile");
            }
        });
        mBinding.viewPager.setAdapter(bannerAdapter);
        // Advances the banner every 4000 ms and wraps to the first page after the last; for two
        // banners it goes 0, 1, 0 and so on. The runnable posts itself again until the view is
        // destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPager2 pager = mBinding.viewPager;
                int currentItem = pager.getCurrentItem();
                currentItem++;
                if (currentItem >= bannerAdapter.getItemCount()) {
                    currentItem = 0;
                }
                pager.setCurrentItem(currentItem, true);
                handler.postDelayed(this, 4000);
            }
        }, 4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending runnable and message on this handler, which ends the
        // banner loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // Both the avatar and the nickname open the profile editor, but each logs its own event.
        switch (v.getId()) {
            case R.id.itemFollowList: {
                startActivity(new Intent(v.getContext(), FollowListActivity.class));
                break;
            }
            case R.id.itemSettings: {
                startActivity(new Intent(v.getContext(), SettingActivity.class));
                LogEventApi.logEvent("profile_setting_click");
                break;
            }
            case R.id.ivAvatar: {
                startActivity(new Intent(v.getContext(), ProfileEditActivity.class));
                LogEventApi.logEvent("profile_avater_click");
                break;
            }
            case R.id.ivViewProfile: {
                LogEventApi.logEvent("profile_res_preview_click");
                ProfileActivity.start(v.getContext(), VideoApp.account().getUserId());
                break;
            }
            case R.id.tvNickName: {
                startActivity(new Intent(v.getContext(), ProfileEditActivity.class));
                LogEventApi.logEvent("profile_edit_click");
                break;
            }
            case R.id.itemBuyCoins: {
                LogEventApi.logEvent("profile_coin_click");
                CoinShopActivity.start(v.getContext(), "profile");
                break;
            }
        }
    }
}
