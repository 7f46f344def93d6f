/*
 * Shows one paged grid of users for a type string, with pull-to-refresh. newInstance puts the type
 * both in the arguments and in the field. onCreate reads it back from the arguments and builds the
 * view model and the adapter for that type. onViewCreated wires the refresh spinner and observes
 * the paged list, hiding the spinner after each delivery. The type also chooses the tab title.
 */
package com.alterel.echat.ui.main.star;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.databinding.FragmentStarListBinding;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.utils.PagerTitleAdapter;

public class StarsListFragment extends BaseFragment implements PagerTitleAdapter.PagerTitle {
    private StarsViewModel starsViewModel;
    private FragmentStarListBinding mBindings;
    private StarAdapter mAdapter;
    private String type;

    public static StarsListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        StarsListFragment fragment = new StarsListFragment();
        // Setting the field directly lets getPageTitle answer before onCreate has run, for example
        // when the pager asks for titles at attach time.
        fragment.setType(type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is re-read from the arguments because the system restores arguments when it
        // recreates the fragment, while the field set by setType is not restored.
        type = getArguments().getString("type");
        // The provider is scoped to this fragment, so each tab gets its own StarsViewModel and its
        // own paged data.
        starsViewModel = new ViewModelProvider(this).get(StarsViewModel.class);
        mAdapter = new StarAdapter(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBindings = DataBindingUtil.inflate(inflater, R.layout.fragment_star_list, container, false);
        return mBindings.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner shows until the first paged list arrives in the observer below.
        mBindings.swipeRefresh.setRefreshing(true);
        mBindings.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        mBindings.recyclerView.setAdapter(mAdapter);
        // Invalidating makes the paging builder create a fresh data source, and the new list is
        // delivered to the same observer.
        mBindings.swipeRefresh.setOnRefreshListener(() -> starsViewModel.invalidate());

        starsViewModel.getPageData(type).observe(getViewLifecycleOwner(), pagedList -> {
            // An empty list is not submitted, so the items already shown stay in place. The
            // spinner stops in either case.
            if (!pagedList.isEmpty()) {
                mAdapter.submitList(pagedList);
            }
            mBindings.swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public CharSequence getPageTitle() {
        if (TextUtils.equals(type, "1")) {
            return VideoApp.context().getString(R.string.title_hot);
        }
        if (TextUtils.equals(type, "2")) {
            return VideoApp.context().getString(R.string.title_new);
        }
        // Any type other than "1" or "2" gets an empty title.
        return "";
    }
}
