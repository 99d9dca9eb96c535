/*
 * Binds one drop-down field of a student form into a list row. bind renders the title and resolves
 * the stored value to the name of the matching list item. It shows a reviewer comment only before
 * submission. It then either enables the content view as a tap target or greys it out. The click
 * listener and row position arrive through setOnDropDownClickListener and are read by bind, so
 * that call must come first to take effect on that bind.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldListBinding
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import com.privatra.collpoll.studentform.viewmodel.UserDetailsFieldListItemVM
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FormFieldListViewHolder(val binding: LayoutFormFieldListBinding, val activity: Activity) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until setOnDropDownClickListener runs; attached only on the editable branch of bind.
     */
    private var dropDownClickListener: View.OnClickListener? = null

    // Editable when not yet submitted, or when a resubmission was requested and this field is unlocked
    private fun isEditable(formStatus: String?, unlocked: Boolean?): Boolean {
        return formStatus != null && ((formStatus == "resubmission_requested" && unlocked == true) || formStatus == "not_submitted")
    }
    /**
     * Read-only look: disabled, no hint, grey border and no chevron. A listener attached earlier
     * stays, but the disabled view does not deliver clicks.
     */
    private fun FormFieldListViewHolder.bindEmptyFormField() {
        binding.contentTextView.setEnabled(false)
        binding.hint = ""
        binding.contentTextView.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
        binding.contentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null )
    }

    fun bind(fieldValuesVM: FieldValuesVM, status: StudentFormSubmissionStatus?) {
        val isFormSubmitted = status?.formSubmitted == true
        val hasFormTitle = !fieldValuesVM.label.isNullOrEmpty()

        if (hasFormTitle) {
            setFormTitle(fieldValuesVM.label, fieldValuesVM.mandatory ?: false)
        } else {
            binding.titleTextView.setText("")
        }

        if (!fieldValuesVM.value.isNullOrEmpty()) {
            // The stored value is the id of the selected list item
            fieldValuesVM.list?.takeIf { it.isNotEmpty() }?.let {list->
                val index = fieldValuesVM.value!!.toInt()
                // Matches on id, not list position: with value "3" and items with ids 1 and 3, the
                // item whose id is 3 supplies the name. No match, or a null or empty list, leaves
                // the content empty.
                val matchingList = list.filter {current-> index == (current as UserDetailsFieldListItemVM).id }
                if( matchingList.isNotEmpty()) binding.setContent(  (matchingList[0] as UserDetailsFieldListItemVM).name ) else binding.setContent("")

            } ?: binding.setContent("")
        } else {
            binding.setContent("")
        }
        // Comments appear only while the form is open; otherwise the view is hidden, which clears
        // any comment left on a recycled row.
        if (!fieldValuesVM.comment.isNullOrEmpty() && !isFormSubmitted) {
            binding.commentTextView.visibility = View.VISIBLE
            binding.comment = "Comment: ${fieldValuesVM.comment}"
        } else {
            binding.commentTextView.visibility = View.GONE
        }
        if (!isFormSubmitted ) {


        // A null unlocked counts as locked, and a null status goes straight to the read-only look.
        if (isEditable(status?.studentStatus?.formStatus, fieldValuesVM.unlocked)) {
            binding.contentTextView.setEnabled(true)
            binding.hint = "Please enter ${fieldValuesVM.label}"
            binding.contentTextView.setOnClickListener(dropDownClickListener)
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
     * Capitalizes the first character of the sanitized label. When the field is mandatory and the
     * title non-empty, it appends a red asterisk through an HTML font tag, and Html.fromHtml then
     * renders it.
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
     * The position goes into the content view's tag, where a listener shared across rows can read
     * it from the clicked view.
     */
    fun setOnDropDownClickListener(dropDownClickListener: View.OnClickListener, position: Int) {
        binding.contentTextView.tag = position
        this.dropDownClickListener = dropDownClickListener
    }

}
