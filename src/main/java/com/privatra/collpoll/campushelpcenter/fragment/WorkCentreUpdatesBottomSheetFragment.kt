/*
 * Shows a bottom sheet listing the timeline entries of one progress item, taken by position from
 * the activity-scoped RequestDetailViewModel. Radio buttons filter the entries by kind. onCreate
 * reads the position and obtains the shared view model. onCreateView loads the date-keyed map once
 * into masterData, wires the filter group and then checks the All button so the list can be filled
 * right away. Each filter change rebuilds updates from masterData in date order and gives it to a
 * new adapter, or shows the error container when nothing matches.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.adapter.WorkCentreUpdatesBottomSheetAdapter
import com.privatra.collpoll.campushelpcenter.dto.EscalationProgress
import com.privatra.collpoll.campushelpcenter.dto.ReopeningDetail
import com.privatra.collpoll.campushelpcenter.dto.UpdateType
import com.privatra.collpoll.campushelpcenter.dto.WorkCentreLog
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestDetailViewModel
import com.privatra.collpoll.databinding.FragmentBottomSheetUpdatesBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Date
import java.util.TreeMap

/**
 * Bundle key used by both newInstance and onCreate.
 */
private const val PROGRESS_POSITION = "progressPosition"

/**
 * Fragment to display filterable log of all updates for a work centre on a request.
 */
class WorkCentreUpdatesBottomSheetFragment : BottomSheetDialogFragment() {

    private var context: Context? = null

    private var viewModel: RequestDetailViewModel? = null

    private var binding: FragmentBottomSheetUpdatesBinding? = null

    /**
     * Stays -1 when there are no arguments or newInstance was given null.
     */
    private var progressPosition: Int = -1

    /**
     * Being a TreeMap keyed by Date, it iterates in ascending date order. The values are of mixed
     * types, told apart only by runtime type checks in filterUpdates.
     */
    private var masterData: TreeMap<Date, Any>? = null

    /**
     * Rebuilt from scratch on every filterUpdates call, and read by refreshUpdatesList only after
     * that.
     */
    private lateinit var updates: ArrayList<Any>

    /**
     * A null value falls into the else branch of filterUpdates and, like ALL, keeps every entry.
     */
    private var updateType: UpdateType? = UpdateType.ALL

    private var adapter: WorkCentreUpdatesBottomSheetAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Once the view exists, its parent container is made transparent, so only this fragment's
        // own layout background shows.
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            progressPosition = it.getInt(PROGRESS_POSITION)
        }

        // Scoping to the activity returns the same view model instance the activity and its other
        // fragments use.
        viewModel = ViewModelProvider(requireActivity()).get(RequestDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottom_sheet_updates,
            container,
            false
        )

        // Fetched once per view creation, so filter changes reuse this snapshot instead of
        // querying again.
        masterData = viewModel?.getProgressMap(progressPosition)

        binding?.actionsContainer?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.all_button -> {
                    updateType = UpdateType.ALL
                }
                R.id.escalated_button -> {
                    updateType = UpdateType.ESCALATED
                }
                R.id.reassigned_button -> {
                    updateType = UpdateType.REASSIGNED
                }
                R.id.reopened_button -> {
                    updateType = UpdateType.REOPENED
                }
            }

            // Runs after every checked change; an id not matched above keeps the previous filter.
            filterUpdates()
        }
        // The listener is registered first, so a change to All here goes through filterUpdates.
        binding?.actionsContainer?.check(R.id.all_button)

        return binding!!.root
    }

    /**
     * Filter updates based on type
     */
    private fun filterUpdates() {
        updates = arrayListOf()
        if (masterData != null && masterData!!.isNotEmpty()) {
            for (date in masterData!!.keys) {
                // The non-null assertion assumes the map holds no null values for its keys.
                val update = masterData!![date]!!
                when (updateType) {
                    UpdateType.ESCALATED -> {
                        // E.g. with an EscalationProgress at d1, a WorkCentreLog at d2 and a
                        // ReopeningDetail at d3, ESCALATED yields [d1] and ALL yields [d1, d2,
                        // d3].
                        if (update is EscalationProgress) {
                            updates.add(update)
                        }
                    }
                    UpdateType.REASSIGNED -> {
                        if (update is WorkCentreLog) {
                            updates.add(update)
                        }
                    }
                    UpdateType.REOPENED -> {
                        if (update is ReopeningDetail) {
                            updates.add(update)
                        }
                    }
                    else -> {
                        updates.add(update)
                    }
                }
            }
        }

        // Called even when nothing matched, so the empty state is shown.
        refreshUpdatesList()
    }

    /**
     * Refresh the updates list for the bottom sheet
     */
    private fun refreshUpdatesList() {
        if (updates.size > 0) {
            binding?.updatesRecyclerView?.visibility = View.VISIBLE
            binding?.errorContainer?.visibility = View.GONE

            // A new adapter and layout manager are installed on every refresh instead of updating
            // the existing adapter.
            adapter = WorkCentreUpdatesBottomSheetAdapter(context, updates)
            binding?.updatesRecyclerView?.adapter = adapter
            binding?.updatesRecyclerView?.layoutManager = LinearLayoutManager(activity)
        } else {
            // With no matching entries, the list is hidden and the error container is shown
            // instead.
            binding?.updatesRecyclerView?.visibility = View.GONE
            binding?.errorContainer?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(progressPosition: Int?) =
            WorkCentreUpdatesBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null position is stored as -1.
                    putInt(PROGRESS_POSITION, progressPosition ?: -1)
                }
            }
    }
}
