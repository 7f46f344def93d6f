/*
 * Shows the chat list: the view is inflated with data binding, and the fragment-scoped
 * DialogsViewModel supplies a paged list of ChatDetail that each delivery hands to DialogsAdapter.
 * The ViewModel is fetched in onCreateView and outlives view rebuilds, while a new adapter is made
 * for each view in onViewCreated.
 */
package com.alterel.echat.ui.main.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.databinding.FragmentDialogsBinding;
import com.alterel.echat.utils.PagerTitleAdapter;

public class DialogsFragment extends Fragment implements PagerTitleAdapter.PagerTitle {
    private FragmentDialogsBinding mBinding;
    private DialogsViewModel dialogViewModel;
    private DialogsAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_dialogs, container, false);
        dialogViewModel = new ViewModelProvider(this).get(DialogsViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter needs the activity to start in-app payments from its buy row.
        adapter = new DialogsAdapter(requireActivity());
        mBinding.recyclerView.setAdapter(adapter);

        // The observer uses the view lifecycle as its owner, so it goes with the view.
        dialogViewModel.getChatList().observe(getViewLifecycleOwner(), chatDetails ->
        {
            adapter.submitList(chatDetails);
        });

    }

    @Override
    public CharSequence getPageTitle() {
        // Read through the application context, so it works while the fragment is detached.
        return VideoApp.context().getString(R.string.messages_header);
    }
}
