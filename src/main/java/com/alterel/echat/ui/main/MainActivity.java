/*
 * Hosts the main screen, where a bottom navigation bar switches among four tab fragments held in a
 * map keyed by menu item id. Each selection goes through setTab, which hides the visible fragment
 * and then shows or adds the chosen one. On creation the view model supplies an unread-message
 * count for a badge on the dialogs tab, and it picks the default tab only on a fresh start. The
 * start-pack offer from the application is shown at once if it has already loaded, or otherwise
 * when it arrives.
 */
package com.alterel.echat.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.api.rtc.AgoraInit;
import com.alterel.echat.bean.StartPackBean;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.main.bottle.BottleGuideActivity;
import com.alterel.echat.ui.main.bottle.DriftBottleFragment;
import com.alterel.echat.ui.main.dashboard.DashboardFragment;
import com.alterel.echat.ui.main.dialogs.MessageFragment;
import com.alterel.echat.ui.main.star.StarsFragment;
import com.alterel.echat.ui.purchase.StartPackerDialog;
import com.alterel.echat.ui.purchase.VipCheckInDialog;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {
    private TextView tvRtmStatus;
    private LottieAnimationView lottieView;
    /**
     * Holds fresh fragment instances keyed by menu id; setTab uses them only when the manager
     * holds no fragment under that tab's tag.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private BottomNavigationView bottomNavigationView;

    {
        // Runs for each new activity instance, so a recreated activity builds new fragments here
        // even when the manager has restored the old ones.
        fragments.put(R.id.tab_profile, new DashboardFragment());
        fragments.put(R.id.tab_stars, new StarsFragment());
        fragments.put(R.id.tab_dialogs, new MessageFragment());
        fragments.put(R.id.tab_bottle, new DriftBottleFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Light status-bar icons and layout under the status bar; with the transparent color set
        // next, content draws behind the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_main);

        tvRtmStatus = findViewById(R.id.tvRtmStatus);

        bottomNavigationView = findViewById(R.id.bottomNavigation);
        lottieView = findViewById(R.id.lottieView);
        // Returning true keeps the item selected. The bottle guide opens only while the global
        // value is empty, and the value is set to "1" before the guide starts, so it appears once.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            setTab(item.getItemId());
            if (item.getItemId() == R.id.tab_bottle) {
                LogEventApi.logEvent("bottle_tab_click");
                String val = LocalValue.get().getGlobalValue("BOTTLE_GUIDE_SHOW", "");
                if (TextUtils.isEmpty(val)) {
                    LocalValue.get().putGlobalValues("BOTTLE_GUIDE_SHOW", "1");
                    startActivity(new Intent(this, BottleGuideActivity.class));
                }
            }
            return true;
        });
        initPermission();
        // A null bundle means a fresh start; on a restore the fragment manager brings back the
        // shown fragments, so no default tab is forced.
        initViewModel(savedInstanceState == null);
        PayApi.prepare(this).queryPurchase();
    }

    private void initViewModel(boolean firstStart) {
        MainViewModel viewModel = getViewModel(MainViewModel.class);
        // The count drives both the badge number and its visibility; at zero or below the badge is
        // removed, not just hidden.
        viewModel.getNewMsgCount().observe(this, count -> {
            BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.tab_dialogs);
            badge.setNumber(count);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.badgeColor, getTheme()));
            badge.setVisible(count > 0, true);
            if (count <= 0) {
                bottomNavigationView.removeBadge(R.id.tab_dialogs);
            }
        });

        if (firstStart) {
            viewModel.setDefaultTab(bottomNavigationView);
        }

        // Reading the current value first shows the pack at once when it has already loaded;
        // otherwise the observer shows it when it arrives.
        LiveData<StartPackBean> liveData = VideoApp.get().getStartPackData();
        if (liveData.getValue() != null) {
            showStartPack(liveData.getValue());
        } else {
            liveData.observe(this, this::showStartPack);
        }

        // Only the value "1" shows the check-in dialog; a null entry or any other value is
        // ignored. The value is cleared once shown, as every write of a value emits it again.
        LocalValue.get().getLiveValue("vip_check_in").observe(this, value -> {
            if (value == null) return;
            if ("1".equals(value.getValue())) {
                Toast.makeText(this, "check in", Toast.LENGTH_SHORT).show();
                showDialogSafe(new VipCheckInDialog());
                LocalValue.get().putUserValue("vip_check_in", "");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A non-null bean makes the floating animation visible and tappable to reopen the dialog, and
     * the dialog also opens once right away; null hides the animation.
     */
    private void showStartPack(StartPackBean startPackBean) {
        Log.d(HttpApi.TAG, "startPackBean=" + startPackBean);
        if (startPackBean != null) {
            LogEventApi.logEvent("coin_floating_button_show");
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setOnClickListener(v -> {
                LogEventApi.logEvent("coin_floating_button_click");
                showDialogSafe(StartPackerDialog.newInstance(startPackBean));
            });
            showDialogSafe(StartPackerDialog.newInstance(startPackBean));
        } else {
            lottieView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initPermission() {
        // The grant result passed to the callback is ignored.
        AgoraInit.attach(this, granted -> {
        });
    }

    /**
     * Hides every visible tab fragment, then shows the chosen one if it is already in the manager or
     * adds it under its tag. Looking up by tag first reuses fragments restored after recreation
     * instead of the fresh instances in the map.
     */
    public void setTab(int id) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String tag = getTag(id);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = fragments.get(id);
        }

        boolean attached = false;
        // Any visible fragment in the container is hidden. The attached flag records whether the
        // chosen fragment is already in the manager, so it is shown rather than added a second
        // time.
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fragmentContainer) {
                transaction.hide(f);
            }
            if (f == fragment) attached = true;
        }

        if (attached) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment, tag);
        }

        transaction.commit();
        // The status bar takes the bottle tab's background color on that tab and the primary color
        // on every other tab.
        if (id == R.id.tab_bottle) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.driftWindowBackground));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * The tag is the menu id's resource entry name, for example "tab_bottle", which gives each tab
     * a fixed string to look it up by after recreation.
     */
    private String getTag(int id) {
        return getResources().getResourceEntryName(id);
    }

}
