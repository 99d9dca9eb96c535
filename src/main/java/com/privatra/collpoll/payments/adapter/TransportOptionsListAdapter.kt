/*
 * Feeds a ListView with one row per TransportPickupPoint, showing only the pickup point name in
 * the shared transport_options_item layout. Most ListAdapter members return fixed values: every
 * row is enabled, there is a single view type, and every row reports id 0.
 */
package com.privatra.collpoll.payments.adapter

import android.app.Activity
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import com.privatra.collpoll.R
import com.privatra.collpoll.payments.dto.TransportPickupPoint

class TransportOptionsListAdapter constructor(private val activity: Activity, private val pickupPoints: ArrayList<TransportPickupPoint>)
    : ListAdapter{

    /**
     * Returns false even when pickupPoints is empty; getCount then gives 0.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun getCount(): Int {
        return pickupPoints.size
    }

    override fun getItem(position: Int) {}

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    /**
     * Observers are not stored, so no change notification reaches them from this adapter.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver) {}

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; otherwise a fresh row is inflated without being
        // attached to parent, since the ListView attaches it.
        val convertView = view ?: activity.layoutInflater.inflate(R.layout.transport_options_item, parent, false)
        val routeName : TextView? = convertView?.findViewById(R.id.optionNameTextView) as TextView?
        val cautionAmount : TextView? = convertView?.findViewById(R.id.cautionAmountTextView) as TextView?
        val totalAmount : TextView? = convertView?.findViewById(R.id.totalAmountTextView) as TextView?


        routeName?.text = pickupPoints[position].pickupPoint
        // The layout's amount fields are hidden because pickup point rows carry only a name.
        cautionAmount?.visibility = View.GONE
        totalAmount?.visibility = View.GONE

        return convertView
    }
}
