/*
 * Shows a mixed list in a RecyclerView and picks each row's layout from the runtime class of its
 * element: a PayableAmountVM becomes a header, a PaymentGatewayVM becomes a gateway entry, and
 * anything else becomes a banner. getItemViewType chooses the type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the holder back by that same type, so all three
 * must stay in step. Taps on gateway rows reach the fragment through OnGatewayInteractionListener,
 * with the row position carried in the view's tag. updateEntries swaps in a whole new list and
 * redraws every row.
 */
package com.privatra.collpoll.payments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.databinding.LayoutGatewayBannerBinding
import com.privatra.collpoll.databinding.LayoutGatewayEntryBinding
import com.privatra.collpoll.databinding.LayoutGatewayHeaderBinding
import com.privatra.collpoll.payments.fragment.GatewayListingFragment
import com.privatra.collpoll.payments.viewholder.GatewayBannerViewHolder
import com.privatra.collpoll.payments.viewholder.GatewayHeaderViewHolder
import com.privatra.collpoll.payments.viewholder.GatewayItemViewHolder
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM
import com.privatra.collpoll.payments.viewmodel.PaymentGatewayVM

class GatewayRecyclerAdapter(
    val activity: Context,
    val fragment: GatewayListingFragment,
    var gateways: ArrayList<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This compiles only because GatewayListingFragment implements the interface, so every
     * callback goes back to that fragment.
     */
    private val listener: OnGatewayInteractionListener = fragment
    /**
     * The clicked view's tag must hold an Int, or the cast throws; that value is reported as an
     * index into gateways.
     */
    private val gatewayClickListener = View.OnClickListener { v: View ->
        val position = v.tag as Int
        listener.onGatewaySelected(position)
    }
    /**
     * Here the Int tag is passed on as a gateway id, not as a list position.
     */
    private val disclaimerClickListener = View.OnClickListener { v: View ->
        val gatewayId = v.tag as Int
        listener.onDisclaimerSelected(gatewayId)
    }

    interface OnGatewayInteractionListener {
        fun onGatewaySelected(position: Int)
        fun onDisclaimerSelected(gatewayId: Int)
    }

    override fun getItemViewType(position: Int): Int {
        return when (gateways[position]) {
            is PayableAmountVM -> VIEW_TYPE_HEADER
            is PaymentGatewayVM -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_BANNER
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Skips a stale position, for example one bound just after updateEntries shrank the list,
        // instead of indexing past the end.
        if (position == RecyclerView.NO_POSITION || position >= gateways.size) {
            return
        }
        when (viewHolder.itemViewType) {
            // These casts rely on onCreateViewHolder having built the holder for the same view
            // type.
            VIEW_TYPE_ITEM -> bindGatewayItem(viewHolder as GatewayItemViewHolder, position)
            VIEW_TYPE_HEADER -> bindHeader(viewHolder as GatewayHeaderViewHolder, position)
            else -> bindBanner(viewHolder as GatewayBannerViewHolder, position)
        }
    }

    private fun bindGatewayItem(itemViewHolder: GatewayItemViewHolder, position: Int) {
        itemViewHolder.bind(gateways[position] as PaymentGatewayVM)
        // One shared listener instance serves every gateway row; only the position handed over
        // with it differs.
        itemViewHolder.setListener(gatewayClickListener, position)
    }

    private fun bindHeader(headerViewHolder: GatewayHeaderViewHolder, position: Int) {
        headerViewHolder.bind(gateways[position] as PayableAmountVM)
    }

    private fun bindBanner(bannerViewHolder: GatewayBannerViewHolder, position: Int) {
        // Banners have no data to bind
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val genericViewHolder: RecyclerView.ViewHolder

        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = LayoutGatewayEntryBinding.inflate(inflater, viewGroup, false)
                genericViewHolder = GatewayItemViewHolder(activity, binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding = LayoutGatewayHeaderBinding.inflate(inflater, viewGroup, false)
                genericViewHolder = GatewayHeaderViewHolder(binding)
            }
            else -> {
                val binding = LayoutGatewayBannerBinding.inflate(inflater, viewGroup, false)
                genericViewHolder = GatewayBannerViewHolder(binding)
            }
        }

        return genericViewHolder
    }

    fun updateEntries(gateways: ArrayList<Any>) {
        // Keeps the caller's list itself, so later edits to that list show only after another
        // notify call; notifyDataSetChanged rebinds all rows without item animations.
        this.gateways = gateways
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return gateways.size
    }

    companion object {
        /**
         * The values only need to differ from one another; banner is also the fallback layout for
         * any unknown type.
         */
        private const val VIEW_TYPE_BANNER = 2
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ITEM = 3
    }
}
