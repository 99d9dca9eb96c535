package com.privatra.collpoll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.ActivityMarketplaceLiveConsoleBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceOrderDetailsBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceQrResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHistoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentHomeBindingImpl;
import com.privatra.collpoll.databinding.ActivityMarketplaceStudentSearchBindingImpl;
import com.privatra.collpoll.databinding.ActivityOfflinePaymentProofBindingImpl;
import com.privatra.collpoll.databinding.ActivityOnlineExamBindingImpl;
import com.privatra.collpoll.databinding.ActivityOpportunityListBindingImpl;
import com.privatra.collpoll.databinding.ActivityPayInInstalmentsBindingImpl;
import com.privatra.collpoll.databinding.ActivityPayOtherAmountBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentGatewayBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentHistoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentOrderConfirmationBindingImpl;
import com.privatra.collpoll.databinding.ActivityPaymentsBindingImpl;
import com.privatra.collpoll.databinding.ActivityPlacementsBindingImpl;
import com.privatra.collpoll.databinding.ActivityProductAssetListBindingImpl;
import com.privatra.collpoll.databinding.ActivityQuizAttemptV2BindingImpl;
import com.privatra.collpoll.databinding.ActivityQuizListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityRegisterPlacementCycleBindingImpl;
import com.privatra.collpoll.databinding.ActivityReturnAssetBindingImpl;
import com.privatra.collpoll.databinding.ActivitySearchUserBindingImpl;
import com.privatra.collpoll.databinding.ActivitySearchUserMultiSelectBindingImpl;
import com.privatra.collpoll.databinding.ActivityShoppingCartBindingImpl;
import com.privatra.collpoll.databinding.ActivitySingleSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceFaceScanBindingImpl;
import com.privatra.collpoll.databinding.ActivityStaffAttendanceScannerBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentFormBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentGradeSheetBindingImpl;
import com.privatra.collpoll.databinding.ActivityStudentQuizResultBindingImpl;
import com.privatra.collpoll.databinding.ActivityTLOSelectionBindingImpl;
import com.privatra.collpoll.databinding.ActivityTimedQuizAttemptBindingImpl;
import com.privatra.collpoll.databinding.ActivityTimedQuizDetailBindingImpl;
import com.privatra.collpoll.databinding.ActivityUserDueBindingImpl;
import com.privatra.collpoll.databinding.ActivityUserVerificationBindingImpl;
import com.privatra.collpoll.databinding.ActivityVendorCategoryBindingImpl;
import com.privatra.collpoll.databinding.ActivityVendorListingBindingImpl;
import com.privatra.collpoll.databinding.ActivityVenueBookingAdministrationBindingImpl;
import com.privatra.collpoll.databinding.ClassroomItemResourceBindingImpl;
import com.privatra.collpoll.databinding.ClassroomTabResourceBindingImpl;
import com.privatra.collpoll.databinding.CollpollWebviewDialogBindingImpl;
import com.privatra.collpoll.databinding.DiscussionListItemBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetDetailsBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetHomeBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetMediaPreviewBindingImpl;
import com.privatra.collpoll.databinding.FragmentAssetSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetAddUomBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetFeedbackBindingImpl;
import com.privatra.collpoll.databinding.FragmentBottomSheetIvrBindingImpl;

