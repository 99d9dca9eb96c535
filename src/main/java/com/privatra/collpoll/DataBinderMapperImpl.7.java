package com.privatra.collpoll;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutConfirmedOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutContactEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterItemDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostCenterListBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutCostItemMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutCountryListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCourseItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCourseOutcomeBindingImpl;
import com.privatra.collpoll.databinding.LayoutCustomErrorToastBindingImpl;
import com.privatra.collpoll.databinding.LayoutDifficultyLevelBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmGroupCreationBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmMediaContainerBindingImpl;
import com.privatra.collpoll.databinding.LayoutDmUserSelectionBindingImpl;
import com.privatra.collpoll.databinding.LayoutDriveFileBindingImpl;
import com.privatra.collpoll.databinding.LayoutDriveFolderBindingImpl;
import com.privatra.collpoll.databinding.LayoutEachAssetInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventDetailBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventDetailsParticipantsBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutEventParticipantsBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamAttachmentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutExamSummaryBindingImpl;
import com.privatra.collpoll.databinding.LayoutExternalGatewayBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackCourseChildBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackCourseDummyBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackMultiOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackSingleOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFeedbackSubjectiveOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutFinancialItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutFinancialItemHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutFooterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDateTimeBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDeclarationBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldDocumentBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldListBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldTextAreaBindingImpl;
import com.privatra.collpoll.databinding.LayoutFormFieldTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatePassInitialEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatePassNormalEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayBannerBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayDescriptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGatewayHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutGenericErrorBindingImpl;

