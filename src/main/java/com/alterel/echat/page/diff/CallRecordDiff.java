/*
 * Matches call log rows by channel id, using TextUtils.equals so two null ids count as equal, and
 * rebinds a row when its create time or num differs.
 */
package com.alterel.echat.page.diff;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alterel.echat.api.db.entity.CallLog;

public class CallRecordDiff extends DiffUtil.ItemCallback<CallLog> {

    @Override
    public boolean areItemsTheSame(@NonNull CallLog oldItem, @NonNull CallLog newItem) {

        return TextUtils.equals(oldItem.getChannelId(),newItem.getChannelId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CallLog oldItem, @NonNull CallLog newItem) {
        // Changes to any other field leave a matched row as drawn.
        return oldItem.getCreateTime() == newItem.getCreateTime()
                &&oldItem.getNum() == newItem.getNum()  ;
    }
}
