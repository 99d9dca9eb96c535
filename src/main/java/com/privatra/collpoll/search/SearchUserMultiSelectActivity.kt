/*
 * Lets the user pick several users, either by filtering a list handed over in the intent or by
 * running paged searches through SearchViewModel, and then acts on the picks. onCreate reads the
 * optional extras and creates the view models. setup then fills the selection, attaches the
 * LiveData observers, the paging listener and the button handler. The search field is wired up
 * later, in onCreateOptionsMenu. Taps from both adapters change the shared selectedUsers list and
 * the isSelected/isEditable flags on each card. The floating button then adds organisers, returns
 * the selection, or adds classroom students, depending on requestCode.
 */
package com.privatra.collpoll.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.classroom.ClassroomViewModel
import com.privatra.collpoll.classroom.dto.SelectedClassroomStudentDto
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.databinding.ActivitySearchUserMultiSelectBinding
import com.privatra.collpoll.directmessaging.dto.ResponseTypes
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.EventOrganisersManagementDto
import com.privatra.collpoll.postmanagement.share.event.eventManagement.viewModel.EventManagementViewModel
import com.privatra.collpoll.search.adapter.MultiSelectSearchUserAdapter
import com.privatra.collpoll.search.adapter.SelectedUserAdapter
import com.privatra.collpoll.search.viewmodel.SearchViewModel

