package com.smart.system.commonlib.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item it shows; a click on a view it listens to goes to the adapter's listener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final Context mContext;
    private T mData;
    private int mPosition;
    OnRvItemEventListener mListener;

    public BaseViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
    }

    public void onBindViewHolder(T item, int position) {
        mData = item;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, mData, mPosition, getItemViewType(), null);
        }
    }
}
