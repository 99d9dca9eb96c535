/*
 * Fills one recycled list row with the details of an asset allotment and lists its attachments as
 * rows that can be tapped. bind writes the fixed section titles first, then the content for each
 * section, and falls back to "---" when a value is missing. For each attachment list,
 * addMediaViews inflates one resource row per media item and stores the media id in the row's tag.
 * Tapping a row passes that id to openMediaPreview, which opens the preview screen for that single
 * item.
 */
package com.privatra.collpoll.assetmanagement.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.assetmanagement.AssetMediaPreviewActivity
import com.privatra.collpoll.assetmanagement.dto.AssetAllotmentDetail
import com.privatra.collpoll.assetmanagement.dto.AssetMedia
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutAssetAllotmentInfoBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBinding
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBinding
import java.util.Locale

/**
 * The constructor applies !! to binding to get the root view, so a null binding throws as soon as
 * the holder is built. The later ?. calls on binding never see null. The activity is used for dp
 * conversion, for inflating rows and for starting the preview; when it is null, no attachment rows
 * are added.
 */
class AssetAllotmentDetailViewHolder(
    val binding: LayoutAssetAllotmentInfoBinding?,
    val activity: Activity?
) : RecyclerView.ViewHolder(binding!!.root) {
    /**
     * The titles are written on every bind, before the data is checked, so a row always shows its
     * labels even when the detail is null.
     */
    fun bind(assetAllotmentDetail: AssetAllotmentDetail?) {

        binding?.allottedToLayout?.titleTextView?.text = "Allotted To"

        binding?.allotmentPeriodLayout?.titleTextView?.text = "Allotment Period"

        binding?.approvedByLayout?.titleTextView?.text = "Approved By"

        binding?.allotmentNotesLayout?.titleTextView?.text = "Allotment Notes"

        binding?.returnNotesLayout?.titleTextView?.text = "Return Notes"

        binding?.allottedAttachmentLayout?.titleTextView?.text = "Allotted Attachment"

        binding?.returnedAttachmentLayout?.titleTextView?.text = "Returned Attachment"

        binding?.statusLayout?.titleTextView?.text = "Status"

        binding?.allottedStatusLayout?.titleTextView?.text = "Allotted Status"

        // A null detail takes the else branch at the end, which sets every text field to "---".
        // That branch also hides the attachment sections and the department line.
        if (assetAllotmentDetail != null) {

            val allotedTo = assetAllotmentDetail.userName
            val userDepartment = assetAllotmentDetail.departmentName

            // Example: a user name of "A" with an empty department shows "A" and hides the extra
            // line. If both are set, the department shows on the extra line. If both are empty,
            // the row shows "---".
            when {
                allotedTo.isNullOrEmpty() && userDepartment.isNullOrEmpty() -> {
                    binding?.allottedToLayout?.contentTextView?.text = "---"
                    binding?.allottedToLayout?.extraTextView?.visibility = View.GONE
                }
                !allotedTo.isNullOrEmpty() && !userDepartment.isNullOrEmpty() -> {
                    binding?.allottedToLayout?.extraTextView?.visibility = View.VISIBLE
                    binding?.allottedToLayout?.contentTextView?.text = assetAllotmentDetail.userName
                    binding?.allottedToLayout?.extraTextView?.text =
                        assetAllotmentDetail.departmentName
                }
                else -> {
                    binding?.allottedToLayout?.extraTextView?.visibility = View.GONE
                    if (allotedTo.isNullOrEmpty()) {
                        binding?.allottedToLayout?.contentTextView?.text =
                            assetAllotmentDetail.departmentName
                    } else {
                        binding?.allottedToLayout?.contentTextView?.text =
                            assetAllotmentDetail.userName
                    }
                }
            }

            val startDate = assetAllotmentDetail.allotmentDate
            val dueDate = assetAllotmentDetail.dueDate

            // Both dates go through the same formatter. Example: with only a due date, the text is
            // "Till " followed by the formatted due date. With both dates, it reads "From x to y".
            when {
                startDate.isNullOrEmpty() && dueDate.isNullOrEmpty() -> {
                    binding?.allotmentPeriodLayout?.contentTextView?.text = "---"
                }
                !startDate.isNullOrEmpty() && !dueDate.isNullOrEmpty() -> {
                    val startString =
                        Utils.formatStartDateWithYear(assetAllotmentDetail.allotmentDate)
                    val endString = Utils.formatStartDateWithYear(assetAllotmentDetail.dueDate)
                    val allotmentPeriod = "From $startString to $endString"
                    binding?.allotmentPeriodLayout?.contentTextView?.text = allotmentPeriod
                }
                else -> {
                    if(!startDate.isNullOrEmpty()) {
                        val startDateString = "From ${Utils.formatStartDateWithYear(assetAllotmentDetail.allotmentDate)}"
                        binding?.allotmentPeriodLayout?.contentTextView?.text = startDateString
                    } else {
                        val endDateString = "Till ${Utils.formatStartDateWithYear(assetAllotmentDetail.dueDate)}"
                        binding?.allotmentPeriodLayout?.contentTextView?.text = endDateString
                    }
                }
            }

            if (!assetAllotmentDetail.approvedByName.isNullOrEmpty()) {
                binding?.approvedByLayout?.contentTextView?.text =
                    assetAllotmentDetail.approvedByName
            } else {
                binding?.approvedByLayout?.contentTextView?.text = "---"
            }
            if (!assetAllotmentDetail.allotmentNotes.isNullOrEmpty()) {
                binding?.allotmentNotesLayout?.contentTextView?.text =
                    assetAllotmentDetail.allotmentNotes
            } else {
                binding?.allotmentNotesLayout?.contentTextView?.text = "---"
            }

            if (!assetAllotmentDetail.returnNotes.isNullOrEmpty()) {
                binding?.returnNotesLayout?.contentTextView?.text =
                    assetAllotmentDetail.returnNotes
            } else {
                binding?.returnNotesLayout?.contentTextView?.text = "---"
            }

            // isNullOrEmpty makes sure the list has items before the section is shown, and the let
            // then unwraps the nullable list for addMediaViews.
            if (!assetAllotmentDetail.allotmentMedia.isNullOrEmpty()) {
                binding?.allottedAttachmentLayout?.parentContainer?.visibility = View.VISIBLE
                assetAllotmentDetail.allotmentMedia?.let {
                    addMediaViews(
                        it,
                        binding?.allottedAttachmentLayout
                    )
                }
            } else {
                binding?.allottedAttachmentLayout?.parentContainer?.visibility = View.GONE
            }

            if (!assetAllotmentDetail.returnAllotmentMedia.isNullOrEmpty()) {
                binding?.returnedAttachmentLayout?.parentContainer?.visibility = View.VISIBLE
                assetAllotmentDetail.returnAllotmentMedia?.let {
                    addMediaViews(
                        it,
                        binding?.returnedAttachmentLayout
                    )
                }
            } else {
                binding?.returnedAttachmentLayout?.parentContainer?.visibility = View.GONE
            }

            // Only null falls back to "---" here. The other fields also treat an empty string as
            // missing.
            if (assetAllotmentDetail.status != null) {
                binding?.statusLayout?.contentTextView?.text = assetAllotmentDetail.status
            } else {
                binding?.statusLayout?.contentTextView?.text = "---"
            }

            // Locale.ROOT keeps the uppercasing the same whatever the device language is. For
            // example, "allotted" always becomes "ALLOTTED".
            if (!assetAllotmentDetail.allotedStatus.isNullOrEmpty()) {
                binding?.allottedStatusLayout?.contentTextView?.text =
                    assetAllotmentDetail.allotedStatus?.uppercase(Locale.ROOT)
            } else {
                binding?.allottedStatusLayout?.contentTextView?.text = "---"
            }

        } else {
            binding?.allottedToLayout?.contentTextView?.text = "---"
            binding?.allotmentPeriodLayout?.contentTextView?.text = "---"
            binding?.approvedByLayout?.contentTextView?.text = "---"
            binding?.allotmentNotesLayout?.contentTextView?.text = "---"
            binding?.returnNotesLayout?.contentTextView?.text = "---"
            binding?.statusLayout?.contentTextView?.text = "---"
            binding?.allottedStatusLayout?.contentTextView?.text = "---"
            binding?.allottedToLayout?.extraTextView?.visibility = View.GONE
            binding?.allottedAttachmentLayout?.parentContainer?.visibility = View.GONE
            binding?.returnedAttachmentLayout?.parentContainer?.visibility = View.GONE
        }
    }

    /**
     * The same LayoutParams object, with margins of 4, 8, 4 and 4 dp (left, top, right, bottom),
     * is passed to every row added to the container.
     */
    private fun addMediaViews(
        mediaList: ArrayList<AssetMedia>,
        binding: LayoutAssetDetailsMediaBinding?
    ) {
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayoutParams.setMargins(
            Utils.dpToPx(activity, 4),
            Utils.dpToPx(activity, 8),
            Utils.dpToPx(activity, 4),
            Utils.dpToPx(activity, 4)
        )
        // Removing the old rows first means a recycled holder that is bound again does not pile up
        // rows from its previous item.
        binding?.resourceContainer?.removeAllViews()
        activity?.run {
            for (media in mediaList) {
                // The row is inflated with no parent and is not attached. It is attached later by
                // addView, which applies the shared params.
                val layoutAssetDetailsResourceBinding = LayoutAssetDetailsResorceBinding.inflate(
                    LayoutInflater.from(this),
                    null,
                    false
                )
                // The media id lives in the view's tag, so the click listener reads it from the
                // clicked view through the "it" parameter instead of capturing the loop variable.
                // The cast to Int? allows a null id.
                layoutAssetDetailsResourceBinding.parentContainer.tag = media.mediaId
                layoutAssetDetailsResourceBinding.mediaNameTextView.text =
                    media.mediaName ?: "Attachment"
                layoutAssetDetailsResourceBinding.parentContainer.setOnClickListener {
                    openMediaPreview(it.tag as Int?)
                }
                binding?.resourceContainer?.addView(
                    layoutAssetDetailsResourceBinding.root,
                    linearLayoutParams
                )
            }
        }

    }

    /**
     * Only the tapped item's id is sent, wrapped in a one-element list under the "data" extra. If
     * the activity is null, startActivity is skipped.
     */
    private fun openMediaPreview(mediaId: Int?) {
        val intent = Intent(activity, AssetMediaPreviewActivity::class.java)
        intent.putExtra("data", arrayListOf(mediaId))
        activity?.startActivity(intent)
    }
}
