/*
 * Feeds a plain ListAdapter-driven list with one text row per category product entry. Each row
 * inflates asset_category_item and puts the entry's name into optionNameTextView. A null entries
 * list counts as zero rows. Every row is enabled, all rows share one view type, and every row
 * reports id 0.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetCategoryProductDTO

class AssetCategoriesListAdapter(val activity: Activity, val entries: ArrayList<AssetCategoryProductDTO>?):ListAdapter {
    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun getCount(): Int {
        return entries?.size?:0
    }

    override fun getItem(position: Int) {

    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {

    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {

    }

    override fun isEmpty(): Boolean {
        // Reports empty when getCount() returns 0.
        return getCount() == 0
    }

    /**
     * Reuses convertView when the list offers one and inflates only otherwise. The whole entry
     * goes into the text view's tag, so code that later gets the row view can read the DTO back
     * without needing the position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater: LayoutInflater = activity.getLayoutInflater()
            view = inflater.inflate(R.layout.asset_category_item, parent, false)
        }
        val details = view?.findViewById<TextView>(R.id.optionNameTextView)
        details?.text = entries?.get(position)?.name
        details?.tag = entries?.get(position)
        return view!!
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

}
