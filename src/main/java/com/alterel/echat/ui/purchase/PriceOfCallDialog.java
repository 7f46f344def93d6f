/*
 * Tells the user that a call needs more coins, and sends them to the coin shop. The User travels
 * as a Parcelable argument. The extra value is a plain field set through setExtraValue and
 * forwarded to CoinShopActivity on purchase. The subtitle shows the user's minimum call price,
 * with a gold icon drawn over the "[gold]" marker in the string resource.
 */
package com.alterel.echat.ui.purchase;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.databinding.DialogPriceOfCallBinding;
import com.alterel.echat.ui.BaseDialog;

public class PriceOfCallDialog extends BaseDialog {

    public static final String EXTRA_USER = "extra_user";

    /**
     * Use this factory instead of the constructor so the user is put into the arguments; onCreate
     * reads it back and onViewCreated dereferences it.
     */
    public static PriceOfCallDialog newInstance(User user) {
        PriceOfCallDialog dialog = new PriceOfCallDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_USER, user);
        dialog.setArguments(bundle);
        return dialog;
    }

    private DialogPriceOfCallBinding binding;
    private User user;
    /**
     * Not stored in the arguments, so it is null unless setExtraValue was called on this instance;
     * a null value is passed on to CoinShopActivity as is.
     */
    private String extraValue;

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTransparentBackground();
        PayApi.prepare(requireActivity());
        // getArguments() returns null unless the dialog was built through newInstance.
        user = getArguments().getParcelable(EXTRA_USER);
        LogEventApi.logEvent("coinrunout_out_show");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_price_of_call, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Formats the resource with the user's minimum call price in coins; the formatted text
        // must contain the "[gold]" marker.
        String minCallPrice = getString(R.string.price_of_call_sub_title, user.getCallCoinMin());
        // The span below covers position to position + 6, which is the six characters of "[gold]".
        // If the marker is missing, indexOf returns -1 and setSpan is given the range -1 to 5,
        // which it rejects.
        int position = minCallPrice.indexOf("[gold]");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(minCallPrice);
        // The ImageSpan draws the small gold drawable in place of the marker text, aligned to the
        // text baseline.
        spannableString.setSpan(
                new ImageSpan(view.getContext(), R.drawable.ic_gold_small, ImageSpan.ALIGN_BASELINE), position, position + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSubTitle.setText(spannableString);
        binding.setUser(user);
        binding.btnPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("coinrunout_out_buy");
                // The source tag and the extra value reach PayApi through CoinShopActivity's
                // purchase handler, and the dialog closes once the shop has been started.
                CoinShopActivity.start(v.getContext(), "runout_out_dialog", extraValue);
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("coinrunout_out_cancel");
                dismiss();
            }
        });
    }

}
