/*
 * Shows the management console for one event: it takes a Feed from its arguments, asks
 * EventManagementViewModel for the event's details, participants and KPIs by the event id, and
 * fills the screen from the LiveData replies. Replies land in the eventDetails, eventParticipants
 * and kpis fields through observers set up in onCreateView. The main card is drawn only once both
 * details and participants have arrived, while KPIs refresh on their own. Option taps either open
 * EventManagementConsoleOptionsActivity or start a multi-select user search through the host
 * activity. A matching result in onActivityResult becomes a DMEntityGroup that is handed to
 * CreateConversationActivity.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.adapter.KpiRecyclerAdapter
import com.privatra.collpoll.common.dto.Kpi
import com.privatra.collpoll.databinding.FragmentEventManagementConsoleBinding
import com.privatra.collpoll.directmessaging.CreateConversationActivity
import com.privatra.collpoll.directmessaging.dto.DMEntityGroup
import com.privatra.collpoll.feedmanagement.dto.Feed
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementActivity
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementConsoleOptionsActivity
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.EventManagementDetailInfoRecyclerAdapter
import com.privatra.collpoll.postmanagement.share.event.eventManagement.adapter.EventManagementOptionsRecyclerAdapter
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailInfoDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventManagementOptions
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipantWrapperDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel
import com.privatra.collpoll.search.SearchUserMultiSelectActivity
import java.util.Locale

/**
 * Show the console of an event. It shows basic details of events.
 * From this screen, user can move to other options of the event.
 */
