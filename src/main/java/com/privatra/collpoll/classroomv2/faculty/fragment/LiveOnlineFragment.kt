/*
 * Builds the live-online form for creating a session: it sets the form's labels, connects each
 * field to a CreateSessionViewModel shared at activity scope, and opens bottom sheets, a file
 * picker, a TLO picker and a weblink dialog for the choices the form needs. Text typed into fields
 * is copied into the view model as it changes, so the view model holds the session being built and
 * the views only mirror it. The file and TLO pickers are started on the host activity. Public
 * methods such as onUploadComplete, populateTLO, updateSlot and updateSession redraw parts of the
 * form from current view-model state. onCreateView must run before anything else, because it sets
 * the binding, view model and arrow icon that every other method reads.
 */
package com.privatra.collpoll.classroomv2.faculty.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.faculty.dto.OnlineServices
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceBuilder
import com.privatra.collpoll.classroomv2.faculty.dto.SessionSlotVM
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModel
import com.privatra.collpoll.classroomv2.faculty.views.SessionResourceView
import com.privatra.collpoll.classroomv2.faculty.views.SessionWeblinkView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSessionLiveOnlineBinding
import com.privatra.collpoll.databinding.LayoutSessionResourceEntryBinding
import com.privatra.collpoll.databinding.LayoutSessionWeblinkEntryBinding
import com.privatra.collpoll.util.FilePickerActivity

/**
 * Implements both row-listener interfaces, so attachment and weblink rows call back here when the
 * user removes one.
 */
