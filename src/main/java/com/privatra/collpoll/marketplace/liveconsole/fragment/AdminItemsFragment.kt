/*
 * Shows the admin's shop items in a pull-to-refresh list, with an empty state and snackbar
 * feedback. Loading goes through the activity-scoped view model: getAdminItems is called on first
 * display and on every swipe, and results come back through the adminItems LiveData, which
 * rebuilds the adapter and stops the spinner. The isItemUpdated LiveData carries a single row
 * index, which leads to a posted notifyItemChanged for that row, while error and success strings
 * appear as snackbars. The view model is obtained in onCreate so that it exists before
 * onCreateView registers the observers.
 */
package com.privatra.collpoll.marketplace.liveconsole.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LayoutAdminItemsBinding
import com.privatra.collpoll.marketplace.dto.VendorShopItem
import com.privatra.collpoll.marketplace.liveconsole.adapter.AdminItemsRecyclerAdapter
import com.privatra.collpoll.marketplace.liveconsole.viewmodel.MarketplaceLiveConsoleViewModel
import com.google.android.material.snackbar.Snackbar

class AdminItemsFragment : AbstractFragment() {
    lateinit var binding: LayoutAdminItemsBinding
    private var adapter: AdminItemsRecyclerAdapter? = null
    private var viewModel: MarketplaceLiveConsoleViewModel? = null
    /**
     * Read from the arguments in onCreateView; -1 until then.
     */
    private var position: Int = -1

    companion object {

        fun newInstance(position: Int): AdminItemsFragment {
            val fragment = AdminItemsFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())
            .get(MarketplaceLiveConsoleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_admin_items, container, false)
        position = arguments?.getInt("position")!!

        binding.adminItemsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // Posting defers the work until the layout is attached, so the spinner can show, and the
        // first fetch runs each time the view is created.
        binding.adminItemsSwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.getAdminItems()
        }


        // The swipe gesture already shows the spinner, so only the fetch is started here.
        binding.adminItemsSwipeRefreshLayout.setOnRefreshListener {
            viewModel?.getAdminItems()
        }

        // Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
        // and are not duplicated when it is recreated; LiveData hands the latest value to each new
        // observer.
        viewModel?.adminItems?.observe(viewLifecycleOwner, { items -> onItemsLoaded(items) })
        // The lambda's position shadows the fragment's position field and is the index of the
        // updated row.
        viewModel?.isItemUpdated?.observe(viewLifecycleOwner, { position ->
            onItemUpdated(position)
        })

        viewModel?.itemErrorMessage?.observe(viewLifecycleOwner, { message -> showErrorMessage(message) })
        viewModel?.itemSuccessMessage?.observe(viewLifecycleOwner, { message -> showSuccessMessage(message) })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onItemsLoaded(items: ArrayList<VendorShopItem>?) {
        showItems(items)
        // The spinner stops after both empty and non-empty results.
        hideRefreshing()
    }

    private fun onItemUpdated(position: Int?) {
        position?.let {
            // A value of -1 or less means there is no row to refresh; for example, 3 leads to
            // notifyItemChanged(3).
            if (it > -1) {
                this.scheduleItemChanged(position)
            }
        }
    }

    private fun showItems(items: ArrayList<VendorShopItem>?) {
        // A null list and an empty list both show the error container in place of the list.
        if (items.isNullOrEmpty()) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.adminItemsRecyclerView.visibility = View.GONE
        } else {
            binding.errorContainer.visibility = View.GONE
            binding.adminItemsRecyclerView.visibility = View.VISIBLE
            // Each load builds a new adapter and layout manager, so the previous list is replaced
            // instead of updated.
            adapter = AdminItemsRecyclerAdapter(activity, viewModel, items)
            binding.adminItemsRecyclerView.adapter = adapter
            binding.adminItemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun hideRefreshing() {
        // The check skips setting the flag when it already has that value.
        if (binding.adminItemsSwipeRefreshLayout.isRefreshing) {
            binding.adminItemsSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showErrorMessage(message: String?) {
        message?.let {
            // Empty strings are ignored, so the view model can post "" without a snackbar
            // appearing.
            if (it.isNotEmpty()) {
                // Errors are tinted with primary_color and success messages with material_green.
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(resources.getColor(R.color.primary_color))
                    .show()
            }
        }
    }

    private fun showSuccessMessage(message: String?) {
        message?.let {
            if (it.isNotEmpty()) {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(resources.getColor(R.color.material_green))
                    .show()
            }
        }
    }

    private fun scheduleItemChanged(position: Int) {
        try {
            adapter?.let {
                // The notify is posted so that it runs after the current frame's work; the adapter
                // is read again inside the post, so a null adapter at that point does nothing.
                binding.adminItemsRecyclerView.post { adapter?.notifyItemChanged(position) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showRefreshing() {
        // Mirrors hideRefreshing so that the refreshing flag is set only when it changes.
        if (!binding.adminItemsSwipeRefreshLayout.isRefreshing) {
            binding.adminItemsSwipeRefreshLayout.isRefreshing = true
        }
    }
}
