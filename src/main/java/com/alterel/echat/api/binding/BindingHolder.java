/*
 * Inflates a data-binding layout into a RecyclerView row holder and keeps the binding for adapters
 * to use later.
 */
package com.alterel.echat.api.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder that inflates a data-binding layout and keeps its binding.
 */
public class BindingHolder extends RecyclerView.ViewHolder {
    /**
     * Set once; its root view is the holder's itemView.
     */
    private final ViewDataBinding binding;

    public BindingHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds item views itself; the parent only
        // supplies layout params.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    private BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
