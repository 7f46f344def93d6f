/*
 * Cancelable promotional dialog for a starter coin pack. The bean is passed in by newInstance
 * through setBean and bound into the layout. The purchase button starts an in-app purchase of the
 * bean's product, tagged "fake_call" when the host is SystemCallActivity and "start_pack"
 * otherwise.
 */
package com.alterel.echat.ui.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.bean.StartPackBean;
import com.alterel.echat.ui.BaseDialog;
import com.alterel.echat.ui.call.SystemCallActivity;

public class StartPackerDialog extends BaseDialog {

    /**
     * The bean is kept in a field rather than in the arguments, so an instance the system
     * recreates has a null bean; its purchase button then only dismisses.
     */
    public static StartPackerDialog newInstance(StartPackBean bean) {
        StartPackerDialog dialog = new StartPackerDialog();
        dialog.setBean(bean);
        return dialog;
    }

    private StartPackBean bean;

    /**
     * A public no-argument constructor is what the fragment framework uses to recreate the dialog.
     */
    public StartPackerDialog() {
    }

    public void setBean(StartPackBean bean) {
        this.bean = bean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTransparentBackground();
        PayApi.prepare(requireActivity());
        // Unlike InsufficientDialog, this dialog closes on back presses and outside taps.
        setCancelable(true);
        LogEventApi.logEvent("coin_offer_window_show");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data is bound through setVariable with BR.bean, and views are looked up by id, so the
        // generic ViewDataBinding type is enough here.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_start_packer_img, container, false);
        binding.setVariable(BR.bean, bean);
        binding.getRoot().findViewById(R.id.btnPurchase).setOnClickListener(v -> {
            LogEventApi.logEvent("coin_offer_window_click");
            // The source tag depends on the host activity at tap time.
            String from = getActivity() instanceof SystemCallActivity ? "fake_call" : "start_pack";
            if (bean != null) {
                PayApi.prepare(requireActivity()).startInAppPay(bean.getGoogleProductId(), from);
            } else {
                dismiss();
            }
        });
        binding.getRoot().findViewById(R.id.ivDismiss).setOnClickListener(v -> {
            LogEventApi.logEvent("coin_offer_window_cancel");
            dismiss();
        });
        return binding.getRoot();
    }

}
