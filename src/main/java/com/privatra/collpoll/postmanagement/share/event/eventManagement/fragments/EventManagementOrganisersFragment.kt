/*
 * Shows an event's organisers in a list and lets the event's own organiser add or remove
 * co-organisers. Arguments from newInstance are read in onCreate, onCreateView binds the view and
 * registers the EventManagementViewModel observers, and onViewCreated builds the progress dialog
 * and adapter and then loads data. Organisers come either from the bundled profiles or from a
 * getEventParticipants request, whose observed result feeds showOrganisersList. Removal goes from
 * the context menu through removeOrganisers to the isOrganiserRemoved observer, and adding goes
 * through SearchUserMultiSelectActivity with request code 112 and then a reload.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.FragmentEventManagementOrganisersBinding
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementConsoleOptionsActivity
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.OrganisersListRecyclerAdapter
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventOrganiserProfileDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventOrganisersManagementDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel
import com.privatra.collpoll.search.SearchUserMultiSelectActivity
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.snackbar.Snackbar

class EventManagementOrganisersFragment : AbstractFragment() {

    companion object {
        const val TAG = "EventManagementOrganise"
        const val EVENT_ORGANISERS = "EventOrganisers"
        /**
         * Bundles already known organiser profiles, so the list can be shown without a network
         * request; onCreate reads them back under EVENT_ORGANISERS.
         */
        fun newInstance(eventId: Int, eventOrganisers: ArrayList<EventOrganiserProfileDto>)
                : EventManagementOrganisersFragment {
            val eventManagementOrganisersFragment = EventManagementOrganisersFragment()
            val bundle = Bundle()
            bundle.putInt("EventID", eventId)
            bundle.putSerializable(EVENT_ORGANISERS, eventOrganisers)
            eventManagementOrganisersFragment.arguments = bundle
            return eventManagementOrganisersFragment
        }

        /**
         * Omits the profiles, so onCreate reads null for them, onViewCreated swaps in an empty
         * list and loadOrganisers fetches them through the view model.
         */
        fun newInstance(eventId: Int)
                : EventManagementOrganisersFragment {
            val eventManagementOrganisersFragment = EventManagementOrganisersFragment()
            val bundle = Bundle()
            bundle.putInt("EventID", eventId)
            eventManagementOrganisersFragment.arguments = bundle
            return eventManagementOrganisersFragment
        }
    }

    private lateinit var binding: FragmentEventManagementOrganisersBinding

    private var eventOrganiserProfiles: ArrayList<EventOrganiserProfileDto>? = null
    private var consoleActivity: EventManagementConsoleOptionsActivity? = null
    private var viewModel: EventManagementViewModel? = null
    /**
     * Display list whose index 0 holds the event's main organiser once showOrganisersList has run.
     */
    private var organisers: ArrayList<User>? = null
    private var organisersAdapter: OrganisersListRecyclerAdapter? = null
    /**
     * Main organiser of the event, and the card that isLoggedInUserEventAdmin compares against.
     */
    private var eventOrganiserCard: User? = null
    private var loggedInUser: User? = null
    private var eventId: Int? = null
    /**
     * Adapter position chosen in the context menu, kept until the removal result arrives in the
     * isOrganiserRemoved observer.
     */
    private var removedOrganiserPosition: Int? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Builds the preselected users for the search screen; because organisers starts with the main
     * organiser, that user is sent too.
     */
    private fun getUserCards(): ArrayList<UserCard> {
        val userCards = ArrayList<UserCard>()

        organisers!!.forEach {
            userCards.add(UserCard.userToUserCard(it))
        }
        return userCards
    }

    /**
     * Expects progressDialog to be set, which onViewCreated does before loadOrganisers can reach
     * here.
     */
    private fun hideProgressDialog() {
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The retry button repeats the same participants request, and its result returns through the
     * getEventParticipants observer.
     */
    private fun showError(errorMessage: String) {
        binding.errorView.retryButton.setOnClickListener {
            viewModel!!.getEventParticipants(eventId!!)
        }
        binding.errorView.errorTextView.text = errorMessage
        this.hideProgressDialog()
        binding.eventManagementOrganisersListRecyclerView.visibility = View.GONE
        binding.errorView.parentContainerLinearLayout.visibility = View.VISIBLE
    }

    /**
     * Uses only the first profile: its organiser cards are cast to a user list and the main
     * organiser is inserted at index 0, so the admin row is always first. The admin flag is
     * refreshed before the adapter gets the list, because it depends on eventOrganiserCard set
     * just above.
     */
    private fun showOrganisersList() {
        organisers = ArrayList<User>(eventOrganiserProfiles!![0].organiserCards as ArrayList<User>)
        this.organisers!!.add(0, eventOrganiserProfiles!![0].eventOrganiserCard)
        this.eventOrganiserCard = eventOrganiserProfiles!![0].eventOrganiserCard

        organisersAdapter!!.isLoggedInUserAdmin = isLoggedInUserEventAdmin()
        organisersAdapter!!.organisersList = organisers
        organisersAdapter!!.notifyDataSetChanged()
        binding.errorView.parentContainerLinearLayout.visibility = View.GONE
        binding.eventManagementOrganisersListRecyclerView.visibility = View.VISIBLE
        this.hideProgressDialog()
    }

    private fun loadOrganisers() {
        // Bundled profiles skip the network request; an empty list, as onViewCreated makes from
        // null, triggers a fetch.
        if (eventOrganiserProfiles != null && eventOrganiserProfiles!!.size > 0)
            showOrganisersList()
        else
            viewModel!!.getEventParticipants(eventId!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 112 is the request code used in onOptionsItemSelected, so this reloads organisers only
        // after the search screen returns with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY) {
            progressDialog?.show()
            viewModel!!.getEventParticipants(eventId!!)
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when {
            // Matches the menu entry by its title text rather than by an id.
            item.title == getString(R.string.remove_organiser) -> {
                val alertDialog = AlertUtil.getAlertDialog(
                    consoleActivity,
                    getString(R.string.remove_organiser),
                    getString(R.string.alert_remove_organiser),
                    getString(android.R.string.ok)
                )
                alertDialog.setNegativeButton(R.string.action_cancel) { dialogInterface: DialogInterface, _ ->
                    dialogInterface.dismiss()
                }.setPositiveButton(android.R.string.ok) { _, _ ->
                    val organiserUserId = ArrayList<Int>()
                    // The item's groupId is taken as the row's position in the adapter list; that
                    // row's ukid is the only id sent for removal.
                    organiserUserId.add(organisersAdapter!!.organisersList!![item.groupId].ukid)
                    viewModel!!.removeOrganisers(EventOrganisersManagementDto(eventId, organiserUserId))
                    // Saved after the request is made so the removal observer knows which row to
                    // drop.
                    removedOrganiserPosition = item.groupId
                }.show()
            }
        }

        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventId = it.getInt("EventID")
            eventOrganiserProfiles = it.getSerializable(EVENT_ORGANISERS) as ArrayList<EventOrganiserProfileDto>?
        }
        // consoleActivity stays null when hosted by any other activity, and later calls such as
        // invalidateOptionsMenu expect it to be set.
        if (activity is EventManagementConsoleOptionsActivity) {
            consoleActivity = activity as EventManagementConsoleOptionsActivity?
        }
        viewModel = ViewModelProvider(this).get(EventManagementViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The edit menu is shown only to the event's main organiser. Before organisers load, the
        // check is false, so the menu appears after the invalidateOptionsMenu call in the
        // participants observer.
        if (isLoggedInUserEventAdmin()) {
            menu.clear()
            inflater.inflate(R.menu.menu_activity_conversation_details, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventManagementOrganisersBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        // A true result with a saved position drops that row. Any other value, or a true result
        // with no saved position, shows a network error snackbar.
        viewModel!!.isOrganiserRemoved.observe(viewLifecycleOwner) {
            if (it == true && removedOrganiserPosition != null) {

                organisersAdapter!!.organisersList!!.removeAt(removedOrganiserPosition!!)
                organisersAdapter!!.notifyDataSetChanged()
            } else {
                Snackbar.make(
                    binding.eventManagementOrganisersLinearLayout,
                    R.string.error_network_error, Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Each
        // non-null result replaces the profiles and rebuilds the list.
        viewModel!!.eventParticipants.observe(
            viewLifecycleOwner
        ) { eventManagementOrganisersDto ->
            when {
                eventManagementOrganisersDto != null -> {
                    this.eventOrganiserProfiles =
                        eventManagementOrganisersDto.organiserProfiles as ArrayList<EventOrganiserProfileDto>
                    this.showOrganisersList()
                    // Recreates the options menu, because the admin check could only pass once
                    // eventOrganiserCard has been set.
                    consoleActivity!!.invalidateOptionsMenu()
                }
                else -> {
                    this.showError(getString(R.string.error_network_error))
                }
            }
        }
        viewModel!!.isError.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                this.showError(getString(R.string.error_network_error))
            }
        }
        viewModel!!.isNoNetwork.observe(
            viewLifecycleOwner
        ) {
            if (it == true) {
                this.showError(getString(R.string.card_no_network))
            }
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Also checks that the item is visible, so a hidden edit item does nothing.
        if (item.itemId == R.id.action_edit && item.isVisible) {
            val intent = Intent(activity, SearchUserMultiSelectActivity::class.java)
            // Passes the current organisers as preselected users and repeats 112 as an extra,
            // matching the code checked in onActivityResult.
            intent.putExtra("EventID", eventId!!)
            intent.putExtra(
                "selectedUsers",
                getUserCards()
            )
            intent.putExtra(
                "requestCode",
                Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY
            )
            // Started from the host activity rather than from this fragment.
            activity!!.startActivityForResult(
                intent,
                Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY
            )
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built once and reused if the view is recreated. It is shown before loading, and
        // showOrganisersList hides it.
        if (progressDialog == null)
            progressDialog = ProgressDialog(consoleActivity)
        progressDialog!!.setMessage(getString(R.string.please_wait))
        progressDialog!!.show()

        if (eventOrganiserProfiles == null)
            eventOrganiserProfiles = ArrayList()

        if (organisers == null)
            organisers = ArrayList()
        // Must be read before the adapter is built, because the admin flag passed to it depends on
        // loggedInUser.
        loggedInUser = Utils.getUserDetails(activity)
        organisersAdapter =
            OrganisersListRecyclerAdapter(activity, isLoggedInUserEventAdmin())
        binding.eventManagementOrganisersListRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        binding.eventManagementOrganisersListRecyclerView.adapter = organisersAdapter
        loadOrganisers()
    }

    /**
     * True only when both users are known and their ukids are equal; for example, a logged-in ukid
     * of 7 and an organiser card ukid of 7 give true.
     */
    fun isLoggedInUserEventAdmin(): Boolean {
        return loggedInUser != null && eventOrganiserCard != null && loggedInUser!!.ukid == eventOrganiserCard!!.ukid

    }

    /**
     * Dismisses the progress dialog; the binding is kept after the view is destroyed.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }

}
