/*
 * Binds one pending marketplace order into a RecyclerView row. The row shows HTML-styled order and
 * registration ids, a formatted order date, an optional hostel location, one inflated row per
 * ordered item followed by a total footer, and an optional instruction block that opens a bottom
 * sheet when tapped. bind fills the views and sets the confirm button's label. setListener is
 * called separately to tag the confirm and cancel buttons and attach one shared click listener,
 * which can tell the two apart by the tag suffix.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewholder

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.SingleMessageBottomSheetFragment
import com.privatra.collpoll.databinding.LayoutOrderPendingEntryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity

/**
 * The binding!! in the superclass call throws when binding is null, and since binding is a val,
 * the later safe calls never actually find it null.
 */
class OrderPendingEntryViewHolder(
   val context: MarketplaceLiveConsoleActivity,
   val binding: LayoutOrderPendingEntryBinding?
) : RecyclerView.ViewHolder(binding!!.root) {

    private fun showInstructionSheet(
        content: MarketplaceOrder,
        holder: OrderPendingEntryViewHolder,
        view: View
    ) {
        // The title shows the order id in dark text, or "Message" when orderId is null, and a null
        // instruction becomes an empty body.
        SingleMessageBottomSheetFragment.newInstance(
            content.orderId?.let { "Order ID: <font color='#222222'>${it}</font>" } ?: "Message",
            content.instruction ?: ""
        ).show(holder.context.supportFragmentManager, "SimpleListBottomSheetFragment")
    }

    private fun formatDateTime(dateTime: String?): String {
        if (dateTime == null || dateTime.isEmpty()) {
            return ""
        }
        // The text before the first comma of the formatted timestamp is bolded and the text
        // between the first and second comma follows it, so anything after a second comma is
        // dropped.
        return Utils.getFormattedTimeStamp(dateTime, true).split(",")
            .let { "<b>%s</b>, %s".format(it[0], it[1]) }
    }

    /**
     * Joins hostel, room and floor in that order with ", ", skipping null or empty parts. For
     * example, hostel null, room "12" and floor "2" give "12, 2", and all three empty give "---".
     */
    private fun buildLocation(roomNum: String?, floorName: String?, hostelName: String?): String {
        var result = hostelName ?: ""
        if (!roomNum.isNullOrEmpty()) {
            result = if (result.isEmpty()) roomNum else "$result, $roomNum"
        }
        if (!floorName.isNullOrEmpty()) {
            result = if (result.isEmpty()) floorName else "$result, $floorName"
        }
        if (result.isEmpty()) {
            result = "---"
        }
        return result
    }

    fun bind(
        content: MarketplaceOrder,
        action: String
    ) {
        binding?.orderIdTextView?.text = Html.fromHtml("<font color='#999999'>Order ID: </font>${content.orderId}")
        binding?.registrationIdTextView?.text = Html.fromHtml("<font color='#777777'>Reg ID: </font><b>${content.registrationId}</b>")
        binding?.userNameTextView?.text = content.orderedByName
        binding?.createdDateTextView?.text = Html.fromHtml(formatDateTime(content.orderedOn))
        // Both branches set visibility, so a recycled row does not keep the previous order's
        // hostel views.
        content.hostelDetails?.let {
            binding?.hostelTitleTextView?.visibility = View.VISIBLE
            binding?.hostelDetailsTextView?.visibility = View.VISIBLE
            binding?.hostelDetailsTextView?.text = buildLocation(it.roomNum, it.floorName, it.hostelName)
        } ?: run {
            binding?.hostelTitleTextView?.visibility = View.GONE
            binding?.hostelDetailsTextView?.visibility = View.GONE
        }
        // The holder is reused across orders, so old item rows are removed before new ones are
        // added.
        binding?.orderItemsLinearLayout?.removeAllViews()
        if (!content.items.isNullOrEmpty()) {
            var price = 0.0
            content.items?.forEach { orderItem ->
                View.inflate(context, R.layout.marketplace_order_each_item, null)
                    .also {
                        (it.findViewById(R.id.name_text_view) as TextView).text = orderItem.name
                        (it.findViewById(R.id.price_text_view) as TextView).text = Utils.removeTrailingZero(orderItem.costPerItem)
                        (it.findViewById(R.id.quantity_text_view) as TextView).text = orderItem.quantity.toString()
                        // An item adds to the total only when cost and quantity are both present
                        // and positive. For example, cost 40.0 with quantity 3 adds 120.0, while a
                        // null quantity adds 0 even though the row is still shown.
                        price += if (orderItem.costPerItem != null && orderItem.costPerItem!! > 0 && orderItem.quantity != null && orderItem.quantity!! > 0) {
                            orderItem.costPerItem!! * orderItem.quantity!!
                        } else {
                            0.0
                        }
                        binding?.orderItemsLinearLayout?.addView(it)
                    }
            }
            // The footer reuses the item ids: the price view holds the label "Total" and the
            // quantity view holds the summed amount.
            View.inflate(context, R.layout.marketplace_order_item_footer, null).also {
                (it.findViewById(R.id.price_text_view) as TextView).text = "Total"
                (it.findViewById(R.id.quantity_text_view) as TextView).text = "INR " + Utils.removeTrailingZero(price)
                binding?.orderItemsLinearLayout?.addView(it)
            }
        }
        // A null or empty instruction hides the container.
        content.instruction?.let {
            if (it.isEmpty()) {
                binding?.instructionsContainer?.visibility = View.GONE
            } else {
                binding?.instructionsContainer?.visibility = View.VISIBLE
                binding?.instructionsTextView?.text = content.instruction
            }
        } ?: run {
            binding?.instructionsContainer?.visibility = View.GONE
        }
        binding?.instructionsTextView?.setOnClickListener {
            showInstructionSheet(content, this, it)
        }
        binding?.confirmTextView?.text = action
    }

    fun setListener(onClickListener: View.OnClickListener, status: String?, orderId: Int?) {
        // For orderId 7 and status "X", the tags are "7_X" and "7_X_cancel", and a null orderId
        // yields "null_X".
        binding?.confirmTextView?.tag = orderId.toString() + "_" + status
        binding?.cancelTextView?.tag = orderId.toString() + "_" + status + "_cancel"
        binding?.confirmTextView?.setOnClickListener(onClickListener)
        binding?.cancelTextView?.setOnClickListener(onClickListener)
    }

}
