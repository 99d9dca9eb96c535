/*
 * Shows the result of one quiz question as a list of mixed model objects. getItemViewType turns
 * each object's runtime type into an integer code, onCreateViewHolder inflates the data-binding
 * layout and view holder for that code, and onBindViewHolder sends the holder to a bind method
 * that checks the item's type again before filling it in. questionPosition is handed to attachment
 * holders and to the bottom sheet, and the fragment manager is taken from the activity at
 * construction. Two shared click listeners read their argument from the clicked view's tag and
 * then open either an image preview screen or the result bottom sheet.
 */
package com.privatra.collpoll.quizv2.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionHeaderViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.QuestionViewHolder
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpResultBinding
import com.privatra.collpoll.databinding.LayoutRecyclerExamMtfBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBinding
import com.privatra.collpoll.databinding.LayoutRecyclerResultNumericalBinding
import com.privatra.collpoll.databinding.LayoutRecyclerResultOptionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerResultParagraphBinding
import com.privatra.collpoll.databinding.LayoutRecyclerResultQuestionBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.StudentQuizResultActivity
import com.privatra.collpoll.quizv2.fragment.QuizResultBottomSheetFragment
import com.privatra.collpoll.quizv2.viewholder.OptionAttachmentHeaderResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizFillUpResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizMtfViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizNumericalResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizOptionResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizParagraphResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizQuestionResultViewHolder
import com.privatra.collpoll.quizv2.viewholder.QuizResultAttachmentViewHolder
import com.privatra.collpoll.quizv2.viewmodel.QuizNumericalEntryVM
import com.privatra.collpoll.quizv2.viewmodel.QuizOptionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionVM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubjectiveEntryVM

/**
 * View type codes: 1 question result, 2 option, 3 option header, 4 paragraph answer, 5 fallback
 * question, 6 attachment header, 7 resource, 8 fill-up, 9 Mtf, 10 numerical. getItemViewType,
 * onBindViewHolder and onCreateViewHolder must use the same numbers for the same classes.
 */
class QuestionResultRecyclerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index straight into this list, and bindMtf builds numbers from those positions, so
     * the order of items matters. The adapter only reads the list. After changing it, call one of
     * RecyclerView's notify methods so the rows update.
     */
    var data: ArrayList<Any>? = null
    /**
     * Passed to every view holder and used to start the image preview. Codes 4, 8, 9 and 10
     * dereference it with !!, so it must be set before those rows are created.
     */
    var activity: Activity? = null
    /**
     * Set only by the secondary constructor and dereferenced with !! when the Mtf bottom sheet
     * opens.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * -1 means no question position was supplied.
     */
    var questionPosition: Int = -1

    /**
     * The activity must be a StudentQuizResultActivity. Any other Activity makes the cast below
     * throw ClassCastException.
     */
    constructor(activity: Activity, data: ArrayList<Any>, questionPosition: Int?) : this() {
        this.activity = activity
        this.data = data
        // A null argument becomes -1. The run block returns the same value it was given.
        this.questionPosition = questionPosition?.run { questionPosition } ?: -1
        this.fragmentManager = (activity as StudentQuizResultActivity).supportFragmentManager
    }

    /**
     * Every bind method below uses the same guards: a NO_POSITION index, null data, an index at or
     * past size, or an item of the wrong type all leave the holder unchanged. A recycled holder
     * would then still show its previous content.
     */
    private fun bindResourceEntry(
        optionAttachmentViewHolder: QuizResultAttachmentViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is ExamResourceVM) {
                        // The attachment holder gets questionPosition along with the resource, so
                        // it can relate the attachment to the question being shown.
                        optionAttachmentViewHolder.setResourceEntry(
                            this[adapterPosition] as ExamResourceVM,
                            questionPosition
                        )
                    }
                }
            }
        }
    }

    private fun bindFillUp(
        optionFillUpViewHolder: QuizFillUpResultViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is QuizSubQuestionVM) {
                        val quizSubQuestionVM: QuizSubQuestionVM =
                            this[adapterPosition] as QuizSubQuestionVM
                        // A null blankNumber gives a header of 0.
                        optionFillUpViewHolder.setHeader(quizSubQuestionVM.blankNumber ?: 0)
                        // Only the first response is shown. With no responses, the text is cleared,
                        // and the answer keys are still set below.
                        if (quizSubQuestionVM.subQuestionResponses.isNullOrEmpty().not())
                            optionFillUpViewHolder.setText(
                                quizSubQuestionVM.subQuestionResponses!![0].responseValue,
                                quizSubQuestionVM.answerKeys
                            )
                        else
                            optionFillUpViewHolder.setText("", quizSubQuestionVM.answerKeys)
                        // The answer keys also went to setText above, so the holder gets them
                        // through both calls.
                        optionFillUpViewHolder.setAnswerKeys(quizSubQuestionVM.answerKeys)
                    }
                }
            }
        }
    }

    private fun bindOptionHeader(
        optionHeaderViewHolder: OptionHeaderViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is ExamHeaderVM) {
                        // Only the header's content text is shown. The row does not depend on the
                        // position for anything else.
                        optionHeaderViewHolder.setHeaderTitle((this[adapterPosition] as ExamHeaderVM).content)
                    }
                }
            }
        }
    }

    private fun bindOption(
        optionImageViewHolder: QuizOptionResultViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    // An option row shows its body and images. Both the selected and correct flags
                    // are passed, so the holder can show the student's pick next to the right
                    // answer.
                    if (get(adapterPosition) is QuizOptionV2VM) {
                        val optionV2VM = this[adapterPosition] as QuizOptionV2VM
                        optionImageViewHolder.setText(optionV2VM.optionBody)
                        optionImageViewHolder.setImageContainer(optionV2VM)
                        optionImageViewHolder.setOptionAsSelected(
                            optionV2VM.selected,
                            optionV2VM.correct
                        )
                        // The same imageClickListener instance serves every option and question
                        // row.
                        optionImageViewHolder.setImageClickListener(imageClickListener)
                    }
                }
            }
        }
    }

    /**
     * Both numbers come from the adapter position, so they move if items are inserted before the
     * sub-questions. For example, an Mtf item at position 3 is labelled question 2, and index 1 is
     * handed over with the listener.
     */
    private fun bindMtf(optionMtfViewHolder: QuizMtfViewHolder, adapterPosition: Int) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (get(adapterPosition) is QuizSubQuestionVM) {
                        val quizSubQuestionVM = this[adapterPosition] as QuizSubQuestionVM
                        optionMtfViewHolder.setQuestion(adapterPosition - 1)
                        // mtfAnswers is non-empty here, because getItemViewType only returns code
                        // 9 in that case.
                        optionMtfViewHolder.setSelectedAnswers(quizSubQuestionVM.mtfAnswers)
                        // bottomSheetClickListener later reads this index back as an Int from the
                        // clicked view's tag.
                        optionMtfViewHolder.setClickListener(
                            adapterPosition - 2,
                            bottomSheetClickListener
                        )
                    }
                }
            }
        }

    }

    /**
     * Numerical rows show the entered value next to the answer key. Nothing is set when the item
     * is not a QuizNumericalEntryVM.
     */
    private fun bindNumerical(
        optionNumericalResultViewHolder: QuizNumericalResultViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is QuizNumericalEntryVM) {
                        val quizNumericalEntryVM = this[adapterPosition] as QuizNumericalEntryVM
                        optionNumericalResultViewHolder.setText(quizNumericalEntryVM.enteredContent)
                        // The VM exposes a single answerKey, not the list used by fill-up rows.
                        optionNumericalResultViewHolder.setAnswerKeys(quizNumericalEntryVM.answerKey)
                    }
                }
            }
        }

    }

    /**
     * Paragraph rows show only the student's entered text. No answer key is passed.
     */
    private fun bindParagraph(
        optionParagraphResultViewHolder: QuizParagraphResultViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is QuizSubjectiveEntryVM)
                        optionParagraphResultViewHolder.setText(
                            (this[adapterPosition] as QuizSubjectiveEntryVM).enteredContent
                        )
                }
            }
        }
    }

    /**
     * Question type goes in with the body so the holder can format the text for that type. The
     * marks header and image container receive the whole VM.
     */
    private fun bindQuestionResult(
        questionImageViewHolder: QuizQuestionResultViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is QuizQuestionV2VM) {
                        val quizQuestionV2VM = this[adapterPosition] as QuizQuestionV2VM
                        questionImageViewHolder.setText(
                            quizQuestionV2VM.questionBody,
                            quizQuestionV2VM.type
                        )
                        questionImageViewHolder.setMarksHeader(quizQuestionV2VM)
                        questionImageViewHolder.setImageContainer(quizQuestionV2VM)
                        // Tapping a question image uses the same preview listener as the options.
                        questionImageViewHolder.setImageClickListener(imageClickListener)
                    }
                }
            }
        }
    }

    /**
     * Binds the fallback layout used for code 5.
     */
    private fun bindQuestion(
        questionViewHolder: QuestionViewHolder,
        adapterPosition: Int
    ) {
        if (adapterPosition != RecyclerView.NO_POSITION) {
            data?.run {
                if (adapterPosition < size) {
                    if (this[adapterPosition] is QuizQuestionV2VM)
                        questionViewHolder.setText((this[adapterPosition] as QuizQuestionV2VM).questionBody)
                }
            }
        }
    }

    // Picks the layout from the item's model type; anything unmatched falls back to 5 (plain question)
    override fun getItemViewType(position: Int): Int {
        if (position != RecyclerView.NO_POSITION) {
            data?.run {
                if (position < size) {
                    // Checks run in this order and the first match wins. An object matching more
                    // than one of these types gets the earlier code.
                    if (this[position] is QuizQuestionV2VM)
                        return 1
                    else if (this[position] is QuizOptionV2VM)
                        return 2
                    else if (this[position] is ExamResourceVM)
                        return 7
                    else if (this[position] is QuizSubjectiveEntryVM)
                        return 4
                    else if (this[position] is QuizNumericalEntryVM)
                        return 10
                    else if (this[position] is ExamHeaderVM)
                        return 3
                    else if (this[position] is QuizSubQuestionVM)
                        // A sub-question with at least one Mtf answer becomes 9. If mtfAnswers is
                        // null or empty it becomes 8, the fill-up layout.
                        return if ((this[position] as QuizSubQuestionVM).mtfAnswers.isNullOrEmpty()
                                .not()
                        ) 9 else 8
                    else if (this[position] is String)
                        // Only the exact string "AttachmentHeader" maps to 6. Any other string
                        // falls through to 5.
                        if (this[position] == "AttachmentHeader")
                            return 6
                }
            }
        }
        // Also returned for NO_POSITION, for null data and for an index past the end.
        return 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            data?.run {
                if (position < size) {
                    // Dispatches on the holder's own itemViewType rather than re-reading the data,
                    // so the cast matches the class onCreateViewHolder built for that code.
                    // Changing one mapping without the other throws ClassCastException.
                    when (holder.itemViewType) {
                        1 -> this@QuestionResultRecyclerAdapter.bindQuestionResult(
                            holder as QuizQuestionResultViewHolder,
                            position
                        )
                        2 -> this@QuestionResultRecyclerAdapter.bindOption(
                            holder as QuizOptionResultViewHolder,
                            position
                        )
                        4 -> this@QuestionResultRecyclerAdapter.bindParagraph(
                            holder as QuizParagraphResultViewHolder,
                            position
                        )
                        3 -> this@QuestionResultRecyclerAdapter.bindOptionHeader(
                            holder as OptionHeaderViewHolder,
                            position
                        )
                        7 -> this@QuestionResultRecyclerAdapter.bindResourceEntry(
                            holder as QuizResultAttachmentViewHolder,
                            position
                        )
                        // The attachment header row does not read its data item, so the position
                        // is not passed.
                        6 -> this@QuestionResultRecyclerAdapter.bindAttachmentHeader(
                            holder as OptionAttachmentHeaderResultViewHolder
                        )
                        8 -> this@QuestionResultRecyclerAdapter.bindFillUp(
                            holder as QuizFillUpResultViewHolder,
                            position
                        )
                        9 -> this@QuestionResultRecyclerAdapter.bindMtf(
                            holder as QuizMtfViewHolder,
                            position
                        )
                        10 -> this@QuestionResultRecyclerAdapter.bindNumerical(
                            holder as QuizNumericalResultViewHolder,
                            position
                        )
                        else -> this@QuestionResultRecyclerAdapter.bindQuestion(
                            holder as QuestionViewHolder,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * Layouts are inflated with attachToParent false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> return QuizQuestionResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_result_question,
                    parent,
                    false
                ), activity
            )
            2 -> return QuizOptionResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_result_option,
                    parent,
                    false
                ), activity
            )
            // This holder and the ones for 8, 9 and 10 take a non-null activity.
            4 -> return QuizParagraphResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_result_paragraph,
                    parent,
                    false
                ), activity!!
            )
            // Option header rows reuse the holder from the timed quiz package.
            3 -> return OptionHeaderViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_option_header,
                    parent,
                    false
                ), activity
            )
            7 -> return QuizResultAttachmentViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_quiz_attachment,
                    parent,
                    false
                ), activity
            )
            6 -> return OptionAttachmentHeaderResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_option_attachment_header,
                    parent,
                    false
                ), activity
            )
            8 -> return QuizFillUpResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_exam_fill_up_result,
                    parent,
                    false
                ), activity!!
            )
            9 -> return QuizMtfViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_exam_mtf,
                    parent,
                    false
                ), activity!!
            )
            10 -> return QuizNumericalResultViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_result_numerical,
                    parent,
                    false
                ), activity!!
            )
            else -> return QuestionViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.layout_recycler_question,
                    parent,
                    false
                ), activity
            )
        }
    }

    /**
     * Shows the attachment header. No data from the list is used.
     */
    private fun bindAttachmentHeader(optionAttachmentHeaderViewHolder: OptionAttachmentHeaderResultViewHolder) {
        optionAttachmentHeaderViewHolder.setAttachmentVisibility()
    }

    override fun getItemCount(): Int {
        // Returns 0 when data is null, so an adapter without data shows an empty list.
        return data?.size ?: 0
    }

    /**
     * Opens the result bottom sheet for questionPosition and the index taken from the view's tag.
     * A null tag passes null, and a tag that is not an Int throws ClassCastException.
     */
    private val bottomSheetClickListener: View.OnClickListener = View.OnClickListener {
        val quizResultBottomSheetFragment: DialogFragment =
            QuizResultBottomSheetFragment.newInstance(
                questionPosition,
                it.tag as Int?
            )
        // "QuizMtfBottomSheetFragment" is the tag under which the FragmentManager records this
        // dialog.
        quizResultBottomSheetFragment.show(
            fragmentManager!!,
            "QuizMtfBottomSheetFragment"
        )
    }

    private val imageClickListener: View.OnClickListener = View.OnClickListener {
        // The image URL comes from the clicked view's tag. A null tag is sent as an empty string
        // under the "imageUrl" extra.
        val url: String? = it.tag as String?
        activity?.run {
            // Nothing opens when activity is null, because this block runs only if it is set.
            val intent =
                Intent(this@QuestionResultRecyclerAdapter.activity, FeedImagePreviewActivity::class.java).apply {
                    putExtra("imageUrl", url ?: "")
                }
            this@QuestionResultRecyclerAdapter.activity?.startActivity(intent)
        }
    }

    companion object


}
