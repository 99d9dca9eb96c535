/*
 * Fragment inside EventManagementActivity that shows the message groups of one event and offers a
 * menu item to create a group conversation. The event id comes in through the arguments set by
 * newInstance; onViewCreated asks the ViewModel to load that event's groups, and the observer set
 * up in onCreateView receives them. Each non-null delivery is stored in messageGroups and passed
 * to updateMessageGroups, which builds or refreshes the list adapter and switches between the list
 * and the error text. onCreate has to run before onCreateView, because the ViewModel is
 * dereferenced there.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.FragmentEventManagementCreateDirectMessagingGroupBinding
import com.privatra.collpoll.directmessaging.CreateConversationActivity
import com.privatra.collpoll.directmessaging.adapter.ConversationListRecyclerAdapter
import com.privatra.collpoll.directmessaging.dto.MessageGroup
import com.privatra.collpoll.postmanagement.share.event.eventManagement.EventManagementActivity
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel

class EventManagementCreateDirectMessagingGroupFragment : AbstractFragment() {

    private lateinit var fragmentBinding: FragmentEventManagementCreateDirectMessagingGroupBinding
    /**
     * Stays null when the host is not EventManagementActivity; openCreateConversation relies on it
     * being set.
     */
    private var eventActivity: EventManagementActivity? = null
    private var viewModel: EventManagementViewModel? = null
    /**
     * Bundle.getInt returns 0 when the "EventID" key is missing.
     */
    private var eventId: Int? = null
    private var messageGroups: ArrayList<MessageGroup>? = null
    private var conversationAdapter: ConversationListRecyclerAdapter? = null

    /**
     * The request is started from the host activity, so its result reaches the activity's
     * onActivityResult with this request code, not this fragment.
     */
    private fun openCreateConversation() {
        val intent = Intent(eventActivity!!, CreateConversationActivity::class.java)
        intent.putExtra("type", "group")
        intent.putExtra("mode", "create")
        eventActivity!!.startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_CONVERSATION_ACTIVITY)
    }

    private fun updateMessageGroups() {
        // A null or empty list shows the empty-list message instead of the list.
        if (messageGroups != null && messageGroups!!.size > 0) {
            toggleErrorView(false, "")
            // The first non-empty delivery creates the adapter and layout manager; later
            // deliveries reuse that adapter and only hand it the new list.
            when (conversationAdapter) {
                null -> {
                    conversationAdapter = ConversationListRecyclerAdapter(activity, messageGroups)
                    fragmentBinding.conversationHistoryLayout.conversationListRecyclerView.adapter = conversationAdapter
                    fragmentBinding.conversationHistoryLayout.conversationListRecyclerView.layoutManager = LinearLayoutManager(activity)
                }
                else -> conversationAdapter!!.updateConversationList(messageGroups)
            }
        } else {
            toggleErrorView(true, getString(R.string.error_conversation_list_empty))
        }
        // On the first delivery the loading animation is still visible and is only hidden; any
        // later delivery, including an empty one, only updates the list shown above.
        if (fragmentBinding.conversationHistoryLayout.loadingAnimationView.visibility == View.VISIBLE) fragmentBinding.conversationHistoryLayout.loadingAnimationView.visibility = View.GONE
    }

    /**
     * Acts only on a change of state: it shows the error when it is hidden and hides it when it is
     * shown, so calling it twice with the same status keeps the first message.
     */
    private fun toggleErrorView(status: Boolean, message: String) {
        if (status && fragmentBinding.conversationHistoryLayout.errorTextView.visibility == View.GONE) {
            fragmentBinding.conversationHistoryLayout.errorTextView.text = message
            fragmentBinding.conversationHistoryLayout.errorTextView.visibility = View.VISIBLE
            fragmentBinding.conversationHistoryLayout.conversationListRecyclerView.visibility = View.GONE
        } else if (!status && fragmentBinding.conversationHistoryLayout.errorTextView.visibility == View.VISIBLE) {
            fragmentBinding.conversationHistoryLayout.errorTextView.text = message
            fragmentBinding.conversationHistoryLayout.errorTextView.visibility = View.GONE
            fragmentBinding.conversationHistoryLayout.conversationListRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventId = it.getInt("EventID")
        }
        if (activity is EventManagementActivity) {
            eventActivity = activity as EventManagementActivity
        }
        // Passing the fragment makes the ViewModel scoped to this fragment: it outlives
        // configuration changes and is cleared along with the fragment.
        viewModel = ViewModelProvider(this).get(EventManagementViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes items added by the activity or by other fragments, so only this
        // fragment's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_activity_conversation_details, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        fragmentBinding = FragmentEventManagementCreateDirectMessagingGroupBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Bound to the view's lifecycle, so nothing is delivered after the view is destroyed, and
        // a new observer is added each time the view is created again.
        viewModel!!.eventGroups.observe(viewLifecycleOwner, {
            if (it != null) {
                messageGroups = it as ArrayList<MessageGroup>
                updateMessageGroups()
            }
        })
        return fragmentBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // Hidden items are ignored even if a selection event arrives for them.
                if (item.isVisible) openCreateConversation()
            }
        }

        // The base result is returned, so the edit item is not reported as handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only the first time; the fragment keeps the old list when its view is created again.
        if (messageGroups == null) {
            messageGroups = ArrayList()
        }
        // A fresh load is requested every time the view is created; the data arrives through the
        // observer above.
        viewModel!!.getEventGroups(eventId!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "EventManagementCreateDi"

        /**
         * Puts the id under the same "EventID" key that onCreate reads.
         */
        fun newInstance(eventId: Int): EventManagementCreateDirectMessagingGroupFragment {
            val fragment = EventManagementCreateDirectMessagingGroupFragment()
            val args = Bundle()
            args.putInt("EventID", eventId)
            fragment.arguments = args
            return fragment
        }
    }
}
