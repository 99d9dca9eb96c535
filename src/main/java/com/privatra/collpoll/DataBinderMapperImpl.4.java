package com.privatra.collpoll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.FragmentBottomSheetPromptBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetRatingBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetReopenBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetSingleActionBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetSlotsBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetUpdatesBindingImpl;
import com.privatra.collpoll.databinding.FragmentCancelSessionBindingImpl;
import com.privatra.collpoll.databinding.FragmentChcSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentChccancelledRequestsBindingImpl;
import com.privatra.collpoll.databinding.FragmentClassroomStudentsListBindingImpl;
import com.privatra.collpoll.databinding.FragmentConversationHistoryBindingImpl;
import com.privatra.collpoll.databinding.FragmentCostCenterItemDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentCostCenterItemsBindingImpl;
import com.privatra.collpoll.databinding.FragmentCountryListBindingImpl;
import com.privatra.collpoll.databinding.FragmentCreateSessionBindingImpl;
import com.privatra.collpoll.databinding.FragmentDiscussionForumBindingImpl;
import com.privatra.collpoll.databinding.FragmentDriveOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentDynamicOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentElementOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementConsoleBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementCreateDirectMessagingGroupBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementOrganisersBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementParticipantsBindingImpl;
import com.privatra.collpoll.databinding.FragmentEventManagementPaymentDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentExamInstructionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentExamListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentFeeDynamicComponentBindingImpl;
import com.privatra.collpoll.databinding.FragmentFeedbackTemplateQuestionBindingImpl;
import com.privatra.collpoll.databinding.FragmentFilePickerBindingImpl;
import com.privatra.collpoll.databinding.FragmentFilterOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentGatewayListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentGenericBottomSheetBindingImpl;
import com.privatra.collpoll.databinding.FragmentGradeDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentHostelOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentInitialPollOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentLoanConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentMessageListBindingImpl;
import com.privatra.collpoll.databinding.FragmentMultiFactorAuthenticationBindingImpl;
import com.privatra.collpoll.databinding.FragmentOpportunityApplyBindingImpl;
import com.privatra.collpoll.databinding.FragmentOpportunityDetailBindingImpl;
import com.privatra.collpoll.databinding.FragmentOrderConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentPartialPaymentBindingImpl;
import com.privatra.collpoll.databinding.FragmentPendingDueItemBindingImpl;
import com.privatra.collpoll.databinding.FragmentPendingDuesBindingImpl;
import com.privatra.collpoll.databinding.FragmentProfileCardBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizListingBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizMtfAttemptBindingImpl;
import com.privatra.collpoll.databinding.FragmentQuizResultBindingImpl;
import com.privatra.collpoll.databinding.FragmentSessionListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSessionSingleListBindingImpl;

