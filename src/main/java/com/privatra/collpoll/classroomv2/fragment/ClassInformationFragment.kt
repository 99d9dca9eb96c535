/*
 * Shows one class session held in the activity-scoped CourseWorkViewModel: its type icon, title,
 * time, attendance and status labels, description, online link, topic level outcome chips and a
 * lesson-completed check box. onCreate gets the shared view model and onCreateView inflates the
 * binding and fetches the clipboard service. onViewCreated then reads sessionDetail once and fills
 * or hides each container, so later changes to that value are not observed here. Tapping a chip
 * opens a bottom sheet, the copy icon copies the link, and a hand toggle of the check box calls
 * the view model.
 */
package com.privatra.collpoll.classroomv2.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.privatra.collpoll.AbstractFragment
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM
import com.privatra.collpoll.classroomv2.CourseWorkActivity
import com.privatra.collpoll.classroomv2.dto.SessionDetailVM
import com.privatra.collpoll.classroomv2.viewmodel.CourseWorkViewModel
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.User
import com.privatra.collpoll.components.widgets.SimpleListBottomSheetFragment
import com.privatra.collpoll.components.widgets.dto.SimpleListEntry
import com.privatra.collpoll.databinding.LayoutClassInformationBinding

import java.util.Locale

/**
 * As an OnScrollChangedListener, onScrollChanged reports to a CourseWorkActivity host whether the
 * scroll view is at its top.
 */
class ClassInformationFragment: AbstractFragment(),ViewTreeObserver.OnScrollChangedListener {

    /**
     * Assigned in onCreateView, so any use before that throws an uninitialized-property error.
     */
    private lateinit var binding: LayoutClassInformationBinding
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it is shared with the activity
     * and any fragment that asks the same provider.
     */
    private lateinit var viewModel: CourseWorkViewModel

    /**
     * Null until onCreateView, which is why onCopyLinkClicked calls it with a safe call.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Read once, when the fragment object is constructed, from the application instance.
     */
    private val user: User = CollPollApplication.getInstance().user

    /**
     * Matching is case-insensitive, so "ONLINE" gets the live-online icon, while null, empty or
     * any other type falls back to the in-class icon.
     */
    private fun resolveSessionTypeIcon(type: String?):Drawable?{
        return if(!type.isNullOrEmpty()){
            when(type.toLowerCase(Locale.getDefault())){
                "pre_recorded" ->{
                    ContextCompat.getDrawable(activity,R.drawable.ic_indicator_pre_recorded)
                }
                "online" ->{
                    ContextCompat.getDrawable(activity,R.drawable.ic_indicator_live_online)
                }
                else ->{
                    ContextCompat.getDrawable(activity,R.drawable.ic_indicator_in_class)
                }
            }
        }else{
            ContextCompat.getDrawable(activity,R.drawable.ic_indicator_in_class)
        }
    }

