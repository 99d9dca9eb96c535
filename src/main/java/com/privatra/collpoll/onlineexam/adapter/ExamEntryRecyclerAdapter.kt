/*
 * Renders one exam question as a mixed list in a RecyclerView. The data list holds question,
 * option, header, subjective-entry, resource and sync-status view models plus an
 * "AttachmentHeader" marker string. getItemViewType maps each item to a number that
 * onCreateViewHolder turns into a layout and holder, and onBindViewHolder routes to a matching
 * bind method. Taps come back through four click listeners created once per adapter: option taps
 * keep a single selection, the revisit tap toggles the question, image taps open a preview and the
 * attachment tap starts a file picker. Results reach the host activity through
 * OnOptionSelectionListener and the activity-scoped OnlineExamViewModel.
 */
package com.privatra.collpoll.onlineexam.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.viewholder.OptionHeaderViewHolder
import com.privatra.collpoll.classroom.timedquiz.viewholder.QuestionViewHolder
import com.privatra.collpoll.databinding.LayoutRecyclerExamOptionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBinding
import com.privatra.collpoll.databinding.LayoutRecyclerExamQuestionBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAnswerSyncBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBinding
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBinding
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity
import com.privatra.collpoll.onlineexam.OnlineExamActivity
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusVM
import com.privatra.collpoll.onlineexam.viewholder.ExamOptionImageViewHolder
import com.privatra.collpoll.onlineexam.viewholder.ExamParagraphViewHolder
import com.privatra.collpoll.onlineexam.viewholder.ExamQuestionImageViewHolder
import com.privatra.collpoll.onlineexam.viewholder.OptionAnswerSyncViewHolder
import com.privatra.collpoll.onlineexam.viewholder.OptionAttachmentHeaderViewHolder
import com.privatra.collpoll.onlineexam.viewholder.OptionAttachmentViewHolder
import com.privatra.collpoll.onlineexam.viewmodel.ExamOptionVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamQuestionVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamSubjectiveEntryVM
import com.privatra.collpoll.onlineexam.viewmodel.OnlineExamViewModel
import com.privatra.collpoll.util.FilePickerActivity

/**
 * The secondary constructor fills the fields below; the no-arg constructor leaves them null or -1,
 * and getItemCount then reports 0 until data is assigned.
 */
class ExamEntryRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items in display order; option rows are addressed by their index here, and onRevisitClicked
     * treats index 0 as the question.
     */
    var data: ArrayList<Any>? = null
    /**
     * Index in data of the option chosen before the latest tap; it is seeded from the constructor,
     * so the first tap elsewhere can clear a preselected option.
     */
    var previous: Int = -1
    /**
     * Index of the most recently tapped option, -1 until the first tap; on each later tap its old
     * value moves into previous.
     */
    var current: Int = -1
    var activity: Activity? = null
    /**
     * Question index handed to the listener and to the paragraph and attachment-header holders; it
     * is -1 when the constructor got null, and then the attachment header gets no click listener.
     */
    var questionPosition: Int = -1
    /**
     * Null until onAttachedToRecyclerView runs; it is passed to option holders when their text is
     * set.
     */
    var mRecyclerView: RecyclerView? = null
    /**
     * Shared with the host activity; paragraph holders cannot be created without it,
     * onOptionClicked does nothing while it is null, and it supplies the file picker's media
     * types.
     */
    var viewModel: OnlineExamViewModel? = null
    var mListener: OnOptionSelectionListener? = null

    /**
     * Callbacks into the host activity; the constructor always sets the listener to the
     * OnlineExamActivity passed in.
     */
    interface OnOptionSelectionListener {
        /**
         * Receives the option's id when it becomes selected and null when the tap deselects it.
         */
        fun onSelected(position: Int?, option: Int?)
        /**
         * This adapter never calls this overload itself; the listener is handed to
         * ExamParagraphViewHolder along with the question and row positions.
         */
        fun onSelected(question: Int?, position: Int?, content: String?)
        fun onRevisitSelected()
        fun onPreviewSelected(signedUri: String?, mediaType: String?)
        fun onDownloadSelected(signedUri: String?, fileName: String?, mediaType: String?)
    }

    constructor() : super()

    /**
     * Like the other bind methods that take a position, this returns silently for -1, for an index
     * past the end of data, or for an item of another class, so the row is left as it was rather
     * than failing.
     */
    private fun bindSyncStatus(holder: OptionAnswerSyncViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamSyncStatusVM) {
                        holder.setSyncedStatus((dataList[position] as ExamSyncStatusVM).syncFailed)
                    }
                }
            }
        }
    }

    /**
     * Binds the row created for the "AttachmentHeader" string; the shared listener is paired with
     * questionPosition, not with the row position.
     */
    private fun bindAttachmentHeader(holder: OptionAttachmentHeaderViewHolder) {
        if (questionPosition != -1) {
            holder.setAttachmentClickListener(attachmentClickListener, questionPosition)
        }
    }

    private fun bindResource(holder: OptionAttachmentViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamResourceVM) {
                        holder.setResourceEntry(dataList[position] as ExamResourceVM)
                    }
                }
            }
        }
    }

    private fun bindHeader(holder: OptionHeaderViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamHeaderVM) {
                        holder.setHeaderTitle((dataList[position] as ExamHeaderVM).content)
                    }
                }
            }
        }
    }

    /**
     * Everything is reapplied on every bind, selection state included, because recycled holders
     * still carry the previous row's values; the row position goes with the option listener so
     * onOptionClicked can find the item.
     */
    private fun bindOptionImage(holder: ExamOptionImageViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamOptionVM) {
                        val examOptionVM = dataList[position] as ExamOptionVM
                        holder.setDocumentClickListener(mListener)
                        holder.setText(examOptionVM.text, mRecyclerView, position)
                        holder.setImageContainer(examOptionVM)
                        holder.setImageClickListener(imageClickListener)
                        holder.setOptionAsSelected(examOptionVM.selected)
                        holder.setOptionClickListener(optionClickListener, position)
                    }
                }
            }
        }
    }

    /**
     * Restores the text already typed for this row from the view model whenever the row is
     * rebound.
     */
    private fun bindParagraph(holder: ExamParagraphViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamSubjectiveEntryVM) {
                        val examParagraphVM = dataList[position] as ExamSubjectiveEntryVM
                        holder.setText(examParagraphVM.enteredContent)
                        holder.setListener(questionPosition, position, mListener)
                    }
                }
            }
        }
    }

    /**
     * Type 1 row for the question itself: text, marks header, images and the revisit toggle.
     */
    private fun bindQuestionImage(holder: ExamQuestionImageViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamQuestionVM) {
                        val examQuestionVM = dataList[position] as ExamQuestionVM
                        holder.setDocumentClickListener(mListener)
                        holder.setText(examQuestionVM.content)
                        holder.setMarksHeader(examQuestionVM)
                        holder.setImageContainer(examQuestionVM)
                        holder.setImageClickListener(imageClickListener)
                        holder.setRevisitClickListener(revisitClickListener)
                    }
                }
            }
        }
    }

    /**
     * Holder for the fallback type 5; text is set only when the item is an ExamQuestionVM,
     * otherwise nothing is bound.
     */
    private fun bindQuestion(holder: QuestionViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamQuestionVM) {
                        val examQuestionVM = dataList[position] as ExamQuestionVM
                        holder.setText(examQuestionVM.content)
                    }
                }
            }
        }
    }

    /**
     * The checks run in this order and the first match wins. For example, the string
     * "AttachmentHeader" gives 6, while any other string, an unknown class, -1 or an index past
     * the end gives 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    if (dataList[position] is ExamQuestionVM) {
                        return 1
                    }
                    if (dataList[position] is ExamOptionVM) {
                        return 2
                    }
                    if (dataList[position] is ExamResourceVM) {
                        return 7
                    }
                    if (dataList[position] is ExamSubjectiveEntryVM) {
                        return 4
                    }
                    if (dataList[position] is ExamSyncStatusVM) {
                        return 8
                    }
                    if (dataList[position] is ExamHeaderVM) {
                        return 3
                    }
                    if (dataList[position] is String) {
                        if ((dataList[position] as String) == "AttachmentHeader") {
                            return 6
                        }
                    }
                }
            }
        }
        // Anything unrecognised falls back to the plain question layout
        return 5
    }

    /**
     * Kept so option holders can be given the RecyclerView when they are bound.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * RecyclerView sets holder.itemViewType from getItemViewType when the holder is created, so
     * each cast matches the holder onCreateViewHolder built for that number; type 5 and any other
     * value go to bindQuestion.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != -1) {
            data?.let { dataList ->
                if (position < dataList.size) {
                    when (holder.itemViewType) {
                        1 -> bindQuestionImage(holder as ExamQuestionImageViewHolder, position)
                        2 -> bindOptionImage(holder as ExamOptionImageViewHolder, position)
                        3 -> bindHeader(holder as OptionHeaderViewHolder, position)
                        4 -> bindParagraph(holder as ExamParagraphViewHolder, position)
                        6 -> bindAttachmentHeader(holder as OptionAttachmentHeaderViewHolder)
                        7 -> bindResource(holder as OptionAttachmentViewHolder, position)
                        8 -> bindSyncStatus(holder as OptionAnswerSyncViewHolder, position)
                        else -> bindQuestion(holder as QuestionViewHolder, position)
                    }
                }
            }
        }
    }

    /**
     * Inflates the data-binding layout for each view type; every holder except the paragraph
     * holder receives the activity, which may be null with the no-arg constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerExamQuestionBinding>(inflater,
                        R.layout.layout_recycler_exam_question, parent, false)
                ExamQuestionImageViewHolder(binding, activity)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerExamOptionBinding>(inflater,
                        R.layout.layout_recycler_exam_option, parent, false)
                ExamOptionImageViewHolder(binding, activity)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionHeaderBinding>(inflater,
                        R.layout.layout_recycler_option_header, parent, false)
                OptionHeaderViewHolder(binding, activity)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerExamParagraphBinding>(inflater,
                        R.layout.layout_recycler_exam_paragraph, parent, false)
                // Throws NullPointerException when viewModel was never set, as with the no-arg
                // constructor.
                ExamParagraphViewHolder(binding, viewModel!!)
            }
            6 -> {
                val binding =
                        DataBindingUtil.inflate<LayoutRecyclerOptionAttachmentHeaderBinding>(inflater,
                                R.layout.layout_recycler_option_attachment_header, parent, false)
                OptionAttachmentHeaderViewHolder(binding, activity)
            }

            7 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionAttachmentBinding>(inflater,
                        R.layout.layout_recycler_option_attachment, parent, false)
                OptionAttachmentViewHolder(binding, activity)
            }

            8 -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerOptionAnswerSyncBinding>(inflater,
                        R.layout.layout_recycler_option_answer_sync, parent, false)
                OptionAnswerSyncViewHolder(binding, activity)
            }

            else -> {
                val binding = DataBindingUtil.inflate<LayoutRecyclerQuestionBinding>(inflater,
                        R.layout.layout_recycler_question, parent, false)
                QuestionViewHolder(binding, activity)
            }
        }
    }

    /**
     * An unset list counts as empty, so the RecyclerView shows nothing instead of failing.
     */
    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }

    /**
     * The activity must be an OnlineExamActivity and a ViewModelStoreOwner, or the casts throw
     * ClassCastException. ViewModelProvider on the activity returns the same OnlineExamViewModel
     * instance that the activity itself holds.
     */
    constructor(activity: Activity, previous: Int, position: Int?,
                data: ArrayList<Any>) : this() {
        this.activity = activity
        mListener = activity as OnlineExamActivity
        viewModel =
                ViewModelProvider(activity as ViewModelStoreOwner).get(OnlineExamViewModel::class.java)
        this.previous = previous
        // A null question position becomes -1, which keeps the attachment header's click unwired.
        questionPosition = position ?: -1
        this.data = data
    }

    /**
     * These four listeners are shared by every holder; each handler finds its row or URL through
     * the clicked view's tag.
     */
    private val attachmentClickListener: View.OnClickListener =
            View.OnClickListener {
                openFilePicker(it)
            }

    private val revisitClickListener: View.OnClickListener =
            View.OnClickListener {
                onRevisitClicked(it)
            }

    private val imageClickListener: View.OnClickListener =
            View.OnClickListener {
                openImagePreview(it)
            }

    private val optionClickListener: View.OnClickListener =
            View.OnClickListener {
                onOptionClicked(it)
            }

    /**
     * Flips revisit on data[0] and redraws row 0. The first item must be an ExamQuestionVM or the
     * cast throws; the host is told even when data is null or empty.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRevisitClicked(option: View) {
        data?.apply {
            if (isNotEmpty()) {
                this.first().let { question ->
                    (question as ExamQuestionVM).apply {
                        revisit = !revisit
                        notifyItemChanged(0)
                    }
                }
            }
        }
        mListener?.onRevisitSelected()
    }

    /**
     * The tag must be a String or null; a null URL is passed as an empty "imageUrl" extra.
     */
    private fun openImagePreview(option: View) {
        val imageUrl = option.tag as String?
        activity?.let { mActivity ->
            val previewIntent = Intent(mActivity, FeedImagePreviewActivity::class.java)
            previewIntent.putExtra("imageUrl", imageUrl ?: "")

            mActivity.startActivity(previewIntent)
        }
    }

    // Single selection: the previously chosen option is cleared before the tapped one is toggled
    private fun onOptionClicked(categoryType: View) {
        // The tag must hold the row's Int position; a missing or non-Int tag makes this cast
        // throw.
        val position: Int = categoryType.tag as Int
        // Example with previous seeded as 2: tapping row 3 leaves previous at 2 and sets current
        // to 3. A second tap on 3 sets previous to 3, then current to 3 again.
        if (current != -1) {
            previous = current
        }
        current = position
        // Without a view model the tap changes no state beyond previous and current.
        viewModel?.let {
            data?.apply {
                if (previous != -1) {
                    // Clearing is skipped when the same option is tapped again, so the toggle
                    // below can deselect it; previous must point at an ExamOptionVM or the cast
                    // throws.
                    if (previous != position) {
                        if (previous < size) {
                            (this[previous] as ExamOptionVM).selected = false
                            notifyItemChanged(previous)
                        }
                    }
                }
                if (current != -1) {
                    if (current < size) {
                        (this[current] as ExamOptionVM).apply {
                            // First tap on row 3 selects it and reports its id; a second tap
                            // deselects it and reports null for the same questionPosition.
                            selected = !selected
                            notifyItemChanged(current)
                            mListener?.onSelected(questionPosition, if (this.selected) this.id else null)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null tag is sent as position -1; the holder decides what the tag holds.
     */
    private fun openFilePicker(optionHeader: View) {
        val position = (optionHeader.tag as Int?)
        activity?.let { activity ->
            val filePickerIntent = Intent(activity, FilePickerActivity::class.java)
            val argsBundle = Bundle()
            argsBundle.putInt("position", position ?: -1)
            // Restricts the picker to the view model's media types; with no view model the array
            // is null.
            argsBundle.putStringArray("onlyMediaType", viewModel?.mediaTypes)
            filePickerIntent.putExtra("argsBundle", argsBundle)
            // The result is delivered to the activity's onActivityResult under
            // FilePickerActivity.FILE_PICKER_RESULT_CODE, not to this adapter.
            activity.startActivityForResult(filePickerIntent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }
    }

    companion object

}
