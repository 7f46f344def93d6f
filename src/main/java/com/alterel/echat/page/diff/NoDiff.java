/*
 * Reports every pair as different items, so a differ removes and reinserts all rows on each update
 * and never asks about contents.
 */
package com.alterel.echat.page.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class NoDiff <T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return false;
    }
}
