/*
 * Shows the details of one student group's submission, taken from the "selectedGroup" parcelable
 * extra. onCreate gives that submission both to GroupDetailsViewModel (through
 * setAssignmentBackUp) and to a UserGroupSubmissionVM wrapper. bindAll then fills the header,
 * student list, title/description and resource sections, and hides any section whose data is
 * empty. If no submission arrives, only the loading image is shown and nothing is bound. Later
 * taps come back through listener callbacks: resource previews call this activity to open a video,
 * a web link or a download dialog, student names open FiltersActivity, and "view all" opens a
 * bottom sheet.
 */
package com.privatra.collpoll.classroomv2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.dto.AssignmentMode
import com.privatra.collpoll.classroomv2.dto.GroupUserCardVM
import com.privatra.collpoll.classroomv2.dto.UserGroupSubmission
import com.privatra.collpoll.classroomv2.dto.UserGroupSubmissionVM
import com.privatra.collpoll.classroomv2.viewmodel.GroupDetailsViewModel
import com.privatra.collpoll.classroomv2.views.UserListBottomSheetFragment
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.common.views.DownloadDialogFragment
import com.privatra.collpoll.components.widgets.ClassroomResourcePreview
import com.privatra.collpoll.components.widgets.dto.ResourceEntry
import com.privatra.collpoll.databinding.ActivityGroupDetailsBinding
import com.privatra.collpoll.databinding.GroupStudentItemBinding
import com.privatra.collpoll.feedmanagement.FiltersActivity
import java.util.Locale

