/*
 * Shows the student's assessments in a pull-to-refresh list, or an error text instead when loading
 * fails, there is no network, or the list is null or empty. An activity-scoped view model is asked
 * for college info and for assessments. The fragment reacts to three observed values: the list, an
 * error flag and a no-network flag. Each fetch shows the refresh spinner. The list observer always
 * hides it, and the two flag observers hide it when they are true.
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
import com.privatra.collpoll.databinding.FragmentExamListingBinding
import com.privatra.collpoll.onlineexam.adapter.ExamListAdapter
import com.privatra.collpoll.onlineexam.viewmodel.ExamListingViewModel

class ExamListingFragment : AbstractFragment() {

    private var binding: FragmentExamListingBinding? = null
    private var viewModel: ExamListingViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the view model and its observed data outlive this fragment's
        // views and are shared with anything else using the same activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(ExamListingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exam_listing, container, false)
        binding?.examListSwipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)

        viewModel?.fetchCollegeInfo()
        binding?.let {
            it.examListSwipeRefreshLayout?.setOnRefreshListener {
                fetchAssessments()
            }
        }
        // Start the first load once the layout is attached
        binding?.let {
            it.examListSwipeRefreshLayout?.post({
                fetchAssessments()
            })
        }

        viewModel?.let {
            // Bound to viewLifecycleOwner, so these observers are removed when the view is
            // destroyed and are added afresh on each onCreateView. A value that is null, not an
            // ArrayList, or empty shows the error text, and the spinner is hidden in every case.
            it.assessmentList?.observe(viewLifecycleOwner) { assessmentObj ->
                (assessmentObj as? ArrayList<Any>)?.let { list ->
                    if (list.isNotEmpty())
                        // The also block runs after the adapter is set, switching visibility from
                        // the error text to the filled list.
                        populateExamList(list).also { toggleErrorVisibility(status = false) }
                    else
                        toggleErrorVisibility(status = true)
                } ?: toggleErrorVisibility(status = true)

                hideRefreshIndicator()
            }
        }
        viewModel?.let {
            it.isError?.observe(viewLifecycleOwner) { isErrorObj ->
                if (isErrorObj?: false) {
                    hideRefreshIndicator()
                    toggleErrorVisibility(status = true)
                }
            }
        }
        viewModel?.let {
            it.isNoNetwork?.observe(viewLifecycleOwner) { noNetworkObj ->
                if (noNetworkObj?: false) {
                    hideRefreshIndicator()
                    toggleErrorVisibility(status = true)
                }
            }
        }
        return binding?.root
    }

    private fun populateExamList(list: ArrayList<Any>) {
        viewModel?.let {
            // Each list emission builds a new adapter and layout manager rather than updating the
            // existing ones.
            val adapter = ExamListAdapter(activity, it, list)
            binding?.examListRecyclerView?.adapter = adapter
            binding?.examListRecyclerView?.layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun hideRefreshIndicator() {
        // With a null binding the comparison is false and nothing is written.
        if (binding?.examListSwipeRefreshLayout?.isRefreshing == true) {
            binding?.examListSwipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun showRefreshIndicator() {
        if (binding?.examListSwipeRefreshLayout?.isRefreshing == false) {
            binding?.examListSwipeRefreshLayout?.isRefreshing = true
        }
    }


    /**
     * True shows the error text and hides the list, and false does the reverse, so exactly one of
     * the two is visible.
     */
    private fun toggleErrorVisibility(status: Boolean) {
        binding?.errorTextView?.visibility = if (status) View.VISIBLE else View.GONE
        binding?.examListRecyclerView?.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Called by both pull-to-refresh and the first load. Results arrive through the observers, not
     * a return value.
     */
    private fun fetchAssessments() {
        showRefreshIndicator()
        viewModel?.getStudentAssessments(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
