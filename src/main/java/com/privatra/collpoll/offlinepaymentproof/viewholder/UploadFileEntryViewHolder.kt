/*
 * Binds one upload row of a payment-proof form. It labels the row with the entry's name, then
 * shows either the entry's attached media or an upload icon that opens the image-only file picker.
 * bind must run before a tap so that the row's position is stored and sent with the picker
 * request. The pick result comes back through the activity, not this holder. The activity passed
 * in also serves as the attachment listener given to each inflated media view.
 */
package com.privatra.collpoll.offlinepaymentproof.viewholder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.databinding.LayoutPaymentUploadFileBinding
import com.privatra.collpoll.databinding.LayoutPaymentUplodedItemBinding
import com.privatra.collpoll.offlinepaymentproof.CollPollResourceView
import com.privatra.collpoll.offlinepaymentproof.dto.FormEntry
import com.privatra.collpoll.util.FilePickerActivity

class UploadFileEntryViewHolder(val activity: Activity, val binding: LayoutPaymentUploadFileBinding, val fragmentManager: FragmentManager) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the adapter position from the last bind; it is null until bind runs.
     */
    var position: Int? = null

    /**
     * The cast runs at construction, so an activity that does not implement the listener interface
     * makes this holder throw ClassCastException when it is created.
     */
    var mListener: CollPollResourceView.OnResourceInteractionListener = activity as CollPollResourceView.OnResourceInteractionListener

    private fun openFilePicker() {
        val intent = Intent(activity, FilePickerActivity::class.java)
        val bundle = Bundle()
        val mediasTypes = arrayOf("image/*")
        bundle.putStringArray("onlyMediaType", mediasTypes)
        // An unbound holder sends -1 as the filter id.
        bundle.putInt("filterId", position ?: -1)
        intent.putExtra("argsBundle", bundle)
        // 14 is the request code the activity expects for the picked file
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }

    private fun addUploadedMedia(media: UploadDetails) {
        // Clearing first keeps a recycled holder from stacking attachments, so the container holds
        // at most one media view after each call.
        binding.uploadedResourceContainer.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(16, 16, 16, 0)
        val viewBinding = LayoutPaymentUplodedItemBinding.inflate(LayoutInflater.from(activity), null, false)
        viewBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(mListener, fragmentManager)
        viewBinding.uploadedResourceContainer.setSessionResource(media)
        binding.uploadedResourceContainer.addView(viewBinding.root, layoutParams)
    }

    fun bind(formEntry: FormEntry, position: Int) {
        this.position = position
        binding.key = formEntry.name
        formEntry.media?.let {
            binding.uploadedResourceContainer.visibility = View.VISIBLE
            binding.uploadIconImageView.visibility = View.GONE
            addUploadedMedia(it)
            // return@let yields Unit, which is non-null, so the run branch below executes only
            // when media is null.
            return@let
        } ?: run {
            binding.uploadedResourceContainer.visibility = View.GONE
            binding.uploadIconImageView.visibility = View.VISIBLE
        }
        binding.uploadIconImageView.setOnClickListener {
            openFilePicker()
        }
    }
}
