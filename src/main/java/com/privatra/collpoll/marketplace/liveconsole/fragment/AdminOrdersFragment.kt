/*
 * Shows an orders screen with tabs. When the view is created it puts the pending-orders child
 * fragment into the frame. After that, each tab selection swaps in a different child fragment and
 * records the tab index in the view model. The view model is scoped to the activity, and this
 * screen also watches its order status message and shows it in a snackbar.
 */
package com.privatra.collpoll.marketplace.liveconsole.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAdminOrdersBinding
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

class AdminOrdersFragment : AbstractFragment() {

    lateinit var binding: LayoutAdminOrdersBinding
    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so any other fragment of the
     * same activity that asks for this class gets the same instance.
     */
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    /**
     * Stays -1 until onCreateView reads the argument stored by newInstance.
     */
    private var position = -1

    companion object {

        /**
         * Keeps the index in the arguments bundle under "position", so it survives fragment
         * recreation and onCreateView can read it back.
         */
        fun newInstance(position: Int): AdminOrdersFragment {
            val marketplaceFragment = AdminOrdersFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            marketplaceFragment.arguments = bundle
            return marketplaceFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched here, before onCreateView runs, so the observer and the tab listener find it
        // already set.
        viewModel = ViewModelProvider(requireActivity())[MarketplaceLiveConsoleViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_admin_orders, container, false)
        position = arguments?.getInt("position")!!
        setupTabs()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // only gets messages while the view is active.
        viewModel?.orderStatusMessage?.observe(viewLifecycleOwner) { message ->
            showOrderStatusMessage(this@AdminOrdersFragment, message)
        }
        return binding.root
    }

    private fun setupTabs() {
        // The pending list is loaded directly because the listener registered below only reacts to
        // later selections.
        showPendingOrders()
        binding.marketplaceOrdersTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position
                // Tab index 0 shows pending, 1 shows confirmed, and every other value shows ready.
                // For example, tab 2 stores 2 in the view model and loads ReadyOrderFragment.
                viewModel?.tabPosition = tabPosition ?: 0
                val ft = childFragmentManager.beginTransaction()
                when (tabPosition) {
                    0 -> {
                        ft.replace(R.id.order_categories_frame_layout, PendingOrderFragment.newInstance(0))
                    }
                    1 -> {
                        ft.replace(R.id.order_categories_frame_layout, ConfirmedOrderFragment.newInstance(1))
                    }
                    else -> {
                        ft.replace(R.id.order_categories_frame_layout, ReadyOrderFragment.newInstance(2))
                    }
                }
                // The commit is asynchronous, and each selection replaces whatever child is
                // currently in the frame.
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ft.commit()
            }

            // Unselecting or reselecting a tab does nothing, so tapping the current tab does not
            // reload its list.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Null or empty messages are skipped. A message that contains the failure text gets the
     * primary colour, and any other message gets green.
     */
    private fun showOrderStatusMessage(fragment: AdminOrdersFragment, message: String?) {
        if (!message.isNullOrEmpty()) {
            val colorRes = if (message.contains("Unable to update order status. Please try again.")) {
                fragment.resources.getColor(R.color.primary_color)
            } else {
                fragment.resources.getColor(R.color.material_green)
            }
            Snackbar.make(fragment.binding.root, message, Snackbar.LENGTH_LONG).setBackgroundTint(colorRes).show()
        }
    }

    /**
     * Puts the pending fragment (index 0) into the frame that the tab listener also fills.
     */
    private fun showPendingOrders() {
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.order_categories_frame_layout, PendingOrderFragment.newInstance(0))
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
