/*
 * A RecyclerView adapter for a single-choice list of SingleSelectionEntry rows. Each row's
 * position is stored in its view tag at bind time, so one shared click listener can recover it. A
 * tap marks only that entry selected, redraws the list and asks the OnSlotSelectionListener to
 * reset its custom date and time. It then reports the content type and position to the item
 * selection listener.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBinding

class SingleSelectionBottomSheetAdapter(val context: Context, private val entries: ArrayList<SingleSelectionEntry>?,
                                        private val itemSelectionListener: SessionDateTimeBottomSheetFragment.OnItemSelectionListener?, private val contentType: ContentType?,
                                        private val blueTick : Drawable?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Set only through setListener; while unset, taps do not reset the custom date and time.
     */
    private var listener: OnSlotSelectionListener? = null

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        entries?.run {
            // Positions outside the entry list bind nothing and leave the row without a click
            // listener.
            if (position > -1 && position < size) {
                val holder = viewHolder as SingleSelectionItemViewHolder
                // Rebinding overwrites the tag, so a recycled view always reports its current
                // position.
                holder.itemView.tag = position
                holder.bind(get(position))
                holder.itemView.setOnClickListener(clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val simpleListItemView = DataBindingUtil.inflate<LayoutSingleSelectionItemBinding>(inflater,
                R.layout.layout_single_selection_item,
                parent,
                false)
        return SingleSelectionItemViewHolder(context, simpleListItemView,blueTick)
    }

    override fun getItemCount(): Int {
        return entries?.size ?: 0
    }

    /**
     * With three entries and a tap on row 1, the selected flags become false, true, false. The
     * item selection listener is called even when entries is null or the position is out of range.
     */
    private val clickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        entries?.let {
            if (it.isNotEmpty() && position < it.size) {
                for (i in 0 until it.size) {
                    it[i].selected = i == position
                }
                // Redraws every row so that the previously selected row loses its tick as well.
                notifyDataSetChanged()
                listener?.resetCustomDateTime()
            }
        }
        itemSelectionListener?.onItemSelected(contentType, position)
    }

    /**
     * Takes the fragment itself, which is assignable to OnSlotSelectionListener, as the listener.
     */
    fun setListener(fragment: SessionDateTimeBottomSheetFragment) {
        this.listener = fragment
    }

    interface OnSlotSelectionListener {
        fun resetCustomDateTime()
    }
}
