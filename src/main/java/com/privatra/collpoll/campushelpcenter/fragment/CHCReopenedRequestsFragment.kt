/*
 * Shows a list of reopened help-center request cards with text search, removable filter chips,
 * swipe-to-refresh and paging as the list is scrolled. onCreateView wires the view binding, a
 * fragment-scoped ResolverCardViewModel and its LiveData observers, then posts the first load.
 * Every load passes the fragment's current filter state (filterType, ukid, searchQuery, serviceId,
 * slotId, date) to getReopenedResolverRequestList, so these fields must be updated before a
 * reload. The host activity must implement OnFilterInteractionListener. Chip removals call back to
 * the host and then run the public performFiltering, which rebuilds the chips and reloads from the
 * top.
 */
package com.privatra.collpoll.campushelpcenter.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.CHCFiltersActivity
import com.privatra.collpoll.campushelpcenter.adapter.CancelledRequestsRecyclerAdapter
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter
import com.privatra.collpoll.campushelpcenter.viewmodel.ResolverCardViewModel
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.FragmentChccancelledRequestsBinding
import com.privatra.collpoll.util.AlertUtil

class CHCReopenedRequestsFragment : AbstractFragment() {

    /**
     * Assigned only in onCreateView, so any method that touches binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChccancelledRequestsBinding
    private var viewModel: ResolverCardViewModel? = null
    private var adapter: CancelledRequestsRecyclerAdapter? = null
    /**
     * Holds the last non-empty list delivered by the view model; its size is both the paging
     * offset and the index used to detect the end of the list.
     */
    private var requestCards: ArrayList<ResolverRequestCard>? = null
    private var closeIcon: Drawable? = null
    /**
     * Pixel values computed in onCreateView from 8dp and 4dp; used for chip padding, the icon gap
     * and the chip margins.
     */
    private var horizontalPadding = 0
    private var verticalPadding = 0
    private var serviceFilter: CHCFilter? = null
    private var slotFilter: SlotFilter? = null
    private var userName: String? = null
    private var filterListener: OnFilterInteractionListener? = null
    /**
     * The first completely visible position from the previous scroll event; onScrolled compares it
     * with the current one to tell scrolling down from scrolling up.
     */
    private var firstVisiblePosition = RecyclerView.NO_POSITION
    /**
     * These ids use -1 for "no filter" and are passed to the view model unchanged.
     */
    private var serviceId = -1
    private var slotId = -1
    private var ukid = -1
    /**
     * An empty query means no text search; toggleErrorVisibility also uses this to choose between
     * the plain and the filtered empty message.
     */
    private var searchQuery = ""
    /**
     * Defaults to "Creator", which matches the default search hint and counts as one filter in
     * getFilterCountText.
     */
    private var filterType: String? = "Creator"
    private var date: String? = ""
    /**
     * Shared by every chip; removeFilterTag tells the chips apart by their tag.
     */
    private val removeFilterTagListener = View.OnClickListener { view -> removeFilterTag(view) }
    /**
     * Set on dummyView in setupSearchView; it opens the filter screen in search mode.
     */
    var listener = View.OnClickListener { view -> openSearchFilters(view) }

    /**
     * Dispatches on the tag type that createFilterChip stored: a SlotFilter is the slot chip, a
     * CHCFilter is the service chip, an Int is the ukid of the user chip, and a String is the date
     * chip. Each branch notifies the host and then calls performFiltering, which clears all chips
     * and re-adds only those that are still set.
     */
    private fun removeFilterTag(view: View) {
        // The chip's tag tells which filter it stands for
        val chipFilter = view.tag
        if (chipFilter is SlotFilter) {
            slotFilter = null
            filterListener!!.onReopenedSlotRemoved()
            performFiltering(filterType, null, serviceFilter, ukid, userName, date)
        } else if (chipFilter is CHCFilter) {
            // Removing the service also drops the date. Passing a null service makes
            // performFiltering reset the slot and both ids, so the slot chip goes away as well.
            serviceFilter = null
            date = null
            filterListener!!.onReopenedServiceRemoved()
            filterListener!!.onDateRemoved()
            performFiltering(filterType, null, null, ukid, userName, date)
        } else if (chipFilter is Int) {
            filterListener!!.onReopenedUserRemoved()
            // Passing -1 and a null name leaves performFiltering with no user to build a chip
            // from, and the next load has no ukid.
            performFiltering(filterType, slotFilter, serviceFilter, -1, null, date)
        } else if (chipFilter is String) {
            // Date and slot chips are only built under a service chip, so passing serviceFilter
            // back keeps the service chip while both of these are cleared.
            slotFilter = null
            date = null
            filterListener!!.onDateRemoved()
            filterListener!!.onReopenedSlotRemoved()
            performFiltering(filterType, null, serviceFilter, ukid, userName, date)
        }
    }

