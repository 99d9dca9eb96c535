/*
 * Shows one class's lessons as two cards: the single next upcoming lesson and up to four previous
 * ones, each card with a link to the full list. onCreateView binds the views, reads classId from
 * the fragment arguments and the user from Utils, and then loadLessons asks ClassroomApiService
 * for the lessons with this fragment as listener. onSuccessResponse parses the reply into the two
 * lists and calls populateLists, which rebuilds the cards. The error callbacks stop the spinner
 * and show an alert only while the fragment is resumed. Taps open LessonDetailsActivity or
 * LessonListActivity through the shared argument bundle, and coming back from the details screen
 * reloads the lessons.
 */
package com.privatra.collpoll.classroom.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Lesson;
import com.privatra.collpoll.classroom.ClassroomApiService;
import com.privatra.collpoll.classroom.LessonDetailsActivity;
import com.privatra.collpoll.classroom.LessonListActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ResponseListener: every request it sends uses the tag getClassLessonsTag, and
 * onSuccessResponse ignores any other tag.
 */
public class CourseworkFragment extends AbstractFragment implements ResponseListener {
    /**
     * Null until onCreateView reads the arguments, and while it is null loadLessons sends no
     * request. Bundle.getInt returns 0 when the key is absent, so a bundle without classId still
     * yields 0 and a request is made.
     */
    private Integer classId;
    private LinearLayout upcomingClassesLayout, previousClassesLayout;
    private TextView noClassesTextView, moreUpcomingClassesTextView, morePreviousClassesTextView;
    private TextView upcomingClassesTextView, previousClassesTextView;
    private CardView previousClassesCardView, upcomingClassesCardView;
    private User currentUser;
    /**
     * Each successful parse replaces these lists outright rather than merging into them. They
     * start empty in onCreate and are passed whole to LessonListActivity.
     */
    private ArrayList<Lesson> upcomingLessons, previousLessons;
    /**
     * The same Bundle that getArguments returned, reused as the extras for launched activities.
     * The classId, dataType and lessonId keys written on each tap stay in it for later taps.
     */
    private Bundle fragmentArguments;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sets no arguments, so the caller must supply a bundle with classId through setArguments
     * before the view is created, or nothing is loaded.
     */
    public static CourseworkFragment newInstance() {
        return new CourseworkFragment();
    }


    /**
     * Public hook that lets the host reload the lessons; it takes the same path as
     * pull-to-refresh.
     */
    public void refreshFragment() {
        loadLessons(classId);
    }

    /**
     * Appends a placeholder card with the section's message. An id other than the two section
     * layouts gives a card with empty text, and a null group adds nothing.
     */
    private void showEmptyMessage(LinearLayout viewGroup) {
        if (viewGroup != null) {
            String message = "";
            switch (viewGroup.getId()) {
                case R.id.upcomingClassesLinearLayout:
                    message = "No upcoming class";
                    break;
                case R.id.previousClassesLinearLayout:
                    message = "No previous classes";
                    break;
            }
            View view = View.inflate(activity, R.layout.classroom_coursework_dummy_card, null);
            TextView messageTextView = view.findViewById(R.id.messageContentTextView);
            // The font is loaded from the app assets again on every call.
            messageTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf"));
            messageTextView.setGravity(Gravity.CENTER);
            messageTextView.setText(message);
            viewGroup.addView(view);
        }
    }


