/*
 * Non-cancelable dialog that offers three coin products when the balance runs out. Product ids
 * come from a JSON list stored under the user value "product_list3" and are resolved against the
 * local product table. The first three results are bound into the layout; with fewer than three,
 * the dialog dismisses itself. A product tap starts an in-app purchase tagged
 * "insufficient_dialog", and only the close icon dismisses the dialog.
 */
package com.alterel.echat.ui.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.databinding.DialogInsufficientBinding;
import com.alterel.echat.ui.BaseDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class InsufficientDialog extends BaseDialog {

    private DialogInsufficientBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayApi is prepared with the host activity when the dialog is created, before any product
        // can be tapped.
        PayApi.prepare(requireActivity());
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);
        LogEventApi.logEvent("coinrunout_window_show");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_insufficient, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default "[]" parses to an empty list, which finds no products and so leads to the
        // dismiss below.
        String json = LocalValue.get().getUserValue("product_list3", "[]");
        Gson gson = new Gson();
        List<String> productIds = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        List<Product> products = DatabaseApi.get().getProductDao().getProducts(productIds);
        // The binding has exactly three product slots; any products beyond the third are not
        // shown.
        if (products.size() < 3) {
            dismiss();
            // Returning here keeps the binding setup from running on a dismissed dialog.
            return;
        }
        binding.setProduct1(products.get(0));
        binding.setProduct2(products.get(1));
        binding.setProduct3(products.get(2));
        binding.setOnItemCLick(new ItemClickHandler<Product>() {
            @Override
            public void onClick(View v, Product product) {
                LogEventApi.logEvent("coinrunout_window_buy");
                PayApi.prepare(requireActivity()).startInAppPay(product.getId(), "insufficient_dialog");
            }
        });
        binding.ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
