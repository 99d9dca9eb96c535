/*
 * Shows a drill-down list of shop categories, with a breadcrumb header and a cart footer, all
 * driven by a view model shared across the activity. When the view is created it posts a first
 * category fetch. The categoryFetched observer switches between the error and content panes and
 * asks for initial data. The layerData observer fills the recycler or the empty pane and then
 * rebuilds the breadcrumb, and the refreshCart observer shows the payable amount. A breadcrumb tap
 * sends its tag id to moveToPreviousLevel, and a footer tap asks the host activity to show the
 * cart.
 */
package com.privatra.collpoll.marketplace.student.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.LayoutCategoryItemListingBinding
import com.privatra.collpoll.marketplace.student.VendorCategoryActivity
import com.privatra.collpoll.marketplace.student.adapter.VendorCategoryRecyclerAdapter
import com.privatra.collpoll.marketplace.student.viewmodel.MarketplaceVendorCategoryViewModel

class CategoryItemListingFragment : AbstractFragment() {
    private var viewModel: MarketplaceVendorCategoryViewModel? = null
    private var interactionListener: OnCategoryInteractionListener? = null
    /**
     * This one listener serves every breadcrumb TextView. It reads the Int tag set in
     * createHeaderItem, which is the category id, or -1 when the entry has none.
     */
    private val itemClickListener = View.OnClickListener { view ->
        viewModel?.moveToPreviousLevel(view.tag as Int)
    }
    lateinit var binding: LayoutCategoryItemListingBinding

    companion object {
        fun newInstance(): CategoryItemListingFragment {
            return CategoryItemListingFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the callback, rather than leaving footer taps
        // with nowhere to go later.
        if (context !is OnCategoryInteractionListener) {
            throw RuntimeException("$context must implement OnCartInteractionListener")
        }
        this.interactionListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the host after detaching; a footer tap
        // then does nothing because of the safe call.
        this.interactionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so category levels, breadcrumb names and cart state are shared
        // with any other fragment of the same activity that asks for this view model.
        viewModel =
                ViewModelProvider(requireActivity()).get(MarketplaceVendorCategoryViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
                inflater, R.layout.layout_category_item_listing, container, false
        )

        binding.vendorCategorySwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        )

        // Posted so the refresh indicator is set after the layout is attached, and the first fetch
        // starts only after the spinner is showing.
        binding.vendorCategorySwipeRefreshLayout.post {
            showRefreshing()
            viewModel?.getShopCategory()
        }

        binding.vendorCategorySwipeRefreshLayout.setOnRefreshListener {
            viewModel?.getShopCategory()
        }

        // A false or null value shows the error pane; either way the spinner is stopped at the
        // end.
        viewModel?.categoryFetched?.observe(
                getViewLifecycleOwner(), { fetched ->
            if (fetched == true) {
                binding.errorContainer.visibility = View.GONE
                binding.parentContainer.visibility = View.VISIBLE
                viewModel?.fetchInitialData()!!
            } else {
                binding.errorContainer.visibility = View.VISIBLE
                binding.parentContainer.visibility = View.GONE
            }
            hideRefreshing()
        }
        )

        // Each emission builds a new adapter from the current level's items, and the breadcrumb is
        // rebuilt after every emission, empty or not.
        viewModel?.layerData?.observe(viewLifecycleOwner, { items ->
            if (items.isNullOrEmpty()) {
                binding.shopCategoryRecyclerView.visibility = View.GONE
                binding.emptyContainer.visibility = View.VISIBLE
            } else {
                binding.shopCategoryRecyclerView.visibility = View.VISIBLE
                binding.emptyContainer.visibility = View.GONE
                setupCategoryRecycler(items)
            }
            hideRefreshing()
            updateHeader()
        })

        viewModel?.refreshCart?.observe(viewLifecycleOwner, { refreshCart ->
            if (refreshCart == true && viewModel?.cartItineraryMap.isNullOrEmpty().not()) {
                binding.footerContainer.visibility = View.VISIBLE
                binding.payableAmountTextView.text = viewModel?.getAmountString()
            } else {
                binding.footerContainer.visibility = View.GONE
                binding.payableAmountTextView.text = null
            }
        })

        binding.footerContainer.setOnClickListener {
            interactionListener?.viewCart()
        }

        return binding.root
    }

