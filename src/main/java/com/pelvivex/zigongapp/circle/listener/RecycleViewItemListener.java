/*
 * Click and long-click callbacks for a list item, identified by its position.
 */
package com.pelvivex.zigongapp.circle.listener;

/**
 * recycleView item被点击的监听
 */

public interface RecycleViewItemListener {
    void onItemClick(int position);
    boolean onItemLongClick(int position);

}
