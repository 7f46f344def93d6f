/*
 * Matches user rows by account and login user id together; a matched row is never rebound, so
 * changes to any other user field do not redraw it.
 */
package com.alterel.echat.page.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.User;

public class UserDiff extends DiffUtil.ItemCallback<User> {

    @Override
    public boolean areItemsTheSame(@NonNull User oldItem, @NonNull User newItem) {
        return TextUtils.equals(oldItem.getAccount(), newItem.getAccount())
                && TextUtils.equals(oldItem.getLoginUserId() , newItem.getLoginUserId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull User oldItem, @NonNull User newItem) {
        return true;
    }
}
