/*
 * A RecyclerView adapter that shows a mixed list of banner, product, description, asset-detail and
 * Int count entries, picking each row's layout from the runtime class of its entry.
 * getItemViewType maps the entry class to a view-type number, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder hands off to a bind helper that re-checks the
 * entry type before binding. The click listeners are built once and shared by every row. Their
 * handlers take the row position from the clicked view's tag, then forward asset and search clicks
 * to the host activity, open a media preview, or collapse a description.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetMediaPreviewActivity
import com.privatra.collpoll.assetmanagement.ProductAssetListActivity
import com.privatra.collpoll.assetmanagement.dto.AssetBanner
import com.privatra.collpoll.assetmanagement.dto.AssetDescription
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.viewholder.AssetCardViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetCountViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetHeaderViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.DescriptionCardViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.ProductCardViewHolder
import com.privatra.collpoll.databinding.LayoutAssetEachHeaderBinding
import com.privatra.collpoll.databinding.LayoutAssetProductDescriptionBinding
import com.privatra.collpoll.databinding.LayoutAssetProductInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetRemainingCountBinding
import com.privatra.collpoll.databinding.LayoutEachAssetInfoBinding

// View types: 1 = header (banner), 2 = product, 3 = description, 4 = asset detail, 5 = remaining count
class ProductAssetRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All three fields stay null when the no-argument constructor is used, so getItemCount returns
     * 0 and clicks do nothing until they are set.
     */
    var activity: Activity? = null
    /**
     * The constructor stores the caller's list itself, not a copy. Changes made to it later show
     * up here, but the adapter is only told about them through onDescriptionClick's
     * notifyItemChanged.
     */
    var data: ArrayList<Any>? = null
    var mListener: OnHeaderInteractionListener? = null

    /**
     * The activity must be a ProductAssetListActivity, or the cast throws ClassCastException
     * during construction. The same object becomes the click listener.
     */
    constructor(activity: Activity, data: ArrayList<Any>) : this() {
        this.activity = activity
        this.mListener = activity as ProductAssetListActivity
        this.data = data
    }

    /**
     * The count row reuses searchListener, so tapping the remaining-count row calls
     * onSearchSelected, just like the header's search control.
     */
    private fun bindAssetCount(holder: AssetCountViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is Int) {
                holder.bind(data!![position] as Int)
                holder.setCountClickListener(searchListener)
            }
        }
    }

    /**
     * A null list and an empty list both give 0 rows.
     */
    override fun getItemCount() = if (data.isNullOrEmpty()) 0 else data!!.size

    /**
     * This is declared below bindAssetCount, but property initializers run during construction, so
     * it is set before any row is bound.
     */
    private val searchListener = View.OnClickListener { view ->
        onSearchClick(view)
    }

    /**
     * Every class that is not matched falls through to 4. For example, a String entry gets the
     * asset-card layout, and bindAssetCard then leaves it unbound because it is not an
     * AssetDetail.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is AssetBanner) {
                return 1
            } else if (data!![position] is AssetProduct) {
                return 2
            } else if (data!![position] is AssetDescription) {
                return 3
            } else if (data!![position] is Int) {
                return 5
            } else {
                return 4
            }
        }
        // A position outside the list is treated as a header.
        return 1
    }

    private val mediaClickListener = View.OnClickListener { view ->
        onMediaClick(view)
    }

    private val descriptionClickListener = View.OnClickListener { view ->
        onDescriptionClick(view)
    }

    private val assetClickListener = View.OnClickListener { view ->
        onAssetClick(view)
    }

    /**
     * This switches on the view type the holder was created with, so each cast depends on
     * onCreateViewHolder building the matching holder class for that number.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            when (holder.itemViewType) {
                4 -> {
                    bindAssetCard(holder as AssetCardViewHolder, position)
                }
                2 -> {
                    bindProductCard(holder as ProductCardViewHolder, position)
                }
                3 -> {
                    bindDescriptionCard(holder as DescriptionCardViewHolder, position)
                }
                5 -> {
                    bindAssetCount(holder as AssetCountViewHolder, position)
                }
                else -> {
                    bindAssetHeader(holder as AssetHeaderViewHolder, position)
                }
            }
        }
    }

    /**
     * View type 1 and any unknown number both end in the else branch and get a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            4 -> {
                val eachAssetBinding = DataBindingUtil.inflate<LayoutEachAssetInfoBinding>(layoutInflater,
                    R.layout.layout_each_asset_info,
                    parent,
                    false)
                // Every holder gets the nullable activity, which is null if the no-argument
                // constructor was used.
                AssetCardViewHolder(eachAssetBinding, activity)
            }
            2 -> {
                val productAssetBinding = DataBindingUtil.inflate<LayoutAssetProductInfoBinding>(layoutInflater,
                    R.layout.layout_asset_product_info,
                    parent,
                    false)
                ProductCardViewHolder(productAssetBinding, activity)

            }
            3 -> {
                val descriptionBinding = DataBindingUtil.inflate<LayoutAssetProductDescriptionBinding>(layoutInflater,
                    R.layout.layout_asset_product_description,
                    parent,
                    false)
                DescriptionCardViewHolder(descriptionBinding, activity)
            }
            5 -> {
                val countBinding = DataBindingUtil.inflate<LayoutAssetRemainingCountBinding>(layoutInflater,
                    R.layout.layout_asset_remaining_count,
                    parent,
                    false)
                AssetCountViewHolder(countBinding, activity)

            }
            else -> {
                val headerAssetBinding = DataBindingUtil.inflate<LayoutAssetEachHeaderBinding>(layoutInflater,
                    R.layout.layout_asset_each_header,
                    parent,
                    false)
                AssetHeaderViewHolder(headerAssetBinding, activity)
            }
        }
    }

    private fun bindAssetCard(holder: AssetCardViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is AssetDetail) {
                holder.bind(data!![position] as AssetDetail)
                holder.setAssetClickListener(assetClickListener, position)
            }
        }
    }

    private fun bindAssetHeader(holder: AssetHeaderViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is AssetBanner) {
                holder.bind(data!![position] as AssetBanner)
                holder.setOnSearchClickListener(searchListener)
            }
        }
    }

    private fun bindProductCard(holder: ProductCardViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is AssetProduct) {
                holder.bind(data!![position] as AssetProduct)
                holder.setMediaClickListener(mediaClickListener, position)
            }
        }
    }

    private fun bindDescriptionCard(holder: DescriptionCardViewHolder, position: Int) {
        if (position != -1 && data != null && position < data!!.size) {
            if (data!![position] is AssetDescription) {
                holder.bind(data!![position] as AssetDescription)
                holder.setDescriptionClickListener(descriptionClickListener, position)
            }
        }
    }

    private fun onMediaClick(view: View?) {
        // The row position comes from the clicked view's tag. A null tag skips the action, and a
        // position past the end of the list is ignored.
        val position = view!!.tag as Int?
        if (!data.isNullOrEmpty() && position != null && position < data!!.size) {
            // This assumes the entry at that position is still an AssetProduct when the click
            // happens.
            val product = data!![position] as AssetProduct
            if (!product.mediaDetails.isNullOrEmpty()) {
                val intent = Intent(activity, AssetMediaPreviewActivity::class.java)
                // The extra "data" is a list of media ids in order, with -1 for a missing id. For
                // example, media with ids 7, null and 9 give [7, -1, 9].
                intent.putExtra("data", collectMediaIds(product.mediaDetails))
                activity?.startActivity(intent)
            }
        }
    }

    private fun onAssetClick(view: View?) {
        val position = view!!.tag as Int?
        if (!data.isNullOrEmpty() && position != null && position < data!!.size) {
            // The selected AssetDetail entry itself is passed to the host. What happens next is up
            // to the listener.
            mListener?.onAssetSelected(data!![position] as AssetDetail)
        }
    }

    private fun onSearchClick(view: View?) {
        // No position is involved, so header and count rows trigger the same callback.
        mListener?.onSearchSelected()
    }

    private fun onDescriptionClick(view: View?) {
        val position = view!!.tag as Int?
        if (!data.isNullOrEmpty() && position != null && position < data!!.size) {
            (data!![position] as AssetDescription).lines = null
            // Re-binding the row makes the description holder redraw with lines set to null.
            // Without this call the old content would stay on screen until the row is recycled.
            notifyItemChanged(position)
        }
    }

    /**
     * This returns null for a null or empty list. onMediaClick already checks for a non-empty list
     * first, so from there a list is always returned.
     */
    private fun collectMediaIds(mediaDetails: ArrayList<AssetMedia>?): ArrayList<Int>? {
        if (mediaDetails.isNullOrEmpty()) {
            return null
        }
        val mediaIds = ArrayList<Int>()
        for (asset in mediaDetails) {
            mediaIds.add(asset.mediaId ?: -1)
        }
        return mediaIds
    }

    companion object

    /**
     * onAssetSelected fires from asset-card clicks, and onSearchSelected fires from both the
     * header's search listener and the count row.
     */
    interface OnHeaderInteractionListener {
        fun onAssetSelected(asset: AssetDetail)
        fun onSearchSelected()
    }
}
