/*
 * Shows paged users as grid cards, each with an optional flag badge, and opens the profile of the
 * tapped user. Every bound card gets this adapter as its click handler, so a tap reaches onClick.
 * onClick logs a card-click event chosen by the type string given at construction, then starts
 * ProfileActivity with the user's id.
 */
package com.alterel.echat.ui.main.star;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.GridItemStarBinding;
import com.alterel.echat.page.diff.NoDiff;
import com.alterel.echat.ui.profile.ProfileActivity;

public class StarAdapter extends PagedListAdapter<User, BindingHolder> implements ItemClickHandler<User> {
    private final String type;

    public StarAdapter(String type) {
        super(new NoDiff());
        this.type = type;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.grid_item_star);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        GridItemStarBinding binding = DataBindingUtil.bind(holder.itemView);
        User item = getItem(position);
        // getItem can return null for a position that is not loaded yet. The guard skips such a
        // position, though the paging config in StarsViewModel turns placeholders off.
        if (binding != null && item != null) {
            binding.setBean(item);
            String flag = item.getFlag();
            // Visibility is set on both branches because card views are recycled. Without the GONE
            // branch, a reused card would keep the previous user's badge.
            if (TextUtils.isEmpty(flag)) {
                binding.tvFlag.setVisibility(View.GONE);
            } else {
                binding.tvFlag.setVisibility(View.VISIBLE);
                Drawable drawable;
                // Only "hot", in any letter case, gets the hot style and icon. Every other
                // non-empty flag, such as "new" or "vip", falls to the new style.
                if ("hot".equalsIgnoreCase(flag)) {
                    binding.tvFlag.setBackgroundResource(R.drawable.bg_flag_hot);
                    drawable = ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.ic_hot, null);
                } else {
                    binding.tvFlag.setBackgroundResource(R.drawable.bg_flag_new);
                    drawable = ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.ic_new, null);
                }
                binding.tvFlag.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            binding.setItemClick(this);
        }
    }

    @Override
    public void onClick(View view, User bean) {
        // Type "1" is the hot tab and "2" is the new tab, as created in StarsFragment. Any other
        // type logs nothing but still opens the profile.
        if (TextUtils.equals(type, "1")) {
            LogEventApi.logEvent("discover_card_click");
        }
        if (TextUtils.equals(type, "2")) {
            LogEventApi.logEvent("new_card_click");
        }
        ProfileActivity.start(view.getContext(), bean.getUserId());
    }
}
