/*
 * Builds the in-class part of a session-creation form and keeps its fields in step with an
 * activity-scoped CreateSessionViewModel. Title, description and attendance are written straight
 * into viewModel.sessionBodyBuilder as the user edits them. Module, order, session and slot
 * choices open SessionDateTimeBottomSheetFragment lists that mark the current selection. The file
 * picker and TLO selection are started through the host activity, so their results reach the
 * activity rather than this fragment. Added resources go into both the view model's resource list
 * and clusterContentContainer, and removal relies on both lists having the same order.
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
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.faculty.dto.SessionSlotVM
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceBuilder
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceVM
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModel
import com.privatra.collpoll.classroomv2.faculty.views.SessionResourceView
import com.privatra.collpoll.classroomv2.faculty.views.SessionWeblinkView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSessionInClassBinding
import com.privatra.collpoll.databinding.LayoutSessionResourceEntryBinding
import com.privatra.collpoll.databinding.LayoutSessionWeblinkEntryBinding
import com.privatra.collpoll.util.FilePickerActivity

/**
 * Acts as the listener for removing attachment and weblink rows, so those rows can report removals
 * back here.
 */
class InClassFragment : AbstractFragment(), SessionResourceView.OnAttachmentViewInteractionListener,
    SessionWeblinkView.OnWeblinkInteractionListener {
    /**
     * Loaded once in onCreateView and reused as the right-hand arrow on the module and session
     * rows; reading it before onCreateView throws.
     */
    lateinit var arrowIcon: Drawable
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance and its selection state.
     */
    lateinit var viewModel: CreateSessionViewModel
    lateinit var binding: LayoutSessionInClassBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_session_in_class,
            container,
            false
        )
        viewModel = ViewModelProvider(requireActivity()).get(CreateSessionViewModel::class.java)
        // The non-null assertion throws if the drawable cannot be loaded, failing view creation
        // instead of leaving a null arrow.
        arrowIcon = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right_gray)!!
        // Views and listeners are set up before the data requests are made; the results are later
        // read from fields such as moduleList, slotList and availableTLOs.
        loadSessionData()
        return binding.root
    }

    private fun loadSessionData() {
        setupViews()
        viewModel.getModules()
        viewModel.getAvailableSlots()
        viewModel.getTLOsForSession()
    }

    private fun setupViews() {
        // Html.fromHtml renders the trailing asterisk in red to mark the field as required; title
        // and description are marked the same way.
        binding.moduleContainer.singleTitleTextView.setText(Html.fromHtml("Module <font color='#FF0000'>*</font>"))
        binding.sessionOrderContainer.multipleTitleTextView.setText("Order of Session")
        binding.dateTimeContainer.singleTitleTextView.setText("Date & Time")
        binding.titleContainer.singleEditableTitleTextView.setText(Html.fromHtml("Title <font color='#FF0000'>*</font>"))
        binding.descriptionContainer.multiEditableTitleTextView.setText(
            Html.fromHtml("Description <font color='#FF0000'>*</font>")
        )
        binding.attendanceContainer.takeAttendanceSwitch.setText("Attendance")
        binding.resourcesContainer.clusterTitleTextView.setText("Resources")
        binding.tloContainer.chipTitleTextView.setText("Topic Level Outcomes (TLOs)")
        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.dateTimeContainer.singleContentTextView.hint = "Select a slot"
        binding.titleContainer.singleEditableContentEditText.hint = "Enter title"
        binding.descriptionContainer.multiEditableContentEditText.hint = "Enter description"
        // Only afterTextChanged does any work: each edit copies the whole current text into the
        // builder, so the builder always holds the latest title.
        binding.titleContainer.singleEditableContentEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.sessionBodyBuilder.title = s.toString()
                }

            })
        binding.descriptionContainer.multiEditableContentEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.sessionBodyBuilder.description = s.toString()
                }

            })

        // When the module list is null or empty the tap is silently ignored, whereas the session
        // row below shows a toast in that case.
        binding.moduleContainer.singleContentTextView.setOnClickListener {
            if (!viewModel.moduleList.isNullOrEmpty()) {
                showModuleDialog(viewModel.moduleList)
            }
        }
        binding.sessionOrderContainer.multipleContentTextView.setOnClickListener {
            if (!viewModel.componentList.isNullOrEmpty()) {
                showComponentDialog(viewModel.componentList)
            } else {
                Toast.makeText(activity, "No sessions present", Toast.LENGTH_SHORT).show()
            }
        }
        // The slot is cleared in the view model first so that updateSlot reads an empty selection,
        // blanks the text and hides this clear button.
        binding.dateTimeContainer.singleClearTextView.setOnClickListener {
            viewModel.clearSlotInfo()
            updateSlot()
        }
        binding.dateTimeContainer.singleContentTextView.setOnClickListener {
            // Opens even when slotList is null or empty; showSlotDialog then shows a single
            // placeholder entry.
            showSlotDialog(viewModel.slotList)
        }
        binding.resourcesContainer.clusterIconImageView.setOnClickListener {
            launchFilePicker()
        }
        binding.tloContainer.chipIconImageView.setOnClickListener { launchTloSelection() }
        // The listener is registered before the switch is set to checked, so that change reaches
        // the builder; if the layout already starts checked, no callback fires.
        binding.attendanceContainer.takeAttendanceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.sessionBodyBuilder.requiresAttendance = isChecked
        }
        binding.attendanceContainer.takeAttendanceSwitch.isChecked = true
    }

    /**
     * The intent is started on the activity, so FILE_PICKER_RESULT_CODE is delivered to the
     * activity's onActivityResult, not to this fragment's.
     */
    private fun launchFilePicker() {
        val intent = Intent(activity, FilePickerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("tag", "attachment")
        bundle.putBoolean("isVideoEnabled", true)
        bundle.putBoolean("weblinkStatus", true)
        intent.putExtra("argsBundle", bundle)
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }

    /**
     * Builds one entry per module and marks the one whose id equals viewModel.moduleId; if keys is
     * null the sheet opens with an empty list.
     */
    private fun showModuleDialog(keys: ArrayList<CourseModuleVM>?) {
        val dataList = ArrayList<SingleSelectionEntry>()
        keys?.forEach {
            dataList.add(SingleSelectionEntry(it.title, it.id == viewModel.moduleId, true))
        }
        // All the selection sheets share the same tag and differ only in title, ContentType and
        // entries.
        SessionDateTimeBottomSheetFragment.newInstance(
            "Modules",
            ContentType.module,
            dataList
        ).show(
            childFragmentManager,
            "SingleSelectionBottomSheetFragment"
        )
    }


    /**
     * selectedOrder 0 maps to "Add After" and 1 to "Add Before"; with any other value neither
     * entry is marked, while updateOrder and bindOrderHeader would show "Add Before".
     */
    private fun showOrderDialog() {
        val dataList = ArrayList<SingleSelectionEntry>()
        dataList.add(SingleSelectionEntry("Add After", viewModel.selectedOrder == 0, true))
        dataList.add(SingleSelectionEntry("Add Before", viewModel.selectedOrder == 1, true))
        SessionDateTimeBottomSheetFragment.newInstance(
            "Session Order", ContentType.order,
            dataList
        ).show(
            childFragmentManager,
            "SingleSelectionBottomSheetFragment"
        )
    }

    /**
     * The entries come from componentObject; when componentObject is null the title is null and
     * the null id is compared with componentId, so it is marked whenever componentId is also null.
     */
    private fun showComponentDialog(keys: ArrayList<ModuleComponentVM>?) {
        val dataList = ArrayList<SingleSelectionEntry>()
        keys?.forEach {
            dataList.add(
                SingleSelectionEntry(
                    it.componentObject?.title,
                    it.componentObject?.id == viewModel.componentId,
                    true
                )
            )
        }
        SessionDateTimeBottomSheetFragment.newInstance(
            "Select a Session", ContentType.session,
            dataList
        ).show(
            childFragmentManager,
            "SingleSelectionBottomSheetFragment"
        )
    }

    /**
     * With two slots the sheet gets two entries, the one whose id equals viewModel.slotId marked;
     * with none it gets one placeholder whose second and third flags are both false.
     */
    private fun showSlotDialog(keys: ArrayList<SessionSlotVM>?) {
        val dataList = ArrayList<SingleSelectionEntry>()
        if (!keys.isNullOrEmpty()) {
            for (slotObj in keys) {
                dataList.add(
                    SingleSelectionEntry(
                        slotObj.formattedTime,
                        slotObj.id == viewModel.slotId,
                        true
                    )
                )
            }
        } else {
            dataList.add(SingleSelectionEntry("No slots to show", false, false))
        }
        // The custom start and end times are passed alongside the list so the sheet opens with any
        // custom range already chosen.
        SessionDateTimeBottomSheetFragment.newInstance(
            "Select Date and Time", ContentType.datetime,
            dataList,
            viewModel.customStartTime,
            viewModel.customEndTime
        ).show(
            childFragmentManager, "SingleSelectionBottomSheetFragment"
        )
    }

    /**
     * Passes the view model's current resourceType with the fixed context string "CLASSROOM_V2";
     * the sheet is tagged with its class's simple name.
     */
    fun showUploadDialog(inputUri: String?) {
        SessionResourceUploadFragment.newInstance(
            inputUri,
            viewModel.resourceType,
            "CLASSROOM_V2"
        )
            .show(childFragmentManager, SessionResourceUploadFragment::class.simpleName)
    }

    /**
     * Only uploads whose type is exactly "attachment" are handled; any other type leaves both the
     * view model and the layout unchanged. The margins here are raw pixels, with no density
     * scaling.
     */
    fun onUploadComplete(type: String?, details: UploadDetails) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(16, 16, 16, 0)
        if (!type.isNullOrEmpty() && type == "attachment") {
            val resourceBuilder = SessionResourceBuilder()
            resourceBuilder.documentId = details.documentId
            resourceBuilder.mediaId = details.mediaId
            // The resource is added to the view model before its row is appended, so index n in
            // the view model's list matches child n of clusterContentContainer.
            viewModel.updateResourceList(
                resourceBuilder.getSessionResource(
                    activity.application as CollPollApplication
                ), null
            )
            val resourceEntryBinding = LayoutSessionResourceEntryBinding.inflate(
                LayoutInflater.from(activity),
                null,
                false
            )
            // Registering this fragment lets the row's remove action call onAttachmentRemoved,
            // which removes the row by its index.
            resourceEntryBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(
                this,
                childFragmentManager
            )
            resourceEntryBinding.uploadedResourceContainer.setSessionResource(details, type)
            binding.resourcesContainer.clusterContentContainer.addView(
                resourceEntryBinding.root, layoutParams
            )
        }
    }

    /**
     * Collects a name and a URL, then adds a weblink resource to both the view model and the
     * resources container.
     */
    fun showWeblinkPrompt() {
        val dialogView: View =
            View.inflate(activity, R.layout.layout_classroom_weblink_dialog, null)
        val urlNameEditText: EditText = dialogView.findViewById(R.id.weblinkNameEditText)
        val urlEditText: EditText = dialogView.findViewById(R.id.weblinkUrlEditText)

        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setView(dialogView)
        // Placeholder handlers are needed so that the buttons exist; the positive one is replaced
        // after show(), because getButton returns null before the dialog is shown.
        builder.setPositiveButton("ADD") { dialogInterface, i -> }
        builder.setNegativeButton("CANCEL") { dialogInterface, i -> }

        val dialog = builder.create()
        dialog.show()

        // Replaces the default handler so the dialog is only dismissed once both fields are filled
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Blank input is rejected after trimming: "  " trims to "", so the field shows an
            // error and urlName becomes null.
            val urlName =
                if (urlNameEditText.text.toString()
                        .trim().length > 0
                ) urlNameEditText.text.toString().trim() else {
                    urlNameEditText.error = getString(R.string.support_warning_incomplete_field)
                    null
                }
            val url =
                if (urlEditText.text.toString()
                        .trim().length > 0
                ) urlEditText.text.toString().trim() else {
                    urlEditText.error = getString(R.string.support_warning_incomplete_field)
                    null
                }
            // Both fields are validated before this check, so an empty name and an empty URL each
            // show their own error on the same tap, and the dialog stays open.
            if (!urlName.isNullOrEmpty() && !url.isNullOrEmpty()) {
                val resourceBuilder = SessionResourceBuilder()
                // The current time in milliseconds becomes the weblink id that onWeblinkRemoved
                // later looks up; two links added in the same millisecond would get the same id.
                resourceBuilder.weblinkId = System.currentTimeMillis()
                resourceBuilder.urlName = urlName
                resourceBuilder.weblink = url
                val sessionResource: SessionResourceVM = resourceBuilder.getSessionResource(
                    activity.application as CollPollApplication
                )
                // As with attachments, the view model is updated before the row is added, which
                // keeps the two lists in matching order for removal by position.
                viewModel.updateResourceList(sessionResource, null)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(16, 16, 16, 0)
                val weblinkEntryBinding = LayoutSessionWeblinkEntryBinding.inflate(
                    LayoutInflater.from(
                        activity
                    ), null, false
                )
                weblinkEntryBinding.uploadedWeblinkContainer.setWeblinkInteractionListener(this)
                weblinkEntryBinding.uploadedWeblinkContainer.setSessionWeblink(
                    sessionResource,
                    "attachment"
                )
                binding.resourcesContainer.clusterContentContainer.addView(
                    weblinkEntryBinding.root, layoutParams
                )
                // Dismissed by hand only after a successful add, because the replaced listener no
                // longer dismisses the dialog automatically.
                dialog.dismiss()
            }
        }
    }

    /**
     * Nothing happens when no TLOs are available; otherwise both the selected and available lists
     * are sent, and the result returns to the activity under REQUEST_CODE_TLO_SELECTION.
     */
    private fun launchTloSelection() {
        if (viewModel.availableTLOs.size > 0) {
            val intent = Intent(activity, TLOSelectionActivity::class.java)
            intent.putExtra("addedTLOs", viewModel.selectedTLOs)
            intent.putExtra("availableTLOs", viewModel.availableTLOs)
            activity.startActivityForResult(intent, TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION)
        }
    }

    /**
     * Rebuilds the TLO chips from selectedTLOs on every call; margins of 4dp are converted to
     * pixels, for example 8px at density 2.0.
     */
    fun populateTLO() {
        val metrics = resources.displayMetrics
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            (4 * metrics.density).toInt(),
            (4 * metrics.density).toInt(),
            (4 * metrics.density).toInt(),
            (4 * metrics.density).toInt()
        )
        // Clearing first stops repeated calls from adding duplicate chips.
        binding.tloContainer.clusterChipContainer.removeAllViews()
        viewModel.selectedTLOs.forEach {
            val chip = TextView(activity)
            chip.textSize = 14F
            chip.setTextColor(ContextCompat.getColor(activity, R.color.gray_2))
            chip.text = viewModel.getTloContent(
                it.code,
                it.courseOutcomeCode,
                it.difficultyLevelCode
            )
            chip.background = ContextCompat.getDrawable(activity, R.drawable.border_classroom_tlo)
            binding.tloContainer.clusterChipContainer.addView(chip, layoutParams)
        }
    }

    /**
     * Hides the add icon and shows the no-TLO message; nothing in this fragment makes them visible
     * again.
     */
    fun addEmptyTLO() {
        binding.tloContainer.chipIconImageView.visibility = View.GONE
        binding.tloContainer.noTloTextView.visibility = View.VISIBLE
    }

    /**
     * A null module leaves the text blank but still shows the arrow.
     */
    private fun populateModule(selectedModule: CourseModuleVM?) {
        binding.moduleContainer.singleContentTextView.text = selectedModule?.title
        binding.moduleContainer.singleContentTextView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, arrowIcon, null
        )
    }

    fun updateSession(value: ModuleComponentVM) {
        binding.sessionOrderContainer.multipleContentTextView.text =
            value.componentObject?.title
    }

    /**
     * Reads the chosen slot from the view model: a non-empty formattedTime is shown with the clear
     * button, otherwise the text is blanked and the button hidden.
     */
    fun updateSlot() {
        if (!viewModel.selectedSlot?.formattedTime.isNullOrEmpty()) {
            binding.dateTimeContainer.singleContentTextView.text =
                viewModel.selectedSlot?.formattedTime
            binding.dateTimeContainer.singleClearTextView.visibility = View.VISIBLE
        } else {
            binding.dateTimeContainer.singleContentTextView.text = ""
            binding.dateTimeContainer.singleClearTextView.visibility = View.GONE
        }
    }

    /**
     * Same display rule as above, but the text comes from viewModel.getFormattedTime for a custom
     * start and end; it is computed once for the check and again for display.
     */
    fun updateSlot(startTime: String?, endTime: String?) {
        if (viewModel.getFormattedTime(startTime, endTime).length > 0) {
            binding.dateTimeContainer.singleContentTextView.text =
                viewModel.getFormattedTime(startTime, endTime)
            binding.dateTimeContainer.singleClearTextView.visibility = View.VISIBLE
        } else {
            binding.dateTimeContainer.singleContentTextView.text = ""
            binding.dateTimeContainer.singleClearTextView.visibility = View.GONE
        }
    }

    /**
     * Only the hint and the arrow change; the hint is visible only when the text is empty.
     */
    fun clearModuleEntry() {
        binding.moduleContainer.singleContentTextView.hint = "Select a module"
        binding.moduleContainer.singleContentTextView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, null
        )
    }

    /**
     * Unlike clearModuleEntry, this also empties the text, so the hint shows at once.
     */
    fun clearSessionEntry() {
        binding.sessionOrderContainer.multipleContentTextView.text = ""
        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null, null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The index the view model returns is used directly as a child index in
     * clusterContentContainer, and -1 means the media id was not found.
     */
    override fun onAttachmentRemoved(mediaId: Int?, resourceType: String?) {
        val position = viewModel.getPositionOfResource(mediaId)
        if (position > -1) {
            binding.resourcesContainer.clusterContentContainer.removeViewAt(position)
        }
    }

    /**
     * Same index-matching rule as attachment removal, keyed by the weblink id set in
     * showWeblinkPrompt.
     */
    override fun onWeblinkRemoved(weblinkId: Long?, resourceType: String?) {
        val position = viewModel.getPositionOfWeblink(weblinkId)
        if (position > -1) {
            binding.resourcesContainer.clusterContentContainer.removeViewAt(position)
        }
    }

    /**
     * Only the header text is refreshed; the click listener stays as bindOrderHeader set it.
     */
    fun updateOrder() {
        binding.sessionOrderContainer.multipleHeaderTextView.text =
            if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
    }

    /**
     * Applies a chosen module: shows its title, binds the order header and shows or hides the
     * session arrow from the current componentList.
     */
    fun fetchData(selectedModule: CourseModuleVM) {
        populateModule(selectedModule)
        bindOrderHeader()
        updateOrderArrow(viewModel.componentList)
    }

    /**
     * Each call sets a new click listener, which replaces the earlier one rather than adding
     * another.
     */
    private fun bindOrderHeader() {
        binding.sessionOrderContainer.multipleHeaderTextView.text =
            if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
        binding.sessionOrderContainer.multipleHeaderTextView.setOnClickListener {
            showOrderDialog()
        }
    }


    /**
     * An empty or null component list also blanks the session text, so an earlier session title is
     * not left showing for a module that has no sessions.
     */
    private fun updateOrderArrow(componentVMS: java.util.ArrayList<ModuleComponentVM>?) {
        if(!componentVMS.isNullOrEmpty()) {
            binding.sessionOrderContainer.multipleContentTextView
                .setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
        } else {
            binding.sessionOrderContainer.multipleContentTextView.text = ""
            binding.sessionOrderContainer.multipleContentTextView
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
