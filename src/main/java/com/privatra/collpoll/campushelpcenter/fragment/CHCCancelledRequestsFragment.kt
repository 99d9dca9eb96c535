/*
 * Shows a paged list of cancelled help-desk requests and lets the user narrow it by search text, a
 * creator or assignee, a service, a slot and a date. User actions (search, chip taps,
 * swipe-to-refresh, scrolling to the end) update the fields that hold the current filters, then
 * ask ResolverCardViewModel for a list. The fragment watches that view model's loading, result,
 * error and no-internet LiveData to drive the UI. Filter values arrive from outside through
 * performFiltering and setSearchHint, and removed chips are reported to the host activity through
 * OnFilterInteractionListener. Every request sends the same set of fields: filterType, ukid,
 * searchQuery, serviceId, slotId and date.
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

/**
 * Every list request reads the filter fields below, so a field changed without a new request only
 * takes effect on the next refresh, search or page load.
 */
class CHCCancelledRequestsFragment : AbstractFragment() {
    private lateinit var fragmentChcCancelledRequestsBinding: FragmentChccancelledRequestsBinding
    private var viewModel: ResolverCardViewModel? = null
    private var adapter: CancelledRequestsRecyclerAdapter? = null
    /**
     * Holds the last non-empty list delivered by the view model. The scroll listener uses its size
     * both as the next page offset and to detect the last row.
     */
    private var requestCards: ArrayList<ResolverRequestCard>? = null
    private var closeIcon: Drawable? = null
    private var horizontalPadding = 0
    private var verticalPadding = 0
    private var serviceFilter: CHCFilter? = null
    private var slotFilter: SlotFilter? = null
    private var userName: String? = null
    private var date: String? = null
    private var filterListener: OnFilterInteractionListener? = null
    /**
     * Position of the first fully visible row on the previous scroll callback. Comparing against
     * it tells whether the user is moving toward the end of the list.
     */
    private var lastFirstVisiblePosition = -1
    /**
     * The value -1 in serviceId, slotId and ukid is what every request sends when that filter is
     * not set.
     */
    private var serviceId = -1
    private var slotId = -1
    private var ukid = -1
    private var searchQuery: String? = ""
    /**
     * Starts as "Creator", so getFilterCount reports at least 1 until a caller clears the type.
     */
    private var filterType: String? = "Creator"

    /**
     * Each chip carries its filter object as its tag, and the tag's type decides what is cleared.
     * A slot chip clears only the slot. A service chip also clears the date and slot, because
     * performFiltering only shows those chips under a service. A user chip (Int ukid) passes -1
     * and null. A date chip (String) also clears the slot. After the host is told, the list is
     * rebuilt and reloaded.
     */
    private val chipRemoveListener = View.OnClickListener {
        if (it.tag is SlotFilter) {
            slotFilter = null
            filterListener!!.onCancelledSlotRemoved()
            performFiltering(
                filterType,
                null,
                serviceFilter,
                ukid,
                userName,
                date
            )
        } else if (it.tag is CHCFilter) {
            serviceFilter = null
            date = null
            filterListener!!.onCancelledServiceRemoved()
            filterListener!!.onDateRemoved()
            performFiltering(
                filterType,
                null,
                null,
                ukid,
                userName,
                date
            )
        } else if (it.tag is Int) {
            // The ukid and userName fields are not cleared here; performFiltering overwrites them
            // with -1 and null.
            filterListener!!.onCancelledUserRemoved()
            performFiltering(
                filterType,
                slotFilter,
                serviceFilter,
                -1,
                null,
                date
            )
        }else if (it.tag is String) {
            slotFilter = null
            date = null
            filterListener!!.onDateRemoved()
            filterListener!!.onCancelledSlotRemoved()
            performFiltering(
                filterType,
                null,
                serviceFilter,
                ukid,
                userName,
                date
            )
        }
    }

    /**
     * Opens the filters screen in search mode. The result goes to the activity's onActivityResult,
     * not to this fragment, because the activity starts it.
     */
    private var searchClickListener = View.OnClickListener {
        val i = Intent(activity, CHCFiltersActivity::class.java)
        i.putExtra("requestType", "tab_id5")
        i.putExtra("filterType", filterType)
        i.putExtra("screenType", "search")
        activity.startActivityForResult(i, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY)
    }

