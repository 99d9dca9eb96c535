/*
 * Maps each notification object type to the fully qualified class name of the screen that opens
 * it. Gson reads and writes each constant by its @SerializedName string, which here matches the
 * constant name. A constant can therefore be renamed without breaking JSON only if that annotation
 * value is kept. A JSON string that matches no annotation value yields null from Gson's enum
 * adapter rather than any constant.
 */
package com.privatra.collpoll.notification.dto;

import com.google.gson.annotations.SerializedName;

public enum NotificationObjectTypes {
  /**
   * POST, COMMENT and NOTICE all open the same expanded details screen, so a change to that class
   * path must be made in all three.
   */
  @SerializedName("POST")
  POST("com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity"),
  /**
   * BOOTH shares its screen with DEFAULT.
   */
  @SerializedName("BOOTH")
  BOOTH("com.privatra.collpoll.feedmanagement.FiltersActivity"),
  @SerializedName("COMMENT")
  COMMENT("com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity"),
  /**
   * ACADEMICS_CURRENT, ACADEMICS_PAST and ATTENDANCE_NOTIFICATION open the same academics screen.
   * ATTENDANCE opens a separate attendance screen.
   */
  @SerializedName("ACADEMICS_CURRENT")
  ACADEMICS_CURRENT("com.privatra.collpoll.academics.studentacademics.AcademicsActivity"),
  @SerializedName("ACADEMICS_PAST")
  ACADEMICS_PAST("com.privatra.collpoll.academics.studentacademics.AcademicsActivity"),
  @SerializedName("ATTENDANCE")
  ATTENDANCE("com.privatra.collpoll.academics.studentacademics.AttendanceActivity"),
  @SerializedName("CARD")
  CARD("com.privatra.collpoll.feedmanagement.HomeActivity"),
  @SerializedName("VERIFICATION_REQUEST")
  VERIFICATION_REQUEST("com.privatra.collpoll.feedmanagement.requestapproval.RequestApprovalActivity"),
  @SerializedName("JOIN_BOOTH")
  JOIN_BOOTH("com.privatra.collpoll.booth.JoinBoothActivity"),
  @SerializedName("SERVICE_REQUEST")
  SERVICE_REQUEST("com.privatra.collpoll.servicerequest.requestdetails.RequestDetailsActivity"),
  @SerializedName("CAMPUS_HELP_CENTRE")
  CAMPUS_HELP_CENTRE("com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity"),
  @SerializedName("NOTICE")
  NOTICE("com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity"),
  /**
   * The six ASSIGNMENT constants differ only in the event they name, and every one opens the same
   * assignment details screen.
   */
  @SerializedName("ASSIGNMENT")
  ASSIGNMENT("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("ASSIGNMENT_GRADE_PUBLISH")
  ASSIGNMENT_GRADE_PUBLISH("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("ASSIGNMENT_GRADED")
  ASSIGNMENT_GRADED("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("ASSIGNMENT_REMARK_UPDATED")
  ASSIGNMENT_REMARK_UPDATED("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("ASSIGNMENT_REMARKED")
  ASSIGNMENT_REMARKED("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("ASSIGNMENT_CREATE")
  ASSIGNMENT_CREATE("com.privatra.collpoll.classroom.AssignmentDetailsActivity"),
  @SerializedName("MULTIPLE_QUESTION")
  MULTIPLE_QUESTION("com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsDetailActivity"),
  /**
   * FEE and FEE_REMINDER both open the fee reminder screen.
   */
  @SerializedName("FEE")
  FEE("com.privatra.collpoll.notification.FeeReminderActivity"),
  @SerializedName("FEE_REMINDER")
  FEE_REMINDER("com.privatra.collpoll.notification.FeeReminderActivity"),
  @SerializedName("PLACEMENT")
  PLACEMENT("com.privatra.collpoll.placement.OpportunityActivity"),
  @SerializedName("PLACEMENT_STATUS_CHANGE")
  PLACEMENT_STATUS_CHANGE("com.privatra.collpoll.placement.OpportunityActivity"),
  /**
   * CLASSROOM_QUIZ, QUIZ_DEADLINE_REMINDER, QUIZ_PUBLISHED and QUIZ_RESULTS_DECLARED open the quiz
   * detail screen. TIMED_QUIZ_PUBLISHED and QUIZ_DEADLINE_CHANGE open the home screen instead, as
   * CARD does.
   */
  @SerializedName("CLASSROOM_QUIZ")
  CLASSROOM_QUIZ("com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity"),
  @SerializedName("QUIZ_DEADLINE_REMINDER")
  QUIZ_DEADLINE_REMINDER("com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity"),
  @SerializedName("TIMED_QUIZ_PUBLISHED")
  TIMED_QUIZ_PUBLISHED("com.privatra.collpoll.feedmanagement.HomeActivity"),
  @SerializedName("QUIZ_DEADLINE_CHANGE")
  QUIZ_DEADLINE_CHANGE("com.privatra.collpoll.feedmanagement.HomeActivity"),
  @SerializedName("QUIZ_PUBLISHED")
  QUIZ_PUBLISHED("com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity"),
  @SerializedName("QUIZ_RESULTS_DECLARED")
  QUIZ_RESULTS_DECLARED("com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity"),
  @SerializedName("VENUE_BOOKING")
  VENUE_BOOKING("com.privatra.collpoll.venuebooking.VenueBookingActivity"),
  @SerializedName("DIRECT_MESSAGING")
  DIRECT_MESSAGING("com.privatra.collpoll.directmessaging.ConversationDetailsActivity"),
  /**
   * BIOMETRIC_PUNCH and BIOMETRIC share the gate pass screen.
   */
  @SerializedName("BIOMETRIC_PUNCH")
  BIOMETRIC_PUNCH("com.privatra.collpoll.gatepass.GatePassActivity"),
  @SerializedName("BIOMETRIC")
  BIOMETRIC("com.privatra.collpoll.gatepass.GatePassActivity"),
  @SerializedName("HOSTEL_ATTENDANCE")
  HOSTEL_ATTENDANCE("com.privatra.collpoll.gatepass.HostelAttendanceActivity"),
  @SerializedName("STAFF_ATTENDANCE")
  STAFF_ATTENDANCE("com.privatra.collpoll.academics.attendance.staffattendance.StaffAttendanceActivity"),
  @SerializedName("DUES_MANAGEMENT")
  DUES_MANAGEMENT("com.privatra.collpoll.payments.PaymentsActivity"),
  @SerializedName("DISCUSSION_FORUM")
  DISCUSSION_FORUM("com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity"),
  @SerializedName("DISCUSSION_CREATED")
  DISCUSSION_CREATED("com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity"),
  @SerializedName("CLASSROOM_V2")
  CLASSROOM_V2("com.privatra.collpoll.classroom.session.SessionDetailsActivity"),
  @SerializedName("QUIZ_V2")
  QUIZ_V2("com.privatra.collpoll.quizv2.QuizListingActivity"),
  @SerializedName("MARKETPLACE")
  MARKETPLACE("com.privatra.collpoll.marketplace.student.MarketplaceOrderDetailsActivity"),
  /**
   * DEFAULT opens the same filters screen as BOOTH.
   */
  @SerializedName("DEFAULT")
  DEFAULT("com.privatra.collpoll.feedmanagement.FiltersActivity"),
  @SerializedName("ATTENDANCE_NOTIFICATION")
  ATTENDANCE_NOTIFICATION("com.privatra.collpoll.academics.studentacademics.AcademicsActivity");

  /**
   * Holds the screen class path, not the constant's name. Enum.name() still returns the constant
   * name, so POST.name() is "POST" while POST.getName() is the expanded details class path.
   */
  private final String name;

  NotificationObjectTypes(String name) {
    this.name = name;
  }

  /**
   * Returns the class path given to the constructor. Callers that want the constant's JSON or enum
   * name must use name() instead.
   */
  public String getName() {
    return this.name;
  }
}
