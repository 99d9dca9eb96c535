/*
 * Shows one multi-line text field of a student form inside a RecyclerView and reports the user's
 * edits to the adapter. bind fills the title, chooses an enabled or read-only style from the
 * submission status, loads the stored value and shows or hides the field comment. setListener
 * stores the cluster and field positions with the listener and attaches the text watcher. When its
 * countdown finishes, the watcher sends those positions and the current text to
 * OnTextEnteredListener, so no edit is reported until setListener has run.
 */
package com.privatra.collpoll.studentform.viewholder

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutFormFieldTextAreaBinding
import com.privatra.collpoll.studentform.adapter.ClusterFieldsRecyclerAdapter
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class FormFieldTextAreaViewHolder(
    val binding: LayoutFormFieldTextAreaBinding,
    val activity: Activity
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept between edits so that afterTextChanged can cancel the countdown that is still pending;
     * it is null until the first change.
     */
    var timer: CountDownTimer? = null
    /**
     * These positions are read when the countdown finishes, so they hold whatever the latest
     * setListener call stored.
     */
    var clusterPosition: Int? = null
    var fieldPosition: Int? = null
    var mListener: ClusterFieldsRecyclerAdapter.OnTextEnteredListener? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Report the text only once typing has paused for 500 ms
            timer?.cancel()
            timer = object : CountDownTimer(500, 500) {
                override fun onFinish() {
                    // s is the live Editable, so toString takes the text as it is when the timer
                    // fires.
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
     * This returns true only for "not_submitted", or for "resubmission_requested" when unlocked is
     * true. For example, ("resubmission_requested", null) gives false, and a null status gives
     * false.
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
        // A null status or a null formSubmitted counts as not submitted.
        val isFormSubmitted: Boolean = status?.formSubmitted == true
        if (!field.label.isNullOrEmpty()) {
            setFormTitle(field.label, field.mandatory ?: false)
        } else {
            binding.titleTextView.text = ""
        }

        // A submitted form is always read-only, and only an unsubmitted form asks isEditable.
        if (!isFormSubmitted) {
            if (isEditable(status?.studentStatus?.formStatus, field.unlocked)) {
                binding.contentEditText.isEnabled = true
                binding.hint = "Please enter ${field.label}"
                binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_remind_me)
            } else {
                binding.contentEditText.isEnabled = false
                binding.hint = ""
                binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
            }
        } else {
            binding.contentEditText.isEnabled = false
            binding.hint = ""
            binding.contentEditText.background = ContextCompat.getDrawable(activity, R.drawable.border_fill_gray_c)
        }
        binding.content = if (field.value == null) "" else field.value

        // Once the form is submitted, the comment stays hidden even when one exists.
        if (field.comment.isNullOrEmpty() || isFormSubmitted) {
            binding.commentTextView.visibility = View.GONE
        } else {
            binding.commentTextView.visibility = View.VISIBLE
            binding.comment = "Comment: ${field.comment}"
        }
    }

    /**
     * The title goes through Utils.sanitizeHtmlStringOrReturn and is then capitalized. A
     * mandatory, non-empty result gets a red asterisk as HTML; for example, "name" becomes "Name
     * <font color='#FF554F'>*</font>", which Html.fromHtml then renders.
     */
    fun setFormTitle(title: String?, isMandatory: Boolean) {
        var tempTitle = StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))
        if (isMandatory) {
            if (tempTitle.isNotEmpty()) {
                tempTitle = String.format(Locale.getDefault(), "%s <font color='#FF554F'>*</font>", tempTitle)
            }
        }
        binding.titleTextView.text = Html.fromHtml(tempTitle)
    }

    /**
     * The listener and positions are stored before the watcher is attached, so a countdown that
     * finishes reports these values.
     */
    fun setListener(clusterPosition: Int, fieldPosition: Int, mListener: ClusterFieldsRecyclerAdapter.OnTextEnteredListener?) {
        this.mListener = mListener
        this.clusterPosition = clusterPosition
        this.fieldPosition = fieldPosition
        binding.contentEditText.addTextChangedListener(textWatcher)
    }
}
