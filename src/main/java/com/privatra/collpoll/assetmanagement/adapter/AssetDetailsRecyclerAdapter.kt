/*
 * Shows a mixed list of asset detail records in a RecyclerView, each record as its own card
 * layout. getItemViewType maps the runtime class of each item in data to an int, and
 * onCreateViewHolder turns that int into a data-binding layout and a matching view holder.
 * onBindViewHolder uses the same int to cast the holder and pass the item to one bind helper.
 * These three methods must agree on the numbers, so a new record type needs a case in each. Items
 * of any other class fall through to the mapping-value layout.
 */
package com.privatra.collpoll.assetmanagement.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetAllotmentDetail
import com.privatra.collpoll.assetmanagement.dto.AssetInsuranceDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMappingDetail
import com.privatra.collpoll.assetmanagement.dto.AssetPurchaseDetail
import com.privatra.collpoll.assetmanagement.dto.AssetSaleDetails
import com.privatra.collpoll.assetmanagement.dto.AssetScrapDetails
import com.privatra.collpoll.assetmanagement.dto.AssetServiceDetail
import com.privatra.collpoll.assetmanagement.dto.AssetWarrantyDetail
import com.privatra.collpoll.assetmanagement.viewholder.AssetAllotmentDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetInsuranceDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetMaintenanceDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetMappingValueViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetPurchaseDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetScrapDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetSoldDetailViewHolder
import com.privatra.collpoll.assetmanagement.viewholder.AssetWarrantyDetailViewHolder
import com.privatra.collpoll.databinding.LayoutAssetAllotmentInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetInsuranceInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetMaintenanceInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetMappingValueBinding
import com.privatra.collpoll.databinding.LayoutAssetPurchaseInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetScrappedInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetSoldInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetWarrantyInfoBinding

/**
 * The no-argument constructor leaves data, activity and currency null. The item count is then
 * zero, and any holder created would receive a null activity.
 */
class AssetDetailsRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<Any>? =null
    var activity:Activity?=null
    var currency:String?=null

    constructor(activity: Activity, data: ArrayList<Any>, currency: String?) : this() {
        this.activity=activity
        this.data=data
        this.currency=currency
    }

    /**
     * Record classes map to the numbers 2 to 8, with sale as 7 and scrap as 8 even though scrap is
     * tested first. The number 1 is the fallback for mapping details and for anything
     * unrecognised. For example, data of [AssetMappingDetail, AssetPurchaseDetail,
     * AssetSaleDetails] gives types 1, 2 and 7.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 1
        // NO_POSITION, a position past the end of data, or a null list keeps the fallback type 1
        // instead of throwing.
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetPurchaseDetail) {
                viewType=2
            } else if(data!![position] is AssetWarrantyDetail){
                viewType=3
            } else if(data!![position] is AssetInsuranceDetail){
                viewType=4
            }else if(data!![position] is AssetAllotmentDetail){
                viewType=5
            }else if(data!![position] is AssetServiceDetail){
                viewType=6
            }else if(data!![position] is AssetScrapDetails){
                viewType=8
            }else if(data!![position] is AssetSaleDetails){
                viewType=7
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            // Switches on the holder's own itemViewType, which RecyclerView set from
            // getItemViewType when the holder was created. Each cast therefore matches the class
            // that onCreateViewHolder built for that number.
            when (holder.itemViewType) {
                2 -> bindPurchaseDetail((holder as AssetPurchaseDetailViewHolder), position)
                3 -> bindWarrantyDetail((holder as AssetWarrantyDetailViewHolder), position)
                4 -> bindInsuranceDetail((holder as AssetInsuranceDetailViewHolder), position)
                5 -> bindAllotmentDetail((holder as AssetAllotmentDetailViewHolder), position)
                6 -> bindMaintenanceDetail((holder as AssetMaintenanceDetailViewHolder), position)
                7 -> bindSoldDetail((holder as AssetSoldDetailViewHolder), position)
                8 -> bindScrapDetail((holder as AssetScrapDetailViewHolder), position)
                else -> bindMappingValue((holder as AssetMappingValueViewHolder), position)
            }
        }
    }

    /**
     * Each bind helper checks the item's class again, so an item whose class does not match the
     * holder is not bound and the holder keeps what it showed before. With data of ["x"], the item
     * gets type 1 and a mapping-value holder, and bindMappingValue skips it because "x" is not an
     * AssetMappingDetail.
     */
    private fun bindPurchaseDetail(viewHolder: AssetPurchaseDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetPurchaseDetail) {
                (viewHolder).bind(data!![position] as AssetPurchaseDetail)
            }
        }
    }

    private fun bindWarrantyDetail(viewHolder: AssetWarrantyDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetWarrantyDetail) {
                (viewHolder).bind(data!![position] as AssetWarrantyDetail)
            }
        }
    }

    private fun bindInsuranceDetail(viewHolder: AssetInsuranceDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetInsuranceDetail) {
                (viewHolder).bind(data!![position] as AssetInsuranceDetail)
            }
        }
    }

    /**
     * Sale details are the only records bound together with currency, which may be null.
     */
    private fun bindSoldDetail(viewHolder: AssetSoldDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetSaleDetails) {
                (viewHolder).bind(data!![position] as AssetSaleDetails,currency)
            }
        }
    }

    private fun bindScrapDetail(viewHolder: AssetScrapDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetScrapDetails) {
                (viewHolder).bind(data!![position] as AssetScrapDetails)
            }
        }
    }

    private fun bindAllotmentDetail(viewHolder: AssetAllotmentDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetAllotmentDetail) {
                (viewHolder).bind(data!![position] as AssetAllotmentDetail)
            }
        }
    }

    private fun bindMaintenanceDetail(viewHolder: AssetMaintenanceDetailViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetServiceDetail) {
                (viewHolder).bind(data!![position] as AssetServiceDetail)
            }
        }
    }

    private fun bindMappingValue(viewHolder: AssetMappingValueViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && data != null && position < data!!.size) {
            if (data!![position] is AssetMappingDetail) {
                (viewHolder).bind(data!![position] as AssetMappingDetail)
            }
        }
    }

    /**
     * Inflates the binding for the requested number and builds the holder around it, passing
     * activity as well. Numbers without a case, including 1, get the mapping-value layout, which
     * matches the fallback in getItemViewType and onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> AssetPurchaseDetailViewHolder(
                inflateAdapter<LayoutAssetPurchaseInfoBinding>(inflater, R.layout.layout_asset_purchase_info, parent), activity
            )
            3 -> AssetWarrantyDetailViewHolder(
                inflateAdapter<LayoutAssetWarrantyInfoBinding>(inflater, R.layout.layout_asset_warranty_info, parent), activity
            )
            4 -> AssetInsuranceDetailViewHolder(
                inflateAdapter<LayoutAssetInsuranceInfoBinding>(inflater, R.layout.layout_asset_insurance_info, parent), activity
            )
            5 -> AssetAllotmentDetailViewHolder(
                inflateAdapter<LayoutAssetAllotmentInfoBinding>(inflater, R.layout.layout_asset_allotment_info, parent), activity
            )
            6 -> AssetMaintenanceDetailViewHolder(
                inflateAdapter<LayoutAssetMaintenanceInfoBinding>(inflater, R.layout.layout_asset_maintenance_info, parent), activity
            )
            7 -> AssetSoldDetailViewHolder(
                inflateAdapter<LayoutAssetSoldInfoBinding>(inflater, R.layout.layout_asset_sold_info, parent), activity
            )
            8 -> AssetScrapDetailViewHolder(
                inflateAdapter<LayoutAssetScrappedInfoBinding>(inflater, R.layout.layout_asset_scrapped_info, parent), activity
            )
            else -> AssetMappingValueViewHolder(
                inflateAdapter<LayoutAssetMappingValueBinding>(inflater, R.layout.layout_asset_mapping_value, parent), activity
            )
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter can be attached before data is set.
        return if (data == null || data!!.isEmpty()) {
            0
        } else {
            data!!.size
        }
    }

    companion object {
        /**
         * Inline and reified, so each call site fixes the binding class that
         * DataBindingUtil.inflate returns.
         */
        inline fun <reified T : ViewDataBinding> inflateAdapter(
            inflater: LayoutInflater,
            layoutId: Int,
            parent: ViewGroup
        ): T {
            // attachToParent is false because RecyclerView adds the item view itself. The parent
            // is still passed so the layout's own layout params are resolved against it.
            return DataBindingUtil.inflate(inflater, layoutId, parent, false)
        }
    }
}
