/*
 * Matches chat rows by the wrapped chat's login and peer user ids together, and rebinds a row when
 * the last message id, the new message count or the detail's secs value differs.
 */
package com.alterel.echat.page.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.ChatDetail;

public class ChatDetailDiff extends DiffUtil.ItemCallback<ChatDetail>{


    @Override
    public boolean areItemsTheSame(@NonNull ChatDetail oldItem, @NonNull ChatDetail newItem) {

        // The same peer under another login user is a separate row.
        return TextUtils.equals(oldItem.chat.getLoginUserId(),newItem.chat.getLoginUserId())
                && TextUtils.equals(oldItem.chat.getPeerUserId(),newItem.chat.getPeerUserId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ChatDetail oldItem, @NonNull ChatDetail newItem) {
        return oldItem.chat.getLastMsgId() == newItem.chat.getLastMsgId()
                &&oldItem.chat.getNewMsgNum() == newItem.chat.getNewMsgNum()
                &&oldItem.getSecs() == newItem.getSecs() ;
    }
}
