/*
 * Renders one shop item row in the cart list and sends taps on its add, plus and minus controls to
 * the view model. bind fills in the name, the price with its currency, the count, the meal-type
 * indicator and the image. It then shows either the add button or the quantity view, depending on
 * the count. setListener has to be called separately to tag the plus and minus buttons with the
 * item id. Their handlers turn that id into a position and apply the view model's reply. Before
 * calling showNext or showPrevious, each switch checks the id of the current child, so the
 * switcher only moves when the wanted child isn't already showing.
 */
package com.privatra.collpoll.marketplace.student.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutCartItemBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

class CartItemViewHolder(val context : Context, val viewModel: MarketplaceVendorCategoryViewModel, val binding : LayoutCartItemBinding?): RecyclerView.ViewHolder(binding!!.root) {

    /**
     * Dairy, vegan and any unmatched type, including "veg", get the veg indicator. Eggiterian and
     * non-veg get the non-veg indicator.
     */
    private fun getMealTypeIcon(type: String): Drawable? {
        return when (type.lowercase()) {
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
        }
    }

    fun bind(vendorShopItem: VendorShopItem, position: Int) {
        var itemMealType = ""
        val price = vendorShopItem.price
        // A null, zero or negative price all show as "0". Only a positive price goes through
        // Utils.removeTrailingZero.
        val amount = if (price != null) {
            if (price > 0) Utils.removeTrailingZero(price)
            else "0"
        } else "0"
        // When the currency is missing it defaults to INR, so a null price reads "INR 0".
        val currencyType = vendorShopItem.currencyType?.uppercase() ?: "INR"
        binding?.key = vendorShopItem.name
        binding?.amount = "$currencyType $amount"
        binding?.countTextView?.text = vendorShopItem.count?.toString() ?: "0"

        // Reset the cart view state
        val drawable = ContextCompat.getDrawable(context, R.drawable.border_fill_primary)
        // Holders are reused, so the add button is restyled on every bind; otherwise a row could
        // keep the look left by a previous item.
        binding?.addTextView?.background = drawable
        val color = ContextCompat.getColor(context, R.color.primary_color)
        binding?.addTextView?.setTextColor(color)
        binding?.addTextView?.text = "ADD"
        binding?.addTextView?.textSize = 14f

        val properties = vendorShopItem.properties
        if (!properties.isNullOrEmpty()) {
            // The first recognised property decides the meal type
            for (property in properties) {
                // Matching ignores case. A null name gives null and falls through to else.
                val propertyName = property.name?.lowercase()
                // For example, properties [Spicy, Egg, Veg] give "eggiterian", because the loop
                // stops at the first property it recognises. "milk" and "dairy" both map to
                // "dairy".
                val mealType = when (propertyName) {
                    "non-veg" -> "non-veg"
                    "egg" -> "eggiterian"
                    "veg" -> "veg"
                    "vegan" -> "vegan"
                    "dairy",
                    "milk" -> "dairy"
                    else -> null
                }
                if (mealType != null) {
                    itemMealType = mealType
                    break
                }
            }
            // If the item has properties but none is recognised, itemMealType stays empty and the
            // indicator is hidden.
            if(itemMealType.isEmpty()) binding?.mealTypeImageView?.visibility = View.GONE
            else{
                binding?.mealTypeImageView?.visibility = View.VISIBLE
                binding?.mealTypeImageView?.setImageDrawable(
                    getMealTypeIcon(itemMealType)
                )
            }

        } else binding?.mealTypeImageView?.visibility = View.GONE

        // An empty itemMealType, the result when no property matched, falls back to the gray veg
        // drawable.
        val imageDrawable = getDrawableForType(itemMealType)
        // Passes -1 when the item has no mediaId, along with the gray meal-type drawable.
        binding?.mediaNetworkImageView?.setImageUrl(vendorShopItem.mediaId ?: -1,imageDrawable)
        // The add button carries the adapter position. The plus and minus buttons carry the item
        // id instead, set in setListener.
        binding?.addTextView?.tag = position
        binding?.addTextView?.setOnClickListener { onAddButtonClick(it) }

        // A positive count flips the switcher to the quantity view; a zero or null count flips it
        // back to the add button.
        vendorShopItem.count?.let {
            if (it > 0) {
                val currentView = binding?.quantityToActionViewSwitcher?.currentView
                if(currentView?.id != R.id.quantityContainer) binding?.quantityToActionViewSwitcher?.showNext()
            }
        }
        // This covers a null count as well as a zero or negative one.
        if ((vendorShopItem.count ?: 0) <= 0) {
            val currentView = binding?.quantityToActionViewSwitcher?.currentView
            if(currentView?.id != R.id.add_text_view) binding?.quantityToActionViewSwitcher?.showPrevious()
        }
    }

