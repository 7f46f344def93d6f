/*
 * Matches message rows by id and rebinds one when its timestamp string, send status or secs value
 * differs, so a status change redraws the same row in place rather than replacing it.
 */
package com.alterel.echat.page.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.Message;

public class MessageDiff  extends DiffUtil.ItemCallback<Message> {
    @Override
    public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        return oldItem.getId() ==  newItem.getId() ;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
        return TextUtils.equals(oldItem.getTimestamp(),newItem.getTimestamp())
                &&oldItem.getSendStatus() ==  newItem.getSendStatus() &&
                oldItem.getSecs() ==  newItem.getSecs()
                ;
    }
}
