/*
 * Shows a coin count, passed in through newInstance, inside a localized message and closes when
 * its button is tapped. The count travels in the fragment arguments, so it is still there when the
 * dialog is recreated.
 */
package com.alterel.echat.ui.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.R;
import com.alterel.echat.ui.BaseDialog;

/**
 * Tells the user how many coins were just credited, e.g. by the VIP check-in.
 */
public class CoinNotifyDialog extends BaseDialog {

    private static final String EXTRA_COINS = "extra_coins";

    /**
     * Use this instead of the constructor: onViewCreated reads the count with requireArguments,
     * which throws when no arguments were set.
     */
    public static CoinNotifyDialog newInstance(int coins) {
        CoinNotifyDialog dialog = new CoinNotifyDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_COINS, coins);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_coin_notify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCoins = view.findViewById(R.id.tvCoins);
        // The count fills the format argument of coin_notify_msg.
        tvCoins.setText(getString(R.string.coin_notify_msg, requireArguments().getInt(EXTRA_COINS)));
        view.findViewById(R.id.btnGot).setOnClickListener(v -> dismiss());
    }
}