    /**
     * Counts a non-empty filterType as one and a service as one. Slot, date and user are not
     * counted. For example, the default "Creator" with no service gives "1", and with a service it
     * gives "2".
     */
    private fun getFilterCountText(): String {
        var count = 0
        if (filterType != null && !filterType!!.isEmpty())
            count++
        if (serviceFilter != null)
            count++

        return count.toString()
    }

    /**
     * The tag carries filterObject so removeFilterTag can identify the chip. The close icon is
     * drawn at the end, but a click anywhere on the chip removes it.
     */
    private fun createFilterChip(filterName: String?, filterObject: Any?): TextView {
        val filterChip = TextView(activity)
        filterChip.text = filterName
        filterChip.tag = filterObject
        filterChip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        filterChip.textSize = 12f
        filterChip.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_2))
        filterChip.setOnClickListener(removeFilterTagListener)
        filterChip.compoundDrawablePadding = verticalPadding
        filterChip.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, closeIcon, null)
        filterChip.background = activity!!.resources.getDrawable(R.drawable.border_remind_me)
        return filterChip
    }

    /**
     * Looks up the SearchView's own close button by the search_close_btn id. It is hidden again on
     * setup, on close and when the query is cleared, because SearchView can show it again as the
     * text changes.
     */
    private fun hideSearchCloseButton() {
        val imgCloseBtn = binding.cancelledRequestsSearchView.findViewById<View>(R.id.search_close_btn) as ImageView
        imgCloseBtn.visibility = View.GONE
    }

    /**
     * Keeps the search field expanded but unfocused, so the keyboard does not open at start.
     * setSearchHint then replaces the hint set just above according to the current filterType.
     */
    private fun setupSearchView() {
        binding.cancelledRequestsSearchView.isIconified = false
        binding.cancelledRequestsSearchView.isFocusable = false
        binding.cancelledRequestsSearchView.clearFocus()
        binding.cancelledRequestsSearchView.queryHint = "Search By Creator"
        hideSearchCloseButton()
        binding.dummyView.setOnClickListener(listener)
        setSearchHint(filterType, userName)
        binding.filterCountTextView.text = getFilterCountText()
    }

    /**
     * Starts the filter screen through the host activity's startActivityForResult, so the result
     * goes to the activity and not to this fragment. It differs from openFilterScreen only by
     * screenType "search" and by passing the date under "data". filterId is -1 when no slot is
     * chosen.
     */
    private fun openSearchFilters(view: View?) {
        val filterIntent = Intent(activity, CHCFiltersActivity::class.java)
        filterIntent.putExtra("requestType", "tab_id3")
        filterIntent.putExtra("serviceName", if (serviceFilter != null) serviceFilter!!.serviceName else "")
        filterIntent.putExtra("filterId", if (slotFilter != null) slotFilter!!.slotId!! else -1)
        filterIntent.putExtra("filterType", filterType)
        filterIntent.putExtra("screenType", "search")
        filterIntent.putExtra("data", date)
        activity!!.startActivityForResult(filterIntent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY)
    }

    /**
     * A null value from the LiveData is ignored, so the spinner keeps its current state.
     */
    private fun updateRefreshing(isRefreshing: Boolean?) {
        isRefreshing?.let { binding.cancelledRequestsSwipeRefreshLayout.isRefreshing = isRefreshing }
    }

    /**
     * Runs from a post in onCreateView, after the view is attached. The spinner is turned on here
     * before the view model's isLoading observer takes over.
     */
    private fun startInitialLoad() {
        binding.cancelledRequestsSwipeRefreshLayout.isRefreshing = true
        // Every load that starts from the top passes true with offset 0; only the paging call in
        // onScrolled passes false together with the current list size.
        viewModel!!.getReopenedResolverRequestList(true, 0, filterType, ukid, searchQuery, serviceId, slotId, date)
    }

    /**
     * A null or empty result shows the empty state but keeps the previous requestCards, so a later
     * paging offset still uses the old size.
     */
    private fun onRequestCardsChanged(requestCards: ArrayList<ResolverRequestCard>?) {
        if (requestCards != null && requestCards.size > 0) {
            this.requestCards = requestCards
            toggleErrorVisibility(false)
            refreshAdapter()
        } else {
            toggleErrorVisibility(true)
        }
    }

    /**
     * Acts only on true. It shows the view model's apiError message, or the generic server error
     * when there is none, and it shows the empty state only when nothing has been loaded.
     * Resetting isError to false stops LiveData from delivering true again and repeating the
     * dialog when the view is re-observed.
     */
    private fun showApiError(isError: Boolean?) {
        if (isError != null && isError) {
            val errorMessage = if (viewModel!!.apiError != null) viewModel!!.apiError!!.message else getString(R.string.server_error)
            val alertDialog = AlertUtil.getAlertDialog(activity, null, errorMessage, getString(android.R.string.ok))
            alertDialog!!.show()
            if (requestCards != null) {
                if (requestCards!!.size == 0) {
                    toggleErrorVisibility(true)
                }
            } else {
                toggleErrorVisibility(true)
            }
            viewModel!!.isError.setValue(false)
        }
    }

    /**
     * Same flow as showApiError, with a fixed network message, and it resets isNoInternet.
     */
    private fun showNoInternetError(isError: Boolean?) {
        if (isError != null && isError) {
            val alertDialog = AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
            alertDialog!!.show()
            if (requestCards != null) {
                if (requestCards!!.size == 0) {
                    toggleErrorVisibility(true)
                }
            } else {
                toggleErrorVisibility(true)
            }
            viewModel!!.isNoInternet.setValue(false)
        }
    }

    /**
     * Returning true consumes the close event, so the SearchView stays expanded. The query and
     * user selection are reset but no reload happens here; the cleared values are used by the next
     * load.
     */
    private fun onSearchClosed(): Boolean {
        binding.cancelledRequestsSearchView.isIconified = false
        binding.cancelledRequestsSearchView.clearFocus()
        hideSearchCloseButton()
        searchQuery = ""
        ukid = -1
        userName = ""
        return true
    }

    /**
     * Same extras as openSearchFilters, but with screenType "filter" and no date.
     */
    private fun openFilterScreen(view: View?) {
        val filterIntent = Intent(activity, CHCFiltersActivity::class.java)
        filterIntent.putExtra("requestType", "tab_id3")
        filterIntent.putExtra("serviceName", if (serviceFilter != null) serviceFilter!!.serviceName else "")
        filterIntent.putExtra("filterId", if (slotFilter != null) slotFilter!!.slotId!! else -1)
        filterIntent.putExtra("filterType", filterType)
        filterIntent.putExtra("screenType", "filter")
        activity!!.startActivityForResult(filterIntent, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY)
    }

    /**
     * The first call creates the adapter and the layout manager; later calls hand the current list
     * to updateServiceDesks. onCreateView resets adapter to null, so a recreated view gets a new
     * adapter.
     */
    private fun refreshAdapter() {
        if (adapter == null) {
            adapter = CancelledRequestsRecyclerAdapter(activity, requestCards)
            binding.cancelledRequestsRecyclerView.layoutManager = LinearLayoutManager(activity)
            binding.cancelledRequestsRecyclerView.adapter = adapter
        } else {
            adapter!!.updateServiceDesks(requestCards!!)
        }
    }

    /**
     * Fails fast when the host does not implement the callbacks. removeFilterTag calls
     * filterListener with !!, so chips only work while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFilterInteractionListener) {
            filterListener = context
        } else {
            throw RuntimeException("$context must implement OnFilterInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChccancelledRequestsBinding.inflate(inflater, container, false)
        // Scoped to the fragment, so the view model and its LiveData outlive a recreated view.
        viewModel = ViewModelProvider(this).get(ResolverCardViewModel::class.java)
        requestCards = ArrayList()
        adapter = null
        horizontalPadding = Utils.dpToPx(activity, 8)
        verticalPadding = Utils.dpToPx(activity, 4)
        closeIcon = AppCompatResources.getDrawable(activity!!, R.drawable.ic_close_black_16dp)
        setupSearchView()
        viewModel!!.isLoading.observe(viewLifecycleOwner) { isRefreshing -> updateRefreshing(isRefreshing) }
        binding.cancelledRequestsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        binding.cancelledRequestsSwipeRefreshLayout.post { startInitialLoad() }
        binding.cancelledRequestsSwipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        // Enables swipe-to-refresh only at the very top, where item 0 is fully visible and the
        // first child's top is not negative. It requests the next page when the last visible index
        // is the last card, the user is not scrolling up and no paged request is pending. For
        // example, with 20 cards and last visible index 19, it asks for offset 20.
        binding.cancelledRequestsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val completelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    val childCount = recyclerView.childCount
                    // With no children the offset is taken as 0, so the refresh state then depends
                    // only on the position check.
                    val topOffset = if (childCount == 0) 0 else recyclerView.getChildAt(0).top
                    binding.cancelledRequestsSwipeRefreshLayout.isEnabled = completelyVisiblePosition == 0 && topOffset >= 0
                    val isScrollingDown = completelyVisiblePosition >= firstVisiblePosition
                    if (isScrollingDown && requestCards != null && lastVisiblePosition == requestCards!!.size - 1 && !viewModel!!.isAwaitingCancelledResult) {
                        viewModel!!.getReopenedResolverRequestList(false, requestCards!!.size, filterType, ukid, searchQuery, serviceId, slotId, date)
                    }
                    firstVisiblePosition = completelyVisiblePosition
                }
            }
        })
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with a new view.
        viewModel!!.reopenedRequestCards.observe(viewLifecycleOwner) { requestCards -> onRequestCardsChanged(requestCards) }
        viewModel!!.isError.observe(viewLifecycleOwner) { isError -> showApiError(isError) }
        viewModel!!.isNoInternet.observe(viewLifecycleOwner) { isError -> showNoInternetError(isError) }
        binding.cancelledRequestsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting stores the text and reloads from offset 0 with the current filters.
            override fun onQueryTextSubmit(newText: String): Boolean {
                searchQuery = newText
                viewModel!!.getReopenedResolverRequestList(true, 0, filterType, ukid, searchQuery, serviceId, slotId, date)
                return true
            }

            // Typing alone never searches. Only clearing the text reloads, and only when a
            // non-empty query was active before. Returning false leaves the default SearchView
            // handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.length == 0) {
                    hideSearchCloseButton()
                    if (searchQuery.isNotEmpty()) {
                        searchQuery = newText
                        viewModel!!.getReopenedResolverRequestList(true, 0, filterType, ukid, searchQuery, serviceId, slotId, date)
                    }
                }
                return false
            }
        })
        binding.cancelledRequestsSearchView.setOnCloseListener { onSearchClosed() }
        binding.filterIconContainer.setOnClickListener { view -> openFilterScreen(view) }
        return binding.root
    }


    override fun onDetach() {
        super.onDetach()
        filterListener = null
    }

    /**
     * Public entry that applies a full filter set. It clears the chip row, stores type, date, ukid
     * and user, then adds a user chip (tagged with the ukid) when both type and name are non-empty
     * and the type is "Creator" or "Assigned To". The date and slot chips are added only when a
     * service is given. Without a service, the slot and both ids are reset to -1 even if a slot
     * was passed. It then updates the count and visibility and reloads from offset 0.
     */
    fun performFiltering(filterType: String?, selectedSlot: SlotFilter?, selectedFilter: CHCFilter?, selectedUkid: Int, selectedUserName: String?, selectedDate: String?) {
        binding.filtersContainer.removeAllViews()
        this.filterType = filterType
        this.date = selectedDate
        this.ukid = selectedUkid
        this.userName = selectedUserName
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(horizontalPadding, verticalPadding, 0, verticalPadding)
        if (filterType != null && filterType.isNotEmpty() && selectedUserName != null && selectedUserName.isNotEmpty()) {
            if (filterType == "Creator") {
                binding.filtersContainer.addView(createFilterChip("Creator : $selectedUserName", selectedUkid), layoutParams)
            } else if (filterType == "Assigned To") {
                binding.filtersContainer.addView(createFilterChip("Assignee : $selectedUserName", selectedUkid), layoutParams)
            }
        }
        if (selectedFilter != null) {
            this.serviceFilter = selectedFilter
            // serviceId is unwrapped with !!, so a CHCFilter with a null id throws here.
            serviceId = selectedFilter.serviceId!!
            binding.filtersContainer.visibility = View.VISIBLE
            val name = selectedFilter.serviceName
            binding.filtersContainer.addView(createFilterChip(name, selectedFilter), layoutParams)
            if (selectedDate != null && selectedDate.isNotEmpty())
                binding.filtersContainer.addView(createFilterChip(selectedDate, selectedDate), layoutParams)

            if (selectedSlot != null) {
                this.slotFilter = selectedSlot
                slotId = selectedSlot.slotId!!
                val slotName = selectedSlot.slotName
                binding.filtersContainer.addView(createFilterChip(slotName, selectedSlot), layoutParams)
            } else {
                slotId = -1
                this.slotFilter = null
            }
        } else {
            this.serviceFilter = null
            this.slotFilter = null
            serviceId = -1
            slotId = -1
        }
        binding.filterCountTextView.text = getFilterCountText()
        if (binding.filtersContainer.childCount == 0) {
            binding.filtersContainer.visibility = View.GONE
        } else {
            binding.filtersContainer.visibility = View.VISIBLE
        }

        // When no query is stored, the current SearchView text is read, so text that was typed but
        // not submitted is still sent with the filter.
        if (searchQuery != null && searchQuery.isNotEmpty()) {
            viewModel!!.getReopenedResolverRequestList(true, 0, filterType, selectedUkid, searchQuery, serviceId, slotId, selectedDate)
        } else {
            searchQuery = "" + binding.cancelledRequestsSearchView.query
            viewModel!!.getReopenedResolverRequestList(true, 0, filterType, selectedUkid, searchQuery, serviceId, slotId, selectedDate)
        }
    }

    /**
     * Stores the type and name and maps the type to a hint; any other type keeps "Search By
     * Creator". dummyView is hidden for "Service Name". For other types it stays visible, and
     * tapping it opens the filter screen in search mode.
     */
    fun setSearchHint(filterType: String?, selectedUserName: String?) {
        this.filterType = filterType
        this.userName = selectedUserName
        var hint: String? = "Search By Creator"
        if (filterType != null && !filterType.isEmpty()) {
            when (filterType) {
                "Creator" -> hint = "Search By Creator"
                "Assigned To" -> hint = "Search By Assignee"
                "Service Name" -> hint = "Search By Service name"
            }
        }
        binding.cancelledRequestsSearchView.queryHint = hint
        binding.dummyView.visibility = if (filterType != null && filterType == "Service Name") View.GONE else View.VISIBLE
    }

    /**
     * Swaps the list and the error text. The plain empty message is chosen only when there is no
     * service, a null userName and an empty query. The empty userName that onSearchClosed sets
     * therefore still selects the filtered message.
     */
    fun toggleErrorVisibility(status: Boolean) {
        binding.errorTextView.visibility = if (status) View.VISIBLE else View.GONE
        binding.cancelledRequestsRecyclerView.visibility = if (status) View.GONE else View.VISIBLE
        if (serviceFilter == null && userName == null && searchQuery.isEmpty()) {
            binding.errorTextView.text = getString(R.string.chc_empty_result_reopened)
        } else {
            binding.errorTextView.text = getString(R.string.chc_empty_result_reopened_filter)
        }
    }

    /**
     * Reloads from offset 0 with the current filter state.
     */
    private fun onSwipeRefresh() {
        viewModel!!.getReopenedResolverRequestList(true, 0, filterType, ukid, searchQuery, serviceId, slotId, date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called from removeFilterTag before the reload, so the host learns which selection was
     * dropped from the chips.
     */
    interface OnFilterInteractionListener {
        fun onReopenedServiceRemoved()
        fun onReopenedUserRemoved()

        fun onReopenedSlotRemoved()
        fun onDateRemoved()
    }

    companion object {
        const val TAG: String = "CHCReopenedRequestsFra"
        /**
         * Takes no arguments; all filter state starts at the field defaults and is changed later
         * through performFiltering and setSearchHint.
         */
        fun newInstance(): CHCReopenedRequestsFragment {
            return CHCReopenedRequestsFragment()
        }
    }
}
