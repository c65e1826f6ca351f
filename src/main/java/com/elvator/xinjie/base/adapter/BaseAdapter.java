/*
 * Generic RecyclerView adapter that turns a list of T into rows backed by a ViewBinding of type V.
 * onCreateViewHolder wraps the subclass's binding from onBindingView in a BaseViewHolder, and the
 * subclass fills it per position in onBindingData; the onPayloads hooks are optional and empty by
 * default.
 */
package com.elvator.xinjie.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * Holds the caller's own list, not a copy; getItemCount and every bind read it live.
     */
    protected List<T> data;

    public BaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(onBindingView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        onBindingData(holder, data.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

        // Both payload hooks run first, then onBindingData still runs, so a partial update always
        // ends in a full rebind; an empty payload list goes straight to the full bind.
        if (payloads != null && !payloads.isEmpty()) {
            onPayloads(holder, data.get(position), payloads);
            onPayloads(holder, data.get(position), position, payloads);
        }
        onBindingData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind reaches data.get.
        return data == null ? 0 : data.size();
    }

    protected abstract V onBindingView(ViewGroup parent, int viewType);

    protected abstract void onBindingData(BaseViewHolder<V> holder, T data, int position);

    protected void onPayloads(BaseViewHolder<V> holder, T data, List<Object> payloads) {

    }

    protected void onPayloads(BaseViewHolder<V> holder, T data, int position, List<Object> payloads) {

    }
}