class GroupDetailsActivity : AbstractActivity(),
    ClassroomResourcePreview.OnResourcePreviewInteractionListener,
    DownloadDialogFragment.DownloadListener {
    /**
     * Set once in onCreate; every bind method reaches views through safe calls on it.
     */
    private var binding: ActivityGroupDetailsBinding? = null
    private var viewModel: GroupDetailsViewModel? = null
    /**
     * Stays null when the intent has no usable submission, and onCreate uses that to choose
     * between the loading view and the content.
     */
    private var submissionVM: UserGroupSubmissionVM? = null
    /**
     * Built in onCreate before bindAll runs and shared by every student card added in
     * bindStudents.
     */
    private var cardLayoutParams: LinearLayout.LayoutParams? = null
    /**
     * One listener is shared by all student name views; it finds the student from the view's tag,
     * so each such view must carry a GroupUserCardVM tag.
     */
    private val studentClickListener = View.OnClickListener { openStudentFilter(it) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_group_details)
        // The provider scopes the view model to this activity, so the same instance is returned
        // while the activity is alive.
        viewModel = ViewModelProvider(this).get(GroupDetailsViewModel::class.java)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            this.title = "Group Details"
        }

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Turns a 4dp margin into pixels on each side: at density 2.0 each margin is 8 px, and at
        // density 2.75 it is 11 px after toInt drops the fraction.
        cardLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                (4 * displayMetrics.density).toInt(),
                (4 * displayMetrics.density).toInt(),
                (4 * displayMetrics.density).toInt(),
                (4 * displayMetrics.density).toInt()
            )
        }

        intent?.extras?.let {
            // The key must match the one the starting screen used; a missing or differently typed
            // extra leaves submissionVM null.
            val submission = it.getParcelable<UserGroupSubmission>("selectedGroup")
            submission?.let { groupSubmission ->
                viewModel?.setAssignmentBackUp(this, groupSubmission)
                submissionVM = UserGroupSubmissionVM(groupSubmission, this.application)
            }
        }

        // Only a present submission leads to binding; otherwise the loading image stays and the
        // content layout stays hidden.
        if (submissionVM != null) {
            binding?.loadingImageView?.visibility = View.GONE
            binding?.contentRelativeLayout?.visibility = View.VISIBLE
            bindAll()
        } else {
            binding?.loadingImageView?.visibility = View.VISIBLE
            binding?.contentRelativeLayout?.visibility = View.GONE
        }
    }

    /**
     * Each bind step sets the visibility of its own section, so the steps do not depend on one
     * another's results.
     */
    private fun bindAll() {
        bindHeader()
        bindStudents()
        bindTitleAndDescription()
        bindResources()
    }

    private fun bindTitleAndDescription() {

        // The title is cleaned by Utils.sanitizeHtmlStringOrReturn and then rendered as styled
        // text; an empty or null title hides the whole title block.
        if (!this.submissionVM?.title.isNullOrEmpty()) {
            binding?.titleLayout?.parentContainer?.visibility = View.VISIBLE
            binding?.titleLayout?.titleTextView?.text = "TITLE"
            binding?.titleLayout?.contentTextView?.text =
                Html.fromHtml(Utils.sanitizeHtmlStringOrReturn(this.submissionVM?.title))
        } else {
            binding?.titleLayout?.parentContainer?.visibility = View.GONE
        }

        if (!this.submissionVM?.description.isNullOrEmpty()) {
            // Both checks must pass for the web view to be used. For example, "<p>Read</p>" that
            // Utils.isStringHtml accepts goes to the web view, while "Read chapter 3" or a "<"
            // string that is not HTML goes to the plain text view.
            if (this.submissionVM?.description?.startsWith("<") == true && Utils.isStringHtml(this.submissionVM?.description)) {
                // The two description layouts exclude each other, so each branch hides the other
                // one to keep a stale layout from showing.
                binding?.descriptionLayout?.parentContainer?.visibility = View.GONE
                binding?.descriptionWebLayout?.parentContainer?.visibility = View.VISIBLE
                binding?.descriptionWebLayout?.titleTextView?.text =
                    getString(R.string.create_event_description_hint)
                // getEquationText turns the description into the HTML that is loaded, with an
                // empty base URL and UTF-8 encoding.
                binding?.descriptionWebLayout?.contentWebView?.loadDataWithBaseURL(
                    "",
                    viewModel?.getEquationText(this.submissionVM?.description)!!,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                binding?.descriptionLayout?.parentContainer?.visibility = View.VISIBLE
                binding?.descriptionWebLayout?.parentContainer?.visibility = View.GONE
                binding?.descriptionLayout?.titleTextView?.text =
                    getString(R.string.create_event_description_hint)
                binding?.descriptionLayout?.contentTextView?.text = Html.fromHtml(
                    Utils.sanitizeHtmlStringOrReturn(
                        this.submissionVM?.description
                    )
                )
            }

        } else {
            binding?.descriptionWebLayout?.parentContainer?.visibility = View.GONE
            binding?.descriptionLayout?.parentContainer?.visibility = View.GONE
        }
    }

    private fun bindResources() {
        // Resources come from the view model, which received the submission in onCreate.
        val resources = viewModel?.getGroupResources()

        // The feature flag is passed to each preview widget, and the widget decides whether
        // download is offered.
        val isDownloadEnabled = Utils.isFeatureEnabled(
            this, CollPollFeatures.CLASSROOM_V2_DOWNLOAD_RESOURCES
        )

        if (!resources.isNullOrEmpty()) {
            binding?.resourcesLayout?.parentContainer?.visibility = View.VISIBLE
            binding?.resourcesLayout?.titleTextView?.text = "RESOURCES"
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, unlike the density-scaled margins of the student
            // cards.
            layoutParams.setMargins(8, 8, 8, 0)

            for (resource in resources) {
                // One frameless preview is built per resource. This activity is passed as the
                // listener, so taps come back to onFileDownloadSelected, onVideoPlayerSelected and
                // onWebPreviewSelected.
                val view = ClassroomResourcePreview(this)
                view.requiresFrame(false)
                val entry = viewModel!!.getResourceEntry(resource)!!
                view.setResourceEntry(entry, isDownloadEnabled, this)
                binding?.resourcesLayout?.resourceContainer?.addView(view, layoutParams)
            }

        } else {
            binding?.resourcesLayout?.parentContainer?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStudents() {
        if (!submissionVM?.students.isNullOrEmpty()) {
            val displayStudents = this.submissionVM?.students
            binding?.groupLayout?.parentContainer?.visibility = View.VISIBLE
            binding?.groupLayout?.groupTitleTextView?.text =
                String.format(Locale.getDefault(), "STUDENTS - %d", displayStudents?.size)
            // Old cards are cleared first so a repeated bind does not add them twice.
            binding?.groupLayout?.groupContentFlexboxLayout?.removeAllViews()
            // At most four students are shown inline; the rest are reachable via "view all"
            for (studentIndex in 0..(if (displayStudents?.size!! > 4) 3 else displayStudents.size - 1)) {
                // With 7 students the loop runs over 0..3 and adds four cards, and "view all"
                // appears; with 3 students it runs over 0..2 and adds all three.
                displayStudents[studentIndex].let {
                    val studentBinding = DataBindingUtil.inflate<GroupStudentItemBinding>(
                        LayoutInflater.from(this),
                        R.layout.group_student_item,
                        null,
                        false
                    )
                    // The tag holds the student's view model, which openStudentFilter reads back
                    // when the name is tapped.
                    studentBinding.studentNameTextView.tag = it
                    studentBinding.studentNameTextView.text = it.name
                    studentBinding.studentNameTextView.setOnClickListener(this.studentClickListener)
                    // The profile icon shows while the photo loads and also replaces it when
                    // loading fails.
                    Glide.with(this)
                        .load(Utils.sanitizeUrl(it.photo))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(studentBinding.studentPicImageView)

                    binding?.groupLayout?.groupContentFlexboxLayout?.addView(
                        studentBinding.root,
                        cardLayoutParams
                    )
                }
            }
            // The threshold matches the loop above: "view all" appears only when some students
            // were left out of the inline cards.
            if (displayStudents.size > 4) {
                binding?.groupLayout?.viewAllTextView?.visibility = View.VISIBLE
                binding?.groupLayout?.viewAllTextView?.setOnClickListener {
                    showAllStudents(
                        it
                    )
                }
            } else {
                binding?.groupLayout?.viewAllTextView?.visibility = View.GONE
            }
        } else {
            binding?.groupLayout?.parentContainer?.visibility = View.GONE
        }
    }

    private fun bindHeader() {
        // These header parts do not apply to a group view and are always hidden here.
        binding?.headerLayout?.assignmentTypeTextView?.visibility = View.GONE
        binding?.headerLayout?.submissionTypeTextView?.visibility = View.GONE
        binding?.headerLayout?.groupCountTextView?.visibility = View.GONE
        binding?.headerLayout?.courseNameTextView?.visibility = View.GONE
        binding?.headerLayout?.minMaxMarksRelativeLayout?.visibility = View.GONE
        if (!this.submissionVM?.name.isNullOrEmpty()) {
            binding?.headerLayout?.titleTextView?.text = this.submissionVM?.name
        }
        if (!this.submissionVM?.dueDate.isNullOrEmpty()) {
            // The date text and the time text are both formatted from the same dueDate string by
            // two view model formatters.
            val dueDate = viewModel?.formatLessonStartTimeForDate(
                this.submissionVM?.dueDate
            )
            val dueTime = viewModel?.formatLessonStartTimeForTime(
                this.submissionVM?.dueDate
            )
            // The timing block is shown first and hidden again only if both parts are empty. For
            // example, a date with an empty time shows just the date line.
            binding?.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.VISIBLE
            if (dueDate.isNullOrEmpty() && dueTime.isNullOrEmpty()) {
                binding?.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.GONE
            } else {
                if (!dueDate.isNullOrEmpty()) {
                    binding?.headerLayout?.dateTextView?.visibility = View.VISIBLE
                    binding?.headerLayout?.dateTextView?.text = Html.fromHtml(
                        String.format(Locale.ENGLISH, "Due Date : <font color='#DD332E'>%s</font>", dueDate)
                    )
                } else {
                    binding?.headerLayout?.dateTextView?.visibility = View.GONE
                }
                if (!dueTime.isNullOrEmpty()) {
                    binding?.headerLayout?.timeTextView?.visibility = View.VISIBLE
                    binding?.headerLayout?.timeTextView?.text = Html.fromHtml(
                        String.format(Locale.ENGLISH, "Time : <font color='#DD332E'>%s</font>", dueTime)
                    )
                } else {
                    binding?.headerLayout?.timeTextView?.visibility = View.GONE
                }
            }
        } else {
            binding?.headerLayout?.assignmentTimingRelativeLayout?.visibility = View.GONE
        }
    }

    /**
     * A null entry is ignored. Otherwise a DownloadDialogFragment opens, and its results come back
     * through onDownload and onPreview.
     */
    override fun onFileDownloadSelected(resource: ResourceEntry?) {
        resource?.let {
            DownloadDialogFragment.newInstance(
                resource.mediaName,
                resource.mediaId,
                resource.mediaType,
                AssignmentMode.DOWNLOAD
            ).show(
                this.supportFragmentManager,
                "DownloadDialogFragment"
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onVideoPlayerSelected(streamingUrl: String?, mediaType: String?) {
        // An empty streaming URL means the video is not ready, so the user sees a warning instead
        // of a player.
        if (!streamingUrl.isNullOrEmpty()) {
            Utils.previewWithExternalApp(this, streamingUrl, mediaType)
        } else {
            Toast.makeText(
                this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onWebPreviewSelected(weblink: String?) {
        // A null or empty link is ignored without feedback; otherwise the sanitized URL is opened
        // with ACTION_VIEW.
        if (!weblink.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Utils.sanitizeUrl(weblink))
            startActivity(intent)
        }
    }

    /**
     * The dialog's signed URI, file name and media type are passed on unchanged to
     * downloadAttachment.
     */
    override fun onDownload(signedUri: String, fileName: String?, mediaType: String?) {
        downloadAttachment(signedUri, fileName, mediaType)
    }

    override fun onPreview(signedUri: String, mediaType: String?) {
        Utils.previewWithExternalApp(this, signedUri, mediaType)
    }

    private fun showAllStudents(view: View) {
        // The sheet title falls back to an empty string when the group has no name, and the full
        // student list comes from the view model.
        UserListBottomSheetFragment.newInstance(
            this.submissionVM?.name ?: "",
            this.viewModel?.getStudents()
        ).show(this.supportFragmentManager, "UserListBottomSheetFragment")
    }

    private fun openStudentFilter(view: View) {
        // The cast relies on the tag set in bindStudents; only those name views get this listener.
        val vm =
            (view.tag as GroupUserCardVM)
        val intent = Intent(
            this,
            FiltersActivity::class.java
        )
        // The filter type 1 is passed as is, with the student's ukid and name as the filter id and
        // name.
        intent.putExtra(
            "filterType",
            1
        )
        intent.putExtra("filterId", vm.ukid)
        intent.putExtra("filterName", vm.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
    }
}
