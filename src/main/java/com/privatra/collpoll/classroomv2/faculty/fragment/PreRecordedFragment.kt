/*
 * Builds the form for creating a pre-recorded session, with title and description copied into the
 * shared view model's sessionBodyBuilder as the user types. Module, session order and target
 * session are picked through bottom sheets. The view model is taken from the hosting activity, so
 * selections and fetched lists are shared with it, and file, video and TLO pickers are started
 * from the activity, which receives their results. The public methods such as onUploadComplete,
 * populateTLO, fetchData, updateOrder and updateSession refresh this form from outside. Each
 * resource is kept both in view-model lists and as an entry view, and removal uses view-model
 * positions as child indexes, so both must stay in the same order.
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
import com.privatra.collpoll.academics.attendance.facultyattendance.dto.FilePickerModes
import com.privatra.collpoll.classroom.dto.UploadDetails
import com.privatra.collpoll.classroom.tlo.TLOSelectionActivity
import com.privatra.collpoll.classroomv2.dto.CourseModuleVM
import com.privatra.collpoll.classroomv2.dto.ModuleComponentVM
import com.privatra.collpoll.classroomv2.faculty.dto.SessionResourceBuilder
import com.privatra.collpoll.classroomv2.faculty.viewmodel.CreateSessionViewModel
import com.privatra.collpoll.classroomv2.faculty.views.SessionResourceView
import com.privatra.collpoll.classroomv2.faculty.views.SessionWeblinkView
import com.privatra.collpoll.components.widgets.dto.SingleSelectionEntry
import com.privatra.collpoll.databinding.LayoutSessionPreRecordedBinding
import com.privatra.collpoll.databinding.LayoutSessionResourceEntryBinding
import com.privatra.collpoll.databinding.LayoutSessionWeblinkEntryBinding
import com.privatra.collpoll.util.FilePickerActivity

/**
 * Besides hosting the form, receives removal callbacks from the attachment and weblink entry views
 * it inflates, because it registers itself as their listener.
 */
class PreRecordedFragment : AbstractFragment(), SessionResourceView.OnAttachmentViewInteractionListener, SessionWeblinkView.OnWeblinkInteractionListener {

