/*
 * Shows a pull-to-refresh list of placement bank entries, fed by a view model shared with the host
 * activity. Creating the view posts a first refresh, wires pull-to-refresh to a fetch, and
 * observes two streams: the entry list and an error flag. A list emission switches between the
 * recycler view and the empty-state text, then stops the spinner. A true error flag shows the
 * empty-state text and stops the spinner. The adapter and binding last only as long as the view
 * and are cleared in onDestroyView.
 */
package com.privatra.collpoll.placementv2.ui.main.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentTabBankBinding
import com.privatra.collpoll.placementv2.ui.main.OpportunityListViewModel
import com.privatra.collpoll.placementv2.ui.main.adapter.PlacementBanksAdapter
import com.privatra.collpoll.placementv2.ui.main.viewmodel.PlacementBankVM

class PlacementBankFragment : AbstractFragment() {
    private var viewModel: OpportunityListViewModel? = null
    private var binding: FragmentTabBankBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() gives this fragment the same OpportunityListViewModel
        // instance as any other fragment of that activity that asks for it this way.
        viewModel = ViewModelProvider(requireActivity()).get(OpportunityListViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_bank, container, false)
        // Posting runs the first fetch after the layout is attached, so the spinner set by
        // startRefreshing shows on first load.
        binding?.parentSwipeRefreshLayout?.post { startRefreshAndFetch() }
        // A user pull already shows the spinner, so only the fetch is needed; the observers below
        // stop it.
        binding?.parentSwipeRefreshLayout?.setOnRefreshListener { onRefreshRequested() }
        // Using viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel?.getPlacementBanks()?.observe(viewLifecycleOwner) { onPlacementBanksChanged(it) }
        binding?.parentSwipeRefreshLayout?.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )
        viewModel?.isPlacementBankError()?.observe(viewLifecycleOwner) { onPlacementBankErrorChanged(it) }
        return binding?.root
    }

    private fun onRefreshRequested() {
        viewModel?.fetchPlacementBank()
    }

    private fun startRefreshAndFetch() {
        startRefreshing()
        viewModel?.fetchPlacementBank()
    }

    private fun onPlacementBankErrorChanged(isError: Boolean?) {
        // Null counts as no error, and false changes nothing, so only the list observer hides the
        // empty-state text again.
        if (isError != null && isError) {
            binding?.noDataFoundTextView?.visibility = View.VISIBLE
            stopRefreshing()
        }
    }

    private fun onPlacementBanksChanged(placementBankVMs: List<PlacementBankVM>?) {
        // Both null and an empty list take the else branch: the recycler is hidden and
        // noDataFoundTextView is shown.
        val isPlacementBankNull = placementBankVMs.isNullOrEmpty()
        if (!isPlacementBankNull) {
            // The !! cannot fail because isNullOrEmpty returned false.
            showPlacementBanks(placementBankVMs!!)
            binding?.placementBankRecyclerView?.visibility = View.VISIBLE
            binding?.noDataFoundTextView?.visibility = View.GONE
        } else {
            binding?.placementBankRecyclerView?.visibility = View.GONE
            binding?.noDataFoundTextView?.visibility = View.VISIBLE
        }
        stopRefreshing()
    }

    private var adapter: PlacementBanksAdapter? = null

    private fun showPlacementBanks(placementBankVMs: List<PlacementBankVM>) {
        val size = placementBankVMs.size
        if (size > 0) {
            // The adapter is built once per view; later emissions go through updateEntries instead of a new
            // adapter.
            val isNull = adapter == null
            if (isNull) {
                binding?.noDataFoundTextView?.visibility = View.GONE
                adapter = PlacementBanksAdapter(activity, placementBankVMs)
                binding?.placementBankRecyclerView?.adapter = adapter
                binding?.placementBankRecyclerView?.layoutManager = LinearLayoutManager(activity)
            } else {
                adapter?.updateEntries(placementBankVMs)
            }
        } else {
            binding?.noDataFoundTextView?.visibility = View.VISIBLE
        }
    }

    private fun stopRefreshing() {
        binding?.parentSwipeRefreshLayout?.let {
            // Because the flag is checked first, calls from both observers for one fetch have no
            // extra effect.
            val isRefreshing = binding?.parentSwipeRefreshLayout?.isRefreshing ?: false
            if (isRefreshing) {
                binding?.parentSwipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun startRefreshing() {
        binding?.parentSwipeRefreshLayout?.let {
            val isRefreshing = binding?.parentSwipeRefreshLayout?.isRefreshing ?: false
            if (!isRefreshing) {
                binding?.parentSwipeRefreshLayout?.isRefreshing = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recycler's adapter reference is dropped and the field reset, so the next
        // onCreateView builds a fresh adapter for the new recycler view.
        binding?.placementBankRecyclerView?.adapter = null
        adapter = null
        binding = null
    }

    companion object {
        /**
         * The fragment takes no arguments, so no Bundle is set.
         */
        @JvmStatic
        fun newInstance(): PlacementBankFragment = PlacementBankFragment()
    }
}
