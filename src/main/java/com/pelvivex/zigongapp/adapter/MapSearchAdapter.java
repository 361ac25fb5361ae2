/*
 * Lists SysDept search results by name. Tapping a row hands that SysDept to a
 * MapSearchOnClickListener if one is set. setNewData replaces the results and clear empties them,
 * and both redraw the list.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.SysDept;

import java.util.ArrayList;
import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MapSearchViewHolder> {

    private List<SysDept> mData = new ArrayList<>();
    private Context mCtx;
    /**
     * May be null. Each click checks it at click time, so it can be set before or after binding.
     */
    private MapSearchOnClickListener listener;

    public MapSearchAdapter(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public MapSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_map_search, parent, false);
        return new MapSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapSearchViewHolder holder, int position) {
        SysDept searchItem = mData.get(position);
        holder.mSearchTitle.setText(searchItem.getName());

        // searchItem is captured on each bind, so a recycled holder reports the item it shows now.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(searchItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * list must be non-null. An empty list leaves the adapter empty, the same as clear.
     */
    public void setNewData(List<SysDept> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setListener(MapSearchOnClickListener listener) {
        this.listener = listener;
    }

    public interface MapSearchOnClickListener {
        void onItemClicked(SysDept searchItem);
    }


    /**
     * Fields stay non-private so the binding class in this package can assign them.
     */
    static class MapSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_map_search_title)
        TextView mSearchTitle;

        public MapSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
