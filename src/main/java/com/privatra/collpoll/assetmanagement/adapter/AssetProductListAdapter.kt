/*
 * Shows asset products as RecyclerView rows, inflating one data-bound layout per row and filling
 * it through AssetProductViewHolder. All rows share one click listener, which reads the row index
 * from the clicked view's tag and opens ProductAssetListActivity for a result, passing the
 * subcategory's name and id and the chosen product's id. A null entries list gives zero rows.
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
import com.privatra.collpoll.assetmanagement.ProductAssetListActivity
import com.privatra.collpoll.assetmanagement.dto.AssetProduct
import com.privatra.collpoll.assetmanagement.dto.AssetSubCategory
import com.privatra.collpoll.assetmanagement.viewholder.AssetProductViewHolder
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.LayoutAssetProductBinding

class AssetProductListAdapter(
    val activity: Activity,
    private val entries: ArrayList<AssetProduct>?,
    private val subCategory: AssetSubCategory?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binds only indexes inside entries, so a stale or -1 position is ignored. The position goes
     * to the holder with the listener because onItemClick expects the clicked view's tag to hold
     * this index.
     */
    private fun bindProduct(productViewHolder: AssetProductViewHolder, position: Int){
        if(position != -1 && entries != null && position < entries.size) {
            val asset = entries[position]
            productViewHolder.bind(asset)
            productViewHolder.setListener(clickListener, position)
        }
    }

    /**
     * A single listener instance serves every row; the row is found from the view tag, not from a
     * captured position.
     */
    private val clickListener = View.OnClickListener {
        onItemClick(this, it)
    }

    private fun onItemClick(adapter: AssetProductListAdapter, view: View) {
        // A tag that is not an Int makes this cast throw; a missing tag gives null and the click
        // is ignored.
        val tag : Int? = view.tag as Int?
        if (adapter.entries != null && adapter.entries.isNotEmpty() && tag != null && tag < adapter.entries.size) {
            val intent = Intent(adapter.activity, ProductAssetListActivity::class.java)
            // A null subCategory puts null extras for both the name and the category id.
            intent.putExtra("filterName", adapter.subCategory?.name)
            intent.putExtra("categoryId", adapter.subCategory?.id)
            intent.putExtra("filterId", adapter.entries[tag].id)
            // The result comes back to the activity's onActivityResult under this request code.
            adapter.activity.startActivityForResult(intent, Constants.REQUEST_CODE_ASSET_PRODUCT_ACTIVITY)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (entries != null) {
            if (position > -1 && position < entries.size) {
                bindProduct(viewHolder as AssetProductViewHolder, position)
            }
        }
    }

    /**
     * The second parameter receives the view type; with only one row layout it is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding: LayoutAssetProductBinding
        val layoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate<LayoutAssetProductBinding>(
            layoutInflater, R.layout.layout_asset_product, parent, false
        )
        return AssetProductViewHolder(activity, binding)
    }

    override fun getItemCount() = entries?.size ?: 0
}
