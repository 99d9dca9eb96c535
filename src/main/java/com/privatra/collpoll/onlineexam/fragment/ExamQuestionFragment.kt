/*
 * Shows one exam question as rows in a RecyclerView, using the question that the activity-scoped
 * OnlineExamViewModel holds for this fragment's position. populateData flattens that question into
 * row models in a fixed order: the question, then either an options header and options or, for
 * subjective questions, a header, an answer entry and a sync status, then an optional attachment
 * header and the response media. onViewCreated reads the position argument, builds the rows and
 * hands them to the adapter. The refresh methods rebuild the same rows and then notify the
 * adapter, working out row indices from that fixed order.
 */
package com.privatra.collpoll.onlineexam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentTimedQuestionBinding
import com.privatra.collpoll.onlineexam.OnlineExamActivity
import com.privatra.collpoll.onlineexam.adapter.ExamEntryRecyclerAdapter
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.onlineexam.dto.ExamSubjectiveEntry
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusEntry
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamOptionVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamQuestionVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.onlineexam.viewmodel.ExamSubjectiveEntryVM
import com.privatra.collpoll.onlineexam.viewmodel.OnlineExamViewModel
import java.util.Locale

class ExamQuestionFragment : AbstractFragment() {

    var viewModel: OnlineExamViewModel? = null
    var binding: FragmentTimedQuestionBinding? = null
    var adapter: ExamEntryRecyclerAdapter? = null
    var optionId: Int? = null
    var question: ExamQuestionVM? = null
    /**
     * Adapter row index of the chosen option, or -1 when none is chosen; it is given to the
     * adapter when the adapter is created.
     */
    var selected: Int? = -1
    /**
     * Cleared and refilled in place and never reassigned, so the list object given to the adapter
     * stays the one that later rebuilds fill.
     */
    var data: ArrayList<Any> = ArrayList()
    var position: Int? = -1

    private fun populateData() {
        data.clear()
        selected = -1
        // The question is reloaded only for a valid position and a present view model; otherwise
        // the previously held question is reused.
        if (position != null && position!! > -1 && viewModel != null) {
            question = viewModel?.getQuestionVM(position!!)
        }
        if (question != null) {
            data.add(question as ExamQuestionVM)
            if (!question?.option.isNullOrEmpty()) {
                data.add(
                    ExamHeaderVM(
                        "options",
                        activity.application
                    )
                )
                run {
                    question?.option!!.forEachIndexed { index, option ->
                        val viewModel = option as ExamOptionVM
                        when {
                            // Example: if the option at index 1 matches selectedOptionId, selected
                            // becomes 3.
                            question?.selectedOptionId != null -> {
                                if (viewModel.id == question?.selectedOptionId) {
                                    viewModel.selected = true
                                    // Adapter position: the question and the options header come first
                                    selected = index + 2
                                } else viewModel.selected = false
                            }
                            else -> viewModel.selected = false
                        }
                        data.add(viewModel)
                    }
                }
            } else if (!question?.type.isNullOrEmpty()) {
                // Only a case-insensitive "subjective" type adds the answer rows; other types add
                // nothing here.
                if (question?.type?.equals("subjective", true)!!) {
                    data.add(ExamHeaderVM("write your answer", activity.application))
                    data.add(
                        ExamSubjectiveEntryVM(
                            ExamSubjectiveEntry(
                                question?.enteredContent
                            ),
                            activity.application
                        )
                    )
                    data.add(
                        ExamSyncStatusVM(
                            ExamSyncStatusEntry(question?.syncFailed),
                            activity.application
                        )
                    )
                }
            }
            // The attachment header row is a plain String, not a view model.
            if (question?.allowMediaResponse != null && question?.allowMediaResponse!!) data.add(
                "AttachmentHeader"
            )
            if (!question?.responseMedia.isNullOrEmpty()) {
                for (index in 0 until question?.responseMedia!!.size) {
                    val resourceVM = question?.responseMedia!![index] as ExamResourceVM
                    // The tag joins position and media index, so media index 0 of the question at
                    // position 3 gets "3_0".
                    resourceVM.tag = String.format(Locale.getDefault(), "%d_%d", position, index)
                    resourceVM.enteredContent = question?.enteredContent
                    data.add(resourceVM)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timed_question, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside OnlineExamActivity no view model is obtained, so no rows are built and no
        // adapter is set.
        if (activity is OnlineExamActivity) {
            viewModel = ViewModelProvider(activity as OnlineExamActivity).get(
                OnlineExamViewModel::class.java
            )
            arguments?.let {
                position = it.getInt("position", -1)
            }
            populateData()
            // selected is not null here, because populateData has just set it to -1 or to an
            // option row.
            adapter = activity?.let { ExamEntryRecyclerAdapter(it, selected!!, position, data) }
            binding?.quizEntryRecyclerView?.adapter = adapter
            binding?.quizEntryRecyclerView?.layoutManager = activity?.let { LinearLayoutManager(it) }
        }
    }

    fun refreshFragment(mediaId: Int?) {
        populateData()
        if (mediaId != null && question?.responseMedia != null) {
            val findMediaIndex =
                question?.responseMedia!!.indexOfFirst { it.mediaId == mediaId }
            // Example: with 7 rows and 2 media items, media index 1 is at row 7 - 2 + 1 = 6.
            if (findMediaIndex > -1) {
                // Media rows are always the last rows in the list, so the first media row sits at
                // data.size minus the media count.
                adapter?.notifyItemChanged(data.size - question?.responseMedia!!.size + findMediaIndex)
            }
        }
        // After any refresh, the view scrolls to the last row, which is the newest media row when
        // media is present.
        binding?.quizEntryRecyclerView?.scrollToPosition(data.size - 1)
    }

    fun refreshOptionAt(type: String, option: Int) {
        when (type) {
            "objective" -> {
                populateData()
                // Option rows start at index 2, after the question and the options header; the
                // range covers the rows from there on.
                adapter?.notifyItemRangeChanged(2, data.size)
            }
            "cancel" -> {
                if (question?.responseMedia != null && question?.responseMedia!!.isNotEmpty()) {
                    // The media item is removed before rebuilding so the list no longer contains
                    // it; the removed row sat where the remaining media rows now start, plus its index.
                    question?.responseMedia!!.removeAt(option)
                    populateData()
                    // Example: if media index 1 of 3 is removed, 6 rows remain with 2 media, so
                    // the adapter is told that row 6 - 2 + 1 = 5 was removed.
                    adapter?.notifyItemRemoved(data.size - question?.responseMedia!!.size + option)
                }
            }
            "upload" -> {
                if (question != null) {
                    // The rows are rebuilt, but the adapter is not notified here.
                    populateData()
                }
            }
            "subjective" -> {
                // option is a row index here; the row after the answer entry, which is the sync
                // status row, is the one marked changed.
                if (option < data.size && data[option] is ExamSubjectiveEntryVM) {
                    populateData()
                    adapter?.notifyItemChanged(option + 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The position stored under "position" is read back in onViewCreated; -1 is used there
         * when it is absent.
         */
        fun newInstance(position: Int): ExamQuestionFragment {
            val fragment = ExamQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
