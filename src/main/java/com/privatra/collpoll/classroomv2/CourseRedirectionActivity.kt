/*
 * Shows one classroom course screen, picked by the "screenType" intent extra, by loading a
 * quizzes, assignments, students or discussions fragment into one content frame under the tag kept
 * in currentFragmentTag. onCreate copies the extras into a shared argument bundle, which goes to
 * the fragment and to the create screens that the floating action button opens. Each create screen
 * starts for a result with a fixed request code. onActivityResult maps a successful code back to
 * the tagged fragment and asks it to refresh. The discussion fragment reports whether a student
 * may post, and that report shows or hides the button through updateFabVisibility.
 */
package com.privatra.collpoll.classroomv2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.privatra.collpoll.AbstractActivity
import com.privatra.collpoll.CollPollApplication
import com.privatra.collpoll.R
import com.privatra.collpoll.classroom.CreateClassroomAssignmentActivity
import com.privatra.collpoll.classroom.discussionforum.CreateDiscussionActivity
import com.privatra.collpoll.classroom.discussionforum.fragment.DiscussionForumFragment
import com.privatra.collpoll.classroom.fragment.AssignmentsFragment
import com.privatra.collpoll.classroom.fragment.ClassroomStudentsListFragment
import com.privatra.collpoll.classroom.quizzes.activities.QuizCreateActivity
import com.privatra.collpoll.classroom.quizzes.fragments.QuizzesFragment
import com.privatra.collpoll.common.Constants
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.CollPollFeatures
import com.privatra.collpoll.databinding.ActivityCourseRedirectionBinding