    /**
     * Labels a lesson start relative to the current day in the Asia/Kolkata zone. Despite their
     * names, dayBeforeYesterday is the start of today, yesterday is the start of tomorrow and
     * today is the start of the day after tomorrow, so the first branch means today and the second
     * means tomorrow. For example, a start of 14:30 later today gives "Today, " plus the weekday
     * and 2:30 PM. A lesson two days out, or on any earlier day, falls to the day, short month and
     * time form. Any parse failure returns an empty string.
     */
    private String formatLessonTime(String lessonDateTime) {
        String formattedLessonDateTime = "";

        DateTime dayBeforeYesterday = DateTime.now(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay();
        long dayBeforeYesterdayTimeStamp = dayBeforeYesterday.getMillis();
        DateTime yesterday = dayBeforeYesterday.plusDays(1).withTimeAtStartOfDay();
        long yesterdayTimeStamp = yesterday.getMillis();
        DateTime today = dayBeforeYesterday.plusDays(2).withTimeAtStartOfDay();
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            // The range test uses the instant from the shared Joda formatter, while the text shown
            // is reformatted from a separate SimpleDateFormat parse of the same string in the
            // default zone.
            long lessonTimestamp = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(lessonDateTime).getMillis();
            // The upper end is exclusive, so a lesson at exactly tomorrow's midnight falls through
            // to the next branch and is labelled "Tomorrow".
            if (lessonTimestamp >= dayBeforeYesterdayTimeStamp && lessonTimestamp < yesterdayTimeStamp) {
                formattedLessonDateTime = "Today, " + new SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(serverFormat.parse(lessonDateTime));
            } else if (lessonTimestamp >= yesterdayTimeStamp && lessonTimestamp < today.getMillis()) {
                formattedLessonDateTime = "Tomorrow, " + new SimpleDateFormat("EEEE h:mm a", Locale.ENGLISH).format(serverFormat.parse(lessonDateTime));
            } else {
                formattedLessonDateTime = new SimpleDateFormat("dd MMM h:mm a", Locale.ENGLISH).format(serverFormat.parse(lessonDateTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
            formattedLessonDateTime = "";
        }
        return formattedLessonDateTime;
    }

    /**
     * Sends the request only when both the class id and the signed-in user are known; otherwise it
     * returns silently and leaves the spinner untouched. The spinner is switched on only if
     * pull-to-refresh has not already done so, and every callback switches it off again.
     */
    private void loadLessons(Integer classId) {
        if (classId != null && currentUser != null) {
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
            // The tag must match the case in onSuccessResponse, which ignores any other tag.
            ClassroomApiService.getLessonsForClass("getClassLessonsTag", Utils.getToken(activity), classId, currentUser.getUkid(), this, activity);
        }
    }

    /**
     * Does nothing when there are no previous lessons. It sends the whole list, not just the four
     * shown, plus classId and a dataType label in the shared bundle. The result goes through the
     * host activity with the lesson-list request code, which onActivityResult here does not act
     * on.
     */
    private void openPreviousClasses(View view) {
        if (previousLessons != null && previousLessons.size() > 0) {
            Intent lessonListIntent = new Intent(activity, LessonListActivity.class);
            lessonListIntent.putParcelableArrayListExtra("lessonList", previousLessons);
            fragmentArguments.putInt("classId", classId);
            fragmentArguments.putString("dataType", "previous classes");
            lessonListIntent.putExtra("dataSet", fragmentArguments);
            activity.startActivityForResult(lessonListIntent, Constants.REQUEST_CODE_LESSON_LIST_ACTIVITY);
        }
    }

    /**
     * Same as openPreviousClasses but for the upcoming list, which is sent in full even though
     * only its first lesson has a card.
     */
    private void openUpcomingClasses(View view) {
        if (upcomingLessons != null && upcomingLessons.size() > 0) {
            Intent lessonListIntent = new Intent(activity, LessonListActivity.class);
            lessonListIntent.putParcelableArrayListExtra("lessonList", upcomingLessons);
            fragmentArguments.putInt("classId", classId);
            fragmentArguments.putString("dataType", "upcoming classes");
            lessonListIntent.putExtra("dataSet", fragmentArguments);
            activity.startActivityForResult(lessonListIntent, Constants.REQUEST_CODE_LESSON_LIST_ACTIVITY);
        }
    }

    /**
     * The lesson comes from the view tag set in populateLists. Its id is added to the shared
     * bundle, and the details screen is started with the request code that onActivityResult
     * answers with a reload. Two analytics events follow: the generic view event, then one for the
     * user's role. A user who is neither student nor faculty gets only the first event.
     */
    private void onUpcomingLessonClicked(View view) {
        Lesson lesson = (Lesson) view.getTag();
        Intent lessonDetailIntent = new Intent(activity, LessonDetailsActivity.class);
        fragmentArguments.putInt("lessonId", lesson.getId());
        lessonDetailIntent.putExtra("dataSet", fragmentArguments);
        activity.startActivityForResult(lessonDetailIntent, Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY);
        //For analytics
        Utils.logEvents(AnalyticsTypes.classroom_coursework_viewclass, new Bundle());
        if (User.withContext(activity).isStudent()) {
            Utils.logEvents(AnalyticsTypes.st_cls_name, new Bundle());
        } else if (User.withContext(activity).isFaculty()) {
            Utils.logEvents(AnalyticsTypes.fa_cls_name, new Bundle());
        }
    }

    /**
     * Identical to onUpcomingLessonClicked and bound to the previous-lesson cards.
     */
    private void onPreviousLessonClicked(View view) {
        Lesson lesson = (Lesson) view.getTag();
        Intent lessonDetailIntent = new Intent(activity, LessonDetailsActivity.class);
        fragmentArguments.putInt("lessonId", lesson.getId());
        lessonDetailIntent.putExtra("dataSet", fragmentArguments);
        activity.startActivityForResult(lessonDetailIntent, Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY);
        //For analytics
        Utils.logEvents(AnalyticsTypes.classroom_coursework_viewclass, new Bundle());
        if (User.withContext(activity).isStudent()) {
            Utils.logEvents(AnalyticsTypes.st_cls_name, new Bundle());
        } else if (User.withContext(activity).isFaculty()) {
            Utils.logEvents(AnalyticsTypes.fa_cls_name, new Bundle());
        }
    }

    /**
     * If sanitizing throws an encoding error or a NullPointerException, the trace is printed and
     * the view keeps the text it had. For a newly inflated card that is the layout default.
     */
    private void setSanitizedText(TextView textView, String content) {
        try {
            textView.setText(Utils.sanitizeHtmlString(content));
        } catch (UnsupportedEncodingException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * View.VISIBLE shows only the no-classes message and hides both sections with their headers,
     * cards and more links; View.GONE does the reverse. Any other value is applied to the message
     * alone while every section part is hidden.
     */
    private void setContentVisibility(int visibility) {
        noClassesTextView.setVisibility(visibility);
        upcomingClassesTextView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        upcomingClassesLayout.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        previousClassesTextView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        previousClassesLayout.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        upcomingClassesCardView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        previousClassesCardView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        moreUpcomingClassesTextView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        morePreviousClassesTextView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds both sections from the current lists. Both layouts are cleared first so that a
     * reload does not stack new cards under the old ones.
     */
    private void populateLists() {
        upcomingClassesLayout.removeAllViews();
        previousClassesLayout.removeAllViews();
        if (upcomingLessons != null && upcomingLessons.size() > 0) {
            // Only the next upcoming lesson is shown as a card
            int index = 0;
            Lesson lesson = upcomingLessons.get(index);
            View view = View.inflate(activity, R.layout.classroom_lesson_list_item, null);
            view.setTag(lesson);
            TextView lessonNameTextView = view.findViewById(R.id.lessonNameTextView);
            TextView lessonStatusTextView = view.findViewById(R.id.lessonStatusTextView);
            TextView lessonDateTextView = view.findViewById(R.id.lessonDateTextView);
            LinearLayout resourceDetailsLinearLayout = view.findViewById(R.id.resourceDetailsLinearLayout);
            TextView assignmentCountTextView = view.findViewById(R.id.assignmentCountTextView);
            TextView resourceCountTextView = view.findViewById(R.id.resourceCountTextView);
            TextView lessonTypeTextView = view.findViewById(R.id.lessonTypeTextView);
            if (lesson != null) {
                // Faculty see a prompt for unplanned lessons. An untitled lesson with no
                // description and no resources shows Plan This Class, while an untitled one that
                // has either shows No Title. Everyone else sees No Title for any untitled lesson.
                if (currentUser != null && currentUser.getUserType() != null && currentUser.getUserType().equals("faculty")) {
                    if ((lesson.getDescription() != null && !lesson.getDescription().trim().equals("")) || (lesson.getResourceCount() != null && lesson.getResourceCount() > 0)) {
                        if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                            setSanitizedText(lessonNameTextView, lesson.getTitle());
                        } else {
                            setSanitizedText(lessonNameTextView, "No Title");
                        }
                    } else if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                        setSanitizedText(lessonNameTextView, lesson.getTitle());
                    } else {
                        setSanitizedText(lessonNameTextView, "Plan This Class");
                    }
                } else {
                    if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                        setSanitizedText(lessonNameTextView, lesson.getTitle());
                    } else {
                        setSanitizedText(lessonNameTextView, "No Title");
                    }
                }
                // Online lessons show the lesson-type label; all others hide it.
                if (lesson.isOnline()) {
                    lessonTypeTextView.setVisibility(View.VISIBLE);
                } else {
                    lessonTypeTextView.setVisibility(View.GONE);
                }
                // Cancelled takes precedence, so a cancelled lesson that also needs no attendance
                // shows only Cancelled.
                if (lesson.getIsCancelled() == 1) {
                    lessonStatusTextView.setVisibility(View.VISIBLE);
                    lessonStatusTextView.setText(Html.fromHtml("<font color=#f44336>Cancelled</font>"));
                } else if (lesson.getRequiresAttendance() == 0) {
                    lessonStatusTextView.setVisibility(View.VISIBLE);
                    lessonStatusTextView.setText(Html.fromHtml("<font color=#777777>Attendance Not Required</font>"));
                } else {
                    lessonStatusTextView.setVisibility(View.GONE);
                }
                setSanitizedText(lessonDateTextView, formatLessonTime(lesson.getStart()));
                // One assignment reads 1 Assignment and three read 3 Assignments; a zero or null
                // count hides the label.
                if (lesson.getAssignmentCount() != null && lesson.getAssignmentCount() > 0) {
                    setSanitizedText(assignmentCountTextView, (lesson.getAssignmentCount() == 1) ? "1 Assignment" : (lesson.getAssignmentCount() + " Assignments"));
                } else {
                    assignmentCountTextView.setVisibility(View.GONE);
                }
                if (lesson.getResourceCount() != null && lesson.getResourceCount() > 0) {
                    // The resource count is shown as a bare number, with no word after it.
                    setSanitizedText(resourceCountTextView, String.valueOf(lesson.getResourceCount()));
                } else {
                    resourceCountTextView.setVisibility(View.GONE);
                }
            }
            // When both counts are hidden, the whole resource row is removed so the card has no
            // empty strip.
            if (assignmentCountTextView.getVisibility() == View.GONE && resourceCountTextView.getVisibility() == View.GONE) {
                resourceDetailsLinearLayout.setVisibility(View.GONE);
            }
            view.setOnClickListener(this::onUpcomingLessonClicked);
            upcomingClassesLayout.addView(view);
            // The "more" link is shown only to faculty, and it counts the lessons beyond the one
            // card. For example, five upcoming lessons give "4 more upcoming classes". For other
            // users it stays hidden.
            moreUpcomingClassesTextView.setVisibility(View.GONE);
            if (upcomingLessons.size() > 1) {
                if (currentUser != null && currentUser.getUserType() != null && currentUser.getUserType().equals("faculty")) {
                    if (upcomingLessons.size() > 1) {
                        moreUpcomingClassesTextView.setVisibility(View.VISIBLE);
                        String upcomingClassText = ((upcomingLessons.size() - 1) == 1) ? "1 more upcoming class" : String.format(Locale.ENGLISH, "%d more upcoming classes", upcomingLessons.size() - 1);
                        moreUpcomingClassesTextView.setText(upcomingClassText);
                    } else {
                        moreUpcomingClassesTextView.setVisibility(View.GONE);
                    }
                }

            }
            if (upcomingClassesLayout.getChildCount() == 0) {
                showEmptyMessage(upcomingClassesLayout);
            }
        } else {
            showEmptyMessage(upcomingClassesLayout);
            moreUpcomingClassesTextView.setVisibility(View.GONE);
        }

        if (previousLessons != null && previousLessons.size() > 0) {
            // At most four previous lessons get cards, in the order the server returned them; for
            // example, a list of six shows cards for the first four.
            for (int index = 0; index < Math.min(previousLessons.size(), 4); index++) {
                Lesson lesson = previousLessons.get(index);
                View view = View.inflate(activity, R.layout.classroom_lesson_list_item, null);
                view.setTag(lesson);
                TextView lessonNameTextView = view.findViewById(R.id.lessonNameTextView);
                TextView lessonStatusTextView = view.findViewById(R.id.lessonStatusTextView);
                TextView lessonDateTextView = view.findViewById(R.id.lessonDateTextView);
                LinearLayout resourceDetailsLinearLayout = view.findViewById(R.id.resourceDetailsLinearLayout);
                TextView assignmentCountTextView = view.findViewById(R.id.assignmentCountTextView);
                TextView resourceCountTextView = view.findViewById(R.id.resourceCountTextView);
                TextView lessonTypeTextView = view.findViewById(R.id.lessonTypeTextView);
                if (lesson != null) {
                    if (lesson.getTitle() != null && !lesson.getTitle().trim().equals("")) {
                        setSanitizedText(lessonNameTextView, lesson.getTitle());
                    } else {
                        setSanitizedText(lessonNameTextView, "No Title");
                    }
                    if (lesson.getIsCancelled() == 1) {
                        lessonStatusTextView.setVisibility(View.VISIBLE);
                        lessonStatusTextView.setText(Html.fromHtml("<font color=#f44336>Cancelled</font>"));
                    } else if (lesson.getRequiresAttendance() == 0) {
                        lessonStatusTextView.setVisibility(View.VISIBLE);
                        lessonStatusTextView.setText(Html.fromHtml("<font color=#777777>Attendance Not Required</font>"));
                    } else {
                        lessonStatusTextView.setVisibility(View.GONE);
                    }
                    if (lesson.isOnline()) {
                        lessonTypeTextView.setVisibility(View.VISIBLE);
                    } else {
                        lessonTypeTextView.setVisibility(View.GONE);
                    }
                    setSanitizedText(lessonDateTextView, formatLessonTime(lesson.getStart()));

                    if (lesson.getAssignmentCount() != null && lesson.getAssignmentCount() > 0) {
                        setSanitizedText(assignmentCountTextView, (lesson.getAssignmentCount() == 1) ? "1 Assignment" : (lesson.getAssignmentCount() + " Assignments"));
                    } else {
                        assignmentCountTextView.setVisibility(View.GONE);
                    }

                    if (lesson.getResourceCount() != null && lesson.getResourceCount() > 0) {
                        setSanitizedText(resourceCountTextView, String.valueOf(lesson.getResourceCount()));
                    } else {
                        resourceCountTextView.setVisibility(View.GONE);
                    }
                }
                if (assignmentCountTextView.getVisibility() == View.GONE && resourceCountTextView.getVisibility() == View.GONE) {
                    resourceDetailsLinearLayout.setVisibility(View.GONE);
                }
                view.setOnClickListener(this::onPreviousLessonClicked);
                previousClassesLayout.addView(view);
            }
            // Unlike the upcoming link, this one is shown to every user. It counts the lessons
            // beyond the four cards: six give 2 more previous classes, and five give 1 more
            // previous class.
            if (previousLessons.size() > 4) {
                morePreviousClassesTextView.setVisibility(View.VISIBLE);
                String previousClassText = ((previousLessons.size() - 4) == 1) ? "1 more previous class" : String.format(Locale.ENGLISH, "%d more previous classes", previousLessons.size() - 4);
                morePreviousClassesTextView.setText(previousClassText);
            } else {
                if (previousClassesLayout.getChildCount() == 0) {
                    showEmptyMessage(previousClassesLayout);
                }
                morePreviousClassesTextView.setVisibility(View.GONE);
            }
        } else {
            showEmptyMessage(previousClassesLayout);
            morePreviousClassesTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Only a return from the lesson details screen, started by the card taps, triggers a reload;
     * other request codes are left to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE_CLASS_DETAILS_ACTIVITY:
                loadLessons(classId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists start empty rather than null, and each parsed reply then replaces them.
        upcomingLessons = new ArrayList<>();
        previousLessons = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_classroom_coursework, container, false);
        upcomingClassesLayout = rootView.findViewById(R.id.upcomingClassesLinearLayout);
        previousClassesLayout = rootView.findViewById(R.id.previousClassesLinearLayout);
        previousClassesTextView = rootView.findViewById(R.id.previousClassesTextView);
        upcomingClassesTextView = rootView.findViewById(R.id.upcomingClassesTextView);
        morePreviousClassesTextView = rootView.findViewById(R.id.morePreviousClassesTextView);
        moreUpcomingClassesTextView = rootView.findViewById(R.id.moreUpcomingClassesTextView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        noClassesTextView = rootView.findViewById(R.id.noClassesFoundTextView);
        upcomingClassesCardView = rootView.findViewById(R.id.upcomingClassesCardView);
        previousClassesCardView = rootView.findViewById(R.id.previousClassesCardView);
        // The user has to be read before loadLessons, which sends nothing while currentUser is
        // null.
        currentUser = Utils.getUserDetails(activity);
        fragmentArguments = getArguments();
        if (fragmentArguments != null) {
            // Without arguments classId stays null, and the load below does nothing.
            classId = fragmentArguments.getInt("classId");
        }
        loadLessons(classId);
        // Pull-to-refresh has already turned the spinner on, so in that path loadLessons only
        // sends the request.
        swipeRefreshLayout.setOnRefreshListener(this::reloadLessons);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        morePreviousClassesTextView.setOnClickListener(this::openPreviousClasses);
        moreUpcomingClassesTextView.setOnClickListener(this::openUpcomingClasses);
        return rootView;
    }

    /**
     * Lists already on screen are kept, and the no-classes message appears only when both lists
     * are empty. The dialog is shown only while the fragment is resumed, which isFragmentAlive
     * tracks.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if ((upcomingLessons == null || upcomingLessons.size() == 0) && (previousLessons == null || previousLessons.size() == 0)) {
            setContentVisibility(View.VISIBLE);
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
        }
    }

    /**
     * Same handling as onErrorResponse, with a network message instead of the server error.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if ((upcomingLessons == null || upcomingLessons.size() == 0) && (previousLessons == null || previousLessons.size() == 0)) {
            setContentVisibility(View.VISIBLE);
        }
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops the response callbacks from opening dialogs while the fragment
        // is paused.
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String jsonResponse, String tag) {
        // The spinner is stopped for any tag, but only the lessons tag is parsed.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (tag) {
            case "getClassLessonsTag":
                Gson gson = CollPollApplication.getInstance().getGson();
                Type type = new TypeToken<List<Lesson>>() {
                }.getType();
                try {
                    JSONObject rootJson = new JSONObject(jsonResponse);
                    // The res value is read as a string and parsed again, so it can arrive either
                    // as an object or as a JSON string holding one.
                    if (!rootJson.isNull("res")) {
                        JSONObject lessonsJson = new JSONObject(rootJson.getString("res"));
                        // Each list is replaced only when its key holds an array. A missing, null
                        // or non-array value keeps the list from the previous load.
                        if (lessonsJson.has("upcomingClasses") && !lessonsJson.isNull("upcomingClasses") && lessonsJson.getString("upcomingClasses").startsWith("[")) {
                            upcomingLessons = gson.fromJson(lessonsJson.getString("upcomingClasses"), type);
                        }
                        if (lessonsJson.has("previousClasses") && !lessonsJson.isNull("previousClasses") && lessonsJson.getString("previousClasses").startsWith("[")) {
                            previousLessons = gson.fromJson(lessonsJson.getString("previousClasses"), type);
                        }
                    }
                    // The cards are built only when at least one list has lessons; otherwise only
                    // the no-classes message shows. A JSONException leaves the screen as it was,
                    // apart from the stopped spinner.
                    if ((upcomingLessons != null && upcomingLessons.size() > 0) || (previousLessons != null && previousLessons.size() > 0)) {
                        setContentVisibility(View.GONE);
                        populateLists();
                    } else {
                        setContentVisibility(View.VISIBLE);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
                break;
        }
    }

    /**
     * The pull-to-refresh listener registered in onCreateView.
     */
    private void reloadLessons() {
        loadLessons(classId);
    }
}
