/*
 * Shows cancelled request cards in a RecyclerView. Each card's icon, title, visible fields, update
 * time and people are pushed through CancelledRequestCardViewHolder setters. Every row shares one
 * click listener. The listener finds the tapped row's position and opens CHCRequestDetailsActivity
 * for a result, passing the request id and service name. updateServiceDesks replaces the contents
 * of the list given to the constructor in place. If that list was null, the adapter stays empty.
 */
package com.privatra.collpoll.campushelpcenter.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard
import com.privatra.collpoll.campushelpcenter.viewholder.CancelledRequestCardViewHolder
import com.privatra.collpoll.common.Constants

class CancelledRequestsRecyclerAdapter(private val activity: Activity,
                                       private val cards: ArrayList<ResolverRequestCard>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One listener serves all rows. It works out the position from the tapped view, so it assumes
     * the item view is a direct child of the RecyclerView, because the cast throws otherwise.
     */
    private val itemClickListener: View.OnClickListener = View.OnClickListener {
        val recyclerView = it.parent as RecyclerView
        val position = recyclerView.getChildLayoutPosition(it)
        // The position can be NO_POSITION, for example while the view is being removed, and the
        // size check covers a list that changed after layout. Either case ignores the tap.
        if (position != RecyclerView.NO_POSITION) {
            if (cards != null && position < cards.size) {
                val requestDetailsIntent = Intent(activity, CHCRequestDetailsActivity::class.java)
                val card = cards[position]
                // The request id is sent as an Int extra under the key "requestId", and the
                // service name goes under "filterName".
                requestDetailsIntent.putExtra("requestId", card.requestId.toInt())
                requestDetailsIntent.putExtra("filterName", cards[position].serviceName)
                // The activity receives the result with REQUEST_CODE_CHC_DETAILS_ACTIVITY in its
                // onActivityResult.
                activity.startActivityForResult(requestDetailsIntent, Constants.REQUEST_CODE_CHC_DETAILS_ACTIVITY)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.layout_completed_request, parent, false)
        itemView.setOnClickListener(itemClickListener)
        return CancelledRequestCardViewHolder(itemView, activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is created by onCreateViewHolder as a CancelledRequestCardViewHolder, so this
        // cast holds for all holders.
        val requestCardViewHolder = holder as CancelledRequestCardViewHolder
        bindCard(requestCardViewHolder, position)
    }

    private fun bindCard(requestCardViewHolder: CancelledRequestCardViewHolder, position: Int) {
        // Uses the same position and bounds guards as the click listener, so a stale position
        // leaves the holder unchanged.
        if (position != RecyclerView.NO_POSITION) {
            if (cards != null && position < cards.size) {
                val card = cards[position]
                requestCardViewHolder.setRequestTypeImage(card.icon)
                requestCardViewHolder.setRequestTitle(card.serviceName, card.requestId, "")
                requestCardViewHolder.setVisibleFields(card.visibleFields)
                requestCardViewHolder.setLastUpdatedTime(card.lastUpdated)
                requestCardViewHolder.setCreatedBy(card.createdBy.name, card.createdBy.photoUrl)
                requestCardViewHolder.setAssignedTo(card.assignedTo.name, card.assignedTo.photoUrl)
            }
        }
    }

    /**
     * Clears and refills the list shared with whoever constructed the adapter, then redraws every
     * row. When cards is null, nothing is added.
     */
    fun updateServiceDesks(newList: ArrayList<ResolverRequestCard>) {
        cards?.clear()
        cards?.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = if (cards == null) 0 else cards.size
}
