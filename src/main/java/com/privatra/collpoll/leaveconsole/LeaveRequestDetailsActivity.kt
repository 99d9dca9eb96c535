/*
 * Shows the details of a leave request as a selectable list that the user can submit along with a
 * reason. On creation it copies the request ids and options from the launching intent into a
 * LeaveRequestViewModel, then starts a refresh. Each non-empty list result builds a
 * LeaveListAdapter that shares the same view model. Selection changes from the adapter or the
 * select and deselect buttons call updateSubmitView and invalidateOptionsMenu, so the submit
 * action is recomputed from view-model state. Submitting opens a bottom sheet that sends its
 * reason to the view model, and every submit result triggers another refresh.
 */
package com.privatra.collpoll.leaveconsole

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.LeaveRequestDetailsBinding
import com.privatra.collpoll.feedmanagement.HomeActivity
import com.privatra.collpoll.leaveconsole.dto.LeaveConsoleUserType
import com.privatra.collpoll.leaveconsole.viewmodel.LeaveRequestViewModel
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar
import com.privatra.collpoll.leaveconsole.adapter.LeaveListAdapter
import com.privatra.collpoll.leaveconsole.fragment.LeaveApprovalReasonBottomSheetFragment

class LeaveRequestDetailsActivity : AbstractActivity(), LeaveListAdapter.LeaveListListener,
    LeaveApprovalReasonBottomSheetFragment.ReasonSubmitListener {
    private lateinit var binding: LeaveRequestDetailsBinding
    private var viewModel: LeaveRequestViewModel? = null
    private var adapter: LeaveListAdapter? = null
    private var submitMenuItem: MenuItem? = null
    /**
     * Set only from the backButtonLeadsToHomeActivity extra; when true, leaving restarts the home
     * screen in a cleared task instead of returning to the caller.
     */
    private var backButtonLeadsToHome = false
    private var pendingReason: String? = null

    /**
     * Picks one of three exits: the home screen in a fresh task, a RESULT_OK result when this
     * activity was started for a result, or the default back behaviour.
     */
    private fun navigateBack() {
        if (backButtonLeadsToHome) {
            val intent = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK removes this activity and everything beneath it,
            // so the home screen becomes the only activity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().setComponent(callingActivity))
            finish()
        } else super.onBackPressed()
    }

    /**
     * Called by the bottom sheet; the indefinite snackbar stays up until another snackbar replaces
     * it, such as the success message when the submit result arrives.
     */
    override fun onReasonSubmit(reason: String) {
        viewModel?.submitReason(reason)
        showSnackbar(text = "Submitting your choices. Please wait...", length = Snackbar.LENGTH_INDEFINITE)
    }

    override fun onBackPressed() {
        // Leaving now would drop unsent selections or an in-flight submit, so the user must
        // confirm first; the action bar's up button runs the same check.
        if (viewModel!!.hasPendingChanges() || viewModel!!.isProcessing()) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.leave_back_warning), getString(android.R.string.ok))
                .setPositiveButton(R.string.yes) { _, _ -> navigateBack() }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, _ -> dialog.dismiss() }
                .show()
        } else navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_request_details)
        viewModel = ViewModelProvider(this).get(LeaveRequestViewModel::class.java)
        // Missing extras leave the view model untouched, and an int extra stored under another
        // type reads as -1. The recipient value must exactly match a LeaveConsoleUserType constant
        // name, because valueOf throws otherwise.
        intent?.let {
            if (it.hasExtra("ukid"))
                viewModel?.setUkid(it.getIntExtra("ukid", -1))
            if (it.hasExtra("requestId"))
                viewModel?.setRequestId(it.getIntExtra("requestId", -1))
            if (it.hasExtra("recipient") && it.getStringExtra("recipient") != null)
                viewModel?.setRecipientType(LeaveConsoleUserType.valueOf(it.getStringExtra("recipient")!!))
            if (it.hasExtra("backButtonLeadsToHomeActivity"))
                backButtonLeadsToHome = it.getBooleanExtra("backButtonLeadsToHomeActivity", false)
        }
        setupActionBar()
        binding.swipeRefresh.setColorSchemeResources(
            android.R.color.holo_red_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_blue_light
        )
        // Posting defers the spinner and the first load until the view is attached, so the refresh
        // indicator actually appears.
        binding.swipeRefresh.post { showRefreshing(); viewModel?.refresh() }
        binding.swipeRefresh.setOnRefreshListener { viewModel?.refresh() }
        // A null or empty list only stops the spinner, so whatever adapter was shown before stays
        // on screen.
        viewModel?.leaveListLiveData()?.observe(this) {
            hideRefreshing()
            if (!it.isNullOrEmpty()) showLeaveList(it)
        }
        // Every emission, whether success or not, reloads the list so it reflects the latest
        // state; only a true result shows the success message.
        viewModel?.submitResultLiveData()?.observe(this) {
            if (it == true) showSnackbar(text = "Request submitted successfully", length = Snackbar.LENGTH_SHORT)
            showRefreshing()
            viewModel?.refresh()
        }
        viewModel?.errorMessageLiveData()?.observe(this){
            if(!it.isNullOrEmpty())
                showSnackbar(text = it, length = Snackbar.LENGTH_SHORT)
        }
        // invalidateOptionsMenu reruns onPrepareOptionsMenu, so the submit item's visibility
        // follows the new selection.
        binding.selectAllButton.setOnClickListener {
            viewModel?.selectAll()
            invalidateOptionsMenu()
            if (viewModel?.isAllSelected() == true)
                showSnackbar("You may now submit your choices", Snackbar.LENGTH_SHORT)
        }
        binding.deselectAllButton.setOnClickListener {
            viewModel?.deselectAll()
            invalidateOptionsMenu()
            if (viewModel?.isAllSelected() == true)
                showSnackbar("You may now submit your choices", Snackbar.LENGTH_SHORT)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_leave_details_activity, menu)
        submitMenuItem = menu.findItem(R.id.action_submit)
        // Hidden at first; onPrepareOptionsMenu then sets it from isSubmitEnabled each time the
        // menu is prepared.
        submitMenuItem?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> if (viewModel!!.hasPendingChanges() || viewModel!!.isProcessing()) {
                AlertUtil.getAlertDialog(this, null, getString(R.string.leave_back_warning), getString(android.R.string.ok))
                    .setPositiveButton(R.string.yes) { _, _ -> navigateBack() }
                    .setNegativeButton(R.string.no) { dialog: DialogInterface, _ -> dialog.dismiss() }
                    .show()
            } else navigateBack()
            // Submission goes through the reason sheet first, and its result returns through
            // onReasonSubmit.
            R.id.action_submit -> showApprovalReasonSheet()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // submitMenuItem stays null until the menu is inflated, so any invalidation before that
        // does nothing here.
        submitMenuItem?.let { it.isVisible = viewModel!!.isSubmitEnabled() }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A new adapter is built on every load, so each refresh replaces the list rather than merging
     * into it.
     */
    private fun showLeaveList(leaveList: ArrayList<Any>) {
        if (viewModel != null) {
            adapter = LeaveListAdapter(this, leaveList, viewModel!!)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        updateSubmitView()
        invalidateOptionsMenu()
    }

    /**
     * Adapter callback after a selection change, which keeps the submit container and menu in
     * sync.
     */
    override fun onDataChanged() = updateSubmitView()

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = getString(R.string.title_leave_details)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun showApprovalReasonSheet() {
        LeaveApprovalReasonBottomSheetFragment.newInstance()
            .show(supportFragmentManager, "LeaveApprovalReasonBottomSheetFragment")
    }

    /**
     * Anchored on the content root, so the snackbar does not depend on any view in this layout.
     */
    private fun showSnackbar(text: String, length: Int) =
        Snackbar
            .make(findViewById(android.R.id.content), text, length)
            .show()

    /**
     * Checking the current state first avoids setting an indicator that is already active.
     */
    private fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
    }

    private fun updateSubmitView() {
        // The submit container is visible only while the view model reports that it is processing.
        if (viewModel!!.isProcessing()) binding.submitContainer.visibility = View.VISIBLE
        else binding.submitContainer.visibility = View.GONE
        invalidateOptionsMenu()
    }

    private fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
