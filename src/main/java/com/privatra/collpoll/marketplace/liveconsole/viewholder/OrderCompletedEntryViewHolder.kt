/*
 * Renders one completed marketplace order as a RecyclerView row: header text, orderer name,
 * formatted order time, an optional hostel address, a rebuilt list of item rows with a computed
 * total footer, and optional instructions. The bind method is the only entry point; it calls the
 * two private formatters and wires a tap on the instructions to the companion helper, which opens
 * a bottom sheet. The activity passed in is used both to inflate item rows and to host that sheet
 * through its support fragment manager.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewholder

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.components.widgets.SingleMessageBottomSheetFragment
import com.privatra.collpoll.databinding.LayoutOrderCompletedEntryBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrder
import com.privatra.collpoll.marketplace.liveconsole.MarketplaceLiveConsoleActivity

/**
 * The binding must be non-null when the holder is built, because its root is taken with a non-null
 * assertion for the superclass.
 */
class OrderCompletedEntryViewHolder(
    val context: MarketplaceLiveConsoleActivity,
    val binding: LayoutOrderCompletedEntryBinding?
) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(content: MarketplaceOrder) {
        binding?.orderIdTextView?.text =
            Html.fromHtml("<font color='#999999'>Order ID: </font>${content.orderId}")
        binding?.registrationIdTextView?.text =
            Html.fromHtml("<font color='#777777'>Reg ID: </font><b>${content.registrationId}</b>")
        binding?.userNameTextView?.text = content.orderedByName
        binding?.createdDateTextView?.text = Html.fromHtml(formatOrderedOn(content.orderedOn))

        // The title and details views are toggled together in both branches, so a recycled row
        // never keeps the previous order's hostel section.
        if (content.hostelDetails != null) {
            binding?.hostelTitleTextView?.visibility = View.VISIBLE
            binding?.hostelDetailsTextView?.visibility = View.VISIBLE
            binding?.hostelDetailsTextView?.text = formatHostelAddress(
                content.hostelDetails!!.roomNum,
                content.hostelDetails!!.floorName,
                content.hostelDetails!!.hostelName
            )
        } else {
            binding?.hostelTitleTextView?.visibility = View.GONE
            binding?.hostelDetailsTextView?.visibility = View.GONE
        }

        //Clear the list of items ordered
        binding?.orderItemsLinearLayout?.removeAllViews()
        // With null or empty items the container stays cleared and no Total footer is added.
        if (!content.items.isNullOrEmpty()) {
            var total = 0.0
            for (item in content.items!!) {
                val eachOrderItemView =
                    View.inflate(context, R.layout.marketplace_order_each_item, null)

                val nameTextView = eachOrderItemView.findViewById<TextView>(R.id.name_text_view)
                val priceTextView = eachOrderItemView.findViewById<TextView>(R.id.price_text_view)
                val quantityTextView =
                    eachOrderItemView.findViewById<TextView>(R.id.quantity_text_view)

                nameTextView.text = item.name
                priceTextView.text = Utils.removeTrailingZero(item.costPerItem)
                quantityTextView.text = item.quantity.toString()

                // Only items with a positive cost and a positive quantity add to the total, so
                // cost 12.5 with quantity 2 adds 25.0, while a null or zero field adds nothing;
                // the row is still shown either way.
                if (null != item.costPerItem
                    && item.costPerItem!! > 0.0
                    && null != item.quantity
                    && item.quantity!! > 0
                ) {
                    total += (item.costPerItem!! * item.quantity!!)
                } else {
                    total += 0.0
                }

                binding?.orderItemsLinearLayout?.addView(eachOrderItemView)
            }

            // The footer is appended after every item row, so it always sits last in the
            // container.
            val eachOrderItemFooterView =
                View.inflate(context, R.layout.marketplace_order_item_footer, null)

            val priceTextView = eachOrderItemFooterView.findViewById<TextView>(R.id.price_text_view)
            val quantityTextView =
                eachOrderItemFooterView.findViewById<TextView>(R.id.quantity_text_view)

            // The footer puts its label in the price column and the amount in the quantity column.
            priceTextView.text = "Total"
            quantityTextView.text = "INR ${Utils.removeTrailingZero(total)}"

            binding?.orderItemsLinearLayout?.addView(eachOrderItemFooterView)
        }

        if (content.instruction.isNullOrEmpty()) {
            binding?.instructionsContainer?.visibility = View.GONE
        } else {
            binding?.instructionsContainer?.visibility = View.VISIBLE
            binding?.instructionsTextView?.text = content.instruction
        }
        // The listener is set even when the instructions container is hidden.
        binding?.instructionsTextView?.setOnClickListener { view ->
            showInstructionSheet(content, this, view)
        }
    }

    /**
     * The formatted timestamp is split on commas: the part before the first comma is bolded, the
     * part after it follows, and any later parts are dropped. The string must contain at least one
     * comma.
     */
    private fun formatOrderedOn(dateTime: String?): String {
        if (dateTime.isNullOrEmpty()) {
            return ""
        }
        val formattedDateTime = Utils.getFormattedTimeStamp(dateTime, true).split(",")
        return String.format("<b>%s</b>, %s", formattedDateTime[0], formattedDateTime[1])
    }

    private fun formatHostelAddress(
        roomNumber: String?,
        floorName: String?,
        hostelName: String?
    ): String {
        // The address is built as hostel, room, floor, joined by ", " and skipping empty parts.
        // For example, room "12", floor null and hostel "North" give "North, 12", and all-empty
        // input gives "---".
        var hostelAddress = if (hostelName.isNullOrEmpty()) {
            ""
        } else {
            hostelName
        }

        if (!roomNumber.isNullOrEmpty()) {
            hostelAddress = if (hostelAddress.isEmpty()) {
                roomNumber
            } else {
                "$hostelAddress, $roomNumber"
            }
        }

        if (!floorName.isNullOrEmpty()) {
            hostelAddress = if (hostelAddress.isEmpty()) {
                floorName
            } else {
                "$hostelAddress, $floorName"
            }
        }

        if (hostelAddress.isEmpty()) {
            hostelAddress = "---"
        }

        return hostelAddress
    }

    companion object {
        private fun showInstructionSheet(
            content: MarketplaceOrder,
            orderCompletedEntryViewHolder: OrderCompletedEntryViewHolder,
            view: View
        ) {
            // The sheet title falls back to "Message" when there is no order ID, and a null
            // instruction becomes an empty body.
            val message = if (content.orderId != null)
                "Order ID: <font color='#222222'>${content.orderId}</font>"
            else
                "Message"

            val instruction: String = if (content.instruction != null)
                content.instruction!!
            else
                ""

            val bottomSheetFragment = SingleMessageBottomSheetFragment.newInstance(
                message,
                instruction
            )

            // The sheet is attached to the hosting activity's support fragment manager under a
            // fixed tag.
            bottomSheetFragment.show(
                orderCompletedEntryViewHolder.context.supportFragmentManager,
                "SimpleListBottomSheetFragment"
            )
        }
    }
}
