package com.elvator.xinjie.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one item's view binding; the item view is the binding's root.
 */
public class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    private final V viewBinding;

    public BaseViewHolder(@NonNull V viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public V getViewBinding() {
        return viewBinding;
    }
}
