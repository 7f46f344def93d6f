/*
 * Lets a list differ treat two Blog entries as one row when their blog ids match, and rebind that
 * row only when its unlocked flag changes.
 */
package com.alterel.echat.page.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.Blog;

public class BlogDiff extends DiffUtil.ItemCallback<Blog> {
    @Override
    public boolean areItemsTheSame(@NonNull Blog oldItem, @NonNull Blog newItem) {
        return oldItem.getBlogId() == newItem.getBlogId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Blog oldItem, @NonNull Blog newItem) {
        return oldItem.isUnlocked() == newItem.isUnlocked();
    }
}
