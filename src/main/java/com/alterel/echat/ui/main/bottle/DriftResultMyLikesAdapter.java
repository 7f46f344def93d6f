/*
 * Supplies a RecyclerView with one avatar row per liked user passed in by DriftResultActivity.
 * Each row loads the avatar with Glide and, on tap, logs a click event and opens that user's
 * profile. The list is never changed here, so the item count stays at its size.
 */
package com.alterel.echat.ui.main.bottle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ListItemDriftResultLikesBinding;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class DriftResultMyLikesAdapter extends RecyclerView.Adapter<BindingHolder> {
    /**
     * Held by reference, not copied, so later changes the caller makes to the list are not
     * announced to the RecyclerView.
     */
    List<User> data;

    public DriftResultMyLikesAdapter(List<User> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.list_item_drift_result_likes);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // Entries are never null; the results screen lists only likes with user info.
        User user = data.get(position);
        ListItemDriftResultLikesBinding binding = (ListItemDriftResultLikesBinding) holder.getBinding();
        // A new listener is set on each bind, so a recycled row always opens the user it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("bottle_endpage_anchor_click");
                ProfileActivity.start(v.getContext(), user.getUserId());
            }
        });
        Glide.with(holder.itemView).load(user.getAvatarUrl()).into(binding.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
