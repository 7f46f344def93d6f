/*
 * Grid adapter for coin products, loaded from the local product table when the adapter is built.
 * Each cell binds a Product to the layout's product variable. A tap logs an event and passes the
 * product to the purchase callback set by the host.
 */
package com.alterel.echat.ui.purchase;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.utils.Callback1;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<BindingHolder> {

    /**
     * Read once in the constructor and never reloaded here, so the item count stays fixed for the
     * life of the adapter.
     */
    private final List<Product> products;

    private Callback1<Product> purchaseClick;

    /**
     * Package-private, and the product query runs synchronously on whichever thread constructs the
     * adapter.
     */
    ProductAdapter() {
        products = DatabaseApi.get().getProductDao().getProducts();
    }

    public void setPurchaseClick(Callback1<Product> purchaseClick) {
        this.purchaseClick = purchaseClick;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.grid_item_product);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        Product product = products.get(position);
        binding.setVariable(BR.product, product);
        binding.getRoot().setOnClickListener(v -> {
            LogEventApi.logEvent("coin_purchase_click");
            // The callback is read at tap time, so one set after binding still takes effect; if it
            // is null, the tap is only logged.
            Callback1<Product> callback = this.purchaseClick;
            if (callback != null) {
                callback.onCallback(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
