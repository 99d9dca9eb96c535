/*
 * Shows one marketplace shop item as a RecyclerView row: its name, its price with currency, a
 * starting quantity, an add button styled by availability, a diet icon and a network image. A
 * quantity switcher moves between the add button and a quantity container with plus and minus
 * buttons. Each clickable view holds its adapter position as a tag. The click handlers read that
 * tag, pass the change to the shared MarketplaceShoppingCartViewModel, then update the count or
 * switch back. The plus and minus tags are set only in setListener, so it must run before those
 * buttons are tapped.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutVendorShopItemBinding
import com.privatra.collpoll.marketplace.dto.ShopItemProperty
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceShoppingCartViewModel

/**
 * The binding is typed nullable, yet its root is taken with !!, so building a holder needs a
 * non-null binding.
 */
class VendorShopItemViewHolder(
    val context: Context,
    val viewModel: MarketplaceShoppingCartViewModel,
    val binding: LayoutVendorShopItemBinding?
) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Both listeners are created once per holder and reused on every rebind. Each click gets its
     * position from the view's tag, not from a captured value, so a recycled holder acts on its
     * current item.
     */
    private val addClickListener = View.OnClickListener { view -> handleAddClick(view) }
    private val subtractClickListener = View.OnClickListener { view -> handleSubtractClick(view) }

    /**
     * Uses the position tag set in bind. Only an item the view model reports as active switches to
     * the quantity container and prefills the view model's entry. The id check keeps a repeated
     * tap from moving the switcher past the quantity container.
     */
    private fun onAddTextViewClicked(view: View) {
        val itemPosition = view.tag as Int
        if (viewModel.isActive(itemPosition)) {
            if (binding!!.quantityToActionViewSwitcher.currentView == null || binding.quantityToActionViewSwitcher.currentView.id != R.id.quantity_container) {
                binding.quantityToActionViewSwitcher.showNext()
            }
            viewModel.prefillMap(itemPosition)
        }
    }

    /**
     * Picks the coloured diet indicator. Dairy and vegan use the veg icon, and non-veg and
     * eggiterian use the non-veg icon. Any other value, including "veg", falls back to the veg
     * icon.
     */
    private fun getMealTypeIcon(type: String): Drawable? {
        return when (type.lowercase()) {
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
        }
    }

    /**
     * Picks the gray placeholder for the item image. A null or empty type gets the veg gray icon.
     * This is the case in bind when no property matched, because mealType stays "".
     */
    fun getDrawableForType(type: String?): Drawable? {
        return if (type.isNullOrEmpty()) ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray) else when (type.lowercase()) {
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_dairy_gray)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_vegan_gray)
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_non_veg_gray)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_eggitarian_gray)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }
    }

    fun bind(vendorShopItem: VendorShopItem, position: Int) {
        // A missing, zero or negative price shows as "0", so a price of -5 reads "INR 0" when no
        // currency is set.
        val price: String = if (vendorShopItem.price == null || vendorShopItem.price!! <= 0) "0" else Utils.removeTrailingZero(vendorShopItem.price)
        // The currency code is upper-cased and defaults to INR, so "usd" shows as "USD".
        val currencyType: String = vendorShopItem.currencyType?.uppercase() ?: "INR"
        var countValue = "0"
        binding?.setKey(vendorShopItem.name)
        binding?.setAmount("$currencyType $price")
        // A positive count is shown as it is. Otherwise the minimum quantity is shown when there
        // is one, and failing that "0". For example, a count of 0 with a minimum of 2 shows "2".
        val count = vendorShopItem.count
        if (binding?.countTextView != null) {
            if (count != null && count > 0) {
                countValue = count.toString()
            } else {
                val minQuantity = vendorShopItem.minimumQuantity
                if (minQuantity != null) {
                    countValue = minQuantity.toString()
                }
            }
            binding?.countTextView?.setText(countValue)
        }
        when {
            // A null or false isActive both give the grey 12sp "Not Available" style. Every branch
            // resets the background, colour, size, typeface and text, because a recycled holder
            // may still carry the previous item's style.
            vendorShopItem.isActive == null -> {
                binding?.addTextView?.setBackground(ContextCompat.getDrawable(context, R.drawable.border_remind_me))
                binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.gray_7))
                binding?.addTextView?.setTextSize(12f)
                binding?.addTextView?.setTypeface(null, Typeface.NORMAL)
                binding?.addTextView?.setText("Not Available")
            }
            !vendorShopItem.isActive!! -> {
                binding?.addTextView?.setBackground(ContextCompat.getDrawable(context, R.drawable.border_remind_me))
                binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.gray_7))
                binding?.addTextView?.setTextSize(12f)
                binding?.addTextView?.setTypeface(null, Typeface.NORMAL)
                binding?.addTextView?.setText("Not Available")
            }
            // An active item whose maximum is below its minimum (max 1, min 3) cannot be ordered,
            // so it also shows as unavailable. Otherwise it gets the bold 14sp primary "ADD"
            // style.
            vendorShopItem.isActive!! -> {
                if (vendorShopItem.maximumQuantity != null && vendorShopItem.minimumQuantity != null && vendorShopItem.maximumQuantity!! < vendorShopItem.minimumQuantity!!) {
                    binding?.addTextView?.setBackground(ContextCompat.getDrawable(context, R.drawable.border_remind_me))
                    binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.gray_7))
                    binding?.addTextView?.setTextSize(12f)
                    binding?.addTextView?.setTypeface(null, Typeface.NORMAL)
                    binding?.addTextView?.setText("Not Available")
                } else {
                    binding?.addTextView?.setBackground(ContextCompat.getDrawable(context, R.drawable.border_fill_primary))
                    binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.primary_color))
                    binding?.addTextView?.setText("ADD")
                    binding?.addTextView?.setTypeface(null, Typeface.BOLD)
                    binding?.addTextView?.setTextSize(14f)
                }
            }
        }
        // The first property in list order that matches sets the diet type, and the loop then
        // stops. Names are lower-cased before the match, "egg" maps to "eggiterian" and "milk"
        // maps to "dairy". A property with a null name never matches.
        var mealType = ""
        if (vendorShopItem.properties != null && vendorShopItem.properties!!.isNotEmpty()) {
            for (property: ShopItemProperty in vendorShopItem.properties!!) {
                if (property.name?.lowercase().equals("non-veg")) {
                    mealType = "non-veg"
                    break
                } else if (property.name?.lowercase().equals("egg")) {
                    mealType = "eggiterian"
                    break
                } else if (property.name?.lowercase().equals("veg")) {
                    mealType = "veg"
                    break
                } else if (property.name?.lowercase().equals("vegan")) {
                    mealType = "vegan"
                    break
                } else if (property.name?.lowercase().equals("dairy") || property.name?.lowercase().equals("milk")) {
                    mealType = "dairy"
                    break
                }
            }
            // The diet icon is hidden when no property matched and shown with the mapped icon
            // otherwise.
            if (mealType.isEmpty()) {
                binding?.mealTypeImageView?.visibility = View.GONE
            } else {
                binding?.mealTypeImageView?.visibility = View.VISIBLE
                binding?.mealTypeImageView?.setImageDrawable(getMealTypeIcon(mealType))
            }
        } else {
            binding?.mealTypeImageView?.visibility = View.GONE
        }
        val drawable = getDrawableForType(mealType)
        // A missing mediaId is passed on as -1, and the gray diet drawable goes with it.
        binding?.mediaNetworkImageView?.setImageUrl(vendorShopItem.mediaId ?: -1, drawable)
        // The position tag and click listener are set again on every bind, so the add button
        // always points at the item now bound.
        binding?.addTextView?.setTag(position)
        binding?.addTextView?.setOnClickListener { view -> onAddTextViewClicked(view) }
        // The switcher follows the item's count: a positive count shows the quantity container and
        // anything else shows the add button. This clears the view state left over from a recycled
        // row.
        if (count != null && count > 0) {
            if (binding?.quantityToActionViewSwitcher?.currentView == null || binding?.quantityToActionViewSwitcher?.currentView?.id != R.id.quantity_container) {
                binding?.quantityToActionViewSwitcher?.showNext()
            }
        } else {
            if (binding?.quantityToActionViewSwitcher?.currentView == null || binding?.quantityToActionViewSwitcher?.currentView?.id != R.id.add_text_view) {
                binding?.quantityToActionViewSwitcher?.showPrevious()
            }
        }
    }

    /**
     * Tags both buttons with the position so that the shared listeners can find the item.
     */
    fun setListener(position: Int) {
        binding?.plusButton?.setTag(position)
        binding?.minusButton?.setTag(position)
        binding?.plusButton?.setOnClickListener(addClickListener)
        binding?.minusButton?.setOnClickListener(subtractClickListener)
    }

    /**
     * validateInput returns either "reset" or the new count text. On "reset" the row goes back to
     * the add button. Otherwise it shows the quantity container with the returned count. updateUI
     * runs after either result.
     */
    private fun handleSubtractClick(view: View) {
        val position = view.tag as Int
        val countString = viewModel.validateInput(position, "subtract")
        if (countString == "reset") {
            if (binding == null || binding!!.quantityToActionViewSwitcher == null || binding!!.quantityToActionViewSwitcher?.currentView == null || binding!!.quantityToActionViewSwitcher?.currentView?.id != R.id.add_text_view) {
                binding?.quantityToActionViewSwitcher?.showPrevious()
            }
        } else {
            if (binding == null || binding!!.quantityToActionViewSwitcher == null || binding!!.quantityToActionViewSwitcher?.currentView == null || binding!!.quantityToActionViewSwitcher?.currentView?.id != R.id.quantity_container) {
                binding?.quantityToActionViewSwitcher?.showNext()
            }
            binding?.countTextView?.setText(countString)
        }
        viewModel.updateUI()
    }

    /**
     * Works like handleSubtractClick but asks the view model to add one. The "reset" result and
     * the updateUI call are handled in the same way.
     */
    private fun handleAddClick(view: View) {
        val position = view.tag as Int
        val countString = viewModel.validateInput(position, "add")
        if (countString == "reset") {
            if (binding == null || binding!!.quantityToActionViewSwitcher == null || binding!!.quantityToActionViewSwitcher?.currentView == null || binding!!.quantityToActionViewSwitcher?.currentView?.id != R.id.add_text_view) {
                binding?.quantityToActionViewSwitcher?.showPrevious()
            }
        } else {
            if (binding == null || binding!!.quantityToActionViewSwitcher == null || binding!!.quantityToActionViewSwitcher?.currentView == null || binding!!.quantityToActionViewSwitcher?.currentView?.id != R.id.quantity_container) {
                binding?.quantityToActionViewSwitcher?.showNext()
            }
            binding?.countTextView?.setText(countString)
        }
        viewModel.updateUI()
    }
}
