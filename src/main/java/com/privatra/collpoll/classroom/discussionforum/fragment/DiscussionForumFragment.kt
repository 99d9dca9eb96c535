/*
 * Shows one class's discussions as a paged list that can be searched, sorted and refreshed.
 * onCreate reads classId and courseName from the arguments and gets the view model. onViewCreated
 * then sets up the adapter, pull-to-refresh, scroll paging, the sort spinner and the search box,
 * and subscribes to the view model's LiveData. Every load goes through loadDiscussions, which
 * shows the right progress indicator and asks the view model for data for classId. Results come
 * back only through the observers, which either fill the list or switch to the error view, and
 * clear the indicators in every case except a null or empty result from isError, isEmpty or
 * isNoNetwork.
 */
package com.privatra.collpoll.classroom.discussionforum.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.discussionforum.adapter.ClassroomDiscussionListAdapter
import com.privatra.collpoll.classroom.discussionforum.dto.ClassroomDiscussionVM
import com.privatra.collpoll.classroom.discussionforum.viewmodel.DiscussionForumViewModel
import com.privatra.collpoll.databinding.FragmentDiscussionForumBinding
import com.google.android.material.snackbar.Snackbar

class DiscussionForumFragment(): AbstractFragment() {

    /**
     * The last non-empty list received from the view model; updateList hands the whole list to the
     * adapter.
     */
    private var discussions: List<ClassroomDiscussionVM>? = null
    private var binding: FragmentDiscussionForumBinding? = null
    private var viewModel: DiscussionForumViewModel? = null
    private var adapter: ClassroomDiscussionListAdapter? = null
    /**
     * Set only when the attached context implements OnStatusChangeListener, and cleared in
     * onDetach, so calls made while detached do nothing.
     */
    private var statusListener: OnStatusChangeListener? = null
    var courseName: String? = null
    /**
     * The first fully visible position seen in the previous scroll callback. It starts at -1, so
     * the first callback always counts as scrolling down.
     */
    private var lastFirstVisibleItem: Int = -1

    /**
     * Stays -1 when the arguments lack "classId"; the value is passed unchanged to the adapter and
     * to every getDiscussions call.
     */
    var classId = -1

