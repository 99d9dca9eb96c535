/*
 * Displays one classroom's students in a list and lets the user remove a student or open a
 * multi-select search screen to add students. onCreate reads the class id and obtains a
 * fragment-scoped ClassroomViewModel, onCreateView registers LiveData observers, and onViewCreated
 * builds the progress dialog, adapters and bottom sheet before starting the first load. Each
 * observer switches the screen between the list, an error view and an empty state, and clears the
 * spinners. removePosition carries the chosen row from the confirm dialog to the removal observer,
 * and the progress dialog must exist before any observer or load runs.
 */
package com.privatra.collpoll.classroom.fragment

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
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.R
import com.privatra.collpoll.campushelpcenter.dto.UserCard
import com.privatra.collpoll.classroom.ClassroomViewModel
import com.privatra.collpoll.classroom.adapter.ClassroomManageOptionsAdapter
import com.privatra.collpoll.classroom.adapter.ClassroomStudentsListAdapter
import com.privatra.collpoll.classroom.dto.ClassroomStudent
import com.privatra.collpoll.classroom.dto.ClassroomStudentManageOption
import com.privatra.collpoll.classroom.dto.SelectedClassroomStudentDto
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.databinding.FragmentClassroomStudentsListBinding
import com.privatra.collpoll.search.SearchUserMultiSelectActivity
import com.privatra.collpoll.util.AlertUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

class ClassroomStudentsListFragment : AbstractFragment(), ClassroomManageOptionsAdapter.OnManageOptionClickListener {
    companion object {
        const val TAG = "ClassroomStudentsListFragment"

        fun newInstance(): ClassroomStudentsListFragment {
            return ClassroomStudentsListFragment()
        }
    }

    /**
     * Created in onCreate with ViewModelProvider(this), so it lives as long as this fragment;
     * onCreateView dereferences it with !!, which relies on onCreate having run first.
     */
    private var viewModel: ClassroomViewModel? = null
    private lateinit var bindingFragmentClassroomStudentsList: FragmentClassroomStudentsListBinding
    /**
     * Last roster received; onViewCreated replaces null with an empty list, and
     * collectSelectedUsers reads it with !!.
     */
    private var students : List<ClassroomStudent>? = null
    private var studentsAdapter : ClassroomStudentsListAdapter? = null
    private var classId : Int? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Adapter index of the removal in flight, set once the request is sent and cleared only after
     * a successful removal; onStudentRemoved treats null as a failure.
     */
    private var removePosition : Int? = null
    private var manageOptions: MutableList<ClassroomStudentManageOption>? = null
    private var manageOptionsAdapter: ClassroomManageOptionsAdapter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null


