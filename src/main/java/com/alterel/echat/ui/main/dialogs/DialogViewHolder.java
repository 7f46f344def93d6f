/*
 * Bare row holder; DialogsAdapter reads each row's binding back from itemView with
 * DataBindingUtil.getBinding.
 */
package com.alterel.echat.ui.main.dialogs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DialogViewHolder extends RecyclerView.ViewHolder {

    public DialogViewHolder(@NonNull View itemView) {
        super(itemView);
    }


}
