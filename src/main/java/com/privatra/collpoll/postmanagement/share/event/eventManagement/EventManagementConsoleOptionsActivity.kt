/*
 * Runs one event-management screen, chosen by an integer option in the launching intent. It shows
 * either the organisers fragment or the participants fragment in the content frame, or it builds
 * an event group chat. For the group chat, the view model loads the participants, and its observer
 * stores them and opens a multi-select user picker. Organisers are preselected in that picker. A
 * successful pick comes back through onActivityResult with code 113 and opens conversation
 * creation. Results with code 112 are passed on to the organisers fragment, which is found by its
 * tag.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.ActivityEventManagementConsoleOptionsBinding
import com.privatra.collpoll.directmessaging.CreateConversationActivity
import com.privatra.collpoll.directmessaging.dto.DMEntityGroup
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventDetailDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventParticipantWrapperDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments.EventManagementOrganisersFragment
import com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments.EventManagementParticipantsFragment
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel
import com.privatra.collpoll.search.SearchUserMultiSelectActivity

class EventManagementConsoleOptionsActivity : AbstractActivity() {
    private lateinit var binding: ActivityEventManagementConsoleOptionsBinding
    private lateinit var fragmentManager: FragmentManager

    /**
     * Holds one of the three option constants, or null when the extra is absent. Any other value
     * shows nothing and starts no load.
     */
    private var eventManagementOption: Int? = null
    private var viewModel: EventManagementViewModel? = null

    private var eventId: Int? = null
    /**
     * Set only when the view model sends participants, and read by both card builders and
     * startUserSelection.
     */
    private var participantWrapper: EventParticipantWrapperDto? = null
    private var eventDetail: EventDetailDto? = null

    companion object {
        const val KEY_EVENT_MANAGEMENT_OPTION = "event_management_option"
        const val EVENT_MANAGEMENT_OPTION_ORGANISERS = 1
        const val EVENT_MANAGEMENT_OPTION_PARTICIPANTS = 2
        const val EVENT_MANAGEMENT_OPTION_CREATE_GROUP = 3

        const val TAG = "EventManagementConsoleO"
    }

    /**
     * Maps each card to its ukid in the same order, keeping duplicates.
     */
    private fun extractUserIds(participants: ArrayList<UserCard>): ArrayList<Int> {
        val userIds = ArrayList<Int>()
        for (participant in participants) {
            userIds.add(participant.getUkid())
        }
        return userIds
    }

    /**
     * Returns an empty list when the wrapper or its participant list is null. Entries without
     * userDetails are skipped, so the result can be shorter than the participant list.
     */
    private fun buildParticipantCards(): ArrayList<UserCard> {
        val userCards = ArrayList<UserCard>()
        if (participantWrapper != null && participantWrapper!!.participants != null) {
            for (eventParticipantDto in participantWrapper!!.participants) {
                if (eventParticipantDto.userDetails != null)
                    userCards.add(UserCard.userToUserCard(eventParticipantDto.userDetails))
            }
        }
        return userCards
    }

    /**
     * For each profile, adds its eventOrganiserCard (if present) followed by every organiserCard,
     * with no de-duplication. For example, two profiles with a lead card and two cards each give
     * six cards.
     */
    private fun buildOrganiserCards(): ArrayList<UserCard> {
        val userCards = ArrayList<UserCard>()
        if (participantWrapper != null && participantWrapper!!.organiserProfiles != null) {
            for (organiserProfile in participantWrapper!!.organiserProfiles) {
                if (organiserProfile.eventOrganiserCard != null)
                    userCards.add(UserCard.userToUserCard(organiserProfile.eventOrganiserCard))
                for (organiserCard in organiserProfile.organiserCards)
                    userCards.add(UserCard.userToUserCard(organiserCard))
            }
        }
        return userCards
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_event_management_console_options
        )

        // The hasExtra checks leave these fields null rather than set to the default 0 when an
        // extra is missing.
        if (intent.hasExtra("EventID"))
            eventId = intent.getIntExtra("EventID", 0)

        if (intent.hasExtra("EventDetails"))
            eventDetail =
                intent.getSerializableExtra("EventDetails") as EventDetailDto?

        if (intent.hasExtra(KEY_EVENT_MANAGEMENT_OPTION))
            eventManagementOption = intent.getIntExtra(KEY_EVENT_MANAGEMENT_OPTION, 0)

        // Falls back to the fixed title when there is no event detail or its name is null.
        val title = eventDetail?.name ?: "Event Management"

        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        fragmentManager = supportFragmentManager

        viewModel =
            ViewModelProvider(this).get(EventManagementViewModel::class.java)

        if (savedInstanceState != null)
            participantWrapper = viewModel!!.eventParticipants.value

        // Registered before showOptionFragment, so the load started there reaches
        // onParticipantsLoaded. Null values and a value already handled before recreation are
        // ignored.
        viewModel!!.eventParticipants.observe(
            this,
            { eventParticipantWrapperDto -> eventParticipantWrapperDto?.takeIf { it !== participantWrapper }?.let { onParticipantsLoaded(it) } })

        if (savedInstanceState == null)
            showOptionFragment()
    }

    private fun onParticipantsLoaded(eventParticipantWrapperDto: EventParticipantWrapperDto) {
        this.participantWrapper = eventParticipantWrapperDto
        startUserSelection()
    }

    /**
     * Organisers and create-group need the EventID extra, and participants needs EventDetails. The
     * `!!` throws if the needed extra was missing.
     */
    private fun showOptionFragment() {
        if (eventManagementOption == EVENT_MANAGEMENT_OPTION_ORGANISERS) {
            val organisersFragment =
                EventManagementOrganisersFragment.newInstance(eventId!!)
            showFragment(organisersFragment, "EventManagementOrganise")
        } else if (eventManagementOption == EVENT_MANAGEMENT_OPTION_PARTICIPANTS) {
            val participantsFragment =
                EventManagementParticipantsFragment.newInstance(eventDetail!!)
            showFragment(participantsFragment, "EventManagementParticip")
        } else if (eventManagementOption == EVENT_MANAGEMENT_OPTION_CREATE_GROUP) {
            // No fragment is shown for this option, so the frame stays empty while the load and
            // the picker run.
            viewModel!!.getEventParticipants(eventId!!)
        }
    }

    /**
     * Every replace goes on the back stack under a tag, and onActivityResult later looks that tag
     * up.
     */
    fun showFragment(fragment: Fragment, fragmentTag: String) {
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(binding.contentFrame.id, fragment, fragmentTag)
            .addToBackStack(null).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first fragment is itself a back stack entry, so with a count of 1 popping would leave an
     * empty frame. The activity finishes instead. With two entries, it returns to the previous
     * fragment.
     */
    override fun onBackPressed() {
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Stops with a toast when there are no participants. Otherwise organisers go in as the
     * preselected "selectedUsers" and participants as the selectable "usersList".
     */
    private fun startUserSelection() {
        if (participantWrapper == null ||
            participantWrapper!!.participants == null ||
            participantWrapper!!.participants.size <= 0
        ) {
            Toast.makeText(
                this,
                "There are no registered participant yet",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val intent = Intent(this, SearchUserMultiSelectActivity::class.java)
        intent.putExtra(
            "selectedUsers",
            buildOrganiserCards()
        )

        intent.putExtra(
            "usersList",
            buildParticipantCards()
        )

        // The same 113 is sent as an extra and used as the request code, and onActivityResult
        // matches on it.
        intent.putExtra("requestCode", Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY)
        startActivityForResult(intent, Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Forwards the result to the organisers fragment when it is present under its tag.
                // Otherwise the result is dropped.
                Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY -> {
                    val fragment: Fragment? = fragmentManager.findFragmentByTag("EventManagementOrganise")
                    if (fragment != null)
                        fragment.onActivityResult(requestCode, resultCode, data)
                }
                Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY -> {
                    if (data != null && data.hasExtra("selectedUsers")) {
                        startGroupConversation(data)
                    }
                }
            }
        }
    }

    /**
     * Builds an EVENT entity group keyed by eventId, with the picked users' ids as members. Both
     * the ids and the full cards are passed on. The name needs EventDetails: an event named
     * "Hackathon" becomes "Event - Hackathon".
     */
    private fun startGroupConversation(data: Intent?) {
        if (data != null && data.hasExtra("selectedUsers")) {
            val userCards: ArrayList<UserCard> =
                data.getParcelableArrayListExtra("selectedUsers")!!
            val entityGroup = DMEntityGroup()
            entityGroup.entity = "EVENT"
            entityGroup.entityId = eventId
            entityGroup.members = extractUserIds(userCards)
            entityGroup.name = "Event - " + eventDetail!!.name
            val intent = Intent(this, CreateConversationActivity::class.java)
            intent.putExtra("type", "group")
            intent.putExtra("mode", "create")
            intent.putExtra("entityGroup", entityGroup)
            intent.putExtra("entityGroupSelectedUsers", userCards)
            startActivity(intent)
        }
    }
}