class SearchUserMultiSelectActivity :
    AbstractActivity(),
    SelectedUserAdapter.OnSelectUserListener,
    MultiSelectSearchUserAdapter.OnSelectSearchedUserListener {

    /**
     * Intent extra keys used by callers, plus a log tag.
     */
    companion object {
        const val TAG = "SearchUserMultiSelectAc"
        const val SELECTED_USERS = "selectedUsers"
        const val USERS_LIST = "usersList"
        const val SEARCH_REQUEST_CODE = "requestCode"
    }

    /**
     * Read from the SEARCH_REQUEST_CODE extra. It decides which extra view model onCreate creates
     * and what the floating button does. When the extra is absent it stays 0, which reaches the
     * empty else branch of the button handler.
     */
    private var requestCode: Int = 0

    private var classId: Int? = null

    private lateinit var binding: ActivitySearchUserMultiSelectBinding
    private var searchViewModel: SearchViewModel? = null
    private var classroomViewModel: ClassroomViewModel? = null
    /**
     * Rows currently shown in the search list. In remote mode this is often replaced with a new
     * list rather than cleared. The scroll listener reads its size as the paging offset.
     */
    private var userList: MutableList<UserCard>? = null
    /**
     * Taken as given by the caller and copied into selectedUsers once. Its size is the baseline
     * for updateFabVisibility. Both places dereference it with !!, so callers must pass the
     * SELECTED_USERS extra, even if it is empty.
     */
    private var preselectedUsers: MutableList<UserCard>? = null
    private var selectedUsers: MutableList<UserCard>? = null

    private var searchAdapter: MultiSelectSearchUserAdapter? = null
    private var selectedAdapter: SelectedUserAdapter? = null
    /**
     * Last non-empty trimmed query, or null after the field is cleared. It suppresses repeated
     * searches and is reused as the query when loading further pages.
     */
    private var searchQuery: String? = null
    /**
     * True when USERS_LIST was supplied. Typing then only filters that list inside the adapter,
     * and no paging listener is attached.
     */
    private var usersListProvided: Boolean = false
    private var searchView: SearchView? = null
    private var collegeId: Int = 0
    private var eventId: Int? = null
    private var eventManagementViewModel: EventManagementViewModel? = null
    private var isClassroomStudentSearch = false
    /**
     * First fully visible row seen on the previous scroll callback. It starts at -1 so the first
     * scroll counts as moving downward.
     */
    private var lastFirstVisiblePosition = -1

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        hideSoftKeyboard(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_search_user_multi_select
        )
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = "Search"
        }
        // Every extra is optional. The 0 defaults are never used because each read is guarded by
        // hasExtra, so eventId and classId stay null when their extra is missing.
        if (intent != null && intent.hasExtra(SELECTED_USERS)) {
            preselectedUsers = intent.getParcelableArrayListExtra(SELECTED_USERS)
        }
        if (intent != null && intent.hasExtra(USERS_LIST)) {
            this.userList = intent.getParcelableArrayListExtra(USERS_LIST)
            this.usersListProvided = true
        }
        if (intent != null && intent.hasExtra("EventID")) {
            this.eventId = intent.getIntExtra("EventID", 0)
        }
        if (intent != null && intent.hasExtra("classroom_student_search")) {
            isClassroomStudentSearch =
                intent.getBooleanExtra("classroom_student_search", false)
        }
        if (intent != null && intent.hasExtra("class_id")) {
            classId = intent.getIntExtra("class_id", 0)
        }
        if (intent != null && intent.hasExtra(SEARCH_REQUEST_CODE)) {
            requestCode = intent.getIntExtra(SEARCH_REQUEST_CODE, 0)
        }
        if (searchViewModel == null)
            searchViewModel =
                ViewModelProvider(this)[SearchViewModel::class.java]
        // Only the view model matching the request code is created. The null checks in setup
        // therefore skip the observers of the other one.
        if (requestCode == Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY) {
            if (eventManagementViewModel == null) {
                eventManagementViewModel =
                    ViewModelProvider(this)[EventManagementViewModel::class.java]
            }
        } else if (requestCode == Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY) {
            if (classroomViewModel == null) {
                classroomViewModel =
                    ViewModelProvider(this)[ClassroomViewModel::class.java]
            }
        }

        // setup depends on the extras and view models assigned above, so it must run last.
        setup()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_search_activity, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The search field is expanded and focused straight away, so the screen opens ready for
        // typing.
        searchItem.expandActionView()
        searchView = searchItem.actionView as SearchView
        searchView!!.setIconifiedByDefault(false)
        searchView!!.queryHint = getString(R.string.search_hint_users_details)
        searchView!!.requestFocus()
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only records the query and hides the keyboard through clearFocus. The
            // search has already been started by onQueryTextChange.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery = query
                searchView!!.clearFocus()
                return true
            }

            // Handles four cases: a new non-empty query, the same query again, blank text, and
            // null text. For example, typing "ab" after "a" starts a new search. Changing "ab" to
            // "Ab " trims to "Ab", which equals "ab" ignoring case, so nothing happens.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null && newText.isNotEmpty()) {
                    // Trimming every character up to and including the space also strips control
                    // characters, not only blanks.
                    val searchText = newText.trim {
                        it <= ' '
                    }
                    // A null searchQuery never equals the text, so the first real query always
                    // passes this check.
                    if (searchText.isNotEmpty() && !searchText.equals(searchQuery, true)) {
                        searchQuery = searchText
                        if (usersListProvided) {
                            searchAdapter!!.filter.filter(searchText)
                        } else {
                            // The old results are cleared and shown empty before the request, so
                            // stale rows never sit under the loading indicator. Offset 0 with true
                            // marks a fresh search.
                            userList = ArrayList()
                            updateSearchAdapter()
                            binding.showLoading = true
                            if (isClassroomStudentSearch) {
                                searchViewModel!!.getClassroomStudentResults(
                                    classId,
                                    searchText,
                                    0,
                                    true
                                )
                            } else {
                                searchViewModel!!.getUserResults(
                                    collegeId,
                                    searchText,
                                    0,
                                    true
                                )
                            }
                        }
                        return true
                    }
                }
                // Also reached for blank input. searchQuery is only ever set to non-empty text, so
                // "" never matches here and blank input falls through to the reset below.
                if (newText != null && newText.trim {
                        it <= ' '
                    }.equals(searchQuery, true)) {
                    return true
                }

                if (newText != null && newText.trim {
                        it <= ' '
                    }.isEmpty()
                ) {
                    // Clearing the query makes late results be dropped by the userList observer.
                    // Local mode passes the empty string to the adapter filter, and remote mode
                    // asks the view model to reset.
                    searchQuery = null
                    if (usersListProvided) {
                        searchAdapter!!.filter.filter(newText.trim {
                            it <= ' '
                        })
                    } else {
                        searchViewModel!!.resetUserResults()
                    }
                    return true
                }

                // Reached only when newText is null, because every non-null text returns above.
                if (usersListProvided) {
                    searchAdapter!!.filter.filter("")
                } else {
                    userList = ArrayList()
                    updateSearchAdapter()
                    searchViewModel!!.resetUserResults()
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow goes through onBackPressed, so it ends with the same cancelled result
        // as the back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Toggles a tapped search row. Matching uses ukid through isAlreadySelected. A matched card is
     * removed only if isEditable is set, so a selected card with isEditable false stays selected
     * and only the visibility refresh below runs.
     */
    override fun addSelectedSearchedUser(postion: Int, user: UserCard) {
        if (isAlreadySelected(user)) {
            // Remove from Selected List
            if (user.isEditable) {
                user.isEditable = false
                user.isSelected = false
                // The list is copied before it is changed, so the selected adapter receives both
                // the previous and the new contents.
                val old = selectedUsers!!.toList()
                selectedUsers!!.remove(user)
                selectedAdapter!!.updateUserList(old, selectedUsers)
                // Only the tapped row is refreshed, using the position the adapter reported.
                searchAdapter!!.updateUserPosition(postion, user)
            }
        } else {
            // To Selected List
            user.isEditable = true
            user.isSelected = true
            val old = selectedUsers!!.toList()
            selectedUsers!!.add(user)
            selectedAdapter!!.updateUserList(old, selectedUsers)
            searchAdapter!!.updateUserPosition(postion, user)
        }

        updateSelectedVisibility()
        updateFabVisibility()
    }

    /**
     * Handles a tap on a chip in the selected strip. Only editable cards can be removed here. The
     * row's position in the search list is unknown, so the whole search list is handed back to its
     * adapter to redraw the cleared isSelected flag.
     */
    override fun onUserSelected(user: UserCard?) {
        if (user!!.isEditable) {
            // Remove From Selected List
            user.isEditable = false
            user.isSelected = false
            val old = selectedUsers!!.toList()
            selectedUsers!!.remove(user)
            selectedAdapter!!.updateUserList(selectedUsers, old)
            searchAdapter!!.updateUserList(userList)
        }
        updateSelectedVisibility()
        updateFabVisibility()
    }

    private fun setup() {
        // The stored login details supply collegeId, which scopes getUserResults. Both values are
        // dereferenced with !!, so a logged-in user is assumed.
        val loginResponse = Utils.getUserDetails(this)!!
        collegeId = loginResponse.collegeId!!
        if (userList == null) userList = ArrayList()
        if (selectedUsers == null) selectedUsers = ArrayList()
        // The preselected users must be in selectedUsers before updateSelectedAdapter builds the
        // strip from that list.
        initSelectedUsers()
        updateSelectedAdapter()

        val owner: LifecycleOwner = this

        // A network or server failure shows the error state and stops the loading indicator.
        searchViewModel!!.isNoInternet.observe(owner) { noInternet: Boolean? ->
            if (noInternet == true) {
                showState(ResponseTypes.ERROR)
                binding.showLoading = false
            }
        }

        searchViewModel!!.isError.observe(owner) { error: Boolean? ->
            if (error == true) {
                showState(ResponseTypes.ERROR)
                binding.showLoading = false
            }
        }

        // New search results land here. Non-empty results replace the contents of userList in
        // place, and cards already picked are marked. updateSearchAdapter at the end also hides
        // the loading indicator.
        searchViewModel!!.userList.observe(
            this
        ) { userCards: List<UserCard>? ->
            if (userCards != null && userCards.isNotEmpty()) {
                if (userList == null) {
                    userList = ArrayList()
                } else {
                    userList!!.clear()
                }

                // Results that arrive after the query was cleared are discarded, and the search
                // prompt is shown instead.
                if (searchQuery != null && searchQuery!!.isNotEmpty()) {
                    userList!!.addAll(userCards)
                    markSelected(userList!!)
                    showState(ResponseTypes.SUCCESS)
                } else {
                    showState(ResponseTypes.DEFAULT)
                }
            } else {
                // No results gives EMPTY while a query is active, and the idle prompt otherwise.
                userList = ArrayList()
                if (searchQuery != null && searchQuery!!.isNotEmpty()) showState(ResponseTypes.EMPTY)
                else showState(ResponseTypes.DEFAULT)
                binding.showLoading = false
            }
            updateSearchAdapter()
        }

        if (eventManagementViewModel != null) {
            // Confirmation that organisers were added closes the screen with RESULT_OK. Failures
            // only show a toast and keep the screen open.
            eventManagementViewModel!!.isOrganiserAdded.observe(owner) { noInternet: Boolean? ->
                if (noInternet == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            eventManagementViewModel!!.isError.observe(owner) { error: Boolean? ->
                if (error == true) {
                    Toast.makeText(
                        this,
                        R.string.error_network_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            eventManagementViewModel!!.isNoNetwork.observe(owner) { noInternet: Boolean? ->
                if (noInternet == true) {
                    Toast.makeText(this, R.string.card_no_network, Toast.LENGTH_SHORT).show()
                }
            }
        }

        if (classroomViewModel != null) {
            classroomViewModel!!.areStudentsAdded.observe(owner) { added ->
                if (added == true) {
                    // The toast wording depends on how many cards were added here. One editable
                    // card gives the singular text, more give the plural text.
                    if (editableUserIds.size > 1)
                        Toast.makeText(
                            this,
                            getString(R.string.toast_students_added),
                            Toast.LENGTH_SHORT
                        ).show()
                    else
                        Toast.makeText(
                            this,
                            getString(R.string.toast_student_added),
                            Toast.LENGTH_SHORT
                        ).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            classroomViewModel!!.isError.observe(owner) { error ->
                if (error == true) {
                    // A message from the API is preferred over the generic network error.
                    val errorMessage =
                        if (classroomViewModel!!.apiErrorMessage.isNotEmpty())
                            classroomViewModel!!.apiErrorMessage
                        else getString(R.string.error_network_error)
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            classroomViewModel!!.isNoNetwork.observe(owner) { noNetwork ->
                if (noNetwork == true) {
                    Toast.makeText(this, R.string.card_no_network, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Paging is only needed for remote search. A supplied list is already complete.
        if (!usersListProvided) {
            binding.searchedUserListRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisibleItemPosition =
                        layoutManager!!.findFirstCompletelyVisibleItemPosition()

                    val lastVisibleItemPosition =
                        layoutManager.findLastVisibleItemPosition()
                    val currentUsers: List<*>? = userList
                    // The next page is requested only while not scrolling upward and when the last
                    // visible row is the last loaded one. For example, with 20 users loaded and
                    // row 19 visible, it asks for offset 20 (size). isAwaiting blocks
                    // duplicate requests, and isMoreUsersAvailable stops paging at the end.
                    if (firstVisibleItemPosition >= lastFirstVisiblePosition && currentUsers != null) {
                        if (currentUsers.size - 1 == lastVisibleItemPosition && !searchViewModel!!.isAwaiting) {
                            if (searchViewModel!!.isMoreUsersAvailable) {
                                binding.showLoading = true
                                if (isClassroomStudentSearch) {
                                    searchViewModel!!.getClassroomStudentResults(
                                        classId,
                                        searchQuery,
                                        currentUsers.size,
                                        false
                                    )
                                } else {
                                    searchViewModel!!.getUserResults(
                                        collegeId,
                                        searchQuery,
                                        currentUsers.size,
                                        false
                                    )
                                }
                            }
                        }
                    }
                    // Stored on every callback, so each scroll is compared with the one just
                    // before it.
                    lastFirstVisiblePosition = firstVisibleItemPosition
                }
            })
        }

        binding.floatingActionButton.setOnClickListener { view: View? ->
            when (requestCode) {
                // event organiser management
                Constants.REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY -> eventManagementViewModel!!.addOrganisers(
                    EventOrganisersManagementDto(eventId, editableUserIds)
                )
                // return the selection to the caller
                Constants.REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY -> {
                    // The whole selection, preselected users included, goes back as a list under
                    // SELECTED_USERS. When the selection is empty the extra is left out, but
                    // the result is still RESULT_OK.
                    val intent = Intent().setComponent(callingActivity)
                    if (selectedUsers != null && !selectedUsers!!.isEmpty()) {
                        intent.putParcelableArrayListExtra(
                            SELECTED_USERS,
                            ArrayList(selectedUsers!!)
                        )
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // add classroom students
                Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY -> classroomViewModel!!.addClassroomStudents(
                    SelectedClassroomStudentDto(
                        classId,
                        editableUserIds
                    )
                )
                else -> {
                }
            }
        }

        // In local mode the supplied list is shown at once. In remote mode userList takes whatever
        // the view model already holds, and the idle prompt is shown until a search runs.
        if (usersListProvided) {
            updateSearchAdapter()
            showState(ResponseTypes.SUCCESS)
        } else {
            // The LiveData value is copied, so the observer's clear() cannot empty the view
            // model's own list.
            userList = searchViewModel!!.userList.value?.toMutableList()
            showState(ResponseTypes.DEFAULT)
        }
    }

    /**
     * Compares every result with every selected card by ukid, so the work grows with the product
     * of both sizes. A matching result is replaced by the selected card itself, so tapping the row
     * or its chip deselects the same card.
     */
    private fun markSelected(userCards: MutableList<UserCard>) {
        for (index in userCards.indices) {
            for (selected: UserCard in selectedUsers!!) {
                if (userCards[index].ukid == selected.ukid) {
                    selected.isSelected = true
                    userCards[index] = selected
                }
            }
        }
    }

    /**
     * DEFAULT shows the search prompt without a title. EMPTY and ERROR share the same image and
     * text. SUCCESS shows the list and hides the message area.
     */
    private fun showState(responseTypes: ResponseTypes) {
        when (responseTypes) {
            ResponseTypes.SUCCESS -> {
                binding.errorContainer.visibility = View.GONE
                binding.searchedUserListRecyclerView.visibility = View.VISIBLE
            }
            ResponseTypes.DEFAULT -> {
                binding.errorContainer.visibility = View.VISIBLE
                binding.searchedUserListRecyclerView.visibility = View.GONE
                binding.errorPicImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_create_chat_search
                    )
                )
                binding.errorTitleTextView.visibility = View.GONE
                binding.errorDescriptionTextView.text = getString(R.string.search_hint_users_details)
            }
            ResponseTypes.EMPTY, ResponseTypes.ERROR -> {
                binding.errorContainer.visibility = View.VISIBLE
                binding.searchedUserListRecyclerView.visibility = View.GONE
                binding.errorPicImageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_search_empty
                    )
                )
                binding.errorTitleTextView.visibility = View.VISIBLE
                binding.errorTitleTextView.text =
                    getString(R.string.create_chat_search_title_sorry)
                binding.errorDescriptionTextView.text =
                    getString(R.string.create_chat_search_empty)
            }
            else -> {
            }
        }
    }

    /**
     * The adapter and layout manager are created on first use, and later calls only swap the list
     * and redraw. Every call hides the loading indicator.
     */
    private fun updateSearchAdapter() {
        if (searchAdapter == null) {
            searchAdapter =
                MultiSelectSearchUserAdapter(this, this)
            searchAdapter!!.setUserList(userList)
            binding.searchedUserListRecyclerView.adapter = searchAdapter
            binding.searchedUserListRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            searchAdapter!!.setUserList(userList)
            searchAdapter!!.notifyDataSetChanged()
        }
        binding.showLoading = false
    }

    /**
     * When more than one user is selected, the horizontal strip scrolls to the end so the most
     * recent addition is visible.
     */
    private fun updateSelectedAdapter() {
        updateSelectedVisibility()
        if (selectedAdapter == null) {
            selectedAdapter =
                SelectedUserAdapter(selectedUsers, this)
            binding.selectedMembersRecyclerView.adapter = selectedAdapter
            binding.selectedMembersRecyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        } else {
            selectedAdapter!!.updateUserList(selectedUsers, selectedUsers)
        }
        if (selectedUsers != null && selectedUsers!!.size > 1) binding.selectedMembersRecyclerView.layoutManager!!.scrollToPosition(
            selectedUsers!!.size - 1
        )
    }

    /**
     * Ids of the selected cards flagged isEditable, meaning the ones picked on this screen. The
     * list is rebuilt on every access.
     */
    private val editableUserIds: ArrayList<Int>
        get() {
            val ids = ArrayList<Int>()
            for (card: UserCard in selectedUsers!!) if (card.isEditable) ids.add(card.ukid)
            return ids
        }

    /**
     * Appends rather than replaces, so it must run only once or the preselected users would be
     * duplicated.
     */
    private fun initSelectedUsers() {
        if (selectedUsers == null) selectedUsers = ArrayList()
        selectedUsers!!.addAll(preselectedUsers!!)
    }

    /**
     * An empty or null selection hides the strip and binds a count of 0.
     */
    private fun updateSelectedVisibility() {
        binding.selectedMembersParentRelativeLayout
            .visibility = if (selectedUsers != null && selectedUsers!!.size > 0) View.VISIBLE
        else View.GONE

        binding.count = if (selectedUsers != null && selectedUsers!!.size > 0)
            selectedUsers!!.size else 0
    }

    // The button is only shown once the selection differs in size from the initial one
    private fun updateFabVisibility() {
        // For example, with 2 users preselected, adding one gives 3 and shows the button. Removing
        // that user again brings the count back to 2 and hides it.
        binding.floatingActionButton.visibility =
            if (preselectedUsers!!.size == selectedUsers!!.size) View.GONE else View.VISIBLE
    }

    /**
     * A linear scan by ukid, so a different card object for the same user still counts as
     * selected.
     */
    private fun isAlreadySelected(searchedUserCard: UserCard): Boolean {
        for (selected: UserCard in selectedUsers!!) {
            if (selected.ukid == searchedUserCard.ukid) {
                return true
            }
        }
        return false
    }

}
