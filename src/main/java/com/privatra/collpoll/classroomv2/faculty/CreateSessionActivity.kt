/*
 * Runs the faculty screen that creates a class session in one of three modes: in class,
 * pre-recorded or live online. Changing the mode radio group swaps a mode-specific fragment into
 * the content frame. CreateSessionViewModel holds the session data and the selected mode. The
 * activity observes its LiveData flags and forwards each change to the matching method on the
 * current fragment, choosing the fragment class by the selected mode. Results from other screens,
 * uploads, the time picker and the module picker also arrive here and are routed the same way.
 * Submitting validates the view model's built body before the confirmation bottom sheet opens.
 */
package com.privatra.collpoll.classroomv2.faculty

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.TopicLevelOutcome
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.faculty.dto.CreateSessionBody
import com.privatra.collpoll.classroomv2.faculty.dto.SessionModes
import com.privatra.collpoll.classroomv2.faculty.fragment.ContentType
import com.privatra.collpoll.classroomv2.faculty.fragment.CreateSessionBottomSheetFragment
import com.privatra.collpoll.classroomv2.faculty.fragment.InClassFragment
import com.privatra.collpoll.classroomv2.faculty.fragment.LiveOnlineFragment
import com.privatra.collpoll.classroomv2.faculty.fragment.PreRecordedFragment
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionDateTimeBottomSheetFragment
import com.privatra.collpoll.classroomv2.faculty.fragment.SessionResourceUploadFragment
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModel
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModelFactory
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.databinding.ActivityCreateSessionBinding
import com.privatra.collpoll.util.AlertUtil
import com.privatra.collpoll.util.FilePickerActivity

/**
 * Implements the upload, download, date-time and session-creation callbacks, so child fragments
 * and bottom sheets report back to one place, which then dispatches by the selected mode.
 */
class CreateSessionActivity : AbstractActivity(), SessionResourceUploadFragment.OnResourceUploadListener, DownloadDialogFragment.DownloadListener, SessionDateTimeBottomSheetFragment.OnItemSelectionListener, CreateSessionBottomSheetFragment.OnSessionCreationListener {

    private lateinit var binding: ActivityCreateSessionBinding
    private lateinit var viewModel: CreateSessionViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set just before a radio button is re-checked in code. The next mode change is then swallowed
     * without the refresh warning, and onModeCheckedChanged clears the flag again.
     */
    private var skipRefreshWarning = false

