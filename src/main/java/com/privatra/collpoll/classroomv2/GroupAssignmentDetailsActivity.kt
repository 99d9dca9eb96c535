/*
 * Shows one classroom assignment's details and sends students to submit work and faculty to review
 * it. onCreate reads the class and assignment ids from the launching intent, registers LiveData
 * observers on GroupAssignmentDetailsViewModel and asks it to load the assignment. Every emitted
 * assignment goes through bindAssignment, which calls one bind method per screen section, and each
 * of those shows or hides its own container. The error, empty and no-network signals only stop the
 * refresh spinner. Chips and student cards store their data object in the view tag, and shared
 * click listeners read it back to open detail sheets, filters or follow-up screens.
 */
package com.privatra.collpoll.classroomv2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.AssignmentSubmissionActivity
import com.privatra.collpoll.classroom.SubmissionsListActivity
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.CourseOutcomeVM
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.DifficultyLevelVM
import com.privatra.collpoll.classroom.dto.CourseOutcome
import com.privatra.collpoll.classroom.dto.DifficultyLevel
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.classroomv2.dto.AssignmentSubmissionVM
import com.privatra.collpoll.classroomv2.dto.ClassAssignmentVM
import com.privatra.collpoll.classroomv2.dto.ClassroomGroupVM
import com.privatra.collpoll.classroomv2.dto.ClassroomResourceVM
import com.privatra.collpoll.classroomv2.dto.ClassroomTLOVM
import com.privatra.collpoll.classroomv2.dto.GroupUserCardVM
import com.privatra.collpoll.classroomv2.dto.LessonVM
import com.privatra.collpoll.classroomv2.viewmodel.GroupAssignmentDetailsViewModel
import com.privatra.collpoll.classroomv2.views.UserListBottomSheetFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.components.views.CollPollResourcePreview
import com.privatra.collpoll.components.widgets.ClassroomResourcePreview
import com.privatra.collpoll.components.widgets.SimpleListBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry
import com.privatra.collpoll.databinding.ActivityGroupAssignmentDetailsBinding
import com.privatra.collpoll.databinding.GroupStudentItemBinding
import com.privatra.collpoll.feedmanagement.FiltersActivity
import java.util.Locale

/**
 * Each CollPollResourcePreview created in bindResources and bindSubmissions gets this activity as
 * its listener, so taps on listed files arrive at the onFileDownloadSelected, onWebPreviewSelected
 * and onVideoPlayerSelected overrides below.
 */
