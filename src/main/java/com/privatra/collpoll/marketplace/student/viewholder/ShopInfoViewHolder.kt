/*
 * Fills one order row with the shop name, order ID, status text and status badge, and opens a QR
 * dialog when the row's QR icon is tapped. bind is the only public entry point. It reads one
 * OrderInfo and calls the two private helpers: one maps the raw status to a border drawable, the
 * other formats the separate status label. The injected context is used to load drawables, and the
 * fragment manager is used to show the dialog. The mode string decides whether the QR icon is
 * shown.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.components.views.QRDialogFragment
import com.privatra.collpoll.databinding.LayoutOrderShopInfoBinding
import com.privatra.collpoll.marketplace.dto.OrderInfo

class ShopInfoViewHolder(
    val context: Context,
    val fragmentManager: FragmentManager,
    val binding: LayoutOrderShopInfoBinding?,
    val mode:String?,
) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Status is matched case-insensitively after trimming, so " Delivered " matches "delivered".
     * Null or empty gives the empty border, and any status that is not delivered or cancelled
     * falls to the pending border.
     */
    private fun setDrawable(status: String?): Drawable? {
        var drawable = ContextCompat.getDrawable(this.context, R.drawable.border_payment_empty)
        if (!status.isNullOrEmpty()) {
            if (status.lowercase().trim() == "delivered") {
                drawable = ContextCompat.getDrawable(this.context, R.drawable.border_event_holiday)
            }
            else if(status.lowercase().trim() == "cancelled"){
                drawable = ContextCompat.getDrawable(this.context, R.drawable.border_payment_failed)
            }
            else {
                drawable = ContextCompat.getDrawable(this.context, R.drawable.border_payment_pending)
            }
        }
        return drawable
    }

    /**
     * Null or empty gives "NA", and anything else is shown uppercased, for example "placed"
     * becomes "PLACED".
     */
    private fun setStatusText(content: String?): String {
        return if (!content.isNullOrEmpty()) {
            content.uppercase()
        } else "NA"
    }

    fun bind(vendorEntry: OrderInfo) {
        binding?.setKey(vendorEntry.name)
        binding?.setValue("Order ID: " + vendorEntry.orderId)
        // Only an exact "QR" hides the icon; null, empty or any other mode leaves it visible.
        if(!mode.isNullOrEmpty() && mode=="QR"){
            binding?.qrCodeImageView?.visibility=View.GONE
        }
        else{
            binding?.qrCodeImageView?.visibility=View.VISIBLE
        }
        // The listener is attached even when the icon is hidden. Missing order or shop IDs are
        // passed as -1, and a missing auto-approval flag as false.
        binding?.qrCodeImageView?.setOnClickListener {
            val qrDialogFragment = QRDialogFragment.newInstance(
                "marketplace", "status_change", null,
                vendorEntry.orderId ?: -1, vendorEntry.shopId ?: -1,
                vendorEntry.autoApprovalStatus ?: false, vendorEntry.status
            )
            qrDialogFragment.show(fragmentManager, QRDialogFragment::class.simpleName)
        }
        // The text comes from statusLabel, while the badge below comes from status, so the two can
        // differ.
        binding?.orderStatusTextView?.text = setStatusText(vendorEntry.statusLabel)
        binding?.orderStatusImageView?.setImageDrawable(setDrawable(vendorEntry.status))
    }
}
