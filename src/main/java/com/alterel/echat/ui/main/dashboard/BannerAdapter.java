/*
 * Feeds a pager with banner images whose set is fixed when the adapter is built: two banners when
 * the stored config flag is the string "true", otherwise one. Clicks hand the caller the image
 * resource id rather than a position, so the caller decides by id what to open.
 */
package com.alterel.echat.ui.main.dashboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.databinding.BannerImageBinding;

public class BannerAdapter extends RecyclerView.Adapter<BindingHolder> {
    private int[] imageIds;
    private ItemClickHandler<Integer> clickHandler;

    public BannerAdapter(ItemClickHandler<Integer> clickHandler) {
        this.clickHandler = clickHandler;

        // Any value other than exactly "true", including the default "false", leaves only the
        // coins banner.
        if ("true".equals(LocalValue.get().getConfig("amor_membership_enable", "false"))) {
            imageIds = new int[]{
                    R.mipmap.banner_vip,
                    R.mipmap.banner_coins,
            };
        } else {
            imageIds = new int[]{
                    R.mipmap.banner_coins,
            };
        }
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.banner_image);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        BannerImageBinding binding = (BannerImageBinding) holder.getBinding();
        binding.ivBanner.setImageResource(imageIds[position]);
        binding.ivBanner.setOnClickListener(v -> {
            if (clickHandler != null) {
                // The position is read through the holder when the click happens, not captured at
                // bind, so it matches the item the row currently shows.
                clickHandler.onClick(v, imageIds[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }
}