    /**
     * A null or empty type, or an unknown one such as "veg", returns the gray veg icon.
     */
    fun getDrawableForType(type : String?): Drawable? {
        return type?.takeIf { it.isNotEmpty() }?.run {
            when (lowercase()) {
                "dairy" -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_dairy_gray)
                "vegan" -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_vegan_gray)
                "eggiterian" -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_eggitarian_gray)
                "non-veg" -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_non_veg_gray)
                else -> ContextCompat.getDrawable(context,R.drawable.ic_indicator_veg_gray)
            }
        } ?: ContextCompat.getDrawable(context,R.drawable.ic_indicator_veg_gray)
    }

    private fun onAddButtonClick(view : View){
        // The tag must be the Int set in bind; anything else makes this cast throw.
        val position = view.tag as Int
        val currentView = binding?.quantityToActionViewSwitcher?.currentView
        if (currentView?.id != R.id.quantityContainer)
            // The quantity view is shown before the view model prefills the cart entry for this
            // position.
            binding?.quantityToActionViewSwitcher?.showNext()
        viewModel.prefillCartMap(position)
    }

    private fun onPlusClicked(view: View){
        val id = view.tag as Int
        // The tag holds the item id, which is mapped to its current position. A position below 0
        // makes the tap do nothing.
        val position = viewModel.getPositionFromId(id)
        if(position > -1){
            // The reply is either "reset" or a string that is written straight into the count view
            // as the new quantity.
            val action = viewModel.modifyUserCart(position, "add")
            if(action == "reset"){
                val currentView = binding?.quantityToActionViewSwitcher?.currentView
                if(currentView?.id != R.id.add_text_view) binding?.quantityToActionViewSwitcher?.showPrevious()
                // After a reset the row returns to the add button, and updateUserCart is called
                // for that position.
                viewModel.updateUserCart(position)
            }
            else{
                val currentView = binding?.quantityToActionViewSwitcher?.currentView
                if(currentView?.id != R.id.quantityContainer) binding?.quantityToActionViewSwitcher?.showNext()
                binding?.countTextView?.text = action
            }
            // The cart UI is refreshed after either branch.
            viewModel.updateCartUI()
        }
    }

    private fun onMinusClicked(view : View){
        val id = view.tag as Int
        val position = viewModel.getPositionFromId(id)
        if(position > -1){
            // Same flow as onPlusClicked, but asks the view model to subtract.
            val action = viewModel.modifyUserCart(position, "subtract")
            if(action == "reset"){
                val currentView = binding?.quantityToActionViewSwitcher?.currentView
                if(currentView?.id != R.id.add_text_view) binding?.quantityToActionViewSwitcher?.showPrevious()
                viewModel.updateUserCart(position)
            }
            else{
                val currentView = binding?.quantityToActionViewSwitcher?.currentView
                if(currentView?.id != R.id.quantityContainer) binding?.quantityToActionViewSwitcher?.showNext()
                binding?.countTextView?.text = action
            }
            viewModel.updateCartUI()
        }
    }

    /**
     * These listeners are created once per holder and reused on every setListener call. They read
     * the id from the clicked view's tag rather than capturing it.
     */
    private val plusClickListener = View.OnClickListener { onPlusClicked(it) }

    private val minusClickListener = View.OnClickListener { onMinusClicked(it) }

    /**
     * Must be called after each bind that changes the item, so that the plus and minus tags hold
     * the current item id.
     */
    fun setListener(itemId: Int) {
        binding?.plusButton?.tag = itemId
        binding?.minusButton?.tag = itemId
        binding?.plusButton?.setOnClickListener(plusClickListener)
        binding?.minusButton?.setOnClickListener(minusClickListener)
    }
}
