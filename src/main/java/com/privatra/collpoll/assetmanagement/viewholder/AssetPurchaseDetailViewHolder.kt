/*
 * Fills a purchase-information card in a RecyclerView list. bind first sets fixed titles on seven
 * row layouts, each with a title and a content text view, then writes one field of an
 * AssetPurchaseDetail into each row's content. A missing value, or a null detail, shows as "---".
 * Dates are formatted by Utils.formatStartDateWithYear and amounts by Utils.removeTrailingZero.
 * All view access is null-safe, so a missing row layout is skipped.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetPurchaseDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetPurchaseInfoBinding

/**
 * The binding must be non-null here, because its root is read with !! when the ViewHolder is
 * constructed.
 */
class AssetPurchaseDetailViewHolder(val binding: LayoutAssetPurchaseInfoBinding?, val activity: Activity?) :
        RecyclerView.ViewHolder(binding!!.root) {
    /**
     * Every content view is written on each call, in both branches, so a recycled holder never
     * keeps the previous item's text.
     */
    fun bind(assetPurchaseDetail: AssetPurchaseDetail?) {

        binding?.vendorNameLayout?.titleTextView?.text="Vendor Name"

        binding?.purchaseDateLayout?.titleTextView?.text="Purchase Date"
        binding?.purchaseIdLayout?.titleTextView?.text="Purchase Order ID"
        binding?.purchaseAmountLayout?.titleTextView?.text="Purchase Amount"
        binding?.collectedByLayout?.titleTextView?.text="Collected By"
        binding?.verifiedByLayout?.titleTextView?.text="Verified By"
        binding?.receiptLayout?.titleTextView?.text="Receipt"


        if (assetPurchaseDetail != null) {
            // isNullOrEmpty treats an empty name the same as null, so both show "---".
            if (assetPurchaseDetail.vendorName.isNullOrEmpty()) {
                binding?.vendorNameLayout?.contentTextView?.text = "---"
            } else {
                binding?.vendorNameLayout?.contentTextView?.text = assetPurchaseDetail.vendorName
            }

            if (assetPurchaseDetail.date.isNullOrEmpty()) {
                binding?.purchaseDateLayout?.contentTextView?.text = "---"
            } else {
                binding?.purchaseDateLayout?.contentTextView?.text = Utils.formatStartDateWithYear(assetPurchaseDetail.date)
            }

            // Only null is checked here; any other orderId is shown through toString.
            when (assetPurchaseDetail.orderId == null) {
                true -> binding?.purchaseIdLayout?.contentTextView?.text = "---"
                false -> binding?.purchaseIdLayout?.contentTextView?.text = assetPurchaseDetail.orderId.toString()
            }

            when (assetPurchaseDetail.amount == null) {
                true -> binding?.purchaseAmountLayout?.contentTextView?.text = "---"
                false -> {
                    // The currency, when present, is prefixed with a space between it and the
                    // amount. For example, "INR" and an amount give "INR " followed by the
                    // removeTrailingZero result.
                    if (assetPurchaseDetail.currencyType.isNullOrEmpty()) {
                        binding?.purchaseAmountLayout?.contentTextView?.text = Utils.removeTrailingZero(assetPurchaseDetail.amount)
                    } else {
                        binding?.purchaseAmountLayout?.contentTextView?.text = assetPurchaseDetail.currencyType.toString() + " " + Utils.removeTrailingZero(assetPurchaseDetail.amount)
                    }
                }
            }

            when (assetPurchaseDetail.orderCollectorName.isNullOrEmpty()) {
                true -> binding?.collectedByLayout?.contentTextView?.text = "---"
                false -> binding?.collectedByLayout?.contentTextView?.text = assetPurchaseDetail.orderCollectorName
            }

            when (assetPurchaseDetail.orderVerifierName.isNullOrEmpty()) {
                true -> binding?.verifiedByLayout?.contentTextView?.text = "---"
                false -> binding?.verifiedByLayout?.contentTextView?.text = assetPurchaseDetail.orderVerifierName
            }

            // The receipt row shows the receiptId as plain text.
            when (assetPurchaseDetail.receiptId == null) {
                true -> binding?.receiptLayout?.contentTextView?.text = "---"
                false -> binding?.receiptLayout?.contentTextView?.text = assetPurchaseDetail.receiptId.toString()
            }
        }
        else{
            // A null detail sets all seven content views to "---".
            binding?.vendorNameLayout?.contentTextView?.text = "---"
            binding?.purchaseDateLayout?.contentTextView?.text = "---"
            binding?.purchaseIdLayout?.contentTextView?.text = "---"
            binding?.purchaseAmountLayout?.contentTextView?.text = "---"
            binding?.collectedByLayout?.contentTextView?.text = "---"
            binding?.verifiedByLayout?.contentTextView?.text = "---"
            binding?.receiptLayout?.contentTextView?.text = "---"
        }

    }

}
