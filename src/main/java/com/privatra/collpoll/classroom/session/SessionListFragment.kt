/*
 * Shows the sessions of one class as a paged list that is fed by SessionListViewModel LiveData.
 * onCreate reads the fragment arguments and gets the view model, and onCreateView inflates the
 * binding and registers the observers. onViewCreated builds the adapter, wires up swipe-to-refresh
 * and starts the first load, and its scroll listener asks for the next page once the last row is
 * visible. Each observer switches between the error text and the list, and clears the loading and
 * refreshing indicators. The error text only replaces the list when the adapter has no rows, so a
 * failed reload keeps the rows already shown.
 */
package com.privatra.collpoll.classroom.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.session.adapter.ClassroomSessionListAdapter
import com.privatra.collpoll.classroom.session.viewmodel.SessionCardVM
import com.privatra.collpoll.classroom.session.viewmodel.SessionListViewModel
import com.privatra.collpoll.databinding.FragmentSessionListBinding

class SessionListFragment : AbstractFragment() {
    /**
     * Stays -1 when the "classId" argument is missing, and is passed to getSessions as it is.
     */
    var classId: Int = -1
    var courseName: String? = null

    private lateinit var binding: FragmentSessionListBinding
    private lateinit var sessionListViewModel: SessionListViewModel
    private var adapter: ClassroomSessionListAdapter? = null
    /**
     * First completely visible position from the previous scroll callback. It starts at -1, so the
     * first callback always counts as a forward scroll.
     */
    private var firstVisiblePosition: Int = -1

    /**
     * Assigned only in onSessionsChanged, just before updateSessions reads it. Reading it before
     * any non-empty list has arrived would throw UninitializedPropertyAccessException.
     */
    private lateinit var sessionList: List<SessionCardVM>

