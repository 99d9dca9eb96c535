/*
 * Shows loan details for a pending payment in a pull-to-refresh list and lets the user launch the
 * loan flow. The fragment shares GatewaySelectionViewModel with its host activity and asks it to
 * fetch the loan info. It reacts through four LiveData observers: the loan list fills the adapter,
 * the error and no-network flags switch to the error view only when no loan info is held, and a
 * launch-failure flag re-enables the place-order button. The binding is created in onCreateView
 * before initialiseValues and initialiseListeners run, because both of them use it.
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
import com.privatra.collpoll.databinding.FragmentLoanConfirmationBinding
import com.privatra.collpoll.payments.adapter.LoanConfirmationAdapter
import com.privatra.collpoll.payments.viewmodel.GatewaySelectionViewModel

class LoanConfirmationFragment : AbstractFragment() {

    //region private properties

    private lateinit var viewModel: GatewaySelectionViewModel
    private lateinit var binding: FragmentLoanConfirmationBinding
    /**
     * Built on the first non-empty list and reused for later updates. It is cleared in
     * onDestroyView, so a recreated view gets a fresh adapter attached to its new RecyclerView.
     */
    private var adapter: LoanConfirmationAdapter? = null

    //endregion

    /**
     * Hides the swipe refresh loading
     */
    private fun hideLoading() {
        if (binding.gatewayDetailsSwipeRefreshLayout.isRefreshing)
            binding.gatewayDetailsSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * Populates the loan details list
     */
    private fun populateLoanList(masterList : ArrayList<Any>) {
        // The payable amount is refreshed on every update, whether the adapter is new or reused.
        binding.amount = viewModel.getAmountPayable()
        if (adapter == null) {
            adapter = LoanConfirmationAdapter(masterList)
            binding.profileRecyclerView.adapter = adapter
            binding.profileRecyclerView.layoutManager = LinearLayoutManager(activity)
        } else {
            adapter!!.updateViews(masterList)
        }

    }

    private fun onRefresh() {
        // A swipe turns the indicator on by itself, so while a fetch is already running the
        // indicator is switched off instead of a second request being started. Only an explicit
        // false starts a fetch.
        if (viewModel.isLoading() == false) {
            viewModel.fetchGrayQuestInfo()
        } else
            hideLoading()
    }

    private fun onPlaceOrderClick(view: View){
        // Disabled to block repeated launches; it is enabled again only when isLaunchFailed
        // reports true.
        binding.placeOrderTextView.isEnabled = false
        viewModel.launchGrayQuest()
    }

    //region swipe refresh methods

    /**
     * To start the initial loading
     */
    private fun startInitialLoad() {
        if (viewModel.isLoading() == false) {
            showLoading()
            viewModel.fetchGrayQuestInfo()
        }
    }

    /**
     * From {**initialiseValues**} to listen for loan info updates
     */
    private fun onLoanInfoChanged(loanList: ArrayList<Any>?) {
        hideLoading()
        // A null or empty list is treated as a failed load, so the error view replaces the details
        // container.
        if (loanList == null || loanList.isEmpty()) {
            setErrorVisible(true)
        } else {
            setErrorVisible(false)
            populateLoanList(loanList)
        }
    }

    private fun onLaunchFailedChanged(launchFailed: Boolean?) {
        if(launchFailed == true){
            binding.placeOrderTextView.isEnabled = true
        }
    }

    private fun setErrorVisible(visibility: Boolean) {
        // The two views are always opposite: true shows the error text and hides the details, and
        // false does the reverse.
        binding.errorTextView.visibility = when (visibility) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.gatewayDetailContainer.visibility = when (visibility) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    /**
     * From {**initialiseValues**} to listen for error updated i.e. for showing an error page
     */
    private fun onErrorChanged(isError: Boolean?) {
        if (isError == true) {
            hideLoading()
            // An error after loan info has already loaded leaves the existing list on screen; the
            // error view appears only when there is nothing to show.
            if (viewModel.isLoanInfoAvailable() == false) {
                setErrorVisible(true)
            }
        }
    }

    /**
     * From {**initialiseValues**} to listen for no network updates i.e. for showing an error page
     */
    private fun onNoNetworkChanged(isNoNetwork: Boolean?) {
        if (isNoNetwork == true) {
            hideLoading()
            if (viewModel.isLoanInfoAvailable() == false) {
                setErrorVisible(true)
            }
        }
    }




    /**
     * To show a swipe refresh loading indicator
     */
    private fun showLoading() {
        if (binding.gatewayDetailsSwipeRefreshLayout.isRefreshing == false)
            binding.gatewayDetailsSwipeRefreshLayout.isRefreshing = true
    }

    /**
     * Initialises the values of various components on screen
     */
    fun initialiseValues() {

        binding.gatewayDetailsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        binding.gatewayDetailsSwipeRefreshLayout.setOnRefreshListener { onRefresh() }
        // Posted to the view's message queue, so the first load runs after onCreateView has
        // returned the layout.
        binding.gatewayDetailsSwipeRefreshLayout.post { startInitialLoad() }
        // Observers are tied to the view lifecycle, so they stop at onDestroyView. When the view
        // is recreated, LiveData delivers its latest value to the new observer once the view
        // becomes active.
        viewModel.getLoanInfo().observe(viewLifecycleOwner, { onLoanInfoChanged(it) })
        viewModel.isError().observe(viewLifecycleOwner, { onErrorChanged(it) })
        viewModel.isNoNetwork().observe(viewLifecycleOwner, { onNoNetworkChanged(it) })
        viewModel.isLaunchFailed().observe(viewLifecycleOwner, { onLaunchFailedChanged(it) })
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity get the same instance and
        // share its state.
        viewModel = ViewModelProvider(requireActivity()).get(GatewaySelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loan_confirmation, container, false)
        initialiseValues()
        initialiseListeners()
        return binding.root
    }

    private fun initialiseListeners() {
        binding.placeOrderTextView.setOnClickListener { onPlaceOrderClick(it) }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null

    }

}
