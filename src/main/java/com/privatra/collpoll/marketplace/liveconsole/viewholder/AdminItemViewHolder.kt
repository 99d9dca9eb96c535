/*
 * View holder for one row of the admin live console's item list. bind fills the data binding with
 * the item's name, price and currency, switch state, category lines, meal-type indicator and a
 * network image. The meal type is the first recognised property name, normalised to one label;
 * getMealTypeIcon turns that label into the indicator and getDrawableForType into the gray image
 * placeholder. setListener tags the status switch with the row position, item id and name.
 * Toggling the switch sends that tag plus the new state to the view model's updateStatus.
 */
package com.privatra.collpoll.marketplace.liveconsole.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAdminEachItemBinding
import com.privatra.collpoll.marketplace.dto.ShopItemCategory
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import java.util.Locale

/**
 * The binding must not be null: the `!!` on its root throws as soon as the holder is built.
 */
class AdminItemViewHolder(val context: Context, val viewModel: MarketplaceLiveConsoleViewModel?, val binding: LayoutAdminEachItemBinding?) : RecyclerView.ViewHolder(binding?.root!!) {
    private fun getMealTypeIcon(mealType: String): Drawable? {
        // Matching ignores case. "veg" and any unknown label fall to the else branch and get the
        // veg indicator; "eggiterian" and "non-veg" share the non-veg indicator.
        return when (mealType.lowercase(Locale.ROOT)) {
            "dairy" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            }
            "vegan" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            }
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            "non-veg" -> {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_non_veg)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_indicator_food_veg)
            }
        }
    }

    // Builds one "parent --> child" line for each child category whose parent is present.
    private fun buildCategoryText(categories: ArrayList<ShopItemCategory>?): String {
        // Maps each top-level category (no parentId) from its id to its name; a null id is stored
        // under -1.
        val nestedCategoriesMap: HashMap<Int, String> = HashMap()
        // Groups child category names under their parentId, keeping input order within each
        // parent.
        val categoriesMap: HashMap<Int, ArrayList<String>> = HashMap()
        var categoryText = ""
        if (!categories.isNullOrEmpty()) {
            for (shopItemCategory in categories) {
                if (shopItemCategory.parentId == null) {
                    nestedCategoriesMap[shopItemCategory.categoryId ?: -1] = shopItemCategory.name ?: ""
                } else {
                    if (categoriesMap.containsKey(shopItemCategory.parentId)) {
                        // A list already stored for the parent is reused; an empty one is swapped
                        // for a new list.
                        val lev2Categories: ArrayList<String> = categoriesMap[shopItemCategory.parentId]?.takeIf { it.isNotEmpty() }
                                ?: ArrayList()
                        lev2Categories.add(shopItemCategory.name ?: "")
                        categoriesMap[shopItemCategory.parentId ?: -1] = lev2Categories
                    } else {
                        val lev2Categories = ArrayList<String>()
                        lev2Categories.add(shopItemCategory.name ?: "")
                        categoriesMap[shopItemCategory.parentId ?: -1] = lev2Categories
                    }
                }
            }
        }
        if (categoriesMap.isNotEmpty()) {
            for (key in categoriesMap.keys) {
                // Children whose parent is not among the given categories are dropped. Parent
                // groups follow HashMap key order, not input order.
                if (!categoriesMap[key].isNullOrEmpty() && nestedCategoriesMap.containsKey(key)) {
                    val caregoryName = nestedCategoriesMap[key]
                    if (categoriesMap[key] != null) {
                        for (childCategory in categoriesMap[key]!!) {
                            // Example: Food(id 1), Snacks(parent 1), Drinks(parent 1) gives "Food
                            // --> Snacks\nFood --> Drinks".
                            categoryText += if (categoryText.isNotEmpty()) {
                                "\n" + caregoryName + " --> " + childCategory
                            } else {
                                "$caregoryName --> $childCategory"
                            }
                        }
                    }
                }
            }
        }
        // Empty when there are no categories or no child has a known parent.
        return categoryText
    }

    private fun onStatusChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The tag is the string stored by setListener, so the key looks like "3_42_Tea_true".
        val tag: String? = buttonView?.tag as String?
        val key = tag + "_" + isChecked
        viewModel?.updateStatus(isChecked, key)
    }

    fun bind(vendorShopItem: VendorShopItem) {
        // A null, zero or negative price is shown as "0".
        val price = if (vendorShopItem.price != null && vendorShopItem.price!! > 0.0) Utils.removeTrailingZero(vendorShopItem.price!!) else "0"
        var currencyType = vendorShopItem.currencyType?.uppercase(Locale.ROOT)
        // A missing currency is shown as INR.
        if (currencyType == null) currencyType = "INR"
        binding?.setKey(vendorShopItem.name)
        binding?.setAmount("$currencyType $price")
        // A null checked value leaves the switch off.
        binding?.itemStatusSwitch?.isChecked = true == vendorShopItem.checked
        binding?.setProgress(buildCategoryText(vendorShopItem.categories))
        var mealTypeImage = ""
        if (vendorShopItem.properties != null && vendorShopItem.properties!!.isNotEmpty()) {
            for (property in vendorShopItem.properties!!) {
                // Maps property names to the labels the two drawable lookups expect: "egg" becomes
                // "eggiterian" and "milk" joins "dairy".
                mealTypeImage = when (property.name?.lowercase(Locale.ROOT)) {
                    "non-veg" -> "non-veg"
                    "egg" -> "eggiterian"
                    "veg" -> "veg"
                    "vegan" -> "vegan"
                    "dairy", "milk" -> "dairy"
                    else -> ""
                }
                // The first recognised property wins; e.g. ["spicy", "egg", "veg"] gives
                // "eggiterian".
                if (mealTypeImage.isNotEmpty()) break
            }
        }
        if (mealTypeImage.isNotEmpty()) {
            binding?.mealTypeImageView?.visibility = View.VISIBLE
            binding?.mealTypeImageView?.setImageDrawable(getMealTypeIcon(mealTypeImage))
        } else {
            binding?.mealTypeImageView?.visibility = View.GONE
        }
        // An empty label gives the gray veg placeholder.
        val placeholder = getDrawableForType(mealTypeImage)
        // A null mediaId is passed as -1.
        binding?.mediaNetworkImageView?.setImageUrl(vendorShopItem.mediaId ?: -1, placeholder)
    }

    /**
     * A null or empty type and any unknown type both return the gray veg drawable.
     */
    fun getDrawableForType(type: String?): Drawable? {
        if (type.isNullOrEmpty()) {
            return ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }
        return when (type.lowercase(Locale.ROOT)) {
            "veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
            "non-veg" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_non_veg_gray)
            "eggiterian" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_eggitarian_gray)
            "vegan" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_vegan_gray)
            "dairy" -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_dairy_gray)
            else -> ContextCompat.getDrawable(context, R.drawable.ic_indicator_veg_gray)
        }
    }

    fun setListener(position: Int, item: VendorShopItem) {
        // The tag is built as position_itemId_name; onStatusChanged appends "_" and the checked
        // state.
        binding?.itemStatusSwitch?.tag = "" + position + "_" + item.itemId + "_" + item.name
        binding?.itemStatusSwitch?.setOnCheckedChangeListener { buttonView, isChecked -> onStatusChanged(buttonView, isChecked) }
    }
}