    /**
     * Reacts to the view model's order-updated flag. Only a true value acts, so null or false
     * emissions are ignored. The fragment is fetched by tag and cast to the class for the selected
     * mode.
     */
    private fun updateFragmentOrder(orderUpdated: Boolean?) {
        if (orderUpdated == true) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.updateOrder()
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.updateOrder()
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.updateOrder()
                }
                else -> {}
            }
        }
    }

    /**
     * Pushes a newly selected module component to the current fragment. A null component does
     * nothing.
     */
    private fun updateFragmentSession(vm: ModuleComponentVM?) {
        if (vm != null) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.updateSession(vm)
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.updateSession(vm)
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.updateSession(vm)
                }
                else -> {}
            }
        }
    }

    /**
     * Only in-class and live online sessions have slots, so the pre-recorded mode falls through to
     * the empty branch.
     */
    private fun updateFragmentSlot(slotSelected: Boolean?) {
        if (slotSelected == true) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.updateSlot()
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.updateSlot()
                }
                else -> {}
            }
        }
    }

    /**
     * Asks the current fragment to add a blank TLO entry when the view model reports the TLO list
     * as empty.
     */
    private fun addFragmentEmptyTLO(tlosEmpty: Boolean?) {
        if (tlosEmpty == true) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.addEmptyTLO()
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.addEmptyTLO()
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.addEmptyTLO()
                }
                else -> {}
            }
        }
    }

    /**
     * Handles a session-mode radio change. The first in-class check, made in setupListeners while
     * no mode is selected yet, resets the data and shows the in-class fragment with no prompt. Any
     * later change asks for confirmation because switching resets the data set. OK resets and
     * swaps the fragment, and Cancel re-checks the previous mode's button. That re-check fires
     * this listener again, and skipRefreshWarning makes the second call only clear the flag.
     */
    private fun onModeCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.in_class_radio_button -> {
                if (viewModel.selectedMode == null) {
                    viewModel.resetDataSet()
                    showInClassFragment()
                } else {
                    if (!skipRefreshWarning) {
                        val alertDialog = AlertUtil.getAlertDialog(this,
                            null, getString(R.string.chc_refresh_warning), null)
                        alertDialog.setPositiveButton(R.string.action_ok) { dialog, which ->
                            viewModel.resetDataSet()
                            showInClassFragment()
                        }
                            .setNegativeButton(R.string.action_cancel) { dialog, which ->
                                dialog.dismiss()
                                restoreSelectedModeRadio()
                            }
                            .show()
                    } else {
                        skipRefreshWarning = false
                    }
                }
            }
            // Unlike the in-class branch, this one has no first-selection case, so it always
            // prompts unless the change is a restore.
            R.id.pre_recorded_radio_button -> {
                if (!skipRefreshWarning) {
                    val alertDialog = AlertUtil.getAlertDialog(this,
                        null, getString(R.string.chc_refresh_warning), null)
                    alertDialog.setPositiveButton(R.string.action_ok) { dialog, which ->
                        viewModel.resetDataSet()
                        showPreRecordedFragment()
                    }
                        .setNegativeButton(R.string.action_cancel) { dialog, which ->
                            dialog.dismiss()
                            restoreSelectedModeRadio()
                        }
                        .show()
                } else {
                    skipRefreshWarning = false
                }
            }
            else -> {
                // Any checked id other than the in-class and pre-recorded buttons is handled as
                // live online.
                if (!skipRefreshWarning) {
                    val alertDialog = AlertUtil.getAlertDialog(this,
                        null, getString(R.string.chc_refresh_warning), null)
                    alertDialog.setPositiveButton(R.string.action_ok) { dialog, which ->
                        viewModel.resetDataSet()
                        showOnlineFragment()
                    }
                        .setNegativeButton(R.string.action_cancel) { dialog, which ->
                            dialog.dismiss()
                            restoreSelectedModeRadio()
                        }
                        .show()
                } else {
                    skipRefreshWarning = false
                }
            }
        }
    }

    /**
     * Clears the module entry in the current fragment when the view model reports that there are
     * no modules. Values other than true are ignored.
     */
    private fun onModuleListEmpty(moduleListEmpty: Boolean?) {
        if (moduleListEmpty == true) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.clearModuleEntry()
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.clearModuleEntry()
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.clearModuleEntry()
                }
                else -> {}
            }
        }
    }

    /**
     * Clears the session entry in the current fragment when the view model reports an empty
     * session list.
     */
    private fun onSessionListEmpty(sessionListEmpty: Boolean?) {
        if (sessionListEmpty == true) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.clearSessionEntry()
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.clearSessionEntry()
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.clearSessionEntry()
                }
                else -> {}
            }
        }
    }

    /**
     * Hands a newly selected course module to the current fragment so it can fetch that module's
     * data. Null is ignored.
     */
    private fun onSelectedModuleChanged(vm: CourseModuleVM?) {
        if (vm != null) {
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> {
                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                    fragment.fetchData(vm)
                }
                SessionModes.PRE_RECORDED -> {
                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                    fragment.fetchData(vm)
                }
                SessionModes.ONLINE -> {
                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                    fragment.fetchData(vm)
                }
                else -> {}
            }
        }
    }

    /**
     * Inflates the data-bound layout, builds the view model through its factory from the
     * application instance, and copies the course id and name from the launching intent. Each
     * extra is read only when present. The -1 default for courseId therefore applies only when the
     * key exists with a value that is not an int. The gmeet status defaults to true when the
     * preference was never stored.
     */
    private fun initialize() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_session)
        sharedPreferences = getSharedPreferences("SharedPrefCollPoll", MODE_PRIVATE)

        val application = this.application as CollPollApplication
        val viewModelFactory = CreateSessionViewModelFactory(application)
        // A ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so the entered session data outlives a rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)[CreateSessionViewModel::class.java]

        if (intent != null) {
            if (intent.hasExtra("courseId")) {
                viewModel.courseId = intent.getIntExtra("courseId", -1)
            }
            if (intent.hasExtra("courseName")) {
                viewModel.courseName = intent.getStringExtra("courseName")
            }
        }

        viewModel.gmeetStatus = sharedPreferences.getBoolean("gmeetStatus", true)
    }

    /**
     * Checks that the session body has the fields its mode needs. It stops at the first missing
     * field and shows a long toast for it. A null or empty type returns false without a toast. A
     * type that is not a SessionModes name makes valueOf throw IllegalArgumentException.
     */
    private fun validateSessionBody(responseBody: CreateSessionBody): Boolean {
        val type = responseBody.type
        return if (type.isNullOrEmpty()) {
            false
        } else {
            when (SessionModes.valueOf(type)) {
                SessionModes.IN_CLASS -> {
                    // Every mode checks module, then title, then description. For example, a body
                    // missing both module and title reports only the missing module.
                    when {
                        responseBody.moduleId == null -> {
                            Toast.makeText(this, "Please select a module for session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.title.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter title of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.description.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter description of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        else -> true
                    }
                }
                SessionModes.PRE_RECORDED -> {
                    when {
                        responseBody.moduleId == null -> {
                            Toast.makeText(this, "Please select a module for session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.title.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter title of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.description.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter description of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        // A pre-recorded session needs either a non-empty video link or an
                        // uploaded media id, and either one alone passes. A body with videoLink ""
                        // and videoMedia null fails here.
                        responseBody.videoLink.isNullOrEmpty() && responseBody.videoMedia?.mediaId == null -> {
                            Toast.makeText(this, "Invalid pre recorded video details", Toast.LENGTH_LONG).show()
                            false
                        }
                        else -> true
                    }
                }
                SessionModes.ONLINE -> {
                    when {
                        responseBody.moduleId == null -> {
                            Toast.makeText(this, "Please select a module for session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.title.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter title of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.description.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please enter description of session", Toast.LENGTH_LONG).show()
                            false
                        }
                        // Live online also needs both slot ends and an online service. A body with
                        // start set but end empty fails here with the slot message before the
                        // service is checked.
                        responseBody.start.isNullOrEmpty() || responseBody.end.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please select a slot for session", Toast.LENGTH_LONG).show()
                            false
                        }
                        responseBody.onlineService.isNullOrEmpty() -> {
                            Toast.makeText(this, "Please select a service for session", Toast.LENGTH_LONG).show()
                            false
                        }
                        else -> true
                    }
                }
                else -> false
            }
        }
    }

    // Re-checks the radio button of the current mode without showing the refresh warning again
    private fun restoreSelectedModeRadio() {
        // With no mode selected there is no previous button to return to, so nothing is re-checked
        // and the flag stays false.
        if (viewModel.selectedMode != null) {
            // Set before isChecked so the listener that fires from the re-check sees it.
            // RadioGroup reports a change here because the cancelled dialog left the newly tapped
            // button checked.
            skipRefreshWarning = true
            when (viewModel.selectedMode) {
                SessionModes.IN_CLASS -> binding.sessionModeContainer.inClassRadioButton.isChecked = true
                SessionModes.PRE_RECORDED -> binding.sessionModeContainer.preRecordedRadioButton.isChecked = true
                SessionModes.ONLINE -> binding.sessionModeContainer.liveOnlineRadioButton.isChecked = true
                else -> {}
            }
        }
    }

    /**
     * Skipped when the theme supplies no action bar. The up arrow it enables is handled as
     * android.R.id.home in onOptionsItemSelected.
     */
    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {

            actionBar.title = getString(R.string.title_create_session)

            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Adds the fragment on first use and replaces it afterwards. childCount counts views in the
     * frame, so it is 0 only before any fragment view has attached. commit schedules the
     * transaction rather than running it at once, so the mode is stored before the new fragment is
     * in place.
     */
    private fun showInClassFragment() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        if (binding.contentFrameLayout.childCount == 0) {
            ft.add(R.id.contentFrameLayout, InClassFragment(), IN_CLASS_FRAGMENT).commit()
        } else {
            ft.replace(R.id.contentFrameLayout, InClassFragment(), IN_CLASS_FRAGMENT).commit()
        }

        viewModel.selectedMode = SessionModes.IN_CLASS
    }

    /**
     * Registers the live online fragment under IN_CLASS_FRAGMENT, which has the same value that
     * LIVE_ONLINE_FRAGMENT lookups use.
     */
    private fun showOnlineFragment() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        if (binding.contentFrameLayout.childCount == 0) {
            ft.add(R.id.contentFrameLayout, LiveOnlineFragment(), IN_CLASS_FRAGMENT).commit()
        } else {
            ft.replace(R.id.contentFrameLayout, LiveOnlineFragment(), IN_CLASS_FRAGMENT).commit()
        }

        viewModel.selectedMode = SessionModes.ONLINE
    }

    /**
     * Same add-or-replace pattern for the pre-recorded fragment, again under the shared tag,
     * followed by recording the mode.
     */
    private fun showPreRecordedFragment() {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()

        if (binding.contentFrameLayout.childCount == 0) {
            ft.add(R.id.contentFrameLayout, PreRecordedFragment(), IN_CLASS_FRAGMENT).commit()
        } else {
            ft.replace(R.id.contentFrameLayout, PreRecordedFragment(), IN_CLASS_FRAGMENT).commit()
        }

        viewModel.selectedMode = SessionModes.PRE_RECORDED
    }

    /**
     * updateOnlineService runs first so the body being checked carries the view model's current
     * online service. Only a body that passes validation opens the confirmation bottom sheet,
     * shown under its class's simple name.
     */
    private fun submitSession() {
        viewModel.updateOnlineService()
        if (validateSessionBody(viewModel.sessionBodyBuilder.getCreateSessionBody())) {
            val fragment = CreateSessionBottomSheetFragment.newInstance()
            fragment.show(supportFragmentManager, CreateSessionBottomSheetFragment::class.simpleName)
        }
    }

    private fun setupListeners() {
        // The asterisk after the header text marks the session mode as required.
        binding.sessionModeContainer.sessionHeaderTextView.text = Html.fromHtml("Session Mode <font color='#FF0000'>*</font>")
        // The listener is attached before the in-class button is checked. That check therefore
        // goes through onModeCheckedChanged and shows the first fragment. Swapping these two lines
        // would leave the content frame empty.
        // A mode kept by the view model is re-checked before the listener is attached, so no
        // warning is shown for it.
        when (viewModel.selectedMode) {
            SessionModes.IN_CLASS -> binding.sessionModeContainer.inClassRadioButton.isChecked = true
            SessionModes.PRE_RECORDED -> binding.sessionModeContainer.preRecordedRadioButton.isChecked = true
            SessionModes.ONLINE -> binding.sessionModeContainer.liveOnlineRadioButton.isChecked = true
            else -> {}
        }
        binding.sessionModeContainer.sessionModeRadioGroup.setOnCheckedChangeListener { group, checkedId -> onModeCheckedChanged(group, checkedId) }
        if (viewModel.selectedMode == null) {
            binding.sessionModeContainer.inClassRadioButton.isChecked = true
        }

        // Observers are bound to this activity's lifecycle and each forwards its value to the
        // dispatcher for that flag.
        viewModel.isModuleListEmpty.observe(this) { moduleListEmpty -> onModuleListEmpty(moduleListEmpty) }
        viewModel.isSessionListEmpty.observe(this) { sessionListEmpty -> onSessionListEmpty(sessionListEmpty) }
        viewModel.selectedModule.observe(this) { vm -> onSelectedModuleChanged(vm) }
        viewModel.onOrderUpdated.observe(this) { orderUpdated -> updateFragmentOrder(orderUpdated) }
        viewModel.selectedComponent.observe(this) { vm -> updateFragmentSession(vm) }
        viewModel.onSlotSelected.observe(this) { slotSelected -> updateFragmentSlot(slotSelected) }
        viewModel.isTLOsEmpty.observe(this) { tlosEmpty -> addFragmentEmptyTLO(tlosEmpty) }
    }

    /**
     * Only RESULT_OK results with data are handled. Request code 14 carries a picked resource: a
     * true showPrompt extra opens the fragment's web-link prompt, and otherwise the upload dialog
     * opens for inputUri. Request code 121 carries added TLOs, which are stored in the view model
     * before the current fragment repopulates its TLO list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    FilePickerActivity.FILE_PICKER_RESULT_CODE -> {
                        when (viewModel.selectedMode) {
                            SessionModes.IN_CLASS -> {
                                val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                                if (data.hasExtra("showPrompt") && data.getBooleanExtra("showPrompt", false)) {
                                    fragment.showWeblinkPrompt()
                                } else {
                                    val inputUri = data.getStringExtra("inputUri")
                                    var tag: String? = null
                                    if (data.hasExtra("argsBundle")) {
                                        tag = data.getBundleExtra("argsBundle")!!.getString("tag")
                                    }
                                    // Stored before the dialog opens. When no argsBundle came
                                    // back, the resource type is set to null.
                                    viewModel.resourceType = tag
                                    fragment.showUploadDialog(inputUri)
                                }
                            }
                            SessionModes.PRE_RECORDED -> {
                                val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                                if (data.hasExtra("showPrompt") && data.getBooleanExtra("showPrompt", false)) {
                                    // Only the pre-recorded fragment's prompt is given an
                                    // argument, here "attachment".
                                    fragment.showWeblinkPrompt("attachment")
                                } else {
                                    val inputUri = data.getStringExtra("inputUri")
                                    var tag: String? = null
                                    if (data.hasExtra("argsBundle")) {
                                        tag = data.getBundleExtra("argsBundle")!!.getString("tag")
                                    }
                                    viewModel.resourceType = tag
                                    fragment.showUploadDialog(inputUri)
                                }
                            }
                            SessionModes.ONLINE -> {
                                val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                                if (data.hasExtra("showPrompt") && data.getBooleanExtra("showPrompt", false)) {
                                    fragment.showWeblinkPrompt()
                                } else {
                                    val inputUri = data.getStringExtra("inputUri")
                                    var tag: String? = null
                                    if (data.hasExtra("argsBundle")) {
                                        tag = data.getBundleExtra("argsBundle")!!.getString("tag")
                                    }
                                    viewModel.resourceType = tag
                                    fragment.showUploadDialog(inputUri)
                                }
                            }
                            else -> {}
                        }
                    }
                    TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION -> {
                        // Without the addedTLOs extra the result is ignored. The hasExtra check is
                        // what guards the non-null assertion on the list.
                        if (data.hasExtra("addedTLOs")) {
                            val tloList = data.getParcelableArrayListExtra<TopicLevelOutcome>("addedTLOs")!!
                            // The view model is updated first so populateTLO reads the new list.
                            viewModel.updateTLOs(tloList)

                            when (viewModel.selectedMode) {
                                SessionModes.IN_CLASS -> {
                                    val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                                    fragment.populateTLO()
                                }
                                SessionModes.PRE_RECORDED -> {
                                    val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                                    fragment.populateTLO()
                                }
                                SessionModes.ONLINE -> {
                                    val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                                    fragment.populateTLO()
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The back button and the up arrow both ask for confirmation. Only OK reaches the default back
     * behaviour, through exitActivity.
     */
    override fun onBackPressed() {
        val alertDialog = AlertUtil.getAlertDialog(this,
            null, getString(R.string.create_session_exit_warning), null)
        alertDialog.setPositiveButton(R.string.action_ok) { dialog, which -> exitActivity(dialog, which) }
            .setNegativeButton(R.string.action_cancel) { dialog, which -> cancelExitDialog(dialog, which) }
            .show()
    }

    /**
     * initialize must come first, because setupActionBar and setupListeners use the binding and
     * view model it creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        setupActionBar()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the menu holding the submit action that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_chc_create_request, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home case returns true itself. The submit case starts submission and then falls through
     * to the superclass's return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_submit -> submitSession()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called once the session is created. When the activity was started for a result, the new
     * session id goes back as the sessionId extra with RESULT_OK. The activity finishes in either
     * case.
     */
    override fun onSessionCreated(sessionId: Int) {
        if (callingActivity != null) {
            val intent = Intent().setComponent(callingActivity)
            intent.putExtra("sessionId", sessionId)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * A custom time replaces any chosen slot. The slot info is cleared before the custom start and
     * end are stored, then the current fragment shows the new range. Pre-recorded sessions have no
     * slot, so that mode is ignored.
     */
    override fun onTimeSelected(startTime: String?, endTime: String?) {
        viewModel.clearSlotInfo()
        viewModel.setCustomStartEnd(startTime, endTime)
        when (viewModel.selectedMode) {
            SessionModes.IN_CLASS -> {
                val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                fragment.updateSlot(startTime, endTime)
            }
            SessionModes.ONLINE -> {
                val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                fragment.updateSlot(startTime, endTime)
            }
            else -> {}
        }
    }

    /**
     * Forwards a finished upload, with its type and details, to the current mode's fragment.
     */
    override fun onUploadComplete(type: String?, details: UploadDetails) {
        when (viewModel.selectedMode) {
            SessionModes.IN_CLASS -> {
                val fragment = supportFragmentManager.findFragmentByTag(IN_CLASS_FRAGMENT) as InClassFragment
                fragment.onUploadComplete(type, details)
            }
            SessionModes.PRE_RECORDED -> {
                val fragment = supportFragmentManager.findFragmentByTag(PRE_RECORDED_FRAGMENT) as PreRecordedFragment
                fragment.onUploadComplete(type, details)
            }
            SessionModes.ONLINE -> {
                val fragment = supportFragmentManager.findFragmentByTag(LIVE_ONLINE_FRAGMENT) as LiveOnlineFragment
                fragment.onUploadComplete(type, details)
            }
            else -> {}
        }
    }

    /**
     * Calls the superclass's back handling directly. Calling this class's override instead would
     * reopen the confirmation dialog.
     */
    private fun exitActivity(dialog: DialogInterface, i: Int) {
        super.onBackPressed()
    }

    private fun cancelExitDialog(dialog: DialogInterface, i: Int) {
        // Cancelling closes the dialog and leaves the screen unchanged.
        dialog.dismiss()
    }

    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {

    }

    override fun onItemSelected(type: ContentType?, position: Int) {
        // Forwards the picked content type and list position to the view model. No fragment is
        // updated directly here.
        viewModel.updateSelectedModule(type, position)
    }

    override fun onPreview(signedUri: String, mediaType: String?) {
        // Hands the signed URI and media type to Utils so an external app can preview the file.
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    /**
     * All three tags hold the same string, so each lookup returns the one fragment in the content
     * frame, whatever its class. Each cast at a call site therefore depends on the selected mode
     * matching that fragment. The show methods keep the two together by setting the mode with
     * every swap.
     */
    companion object {
        const val IN_CLASS_FRAGMENT = "inClassFragment"
        const val LIVE_ONLINE_FRAGMENT = "inClassFragment"
        const val PRE_RECORDED_FRAGMENT = "inClassFragment"
    }
}
