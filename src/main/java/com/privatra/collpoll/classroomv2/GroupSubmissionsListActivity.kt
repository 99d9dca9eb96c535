/*
 * Shows an assignment's group submissions in an expandable list, with pull-to-refresh, a
 * submission-status filter in a bottom sheet and a search box. onCreate reads the assignment id,
 * starts the first load and observes the view model's masterData map, whose keys become the list's
 * group headers. The filter choice and the query text are written into the view model and then
 * generateMasterData is called. The masterData observer rebuilds the adapter on each emission.
 * Every outcome (data, error, empty or no network) ends the refresh spinner.
 */
package com.privatra.collpoll.classroomv2

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroomv2.adapter.GroupSubmissionListAdapter
import com.privatra.collpoll.classroomv2.viewmodel.GroupSubmissionsViewModel
import com.privatra.collpoll.components.widgets.SingleSelectionBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.ActivityGroupSubmissionsListBinding

class GroupSubmissionsListActivity : AbstractActivity(), SingleSelectionBottomSheetFragment.OnItemSelectionListener, GroupSubmissionListAdapter.OnGroupInteractionListener {

    private var binding: ActivityGroupSubmissionsListBinding? = null
    private var viewModel: GroupSubmissionsViewModel? = null
    private var dataSet: Bundle? = null
    /**
     * Null when the intent has no extras or no "dataSet" bundle, and -1 when that bundle lacks
     * "assignmentId"; it is passed to getAssignmentSubmissions as it is.
     */
    var assignmentId: Int? = null

    /**
     * Checking isRefreshing first means that when several observers call this for one load, only
     * the first call changes the spinner.
     */
    private fun stopRefreshing() {

        binding?.swipeRefreshLayout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    private fun startRefreshing() {
        binding?.swipeRefreshLayout?.let {
            if (!it.isRefreshing) {
                it.isRefreshing = true
            }
        }
    }


    /**
     * Index 0, 1 and 2 stand for All, Submitted and Not Submitted, and only the entry whose index
     * equals submissionPosition is preselected; for example, submissionType 1 marks "Submitted".
     * The chosen index comes back through onItemSelected.
     */
    private fun showSubmissionStatusSheet(submissionPosition: Int) {
        val items = ArrayList<SingleSelectionEntry>()
        items.add(SingleSelectionEntry("All", submissionPosition == 0, true))
        items.add(SingleSelectionEntry("Submitted", submissionPosition == 1, true))
        items.add(SingleSelectionEntry("Not Submitted", submissionPosition == 2, true))
        val bottomSheetFragment =
            SingleSelectionBottomSheetFragment.newInstance("Submission Status", "Group Submission", items)
        bottomSheetFragment.show(supportFragmentManager, SingleSelectionBottomSheetFragment::class.java.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_submissions_list)
        viewModel = ViewModelProvider(this).get(GroupSubmissionsViewModel::class.java)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true);
            supportActionBar?.setHomeButtonEnabled(true);
            supportActionBar?.setDisplayShowTitleEnabled(true);
            supportActionBar?.title = "Submissions"
        }
        intent.extras?.let {
            // The assignment id is nested inside a Bundle stored under the "dataSet" extra, not
            // kept directly in the extras.
            dataSet = it.get("dataSet") as Bundle?
            assignmentId = dataSet?.getInt("assignmentId", -1)

        }
        // Posting runs the first load only after the swipe layout is attached and laid out, so the
        // spinner set by startRefreshing shows during the initial request.
        binding?.swipeRefreshLayout?.post(Runnable {
            startRefreshing()
            viewModel?.getAssignmentSubmissions(this, assignmentId)
        })

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            startRefreshing()
            viewModel?.getAssignmentSubmissions(this, assignmentId)
        }

        binding?.swipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // masterData has three states: null shows the loading image, an empty map shows the empty
        // text, and a non-empty map shows the list. The map's key order gives the header order,
        // and the adapter gets the whole map to look up each group's children.
        viewModel?.masterData?.observe(this, Observer { it ->
            if (!it.isNullOrEmpty()) {
                binding?.emptyTextView?.visibility = View.GONE
                binding?.loadingImageView?.visibility = View.GONE
                binding?.filtersContainer?.visibility = View.VISIBLE
                val header = arrayListOf<String>()
                header.addAll(it.keys)
                val adapter = GroupSubmissionListAdapter(
                    this,
                    header,
                    it,
                    !viewModel?.query.isNullOrEmpty()
                )
                binding?.filtersContainer?.setAdapter(adapter)
            } else {
                if (it == null) {
                    binding?.loadingImageView?.visibility = View.VISIBLE
                    binding?.emptyTextView?.visibility = View.GONE
                } else {
                    binding?.loadingImageView?.visibility = View.GONE
                    binding?.emptyTextView?.visibility = View.VISIBLE
                }

                binding?.filtersContainer?.visibility = View.GONE
            }
            // Runs for every emission, including null, so a regenerated or reloaded list always
            // ends the spinner.
            stopRefreshing()
        })

        // These three flags only stop the spinner; what the screen shows is still decided by the
        // masterData observer.
        viewModel?.isError?.observe(this, Observer {
            if (it == true) {
                stopRefreshing()
            }
        })

        viewModel?.isEmpty?.observe(this, Observer {
            if (it == true) {
                stopRefreshing()
            }
        })

        viewModel?.isNoNetwork?.observe(this, Observer {
            if (it == true) {
                stopRefreshing()
            }
        })

        binding?.filtersContainer?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Pull-to-refresh stays enabled only while the list cannot scroll up any further,
                // so a downward drag in the middle of the list scrolls it instead of reloading.
                // This is re-evaluated only when the scroll state changes.
                binding?.swipeRefreshLayout?.isEnabled =
                    !binding?.filtersContainer?.canScrollVertically(-1)!!
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // do nothing
            }
        })


        binding?.filtersContainer?.setOnGroupExpandListener(
            object : ExpandableListView.OnGroupExpandListener {
                // Holds the last expanded group, or -1 for none. For example, expanding group 2
                // while group 0 is open collapses 0 and stores 2. During a search it stays -1, so
                // several groups can stay open at once.
                var previousGroup: Int = -1
                override fun onGroupExpand(groupPosition: Int) {
                    // Without a search query only one group stays expanded at a time
                    previousGroup = if (viewModel?.query.isNullOrEmpty()) {
                        if (groupPosition != previousGroup) {
                            binding?.filtersContainer?.collapseGroup(previousGroup)
                        }
                        groupPosition
                    } else {
                        -1
                    }
                }

            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_submission, menu)
        val filterMenuItem = menu.findItem(R.id.action_filter)
        val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        filterMenuItem.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
            // The current submissionType decides which entry the sheet preselects.
            showSubmissionStatusSheet(viewModel?.submissionType!!)
            true
        })
        searchView.queryHint = "Search by name/registration id"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each keystroke stores the new query and regenerates masterData, so the list filters
            // as the user types rather than on submit.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel?.query = newText
                viewModel?.generateMasterData()
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Stores the sheet index (0 to 2) as submissionType before regenerating, so the new filter is
     * applied to the next masterData emission.
     */
    override fun onItemSelected(position: Int, feature: String?) {
        viewModel?.submissionType = position
        viewModel?.generateMasterData()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the up arrow, enabled in onCreate, act as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards the group position reported by the adapter to the view model.
     */
    override fun onGroupDetailsClick(position: Int) {
        viewModel?.showGroupDetails(position)
    }
}
