/*
 * Feeds a nullable list of SimpleListEntry rows to a RecyclerView, inflating one data-bound row
 * layout per holder and binding entries by position. A null list acts as empty: the count is zero
 * and binding does nothing.
 */
package com.privatra.collpoll.components.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry
import com.privatra.collpoll.databinding.LayoutSimpleListItemBinding

import java.util.ArrayList

class SimpleListBottomSheetAdapter(
        val context: Context,
        private val entries: ArrayList<SimpleListEntry>?
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        entries?.let {
            // An out-of-range position is skipped rather than thrown on, which leaves the holder's
            // previous contents in place.
            if (position > -1 && position < it.size) {
                (viewHolder as SimpleItemViewHolder).bind(it[position])
            }
        }
    }

    /**
     * The second parameter is the view type, not a position. Every type gets the same row holder,
     * so the cast in onBindViewHolder holds for holders made here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutSimpleListItemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_simple_list_item,
                        parent,
                        false)
        return SimpleItemViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }
}
