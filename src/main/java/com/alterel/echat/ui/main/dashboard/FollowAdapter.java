/*
 * Binds a paged list of users to follow-list rows, showing only each user's nickname. UserDiff
 * lets the paged list work out item changes as new pages load.
 */
package com.alterel.echat.ui.main.dashboard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.databinding.ListItemFollowBinding;
import com.alterel.echat.page.diff.UserDiff;

public class FollowAdapter extends PagedListAdapter<User, BindingHolder> {

    protected FollowAdapter() {
        super(new UserDiff());
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.list_item_follow);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ViewDataBinding db = holder.getBinding();
        // getItem can return null for a placeholder that has not loaded yet; such a row keeps
        // whatever text it had before.
        User user = getItem(position);

        if (db instanceof ListItemFollowBinding) {
            ListItemFollowBinding binding = (ListItemFollowBinding) db;
            if (user != null) {
                binding.tvNickName.setText(user.getNickName());
            }
        }
    }
}
