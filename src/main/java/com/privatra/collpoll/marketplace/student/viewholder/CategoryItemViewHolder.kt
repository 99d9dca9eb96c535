/*
 * Binds one marketplace shop item into a RecyclerView row and turns taps on its add, plus and
 * minus controls into cart calls on MarketplaceVendorCategoryViewModel. bind fills in the name,
 * price, count, description, meal-type badge and image. It styles the add button by availability
 * and sets the ViewSwitcher to show either the add button or the quantity controls. Each control
 * carries its adapter position in its tag, and the companion click handlers read that tag to
 * address the view model.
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
import com.privatra.collpoll.databinding.LayoutCategoryFoodItemBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel
import java.util.Locale

/**
 * Context is used for every drawable and color lookup; binding and viewModel are nullable, so
 * views are reached through safe calls.
 */
class CategoryItemViewHolder(val context: Context, val viewModel: MarketplaceVendorCategoryViewModel?, val binding: LayoutCategoryFoodItemBinding?)
    : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Created once per holder and reused across binds; the position comes from the clicked view's
     * tag, not from the listener.
     */
    private val plusListener = View.OnClickListener { view -> handlePlusClick(this, view) }

    private val minusListener = View.OnClickListener { view -> handleMinusClick(this, view) }


    /**
     * position is stored in the add button's tag for onAddClick.
     */
    fun bind(vendorShopItem: VendorShopItem, position: Int) {

        // A null, zero or negative price shows "0"; only a positive price goes through
        // Utils.removeTrailingZero.
        val price: String = if (vendorShopItem.price != null && vendorShopItem.price!! > 0.0) {
            Utils.removeTrailingZero(vendorShopItem.price)
        } else {
            "0"
        }

        // Currency defaults to "INR", so a null price with a null currency renders as "INR 0".
        val currency = vendorShopItem.currencyType?.toUpperCase(Locale.ROOT) ?: "INR"

        binding?.key = vendorShopItem.name
        binding?.amount = "$currency $price"

        // Count wins over the minimum: count 3 shows "3"; count 0 or null with minimumQuantity 2
        // shows "2"; neither shows "0".
        var addText = "0"
        if (vendorShopItem.count != null && vendorShopItem.count!! > 0) {
            addText = vendorShopItem.count.toString()
        } else if (vendorShopItem.minimumQuantity != null) {
            addText = vendorShopItem.minimumQuantity.toString()
        }

        binding?.countTextView?.text = addText


        // Only an active item with a range that isn't inverted can be added: min 5 with max 2
        // disables it, a missing min or max leaves it enabled, and isActive null counts as
        // inactive.
        var enableAdd = false
        if (vendorShopItem.isActive != null && vendorShopItem.isActive!!) {
            val max = vendorShopItem.maximumQuantity
            val min = vendorShopItem.minimumQuantity
            if (min != null && max != null && max < min) {
                enableAdd = false
            } else {
                enableAdd = true
            }
        } else {
            enableAdd = false
        }


        // Both branches set background, color, text, typeface and size, so a recycled row keeps no
        // styling from its previous item.
        if (enableAdd) {
            binding?.addTextView?.background = ContextCompat.getDrawable(context, R.drawable.border_fill_primary)
            binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.primary_color))
            binding?.addTextView?.text = "ADD"
            binding?.addTextView?.setTypeface(null, Typeface.BOLD)
            binding?.addTextView?.textSize = 14.0f
        } else {
            binding?.addTextView?.background = ContextCompat.getDrawable(context, R.drawable.border_remind_me)
            binding?.addTextView?.setTextColor(ContextCompat.getColor(context, R.color.gray_7))
            binding?.addTextView?.textSize = 12.0f
            binding?.addTextView?.setTypeface(null, Typeface.NORMAL)
            binding?.addTextView?.text = "Not Available"
        }


        // Hiding leaves binding.value untouched, so a recycled row keeps the earlier description
        // bound but invisible.
        if (vendorShopItem.description == null || vendorShopItem.description!!.isEmpty()) {
            binding?.descriptionTextView?.visibility = View.GONE
        } else {
            binding?.descriptionTextView?.visibility = View.VISIBLE
            binding?.value = vendorShopItem.description
        }

        var mealTypeName = ""
        val properties = vendorShopItem.properties
        if (properties == null || properties.isEmpty()) {
            binding?.mealTypeImageView?.visibility = View.GONE
        } else {
            // The first property with a known name decides the badge, in list order, so [veg, egg]
            // gives "veg". "egg" maps to "eggiterian" and "milk" to "dairy"; unknown names are
            // skipped.
            for (shopItemProperty in properties) {
                val propertyName = shopItemProperty.name?.toLowerCase(Locale.ROOT)
                if (propertyName == "non-veg") {
                    mealTypeName = "non-veg"
                    break
                } else if (propertyName == "egg") {
                    mealTypeName = "eggiterian"
                    break
                } else if (propertyName == "veg") {
                    mealTypeName = "veg"
                    break
                } else if (propertyName == "vegan") {
                    mealTypeName = "vegan"
                    break
                } else if (propertyName == "dairy" || propertyName == "milk") {
                    mealTypeName = "dairy"
                    break
                }
            }

            if (mealTypeName.isEmpty()) {
                binding?.mealTypeImageView?.visibility = View.GONE
            } else {
                binding?.mealTypeImageView?.visibility = View.VISIBLE
                binding?.mealTypeImageView?.setImageDrawable(getMealTypeIcon(mealTypeName))
            }
        }
        // mealTypeName is still empty when nothing matched, which yields the gray veg placeholder.
        val dummyImage = getDrawableForType(mealTypeName)
        binding?.mediaNetworkImageView?.setImageUrl(vendorShopItem.mediaId
                ?: -1, dummyImage)


        // Tag and listener are reset on every bind because the holder may now stand for a
        // different position.
        binding?.addTextView?.tag = position
        binding?.addTextView?.setOnClickListener { view -> onAddClick(this, view) }
        // Moves to the quantity view only when the item already has a count. A count of zero or
        // null moves the switcher back to the add view.
        if (vendorShopItem.count != null && vendorShopItem.count!! > 0) {
            // With two children, showNext and showPrevious both switch to the other child, so the
            // id check keeps a switcher that already shows the right view from flipping away.
            if (binding?.quantityToActionViewSwitcher?.currentView == null || binding?.quantityToActionViewSwitcher?.currentView?.id != R.id.quantityContainer) {
                binding?.quantityToActionViewSwitcher?.showNext()
            }
        } else {
            if (binding?.quantityToActionViewSwitcher?.currentView == null || binding?.quantityToActionViewSwitcher?.currentView?.id != R.id.add_text_view) {
                binding?.quantityToActionViewSwitcher?.showPrevious()
            }
        }
    }

    /**
     * Null, empty, "veg" and any unknown name all get the gray veg placeholder; the other names
     * are those produced in bind.
     */
    fun getDrawableForType(mealTypeName: String?): Drawable? {
        if (mealTypeName == null || mealTypeName.isEmpty()) {
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }

        val dummyImage = when (mealTypeName.toLowerCase(Locale.ROOT)) {
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_non_veg_gray)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_eggitarian_gray)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_vegan_gray)
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_dairy_gray)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }
        return dummyImage
    }

    /**
     * Only two icons are used: "non-veg" and "eggiterian" get the non-veg food icon, and every
     * other name gets the veg food icon.
     */
    private fun getMealTypeIcon(mealType: String): Drawable? {
        return when (mealType.toLowerCase(Locale.ROOT)) {
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
        }
    }

    /**
     * Has to be called for each bound position, since the plus and minus handlers read the button
     * tag back as an Int.
     */
    fun setListener(position: Int) {
        binding?.plusButton?.tag = position
        binding?.minusButton?.tag = position
        binding?.plusButton?.setOnClickListener(plusListener)
        binding?.minusButton?.setOnClickListener(minusListener)
    }


    /**
     * The handlers take the holder as a parameter and reach its binding and viewModel through it.
     */
    companion object {

        /**
         * Moves the switcher to the quantity controls and then calls updateCartWithDefault, but
         * only when the view model reports the item at that position as active.
         */
        private fun onAddClick(holder: CategoryItemViewHolder, view: View) {

            val position = view.tag as Int

            val enableAdd = holder.viewModel?.isActive(position)!!
            if (enableAdd) {
                if (holder.binding?.quantityToActionViewSwitcher?.currentView == null || holder.binding.quantityToActionViewSwitcher.currentView?.id != R.id.quantityContainer) {
                    holder.binding?.quantityToActionViewSwitcher?.showNext()
                }
                holder.viewModel?.updateCartWithDefault(position)
            }

        }

        /**
         * Passes "subtract" to validateCartInput: "reset" returns the row to the add button, and
         * any other result is written as the new count. updateCartUI runs after either branch.
         */
        private fun handleMinusClick(holder: CategoryItemViewHolder, view: View) {

            val position = view.tag as Int
            val cartQuantity = holder.viewModel?.validateCartInput(position, "subtract")
            if (cartQuantity == "reset") {
                if (holder.binding?.quantityToActionViewSwitcher?.currentView == null ||
                        holder.binding.quantityToActionViewSwitcher.currentView?.id != R.id.add_text_view) {
                    holder.binding?.quantityToActionViewSwitcher?.showPrevious()
                }
            } else {
                if (holder.binding?.quantityToActionViewSwitcher?.currentView == null ||
                        holder.binding.quantityToActionViewSwitcher.currentView?.id != R.id.quantityContainer) {
                    holder.binding?.quantityToActionViewSwitcher?.showNext()
                }
                holder.binding?.countTextView?.text = cartQuantity
            }
            holder.viewModel?.updateCartUI()
        }

        /**
         * Mirrors handleMinusClick with "add"; a "reset" result still sends the row back to the
         * add button.
         */
        private fun handlePlusClick(holder: CategoryItemViewHolder, view: View) {
            val position = view.tag as Int
            val cartQuantity = holder.viewModel?.validateCartInput(position, "add")
            if (cartQuantity == "reset") {
                if (holder.binding?.quantityToActionViewSwitcher?.currentView == null ||
                        holder.binding.quantityToActionViewSwitcher.currentView?.id != R.id.add_text_view) {
                    holder.binding?.quantityToActionViewSwitcher?.showPrevious()
                }
            } else {

                if (holder.binding?.quantityToActionViewSwitcher?.currentView == null ||
                        holder.binding.quantityToActionViewSwitcher.currentView?.id != R.id.quantityContainer) {
                    holder.binding?.quantityToActionViewSwitcher?.showNext()
                }
                holder.binding?.countTextView?.text = cartQuantity
            }
            holder.viewModel?.updateCartUI()
        }
    }
}
