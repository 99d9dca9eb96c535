/*
 * Shows a student's attendance detail screen. The header shows the course, instructor and
 * percentage of the session the view model marks as selected. A bottom sheet lets the user pick
 * another session, and an alert dialog explains how attendance is counted. Data arrives through
 * the view model's sessionsFlow, which is collected only between onStart and onStop. An empty
 * emission swaps both lists for a message; otherwise the session list and a horizontal status row
 * are rebuilt. Class-group settings come from ClassGroupStore.current and decide whether the info
 * dialog counts from the class start or from joining.
 */
package com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.ClassGroupStore
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancemodel.SessionEntry
import com.privatra.collpoll.R
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.PercentFormatter
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail.adapter.SessionPickerAdapter
import com.privatra.collpoll.academics.studentacademics.fragments.attendancev2.attendancedetail.adapter.StatusAdapter
import com.privatra.collpoll.databinding.AttendanceDetailBinding
import com.privatra.collpoll.databinding.AttendanceInfoBinding
import com.privatra.collpoll.databinding.SessionItemBinding
import com.privatra.collpoll.databinding.SessionPickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AttendanceDetailActivity : AppCompatActivity() {

    /**
     * Created on first access in onCreate's setContentView; every other method reads views through
     * this same instance.
     */
    private val binding: AttendanceDetailBinding by lazy { AttendanceDetailBinding.inflate(layoutInflater) }
    /**
     * One bottom sheet and one dialog serve every open; each open replaces their content instead
     * of building new windows.
     */
    private val bottomSheet: BottomSheetDialog by lazy { BottomSheetDialog(this) }
    private val alertDialog: AlertDialog by lazy { AlertDialog.Builder(this).create() }
    /**
     * Holds the running collector so onStop can cancel exactly the job that onStart launched.
     */
    private var sessionsJob: Job? = null
    private val viewModel: AttendanceDetailViewModel by lazy {
        ViewModelProvider(this)[AttendanceDetailViewModel::class.java]
    }

    private fun initListeners() {
        binding.sessionSelector.setOnClickListener { showSessionPicker() }
        binding.infoButton.setOnClickListener { showInfoSheet() }
    }

    private fun showInfoSheet() {
        val infoBinding = AttendanceInfoBinding.inflate(layoutInflater)
        val classGroup = ClassGroupStore.current
        // A null class group or any other type gives false, so the dialog then uses the
        // date-of-joining wording.
        val isWeightedAttendance = classGroup?.type == "START_DATE_OF_CLASSGROUP"

        val selectedSession = viewModel.selectedSession
        // With no selected session, the session fields keep their layout defaults, while the
        // consider-from text and limits below are still filled.
        selectedSession?.let { session ->
            infoBinding.startDate.text = if (isWeightedAttendance) "" else DateFormatHelper.format(session.startDate)
            infoBinding.ignoredSessionsCount.text = session.ignoredSessions.toString()
            // The note is built even when it ends up hidden; with ignoredSessions 3 it reads
            // "(First 3 sessions will not be considered for attendance calculation)".
            infoBinding.ignoredSessionsNote.text = buildString {
                append("(First ")
                append(session.ignoredSessions)
                append(" sessions will not be considered for attendance calculation)")
            }

            if (isWeightedAttendance) {
                infoBinding.ignoredSessionsLabel.visibility = View.GONE
                infoBinding.ignoredSessionsNote.visibility = View.GONE
                infoBinding.ignoredSessionsCount.visibility = View.GONE
            } else {
                infoBinding.ignoredSessionsLabel.visibility = View.VISIBLE
                // A null count is treated as 0, so the note appears only for a positive count; 0
                // or null hides it while the label and count stay visible.
                infoBinding.ignoredSessionsNote.visibility = if ((session.ignoredSessions ?: 0) > 0) View.VISIBLE else View.GONE
                infoBinding.ignoredSessionsCount.visibility = View.VISIBLE
            }

            // Uses the first session's date, or fallbackDate when the list is null or empty.
            val date = session.sessions?.getOrNull(0)?.date ?: session.fallbackDate
            infoBinding.sessionDate.text = DateFormatHelper.format(date)
        }

        infoBinding.considerFrom.text = buildString {
            append("Consider Attendance from ")
            append(if (isWeightedAttendance) "start date of class" else "date of joining")
        }
        // When the class group or its limit is null, the field is left empty.
        infoBinding.minAttendance.text = classGroup?.minAttendance?.let { PercentFormatter.format(it) }?.toString() ?: ""
        infoBinding.maxAttendance.text = classGroup?.maxAttendance?.let { PercentFormatter.format(it) }?.toString() ?: ""
        infoBinding.closeButton.setOnClickListener { alertDialog.dismiss() }
        // The view is set, then after show the dialog's custom frame is cleared and the freshly
        // inflated root is added again, so only the latest content stays in the reused dialog.
        alertDialog.setView(infoBinding.root)
        alertDialog.show()
        alertDialog.findViewById<android.widget.FrameLayout>(androidx.appcompat.R.id.custom)?.let {
            it.removeAllViews()
            it.addView(infoBinding.root)
        }
    }

    private fun showSessionPicker() {
        val pickerBinding = SessionPickerBinding.inflate(layoutInflater)
        // Rows are inflated by hand into the picker root; a null sessions list leaves the sheet
        // empty.
        viewModel.sessions?.forEachIndexed { index, element ->
            val sessionItemBinding = SessionItemBinding.inflate(layoutInflater)
            val courseInfo = SpannableString("${element.courseName} ${element.courseCode}")
            // Only the course name is bolded; for "Physics PHY101" the span covers characters 0 to
            // 7. A null name gives a zero-length span, so nothing is bold.
            courseInfo.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                element.courseName?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sessionItemBinding.courseTitle.text = courseInfo
            sessionItemBinding.instructorName.text = element.instructor
            // Only the row whose index equals the view model's selectedIndex value shows the
            // indicator.
            if (viewModel.selectedIndex.value == index) sessionItemBinding.selectedIndicator.visibility = View.VISIBLE
            else sessionItemBinding.selectedIndicator.visibility = View.GONE
            // Order matters: the view model is updated first, so the header refresh reads the new
            // selection before the sheet closes.
            sessionItemBinding.root.setOnClickListener {
                viewModel.selectSession(index)
                updateSelectedSession()
                bottomSheet.dismiss()
            }
            pickerBinding.root.addView(sessionItemBinding.root)
        }
        bottomSheet.setContentView(pickerBinding.root)
        bottomSheet.show()
    }

    private fun updateSelectedSession() {
        val selectedSession = viewModel.selectedSession
        selectedSession?.let {
            binding.courseTitle.text = "${it.courseName} ${it.courseCode}"
            binding.instructorName.text = it.instructor
            val attendedCount = it.attendedCount ?: 0
            // The percentage appears only when attendedCount is above 0; 18 attended of 20 shows
            // the formatted percentage followed by "(18/20)". INVISIBLE keeps the space reserved,
            // so the layout does not shift.
            if (attendedCount > 0) {
                binding.attendancePercentage.text =
                    "${PercentFormatter.format(it.percentage)}% (${it.attendedCount}/${it.totalCount})"
                binding.attendancePercentage.visibility = View.VISIBLE
                binding.percentageLabel.visibility = View.VISIBLE
            } else {
                binding.attendancePercentage.visibility = View.INVISIBLE
                binding.percentageLabel.visibility = View.INVISIBLE
            }
        }
    }

    private fun showMessageText(message: String) {
        binding.messageText.visibility = View.VISIBLE
        binding.sessionList.visibility = View.GONE
        binding.statusList.visibility = View.GONE
        binding.messageText.text = message
    }

    /**
     * A new adapter is created on every non-empty emission, which replaces the previous list
     * contents.
     */
    private fun showListView(sessions: ArrayList<SessionEntry>) {
        binding.messageText.visibility = View.GONE
        binding.sessionList.visibility = View.VISIBLE
        binding.statusList.visibility = View.VISIBLE
        binding.sessionList.adapter = SessionPickerAdapter(sessions, this)
        binding.sessionList.layoutManager = LinearLayoutManager(this)
    }

    private fun setupStatusList() {
        binding.statusList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A tap on a status item passes its position to updateStatusPos; the labels and codes are
        // read from the view model at the moment the adapter is built.
        binding.statusList.adapter = StatusAdapter(viewModel.statusLabels, viewModel.statusCodes) {
            viewModel.updateStatusPos(it)
        }
    }

    //Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.category_academics)
        }
        // The header is filled from whatever the view model already holds, before any flow
        // emission arrives.
        updateSelectedSession()
        initListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button simply finishes this activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // This collector is launched on every onStart and cancelled in onStop, so only one runs
        // while the activity is started.
        sessionsJob = lifecycleScope.launch {
            viewModel.sessionsFlow.collect { sessions ->
                if (sessions.isEmpty()) showMessageText("There is no attendance data")
                else {
                    showListView(sessions)
                    // The status row is rebuilt alongside the session list each time data arrives.
                    setupStatusList()
                }
            }
        }
    }

    override fun onStop() {
        // The collector is cancelled and cleared before super.onStop, so no list updates reach the
        // views while the activity is stopped.
        sessionsJob?.cancel()
        sessionsJob = null
        super.onStop()
    }
}
