/*
 * Binds one document-upload field of a student form into a list row. bind records the field and
 * cluster positions and sets the title. It then flips a view switcher between an add-attachment
 * prompt and a container showing the current upload. The upload is drawn read-only once the form
 * is submitted or the field is not editable. Tapping the prompt launches FilePickerActivity for a
 * result, carrying those positions, and attachment interactions go to the hosting activity, which
 * must implement CollPollResourceView.OnResourceInteractionListener.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldDocumentBinding
import com.privatra.collpoll.databinding.LayoutPaymentUplodedItemBinding
import com.privatra.collpoll.offlinepaymentproof.CollPollResourceView
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import com.privatra.collpoll.util.FilePickerActivity
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FormFieldDocumentViewHolder(val binding: LayoutFormFieldDocumentBinding, val activity: Activity, val fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind and read by openFilePicker; both stay null until the first bind.
     */
    var fieldPosition: Int? = null
    var clusterPosition: Int? = null

    // Editable when not yet submitted, or when a resubmission was requested and this field is unlocked
    private fun isEditable(formStatus: String?, unlocked: Boolean?): Boolean {
        return formStatus != null && ((formStatus == "resubmission_requested" && unlocked == true) || formStatus == "not_submitted")
    }

    /**
     * Starts the picker for a result with FILE_PICKER_RESULT_CODE. It passes image and PDF MIME
     * types under onlyMediaType, and the cluster and field positions under groupPosition and
     * childPosition, each -1 when bind received null.
     */
    private fun openFilePicker() {
        val intent = Intent(activity, FilePickerActivity::class.java)
        var argBundle = Bundle()
        argBundle.putStringArray("onlyMediaType", arrayOf("image/*", "application/pdf"))
        argBundle.putInt("groupPosition", clusterPosition ?: -1)
        argBundle.putInt("childPosition", fieldPosition ?: -1)
        intent.putExtra("argsBundle", argBundle)
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }
    private fun showUploadedMedia(uploadDetails: UploadDetails, isFormSubmitted: Boolean ) {

        // Cleared first so a recycled row never stacks a second attachment view on top of the
        // previous field's one.
        binding.uploadedResourceContainer.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val paymentAttachmentBinding = LayoutPaymentUplodedItemBinding.inflate(
            LayoutInflater.from(
            activity
        ), null, false)
        paymentAttachmentBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(mListener, fragmentManager)
        // The flag received here is true for submitted or non-editable fields, not only submitted
        // ones, and the view gets it together with its negation.
        paymentAttachmentBinding.uploadedResourceContainer.setSessionResource(uploadDetails, !isFormSubmitted, isFormSubmitted)
        binding.uploadedResourceContainer.addView(paymentAttachmentBinding.root, layoutParams)

    }
    var mListener : CollPollResourceView.OnResourceInteractionListener


    init {
        // Construction throws ClassCastException if the activity does not implement the listener
        // interface.
        mListener = (activity as CollPollResourceView.OnResourceInteractionListener)
    }
    fun bind(fieldValuesVM: FieldValuesVM, fieldPosition: Int?, clusterPosition: Int?, status: StudentFormSubmissionStatus?) {
        this.fieldPosition = fieldPosition
        this.clusterPosition = clusterPosition
        val isFormSubmitted = status?.formSubmitted == true
        val hasFieldName = !fieldValuesVM.label.isNullOrEmpty()
        if (hasFieldName) {
            setFormTitle(fieldValuesVM.label, fieldValuesVM.mandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        fieldValuesVM.uploadDetails?.let {
            // The switcher holds the prompt and the upload container. It moves only when the wrong
            // child is showing, so binding the same state again leaves it in place.
            if (binding.sessionClusterViewSwitcher.getCurrentView().id == R.id.add_attachment_text_view) {
                binding.sessionClusterViewSwitcher.showNext()
            }
            // The positions are written on every bind so the upload matches this row's current
            // field and cluster.
            it.setSelectedPosition(fieldPosition)
            it.setGroupPosition(clusterPosition)
            showUploadedMedia(it, (isFormSubmitted || !isEditable(status?.studentStatus?.formStatus, fieldValuesVM.unlocked)) )

        } ?: run {
            if (binding.sessionClusterViewSwitcher.currentView.id == R.id.uploaded_resource_container) {
                binding.sessionClusterViewSwitcher.showPrevious()
            }

            // Without an upload, the prompt is blue and invites a tap only while the form is open
            // and the field editable; every other case shows grey "no attachment found" text.
            if (!isFormSubmitted) {
                if (isEditable(status?.studentStatus?.formStatus, fieldValuesVM.unlocked)) {

                    binding.addAttachmentTextView.setTextColor(activity.resources.getColor(R.color.material_blue))
                    binding.addAttachmentTextView.setText("click to add an attachment")
                } else {


                    binding.addAttachmentTextView.setTextColor(activity.resources.getColor(R.color.gray_9))
                    binding.addAttachmentTextView.setText("no attachment found")
                }
            }else{

                binding.addAttachmentTextView.setTextColor(activity.resources.getColor(R.color.gray_9))
                binding.addAttachmentTextView.setText("no attachment found")

            }


        }



        if (!fieldValuesVM.comment.isNullOrEmpty() && !isFormSubmitted) {
            binding.commentTextView.visibility = View.VISIBLE
            binding.commentTextView.text = "Comment: ${fieldValuesVM.comment}"
        } else {
            binding.commentTextView.visibility = View.GONE
        }


        if (isFormSubmitted) {
            // The prompt is disabled after submission; before that it is enabled and opens the
            // picker only when the field is editable for the current status.
            binding.sessionClusterViewSwitcher.findViewById<TextView>(R.id.add_attachment_text_view).setEnabled(false)


        } else {
            // The click listener is set even when the prompt is disabled; a disabled view does not
            // deliver clicks, so it fires only once the field is editable.
            binding.sessionClusterViewSwitcher.findViewById<TextView>(R.id.add_attachment_text_view).setEnabled(isEditable(status?.studentStatus?.formStatus, fieldValuesVM.unlocked))
            binding.sessionClusterViewSwitcher.findViewById<TextView>(R.id.add_attachment_text_view).setOnClickListener { onAddAttachmentClicked(this, it) }
        }




    }

    /**
     * Capitalizes the sanitized label and, when mandatory and non-empty, appends a red asterisk
     * through an HTML font tag before rendering with Html.fromHtml.
     */
    fun setFormTitle(label: String?, isMandatory: Boolean) {
        var fieldTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(label))


        if (isMandatory) {
            if (fieldTitle.isNotEmpty()) {
                fieldTitle = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", fieldTitle)
            }

        }

        binding.titleTextView.setText(Html.fromHtml(fieldTitle))


    }

    /**
     * Ignores the clicked view and opens the picker for the given holder, which bind always passes
     * as this.
     */
    private fun onAddAttachmentClicked(holder: FormFieldDocumentViewHolder, view: View) {
        holder.openFilePicker()
    }

}
