/*
 * Hosts a view pager with three tabs: the hot list (type "1"), the new list (type "2") and the
 * follow list, all titled through PagerTitleAdapter. onCreateView inflates the binding that
 * onViewCreated then uses to attach the pager to the tab layout. A tab listener logs a page-show
 * event for the first two tabs.
 */
package com.alterel.echat.ui.main.star;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.FragmentStarsBinding;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.ui.common.FollowListFragment;
import com.alterel.echat.utils.PagerTitleAdapter;
import com.google.android.material.tabs.TabLayout;

public class StarsFragment extends BaseFragment {
    private FragmentStarsBinding mBindings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBindings = DataBindingUtil.inflate(inflater, R.layout.fragment_stars, container, false);
        return mBindings.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order of the fragments fixes the tab positions 0, 1 and 2, which the listener below
        // relies on.
        new PagerTitleAdapter(this,
                StarsListFragment.newInstance("1"),
                StarsListFragment.newInstance("2"),
                FollowListFragment.newInstance())
                .attach(mBindings.viewPager, mBindings.tabLayout);

        // Only selection changes log events. Reselecting a tab, or selecting the follow tab at
        // position 2, logs nothing.
        mBindings.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    LogEventApi.logEvent("discover_page_show");
                } else if (tab.getPosition() == 1) {
                    LogEventApi.logEvent("new_page_show");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
