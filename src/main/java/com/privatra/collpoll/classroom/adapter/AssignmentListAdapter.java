/*
 * Drives a RecyclerView of classroom assignments from one mixed list. ClassAssignment objects
 * become assignment cards, and fixed marker strings become section headers, empty-section notes or
 * a "show previous" link. getItemViewType maps each entry to a view type, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder fills it, with bindAssignment handling
 * cards. Tapping a card opens GroupAssignmentDetailsActivity through openAssignment, and tapping
 * the link opens LessonListActivity with the separate assignments list. Both clicks write into the
 * same extras Bundle handed in by the caller, so keys set by one click stay in it for later
 * clicks.
 */
package com.privatra.collpoll.classroom.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.LessonListActivity;
import com.privatra.collpoll.classroom.dto.ClassAssignment;
import com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AssignmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

  // View Type IDs
  private final int viewTypeAssignment                = 0;
  /**
   * Like the id above, these are final fields with constant initializers, which makes them
   * compile-time constants usable as case labels in the switches below; each must stay distinct.
   */
  private final int viewTypePreviousHeader            = 1;
  private final int viewTypeUpcomingHeader            = 2;
  private final int viewTypeEmptyUpcoming             = 3;
  private final int viewTypeEmptyPrevious             = 4;
  private final int viewTypeShowPrevious              = 5;

  private Activity activity;
  /**
   * Entries are either ClassAssignment objects or one of the five marker strings recognized by
   * getItemViewType, and every lookup is by adapter position.
   */
  private ArrayList<Object> items;
  /**
   * Bundle from the caller; clicks add "dataType" or "assignmentId" to it and send it on as the
   * "dataSet" extra.
   */
  private Bundle extras;
  /**
   * Previous assignments: the link row shows only their count, and the whole list goes to
   * LessonListActivity as "assignmentList".
   */
  private ArrayList<ClassAssignment> assignments;
  /**
   * Loaded once in the constructor; its user type picks the header wording and whether submission
   * status is shown.
   */
  private User user;

  public AssignmentListAdapter(Activity activity, Bundle extras, ArrayList<Object> items,
      ArrayList<ClassAssignment> assignments) {
    this.activity = activity;
    this.items = items;
    this.extras = extras;
    this.assignments = assignments;
    user = Utils.getUserDetails(activity);
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder viewHolder = null;

    View view;

    // Both header types share the header card, and the three message types share the empty card;
    // all of them are wrapped in MessageViewHolder, so the view type decides only the layout.
    switch (viewType) {
      case viewTypeAssignment:
        view = layoutInflater.inflate(R.layout.classroom_assignment_list_item, parent, false);
        viewHolder = new AssignmentViewHolder(view);
        break;
      case viewTypePreviousHeader:
      case viewTypeUpcomingHeader:
        view = layoutInflater.inflate(R.layout.classroom_coursework_header_card, parent, false);
        viewHolder = new MessageViewHolder(view);
        break;
      case viewTypeEmptyUpcoming:
      case viewTypeEmptyPrevious:
      case viewTypeShowPrevious:
        view = layoutInflater.inflate(R.layout.classroom_coursework_empty_card, parent, false);
        viewHolder = new MessageViewHolder(view);
        break;
      default:
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The holder's own view type picks the binder; each cast holds because onCreateViewHolder
    // built the holder class that matches that type.
    switch (holder.getItemViewType()) {
      case viewTypeAssignment:
        bindAssignment((AssignmentViewHolder) holder, position);
        break;
      case viewTypePreviousHeader:
        setMessageText((MessageViewHolder) holder, "Previous");
        break;
      case viewTypeUpcomingHeader:
        // Faculty accounts see "Upcoming" for this section; everyone else, including a null user
        // or null user type, sees "Ongoing".
        MessageViewHolder headerHolder = (MessageViewHolder) holder;
        if (user != null && user.getUserType() != null
            && user.getUserType().equals("faculty")) {
          setMessageText(headerHolder, "Upcoming");
        } else {
          setMessageText(headerHolder, "Ongoing");
        }
        break;
      case viewTypeEmptyUpcoming:
        bindMessageRow((MessageViewHolder) holder, "No upcoming assignments");
        break;
      case viewTypeEmptyPrevious:
        bindMessageRow((MessageViewHolder) holder, "No previous assignments");
        break;
      case viewTypeShowPrevious:
        MessageViewHolder showPreviousHolder = (MessageViewHolder) holder;
        // The count comes from the assignments list, not from items: one gives "1 previous
        // assignment", three give "3 previous assignments", and a null list leaves the row text
        // empty.
        String msg = "";
        if (assignments != null) {
          if (assignments.size() == 1) {
            msg = assignments.size() + " previous assignment";
          } else {
            msg = assignments.size() + " previous assignments";
          }
        }
        bindMessageRow(showPreviousHolder, msg);
        break;
      default:
    }
  }

  /**
   * Sets the text of a message row; the "show previous" row is also made clickable
   *
   * @param messageHolder MessageViewHolder
   * @param text Text
   */
  private void bindMessageRow(MessageViewHolder messageHolder, String text) {
    // RecyclerView reuses holders only within a view type, so the listener set here never carries
    // over to the plain message rows, which just get gray text.
    if (messageHolder.getItemViewType() == viewTypeShowPrevious) {
      messageHolder.getMessageContentView()
          .setTextColor(ContextCompat.getColor(activity, R.color.selectable_text_background));
      // Set on click listener for the show all previous assignments
      messageHolder.getMessageContentView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(activity, LessonListActivity.class);
          intent.putParcelableArrayListExtra("assignmentList", assignments);
          // This writes into the caller's extras Bundle, so the key is still set after the
          // activity starts.
          extras.putString("dataType", "previous assignments");
          intent.putExtra("dataSet", extras);
          activity.startActivityForResult(intent, 82);

          Utils.logEvents(AnalyticsTypes.classroom_viewassignment, new Bundle());

          // Role checks use User.withContext rather than the cached user field; a user who is
          // neither student nor faculty logs only the general event.
          if (User.withContext(activity).isStudent()) {
            Utils.logEvents(AnalyticsTypes.st_view_previous_assign_count, new Bundle());
          } else if (User.withContext(activity).isFaculty()) {
            Utils.logEvents(AnalyticsTypes.fa_view_previous_assign_count, new Bundle());
          }
        }
      });
    } else {
      messageHolder.getMessageContentView()
          .setTextColor(ContextCompat.getColor(activity, R.color.gray_7));
    }

    messageHolder.getMessageContentView().setText(text);
  }

  private void bindAssignment(AssignmentViewHolder holder, int index) {
    // The cast relies on getItemViewType having returned the assignment type for this position.
    final ClassAssignment assignment = (ClassAssignment) items.get(index);
    if (assignment != null) {
      String htmlStr;
      // Set assignment type
      if (assignment.getType() != null && !assignment.getType().isEmpty()) {
        holder.getAssignmentTypeView().setVisibility(View.VISIBLE);
        if (assignment.getType().equalsIgnoreCase("group")) {
          htmlStr = "<font color=#A4AF25>" + assignment.getType() + "</font>";
        } else {
          htmlStr = "<font color=#AC91DD>" + assignment.getType() + "</font>";
        }
        holder.getAssignmentTypeView().setText(Html.fromHtml(htmlStr));
      } else {
        holder.getAssignmentTypeView().setVisibility(View.GONE);
      }

      // Set assignment submission type
      if (assignment.getSubmissionType() != null && !assignment.getSubmissionType().isEmpty()) {
        holder.getSubmissionTypeView().setVisibility(View.VISIBLE);
        // An unknown submission type hides the view, so no text from a recycled holder is shown.
        switch (assignment.getSubmissionType().toLowerCase()) {
          case "upload":
            setSanitizedText(holder.getSubmissionTypeView(), "Online submission");
            break;
          case "physical":
            setSanitizedText(holder.getSubmissionTypeView(), "Physical submission");
            break;
          default:
            holder.getSubmissionTypeView().setVisibility(View.GONE);
            break;
        }
      } else {
        holder.getSubmissionTypeView().setVisibility(View.GONE);
      }

      // Set assignment name
      setSanitizedText(holder.getAssignmentNameView(), assignment.getName());

      // Set due date
      String dueDate = assignment.getDueDate() != null && !assignment.getDueDate().isEmpty()
          ? formatDueDate(assignment.getDueDate()) : null;
      // formatDueDate returns null for text it cannot parse, so an empty, null or unparseable due
      // date all show "Due Date: NA".
      if (dueDate != null) {
        setSanitizedText(holder.getDueDateView(),
            String.format(Locale.ENGLISH, "Due Date: %s", dueDate));
      } else {
        setSanitizedText(holder.getDueDateView(), "Due Date: NA");
      }

      // Faculty get no status line. For others, a non-empty grade on a graded assignment takes
      // precedence over the submitted flag, so a graded and submitted item shows its grade in a
      // colored font.
      if (user != null && user.getUserType() != null && user.getUserType()
          .equals("faculty")) {
        holder.getSubmissionStatusView().setVisibility(View.GONE);
      } else {
        holder.getSubmissionStatusView().setVisibility(View.VISIBLE);

        // Set Grade
        if (assignment.isGraded() && assignment.getGrade() != null && !assignment.getGrade()
            .isEmpty()) {
          holder.getSubmissionStatusView()
              .setText(Html.fromHtml("<font color=#4CAF50>" + assignment.getGrade() + "</font>"));
        } else {
          // Set Submission Status
          if (assignment.isSubmitted()) {
            holder.getSubmissionStatusView().setText("Submitted");
          } else {
            holder.getSubmissionStatusView().setText("Not submitted");
          }
        }
      }

      // Set submission count
      if (assignment.getResourceCount() != null && assignment.getResourceCount() > 0) {
        holder.getSubmissionCountView().setVisibility(View.VISIBLE);
        holder.getSubmissionCountView().setText(String.valueOf(assignment.getResourceCount()));
      } else {
        holder.getSubmissionCountView().setVisibility(View.GONE);
      }
    }

    // Set on every bind so the recycled card opens the assignment now at this position; the lambda
    // captures the final local, not the position.
    holder.getParentLayout().setOnClickListener(view -> openAssignment(assignment, view));
  }

  /**
   * Returns the formatted due date
   *
   * @return String
   */
  private String formatDueDate(String dueDate) {
    // Stays null when the input is null or cannot be parsed; bindAssignment treats null as no
    // date.
    String formattedDate = null;
    if (dueDate != null) {
      try {
        // Reads text in the "yyyy-MM-dd HH:mm:ss" pattern and rewrites it as day, short month
        // name, weekday and 12-hour time in English; any parse failure is caught and printed.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM, EEEE h:mm a", Locale.ENGLISH);
        Date inputDate = inputFormat.parse(dueDate);
        formattedDate = outputFormat.format(inputDate);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return formattedDate;
  }

  /**
   * The method is used to start an intent to open the assignment details
   *  @param assignment ClassAssignment
   * @param view View
   */
  private void openAssignment(ClassAssignment assignment, View view) {
    Intent intent = new Intent(activity, GroupAssignmentDetailsActivity.class);
    // The id goes into the shared extras Bundle, replacing any id from an earlier click; a null
    // assignment sends 0.
    extras.putInt("assignmentId", assignment != null ? assignment.getId() : 0);
    intent.putExtra("dataSet", extras);
    activity.startActivityForResult(intent, Constants.REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY);

    Utils.logEvents(AnalyticsTypes.classroom_viewassignment, new Bundle());

    // The role checks use User.withContext but run only when the cached user has a user type.
    // Faculty events are split by upload or physical submission, and other submission types log
    // nothing extra.
    if (user != null && user.getUserType() != null) {
      if (User.withContext(activity).isStudent()) {
        Utils.logEvents(AnalyticsTypes.st_assign_name, new Bundle());
      } else if (User.withContext(activity).isFaculty()) {
        if (assignment != null && assignment.getSubmissionType() != null) {
          switch (assignment.getSubmissionType().toLowerCase()) {
            case "upload":
              Utils.logEvents(AnalyticsTypes.fa_view_upcoming_online_assign, new Bundle());
              break;
            case "physical":
              Utils.logEvents(AnalyticsTypes.fa_view_upcoming_phy_assign, new Bundle());
              break;
            default:
              break;
          }
        }
      }
    }
  }

  /**
   * Sanitizes the string to avoid html rendering and set it to a TextView
   *
   * @param target TextView
   * @param text String
   */
  private void setSanitizedText(TextView target, String text) {
    // Starts empty, so an encoding error from Utils.sanitizeHtmlString leaves the view blank
    // rather than showing the raw text; the raw text is used only when sanitizing returns null.
    String sanitizedStr = "";
    try {
      sanitizedStr = Utils.sanitizeHtmlString(text);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    if (target != null) {
      if (sanitizedStr != null) {
        target.setText(sanitizedStr);
      } else if (text != null) {
        target.setText(text);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // -1 stays the result for entries that are neither a ClassAssignment nor one of the marker
    // strings below, which must match exactly, including case.
    int viewType = -1;
    if (items.get(position) instanceof ClassAssignment) {
      viewType = viewTypeAssignment;
    } else if (items.get(position) instanceof String) {
      switch ((String) items.get(position)) {
        case "empty_upcoming_assignment":
          viewType = viewTypeEmptyUpcoming;
          break;
        case "empty_previous_assignment":
          viewType = viewTypeEmptyPrevious;
          break;
        case "header_previous_assignment":
          viewType = viewTypePreviousHeader;
          break;
        case "header_upcoming_assignment":
          viewType = viewTypeUpcomingHeader;
          break;
        case "show_previous_assignment":
          viewType = viewTypeShowPrevious;
          break;
        default:
          break;
      }
    }
    return viewType;
  }

  /**
   * Sets the header text
   *
   * @param holder MessageViewHolder
   * @param text String
   */
  private void setMessageText(MessageViewHolder holder, String text) {
    holder.getMessageContentView().setText(text);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Holds references to all points where data will be rendered
   */
  private static class AssignmentViewHolder extends RecyclerView.ViewHolder {
    private TextView assignmentTypeView;
    private TextView assignmentNameView;
    private TextView dueDateView;
    private TextView submissionTypeView;
    private TextView submissionCountView;
    private TextView submissionStatusView;
    /**
     * Found by the id parentRelativeLayout but held as a LinearLayout, so the card layout must use
     * a LinearLayout for that id.
     */
    private LinearLayout parentLayout;

    /**
     * Constructor takes a view and finds the components and assign to local references
     *
     * @param view View
     */
    private AssignmentViewHolder(View view) {
      super(view);
      assignmentTypeView = view.findViewById(R.id.assignmentTypeTextView);
      assignmentNameView = view.findViewById(R.id.assignmentNameTextView);
      dueDateView = view.findViewById(R.id.assignmentDueDateTextView);
      submissionTypeView = view.findViewById(R.id.submissionTypeTextView);
      submissionCountView = view.findViewById(R.id.submissionCountTextView);
      submissionStatusView = view.findViewById(R.id.submissionStatusTextView);
      parentLayout = view.findViewById(R.id.parentRelativeLayout);
    }

    public TextView getDueDateView() {
      return dueDateView;
    }

    public TextView getAssignmentNameView() {
      return assignmentNameView;
    }

    public TextView getAssignmentTypeView() {
      return assignmentTypeView;
    }

    public LinearLayout getParentLayout() {
      return parentLayout;
    }

    public TextView getSubmissionCountView() {
      return submissionCountView;
    }

    public TextView getSubmissionStatusView() {
      return submissionStatusView;
    }

    public TextView getSubmissionTypeView() {
      return submissionTypeView;
    }
  }

  /**
   * Shared by the header and message layouts, both of which need a view with the id
   * messageContentTextView.
   */
  private static class MessageViewHolder extends RecyclerView.ViewHolder {
    private TextView messageContentView;

    /**
     * Constructor takes a view and finds the components and assign to local references
     *
     * @param view View
     */
    private MessageViewHolder(View view) {
      super(view);
      messageContentView = view.findViewById(R.id.messageContentTextView);
    }

    public TextView getMessageContentView() {
      return messageContentView;
    }
  }
}
