package com.privatra.collpoll;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuestionImageBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizNumericalBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerQuizQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultNumericalBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerResultQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerUploadCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRegistrationReasonBindingImpl;
import com.privatra.collpoll.databinding.LayoutRegistrationUserInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutReopenConfirmationBindingImpl;
import com.privatra.collpoll.databinding.LayoutRequestStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutRowEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutRowHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchDishBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchShopBindingImpl;
import com.privatra.collpoll.databinding.LayoutSearchUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSelectedUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSelectedUserPreviewItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutServiceCategoryCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutServiceCategoryListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionInClassBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionLiveOnlineBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionPreRecordedBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionResourceEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionVideoClusterBindingImpl;
import com.privatra.collpoll.databinding.LayoutSessionWeblinkEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutSheetAdditionalOptionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutSheetGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutShopHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutSimpleListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSingleFilterItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSingleSelectionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutSlotListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutStudentCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutSubmissionStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabAdminCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabEachCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutTabStepBindingImpl;
import com.privatra.collpoll.databinding.LayoutTemplateOwnMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutTemplateReceivedMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutTestResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutTloEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateEscalatedBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateReassignedBindingImpl;
import com.privatra.collpoll.databinding.LayoutUpdateReopenedBindingImpl;