    lateinit var binding: LayoutSessionPreRecordedBinding
    /**
     * Scoped to the activity rather than the fragment, so the same instance and its selections are
     * seen by the activity and survive this view being recreated.
     */
    lateinit var viewModel: CreateSessionViewModel
    /**
     * Right-pointing arrow loaded once and reused for the module and session rows, to show that a
     * row has a choice to open.
     */
    lateinit var arrowIcon: Drawable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_session_pre_recorded, container, false)
        // requireActivity() throws if the fragment is detached, so this must run only while
        // attached, as onCreateView does.
        viewModel = ViewModelProvider(requireActivity()).get(CreateSessionViewModel::class.java)
        // The !! throws if the drawable cannot be resolved, so a missing resource fails at view
        // creation rather than later when a row is bound.
        arrowIcon = ContextCompat.getDrawable(activity, R.drawable.ic_arrow_right_gray)!!
        // Listeners are wired in setupViews before the three fetches start, so the form is ready
        // before any of the lists arrive.
        loadData()
        return binding.root
    }

    private fun loadData() {
        setupViews()
        viewModel.getModules()
        viewModel.getAvailableSlots()
        viewModel.getTLOsForSession()
    }

    private fun setupViews() {
        // The red asterisk rendered by Html.fromHtml marks this as a required field, as on the
        // title and description labels.
        binding.moduleContainer.singleTitleTextView.text = Html.fromHtml("Module <font color='#FF0000'>*</font>")
        binding.sessionOrderContainer.multipleTitleTextView.text = "Order of Session"
        binding.titleContainer.singleEditableTitleTextView.text = Html.fromHtml("Title <font color='#FF0000'>*</font>")
        binding.descriptionContainer.multiEditableTitleTextView.text = Html.fromHtml("Description <font color='#FF0000'>*</font>")
        binding.resourcesContainer.clusterTitleTextView.text = "Resources"
        binding.tloContainer.chipTitleTextView.text = "Topic Level Outcomes (TLOs)"
        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.titleContainer.singleEditableContentEditText.hint = "Enter title"
        binding.descriptionContainer.multiEditableContentEditText.hint = "Enter description"
        // Writes on afterTextChanged, so the builder always holds the whole current text after
        // each edit, including an empty string once the field is cleared.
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
        binding.moduleContainer.singleContentTextView.setOnClickListener {
            // An empty or missing module list makes the tap do nothing, while the session row
            // below shows a toast in the same case.
            if (viewModel.moduleList != null && viewModel.moduleList.isNotEmpty()) {
                showModuleSheet(viewModel.moduleList)
            }
        }
        binding.sessionOrderContainer.multipleContentTextView.setOnClickListener {
            if (viewModel.componentList != null && viewModel.componentList.isNotEmpty()) {
                showSessionSheet(viewModel.componentList)
            } else {
                Toast.makeText(activity, "No sessions present", Toast.LENGTH_SHORT).show()
            }
        }
        binding.resourcesContainer.clusterIconImageView.setOnClickListener {
            openAttachmentPicker()
        }
        binding.tloContainer.chipIconImageView.setOnClickListener {
            openTloSelection()
        }
        binding.preRecordedContainer.uploadVideoTextView.setOnClickListener {
            val intent = Intent(activity, FilePickerActivity::class.java)
            val bundle = Bundle()
            bundle.putString("tag", "videoUpload")
            bundle.putString("modeOfOperation", FilePickerModes.VIDEO_UPLOAD.toString())
            bundle.putBoolean("isVideoEnabled", true)
            bundle.putStringArray("onlyMediaType", arrayOf("video/*"))
            intent.putExtra("argsBundle", bundle)
            // Started from the activity, not the fragment, so the result arrives in the activity's
            // onActivityResult and not in this fragment.
            activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
        }
        binding.preRecordedContainer.addVideoTextView.setOnClickListener {
            // Reuses the weblink dialog with the "videoUpload" type, so the link goes into the
            // recordings area instead of the resource list.
            showWeblinkPrompt("videoUpload")
        }
    }

    /**
     * The "attachment" tag matches the branch in onUploadComplete that appends the upload to the
     * resource list, and weblinkStatus is passed to the picker as true.
     */
    private fun openAttachmentPicker() {
        val intent = Intent(activity, FilePickerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("tag", "attachment")
        bundle.putBoolean("weblinkStatus", true)
        bundle.putBoolean("isVideoEnabled", true)
        intent.putExtra("argsBundle", bundle)
        activity.startActivityForResult(intent, FilePickerActivity.FILE_PICKER_RESULT_CODE)
    }

    /**
     * A row is checked when its module id equals viewModel.moduleId; for modules with ids 3 and 7
     * and moduleId 7, only the second row is checked.
     */
    private fun showModuleSheet(value: ArrayList<CourseModuleVM>) {
        val rows = ArrayList<SingleSelectionEntry>()
        for (row in value) {
            rows.add(SingleSelectionEntry(row.title, viewModel.moduleId == row.id, true))
        }
        // All three sheets use the same tag and differ only in title, ContentType and rows.
        SessionDateTimeBottomSheetFragment.newInstance("Modules", ContentType.module, rows).show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun showOrderSheet() {
        val rows = ArrayList<SingleSelectionEntry>()
        // Index 0 means "Add After" and 1 means "Add Before", the same mapping bindSessionOrder
        // and updateOrder use for the header text.
        rows.add(SingleSelectionEntry("Add After", viewModel.selectedOrder == 0, true))
        rows.add(SingleSelectionEntry("Add Before", viewModel.selectedOrder == 1, true))
        SessionDateTimeBottomSheetFragment.newInstance("Session Order", ContentType.order, rows).show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun showSessionSheet(value: ArrayList<ModuleComponentVM>) {
        val rows = ArrayList<SingleSelectionEntry>()
        for (row in value) {
            val component = row.componentObject
            // With safe calls, a row whose componentObject is null gets a null title and counts as
            // selected only when viewModel.componentId is also null.
            rows.add(SingleSelectionEntry(component?.title, component?.id == viewModel.componentId, true))
        }
        SessionDateTimeBottomSheetFragment.newInstance("Select a Session", ContentType.session, rows).show(childFragmentManager, "SingleSelectionBottomSheetFragment")
    }

    private fun openTloSelection() {
        // The TLO screen opens only when at least one TLO is available; otherwise the tap does
        // nothing.
        if (viewModel.availableTLOs.size > 0) {
            val intent = Intent(activity, TLOSelectionActivity::class.java)
            intent.putExtra("addedTLOs", viewModel.selectedTLOs)
            intent.putExtra("availableTLOs", viewModel.availableTLOs)
            activity.startActivityForResult(intent, TLOSelectionActivity.REQUEST_CODE_TLO_SELECTION)
        }
    }

    /**
     * Hides the add icon and shows the no-TLO message, so no TLO selection can be started from
     * this form.
     */
    fun addEmptyTLO() {
        binding.tloContainer.chipIconImageView.visibility = View.GONE
        binding.tloContainer.noTloTextView.visibility = View.VISIBLE
    }

    /**
     * Only the hint and arrow are reset; the text is left as it is, and the hint shows only once
     * the text is empty.
     */
    fun clearModuleEntry() {
        binding.moduleContainer.singleContentTextView.hint = "Select a module"
        binding.moduleContainer.singleContentTextView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Unlike clearModuleEntry, blanks the text as well, so the "Select a session" hint is visible
     * right away.
     */
    fun clearSessionEntry() {
        binding.sessionOrderContainer.multipleContentTextView.text = ""
        binding.sessionOrderContainer.multipleContentTextView.hint = "Select a session"
        binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Called once a module is chosen: shows its title with the arrow, binds the order header, and
     * adds the session arrow only if componentList has entries.
     */
    fun fetchData(selectedModule: CourseModuleVM) {
        bindModule(selectedModule)
        bindSessionOrder()
        updateSessionArrow(viewModel.componentList)
    }

    override fun onAttachmentRemoved(mediaId: Int?, resourceType: String?) {
        // There is only one pre-recorded item, so for "videoUpload" the first child of the
        // recordings area is removed and the switcher steps back to the upload choices.
        if (resourceType != null && resourceType.isNotEmpty() && resourceType == "videoUpload") {
            viewModel.clearPreRecordedResource()
            binding.preRecordedContainer.recordingsContainer.removeViewAt(0)
            binding.preRecordedContainer.videoClusterViewSwitcher.showPrevious()
        } else {
            // For other resources, the view model's position is used as the child index in the
            // resource list; a negative result means not found and nothing is removed.
            val position = viewModel.getPositionOfResource(mediaId)
            if (position > -1) {
                binding.resourcesContainer.clusterContentContainer.removeViewAt(position)
            }
        }
    }

    private fun bindModule(module: CourseModuleVM) {
        binding.moduleContainer.singleContentTextView.text = module.title
        binding.moduleContainer.singleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowIcon, null)
    }

    private fun bindSessionOrder() {
        // Example: selectedOrder 1 shows "Add Before"; any value other than 0 gives that same
        // text.
        binding.sessionOrderContainer.multipleHeaderTextView.text = if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
        // Set on every call, each time replacing the header's previous click listener rather than
        // adding to it.
        binding.sessionOrderContainer.multipleHeaderTextView.setOnClickListener {
            showOrderSheet()
        }
    }

    private fun updateSessionArrow(values: ArrayList<ModuleComponentVM>?) {
        // An empty or null list also clears the session text, so an earlier session choice is not
        // shown for a module that has no sessions.
        if(values!=null && values.isNotEmpty()){
            binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,arrowIcon, null)
        }else {
            binding.sessionOrderContainer.multipleContentTextView.text = ""
            binding.sessionOrderContainer.multipleContentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null)
        }
    }

    fun onUploadComplete(type: String?, details: UploadDetails) {
        val viewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not scaled by screen density as populateTLO does for its
        // chips.
        viewParams.setMargins(16,16,16,0)
        // A null or empty type, or a tag other than the two below, adds nothing to the view model
        // or to the screen.
        if (type != null && type.isNotEmpty()) {
            when (type) {
                "attachment" -> {
                    val builder = SessionResourceBuilder()
                    builder.documentId = details.documentId
                    builder.mediaId = details.mediaId
                    // The entry view is appended last, after the resource is passed to the view
                    // model, so its child index follows the order in which resources were added.
                    viewModel.updateResourceList(builder.getSessionResource(activity.application as CollPollApplication), type)
                    val entryBinding = LayoutSessionResourceEntryBinding.inflate(LayoutInflater.from(activity), null, false)
                    entryBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(this, childFragmentManager)
                    entryBinding.uploadedResourceContainer.setSessionResource(details, type)
                    binding.resourcesContainer.clusterContentContainer.addView(entryBinding.root, viewParams)
                }
                "videoUpload" -> {
                    val builder = SessionResourceBuilder()
                    // Only the media id is set here, while the attachment branch also sets a
                    // document id. The upload is stored through updatePreRecordedList, separate
                    // from the resource list.
                    builder.mediaId = details.mediaId
                    viewModel.updatePreRecordedList(builder.getSessionResource(activity.application as CollPollApplication))
                    val entryBinding = LayoutSessionResourceEntryBinding.inflate(LayoutInflater.from(activity), null, false)
                    entryBinding.uploadedResourceContainer.setOnAttachmentViewInteractionListener(this, childFragmentManager)
                    entryBinding.uploadedResourceContainer.setSessionResource(details, type)
                    binding.preRecordedContainer.recordingsContainer.addView(entryBinding.root, viewParams)
                    binding.preRecordedContainer.recordingsTitleTextView.text = "Video"
                    // Flips the switcher from the upload choices to the recordings area, which
                    // onAttachmentRemoved and onWeblinkRemoved flip back with showPrevious.
                    binding.preRecordedContainer.videoClusterViewSwitcher.showNext()
                }
            }
        }
    }

    override fun onWeblinkRemoved(weblinkId: Long?, resourceType: String?) {
        // For a video link, every child of the recordings area is removed, while
        // onAttachmentRemoved removes only the first child.
        if (resourceType != null && resourceType.isNotEmpty() && resourceType == "videoUpload") {
            viewModel.clearPreRecordedResource()
            binding.preRecordedContainer.recordingsContainer.removeAllViews()
            binding.preRecordedContainer.videoClusterViewSwitcher.showPrevious()
        } else {
            // Weblinks are found by the id set in showWeblinkPrompt, and that position is used as
            // the child index in the resource list.
            val position = viewModel.getPositionOfWeblink(weblinkId)
            if (position > -1) {
                binding.resourcesContainer.clusterContentContainer.removeViewAt(position)
            }
        }
    }

    fun populateTLO() {
        val metrics = resources.displayMetrics
        val tloParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 4 dp to pixels; at density 2.0 each side gets 8 px, truncated by toInt().
        tloParams.setMargins((4 * metrics.density).toInt(), (4 * metrics.density).toInt(), (4 * metrics.density).toInt(), (4 * metrics.density).toInt())
        // Cleared before adding chips, so calling this again after a new selection rebuilds the
        // list instead of duplicating it.
        binding.tloContainer.clusterChipContainer.removeAllViews()
        for (tlo in viewModel.selectedTLOs) {
            val tloView = TextView(activity)
            tloView.textSize = 14F
            tloView.setTextColor(ContextCompat.getColor(activity, R.color.gray_2))
            tloView.text = viewModel.getTloContent(tlo.code, tlo.courseOutcomeCode, tlo.difficultyLevelCode)
            tloView.background = ContextCompat.getDrawable(activity, R.drawable.border_classroom_tlo)
            binding.tloContainer.clusterChipContainer.addView(tloView, tloParams)
        }
    }

    fun showUploadDialog(inputUri: String?) {
        // Passes the view model's current resourceType and the "CLASSROOM_V2" label along with the
        // picked URI to the upload dialog.
        val dialog = SessionResourceUploadFragment.newInstance(inputUri, viewModel.resourceType, "CLASSROOM_V2")
        dialog.show(childFragmentManager, SessionResourceUploadFragment::class.simpleName)
    }

    fun showWeblinkPrompt(type: String?) {
        val dialogView = View.inflate(activity, R.layout.layout_classroom_weblink_dialog, null)
        val nameEditText = dialogView.findViewById<EditText>(R.id.weblinkNameEditText)
        val urlEditText = dialogView.findViewById<EditText>(R.id.weblinkUrlEditText)
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setPositiveButton("ADD") { dialog, which -> }
        dialogBuilder.setNegativeButton("CANCEL") { dialog, which -> }
        val dialog = dialogBuilder.create()
        // getButton returns the real button only after show(), so the click override below must
        // come after this line.
        dialog.show()
        // Replaces the default listener so the dialog stays open until both fields are filled
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Both fields are checked before the combined test, so each empty field shows its
            // error on the same tap; whitespace-only input counts as empty.
            val name = if (nameEditText.text.toString().trim().isNotEmpty()) nameEditText.text.toString().trim() else {
                nameEditText.error = getString(R.string.support_warning_incomplete_field)
                null
            }
            val link = if (urlEditText.text.toString().trim().isNotEmpty()) urlEditText.text.toString().trim() else {
                urlEditText.error = getString(R.string.support_warning_incomplete_field)
                null
            }
            if (name != null && name.isNotEmpty() && link != null && link.isNotEmpty()) {
                val builder = SessionResourceBuilder()
                // The current time in milliseconds serves as the weblink's id, which
                // onWeblinkRemoved later passes to getPositionOfWeblink.
                builder.weblinkId = System.currentTimeMillis()
                builder.urlName = name
                builder.weblink = link
                val resource = builder.getSessionResource(activity.application as CollPollApplication)
                viewModel.updateResourceList(resource, type)
                val viewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                viewParams.setMargins(16, 16, 16, 0)
                val entryBinding = LayoutSessionWeblinkEntryBinding.inflate(LayoutInflater.from(activity), null, false)
                entryBinding.uploadedWeblinkContainer.setWeblinkInteractionListener(this)
                entryBinding.uploadedWeblinkContainer.setSessionWeblink(resource, type)
                // A "videoUpload" link fills the recordings area and flips the switcher; any other
                // type is appended to the resource list.
                if (type == "videoUpload") {
                    binding.preRecordedContainer.recordingsContainer.addView(entryBinding.root, viewParams)
                    binding.preRecordedContainer.recordingsTitleTextView.text = "Video Link"
                    binding.preRecordedContainer.videoClusterViewSwitcher.showNext()
                } else {
                    binding.resourcesContainer.clusterContentContainer.addView(entryBinding.root, viewParams)
                }
                // Reached only when both fields are filled, so an incomplete entry keeps the
                // dialog open with its errors shown.
                dialog.dismiss()
            }
        }
    }

    fun updateOrder() {
        // Refreshes only the header text after the order sheet changes selectedOrder, using the
        // same 0 and 1 mapping as bindSessionOrder.
        binding.sessionOrderContainer.multipleHeaderTextView.text = if (viewModel.selectedOrder == 0) "Add After" else "Add Before"
    }

    fun updateSession(value: ModuleComponentVM) {
        // A null componentObject sets null text, which the TextView shows as empty.
        binding.sessionOrderContainer.multipleContentTextView.text = value.componentObject?.title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
