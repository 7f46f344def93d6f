/*
 * Shows the drift-bottle rules in a dialog with a transparent window background and a single
 * button that closes it. It logs a show event when its view is created, and keeps no state of its
 * own.
 */
package com.alterel.echat.ui.main.bottle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.ui.BaseDialog;

public class GameRulesDialog extends BaseDialog {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTransparentBackground();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_drift_rules, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged in onViewCreated, so it fires again whenever the view is recreated, not only on
        // first display.
        LogEventApi.logEvent("bottle_search_result_rule_show");
        View yes = view.findViewById(R.id.btnYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
