/*
 * Shows one cluster of the student form, picked by the "position" argument, as a list of its field
 * values. It shares StudentFormViewModel with the host activity, so the cluster list, step details
 * and submission status come from that shared state. The view model must be set in onCreate before
 * onCreateView reads it. A footer with the submit button appears only on the last step while the
 * form is unsubmitted, and tapping it asks the view model to save. refreshScreen lets callers
 * redraw the list after field changes.
 */
package com.privatra.collpoll.studentform.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutClusterDetailsBinding
import com.privatra.collpoll.studentform.adapter.ClusterFieldsRecyclerAdapter
import com.privatra.collpoll.studentform.viewmodel.FieldValuesVM
import com.privatra.collpoll.studentform.viewmodel.StudentFormViewModel
import com.privatra.collpoll.studentform.viewmodel.UserDetailsClusterVM

class ClusterDetailsFragment : AbstractFragment() {
    /**
     * -1 means no position, and the cluster lookup is skipped for it.
     */
    private var selectedPosition: Int = -1
    lateinit var viewModel: StudentFormViewModel
    lateinit var clusterBinding: LayoutClusterDetailsBinding
    private var fieldsAdapter:ClusterFieldsRecyclerAdapter?=null


    companion object {
        /**
         * The position goes in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(position: Int):ClusterDetailsFragment {
            return ClusterDetailsFragment().also {
                val bundle = Bundle()
                bundle.putInt("position", position)
                it.arguments = bundle
            }
        }

    }

    private fun setupFieldsRecycler(fieldValues: ArrayList<FieldValuesVM>) {
        // The adapter gets the cluster's position and the shared view model along with the field
        // values.
        fieldsAdapter = ClusterFieldsRecyclerAdapter(activity, childFragmentManager, selectedPosition, fieldValues, viewModel)
        clusterBinding.formFieldsRecyclerView.adapter = fieldsAdapter
        clusterBinding.formFieldsRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    // Shows "Resubmit" only when a resubmission was requested for this student's form
    private fun updateSubmitLabel() {
        // takeIf turns an empty formStatus into null, so a missing or empty status falls through
        // to "Submit".
        when (viewModel.submissionStatus.value?.studentStatus?.let { it.takeIf { !it.formStatus.isNullOrEmpty() } }?.formStatus) {
            "resubmission_requested" -> {  clusterBinding.submitTextView.text = "Resubmit" }
            else ->clusterBinding.submitTextView.text = "Submit"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so every cluster fragment reads the same
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(StudentFormViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        clusterBinding = DataBindingUtil.inflate<LayoutClusterDetailsBinding>(inflater, R.layout.layout_cluster_details, container, false)
        // This throws if no arguments bundle was set, and newInstance always sets one.
        selectedPosition=arguments?.getInt("position")!!
        // With 3 clusters, position 3 fails this check, so no adapter is created and both views
        // keep their layout visibility.
        if(selectedPosition != -1 && selectedPosition < viewModel.clusterList.size) {
            val cluster = (viewModel.clusterList[selectedPosition]) as UserDetailsClusterVM
            val fieldValues = cluster.fieldValues
            if(!fieldValues.isNullOrEmpty()) {
                clusterBinding.noDataFoundTextView.visibility  = View.GONE
                clusterBinding.parentRelativeLayout.visibility  = View.VISIBLE
                setupFieldsRecycler(fieldValues)
            } else {
                clusterBinding.noDataFoundTextView.visibility  = View.VISIBLE
                clusterBinding.parentRelativeLayout.visibility  = View.GONE
            }
            updateSubmitLabel()

        }
        // This is checked against stepDetails, not clusterList: with 4 steps, only position 3
        // shows the footer.
        if(selectedPosition == viewModel.stepDetails.size-1  && !viewModel.isFormSubmitted) {
            clusterBinding.footerCardView.visibility = View.VISIBLE
        } else  clusterBinding.footerCardView.visibility = View.GONE
        clusterBinding.submitTextView.setOnClickListener {
            viewModel.saveStudentForm(true,false )
        }

        return clusterBinding.root
    }

    fun refreshScreen(selectedField:Int?) {
            // If setupFieldsRecycler never ran (no fields, or the position was out of range),
            // fieldsAdapter is null and nothing happens. A null index scrolls to the top.
            fieldsAdapter?.apply {
                notifyDataSetChanged()
                clusterBinding.formFieldsRecyclerView.smoothScrollToPosition(selectedField ?: 0)
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }






}
