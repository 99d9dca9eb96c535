/*
 * Fills the six labelled rows of one asset maintenance record, each a title/content pair, from an
 * AssetServiceDetail. Each row's title is fixed text, and its content is the matching field or
 * "---" when the field is absent. When the whole record is null, every content row gets "---".
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.dto.AssetServiceDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetMaintenanceInfoBinding
import java.util.Locale

/**
 * The root view is taken from the binding when the holder is built, so the binding must be
 * supplied here.
 */
class AssetMaintenanceDetailViewHolder(val binding: LayoutAssetMaintenanceInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

    /**
     * Titles are written on every bind, and then the content of every row is written in each
     * branch. This way a recycled holder never keeps text from the record it showed before.
     */
    fun bind(maintenanceServiceList: AssetServiceDetail?) {
        binding?.let {
            binding.maintenanceTypeLayout?.titleTextView?.text = "Maintenance Type"
            binding.descriptionLayout?.titleTextView?.text = "Description"
            binding.servicedByLayout?.titleTextView?.text = "Serviced By"
            binding.serviceDateLayout?.titleTextView?.text = "Service Date"
            binding.receiptLayout?.titleTextView?.text = "Receipt"
            binding.statusLayout?.titleTextView?.text = "Status"

            maintenanceServiceList?.let {
                if (!it.serviceType.isNullOrEmpty()) {
                    binding.maintenanceTypeLayout?.contentTextView?.text = maintenanceServiceList.serviceType
                } else {
                    binding.maintenanceTypeLayout?.contentTextView?.text = "---"
                }

                if (!it.description.isNullOrEmpty()) {
                    binding.descriptionLayout?.contentTextView?.text = maintenanceServiceList.description
                } else {
                    binding.descriptionLayout?.contentTextView?.text = "---"
                }

                // Only null falls back to "---" here, so an empty servicer name shows as blank
                // text. The other string fields treat empty like null.
                if (it.servicerName != null) {
                    binding.servicedByLayout?.contentTextView?.text = maintenanceServiceList.servicerName
                } else {
                    binding.servicedByLayout?.contentTextView?.text = "---"
                }

                // Only a non-empty date is passed to Utils.formatStartDateWithYear. Null or empty
                // dates never reach the formatter.
                if (!it.serviceDate.isNullOrEmpty()) {
                    binding.serviceDateLayout?.contentTextView?.text = Utils.formatStartDateWithYear(maintenanceServiceList.serviceDate)
                } else {
                    binding.serviceDateLayout?.contentTextView?.text = "---"
                }

                // The receipt id is shown through toString(), so any non-null value appears as its
                // string form.
                if (it.receiptId != null) {
                    binding.receiptLayout?.contentTextView?.text = maintenanceServiceList.receiptId.toString()
                } else {
                    binding.receiptLayout?.contentTextView?.text = "---"
                }

                // Locale.ROOT makes the upper-casing the same on every device locale, for example
                // "pending" becomes "PENDING". The !! holds because the check above has already
                // ruled out null.
                if (!it.status.isNullOrEmpty()) {
                    binding.statusLayout?.contentTextView?.text = maintenanceServiceList.status!!.toUpperCase(Locale.ROOT)
                } else {
                    binding.statusLayout?.contentTextView?.text = "---"
                }
            } ?: kotlin.run {
                // With no record, all six content rows are reset to "---" so the titles still show
                // with a placeholder.
                binding.maintenanceTypeLayout?.contentTextView?.text = "---"
                binding.descriptionLayout?.contentTextView?.text = "---"
                binding.servicedByLayout?.contentTextView?.text = "---"
                binding.serviceDateLayout?.contentTextView?.text = "---"
                binding.receiptLayout?.contentTextView?.text = "---"
                binding.statusLayout?.contentTextView?.text = "---"
            }

        }
    }
}
