/*
 * Hosts a multi-step student application form: it fetches the submission status, then the form
 * data, and builds one pager page plus one custom stepper tab per step. Status, form data, errors
 * and per-step completion arrive as LiveData from StudentFormViewModel, while this activity drives
 * the refresh spinner, snackbars and the save menu item. File uploads and text input from the
 * pages are routed back here through listener callbacks, which hold the cluster and field
 * positions in fields so that later callbacks can store the data in the view model and refresh the
 * matching page. Whether the form counts as submitted decides if the save item is shown and if
 * leaving asks for confirmation.
 */
package com.privatra.collpoll.studentform

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.components.views.CollPollNetworkImageView
import com.privatra.collpoll.components.widgets.ProfileCardBottomSheetFragment
import com.privatra.collpoll.databinding.ActivityStudentFormBinding
import com.privatra.collpoll.databinding.LayoutTabStepBinding
import com.privatra.collpoll.offlinepaymentproof.CollPollResourceView
import com.privatra.collpoll.studentform.adapter.ClusterFieldsRecyclerAdapter
import com.privatra.collpoll.studentform.adapter.StudentFormPagerAdapter
import com.privatra.collpoll.studentform.dto.StepInfo
import com.privatra.collpoll.studentform.dto.StudentFormSubmissionStatus
import com.privatra.collpoll.studentform.dto.UserRecordsDTO
import com.privatra.collpoll.studentform.fragments.ClusterDetailsFragment
import com.privatra.collpoll.studentform.viewmodel.StudentFormViewModel
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class StudentFormActivity : AbstractActivity(),
    SessionResourceUploadFragment.OnResourceUploadListener,
    CollPollResourceView.OnResourceInteractionListener,
    DownloadDialogFragment.DownloadListener, ClusterFieldsRecyclerAdapter.OnTextEnteredListener {

    /**
     * Inflated in onCreate; every view lookup in this activity goes through it, so no other method
     * may run before onCreate sets it.
     */
    private lateinit var binding: ActivityStudentFormBinding
    private lateinit var viewModel: StudentFormViewModel
    private var selectedTabPosition: Int = 0
    /**
     * Read once when the activity object is built; its ukid is used for every status fetch and
     * records fetch.
     */
    private val user: User = CollPollApplication.getInstance().user
    /**
     * Built only when setupPager runs, so upload and removal callbacks that read it expect the
     * form data to have arrived first.
     */
    private lateinit var pagerAdapter: StudentFormPagerAdapter
    /**
     * Starts at -1, which the >= 0 checks treat as no cluster chosen: the upload is still passed
     * to the view model, but no page is refreshed.
     */
    private var selectedClusterPosition: Int? = -1
    private var selectedFieldPosition: Int? = -1
    private lateinit var saveMenuItem: MenuItem
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StudentFormViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_form)
        setupToolbar()

        // Every non-null status also starts a records fetch; a submitted form shows its message,
        // rebuilds the menu so save hides, and returns early, while an open form shows a message
        // only when one exists.
        viewModel.submissionStatus.observe(this) {
            if (it != null) {
                viewModel.fetchUserRecords(user.ukid.toInt())
                if (it.formSubmitted != null && it.formSubmitted == true) {
                    val message = viewModel.getSubmissionContent(it)
                    // The message is asserted non-null here, so a submitted status must always
                    // produce submission content.
                    showMessage(message!!)
                    invalidateOptionsMenu()
                    return@observe
                }
                val message = viewModel.getSubmissionContent(it)
                if (!message.isNullOrEmpty()) {
                    showMessage(message)
                }

            } else {
                hideRefreshing()
            }
        }

        // Posted to the layout's message queue so the spinner and first fetch run after the view
        // is attached, not while the layout is still being set up.
        binding.studentFormSwipeRefreshLayout.post {
            showRefreshing()
            viewModel.fetchFormSubmissionStatus(user.ukid.toInt())
        }

        binding.studentFormSwipeRefreshLayout.setOnRefreshListener {
            // Unsaved edits trigger a confirmation first; the button labelled yes restarts the
            // fetch, while the one labelled no only stops the spinner and keeps the current input.
            if (viewModel.isFormEdited()) {
                AlertUtil.getAlertDialog(
                    this,
                    null,
                    getString(R.string.chc_refresh_warning),
                    getString(R.string.no)
                )
                    .setPositiveButton(getString(R.string.no)) { dialog: DialogInterface, _: Int ->
                        hideRefreshing()
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.yes)) { _: DialogInterface, _: Int ->
                        showRefreshing()
                        viewModel.fetchFormSubmissionStatus(user.ukid.toInt())
                    }
                    .show()
            } else {
                showRefreshing()
                viewModel.fetchFormSubmissionStatus(user.ukid.toInt())
            }
        }
        binding.studentFormSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )
        // The pager is built only when the form data holds at least one step; with none, the form
        // is marked submitted, which hides save and lets back exit without a warning.
        viewModel.masterData.observe(this) {
            if (it != null) {
                bindProfileClick()
                val stepDetails = viewModel.stepDetails
                if (!stepDetails.isNullOrEmpty()) {
                    setupPager()
                } else {
                    viewModel.isFormSubmitted = true
                    invalidateOptionsMenu()
                    showMessage("Unable to fetch application form!")
                }
            } else {
                showMessage("Unable to fetch application form!")
            }
            // Runs on every path, so the spinner started by a fetch or pull always stops once form
            // data arrives.
            hideRefreshing()
        }
        // Reacts to any emission, whatever its value, with the same message as a failed form
        // fetch.
        viewModel.isError.observe(this) {
            hideRefreshing()
            showMessage("Unable to fetch application form!")
        }
        viewModel.isNoNetwork.observe(this) {
            hideRefreshing()
            showMessage("Unable to fetch application form!")
        }
    }

    /**
     * Attached only after form data arrives, so the profile sheet gets the profile picture id and
     * user entries held by the view model.
     */
    private fun bindProfileClick() {
        binding.toolbarStudentForm.findViewById<CollPollNetworkImageView>(R.id.contact_photo_image_view)
            .setOnClickListener {
                val profileCardBottomSheetFragment =
                    ProfileCardBottomSheetFragment.newInstance(
                        viewModel.getProfilePictureId(),
                        viewModel.getUserEntries()
                    )
                profileCardBottomSheetFragment.show(
                    supportFragmentManager,
                    "ProfileCardBottomSheetFragment"
                )
            }
    }

    /**
     * Checking first avoids setting a refresh state the layout already has; showRefreshing mirrors
     * this.
     */
    private fun hideRefreshing() {
        if (binding.studentFormSwipeRefreshLayout.isRefreshing)
            binding.studentFormSwipeRefreshLayout.isRefreshing = false
    }

    private fun setupToolbar() {
        val currentUser = CollPollApplication.getInstance().user
        setSupportActionBar(binding.toolbarStudentForm)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarStudentForm.findViewById<TextView>(R.id.contact_name_text_view).text =
            currentUser.name
        // A missing media id is passed as -1.
        binding.toolbarStudentForm.findViewById<CollPollNetworkImageView>(R.id.contact_photo_image_view)
            .setImageUrl(
                currentUser.mediaId ?: -1,
                null
            )
    }

    /**
     * The snackbar is indefinite, so it stays until the user taps OK, whose empty action only
     * dismisses it.
     */
    private fun showMessage(content: String) {
        Snackbar.make(
            findViewById(android.R.id.content),
            content,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(R.string.action_ok)) {
                //nothing happens
            }
            .setBackgroundTint(resources.getColor(R.color.primary_color))
            .setActionTextColor(resources.getColor(R.color.white))
            .show()
    }


    private fun showRefreshing() {
        if (!binding.studentFormSwipeRefreshLayout.isRefreshing)
            binding.studentFormSwipeRefreshLayout.isRefreshing = true
    }

    // BOI: Resource Upload Flow
    private fun showResourceUploadSheet(inputUri: String?) {
        // Opens the upload sheet for the chosen file; its result comes back through
        // onUploadComplete.
        SessionResourceUploadFragment.newInstance(inputUri, "", "CLASSROOM_V2")
            .show(supportFragmentManager, SessionResourceUploadFragment::class.simpleName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data and request code 14 are handled. The argsBundle positions are
        // stored before the sheet opens because onUploadComplete reads them later.
        if (resultCode == RESULT_OK && data != null && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {
            val inputUri = data.getStringExtra("inputUri")
            if (data.hasExtra("argsBundle")) {
                selectedClusterPosition = data.getBundleExtra("argsBundle")!!.getInt("groupPosition")
                selectedFieldPosition = data.getBundleExtra("argsBundle")!!.getInt("childPosition")
            }
            showResourceUploadSheet(inputUri)
        }
    }

    /**
     * The positions stamped on the upload let onResourceRemoved later send removal to the right
     * cluster and field.
     */
    override fun onUploadComplete(type: String?, details: UploadDetails) {
        details.groupPosition = this.selectedClusterPosition
        details.selectedPosition = this.selectedFieldPosition
        viewModel.addUploadDetails(selectedClusterPosition, details)
        // Example: cluster 2, field 5 refreshes field 5 on the page registered at index 2, if that
        // page is a ClusterDetailsFragment.
        selectedClusterPosition?.let { position ->
            if (position >= 0) {
                val fragment: Fragment? =
                    pagerAdapter.registeredFragments[position]
                if (fragment != null && fragment is ClusterDetailsFragment)
                    fragment.refreshScreen(selectedFieldPosition)
            }
        }
    }

    override fun onPreview(signedUri: String, mediaType: String?) {
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {

    }

    /**
     * The cluster and field are taken from the removed upload itself rather than the last
     * selection, so removing a file from a different field still updates the right page.
     */
    override fun onResourceRemoved(uploadDetails: UploadDetails?) {
        uploadDetails?.let { details ->
            selectedClusterPosition = details.groupPosition
            selectedFieldPosition = details.selectedPosition
            viewModel.removeUploadDetails(
                selectedClusterPosition,
                details.selectedPosition
            )
            selectedClusterPosition?.let { position ->
                if (position >= 0) {
                    val fragment: Fragment = pagerAdapter.registeredFragments[position]
                    if (fragment is ClusterDetailsFragment)
                        fragment.refreshScreen(selectedFieldPosition)
                }
            }
        }
    }
    // EOI

    private fun bindStepView(stepView: LayoutTabStepBinding, stepDetails: StepInfo?) {
        // A null step leaves the tab as the layout draws it; a completed flag that is false or
        // null both give the blank circle.
        stepDetails?.let {
            stepView.statusContentTextView.text = stepDetails.name
            if (stepDetails.completed == true) {
                stepView.statusIconTextView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_green
                    )
                )
            } else {
                stepView.statusIconTextView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_circle_attendance_blank
                    )
                )
            }
        }
    }

    /**
     * Changes the icon of the tab at the view model's selected cluster index, falling back to tab
     * 0 when that index is null.
     */
    private fun updateTabIcon(status: Boolean) {
        val tabLayout = binding.stepperTabLayout
        val tabAt = tabLayout.getTabAt(viewModel.selectedClusterIndex ?: 0)
        tabAt?.customView?.findViewById<ImageView>(R.id.statusIconTextView)
            ?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (status) R.drawable.shape_circle_attendance_green else R.drawable.shape_circle_attendance_blank
                )
            )
    }

    private fun setupPager() {
        val stepInfo =
            viewModel.stepDetails
        // The page count equals the number of steps, and the mediator below asks for one tab for
        // each page.
        tabMediator?.detach()
        tabSelectedListener?.let { binding.stepperTabLayout.removeOnTabSelectedListener(it) }
        pagerAdapter = StudentFormPagerAdapter(this, stepInfo.size)
        binding.contentViewPager.adapter = pagerAdapter

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTabPosition = tab?.position ?: 0
                // The selected tab's label takes the primary colour and the unselected one goes
                // grey.
                tab?.customView?.findViewById<TextView>(R.id.statusContentTextView)
                    ?.setTextColor(ContextCompat.getColor(this@StudentFormActivity, R.color.primary_color))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.statusContentTextView)
                    ?.setTextColor(ContextCompat.getColor(this@StudentFormActivity, R.color.gray_2))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        }
        binding.stepperTabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        tabMediator = TabLayoutMediator(
            binding.stepperTabLayout,
            binding.contentViewPager
        ) { tab, position ->
            val inflater =
                LayoutInflater.from(this@StudentFormActivity)
            val stepBinding = DataBindingUtil.inflate<LayoutTabStepBinding>(
                inflater, R.layout.layout_tab_step, null, false
            )
            // Connector lines are hidden at the ends of the stepper. Example: with 3 steps the
            // last index is 2, so tab 0 hides its left line, tab 2 hides its right line and tab 1
            // keeps both. A single step hides both.
            val lastIndex: Int =
                viewModel.stepDetails.size - 1
            if (lastIndex > 0) {
                if (position == 0) {
                    stepBinding.leftContinuationView.visibility = View.GONE
                } else if (position == lastIndex) {
                    stepBinding.rightContinuationView.visibility = View.GONE
                }
            } else {
                stepBinding.leftContinuationView.visibility = View.GONE
                stepBinding.rightContinuationView.visibility = View.GONE
            }

            bindStepView(
                stepBinding,
                viewModel.stepDetails[position]
            )
            // Replaces the default tab view, which is why updateTabIcon and the selection listener
            // look up views through customView.
            tab.customView = stepBinding.root
        }
        tabMediator?.attach()

        // Observed only after the tabs exist, so each status change has a tab icon to update.
        viewModel.clusterStatus.removeObservers(this)
        viewModel.clusterStatus.observe(this) { status ->
            updateTabIcon(status)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_student_form, menu)
        saveMenuItem = menu.findItem(R.id.action_save)
        // Runs again after every invalidateOptionsMenu call, so the save item stays hidden once
        // the form counts as submitted.
        saveMenuItem.isVisible = !viewModel.isFormSubmitted
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_save -> {
                // Save leaves the activity open and still falls through to the super call and its
                // return value.
                viewModel.saveStudentForm(false, false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Once submitted, back exits at once; otherwise a dialog warns first and only the yes
        // button leaves.
        if (viewModel.isFormSubmitted) {
            super.onBackPressed()
        } else {
            AlertUtil.getAlertDialog(
                this,
                null,
                getString(R.string.student_form_exit_warning),
                getString(R.string.action_ok)
            )
                .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.no) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    /**
     * Stores the positions the text came from, so a later upload or refresh refers to the same
     * cluster and field, then passes the input on to the view model.
     */
    override fun onTextEntered(clusterPosition: Int?, fieldPosition: Int?, content: String?) {
        selectedClusterPosition = clusterPosition
        selectedFieldPosition = fieldPosition
        viewModel.addUserInput(selectedClusterPosition, selectedFieldPosition, content)
    }
}
