package com.privatra.collpoll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.databinding.AbstractActivityBindingImpl;
import com.privatra.collpoll.databinding.ActivityAddAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivityAddProductBindingImpl;
import com.privatra.collpoll.databinding.ActivityAdminShopSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityAllotAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivityAskMoreQuestionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityAskQuestionBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetCategoriesBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.ActivityAssetSearchBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcCalendarBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcDatePickerBindingImpl;
import com.privatra.collpoll.databinding.ActivityChcqrcodeBindingImpl;
import com.privatra.collpoll.databinding.ActivityClassGroupDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityClassroomResourcesBindingImpl;
import com.privatra.collpoll.databinding.ActivityClubsAndChaptersBindingImpl;
import com.privatra.collpoll.databinding.ActivityComposePaymentProofBindingImpl;
import com.privatra.collpoll.databinding.ActivityComposeServiceRequestBindingImpl;
import com.privatra.collpoll.databinding.ActivityCostCenterItemsBindingImpl;
import com.privatra.collpoll.databinding.ActivityCostItemConfirmationBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseRedirectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityCourseWorkBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateDiscussionBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateNoticeBindingImpl;
import com.privatra.collpoll.databinding.ActivityCreateSessionBindingImpl;
import com.privatra.collpoll.databinding.ActivityDiscussionDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityDriveHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityDriveMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.ActivityEventManagementBindingImpl;
import com.privatra.collpoll.databinding.ActivityEventManagementConsoleOptionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamEnrolmentBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityExamSummaryBindingImpl;
import com.privatra.collpoll.databinding.ActivityExternalGatewayDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingLargeImpl;
import com.privatra.collpoll.databinding.ActivityFacultyAttendanceBindingXlargeImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackCourseDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackCoursesBindingImpl;
import com.privatra.collpoll.databinding.ActivityFeedbackSessionsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGatePassBindingImpl;
import com.privatra.collpoll.databinding.ActivityGatewaySelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityGoogleSignInBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupAssignmentDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityGroupSubmissionsListBindingImpl;
import com.privatra.collpoll.databinding.ActivityHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityHostelAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityImageCropBindingImpl;
import com.privatra.collpoll.databinding.ActivityImagePreviewBindingImpl;