    /**
     * The tag must be the SessionDetailVM set in onViewCreated. isPressed filters out changes made
     * in code, such as the posted restore, and the view model is called only when the new state
     * differs from entity.completed. For example, completed false and a tap that checks the box
     * gives markAsCompleted(id, true).
     */
    private val lessonPlannedCheckedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val entity = buttonView?.tag as SessionDetailVM
        if (buttonView.isPressed && (isChecked != entity.completed)) {
            viewModel.markAsCompleted(entity.id,isChecked)
        }

    }
    /**
     * When completed is non-null and differs from checked, the box takes completed, so completed
     * true with checked false ends checked. When completed is null, the else branch leaves the box
     * unchecked.
     */
    private fun restoreLessonPlannedState(entity: SessionDetailVM, checked: Boolean, fragment: ClassInformationFragment) {
        if (entity.completed != null && checked != entity.completed) {
            // Moves the check drawable straight to its final state instead of animating the
            // change.
            fragment.binding.lessonPlannedContainer.lessonPlannedCheckBox.isChecked = entity.completed!!
            fragment.binding.lessonPlannedContainer.lessonPlannedCheckBox.jumpDrawablesToCurrentState()
        } else {
            fragment.binding.lessonPlannedContainer.lessonPlannedCheckBox.isChecked = false
        }
    }

    /**
     * Rebuilds the flexbox with one TextView chip per outcome, all sharing one LayoutParams with
     * equal margins.
     */
    private fun populateTopicLevelOutcomes(topicLevelOutcomesList: ArrayList<TopicLevelOutcomeVM>){

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val buttonLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts 4dp to pixels, so at density 2.0 each margin is 8px. toInt truncates any
        // fraction.
        val px = 4f * displayMetrics.density
        buttonLayoutParams.setMargins(px.toInt(), px.toInt(),
            px.toInt(), px.toInt())

        // Clearing first keeps a repeated call from adding duplicate chips.
        binding.tloContainer.tloContentFlexboxLayout.removeAllViews()

        for(entity in topicLevelOutcomesList){
            val tloText = TextView(activity)
            tloText.textSize = 12f
            // The tag carries the outcome to onTopicLevelOutcomeClicked, which casts it back.
            tloText.setTag(entity)
            tloText.setTextColor(ContextCompat.getColor(activity, R.color.gray_2))
            tloText.text = entity.getTloContent()

            tloText.background = ContextCompat.getDrawable(activity, R.drawable.border_classroom_tlo_2)
            tloText.setOnClickListener(::onTopicLevelOutcomeClicked)
            binding.tloContainer.tloContentFlexboxLayout.addView(tloText, buttonLayoutParams)
        }
    }
    private fun onTopicLevelOutcomeClicked(view: View){
        val tloVM: TopicLevelOutcomeVM = view.tag as TopicLevelOutcomeVM
        showTopicLevelOutcomeDetails(tloVM)
    }
    /**
     * The sheet lists three labelled rows in fixed order. A null code gives an empty title.
     */
    private fun showTopicLevelOutcomeDetails(entity: TopicLevelOutcomeVM){
        val list: ArrayList<SimpleListEntry> = ArrayList()
        val description = SimpleListEntry("Description",entity.description)
        val courseOutcomeCode = SimpleListEntry("Course Outcome",entity.courseOutcomeCode)
        val bloomsCode = SimpleListEntry("BT Level",entity.difficultyLevelCode)
        list.add(description)
        list.add(courseOutcomeCode)
        list.add(bloomsCode)
        val simpleListBottomSheetFragment = SimpleListBottomSheetFragment.newInstance(entity.code?:"", list)
        simpleListBottomSheetFragment.show(childFragmentManager,"SimpleListBottomSheetFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CourseWorkViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutClassInformationBinding.inflate(inflater,container,false)
        // Uses the host activity, so this runs only while the fragment is attached.
        clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are filled only if sessionDetail already holds a value when the view is
        // created. Otherwise every container keeps its layout defaults.
        if(viewModel.sessionDetail.value != null){
            val data = viewModel.sessionDetail.value!!

            binding.titleContainer.sessionTypeImageView.setImageDrawable(resolveSessionTypeIcon(data.type))
            binding.titleContainer.sessionNameTextView.text = Utils.sanitizeHtmlStringOrReturn(data.title)

            // The time is hidden only when both start and end are empty. If either one is present,
            // getReadableTime is shown.
            if(data.start.isNullOrEmpty() && data.end.isNullOrEmpty()){
                binding.titleContainer.sessionTimeTextView.visibility = View.GONE
            }else{
                binding.titleContainer.sessionTimeTextView.visibility = View.VISIBLE
                binding.titleContainer.sessionTimeTextView.text = data.getReadableTime()
            }



            // Shown for faculty users (case-insensitive) when requiresAttendance is false or null.
            if(user.userType != null && user.userType.equals("faculty",ignoreCase = true) && data.requiresAttendance != true){
                binding.titleContainer.attendanceStatusTextView.visibility = View.VISIBLE
            }else{
                binding.titleContainer.attendanceStatusTextView.visibility = View.GONE
            }

            // Unlike the time label, the status label needs both start and end to be present.
            if(data.start.isNullOrEmpty() || data.end.isNullOrEmpty()){
                binding.titleContainer.sessionStatusTextView.visibility = View.GONE
            }else{
                binding.titleContainer.sessionStatusTextView.visibility = View.VISIBLE
                binding.titleContainer.sessionStatusTextView.text = viewModel.getSessionStatusText()
                binding.titleContainer.sessionStatusTextView.setTextColor(ContextCompat.getColor(activity, viewModel.getSessionStatusTextColor()))
            }
            binding.descriptionContainer.descriptionTextView.text = Utils.sanitizeHtmlStringOrReturn(data.description)

            if(!data.onlineClassUrl.isNullOrEmpty()){
                binding.liveContainer.parentLiveContainer.visibility = View.VISIBLE
                binding.liveContainer.insertLinkContentTextView.text = data.onlineClassUrl

                if(!data.onlineClassDetails.isNullOrEmpty()){
                    binding.liveContainer.otherDetailsContainer.visibility = View.VISIBLE
                    binding.liveContainer.otherDetailsTextView.text = data.onlineClassDetails
                }else{
                    binding.liveContainer.otherDetailsContainer.visibility = View.GONE
                }
                binding.liveContainer.insertLinkIconTextView.setOnClickListener(::onCopyLinkClicked)
            }else{
                binding.liveContainer.parentLiveContainer.visibility = View.GONE
            }
            // The "OBE" feature flag gates both the outcome chips and the lesson-planned
            // container. When it is off, both are hidden.
            if(Utils.getFeatureEnabledOrNot(activity,"OBE")){
                if(data.sessionTopicLevelOutcomesList != null && data.sessionTopicLevelOutcomesList!!.isNotEmpty()){
                    binding.tloContainer.parentContainer.visibility = View.VISIBLE
                    populateTopicLevelOutcomes(data.sessionTopicLevelOutcomesList!!)
                }else{
                    binding.tloContainer.parentContainer.visibility = View.GONE
                }

                // The check box appears only for faculty, and only when the session has an end
                // that Utils.isFutureEvent does not report as future.
                if(user.userType != null && data.end.isNullOrEmpty().not() && Utils.isFutureEvent(data.end).not() && user.userType.equals("faculty",ignoreCase = true)){
                    binding.lessonPlannedContainer.lessonContainer.visibility = View.VISIBLE
                    // Read before posting, so the posted block compares the session state against
                    // the box's value at this moment.
                    val restoredState = binding.lessonPlannedContainer.lessonPlannedCheckBox.isChecked
                    // lessonPlannedCheckedListener reads this tag to know which session to mark.
                    binding.lessonPlannedContainer.lessonPlannedCheckBox.tag = data
                    // Sync the check box with the lesson's completion state once pending UI work has run
                    binding.lessonPlannedContainer.lessonPlannedCheckBox.post {
                        restoreLessonPlannedState(data,restoredState,this)
                    }
                    // Set before the posted restore runs, so the restore's setChecked also fires
                    // the listener. It reaches the view model only if isPressed is true.
                    binding.lessonPlannedContainer.lessonPlannedCheckBox.setOnCheckedChangeListener(lessonPlannedCheckedListener)
                }else{
                    binding.lessonPlannedContainer.lessonContainer.visibility = View.GONE
                }
            }else{
                binding.tloContainer.parentContainer.visibility = View.GONE
                binding.lessonPlannedContainer.lessonContainer.visibility = View.GONE
            }
        }

    }

    private fun onCopyLinkClicked(view: View){
        // Copies the text shown in the link view, which onViewCreated set to onlineClassUrl.
        val clipData = ClipData.newPlainText("text",binding.liveContainer.insertLinkContentTextView.text.toString())
        clipboardManager?.setPrimaryClip(clipData)
        Toast.makeText(activity,"Url copied to clipboard",Toast.LENGTH_SHORT).show()
    }

    /**
     * Swipe refresh is enabled only when scrollY is exactly 0. Any other host activity is ignored.
     */
    override fun onScrollChanged() {
        val cwActivity = activity
        if(cwActivity is CourseWorkActivity){
            if(binding.parentScrollView.scrollY == 0){
                cwActivity.swipeRefreshStatus(true)
            }else{
                cwActivity.swipeRefreshStatus(false)
            }
        }
    }

    /**
     * Only delegates to the superclass. The binding reference is kept after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{
        /**
         * Takes no arguments, because the fragment gets its data from the activity-scoped view
         * model.
         */
        fun newInstance() = ClassInformationFragment()
    }
}
