/*
 * Shows one course as a set of tabs in a ViewPager, built from a CourseDetails passed in the
 * launching intent. onCreate reads the user's role and the feature flags, then setupTabs fills the
 * parallel fragments and tabTitles lists in a fixed order, and the adapter is built from those
 * lists. tabOffset is 0 for faculty and 1 for everyone else, so positions can be written for the
 * faculty layout, where the students tab sits at 0. The floating action button and its options
 * layout are shown or hidden by role, flags, the selected page and the discussion forum's
 * callback.
 */
package com.privatra.collpoll.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.adapter.CourseDetailsTabAdapter;
import com.privatra.collpoll.classroom.discussionforum.fragment.DiscussionForumFragment;
import com.privatra.collpoll.classroom.dto.CourseDetails;
import com.privatra.collpoll.classroom.fragment.AssignmentsFragment;
import com.privatra.collpoll.classroom.fragment.ClassroomStudentsListFragment;
import com.privatra.collpoll.classroom.fragment.CourseworkFragment;
import com.privatra.collpoll.classroom.quizzes.fragments.QuizzesFragment;
import com.privatra.collpoll.classroom.session.SessionListFragment;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.actions.FABActions;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsActivity extends AbstractActivity implements DiscussionForumFragment.OnStatusChangeListener {
    public static final String CLASS_ID = "class_id";
    public static final String CLASSROOM_STUDENT_SEARCH = "classroom_student_search";
    @BindView(R.id.shadowView)
    View shadowView;
    @BindView(R.id.classroomOptionsLinearLayout)
    LinearLayout classroomOptionsLinearLayout;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton createFloatingActionButton;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.container)
    ViewPager container;

    @BindView(R.id.parentCoordinatorLayout)
    CoordinatorLayout parentCoordinatorLayout;
    private CourseDetailsTabAdapter tabAdapter;
    private CourseDetails courseDetails;
    private boolean quizEnabled = false;
    private boolean isFaculty = false;
    private boolean classroomV2Enabled = false;
    private boolean discussionForumEnabled = false;
    private boolean isStudent = false;
    /**
     * Starts true, and stays true until the discussion forum calls canUserCreateDiscussion.
     */
    private boolean canCreateDiscussion = true;
    private Context context;
    private Bundle classExtras;
    /**
     * fragments and tabTitles are parallel lists: entry i of one belongs to entry i of the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Added to a pager position to give its index in the faculty layout: 0 for faculty, who have
     * the extra students tab first, and 1 for everyone else.
     */
    private int tabOffset = 1;

    /**
     * Appends to both lists together so they keep the same length and stay aligned.
     */
    private void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        tabTitles.add(title);
    }

    /**
     * Tab order is students (faculty only), coursework, assignments, quizzes (flag), then
     * discussion forum (flag and role), and onActivityResult relies on that order. Expects
     * classExtras and courseDetails to be set, since getCourseName is called on courseDetails.
     */
    private void setupTabs() {
        if (isFaculty) {
            ClassroomStudentsListFragment classroomStudentsListFragment = new ClassroomStudentsListFragment();
            Bundle students = new Bundle();
            // Each tab gets its own copy of classExtras, so the "title" and "tag" added here never
            // reach the shared bundle.
            students.putAll(this.classExtras);
            students.putString("title", this.courseDetails.getCourseName());
            students.putString("tag", "tab_id4");
            classroomStudentsListFragment.setArguments(students);
            addTab(classroomStudentsListFragment, getString(R.string.classroom_title_students));
        }
        Bundle bundle = new Bundle();
        bundle.putAll(this.classExtras);
        bundle.putString("tag", "tab_id1");
        // Under CLASSROOM_V2 a SessionListFragment takes the coursework slot and title, and gets
        // no "title" extra.
        if (classroomV2Enabled) {
            Fragment fragment = new SessionListFragment();
            fragment.setArguments(bundle);
            addTab(fragment, getString(R.string.classroom_title_coursework));
        } else {
            bundle.putString("title", this.courseDetails.getCourseName());
            CourseworkFragment courseworkFragment = new CourseworkFragment();
            courseworkFragment.setArguments(bundle);
            addTab(courseworkFragment, getString(R.string.classroom_title_coursework));
        }


        AssignmentsFragment assignmentsFragment = new AssignmentsFragment();
        Bundle assignments = new Bundle();
        assignments.putAll(this.classExtras);
        assignments.putString("title", this.courseDetails.getCourseName());
        assignments.putString("tag", "tab_id2");
        assignmentsFragment.setArguments(assignments);
        addTab(assignmentsFragment, getString(R.string.classroom_title_assignments));

        if (quizEnabled) {
            QuizzesFragment quizzesFragment = new QuizzesFragment();
            Bundle quizzes = new Bundle();
            quizzes.putAll(this.classExtras);
            quizzes.putString("title", this.courseDetails.getCourseName());
            quizzes.putString("tag", "tab_id3");
            quizzesFragment.setArguments(quizzes);
            addTab(quizzesFragment, getString(R.string.classroom_title_quizzes));
        }
        // Added last, so when present it is always the final tab.
        if (discussionForumEnabled && (isFaculty || isStudent)) {
            DiscussionForumFragment discussionForumFragment = new DiscussionForumFragment();
            Bundle discussion = new Bundle();
            discussion.putAll(this.classExtras);
            discussion.putString("title", this.courseDetails.getCourseName());
            discussion.putString("tag", "tab_id5");
            discussionForumFragment.setArguments(discussion);
            addTab(discussionForumFragment, getString(R.string.classroom_title_discussion_forum));
        }
    }

    private void logClassroomMetrics() {
        User mUser = CollPollApplication.getInstance().getUser();
        // A missing ukid is passed as null rather than converted to a string.
        String ukid = mUser.getUkid() != null ? mUser.getUkid().toString() : null;

        RegisterLog.Companion.registerInfoLog("CourseDetailsActivity", AnalyticsTypes.METRICS_CLASSROOM, mUser.getUserType(), ukid, mUser.getCollegeName());
    }

    private void hideShadow() {
        if (shadowView.getVisibility() == View.VISIBLE) {
            shadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Faculty always see the button, and students see it only when the forum is enabled and they
     * may create discussions. In the shown case an open options layout is collapsed. Otherwise the
     * options layout is forced to GONE before the button is hidden.
     */
    private void updateFabVisibility() {
        if (isFaculty || (isStudent && discussionForumEnabled && canCreateDiscussion)) {
            createFloatingActionButton.setVisibility(View.VISIBLE);
            if (classroomOptionsLinearLayout.getVisibility() == View.VISIBLE) {
                FABActions.hideFABOptionsLayout(createFloatingActionButton, classroomOptionsLinearLayout);
            }
        } else {
            classroomOptionsLinearLayout.setVisibility(View.GONE);
            FABActions.hideFABOptionsLayout(createFloatingActionButton, classroomOptionsLinearLayout);
            createFloatingActionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void canUserCreateDiscussion(@Nullable Boolean canCreate) {
        // A null answer counts as not allowed, and the button is recomputed at once.
        canCreateDiscussion = canCreate != null ? canCreate : false;
        updateFabVisibility();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constants.REQUEST_CODE_CREATE_DISCUSSION_ACTIVITY:
                case Constants.REQUEST_CODE_DISCUSSION_DETAILS_ACTIVITY: {
                    // The forum is the last tab, so its index is count - 1, with 0 for an empty
                    // adapter. For example, faculty with quizzes and forum have 5 tabs, so index 4
                    // is used.
                    int i = tabAdapter.getCount() > 0 ? tabAdapter.getCount() - 1 : 0;
                    container.setCurrentItem(i);
                    ((DiscussionForumFragment) tabAdapter.getItem(i)).refreshFragment();
                    break;
                }
                case Constants.REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY:
                    // 0 - tabOffset is the students tab, which exists only for faculty, where
                    // tabOffset is 0.
                    if (container.getCurrentItem() != (0 - tabOffset)) {
                        container.setCurrentItem(0 - tabOffset);
                    }
                    ((ClassroomStudentsListFragment) tabAdapter.getItem(0 - tabOffset)).refreshFragment();
                    break;
                case Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY:
                case Constants.REQUEST_CODE_LESSON_LIST_ACTIVITY:
                case Constants.REQUEST_CODE_CREATE_CLASS_ACTIVITY: {
                    // The coursework tab: position 1 for faculty and 0 for others.
                    if (container.getCurrentItem() != (1 - tabOffset)) {
                        container.setCurrentItem(1 - tabOffset);
                    }
                    ((CourseworkFragment) tabAdapter.getItem(1 - tabOffset)).refreshFragment();
                    break;
                }
                case Constants.REQUEST_CODE_CREATE_QUIZ_ACTIVITY:
                case Constants.REQUEST_CODE_QUIZ_DETAIL_ACTIVITY: {
                    // The quizzes position, 3 - tabOffset, exists only when quizEnabled added that
                    // tab.
                    if (container.getCurrentItem() != (3 - tabOffset)) {
                        container.setCurrentItem(3 - tabOffset);
                    }
                    ((QuizzesFragment) tabAdapter.getItem(3 - tabOffset)).refreshFragment();
                    break;
                }
                case Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY:
                case Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY: {
                    // The assignments tab: position 2 for faculty and 1 for others.
                    if (container.getCurrentItem() != (2 - tabOffset)) {
                        container.setCurrentItem(2 - tabOffset);
                    }
                    ((AssignmentsFragment) tabAdapter.getItem(2 - tabOffset)).refreshFragment();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here: role and flags must be known before setupTabs, and setupTabs
        // must fill the lists before the adapter is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_details);
        ButterKnife.bind(this);

        User loggedInUser = Utils.getUserDetails(this);
        // With no logged-in user, both role flags stay false and tabOffset stays 1.
        if (loggedInUser != null) {
            // The user type is matched against the exact strings "faculty" and "student"; any
            // other type gets neither role.
            if (loggedInUser.getUserType().equals("faculty")) {
                isFaculty = true;
                tabOffset = 0;
            } else if (loggedInUser.getUserType().equals("student")) {
                isStudent = true;
            }
        }

        context = this;

        if (getIntent() != null) {
            // When the "currentClass" extra is absent, courseDetails stays null and classExtras
            // stays empty.
            courseDetails = getIntent().getParcelableExtra("currentClass");
        }

        classExtras = new Bundle();
        if (courseDetails != null) {
            classExtras.putInt("classId", courseDetails.getId());
            classExtras.putString("courseName", courseDetails.getCourseName());
            classExtras.putString("className", courseDetails.getClassName());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The title is set only when a course name exists, so otherwise the toolbar keeps its
            // default.
            if (courseDetails != null && courseDetails.getCourseName() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(courseDetails.getCourseName());
            }


        }

        // These flags are read before setupTabs, which decides from them which tabs exist.
        quizEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_QUIZ);
        discussionForumEnabled = Utils.isFeatureEnabled(this, CollPollFeatures.DISCUSSION_FORUM);
        classroomV2Enabled = Utils.isFeatureEnabled(this, CollPollFeatures.CLASSROOM_V2);

        setupTabs();

        tabAdapter = new CourseDetailsTabAdapter(getSupportFragmentManager(), fragments, tabTitles);


        container.setAdapter(tabAdapter);

        // The tab strip takes its tabs and titles from the pager's adapter.
        tabs.setupWithViewPager(container);

        // Faculty get every create option, except the class option under CLASSROOM_V2, the quiz
        // option when quizzes are off and the discussion option when the forum is off. Students
        // with the forum get only the discussion option, and other users keep the visibilities set
        // in the layout file.
        if (isFaculty) {
            findViewById(R.id.createClassLinearLayout).setVisibility(classroomV2Enabled ? View.GONE : View.VISIBLE);
            findViewById(R.id.createAssignmentLinearLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.createQuizLinearLayout).setVisibility(quizEnabled ? View.VISIBLE : View.GONE);
            findViewById(R.id.createDiscussionLinearLayout).setVisibility(discussionForumEnabled ? View.VISIBLE : View.GONE);
        } else if (isStudent && discussionForumEnabled) {
            findViewById(R.id.createClassLinearLayout).setVisibility(View.GONE);
            findViewById(R.id.createAssignmentLinearLayout).setVisibility(View.GONE);
            findViewById(R.id.createQuizLinearLayout).setVisibility(View.GONE);
            findViewById(R.id.createDiscussionLinearLayout).setVisibility(View.VISIBLE);
        }

        FABActions.setUpClassroomFab(this, shadowView,
                classExtras, classroomOptionsLinearLayout, createFloatingActionButton,
                findViewById(R.id.createClassLinearLayout), findViewById(R.id.createAssignmentLinearLayout)
                , findViewById(R.id.createQuizLinearLayout), findViewById(R.id.createDiscussionLinearLayout));


        container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adding tabOffset maps any user's position to faculty numbering. For a student,
                // position 0 becomes 1, so case 0 is reached only by faculty.
                switch (position + tabOffset) {
                    case 1: {
                        Utils.logEvents(AnalyticsTypes.classroom_assignment, new Bundle());
                        if (User.withContext(CourseDetailsActivity.this).isStudent()) {
                            Utils.logEvents(AnalyticsTypes.st_assign, new Bundle());
                        } else if (User.withContext(CourseDetailsActivity.this).isFaculty()) {
                            Utils.logEvents(AnalyticsTypes.fa_assign, new Bundle());
                        }
                        updateFabVisibility();
                        break;
                    }
                    case 2: {
                        Utils.logEvents(AnalyticsTypes.classroom_coursework, new Bundle());
                        if (User.withContext(CourseDetailsActivity.this).isStudent()) {
                            Utils.logEvents(AnalyticsTypes.st_course_work, new Bundle());
                        } else if (User.withContext(CourseDetailsActivity.this).isFaculty()) {
                            Utils.logEvents(AnalyticsTypes.fa_course_work, new Bundle());
                        }
                        updateFabVisibility();
                        break;
                    }
                    case 3: {
                        if (User.withContext(context).isStudent()) {
                            Utils.logEvents(AnalyticsTypes.st_quiz, new Bundle());
                        } else if (User.withContext(CourseDetailsActivity.this).isFaculty()) {
                            Utils.logEvents(AnalyticsTypes.fa_quiz, new Bundle());
                        }
                        updateFabVisibility();
                        break;
                    }
                    case 4: {
                        updateFabVisibility();
                        break;
                    }
                    // The students tab has nothing to create, so the button is hidden and an open
                    // options layout is collapsed.
                    case 0: {
                        //hide the options
                        createFloatingActionButton.setVisibility(View.GONE);
                        if (classroomOptionsLinearLayout.getVisibility() == View.VISIBLE) {
                            FABActions.hideFABOptionsLayout(createFloatingActionButton, classroomOptionsLinearLayout);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // Runs after every page change, whichever case matched.
                hideShadow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Sets the first button state: faculty only when not starting on the students page,
        // and everyone else always.
        if (isFaculty && container.getCurrentItem() != 0) {
            updateFabVisibility();
        } else if (!isFaculty) {
            updateFabVisibility();
        }

        logClassroomMetrics();
    }


    /**
     * The home arrow acts as back. The method returns false for every item, including home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
