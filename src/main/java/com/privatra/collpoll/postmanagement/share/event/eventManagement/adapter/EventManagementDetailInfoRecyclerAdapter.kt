/*
 * Displays a list of event detail entries, each as an inflated LayoutEventDetailBinding row.
 * Binding sets the layout's data-binding variable to the entry and looks up the row image by
 * drawable name. The caller assigns eventDetailsInfoList and then notifies the adapter; until then
 * the adapter reports zero rows.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutEventDetailBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto

class EventManagementDetailInfoRecyclerAdapter(private val activity: Activity)
    : RecyclerView.Adapter<EventManagementDetailInfoRecyclerAdapter.EventManagementDetailInfoViewHolder>(){
    /**
     * Null means no rows. Assigning a new list does not refresh the view by itself, so the owner
     * must notify the adapter afterwards.
     */
    var eventDetailsInfoList : List<EventDetailInfoDto>? = null

    override fun getItemCount() = eventDetailsInfoList?.size?:0

    /**
     * The non-null assertion holds because getItemCount returns 0 while the list is null, so no
     * position is ever bound then.
     */
    override fun onBindViewHolder(viewHolder:EventManagementDetailInfoViewHolder, position: Int) =
        viewHolder.bind(eventDetailsInfoList!![position], activity)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EventManagementDetailInfoViewHolder {
        val binding = LayoutEventDetailBinding.inflate(LayoutInflater.from(viewGroup.context),
            viewGroup, false)
        return EventManagementDetailInfoViewHolder(binding)
    }

    class EventManagementDetailInfoViewHolder(val eventDetailBinding : LayoutEventDetailBinding) :
        RecyclerView.ViewHolder(eventDetailBinding.root){
        fun bind(eventDetailsInfo : EventDetailInfoDto, activity: Activity){
            eventDetailBinding.eventDetailsInfo = eventDetailsInfo
            // The image URL holds the name of a drawable resource
            eventDetailBinding.eventDetailImageView.setImageResource(activity.resources.getIdentifier(eventDetailsInfo.eventDetailsInfoImageUrl, "drawable", activity.packageName))
        }
    }
}
