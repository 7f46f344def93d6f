/*
 * Shows grouped call-log entries as a paged list, binding each CallLog into list_item_call_record
 * through data binding. Tapping a row hands its CallLog to the listener given at construction.
 * Tapping the row's info icon loads every CallRecord in that entry's group from the database and
 * lists them, timestamped and coloured, in a dialog. CallRecordDiff lets the paging list work out
 * which rows changed when a new list is submitted.
 */
package com.alterel.echat.ui.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.CallLog;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ListItemCallRecordBinding;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.page.diff.CallRecordDiff;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CallRecordAdapter extends PagedListAdapter<CallLog, BindingHolder> {

    /**
     * Called with the tapped row's CallLog; it is used without a null check, so the constructor
     * needs a non-null callback.
     */
    private Callback1<CallLog> outGoingListener;

    CallRecordAdapter(Callback1<CallLog> outGoingListener) {
        super(new CallRecordDiff());
        this.outGoingListener = outGoingListener;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new BindingHolder(parent, R.layout.list_item_call_record);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        CallLog item = getItem(position);
        // The paged list is built with placeholders, so a row whose page has not loaded yet is
        // null here and is skipped until the adapter rebinds it.
        if (item == null) return;

        ViewDataBinding binding = holder.getBinding();
        // BR.record must match the binding variable used by list_item_call_record. A different
        // id leaves the layout without its item.
        binding.setVariable(BR.record, item);

        // Listeners are replaced on each bind, so a recycled view acts on the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outGoingListener.onCallback(item);
            }
        });
        // The info icon and status text exist only on the generated ListItemCallRecordBinding
        // type, so the cast is guarded.
        if (binding instanceof ListItemCallRecordBinding) {
            ListItemCallRecordBinding itemBinding = (ListItemCallRecordBinding) binding;
            itemBinding.ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogEventApi.logEvent("call_history_info_click");

                    List<CallRecord> callRecords = DatabaseApi.get().getRecordDao().getGroup(item);
                    List<CharSequence> sequences = new ArrayList<>();

                    int status = item.getStatus1();
                    Context context = v.getContext();
                    Resources resources = context.getResources();
                    // The colour follows the group entry's status, not each record's: status 1
                    // picks badgeColor, any other value picks textColorSecondary, and that one
                    // span colours every line.
                    int colorId = (status == 1) ? R.color.badgeColor : R.color.textColorSecondary;
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(resources, colorId, null));
                    for (CallRecord callRecord : callRecords) {
                        SpannableStringBuilder sequence = new SpannableStringBuilder();
                        sequence.append(FormatUtils.formatDateTime(callRecord.getCreateTime()));
                        sequence.append(" ");
                        sequence.append(CallRecordData.getStatus(context, callRecord));
                        sequence.setSpan(colorSpan, 0, sequence.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sequences.add(sequence);
                    }
                    // The title is the peer name with the record count in parentheses, e.g. a
                    // group of 3 gives "name(3)". The row layout's root is itself a TextView, so a
                    // text view id of 0 makes ArrayAdapter use the root.
                    new AlertDialog.Builder(context)
                            .setTitle(item.getPeerName() + "(" + callRecords.size() + ")")
                            .setAdapter(new ArrayAdapter<CharSequence>(
                                    context,
                                    android.R.layout.simple_list_item_1,
                                    0,
                                    sequences
                            ), null)
                            .show();
                }
            });

            // Status text comes from CallRecordData for the entry itself, using the row's own
            // context.
            itemBinding.tvStatus.setText(CallRecordData.getStatus(itemBinding.tvStatus.getContext(), item));
        }
    }


}