    /**
     * A refresh shows the swipe spinner, and a page load shows the loading animation instead, so
     * only one indicator is visible at a time.
     */
    private fun loadSessions(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            hideLoading()
            showRefreshing()
        } else {
            showLoading()
            hideRefreshing()
        }
        sessionListViewModel.getSessions(classId, shouldRefresh)
    }

    private fun hideLoading() {
        binding.apply {
            if (loadingAnimationView.visibility == View.VISIBLE)
                loadingAnimationView.visibility = View.GONE
        }
    }

    private fun hideRefreshing() {
        binding.apply {
            if (swipeRefreshLayout.isRefreshing)
                swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Null or false values are ignored. When the flag is true the indicators are always cleared,
     * but the message only appears if the list is empty.
     */
    private fun onErrorChanged(onError: Boolean?) {
        onError?.let {
            if (it) {
                if (adapter == null ||
                    adapter!!.itemCount == 0
                ) {
                    showError(getString(R.string.error_network_error))
                }
                hideLoading()
                hideRefreshing()
            }
        }
    }

    /**
     * Same pattern as onErrorChanged, with the no-sessions message.
     */
    private fun onEmptyChanged(isEmpty: Boolean?) {
        isEmpty?.let {
            if (it) {
                if (adapter == null ||
                    adapter!!.itemCount == 0
                ) {
                    showError(getString(R.string.error_no_sessions))
                }
                hideLoading()
                hideRefreshing()
            }
        }
    }

    /**
     * Same pattern again, with the no-network message.
     */
    private fun onNoNetworkChanged(isNoNetwork: Boolean?) {
        isNoNetwork?.let {
            if (it) {
                if (adapter == null ||
                    adapter!!.itemCount == 0
                ) {
                    showError(getString(R.string.card_no_network))
                }
                hideLoading()
                hideRefreshing()
            }
        }
    }

    private fun onSessionsChanged(data: List<SessionCardVM>?) {
        // A null or empty list goes to the run branch. Either way the indicators are cleared
        // afterwards.
        data?.takeIf { it.isNotEmpty() }?.let {
            sessionList = it
            updateSessions()
        } ?: run {
            if (adapter == null ||
                adapter!!.itemCount == 0
            ) {
                showError(getString(R.string.error_network_error))
            }
        }
        hideLoading()
        hideRefreshing()
    }

    private fun showError(errorMessage: String) {
        binding.apply {
            errorTextView.text = errorMessage
            sessionListRecyclerView.visibility = View.GONE
            errorTextView.visibility = View.VISIBLE
        }
    }

    private fun showList() {
        binding.apply {
            // The guard means a repeated call while the list is already visible leaves the views
            // as they are.
            if (sessionListRecyclerView.visibility == View.GONE) {
                errorTextView.visibility = View.GONE
                sessionListRecyclerView.visibility = View.VISIBLE
            }
        }
        hideLoading()
    }

    private fun showLoading() {
        binding.apply {
            if (loadingAnimationView.visibility == View.GONE)
                loadingAnimationView.visibility = View.VISIBLE
        }
    }

    private fun showRefreshing() {
        binding.apply {
            if (!swipeRefreshLayout.isRefreshing)
                swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun updateSessions() {
        if (sessionList.isNotEmpty()) {
            // The non-null assertion relies on onViewCreated having created the adapter. Observers
            // only deliver once the view lifecycle is started, which comes after onViewCreated.
            adapter!!.sessions = sessionList
            adapter!!.notifyDataSetChanged()
            showList()
        } else {
            //This is a safety net.
            showError(getString(R.string.attachment_retry))
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classId = it.getInt("classId", -1)
            courseName = it.getString("courseName")
        }
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
        // recreation while the observers below are re-registered for each new view.
        sessionListViewModel = ViewModelProvider(this).get(SessionListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSessionListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        sessionListViewModel.apply {
            // Tying the observers to viewLifecycleOwner removes them when the view is destroyed,
            // which avoids duplicate callbacks after the view is recreated.
            isError.observe(viewLifecycleOwner, { onErrorChanged(it) })
            isEmpty.observe(viewLifecycleOwner, { onEmptyChanged(it) })
            isNoNetwork.observe(viewLifecycleOwner, { onNoNetworkChanged(it) })
            sessionList.observe(viewLifecycleOwner, { onSessionsChanged(it) })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ClassroomSessionListAdapter(activity, courseName)
        binding.sessionListRecyclerView.adapter = adapter
        binding.sessionListRecyclerView.layoutManager = LinearLayoutManager(activity)

        binding.apply {
            swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
            )

            swipeRefreshLayout.setOnRefreshListener { loadSessions(true) }

            // Posting the call queues the first load to run after the current layout pass rather
            // than during onViewCreated.
            swipeRefreshLayout.post { loadSessions(true) }

            sessionListRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    val lastVisibleItem: Int
                    // Without a layout manager, both positions fall back to 0.
                    val firstCompletelyVisibleItem: Int = if (recyclerView.layoutManager != null) {
                        lastVisibleItem =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    } else {
                        lastVisibleItem = 0
                        0
                    }

                    val top = if (recyclerView.childCount == 0) {
                        0
                    } else {
                        recyclerView.getChildAt(0).top
                    }
                    // Pull-to-refresh is only possible when row 0 is fully visible and its top
                    // edge is not above the list. For example, if row 0's top is at -10, refresh
                    // is disabled.
                    swipeRefreshLayout.isEnabled = firstCompletelyVisibleItem == 0 && top >= 0
                    // A worked case: the previous first position was 3 and is now 5, and the last
                    // visible row is 19 of 20 items. That requests the next page, unless a load is
                    // already running or no more sessions are available.
                    if (firstCompletelyVisibleItem >= firstVisiblePosition && adapter != null) {
                        if (lastVisibleItem == adapter!!.itemCount - 1) {
                            if (!sessionListViewModel.isLoading) {
                                if (sessionListViewModel.isMoreSessionsAvailable) {
                                    loadingAnimationView.visibility = View.VISIBLE
                                    loadSessions(false)
                                }
                            }
                        }
                    }
                    // Saved so the next callback can tell whether the list moved forward.
                    firstVisiblePosition = firstCompletelyVisibleItem
                }
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
