/*
 * Matches Chat rows by login and peer user id together, and rebinds a row only when its last
 * message id changes.
 */
package com.alterel.echat.page.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.Chat;

public class ChatDiff extends DiffUtil.ItemCallback<Chat>{


    @Override
    public boolean areItemsTheSame(@NonNull Chat oldItem, @NonNull Chat newItem) {

        return TextUtils.equals(oldItem.getLoginUserId(),newItem.getLoginUserId())
                && TextUtils.equals(oldItem.getPeerUserId(),newItem.getPeerUserId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Chat oldItem, @NonNull Chat newItem) {
        // A change in new message count alone does not trigger a rebind here, unlike
        // ChatDetailDiff.
        return oldItem.getLastMsgId() == newItem.getLastMsgId();
    }
}