/**
 * Each case pairs one int layout id with one tag string and one binding class. If a layout is
 * renamed, its tag string, its binding class and the name in its error message all have to change
 * together, or that id will throw on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Creates the binding for layout ids 251 to 300, checking each tag before building the binding.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view,
       int layoutId, Object tag) {
    // Only ids 251 through 300 have a case here. Any other id skips the switch and reaches the
    // null return below, so a caller can try this range and move on to another one when it gets
    // null.
    switch (layoutId) 
      {
        // Case bodies are braced blocks that always end in return or throw, so no case can fall
        // through into the next one. Keep that shape when adding a layout.
        case 251: {
          // The constant string is the receiver of equals, so a null tag compares false instead of
          // throwing a NullPointerException. It then falls to the throw below with "Received:
          // null" in the message. The "_0" suffix is part of the exact tag string; a tag with any
          // other suffix fails the match.
          if ("layout/layout_confirmed_order_0".equals(tag)) {
            return new LayoutConfirmedOrderBindingImpl(component, view);
          }
          // An id in range with a tag that does not match is treated as a hard error, not as a
          // miss. The id and the tag must agree, so a view inflated from a different layout
          // variant than the one this id expects is rejected here rather than given the wrong
          // binding class.
          throw new IllegalArgumentException("The tag for layout_confirmed_order is invalid. Received: " + tag);
        }
        case 252: {
          if ("layout/layout_contact_entry_0".equals(tag)) {
            return new LayoutContactEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_entry is invalid. Received: " + tag);
        }
        case 253: {
          if ("layout/layout_cost_center_item_0".equals(tag)) {
            return new LayoutCostCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_item is invalid. Received: " + tag);
        }
        case 254: {
          if ("layout/layout_cost_center_item_details_0".equals(tag)) {
            return new LayoutCostCenterItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_item_details is invalid. Received: " + tag);
        }
        case 255: {
          if ("layout/layout_cost_center_list_0".equals(tag)) {
            return new LayoutCostCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_center_list is invalid. Received: " + tag);
        }
        case 256: {
          if ("layout/layout_cost_item_disclaimer_0".equals(tag)) {
            return new LayoutCostItemDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_disclaimer is invalid. Received: " + tag);
        }
        case 257: {
          if ("layout/layout_cost_item_header_0".equals(tag)) {
            return new LayoutCostItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_header is invalid. Received: " + tag);
        }
        case 258: {
          if ("layout/layout_cost_item_message_0".equals(tag)) {
            return new LayoutCostItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cost_item_message is invalid. Received: " + tag);
        }
        case 259: {
          if ("layout/layout_country_list_item_0".equals(tag)) {
            return new LayoutCountryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_country_list_item is invalid. Received: " + tag);
        }
        case 260: {
          if ("layout/layout_course_item_0".equals(tag)) {
            return new LayoutCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_item is invalid. Received: " + tag);
        }
        case 261: {
          if ("layout/layout_course_outcome_0".equals(tag)) {
            return new LayoutCourseOutcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_course_outcome is invalid. Received: " + tag);
        }
        case 262: {
          if ("layout/layout_custom_error_toast_0".equals(tag)) {
            return new LayoutCustomErrorToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_error_toast is invalid. Received: " + tag);
        }
        case 263: {
          if ("layout/layout_difficulty_level_0".equals(tag)) {
            return new LayoutDifficultyLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_difficulty_level is invalid. Received: " + tag);
        }
        case 264: {
          if ("layout/layout_dm_group_creation_0".equals(tag)) {
            return new LayoutDmGroupCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_group_creation is invalid. Received: " + tag);
        }
        case 265: {
          if ("layout/layout_dm_media_container_0".equals(tag)) {
            return new LayoutDmMediaContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_media_container is invalid. Received: " + tag);
        }
        case 266: {
          if ("layout/layout_dm_user_selection_0".equals(tag)) {
            return new LayoutDmUserSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dm_user_selection is invalid. Received: " + tag);
        }
        case 267: {
          if ("layout/layout_drive_file_0".equals(tag)) {
            return new LayoutDriveFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drive_file is invalid. Received: " + tag);
        }
        case 268: {
          if ("layout/layout_drive_folder_0".equals(tag)) {
            return new LayoutDriveFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drive_folder is invalid. Received: " + tag);
        }
        case 269: {
          if ("layout/layout_each_asset_info_0".equals(tag)) {
            return new LayoutEachAssetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_each_asset_info is invalid. Received: " + tag);
        }
        case 270: {
          if ("layout/layout_event_detail_0".equals(tag)) {
            return new LayoutEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_detail is invalid. Received: " + tag);
        }
        case 271: {
          if ("layout/layout_event_details_participants_0".equals(tag)) {
            return new LayoutEventDetailsParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_details_participants is invalid. Received: " + tag);
        }
        case 272: {
          if ("layout/layout_event_info_0".equals(tag)) {
            return new LayoutEventInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_info is invalid. Received: " + tag);
        }
        case 273: {
          if ("layout/layout_event_participants_0".equals(tag)) {
            return new LayoutEventParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_participants is invalid. Received: " + tag);
        }
        case 274: {
          if ("layout/layout_exam_attachment_view_0".equals(tag)) {
            return new LayoutExamAttachmentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_attachment_view is invalid. Received: " + tag);
        }
        case 275: {
          if ("layout/layout_exam_item_0".equals(tag)) {
            return new LayoutExamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_item is invalid. Received: " + tag);
        }
        case 276: {
          if ("layout/layout_exam_summary_0".equals(tag)) {
            return new LayoutExamSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exam_summary is invalid. Received: " + tag);
        }
        case 277: {
          if ("layout/layout_external_gateway_0".equals(tag)) {
            return new LayoutExternalGatewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_external_gateway is invalid. Received: " + tag);
        }
        case 278: {
          if ("layout/layout_feedback_course_child_0".equals(tag)) {
            return new LayoutFeedbackCourseChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_course_child is invalid. Received: " + tag);
        }
        case 279: {
          if ("layout/layout_feedback_course_dummy_0".equals(tag)) {
            return new LayoutFeedbackCourseDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_course_dummy is invalid. Received: " + tag);
        }
        case 280: {
          if ("layout/layout_feedback_multi_option_0".equals(tag)) {
            return new LayoutFeedbackMultiOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_multi_option is invalid. Received: " + tag);
        }
        case 281: {
          if ("layout/layout_feedback_question_0".equals(tag)) {
            return new LayoutFeedbackQuestionBindingImpl(component, view);
          }
          // This is the lowest id in this method's range. An id of 250 or below returns null here
          // rather than throwing.
          throw new IllegalArgumentException("The tag for layout_feedback_question is invalid. Received: " + tag);
        }
        case 282: {
          if ("layout/layout_feedback_single_option_0".equals(tag)) {
            return new LayoutFeedbackSingleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_single_option is invalid. Received: " + tag);
        }
        case 283: {
          if ("layout/layout_feedback_subjective_option_0".equals(tag)) {
            return new LayoutFeedbackSubjectiveOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_subjective_option is invalid. Received: " + tag);
        }
        case 284: {
          // The dm_* layouts at 264 to 266 each have their own id. Passing the group creation tag
          // with id 266 throws instead of building a user selection binding.
          if ("layout/layout_financial_item_0".equals(tag)) {
            return new LayoutFinancialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_financial_item is invalid. Received: " + tag);
        }
        case 285: {
          if ("layout/layout_financial_item_header_0".equals(tag)) {
            return new LayoutFinancialItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_financial_item_header is invalid. Received: " + tag);
        }
        case 286: {
          if ("layout/layout_footer_item_0".equals(tag)) {
            // The tag for this id includes the word dummy as it stands. It still has to match
            // exactly like every other tag, or this id throws.
            return new LayoutFooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_footer_item is invalid. Received: " + tag);
        }
        // Several ids share a prefix, such as layout_feedback_* at 278 to 283. Every match uses
        // the full tag string through equals, never a prefix, so each id accepts exactly one tag.
        case 287: {
          if ("layout/layout_form_field_date_time_0".equals(tag)) {
            return new LayoutFormFieldDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_date_time is invalid. Received: " + tag);
        }
        case 288: {
          if ("layout/layout_form_field_declaration_0".equals(tag)) {
            // layout_form_field_text at 291 and layout_form_field_text_area at 292 differ only by
            // a suffix. Exact equals keeps the text tag from matching the text area binding, and
            // the reverse.
            return new LayoutFormFieldDeclarationBindingImpl(component, view);
          }
          // The gate pass initial entry at 293 and normal entry at 294 use distinct tags and
          // distinct binding classes, even though both names end in entry.
          throw new IllegalArgumentException("The tag for layout_form_field_declaration is invalid. Received: " + tag);
        }
        case 289: {
          if ("layout/layout_form_field_document_0".equals(tag)) {
            return new LayoutFormFieldDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_document is invalid. Received: " + tag);
        }
        case 290: {
          if ("layout/layout_form_field_list_0".equals(tag)) {
            return new LayoutFormFieldListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_list is invalid. Received: " + tag);
        }
        case 291: {
          if ("layout/layout_form_field_text_0".equals(tag)) {
            return new LayoutFormFieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_text is invalid. Received: " + tag);
        }
        case 292: {
          if ("layout/layout_form_field_text_area_0".equals(tag)) {
            return new LayoutFormFieldTextAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_field_text_area is invalid. Received: " + tag);
        }
        case 293: {
          if ("layout/layout_gate_pass_initial_entry_0".equals(tag)) {
            return new LayoutGatePassInitialEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gate_pass_initial_entry is invalid. Received: " + tag);
        }
        case 294: {
          if ("layout/layout_gate_pass_normal_entry_0".equals(tag)) {
            return new LayoutGatePassNormalEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gate_pass_normal_entry is invalid. Received: " + tag);
        }
        case 295: {
          if ("layout/layout_gateway_banner_0".equals(tag)) {
            return new LayoutGatewayBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_banner is invalid. Received: " + tag);
        }
        case 296: {
          if ("layout/layout_gateway_description_0".equals(tag)) {
            return new LayoutGatewayDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_description is invalid. Received: " + tag);
        }
        case 297: {
          if ("layout/layout_gateway_disclaimer_0".equals(tag)) {
            return new LayoutGatewayDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_disclaimer is invalid. Received: " + tag);
        }
        case 298: {
          if ("layout/layout_gateway_entry_0".equals(tag)) {
            return new LayoutGatewayEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_entry is invalid. Received: " + tag);
        }
        case 299: {
          if ("layout/layout_gateway_header_0".equals(tag)) {
            return new LayoutGatewayHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gateway_header is invalid. Received: " + tag);
        }
        case 300: {
          if ("layout/layout_generic_error_0".equals(tag)) {
            return new LayoutGenericErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_generic_error is invalid. Received: " + tag);
        }
      }
    // Reached only when layoutId is outside 251 to 300. A known id with a wrong tag never gets
    // here, because every case either returns or throws.
    return null;
  }
}
