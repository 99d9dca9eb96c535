package com.privatra.collpoll;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutPaymentProofEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentSingleTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentUploadFileBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentUplodedItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPendingOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutPlacementBankEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPlacementRegistrationModeBindingImpl;
import com.privatra.collpoll.databinding.LayoutProfileCardItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutProgressDialogBindingImpl;
import com.privatra.collpoll.databinding.LayoutQrDialogBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionPollBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuestionTemplateBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizAttachmentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizErrorBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizStatusBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizSummaryBindingImpl;
import com.privatra.collpoll.databinding.LayoutQuizWeblinkViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutReadyOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutReasonEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentCheckboxBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentDataBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentMediaBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentToggleBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerComponentViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionParentCommentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerDiscussionReplyBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementCheckboxBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementDropdownBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerElementRadioButtonBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamFillUpResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamMtfBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamParagraphBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerExamQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfOptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfQuestionBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerMtfResultBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAnswerSyncBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionAttachmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionImageBindingImpl;
import com.privatra.collpoll.databinding.LayoutRecyclerOptionParagraphBindingImpl;

/**
 * Only this range method is shown. It is private and relies on being given an id already known to
 * belong to it. For any other id it returns null instead of throwing, so a caller must not treat
 * that null as a tag failure.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 351 to 400 after checking the view's tag; null for other ids.
  private final ViewDataBinding createLayoutBinding351To400(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The case labels run without gaps from 351 to 400, which is what the method name and its
    // comment promise. Each block ends in a return or a throw, so no case falls through into the
    // next. A new case added here must keep that shape, or it would silently run the next layout's
    // check.
    switch (localizedLayoutId) {
        // This is the lower end of the range, and the same pattern is followed by all fifty cases.
        // When a case is added or moved, check the id, the tag literal, the constructor and the
        // message name together, because nothing here checks that they agree.
        case 351: {
          // The equals call is made on the string literal, not on the tag. A null tag therefore
          // makes the test false and leads to the exception with "null" in the message, rather
          // than a NullPointerException. The same pattern is used in every case below, and keeping
          // the literal on the left preserves that behaviour.
          if ("layout/layout_payment_proof_entry_0".equals(tag)) {
            // The binding is built from the given component and view only after the tag has
            // matched. A view that fails the check never reaches the constructor.
            return new LayoutPaymentProofEntryBindingImpl(bindingComponent, view);
          }
          // This throws instead of returning null, so a view whose tag does not match is reported
          // with the received tag. A null return would look the same as an id outside the range.
          // The message gives the layout name without the folder prefix and the "_0" suffix, while
          // the comparison needs the full string.
          throw new IllegalArgumentException("The tag for layout_payment_proof_entry is invalid. Received: " + tag);
        }
        case 352: {
          if ("layout/layout_payment_single_text_0".equals(tag)) {
            return new LayoutPaymentSingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_single_text is invalid. Received: " + tag);
        }
        case 353: {
          if ("layout/layout_payment_upload_file_0".equals(tag)) {
            return new LayoutPaymentUploadFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_upload_file is invalid. Received: " + tag);
        }
        case 354: {
          // The spelling "uploded" appears in the tag string, the binding class name and the error
          // message alike. Correcting it in only one of those places would break the match between
          // the view's tag and this check.
          if ("layout/layout_payment_uploded_item_0".equals(tag)) {
            return new LayoutPaymentUplodedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_payment_uploded_item is invalid. Received: " + tag);
        }
        case 355: {
          if ("layout/layout_pending_order_0".equals(tag)) {
            return new LayoutPendingOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pending_order is invalid. Received: " + tag);
        }
        case 356: {
          if ("layout/layout_placement_bank_entry_0".equals(tag)) {
            return new LayoutPlacementBankEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_placement_bank_entry is invalid. Received: " + tag);
        }
        case 357: {
          // The layout id and the tag name must refer to the same layout. Swapping the id of two
          // cases would pair each view with the other's binding class, and since the tags would
          // then not match, both would throw.
          if ("layout/layout_placement_registration_mode_0".equals(tag)) {
            return new LayoutPlacementRegistrationModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_placement_registration_mode is invalid. Received: " + tag);
        }
        case 358: {
          if ("layout/layout_profile_card_item_0".equals(tag)) {
            return new LayoutProfileCardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_profile_card_item is invalid. Received: " + tag);
        }
        case 359: {
          // The same tag rule applies whether the layout is used for a dialog or a list item. This
          // method only looks at the id and the tag, not at how the view is used.
          if ("layout/layout_progress_dialog_0".equals(tag)) {
            return new LayoutProgressDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_dialog is invalid. Received: " + tag);
        }
        case 360: {
          if ("layout/layout_qr_dialog_0".equals(tag)) {
            return new LayoutQrDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_qr_dialog is invalid. Received: " + tag);
        }
        case 361: {
          if ("layout/layout_question_header_0".equals(tag)) {
            return new LayoutQuestionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_header is invalid. Received: " + tag);
        }
        case 362: {
          if ("layout/layout_question_paragraph_0".equals(tag)) {
            return new LayoutQuestionParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_paragraph is invalid. Received: " + tag);
        }
        case 363: {
          if ("layout/layout_question_poll_0".equals(tag)) {
            return new LayoutQuestionPollBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_poll is invalid. Received: " + tag);
        }
        case 364: {
          if ("layout/layout_question_template_0".equals(tag)) {
            return new LayoutQuestionTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_template is invalid. Received: " + tag);
        }
        case 365: {
          if ("layout/layout_quiz_attachment_view_0".equals(tag)) {
            return new LayoutQuizAttachmentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_attachment_view is invalid. Received: " + tag);
        }
        case 366: {
          if ("layout/layout_quiz_error_0".equals(tag)) {
            return new LayoutQuizErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_error is invalid. Received: " + tag);
        }
        case 367: {
          if ("layout/layout_quiz_header_item_0".equals(tag)) {
            return new LayoutQuizHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_header_item is invalid. Received: " + tag);
        }
        case 368: {
          if ("layout/layout_quiz_item_0".equals(tag)) {
            return new LayoutQuizItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_item is invalid. Received: " + tag);
        }
        case 369: {
          if ("layout/layout_quiz_status_0".equals(tag)) {
            return new LayoutQuizStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_status is invalid. Received: " + tag);
        }
        case 370: {
          if ("layout/layout_quiz_summary_0".equals(tag)) {
            return new LayoutQuizSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_summary is invalid. Received: " + tag);
        }
        case 371: {
          if ("layout/layout_quiz_weblink_view_0".equals(tag)) {
            return new LayoutQuizWeblinkViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quiz_weblink_view is invalid. Received: " + tag);
        }
        case 372: {
          if ("layout/layout_ready_order_0".equals(tag)) {
            return new LayoutReadyOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ready_order is invalid. Received: " + tag);
        }
        case 373: {
          if ("layout/layout_reason_entry_0".equals(tag)) {
            return new LayoutReasonEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_reason_entry is invalid. Received: " + tag);
        }
        case 374: {
          // The recycler layouts from here to the end each get a separate binding class per id.
          // The caller's view must carry the tag of exactly that layout, not one of a related
          // layout with a similar name.
          if ("layout/layout_recycler_component_checkbox_0".equals(tag)) {
            return new LayoutRecyclerComponentCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_checkbox is invalid. Received: " + tag);
        }
        case 375: {
          if ("layout/layout_recycler_component_data_0".equals(tag)) {
            return new LayoutRecyclerComponentDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_data is invalid. Received: " + tag);
        }
        case 376: {
          if ("layout/layout_recycler_component_media_0".equals(tag)) {
            return new LayoutRecyclerComponentMediaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_media is invalid. Received: " + tag);
        }
        case 377: {
          if ("layout/layout_recycler_component_toggle_0".equals(tag)) {
            return new LayoutRecyclerComponentToggleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_toggle is invalid. Received: " + tag);
        }
        case 378: {
          if ("layout/layout_recycler_component_view_0".equals(tag)) {
            return new LayoutRecyclerComponentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_component_view is invalid. Received: " + tag);
        }
        case 379: {
          if ("layout/layout_recycler_discussion_comment_0".equals(tag)) {
            return new LayoutRecyclerDiscussionCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_comment is invalid. Received: " + tag);
        }
        case 380: {
          if ("layout/layout_recycler_discussion_header_0".equals(tag)) {
            return new LayoutRecyclerDiscussionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_header is invalid. Received: " + tag);
        }
        case 381: {
          if ("layout/layout_recycler_discussion_parent_comment_0".equals(tag)) {
            return new LayoutRecyclerDiscussionParentCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_parent_comment is invalid. Received: " + tag);
        }
        case 382: {
          if ("layout/layout_recycler_discussion_reply_0".equals(tag)) {
            return new LayoutRecyclerDiscussionReplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_discussion_reply is invalid. Received: " + tag);
        }
        case 383: {
          // Unlike every other case here, this one expects the tag to start with "layout-v21/"
          // rather than "layout/". The tag names the resource folder the view was inflated from.
          // If this tag is changed to "layout/", or the view comes from a layout/ folder variant,
          // the match fails and the exception below is thrown.
          if ("layout-v21/layout_recycler_element_checkbox_0".equals(tag)) {
            return new LayoutRecyclerElementCheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_checkbox is invalid. Received: " + tag);
        }
        case 384: {
          if ("layout/layout_recycler_element_dropdown_0".equals(tag)) {
            return new LayoutRecyclerElementDropdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_dropdown is invalid. Received: " + tag);
        }
        case 385: {
          if ("layout/layout_recycler_element_radio_button_0".equals(tag)) {
            return new LayoutRecyclerElementRadioButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_element_radio_button is invalid. Received: " + tag);
        }
        case 386: {
          if ("layout/layout_recycler_exam_fill_up_0".equals(tag)) {
            return new LayoutRecyclerExamFillUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_fill_up is invalid. Received: " + tag);
        }
        case 387: {
          // "fill_up" and "fill_up_result" are separate cases with separate tags. A view from one
          // layout given the other's id throws instead of being bound to the wrong class.
          if ("layout/layout_recycler_exam_fill_up_result_0".equals(tag)) {
            return new LayoutRecyclerExamFillUpResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_fill_up_result is invalid. Received: " + tag);
        }
        case 388: {
          if ("layout/layout_recycler_exam_mtf_0".equals(tag)) {
            return new LayoutRecyclerExamMtfBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_mtf is invalid. Received: " + tag);
        }
        case 389: {
          if ("layout/layout_recycler_exam_option_0".equals(tag)) {
            return new LayoutRecyclerExamOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_option is invalid. Received: " + tag);
        }
        case 390: {
          if ("layout/layout_recycler_exam_paragraph_0".equals(tag)) {
            return new LayoutRecyclerExamParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_paragraph is invalid. Received: " + tag);
        }
        case 391: {
          if ("layout/layout_recycler_exam_question_0".equals(tag)) {
            return new LayoutRecyclerExamQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_exam_question is invalid. Received: " + tag);
        }
        case 392: {
          if ("layout/layout_recycler_mtf_option_0".equals(tag)) {
            return new LayoutRecyclerMtfOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_option is invalid. Received: " + tag);
        }
        case 393: {
          if ("layout/layout_recycler_mtf_question_0".equals(tag)) {
            return new LayoutRecyclerMtfQuestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_question is invalid. Received: " + tag);
        }
        case 394: {
          // The same holds for the mtf question, option and result layouts. Each check matches
          // exactly one tag string, so similar names never match each other.
          if ("layout/layout_recycler_mtf_result_0".equals(tag)) {
            return new LayoutRecyclerMtfResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_mtf_result is invalid. Received: " + tag);
        }
        case 395: {
          if ("layout/layout_recycler_option_answer_sync_0".equals(tag)) {
            return new LayoutRecyclerOptionAnswerSyncBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_answer_sync is invalid. Received: " + tag);
        }
        case 396: {
          if ("layout/layout_recycler_option_attachment_0".equals(tag)) {
            return new LayoutRecyclerOptionAttachmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_attachment is invalid. Received: " + tag);
        }
        case 397: {
          // "option_attachment" and "option_attachment_header" share a prefix, but equals compares
          // whole strings, so neither tag satisfies the other case.
          if ("layout/layout_recycler_option_attachment_header_0".equals(tag)) {
            return new LayoutRecyclerOptionAttachmentHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_attachment_header is invalid. Received: " + tag);
        }
        case 398: {
          if ("layout/layout_recycler_option_header_0".equals(tag)) {
            return new LayoutRecyclerOptionHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_header is invalid. Received: " + tag);
        }
        case 399: {
          if ("layout/layout_recycler_option_image_0".equals(tag)) {
            return new LayoutRecyclerOptionImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_image is invalid. Received: " + tag);
        }
        // This is the upper end of the range. An id of 401 or more goes past every case and
        // returns null, and so does anything below 351.
        case 400: {
          if ("layout/layout_recycler_option_paragraph_0".equals(tag)) {
            return new LayoutRecyclerOptionParagraphBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_option_paragraph is invalid. Received: " + tag);
        }
    }
    // Reached only when the id is outside 351 to 400, because every case in the switch either
    // returns or throws. A null here means "not this range", not "bad tag", so the caller can try
    // other ranges. Inside the range the result is never null.
    return null;
  }

}
