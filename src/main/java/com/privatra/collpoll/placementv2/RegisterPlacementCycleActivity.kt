/*
 * Runs a placement-cycle registration form in which the student either asks for placement
 * assistance or opts out with a reason. Choosing an option in the top radio group swaps the form
 * container's content between a read-only user info card and a reason form. The reason form shows
 * and relabels a shared set of field containers according to the reason picked in a bottom sheet.
 * Form state lives partly in the view model (assistance choice, reason, exam location, exams) and
 * partly in the inflated text fields, and both are read again on submit. Submission validates,
 * builds a request body and hands it to the view model, and a LiveData observer either navigates
 * to the opportunity list or shows a failure toast.
 */
package com.privatra.collpoll.placementv2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.assetmanagement.customviews.AssetSingleSelectionBottomSheetFragment
import com.privatra.collpoll.assetmanagement.dto.AssetFromFieldType
import com.privatra.collpoll.common.views.MultipleChoiceBottomSheetFragment
import com.privatra.collpoll.databinding.ActivityRegisterPlacementCycleBinding
import com.privatra.collpoll.databinding.LayoutRegistrationReasonBinding
import com.privatra.collpoll.databinding.LayoutRegistrationUserInfoBinding
import com.privatra.collpoll.placementv2.dto.PlacementRegisterBody
import com.privatra.collpoll.placementv2.dto.PlacementRegisterField
import com.privatra.collpoll.placementv2.dto.PlacementRegisterReason
import com.privatra.collpoll.placementv2.viewmodel.RegisterPlacementCycleViewModel
import com.privatra.collpoll.util.AlertUtil
import java.util.Locale

/**
 * Listens to both bottom sheets: the single-selection sheet reports a chosen reason, and the
 * multiple-choice sheet reports exam toggles.
 */
