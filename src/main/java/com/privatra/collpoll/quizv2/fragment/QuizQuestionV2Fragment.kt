/*
 * Shows one quiz question, picked by position from a view model shared across the activity, as a
 * RecyclerView list of mixed row items. buildData flattens the question into the data list: the
 * question at row 0, a header at row 1, then rows that depend on the question type, such as
 * options, sub-questions, an entry box with a sync status row, or attachments. The adapter is
 * created once in onViewCreated around that same list. The refresh methods rebuild the list in
 * place and then notify the adapter about the rows that changed. buildData reads viewModel and
 * position, so both must be set before it runs.
 */
package com.privatra.collpoll.quizv2.fragment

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
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusEntry
import com.privatra.collpoll.onlineexam.dto.ExamSyncStatusVM
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.adapter.QuestionEntryRecyclerAdapter
import com.privatra.collpoll.quizv2.dto.QuizNumericalEntry
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.dto.QuizSubjectiveEntry
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizNumericalEntryVM
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubQuestionVM
import com.privatra.collpoll.quizv2.viewmodel.QuizSubjectiveEntryVM
import java.util.Locale

class QuizQuestionV2Fragment : AbstractFragment() {

    companion object {
        /**
         * The position is stored under the "position" key. onViewCreated reads it back with a
         * default of -1, and buildData treats -1 as having no question to load.
         */
        fun newInstance(position: Int) = QuizQuestionV2Fragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    var viewModel: QuizAttemptViewModel? = null
    var binding: FragmentTimedQuestionBinding? = null

    var adapter: QuestionEntryRecyclerAdapter? = null
    var question: QuizQuestionV2VM? = null
    /**
     * Adapter row of the chosen option, or -1 when none is chosen. buildData recomputes it on
     * every call.
     */
    var selected: Int? = -1
    /**
     * This is the same list instance that is handed to the adapter. buildData clears and refills
     * it, so the adapter sees the new rows, but it only redraws them after a notify call.
     */
    var data: ArrayList<Any> = arrayListOf()
    var position: Int? = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_timed_question, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is set up only when its host is QuizAttemptV2Activity. Under any other host
        // there is no view model and no adapter.
        activity?.let { activityContext ->
            if (activityContext is QuizAttemptV2Activity) {
                // The provider is keyed on the activity, so every question fragment in that
                // activity shares one QuizAttemptViewModel instance.
                viewModel = ViewModelProvider(activityContext).get(QuizAttemptViewModel::class.java)
                arguments?.let {
                    position = it.getInt("position", -1)
                }
                // This must run before the adapter is built, because selected!! is read next.
                // buildData always leaves selected as -1 or a row index.
                buildData()
                adapter = QuestionEntryRecyclerAdapter(
                    activityContext, question?.type,
                    selected!!, position, data
                )
                binding?.quizEntryRecyclerView?.adapter = adapter
                binding?.quizEntryRecyclerView?.layoutManager =
                    LinearLayoutManager(activityContext)
            }
        }

    }