    /**
     * Reuses the shared errorView for failures and points its button at a reload, hiding the list.
     */
    private fun showError(errorMessage: String) {
        bindingFragmentClassroomStudentsList.run {
            errorView.retryButton.run {
                setOnClickListener { onRetryClick(it) }
                text = getString(R.string.attachment_retry)
            }

            errorView.errorTextView.text = errorMessage
            studentListRecyclerView.visibility = View.GONE
            errorView.parentContainerLinearLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same errorView and button as showError but rewires the button to open the
     * add-students screen, so the button's action depends on which of the two ran last.
     */
    private fun showEmptyState() {
        bindingFragmentClassroomStudentsList.run {
            errorView.retryButton.run {
                setOnClickListener { onAddStudentsClick(it) }
                text = "Add Students"
            }
            errorView.errorTextView.text = getString(R.string.add_student_message)
            studentListRecyclerView.visibility = View.GONE
            errorView.parentContainerLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun onAddStudentsClick(view: View) {
        launchAddStudents()
    }

    /**
     * A false or null value leaves the visible view unchanged but still stops both spinners.
     */
    private val onErrorChanged = Observer<Boolean?> {
        if (it != null && it) {
            showError(getString(R.string.error_network_error))
        }
        hideRefreshing()
        hideProgress()
    }

    private val onNoNetworkChanged = Observer<Boolean?> {
        if (it != null && it) {
            showError(getString(R.string.card_no_network))
        }
        hideRefreshing()
        hideProgress()
    }

    /**
     * A null list is shown as a network error; the pull-to-refresh spinner is stopped either way.
     */
    private val onStudentsFetched = Observer<List<ClassroomStudent>?> {
        it?.let {
            students = it
            updateStudentList()
        } ?: showError( getString(R.string.error_network_error))
        hideRefreshing()
    }

    /**
     * A non-empty roster is copied into a mutable list for the adapter, so later removals edit
     * that copy rather than students; for example, 3 students show the list, while 0 or null show
     * the empty state.
     */
    private fun updateStudentList() {
        students?.let {
            if (it.size > 0) {
                studentsAdapter!!.classroomStudents = it.toMutableList()
                studentsAdapter!!.notifyDataSetChanged()
                showStudentList()
            } else {
                showEmptyState()
                hideProgress()
            }
        } ?: run {
            showEmptyState()
            hideProgress()
        }
    }

    private fun showStudentList() {
        // Views are toggled only when the list was hidden, so repeated successful loads leave the
        // error view alone.
        if (bindingFragmentClassroomStudentsList.studentListRecyclerView.visibility == View.GONE) {
            bindingFragmentClassroomStudentsList.run {
                errorView.parentContainerLinearLayout.visibility = View.GONE
                studentListRecyclerView.visibility = View.VISIBLE
            }
        }
        // The options sheet layout takes the list's visibility, so it is hidden whenever the list
        // is.
        bindingFragmentClassroomStudentsList.layoutOptionBottomSheet.visibility = bindingFragmentClassroomStudentsList.studentListRecyclerView.visibility
        hideProgress()
    }

    private fun onRetryClick(view: View) {
        loadStudents()
    }

    private fun onSwipeRefresh() {
        loadStudents()
    }

    /**
     * On failure, or with no recorded position, a snackbar appears and the list is kept unchanged.
     */
    private val onStudentRemoved = Observer<Boolean?> {
        if (it == null || !it || removePosition == null) {
            val snackbar = Snackbar.make(bindingFragmentClassroomStudentsList.studentsListLinearLayout, R.string.error_network_error, Snackbar.LENGTH_SHORT)
            snackbar.show()
            hideProgress()
            return@Observer
        }
        // Drops the recorded row and copies the adapter list back into students so the add screen
        // gets the current roster; for example, 4 rows with removePosition 1 leave 3, and reaching
        // 0 switches to the empty state.
        studentsAdapter!!.classroomStudents!!.removeAt(removePosition!!)
        students = studentsAdapter!!.classroomStudents!!.toList()
        studentsAdapter!!.notifyDataSetChanged()
        Toast.makeText(getActivity(), getString(R.string.toast_student_removed), Toast.LENGTH_SHORT).show()

        if (studentsAdapter!!.classroomStudents!!.size == 0) {
            showEmptyState()
        }

        removePosition = null
        hideProgress()
    }

    /**
     * Sends a removal request for the single selected student's ukid, then records the position so
     * onStudentRemoved knows which row to drop once the result arrives.
     */
    private fun confirmRemoveStudent(selectedPosition: Int, dialogInterface: DialogInterface, which: Int) {
        val selectedUkids = arrayListOf<Int>()
        selectedUkids.add(studentsAdapter!!.classroomStudents!![selectedPosition].ukid)
        viewModel!!.removeClassroomStudentRetrofit(SelectedClassroomStudentDto(classId, selectedUkids))
        removePosition = selectedPosition
        showProgress()
    }

    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * The item's groupId is read as the adapter position, and the item is matched by its title
     * string rather than by its id; super's result is returned whether or not the dialog was
     * shown.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val selectedPosition = item.groupId
        if (item.title == getString(R.string.remove_student)) {
            AlertUtil.getAlertDialog(activity, getString(R.string.remove_student), getString(R.string.alert_remove_student), getString(android.R.string.ok)).run {
                setNegativeButton(R.string.action_cancel) { dialogInterface: DialogInterface, i: Int -> dismissDialog(dialogInterface, i) }
                setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface, i: Int -> confirmRemoveStudent(selectedPosition, dialogInterface, i) }
            }.show()
        }
        return super.onContextItemSelected(item)
    }

    /**
     * Replaces any existing options with one entry for adding students; manageOptionsAdapter must
     * already exist, which onViewCreated ensures before calling this.
     */
    private fun setupManageOptions() {
        manageOptions = mutableListOf()
        manageOptions!!.add(ClassroomStudentManageOption(ClassroomStudentManageOption.OPTION_ADD_STUDENTS_ID, "Add Students"))

        bindingFragmentClassroomStudentsList.layoutOptionGenericSheet.optionsListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            manageOptionsAdapter!!.manageOptionsList = manageOptions
            adapter = manageOptionsAdapter
        }
    }

    /**
     * Checks isShowing so repeated calls do nothing; both this and showProgress need the dialog
     * created in onViewCreated.
     */
    private fun hideProgress() {
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    private fun showProgress() {
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    private fun hideRefreshing() {
        if (bindingFragmentClassroomStudentsList.swipeRefreshLayout.isRefreshing) {
            bindingFragmentClassroomStudentsList.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showRefreshing() {
        if (!bindingFragmentClassroomStudentsList.swipeRefreshLayout.isRefreshing) {
            bindingFragmentClassroomStudentsList.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Without a view model or class id, the error shows at once; otherwise the dialog and the
     * refresh spinner stay up until an observer clears them.
     */
    private fun loadStudents() {
        showProgress()
        if (viewModel == null || classId == null) {
            showError( getString(R.string.error_network_error))
            hideProgress()
        } else {
            showRefreshing()
            viewModel!!.getStudents(classId!!)
        }
    }

    /**
     * Also hides the dimmed background and the sheet layout, so no part of the sheet stays
     * visible.
     */
    private fun hideBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        bindingFragmentClassroomStudentsList.backgroundView.visibility = View.GONE
        bindingFragmentClassroomStudentsList.layoutOptionBottomSheet.visibility = View.GONE
    }

    /**
     * Converts each current student into a UserCard so the search screen can show them as already
     * selected.
     */
    private fun collectSelectedUsers(): ArrayList<UserCard> {
        val selectedUsers = arrayListOf<UserCard>()
        for (student in students!!) {
            selectedUsers.add(UserCard.classroomStudentToUserCard(student))
        }
        return selectedUsers
    }

    /**
     * The screen is started through the host activity's startActivityForResult, so the result goes
     * to the activity rather than to this fragment; the sheet is closed afterwards.
     */
    private fun launchAddStudents() {
        val selectedUsers = collectSelectedUsers()
        val intent = Intent(activity, SearchUserMultiSelectActivity::class.java).apply {
            putExtra("classroom_student_search", true)
            putExtra("class_id", classId)
            putExtra("selectedUsers", selectedUsers)
            putExtra("requestCode", Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY)
        }
        activity?.startActivityForResult(intent, Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY)
        hideBottomSheet()
    }

    override fun onManageOptionClick(manageOption: ClassroomStudentManageOption) {
        when (manageOption.optionId) {
            ClassroomStudentManageOption.OPTION_ADD_STUDENTS_ID -> launchAddStudents()
        }
    }

    /**
     * Expands the sheet and shows the background behind it, whose tap handler closes the sheet
     * again.
     */
    private fun showBottomSheet() {
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        bindingFragmentClassroomStudentsList.backgroundView.visibility = View.VISIBLE
        bindingFragmentClassroomStudentsList.layoutOptionBottomSheet.visibility = View.VISIBLE
    }

    /**
     * The sheet starts hidden and may be hidden again; its title row is removed, and taps on the
     * list area or the background close an expanded sheet.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bindingFragmentClassroomStudentsList.layoutOptionBottomSheet)
        bottomSheetBehavior!!.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        bindingFragmentClassroomStudentsList.layoutOptionGenericSheet.optionsTitleLinearLayout.visibility = View.GONE

        bindingFragmentClassroomStudentsList.studentListNestedScrollView.setOnClickListener {
            onSheetContentClick(it)
        }
        bindingFragmentClassroomStudentsList.backgroundView.setOnClickListener {
            onBackgroundClick(it)
        }
    }

    private fun onBackgroundClick(view: View) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet()
        }
    }

    private fun onSheetContentClick(view: View) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            hideBottomSheet()
        }
    }

    /**
     * Opens the sheet only for a visible manage item and always defers to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_manage && item.isVisible) {
            showBottomSheet()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu is cleared first so only the manage menu's items remain.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.menu_manage, menu)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and
     * LiveData delivers values only after the view is started, which is after onViewCreated has
     * created the progress dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingFragmentClassroomStudentsList = FragmentClassroomStudentsListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        viewModel!!.apply {
            isError.observe(viewLifecycleOwner, onErrorChanged)
            isNoNetwork.observe(viewLifecycleOwner, onNoNetworkChanged)
            classroomStudentList.observe(viewLifecycleOwner, onStudentsFetched)
            isStudentRemoved.observe(viewLifecycleOwner, onStudentRemoved)
        }
        return bindingFragmentClassroomStudentsList.root
    }

    /**
     * getInt returns 0 when the "classId" key is missing, so classId stays null only when there
     * are no arguments at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            classId = it.getInt("classId")
        }
        viewModel = ViewModelProvider(this).get(ClassroomViewModel::class.java)
    }

    /**
     * Each field is created only if null, so a recreated view reuses the dialog and adapters held
     * by this fragment instance; the dialog is shown before the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
        }
        progressDialog!!.run {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
        }
        showProgress()

        if (students == null) {
            students = mutableListOf()
        }

        if (studentsAdapter == null) {
            studentsAdapter = ClassroomStudentsListAdapter()
        }

        if (manageOptions == null) {
            manageOptions = mutableListOf()
        }

        if (manageOptionsAdapter == null) {
            manageOptionsAdapter = ClassroomManageOptionsAdapter(this)
        }

        bindingFragmentClassroomStudentsList.studentListRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = studentsAdapter
        }
        loadStudents()
        bindingFragmentClassroomStudentsList.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light)
        setupManageOptions()
        setupBottomSheet()
        bindingFragmentClassroomStudentsList.swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * The dialog is dismissed so it does not stay on screen once the view is gone.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Lets code outside this fragment trigger the same reload as a retry or swipe.
     */
    fun refreshFragment() {
        loadStudents()
    }
}
