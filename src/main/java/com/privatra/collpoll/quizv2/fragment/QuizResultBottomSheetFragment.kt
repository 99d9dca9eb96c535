/*
 * Shows one sub-question of a quiz result in a bottom sheet, followed by an "answers" header and
 * that sub-question's match-the-following answers. newInstance stores the two indices as
 * arguments. onCreate fetches the result view model scoped to the host activity. onViewCreated
 * reads the arguments, looks the question up in that view model and fills one list that
 * setupRecyclerView hands to the adapter. The header item is built from the application of a
 * StudentQuizResultActivity, so the sheet must be hosted by that activity.
 */
package com.privatra.collpoll.quizv2.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentQuizMtfAttemptBinding
import com.privatra.collpoll.onlineexam.dto.ExamHeaderVM
import com.privatra.collpoll.quizv2.StudentQuizResultActivity
import com.privatra.collpoll.quizv2.adapter.MtfResultBottomSheetAdapter
import com.privatra.collpoll.quizv2.viewmodel.QuizQuestionV2VM
import com.privatra.collpoll.quizv2.viewmodel.QuizResultViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuizResultBottomSheetFragment : BottomSheetDialogFragment() {

    private var mContext: Context? = null
    private var binding: FragmentQuizMtfAttemptBinding? = null
    private var resultViewModel: QuizResultViewModel? = null
    private var questionId: Int? = null
    private var subQuestionId: Int? = null
    private var multipleCorrect: Boolean = false
    /**
     * Mixed item list in display order: the sub-question view model, then the header, then zero or
     * more answers.
     */
    private val items: ArrayList<Any> = arrayListOf()

    companion object {
        @JvmStatic
        fun newInstance(questionId: Int?, subQuestionId: Int?): QuizResultBottomSheetFragment {
            return QuizResultBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null index becomes -1 because a Bundle Int cannot hold null; onViewCreated
                    // treats any negative value as absent.
                    putInt("questionId", questionId ?: -1)
                    putInt("subQuestionId", subQuestionId ?: -1)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // Scoping the provider to the activity returns the same view model instance the
            // activity holds, so question data loaded there is visible here.
            resultViewModel = ViewModelProvider(this).get(QuizResultViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_mtf_attempt, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            if (containsKey("questionId")) {
                questionId = getInt("questionId", -1)
            }
            if (containsKey("subQuestionId")) {
                subQuestionId = getInt("subQuestionId", -1)
            }
        }
        binding?.closeIndicator?.setOnClickListener(::onCloseClick)

        val resultViewModel = resultViewModel
        val questionId = questionId

        // If any check here or below fails, no items are added and no adapter is set, so the sheet
        // shows only its layout.
        if (resultViewModel != null && questionId != null && questionId > -1) {
            val questionVM: QuizQuestionV2VM? = resultViewModel.getQuestionVM(questionId)
            multipleCorrect = questionVM?.multipleCorrectMtfOptions ?: false

            val subQuestions = questionVM?.subQuestions
            // subQuestionId is a zero-based index. With 3 sub-questions, 2 passes and is shown as
            // "Q3", while 3 fails the upper-bound check, which keeps the list access below in
            // range.
            if (!subQuestions.isNullOrEmpty() && subQuestionId != null && subQuestionId!! > -1 && subQuestionId!! < subQuestions.size) {
                val subQuestionVM = subQuestions[subQuestionId!!]
                binding?.headerTextView?.text = "Q${subQuestionId!!.plus(1)}"
                items.add(subQuestionVM)
                // The cast throws if the context is any other type.
                items.add(ExamHeaderVM("answers", (mContext as StudentQuizResultActivity).application))

                val mtfAnswers = subQuestionVM.mtfAnswers
                if (!mtfAnswers.isNullOrEmpty()) {
                    items.addAll(mtfAnswers)
                }
                setupRecyclerView()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Runs only after the item list is filled; the adapter receives that same list.
     */
    private fun setupRecyclerView() {
        val mtfResultBottomSheetAdapter = MtfResultBottomSheetAdapter(mContext, items)
        binding?.mtfRecyclerView?.adapter = mtfResultBottomSheetAdapter
        binding?.mtfRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
