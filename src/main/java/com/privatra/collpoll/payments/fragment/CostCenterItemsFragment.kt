/*
 * Shows the cost-center items held by a CostCenterItemsViewModel that is shared with the hosting
 * CostCenterItemsActivity, so other screens of that activity see the same list and expanded
 * position. onCreateView inflates the layout, starts the refresh spinner and observes the items,
 * no-network and error LiveData, and each observer stops the spinner. The items observer stores
 * the list and builds or updates the adapter. The error view replaces the list only while no items
 * are held, so a failed refresh keeps earlier data on screen. Tapping an item records its position
 * in the view model and then asks the activity to switch screens.
 */
package com.privatra.collpoll.payments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.payments.CostCenterItemsActivity
import com.privatra.collpoll.payments.adapter.CostCenterItemsRecyclerAdapter
import com.privatra.collpoll.payments.viewmodel.CostCenterItemDetailsVM
import com.privatra.collpoll.payments.viewmodel.CostCenterItemsViewModel

class CostCenterItemsFragment: AbstractFragment(), CostCenterItemsRecyclerAdapter.OnUserInteractionListener {
    //region Member Variables
    private var viewModel: CostCenterItemsViewModel? = null
    private var adapter: CostCenterItemsRecyclerAdapter? = null
    /**
     * Last list the view model delivered. It is null until the first emission, and the error and
     * no-network handlers read it to decide whether there is anything worth keeping on screen.
     */
    private var costCenterItems:List<CostCenterItemDetailsVM>? = null
    private var selectionListener: OnCostItemSelectionListener? = null
    //endregion

    companion object {
        fun newInstance(): CostCenterItemsFragment {
            return CostCenterItemsFragment()
        }
    }

    /**
     * Runs on every items emission, null included: it always shows the list and hides the error
     * view, whatever the content, then hands the list to updateRecyclerView.
     */
    private fun onItemsLoaded(root: View, costCenterItemDetailsVMS: List<CostCenterItemDetailsVM>?) {
        costCenterItems = costCenterItemDetailsVMS
        root.findViewById<SwipeRefreshLayout>(R.id.costCenterItemsSwipeRefreshLayout).isRefreshing = false
        root.findViewById<RecyclerView>(R.id.costCenterItemsRecyclerView).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.errorTextView).visibility = View.GONE
        updateRecyclerView()
    }

    private fun onNoNetworkChanged(root: View, noNetworkPresent: Boolean) {
        root.findViewById<SwipeRefreshLayout>(R.id.costCenterItemsSwipeRefreshLayout).isRefreshing = false
        if (noNetworkPresent) {
            // Switches to the error view only when nothing has loaded yet; with items already
            // showing, the list stays and only the spinner stops.
            if (costCenterItems == null || costCenterItems!!.isEmpty()) {
                root.findViewById<RecyclerView>(R.id.costCenterItemsRecyclerView).visibility = View.GONE
                root.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
            }
        }
    }

    private fun onErrorChanged(root: View, isError: Boolean?) {
        root.findViewById<SwipeRefreshLayout>(R.id.costCenterItemsSwipeRefreshLayout).isRefreshing = false
        // Same rule as the no-network handler: an error hides the list only when no items are
        // held.
        if (isError!!) {
            if (costCenterItems == null || costCenterItems!!.isEmpty()) {
                root.findViewById<RecyclerView>(R.id.costCenterItemsRecyclerView).visibility = View.GONE
                root.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
            }
        }
    }

    private fun updateRecyclerView() {
        // The adapter is created from the first non-null list, with this fragment as its tap
        // listener. While the list is still null the adapter stays null, and this branch runs
        // again on the next emission. Later emissions go through updateViews instead of replacing
        // the adapter.
        if(adapter == null){
            adapter = if(costCenterItems == null) null
            else CostCenterItemsRecyclerAdapter(this,costCenterItems!!, viewModel )
            val recyclerView: RecyclerView? = view?.findViewById(R.id.costCenterItemsRecyclerView)
            recyclerView?.adapter = adapter
            val layoutManager = LinearLayoutManager(activity)
            recyclerView?.layoutManager = layoutManager
        }else{
            adapter!!.updateViews(costCenterItems)
        }
    }

    override fun onCostItemSelected(selectedPosition: Int) {
        // The position is stored in the shared view model before the switch, so the details screen
        // can read which item to expand.
        viewModel?.expandedPosition = selectedPosition
        selectionListener?.switchScreen("costCenterItemDetailsFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_cost_center_items, container, false
        ).root
        root.findViewById<TextView>(R.id.errorTextView)?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_transactions_yet, 0, 0)
        // Both casts throw if the hosting activity does not implement OnCostItemSelectionListener
        // or is not a CostCenterItemsActivity.
        selectionListener = activity as OnCostItemSelectionListener
        // Scoped to the activity rather than the fragment, so this fragment and the details screen
        // get the same view model instance.
        viewModel = ViewModelProvider(activity as CostCenterItemsActivity).get(CostCenterItemsViewModel::class.java)
        // The spinner stays on until one of the observers below delivers items, a no-network flag
        // or an error flag.
        root.findViewById<SwipeRefreshLayout>(R.id.costCenterItemsSwipeRefreshLayout).isRefreshing = true
        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed and
        // are registered again with the next onCreateView.
        viewModel?.costCenterItems?.observe(viewLifecycleOwner) { onItemsLoaded(root, it) }
        root.findViewById<SwipeRefreshLayout>(R.id.costCenterItemsSwipeRefreshLayout).setOnRefreshListener { onRefresh() }
        viewModel!!.isNoNetwork.observe(viewLifecycleOwner) { onNoNetworkChanged(root, it) }
        viewModel!!.isError.observe(viewLifecycleOwner) { onErrorChanged(root, it) }
        return root
    }

    private fun onRefresh(){
        // Only asks the view model to reload; the spinner is cleared by the observers once a
        // result or an error arrives.
        viewModel!!.loadCostCenters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    /**
     * Implemented by the hosting activity, which receives a screen name such as
     * "costCenterItemDetailsFragment".
     */
    interface OnCostItemSelectionListener{
        fun switchScreen(screen: String)
    }
}
