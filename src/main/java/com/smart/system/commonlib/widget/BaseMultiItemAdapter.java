/*
 * Binds a list of untyped items to BaseViewHolders. getItemViewType defers to the subclass hook
 * getViewType, and onCreateViewHolder defers to onItemCreateViewHolder. onBindViewHolder hands the
 * holder the adapter's item listener before passing it the item and its position. The base class
 * answers type 0 and an empty holder for every type.
 */
package com.smart.system.commonlib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over mixed items: subclasses map positions to view types and create their holders.
 */
public class BaseMultiItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<Object> mData = new ArrayList<>();
    private OnRvItemEventListener mListener;

    public BaseMultiItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row, so later changes to
     * that list show only after another notify call.
     */
    public void setData(List<Object> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnRvItemEventListener(OnRvItemEventListener listener) {
        mListener = listener;
    }

    protected int getViewType(int position) {
        return 0;
    }

    /**
     * Types a subclass does not know get an empty view.
     */
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<Object>(mContext, new View(mContext));
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onItemCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Set on every bind, so a listener changed later reaches each holder when it is rebound.
        holder.mListener = mListener;
        holder.onBindViewHolder(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
