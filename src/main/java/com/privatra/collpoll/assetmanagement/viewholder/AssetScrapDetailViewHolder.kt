/*
 * Fills one row describing a scrapped asset. bind writes fixed titles into each label/value
 * sub-layout, then fills the values from AssetScrapDetails, using "---" for missing text. When the
 * details carry media, addMediaViews inflates one tappable row per MediaDto into the documents
 * container. Tapping a row passes that item to showDownloadDialog. The activity is used both to
 * inflate and size those rows and as the owner of the fragment manager that shows the dialog.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.AssetDetailsActivity
import com.privatra.collpoll.assetmanagement.dto.AssetScrapDetails
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.MediaDto
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import com.privatra.collpoll.databinding.LayoutAssetScrappedInfoBinding

class AssetScrapDetailViewHolder(val binding: LayoutAssetScrappedInfoBinding?, val activity: Activity?) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * Rebuilds the document list. It clears the container first so a recycled holder does not keep
     * rows from an earlier bind, then adds one row per media item. With a null activity or an
     * empty list the container ends up empty.
     */
    private fun addMediaViews(allotmentMedias: ArrayList<MediaDto>?, layout: LayoutAssetDetailsMediaBinding?) {
        // A single params object is passed to every addView. Margins are 4dp on the sides and
        // bottom and 8dp on top, converted to pixels for the activity's density.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 8), Utils.dpToPx(activity, 4), Utils.dpToPx(activity, 4))
        layout?.resourceContainer?.removeAllViews()

        if (activity != null && !allotmentMedias.isNullOrEmpty()) {
            for (media in allotmentMedias) {
                val mediaItemBinding = LayoutAssetDetailsResorceBinding.inflate(LayoutInflater.from(activity), null, false)
                // The dto is stored as the row's tag, and the click handler reads it back from the
                // clicked view.
                mediaItemBinding.parentContainer.tag = media
                mediaItemBinding.mediaNameTextView.text = media.name ?: "Document"
                // The indicator slot is shown with a download icon so each row signals that
                // tapping it downloads the file.
                mediaItemBinding.removeIndicator.visibility = View.VISIBLE
                mediaItemBinding.removeIndicator.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_download_24px))
                mediaItemBinding.parentContainer.setOnClickListener { view ->
                    showDownloadDialog(view.tag as MediaDto)
                }

                layout?.resourceContainer?.addView(mediaItemBinding.root, layoutParams)
            }
        }
    }

    /**
     * Opens the dialog in DOWNLOAD mode with the item's name, id and type. The activity is cast to
     * AssetDetailsActivity to reach its fragment manager.
     */
    private fun showDownloadDialog(dto: MediaDto) {
        val dialogFragment = DownloadDialogFragment.newInstance(dto.name, dto.id, dto.type, AssignmentMode.DOWNLOAD)
        dialogFragment.show((activity as AssetDetailsActivity).supportFragmentManager, "DownloadDialogFragment")
    }

    fun bind(info: AssetScrapDetails?) {
        // Titles are rewritten on every bind. The Sell/Scrap value is always "Scrapped", whatever
        // info holds.
        binding?.soldScrapStatusLayout?.titleTextView?.text = "Sell/Scrap"
        binding?.dateLayout?.titleTextView?.text = "Date"
        binding?.statusLayout?.titleTextView?.text = "Status"
        binding?.reasonLayout?.titleTextView?.text = "Reason"
        binding?.notesLayout?.titleTextView?.text = "Notes"
        binding?.personInChargeLayout?.titleTextView?.text = "Person Incharge"
        binding?.documentsLayout?.titleTextView?.text = "Supporting Documents"
        binding?.soldScrapStatusLayout?.contentTextView?.text = "Scrapped"

        // With no details, every value shows "---" and the documents section is hidden before
        // returning early.
        if (info == null) {
            binding?.dateLayout?.contentTextView?.text = "---"
            binding?.statusLayout?.contentTextView?.text = "---"
            binding?.reasonLayout?.contentTextView?.text = "---"
            binding?.notesLayout?.contentTextView?.text = "---"
            binding?.personInChargeLayout?.contentTextView?.text = "---"
            binding?.documentsLayout?.parentContainer?.visibility = View.GONE
            return
        }

        // Only a non-empty date is passed to the formatter; null or empty shows "---".
        binding?.dateLayout?.contentTextView?.text = if (info.date.isNullOrEmpty()) "---" else Utils.formatStartDateWithYear(info.date)
        binding?.statusLayout?.contentTextView?.text = if (info.status.isNullOrEmpty()) "---" else info.status
        binding?.reasonLayout?.contentTextView?.text = if (info.reason.isNullOrEmpty()) "---" else info.reason
        binding?.notesLayout?.contentTextView?.text = if (info.notes.isNullOrEmpty()) "---" else info.notes

        // Only null is checked here, so an empty name still prints. When a phone is present it is
        // appended in brackets; for example, name "A" with phone "123" shows "A (123)".
        if (info.personIncharge != null) {
            binding?.personInChargeLayout?.contentTextView?.text =
                    if (info.phone.isNullOrEmpty()) "${info.personIncharge}" else "${info.personIncharge} (${info.phone})"
        } else {
            binding?.personInChargeLayout?.contentTextView?.text = "---"
        }
        // The section is shown only when there is at least one media item. Otherwise it is hidden,
        // and its container keeps any earlier rows without clearing them.
        if (info.mediaDetails.isNullOrEmpty().not()) {
            binding?.documentsLayout?.parentContainer?.visibility = View.VISIBLE
            addMediaViews(info.mediaDetails!!, binding?.documentsLayout)
        } else {
            binding?.documentsLayout?.parentContainer?.visibility = View.GONE
        }
    }
}
