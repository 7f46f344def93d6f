/*
 * Hosts the messages screen as two tabs, the chat list and the call history, in a view pager tied
 * to a tab layout. onCreateView inflates the layout with data binding, and onViewCreated then
 * wires the pager, so it relies on mBindings being set first.
 */
package com.alterel.echat.ui.main.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.databinding.FragmentMessagesBinding;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.utils.PagerTitleAdapter;
import com.google.android.material.tabs.TabLayout;

public class MessageFragment extends BaseFragment {
    private FragmentMessagesBinding mBindings;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBindings = DataBindingUtil.inflate(
                inflater, R.layout.fragment_messages, container, false);
        return mBindings.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // DialogsFragment is passed before CallRecordFragment; both implement PagerTitle, and
        // their getPageTitle returns the messages_header and call strings.
        new PagerTitleAdapter(this,
                new DialogsFragment(), new CallRecordFragment()).
                attach(mBindings.viewPager, mBindings.tabLayout);
        mBindings.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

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
