/*
 * Generic RecyclerView adapter base that keeps its own list of items of type D and reports that
 * list's size as the item count. Subclasses supply a layout resource through setContentView.
 * Callers replace the list with setNewData or extend it with addItems, and each of these triggers
 * a full refresh.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder, D> extends
        RecyclerView.Adapter<T> {
    public Context mCtx;
    /**
     * The list is owned here and never reassigned; setNewData copies into it, so later changes to
     * the caller's list do not show.
     */
    private ArrayList<D> mData = new ArrayList<>();

    public BaseRecyclerAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(mCtx).inflate(setContentView(), parent, false);
        return null;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
    }

    /**
     * data must be non-null: ArrayList.addAll throws NullPointerException on null, and by then the
     * old items are already cleared.
     */
    public void setNewData(ArrayList<D> data) {
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored, and no refresh is triggered.
     */
    public void addItems(ArrayList<D> data) {
        if (data != null && data.size() > 0) {
            this.mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the layout resource id that onCreateViewHolder passes to the inflater.
     */
    public abstract int setContentView();

}