class LiveOnlineFragment : AbstractFragment(),
        SessionResourceView.OnAttachmentViewInteractionListener,
        SessionWeblinkView.OnWeblinkInteractionListener {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutSessionLiveOnlineBinding
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets the same instance and the same state.
     */
    lateinit var viewModel: CreateSessionViewModel
    /**
     * Right-pointing arrow that marks a content row as tappable; loaded once in onCreateView and
     * reused by showModuleEntry and updateSessionArrow.
     */
    lateinit var arrowIcon: Drawable

    /**
     * Opens FilePickerActivity with weblink and video options enabled and the tag "attachment".
     */
    private fun launchFilePicker() {
        val intent = Intent(activity, FilePickerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("tag", "attachment")
        bundle.putBoolean("weblinkStatus", true)
        bundle.putBoolean("isVideoEnabled", true)
        intent.putExtra("argsBundle", bundle)
        // The call goes through the activity, so the result arrives in the host activity's
        // onActivityResult and not in this fragment's.
        activity!!.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }

    /**
     * Builds one entry per module in list order and marks as selected the module whose id equals
     * viewModel.moduleId; if no id matches, nothing is marked.
     */
    private fun showModuleSelection(moduleList: ArrayList<CourseModuleVM>) {
        val choices = ArrayList<SingleSelectionEntry>()
        for (i in moduleList.indices) {
            choices.add(SingleSelectionEntry(moduleList[i].title, moduleList[i].id == viewModel.moduleId, true))
        }
        // All of these sheets share one fragment class and one tag; the ContentType argument is
        // what tells them apart.
        val multipleSelectionBottomSheetFragment = SessionDateTimeBottomSheetFragment.newInstance("Modules", ContentType.module, choices)
        multipleSelectionBottomSheetFragment.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    /**
     * The Google Meet entry appears only when gmeetStatus is true, and a null status counts as
     * false. Entry positions therefore shift: Zoom is first when Meet is hidden and second when it
     * is shown.
     */
    private fun showServiceSelection() {
        val serviceType = viewModel.selectedService.value
        val choices = ArrayList<SingleSelectionEntry>()
        val gmeetStatus = viewModel.gmeetStatus
        if (gmeetStatus != null && gmeetStatus) {
            choices.add(SingleSelectionEntry("Google meet link", serviceType != null && serviceType == OnlineServices.GMEET, true))
        }
        choices.add(SingleSelectionEntry("Zoom meeting link", serviceType != null && serviceType == OnlineServices.ZOOM, true))
        choices.add(SingleSelectionEntry("Share your link", serviceType == OnlineServices.OTHER, true))
        val singleSelectionBottomSheetFragment = SessionDateTimeBottomSheetFragment.newInstance("Online Service", ContentType.service, choices)
        singleSelectionBottomSheetFragment.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    /**
     * Index 0 of selectedOrder means "Add After" and 1 means "Add Before"; any other value leaves
     * both entries unmarked.
     */
    private fun showOrderSelection() {
        val choices = ArrayList<SingleSelectionEntry>()
        choices.add(SingleSelectionEntry("Add After", viewModel.selectedOrder == 0, true))
        choices.add(SingleSelectionEntry("Add Before", viewModel.selectedOrder == 1, true))
        val multipleSelectionBottomSheetFragment = SessionDateTimeBottomSheetFragment.newInstance("Session Order", ContentType.order, choices)
        multipleSelectionBottomSheetFragment.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    /**
     * A component with a null componentObject yields an entry with a null title, and its null id
     * is compared to viewModel.componentId.
     */
    private fun showSessionSelection(sessionList: ArrayList<ModuleComponentVM>) {
        val choices = ArrayList<SingleSelectionEntry>()
        for (i in sessionList.indices) {
            val component = sessionList[i].componentObject
            choices.add(SingleSelectionEntry(component?.title, component?.id == viewModel.componentId, true))
        }
        val multipleSelectionBottomSheetFragment = SessionDateTimeBottomSheetFragment.newInstance("Select a Session", ContentType.session, choices)
        multipleSelectionBottomSheetFragment.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    /**
     * A null or empty slot list still opens the sheet, with a single placeholder entry whose two
     * flags are both false.
     */
    private fun showSlotSelection(slotList: ArrayList<SessionSlotVM>?) {
        val datetimeChoices = ArrayList<SingleSelectionEntry>()
        if (slotList != null && slotList.isNotEmpty()) {
            for (i in slotList.indices) {
                datetimeChoices.add(SingleSelectionEntry(slotList[i].formattedTime, slotList[i].id == viewModel.slotId, true))
            }
        } else {
            datetimeChoices.add(SingleSelectionEntry("No slots to show", false, false))
        }
        val multipleSelectionBottomSheetFragment = SessionDateTimeBottomSheetFragment.newInstance("Select Date and Time", ContentType.datetime, datetimeChoices)
        multipleSelectionBottomSheetFragment.show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    /**
     * Does nothing when no TLOs are available. Otherwise it passes both the selected and the
     * available lists to TLOSelectionActivity, and the result goes to the host activity.
     */
    private fun openTloSelection() {
        if (viewModel.availableTLOs.size > 0) {
            val intent = Intent(activity, TLOSelectionActivity::class.java)
            intent.putExtra("addedTLOs", viewModel.selectedTLOs)
            intent.putExtra("availableTLOs", viewModel.availableTLOs)
            activity!!.startActivityForResult(intent, TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION)

        }
    }

    private fun showModuleEntry(module: CourseModuleVM) {
        binding.moduleContainer.singleContentTextView.text = module.title
        // Like updateSessionArrow, this uses the variant that applies the drawable's intrinsic size.
        binding.moduleContainer.singleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
    }

    /**
     * Sets the header label from selectedOrder and makes the header open the order sheet. Any
     * nonzero value shows "Add Before".
     */
    private fun setupOrderEntry() {
        binding.sessionOrderContainer.multipleHeaderTextView.text = if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
        binding.sessionOrderContainer.multipleHeaderTextView.setOnClickListener { showOrderSelection() }
    }

    /**
     * With sessions present it only adds the arrow and keeps any text. With a null or empty list
     * it clears both the text and the arrow, so the row no longer looks tappable.
     */
    private fun updateSessionArrow(sessionList: ArrayList<ModuleComponentVM>?) {
        if (sessionList != null && sessionList.isNotEmpty()) {
            binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
        } else {
            binding.sessionOrderContainer.multipleContentTextView.text = ""
            binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Sets viewModel.onlineService to "meet", "zoom" or "other" and sets the URL fields to match.
     * The else branch covers OTHER and also null, although the observer in observeViewModel
     * filters out null before calling this.
     */
    private fun applyOnlineService(serviceType: OnlineServices?) {
        when (serviceType) {
            OnlineServices.GMEET -> {
                viewModel.onlineService = "meet"
                // For Meet there is no URL yet, so a notice string is stored in customUrl and
                // shown in the disabled URL field.
                viewModel.customUrl = "Google Meet link will be generated after the session is created"
                viewModel.customUrlDetails = null
                binding.servicesContainer.serviceTypeTextView.text = "Google meet link"
                binding.servicesContainer.onlineServiceContainer.visibility = View.VISIBLE
                binding.servicesContainer.urlContentEditText.setText(viewModel.customUrl)
                binding.servicesContainer.otherDetailsEditText.setText("")
                binding.servicesContainer.urlContentEditText.isEnabled = false
                binding.servicesContainer.otherDetailsEditText.isEnabled = false
            }
            OnlineServices.ZOOM -> {
                viewModel.onlineService = "zoom"
                // The Zoom branch does not clear the edit texts itself; they keep their previous
                // text until the zoomMeeting observer writes the fetched meeting URL and details.
                viewModel.customUrl = null
                viewModel.customUrlDetails = null
                binding.servicesContainer.serviceTypeTextView.text = "Zoom meeting link"
                binding.servicesContainer.onlineServiceContainer.visibility = View.VISIBLE
                binding.servicesContainer.urlContentEditText.isEnabled = false
                binding.servicesContainer.otherDetailsEditText.isEnabled = false
                // Triggers the fetch whose result reaches the zoomMeeting LiveData observed in
                // observeViewModel.
                viewModel.fetchZoomMeeting()
            }
            else -> {
                viewModel.onlineService = "other"
                binding.servicesContainer.serviceTypeTextView.text = "Share your link"
                binding.servicesContainer.onlineServiceContainer.visibility = View.VISIBLE
                // The fields are cleared before this branch adds its watchers, so the clearing
                // here is not copied into the view model by the new watchers.
                binding.servicesContainer.urlContentEditText.setText("")
                binding.servicesContainer.otherDetailsEditText.setText("")
                binding.servicesContainer.urlContentEditText.isEnabled = true
                binding.servicesContainer.otherDetailsEditText.isEnabled = true
                // A new pair of watchers is added on every pass through this branch and none are
                // removed here, so later setText calls in any branch also pass through all
                // watchers added so far.
                binding.servicesContainer.urlContentEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Copies the user's link into customUrl after each edit.
                        viewModel.customUrl = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
                binding.servicesContainer.otherDetailsEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Copies the free-text meeting details into customUrlDetails after each
                        // edit.
                        viewModel.customUrlDetails = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
            }
        }
    }

    /**
     * Order matters: labels and listeners are bound first, then the module, slot and TLO loads
     * start, then the LiveData observers attach.
     */
    private fun observeViewModel() {
        bindLabelsAndListeners()
        viewModel.getModules()
        viewModel.getAvailableSlots()
        viewModel.getTLOsForSession()
        // LiveData replays its latest value to a new observer, so a service chosen before the view
        // was recreated is applied again on the new view.
        viewModel.selectedService.observe(viewLifecycleOwner, Observer { service ->
            if (service != null) {
                applyOnlineService(service)
            }
        })
        // Fills the URL and details fields once a Zoom meeting arrives; a null value leaves them
        // untouched.
        viewModel.zoomMeeting.observe(viewLifecycleOwner, Observer { zoomMeeting ->
            if (zoomMeeting != null) {
                binding.servicesContainer.urlContentEditText.setText(zoomMeeting.meetingUrl)
                binding.servicesContainer.otherDetailsEditText.setText(zoomMeeting.meetingDetails)
            }
        })
    }

    /**
     * Sets titles and hints, and adds the listeners that feed field edits and taps into the view
     * model and the selection sheets.
     */
    private fun bindLabelsAndListeners() {
        // Required fields get a red asterisk through an HTML font tag.
        binding.moduleContainer.singleTitleTextView.text = Html.fromHtml("Module <font color='#FF0000'>*</font>")
        binding.sessionOrderContainer.multipleTitleTextView.text = "Order of Session"
        binding.dateTimeContainer.singleTitleTextView.text = Html.fromHtml("Date & Time <font color='#FF0000'>*</font>")
        binding.titleContainer.singleEditableTitleTextView.text = Html.fromHtml("Title <font color='#FF0000'>*</font>")
        binding.descriptionContainer.multiEditableTitleTextView.text = Html.fromHtml("Description <font color='#FF0000'>*</font>")
        binding.attendanceContainer.takeAttendanceSwitch.text = "Attendance"
        binding.servicesContainer.serviceTitleTextView.text = Html.fromHtml("Online Service <font color='#FF0000'>*</font>")
        binding.resourcesContainer.clusterTitleTextView.text = "Resources"
        binding.tloContainer.chipTitleTextView.text = "Topic Level Outcomes (TLOs)"

        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.dateTimeContainer.singleContentTextView.hint = "Select a slot"
        binding.titleContainer.singleEditableContentEditText.hint = "Enter title"
        binding.descriptionContainer.multiEditableContentEditText.hint = "Enter description"
        binding.servicesContainer.serviceTypeTextView.hint = "Select a service"

        // The title and description watchers write the current text into sessionBodyBuilder after
        // every change, including a change to empty text.
        binding.titleContainer.singleEditableContentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.sessionBodyBuilder.title = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.descriptionContainer.multiEditableContentEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.sessionBodyBuilder.description = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Taps are ignored while the module list is null or empty.
        binding.moduleContainer.singleContentTextView.setOnClickListener {
            if (viewModel.moduleList != null && viewModel.moduleList!!.isNotEmpty()) {
                showModuleSelection(viewModel.moduleList!!)
            }
        }

        binding.sessionOrderContainer.multipleContentTextView.setOnClickListener {
            if (viewModel.componentList != null && viewModel.componentList!!.isNotEmpty()) {
                showSessionSelection(viewModel.componentList!!)
            } else {
                Toast.makeText(activity, "No sessions present", Toast.LENGTH_SHORT).show()
            }
        }

        // Clears the slot in the view model, then redraws the row; updateSlot hides the clear
        // control when the slot or its formatted time is missing or empty.
        binding.dateTimeContainer.singleClearTextView.setOnClickListener {
            viewModel.clearSlotInfo()
            updateSlot()
        }

        binding.dateTimeContainer.singleContentTextView.setOnClickListener {
            showSlotSelection(viewModel.slotList)
        }

        binding.resourcesContainer.clusterIconImageView.setOnClickListener {
            launchFilePicker()
        }

        binding.tloContainer.chipIconImageView.setOnClickListener {
            openTloSelection()
        }

        // The service sheet is offered only after both custom start and end times are set; if
        // either is null or empty, a toast asks for a slot.
        binding.servicesContainer.serviceTypeTextView.setOnClickListener {
            if (viewModel.customStartTime.isNullOrEmpty() || viewModel.customEndTime.isNullOrEmpty()) {
                Toast.makeText(activity, "Please select a slot", Toast.LENGTH_SHORT).show()
            } else {
                showServiceSelection()
            }
        }

        // Mirrors the switch into sessionBodyBuilder.requiresAttendance.
        binding.attendanceContainer.takeAttendanceSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sessionBodyBuilder.requiresAttendance = isChecked
        }

        // The listener is attached first, so checking the switch here also sets requiresAttendance
        // to true. If the switch is already checked, no change event fires and the builder is not
        // updated by this line.
        binding.attendanceContainer.takeAttendanceSwitch.isChecked = true
    }


    /**
     * Shows the no-TLO message in place of the add icon, so the TLO picker cannot be opened from
     * this row.
     */
    fun addEmptyTLO() {
        binding.tloContainer.chipIconImageView.visibility = View.GONE
        binding.tloContainer.noTloTextView.visibility = View.VISIBLE
    }

    /**
     * Removes the module text and arrow and restores the module hint.
     */
    fun clearModuleEntry() {
        binding.moduleContainer.singleContentTextView.text = ""
        binding.moduleContainer.singleContentTextView.hint = "Select a module"
        binding.moduleContainer.singleContentTextView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Same as clearModuleEntry for the session row: clears text and arrow and restores the "Select
     * a session" hint.
     */
    fun clearSessionEntry() {
        binding.sessionOrderContainer.multipleContentTextView.text = ""
        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Redraws the module row, the order label and the session arrow for the given module.
     * Session-row state comes from viewModel.componentList as it is at call time.
     */
    fun fetchData(selectedModule: CourseModuleVM) {
        showModuleEntry(selectedModule)
        setupOrderEntry()
        updateSessionArrow(viewModel.componentList)
    }

    /**
     * viewModel.getPositionOfResource returns the row index for this media id, or -1 when none
     * matches, in which case nothing is removed. The index is used directly as a child position,
     * so rows must be added to the container in the same order as resources are added to the view
     * model.
     */
    override fun onAttachmentRemoved(mediaId: Int?, resourceType: String?) {
        val pos = viewModel.getPositionOfResource(mediaId)
        if (pos > -1) binding.resourcesContainer.clusterContentContainer.removeViewAt(pos)
    }

    /**
     * Sets binding, view model and arrow icon before observeViewModel, which reads all three.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_session_live_online, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(CreateSessionViewModel::class.java)
        // Throws if the drawable is missing or the fragment is not attached to an activity.
        arrowIcon = ContextCompat.getDrawable(activity!!, R.drawable.ic_arrow_right_gray)!!
        observeViewModel()
        return binding.root
    }

    /**
     * Only the "attachment" type adds a row; any other or null type is ignored.
     */
    fun onUploadComplete(type: String?, details: UploadDetails) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The margins are raw pixels, unlike populateTLO, which scales its margins by screen
        // density.
        params.setMargins(16, 16, 16, 0)
        if (type != null && type.isNotEmpty() && type == "attachment") {
            val resourceBuilder = SessionResourceBuilder()
            resourceBuilder.documentId = details.documentId
            resourceBuilder.mediaId = details.mediaId
            // The resource is added to the view model before its row is added to the container,
            // which keeps the two lists in the same order for the removal callbacks.
            viewModel.updateResourceList(resourceBuilder.getSessionResource(this.activity!!.application as CollPollApplication), type)
            val resourceBinding = LayoutSessionResourceEntryBinding.inflate(LayoutInflater.from(activity), null, false)
            resourceBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(this, childFragmentManager)
            resourceBinding.uploadedResourceContainer.setSessionResource(details, type)
            binding.resourcesContainer.clusterContentContainer.addView(resourceBinding.root, params)
        }
    }

    /**
     * Works like onAttachmentRemoved, but looks up the row by weblink id; -1 means no match, and
     * then nothing is removed.
     */
    override fun onWeblinkRemoved(weblinkId: Long?, resourceType: String?) {
        val pos = viewModel.getPositionOfWeblink(weblinkId)
        if (pos > -1) binding.resourcesContainer.clusterContentContainer.removeViewAt(pos)
    }

    /**
     * Rebuilds the TLO chips from scratch: it removes every existing chip, then adds one bordered
     * text view per entry in viewModel.selectedTLOs.
     */
    fun populateTLO() {
        val scale = resources.displayMetrics
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 4dp to pixels on each side; for example, a density of 2.0 gives 8px margins.
        params.setMargins((4 * scale.density).toInt(), (4 * scale.density).toInt(), (4 * scale.density).toInt(), (4 * scale.density).toInt())
        binding.tloContainer.clusterChipContainer.removeAllViews()
        for (tlo in viewModel.selectedTLOs) {
            val textView = TextView(activity)
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_2))
            // The chip text comes from the view model, built from the TLO's code, course-outcome
            // code and difficulty-level code.
            textView.text = viewModel.getTloContent(tlo.code, tlo.courseOutcomeCode, tlo.difficultyLevelCode)
            textView.background = ContextCompat.getDrawable(activity!!, R.drawable.border_classroom_tlo)
            binding.tloContainer.clusterChipContainer.addView(textView, params)
        }
    }

    /**
     * Opens the upload sheet for the picked URI, using the view model's current resourceType and
     * the "CLASSROOM_V2" tag.
     */
    fun showUploadDialog(inputUri: String?) {
        val uploadFragment = SessionResourceUploadFragment.newInstance(inputUri, viewModel.resourceType, "CLASSROOM_V2")
        uploadFragment.show(childFragmentManager, SessionResourceUploadFragment::class.simpleName)
    }

    /**
     * Shows a dialog that collects a weblink name and URL. A valid entry adds a weblink resource
     * to the view model and a matching row to the resources container.
     */
    fun showWeblinkPrompt() {
        val alertLayout = View.inflate(activity, R.layout.layout_classroom_weblink_dialog, null)
        val weblinkName = alertLayout.findViewById<EditText>(R.id.weblinkNameEditText)
        val weblinkUrl = alertLayout.findViewById<EditText>(R.id.weblinkUrlEditText)

        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setView(alertLayout)
        // This empty handler is replaced after show(); the button is only registered here so that
        // it exists.
        builder.setPositiveButton("ADD") { _, _ ->

        }
        builder.setNegativeButton("CANCEL") { _, _ -> }
        val dialog = builder.create()
        dialog.show()

        // Replaces the default handler so the dialog stays open while a field is empty
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            var urlName: String? = null
            var url: String? = null

            // Both fields are trimmed and checked separately, so if both are blank, both show an
            // error in the same tap.
            val name = weblinkName.text.toString().trim()
            if (name.isNotEmpty()) urlName = name
            else weblinkName.error = getString(R.string.support_warning_incomplete_field)

            val weblink = weblinkUrl.text.toString().trim()
            if (weblink.isNotEmpty()) url = weblink
            else weblinkUrl.error = getString(R.string.support_warning_incomplete_field)

            if (!urlName.isNullOrEmpty() && !url.isNullOrEmpty()) {
                val resourceBuilder = SessionResourceBuilder()
                // The current time in milliseconds becomes the weblink id that onWeblinkRemoved
                // later looks up.
                resourceBuilder.weblinkId = System.currentTimeMillis()
                resourceBuilder.urlName = urlName
                resourceBuilder.weblink = url
                val resource = resourceBuilder.getSessionResource(activity!!.application as CollPollApplication)
                // As in onUploadComplete, the resource is recorded before its row is appended, so
                // view-model positions and container positions stay aligned.
                viewModel.updateResourceList(resource, null)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(16, 16, 16, 0)
                val weblinkBinding = LayoutSessionWeblinkEntryBinding.inflate(LayoutInflater.from(activity), null, false)
                weblinkBinding.uploadedWeblinkContainer.setWeblinkInteractionListener(this)
                weblinkBinding.uploadedWeblinkContainer.setSessionWeblink(resource, "attachment")
                binding.resourcesContainer.clusterContentContainer.addView(weblinkBinding.root, params)
                // The dialog closes only when both fields are non-empty; otherwise it stays open
                // showing the field errors.
                dialog.dismiss()
            }
        }
    }

    /**
     * Refreshes only the order label, using the same 0/other rule as setupOrderEntry, without
     * attaching a click listener again.
     */
    fun updateOrder() {
        binding.sessionOrderContainer.multipleHeaderTextView.text = if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
    }

    /**
     * A null componentObject sets the row text to null, which leaves the row showing its hint.
     */
    fun updateSession(value: ModuleComponentVM) {
        binding.sessionOrderContainer.multipleContentTextView.text = value.componentObject?.title
    }

    /**
     * Shows the selected slot's formatted time and the clear control when both the slot and its
     * formatted time are present; otherwise it empties the row and hides the clear control.
     */
    fun updateSlot() {
        if (viewModel.selectedSlot != null && !viewModel.selectedSlot?.formattedTime.isNullOrEmpty()) {
            binding.dateTimeContainer.singleContentTextView.text = viewModel.selectedSlot!!.formattedTime
            binding.dateTimeContainer.singleClearTextView.visibility = View.VISIBLE
        } else {
            binding.dateTimeContainer.singleContentTextView.text = ""
            binding.dateTimeContainer.singleClearTextView.visibility = View.GONE
        }
    }

    /**
     * Shows the view model's formatting of the given start and end times. An empty result empties
     * the row and hides the clear control. getFormattedTime is called once for the check and again
     * for the text.
     */
    fun updateSlot(startTime: String?, endTime: String?) {
        if (viewModel.getFormattedTime(startTime, endTime).isNotEmpty()) {
            binding.dateTimeContainer.singleContentTextView.text = viewModel.getFormattedTime(startTime, endTime)
            binding.dateTimeContainer.singleClearTextView.visibility = View.VISIBLE
        } else {
            binding.dateTimeContainer.singleContentTextView.text = ""
            binding.dateTimeContainer.singleClearTextView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
