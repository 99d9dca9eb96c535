/*
 * Binds one placement-bank item: the company name, a Glide-loaded logo tied to the Activity's
 * lifecycle, and a table rebuilt on every bind. The table has a header row, then one row per
 * department of each placement type, with the type name repeated across its departments. Each
 * row's status text is colored by its value.
 */
package com.privatra.collpoll.placementv2.ui.main.viewholder

import android.app.Activity
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutPlacementBankEntryBinding
import com.privatra.collpoll.databinding.LayoutRowEntryBinding
import com.privatra.collpoll.placementv2.ui.main.viewmodel.PlacementBankVM

class PlacementBankEntryViewHolder(val binding: LayoutPlacementBankEntryBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(placementBank: PlacementBankVM, activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        binding.companyNameTextView.text = placementBank.orgName
        // A missing logo becomes an empty string. The ic_company_default drawable set below covers
        // that case and any failed load.
        val logoUrl= if (!placementBank.orgLogo.isNullOrEmpty())
            Utils.sanitizeUrl(placementBank.orgLogo)
        else
            ""
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image;
        // 16 is the corner radius in pixels.
        val requestOptions = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(16))

        Glide.with(activity)
                .load(logoUrl)
                .placeholder(R.drawable.ic_company_default)
                .error(R.drawable.ic_company_default)
                .apply(requestOptions)
                .into(binding.companyLogoImageView)

        // Holders are reused for other items, so rows from the previous bind must be cleared or
        // they would stack under the new ones.
        binding.placementInfoTableLayout.removeAllViews()

        val header = inflater.inflate(R.layout.layout_row_header, null, false)

        binding.placementInfoTableLayout.addView(header)
        if (placementBank.placementTypes.isNotEmpty()) {
            for (placementType in placementBank.placementTypes) {
                // A type with no departments adds no row: types with 3 and 0 departments give the
                // header plus 3 rows.
                if (placementType.departments.isNotEmpty()) {
                    for (department in placementType.departments) {
                        val placementRow = LayoutRowEntryBinding.inflate(inflater, null, false)
                        placementRow.placementTypeTextView.text = placementType.placementType
                        // Null counts show as blank text, while 0 still shows as "0".
                        placementRow.placementDepositTextView.text = department.totalDeposits?.toString() ?: ""
                        placementRow.placementAvailedTextView.text = department.availed?.toString() ?: ""
                        placementRow.placementStatusTextView.text = department.status;
                        // Matching ignores case, so "Live" turns green. A null or empty status
                        // keeps the layout's default color, and no color carries over because each
                        // row is freshly inflated.
                        if (!department.status.isNullOrEmpty()) {
                            when {
                                department.status!!.lowercase() == "live" -> placementRow.placementStatusTextView.setTextColor(ContextCompat.getColor(activity, R.color.green))
                                department.status!!.lowercase() == "closed" -> placementRow.placementStatusTextView.setTextColor(ContextCompat.getColor(activity, R.color.material_orange))
                                else -> placementRow.placementStatusTextView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2))
                            }
                        }
                        binding.placementInfoTableLayout.addView(placementRow.root)
                    }
                }
            }

        }

    }
}
