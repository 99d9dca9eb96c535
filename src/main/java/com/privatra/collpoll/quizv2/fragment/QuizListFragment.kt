/*
 * Shows a pull-to-refresh list of quizzes held in a view model shared with the host activity, and
 * tells that activity what to do when a quiz is picked. onCreate takes both the view model and the
 * status listener from the host, so the host must be a QuizListingActivity. onCreateView inflates
 * the layout, starts a first load and watches the list, error, no-network and quiz-status
 * LiveData. Tapping a row calls setQuizInfo and then getQuizStatusInfo, and the quizStatus
 * observer then either notifies the host or reports that the quiz has closed and syncs records.
 */
package com.privatra.collpoll.quizv2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentQuizListingBinding
import com.privatra.collpoll.quizv2.QuizListingActivity
import com.privatra.collpoll.quizv2.adapter.QuizV2ListAdapter
import com.privatra.collpoll.quizv2.dto.QuizStatusTypes
import com.privatra.collpoll.quizv2.viewmodel.QuizListViewModel
import com.privatra.collpoll.quizv2.viewmodel.QuizVM

class QuizListFragment : AbstractFragment(), QuizV2ListAdapter.OnQuizSelectionListener {

    private var binding: FragmentQuizListingBinding? = null
    private var viewModel: QuizListViewModel? = null
    private var statusListener: OnQuizStatusListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment and the host share one
        // instance; the cast throws ClassCastException under any other host.
        viewModel = ViewModelProvider(activity as QuizListingActivity)[QuizListViewModel::class.java]
        // The same cast means the host must implement OnQuizStatusListener.
        statusListener = activity as QuizListingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_listing,
            container,
            false
        )

        binding?.examListSwipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        );

        // A pull shows the spinner and asks for fresh data; the result arrives through the
        // observers below, not here.
        binding?.examListSwipeRefreshLayout?.setOnRefreshListener {
            startRefreshing()
            viewModel?.getCollegeInfoFromServer()
        }

        // Posting runs the spinner and first fetch after the view is attached, so each new view
        // loads once without a pull.
        binding?.examListSwipeRefreshLayout?.post {
            startRefreshing()
            viewModel?.getCollegeInfoFromServer()
        }

        // A null or empty list shows the error text in place of the list; the spinner stops in
        // both cases.
        viewModel?.quizList?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null && it.isNotEmpty()) {
                showQuizzes(it)
                toggleErrorVisibility(false)
            } else {
                toggleErrorVisibility(true)
            }
            stopRefreshing()
        })

        // Only a true value acts here; false leaves the current view as it is.
        viewModel?.isError?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                stopRefreshing()
                toggleErrorVisibility(true)
            }
        })

        viewModel?.isNoNetwork?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                stopRefreshing()
                toggleErrorVisibility(true)
            }
        })

        viewModel?.quizStatus?.observe(viewLifecycleOwner, Observer {
            if(it?.status != null) {

                // The quiz stored by setQuizInfo in onQuizSelected decides which branch is taken
                // below.
                val selectedQuiz = viewModel?.getSelectedQuiz(null)
                when (it.status) {
                    QuizStatusTypes.ATTEMPTED -> {
                        // Time-based quizzes go straight to the host; for others, an end time that
                        // isFuture says is not ahead means the quiz has closed, so a toast and a
                        // record sync replace opening it. A quiz with no end time goes to the
                        // host.
                        if (selectedQuiz?.timeBasedQuiz == true) {
                            statusListener?.onQuizAttempted()
                        } else if (selectedQuiz?.quizEndTime != null && !viewModel?.isFuture(
                                selectedQuiz.quizEndTime!!
                            )!!
                        ) {
                            Toast.makeText(activity, "Quiz is now closed", Toast.LENGTH_SHORT)
                                .show()
                            viewModel?.syncQuizRecords()
                        } else {
                            statusListener?.onQuizAttempted()
                        }
                    }

                    // Same rules as the attempted branch, but the host gets onQuizNotAttempted.
                    QuizStatusTypes.NOT_ATTEMPTED -> {
                        if (selectedQuiz?.timeBasedQuiz == true) {
                            statusListener?.onQuizNotAttempted()
                        } else if (selectedQuiz?.quizEndTime != null && !viewModel?.isFuture(
                                selectedQuiz.quizEndTime!!
                            )!!
                        ) {
                            Toast.makeText(activity, "Quiz is now closed", Toast.LENGTH_SHORT)
                                .show()
                            viewModel?.syncQuizRecords()
                        } else {
                            statusListener?.onQuizNotAttempted()
                        }
                    }

                    // Submitted quizzes go to the host whatever their end time.
                    QuizStatusTypes.SUBMITTED -> {
                        statusListener?.onQuizSubmitted()
                    }
                    else -> {

                    }
                }
            }

        })

        return binding?.root
    }

    /**
     * Each emission builds a new adapter and layout manager, replacing the previous ones.
     */
    private fun showQuizzes(quizzes: ArrayList<Any>) {

        if (viewModel != null) {
            val quizAdapter = QuizV2ListAdapter(
                activity,
                viewModel!!,
                this,
                quizzes
            )
            binding?.examListRecyclerView?.adapter = quizAdapter
            binding?.examListRecyclerView?.layoutManager = LinearLayoutManager(activity)
        }

    }

    private fun startRefreshing() {
        // Turns the spinner on only when it is off; with no binding nothing happens.
        if (binding?.examListSwipeRefreshLayout?.isRefreshing != null && !binding?.examListSwipeRefreshLayout?.isRefreshing!!) {
            binding?.examListSwipeRefreshLayout?.isRefreshing = true
        }
    }

    private fun stopRefreshing() {
        if (binding?.examListSwipeRefreshLayout?.isRefreshing != null && binding?.examListSwipeRefreshLayout?.isRefreshing!!) {
            binding?.examListSwipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * The error text and the list are never shown together.
     */
    private fun toggleErrorVisibility(status: Boolean) {
        binding?.errorTextView?.visibility = if (status) View.VISIBLE else View.GONE
        binding?.examListRecyclerView?.visibility = if (status) View.GONE else View.VISIBLE
    }

    override fun onQuizSelected(position: Int?) {
        // Order matters: the quiz is stored before its status is requested, so the status observer
        // reads this quiz.
        viewModel?.setQuizInfo(position)
        viewModel?.getQuizStatusInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity, which receives the routing decisions above.
     */
    interface OnQuizStatusListener {
        fun onQuizAttempted()
        fun onQuizNotAttempted()
        fun onQuizSubmitted()
    }
}
