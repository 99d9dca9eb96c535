/*
 * Binds one date, time or timestamp field of a student form into a list row. bind fills the title
 * and formats the stored value by the field's element type. It shows a reviewer comment only
 * before submission. It then either enables the content view as a clickable trigger or greys it
 * out. The click listener and row position come in through setOnDateTimeClickListener and are kept
 * in a field, so that call must come before bind for the listener to be attached on that pass.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldDateTimeBinding
import com.privatra.collpoll.studentform.dto.FormFieldElements
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FormFieldDateTimeViewHolder(val binding: LayoutFormFieldDateTimeBinding, val activity: Activity) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Stored by setOnDateTimeClickListener and null until then; it is attached to the content view
     * only when bind finds the field editable.
     */
    private var dateTimeClickListener: View.OnClickListener? = null

    // Editable when not yet submitted, or when a resubmission was requested and this field is unlocked
    private fun isEditable(formStatus: String?, unlocked: Boolean?): Boolean {
        return formStatus != null && ((formStatus == "resubmission_requested" && unlocked == true) || formStatus == "not_submitted")
    }

    /**
     * Puts the content view into its read-only look: disabled, no hint, a grey filled border and
     * no trailing chevron. A listener attached by an earlier bind stays in place, but a disabled
     * view does not deliver clicks.
     */
    private fun FormFieldDateTimeViewHolder.bindEmptyFormField() {
        binding.contentTextView.setEnabled(false)
        binding.hint = ""
        binding.contentTextView.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
        binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null )
    }

    fun bind(fieldValuesVM: FieldValuesVM, status: StudentFormSubmissionStatus?) {
        // A null status counts as not submitted.
        val isFormSubmitted = status?.formSubmitted == true
        val hasFormTitle = !fieldValuesVM.label.isNullOrEmpty()

        if (hasFormTitle) {
            setFormTitle(fieldValuesVM.label, fieldValuesVM.mandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        if (!fieldValuesVM.value.isNullOrEmpty()) {

            // A null element falls through to the elvis branch and shows the raw stored value. Any
            // element other than date or time is formatted as a full timestamp.
            fieldValuesVM.element?.let {
                binding.setContent(
                    when (it) {
                        FormFieldElements.date -> {
                            Utils.getReadableDate(fieldValuesVM.value)
                        }
                        FormFieldElements.time -> {
                            Utils.getReadableTime(fieldValuesVM.value)
                        }
                        else -> {
                            Utils.getReadableTimeStamp(fieldValuesVM.value)
                        }
                    }
                )
            } ?: binding.setContent(fieldValuesVM.value)

        } else {
            binding.setContent("")
        }

        // Reviewer comments show only while the form is open. Otherwise the view is hidden, which
        // also clears a comment that a recycled row showed before.
        if (!fieldValuesVM.comment.isNullOrEmpty() && !isFormSubmitted) {
            binding.commentTextView.visibility = View.VISIBLE
            binding.comment = "Comment: ${fieldValuesVM.comment}"
        } else {
            binding.commentTextView.visibility = View.GONE
        }
        if (!isFormSubmitted ) {


            // A null status, or resubmission_requested with unlocked null or false, leads to the
            // read-only look.
            if (isEditable(status?.studentStatus?.formStatus, fieldValuesVM.unlocked)) {
                binding.contentTextView.setEnabled(true)
                binding.hint = "Please enter ${fieldValuesVM.label}"
                binding.contentTextView.setOnClickListener(dateTimeClickListener)
                binding.contentTextView.background = ContextCompat.getDrawable(activity, R.drawable.border_remind_me)
                binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_chevron_right_black_24dp), null )

            } else {
                bindEmptyFormField()
            }
        }else{
            bindEmptyFormField()
        }
    }


    /**
     * Capitalizes the first character of the sanitized label. For a mandatory field with a
     * non-empty title it appends an asterisk in a red font tag, and Html.fromHtml renders the
     * result, e.g. "date of birth" becomes "Date of birth *" with a red star.
     */
    fun setFormTitle(label: String?, isMandatory: Boolean) {
        var fieldTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(label))


        if (isMandatory) {
            if (fieldTitle.isNotEmpty()) {
                fieldTitle = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", fieldTitle)
            }

        }

        binding.titleTextView.text = Html.fromHtml(fieldTitle)


    }

    /**
     * The position goes into the content view's tag, where a listener shared across rows can read
     * it from the clicked view.
     */
    fun setOnDateTimeClickListener(dateTimeClickListener: View.OnClickListener, position: Int) {
        binding.contentTextView.tag = position
        this.dateTimeClickListener = dateTimeClickListener
    }

}
