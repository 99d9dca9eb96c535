/*
 * Shows a sub-question and its answer options in a bottom sheet as one mixed list of
 * QuizSubQuestionVM, ExamHeaderVM and QuizMtfAnswerVM entries, and lets the user pick answers.
 * getItemViewType maps each entry's class to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the row to the bind method for that type. A tap on an option
 * goes through optionClickListener, which flips the selected flag on the QuizMtfAnswerVM objects
 * held in entries, refreshes the rows it changed and reports the answer id to the fragment. In
 * single-select mode, the current and previous fields carry the last tapped positions from one tap
 * to the next.
 */
package com.privatra.collpoll.quizv2.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutRecyclerMtfOptionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerMtfQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.quizv2.fragment.QuizMtfBottomSheetFragment
import com.privatra.collpoll.quizv2.viewholder.MtfAnswerViewHolder
import com.privatra.collpoll.quizv2.viewholder.MtfHeaderViewHolder
import com.privatra.collpoll.quizv2.viewholder.MtfQuestionViewHolder
import com.privatra.collpoll.quizv2.viewmodel.QuizMtfAnswerVM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionVM

/**
 * The adapter reads and changes entries in place and never copies the list, so the selected flags
 * it toggles are on the same objects the caller holds. previous gives single-select mode a
 * position to clear on the first tap, or RecyclerView.NO_POSITION for none.
 */
