/*
 * Binds one ordered marketplace item into a row: name, quantity label, currency-prefixed line
 * total, a meal-type indicator and a product image. bind derives a lowercase meal-type key from
 * the item's properties. It then passes that same key to two lookups: getMealTypeDrawable picks
 * the small indicator icon and getDrawableForType picks the gray image placeholder. Both lookups
 * lowercase their input, so they match the keys bind produces.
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
import com.privatra.collpoll.databinding.LayoutOrderItemBinding
import com.privatra.collpoll.marketplace.dto.MarketplaceOrderItem

/**
 * The binding must be non-null, because its root is read with !! when the holder is built.
 */
class OrderItemViewHolder(val context: Context, val binding: LayoutOrderItemBinding?) : RecyclerView.ViewHolder(binding!!.root) {

    /**
     * Maps a meal-type key to the small indicator. "non-veg" and "eggiterian" get the non-veg
     * icon, while "dairy", "vegan" and any other key get the veg icon.
     */
    private fun getMealTypeDrawable(type: String): Drawable? {
        return when (type.lowercase()) {
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "dairy", "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(vendorShopItem: MarketplaceOrderItem) {
        val quantity = vendorShopItem.quantity
        val costPerItem = vendorShopItem.costPerItem
        // A missing quantity or unit cost gives a total of 0.0. For example, a cost of 45.5 with
        // quantity 2 gives 91.0 before formatting.
        val total = if (quantity != null && costPerItem != null) {
            (costPerItem * quantity)
        } else {
            0.0
        }
        // A null or empty currency falls back to INR; otherwise it is uppercased, so "usd" becomes
        // "USD".
        val currencyType = if (!vendorShopItem.currencyType.isNullOrEmpty()) {
            vendorShopItem.currencyType?.uppercase()
        } else {
            "INR"
        }
        val totalPrice = "$currencyType ${Utils.removeTrailingZero(total)}"
        binding?.key = vendorShopItem.name
        binding?.setQuantity("Quantity: ${quantity ?: 0}")
        binding?.quantityContentTextView?.text = totalPrice
        // Stays empty when no property names a meal type. That hides the indicator, and the
        // placeholder lookup falls to its veg default.
        var mealType = ""
        // The first property naming a known meal type decides it
        for (property in vendorShopItem.properties.orEmpty()) {
            when (property.name?.lowercase()) {
                "non-veg" -> {
                    mealType = "non-veg"
                    break
                }

                "veg" -> {
                    mealType = "veg"
                    break
                }

                "egg" -> {
                    // The property "egg" is stored as "eggiterian", the key both drawable lookups
                    // expect.
                    mealType = "eggiterian"
                    break
                }

                "vegan" -> {
                    mealType = "vegan"
                    break
                }

                "dairy", "milk" -> {
                    mealType = "dairy"
                    break
                }
            }
        }
        if (mealType.isEmpty()) {
            binding?.mealTypeImageView?.visibility = View.GONE
        } else {
            binding?.mealTypeImageView?.visibility = View.VISIBLE
            binding?.mealTypeImageView?.setImageDrawable(getMealTypeDrawable(mealType))
        }
        // The placeholder follows the meal type, and -1 is passed when the item has no media id.
        binding?.mediaNetworkImageView?.setImageUrl(
            vendorShopItem.mediaId ?: -1,
            getDrawableForType(mealType)
        )
    }

    fun getDrawableForType(type: String?): Drawable? {
        return when (type?.lowercase()) {
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_non_veg_gray)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_vegan_gray)
            "eggiterian" -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_indicator_eggitarian_gray
            )

            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_dairy_gray)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }
    }
}
