/*
 * Asks the player whether to leave a drift-bottle session that still has pending bottles, and
 * shows their count in the message. The count travels through the fragment arguments set in
 * newInstance, so it survives recreation of the dialog. Giving up opens the results screen and
 * finishes the host activity; resuming only closes the dialog.
 */
package com.alterel.echat.ui.main.bottle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.ui.BaseDialog;

public class ExitConfirmDialog extends BaseDialog {
    /**
     * Argument key for the pending count; onViewCreated falls back to 0 when it is absent.
     */
    public static final String EXTRA_COUNT = "count";

    public static ExitConfirmDialog newInstance(int pendingNum) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_COUNT, pendingNum);
        ExitConfirmDialog dialog = new ExitConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTransparentBackground();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_drift_exit_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogEventApi.logEvent("bottle_exit_dialog");
        View negative = view.findViewById(R.id.btnGiveUp);
        // Starts the results screen and then finishes the host activity, so going back from the
        // results does not return to the session.
        negative.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_exit_dialog_confirm");
            dismiss();
            DriftResultActivity.start(v.getContext());
            requireActivity().finish();
        });
        View positive = view.findViewById(R.id.btnResume);
        positive.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_exit_dialog_stay");
            dismiss();
        });
        // Read from the arguments rather than a field, so the value is still present after the
        // dialog is recreated.
        int count = requireArguments().getInt(EXTRA_COUNT, 0);
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText(getString(R.string.exit_confirm_msg, count));
    }
}
