/*
 * Hosts the order history tabs, swapping a child fragment inside order_categories_frame_layout:
 * tab 0 shows completed orders and any other tab shows cancelled orders. The selected tab index is
 * written to the MarketplaceLiveConsoleViewModel shared at activity scope, so other screens using
 * that view model can read it. The order of calls matters: onCreate fetches the view model before
 * onCreateView calls setupTabs, which first shows completed orders and then registers the tab
 * listener.
 */
package com.privatra.collpoll.marketplace.liveconsole.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAdminHistoryBinding
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import com.google.android.material.tabs.TabLayout

class AdminHistoryFragment : AbstractFragment() {
    lateinit var binding: LayoutAdminHistoryBinding
    /**
     * Read from the arguments in onCreateView and left at -1 until then.
     */
    private var position: Int = -1
    private var viewModel: MarketplaceLiveConsoleViewModel? = null

    companion object {

        /**
         * The position is stored in the arguments bundle instead of a constructor, so the
         * framework restores it when it recreates the fragment.
         */
        fun newInstance(position: Int): AdminHistoryFragment {
            val fragment = AdminHistoryFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    private fun showCompletedOrders() {
        // The child fragment manager ties the nested list fragment to this fragment's lifecycle
        // rather than the activity's.
        val fragmentManager: FragmentManager = getChildFragmentManager()
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.order_categories_frame_layout,
            CompletedOrderFragment.newInstance(0)
        )
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.commit()
    }

    private fun setupTabs() {
        // The completed list is shown directly because the listener fires only when the selection
        // changes, not for the tab that is already selected.
        showCompletedOrders()
        binding.marketplaceOrdersTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is recorded as position 0.
                viewModel?.tabPosition = tab?.position ?: 0
                val fragmentManager: FragmentManager = getChildFragmentManager()
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                // Only position 0 shows completed orders; every other value, including a null tab,
                // falls to the else branch, so tabs 1 and 2 would both show
                // CancelledOrderFragment.
                when (tab?.position) {
                    0 -> {
                        fragmentTransaction.replace(
                            R.id.order_categories_frame_layout,
                            CompletedOrderFragment.newInstance(0)
                        )
                    }
                    else -> {
                        fragmentTransaction.replace(
                            R.id.order_categories_frame_layout,
                            CancelledOrderFragment.newInstance(1)
                        )
                    }
                }
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                fragmentTransaction.commit()
            }

            // Unselecting and reselecting do nothing, so tapping the current tab does not reload
            // its list.
            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using requireActivity() as the owner gives this fragment the same view model instance as
        // the activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity())
            .get(MarketplaceLiveConsoleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_admin_history, container, false)
        // getInt returns 0 for a missing key, so the !! throws only when the arguments bundle
        // itself is null; newInstance always sets it.
        position = arguments?.getInt("position")!!
        setupTabs()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