/**
 * Each layout id is turned into its binding class through a switch on integer ids. Every id from 1
 * to 50 pairs with exactly one layout, and the binding is chosen by checking the view's root tag
 * against that layout's expected string. An id and its tag string have to change together: if a
 * renumbered id or renamed layout leaves them out of step, inflation throws
 * IllegalArgumentException instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 1 to 50 and their root tag to the matching generated binding; returns null for other ids.
  private final ViewDataBinding getBindingForLayoutsUpTo50(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Cases 1 to 50 are contiguous. An id outside that range falls past the switch and reaches the
    // null return below, so a null result means "not one of these ids", not "bad tag".
    switch(layoutId) {
      case 1: {
        // The constant is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. The case then throws IllegalArgumentException, and the message
        // reads "Received: null".
        if ("layout/abstract_activity_0".equals(tag)) {
          return new AbstractActivityBindingImpl(component, view);
        }
        // Within each case, any tag that matches none of the accepted strings throws. The mapper
        // never falls through to another case and never returns null for a known layout id with a
        // wrong tag. The message names the layout and quotes the tag that was received.
        throw new IllegalArgumentException("The tag for abstract_activity is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_asset_0".equals(tag)) {
          return new ActivityAddAssetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_asset is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_add_product_0".equals(tag)) {
          return new ActivityAddProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_admin_shop_selection_0".equals(tag)) {
          return new ActivityAdminShopSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_shop_selection is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_allot_asset_0".equals(tag)) {
          return new ActivityAllotAssetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_allot_asset is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_ask_more_questions_0".equals(tag)) {
          return new ActivityAskMoreQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_more_questions is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_ask_question_0".equals(tag)) {
          return new ActivityAskQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_question is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_asset_categories_0".equals(tag)) {
          return new ActivityAssetCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_categories is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_asset_details_0".equals(tag)) {
          return new ActivityAssetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_details is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_asset_media_preview_0".equals(tag)) {
          return new ActivityAssetMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_media_preview is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_asset_search_0".equals(tag)) {
          return new ActivityAssetSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asset_search is invalid. Received: " + tag);
      }
      case 12: {
        // The accepted tag carries the "layout-v21" qualifier instead of the plain "layout" prefix
        // used by the other cases. A tag of "layout/activity_chc_calendar_0" is rejected and
        // throws, so this string has to match the folder the layout comes from.
        if ("layout-v21/activity_chc_calendar_0".equals(tag)) {
          return new ActivityChcCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chc_calendar is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_chc_date_picker_0".equals(tag)) {
          return new ActivityChcDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chc_date_picker is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_chcqrcode_0".equals(tag)) {
          return new ActivityChcqrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chcqrcode is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_class_group_details_0".equals(tag)) {
          return new ActivityClassGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_group_details is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_classroom_resources_0".equals(tag)) {
          return new ActivityClassroomResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classroom_resources is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_clubs_and_chapters_0".equals(tag)) {
          return new ActivityClubsAndChaptersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clubs_and_chapters is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_compose_payment_proof_0".equals(tag)) {
          return new ActivityComposePaymentProofBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_payment_proof is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_compose_service_request_0".equals(tag)) {
          return new ActivityComposeServiceRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compose_service_request is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_cost_center_items_0".equals(tag)) {
          return new ActivityCostCenterItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_center_items is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_cost_item_confirmation_0".equals(tag)) {
          return new ActivityCostItemConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_item_confirmation is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_course_redirection_0".equals(tag)) {
          return new ActivityCourseRedirectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_redirection is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_course_result_0".equals(tag)) {
          return new ActivityCourseResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_result is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_course_work_0".equals(tag)) {
          return new ActivityCourseWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_work is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_create_discussion_0".equals(tag)) {
          return new ActivityCreateDiscussionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_discussion is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_create_notice_0".equals(tag)) {
          return new ActivityCreateNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_notice is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_create_session_0".equals(tag)) {
          return new ActivityCreateSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_session is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_discussion_details_0".equals(tag)) {
          return new ActivityDiscussionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discussion_details is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_drive_home_0".equals(tag)) {
          return new ActivityDriveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drive_home is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_drive_media_preview_0".equals(tag)) {
          return new ActivityDriveMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drive_media_preview is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_event_management_0".equals(tag)) {
          return new ActivityEventManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_management is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_event_management_console_options_0".equals(tag)) {
          return new ActivityEventManagementConsoleOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_management_console_options is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_exam_enrolment_0".equals(tag)) {
          return new ActivityExamEnrolmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_enrolment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_exam_listing_0".equals(tag)) {
          return new ActivityExamListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_listing is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_exam_summary_0".equals(tag)) {
          return new ActivityExamSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_summary is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_external_gateway_details_0".equals(tag)) {
          return new ActivityExternalGatewayDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_external_gateway_details is invalid. Received: " + tag);
      }
      case 37: {
        // The xlarge tag maps to ActivityFacultyAttendanceBindingXlargeImpl, the large tag to
        // ActivityFacultyAttendanceBindingLargeImpl, and the plain tag to
        // ActivityFacultyAttendanceBindingImpl. All three are built from the same component and
        // view arguments.
        if ("layout-xlarge/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingXlargeImpl(component, view);
        }
        if ("layout-large/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingLargeImpl(component, view);
        }
        if ("layout/activity_faculty_attendance_0".equals(tag)) {
          return new ActivityFacultyAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faculty_attendance is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_feedback_course_details_0".equals(tag)) {
          return new ActivityFeedbackCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_course_details is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_feedback_courses_0".equals(tag)) {
          return new ActivityFeedbackCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_courses is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_feedback_sessions_0".equals(tag)) {
          return new ActivityFeedbackSessionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_sessions is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_gate_pass_0".equals(tag)) {
          return new ActivityGatePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gate_pass is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_gateway_selection_0".equals(tag)) {
          return new ActivityGatewaySelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_selection is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_google_sign_in_0".equals(tag)) {
          return new ActivityGoogleSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_google_sign_in is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_group_assignment_details_0".equals(tag)) {
          return new ActivityGroupAssignmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_assignment_details is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_group_details_0".equals(tag)) {
          return new ActivityGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_details is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_group_submissions_list_0".equals(tag)) {
          return new ActivityGroupSubmissionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_submissions_list is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_hostel_attendance_0".equals(tag)) {
          return new ActivityHostelAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hostel_attendance is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
    }
    // This point is reached only for layout ids outside 1 to 50. Every case inside the switch
    // either returns a binding or throws, so no case falls through to here.
    return null;
  }

}