class CourseRedirectionActivity : AbstractActivity(), DiscussionForumFragment.OnStatusChangeListener {
    private var screenType: String? = null
    private var courseName: String? = null
    private var className: String? = null
    private var currentFragmentTag: String? = null
    private var classId: Int? = null
    private var isFaculty = false
    private var isStudent = false
    private var isDiscussionForumEnabled = false
    private var binding: ActivityCourseRedirectionBinding? = null
    private var canCreateDiscussion = true
    /**
     * Filled once in onCreate before any fragment is added. The same instance goes to whichever
     * fragment is shown and to the assignment create screen.
     */
    private val fragmentArguments: Bundle = Bundle()
    /**
     * Request codes 75, 117 and 98 are among those onActivityResult matches to refresh the current
     * fragment. Any other screenType, such as "Students" or null, starts nothing.
     */
    private fun handleFabClick(fab: View) {
        when (screenType) {
            "Assignments" -> {
                val intent = Intent(this, CreateClassroomAssignmentActivity::class.java)
                // Assignments get the whole bundle, while the other screens get only classId. That
                // key is always present, so the fallback of 0 is never used and a missing class
                // arrives as -1.
                intent.putExtra("dataSet", fragmentArguments)
                startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY)
            }
            "Discussions" -> {
                val intent = Intent(this, CreateDiscussionActivity::class.java)
                intent.putExtra("classId", fragmentArguments.getInt("classId", 0))
                startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_DISCUSSION_ACTIVITY)
            }
            "Quizzes" -> {
                val intent = Intent(this, QuizCreateActivity::class.java)
                intent.putExtra("classId", fragmentArguments.getInt("classId", 0))
                startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_QUIZ_ACTIVITY)
            }
        }
    }

    private fun updateFabVisibility() {
        val fab = binding?.floatingActionButton
        // Faculty always see the button. Students need the feature flag and the latest permission
        // report, and canCreateDiscussion starts as true. For example, a student with the forum
        // enabled whose fragment reported false gets GONE. Users of any other type never see it.
        if (isFaculty || (isStudent && isDiscussionForumEnabled && canCreateDiscussion)) {
            fab?.visibility = View.VISIBLE
        } else {
            fab?.visibility = View.GONE
        }
    }

    override fun canUserCreateDiscussion(status: Boolean?) {
        // A null report counts as false, so the button is hidden for a student.
        canCreateDiscussion = status ?: false
        updateFabVisibility()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // Refresh the visible fragment after an item was created or updated
            when (requestCode) {
                // Each branch expects the fragment under currentFragmentTag to be of the type it
                // casts to, so a code must arrive only while its matching screen is shown.
                Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY, Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY -> {
                    (supportFragmentManager.findFragmentByTag(currentFragmentTag) as AssignmentsFragment).refreshFragment()
                }
                Constants.REQUEST_CODE_CREATE_QUIZ_ACTIVITY, Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY -> {
                    (supportFragmentManager.findFragmentByTag(currentFragmentTag) as QuizzesFragment).refreshFragment()
                }
                Constants.REQUEST_CODE_CREATE_DISCUSSION_ACTIVITY, Constants.REQUEST_CODE_DISCUSSION_DETAILS_ACTIVITY -> {
                    (supportFragmentManager.findFragmentByTag(currentFragmentTag) as DiscussionForumFragment).refreshFragment()
                }
                Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY -> {
                    (supportFragmentManager.findFragmentByTag(currentFragmentTag) as ClassroomStudentsListFragment).refreshFragment()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_redirection)
        // Read once at creation, so a later change to the flag does not apply until the activity
        // is recreated.
        isDiscussionForumEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.DISCUSSION_FORUM)
        setSupportActionBar(binding?.toolbar)
        val data = intent.extras
        if (data != null) {
            // Extras are read only when screenType is present. Otherwise every field stays null
            // and no fragment is added.
            if (intent.hasExtra("screenType")) {
                screenType = intent.getStringExtra("screenType")
                courseName = intent.getStringExtra("courseName")
                className = intent.getStringExtra("className")
                // A missing classId extra becomes -1.
                classId = intent.getIntExtra("classId", -1)
            }
        }
        // A null classId is stored as -1, the same value as a missing extra, so fragments see one
        // sentinel either way.
        fragmentArguments.putInt("classId", classId ?: -1)
        fragmentArguments.putString("courseName", courseName)
        fragmentArguments.putString("className", className)
        // Without a course name, the title falls back to the classroom tab title.
        supportActionBar!!.setTitle(courseName ?: getString(R.string.home_tab_title_classroom))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        val collpollUser = CollPollApplication.getInstance().user
        // Any other user type leaves both flags false, which hides the button on every screen
        // except the initial Discussions state.
        if (collpollUser.userType == "faculty") {
            isFaculty = true
        } else if (collpollUser.userType == "student") {
            isStudent = true
        }
        // An empty or unrecognised screenType leaves the content frame empty, and the button keeps
        // its layout default.
        if (!screenType.isNullOrEmpty()) {
            when (screenType) {
                "Quizzes" -> {
                    binding?.floatingActionButton?.visibility = View.GONE
                    currentFragmentTag = "Quizzes"
                    val quizzesFragment: Fragment = QuizzesFragment()
                    quizzesFragment.arguments = fragmentArguments
                    supportFragmentManager.beginTransaction().replace(R.id.contentFrameLayout, quizzesFragment, currentFragmentTag).commit()
                }
                "Assignments" -> {
                    // Only faculty can create assignments, so the button shows only for them.
                    if (!isFaculty) {
                        binding?.floatingActionButton?.visibility = View.GONE
                    } else {
                        binding?.floatingActionButton?.visibility = View.VISIBLE
                    }
                    currentFragmentTag = "Assignments"
                    val assignmentsFragment: Fragment = AssignmentsFragment()
                    assignmentsFragment.arguments = fragmentArguments
                    supportFragmentManager.beginTransaction().replace(R.id.contentFrameLayout, assignmentsFragment, currentFragmentTag).commit()
                }
                "Students" -> {
                    binding?.floatingActionButton?.visibility = View.GONE
                    currentFragmentTag = "Students"
                    val studentsFragment: Fragment = ClassroomStudentsListFragment()
                    studentsFragment.arguments = fragmentArguments
                    supportFragmentManager.beginTransaction().replace(R.id.contentFrameLayout, studentsFragment, currentFragmentTag).commit()
                }
                "Discussions" -> {
                    // Shown for every role at first. The fragment's canUserCreateDiscussion
                    // callback later recomputes the button through updateFabVisibility.
                    binding?.floatingActionButton?.visibility = View.VISIBLE
                    currentFragmentTag = "Discussions"
                    val discussionsFragment: Fragment = DiscussionForumFragment()
                    discussionsFragment.arguments = fragmentArguments
                    supportFragmentManager.beginTransaction().replace(R.id.contentFrameLayout, discussionsFragment, currentFragmentTag).commit()
                }
            }
        }
        // The click handler branches on screenType as set above, so it follows the screen chosen
        // at creation.
        binding?.floatingActionButton?.setOnClickListener { view: View -> handleFabClick(view) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button instead of going to a parent
        // activity.
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
