/*
 * Shows the cost centers from a CostCenterViewModel scoped to this fragment. onCreateView binds
 * the layout, posts the first fetch to the swipe layout's message queue and observes the
 * cost-center, error and no-network LiveData. Each data emission stores the list and rebuilds the
 * adapter from scratch. Error and no-network emissions stop the spinner and show the error view
 * only when no cost centers are held yet. The first load calls fetchCostCenters, and
 * swipe-to-refresh calls loadCostCenters.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutCostCenterListBinding
import com.privatra.collpoll.payments.adapter.CostCenterRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.CostCenterViewModel

class CostCenterListFragment: AbstractFragment() {

    /**
     * Latest list from the view model; it is null before the first emission and is read by the
     * error and no-network handlers.
     */
    private var costCenters:List<Any>? = null
    private var viewModel: CostCenterViewModel? = null
    private var adapter: CostCenterRecyclerAdapter? = null
    private var binding: LayoutCostCenterListBinding? = null
    companion object {
        fun newInstance(): CostCenterListFragment {
            return CostCenterListFragment()
        }
    }

    /**
     * Shows the spinner, then asks for data; the observers clear the spinner when a result or an
     * error arrives.
     */
    private fun requestCostCenters(){
        binding!!.costCenterSwipeRefreshLayout.isRefreshing = true
        viewModel!!.refreshCostCenters()
    }

    private fun onCostCentersChanged(costCenters:List<Any>?){
        this.costCenters = costCenters
        binding!!.costCenterSwipeRefreshLayout.isRefreshing = false
        binding!!.costCenterRecyclerView.visibility = View.VISIBLE
        binding!!.errorTextView.visibility = View.GONE
        setupRecyclerView()
    }

    private fun onErrorChanged(isError:Boolean){
        binding!!.costCenterSwipeRefreshLayout.isRefreshing = false
        if(isError){
            if(costCenters == null || costCenters!!.isEmpty()){
                binding!!.costCenterRecyclerView.visibility = View.GONE
                binding!!.errorTextView.visibility = View.VISIBLE
            }
        }
    }

    private fun onNoNetworkChanged(isNoNetwork:Boolean){
        binding!!.costCenterSwipeRefreshLayout.isRefreshing = false
        if(isNoNetwork){
            if(costCenters == null || costCenters!!.isEmpty()){
                binding!!.costCenterRecyclerView.visibility = View.GONE
                binding!!.errorTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike requestCostCenters, this calls loadCostCenters and clears the spinner at once instead
     * of waiting for an observer.
     */
    private fun onRefresh(){
        viewModel!!.loadCostCenters()
        binding!!.costCenterSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Creates a new adapter and layout manager on every emission rather than updating the existing
     * ones. costCenters must be non-null here, because of the !!.
     */
    private fun setupRecyclerView(){
        adapter = CostCenterRecyclerAdapter(activity,costCenters!!, viewModel )
        binding!!.costCenterRecyclerView.adapter = adapter
        binding!!.costCenterRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_cost_center_list, container, false
        )

        var root:View? = null
        binding?.errorTextView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_transactions_yet, 0, 0)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // the activity or with other fragments.
        viewModel = ViewModelProvider(this).get(CostCenterViewModel::class.java)
        binding!!.costCenterSwipeRefreshLayout.setColorSchemeResources( android.R.color.holo_red_light,android.R.color.holo_green_light,android.R.color.holo_orange_light,android.R.color.holo_blue_light)
        // The post runs the first fetch after the current message has been handled, once the swipe
        // layout is attached, rather than during onCreateView.
        binding!!.costCenterSwipeRefreshLayout.post { requestCostCenters() }
        // Bound to viewLifecycleOwner, so the three observers stop delivering once this view is
        // destroyed.
        viewModel!!.costCenters.observe(viewLifecycleOwner) { onCostCentersChanged(it) }
        viewModel!!.isError.observe(viewLifecycleOwner) { onErrorChanged(it) }
        viewModel!!.isNoNetwork.observe(viewLifecycleOwner) { onNoNetworkChanged(it) }
        binding!!.costCenterSwipeRefreshLayout.setOnRefreshListener { onRefresh() }
        root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
