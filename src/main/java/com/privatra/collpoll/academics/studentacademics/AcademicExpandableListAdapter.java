/*
 * Shows past term results as an expandable list. Each group is one term report, and its single
 * child lists every course of that term with grade and credits. getGroupView builds the header
 * and, when the group is expanded, a wrapping strip of SGPA chips made by addSgpaView and
 * createSgpaView. getChildView rebuilds all course rows into one container. Taps are routed
 * through view tags: a course name carries its CourseResultV2 to CourseResultActivity, an SGPA
 * chip carries its SemesterResult to a bottom sheet, and the grade-sheet link carries the term's
 * exam id. The term list is shared with the caller and replaced in place by setTermDetails.
 */
package com.privatra.collpoll.academics.studentacademics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.dto.CourseResultV2;
import com.privatra.collpoll.academics.studentacademics.dto.SemesterResult;
import com.privatra.collpoll.academics.studentacademics.dto.StudentTermResultReportV2;
import com.privatra.collpoll.academics.studentacademics.fragments.GradeDetailsBottomSheetFragment;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class AcademicExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, not copied, so setTermDetails writes into the list the caller passed to
     * the constructor.
     */
    private final List<StudentTermResultReportV2> termReports;
    private final LayoutInflater inflater;
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Reads the CourseResultV2 that getChildView stores as the tag on each course name view.
     * Passing it as an intent extra requires that type to be Parcelable or Serializable.
     */
    private final View.OnClickListener courseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CourseResultV2 clickedCourseResult = (CourseResultV2) view.getTag();
            //Pass the course result to CourseResult Activity
            Intent courseResultIntent = new Intent(activity, CourseResultActivity.class);
            courseResultIntent.putExtra("courseResult", clickedCourseResult);
            activity.startActivity(courseResultIntent);
        }
    };
    /**
     * One listener is shared by every SGPA chip. The chip's tag, set in createSgpaView, identifies
     * which semester was tapped.
     */
    private final View.OnClickListener sgpaClickListener = view -> showGradeDetails(view);

    public AcademicExpandableListAdapter(
            Activity activity,
            FragmentManager supportFragmentManager,
            List<StudentTermResultReportV2> studentTermResults
    ) {
        this.activity = activity;
        this.fragmentManager = supportFragmentManager;
        this.termReports = studentTermResults;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Builds one SGPA chip. With a non-empty specialisation type, the label is that type
     * lowercased and then capitalised. The value is the re-exam SGPA if it is above zero, else the
     * regular SGPA if it is above zero, else a dash. Without a specialisation type, the label is
     * CGPA and the value is the regular SGPA, or 0.0 when it is null; the re-exam SGPA is not
     * consulted. Example: type "MINOR", re-exam SGPA null and SGPA 7.5 give "Minor : " followed by
     * 7.5, formatted by removeTrailingZero, in bold.
     */
    private TextView createSgpaView(SemesterResult semesterResult) {
        TextView sgpaView = new TextView(activity);

        String sgpaHtml;
        if (semesterResult.getSpecialisationType() != null
                && !semesterResult.getSpecialisationType().isEmpty()
        ) {
            // A positive re-exam SGPA takes precedence over the regular SGPA.
            if (semesterResult.getReExamSgpa() != null && semesterResult.getReExamSgpa() > 0.0) {
                sgpaHtml = String.format(Locale.getDefault(),
                        "%s : <b>%s</b>",
                        StringUtils.capitalize(semesterResult.getSpecialisationType().toLowerCase(Locale.ROOT)),
                        Utils.removeTrailingZero(semesterResult.getReExamSgpa() != null
                                ? semesterResult.getReExamSgpa() : 0.0)
                );
            } else if (semesterResult.getSgpa() != null && semesterResult.getSgpa() > 0.0) {
                sgpaHtml = String.format(Locale.getDefault(),
                        "%s : <b>%s</b>",
                        StringUtils.capitalize(semesterResult.getSpecialisationType().toLowerCase(Locale.ROOT)),
                        Utils.removeTrailingZero(semesterResult.getSgpa() != null ? semesterResult.getSgpa() : 0.0)
                );
            } else {
                sgpaHtml = String.format(Locale.getDefault(),
                        "%s : -",
                        StringUtils.capitalize(semesterResult.getSpecialisationType().toLowerCase(Locale.ROOT))
                );
            }
        } else {
            sgpaHtml = String.format(Locale.getDefault(),
                    "CGPA : <b>%s</b>",
                    Utils.removeTrailingZero(semesterResult.getSgpa() != null
                            ? semesterResult.getSgpa() : 0.0)
            );
        }

        // fromHtml turns the b tags into bold styling in the chip text.
        sgpaView.setText(Html.fromHtml(sgpaHtml));
        sgpaView.setTextSize(12);
        // This tag is what showGradeDetails reads back when the chip is tapped.
        sgpaView.setTag(semesterResult);
        // All-caps is applied at display time, so a label capitalised as "Minor" above still
        // appears upper-cased on screen.
        sgpaView.setAllCaps(true);
        sgpaView.setTextColor(ContextCompat.getColor(this.activity, R.color.gray_2));
        sgpaView.setBackground(activity.getResources().getDrawable(R.drawable.border_academics_sgpa));
        sgpaView.setOnClickListener(sgpaClickListener);
        return sgpaView;
    }

    /**
     * Reads back the exam id that getGroupView sets as the tag. The cast unboxes it, so the tag
     * must be a non-null Integer. The value reaches StudentGradeSheetActivity under the "filterId"
     * key.
     */
    private void openGradeSheet(View view) {
        int termId = (int) view.getTag();
        Intent gradeSheetIntent = new Intent(this.activity, StudentGradeSheetActivity.class);
        gradeSheetIntent.putExtra("filterId", termId);
        this.activity.startActivity(gradeSheetIntent);
    }

    /**
     * Serialises the tapped SemesterResult to JSON with the application's shared Gson, so the
     * bottom sheet receives it as a string argument under the title "SGPA".
     */
    private void showGradeDetails(View view) {

        SemesterResult sgpaDetails = (SemesterResult) view.getTag();

        Gson gson = CollPollApplication.getInstance().getGson();
        String sgpaDetailsString = gson.toJson(sgpaDetails);
        GradeDetailsBottomSheetFragment gradeDetailsBottomSheetFragment =
                GradeDetailsBottomSheetFragment.newInstance("SGPA", sgpaDetailsString);

        // The tag string is the name under which the fragment manager registers the sheet.
        gradeDetailsBottomSheetFragment.show(fragmentManager,
                "GradeDetailsBottomSheetFragment");
    }

    private void addSgpaView(FlexboxLayout sgpaContainer, SemesterResult singleTermSgpaData) {
        TextView sgpaView = this.createSgpaView(singleTermSgpaData);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Adds 4dp of right and bottom spacing between chips, converted to pixels with the screen
        // density. For example, density 2.625 gives 10.5, which the int cast truncates to 10px.
        params.setMargins(0, 0, (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
        sgpaContainer.addView(sgpaView, params);
    }

    /**
     * Builds the only child of a term group: one container holding a row for every non-null course
     * of that term. An analytics event is logged each time this child view is bound.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Bundle bundle = new Bundle();
        Utils.logEvents(AnalyticsTypes.profile_semestername, bundle);
        View pastTermChildView = convertView;
        if (pastTermChildView == null) {
            pastTermChildView = inflater.inflate(R.layout.layout_academics_expanded_item, parent, false);
        }

        List<CourseResultV2> courseResultList = this.termReports.get(groupPosition).getCourses();

        TextView pastTermMarkHeaderOne = (TextView) pastTermChildView.findViewById(R.id.pastTermMarkHeader1TextView);
        LinearLayout pastTermContentLinearLayout = (LinearLayout) pastTermChildView.findViewById(R.id.pastTermContentLinearLayout);
        // A recycled convertView still holds the previous term's rows, so the container is emptied
        // before refilling.
        pastTermContentLinearLayout.removeAllViews();

        pastTermMarkHeaderOne.setVisibility(View.VISIBLE);

        //Populate the content layout with the required data
        if (courseResultList != null && courseResultList.size() > 0) {
            for (int index = 0; index < courseResultList.size(); index++) {
                CourseResultV2 singleCourseResult = courseResultList.get(index);
                if (singleCourseResult != null) {
                    // Each course row is inflated fresh rather than recycled, so the failure
                    // colouring below never needs resetting for passed courses.
                    View childView = View.inflate(this.activity, R.layout.layout_course_mark, null);
                    childView.setBackgroundColor(this.activity.getResources().getColor(android.R.color.white));

                    //Set the text views
                    TextView examNameTextView = (TextView) childView.findViewById(R.id.examNameTextView);
                    TextView examMark1TextView = (TextView) childView.findViewById(R.id.examMark1TextView);
                    TextView examMark2TextView = (TextView) childView.findViewById(R.id.examMark2TextView);

                    //Set the text values
                    examNameTextView.setText(singleCourseResult.getCourseName());
                    String gradeValue = null;
                    String creditValue = null;
                    // Picks the re-exam grade when it is non-empty, otherwise the regular grade.
                    // gradeValue stays null when neither is set.
                    if ((singleCourseResult.getReExamGrade() != null && !singleCourseResult.getReExamGrade().isEmpty()) ||
                            (singleCourseResult.getGrade() != null && !singleCourseResult.getGrade().isEmpty())) {
                        if (singleCourseResult.getReExamGrade() != null && !singleCourseResult.getReExamGrade().isEmpty()) {
                            gradeValue = singleCourseResult.getReExamGrade();
                        } else {
                            gradeValue = singleCourseResult.getGrade();
                        }
                    }

                    // Credits that are null, zero or negative are treated as absent.
                    if (singleCourseResult.getCourseCredits() != null && singleCourseResult.getCourseCredits() > 0.0) {
                        creditValue = Utils.removeTrailingZero(singleCourseResult.getCourseCredits());
                    }

                    // There are three outcomes. A grade with credits shows "grade (credits)", with
                    // the credits in a second colour. A grade without credits shows the grade
                    // alone. No grade shows "-", even when credits exist. For example, grade "A"
                    // with credits 4.0 shows A followed by the formatted credits in parentheses.
                    if ((gradeValue == null || gradeValue.isEmpty()) || (creditValue == null || creditValue.isEmpty())) {
                        if (gradeValue != null && !gradeValue.isEmpty()) {
                            examMark1TextView.setText(Html.fromHtml(
                                    String.format(Locale.getDefault(),
                                            "<font color='#222222'>%s</font>", gradeValue))
                            );
                        } else {
                            examMark1TextView.setText(Html.fromHtml("<font color='#222222'>-</font>"));
                        }
                    } else {
                        examMark1TextView.setText(Html.fromHtml(
                                String.format(Locale.getDefault(),
                                        "<font color='#222222'>%s</font>" +
                                                "<font color='#777777'> (%s)</font>",
                                        gradeValue, creditValue
                                )
                        ));
                    }

                    // The course travels on the name view's tag to courseClickListener.
                    examNameTextView.setTag(singleCourseResult);
                    // A failure in either the original exam or the re-exam marks the course,
                    // colouring both mark views.
                    if ((singleCourseResult.getHasFailedForReExam() != null && singleCourseResult.getHasFailedForReExam()) ||
                            (singleCourseResult.getHasFailed() != null && singleCourseResult.getHasFailed())
                    ) {
                        //Highlight the marks of a failed course
                        examMark1TextView.setTextColor(this.activity.getResources().getColor(R.color.light_primary_color));
                        examMark2TextView.setTextColor(this.activity.getResources().getColor(R.color.light_primary_color));
                    }

                    //Add a button listener
                    examNameTextView.setOnClickListener(this.courseClickListener);

                    //Finally add the child view to the content layout
                    pastTermContentLinearLayout.addView(childView);
                }
            }
        }

        return pastTermChildView;
    }

    /**
     * Returns 1, not the course count, because getChildView draws all of a term's courses inside
     * one child. A term with null or no courses has no child.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<CourseResultV2> courseResultList = this.termReports.get(groupPosition).getCourses();
        if (courseResultList != null && courseResultList.size() > 0) {
            return 1;
        }

        return 0;
    }

    /**
     * Builds a term header. Its styling, SGPA strip and grade-sheet tag are all recomputed on
     * every bind, because the header view may be recycled from another term.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View pastTermHeaderView = convertView;
        if (pastTermHeaderView == null) {
            pastTermHeaderView = inflater.inflate(R.layout.layout_academics_header, parent, false);
        }

        StudentTermResultReportV2 studentTermResult = (StudentTermResultReportV2) getGroup(groupPosition);

        TextView pastTermSemesterTextView = (TextView) pastTermHeaderView.findViewById(R.id.pastTermSemesterTextView);
        TextView pastTermScoreTextView = (TextView) pastTermHeaderView.findViewById(R.id.pastTermScoreTextView);
        ImageView pastTermIndicatorImageView = (ImageView) pastTermHeaderView.findViewById(R.id.pastTermIndicatorImageView);
        RelativeLayout pastTermRelativeLayout = (RelativeLayout) pastTermHeaderView.findViewById(R.id.pastTermHeaderRelativeLayout);
        RelativeLayout studentCgpaRelativeLayout = (RelativeLayout) pastTermHeaderView.findViewById(R.id.studentCgpaRelativeLayout);
        TextView viewGradeSheetTextView = (TextView) pastTermHeaderView.findViewById(R.id.viewGradeSheetTextView);
        FlexboxLayout studentCgpaFlexboxLayout = (FlexboxLayout) pastTermHeaderView.findViewById(R.id.studentCgpaFlexboxLayout);
        View pastTermGroupDivider = (View) pastTermHeaderView.findViewById(R.id.pastTermGroupDivider);

        pastTermIndicatorImageView.setVisibility(View.VISIBLE);
        // Expanded headers use the primary colour, a top-border background and the collapse icon,
        // and hide the divider. Collapsed headers use the grey colour, a full border and the
        // dropdown icon, and show the divider.
        if (isExpanded) {
            pastTermSemesterTextView.setTextColor(this.activity.getResources().getColor(R.color.primary_color));
            pastTermRelativeLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.academics_header_top_border));
            pastTermIndicatorImageView.setImageResource(R.mipmap.ic_action_collapse);
            pastTermGroupDivider.setVisibility(View.GONE);
        } else {
            pastTermSemesterTextView.setTextColor(this.activity.getResources().getColor(R.color.gray_2));
            pastTermRelativeLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.academics_header_border));
            pastTermIndicatorImageView.setImageResource(R.mipmap.ic_action_dropdown);
            pastTermGroupDivider.setVisibility(View.VISIBLE);
        }

        //Resolve the score view data
        if (studentTermResult != null) {
            pastTermScoreTextView.setText(studentTermResult.getResultPublishedType());
            // Chips are built only for expanded groups that have at least one SGPA entry. The
            // flexbox is cleared first because a recycled header keeps the chips of the term it
            // showed before.
            if (studentTermResult.getSgpa() != null && studentTermResult.getSgpa().size() > 0 && isExpanded) {
                studentCgpaRelativeLayout.setVisibility(View.VISIBLE);

                studentCgpaFlexboxLayout.removeAllViews();

                List<SemesterResult> sgpaList = studentTermResult.getSgpa();
                for (SemesterResult sgpaData : sgpaList) {
                    addSgpaView(
                            studentCgpaFlexboxLayout,
                            sgpaData
                    );
                }
            } else {
                studentCgpaRelativeLayout.setVisibility(View.GONE);
            }

            // The exam id becomes the tag that openGradeSheet reads when the link is tapped.
            viewGradeSheetTextView.setTag(studentTermResult.getExamId());

            // A null term name falls back to an empty string, so upperCaseAllFirst always receives
            // a non-null argument.
            String termName = "";
            if (studentTermResult.getTermName() != null) {
                termName = studentTermResult.getTermName();
            }
            pastTermSemesterTextView.setText(Utils.upperCaseAllFirst(termName));
        }

        // The listener reads the tag at tap time, so it follows whichever term the header
        // currently shows.
        viewGradeSheetTextView.setOnClickListener(view -> openGradeSheet(view));

        return pastTermHeaderView;
    }

    /**
     * Replaces the contents of the shared list in place without notifying, so the list redraws
     * only after notifyDataSetChanged is called. The argument must be a different list from the
     * one held, since the held list is cleared before copying.
     */
    public void setTermDetails(List<StudentTermResultReportV2> termDetails) {
        this.termReports.clear();
        this.termReports.addAll(termDetails);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the term's course list directly with childPosition. With one child per group,
        // this returns the first course.
        return this.termReports.get(groupPosition).getCourses().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.termReports.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as having no groups.
        return this.termReports != null ? this.termReports.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
