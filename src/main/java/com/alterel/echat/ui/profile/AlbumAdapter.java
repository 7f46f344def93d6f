/*
 * Shows a grid of a user's blog images through an AsyncListDiffer, which diffs each submitted list
 * and notifies this adapter of the changes. Tapping a cell previews the image when the blog is
 * unlocked or the current account is VIP. Otherwise the blog goes to the unlock callback given to
 * the constructor.
 */
package com.alterel.echat.ui.profile;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.page.diff.BlogDiff;
import com.alterel.echat.ui.common.PreviewHelper;
import com.alterel.echat.utils.Callback1;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<BindingHolder> {
    private AsyncListDiffer<Blog> blogDiffer;
    private Callback1<Blog> unlockHandler;

    public AlbumAdapter(Callback1<Blog> unlockHandler) {
        // The differ owns the current list, and both binding and getItemCount read from it, so
        // lists must arrive through submit.
        this.blogDiffer = new AsyncListDiffer<>(this, new BlogDiff());
        this.unlockHandler = unlockHandler;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.grid_item_album);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        Blog bean = blogDiffer.getCurrentList().get(position);
        holder.getBinding().setVariable(BR.blog, bean);
        // A new listener is set on each bind and captures the blog at that position. It replaces
        // the listener left on a recycled view.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            ImageView coverView = v.findViewById(R.id.ivCover);
            // Unlock and VIP state are checked at tap time, not at bind time, so a change after
            // binding still takes effect.
            if (bean.isUnlocked() || VideoApp.account().isVip()) {
                PreviewHelper.show(v.getContext(), coverView, bean);
            } else {
                unlockHandler.onCallback(bean);
            }
        });
    }

    public void submit(List<Blog> blogs) {
        blogDiffer.submitList(blogs);
    }

    @Override
    public int getItemCount() {
        return blogDiffer.getCurrentList().size();
    }
}
