package com.privatra.collpoll.util;

import android.view.View;

/**
 * Item click listener interface
 *
 */
public interface OnItemClickListener<T> {

    /***
     * Handles item click
     * @param clickedItem item that is clicked
     * @param position position of the clicked item
     * @param view view that is clicked
     */
    void onItemClick(T clickedItem, int position, View view);
}