class GroupAssignmentDetailsActivity: AbstractActivity(), CollPollResourcePreview.OnResourcePreviewInteractionListener,
    ClassroomResourcePreview.OnResourcePreviewInteractionListener {
    private lateinit var binding: ActivityGroupAssignmentDetailsBinding
    /**
     * Holds the loaded assignment, the role checks and the formatting helpers. It is obtained
     * through ViewModelProvider, so it outlives configuration changes and the activity re-observes
     * its LiveData.
     */
    private lateinit var viewModel: GroupAssignmentDetailsViewModel

    /**
     * Set in onCreate from the data-set bundle. It is -1 when the key is missing and stays null
     * when the intent has no extras at all. It is passed unchanged to every getAssignmentDetails
     * call.
     */
    var classId: Int? = null
    var assignmentId: Int? = null
    /**
     * Read only from a nested "dataSet" bundle, so it stays null when the ids arrive as top-level
     * extras.
     */
    var courseName: String? = null

    /**
     * Shared layout parameters for chips and student cards: wrap-content with a 4dp margin on each
     * side, converted to pixels in onCreate. It must be initialised before any bind method that
     * adds chips runs.
     */
    private lateinit var itemParams: LinearLayout.LayoutParams
    /**
     * The bundle that holds classId and assignmentId. It also receives extra keys in
     * onSubmitClicked and is forwarded whole as the "dataSet" extra to the submission and
     * submissions-list screens.
     */
    private var dataSetBundle: Bundle? = null

    /**
     * The binding and view model are created first because the observers and the posted first load
     * both depend on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_assignment_details)
        viewModel = ViewModelProvider(this).get(GroupAssignmentDetailsViewModel::class.java)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = getString(R.string.classroom_assignment_header)
        }

        // Two intent layouts are accepted: a nested Bundle under "dataSet", or the ids placed
        // directly in the extras. For example, extras {classId=5, assignmentId=9} with no
        // "dataSet" key make the extras themselves the data set, giving classId 5 and assignmentId
        // 9.
        this.intent?.run {
            extras?.run {
                val dataSetBundleTemp = this["dataSet"] as Bundle?
                if (dataSetBundleTemp != null) {
                    this@GroupAssignmentDetailsActivity.dataSetBundle = dataSetBundleTemp
                    this@GroupAssignmentDetailsActivity.courseName = dataSetBundleTemp.getString("courseName")
                } else
                    this@GroupAssignmentDetailsActivity.dataSetBundle = this
                // getInt with a -1 default turns a missing id into -1 rather than leaving it null.
                dataSetBundle?.run {
                    this@GroupAssignmentDetailsActivity.classId = getInt("classId", -1)
                    this@GroupAssignmentDetailsActivity.assignmentId = getInt("assignmentId", -1)
                }
            }
        }

        // Density converts dp to pixels. At density 2.0, 4dp becomes (4 * 2.0).toInt() = 8 pixels
        // per side.
        val scale: Float = this.resources.displayMetrics.density
        itemParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins((4 * scale).toInt(), (4 * scale).toInt(), (4 * scale).toInt(), (4 * scale).toInt())
        }

        // Posting defers the first load to a later pass of the main thread's message queue, after
        // onCreate has returned.
        binding.swipeRefreshLayout?.run {
            post {
                loadInitialDetails(this@GroupAssignmentDetailsActivity)
            }
        }
        // Pull-to-refresh reloads the same ids through onRefreshRequested, and the result arrives
        // through the assignmentDetail observer below.
        binding.swipeRefreshLayout?.setOnRefreshListener {
            onRefreshRequested(this@GroupAssignmentDetailsActivity)
        }
        binding.swipeRefreshLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_blue_light
        )

        // The observers are tied to this activity's lifecycle. Only assignmentDetail rebinds the
        // screen; the other three flags only stop the spinner when they become true and leave the
        // current content in place.
        viewModel?.assignmentDetail?.observe(this, Observer {
            onAssignmentLoaded(this@GroupAssignmentDetailsActivity, it)
        })
        viewModel?.isError?.observe(this, Observer {
            onErrorChanged(this@GroupAssignmentDetailsActivity, it)
        })
        viewModel?.isEmpty?.observe(this, Observer {
            onEmptyChanged(this@GroupAssignmentDetailsActivity, it)
        })
        viewModel?.isNoNetwork?.observe(this, Observer {
            onNoNetworkChanged(this@GroupAssignmentDetailsActivity, it)
        })
    }

    /**
     * One listener instance is shared by every student name view. The clicked student is recovered
     * from the view tag set in bindStudents.
     */
    private val studentClickListener = View.OnClickListener {
        onStudentClicked(this@GroupAssignmentDetailsActivity, it)
    }

    /**
     * Shared by the course-outcome, difficulty and topic-level-outcome chips. onOutcomeClicked
     * decides what to show from the runtime type of the tag.
     */
    private val outcomeClickListener = View.OnClickListener {
        onOutcomeClicked(this@GroupAssignmentDetailsActivity, it)
    }

    /**
     * The download-resources feature flag is read once per bind and passed to both file lists, so
     * resource and submission previews agree.
     */
    private fun bindAssignment(currentAssignment: ClassAssignmentVM) {
        val isDownloadStatus = Utils.isFeatureEnabled(this@GroupAssignmentDetailsActivity, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES)
        bindHeader(currentAssignment)
        // Class-wide assignments and faculty viewers get the assignment-level description and
        // resources, with no group title or student list. A student in a group assignment gets the
        // first group's title, description, members and the view model's groupResources. A student
        // viewing a non-class assignment with no groups matches neither branch, so those four
        // sections are left as they were.
        if(currentAssignment.type.equals("class", true) || viewModel?.isUserFaculty == true) {
            bindTitle(null)

            bindDescription(currentAssignment.description)

            bindStudents(null)

            bindResources(currentAssignment.resources, isDownloadStatus)
        } else if(!currentAssignment.groups.isNullOrEmpty()) {
            // Select first group
            bindTitle(currentAssignment.groups!![0].title)
            bindDescription(currentAssignment.groups!![0].description)

            bindStudents(currentAssignment.groups)

            // Group resources come from the view model, not from the group object.
            bindResources(viewModel?.getGroupResources(), isDownloadStatus)
        }
        // The remaining sections do not depend on the assignment type and are bound for every
        // viewer.
        bindRelatedClass(currentAssignment.relatedClass)

        bindGradeAndRemark(currentAssignment)

        bindCourseOutcome(currentAssignment)

        bindTopicLevelOutcomes(currentAssignment.topicLevelOutcomesList)

        bindSubmissions(currentAssignment.submissions, isDownloadStatus)

        bindSubmitButton(currentAssignment)
    }

    /**
     * Shows the title section only for non-empty text, rendered as HTML after
     * Utils.sanitizeHtmlStringOrReturn. The null title passed for class assignments and faculty
     * hides the section.
     */
    private fun bindTitle(title: String?) {
        if(!title.isNullOrEmpty()) {
            binding.titleLayout?.parentContainer?.visibility = View.VISIBLE
            binding.titleLayout?.titleTextView?.text = getString(R.string.create_event_title_hint)
            binding.titleLayout?.contentTextView?.text = Html.fromHtml(Utils.sanitizeHtmlStringOrReturn(title))
        } else
            binding.titleLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Picks one of two alternative description views and always hides the other, so after a
     * refresh only one of them is visible.
     */
    private fun bindDescription(description: String?) {
        if(!description.isNullOrEmpty()) {
            // The web view needs both checks: the text must begin with "<" and Utils.isStringHtml
            // must accept it. Plain text such as "Read chapter 3" goes to the text view, and
            // "<p>x<sup>2</sup></p>" goes to the web view if isStringHtml accepts it.
            if(description.startsWith("<") && Utils.isStringHtml(description)) {
                binding.descriptionLayout?.parentContainer?.visibility = View.GONE
                binding.descriptionWebLayout?.parentContainer?.visibility = View.VISIBLE
                binding.descriptionWebLayout?.titleTextView?.text = getString(R.string.create_event_description_hint)
                // The view model's getEquationText prepares the HTML before loading. The page gets
                // an empty base URL and UTF-8 encoding.
                binding.descriptionWebLayout?.contentWebView?.loadDataWithBaseURL("", viewModel.getEquationText(description), "text/html", "UTF-8", null)
            } else {
                binding.descriptionLayout?.parentContainer?.visibility = View.VISIBLE
                binding.descriptionWebLayout?.parentContainer?.visibility = View.GONE
                binding.descriptionLayout?.titleTextView?.text = getString(R.string.create_event_description_hint)
                binding.descriptionLayout?.contentTextView?.text = Html.fromHtml(Utils.sanitizeHtmlStringOrReturn(description))
            }
        } else {
            binding.descriptionWebLayout?.parentContainer?.visibility = View.GONE
            binding.descriptionLayout?.parentContainer?.visibility = View.GONE

        }
    }

    /**
     * Only the first group is shown, which is the same group whose title and description were
     * bound.
     */
    private fun bindStudents(groups: ArrayList<ClassroomGroupVM>?) {
        if(!groups.isNullOrEmpty()) {
            val group = groups[0]
            val students = group.students
            if(!students.isNullOrEmpty()) {
                binding.groupLayout?.parentContainer?.visibility = View.VISIBLE
                // The heading shows the full member count even though at most four cards are
                // drawn.
                binding.groupLayout?.groupTitleTextView?.text = String.format(Locale.getDefault(), "STUDENTS - %d", students.size)
                // Clearing first stops repeated binds after a refresh from stacking duplicate
                // cards.
                binding.groupLayout?.groupContentFlexboxLayout?.removeAllViews()
                // Caps the preview at four cards. With 7 students, cards 0 to 3 are drawn and
                // "view all" is shown; with 3 students, all three are drawn and it is hidden.
                val count = if(students.size > 4) 4 else students.size
                (0 until count).forEach {
                    val card = students[it]
                    // Each card is inflated unattached and tagged with its GroupUserCardVM so
                    // studentClickListener can read the student back. Glide shows the profile
                    // placeholder while the photo loads and if it fails.
                    val item = (DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.group_student_item, null, false) as GroupStudentItemBinding).apply {
                        studentNameTextView.tag = card
                        studentNameTextView.text = card.name
                        studentNameTextView.setOnClickListener(studentClickListener)

                        Glide.with(this@GroupAssignmentDetailsActivity)
                            .load(Utils.sanitizeUrl(card.photo))
                            .placeholder(R.mipmap.ic_indicator_profile_pic)
                            .error(R.mipmap.ic_indicator_profile_pic)
                            .into(studentPicImageView)
                    }
                    binding.groupLayout?.groupContentFlexboxLayout?.addView(item.root, itemParams)
                }

                // "View all" appears only when the cards were truncated, and it opens the full
                // list.
                if(students.size > 4) {
                    binding.groupLayout?.viewAllTextView?.visibility = View.VISIBLE
                    binding.groupLayout?.viewAllTextView?.setOnClickListener {
                        onViewAllStudentsClicked(group, this@GroupAssignmentDetailsActivity, it)
                    }
                }
                else
                    binding.groupLayout?.viewAllTextView?.visibility = View.GONE
            } else
                binding.groupLayout?.parentContainer?.visibility = View.GONE
        } else
            binding.groupLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Each resource becomes a CollPollResourcePreview with this activity as its interaction
     * listener.
     */
    private fun bindResources(resources: ArrayList<ClassroomResourceVM>?, isDownloadStatus: Boolean) {
        if(!resources.isNullOrEmpty()) {
            // Old previews are removed before re-adding, so a reload replaces the list instead of
            // appending to it.
            binding.resourcesLayout?.resourceContainer?.removeAllViews()
            binding.resourcesLayout?.parentContainer?.visibility = View.VISIBLE
            binding.resourcesLayout?.titleTextView?.text = getString(R.string.classroom_header_resources)
            val previewParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixel values, not density-scaled like itemParams.
            previewParams.setMargins(8, 8, 8, 0)

            resources.forEach {
                val preview = CollPollResourcePreview(this)
                preview.requiresFrame(false)
                val entry = viewModel?.getResourceEntry(it)
                // getResourceEntry must return an entry here; a null result throws at the !! and
                // stops the bind.
                preview.setResourceEntry(entry!!, isDownloadStatus, this)
                binding.resourcesLayout?.resourceContainer?.addView(preview, previewParams)
            }
        } else
            binding.resourcesLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Course outcome and difficulty level are shown only when the "OBE" feature is enabled and the
     * assignment has an assignmentCourseOutcome; otherwise both sections are hidden.
     */
    private fun bindCourseOutcome(currentAssignment: ClassAssignmentVM) {
        val isObeEnabled = Utils.getFeatureEnabledOrNot(this, "OBE")
        if(isObeEnabled && currentAssignment.assignmentCourseOutcome != null) {
            val courseOutcome = currentAssignment.assignmentCourseOutcome
            // A wrapper is built only when the outcome has a code. Its fields are copied one by
            // one from the assignment's outcome into a CourseOutcome DTO.
            val courseOutcomeVM = if(!courseOutcome?.code.isNullOrEmpty()) {
                val theOutcome = CourseOutcome().apply {
                    id = courseOutcome?.courseOutcomeId
                    termCourseId = courseOutcome?.termCourseId
                    code = courseOutcome?.code
                    description = courseOutcome?.description
                    difficultyLevelId = courseOutcome?.assignmentDifficultyId
                    weightage = courseOutcome?.courseOutcomeDifficultyWeightage
                    level = courseOutcome?.assignmentDifficultyLevel
                }
                CourseOutcomeVM(theOutcome, application)
            } else null
            // The difficulty chip is built independently and only needs a non-empty
            // assignmentDifficultyLevel, so either chip can appear without the other.
            val courseDifficultyVM = if(!courseOutcome?.assignmentDifficultyLevel.isNullOrEmpty()) {
                val theDifficultyLevel = DifficultyLevel().apply {
                    id = courseOutcome?.assignmentDifficultyId
                    level = courseOutcome?.assignmentDifficultyLevel
                    weightage = courseOutcome?.courseOutcomeDifficultyWeightage
                    name = courseOutcome?.assignmentDifficultyLevelName
                    description = courseOutcome?.assignmentDifficultyLevelDescription
                }
                DifficultyLevelVM(theDifficultyLevel, application)
            } else null

            if(!courseOutcome?.code.isNullOrEmpty()) {
                binding.coLayout?.parentContainer?.visibility = View.VISIBLE
                binding.coLayout?.groupTitleTextView?.text = getString(R.string.classroom_course_outcome)
                binding.coLayout?.groupContentFlexboxLayout?.removeAllViews()
                // The chip's tag is the wrapper built above, which onOutcomeClicked matches as
                // CourseOutcomeVM or DifficultyLevelVM.
                binding.coLayout?.groupContentFlexboxLayout?.addView(createOutcomeView(courseOutcomeVM), itemParams)
            } else
                binding.coLayout?.parentContainer?.visibility = View.GONE

            if(!courseOutcome?.assignmentDifficultyLevel.isNullOrEmpty()) {
                binding.btLevelLayout?.parentContainer?.visibility = View.VISIBLE
                binding.btLevelLayout?.groupTitleTextView?.text = getString(R.string.classroom_bt_level)
                binding.btLevelLayout?.groupContentFlexboxLayout?.removeAllViews()
                binding.btLevelLayout?.groupContentFlexboxLayout?.addView(createOutcomeView(courseDifficultyVM), itemParams)
            } else
                binding.btLevelLayout?.parentContainer?.visibility = View.GONE
        } else {
            binding.coLayout?.parentContainer?.visibility = View.GONE
            binding.btLevelLayout?.parentContainer?.visibility = View.GONE
        }
    }

    /**
     * Topic-level outcomes use the same "OBE" gate as course outcomes. An empty or null list hides
     * the section.
     */
    private fun bindTopicLevelOutcomes(topicLevelOutcomesList: ArrayList<ClassroomTLOVM>?) {
        val isObeEnabled = Utils.getFeatureEnabledOrNot(this, "OBE")
        if(isObeEnabled && !topicLevelOutcomesList.isNullOrEmpty()) {
            binding.tloLayout?.parentContainer?.visibility = View.VISIBLE
            binding.tloLayout?.groupTitleTextView?.text = getString(R.string.classroom_header_tlo)
            binding.tloLayout?.groupContentFlexboxLayout?.removeAllViews()
            // One chip is built per entry, styled like createOutcomeView. Its text comes from
            // getTloContent, using the outcome's own code plus its course-outcome and difficulty
            // codes.
            topicLevelOutcomesList.forEach {
                val outcome = it.topicLevelOutcome
                val outcomeContent = TextView(this).apply {
                    textSize = 12F
                    // Tagging with the outcome object lets onOutcomeClicked list its description
                    // and codes when the chip is tapped.
                    tag = outcome
                    setTextColor(ContextCompat.getColor(this@GroupAssignmentDetailsActivity, R.color.gray_2))
                    text = viewModel?.getTloContent(outcome?.code, outcome?.courseOutcomeCode, outcome?.difficultyLevelCode)
                    background = AppCompatResources.getDrawable(this@GroupAssignmentDetailsActivity, R.drawable.border_classroom_tlo)
                    setOnClickListener(outcomeClickListener)
                }
                binding.tloLayout?.groupContentFlexboxLayout?.addView(outcomeContent, itemParams)
            }
        } else
            binding.tloLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Grade and remark are independent. Each appears only when its own text is non-empty, and both
     * are shown as plain text, not HTML.
     */
    private fun bindGradeAndRemark(currentAssignment: ClassAssignmentVM) {
        if(!currentAssignment.grade.isNullOrEmpty()) {
            binding.gradeLayout?.parentContainer?.visibility = View.VISIBLE
            binding.gradeLayout?.titleTextView?.text = getString(R.string.text_grade)
            binding.gradeLayout?.contentTextView?.text = currentAssignment.grade
        } else
            binding.gradeLayout?.parentContainer?.visibility = View.GONE

        if(!currentAssignment.remark.isNullOrEmpty()) {
            binding.remarkLayout?.parentContainer?.visibility = View.VISIBLE
            binding.remarkLayout?.titleTextView?.text = getString(R.string.text_remark)
            binding.remarkLayout?.contentTextView?.text = currentAssignment.remark
        } else
            binding.remarkLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Works like bindResources, but for the assignment's submitted files. The list is cleared
     * before each bind, margins are raw 8 px, and every entry from getResourceEntry must be
     * non-null.
     */
    private fun bindSubmissions(submissions: ArrayList<AssignmentSubmissionVM>?, isDownloadStatus: Boolean) {
        if(!submissions.isNullOrEmpty()) {
            binding.submissionsLayout?.resourceContainer?.removeAllViews()
            binding.submissionsLayout?.parentContainer?.visibility = View.VISIBLE
            binding.submissionsLayout?.titleTextView?.text = getString(R.string.classroom_header_submitted_files)
            val previewParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            previewParams.setMargins(8, 8, 8, 0)

            submissions.forEach {
                val preview = CollPollResourcePreview(this)
                preview.requiresFrame(false)
                val entry = viewModel?.getResourceEntry(it)
                preview.setResourceEntry(entry!!, isDownloadStatus, this)
                binding.submissionsLayout?.resourceContainer?.addView(preview, previewParams)
            }
        } else
            binding.submissionsLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Sets the label, enabled state and visibility of the single action button by role. Where the
     * click leads is decided later in onSubmitClicked, using the same role checks.
     */
    private fun bindSubmitButton(currentAssignment: ClassAssignmentVM) {
        if(viewModel?.isUserStudent == true) {
            // For students the button exists only when submissionType is exactly "upload",
            // compared case-sensitively. Any other type hides it.
            if(!currentAssignment.submissionType.isNullOrEmpty() && currentAssignment.submissionType.equals("upload")) {
                binding.submitAssignmentTextView?.visibility = View.VISIBLE
                // After a submission with a recorded time, the student may resubmit while the due
                // date is absent or still in the future. Once it has passed, the button is hidden.
                if(currentAssignment.isSubmitted && !currentAssignment.submittedOn.isNullOrEmpty()) {
                    if(currentAssignment.dueDate == null || Utils.isFutureEvent(currentAssignment.dueDate)) {
                        var message = "<big>RESUBMIT ASSIGNMENT</big>"
                        if(!currentAssignment.submittedOn.isNullOrEmpty()) {
                            // Adds the last submission time on a second, smaller line, formatted
                            // by formatLessonStartTime.
                            message = String.format(Locale.ENGLISH, "%s<br><small>Last modified on %s</small>", message, viewModel?.formatLessonStartTime(currentAssignment.submittedOn))
                        }
                        binding.submitAssignmentTextView?.isEnabled = true
                        binding.submitAssignmentTextView?.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.submitAssignmentTextView?.text = Html.fromHtml(message)
                    } else
                        binding.submitAssignmentTextView?.visibility = View.GONE
                } else if(!currentAssignment.dueDate.isNullOrEmpty() && !Utils.isFutureEvent(currentAssignment.dueDate)) {
                    // Not yet submitted and the due date has passed: the button stays visible but
                    // is disabled and grey.
                    binding.submitAssignmentTextView?.isEnabled = false
                    binding.submitAssignmentTextView?.setTextColor(ContextCompat.getColor(this, R.color.gray_7))
                    binding.submitAssignmentTextView?.text = Html.fromHtml("<big>Due date passed</big>")
                } else {
                    // Not yet submitted and the due date is missing or still ahead: the normal
                    // enabled submit action.
                    binding.submitAssignmentTextView?.isEnabled = true
                    binding.submitAssignmentTextView?.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.submitAssignmentTextView?.text = Html.fromHtml("<big>SUBMIT ASSIGNMENT</big>")
                }
            } else
                binding.submitAssignmentTextView?.visibility = View.GONE
        } else if(viewModel?.isUserFaculty == true) {
            // Faculty see the button for any non-empty submissionType. "upload" is labelled as
            // submissions; every other type is labelled as a student list.
            if(!currentAssignment.submissionType.isNullOrEmpty()) {
                binding.submitAssignmentTextView?.visibility = View.VISIBLE
                binding.submitAssignmentTextView?.isEnabled = true
                binding.submitAssignmentTextView?.setTextColor(ContextCompat.getColor(this, R.color.white))
                if(currentAssignment.submissionType == "upload") {
                    binding.submitAssignmentTextView?.text = Html.fromHtml("<big>VIEW SUBMISSIONS</big>")
                } else
                    binding.submitAssignmentTextView?.text = Html.fromHtml("<big>VIEW STUDENTS</big>")
            } else
                binding.submitAssignmentTextView?.visibility = View.GONE
        } else
            binding.submitAssignmentTextView?.visibility = View.GONE
        // The listener is set whichever branch ran, so it always carries the assignment from the
        // latest bind.
        binding.submitAssignmentTextView?.setOnClickListener {
            onSubmitClicked(this@GroupAssignmentDetailsActivity, currentAssignment, it)
        }
    }

    /**
     * Students go to AssignmentSubmissionActivity with request code 14, which onActivityResult
     * matches to reload after a successful submission. Faculty go to a submissions list, and which
     * screen depends on the assignment type.
     */
    private fun onSubmitClicked(activity: GroupAssignmentDetailsActivity, currentAssignment: ClassAssignmentVM, view: View) {
        if (activity.viewModel?.isUserStudent == true) {
            val submitIntent = Intent(activity, AssignmentSubmissionActivity::class.java)
            // assignmentDetailBackUp is stored under "currentAssignment" in the shared data-set
            // bundle before it is forwarded. If the bundle is null, nothing is stored and the
            // extra is null.
            activity.dataSetBundle?.putParcelable(
                "currentAssignment",
                activity.viewModel?.assignmentDetailBackUp
            )
            submitIntent.putExtra("dataSet", activity.dataSetBundle)
            activity.startActivityForResult(submitIntent, 14)
        } else if (activity.viewModel?.isUserFaculty == true) {
            // A type of "group" in any letter case, such as "Group", opens
            // GroupSubmissionsListActivity without adding the assignment. Any other or missing
            // type stores the assignment first and opens SubmissionsListActivity.
            val facultyIntent = if (!currentAssignment.type.isNullOrEmpty() && currentAssignment.type!!.lowercase(Locale.ROOT) == "group")
                Intent(activity, GroupSubmissionsListActivity::class.java)
            else {
                activity.dataSetBundle?.putParcelable(
                    "currentAssignment",
                    activity.viewModel?.assignmentDetailBackUp
                )

                Intent(activity, SubmissionsListActivity::class.java)
            }

            // physical is true only for a non-empty type other than "upload". "upload" gives
            // false, "offline" gives true and null gives false.
            activity.dataSetBundle?.putBoolean("physical", !currentAssignment.submissionType.isNullOrEmpty() && currentAssignment.submissionType != "upload")
            activity.dataSetBundle?.putBoolean("showGrade", currentAssignment.showGrade)
            facultyIntent.putExtra("dataSet", activity.dataSetBundle)
            activity.startActivity(facultyIntent)
        }
    }

    /**
     * Shows the related-class card when it has a title or a start time. Each line inside is hidden
     * when its own field is empty.
     */
    private fun bindRelatedClass(relatedClass: LessonVM?) {
        if(relatedClass != null && (!relatedClass.title.isNullOrEmpty() || !relatedClass.start.isNullOrEmpty())) {
            binding.relatedClassLayout?.parentContainer?.visibility = View.VISIBLE
            if(!relatedClass.title.isNullOrEmpty()) {
                binding.relatedClassLayout?.classNameTextView?.visibility = View.VISIBLE
                binding.relatedClassLayout?.classNameTextView?.text = relatedClass.title
            } else
                binding.relatedClassLayout?.classNameTextView?.visibility = View.GONE
            if(!relatedClass.start.isNullOrEmpty()) {
                binding.relatedClassLayout?.classTimeTextView?.visibility = View.VISIBLE
                // The view model formats the start time before it is placed after "Starts on : ".
                val time = String.format(Locale.getDefault(), "Starts on : %s", viewModel?.formatLessonStartTime(relatedClass.start))
                binding.relatedClassLayout?.classTimeTextView?.text = time
            } else
                binding.relatedClassLayout?.classTimeTextView?.visibility = View.GONE
        } else
            binding.relatedClassLayout?.parentContainer?.visibility = View.GONE
    }

    /**
     * Fills the header piece by piece and hides each piece when its data is missing. The name is
     * the exception: it is written only when non-empty and otherwise keeps its previous text.
     */
    private fun bindHeader(currentAssignment: ClassAssignmentVM) {
        if(!currentAssignment.name.isNullOrEmpty()) {
            binding.headerLayout?.titleTextView?.text = currentAssignment.name
        }
        if(!currentAssignment.className.isNullOrEmpty()) {
            binding.headerLayout?.courseNameTextView?.visibility = View.VISIBLE
            binding.headerLayout?.courseNameTextView?.text = currentAssignment.className
        } else
            binding.headerLayout?.courseNameTextView?.visibility = View.GONE

        // The group count line is for faculty only and needs at least one group.
        if(viewModel?.isUserFaculty == true && !currentAssignment.groups.isNullOrEmpty()) {
            binding.headerLayout?.groupCountTextView?.visibility = View.VISIBLE
            binding.headerLayout?.groupCountTextView?.text = Html.fromHtml("Total Groups : <font color=#DD332E>" + currentAssignment.groups!!.size + "</font>")
        } else
            binding.headerLayout?.groupCountTextView?.visibility = View.GONE

        if(!currentAssignment.type.isNullOrEmpty()) {
            binding.headerLayout?.assignmentTypeTextView?.visibility = View.VISIBLE
            // The type text keeps its original case. Only its colour depends on whether it equals
            // "group", ignoring case.
            val text = if(currentAssignment.type.equals("group", true))
                "<font color=#A4AF25>" + currentAssignment.type + "</font>"
            else
                "<font color=#AC91DD>" + currentAssignment.type + "</font>"
            binding.headerLayout?.assignmentTypeTextView?.text = Html.fromHtml(text)
        } else
            binding.headerLayout?.assignmentTypeTextView?.visibility = View.GONE

        // The due date follows the same choice as bindAssignment. Class assignments and faculty
        // use the assignment's own date, a student in a group assignment uses the first group's
        // date, and otherwise no date is shown.
        val dueDate = if(currentAssignment.type != null && currentAssignment.type!!.equals("class", true)) {
            currentAssignment.dueDate
        } else if(viewModel?.isUserFaculty == true) {
            currentAssignment.dueDate
        } else if(!currentAssignment.groups.isNullOrEmpty()) {
            currentAssignment.groups!![0].dueDate
        } else null
        if(!dueDate.isNullOrEmpty()) {
            val date = viewModel?.formatLessonStartTimeForDate(dueDate)
            val time = viewModel?.formatLessonStartTimeForTime(dueDate)
            binding.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.VISIBLE
            // The container is made visible first, then hidden again if neither a formatted date
            // nor a time is available. Otherwise each line is shown only when its part is
            // non-empty.
            if(date.isNullOrEmpty() && time.isNullOrEmpty())
                binding.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.GONE
            else {
                if (!date.isNullOrEmpty()) {
                    binding.headerLayout?.dateTextView?.visibility = View.VISIBLE
                    binding.headerLayout?.dateTextView?.text =
                        Html.fromHtml(
                            String.format(
                                Locale.ENGLISH,
                                "Due Date : <font color='#DD332E'>%s</font>",
                                date
                            )
                        )
                } else
                    binding.headerLayout?.dateTextView?.visibility = View.GONE
                if (!time.isNullOrEmpty()) {
                    binding.headerLayout?.timeTextView?.visibility = View.VISIBLE
                    binding.headerLayout?.timeTextView?.text =
                        Html.fromHtml(
                            String.format(
                                Locale.ENGLISH,
                                "Time : <font color='#DD332E'>%s</font>",
                                time
                            )
                        )
                } else
                    binding.headerLayout?.timeTextView?.visibility = View.GONE
            }
        } else
            binding.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.GONE

        // "upload" is shown as Online and every other non-empty type as Physical. This is the same
        // split used for the physical flag in onSubmitClicked.
        if(!currentAssignment.submissionType.isNullOrEmpty()) {
            binding.headerLayout?.submissionTypeTextView?.visibility = View.VISIBLE
            if (currentAssignment.submissionType == "upload")
                binding.headerLayout?.submissionTypeTextView?.text =
                    Html.fromHtml("Submission Type : <font color='#DD332E'>Online</font>")
            else
                binding.headerLayout?.submissionTypeTextView?.text =
                    Html.fromHtml("Submission Type : <font color='#DD332E'>Physical</font>")
        } else
            binding.headerLayout?.submissionTypeTextView?.visibility = View.GONE

        // Marks appear only with a positive maximum and a non-null minimum, so a maximum of 0
        // hides the row even when a minimum exists. Both values pass through
        // Utils.removeTrailingZero before display.
        if(currentAssignment.assignmentMarks?.maximumMarks != null && currentAssignment.assignmentMarks!!.maximumMarks!! > 0 && currentAssignment.assignmentMarks?.minimumMarks != null) {
            binding.headerLayout?.minMaxMarksRelativeLayout?.visibility = View.VISIBLE
            binding.headerLayout?.minMarkTextView?.text =
                Html.fromHtml(
                    String.format(
                        Locale.ENGLISH,
                        "Minimum Marks : <font color='#DD332E'>%s</font>",
                        Utils.removeTrailingZero(currentAssignment.assignmentMarks?.minimumMarks)
                    )
                )
            binding.headerLayout?.maxMarkTextView?.text =
                Html.fromHtml(
                    String.format(
                        Locale.ENGLISH,
                        "Maximum Marks : <font color='#DD332E'>%s</font>",
                        Utils.removeTrailingZero(currentAssignment.assignmentMarks?.maximumMarks)
                    )
                )
        } else
            binding.headerLayout?.minMaxMarksRelativeLayout?.visibility = View.GONE
    }

    /**
     * Sets refreshing only when the layout exists and is not already refreshing. Without the
     * layout it does nothing.
     */
    private fun showRefreshing() {
        if(binding.swipeRefreshLayout?.isRefreshing != null && !binding.swipeRefreshLayout?.isRefreshing!!) {
            binding.swipeRefreshLayout?.isRefreshing = true
        }
    }

    /**
     * The counterpart of showRefreshing: it clears the spinner only when it is currently on.
     */
    private fun hideRefreshing() {
        if(binding.swipeRefreshLayout?.isRefreshing != null && binding.swipeRefreshLayout?.isRefreshing!!) {
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * The toolbar home arrow enabled in onCreate acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens a bottom sheet titled with the group name, or with an empty title when there is none,
     * listing the view model's students.
     */
    private fun onViewAllStudentsClicked(
        group: ClassroomGroupVM,
        activity: GroupAssignmentDetailsActivity,
        view: View?
    ) {
        val bottomSheet = UserListBottomSheetFragment.newInstance(group.name ?: "", viewModel?.getStudents())
        bottomSheet.show(activity.supportFragmentManager, "UserListBottomSheetFragment")
    }

    /**
     * The tag cast needs a student card from bindStudents. Any other tag type throws a
     * ClassCastException.
     */
    private fun onStudentClicked(activity: GroupAssignmentDetailsActivity, view: View) {
        val card = view.tag as GroupUserCardVM
        val intent = Intent(activity, FiltersActivity::class.java)
        intent.putExtra("filterType", 1)
        intent.putExtra("filterId", card.ukid)
        intent.putExtra("filterName", card.name)
        // Opens FiltersActivity for the tapped student's ukid and name with filter type 1, as a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /**
     * Sends the same request as the initial load. Whichever observer fires next clears the
     * spinner.
     */
    private fun onRefreshRequested(activity: GroupAssignmentDetailsActivity) {
        activity.showRefreshing()
        activity.viewModel?.getAssignmentDetails(activity, classId, assignmentId)
    }

    /**
     * Builds a titled list for the bottom sheet from the chip's tag. A course outcome gives its
     * code as title with Description and BT Level rows. A difficulty level gives its level as
     * title with Title and Description rows. A topic-level outcome gives its code as title with
     * Description, Course Outcome and BT Level rows. Any other tag gives an empty title and no
     * rows, and null titles become empty through the elvis defaults.
     */
    private fun onOutcomeClicked(activity: GroupAssignmentDetailsActivity, view: View) {
        val outcome = view.tag
        val title: String
        val entries = ArrayList<SimpleListEntry>()

        when (outcome) {
            is CourseOutcomeVM -> {
                title = outcome.code ?: ""
                val description = SimpleListEntry("Description", outcome.description)
                val level = SimpleListEntry("BT Level", outcome.level)
                entries.add(description)
                entries.add(level)
            }
            is DifficultyLevelVM -> {
                title = outcome.level ?: ""
                val name = SimpleListEntry("Title", outcome.name)
                val description = SimpleListEntry("Description", outcome.description)
                entries.add(name)
                entries.add(description)
            }
            is TopicLevelOutcomeVM -> {
                title = outcome.code ?: ""
                val description = SimpleListEntry("Description", outcome.description)
                val courseOutcome = SimpleListEntry("Course Outcome", outcome.courseOutcomeCode)
                val level = SimpleListEntry("BT Level", outcome.difficultyLevelCode)
                entries.add(description)
                entries.add(courseOutcome)
                entries.add(level)
            }
            else -> {
                title = ""
            }
        }

        SimpleListBottomSheetFragment
            .newInstance(title, entries)
            .show(
                activity.supportFragmentManager,
                "SimpleListBottomSheetFragment"
            )
    }

    /**
     * A null assignment brings back the loading image and hides the content. In both cases the
     * spinner stops.
     */
    private fun onAssignmentLoaded(activity: GroupAssignmentDetailsActivity, assignment: ClassAssignmentVM?) {
        if(assignment != null) {
            activity.binding.loadingImageView?.visibility = View.GONE
            activity.binding.contentRelativeLayout?.visibility = View.VISIBLE
            activity.bindAssignment(assignment)
        } else {
            activity.binding.loadingImageView?.visibility = View.VISIBLE
            activity.binding.contentRelativeLayout?.visibility = View.GONE
        }
        activity.hideRefreshing()
    }

    /**
     * The error, empty and no-network handlers only stop the spinner; a false or null value does
     * nothing.
     */
    private fun onErrorChanged(activity: GroupAssignmentDetailsActivity, hasError: Boolean?) {
        if(hasError == true)
            activity.hideRefreshing()
    }

    private fun onEmptyChanged(activity: GroupAssignmentDetailsActivity, isEmpty: Boolean?) {
        if(isEmpty == true)
            activity.hideRefreshing()
    }

    private fun onNoNetworkChanged(activity: GroupAssignmentDetailsActivity, hasNoNetwork: Boolean?) {
        if(hasNoNetwork == true)
            activity.hideRefreshing()
    }

    /**
     * Runs once from the post in onCreate. The result comes back through the assignmentDetail
     * observer, which calls onAssignmentLoaded.
     */
    private fun loadInitialDetails(activity: GroupAssignmentDetailsActivity) {
        activity.showRefreshing()
        activity.viewModel?.getAssignmentDetails(activity, classId, assignmentId)
    }

    /**
     * A download needs a non-empty mediaLocation. Otherwise a toast reports an invalid URI and
     * nothing starts.
     */
    override fun onFileDownloadSelected(resource: ResourceEntry?) {
        if (resource != null && !resource.mediaLocation.isNullOrEmpty())
            downloadFile(resource.mediaLocation!!, resource.mediaName, resource.mediaType)
        else
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the sanitized link in whatever app handles ACTION_VIEW. Any exception, including when
     * no app can handle the link, is turned into a toast.
     */
    override fun onWebPreviewSelected(weblink: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Utils.sanitizeUrl(weblink))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Unable to find an application to perform this action",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * An empty streaming URL shows the video-processing warning instead of launching an external
     * player.
     */
    override fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?) {
        if (!streamingUrl.isNullOrEmpty())
            Utils.previewWithExternalApp(this, streamingUrl, mediaType)
        else
            Toast.makeText(
                this,
                this.getString(R.string.warning_video_processing),
                Toast.LENGTH_LONG
            ).show()
    }

    /**
     * Passes download requests on to downloadAttachment with the same URI, name and type.
     */
    private fun downloadFile(signedUri: String?, fileName: String?, mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }

    /**
     * Only a successful result from the submission screen (request code 14) reloads the
     * assignment, so its submission state and files refresh. All other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) viewModel?.getAssignmentDetails(
                this@GroupAssignmentDetailsActivity,
                classId,
                assignmentId
            )
        }
    }

    /**
     * Builds a tappable chip for a course outcome or difficulty level. Its text comes from the
     * view model's getFlexboxTitle passed through Utils.sanitizeHtmlStringOrReturn, and the object
     * itself is stored in the tag for outcomeClickListener.
     */
    private fun createOutcomeView(outcome: Any?): TextView {
        return TextView(this).apply {
            textSize = 12F
            tag = outcome
            setTextColor(ContextCompat.getColor(this@GroupAssignmentDetailsActivity, R.color.gray_2))
            text = Utils.sanitizeHtmlStringOrReturn(
                viewModel?.getFlexboxTitle(outcome)
            )
            background = AppCompatResources.getDrawable(this@GroupAssignmentDetailsActivity, R.drawable.border_classroom_tlo)
            setOnClickListener(outcomeClickListener)
        }
    }
}
