/*
 * Feeds a nullable list of asset subcategories to an AbsListView-style widget. Each row inflates
 * asset_category_item, shows the subcategory name in optionNameTextView and stores the subcategory
 * object as that view's tag. There is a single view type and every row is enabled.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetSubCategory

class AssetSubCategoriesListAdapter(val activity: Activity, val entries: ArrayList<AssetSubCategory>?) :
    ListAdapter {

    override fun registerDataSetObserver(observer: DataSetObserver) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver) {}

    override fun getCount(): Int {
        return entries?.size ?: 0
    }

    override fun getItem(position: Int) {}

    /**
     * Every row reports id 0, which matches hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * A recycled convertView is reused, and a new row is inflated only when none is given.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var currentView = convertView
        if (currentView == null)
            currentView = activity.layoutInflater.inflate(R.layout.asset_category_item, parent, false)

        val viewHolder = currentView?.findViewById<TextView>(R.id.optionNameTextView)

        // The text is null when the list or the element is null.
        viewHolder?.text = entries?.let {
            if (entries[position] != null) {
                entries[position].name
            } else {
                null
            }
        }

        // The tag holds the subcategory object itself rather than an index.
        viewHolder?.tag = entries?.let { entries[position] }

        return currentView!!
    }

    /**
     * Always type 0, which agrees with the single type count below.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * True when getCount() returns 0, so widgets can switch to their empty view.
     */
    override fun isEmpty(): Boolean {
        return getCount() == 0
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    /**
     * Every row is enabled, matching areAllItemsEnabled.
     */
    override fun isEnabled(position: Int): Boolean {
        return true
    }
}
