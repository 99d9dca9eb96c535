/*
 * Shows one question of a timed quiz as a scrolling list of rows. newInstance stores the question
 * index in the arguments, and onViewCreated reads it back and takes that question from the quiz
 * held in the view model. Because ViewModelProvider is given the host activity, every fragment of
 * the same TimedQuizAttemptActivity shares that one view model. The rows are the question, a
 * header marker and then each option, and they go to QuizEntryRecyclerAdapter along with the row
 * index of the selected option. If the host is another activity, or the index, quiz or question
 * list is missing, no adapter is attached.
 */
package com.privatra.collpoll.classroom.timedquiz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.timedquiz.TimedQuizAttemptActivity
import com.privatra.collpoll.classroom.timedquiz.adapter.QuizEntryRecyclerAdapter
import com.privatra.collpoll.classroom.timedquiz.dto.ObjectiveQuestionVM
import com.privatra.collpoll.classroom.timedquiz.viewmodel.TimedQuizAttemptViewModel
import com.privatra.collpoll.databinding.FragmentTimedQuestionBinding

class TimedQuestionFragment : AbstractFragment() {
    /**
     * Stays null until onViewCreated runs inside a TimedQuizAttemptActivity.
     */
    var viewModel: TimedQuizAttemptViewModel? = null
    var optionId: Int? = null
    lateinit var binding: FragmentTimedQuestionBinding
    /**
     * Assigned only when onViewCreated finds a question for this page.
     */
    lateinit var adapter: QuizEntryRecyclerAdapter


    companion object {
        /**
         * The "position" key must match the one read in onViewCreated.
         */
        fun newInstance(position: Int): TimedQuestionFragment {
            val fragment = TimedQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_timed_question,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null && activity is TimedQuizAttemptActivity) {
            viewModel = ViewModelProvider(activity).get(TimedQuizAttemptViewModel::class.java)

            var currentQuestion: ObjectiveQuestionVM? = null
            val arguments = arguments
            if (arguments != null) {
                // A default of -1 marks a missing argument, and any negative value skips the
                // lookup.
                val position = arguments.getInt("position", -1)
                if (position > -1) {
                    if(viewModel?.selectedQuiz!=null) {
                        val quizDetailsVM = viewModel?.selectedQuiz!!.value
                        if(quizDetailsVM!=null) {
                            val questions = quizDetailsVM.questions
                            if(questions!=null && questions.isNotEmpty()) {
                                currentQuestion = questions[position]
                            }
                        }
                    }
                }
            }
            // Stays -1 when no option is selected. If several options are flagged, the last one
            // wins.
            var selectedPosition = -1
            // Holds mixed row types (question object, header string, option objects), so the
            // adapter must tell them apart by type.
            val list = ArrayList<Any>()
            if(currentQuestion!=null) {
                list.add(currentQuestion) //question

                // This plain string is the marker for the header row that sits between the
                // question and its options.
                list.add("OptionHeader") //option

                if(currentQuestion.options!=null && currentQuestion.options.isNotEmpty()) {
                    val size = currentQuestion.options.size
                    for(i in 0 until size) {
                        val option = currentQuestion.options[i]
                        // For example, with options A, B and C where B is selected, i is 1 and the
                        // row index is 1 + 2 = 3.
                        if(option.isSelected) {
                            // offset by the question and header rows
                            selectedPosition = i + 2
                        }
                        list.add(option)
                    }
                }
                adapter = QuizEntryRecyclerAdapter(
                    activity,
                    currentQuestion.id,
                    selectedPosition,
                    list
                )
                binding.quizEntryRecyclerView.adapter = adapter;
                binding.quizEntryRecyclerView.layoutManager = LinearLayoutManager(activity)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