/**
 * Maps layout ids 401 to 450 to their generated binding classes. Each id is paired with exactly
 * one expected view tag and one binding class, so adding, removing or renaming a layout means
 * changing all three together in the same case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 401-450; returns null for any other id.
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component,
      View view, int layoutId, Object tag) {
    // The ids handled here run without gaps from 401 to 450. An id outside that range falls out of
    // the switch and reaches the null return instead of throwing.
    switch (layoutId) {
          // Every case has the same shape: compare the tag to one fixed string, build the binding
          // on a match, throw otherwise. No case falls through to the next one, because each
          // branch either returns or throws.
          case 401: {
            // The literal is the receiver of equals, so a null tag fails the check and reaches the
            // throw instead of raising a NullPointerException. The message then reads "Received:
            // null". The same holds for every case below.
            if ("layout/layout_recycler_question_0".equals(tag)) {
              // A new binding object is built on every successful call. Nothing is cached here, so
              // two calls with the same view produce two separate bindings.
              return new LayoutRecyclerQuestionBindingImpl(component, view);
            }
            // A known id with a tag that doesn't match is treated as a caller error, unlike an
            // unknown id, which gets null. The message names the layout and the tag that arrived,
            // so a mismatch can be traced to a specific view.
            throw new IllegalArgumentException("The tag for layout_recycler_question is invalid. Received: " + tag);
          }
          case 402: {
            // Only the full string matches, including the trailing "_0". A tag with the same
            // layout name but a different suffix or prefix is rejected.
            if ("layout/layout_recycler_question_image_0".equals(tag)) {
              return new LayoutRecyclerQuestionImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_question_image is invalid. Received: " + tag);
          }
          case 403: {
            if ("layout/layout_recycler_quiz_attachment_0".equals(tag)) {
              return new LayoutRecyclerQuizAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_attachment is invalid. Received: " + tag);
          }
          case 404: {
            if ("layout/layout_recycler_quiz_numerical_0".equals(tag)) {
              return new LayoutRecyclerQuizNumericalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_numerical is invalid. Received: " + tag);
          }
          case 405: {
            if ("layout/layout_recycler_quiz_option_0".equals(tag)) {
              return new LayoutRecyclerQuizOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_option is invalid. Received: " + tag);
          }
          case 406: {
            if ("layout/layout_recycler_quiz_question_0".equals(tag)) {
              return new LayoutRecyclerQuizQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_quiz_question is invalid. Received: " + tag);
          }
          case 407: {
            if ("layout/layout_recycler_result_numerical_0".equals(tag)) {
              return new LayoutRecyclerResultNumericalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_numerical is invalid. Received: " + tag);
          }
          case 408: {
            if ("layout/layout_recycler_result_option_0".equals(tag)) {
              return new LayoutRecyclerResultOptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_option is invalid. Received: " + tag);
          }
          case 409: {
            if ("layout/layout_recycler_result_paragraph_0".equals(tag)) {
              return new LayoutRecyclerResultParagraphBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_paragraph is invalid. Received: " + tag);
          }
          case 410: {
            if ("layout/layout_recycler_result_question_0".equals(tag)) {
              return new LayoutRecyclerResultQuestionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_result_question is invalid. Received: " + tag);
          }
          case 411: {
            if ("layout/layout_recycler_upload_comment_0".equals(tag)) {
              return new LayoutRecyclerUploadCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_recycler_upload_comment is invalid. Received: " + tag);
          }
          case 412: {
            if ("layout/layout_registration_reason_0".equals(tag)) {
              return new LayoutRegistrationReasonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_registration_reason is invalid. Received: " + tag);
          }
          case 413: {
            if ("layout/layout_registration_user_info_0".equals(tag)) {
              return new LayoutRegistrationUserInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_registration_user_info is invalid. Received: " + tag);
          }
          case 414: {
            if ("layout/layout_reopen_confirmation_0".equals(tag)) {
              return new LayoutReopenConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_reopen_confirmation is invalid. Received: " + tag);
          }
          case 415: {
            if ("layout/layout_request_status_0".equals(tag)) {
              return new LayoutRequestStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_request_status is invalid. Received: " + tag);
          }
          case 416: {
            if ("layout/layout_row_entry_0".equals(tag)) {
              return new LayoutRowEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_row_entry is invalid. Received: " + tag);
          }
          case 417: {
            if ("layout/layout_row_header_0".equals(tag)) {
              return new LayoutRowHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_row_header is invalid. Received: " + tag);
          }
          case 418: {
            if ("layout/layout_search_dish_0".equals(tag)) {
              return new LayoutSearchDishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_dish is invalid. Received: " + tag);
          }
          case 419: {
            if ("layout/layout_search_shop_0".equals(tag)) {
              return new LayoutSearchShopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_shop is invalid. Received: " + tag);
          }
          case 420: {
            if ("layout/layout_search_user_item_0".equals(tag)) {
              return new LayoutSearchUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_user_item is invalid. Received: " + tag);
          }
          case 421: {
            if ("layout/layout_selected_user_item_0".equals(tag)) {
              return new LayoutSelectedUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selected_user_item is invalid. Received: " + tag);
          }
          case 422: {
            if ("layout/layout_selected_user_preview_item_0".equals(tag)) {
              return new LayoutSelectedUserPreviewItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_selected_user_preview_item is invalid. Received: " + tag);
          }
          case 423: {
            if ("layout/layout_service_category_card_0".equals(tag)) {
              return new LayoutServiceCategoryCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_service_category_card is invalid. Received: " + tag);
          }
          case 424: {
            if ("layout/layout_service_category_listing_0".equals(tag)) {
              return new LayoutServiceCategoryListingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_service_category_listing is invalid. Received: " + tag);
          }
          case 425: {
            if ("layout/layout_session_in_class_0".equals(tag)) {
              return new LayoutSessionInClassBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_in_class is invalid. Received: " + tag);
          }
          case 426: {
            if ("layout/layout_session_item_0".equals(tag)) {
              return new LayoutSessionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_item is invalid. Received: " + tag);
          }
          case 427: {
            if ("layout/layout_session_live_online_0".equals(tag)) {
              return new LayoutSessionLiveOnlineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_live_online is invalid. Received: " + tag);
          }
          case 428: {
            if ("layout/layout_session_pre_recorded_0".equals(tag)) {
              return new LayoutSessionPreRecordedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_pre_recorded is invalid. Received: " + tag);
          }
          // The check is case-sensitive and exact, so a tag differing only in letter case fails.
          case 429: {
            if ("layout/layout_session_resource_entry_0".equals(tag)) {
              return new LayoutSessionResourceEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_resource_entry is invalid. Received: " + tag);
          }
          case 430: {
            if ("layout/layout_session_video_cluster_0".equals(tag)) {
              return new LayoutSessionVideoClusterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_video_cluster is invalid. Received: " + tag);
          }
          case 431: {
            if ("layout/layout_session_weblink_entry_0".equals(tag)) {
              return new LayoutSessionWeblinkEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_session_weblink_entry is invalid. Received: " + tag);
          }
          case 432: {
            // This is the only case that expects a "layout-v21/" prefix rather than "layout/". A
            // view whose tag reads "layout/layout_sheet_additional_options_0" fails this
            // comparison and throws. The folder part of the tag must match exactly, not just the
            // file name.
            if ("layout-v21/layout_sheet_additional_options_0".equals(tag)) {
              return new LayoutSheetAdditionalOptionsBindingImpl(component, view);
            }
            // This is reached for any tag other than the single "layout-v21/" string above,
            // including a plain "layout/" tag for the same file name.
            throw new IllegalArgumentException("The tag for layout_sheet_additional_options is invalid. Received: " + tag);
          }
          case 433: {
            if ("layout/layout_sheet_generic_0".equals(tag)) {
              return new LayoutSheetGenericBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sheet_generic is invalid. Received: " + tag);
          }
          case 434: {
            if ("layout/layout_shop_header_0".equals(tag)) {
              return new LayoutShopHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_shop_header is invalid. Received: " + tag);
          }
          case 435: {
            if ("layout/layout_simple_list_item_0".equals(tag)) {
              return new LayoutSimpleListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_simple_list_item is invalid. Received: " + tag);
          }
          case 436: {
            if ("layout/layout_single_filter_item_0".equals(tag)) {
              return new LayoutSingleFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_single_filter_item is invalid. Received: " + tag);
          }
          case 437: {
            if ("layout/layout_single_selection_item_0".equals(tag)) {
              return new LayoutSingleSelectionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_single_selection_item is invalid. Received: " + tag);
          }
          case 438: {
            if ("layout/layout_slot_list_item_0".equals(tag)) {
              return new LayoutSlotListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_slot_list_item is invalid. Received: " + tag);
          }
          case 439: {
            if ("layout/layout_student_card_0".equals(tag)) {
              return new LayoutStudentCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_student_card is invalid. Received: " + tag);
          }
          case 440: {
            if ("layout/layout_submission_status_0".equals(tag)) {
              return new LayoutSubmissionStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_submission_status is invalid. Received: " + tag);
          }
          case 441: {
            if ("layout/layout_tab_admin_category_0".equals(tag)) {
              return new LayoutTabAdminCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_admin_category is invalid. Received: " + tag);
          }
          case 442: {
            if ("layout/layout_tab_each_category_0".equals(tag)) {
              return new LayoutTabEachCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_each_category is invalid. Received: " + tag);
          }
          case 443: {
            if ("layout/layout_tab_step_0".equals(tag)) {
              return new LayoutTabStepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tab_step is invalid. Received: " + tag);
          }
          case 444: {
            if ("layout/layout_template_own_message_0".equals(tag)) {
              return new LayoutTemplateOwnMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_template_own_message is invalid. Received: " + tag);
          }
          case 445: {
            if ("layout/layout_template_received_message_0".equals(tag)) {
              return new LayoutTemplateReceivedMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_template_received_message is invalid. Received: " + tag);
          }
          case 446: {
            if ("layout/layout_test_result_0".equals(tag)) {
              return new LayoutTestResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_test_result is invalid. Received: " + tag);
          }
          case 447: {
            if ("layout/layout_tlo_entry_0".equals(tag)) {
              return new LayoutTloEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tlo_entry is invalid. Received: " + tag);
          }
          case 448: {
            if ("layout/layout_update_escalated_0".equals(tag)) {
              return new LayoutUpdateEscalatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_escalated is invalid. Received: " + tag);
          }
          case 449: {
            if ("layout/layout_update_reassigned_0".equals(tag)) {
              return new LayoutUpdateReassignedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_update_reassigned is invalid. Received: " + tag);
          }
          // This is the last id in the range. A layout given id 451 or higher would need its own
          // case, or it would silently get null from this method.
          case 450: {
            if ("layout/layout_update_reopened_0".equals(tag)) {
              return new LayoutUpdateReopenedBindingImpl(component, view);
            }
            // As in every case, the text after "for" is the layout name without its folder and
            // without the "_0" suffix. Example: tag "layout/layout_update_reopened_0" gives
            // layout_update_reopened.
            throw new IllegalArgumentException("The tag for layout_update_reopened is invalid. Received: " + tag);
          }
    }
    // Null here means only that this method doesn't handle the id. Callers must tell this apart
    // from the IllegalArgumentException above, which signals a known id with a wrong tag.
    return null;
  }

}
