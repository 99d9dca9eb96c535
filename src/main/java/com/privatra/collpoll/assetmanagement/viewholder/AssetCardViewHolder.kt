/*
 * Fills one row of the asset list: a "name (code)" label, an image, and a coloured status line
 * built as HTML. bind sorts the asset's status into three cases. An allotted or returned asset
 * shows its user and department, and an allotted one also gets its allotment period. A disposed,
 * scrapped or sold asset gets its scrap or sale date appended. Any other or empty status is shown
 * as AVAILABLE. The private helpers each read the AssetDetail and return a string or null, and
 * bind picks its branch by which of them returned non-null.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.dto.AssetDetail
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutEachAssetInfoBinding

class AssetCardViewHolder(val binding: LayoutEachAssetInfoBinding?, activity: Activity?) : RecyclerView.ViewHolder(binding!!.root) {

  /**
   * Returns the raw status when it matches ALLOTED or RETURNED in any letter case, else null; a
   * non-null result selects bind's first branch.
   */
  private fun allotedOrReturnedStatus(assetDetails: AssetDetail): String? {
    val status = assetDetails.status
    return if (!status.isNullOrEmpty() && (status.equals("ALLOTED", ignoreCase = true) || status
                    .equals("RETURNED", ignoreCase = true))) assetDetails
            .status else null
  }

  private fun currentUserName(assetDetails: AssetDetail): String? {
    val currentAllotment = assetDetails.currentAllotment
    return if (currentAllotment != null && !currentAllotment.userName.isNullOrEmpty()) {
      currentAllotment.userName
    } else null
  }

  /**
   * Only an allotted asset with an allotment date gets a period. The text starts with a space so
   * it can follow the badge, as " from <date> to <date>", or just " from <date>" when no due date
   * is set.
   */
  private fun allotmentPeriod(assetDetails: AssetDetail): String? {
    val status = assetDetails.status
    val allotment = assetDetails
            .currentAllotment
    if (!status.isNullOrEmpty() && status.equals("alloted",
                    ignoreCase = true) && allotment != null && !allotment.allotmentDate.isNullOrEmpty()) {
      val allotDate = allotment.allotmentDate
      val dueDate = allotment.dueDate
      return if (!dueDate.isNullOrEmpty()) {
        " from " + Utils.getReadableDate(allotDate) + " to " + Utils.getReadableDate(dueDate)
      } else {
        " from " + Utils.getReadableDate(allotDate)
      }
    }
    return null
  }

  /**
   * bind passes badge HTML as the status, so uppercase also changes the tag names, which HTML
   * reads the same. A scrapped asset with a date yields the SCRAPPED badge, then " on " and the
   * readable date; with no date it yields the badge alone.
   */
  private fun statusWithDate(status: String?, date: String?): String {
    return when {
      status.isNullOrEmpty() -> ""
      date.isNullOrEmpty() -> status.uppercase()
      else -> status.uppercase() + " on " + Utils.getReadableDate(date)
    }
  }

  /**
   * Returns the raw status for DISPOSED, SOLD_TO_SCRAP_DEALER or SOLD in any letter case, else
   * null; bind checks it only after the allotted/returned test has failed.
   */
  private fun disposedOrSoldStatus(assetDetails: AssetDetail): String? {
    val status = assetDetails.status
    return if (!status.isNullOrEmpty() && (status.equals("DISPOSED", ignoreCase = true) || status
                    .equals("SOLD_TO_SCRAP_DEALER", ignoreCase = true) || status.equals("SOLD", ignoreCase = true))) assetDetails
            .status else null
  }

  /**
   * Maps a status to a bold coloured label: null or empty gives AVAILABLE, and DISPOSED and
   * SOLD_TO_SCRAP_DEALER share the SCRAPPED label. Any other status gives an empty string, though
   * bind sends such statuses to its AVAILABLE branch instead.
   */
  private fun statusBadgeHtml(status: String?): String {
    if (status.isNullOrEmpty()) return "<b><font color='#4CAF50'>AVAILABLE</font></b>"
    when (status.uppercase()) {
      "ALLOTED" -> return "<b><font color='#FF0000'>ALLOTED</font></b>"
      "RETURNED" -> return "<b><font color='#4CAF50'>RETURNED</font></b>"
      "SOLD" -> return "<b><font color='#777777'>SOLD</font></b>"
      "DISPOSED", "SOLD_TO_SCRAP_DEALER" -> return "<b><font color='#FF9800'>SCRAPPED</font></b>"
    }
    return ""
  }

  fun bind(assetDetails: AssetDetail) {
    binding?.setName(assetDetails.name.toString()+" ("+assetDetails.code.toString()+")")
    val returnedStatus = allotedOrReturnedStatus(assetDetails)
    val disposedStatus = disposedOrSoldStatus(assetDetails)
    // Hidden first because the holder is recycled, so a row whose asset has no user name must not
    // keep the previous row's name.
    binding?.userTextView?.visibility=View.GONE
      if (returnedStatus != null) {
        val currentUserName = currentUserName(assetDetails)
        if (!currentUserName.isNullOrEmpty()) {
          binding?.userTextView?.visibility=View.VISIBLE
          binding?.userTextView?.setText(currentUserName)
        }
        // For the same reason, every branch either sets the department line or hides it.
        if (assetDetails.currentAllotment != null && !assetDetails.currentAllotment!!.departmentName.isNullOrEmpty()) {
           binding?.departmentTextView?.setVisibility(View.VISIBLE)
          binding?.departmentTextView?.setText(assetDetails.currentAllotment!!.departmentName)
        } else {
          binding?.departmentTextView?.setVisibility(View.GONE)
        }
        val statusText = statusBadgeHtml(returnedStatus)
        val allotmentPeriod = allotmentPeriod(assetDetails)
        if (allotmentPeriod != null) {
          binding?.statusTextView?.setText(Html.fromHtml(statusText + allotmentPeriod))
        } else {
          binding?.statusTextView?.setText(Html.fromHtml(statusText))
        }
      } else if (disposedStatus != null) {

         binding?.departmentTextView?.setVisibility(View.GONE)
        // Scrap-type statuses take their date from scrapDetails, while SOLD takes it from
        // saleDetails; a missing record or date leaves only the badge.
        if (disposedStatus.lowercase() == "disposed" || disposedStatus.lowercase() == "sold_to_scrap_dealer") {
          if (binding?.statusTextView != null) {
            val statusText = statusBadgeHtml(disposedStatus)
            binding.statusTextView?.setText(Html.fromHtml(statusWithDate(statusText, assetDetails.scrapDetails?.date)))
          }
        } else {
          val statusText = statusBadgeHtml(disposedStatus)
          binding?.statusTextView?.setText(Html.fromHtml(
                  statusWithDate(statusText, assetDetails.saleDetails?.date)))
        }
      } else {
         binding?.departmentTextView?.setVisibility(View.GONE)
        binding?.statusTextView?.setText(Html.fromHtml(statusBadgeHtml(null)))
      }
    // Only the first media entry is used. When there is no media id, -1 is passed, and the default
    // asset drawable is given in both cases.
    if (assetDetails.mediaDetails != null && assetDetails.mediaDetails?.isNotEmpty() == true) {
      binding?.assetIconImageView?.setImageUrl(assetDetails.mediaDetails?.get(0)?.mediaId
              ?: -1, R.drawable.ic_indicator_asset_default)
    } else {
      binding?.assetIconImageView?.setImageUrl(-1, R.drawable.ic_indicator_asset_default)
    }
  }

  fun setAssetClickListener(onClickListener: View.OnClickListener, position: Int?) {
    // The position is stored in the view tag, so one listener shared by all rows can read from the
    // clicked view which row was tapped.
    binding?.parentContainer?.tag = position
    binding?.parentContainer?.setOnClickListener(onClickListener)
  }
  

}
