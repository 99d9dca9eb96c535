/*
 * Shows one single-line text field of a student form inside a RecyclerView and reports the user's
 * edits to the adapter after a pause in typing. bind fills the title, picks an editable or
 * read-only state, sets the keyboard input type from the field element, loads the stored value and
 * toggles the comment. setListener stores the positions and listener that the watcher's countdown
 * reads when it finishes. Unlike isEditable used alone, bind also treats a missing or empty form
 * status as editable.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldTextBinding
import com.privatra.collpoll.studentform.adapter.ClusterFieldsRecyclerAdapter
import com.privatra.collpoll.studentform.dto.FormFieldElements
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FormFieldTextViewHolder(
    val binding: LayoutFormFieldTextBinding,
    val activity: Activity
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The countdown that is still pending; each text change replaces it, so only the last one can
     * reach the listener.
     */
    var timer: CountDownTimer? = null
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null
    var mListener: ClusterFieldsRecyclerAdapter.OnTextEnteredListener? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Report the text only once typing has paused for 500 ms
            timer?.cancel()
            timer = object : CountDownTimer(500, 500) {
                override fun onFinish() {
                    // The positions are read at this point, not when typing started.
                    mListener?.onTextEntered(clusterPosition, fieldPosition, s.toString())
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * A field is editable only if the status is "not_submitted", or if it is
     * "resubmission_requested" and unlocked is true; null and every other status give false.
     */
    private fun isEditable(formStatus: String?, unlocked: Boolean?): Boolean {
        return when {
            (formStatus == null) -> false
            (formStatus == "resubmission_requested") && (unlocked != null) && unlocked -> true
            (formStatus == "not_submitted") -> true
            else -> false
        }
    }

    fun bind(field: FieldValuesVM, status: StudentFormSubmissionStatus?) {
        val isFormSubmitted: Boolean = status?.formSubmitted == true
        if (!field.label.isNullOrEmpty()) {
            setFormTitle(field.label, field.mandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        val formStatus = status?.studentStatus?.formStatus
        // The branches are checked in order, so a submitted form is read-only whatever its
        // formStatus is. For example, formSubmitted false with formStatus null takes the second
        // branch and becomes editable, although isEditable(null, …) alone returns false.
        when {
            isFormSubmitted -> {
                binding.contentEditText.isEnabled = false
                binding.hint = ""
                binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
            }
            formStatus.isNullOrEmpty() || isEditable(formStatus, field.unlocked) -> {
                binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_remind_me)
                binding.contentEditText.isEnabled = true
                binding.hint = "Please enter ${field.label}"
                // If element is null, inputType is not set, so the EditText keeps the type it got
                // from the layout or from an earlier bind of this recycled holder.
                if (field.element != null) {
                    when (field.element) {
                        // Email gets text with the email variation, phone gets plain digits,
                        // number allows a decimal point, and any other element gets plain text.
                        FormFieldElements.email -> binding.contentEditText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        FormFieldElements.phone -> binding.contentEditText.inputType = InputType.TYPE_CLASS_NUMBER
                        FormFieldElements.number -> binding.contentEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        else -> binding.contentEditText.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
            else -> {
                // This read-only branch changes only the background, enabled state and hint;
                // inputType stays as it was.
                binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
                binding.contentEditText.isEnabled = false
                binding.hint = ""
            }
        }
        // A null value is shown as an empty string.
        binding.content = if (field.value == null) "" else field.value

        // The "Comment: " prefix is added only when a comment exists and the form is not yet
        // submitted.
        if (field.comment.isNullOrEmpty() || isFormSubmitted) {
            binding.commentTextView.visibility = View.GONE
        } else {
            binding.commentTextView.visibility = View.VISIBLE
            binding.comment = "Comment: ${field.comment}"
        }
    }

    fun setFormTitle(title: String?, isMandatory: Boolean) {
        // The title is sanitized by Utils and then capitalized. The red asterisk markup is
        // appended only for a mandatory field whose title is non-empty, and the result is rendered
        // with Html.fromHtml.
        var tempTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
        if (isMandatory) {
            if (tempTitle.isNotEmpty()) {
                tempTitle = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", tempTitle)
            }
        }
        binding.titleTextView.text = Html.fromHtml(tempTitle)
    }

    /**
     * The fields are set before the watcher is attached, so the next finished countdown reports
     * these positions to this listener.
     */
    fun setListener(clusterPosition: Int, fieldPosition: Int, mListener: ClusterFieldsRecyclerAdapter.OnTextEnteredListener?) {
        this.mListener = mListener
        this.clusterPosition = clusterPosition
        this.fieldPosition = fieldPosition
        binding.contentEditText.addTextChangedListener(textWatcher)
    }
}
