/*
 * Renders one timed-quiz question as a list that mixes a question item, option items and string
 * markers, and turns option taps into a single choice. getItemViewType maps each element of data
 * to a view-type code, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder sends each holder to a bind method for its type. Every bound holder shares two
 * click listeners. Image taps open a preview screen. Option taps move the selection through the
 * current/previous indices, refresh both rows, and report the choice to the view model's
 * selections map, the activity listener and updateSelection.
 */
package com.privatra.collpoll.classroom.timedquiz.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.TimedQuizAttemptActivity
import com.privatra.collpoll.classroom.timedquiz.dto.ObjectiveQuestionVM
import com.privatra.collpoll.classroom.timedquiz.dto.QuestionOptionVM
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionHeaderViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionImageViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionParagraphViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.QuestionImageViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.QuestionViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewmodel.TimedQuizAttemptViewModel
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionImageBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionParagraphBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionImageBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity

/**
 * The no-arg constructor leaves every field null or -1, and only the secondary constructor wires
 * the activity, listener and view model; without them, option taps neither toggle rows nor record
 * a selection.
 */
class QuizEntryRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once and shared by every holder; the lambda passes this adapter so the handler can
     * read its activity.
     */
    private val imageClickListener = View.OnClickListener { view ->
        onImageClicked(this, view)
    }
    private val optionClickListener = View.OnClickListener { view ->
        onOptionClicked(this, view)
    }
    /**
     * Indices into data of the selected option row (current) and the row selected before it
     * (previous); -1 means none. The constructor can seed previous, so the first tap clears that
     * row.
     */
    var current = -1
    var previous = -1

    /**
     * Display order is list order, and current and previous index positions in this list.
     */
    var data: ArrayList<Any>? = null
    var mListener: OnOptionSelectionListener? = null
    var viewModel: TimedQuizAttemptViewModel? = null
    var questionId: Int? = null
    var activity: Activity? = null

    /**
     * Both casts throw ClassCastException if activity is not a TimedQuizAttemptActivity. The view
     * model comes from the activity's store, so the adapter gets the same instance the activity
     * gets for that class.
     */
    constructor(activity: Activity, questionId: Int?, previous: Int, data: ArrayList<Any>) : this() {
        this.activity = activity
        this.mListener = activity as TimedQuizAttemptActivity
        this.viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(TimedQuizAttemptViewModel::class.java)
        this.questionId = questionId
        this.previous = previous
        this.data = data
    }

    // 1: question, 2: option, 3: option header, 4: paragraph, 5: plain question
    override fun getItemViewType(position: Int): Int {
        // An empty list or an out-of-range position falls back to 5 instead of indexing past the
        // list.
        if (position == RecyclerView.NO_POSITION || data.isNullOrEmpty() || position >= data?.size!!)
            return 5

        return when {
            data!![position] is ObjectiveQuestionVM -> {
                1
            }
            data!![position] is QuestionOptionVM -> {
                2
            }
            // String markers match only by exact text; any other string, or any other type,
            // becomes 5.
            data!![position] is String && data!![position] as String == "OptionHeader" -> {
                3
            }

            data!![position] is String && data!![position] as String == "Paragraph" -> {
                4
            }
            else -> {
                5
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION || data.isNullOrEmpty() || position >= data?.size!!)
            return

        // Dispatch uses the holder's own type, and each cast holds only because onCreateViewHolder
        // built that holder for the same code.
        when (holder.itemViewType) {
            1 -> bindQuestionImage(holder as QuestionImageViewHolder, position)
            2 -> bindOptionImage(holder as OptionImageViewHolder, position)
            3 -> bindOptionHeader(holder as OptionHeaderViewHolder, position)
            4 -> bindOptionParagraph(holder as OptionParagraphViewHolder, position)
            else -> bindQuestion(holder as QuestionViewHolder, position)
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches item views
     * itself. Each holder also gets activity, which is null after the no-arg constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerQuestionImageBinding>(layoutInflater, R.layout.layout_recycler_question_image, parent, false)
                QuestionImageViewHolder(binding, activity)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionImageBinding>(layoutInflater, R.layout.layout_recycler_option_image, parent, false)
                OptionImageViewHolder(binding, activity)
            }

            3 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionHeaderBinding>(layoutInflater, R.layout.layout_recycler_option_header, parent, false)
                OptionHeaderViewHolder(binding, activity)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionParagraphBinding>(layoutInflater, R.layout.layout_recycler_option_paragraph, parent, false)
                OptionParagraphViewHolder(binding, activity)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerQuestionBinding>(layoutInflater, R.layout.layout_recycler_question, parent, false)
                QuestionViewHolder(binding, activity)
            }

        }
    }

    private fun bindOptionHeader(holder: OptionHeaderViewHolder, position: Int) {

    }

    private fun bindOptionParagraph(holder: OptionParagraphViewHolder, position: Int) {

    }

    /**
     * Selection state is set from the model on every bind, so a recycled holder shows this
     * option's state and not the state of the row it last held.
     */
    private fun bindOptionImage(holder: OptionImageViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION || data.isNullOrEmpty() || position >= data?.size!!)
            return
        if (data!![position] is QuestionOptionVM) {
            val questionOptionVM = data!![position] as QuestionOptionVM

            holder.setText(questionOptionVM.name, questionOptionVM.optionMediaLocation, questionOptionVM.isSelected)
            holder.setImageContainer(questionOptionVM.optionMediaLocation)
            holder.setImageClickListener(imageClickListener)
            holder.setOptionAsSelected(questionOptionVM.isSelected)
            // onOptionClicked reads the tapped row's position back from view.tag as an Int, so the
            // position handed over here is what it expects to find there.
            holder.setOptionClickListener(optionClickListener, position)
        }
    }

    /**
     * Type 1 rows bind the title and media location, and image taps go through the shared image
     * listener.
     */
    private fun bindQuestionImage(holder: QuestionImageViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION || data.isNullOrEmpty() || position >= data?.size!!)
            return
        if (data!![position] is ObjectiveQuestionVM) {
            val objectiveQuestionVM = data!![position] as ObjectiveQuestionVM
            holder.setText(objectiveQuestionVM.title, objectiveQuestionVM.objectiveQuestionMediaLocation)
            holder.setImageContainer(objectiveQuestionVM.objectiveQuestionMediaLocation)
            holder.setImageClickListener(imageClickListener)
        }
    }

    private fun bindQuestion(holder: QuestionViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION || data.isNullOrEmpty() || position >= data?.size!!)
            return
        if (data!![position] is ObjectiveQuestionVM) {
            val objectiveQuestionVM = data!![position] as ObjectiveQuestionVM
            holder.setText(objectiveQuestionVM.title)
        }
    }

    private fun onImageClicked(adapter: QuizEntryRecyclerAdapter, view: View) {
        // A tag that is not a String throws here. The URL reaches the preview screen under the
        // "imageUrl" extra, and nothing opens if activity is null.
        val imageUrl = view.tag as String
        adapter.activity?.let {
            val intent = Intent(it, FeedImagePreviewActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            it.startActivity(intent)
        }
    }

    /**
     * Example: previous seeded to 2, first tap on row 4. current was -1, so previous stays 2 and
     * current becomes 4; row 2 is deselected and row 4 selected. A next tap on row 6 sets previous
     * to 4 and current to 6. Tapping the same row twice deselects and then reselects it, so it
     * ends selected.
     */
    private fun onOptionClicked(adapter: QuizEntryRecyclerAdapter, view: View) {
        val position = view.tag as Int
        var previousOptionId: Int? = null
        // Shifting only after a tap has happened keeps a constructor-seeded previous through the
        // first tap.
        if (adapter.current != -1)
            adapter.previous = adapter.current
        adapter.current = position
        // With no view model the indices still move, but no row is toggled or reported.
        adapter.viewModel?.let { viewModel ->
            adapter.data?.let { list ->
                if (adapter.previous != -1 && adapter.previous < list.size) {
                    (list[adapter.previous] as QuestionOptionVM).apply {
                        // The cast requires previous to point at a QuestionOptionVM; any other
                        // element there throws.
                        isSelected = false
                        // Captured so the listener learns which option was replaced; it stays null
                        // when no previous row is in range.
                        previousOptionId = id
                        adapter.notifyItemChanged(adapter.previous)
                    }
                }
                val selections = viewModel.selections
                if (adapter.current != -1 && adapter.current < list.size) {
                    (list[adapter.current] as QuestionOptionVM).apply {
                        isSelected = true
                        adapter.notifyItemChanged(adapter.current)
                        // Recording needs questionId, the option id and a listener to be non-null.
                        // If any is missing, the row still shows as selected but nothing is stored
                        // or reported.
                        adapter.questionId?.let { questionId ->
                            id?.let { optionId ->
                                adapter.mListener?.let {
                                    // Keyed by questionId, so each new choice replaces the earlier
                                    // one for that question.
                                    selections[questionId] = optionId
                                    it.onSelected(questionId, current = id, previous = previousOptionId)
                                    viewModel.updateSelection(questionId, optionId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The constructor casts the hosting activity to this interface. previous is null when no
     * earlier option row was cleared.
     */
    interface OnOptionSelectionListener {
        fun onSelected(questionId: Int?, current: Int?, previous: Int?)
    }

    /**
     * Null data counts as zero rows.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    companion object
}