    private fun buildData() {
        data.clear()
        // selected is reset first so that an option that has been deselected does not keep its old
        // row.
        selected = -1
        if (position != null) {
            if (position!! > -1) {
                if (viewModel != null) {
                    // When position is negative or viewModel is null, question keeps whatever
                    // value it had before. On the first call that value is null, which leaves the
                    // list empty.
                    question = viewModel?.getQuestionVM(position!!)
                }
            }
        }
        question?.let { q ->
            data.add(q)
            q.type?.let { type ->
                when (type) {
                    QuizQuestionType.SINGLE_CORRECT, QuizQuestionType.MULTIPLE_CORRECT -> {
                        //options
                        if (question!!.options?.isNotEmpty() == true) {
                            // The options header sits at row 1, right after the question.
                            data.add(ExamHeaderVM("options", activity.application))
                            question!!.options!!.forEachIndexed { index, option ->
                                option?.let {
                                    if (option.selected != null) {
                                        if (option.selected == true) {
                                            // Rows 0 and 1 hold the question and the header, so
                                            // option index i sits at row i + 2. For example, the
                                            // third option (index 2) is row 4. If several options
                                            // are marked selected, the last one wins.
                                            selected = index + 2 // offset of header
                                            question?.selectedOption = option.id
                                        }
                                    }
                                    data.add(option)
                                }
                            }
                        }
                    }
                    QuizQuestionType.MTF, QuizQuestionType.FILL_UP -> {
                        // sub questions
                        var headerTitle = "questions"
                        // Fill-up questions get a different header title. MTF questions keep
                        // "questions".
                        if (type == QuizQuestionType.FILL_UP) {
                            headerTitle = "write your answer"
                        }
                        data.add(ExamHeaderVM(headerTitle, activity.application))
                        if (question?.subQuestions?.isNullOrEmpty() == false) {
                            question?.subQuestions!!.forEach {
                                data.add(it)
                            }
                        }
                    }
                    QuizQuestionType.NUMERICAL -> {
                        // numerical entry vm
                        data.add(ExamHeaderVM("write your answer", activity.application))
                        // Numerical layout: the entry is at row 2 and the sync status is at row 3.
                        data.add(
                            QuizNumericalEntryVM(
                                QuizNumericalEntry(
                                    question?.enteredContent,
                                    question?.answerKey
                                ), activity.application
                            )
                        )
                        data.add(
                            ExamSyncStatusVM(
                                ExamSyncStatusEntry(question?.syncFailed),
                                activity.application
                            )
                        )
                    }
                    QuizQuestionType.SUBJECTIVE -> {
                        // subjective entry
                        data.add(ExamHeaderVM("write your answer", activity.application))
                        // Subjective layout: the entry is at row 2 and the sync status at row 3.
                        // Row 4 is the attachment header when attachments are accepted, and the
                        // attachments follow it.
                        data.add(
                            QuizSubjectiveEntryVM(
                                QuizSubjectiveEntry(
                                    question?.enteredContent, question?.responseWordLimit
                                ), activity.application
                            )
                        )
                        data.add(ExamSyncStatusVM(ExamSyncStatusEntry(question?.syncFailed),
                            activity.application))

                        // attachments
                        if (question?.acceptResponseAttachments != null
                            && question?.acceptResponseAttachments == true
                        ) {
                            data.add("AttachmentHeader")
                        }
                        if (question?.responseAttachments?.isNullOrEmpty() == false) {
                            for (index in question!!.responseAttachments.indices) {
                                question!!.responseAttachments[index].apply {
                                    // The tag joins the question position and the attachment
                                    // index. For example, question 3, attachment 1 gives "3_1".
                                    tag =
                                        String.format(Locale.getDefault(), "%d_%d", position, index)
                                    // Each attachment item gets a copy of the question's current
                                    // entered text.
                                    enteredContent = question?.enteredContent
                                }.let {
                                    data.add(it)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list, then looks for the attachment whose mediaId matches. The offset of 5
     * counts the question, header, entry, sync status and attachment header rows. For example, a
     * match at index 0 redraws row 5. If there is no match, or mediaId is null, no row is redrawn.
     * In every case the list then scrolls to its last row.
     */
    fun refreshFragment(mediaId: Int?) {
        buildData()
        var index = -1
        if (mediaId != null) {
            if (question != null) {
                if (question!!.responseAttachments != null) {
                    for (vm in question!!.responseAttachments!!.indices) {
                        if (question!!.responseAttachments!![vm].mediaId == mediaId) {
                            index = vm
                            break
                        }
                    }
                }
            }
        }
        if (index > -1) adapter?.notifyItemChanged(index + 5)
        binding?.quizEntryRecyclerView?.scrollToPosition(data.size - 1)
    }

    /**
     * type picks the kind of refresh. The meaning of option depends on it: it is an attachment
     * index for "cancel" and an adapter row for "fillup", "subjective" and "numerical".
     */
    fun refreshOptionAt(type: String, option: Int) {
        when (type) {
            "cancel" -> {
                if (question != null) {
                    // The attachment is removed from the question before the rebuild, so the new
                    // list no longer contains it. Its row was 5 + option in the subjective layout.
                    question?.responseAttachments?.removeAt(option)
                    buildData()
                    adapter?.notifyItemRemoved(5 + option)
                }
            }
            "single", "multiple", "mtf" -> {
                buildData()
                // Redraws from row 2, where the options or sub-questions begin, so the selection
                // change shows up in each of them.
                adapter?.notifyItemRangeChanged(2, data.size)
            }
            "upload" -> {
                if (question == null) return
                // Only the list is rebuilt here. No notify call follows, so the rows on screen
                // update only when something else redraws them.
                buildData()
            }
            "fillup" -> {
                // The call is ignored when the row is out of range or does not hold the expected
                // kind of item.
                if (option >= data.size) return
                if (data[option] !is QuizSubQuestionVM) return
                buildData()
                // The "success" payload is passed through to the adapter, which can use it for a
                // partial rebind of that row.
                adapter?.notifyItemChanged(option, "success")
            }
            "subjective" -> {
                if (option >= data.size) return
                if (data[option] !is QuizSubjectiveEntryVM) return
                buildData()
                // This redraws the row after the entry, which is the sync status row. For example,
                // an entry at row 2 redraws row 3.
                adapter?.notifyItemChanged(option + 1)
            }
            "numerical" -> {
                if (option >= data.size) return
                if (data[option] !is QuizNumericalEntryVM) return
                buildData()
                adapter?.notifyItemChanged(option + 1)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and both references are cleared, because the fragment can
        // outlive its view and would otherwise keep them.
        binding?.quizEntryRecyclerView?.adapter = null
        binding = null
        adapter = null
        super.onDestroyView()
    }
}
