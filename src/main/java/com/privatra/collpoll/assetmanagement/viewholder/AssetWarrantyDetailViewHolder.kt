/*
 * Fills a warranty card in a RecyclerView list with seven rows, each holding a fixed title and a
 * value taken from an AssetWarrantyDetail. bind sets the titles first. It then either turns each
 * field into text, using "---" for missing values, or puts "---" in every row when no detail is
 * given.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetWarrantyDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetWarrantyInfoBinding

/**
 * binding is declared nullable but is dereferenced with !! to reach the item view, so passing null
 * throws at construction.
 */
class AssetWarrantyDetailViewHolder(
    val binding: LayoutAssetWarrantyInfoBinding?,
    val activity: Activity?
) : RecyclerView.ViewHolder(binding!!.root) {

    fun bind(assetWarrantyDetail: AssetWarrantyDetail?) {
        binding?.warrantyNoLayout?.titleTextView?.text = "Warranty No"
        binding?.warrantyTypeLayout?.titleTextView?.text = "Warranty Type"
        binding?.warrantyProviderLayout?.titleTextView?.text = "Warranty Provider"
        binding?.warrantyCoverageLayout?.titleTextView?.text = "Warranty Coverage"
        binding?.startDateLayout?.titleTextView?.text = "Warranty Start date"
        binding?.endDateLayout?.titleTextView?.text = "Warranty End Date"
        binding?.statusLayout?.titleTextView?.text = "Status"
        // Both branches write every content view, so a recycled holder never keeps values from an
        // earlier detail.
        assetWarrantyDetail.apply {
            if (assetWarrantyDetail != null) {
                binding?.warrantyNoLayout?.contentTextView?.text =
                    if (assetWarrantyDetail.warrantyNumber.isNullOrEmpty()) "---" else assetWarrantyDetail.warrantyNumber
                binding?.warrantyTypeLayout?.contentTextView?.text =
                    if (assetWarrantyDetail.type.isNullOrEmpty()) "---" else assetWarrantyDetail.type
                // Only null falls back here, so an empty provider name shows as an empty row.
                // Number and type also treat an empty string as missing.
                binding?.warrantyProviderLayout?.contentTextView?.text =
                    assetWarrantyDetail.warrantyProviderName ?: "---"
                binding?.warrantyCoverageLayout?.contentTextView?.text =
                    when {
                        // Coverage takes one of three forms: no coverage gives "---", no currency
                        // gives only the Utils.removeTrailingZero text, and currency "INR" gives
                        // "INR " followed by that text.
                        assetWarrantyDetail.coverage == null -> "---"
                        assetWarrantyDetail.currencyType.isNullOrEmpty() -> Utils.removeTrailingZero(
                            assetWarrantyDetail.coverage
                        )
                        else -> assetWarrantyDetail.currencyType.toString() + " " + Utils.removeTrailingZero(
                            assetWarrantyDetail.coverage
                        )
                    }
                // Both dates go through Utils.formatStartDateWithYear, and a null or empty date
                // string shows "---" without being formatted.
                binding?.startDateLayout?.contentTextView?.text =
                    if (!assetWarrantyDetail.startDate.isNullOrEmpty()) Utils.formatStartDateWithYear(
                        assetWarrantyDetail.startDate
                    ) else "---"
                binding?.endDateLayout?.contentTextView?.text =
                    if (!assetWarrantyDetail.endDate.isNullOrEmpty()) Utils.formatStartDateWithYear(
                        assetWarrantyDetail.endDate
                    ) else "---"
                binding?.statusLayout?.contentTextView?.text = assetWarrantyDetail.status ?: "---"
            } else {
                binding?.warrantyNoLayout?.contentTextView?.text = "---"
                binding?.warrantyTypeLayout?.contentTextView?.text = "---"
                binding?.warrantyProviderLayout?.contentTextView?.text = "---"
                binding?.warrantyCoverageLayout?.contentTextView?.text = "---"
                binding?.startDateLayout?.contentTextView?.text = "---"
                binding?.endDateLayout?.contentTextView?.text = "---"
                binding?.statusLayout?.contentTextView?.text = "---"
            }
        }
    }
}