    /**
     * shouldRefresh true shows the swipe spinner and hides the loading animation. False means the
     * next page, so the opposite indicator shows. The flag is passed on to the view model.
     */
    private fun loadDiscussions(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            hideLoadingAnimation()
            showRefreshing()
        }
        else {
            showLoading()
            stopRefreshing()
        }
        viewModel?.getDiscussions(classId, shouldRefresh, activity)
    }

    private fun hideLoadingAnimation() {
        binding?.loadingAnimationView?.let {
           if(it.visibility == View.VISIBLE) {
               it.visibility = View.GONE
           }
        }
    }

    private fun stopRefreshing() {
        binding?.swipeRefreshLayout?.let {
           if(it.isRefreshing){
               it.isRefreshing = false
           }
        }
    }


    /**
     * Null or false does nothing. When true, the Snackbar and error view appear only if no rows
     * are shown, so a failed page load keeps the rows already on screen.
     */
    private fun handleNetworkError(it: Boolean?) {
        if (it != null && it) {
            if (adapter == null || adapter!!.itemCount == 0)
                showError(getString(R.string.error_network_error))
            hideLoadingAnimation()
            stopRefreshing()
        }
    }

    private fun handleEmptyState(empty: Boolean?) {
        viewModel?.let {
            if (empty != null && empty) {
                // Passing "" shows the error view without a Snackbar. It also does so when the
                // view model's offset is 0 even though the adapter still holds rows, for example a
                // search that matches nothing hides the old results.
                if (adapter == null || adapter!!.itemCount == 0 || it.offset == 0)
                    showError("")
                hideLoadingAnimation()
                stopRefreshing()
            }
        }
    }

    private fun handleNoNetwork(it: Boolean?) {
        if (it != null && it) {
            if (adapter == null || adapter!!.itemCount == 0)
                showError(getString(R.string.card_no_network))
            hideLoadingAnimation()
            stopRefreshing()
        }
    }

    /**
     * A null or empty list is handled like a network error, but only if nothing is displayed yet;
     * both indicators are cleared either way.
     */
    private fun handleDiscussionList(it: List<ClassroomDiscussionVM>?) {
        if (it != null && it.isNotEmpty()) {
            discussions = it
            updateList()
        } else {
            if (adapter == null || adapter!!.itemCount == 0)
                showError(getString(R.string.error_network_error))
        }
        hideLoadingAnimation()
        stopRefreshing()
    }

    /**
     * Hides the list and shows the error text view; the Snackbar is shown only for a non-empty
     * message.
     */
    private fun showError(errorMessage: String) {
        binding?.contentRelativeLayout?.visibility = View.GONE
        binding?.errorTextView?.visibility = View.VISIBLE
        if (errorMessage.isNotEmpty())
            Snackbar
                    .make(
                            activity.findViewById(android.R.id.content),
                            errorMessage,
                            Snackbar.LENGTH_SHORT
                    )
                    .show()
    }

    /**
     * Only switches views when content is hidden, so repeated successful loads don't touch the
     * error view.
     */
    private fun showContent() {
        binding?.contentRelativeLayout?.let {
            if (it.visibility == View.GONE) {
                binding?.errorTextView?.visibility = View.GONE
                binding?.contentRelativeLayout?.visibility = View.VISIBLE
            }
        }
        hideLoadingAnimation()
    }

    private fun showLoading() {
        binding?.loadingAnimationView?.let {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun showRefreshing() {
        binding?.swipeRefreshLayout?.let {
            if (!it.isRefreshing) {
                it.isRefreshing = true
            }
        }
    }

    /**
     * Relies on adapter having been created in onViewCreated before the observers that call this
     * were registered.
     */
    private fun updateList() {
        adapter!!.sessions = discussions
        adapter!!.notifyDataSetChanged()
        showContent()
    }

    private fun refreshFromSwipe() {
        loadDiscussions(true)
    }

    private fun refreshOnPost() {
        loadDiscussions(true)
    }

    private fun handleAllowCreation(allowUser: Boolean?) {
        statusListener?.canUserCreateDiscussion(allowUser)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is OnStatusChangeListener) {
            statusListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classId = it.getInt("classId", -1)
            courseName = it.getString("courseName")
        }
        // The provider is scoped to this fragment, so the same view model instance is reused for
        // as long as the fragment is not finally destroyed.
        viewModel = ViewModelProvider(this).get(DiscussionForumViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View?{
        binding = FragmentDiscussionForumBinding.inflate(inflater, container, false)
        // Options menu participation is enabled, though no menu callbacks are overridden here.
        setHasOptionsMenu(true)
        return binding!!.root
    }

    override fun onDetach() {
        super.onDetach()
        statusListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ClassroomDiscussionListAdapter(activity, classId)
        binding?.discussionListRecyclerView?.adapter = adapter
        binding?.discussionListRecyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.swipeRefreshLayout?.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light)
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshFromSwipe() }
        // Posting defers the first load until the layout has a message-queue turn, so it runs as a
        // refresh with the swipe spinner set.
        binding?.swipeRefreshLayout?.post { refreshOnPost() }

        binding?.discussionListRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstPos = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                // A first child whose top is below 0 is partly scrolled off, so the list is not
                // truly at the top.
                val topView = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Swipe-to-refresh only when the list is scrolled to the very top
                binding?.swipeRefreshLayout?.isEnabled = (firstPos == 0 && topView >= 0)
                val listAdapter = adapter
                val viewModel = viewModel
                // Load the next page once the last item is visible while scrolling down
                if (firstPos >= lastFirstVisibleItem && listAdapter != null) {
                    // For example, with 20 rows, the next page is requested when position 19
                    // becomes visible, no load is in progress and the view model reports more
                    // available. Scrolling up makes firstPos smaller than lastFirstVisibleItem, so
                    // no page is requested.
                    if (lastVisibleItem == listAdapter.itemCount - 1 && viewModel != null) {
                        if (!viewModel.isLoading) {
                            if (viewModel.isMoreSessionsAvailable) {
                                // Shown directly here, which makes the showLoading call inside
                                // loadDiscussions a no-op.
                                binding?.loadingAnimationView?.visibility = View.VISIBLE
                                loadDiscussions(false)
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstPos
            }
        })

        binding?.sortListSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // Each selection stores the item's text as the sort key and reloads from a
                    // refresh.
                    viewModel?.updateSortBy(adapterView?.getItemAtPosition(pos).toString())
                    loadDiscussions(true)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding?.discussionsSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel?.updateSearchKey(query)
                loadDiscussions(true)
                return true
            }

            // Every keystroke, including clearing the box, updates the search key and triggers a
            // full refresh, as submitting does.
            override fun onQueryTextChange(query: String?): Boolean {
                viewModel?.updateSearchKey(query)
                loadDiscussions(true)
                return true
            }
        })

        // The observers are bound to the view's lifecycle, so they stop delivering once the view
        // is destroyed while the fragment lives on.
        viewModel?.isError?.observe(viewLifecycleOwner) { handleNetworkError(it) }
        viewModel?.isEmpty?.observe(viewLifecycleOwner) { handleEmptyState(it) }
        viewModel?.isNoNetwork?.observe(viewLifecycleOwner) { handleNoNetwork(it) }
        viewModel?.discussionList?.observe(viewLifecycleOwner) { handleDiscussionList(it) }
        viewModel?.allowCreation?.observe(viewLifecycleOwner) { handleAllowCreation(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets the host force a reload with the current search and sort settings.
     */
    fun refreshFragment() {
        loadDiscussions(true)
    }

    /**
     * Implemented by the host activity to learn, from the view model's allowCreation value
     * (possibly null), whether the user may create a discussion.
     */
    interface OnStatusChangeListener {
        fun canUserCreateDiscussion(userCanCreate: Boolean?)
    }

}
