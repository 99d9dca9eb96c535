/*
 * Renders the payment-gateway list of a PaymentOrderConfirmationActivity, where each entry's class
 * picks its row: a PayableAmountVM header, a PaymentGatewayVM entry, a GatewayDisclaimerContent
 * disclaimer, or otherwise a banner whose entry must be a String. The activity doubles as the
 * OnGatewayInteractionListener, and two click listeners are shared across all rows. Each bound row
 * carries its position, which a click reads back and forwards to the activity as onGatewaySelected
 * or onDisclaimerSelected. updateEntries swaps the list and rebinds every row.
 */
package com.privatra.collpoll.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.databinding.LayoutGatewayBannerBinding
import com.privatra.collpoll.databinding.LayoutGatewayHeaderBinding
import com.privatra.collpoll.databinding.LayoutPaymentGatewayDisclaimerBinding
import com.privatra.collpoll.databinding.LayoutPaymentGatewayEntryBinding
import com.privatra.collpoll.payments.PaymentOrderConfirmationActivity
import com.privatra.collpoll.payments.dto.GatewayDisclaimerContent
import com.privatra.collpoll.payments.viewholder.GatewayBannerViewHolder
import com.privatra.collpoll.payments.viewholder.GatewayHeaderViewHolder
import com.privatra.collpoll.payments.viewholder.PaymentGatewayDisclaimerViewHolder
import com.privatra.collpoll.payments.viewholder.PaymentGatewayEntryViewHolder
import com.privatra.collpoll.payments.viewmodel.PayableAmountVM
import com.privatra.collpoll.payments.viewmodel.PaymentGatewayVM

class GatewayListRecyclerAdapter(val activity: PaymentOrderConfirmationActivity, var gateways: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This assignment requires PaymentOrderConfirmationActivity to implement
     * OnGatewayInteractionListener, so callbacks go to the same activity that supplies the rows.
     */
    private val interactionListener: OnGatewayInteractionListener = activity

    /**
     * Inside run, this is the clicked View, and the adapter is passed explicitly so the handler
     * can reach its listener. One instance serves every entry row, so the row position has to come
     * from the view rather than the listener.
     */
    private val gatewayClickListener = View.OnClickListener {
        it.run { onGatewayClicked(this@GatewayListRecyclerAdapter, this) }
    }

    private val disclaimerClickListener = View.OnClickListener { it.run { onDisclaimerClicked(this@GatewayListRecyclerAdapter, this) } }

    private fun bindDisclaimer(disclaimerViewHolder: PaymentGatewayDisclaimerViewHolder, position: Int) {
        val disclaimerContent = gateways[position] as GatewayDisclaimerContent
        disclaimerViewHolder.bind(disclaimerContent.content)
        // Storing the position as the tag lets the single shared listener tell rows apart; the tag
        // is refreshed on every bind.
        disclaimerViewHolder.itemView.tag = position
        disclaimerViewHolder.itemView.setOnClickListener(disclaimerClickListener)
    }

    private fun onDisclaimerClicked(paymentGatewayEntryRecyclerAdapter: GatewayListRecyclerAdapter, view: View) {
        // The tag must hold an Int position, which bindDisclaimer sets on the row; any other
        // tag makes this cast throw.
        val position = view.tag as Int
        // The row position is passed as the gatewayId argument.
        paymentGatewayEntryRecyclerAdapter.interactionListener.onDisclaimerSelected(position)
    }

    private fun bindEntry(itemViewHolder: PaymentGatewayEntryViewHolder, position: Int) {
        itemViewHolder.bind(gateways[position] as PaymentGatewayVM)
        // The clicked view handed to gatewayClickListener must carry an Int tag, because
        // onGatewayClicked casts view.tag to Int.
        itemViewHolder.setListener(gatewayClickListener, position)
    }

    private fun onGatewayClicked(paymentGatewayEntryRecyclerAdapter: GatewayListRecyclerAdapter, view: View) {
        val position = view.tag as Int
        paymentGatewayEntryRecyclerAdapter.interactionListener.onGatewaySelected(position)
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside gateways throws from this list access. The numbers are 1 for a
        // header, 3 for an entry, 4 for a disclaimer, and 2 for a banner, which covers anything
        // else, for example a String.
        val getItem = gateways[position]
        return when (getItem) {
            is PayableAmountVM -> 1
            is PaymentGatewayVM -> 3
            is GatewayDisclaimerContent -> 4
            else -> 2
        }
    }

    interface OnGatewayInteractionListener {
        fun onGatewaySelected(position: Int)
        fun onDisclaimerSelected(gatewayId: Int)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list are ignored; the type read from the holder decides which bind
        // helper casts the entry.
        if (position == RecyclerView.NO_POSITION || position >= gateways.size) return
        val viewType = viewHolder.itemViewType
        when (viewType) {
            1 -> bindHeader(viewHolder as GatewayHeaderViewHolder, position)
            3 -> bindEntry(viewHolder as PaymentGatewayEntryViewHolder, position)
            4 -> bindDisclaimer(viewHolder as PaymentGatewayDisclaimerViewHolder, position)
            else -> bindBanner(viewHolder as GatewayBannerViewHolder, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val layoutContactListHeaderBinding = LayoutGatewayHeaderBinding.inflate(inflater, viewGroup, false)
                holder = GatewayHeaderViewHolder(layoutContactListHeaderBinding)
            }

            3 -> {
                val layoutPaymentGatewayEntryBinding = LayoutPaymentGatewayEntryBinding.inflate(inflater, viewGroup, false)
                // Only entry holders receive the activity.
                holder = PaymentGatewayEntryViewHolder(activity, layoutPaymentGatewayEntryBinding)
            }

            4 -> {
                val layoutPaymentGatewayDisclaimerBinding = LayoutPaymentGatewayDisclaimerBinding.inflate(inflater, viewGroup, false)
                holder = PaymentGatewayDisclaimerViewHolder(layoutPaymentGatewayDisclaimerBinding)
            }

            else -> {
                val layoutGatewayBannerBinding = LayoutGatewayBannerBinding.inflate(inflater, viewGroup, false)
                holder = GatewayBannerViewHolder(layoutGatewayBannerBinding)
            }
        }
        return holder
    }

    fun updateEntries(gateways: ArrayList<Any>) {
        // The new list is kept by reference, so later changes by the caller appear on the next
        // bind.
        this.gateways= gateways
        notifyDataSetChanged()
    }

    private fun bindBanner(bannerViewHolder: GatewayBannerViewHolder, position: Int) {
        bannerViewHolder.bind(gateways[position] as String)
    }

    private fun bindHeader(headerViewHolder: GatewayHeaderViewHolder, position: Int) {
        headerViewHolder.bind(gateways[position] as PayableAmountVM)
    }

    /**
     * Both branches give gateways.size, so an empty list yields 0.
     */
    override fun getItemCount() = if (gateways.isNotEmpty()) gateways.size else 0

    companion object
}