class EventManagementConsoleFragment : AbstractFragment(),
    EventManagementOptionsRecyclerAdapter.EventOptionClickListener {

    /**
     * Created in onCreateView and read by every render method, so those methods must only run
     * while a view exists.
     */
    private lateinit var binding: FragmentEventManagementConsoleBinding
    private lateinit var viewModel: EventManagementViewModel
    /**
     * Null when the host is not an EventManagementActivity, yet the dialog, detail adapter, option
     * screens and conversation launches all unwrap it with !!.
     */
    private var eventManagementActivity: EventManagementActivity? = null

    /**
     * Event details + KPI
     */
    private var eventDetails: EventDetailDto? = null
    /**
     * renderEventDetails does nothing until both this and eventDetails are non-null, so the two
     * replies may arrive in either order.
     */
    private var eventParticipants: EventParticipantWrapperDto? = null
    /**
     * Filled by the KPI observer and pushed into kpiAdapter by refreshKpis, independently of the
     * details and participants.
     */
    private var kpis: List<Kpi>? = null


    /**
     * Options
     */
    private lateinit var optionsAdapter: EventManagementOptionsRecyclerAdapter

    /**
     * KPI
     */
    private lateinit var kpiAdapter: KpiRecyclerAdapter


    /**
     * Event Details Info
     */
    private lateinit var detailInfoAdapter: EventManagementDetailInfoRecyclerAdapter

    /**
     * Event Feed
     */
    private var eventFeed: Feed? = null

    /**
     * A fragment field rather than part of the view, so one dialog instance is reused when the
     * view is rebuilt; showProgress and hideProgress unwrap it and therefore need onViewCreated to
     * have run first.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Reads the Feed stored under the "EventFeed" key by newInstance; without it, loadEventData
     * fails when it unwraps eventFeed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getSerializable("EventFeed")?.let {
                eventFeed = it as Feed?
            }
        }
        if (activity is EventManagementActivity) {
            eventManagementActivity = activity as EventManagementActivity
        }
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData outlives
        // a rebuilt view while the fragment instance lives.
        viewModel = ViewModelProvider(this).get(EventManagementViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view, and each
        // new view registers a fresh set.
        binding = FragmentEventManagementConsoleBinding.inflate(inflater, container, false)
        viewModel.apply {
            // A null reply is treated as a network failure and swaps the dashboard for the error
            // view.
            eventDetails.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Stores the reply and tries to render; the render stays a no-op until the
                    // participants reply has also been stored.
                    this@EventManagementConsoleFragment.eventDetails = it
                    renderEventDetails()
                } else {
                    showError(getString(R.string.error_network_error))
                }
            }
            eventParticipants.observe(viewLifecycleOwner) {
                if (it != null) {
                    this@EventManagementConsoleFragment.eventParticipants = it
                    renderEventDetails()
                } else {
                    showError(getString(R.string.error_network_error))
                }
            }
            // KPIs do not gate the main card; a non-null list is shown at once through
            // refreshKpis.
            eventKpis.observe(viewLifecycleOwner) {
                if (it != null) {
                    kpis = it
                    refreshKpis()
                } else {
                    showError(getString(R.string.error_network_error))
                }
            }
            // Only a true value shows the error, so false or null emissions leave the current
            // screen untouched.
            isError.observe(viewLifecycleOwner) {
                if(it == true) {
                    showError(getString(R.string.error_network_error))
                }
            }
            isNoNetwork.observe(viewLifecycleOwner) {
                if(it == true) {
                    showError(getString(R.string.card_no_network))
                }
            }
        }
        return binding.root
    }

    /**
     * Translates the adapter's option id into the options activity's own constant before launching
     * it.
     */
    override fun onEventOptionClick(eventManagementOptions: EventManagementOptions) {
        when (eventManagementOptions.optionId) {
            EventManagementOptions.EVENT_MANAGEMENT_OPTION_ORGANISERS -> {
                openOptionsScreen(EventManagementConsoleOptionsActivity.EVENT_MANAGEMENT_OPTION_ORGANISERS)
            }
            EventManagementOptions.EVENT_MANAGEMENT_OPTION_PARTICIPANTS -> {
                openOptionsScreen(EventManagementConsoleOptionsActivity.EVENT_MANAGEMENT_OPTION_PARTICIPANTS)
            }
            EventManagementOptions.EVENT_MANAGEMENT_OPTION_CREATE_MESSAGING_GROUP -> {
                // Needs at least one participant; organisers are passed as the preselected users
                // and participants as the list to choose from.
                if (eventParticipants?.participants != null && eventParticipants?.participants?.size!! > 0) {
                    val createConversationIntent =
                        Intent(activity, SearchUserMultiSelectActivity::class.java)
                    createConversationIntent.putExtra(
                        "selectedUsers",
                        getOrganiserCards()
                    )
                    createConversationIntent.putExtra(
                        "usersList",
                        getParticipantCards()
                    )
                    createConversationIntent.putExtra(
                        "requestCode",
                        Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY
                    )
                    // Launched from the host activity, so the result is delivered to that activity
                    // under this request code.
                    eventManagementActivity!!.startActivityForResult(
                        createConversationIntent,
                        Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY
                    )
                } else {
                    Toast.makeText(activity, "There are no registered participant yet", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Adapters are created only if not yet initialised, so they survive view rebuilds; layout
     * managers and adapter bindings are redone for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(progressDialog==null) {
            progressDialog = ProgressDialog(eventManagementActivity)
        }
        progressDialog!!.setMessage(getString(R.string.please_wait))
        if (!this::optionsAdapter.isInitialized) {
            optionsAdapter = EventManagementOptionsRecyclerAdapter(this, activity)
        }
        if (!this::kpiAdapter.isInitialized) {
            kpiAdapter = KpiRecyclerAdapter()
        }
        if (!this::detailInfoAdapter.isInitialized) {
            detailInfoAdapter = EventManagementDetailInfoRecyclerAdapter(eventManagementActivity!!)
        }
        binding.eventDetailsOptionListRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.eventDetailsOptionListRecyclerView.adapter = optionsAdapter

        binding.eventDetailsKpiListRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.eventDetailsKpiListRecyclerView.adapter = kpiAdapter

        binding.eventDetailsDetailListRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        binding.eventDetailsDetailListRecyclerView.adapter = detailInfoAdapter

        // Fires all three requests and shows the dialog; the same retry action is attached again
        // by showError.
        loadEventData()
        binding.errorView.retryButton.setOnClickListener {
            loadEventData()
        }
        populateOptions()
    }

    /**
     * Acts only on RESULT_OK with the search request code and a "selectedUsers" extra; it needs
     * eventDetails loaded because the group's id and name come from it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY && data != null) {
                if (data.hasExtra("selectedUsers")) {
                    val selectedUsers =
                        data.getParcelableArrayListExtra<UserCard>("selectedUsers")!!
                    val entityGroup = DMEntityGroup()
                    entityGroup.entity = "EVENT"
                    entityGroup.entityId = eventDetails!!.eventId
                    entityGroup.members = extractUserIds(selectedUsers)
                    // For an event named "Hackathon" the group name becomes "Event - Hackathon",
                    // and members holds the selected users' ukid values in selection order.
                    entityGroup.name = "Event - ${eventDetails!!.name}"
                    val intent =
                        Intent(eventManagementActivity!!, CreateConversationActivity::class.java)
                    intent.putExtra("type", "group")
                    intent.putExtra("mode", "create")
                    intent.putExtra("entityGroup", entityGroup)
                    intent.putExtra("entityGroupSelectedUsers", selectedUsers)
                    eventManagementActivity!!.startActivity(intent)
                }
            }
        }
    }

    /**
     * Dismissed before the view goes so the dialog does not stay on screen past its view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Null or empty venue gives null; otherwise the linkified result is turned into a plain
     * String, so only its text reaches the detail row.
     */
    private fun formatVenue(venue: String?): String? {

        if (venue != null) {
            if (venue.isNotEmpty()) {
                val spannedVenue = SpannableString.valueOf(Utils.linkifyContent(context, venue, false))
                return spannedVenue.toString()
            }
        }
        return null
    }

    /**
     * Builds "<currency> <cost>", e.g. cost "250.0" and currency "INR" give "INR 250.0"; null or
     * empty cost gives null.
     */
    private fun formatCost(cost: String?, currency: String?): String? {
        if (cost != null) {
            if (cost.isNotEmpty()) {
                val spannedCost = SpannableString.valueOf(Utils.linkifyContent(context, cost, false))
                return "$currency $spannedCost"
            }
        }
        return null
    }

    private fun formatSpeaker(speaker: String?): String? {

        if (speaker != null) {
            if (speaker.isNotEmpty()) {
                val spannedSpeaker = SpannableString.valueOf(Utils.linkifyContent(context, speaker, false))
                return spannedSpeaker.toString()
            }
        }

        return null
    }

    /**
     * Both dates must be non-empty, otherwise null; each end is formatted separately and joined by
     * " - ".
     */
    private fun formatDateRange(startDate: String?, endDate: String?): String? {
        if (startDate != null && startDate.isNotEmpty() && endDate != null && endDate.isNotEmpty()) {
            val formattedStartDate = Utils.formatDateWeekDayFirst(startDate)
            val formattedEndDate = Utils.formatDateWeekDayFirst(endDate)
            return "$formattedStartDate - $formattedEndDate"
        }
        return null
    }

    /**
     * The surrounding spaces are part of the returned text shown in the countdown card.
     */
    private fun formatRegistrationCountdown(lastRegDateTime: String?): String? {
        if (lastRegDateTime != null && lastRegDateTime.isNotEmpty()) {
            val formattedEndRegDateTime = Utils.formatDateWeekDayFirst(lastRegDateTime)
            return " Last date to register: $formattedEndRegDateTime "
        }
        return null
    }

    /**
     * The test reads the feed's eventDateTime and timing, but the shown day and month come from
     * currentFeed.event.dateStart.
     */
    private fun showEventDate(currentFeed: Feed) {

        if (currentFeed.eventDateTime != null || currentFeed.timing != null) {
            // Format date
            val formattedDate = Utils.formatStartDate(currentFeed.event.dateStart)
            // Splitting on spaces and dropping trailing empties; indexes 0 and 1 require the
            // formatted date to hold at least two parts, e.g. "12 Mar" gives date "12" and month
            // "MAR".
            val formattedDateParts =
                formattedDate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            val date = formattedDateParts[0]
            val month =
                formattedDateParts[1].uppercase(Locale.getDefault())

            binding.eventDetailsInfoLayout.eventInfoDateTextView.text =
                Html.fromHtml("<b>$date</b>")
            binding.eventDetailsInfoLayout.eventInfoMonthTextView.text = Html
                .fromHtml("<small><small><b>${month}</b></small></small>")
        } else {
            binding.eventDetailsInfoLayout.eventInfoDateTextView.visibility = View.GONE
            binding.eventDetailsInfoLayout.eventInfoMonthTextView.visibility = View.GONE
        }
    }

    /**
     * Entry point from both the details and the participants observers; it also needs eventFeed
     * for the date badge.
     */
    private fun renderEventDetails() {
        if (eventDetails != null && eventParticipants != null) {
            showEventDate(eventFeed!!)
            if(eventDetails!!.name!= null) {
                binding.eventDetailsInfoLayout.eventInfoEventNameTextView.text = eventDetails!!.name
            } else {
                binding.eventDetailsInfoLayout.eventInfoEventNameTextView.visibility = View.GONE
            }
            // Only the first organiser profile is used; an empty list yields null through
            // getOrNull and hides the "Posted by" line.
            val organiser = eventParticipants!!.organiserProfiles.getOrNull(0)?.eventOrganiserCard
            if(organiser != null) {
                Utils.setFormattedTextInTextView(
                    binding.eventDetailsInfoLayout.eventInfoEventPostedByTextView,
                    "Posted by " + organiser.name )
            } else {
                binding.eventDetailsInfoLayout.eventInfoEventPostedByTextView.visibility = View.GONE
            }
            // registration deadline card
            if (eventDetails!!.lastRegistrationDatetime != null &&
                eventDetails!!.lastRegistrationDatetime?.value != null
            ) {
                // The countdown card is made visible only here; when there is no deadline value it
                // keeps the visibility set in the layout.
                binding.eventDetailsInfoLayout.eventInfoCountdownTextView.text =
                    formatRegistrationCountdown(eventDetails!!.lastRegistrationDatetime?.value!!)

                    binding.eventDetailsInfoLayout.eventInfoCountdownCardView.visibility =
                    View.VISIBLE
            }

            populateDetailInfo()
            if (eventDetails!!.description != null) {
                binding.eventDetailsTextView.text = eventDetails!!.description
            } else {
                binding.eventDetailsTextView.text =
                    getString(R.string.event_description_not_found)
            }
            // A successful render hides the error view, shows the dashboard and closes the
            // progress dialog, undoing what showError did.
            binding.errorView.parentContainerLinearLayout.visibility = View.GONE
            binding.eventManagementDashboardConstraintLayout.visibility = View.VISIBLE
            hideProgress()
        }
    }

    /**
     * Replaces the adapter's whole list and redraws it; a null kpis leaves the previous list in
     * place.
     */
    private fun refreshKpis() {
        if (kpis != null) {
            kpiAdapter.kpis = kpis!!
            kpiAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the detail rows in a fixed order (time, speaker, venue, cost, seats); each row
     * pairs text with a drawable's entry name string rather than its resource id.
     */
    private fun populateDetailInfo() {
        if (eventDetails != null) {
            val detailInfoList: ArrayList<EventDetailInfoDto> = ArrayList()
            // The time row needs both start and end values present; missing either drops the row.
            if (eventDetails!!.startDatetime != null && eventDetails!!.startDatetime?.value != null &&
                eventDetails!!.endDatetime != null && eventDetails!!.endDatetime?.value != null
            ) {
                val startDate = eventDetails!!.startDatetime?.value!!
                val endDate = eventDetails!!.endDatetime?.value!!
                val infoField = formatDateRange(startDate, endDate)
                val infoImage =
                    resources.getResourceEntryName(R.drawable.ic_time_black)
                detailInfoList.add(EventDetailInfoDto(infoField, infoImage))
            }

            if (eventDetails!!.speaker != null) {
                val infoField = formatSpeaker(eventDetails!!.speaker)
                val infoImage =
                    resources.getResourceEntryName(R.drawable.ic_speaker)
                detailInfoList.add(EventDetailInfoDto(infoField, infoImage))
            }

            if (eventDetails!!.venue != null) {
                val infoField = formatVenue(eventDetails!!.venue)
                val infoImage =
                    resources.getResourceEntryName(R.drawable.ic_location_on)
                detailInfoList.add(EventDetailInfoDto(infoField, infoImage))

            }

            // A cost of exactly 0.0 adds no cost row, and a cost row also needs a currency.
            if (eventDetails!!.cost != 0.0 && eventDetails!!.currency != null) {
                val infoField =
                    formatCost(eventDetails!!.cost.toString(), eventDetails!!.currency)
                val infoImage =
                    resources.getResourceEntryName(R.drawable.ic_money)
                detailInfoList.add(EventDetailInfoDto(infoField, infoImage))
            }

            // Only a seat count of 0 drops the row; any other value, e.g. 50, is shown as its
            // string form "50".
            if (eventDetails!!.noOfSeats == null || eventDetails!!.noOfSeats != 0) {
                val infoField = "${eventDetails!!.noOfSeats}"
                val infoImage =
                    resources.getResourceEntryName(R.drawable.ic_seat)
                detailInfoList.add(EventDetailInfoDto(infoField, infoImage))
            }

            detailInfoAdapter.eventDetailsInfoList = detailInfoList
            detailInfoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the option list with ids 1 and 2; onEventOptionClick compares optionId against
     * EventManagementOptions constants to pick the action.
     */
    private fun populateOptions() {
        val options: ArrayList<EventManagementOptions> = arrayListOf(
            EventManagementOptions(
                1, "Organisers",
                resources.getResourceEntryName(R.drawable.ic_organisers_blue)
            ),
            EventManagementOptions(
                2,
                "Participants", resources.getResourceEntryName(R.drawable.ic_participants_blue)
            )
        )
        optionsAdapter.eventManagementOptionList = options
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * Guards on isShowing so repeated loads do not call show on a dialog that is already up.
     */
    private fun showProgress() {
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    private fun hideProgress() {
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Re-attaches the retry listener and shows the message in place of the dashboard; it runs for
     * any of the five error signals.
     */
    private fun showError(errorMessage: String) {
        binding.errorView.retryButton.setOnClickListener { loadEventData() }
        binding.errorView.errorTextView.text = errorMessage
        binding.eventManagementDashboardConstraintLayout.visibility = View.GONE
        binding.errorView.parentContainerLinearLayout.visibility = View.VISIBLE
        hideProgress()
    }

    /**
     * Needs eventDetails loaded, as it unwraps it for the id, the name and the whole object; the
     * Long event id is narrowed with toInt.
     */
    private fun openOptionsScreen(
        eventOptions: Int
    ) {
        val intent = Intent(
            eventManagementActivity,
            EventManagementConsoleOptionsActivity::class.java
        )
        intent.putExtra("EventID", eventDetails!!.eventId.toInt())
        intent.putExtra("EventName", eventDetails!!.name)
        intent.putExtra("EventDetails", eventDetails!!)
        intent.putExtra(
            "event_management_option",
            eventOptions
        )
        eventManagementActivity!!.startActivity(intent)
    }

    /**
     * All three requests use the same id from the feed's eventInformation; replies come back
     * asynchronously through the observers, which then close the dialog.
     */
    private fun loadEventData() {
        viewModel.getEventDetails(eventFeed!!.eventInformation.eventId.toInt())
        viewModel.getEventParticipants(eventFeed!!.eventInformation.eventId.toInt())
        viewModel.getEventKpis(eventFeed!!.eventInformation.eventId.toInt())
        showProgress()
    }

    /**
     * Participants without userDetails are skipped, so the list can be shorter than the
     * participant count.
     */
    private fun getParticipantCards() : ArrayList<UserCard> {
        val cards = ArrayList<UserCard>()
        if(eventParticipants?.participants != null) {
            for (participant in eventParticipants?.participants!!) {
                if(participant.userDetails != null) {
                    cards.add(UserCard.userToUserCard(participant.userDetails))
                }
            }
        }
        return cards
    }

    /**
     * Adds each profile's main organiser card, when present, and then all of its organiserCards; a
     * user appearing in both places is added twice.
     */
    private fun getOrganiserCards() : ArrayList<UserCard> {
        val cards = ArrayList<UserCard>()
        if(eventParticipants?.organiserProfiles != null) {
            for (organiser in eventParticipants?.organiserProfiles!!) {
                if(organiser.eventOrganiserCard != null) {
                    cards.add(UserCard.userToUserCard(organiser.eventOrganiserCard))
                }
                for(subOrganiser in organiser.organiserCards) {
                    cards.add(UserCard.userToUserCard(subOrganiser))
                }
            }
        }
        return cards
    }

    /**
     * Keeps the order of the selected users, and repeated users give repeated ids.
     */
    private fun extractUserIds(selectedUsers: ArrayList<UserCard>) : ArrayList<Int> {
        val ukids = ArrayList<Int>()
        for (selectedUser in selectedUsers) {
            ukids.add(selectedUser.ukid)
        }
        return ukids
    }

    companion object {
        const val TAG = "EventManagementConsoleF"

        /**
         * Stores the Feed under "EventFeed", the key onCreate reads back, so the fragment should
         * be created through this method.
         */
        fun newInstance(eventFeed: Feed): EventManagementConsoleFragment {
            val fragment = EventManagementConsoleFragment()

            val args = Bundle()
            args.putSerializable("EventFeed", eventFeed)
            fragment.arguments = args

            return fragment
        }
    }
}
