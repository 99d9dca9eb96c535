/*
 * Shows the participants of one event in a list and lets the user move selected participants to a
 * new participation status. onViewCreated shows a progress dialog and asks
 * EventManagementViewModel for the participants and the status list. The observers registered in
 * onCreateView put the results into two adapters or into the error view, and each of them closes
 * the dialog. Selecting participants starts a contextual action mode whose edit item toggles a
 * bottom sheet of statuses. Choosing a status sends the selected ids to the view model, ends the
 * action mode and reloads the participants once the change is confirmed, while the search field
 * filters the participant adapter as the text changes.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.databinding.FragmentEventManagementParticipantsBinding
import com.privatra.collpoll.postmanagement.share.event.OnActionModeEventListener
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementConsoleOptionsActivity
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.EventParticipantsStatusListRecyclerAdpater
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.ParticipantsListRecyclerAdapter
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipantWrapperDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipationStatus
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventStatusDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventStatusUpdateDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.ParticipantDetailsConsoleDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList

/**
 * Acts as the listener for three callers: the participant adapter reports the start of
 * multi-select, the action mode callback reports edit clicks and the end of the mode, and the
 * status adapter reports the chosen status.
 */
class EventManagementParticipantsFragment : AbstractFragment(), ParticipantsListRecyclerAdapter.OnMultiSelectEnabled, OnActionModeEventListener, EventParticipantsStatusListRecyclerAdpater.OnStatusClickListener {
    private var viewModel: EventManagementViewModel? = null
    private lateinit var binding: FragmentEventManagementParticipantsBinding
    private var consoleActivity: EventManagementConsoleOptionsActivity? = null
    private var participantWrapper: EventParticipantWrapperDto? = null
    private var participantsAdapter: ParticipantsListRecyclerAdapter? = null
    /**
     * True while the action mode is running for a selection, so setMenuOnMultiSelectEnabled starts
     * the mode only once.
     */
    private var multiSelectEnabled = false
    private var actionModeCallback: ActionModeCallback? = null
    /**
     * Non-null only while the contextual bar is shown; exitMultiSelect resets it so the next
     * selection starts a new bar.
     */
    private var actionMode: ActionMode? = null
    /**
     * Grouped statuses from the view model; flattenStatuses turns them into the single list the
     * sheet shows.
     */
    private var eventStatuses: List<EventStatusDto>? = null
    private var statusAdapter: EventParticipantsStatusListRecyclerAdpater? = null
    private var bottomSheet: BottomSheetBehavior<View>? = null
    /**
     * The last trimmed query applied to the filter, or null when none; text equal to it ignoring
     * case is not filtered again.
     */
    private var searchQuery: String? = null
    private var eventDetails: EventDetailDto? = null
    private var progressDialog: ProgressDialog? = null


    /**
     * Used by the retry button: asks for both participants and statuses again, and the observers
     * then replace the error view with the list or a new error.
     */
    private fun reloadParticipants(fragmentInstance: EventManagementParticipantsFragment, view: View?) {
        fragmentInstance.viewModel!!.getEventParticipants(fragmentInstance.eventDetails!!.eventId.toInt())
        fragmentInstance.viewModel!!.getEventParticipationStatuses(fragmentInstance.eventDetails!!.eventId.toInt())
    }

    private fun showParticipants() {
        // An empty participant list is treated like no data and shows the empty state instead of a
        // blank list.
        if (participantWrapper != null && participantWrapper!!.participants.size > 0) {
            participantsAdapter!!.eventParticipants = participantWrapper!!.participants
            participantsAdapter!!.notifyDataSetChanged()
            binding.errorView.parentContainerLinearLayout.visibility = View.GONE
            binding.eventManagementParticipantNestedScrollView.visibility = View.VISIBLE
            // Only the sheet container becomes visible; the behaviour stays hidden until the edit
            // action expands it.
            binding.layoutOptionBottomSheet.visibility = View.VISIBLE
        } else {
            showEmptyState()
        }
    }

    private fun showEmptyState() {
        binding.errorView.errorTextView.text = "No participants found."
        // No retry button here, since this path is only reached after a load that returned a
        // wrapper.
        binding.errorView.retryButton.visibility = View.GONE
        binding.eventManagementParticipantNestedScrollView.visibility = View.GONE
        binding.layoutOptionBottomSheet.visibility = View.GONE
        binding.errorView.parentContainerLinearLayout.visibility = View.VISIBLE
    }

    private fun updateStatusList() {
        // The check keeps flattenStatuses from dereferencing a list that has not been loaded yet.
        if (eventStatuses != null) {
            statusAdapter!!.eventStatusLists = flattenStatuses()
            statusAdapter!!.notifyDataSetChanged()
        }
    }