    /**
     * Counts a non-empty filter type and a set service; slot, date and user are not counted. For
     * example, filterType "Creator" with a service chosen gives "2", and "Creator" alone gives
     * "1".
     */
    private fun getFilterCount(): String {
        var filterCount = 0
        if (filterType != null && "" != filterType) {
            filterCount += 1
        }
        if (null != serviceFilter) filterCount += 1
        return filterCount.toString()
    }

    /**
     * Builds a tappable chip with a trailing close icon. It relies on horizontalPadding,
     * verticalPadding and closeIcon, which are set in onCreateView, so it must not run before
     * that.
     */
    private fun createFilterChip(
        name: String,
        tag: Any?
    ): TextView {
        val textView = TextView(activity)
        textView.text = name
        textView.tag = tag
        textView.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        textView.textSize = 12f
        textView.setTextColor(
            ContextCompat.getColor(
                activity, R.color.gray_2
            )
        )
        textView.setOnClickListener(chipRemoveListener)
        textView.compoundDrawablePadding = verticalPadding
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, closeIcon, null)
        textView.background = activity.resources.getDrawable(R.drawable.border_remind_me)
        return textView
    }

    /**
     * setListener replaces the field, but the dummy view keeps whichever listener setupSearchView
     * attached when it ran.
     */
    fun getListener(): View.OnClickListener {
        return searchClickListener
    }

    fun setListener(listener: View.OnClickListener) {
        searchClickListener = listener
    }

    /**
     * Looks up the SearchView's internal close button by the AppCompat id, so the built-in clear
     * "x" stays hidden after each reset.
     */
    private fun hideSearchCloseButton() {
        val closeButton = fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.findViewById<ImageView>(
            R.id.search_close_btn
        )
        closeButton.visibility = View.GONE
    }

    /**
     * Keeps the field expanded but unfocused, so the keyboard does not open on entry. The
     * transparent dummy view sits over it and sends taps to the filters screen instead.
     */
    private fun setupSearchView() {
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.isIconified = false
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.isFocusable = false
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.clearFocus()
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.queryHint = "Search By Creator"
        hideSearchCloseButton()
        fragmentChcCancelledRequestsBinding.dummyView.setOnClickListener(searchClickListener)
        setSearchHint(filterType, userName)
        fragmentChcCancelledRequestsBinding.filterCountTextView.text = getFilterCount()
    }

    /**
     * First page (offset 0, refresh true). The spinner is turned on here by hand because the view
     * model's isLoading may not have emitted yet.
     */
    private fun startInitialLoad() {
        fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.isRefreshing = true
        viewModel!!.getCancelledResolverRequestList(
            true,
            0,
            filterType,
            ukid,
            searchQuery,
            serviceId,
            slotId,
            date
        )
    }

    /**
     * An empty or null result shows the empty message but keeps the previous requestCards. So
     * after a later page comes back empty, pagination still measures against the old size.
     */
    private fun onRequestsLoaded(serviceDesks: ArrayList<ResolverRequestCard>?) {
        if (null != serviceDesks && serviceDesks.size > 0) {
            this@CHCCancelledRequestsFragment.requestCards = serviceDesks
            toggleErrorVisibility(false)
            showRequests()
        } else {
            toggleErrorVisibility(true)
        }
    }

    /**
     * Prefers the view model's API error message and falls back to the generic server error text.
     * The flag is reset to false afterwards so LiveData does not show the dialog again when a new
     * observer attaches.
     */
    private fun onErrorChanged(hasError: Boolean?) {
        if (null != hasError && hasError) {
            val errorMessage =
                if (null != viewModel!!.apiError) viewModel!!.apiError.message else getString(
                    R.string.server_error
                )
            AlertUtil.getAlertDialog(
                activity, null, errorMessage,
                getString(android.R.string.ok)
            ).show()
            // The empty message is shown only when nothing has loaded yet; rows already shown stay
            // visible behind the dialog.
            if (null != requestCards) {
                if (requestCards!!.size == 0) toggleErrorVisibility(true)
            } else toggleErrorVisibility(true)
            viewModel!!.isError.value = false
        }
    }

    /**
     * Works the same way as onErrorChanged, but with a fixed network message and the isNoInternet
     * flag.
     */
    private fun onNoInternetChanged(noInternet: Boolean?) {
        if (null != noInternet && noInternet) {
            AlertUtil.getAlertDialog(
                activity, null,
                getString(R.string.network_not_available_error),
                getString(android.R.string.ok)
            ).show()
            if (null != requestCards) {
                if (requestCards!!.size == 0) toggleErrorVisibility(true)
            } else toggleErrorVisibility(true)
            viewModel!!.isNoInternet.value = false
        }
    }

    /**
     * Resets the query and user filter but does not reload the list. Returning true consumes the
     * event, so the SearchView does not collapse itself. The empty userName set here counts as set
     * in toggleErrorVisibility, so the filtered empty message is chosen.
     */
    private var onSearchClosed = SearchView.OnCloseListener {
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.isIconified = false
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.clearFocus()
        hideSearchCloseButton()
        searchQuery = ""
        ukid = -1
        userName = ""
        true
    }

    /**
     * Passes the current service name, slot id (-1 when none), filter type and date so the filters
     * screen can pre-select them. "data" is the key used for the date.
     */
    private var onFilterIconClicked =
        View.OnClickListener {
            val i = Intent(
                activity, CHCFiltersActivity::class.java
            )
            i.putExtra("requestType", "tab_id5")
            val serviceName = if (null != serviceFilter) serviceFilter!!.serviceName else ""
            i.putExtra("serviceName", serviceName)
            val slotId = if (null != slotFilter) slotFilter!!.slotId else -1
            i.putExtra("filterId", slotId)
            i.putExtra("filterType", filterType)
            i.putExtra("screenType", "filter")
            i.putExtra("data", date)

            activity.startActivityForResult(i, Constants.REQUEST_CODE_CHC_FILTERS_ACTIVITY)
        }

    /**
     * The first call creates the adapter and layout manager. Later calls hand the new list to the
     * existing adapter, so a loaded list replaces what is shown rather than being appended here.
     */
    private fun showRequests() {
        if (null == adapter) {
            adapter = CancelledRequestsRecyclerAdapter(activity, requestCards)
            fragmentChcCancelledRequestsBinding.cancelledRequestsRecyclerView.layoutManager = LinearLayoutManager(activity)
            fragmentChcCancelledRequestsBinding.cancelledRequestsRecyclerView.adapter = adapter
        } else {
            adapter!!.updateServiceDesks(requestCards!!)
        }
    }

    /**
     * The host activity implements this to clear its own copy of a filter when the user removes a
     * chip here.
     */
    interface OnFilterInteractionListener {
        fun onCancelledServiceRemoved()
        fun onCancelledSlotRemoved()
        fun onCancelledUserRemoved()
        fun onDateRemoved()
    }

    /**
     * Fails fast if the host activity does not implement the listener, since the chip handlers use
     * filterListener!! without a check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFilterInteractionListener) {
            filterListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFilterInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentChcCancelledRequestsBinding = FragmentChccancelledRequestsBinding.inflate(
            inflater,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(
            ResolverCardViewModel::class.java
        )
        // The adapter is reset with each new view so showRequests binds a fresh adapter to this
        // view's RecyclerView.
        requestCards = ArrayList()
        adapter = null
        horizontalPadding = Utils.dpToPx(
            activity, 8
        )
        verticalPadding = Utils.dpToPx(activity, 4)
        closeIcon = AppCompatResources.getDrawable(
            activity, R.drawable.ic_close_black_16dp
        )
        // Must run after the dimension and icon fields above are set, because setSearchHint and
        // the chips depend on the binding and these values.
        setupSearchView()

        viewModel!!.isLoading.observe(
            viewLifecycleOwner,
            {
                if (null != it) {
                    fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.isRefreshing = it
                }
            }
        )
        fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )
        // Posted so the first load starts after onCreateView returns and the refresh layout is
        // attached.
        fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.post { startInitialLoad() }
        // Swipe-to-refresh reloads from offset 0 with all current filters.
        fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.setOnRefreshListener {
            viewModel!!.getCancelledResolverRequestList(
                true,
                0,
                filterType,
                ukid,
                searchQuery,
                serviceId,
                slotId,
                date
            )
        }

        // Enables pull-to-refresh only when row 0 is fully visible and its top is not scrolled
        // off. It also drives paging.
        fragmentChcCancelledRequestsBinding.cancelledRequestsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (null != layoutManager) {
                        val firstCompletelyVisibleItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()
                        val firstChildPosition =
                            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                                0
                            ).top
                        fragmentChcCancelledRequestsBinding.cancelledRequestsSwipeRefreshLayout.isEnabled =
                            firstCompletelyVisibleItemPosition == 0 && firstChildPosition >= 0
                        // Load the next page once the last item is reached while scrolling down
                        if (firstCompletelyVisibleItemPosition >= lastFirstVisiblePosition) {
                            if (requestCards != null) {
                                if (lastVisibleItemPosition == requestCards!!.size - 1) {
                                    if (!viewModel!!.isAwaitingCancelledResult) {
                                        viewModel!!.getCancelledResolverRequestList(
                                            false,
                                            requestCards!!.size,
                                            filterType,
                                            ukid,
                                            searchQuery,
                                            serviceId,
                                            slotId,
                                            date
                                        )
                                    }
                                }
                            }
                        }
                        // Recorded after the check, so the next callback compares against this
                        // scroll position.
                        lastFirstVisiblePosition = firstCompletelyVisibleItemPosition
                    }
                }
            }
        )
        viewModel!!.cancelledRequestCards.observe(
            viewLifecycleOwner,
            { it -> onRequestsLoaded(it) }
        )
        viewModel!!.isError.observe(
            viewLifecycleOwner,
            { onErrorChanged(it) }
        )
        viewModel!!.isNoInternet.observe(
            viewLifecycleOwner,
            {
                onNoInternetChanged(it)
            }
        )

        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Reloads only when the text is cleared after a query was in effect; typing does
                // not search until submit. Returning false leaves the default SearchView handling
                // in place.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (newText.isEmpty()) {
                        hideSearchCloseButton()
                        if (searchQuery!!.isNotEmpty()) {
                            searchQuery = newText
                            viewModel!!.getCancelledResolverRequestList(
                                true,
                                0,
                                filterType,
                                ukid,
                                searchQuery,
                                serviceId,
                                slotId,
                                date
                            )
                        }
                    }
                    return false
                }

                // Submitting always starts again from offset 0 with the new query.
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchQuery = query
                    viewModel!!.getCancelledResolverRequestList(
                        true,
                        0,
                        filterType,
                        ukid,
                        searchQuery,
                        serviceId,
                        slotId,
                        date
                    )
                    return true
                }
            }
        )
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.setOnCloseListener(onSearchClosed)
        fragmentChcCancelledRequestsBinding.filterIconContainer.setOnClickListener(onFilterIconClicked)

        return fragmentChcCancelledRequestsBinding.root
    }

    /**
     * Dropping the host reference here means the chip handlers must not run after detach, or the
     * !! calls throw.
     */
    override fun onDetach() {
        super.onDetach()
        filterListener = null
    }

    /**
     * Replaces the whole chip row and the filter fields, then reloads from offset 0. A user chip
     * appears only for "Creator" or "Assigned To" with a non-empty name. Date and slot chips
     * appear only when a service is given. Passing a null service clears service and slot and sets
     * both ids to -1. The date field is still stored even when no chip is shown.
     */
    fun performFiltering(
        filterType: String?,
        selectedSlot: SlotFilter?,
        selectedFilter: CHCFilter?,
        selectedUkid: Int,
        selectedUserName: String?,
        selectedDate: String?
    ) {
        fragmentChcCancelledRequestsBinding.filtersContainer.removeAllViews()
        this.filterType = filterType
        ukid = selectedUkid
        date = selectedDate
        userName = selectedUserName

        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(horizontalPadding, verticalPadding, 0, verticalPadding)

        if (null != filterType && filterType.isNotEmpty()
            && null != selectedUserName && selectedUserName.isNotEmpty()
        ) {
            when (filterType) {
                "Creator" -> {
                    val view: TextView = createFilterChip(
                        "Creator : $selectedUserName", selectedUkid
                    )
                    fragmentChcCancelledRequestsBinding.filtersContainer.addView(view, params)
                }
                "Assigned To" -> {
                    val view: TextView = createFilterChip(
                        "Assignee : $selectedUserName", selectedUkid
                    )
                    fragmentChcCancelledRequestsBinding.filtersContainer.addView(view, params)
                }
            }
        }

        if (null != selectedFilter) {
            serviceFilter = selectedFilter
            // Throws if the service filter has no id.
            serviceId = selectedFilter.serviceId!!

            fragmentChcCancelledRequestsBinding.filtersContainer.visibility = View.VISIBLE
            fragmentChcCancelledRequestsBinding.filtersContainer.addView(
                createFilterChip(selectedFilter.serviceName, selectedFilter),
                params
            )

            if (!selectedDate.isNullOrEmpty()) {
                fragmentChcCancelledRequestsBinding.filtersContainer.addView(
                    createFilterChip(selectedDate, selectedDate),
                    params
                )
            }

            if (null != selectedSlot) {
                slotFilter = selectedSlot
                slotId = selectedSlot.slotId!!
                fragmentChcCancelledRequestsBinding.filtersContainer.addView(
                    createFilterChip(selectedSlot.slotName, selectedSlot),
                    params
                )
            } else {
                slotId = -1
                slotFilter = null
            }
        } else {
            serviceFilter = null
            slotFilter = null
            serviceId = -1
            slotId = -1
        }
        fragmentChcCancelledRequestsBinding.filterCountTextView.text = getFilterCount()

        // The container is hidden whenever no chip was added, for example a "Service Name" type
        // with no service.
        if (fragmentChcCancelledRequestsBinding.filtersContainer.childCount == 0)
            fragmentChcCancelledRequestsBinding.filtersContainer.visibility = View.GONE
        else
            fragmentChcCancelledRequestsBinding.filtersContainer.visibility = View.VISIBLE
        // When no query is stored, the text currently in the SearchView is taken as the query.
        // Either branch then issues the same first-page request using selectedUkid.
        if (searchQuery.isNullOrEmpty()) {
            searchQuery = "" + fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.query
            viewModel!!.getCancelledResolverRequestList(
                true,
                0,
                filterType,
                selectedUkid,
                searchQuery,
                serviceId,
                slotId,
                date
            )
        } else {
            viewModel!!.getCancelledResolverRequestList(
                true, 0, filterType, selectedUkid,
                searchQuery, serviceId, slotId, date
            )
        }
    }

    /**
     * Also stores the filter type and user name, so a later request and getFilterCount use them.
     * An unknown or empty type falls back to the creator hint.
     */
    fun setSearchHint(filterType: String?, selectedUserName: String?) {
        this.filterType = filterType
        userName = selectedUserName
        var queryHint = "Search By Creator"
        if (null != filterType && "" != filterType) {
            queryHint = when (filterType) {
                "Creator" -> {
                    "Search By Creator"
                }
                "Assigned To" -> {
                    "Search By Assignee"
                }
                "Service Name" -> {
                    "Search By Service name"
                }
                else -> {
                    "Search By Creator"
                }
            }
        }
        fragmentChcCancelledRequestsBinding.cancelledRequestsSearchView.queryHint = queryHint
        // For "Service Name" the dummy view is removed so the SearchView can be typed into
        // directly; other types send taps to the filters screen.
        fragmentChcCancelledRequestsBinding.dummyView.visibility = if (filterType.isNullOrEmpty() || filterType != "Service Name") View.VISIBLE else View.GONE
    }

    /**
     * The plain empty message is shown only when no service, user or query is set; an empty string
     * query counts as not set.
     */
    fun toggleErrorVisibility(status: Boolean) {
        // Error text and list are mutually exclusive.
        fragmentChcCancelledRequestsBinding.errorTextView.visibility = if (status) View.VISIBLE else View.GONE
        fragmentChcCancelledRequestsBinding.cancelledRequestsRecyclerView.visibility = if (status) View.GONE else View.VISIBLE
        fragmentChcCancelledRequestsBinding.errorTextView.text = if (serviceFilter == null && userName == null && searchQuery.isNullOrEmpty())
            getString(R.string.chc_empty_result_cancelled) else getString(R.string.chc_empty_result_cancelled_filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "CHCCancelledRequestsFra"

        /**
         * Takes no arguments; filters are applied after creation through performFiltering and
         * setSearchHint.
         */
        fun newInstance(): CHCCancelledRequestsFragment {
            return CHCCancelledRequestsFragment()
        }
    }
}
