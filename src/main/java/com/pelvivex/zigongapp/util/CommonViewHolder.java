/*
 * Holds one RecyclerView row and, on construction, binds its ButterKnife-annotated fields to views
 * inside that row.
 */
package com.pelvivex.zigongapp.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