    private fun expandBottomSheet() {
        bottomSheet!!.state = BottomSheetBehavior.STATE_EXPANDED
        // The background is shown with the sheet so that a tap outside the sheet can hide it
        // again.
        binding.backgroundView.visibility = View.VISIBLE
    }

    /**
     * Reached through onActionModeDisable whenever the action mode is destroyed, whether by a
     * status choice or by the user closing the bar.
     */
    private fun exitMultiSelect() {
        multiSelectEnabled = false
        actionMode = null
        participantsAdapter!!.clearSelection()
        collapseBottomSheet()
    }

    private fun startActionMode() {
        if (actionMode == null) {
            // The activity hosts the bar, and the callback routes its events back to this
            // fragment.
            actionMode = consoleActivity!!.startSupportActionMode(actionModeCallback!!)
        }
    }

    /**
     * Example: a parent with status A and children [B, null, C whose status field is null] yields
     * [A, B]; a parent whose status is null is skipped together with all its children, so the
     * order is each parent followed by its valid children.
     */
    private fun flattenStatuses(): List<EventParticipationStatus> {
        val participationStatusList: MutableList<EventParticipationStatus> = ArrayList()
        for (statusDto in eventStatuses!!) {
            if (statusDto.status != null) {
                participationStatusList.add(statusDto.status)
                for (status in statusDto.childStatuses) {
                    if (status != null && status.status != null)
                        participationStatusList.add(status)
                }
            }
        }
        return participationStatusList
    }


    // Hides the status sheet completely
    private fun collapseBottomSheet() {
        bottomSheet!!.state = BottomSheetBehavior.STATE_HIDDEN
        binding.backgroundView.visibility = View.GONE
    }

