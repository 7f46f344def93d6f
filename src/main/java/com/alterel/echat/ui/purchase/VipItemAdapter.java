/*
 * Single-selection list of subscription products read from the local table. The selection is kept
 * as a position index. Binding the selected row marks it selected and reports its product through
 * the click handler. A tap on another row moves the index and rebinds both the old and the new
 * row, and that rebind reports the new product.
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
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.utils.Callback1;

public class VipItemAdapter extends RecyclerView.Adapter<BindingHolder> {

    /**
     * Starts at 0, so the first row is preselected and reported on its first bind.
     */
    private int selectPosition = 0;

    /**
     * Three slots filled by toArray in the constructor; getItemCount returns this array's length.
     */
    private SubProduct[] products = new SubProduct[3];

    private Callback1<SubProduct> clickHandler;

    public VipItemAdapter(Callback1<SubProduct> clickHandler) {
        this.clickHandler = clickHandler;
        DatabaseApi.get().getSubProductDao().getProducts().toArray(products);
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder(parent, R.layout.activity_purchase_vip_item);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.product, products[position]);
        if (selectPosition == position) {
            holder.itemView.setSelected(true);
            // Runs on every bind of the selected row, including rebinds caused by scrolling, so
            // the handler can receive the same product more than once.
            clickHandler.onCallback(products[selectPosition]);
        } else {
            holder.itemView.setSelected(false);
        }
        holder.itemView.setOnClickListener(v -> {
            // A tap on the already selected row does nothing. The position is read from the holder
            // at tap time, because the bound position can be stale after changes.
            if (selectPosition == holder.getAdapterPosition()) {
                return;
            }
            int preSelectPosition = selectPosition;
            selectPosition = holder.getAdapterPosition();
            // Example: with row 0 selected, a tap on row 2 sets preSelectPosition to 0 and
            // selectPosition to 2. Rows 0 and 2 are then rebound, and row 2's bind passes
            // products[2] to the handler.
            notifyItemChanged(preSelectPosition);
            notifyItemChanged(selectPosition);
        });
    }

    @Override
    public int getItemCount() {
        return products.length;
    }
}
