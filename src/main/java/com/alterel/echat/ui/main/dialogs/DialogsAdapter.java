/*
 * Feeds the paged chat list into rows built with data binding, giving each row its ChatDetail plus
 * two click handlers. A tap opens the chat with that peer, and a buy tap starts an in-app purchase
 * tagged "chat_list". The fourth position uses a layout that also carries a buy area; all others
 * use the plain dialog layout.
 */
package com.alterel.echat.ui.main.dialogs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Chat;
import com.alterel.echat.api.db.entity.ChatDetail;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.page.diff.ChatDetailDiff;
import com.alterel.echat.ui.chat.ChatActivity;

import java.util.List;

public class DialogsAdapter extends PagedListAdapter<ChatDetail, DialogViewHolder> {

    private final int TYPE_BUY_COINS = 0;

    private final int TYPE_NORMAL = 1;
    private FragmentActivity activity;

    DialogsAdapter(FragmentActivity activity) {
        super(new ChatDetailDiff());
        this.activity = activity;

    }

    @NonNull
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type picks the layout, and binding variables are set by their BR id in
        // onBindViewHolder.
        int layoutId = (viewType == TYPE_BUY_COINS) ? R.layout.list_item_dialog_with_buy : R.layout.list_item_dialog;

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new DialogViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DialogViewHolder viewHolder, int position) {
        // This works because onCreateViewHolder inflated the row through DataBindingUtil, which
        // ties the binding to the root view.
        ViewDataBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);

        ChatDetail item = getItem(position);
        // Placeholder rows of a page not yet loaded are null and are left unbound.
        if (item == null) return;

        // BR.bean, BR.handler and BR.buyHandler must match the variables declared in the row
        // layouts.
        binding.setVariable(BR.bean, item);

        binding.setVariable(BR.handler, (ItemClickHandler<ChatDetail>) (v, model) -> {
            LogEventApi.logEvent("chat_item_click");
            Chat chat = model.chat;
            ChatActivity.start(v.getContext(), chat.getPeerUserId());
        });
        // Set on every row; a layout that does not declare buyHandler makes setVariable return
        // false and ignore it.
        binding.setVariable(BR.buyHandler, (ItemClickHandler<ChatDetail>) (v, model) -> {
            List<Product> products = DatabaseApi.get().getProductDao().getProducts();
            // Buys only when more than two products are cached, and then always the second one,
            // index 1; with two or fewer, the tap does nothing.
            if (products.size() > 2) {
                Product product = products.get(1);
                PayApi.prepare(activity).startInAppPay(product.getId(), "chat_list");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 is the fourth row, counted among the adapter's positions including
        // placeholders.
        return position == 3 ? TYPE_BUY_COINS : TYPE_NORMAL;
    }
}
