/*
 * Shows one quiz question and its answer rows in a RecyclerView, where data is a mixed list of
 * view-model objects and each element's runtime class picks the kind of row. getItemViewType maps
 * each element to an integer, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder passes the row to a bind helper that rechecks the index and class before
 * filling the holder. Holders receive shared click listeners. Their companion handlers read the
 * clicked view's tag, then open the file picker, the image preview or the match-the-following
 * sheet, or change option and revisit flags, redraw the changed rows and report to mListener. The
 * full constructor needs a QuizAttemptV2Activity; the empty one leaves activity, viewModel, data,
 * fragmentManager and mListener null, so they must be set before rows are built or clicked.
 */
package com.privatra.collpoll.quizv2.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionHeaderViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.QuestionViewHolder
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpBinding
import com.privatra.collpoll.databinding.LayoutRecyclerExamMtfBinding
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAnswerSyncBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuizNumericalBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuizOptionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuizQuestionBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusVM
import com.privatra.collpoll.onlineexam.viewholder.OptionAnswerSyncViewHolder
import com.privatra.collpoll.onlineexam.viewholder.OptionAttachmentHeaderViewHolder
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.dto.QuizModes
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.fragment.QuizMtfBottomSheetFragment
import com.privatra.collpoll.quizv2.viewholder.QuizFillUpViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizMtfViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizNumericalViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizOptionAttachmentViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizOptionImageViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizParagraphViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizQuestionImageViewHolder
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizNumericalEntryVM
import com.privatra.collpoll.quizv2.viewmodel.QuizOptionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionVM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubjectiveEntryVM
import com.privatra.collpoll.util.FilePickerActivity

/**
 * One adapter serves one question: questionPosition, type, previous and current all describe that
 * question, and the revisit toggle treats row 0 as its QuizQuestionV2VM.
 */
class QuestionEntryRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each listener is built once per adapter and handed to every holder of its kind. The lambdas
     * pass the adapter to the companion handlers, which use whatever the holder stored in the
     * clicked view's tag as the row position or image URL.
     */
    private val mtfClickListener: View.OnClickListener = View.OnClickListener { view -> showMtfBottomSheet(this, view) }
    private val attachmentClickListener: View.OnClickListener = View.OnClickListener { view -> launchFilePicker(this, view) }
    private val revisitClickListener: View.OnClickListener = View.OnClickListener { view -> onRevisitClick(this, view) }
    private val imageClickListener: View.OnClickListener = View.OnClickListener { view -> openImagePreview(this, view) }
    private val optionClickListener: View.OnClickListener = View.OnClickListener { view -> onOptionClick(this, view) }

    var activity: Activity? = null
    var viewModel: QuizAttemptViewModel? = null
    /**
     * Rows are kept in display order and matched by class, so any object can be added, and
     * unmatched objects render as type 5. Several handlers rely on fixed indexes into this list: 0
     * for the question, 2 as the first option counted for multiple-correct, and position - 1 and
     * position - 2 for match-the-following rows.
     */
    var data: ArrayList<Any>? = null

    var fragmentManager: FragmentManager? = null

    /**
     * These are the last two row indexes touched in single-correct mode. previous starts at the
     * constructor value, so an option chosen earlier is cleared when a different one is picked.
     * current starts at -1, which means no click yet.
     */
    var previous = -1
    var current = -1
    var type: QuizQuestionType? = null
    /**
     * This question's index in the quiz, passed to the listener, the holders and the
     * match-the-following sheet. A null constructor argument becomes -1, which also skips wiring
     * the attachment header.
     */
    var questionPosition = -1
    /**
     * The full constructor takes this from the activity. Every call here uses a safe call, so a
     * null listener just drops the event.
     */
    var mListener: OnQuizOptionSelectionListener? = null

    /**
     * Leaves every field at its default; getItemCount stays 0 until data is assigned.
     */
    constructor()

    /**
     * Both casts throw ClassCastException for any activity other than QuizAttemptV2Activity. The
     * view model comes from the activity's ViewModelProvider, so this adapter gets the same
     * QuizAttemptViewModel instance the activity gets for that class.
     */
    constructor(activity: Activity, type: QuizQuestionType?, previous: Int, position: Int?, data: ArrayList<Any>) {
        this.activity = activity
        this.type = type
        this.mListener = activity as QuizAttemptV2Activity
        this.viewModel = ViewModelProvider(activity).get(QuizAttemptViewModel::class.java)
        this.previous = previous
        this.questionPosition = position ?: -1
        this.data = data
        this.fragmentManager = (activity as QuizAttemptV2Activity).supportFragmentManager
    }

    /**
     * Every bind helper repeats the same guard. A -1 position, null data, an index past the end or
     * an element of another class leaves the holder untouched, so a recycled holder keeps whatever
     * it showed before.
     */
    private fun bindSyncStatus(optionAnswerSyncViewHolder: OptionAnswerSyncViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is ExamSyncStatusVM) {
                optionAnswerSyncViewHolder.setSyncedStatus((this.data!![position] as ExamSyncStatusVM).syncFailed)
            }
        }
    }

    /**
     * The row's own element is not read; the header only needs the question index, and when
     * questionPosition is -1 no click listener is set.
     */
    private fun bindAttachmentHeader(optionAttachmentViewHolder: OptionAttachmentHeaderViewHolder) {
        if (questionPosition != -1) {
            optionAttachmentViewHolder.setAttachmentClickListener(attachmentClickListener, questionPosition)
        }
    }

    private fun bindAttachment(optionAttachmentViewHolder: QuizOptionAttachmentViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is ExamResourceVM) {
                optionAttachmentViewHolder.setResourceEntry(this.data!![position] as ExamResourceVM, questionPosition)
            }
        }
    }

    private fun bindFillUp(optionFillUpViewHolder: QuizFillUpViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizSubQuestionVM) {
                val item = this.data!![position] as QuizSubQuestionVM
                // A missing blankNumber shows as blank 0.
                optionFillUpViewHolder.setHeader(item.blankNumber ?: 0)
                val subQuestions = item.subQuestionResponses
                // The first response only fills the field when one exists; an empty or null list
                // clears the field.
                if (!subQuestions.isNullOrEmpty()) {
                    optionFillUpViewHolder.setText(subQuestions[0].responseValue)
                } else {
                    optionFillUpViewHolder.setText("")
                }
                // The holder gets both the question index and this row's index, so edits can be
                // reported through mListener.
                optionFillUpViewHolder.setListener(questionPosition, position, mListener)
            }
        }
    }

    /**
     * Partial update for fill-up rows, reached only from the payload overload. It refreshes the
     * status from the first stored response and leaves the rest of the row as drawn. It
     * dereferences subQuestionResponses and its first element directly, so that list must be
     * non-null and non-empty when a payload is sent; bindFillUp, by contrast, accepts an empty
     * list.
     */
    private fun updateFillUp(optionFillUpViewHolder: QuizFillUpViewHolder, position: Int, item: Any?) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizSubQuestionVM) {
                val subQuestion = this.data!![position] as QuizSubQuestionVM
                optionFillUpViewHolder.updateStatus(subQuestion.subQuestionResponses!![0].responseValue)
            }
        }
    }

    private fun bindOptionHeader(optionHeaderViewHolder: OptionHeaderViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is ExamHeaderVM) {
                optionHeaderViewHolder.setHeaderTitle((this.data!![position] as ExamHeaderVM).content)
            }
        }
    }

    /**
     * The selected flag may be null and is passed to the holder as it is. The option click
     * listener is given the row index, so onOptionClick can find this option in data.
     */
    private fun bindOptionImage(optionImageViewHolder: QuizOptionImageViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizOptionV2VM) {
                val item = this.data!![position] as QuizOptionV2VM
                optionImageViewHolder.setText(item.optionBody)
                optionImageViewHolder.setImageContainer(item)
                optionImageViewHolder.setImageClickListener(imageClickListener)
                optionImageViewHolder.setOptionAsSelected(item.selected)
                optionImageViewHolder.setOptionClickListener(optionClickListener, position)
            }
        }
    }

    /**
     * Match-the-following rows pass shifted numbers: a row at index 3 gives setQuestion 2 and
     * setClickListener 1. If the holder stores the second value as the view tag, it is the index
     * showMtfBottomSheet hands to QuizMtfBottomSheetFragment along with questionPosition. Both
     * offsets therefore depend on how many rows come before the match rows.
     */
    private fun bindMtf(optionMtfViewHolder: QuizMtfViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizSubQuestionVM) {
                val item = this.data!![position] as QuizSubQuestionVM
                optionMtfViewHolder.setQuestion(position - 1)
                optionMtfViewHolder.setSelectedAnswers(item.mtfAnswers)
                optionMtfViewHolder.setClickListener(position - 2, mtfClickListener)
            }
        }
    }

    private fun bindNumerical(subjectiveViewHolder: QuizNumericalViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizNumericalEntryVM) {
                // Numerical and paragraph entries both report through mListener with the question
                // index and the row index.
                subjectiveViewHolder.setText((this.data!![position] as QuizNumericalEntryVM).enteredContent)
                subjectiveViewHolder.setListener(questionPosition, position, mListener)
            }
        }
    }

    private fun bindParagraph(subjectiveViewHolder: QuizParagraphViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizSubjectiveEntryVM) {
                val item = this.data!![position] as QuizSubjectiveEntryVM
                // The word limit travels with the entered text, so the holder has both when it
                // draws the field.
                subjectiveViewHolder.setText(item.enteredContent, item.wordLimit)
                subjectiveViewHolder.setListener(questionPosition, position, mListener)
            }
        }
    }

    /**
     * Binds type 1 rows: the question with its marks, images and revisit control. The revisit
     * listener toggles the flag on data[0], which is this row when the question comes first in the
     * list.
     */
    private fun bindQuestionImage(questionImageViewHolder: QuizQuestionImageViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizQuestionV2VM) {
                val item = this.data!![position] as QuizQuestionV2VM
                questionImageViewHolder.setText(item.questionBody, item.type)
                questionImageViewHolder.setMarksHeader(item)
                questionImageViewHolder.setImageContainer(item)
                questionImageViewHolder.setImageClickListener(imageClickListener)
                questionImageViewHolder.setRevisitClickListener(revisitClickListener)
            }
        }
    }

    /**
     * This is the fallback holder for type 5; its text is set only when the element is a
     * QuizQuestionV2VM.
     */
    private fun bindQuestion(questionViewHolder: QuestionViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size && this.data!![position] is QuizQuestionV2VM) {
                questionViewHolder.setText((this.data!![position] as QuizQuestionV2VM).questionBody)
            }
        }
    }

    // View types: 1 question, 2 option, 3 header, 4 paragraph, 5 plain question, 6 attachment header,
    // 7 attachment, 8 sync status, 9 fill up, 10 match the following, 11 numerical
    override fun getItemViewType(position: Int): Int {
        // Checks run in order and the first match wins. Every branch repeats the bound check, so
        // -1 or an index at or past the end gives 5. A QuizSubQuestionVM is type 10 only when
        // mtfAnswers is non-null and non-empty; with null or an empty list it becomes fill-up type
        // 9. Only the exact string "AttachmentHeader" gives 6; any other string or unlisted class
        // gives 5.
        return when {
            (position != -1 && this.data != null) -> {
                when {
                    (position < this.data!!.size && this.data!![position] is QuizQuestionV2VM) ->
                        1
                    (position < this.data!!.size && this.data!![position] is QuizOptionV2VM) ->
                        2
                    (position < this.data!!.size && this.data!![position] is ExamResourceVM) ->
                        7
                    (position < this.data!!.size && this.data!![position] is QuizSubjectiveEntryVM) ->
                        4
                    (position < this.data!!.size && this.data!![position] is QuizNumericalEntryVM) ->
                        11
                    (position < this.data!!.size && this.data!![position] is ExamSyncStatusVM) ->
                        8
                    (position < this.data!!.size && this.data!![position] is ExamHeaderVM) ->
                        3
                    (position < this.data!!.size && this.data!![position] is QuizSubQuestionVM && (this.data!![position] as QuizSubQuestionVM).mtfAnswers != null && (this.data!![position] as QuizSubQuestionVM).mtfAnswers!!.isNotEmpty()) ->
                        10
                    (position < this.data!!.size && this.data!![position] is QuizSubQuestionVM) ->
                        9
                    (position < this.data!!.size && this.data!![position] is String && this.data!![position] as String == "AttachmentHeader") ->
                        6
                    else -> 5
                }
            }
            else -> 5
        }
    }

    /**
     * holder.itemViewType is the type the holder was created with in onCreateViewHolder, so each
     * cast matches the holder class built for that number. The bind helpers still recheck the
     * element's class themselves.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1 && this.data != null) {
            if (position < this.data!!.size) {
                when (holder.itemViewType) {
                    1 -> {
                        bindQuestionImage(holder as QuizQuestionImageViewHolder, position)
                    }
                    2 -> {
                        bindOptionImage(holder as QuizOptionImageViewHolder, position)
                    }
                    3 -> {
                        bindOptionHeader(holder as OptionHeaderViewHolder, position)
                    }
                    4 -> {
                        bindParagraph(holder as QuizParagraphViewHolder, position)
                    }
                    11 -> {
                        bindNumerical(holder as QuizNumericalViewHolder, position)
                    }
                    7 -> {
                        bindAttachment(holder as QuizOptionAttachmentViewHolder, position)
                    }
                    6 -> {
                        bindAttachmentHeader(holder as OptionAttachmentHeaderViewHolder)
                    }
                    8 -> {
                        bindSyncStatus(holder as OptionAnswerSyncViewHolder, position)
                    }
                    10 -> {
                        bindMtf(holder as QuizMtfViewHolder, position)
                    }
                    9 -> {
                        bindFillUp(holder as QuizFillUpViewHolder, position)
                    }
                    else -> {
                        bindQuestion(holder as QuestionViewHolder, position)
                    }
                }
            }
        }
    }

    /**
     * Types 4, 11, 10 and 9 assert that activity is non-null and throw if it was never set; the
     * other types accept activity as nullable. Only type 7 receives the view model.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                QuizQuestionImageViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerQuizQuestionBinding>(layoutInflater, R.layout.layout_recycler_quiz_question, parent, false), activity
                )
            }
            2 -> {
                QuizOptionImageViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerQuizOptionBinding>(layoutInflater, R.layout.layout_recycler_quiz_option, parent, false), activity
                )
            }
            3 -> {
                OptionHeaderViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerOptionHeaderBinding>(layoutInflater, R.layout.layout_recycler_option_header, parent, false), activity
                )
            }
            4 -> {
                QuizParagraphViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerExamParagraphBinding>(layoutInflater, R.layout.layout_recycler_exam_paragraph, parent, false), activity!!
                )
            }
            11 -> {
                QuizNumericalViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerQuizNumericalBinding>(layoutInflater, R.layout.layout_recycler_quiz_numerical, parent, false), activity!!
                )
            }
            6 -> {
                OptionAttachmentHeaderViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerOptionAttachmentHeaderBinding>(layoutInflater, R.layout.layout_recycler_option_attachment_header, parent, false), activity
                )
            }
            7 -> {
                QuizOptionAttachmentViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerQuizAttachmentBinding>(layoutInflater, R.layout.layout_recycler_quiz_attachment, parent, false), activity, viewModel
                )
            }
            8 -> {
                OptionAnswerSyncViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerOptionAnswerSyncBinding>(layoutInflater, R.layout.layout_recycler_option_answer_sync, parent, false), activity
                )
            }
            10 -> {
                QuizMtfViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerExamMtfBinding>(layoutInflater, R.layout.layout_recycler_exam_mtf, parent, false), activity!!
                )
            }
            9 -> {
                QuizFillUpViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerExamFillUpBinding>(layoutInflater, R.layout.layout_recycler_exam_fill_up, parent, false), activity!!
                )
            }
            else -> {
                QuestionViewHolder(
                    DataBindingUtil.inflate<LayoutRecyclerQuestionBinding>(layoutInflater, R.layout.layout_recycler_question, parent, false), activity
                )
            }
        }
    }

    /**
     * Only fill-up rows get a partial update. Any other holder, or an empty payload list, goes to
     * the base implementation, which does a full bind through the two-argument onBindViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty() && holder.itemViewType == 9) {
            if (position != -1 && this.data != null) {
                if (position < this.data!!.size) {
                    updateFillUp(holder as QuizFillUpViewHolder, position, payloads[0])
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Null data counts as an empty list.
     */
    override fun getItemCount(): Int {
        return this.data?.size ?: 0
    }

    /**
     * Option clicks call the two-argument onSelected with questionPosition and the chosen option's
     * id. Fill-up, numerical and paragraph holders receive this listener together with the
     * question and row indexes. onRevisitSelected fires after each revisit click made in attempt
     * mode.
     */
    interface OnQuizOptionSelectionListener {

        fun onSelected(position: Int?, option: Int?)

        fun onSelected(question: Int?, position: Int?, content: String?)

        fun onRevisitSelected()
    }

    /**
     * Each handler takes the adapter explicitly, because the listener lambdas pass this; all the
     * state they read or change lives on that adapter.
     */
    companion object {
        /**
         * A missing tag sends position -1, and mediaTypes is null when viewModel is unset. The
         * constant is passed as the request code, so the chosen file comes back to the activity's
         * onActivityResult under that code.
         */
        private fun launchFilePicker(adapter: QuestionEntryRecyclerAdapter, view: View) {
            val position = view.tag as Int?
            if (adapter.activity != null) {
                val mIntent = Intent(adapter.activity, FilePickerActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("position", position ?: -1)
                bundle.putStringArray("onlyMediaType", adapter.viewModel?.mediaTypes)
                bundle.putBoolean("overrideSizeChecks", true)
                mIntent.putExtra("argsBundle", bundle)
                adapter.activity?.startActivityForResult(mIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
            }
        }

        /**
         * The tag holds the image URL; a null tag sends an empty string instead.
         */
        private fun openImagePreview(adapter: QuestionEntryRecyclerAdapter, view: View) {
            val url = view.tag as String?
            if (adapter.activity != null) {
                val intent = Intent(adapter.activity, FeedImagePreviewActivity::class.java)
                intent.putExtra("imageUrl", url ?: "")
                adapter.activity?.startActivity(intent)
            }
        }

        /**
         * fragmentManager must be set or the assertion throws; after the empty constructor it
         * stays null until assigned. The tag string also names the fragment inside the manager.
         */
        private fun showMtfBottomSheet(adapter: QuestionEntryRecyclerAdapter, view: View) {
            val position = view.tag as Int?
            val fragment = QuizMtfBottomSheetFragment.newInstance(adapter.questionPosition, position)
            fragment.show(adapter.fragmentManager!!, "QuizMtfBottomSheetFragment")
        }

        /**
         * Clicks are ignored outside attempt mode. This includes a null viewModel, since a null
         * currentMode never equals ATTEMPT. The tag cast here is non-null, so a view without a tag
         * throws.
         */
        private fun onOptionClick(adapter: QuestionEntryRecyclerAdapter, view: View) {
            if (adapter.viewModel?.currentMode != QuizModes.ATTEMPT) {
                return
            }
            val position = view.tag as Int
            when (adapter.type) {
                // For single correct, previous takes the last clicked row before current moves,
                // except on the first click, when it keeps the constructor value. Example: with
                // constructor previous 3, clicking row 5 clears and redraws row 3 and selects row
                // 5. Clicking row 5 again gives previous 5 and current 5, so nothing is cleared
                // and row 5 stays selected.
                QuizQuestionType.SINGLE_CORRECT -> {
                    if (adapter.current != -1) {
                        adapter.previous = adapter.current
                    }
                    adapter.current = position
                    if (adapter.viewModel != null) {
                        if (adapter.data != null) {
                            // Clearing is skipped when the same row is clicked again. The row at
                            // previous is cast to QuizOptionV2VM, so it must be an option row.
                            if (adapter.previous != -1 && adapter.previous != position) {
                                if (adapter.previous < adapter.data!!.size) {
                                    (adapter.data!![adapter.previous] as QuizOptionV2VM).selected = false
                                    adapter.notifyItemChanged(adapter.previous)
                                }
                            }
                            if (adapter.current != -1) {
                                if (adapter.current < adapter.data!!.size) {
                                    val option = adapter.data!![adapter.current] as QuizOptionV2VM
                                    // An option that is already selected stays selected if it was
                                    // also the previous click; otherwise it becomes unselected. An
                                    // unselected or null option becomes selected. Example: with
                                    // previous -1 and row 4 already selected, the first click on
                                    // row 4 clears it.
                                    option.selected = when {
                                        (adapter.previous == adapter.current && option.selected != null && option.selected!!) -> {
                                            true
                                        }
                                        (option.selected == null || !option.selected!!) -> {
                                            true
                                        }
                                        else -> {
                                            false
                                        }
                                    }
                                    adapter.notifyItemChanged(adapter.current)
                                    // The listener is told about every click that reaches this
                                    // point, including ones that leave the selection as it was.
                                    adapter.mListener?.onSelected(adapter.questionPosition, option.id)
                                }
                            }
                        }
                    }
                }
                // Multiple correct does not use previous; current only records the clicked row.
                QuizQuestionType.MULTIPLE_CORRECT -> {
                    adapter.current = position
                    if (adapter.current != -1) {
                        if (adapter.current < adapter.data!!.size) {
                            var marked = 0
                            // Counting starts at index 2, so this branch expects two non-option
                            // rows ahead of the options; every row from there on is cast to
                            // QuizOptionV2VM, and a null selected flag counts as unselected.
                            for (i in 2 until adapter.data!!.size) {
                                if ((adapter.data!![i] as QuizOptionV2VM).selected == true) {
                                    marked++
                                }
                                if (marked >= 2) {
                                    break
                                }
                            }
                            // Example: with only row 2 selected, clicking row 2 counts 1 and
                            // changes nothing. Clicking row 3 then selects it, and a later click
                            // on row 2 counts 2 and clears it. The listener is called only when a
                            // flag actually flips.
                            val option = adapter.data!![adapter.current] as QuizOptionV2VM
                            // With fewer than two options marked, a selected option cannot be cleared
                            if (marked >= 2 || option.selected != true) {
                                option.selected = option.selected != true
                                adapter.notifyItemChanged(adapter.current)
                                adapter.mListener?.onSelected(adapter.questionPosition, option.id)
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        /**
         * Toggles the revisit mark on data[0], cast to QuizQuestionV2VM, with null counted as
         * false, then redraws row 0. In attempt mode, onRevisitSelected is called even when data
         * is null or empty.
         */
        private fun onRevisitClick(adapter: QuestionEntryRecyclerAdapter, view: View) {
            if (adapter.viewModel?.currentMode != QuizModes.ATTEMPT) {
                return
            }
            if (adapter.data != null) {
                if (adapter.data!!.isNotEmpty()) {
                    val item = adapter.data!![0] as QuizQuestionV2VM
                    item.revisit = item.revisit != true
                    adapter.notifyItemChanged(0)
                }
            }
            adapter.mListener?.onRevisitSelected()
        }
    }
}
