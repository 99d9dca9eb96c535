/*
 * Backs a ListView of courses, binding each CourseDetails into a recycled row. The row shows the
 * course name, the class name followed by a colored type label, and, for students, the faculty
 * name, each with the current search query highlighted through FeedUtils. Tapping a row opens
 * CourseDetailsActivity with that course and logs analytics events by role. setCourseDetailsList
 * replaces both the list and the query used for highlighting.
 */
package com.privatra.collpoll.classroom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.CourseDetailsActivity;
import com.privatra.collpoll.classroom.dto.CourseDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.FeedUtils;

import java.util.List;
import java.util.Locale;

public class CourseListAdapter extends BaseAdapter {

  private List<CourseDetails> courses;
  private LayoutInflater inflater;
  private Activity activity;
  private String userType;
  /**
   * Search text handed to FeedUtils for highlighting; replaced together with the list in
   * setCourseDetailsList.
   */
  private String query;

  public CourseListAdapter(Activity activity, List<CourseDetails> courseDetailsList,
      String userType, String query) {
    this.activity = activity;
    this.courses = courseDetailsList;
    inflater = LayoutInflater.from(activity);
    this.userType = userType;
    this.query = query;
  }

  @Override
  public int getCount() {
    return courses != null ? courses.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return courses != null ? courses.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Rows are reused when a convertView is passed in, so each branch below sets or hides its view
    // on every call.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.class_list_item, parent, false);
    }

    final CourseDetails courseDetails = courses.get(position);
    TextView classNameView = (TextView) convertView.findViewById(R.id.courseNameTextView);
    TextView subjectNameView = (TextView) convertView.findViewById(R.id.classNameTextView);
    TextView facultyNameView = (TextView) convertView.findViewById(R.id.facultyNameTextView);

    if (courseDetails != null) {
      classNameView.setText(FeedUtils.getQueryHighlightedContent(courseDetails.getCourseName(), query));
      if(courseDetails.getClassName()!=null&&!courseDetails.getClassName().isEmpty()) {
        subjectNameView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString className = FeedUtils.getQueryHighlightedContent(courseDetails.getClassName(), query);
        builder.append(className);
        builder.append(" ");
        // With type "Lab" and class name "CS-A", the row reads "CS-A - LAB", with the dash in gray
        // and LAB in the lab color.
        builder.append(Html.fromHtml(typeHtml(courseDetails.getType())));
        subjectNameView.setText(builder);
      }else{
        subjectNameView.setVisibility(View.GONE);
      }

      // Faculty names show only when userType is null or "student"; any other user type hides
      // them, and so does an empty faculty name.
      if ( userType != null && !userType.equals("student")) {
        facultyNameView.setVisibility(View.GONE);
      }else{
        if(courseDetails.getFaculty()!=null && !courseDetails.getFaculty().isEmpty()) {
          facultyNameView.setVisibility(View.VISIBLE);
          facultyNameView.setText(FeedUtils.getQueryHighlightedContent(courseDetails.getFaculty(),query));
        }else{
          facultyNameView.setVisibility(View.GONE);
        }
      }

    }
    // Set on each call so a reused row opens the course now at this position.
    convertView.setOnClickListener(
        (View view) -> openCourse(courseDetails, view));
    return convertView;
  }

  /**
   * Update the list with latest data
   *
   * @param courseList List of CourseDetails
   */
  public void setCourseDetailsList(List<CourseDetails> courseList, String query) {
    // Only swaps the references; the ListView redraws with them once notifyDataSetChanged is
    // called.
    this.query = query;
    this.courses = courseList;
  }

  /**
   * Builds the html template of the type of course
   *
   * @param type Type
   * @return Html string with the type in its color, or an empty string when there is no type
   */
  private String typeHtml(String type) {
    if (type != null && !type.isEmpty()) {
      // Locale.ROOT keeps case conversion independent of the device language, so "practical" still
      // lowercases to the key typeColor matches.
      Locale locale = Locale.ROOT;
      return "<font color='#555555'>" + "-" + " </font>" +
          "<font color='" + typeColor(type.toLowerCase(locale)) + "'>" +
          type.toUpperCase(locale) + "</font>";
    }
    return "";
  }

  /**
   * Returns the color used for the given course type
   *
   * @param type Type
   * @return Color of the type
   */
  private String typeColor(String type) {
    String color;
    // Keys are lowercase; any type other than theory, practical or lab gets the default color.
    switch (type) {
      case "theory":
        color = "#5bc0de";
        break;
      case "practical":
        color = "#5cb85c";
        break;
      case "lab":
        color = "#f0ad4e";
        break;
      default:
        color = "#0275d8";
        break;
    }
    return color;
  }

  /**
   * Open the course
   */
  private void openCourse(CourseDetails courseDetails, View view) {
    Intent intent = new Intent(activity, CourseDetailsActivity.class);
    intent.putExtra("currentClass", courseDetails);
    activity.startActivity(intent);
    Utils.logEvents(AnalyticsTypes.classroom, new Bundle());
    // Student or faculty status comes from User.withContext, not from the userType field; other
    // users log only the general classroom event.
    if (User.withContext(activity).isStudent()) {
      Utils.logEvents(AnalyticsTypes.st_course_name, new Bundle());
    } else if (User.withContext(activity).isFaculty()) {
      Utils.logEvents(AnalyticsTypes.fa_course_name, new Bundle());
    }
  }
}
