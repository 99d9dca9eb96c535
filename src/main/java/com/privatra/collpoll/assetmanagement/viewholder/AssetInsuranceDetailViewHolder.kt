/*
 * Fills a five-row insurance card from an AssetInsuranceDetail. It first sets fixed row titles,
 * then sets each row's content, showing "---" for any empty value or for every row when the whole
 * detail is null. Each row is a nested layout with a title text view and a content text view. The
 * insured value gets the currency type as a prefix when one is present, and both dates go through
 * Utils.formatStartDateWithYear.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetInsuranceDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetInsuranceInfoBinding

/**
 * The binding is force-unwrapped to get the item's root view, so a null binding throws here; every
 * later access uses safe calls.
 */
class AssetInsuranceDetailViewHolder(val binding: LayoutAssetInsuranceInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {
		/**
		 * Titles are rewritten on every bind, and each branch below writes every content view, so
		 * a recycled holder never keeps an earlier item's values.
		 */
		fun bind(insuranceDetail: AssetInsuranceDetail?) {
				binding?.policyNoLayout?.titleTextView?.text = "Policy No"
				binding?.insurerLayout?.titleTextView?.text = "Insurer"
				binding?.insuredAmountLayout?.titleTextView?.text = "Insured Value"
				binding?.startDateLayout?.titleTextView?.text = "Insurance Start date"
				binding?.endDateLayout?.titleTextView?.text = "Insurance End Date"

				if (insuranceDetail != null) {
						if (!insuranceDetail.policyNumber.isNullOrEmpty()) {
								binding?.policyNoLayout?.contentTextView?.text = insuranceDetail.policyNumber
						} else {
								binding?.policyNoLayout?.contentTextView?.text = "---"
						}


						if (!insuranceDetail.insurerName.isNullOrEmpty()) {
								binding?.insurerLayout?.contentTextView?.text = insuranceDetail.insurerName
						} else {
								binding?.insurerLayout?.contentTextView?.text = "---"
						}

						// For example, currencyType "INR" gives "INR " followed by
						// Utils.removeTrailingZero of the value, while a null or empty currency
						// gives the number alone.
						if (insuranceDetail.insuredValue != null) {
								binding?.insuredAmountLayout?.contentTextView?.text = if (insuranceDetail.currencyType.isNullOrEmpty()) Utils.removeTrailingZero(insuranceDetail.insuredValue) else insuranceDetail.currencyType + " " + Utils.removeTrailingZero(insuranceDetail.insuredValue)
						} else {
								binding?.insuredAmountLayout?.contentTextView?.text = "---"
						}

						if (!insuranceDetail.startDate.isNullOrEmpty()) {
								binding?.startDateLayout?.contentTextView?.text = Utils.formatStartDateWithYear(insuranceDetail.startDate)
						} else {
								binding?.startDateLayout?.contentTextView?.text = "---"
						}

						if (!insuranceDetail.endDate.isNullOrEmpty()) {
								// The end date uses the same formatter as the start date.
								binding?.endDateLayout?.contentTextView?.text = Utils.formatStartDateWithYear(insuranceDetail.endDate)
						} else {
								binding?.endDateLayout?.contentTextView?.text = "---"
						}
				} else {
						binding?.policyNoLayout?.contentTextView?.text = "---"
						binding?.insurerLayout?.contentTextView?.text = "---"
						binding?.insuredAmountLayout?.contentTextView?.text = "---"
						binding?.startDateLayout?.contentTextView?.text = "---"
						binding?.endDateLayout?.contentTextView?.text = "---"
				}

		}
}