class MtfAnswerBottomSheetAdapter(
    val mContext: Context?,
    val entries: ArrayList<Any>?,
    val fragment: QuizMtfBottomSheetFragment,
    private val multipleSelect: Boolean,
    var previous: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the last tapped option; it stays -1 (RecyclerView.NO_POSITION) until the first
     * tap.
     */
    var current = -1
    var mListener: OnMtfAnswerClickListener

    /**
     * The fragment receives every reported answer change, so QuizMtfBottomSheetFragment must
     * implement OnMtfAnswerClickListener for this assignment to compile.
     */
    init {
        mListener = fragment
    }

    /**
     * Opens the image preview for the URL stored in the tapped view's tag and sends an empty
     * string when the tag is null; without a Context the tap does nothing.
     */
    private val imageClickListener = View.OnClickListener { view ->
        val imageUrl = view.tag as String?
        if (mContext != null) {
            val intent = Intent(mContext, FeedImagePreviewActivity::class.java)
            intent.putExtra("imageUrl", imageUrl ?: "")
            mContext.startActivity(intent)
        }
    }

    /**
     * The tag holds the row position, which bindAnswer passes to setOptionClickListener together
     * with this listener.
     */
    private val optionClickListener = View.OnClickListener { view ->
        val position = view.tag as Int
        if (multipleSelect) {
            current = position
            if (current != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
                var selectedOptionsCount = 0
                // Counts selected options from index 2 on and stops at two, because the check
                // below only needs to know whether more than one is selected. Every entry from
                // index 2 on must be a QuizMtfAnswerVM, or the cast fails.
                for (i in 2 until entries.size) {
                    if ((entries[i] as QuizMtfAnswerVM).selected) {
                        selectedOptionsCount++
                        if (selectedOptionsCount >= 2) {
                            break
                        }
                    }
                }

                // Keep at least one option selected
                val quizMtfAnswerVM = entries[current] as QuizMtfAnswerVM
                // A tap toggles the option unless it is the only one selected. With only position
                // 3 selected, tapping 3 counts 1 and is ignored, while tapping 4 selects it.
                if (selectedOptionsCount >= 2 || !quizMtfAnswerVM.selected) {
                    quizMtfAnswerVM.selected = !quizMtfAnswerVM.selected
                    notifyItemChanged(current)
                    mListener.onMtfAnswerSelected(quizMtfAnswerVM.id)
                }
            }
        } else {
            // In single-select mode, the last tapped position becomes previous; before the first
            // tap, the previous passed to the constructor is kept.
            if (current != RecyclerView.NO_POSITION) {
                previous = current
            }
            current = position
            // Clears the old choice when a different option is tapped: with previous 4 and current
            // 3, entry 4 is unselected and its row redrawn.
            if (entries != null && previous != RecyclerView.NO_POSITION && previous != current && previous < entries.size) {
                (entries[previous] as QuizMtfAnswerVM).selected = false
                notifyItemChanged(previous)
            }

            // The Elvis operator binds tighter than the comparison, so a null entries list gives a
            // bound of 0 and skips the block.
            if (current != RecyclerView.NO_POSITION && current < entries?.size
                    ?: 0
            ) {
                val quizMtfAnswerVM = entries?.get(current!!) as QuizMtfAnswerVM
                // When the same position is tapped twice in a row and is already selected, it
                // stays selected; in every other case the flag is flipped.
                if (previous == current && quizMtfAnswerVM.selected) {
                    quizMtfAnswerVM.selected = true
                } else {
                    quizMtfAnswerVM.selected = !quizMtfAnswerVM.selected
                }
                notifyItemChanged(current)
                // The listener is called on every single-select tap that reaches this point, even
                // when the selection did not change.
                mListener.onMtfAnswerSelected(quizMtfAnswerVM.id)
            }
        }
    }

    private fun bindHeader(optionHeaderViewHolder: MtfHeaderViewHolder, position: Int) {
        // Each bind method checks the index and the entry's class again, so an entry of the wrong
        // class leaves the holder's views as they were.
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is ExamHeaderVM) {
            optionHeaderViewHolder.setHeaderTitle((entries[position] as ExamHeaderVM).content)
        }
    }

    private fun bindAnswer(optionImageViewHolder: MtfAnswerViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is QuizMtfAnswerVM) {
            val optionObj = entries[position] as QuizMtfAnswerVM
            optionImageViewHolder.setText(optionObj.mtfAnswer)
            optionImageViewHolder.setImageContainer(optionObj.mediaObject)
            optionImageViewHolder.setImageClickListener(imageClickListener)
            optionImageViewHolder.setOptionAsSelected(optionObj.selected)
            // Passing the position here lets optionClickListener read it back from the view's tag.
            optionImageViewHolder.setOptionClickListener(optionClickListener, position)
        }
    }

    private fun bindQuestion(
        questionImageViewHolder: MtfQuestionViewHolder,
        position: Int
    ) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is QuizSubQuestionVM) {
            val optionObj = entries[position] as QuizSubQuestionVM
            questionImageViewHolder.setText(optionObj.mtfQuestion)
            questionImageViewHolder.setImageContainer(optionObj.mediaObject)
            questionImageViewHolder.setImageClickListener(imageClickListener)
        }
    }

    /**
     * Any entry that is neither a sub-question nor an answer, and any position out of range, is
     * treated as a header row.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = optionHeader
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            if (entries[position] is QuizSubQuestionVM) {
                viewType = mtfQuestion
            } else if (entries[position] is QuizMtfAnswerVM) {
                viewType = mtfOption
            }
        }
        return viewType
    }

    /**
     * Dispatches on the holder's own view type, which came from getItemViewType when the holder
     * was created, so the casts below match the holder's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            when (holder.itemViewType) {
                mtfQuestion -> bindQuestion(holder as MtfQuestionViewHolder, position)
                mtfOption -> bindAnswer(holder as MtfAnswerViewHolder, position)
                else -> bindHeader(holder as MtfHeaderViewHolder, position)
            }
        }
    }

    /**
     * Header rows get a holder without a Context; the other two get mContext, which may be null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            mtfQuestion -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerMtfQuestionBinding>(
                    layoutInflater,
                    R.layout.layout_recycler_mtf_question,
                    parent,
                    false
                )
                MtfQuestionViewHolder(binding, mContext)
            }
            mtfOption -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerMtfOptionBinding>(
                    layoutInflater,
                    R.layout.layout_recycler_mtf_option,
                    parent,
                    false
                )

                MtfAnswerViewHolder(binding, mContext)
            }
            else -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionHeaderBinding>(
                    layoutInflater,
                    R.layout.layout_recycler_option_header,
                    parent,
                    false
                )
                MtfHeaderViewHolder(binding)
            }
        }
    }

    /**
     * A null entries list shows no rows.
     */
    override fun getItemCount(): Int {
        return if (entries == null) 0 else entries.size
    }

    /**
     * Implemented by the bottom sheet fragment; answerId is the tapped option's id and may be
     * null.
     */
    interface OnMtfAnswerClickListener {
        fun onMtfAnswerSelected(answerId: Int?)
    }

    companion object {
        // View types
        private const val mtfQuestion = 1
        /**
         * The values only need to be distinct, and getItemViewType and onCreateViewHolder must use
         * the same ones.
         */
        private const val mtfOption = 2
        private const val optionHeader = 3
    }
}
