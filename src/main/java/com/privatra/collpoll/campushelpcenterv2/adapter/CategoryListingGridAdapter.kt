/*
 * Shows a grid of cards, each with an icon and title, for a list that may mix ServiceDesk and
 * ServiceInfo entries. getView inflates a card or reuses a recycled one through the view holder
 * stored in its tag. It binds the entry at that position and stores the entry's id as an Int tag
 * on the card's container. A click reads that tag back and passes it to the listener, which is the
 * hosting context cast to ComposeServiceRequestActivity in init.
 */
package com.privatra.collpoll.campushelpcenterv2.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo
import com.privatra.collpoll.campushelpcenterv2.ComposeServiceRequestActivity
import com.privatra.collpoll.common.Utils

class CategoryListingGridAdapter(private val context: Context, private val entries: ArrayList<Any>?) : BaseAdapter() {
    /**
     * A copy of entries made once in init, which getCount and getItem read; it stays empty when
     * entries is null or empty.
     */
    private val filteredEntries: ArrayList<Any> = ArrayList()
    private var listener: OnServiceInteractionListener? = null

    /**
     * Caches the three child views so a recycled card skips its findViewById lookups.
     */
    class ServiceCategoryViewHolder {
        var parentContainer: RelativeLayout? = null
        var serviceDeskNameTextView: TextView? = null
        var serviceDeskIconImageView: ImageView? = null
    }

    init {
        // A non-null context of any other type makes this cast throw ClassCastException, so
        // construction fails.
        listener = context as ComposeServiceRequestActivity?
        if (entries != null && entries.isNotEmpty()) {
            filteredEntries.addAll(entries)
        }
    }

    override fun getCount(): Int {
        return filteredEntries.size
    }

    override fun getItem(position: Int): Any {
        return filteredEntries[position]
    }

    override fun getItemId(position: Int): Long {
        // Every item reports the same id.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var viewHolder: ServiceCategoryViewHolder
        var rootView: View?
        var recordId = -1
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)
            rootView = inflater.inflate(R.layout.layout_service_category_card, parent, false)
            viewHolder = ServiceCategoryViewHolder()
            viewHolder.parentContainer = rootView.findViewById(R.id.parent_container) as RelativeLayout
            viewHolder.serviceDeskNameTextView = rootView.findViewById(R.id.serviceDeskNameTextView) as TextView
            viewHolder.serviceDeskIconImageView = rootView.findViewById(R.id.serviceDeskIconImageView) as ImageView
            rootView.tag = viewHolder
        } else {
            // A recycled card already carries its holder in the tag set when it was first
            // inflated.
            rootView = convertView
            viewHolder = convertView.tag as ServiceCategoryViewHolder
        }

        val entry = entries?.get(position)
        if (entry is ServiceDesk) {
            recordId = entry.id.toInt()
            viewHolder.serviceDeskIconImageView!!.setImageDrawable(loadIcon(entry.icon))
            viewHolder.serviceDeskNameTextView!!.text = entry.title
        } else if (entry is ServiceInfo) {
            recordId = entry.id.toInt()
            viewHolder.serviceDeskIconImageView!!.setImageDrawable(loadIcon(entry.icon))
            viewHolder.serviceDeskNameTextView!!.text = entry.title
        }

        // Set on every bind because recycled cards keep the previous position's tag, which would
        // otherwise send a stale id.
        viewHolder.parentContainer?.tag = recordId
        viewHolder.parentContainer!!.setOnClickListener { view -> onCellClick(this, view) }
        return rootView
    }

    interface OnServiceInteractionListener {
        fun onServiceSelected(serviceId: Int?)
    }

    fun getContext(): Context {
        return context
    }

    private fun loadIcon(icon: String?): Drawable {
        // Resolves the drawable from the resource id that Utils.getIconFromDrawableWithColor
        // returns for the icon string; the !! throws if getDrawable yields null.
        return ContextCompat.getDrawable(context, Utils.getIconFromDrawableWithColor(context, icon))!!
    }

    private fun onCellClick(adapter: CategoryListingGridAdapter, view: View) {
        // Only Int tags are forwarded, so a card whose tag was never set sends nothing.
        if (view.tag != null && view.tag is Int) {
            adapter.listener?.onServiceSelected(view.tag as Int)
        }
    }
}
