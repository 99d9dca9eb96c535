/*
 * Shows the questions of one feedback section as rows, each inflated from one data-bound question
 * layout. Every bound holder gets two shared selection listeners plus the activity's text
 * listener. A selection change is written straight into the question's option objects, then the
 * view model recomputes the section's selection status and the row is rebound. With the
 * no-argument constructor every collaborator stays null and no rows show until data is set.
 */
package com.privatra.collpoll.feedback.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutFeedbackQuestionBinding
import com.privatra.collpoll.feedback.FeedbackCourseDetailsActivity
import com.privatra.collpoll.feedback.dto.TemplateQuestion
import com.privatra.collpoll.feedback.viewholder.FeedbackQuestionViewHolder
import com.privatra.collpoll.feedback.viewmodel.FeedbackCourseDetailsViewModel

class TemplateEntryRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: Activity? = null
    var viewModel: FeedbackCourseDetailsViewModel? = null
    var mListener: OnOptionSelectionListener? = null
    var data: ArrayList<TemplateQuestion>? = null
    /**
     * Section index handed to holders and the view model; -1 until set.
     */
    var section: Int = -1

    /**
     * One instance serves every holder; it finds the question and option through the checkbox's
     * tag.
     */
    private val optionChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onOptionChecked(buttonView, isChecked)
    }

    /**
     * Shared by all rows; each group's tag must be its question position as an Int.
     */
    private val optionSelectListener = RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, position: Int ->
        onOptionSelected(radioGroup, position)
    }

    constructor(activity: Activity, data: ArrayList<TemplateQuestion>?, section: Int) : this() {
        this.activity = activity
        // The activity must be a FeedbackCourseDetailsActivity, or this cast throws
        // ClassCastException; the view model is the activity-scoped instance.
        this.mListener = activity as FeedbackCourseDetailsActivity
        this.viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(FeedbackCourseDetailsViewModel::class.java)
        this.data = data
        this.section = section
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when there is no data or the position is past the list, e.g. position 5
        // with 5 questions.
        if (position == RecyclerView.NO_POSITION || data == null) return
        if (position >= data!!.size) return
        bindQuestion(holder as FeedbackQuestionViewHolder, position)
    }

    private fun bindQuestion(holder: FeedbackQuestionViewHolder, position: Int) {
        // Listeners are reattached on every bind because holders are reused across positions.
        holder.setOnTextChangeListener(mListener, section, position)
        holder.setOnOptionChangeListener(optionChangeListener)
        holder.setOnOptionSelectListener(optionSelectListener)

        val question = data!![position]
        holder.bind(question, section, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<LayoutFeedbackQuestionBinding>(inflater, R.layout.layout_feedback_question,
            parent, false)
        return FeedbackQuestionViewHolder(binding, activity, viewModel)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    private fun onOptionChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        // The tag holds "<questionPosition>_<optionPosition>"
        val tag = (buttonView?.tag as String?)?.split("_")

        // A tag of "2_0" gives question 2, option 0; a tag without exactly one underscore is
        // ignored.
        if (tag != null && tag.size == 2) {
            val questionPosition = tag[0].toInt()
            val optionPosition = tag[1].toInt()

            val option = data?.get(questionPosition)?.options?.get(optionPosition)
            option?.userSelected = isChecked

            viewModel?.updateSelectionStatus(section)

            // Rebinds the row so its views show the changed option.
            notifyItemChanged(questionPosition)
        }
    }

    private fun onOptionSelected(radioGroup: RadioGroup?, position: Int) {
        val questionPosition = radioGroup?.tag as Int?
        val questions = data

        if (questionPosition != null && questions != null && questionPosition < questions.size) {
            val question = questions[questionPosition]
            val options = question.options

            if (options != null && options.isNotEmpty()) {
                // Makes the choice exclusive: with position 1 and three options, only the second
                // option ends up selected.
                options.forEachIndexed { index, option -> option.userSelected = index == position }
            }

            // Runs even when the question has no options.
            viewModel?.updateSelectionStatus(section)
            notifyItemChanged(questionPosition)
        }
    }

    /**
     * Implemented by the hosting activity, which gets free-text answers keyed by section and
     * question position.
     */
    interface OnOptionSelectionListener {
        fun onTextEntered(section: Int?, position: Int?, text: String?)
    }
}