    private fun updateHeader() {
        // The header is cleared first so that levels the user has left disappear. The childCount
        // check in createHeaderItem depends on this clear coming before the entries are added.
        binding.headerLinearLayout.removeAllViews()
        if (viewModel?.categoryNames.isNullOrEmpty()) {
            binding.headerHorizontalScrollView.visibility = View.GONE
        } else {
            binding.headerHorizontalScrollView.visibility = View.VISIBLE
            // With three names, indices 0 to 2, index 2 gets primary_color and indices 0 and 1 get
            // gray_7. A null name shows as "Home" and a null entry gives the tag -1.
            for (index in viewModel?.categoryNames?.indices!!) {
                binding.headerLinearLayout.addView(
                        createHeaderItem(
                                viewModel?.categoryNames?.get(index)?.name ?: "Home",
                                if (viewModel?.categoryNames?.let { index == it.size - 1 } == true) R.color.primary_color else R.color.gray_7,
                                viewModel?.categoryNames?.get(index)?.id ?: -1
                        )
                )
            }
        }
        // Posted so the scroll runs after the new children are laid out, which keeps the deepest
        // level in view.
        binding.headerHorizontalScrollView.post { binding.headerHorizontalScrollView.fullScroll(View.FOCUS_RIGHT) }
    }

    private fun createHeaderItem(text: String, color: Int, tag: Int): TextView {
        val textView = TextView(activity)
        textView.tag = tag
        textView.text = Utils.sanitizeHtmlStringOrReturn(text)
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(activity as Context, R.color.gray_7))
        textView.typeface = Typeface.create("sans-serif-normal", Typeface.NORMAL)
        textView.gravity = Gravity.CENTER
        // The first entry carries the dummy chevron at its end, and every later entry carries the
        // black chevron at its start. Padding values are raw pixels.
        if (binding.headerLinearLayout.childCount == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                            activity as Context,
                            R.drawable.ic_chevron_right_dummy_24dp
                    ),
                    null
            )
        } else {
            textView.compoundDrawablePadding = 8
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                            activity as Context,
                            R.drawable.ic_chevron_right_black_24dp
                    ),
                    null,
                    null,
                    null
            )
        }
        // This replaces the CENTER gravity set earlier, so it is the gravity in effect.
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(8, 8, 8, 8)
        // The passed color decides the final text color; only the last breadcrumb entry gets
        // primary_color.
        textView.setTextColor(
                ContextCompat.getColor(
                        activity as Context,
                        color
                )
        )
        textView.setOnClickListener(itemClickListener)
        return textView
    }

    private fun showRefreshing() {
        // Only writes the flag when it changes; hideRefreshing mirrors this, so repeated calls are
        // harmless.
        if (binding.vendorCategorySwipeRefreshLayout.isRefreshing.not()) {
            binding.vendorCategorySwipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideRefreshing() {
        if (binding.vendorCategorySwipeRefreshLayout.isRefreshing) {
            binding.vendorCategorySwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupCategoryRecycler(items: ArrayList<Any>) {
        // The cast requires the host to be a VendorCategoryActivity and throws otherwise.
        val categoryAdapter =
                VendorCategoryRecyclerAdapter(activity as VendorCategoryActivity, viewModel, items)
        binding.shopCategoryRecyclerView.adapter = categoryAdapter
        binding.shopCategoryRecyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * The host activity must implement this, as enforced in onAttach; viewCart runs when the
     * footer is tapped.
     */
    interface OnCategoryInteractionListener {
        fun viewCart()
    }
}