    private fun hideProgress() {
        // Every observer callback and onDestroyView call this, so the check avoids dismissing a
        // dialog that an earlier result already closed.
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    private fun setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.layoutOptionBottomSheet)
        // Hideable is set first because the behaviour only accepts the hidden state for a hideable
        // sheet.
        bottomSheet!!.isHideable = true
        bottomSheet!!.state = BottomSheetBehavior.STATE_HIDDEN
        binding.layoutOptionGenericSheet.optionsTitleTextView.text = activity!!.getText(R.string.chc_status)
        binding.layoutOptionGenericSheet.optionsHintTextView.text = activity!!.getText(R.string.help_select_status)
        binding.layoutOptionGenericSheet.optionsHintTextView.visibility = View.VISIBLE
        // Taps on the list, the background and the sheet title, and any scroll of the list, all
        // hide an expanded sheet.
        binding.eventManagementParticipantNestedScrollView.setOnClickListener { view: View? ->
            if (bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet()
            }
        }
        binding.backgroundView.setOnClickListener { view: View? ->
            if (bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet()
            }
        }
        binding.layoutOptionGenericSheet.optionsTitleTextView.setOnClickListener { view: View? ->
            if (bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet()
            }
        }
        // The scroll listener fires on every scroll change, so the state check keeps it from
        // hiding a sheet that is already hidden.
        binding.eventManagementParticipantNestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (bottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                collapseBottomSheet()
            }
        }

    }

    /**
     * A null wrapper is treated as a failed load; the progress dialog is closed in both cases.
     */
    private fun onParticipantsLoaded(fragmentInstance: EventManagementParticipantsFragment, eventParticipantWrapperDto: EventParticipantWrapperDto?) {
        if (eventParticipantWrapperDto != null) {
            fragmentInstance.participantWrapper = eventParticipantWrapperDto
            fragmentInstance.showParticipants()
        } else {
            fragmentInstance.showError(fragmentInstance.getString(R.string.error_network_error))
        }
        fragmentInstance.hideProgress()
    }

    /**
     * Statuses only feed the sheet, so a successful load changes nothing visible until the sheet
     * is opened; a null list replaces the participant list with the error view.
     */
    private fun onStatusesLoaded(fragmentInstance: EventManagementParticipantsFragment, eventStatusDtos: List<EventStatusDto>?) {
        if (eventStatusDtos != null) {
            fragmentInstance.eventStatuses = eventStatusDtos as MutableList<EventStatusDto>
            fragmentInstance.updateStatusList()
        } else {
            fragmentInstance.showError(fragmentInstance.getString(R.string.error_network_error))
        }
        fragmentInstance.hideProgress()
    }

    /**
     * After a confirmed change only the participants are fetched again to show their new statuses;
     * the status list is kept. A false or null result leaves the list in place and shows a short
     * snackbar instead of the error view.
     */
    private fun onStatusChanged(fragmentInstance: EventManagementParticipantsFragment, isStatusChanged: Boolean?) {
        if (isStatusChanged != null && isStatusChanged) {
            fragmentInstance.viewModel!!.getEventParticipants(fragmentInstance.eventDetails!!.eventId.toInt())
        } else {
            Snackbar.make(fragmentInstance.binding.parentCoordinatorLayout, R.string.error_network_error, Snackbar.LENGTH_SHORT).show()
        }
        fragmentInstance.hideProgress()
    }

    /**
     * A false or null flag only closes the progress dialog and leaves the shown content as it is.
     */
    private fun onErrorReceived(fragmentInstance: EventManagementParticipantsFragment, isError: Boolean?) {
        if (isError != null && isError) {
            fragmentInstance.showError(fragmentInstance.getString(R.string.error_network_error))
        }
        fragmentInstance.hideProgress()
    }

    /**
     * Works like onErrorReceived but shows the no-network message.
     */
    private fun onNoNetwork(fragmentInstance: EventManagementParticipantsFragment, isNoNetwork: Boolean?) {
        if (isNoNetwork != null && isNoNetwork) {
            fragmentInstance.showError(fragmentInstance.getString(R.string.card_no_network))
        }
        fragmentInstance.hideProgress()
    }

    private fun showError(errorMessage: String) {
        // The retry listener is set again each time an error is shown.
        binding.errorView.retryButton.setOnClickListener { v: View? -> reloadParticipants(this, v) }
        binding.errorView.errorTextView.text = errorMessage
        binding.errorView.retryButton.visibility = View.VISIBLE
        binding.eventManagementParticipantNestedScrollView.visibility = View.GONE
        // The sheet container is hidden too, so no status can be picked while no list is shown.
        binding.layoutOptionBottomSheet.visibility = View.GONE
        binding.errorView.parentContainerLinearLayout.visibility = View.VISIBLE
    }

    override fun onActionModeItemClicked() {
        // Any state other than hidden, such as collapsed or expanded, counts as open and hides the
        // sheet.
        if (bottomSheet!!.state == BottomSheetBehavior.STATE_HIDDEN) {
            expandBottomSheet()
        } else {
            collapseBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The key must match the one newInstance(eventDetails) stores; without arguments
            // eventDetails stays null.
            eventDetails = arguments!!.getSerializable("EventDetails") as EventDetailDto?
        }
        // Only set when the host is the console activity; the action mode, progress dialog and
        // payment screen all reach it through !!.
        if (activity is EventManagementConsoleOptionsActivity)
            consoleActivity = activity as EventManagementConsoleOptionsActivity
        // Scoped to this fragment, so its LiveData is not shared with other fragments of the
        // activity.
        viewModel = ViewModelProvider(this).get(EventManagementViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added by others so only the search item is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_search_activity, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        searchView.setIconifiedByDefault(false)
        searchView.queryHint = getString(R.string.search_hint_users_details)
        searchView.requestFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting records the query without filtering, since onQueryTextChange has
                // already filtered for that text.
                searchQuery = query
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Nothing is filtered until participants have loaded.
                if (!participantsAdapter!!.eventParticipants.isNullOrEmpty()) {
                    // Example: with searchQuery null, text "  Bob " is trimmed to "Bob", stored
                    // and filtered; typing "bob" next matches ignoring case and is skipped by both
                    // branches.
                    if (!newText.isNullOrEmpty() && newText.trim { it <= ' ' }.isNotEmpty() && !newText.trim { it <= ' ' }.equals(searchQuery, ignoreCase = true)) {
                        searchQuery = newText.trim { it <= ' ' }
                        participantsAdapter!!.filter.filter(newText.trim { it <= ' ' })
                    } else if (newText == null || !newText.trim { it <= ' ' }.equals(searchQuery, ignoreCase = true)) {
                        if (newText != null && newText.trim { it <= ' ' }.isEmpty()) {
                            searchQuery = null
                            participantsAdapter!!.filter.filter(newText.trim { it <= ' ' })
                        } else {
                            // A missing query clears the filter
                            participantsAdapter!!.filter.filter("")
                        }
                    }
                }
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEventManagementParticipantsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        val fragmentInstance = this
        // Observers use viewLifecycleOwner so they stop with the view and are registered again for
        // each new view, before onViewCreated makes the requests.
        viewModel!!.eventParticipants.observe(viewLifecycleOwner, { eventParticipantWrapperDto: EventParticipantWrapperDto? -> onParticipantsLoaded(fragmentInstance, eventParticipantWrapperDto) })
        viewModel!!.eventParticipationStatuses.observe(viewLifecycleOwner, { eventStatusDtos: List<EventStatusDto>? -> onStatusesLoaded(fragmentInstance, eventStatusDtos) })
        viewModel!!.isEventParticipantStatusChanged.observe(viewLifecycleOwner, { isStatusChanged: Boolean? -> onStatusChanged(fragmentInstance, isStatusChanged) })
        viewModel!!.isError.observe(viewLifecycleOwner, { isError: Boolean? -> onErrorReceived(fragmentInstance, isError) })
        viewModel!!.isNoNetwork.observe(viewLifecycleOwner, { isNoNetwork: Boolean? -> onNoNetwork(fragmentInstance, isNoNetwork) })
        return binding.root
    }

    override fun onStatusClick(eventParticipationStatus: EventParticipationStatus) {
        // The selected ids are read before the action mode is finished below, since finishing it
        // clears the adapter's selection through exitMultiSelect.
        viewModel!!.updateEventParticipantStatus(EventStatusUpdateDto(eventParticipationStatus.id, participantsAdapter!!.getSelectedParticipantsIds()))
        collapseBottomSheet()
        if (actionMode != null) {
            actionMode!!.finish()
        }
        // The dialog stays until onStatusChanged reports the result.
        progressDialog!!.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because consoleActivity is set in onCreate and the callback needs the console
        // activity as its host.
        actionModeCallback = ActionModeCallback(consoleActivity!!, this)
        // The dialog and both adapters are created once and reused when the view is recreated.
        if (progressDialog == null)
            progressDialog = ProgressDialog(consoleActivity)
        progressDialog!!.setMessage(getString(R.string.please_wait))
        // Shown until the first observer result arrives; each result handler closes it.
        progressDialog!!.show()
        if (participantsAdapter == null)
            participantsAdapter = ParticipantsListRecyclerAdapter(this)
        binding.eventManagementParticipantListRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.eventManagementParticipantListRecyclerView.adapter = participantsAdapter
        if (statusAdapter == null)
            statusAdapter = EventParticipantsStatusListRecyclerAdpater(this)
        binding.layoutOptionGenericSheet.optionsListRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.layoutOptionGenericSheet.optionsListRecyclerView.adapter = statusAdapter
        // The behaviour starts hidden and stays so until the edit action expands it.
        setupBottomSheet()
        viewModel!!.getEventParticipants(eventDetails!!.eventId.toInt())
        viewModel!!.getEventParticipationStatuses(eventDetails!!.eventId.toInt())
    }

    override fun setMenuOnMultiSelectEnabled() {
        // The adapter may report multi-select on each selection; the flag keeps the action mode
        // from being started twice.
        if (!multiSelectEnabled) {
            startActionMode()
            multiSelectEnabled = true
        }
    }

    override fun onActionModeDisable() {
        exitMultiSelect()
    }

    override fun onDestroyView() {
        // Closes the dialog before the view goes so it is not left on screen without this
        // fragment's view.
        hideProgress()
        super.onDestroyView()
    }

    override fun onPaymentDetailsClicked(participant: ParticipantDetailsConsoleDto) {
        // Opens the payment screen for one participant in the console activity, passing the
        // current event along.
        consoleActivity!!.showFragment(EventManagementPaymentDetailsFragment.newInstance(participant, eventDetails!!), "EventManagementPaymentD")
    }

    /**
     * Bridges the appcompat action mode to the fragment through OnActionModeEventListener.
     */
    private class ActionModeCallback(private val activity: Activity, private val listener: OnActionModeEventListener) : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, menuItem: MenuItem?): Boolean {
            // Only the visible edit item is handled; returning false for other items reports them
            // as not handled.
            return if (menuItem!!.itemId == R.id.action_edit && menuItem.isVisible) {
                listener.onActionModeItemClicked()
                true
            } else {
                false
            }
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode!!.menuInflater.inflate(R.menu.menu_activity_edit, menu)
            return true
        }

        /**
         * Called when the mode ends for any reason, so the fragment leaves multi-select together
         * with the bar.
         */
        override fun onDestroyActionMode(mode: ActionMode?) {
            listener.onActionModeDisable()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returns false because the menu inflated in onCreateActionMode is not changed
            // afterwards.
            return false
        }
    }

    companion object {
        fun newInstance(): EventManagementParticipantsFragment {
            return EventManagementParticipantsFragment()
        }

        /**
         * Stores the event under the key onCreate reads; the loading in onViewCreated uses its
         * event id.
         */
        fun newInstance(eventDetails: EventDetailDto): EventManagementParticipantsFragment {
            val fragmentInstance = EventManagementParticipantsFragment()
            val bundle = Bundle()
            bundle.putSerializable("EventDetails", eventDetails)
            fragmentInstance.arguments = bundle
            return fragmentInstance
        }

        const val TAG = "EventManagementParticip"
    }
}
