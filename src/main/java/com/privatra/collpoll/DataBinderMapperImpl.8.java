package com.privatra.collpoll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutGenericVerticalImageTextItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutGradeSheetMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutGroupHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutGroupUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryHostelItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryInstructionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHistoryPaymentItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutHorizontalTwoFieldGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentActionEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentEachItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentPayableEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentPenaltyEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstalmentSingleEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutInstructionItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutIvrActionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutIvrLogItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutKpiItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoanParentProfileBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoanUserProfileBindingImpl;
import com.privatra.collpoll.databinding.LayoutLoginViaPhoneBindingImpl;
import com.privatra.collpoll.databinding.LayoutMultiSelectUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutNavigationDrawerBindingImpl;
import com.privatra.collpoll.databinding.LayoutNonFinancialItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOpportunityEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOpportunityHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutOptionSheetGenericBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderCompletedEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderHistoryListBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderMessageBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderPendingEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutOrderShopInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentAmountBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentConfirmationBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentDropdownBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentFieldBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentGatewayDisclaimerBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentGatewayEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHistoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutPaymentMultipleTextBindingImpl;

/**
 * Maps internal layout ids to generated binding classes, one layout per id. This part covers ids
 * 301 to 350 only. Ids outside that range fall through the switch and get null, so the caller has
 * to send each id to the method that owns its range, or treat null as "no binding here".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding301To350(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch uses the internal id, not the Android resource id. Each case pairs one id with
    // one layout name, and the tag check below must name that same layout. If a layout is renamed
    // or ids are renumbered, the case number, the tag string, the binding class and the name in
    // the error message all have to change together.
    switch (localizedLayoutId) {
      // Every case has the same shape. It compares the root view's tag with a fixed string, builds
      // the binding only on an exact match, and otherwise throws. None of the cases returns null,
      // so a matching id never quietly yields an unbound view.
      case 301: {
        // equals is called on the string literal, so a null tag gives false rather than a
        // NullPointerException. That case then throws IllegalArgumentException with "Received:
        // null", which makes a view that was never tagged easy to spot.
        if ("layout/layout_generic_vertical_image_text_item_0".equals(tag)) {
          return new LayoutGenericVerticalImageTextItemBindingImpl(bindingComponent, view);
        }
        // Throwing here stops the code from building a binding against a view whose hierarchy came
        // from a different layout. Such a binding would look up child views that do not exist. The
        // message includes whatever tag came in, so a wrong match shows up directly in the log.
        throw new IllegalArgumentException("The tag for layout_generic_vertical_image_text_item is invalid. Received: " + tag);
      }
      case 302: {
        // Tags follow the pattern "layout/<name>_0". The "layout/" prefix and the "_0" suffix are
        // both part of the exact string that is compared. A tag that differs in any character,
        // including a different numeric suffix, does not match and throws.
        if ("layout/layout_grade_sheet_entry_0".equals(tag)) {
          return new LayoutGradeSheetEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_entry is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_grade_sheet_header_0".equals(tag)) {
          return new LayoutGradeSheetHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_header is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_grade_sheet_message_0".equals(tag)) {
          return new LayoutGradeSheetMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_grade_sheet_message is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_group_header_item_0".equals(tag)) {
          return new LayoutGroupHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_header_item is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_group_user_item_0".equals(tag)) {
          return new LayoutGroupUserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_user_item is invalid. Received: " + tag);
      }
      case 307: {
        // The comparison is exact and case-sensitive. Only this literal tag builds
        // LayoutHeaderItemBindingImpl, and any near match throws.
        if ("layout/layout_header_item_0".equals(tag)) {
          return new LayoutHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_item is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_history_hostel_item_0".equals(tag)) {
          return new LayoutHistoryHostelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_hostel_item is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_history_instruction_item_0".equals(tag)) {
          return new LayoutHistoryInstructionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_instruction_item is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_history_payment_item_0".equals(tag)) {
          return new LayoutHistoryPaymentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_history_payment_item is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_horizontal_two_field_generic_0".equals(tag)) {
          return new LayoutHorizontalTwoFieldGenericBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_two_field_generic is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_instalment_action_entry_0".equals(tag)) {
          return new LayoutInstalmentActionEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_action_entry is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_instalment_each_item_0".equals(tag)) {
          return new LayoutInstalmentEachItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_each_item is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_instalment_header_0".equals(tag)) {
          return new LayoutInstalmentHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_header is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_instalment_payable_entry_0".equals(tag)) {
          return new LayoutInstalmentPayableEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_payable_entry is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_instalment_penalty_entry_0".equals(tag)) {
          return new LayoutInstalmentPenaltyEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_penalty_entry is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_instalment_single_entry_0".equals(tag)) {
          return new LayoutInstalmentSingleEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instalment_single_entry is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_instruction_item_0".equals(tag)) {
          return new LayoutInstructionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_instruction_item is invalid. Received: " + tag);
      }
      case 319: {
        // Abbreviated names such as ivr and kpi are used exactly as they appear in the layout and
        // class names. The tag string, the class name and the error text have to spell them the
        // same way.
        if ("layout/layout_ivr_actions_0".equals(tag)) {
          return new LayoutIvrActionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ivr_actions is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_ivr_log_item_0".equals(tag)) {
          return new LayoutIvrLogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ivr_log_item is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_kpi_item_0".equals(tag)) {
          return new LayoutKpiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_kpi_item is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_loan_parent_profile_0".equals(tag)) {
          return new LayoutLoanParentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_parent_profile is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_loan_user_profile_0".equals(tag)) {
          return new LayoutLoanUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loan_user_profile is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_login_via_phone_0".equals(tag)) {
          return new LayoutLoginViaPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_via_phone is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_multi_select_user_0".equals(tag)) {
          return new LayoutMultiSelectUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_select_user is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_navigation_drawer_0".equals(tag)) {
          return new LayoutNavigationDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_navigation_drawer is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_non_financial_item_0".equals(tag)) {
          return new LayoutNonFinancialItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_non_financial_item is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_opportunity_entry_0".equals(tag)) {
          return new LayoutOpportunityEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_opportunity_entry is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_opportunity_header_0".equals(tag)) {
          return new LayoutOpportunityHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_opportunity_header is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_option_sheet_generic_0".equals(tag)) {
          return new LayoutOptionSheetGenericBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_sheet_generic is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_order_completed_entry_0".equals(tag)) {
          return new LayoutOrderCompletedEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_completed_entry is invalid. Received: " + tag);
      }
      case 332: {
        // The order layouts occupy 331 to 339. This follows the alphabetical order of the imported
        // binding classes, so adding a layout in the middle of that order would shift every id
        // after it.
        if ("layout/layout_order_header_0".equals(tag)) {
          return new LayoutOrderHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_header is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_order_history_details_0".equals(tag)) {
          return new LayoutOrderHistoryDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_details is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_order_history_item_0".equals(tag)) {
          return new LayoutOrderHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_order_history_list_0".equals(tag)) {
          return new LayoutOrderHistoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_list is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_order_item_0".equals(tag)) {
          return new LayoutOrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_order_message_0".equals(tag)) {
          return new LayoutOrderMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_message is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_order_pending_entry_0".equals(tag)) {
          return new LayoutOrderPendingEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_pending_entry is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_order_shop_info_0".equals(tag)) {
          return new LayoutOrderShopInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_shop_info is invalid. Received: " + tag);
      }
      case 340: {
        // The payment layouts run from 340 to 350, and 350 is the last id this method handles. Any
        // new payment layout past that point belongs to the method that covers the next range, not
        // to a new case here.
        if ("layout/layout_payment_amount_0".equals(tag)) {
          return new LayoutPaymentAmountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_amount is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_payment_confirmation_0".equals(tag)) {
          return new LayoutPaymentConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_confirmation is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_payment_date_0".equals(tag)) {
          return new LayoutPaymentDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_date is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_payment_dropdown_0".equals(tag)) {
          return new LayoutPaymentDropdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_dropdown is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_payment_field_0".equals(tag)) {
          return new LayoutPaymentFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_field is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_payment_gateway_disclaimer_0".equals(tag)) {
          return new LayoutPaymentGatewayDisclaimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_gateway_disclaimer is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_payment_gateway_entry_0".equals(tag)) {
          return new LayoutPaymentGatewayEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_gateway_entry is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_payment_header_item_0".equals(tag)) {
          return new LayoutPaymentHeaderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_header_item is invalid. Received: " + tag);
      }
      // Ids 348 and 349 are separate layouts: layout_payment_history and
      // layout_payment_history_item. Their tags differ only by the "_item" part, so each tag has
      // to stay with its own case or the check will fail and throw.
      case 348: {
        if ("layout/layout_payment_history_0".equals(tag)) {
          return new LayoutPaymentHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_history is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_payment_history_item_0".equals(tag)) {
          return new LayoutPaymentHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_history_item is invalid. Received: " + tag);
      }
      // This is the upper bound of the method's range. An id of 351 or more never reaches any
      // case.
      case 350: {
        if ("layout/layout_payment_multiple_text_0".equals(tag)) {
          return new LayoutPaymentMultipleTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_payment_multiple_text is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is not in 301..350. A matching id always returns a binding or
    // throws before getting here, so null means "id out of range", never "tag mismatch".
    return null;
  }
}
