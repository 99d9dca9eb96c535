/*
 * Shows the same mixed list of sub-question, header and answer entries as the answer sheet, but
 * read-only: each option row gets both the entry's selected flag and its correct flag.
 * getItemViewType picks a view type from each entry's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder forwards each row to the bind method for its type. Options
 * have no click handling, and the only listener opens an image preview, so nothing in entries is
 * ever changed.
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
import com.privatra.collpoll.databinding.LayoutRecyclerMtfQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerMtfResultBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.quizv2.viewholder.MtfHeaderViewHolder
import com.privatra.collpoll.quizv2.viewholder.MtfQuestionViewHolder
import com.privatra.collpoll.quizv2.viewholder.MtfResultViewHolder
import com.privatra.collpoll.quizv2.viewmodel.QuizMtfAnswerVM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionVM

/**
 * entries may be null, in which case the list is empty; the adapter only reads it.
 */
class MtfResultBottomSheetAdapter(
    val mContext: Context?,
    val entries: ArrayList<Any>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sends the tapped view's tag to the preview screen as the image URL, or an empty string when
     * the tag is null; with a null Context the tap does nothing.
     */
    private val imageClickListener = View.OnClickListener { view ->
        val imageUrl = view.tag as String?
        if (mContext != null) {
            val intent = Intent(mContext, FeedImagePreviewActivity::class.java)
            intent.putExtra("imageUrl", imageUrl ?: "")
            mContext.startActivity(intent)
        }
    }

    private fun bindHeader(optionHeaderViewHolder: MtfHeaderViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is ExamHeaderVM) {
            optionHeaderViewHolder.setHeaderTitle((entries[position] as ExamHeaderVM).content)
        }
    }

    /**
     * Unlike the answer adapter, this attaches no option click listener, so result rows cannot
     * change a selection; the holder gets the selected and correct flags together.
     */
    private fun bindAnswer(optionImageViewHolder: MtfResultViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size && entries[position] is QuizMtfAnswerVM) {
            val optionObj = entries[position] as QuizMtfAnswerVM
            optionImageViewHolder.setText(optionObj.mtfAnswer)
            optionImageViewHolder.setImageContainer(optionObj.mediaObject)
            optionImageViewHolder.setImageClickListener(imageClickListener)
            optionImageViewHolder.setOptionAsSelected(optionObj.selected, optionObj.correct)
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
     * Entries of any other class, and any position out of range, fall back to the header type.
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
     * The casts rely on holder.itemViewType matching the type used in onCreateViewHolder; each
     * bind method then checks the entry's class again before reading it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION && entries != null && position < entries.size) {
            when (holder.itemViewType) {
                mtfQuestion -> bindQuestion(holder as MtfQuestionViewHolder, position)
                mtfOption -> bindAnswer(holder as MtfResultViewHolder, position)
                else -> bindHeader(holder as MtfHeaderViewHolder, position)
            }
        }
    }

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
            // Option rows use the result layout and MtfResultViewHolder instead of the selectable
            // option layout.
            mtfOption -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerMtfResultBinding>(
                    layoutInflater,
                    R.layout.layout_recycler_mtf_result,
                    parent,
                    false
                )

                MtfResultViewHolder(binding, mContext)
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

    companion object {
        // View types
        private const val mtfQuestion = 1
        /**
         * The same values as in the answer adapter; they only need to be distinct and shared by
         * getItemViewType and onCreateViewHolder.
         */
        private const val mtfOption = 2
        private const val optionHeader = 3
    }
}
