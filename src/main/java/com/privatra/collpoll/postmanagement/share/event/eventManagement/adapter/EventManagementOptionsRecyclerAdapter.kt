/*
 * Lists event management options as image-and-label tiles and reports a tap on a tile to the
 * EventOptionClickListener given at construction. Options arrive through eventManagementOptionList
 * and the view holder binds them row by row. A click hands back the same option object that was
 * bound. When an option has no label or no image, that view is hidden rather than left empty.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutGenericVerticalImageTextItemBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventManagementOptions

class EventManagementOptionsRecyclerAdapter(val eventOptionClickListener: EventOptionClickListener,val activity: Activity) :
    RecyclerView.Adapter<EventManagementOptionsRecyclerAdapter.EventManagementViewHolder>() {
    /**
     * Stays null until the owner assigns it, and getItemCount then reports 0, which keeps the !!
     * in onBindViewHolder from being reached with no list.
     */
    var eventManagementOptionList: List<EventManagementOptions>? = null

    override fun getItemCount() = eventManagementOptionList?.size?:0

    override fun onBindViewHolder(viewHolder: EventManagementViewHolder, position: Int) =
        viewHolder.bind(eventManagementOptionList!![position],eventOptionClickListener,activity)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EventManagementViewHolder {
        val binding = LayoutGenericVerticalImageTextItemBinding.inflate(LayoutInflater.from(viewGroup.context),
            viewGroup, false)
        return EventManagementViewHolder(binding)
    }

    class EventManagementViewHolder(val bindingEventManagementOption :LayoutGenericVerticalImageTextItemBinding ) :
        RecyclerView.ViewHolder(bindingEventManagementOption.root) {

        /**
         * Every branch sets visibility explicitly because recycled holders keep the previous row's
         * state. For example, a holder that showed an option with no name has its label GONE and
         * must be made VISIBLE again for the next option that has one. The click listener is
         * replaced on each bind, so it always refers to the option now shown.
         */
        fun bind(eventManagementOptions: EventManagementOptions,eventOptionClickListener: EventOptionClickListener, activity: Activity) {
            if(eventManagementOptions.optionName!=null) {
                bindingEventManagementOption.itemNameTextView.text = eventManagementOptions.optionName
                bindingEventManagementOption.itemNameTextView.visibility = View.VISIBLE
            }
            else bindingEventManagementOption.itemNameTextView.visibility = View.GONE
            if(eventManagementOptions.optionImageUrl!=null) {
                // The image URL holds the name of a drawable resource
                bindingEventManagementOption.itemImageView.setImageResource(activity.resources.getIdentifier(eventManagementOptions.optionImageUrl, "drawable", activity.packageName))
                bindingEventManagementOption.itemImageView.visibility = View.VISIBLE
            }
            else bindingEventManagementOption.itemImageView.visibility = View.GONE
            bindingEventManagementOption.itemLinearLayout.setOnClickListener{
                eventOptionClickListener.onEventOptionClick(eventManagementOptions)
            }
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the option object of the tapped
     * tile, not its position.
     */
    interface EventOptionClickListener{
        fun onEventOptionClick(eventManagementOptions: EventManagementOptions)
    }
}
