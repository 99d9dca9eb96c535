/*
 * Shows one quiz question's result for a student as a scrolling list. When the view is created, it
 * looks up the question for the "position" argument in the result view model shared by the host
 * activity. It flattens that question into a mixed list: the question itself, a section header,
 * then rows that depend on the question type, such as options, an answer entry, attachments or
 * sub-questions. That list and the position go to a result adapter. The builder clears and refills
 * the list each time, so viewModel and position must be set before it runs, which onViewCreated
 * does in that order.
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
import com.privatra.collpoll.onlineexam.viewmodel.ExamResourceVM
import com.privatra.collpoll.quizv2.StudentQuizResultActivity
import com.privatra.collpoll.quizv2.adapter.QuestionResultRecyclerAdapter
import com.privatra.collpoll.quizv2.dto.QuizNumericalEntry
import com.privatra.collpoll.quizv2.dto.QuizQuestionType
import com.privatra.collpoll.quizv2.dto.QuizSubjectiveEntry
import com.privatra.collpoll.quizv2.viewmodel.QuizNumericalEntryVM
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizResultViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizSubjectiveEntryVM
import java.util.Locale

class QuizStudentResultFragment: AbstractFragment(){
    var viewModel: QuizResultViewModel? = null
    var binding: FragmentTimedQuestionBinding? = null
    var adapter: QuestionResultRecyclerAdapter? = null
    var question: QuizQuestionV2VM? = null
    /**
     * Index within data of the student's chosen option row, or -1 when no option is marked
     * selected.
     */
    var selected: Int? = -1
    /**
     * Rows of different types (question, header, option, entry, resource, plain string,
     * sub-question) share this list, so the adapter must tell them apart by type.
     */
    var data: ArrayList<Any> = ArrayList<Any>()
    var position: Int? = -1

    /**
     * If position is null or negative, or there is no view model, question keeps its earlier
     * value; on a fresh fragment it stays null and the list stays empty.
     */
    private fun buildResultItems(){
        data.clear()
        selected = -1
        if(position != null && position!! > -1 && viewModel != null)
            question = viewModel?.getQuestionVM(position!!)
        if(question != null){
            data.add(question!!)
            when(question?.type){
                QuizQuestionType.SINGLE_CORRECT, QuizQuestionType.MULTIPLE_CORRECT -> {
                    val options = question?.options
                    // With no options, the list ends up holding only the question row and no
                    // header.
                    if (options.isNullOrEmpty()) return
                    data.add(
                        ExamHeaderVM(
                            "options",
                            activity.application
                        )
                    )
                    // For example, if the option at index 1 is selected, selected becomes 3,
                    // because the question is row 0, the header is row 1 and option 0 is row 2.
                    for ((i, optionsVM) in question?.options!!.withIndex()) {
                        if (optionsVM == null) continue
                        // A null selected flag counts as not selected. When several options are
                        // selected, the last one overwrites selected and selectedOption.
                        if (optionsVM.selected != null && optionsVM.selected!!) {
                            // position in data: question and header come first
                            selected = i + 2
                            question?.selectedOption = optionsVM.id
                        }
                        data.add(optionsVM)
                    }
                }
                QuizQuestionType.SUBJECTIVE -> {
                    data.add(
                        ExamHeaderVM(
                            "write your answer",
                            activity.application
                        )
                    )
                    val entry = QuizSubjectiveEntry(question?.enteredContent, question?.responseWordLimit)
                    data.add(QuizSubjectiveEntryVM(entry, activity.application))
                    // The plain string acts as a marker row for the attachment section, added only
                    // when attachments are explicitly allowed.
                    if (question!!.acceptResponseAttachments != null && question!!.acceptResponseAttachments!!) {
                        data.add("AttachmentHeader")
                    }
                    if (!question!!.responseAttachments.isNullOrEmpty()) {
                        for (i in question!!.responseAttachments!!.indices) {
                            // The cast throws if an attachment is not an ExamResourceVM.
                            val resource = question!!.responseAttachments!![i] as ExamResourceVM
                            // The tag combines the question position and the attachment index;
                            // position 3 and the second attachment give "3_1".
                            resource.tag =
                                String.format(
                                    Locale.getDefault(),
                                    "%d_%d",
                                    position,
                                    i
                                )
                            // Every attachment row carries the question's entered answer text as
                            // well.
                            resource.enteredContent = question?.enteredContent
                            data.add(resource)
                        }
                    }
                }
                QuizQuestionType.NUMERICAL -> {
                    data.add(
                        ExamHeaderVM(
                            "write your answer",
                            activity.application
                        )
                    )
                    // The numerical entry pairs the student's entered value with the answer key so
                    // the row can show both.
                    val entry = QuizNumericalEntry(question?.enteredContent, question?.answerKey)
                    data.add(QuizNumericalEntryVM(entry, activity.application))
                }
                QuizQuestionType.FILL_UP -> {
                    data.add(
                        ExamHeaderVM(
                            "write your answer",
                            activity.application
                        )
                    )
                    // When there are no sub-questions, the header row stays in the list with
                    // nothing under it.
                    if (question?.subQuestions.isNullOrEmpty()) return
                    for (subQuestion in question?.subQuestions!!) {
                        data.add(subQuestion)
                    }
                }
                QuizQuestionType.MTF -> {
                    data.add(ExamHeaderVM("questions", activity.application))
                    if (question?.subQuestions.isNullOrEmpty()) return
                    for (subQuestion in question?.subQuestions!!) {
                        data.add(subQuestion)
                    }
                }
                // An unknown (null) type leaves only the question row.
                null -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_timed_question, container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside StudentQuizResultActivity, nothing is built and no adapter is attached.
        if(activity is StudentQuizResultActivity){
            // Scoping the view model to the activity lets every result fragment in it read the
            // same quiz data.
            viewModel = ViewModelProvider(activity as StudentQuizResultActivity).get(
                QuizResultViewModel::class.java
            )
            if(arguments != null){
                // A missing argument gives -1, which the builder treats as no question.
                position = arguments!!.getInt("position", -1)
            }
            buildResultItems()

            // The adapter receives this same list object, so its rows are the ones built just
            // above.
            adapter =
                QuestionResultRecyclerAdapter(activity, data, position)
            binding?.quizEntryRecyclerView?.adapter = adapter
            binding?.quizEntryRecyclerView?.layoutManager =
                LinearLayoutManager(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the position in the arguments bundle, which lets it be read back in onViewCreated
         * after the fragment is re-created.
         */
        fun newInstance(position: Int): QuizStudentResultFragment{
            val fragment = QuizStudentResultFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
