/*
 * Shows a searchable, pull-to-refresh list of course groups backed by ClassGroupsViewModel.
 * Creating the view starts a load through the view model and registers four LiveData observers.
 * The groupList observer rebuilds the adapter. The isError, isEmpty and isNoNetwork observers show
 * a message only when no rows are displayed, and every observer stops the refresh spinner. Typing
 * in the search box stores the text as the view model's query and reruns its filtering. Tapping a
 * row opens one of two detail screens, chosen by the classroom v2 feature flag read in
 * onCreateView.
 */
package com.privatra.collpoll.classroomv2.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.CourseDetailsActivity
import com.privatra.collpoll.classroomv2.ClassGroupDetailsActivity
import com.privatra.collpoll.classroomv2.adapter.ClassGroupsListAdapter
import com.privatra.collpoll.classroomv2.dto.CourseDetailsVM
import com.privatra.collpoll.classroomv2.viewmodel.ClassGroupsViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.databinding.LayoutClassGroupsBinding

class ClassGroupsFragment : AbstractFragment(), ClassGroupsListAdapter.OnClassGroupInteractionListener {

    /**
     * Stays null until onCreateView inflates the layout, and every access uses safe calls, so view
     * updates made before then do nothing.
     */
    var binding: LayoutClassGroupsBinding? = null
    var viewModel: ClassGroupsViewModel? = null
    var adapter: ClassGroupsListAdapter? = null
    /**
     * Holds the latest list delivered by the view model's groupList LiveData. updateAdapter
     * asserts it is non-null with !!, so updateAdapter is only called right after the observer
     * stores a value.
     */
    var groupList: List<CourseDetailsVM>? = null
    /**
     * Set once in onCreateView from the CLASSROOM_V2 feature flag, and it decides which screen a
     * tapped row opens.
     */
    private var classroomV2Enabled = false


    /**
     * The spinner is turned on before the request so the observers, which each call
     * hideRefreshing, can clear it once the view model reports a result.
     */
    private fun loadCourseGroups() {
        showRefreshing()
        viewModel?.getCourseGroups(activity)


    }

    private fun hideRefreshing() {
        // The current state is checked before writing, so the layout is only changed when the
        // spinner state actually differs.
        if (binding?.classGroupsSwipeRefreshLayout?.isRefreshing == true) {
            binding?.classGroupsSwipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun showRefreshing() {
        if (binding?.classGroupsSwipeRefreshLayout?.isRefreshing == false) {
            binding?.classGroupsSwipeRefreshLayout?.isRefreshing = true
        }
    }

    private fun showError(errorMessage: String) {
        // This shows the given message in the error view and makes the view visible.
        binding?.errorTextView?.text = errorMessage
        binding?.errorTextView?.visibility = View.VISIBLE

    }

    /**
     * A new adapter is built on every list update and is given the view model's current query
     * along with the list.
     */
    private fun updateAdapter() {
        adapter = ClassGroupsListAdapter(this, groupList!!, viewModel?.getQuery(), activity)
        binding?.classGroupsRecyclerView?.adapter = adapter
        binding?.classGroupsRecyclerView?.layoutManager = LinearLayoutManager(activity)
        if (groupList.isNullOrEmpty()) if (adapter != null && adapter!!.itemCount != 0) {} else {
            showError("")
        } else {
            binding?.errorTextView?.visibility = View.GONE
        }
    }

    override fun onClassGroupSelected(position: Int) {
        // Both branches send the same group object from the view model at this position, but under
        // different extra keys: "data" for the v2 screen and "currentClass" for the older screen.
        if (classroomV2Enabled) {
            val intent = Intent(activity, ClassGroupDetailsActivity::class.java)
            // Start Class Group Details screen
            intent.putExtra("data", viewModel?.getCourseGroup(position))
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, CourseDetailsActivity::class.java)
            // Start Course Details screen
            intent.putExtra("currentClass", viewModel?.getCourseGroup(position))
            activity.startActivity(intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<LayoutClassGroupsBinding>(inflater, R.layout.layout_class_groups, container, false)
        viewModel = ViewModelProvider(this).get(ClassGroupsViewModel::class.java)
        classroomV2Enabled = Utils.isFeatureEnabled(activity, CollPollFeatures.CLASSROOM_V2)
        loadCourseGroups()
        setHasOptionsMenu(true)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A message appears only when there is no adapter or it has no rows. For example, if 5
        // rows are shown and a refresh fails, the list stays and only the spinner stops.
        viewModel?.isError?.observe(viewLifecycleOwner, Observer { isError: Boolean? ->
            if (isError == true) {
                if (adapter != null) {
                    if (adapter!!.itemCount == 0) {
                        showError(getString(R.string.error_network_error))
                    }
                } else {
                    showError(getString(R.string.error_network_error))
                }
                hideRefreshing()
            }
        })
        // This follows the same pattern as the error observer but shows a blank message.
        viewModel?.isEmpty?.observe(viewLifecycleOwner, Observer { isEmpty: Boolean? ->
            if (isEmpty == true) {
                if (adapter != null) {
                    if (adapter!!.itemCount == 0) {
                        showError("")
                    }
                } else {
                    showError("")
                }
                hideRefreshing()
            }
        })
        viewModel?.isNoNetwork?.observe(viewLifecycleOwner, Observer { isNoNetwork: Boolean? ->
            if (isNoNetwork == true) {
                if (adapter != null) {
                    if (adapter!!.itemCount == 0) {
                        showError(getString(R.string.card_no_network))
                    }
                } else {
                    showError(getString(R.string.card_no_network))
                }
                hideRefreshing()
            }
        })
        viewModel?.groupList?.observe(viewLifecycleOwner, Observer { courseDetailsVMList: List<CourseDetailsVM>? ->
            groupList = courseDetailsVMList
            updateAdapter()
            hideRefreshing()
        })

        binding?.classGroupsSwipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light)
        binding?.classGroupsSwipeRefreshLayout?.setOnRefreshListener { loadCourseGroups() }
        // post runs loadCourseGroups after the swipe layout is attached, so the spinner is set on
        // a view that is already laid out.
        binding?.classGroupsSwipeRefreshLayout?.post { loadCourseGroups() }
        // Faculty users get a hint without "faculty", and every other user type gets the longer
        // hint.
        if (user.userType == "faculty") binding?.searchContentEditText?.setHint("Search by course, class...") else binding?.searchContentEditText?.setHint("Search by course, class, faculty...")
        binding?.searchContentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each text change replaces the query and reruns filtering at once, with no delay
            // between keystrokes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.setQuery("$s")
                viewModel?.performFiltering()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.searchContentEditText?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding?.searchContentEditText?.clearFocus()
            // Returning false leaves the key event to default handling, and Done only removes
            // focus from the box.
            false
        }
        return binding!!.root
    }

    /**
     * This hides the host's search and QR scan actions on this screen. The callback only runs
     * because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_qr_code_scan).isVisible = false
    }

    /**
     * Read from the application singleton when the fragment is constructed, so it is already set
     * by the time onCreateView checks userType.
     */
    val user: User = CollPollApplication.getInstance().user

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ClassGroupsFragment {
            // The arguments bundle is empty, and the fragment reads nothing from it.
            val args = Bundle()
            val fragment = ClassGroupsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