class RegisterPlacementCycleActivity : AbstractActivity(),
    AssetSingleSelectionBottomSheetFragment.OnItemSelectionListener,
    MultipleChoiceBottomSheetFragment.OnItemSelectionListener {

    private lateinit var viewModel: RegisterPlacementCycleViewModel
    private lateinit var placementBinding: ActivityRegisterPlacementCycleBinding
    /**
     * Assigned only when the opted-in option is chosen, and each such choice inflates a fresh
     * binding.
     */
    private lateinit var userInfoBinding: LayoutRegistrationUserInfoBinding
    /**
     * Assigned only when the opt-out option is chosen. The bottom-sheet callbacks and the opt-out
     * validation read it, and both can be reached only after the reason form has been inflated.
     */
    private lateinit var reasonBinding: LayoutRegistrationReasonBinding
    /**
     * Optional cycle name from the launching intent, used in the title and the result toasts; it
     * stays null when the extra is absent.
     */
    private var filterName: String? = null
    /**
     * Sent as the reason's placementCycleId. getIntExtra yields -1 when the key exists but holds
     * no Int, and the field stays null when the key is absent.
     */
    private var filterId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        placementBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_placement_cycle)
        viewModel = ViewModelProvider(this).get(RegisterPlacementCycleViewModel::class.java)
        // The reason and exam lists are generated before any view is built because the reason
        // picker and the exam sheet read them later.
        viewModel.generateReasons()
        viewModel.generateExams()
        // Both extras are optional, and containsKey keeps a field null instead of giving it a
        // default when its key is missing.
        intent.extras?.let {
            if (it.containsKey("filterName")) filterName = intent.getStringExtra("filterName")
            if (it.containsKey("filterId")) filterId = intent.getIntExtra("filterId", -1)
        }
        // Must run after the extras are read, because the title embeds filterName.
        setupActionBar()
        setupViews()
    }

    /**
     * The single-selection sheet passes the picked reason index. The view model resolves it to
     * selectedReason, which then sets the header label and decides which reason fields appear.
     */
    override fun onItemSelected(type: AssetFromFieldType?, position: Int) {
        viewModel.reasonPosition = position
        reasonBinding.reasonContainer.multipleHeaderTextView.text = viewModel.getSelectedReason()
        showReasonFields(viewModel.getSelectedReason())
    }

    /**
     * The multiple-choice exam sheet calls this for each toggle. The view model updates its exam
     * selection and recomputes the summary text shown in the header.
     */
    override fun onItemSelected(position: Int, status: Boolean) {
        viewModel.updateExams(position, status)
        reasonBinding.examAttemptedContainer.multipleHeaderTextView.text = viewModel.getSelectedExamNames()
    }

    /**
     * The toolbar up arrow routes through onBackPressed so that it also gets the exit
     * confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving always asks for confirmation first, and the real back navigation happens only in
     * onExitConfirmed.
     */
    override fun onBackPressed() {
        AlertUtil.getAlertDialog(this, null, getString(R.string.placement_cycle_register_warning), getString(R.string.yes))
            .setPositiveButton(getString(R.string.yes), this::onExitConfirmed)
            .setNegativeButton(getString(R.string.no), this::onExitCancelled)
            .show()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Calls the superclass directly, since calling this class's onBackPressed would only show the
     * dialog again.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        super.onBackPressed()
    }

    /** Resets all dynamic reason fields to their initial state */
    private fun clearReasonFields() {
        // Further Studies
        reasonBinding.furtherStudiesContainer.registrationModeRadioGroup.clearCheck()

        // Exams Attempted
        reasonBinding.examAttemptedContainer.multipleHeaderTextView.text = ""
        
        // University & Programme
        reasonBinding.websiteContainer.singleEditableContentEditText.setText("")
        reasonBinding.programmeContainer.singleEditableContentEditText.setText("")

        // Comments (reused for Entrepreneurship/Family Business/Other/Sabbatical)
        reasonBinding.commentContainer.multiEditableContentEditText.setText("")

        // Reset ViewModel state
        viewModel.examLocation = null
        // Exam location and selection live in the view model, so clearing the views alone would
        // let a previous reason's answers reach buildRegisterBody.
        viewModel.selectedExams?.clear()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            // isNullOrEmpty covers both a missing extra and an empty name; for example, filterName
            // "" gives the plain "Registration Form" title.
            title = if (filterName.isNullOrEmpty()) {
                "Registration Form"
            } else {
                "Registration Form - $filterName"
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Every reason change runs clearReasonFields first. Switching from Higher Education to Other,
     * for example, drops the typed university and the chosen exams before the comment field is
     * shown.
     */
    private fun showReasonFields(reason: String?) {
        clearReasonFields()
        // With no reason selected, the whole conditional area is hidden.
        if (reason.isNullOrEmpty()) {
            reasonBinding.furtherStudiesContainer.root.visibility = View.GONE
            reasonBinding.examAttemptedContainer.root.visibility = View.GONE
            reasonBinding.websiteContainer.root.visibility = View.GONE
            reasonBinding.programmeContainer.root.visibility = View.GONE
            reasonBinding.commentContainer.root.visibility = View.GONE
        } else {
            // The same five containers are reused for every reason and only relabelled. For
            // Entrepreneurship and Family Business, websiteContainer holds the required
            // organization or business name and programmeContainer holds the optional website.
            when (reason) {
                "Entrepreneurship" -> {
                    reasonBinding.furtherStudiesContainer.root.visibility = View.GONE
                    reasonBinding.examAttemptedContainer.root.visibility = View.GONE

                    reasonBinding.websiteContainer.root.visibility = View.VISIBLE
                    reasonBinding.programmeContainer.root.visibility = View.VISIBLE
                    reasonBinding.commentContainer.root.visibility = View.VISIBLE

                    // The trailing HTML-styled asterisk marks the field as mandatory, which
                    // matches the field isFormValid checks for this reason.
                    reasonBinding.websiteContainer.singleEditableTitleTextView.text = Html.fromHtml("Organization <font color='#FF554F'>*</font>")
                    reasonBinding.programmeContainer.singleEditableTitleTextView.text = "Website"
                    reasonBinding.commentContainer.multiEditableTitleTextView.text = "Comment"

                    reasonBinding.websiteContainer.singleEditableContentEditText.hint = "Organization Name"
                    reasonBinding.programmeContainer.singleEditableContentEditText.hint = "Website"
                    reasonBinding.commentContainer.multiEditableContentEditText.hint = "Enter a reason for Entrepreneurship"
                }

                "Family Business" -> {
                    reasonBinding.furtherStudiesContainer.root.visibility = View.GONE
                    reasonBinding.examAttemptedContainer.root.visibility = View.GONE

                    reasonBinding.websiteContainer.root.visibility = View.VISIBLE
                    reasonBinding.programmeContainer.root.visibility = View.VISIBLE
                    reasonBinding.commentContainer.root.visibility = View.VISIBLE

                    reasonBinding.websiteContainer.singleEditableTitleTextView.text = Html.fromHtml("Business Name <font color='#FF554F'>*</font>")
                    reasonBinding.programmeContainer.singleEditableTitleTextView.text = "Website"
                    reasonBinding.commentContainer.multiEditableTitleTextView.text = "Comment"

                    reasonBinding.websiteContainer.singleEditableContentEditText.hint = "Business Name"
                    reasonBinding.programmeContainer.singleEditableContentEditText.hint = "Website"
                    reasonBinding.commentContainer.multiEditableContentEditText.hint = "Enter a reason for Family Business"
                }

                "Other", "Sabbatical" -> {
                    // Other and Sabbatical share one layout with only a required comment. The hint
                    // embeds the reason text, for example "Enter a reason for Sabbatical".
                    reasonBinding.furtherStudiesContainer.root.visibility = View.GONE
                    reasonBinding.examAttemptedContainer.root.visibility = View.GONE
                    reasonBinding.websiteContainer.root.visibility = View.GONE
                    reasonBinding.programmeContainer.root.visibility = View.GONE

                    reasonBinding.commentContainer.root.visibility = View.VISIBLE
                    reasonBinding.commentContainer.multiEditableTitleTextView.text = Html.fromHtml("Comment <font color='#FF554F'>*</font>")
                    reasonBinding.commentContainer.multiEditableContentEditText.hint = "Enter a reason for $reason"
                }

                "Higher Education" -> {
                    // Higher Education hides the comment and instead uses the radio group for
                    // study location, the exam picker, and the university and programme fields.
                    reasonBinding.commentContainer.root.visibility = View.GONE

                    reasonBinding.furtherStudiesContainer.root.visibility = View.VISIBLE
                    reasonBinding.examAttemptedContainer.root.visibility = View.VISIBLE
                    reasonBinding.websiteContainer.root.visibility = View.VISIBLE
                    reasonBinding.programmeContainer.root.visibility = View.VISIBLE

                    reasonBinding.furtherStudiesContainer.multipleTitleTextView.text =
                        Html.fromHtml("Further Studies <font color='#FF554F'>*</font>")
                    reasonBinding.examAttemptedContainer.multipleTitleTextView.text =
                        Html.fromHtml("Qualifying Exam Attempted <font color='#FF554F'>*</font>")
                    reasonBinding.websiteContainer.singleEditableTitleTextView.text = "University"
                    reasonBinding.programmeContainer.singleEditableTitleTextView.text = "Programme"

                    reasonBinding.examAttemptedContainer.multipleHeaderTextView.hint = "Select Exams"
                    reasonBinding.websiteContainer.singleEditableContentEditText.hint = "University Name"
                    reasonBinding.programmeContainer.singleEditableContentEditText.hint = "Programme Name"

                    reasonBinding.furtherStudiesContainer.positiveRadioButton.text = "India"
                    reasonBinding.furtherStudiesContainer.negativeRadioButton.text = "Abroad"
                    // Refills the exam header from the view model's summary text, because
                    // clearReasonFields blanked it just before.
                    reasonBinding.examAttemptedContainer.multipleHeaderTextView.text = viewModel.getSelectedExamNames()
                    // The exam sheet opens only once examLocation is set; otherwise a toast asks
                    // for the further-studies choice first.
                    reasonBinding.examAttemptedContainer.multipleHeaderTextView.setOnClickListener {
                        if (!viewModel.examLocation.isNullOrEmpty()) {
                            MultipleChoiceBottomSheetFragment
                                .newInstance("Select Exams", viewModel.getAvailableExams())
                                .show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
                        } else {
                            Toast.makeText(this@RegisterPlacementCycleActivity, "Please select further studies", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when no assistance choice exists and true for an opted-in registration. An
     * opt-out additionally needs a reason and that reason's mandatory field.
     */
    private fun isFormValid(): Boolean {
        var hasAccepted = viewModel.assistanceRequired != null
        // Only an opted-out registration needs a reason and its mandatory fields
        if (hasAccepted && !viewModel.assistanceRequired!!) {
            // A reason index must have been picked, and an empty reason name fails at once
            // whatever the index.
            hasAccepted = viewModel.getSelectedReasonPosition() != null
            if (viewModel.getSelectedReason().isNullOrEmpty()) {
                return false
            }

            if (hasAccepted) {
                // Only mandatory fields are checked, and whitespace-only input counts as blank.
                // For example, Entrepreneurship with organization "Orbit" and a blank website and
                // comment passes. A reason name not matched here keeps the result of the index
                // check.
                when (viewModel.getSelectedReason()) {
                    "Entrepreneurship" -> {
                        hasAccepted = !reasonBinding.websiteContainer.singleEditableContentEditText.text.isNullOrBlank()
                    }

                    "Family Business" -> {
                        hasAccepted = !reasonBinding.websiteContainer.singleEditableContentEditText.text.isNullOrBlank()
                    }

                    "Other", "Sabbatical" -> {
                        hasAccepted = !reasonBinding.commentContainer.multiEditableContentEditText.text.isNullOrBlank()
                    }

                    "Higher Education" -> {
                        // Higher Education needs the location first and then a non-empty exam
                        // summary, and either one missing gives false.
                        hasAccepted = !viewModel.examLocation.isNullOrEmpty()
                        if (hasAccepted) {
                            hasAccepted = !viewModel.getSelectedExamNames().isNullOrEmpty()
                        }
                    }
                }
            }
        }

        return hasAccepted
    }

    /**
     * Called only after isFormValid passes. registered mirrors the assistance choice, and a
     * reason object is attached only on opt-out, so an opted-in body carries no reason.
     */
    private fun buildRegisterBody(): PlacementRegisterBody {
        val registrationBody = PlacementRegisterBody()
        registrationBody.registered = viewModel.assistanceRequired
        if (viewModel.assistanceRequired != null && !viewModel.assistanceRequired!!) {
            val reason = PlacementRegisterReason()
            reason.placementCycleId = filterId
            // Opt-outs carry a fixed registration type, and the reason type comes from the view
            // model's current selection.
            reason.regType = "OPTED_OUT"
            reason.reasonType = viewModel.getSelectedReasonType()

            if (!viewModel.getSelectedReason().isNullOrEmpty()) {
                // Each entry pairs a fixed key with the entered value. Required fields are always
                // added, and optional ones only when non-empty.
                val fieldValues = ArrayList<PlacementRegisterField>()
                when (viewModel.getSelectedReason()) {
                    "Entrepreneurship" -> {
                        // For example, organization "Orbit" plus only the comment "solo" yields
                        // ENT_NAME_OF_ORGANIZATION=Orbit and ENT_COMMENT=solo, with no ENT_WEBSITE
                        // entry.
                        var value = reasonBinding.websiteContainer.singleEditableContentEditText.text.toString()
                        fieldValues.add(PlacementRegisterField("ENT_NAME_OF_ORGANIZATION", value))
                        value = reasonBinding.programmeContainer.singleEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("ENT_WEBSITE", value))
                        }
                        value = reasonBinding.commentContainer.multiEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("ENT_COMMENT", value))
                        }
                    }

                    "Family Business" -> {
                        var value = reasonBinding.websiteContainer.singleEditableContentEditText.text.toString()
                        fieldValues.add(PlacementRegisterField("FAMILY_BUSINESS_NAME", value))
                        value = reasonBinding.programmeContainer.singleEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("FAMILY_BUSINESS_WEBSITE", value))
                        }
                        value = reasonBinding.commentContainer.multiEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("FAMILY_BUSINESS_REASON", value))
                        }
                    }

                    "Sabbatical" -> {
                        // Sabbatical and Other read the same comment view but send it under
                        // different keys.
                        val value = reasonBinding.commentContainer.multiEditableContentEditText.text.toString()
                        fieldValues.add(PlacementRegisterField("SABBATICAL_REASON", value))
                    }

                    "Other" -> {
                        val value = reasonBinding.commentContainer.multiEditableContentEditText.text.toString()
                        fieldValues.add(PlacementRegisterField("OTHER_REASON", value))
                    }

                    "Higher Education" -> {
                        // The location is stored lowercase and uppercased with Locale.ROOT so the
                        // result does not depend on the device locale; for example, "abroad"
                        // becomes "ABROAD".
                        var value: String? = viewModel.examLocation?.uppercase(Locale.ROOT)
                        fieldValues.add(PlacementRegisterField("COUNTRY", value))

                        if (!viewModel.selectedExams.isNullOrEmpty()) {
                            // Adds one EXAMS_ATTEMPTED entry per selected exam, so two exams
                            // produce two entries with the same key.
                            viewModel.selectedExams!!.forEach {
                                fieldValues.add(PlacementRegisterField("EXAMS_ATTEMPTED", it.name?.uppercase(Locale.ROOT)))
                            }
                        }

                        value = reasonBinding.websiteContainer.singleEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("NAME_OF_THE_UNIVERSITY", value))
                        }

                        value = reasonBinding.programmeContainer.singleEditableContentEditText.text.toString()
                        if (value.isNotEmpty()) {
                            fieldValues.add(PlacementRegisterField("NAME_OF_THE_PROGRAMME", value))
                        }
                    }
                }
                // Runs only for a non-empty reason name; otherwise the reason is still attached,
                // but without field values.
                reason.fieldValues = fieldValues
            }
            registrationBody.reason = reason
        }

        return registrationBody
    }

    /**
     * Wires the assistance radio group, the submit button and the registration result observer.
     * The listener is installed before the default selection so that checking the positive option
     * builds the user info card immediately.
     */
    private fun setupViews() {
        val displayMetrics = resources.displayMetrics
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts 8 dp margins to pixels; a density of 2.0, for example, gives 16 px per side.
        // Only the user info card is added with these params.
        layoutParams.setMargins(
                (8 * displayMetrics.density).toInt(),
                (8 * displayMetrics.density).toInt(),
                (8 * displayMetrics.density).toInt(),
                (8 * displayMetrics.density).toInt())

        // Placement assistance choice
        placementBinding.registrationModeContainer.registrationHeaderTextView.text = "Do you need placement assistance?"
        // Each selection empties the container and inflates a fresh binding, so reason form input
        // is discarded when the user switches to opted-in and back.
        placementBinding.registrationModeContainer.registrationModeRadioGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                // Opted-in for placement
                R.id.positive_radio_button -> {
                    viewModel.assistanceRequired = true
                    // Drops any selected reason so that an earlier opt-out choice doesn't carry
                    // over into a later reason form.
                    viewModel.clearSelectedReason()
                    placementBinding.formFieldsContainer.removeAllViews()

                    // Create User Information View
                    userInfoBinding = DataBindingUtil
                            .inflate(LayoutInflater.from(this), R.layout.layout_registration_user_info, null, false)
                    // Reads the current user from the application singleton, and a null batch year
                    // is shown as "---".
                    userInfoBinding.nameTextView.text = CollPollApplication.getInstance().user.name
                    userInfoBinding.yearTextView.text = CollPollApplication.getInstance().user.batchYear?.toString() ?: "---"
                    userInfoBinding.idTextView.text = CollPollApplication.getInstance().user.registrationId
                    placementBinding.formFieldsContainer.addView(userInfoBinding.root, layoutParams)
                }

                // Opted-out of placement
                R.id.negative_radio_button -> {
                    viewModel.assistanceRequired = false
                    placementBinding.formFieldsContainer.removeAllViews()

                    // Create Reason Form View
                    reasonBinding = DataBindingUtil
                            .inflate(LayoutInflater.from(this), R.layout.layout_registration_reason, null, false)

                    // Reason Section
                    reasonBinding.reasonContainer.multipleTitleTextView.text =
                            Html.fromHtml("Reason <font color='#FF554F'>*</font>")
                    reasonBinding.reasonContainer.multipleHeaderTextView.hint = "Select Reason"
                    reasonBinding.reasonContainer.multipleHeaderTextView.setOnClickListener {
                        AssetSingleSelectionBottomSheetFragment.newInstance(
                                "Select Reason",
                                AssetFromFieldType.company,
                                viewModel.getSelectedReasonPosition(),
                                viewModel.getPlacementCycleReasons())
                                .show(supportFragmentManager, "SingleSelectionBottomSheetFragment")
                    }
                    // Shows the fields for whatever reason the view model still holds. After a
                    // switch from the opted-in option, clearSelectedReason has emptied it, so
                    // every reason field starts hidden.
                    showReasonFields(viewModel.getSelectedReason())

                    // Further Studies Section
                    reasonBinding.furtherStudiesContainer.registrationModeRadioGroup.setOnCheckedChangeListener { _, checkId ->
                        when (checkId) {
                            // The nested group uses the same radio ids as the top group. Changing
                            // the location clears the exam selection so that exams chosen for one
                            // location are not kept for the other.
                            R.id.positive_radio_button -> {
                                viewModel.examLocation = "india"
                                viewModel.clearSelectedExams()
                            }

                            R.id.negative_radio_button -> {
                                viewModel.examLocation = "abroad"
                                viewModel.clearSelectedExams()
                            }
                        }
                        // Refreshes the exam header after the reset so that it matches the
                        // now-empty selection.
                        reasonBinding.examAttemptedContainer.multipleHeaderTextView.text = viewModel.getSelectedExamNames()
                    }

                    // Added without the margin params, so it takes the container's default layout
                    // params.
                    placementBinding.formFieldsContainer.addView(reasonBinding.root)
                }
            }
        }
        // Checking the option in code fires the listener above, so the screen opens with the
        // opted-in card already shown.
        placementBinding.registrationModeContainer.positiveRadioButton.isChecked = true

        // Submit validates first and builds the body only for a valid form; an invalid form just
        // gets the mandatory-field toast.
        placementBinding.submitTextView.setOnClickListener {
            if (isFormValid()) {
                val registerBody = buildRegisterBody()
                viewModel.registerForPlacementCycle(registerBody)
            } else {
                Toast.makeText(this, getString(R.string.chc_warning_mandatory_field), Toast.LENGTH_SHORT).show()
            }
        }
        // isRegisterSuccess is nullable, so no observer is attached when it is null. A null or
        // false emission shows the failure toast.
        viewModel.isRegisterSuccess?.observe(this, {
            if (it != null && it) {
                Toast.makeText(this, "Successfully registered" + (filterName?.let { " for $it" } ?: ""), Toast.LENGTH_SHORT).show()
                val intent = Intent(this, OpportunityListActivity::class.java)
                // CLEAR_TOP returns to an existing opportunity list in the back stack and removes
                // the activities above it, and finish closes this screen either way.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } else {
                Toast.makeText(this, "Unable to register" + (filterName?.let { " for $it" } ?: ""), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
