/*
 * Binds a dish search result. The binding key gets the dish name, while price, shop name and
 * description each show only when present. The dish image uses a generic food placeholder.
 * setListener is called separately to attach the item to the row for clicks.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutSearchDishBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem

class SearchDishViewHolder(val context: Context, private val binding: LayoutSearchDishBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    @SuppressLint("SetTextI18n")
    fun bind(vendorEntry: VendorShopItem) {
        binding.key = vendorEntry.name
        // The price shows only when it is above zero; a null, zero or negative price hides the
        // amount view.
        if (vendorEntry.price != null) {
            if (vendorEntry.price!! > 0) {
                binding.amountTextView.visibility = View.VISIBLE
                binding.setAmount(
                    formatPrice(
                        vendorEntry.currencyType,
                        vendorEntry.price!!
                    )
                )
            } else {
                binding.amountTextView.visibility = View.GONE
            }
        } else {
            binding.amountTextView.visibility = View.GONE
        }
        // The shop line needs both a shopInfo and a non-empty display name.
        if (vendorEntry.shopInfo != null && !vendorEntry.shopInfo!!.displayName.isNullOrEmpty()) {
            binding.nameTextView.visibility = View.VISIBLE
            binding.setName(vendorEntry.shopInfo!!.displayName)
        } else {
            binding.nameTextView.visibility = View.GONE
        }
        if (!vendorEntry.description.isNullOrEmpty()) {
            binding.descriptionTextView.visibility = View.VISIBLE
            binding.setValue(vendorEntry.description)
        } else {
            binding.descriptionTextView.visibility = View.GONE
        }
        binding.dishIconImageView.setImageUrl(
            vendorEntry.mediaId ?: -1,
            getDrawableForType()
        )
    }

    /**
     * Stores the item in the container's tag, so the shared listener can read it back from the
     * clicked view.
     */
    fun setListener(onClickListener: View.OnClickListener, shopInfo: VendorShopItem?) {
        binding.parentContainer.tag = shopInfo
        binding.parentContainer.setOnClickListener(onClickListener)
    }

    /**
     * A null or empty currency yields an "INR" prefix, otherwise the uppercased code. For example,
     * "usd" gives a "USD " prefix before the formatted price.
     */
    private fun formatPrice(currencyType: String?, price: Double): String =
        if (currencyType.isNullOrEmpty()) "INR ${Utils.removeTrailingZero(price)}"
        else "${currencyType!!.uppercase()} ${Utils.removeTrailingZero(price)}"

    fun getDrawableForType(): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ic_indicator_food)
    }
}