/**
 * Maps layout ids in the range 51 to 100 to their binding classes. Each id accepts exactly one
 * root tag, and the case numbers must stay in step with the ids callers pass in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Picks and builds the data binding for a given layout id, returning null when none matches.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent _bindingComponent,
      View _root, int _layoutId, Object tag) {
    // Ids outside 51 to 100 fall through to the null return below, so the caller must handle null.
    // A known id with the wrong tag never reaches that return; it throws instead.
    switch(_layoutId) {
      case  51: {
        // Calling equals on the literal keeps a null tag from causing a NullPointerException. A
        // null tag simply fails the match and throws below with "Received: null".
        if ("layout/activity_marketplace_live_console_0".equals(tag)) {
          return new ActivityMarketplaceLiveConsoleBindingImpl(_bindingComponent, _root);
        }
        // A known layout id whose root view carries a different tag is treated as an error, not as
        // "no match". This stops a binding from being built against a view tree whose shape it
        // does not expect.
        throw new IllegalArgumentException("The tag for activity_marketplace_live_console is invalid. Received: " + tag);
      }
      // From here on, each case follows the same rule. The tag must match the expected resource
      // path exactly, case and suffix included. A match builds that binding; any other tag throws.
      case  52: {
        if ("layout/activity_marketplace_order_details_0".equals(tag)) {
          return new ActivityMarketplaceOrderDetailsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_order_details is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_marketplace_qr_result_0".equals(tag)) {
          return new ActivityMarketplaceQrResultBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_qr_result is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_marketplace_student_history_0".equals(tag)) {
          return new ActivityMarketplaceStudentHistoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_history is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_marketplace_student_home_0".equals(tag)) {
          return new ActivityMarketplaceStudentHomeBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_home is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_marketplace_student_search_0".equals(tag)) {
          return new ActivityMarketplaceStudentSearchBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_marketplace_student_search is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_offline_payment_proof_0".equals(tag)) {
          return new ActivityOfflinePaymentProofBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_offline_payment_proof is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_online_exam_0".equals(tag)) {
          return new ActivityOnlineExamBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_online_exam is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_opportunity_list_0".equals(tag)) {
          return new ActivityOpportunityListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_opportunity_list is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_pay_in_instalments_0".equals(tag)) {
          return new ActivityPayInInstalmentsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_pay_in_instalments is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_pay_other_amount_0".equals(tag)) {
          return new ActivityPayOtherAmountBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_pay_other_amount is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_payment_gateway_0".equals(tag)) {
          return new ActivityPaymentGatewayBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gateway is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_payment_history_0".equals(tag)) {
          return new ActivityPaymentHistoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_payment_order_confirmation_0".equals(tag)) {
          return new ActivityPaymentOrderConfirmationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payment_order_confirmation is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_payments_0".equals(tag)) {
          return new ActivityPaymentsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_payments is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_placements_0".equals(tag)) {
          return new ActivityPlacementsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_placements is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_product_asset_list_0".equals(tag)) {
          return new ActivityProductAssetListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_product_asset_list is invalid. Received: " + tag);
      }
      // This case accepts only the "layout-v21/" path, not "layout/". If a plain layout folder
      // copy of this file were the one inflated, its tag would differ and this case would throw.
      // Any variant folder added for this layout needs its own accepted tag here.
      case  68: {
        // The "_0" suffix is part of the exact match, so a root tag ending in any other number is
        // rejected.
        if ("layout-v21/activity_quiz_attempt_v2_0".equals(tag)) {
          return new ActivityQuizAttemptV2BindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_attempt_v2 is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_quiz_listing_0".equals(tag)) {
          return new ActivityQuizListingBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_quiz_listing is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_register_placement_cycle_0".equals(tag)) {
          return new ActivityRegisterPlacementCycleBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_register_placement_cycle is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_return_asset_0".equals(tag)) {
          return new ActivityReturnAssetBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_return_asset is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new ActivitySearchUserBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_search_user_multi_select_0".equals(tag)) {
          return new ActivitySearchUserMultiSelectBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_search_user_multi_select is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_shopping_cart_0".equals(tag)) {
          return new ActivityShoppingCartBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_single_selection_0".equals(tag)) {
          return new ActivitySingleSelectionBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_single_selection is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_staff_attendance_0".equals(tag)) {
          return new ActivityStaffAttendanceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_staff_attendance_face_scan_0".equals(tag)) {
          return new ActivityStaffAttendanceFaceScanBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance_face_scan is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_staff_attendance_scanner_0".equals(tag)) {
          return new ActivityStaffAttendanceScannerBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_staff_attendance_scanner is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_student_form_0".equals(tag)) {
          return new ActivityStudentFormBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_form is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_student_grade_sheet_0".equals(tag)) {
          return new ActivityStudentGradeSheetBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_grade_sheet is invalid. Received: " + tag);
      }
      // Like case 68, this case accepts only the "layout-v21/" path for
      // activity_student_quiz_result. A root tag from any other resource folder throws.
      case  81: {
        if ("layout-v21/activity_student_quiz_result_0".equals(tag)) {
          return new ActivityStudentQuizResultBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_student_quiz_result is invalid. Received: " + tag);
      }
      // The expected tag and the binding class name spell the same layout in different ways,
      // "activity_t_l_o_selection" and "ActivityTLOSelection". Renaming one side breaks the match.
      case  82: {
        if ("layout/activity_t_l_o_selection_0".equals(tag)) {
          return new ActivityTLOSelectionBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_t_l_o_selection is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_timed_quiz_attempt_0".equals(tag)) {
          return new ActivityTimedQuizAttemptBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_timed_quiz_attempt is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_timed_quiz_detail_0".equals(tag)) {
          return new ActivityTimedQuizDetailBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_timed_quiz_detail is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_user_due_0".equals(tag)) {
          return new ActivityUserDueBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_user_due is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_user_verification_0".equals(tag)) {
          return new ActivityUserVerificationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_user_verification is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_vendor_category_0".equals(tag)) {
          return new ActivityVendorCategoryBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_vendor_category is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_vendor_listing_0".equals(tag)) {
          return new ActivityVendorListingBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_vendor_listing is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_venue_booking_administration_0".equals(tag)) {
          return new ActivityVenueBookingAdministrationBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for activity_venue_booking_administration is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/classroom_item_resource_0".equals(tag)) {
          return new ClassroomItemResourceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for classroom_item_resource is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/classroom_tab_resource_0".equals(tag)) {
          return new ClassroomTabResourceBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for classroom_tab_resource is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/collpoll_webview_dialog_0".equals(tag)) {
          return new CollpollWebviewDialogBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for collpoll_webview_dialog is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/discussion_list_item_0".equals(tag)) {
          return new DiscussionListItemBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for discussion_list_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_asset_details_0".equals(tag)) {
          return new FragmentAssetDetailsBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_details is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_asset_home_0".equals(tag)) {
          return new FragmentAssetHomeBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_home is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_asset_media_preview_0".equals(tag)) {
          return new FragmentAssetMediaPreviewBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_media_preview is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_asset_single_list_0".equals(tag)) {
          return new FragmentAssetSingleListBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_asset_single_list is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_bottom_sheet_add_uom_0".equals(tag)) {
          return new FragmentBottomSheetAddUomBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_add_uom is invalid. Received: " + tag);
      }
      // This is the third layout that is accepted only under "layout-v21/". A
      // fragment_bottom_sheet_feedback inflated from a plain layout folder would throw here.
      case  99: {
        if ("layout-v21/fragment_bottom_sheet_feedback_0".equals(tag)) {
          return new FragmentBottomSheetFeedbackBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_feedback is invalid. Received: " + tag);
      }
      // Case 100 is the highest id handled. Any larger id returns null rather than throwing.
      case  100: {
        if ("layout/fragment_bottom_sheet_ivr_0".equals(tag)) {
          return new FragmentBottomSheetIvrBindingImpl(_bindingComponent, _root);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ivr is invalid. Received: " + tag);
      }
    }
    // Reached only when the layout id matches no case. Each matching case either returns a binding
    // or throws, so null here always means "unknown id", never "bad tag".
    return null;
  }
}
