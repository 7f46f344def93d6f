/*
 * Shows the followed users in a RecyclerView whose FollowAdapter receives FollowViewModel's paged
 * follow list. When the view model's follow-change signal fires, the list is invalidated so the
 * data loads again, and new pages reach the adapter through the same list observer. The fragment
 * also names its own tab when placed in a PagerTitleAdapter.
 */
package com.alterel.echat.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.model.FollowViewModel;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.ui.main.dashboard.FollowAdapter;
import com.alterel.echat.utils.PagerTitleAdapter;

/**
 * The users this account follows, paged from the server; a follow change elsewhere reloads it.
 */
public class FollowListFragment extends BaseFragment implements PagerTitleAdapter.PagerTitle {

    public static FollowListFragment newInstance() {
        return new FollowListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FollowAdapter's constructor is protected, so it is made here as an anonymous subclass.
        FollowAdapter adapter = new FollowAdapter() {
        };
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);

        // Scoped to this fragment, so the view model outlives each view the fragment builds and is
        // shared by both observers below.
        FollowViewModel followViewModel = new ViewModelProvider(this).get(FollowViewModel.class);
        // Observers are bound to the view lifecycle, so they stop with the view and a rebuilt view
        // registers fresh ones instead of adding to old ones.
        followViewModel.getFollowList().observe(getViewLifecycleOwner(), adapter::submitList);
        // The emitted value is ignored; any change only invalidates, and the reload arrives
        // through the list observer above.
        followViewModel.getFollowDataChange().observe(getViewLifecycleOwner(), value -> followViewModel.invalidate());
    }

    @Override
    public CharSequence getPageTitle() {
        // Read from the application context, so this works on a fragment that is not yet attached,
        // where the fragment's own getString would throw.
        return VideoApp.context().getString(R.string.followed);
    }
}
