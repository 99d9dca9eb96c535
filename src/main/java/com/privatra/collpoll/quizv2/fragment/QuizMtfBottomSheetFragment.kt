/*
 * Shows a bottom sheet for one matching sub-question. It reads the question and sub-question
 * indexes from its arguments, looks the question up in the activity-scoped QuizAttemptViewModel,
 * and builds a row list: the sub-question, an "answers" header, then each non-null answer. The
 * list goes to MtfAnswerBottomSheetAdapter with the multiple-correct flag and the row of the
 * answer already marked selected. When the adapter reports a pick, the fragment adds both indexes
 * and forwards it to the host, if the host implements OnMtfAttemptListener.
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
import com.privatra.collpoll.quizv2.QuizAttemptV2Activity
import com.privatra.collpoll.quizv2.adapter.MtfAnswerBottomSheetAdapter
import com.privatra.collpoll.quizv2.viewmodel.QuizAttemptViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QuizMtfBottomSheetFragment : BottomSheetDialogFragment(), MtfAnswerBottomSheetAdapter.OnMtfAnswerClickListener {
    private var context: Context? = null
    private var binding: FragmentQuizMtfAttemptBinding? = null
    private var viewModel: QuizAttemptViewModel? = null
    /**
     * Mixed row list: index 0 is the sub-question, index 1 the header, and answers start at index
     * 2.
     */
    private var answers = ArrayList<Any>()
    private var questionId: Int? = null
    private var subQuestionId: Int? = null
    /**
     * Taken from the question in onViewCreated before the adapter is built, and false when the
     * question has no value.
     */
    private var multipleCorrect = false
    private var listener: OnMtfAttemptListener? = null

    private fun setUpRecyclerView(selectedAnswerPosition: Int) {
        val adapter = MtfAnswerBottomSheetAdapter(context, answers, this, multipleCorrect, selectedAnswerPosition)
        binding?.mtfRecyclerView?.adapter = adapter
        binding?.mtfRecyclerView?.layoutManager = LinearLayoutManager(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The listener is set only when the host implements the interface; otherwise answer picks
        // reach no one.
        if (context is OnMtfAttemptListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this fragment reads the same question state the host
            // activity holds.
            viewModel = ViewModelProvider(it).get(QuizAttemptViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentQuizMtfAttemptBinding>(inflater, R.layout.fragment_quiz_mtf_attempt,
                container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays -1 when no answer is marked selected, and is passed to the adapter as is.
        var selectedAnswerPosition = -1

        arguments?.let {
            // If the key is missing, questionId stays null and nothing is shown.
            if (it.containsKey("questionId"))
                questionId = it.getInt("questionId", -1)
            if (it.containsKey("subQuestionId"))
                subQuestionId = it.getInt("subQuestionId", -1)
        }

        binding?.closeIndicator?.setOnClickListener { dismissFragment(this@QuizMtfBottomSheetFragment, it) }

        viewModel?.let {
            questionId?.let { qId ->
                if (qId > -1) {
                    val questionVM = it.getQuestionVM(qId)
                    multipleCorrect = questionVM?.multipleCorrectMtfOptions
                            ?: false

                    val subQuestions = questionVM?.subQuestions

                    if (!subQuestions.isNullOrEmpty()) subQuestionId?.let { sId ->
                        if (sId > -1) {
                            // sId is a zero-based index into subQuestions, and this check keeps it
                            // in range; the header shows it one-based, so sId 0 gives "Q1".
                            if (sId < subQuestions.size) {
                                val subQuestionVM = subQuestions[sId]
                                binding?.headerTextView?.text = "Q${sId + 1}"
                                subQuestionVM?.let { subQuestionVM ->
                                    answers.add(subQuestionVM)
                                    // The cast requires the host to be QuizAttemptV2Activity; any
                                    // other host throws ClassCastException here.
                                    answers.add(ExamHeaderVM("answers", (context as QuizAttemptV2Activity).application))
                                    subQuestionVM.mtfAnswers?.let { mtfAnswers ->
                                        if (mtfAnswers.isNotEmpty()) {
                                            for (counter in 0..mtfAnswers.size - 1) {
                                                val mtfAnswer = mtfAnswers[counter]
                                                mtfAnswer?.let {
                                                    // Offset by the sub question and header rows before the answers
                                                    if (it.selected) {
                                                        // For example, if the third answer (counter 2) is
                                                        // selected, row 4 is highlighted. If several answers
                                                        // are selected, the last one wins.
                                                        selectedAnswerPosition = counter + 2
                                                    }
                                                    answers.add(it)
                                                }
                                            }
                                        }
                                    }
                                    // The adapter is set only when a valid sub-question was found;
                                    // otherwise the list stays empty.
                                    setUpRecyclerView(selectedAnswerPosition)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun dismissFragment(fragment: QuizMtfBottomSheetFragment, view: View) {
        fragment.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnMtfAttemptListener {
        fun onMtfAnswerSelected(questionPos: Int?, subQuestionPos: Int?, answerId: Int?)
    }

    /**
     * The adapter supplies only the answer id, and the stored question and sub-question indexes
     * are added before forwarding.
     */
    override fun onMtfAnswerSelected(answerId: Int?) {
        listener?.onMtfAnswerSelected(questionId, subQuestionId, answerId)
    }

    companion object {
        @JvmStatic
        fun newInstance(questionId: Int?, subQuestionId: Int?): QuizMtfBottomSheetFragment {
            val fragment = QuizMtfBottomSheetFragment()
            val args = Bundle()
            questionId.let {
                args.putInt("questionId", it ?: -1);
            }
            subQuestionId.let {
                args.putInt("subQuestionId", it ?: -1);
            }
            fragment.arguments = args
            return fragment
        }
    }
}