/**
 * Maps a layout id and the root view's tag to one concrete binding class. Each id accepts exactly
 * one tag string, so a case, its tag literal and the binding it constructs must be changed
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101..150 after checking the view's layout tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
     // The ids are contiguous from 101 to 150, and each case handles one layout. Any other id
     // falls through the switch to the null return below, so a caller sees null rather than an
     // exception for a layout this method does not cover.
     switch (layoutId) {
        // Every case has the same shape. It compares the tag, returns a new binding on a match,
        // and otherwise throws. No case falls through to the next one, because each branch either
        // returns or throws.
        case  101: {
          // The tag is compared by calling equals on the literal, not on the tag. A null tag
          // therefore makes the comparison false and ends in the IllegalArgumentException below
          // instead of a NullPointerException. The match is exact and case-sensitive, so a tag
          // differing in folder prefix or suffix is rejected as well.
          if ("layout/fragment_bottom_sheet_prompt_0".equals(tag)) {
            return new FragmentBottomSheetPromptBindingImpl(component, view);
          }
          // The message includes the received tag, so a null or mismatched tag shows up in the
          // exception text. The layout name in the message is written out separately from the
          // literal above, so keep the two in step when renaming.
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_prompt is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_bottom_sheet_rating_0".equals(tag)) {
            return new FragmentBottomSheetRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_rating is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_bottom_sheet_reopen_0".equals(tag)) {
            return new FragmentBottomSheetReopenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_reopen is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_bottom_sheet_single_action_0".equals(tag)) {
            return new FragmentBottomSheetSingleActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_single_action is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_bottom_sheet_slots_0".equals(tag)) {
            return new FragmentBottomSheetSlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_slots is invalid. Received: " + tag);
        }
        case  106: {
          // Unlike most cases, this one accepts only the "layout-v21/" prefix. A view tagged with
          // the plain "layout/" prefix for id 106 is rejected with the exception below, even
          // though the file name matches.
          if ("layout-v21/fragment_bottom_sheet_updates_0".equals(tag)) {
            return new FragmentBottomSheetUpdatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_updates is invalid. Received: " + tag);
        }
        case  107: {
          // This case also requires the "layout-v21/" prefix rather than "layout/". A tag from any
          // other folder variant of fragment_cancel_session throws, so adding another variant
          // means accepting its tag string here too.
          if ("layout-v21/fragment_cancel_session_0".equals(tag)) {
            return new FragmentCancelSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_session is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_chc_single_list_0".equals(tag)) {
            return new FragmentChcSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chc_single_list is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_chccancelled_requests_0".equals(tag)) {
            return new FragmentChccancelledRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chccancelled_requests is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_classroom_students_list_0".equals(tag)) {
            return new FragmentClassroomStudentsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classroom_students_list is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_conversation_history_0".equals(tag)) {
            return new FragmentConversationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_history is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_cost_center_item_details_0".equals(tag)) {
            return new FragmentCostCenterItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_center_item_details is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_cost_center_items_0".equals(tag)) {
            return new FragmentCostCenterItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cost_center_items is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_country_list_0".equals(tag)) {
            return new FragmentCountryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_list is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_create_session_0".equals(tag)) {
            return new FragmentCreateSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_session is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/fragment_discussion_forum_0".equals(tag)) {
            return new FragmentDiscussionForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discussion_forum is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/fragment_drive_options_0".equals(tag)) {
            return new FragmentDriveOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drive_options is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/fragment_dynamic_option_0".equals(tag)) {
            return new FragmentDynamicOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_option is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/fragment_element_options_0".equals(tag)) {
            return new FragmentElementOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_element_options is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/fragment_event_management_console_0".equals(tag)) {
            return new FragmentEventManagementConsoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_console is invalid. Received: " + tag);
        }
        case  121: {
          // This is the longest tag literal. It must match the view's tag character for character,
          // or the case throws even though the id is correct.
          if ("layout/fragment_event_management_create_direct_messaging_group_0".equals(tag)) {
            return new FragmentEventManagementCreateDirectMessagingGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_create_direct_messaging_group is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/fragment_event_management_organisers_0".equals(tag)) {
            return new FragmentEventManagementOrganisersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_organisers is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/fragment_event_management_participants_0".equals(tag)) {
            return new FragmentEventManagementParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_participants is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/fragment_event_management_payment_details_0".equals(tag)) {
            return new FragmentEventManagementPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_management_payment_details is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/fragment_exam_instructions_0".equals(tag)) {
            return new FragmentExamInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_instructions is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/fragment_exam_listing_0".equals(tag)) {
            return new FragmentExamListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_listing is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/fragment_fee_dynamic_component_0".equals(tag)) {
            return new FragmentFeeDynamicComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fee_dynamic_component is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/fragment_feedback_template_question_0".equals(tag)) {
            return new FragmentFeedbackTemplateQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_template_question is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/fragment_file_picker_0".equals(tag)) {
            return new FragmentFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_picker is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/fragment_filter_options_0".equals(tag)) {
            return new FragmentFilterOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_options is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/fragment_gateway_listing_0".equals(tag)) {
            return new FragmentGatewayListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gateway_listing is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/fragment_generic_bottom_sheet_0".equals(tag)) {
            return new FragmentGenericBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_bottom_sheet is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/fragment_grade_details_0".equals(tag)) {
            return new FragmentGradeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grade_details is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/fragment_hostel_option_0".equals(tag)) {
            return new FragmentHostelOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hostel_option is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/fragment_initial_poll_options_0".equals(tag)) {
            return new FragmentInitialPollOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_initial_poll_options is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/fragment_loan_confirmation_0".equals(tag)) {
            return new FragmentLoanConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_confirmation is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/fragment_multi_factor_authentication_0".equals(tag)) {
            return new FragmentMultiFactorAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_factor_authentication is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/fragment_opportunity_apply_0".equals(tag)) {
            return new FragmentOpportunityApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opportunity_apply is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/fragment_opportunity_detail_0".equals(tag)) {
            return new FragmentOpportunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opportunity_detail is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/fragment_order_confirmation_0".equals(tag)) {
            return new FragmentOrderConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/fragment_partial_payment_0".equals(tag)) {
            return new FragmentPartialPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partial_payment is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/fragment_pending_due_item_0".equals(tag)) {
            return new FragmentPendingDueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_due_item is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/fragment_pending_dues_0".equals(tag)) {
            return new FragmentPendingDuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_dues is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/fragment_profile_card_0".equals(tag)) {
            return new FragmentProfileCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_card is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/fragment_quiz_listing_0".equals(tag)) {
            return new FragmentQuizListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_listing is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/fragment_quiz_mtf_attempt_0".equals(tag)) {
            return new FragmentQuizMtfAttemptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_mtf_attempt is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/fragment_quiz_result_0".equals(tag)) {
            return new FragmentQuizResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/fragment_session_list_0".equals(tag)) {
            return new FragmentSessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_list is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/fragment_session_single_list_0".equals(tag)) {
            return new FragmentSessionSingleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_single_list is invalid. Received: " + tag);
        }
    }
    // Reached only when the layout id matches none of the cases above. Returning null leaves it to
    // the caller to handle ids outside 101..150. A recognised id with a bad tag never reaches this
    // line, because its case has already thrown.
    return null;
  }

}
