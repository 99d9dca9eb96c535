/*
 * Feeds an ExpandableListView with categories. titles fixes the group order, and each title is
 * also the key into dataSet for that group's subcategory list. Group rows show the title cut at
 * its last underscore, with bold type and an indicator drawable chosen by whether the group has
 * children and whether it is expanded. Child rows show each MarketplaceShopCategory name in gray.
 * Each row reuses convertView when one is given and inflates its layout otherwise. Every title
 * must have an entry in dataSet, because the lookups use !!.
 */
package com.privatra.collpoll.marketplace.student.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.privatra.collpoll.R
import com.privatra.collpoll.marketplace.dto.MarketplaceShopCategory
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity

import java.util.ArrayList
import java.util.HashMap

class VendorCategoryExpandableListAdapter(
    val activity: VendorCategoryActivity,
    val titles: ArrayList<String>,
    val dataSet: HashMap<String, ArrayList<MarketplaceShopCategory>>
) : BaseExpandableListAdapter() {

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Rows are inflated with a null root, so the layout's root layout parameters are not
        // resolved against a parent.
        val layoutInflater = LayoutInflater.from(activity)
        (getChild(groupPosition, childPosition) as MarketplaceShopCategory).also { child ->
            var view = convertView
            if(view == null){
                view = layoutInflater.inflate(R.layout.layout_subcategory_item, null)
            }
            view?.apply {
                findViewById<TextView>(R.id.category_name_text_view)?.let{
                    // The color is set on every bind, so a reused view always gets the same
                    // styling.
                    it.setTextColor(ContextCompat.getColor(activity, R.color.gray_2))
                    it.text = child.name
                }
            }
            return view!!
        }
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val layoutInflater = LayoutInflater.from(activity)
        var view = convertView
        getGroup(groupPosition).also{ groupTitle ->
            if(view==null){
                view = layoutInflater.inflate(R.layout.layout_category_item, null)
            }
            view?.apply {
                val name = findViewById<TextView>(R.id.category_name_text_view)
                val expandIndicatorView = findViewById<ImageView>(R.id.expand_indicator_image_view)
                when{
                    // A group with no children always shows normal weight and the gray right
                    // chevron, even when expanded; otherwise it shows bold with an up arrow when
                    // expanded, and normal weight with a down arrow when collapsed.
                    getChildrenCount(groupPosition) == 0 -> {
                        name?.setTypeface(null, Typeface.NORMAL)
                        expandIndicatorView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_chevron_right_gray))
                    }
                    isExpanded -> {
                        name?.setTypeface(null, Typeface.BOLD)
                        expandIndicatorView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up_blue))
                    }
                    else -> {
                        name?.setTypeface(null, Typeface.NORMAL)
                        expandIndicatorView?.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down_blue))
                    }
                }
                var titleText = groupTitle as String
                // Only the part before the last underscore is shown as the title
                if(titleText.isNotEmpty() && titleText.contains("_")){
                    // Example: "Snacks_12" becomes "Snacks" and "Hot_Drinks_3" becomes
                    // "Hot_Drinks"; a title with no underscore is shown unchanged.
                    titleText = titleText.substring(0,titleText.lastIndexOf("_"))
                }
                name?.text = titleText
                // This return leaves getGroupView from inside apply, so the return below only runs
                // when view is null.
                return view!!
            }
        }
        return view!!
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // A title missing from dataSet throws NullPointerException here and in getChildrenCount.
        return this.dataSet[titles[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Group and child ids are just their positions, which is why hasStableIds reports false.
        return childPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return dataSet[titles[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.titles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return titles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child is selectable, so child clicks reach the list's child click handling.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
