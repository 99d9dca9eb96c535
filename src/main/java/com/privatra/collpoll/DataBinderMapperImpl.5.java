package com.privatra.collpoll;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.FragmentSharePostBindingImpl;
import com.privatra.collpoll.databinding.FragmentSimpleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSingleListBindingImpl;
import com.privatra.collpoll.databinding.FragmentSingleMessageBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceConfirmationBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceFaceBindingImpl;
import com.privatra.collpoll.databinding.FragmentStaffAttendanceQrBindingImpl;
import com.privatra.collpoll.databinding.FragmentStudentSelectionDialogBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabBankBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabMyOpportunityBindingImpl;
import com.privatra.collpoll.databinding.FragmentTabOpportunityBindingImpl;
import com.privatra.collpoll.databinding.FragmentTemplatePollOptionsBindingImpl;
import com.privatra.collpoll.databinding.FragmentTimedQuestionBindingImpl;
import com.privatra.collpoll.databinding.FragmentTransportOptionBindingImpl;
import com.privatra.collpoll.databinding.FragmentUserListBindingImpl;
import com.privatra.collpoll.databinding.GroupResourceItemBindingImpl;
import com.privatra.collpoll.databinding.GroupStudentItemBindingImpl;
import com.privatra.collpoll.databinding.ItemChoiceFlexboxBindingImpl;
import com.privatra.collpoll.databinding.ItemRadioButtonBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicDueItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeHeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeListItemEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeSingleItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2HeaderItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2ListItemEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicFeeV2SingleItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAcademicHistoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAddAssetFormBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminEachItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminHistoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminItemsBindingImpl;
import com.privatra.collpoll.databinding.LayoutAdminOrdersBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentModeBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentNetworkUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentResourceBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentSelectUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentSingleSelectBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentTextMultilineBindingImpl;
import com.privatra.collpoll.databinding.LayoutAllotmentUserBindingImpl;
import com.privatra.collpoll.databinding.LayoutAppRatingBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetAllotmentInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDepartmentInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailCategoryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailQrBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailsMediaBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetDetailsResorceBindingImpl;

/**
 * Each case pairs one index, one expected tag string and one binding class. The tag's trailing
 * "_0" and its folder prefix must match exactly, because the comparison is exact and
 * case-sensitive. A tag such as "layout/fragment_share_post_1" fails, and so does one with a
 * different folder prefix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for the layouts indexed 151 to 200, checking the view's tag first.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutResId,
      Object tag) {
    // The switch value is an index into this mapper's own numbering, not a resource id. Each case
    // number must match the slot given to that layout elsewhere in the mapper. Renumbering one
    // case without the other sends views to the wrong binding class or to the final null.
    switch(layoutResId) {
      // Every case returns or throws, so no case falls through into the next one. A new case must
      // also end in a return or a throw.
      case 151:
        // The literal is the receiver of equals, so a null tag is simply a mismatch here. It does
        // not throw a NullPointerException. It falls through to the IllegalArgumentException,
        // whose message then reads "Received: null".
        if ("layout/fragment_share_post_0".equals(tag)) {
          // A new binding object is built on each call, and nothing is cached here. Two calls with
          // the same view give two separate instances.
          return new FragmentSharePostBindingImpl(component, view);
        }
        // Throwing stops a view that carries this index but a different tag from being wrapped in
        // a binding class. That binding class expects the bound views of fragment_share_post and
        // would not find them in another layout. The same rule applies to every case below.
        throw new IllegalArgumentException("The tag for fragment_share_post is invalid. Received: " + tag);
      case 152:
        if ("layout/fragment_simple_list_0".equals(tag)) {
          return new FragmentSimpleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_list is invalid. Received: " + tag);
      case 153:
        if ("layout/fragment_single_list_0".equals(tag)) {
          return new FragmentSingleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_list is invalid. Received: " + tag);
      case 154:
        if ("layout/fragment_single_message_0".equals(tag)) {
          return new FragmentSingleMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_message is invalid. Received: " + tag);
      case 155:
        if ("layout/fragment_staff_attendance_confirmation_0".equals(tag)) {
          return new FragmentStaffAttendanceConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_confirmation is invalid. Received: " + tag);
      case 156:
        if ("layout/fragment_staff_attendance_face_0".equals(tag)) {
          return new FragmentStaffAttendanceFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_face is invalid. Received: " + tag);
      case 157:
        if ("layout/fragment_staff_attendance_qr_0".equals(tag)) {
          return new FragmentStaffAttendanceQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_attendance_qr is invalid. Received: " + tag);
      case 158:
        if ("layout/fragment_student_selection_dialog_0".equals(tag)) {
          return new FragmentStudentSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_selection_dialog is invalid. Received: " + tag);
      case 159:
        if ("layout/fragment_tab_bank_0".equals(tag)) {
          return new FragmentTabBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_bank is invalid. Received: " + tag);
      case 160:
        if ("layout/fragment_tab_my_opportunity_0".equals(tag)) {
          return new FragmentTabMyOpportunityBindingImpl(component, view);
        }
        // The message names the layout but not the expected tag, so when this fires, compare the
        // received tag with the literal above to see the difference.
        throw new IllegalArgumentException("The tag for fragment_tab_my_opportunity is invalid. Received: " + tag);
      case 161:
        if ("layout/fragment_tab_opportunity_0".equals(tag)) {
          return new FragmentTabOpportunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_opportunity is invalid. Received: " + tag);
      case 162:
        if ("layout/fragment_template_poll_options_0".equals(tag)) {
          return new FragmentTemplatePollOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_poll_options is invalid. Received: " + tag);
      case 163:
        if ("layout/fragment_timed_question_0".equals(tag)) {
          return new FragmentTimedQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timed_question is invalid. Received: " + tag);
      case 164:
        if ("layout/fragment_transport_option_0".equals(tag)) {
          return new FragmentTransportOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transport_option is invalid. Received: " + tag);
      case 165:
        if ("layout/fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
      case 166:
        if ("layout/group_resource_item_0".equals(tag)) {
          return new GroupResourceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_resource_item is invalid. Received: " + tag);
      case 167:
        if ("layout/group_student_item_0".equals(tag)) {
          return new GroupStudentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_student_item is invalid. Received: " + tag);
      case 168:
        if ("layout/item_choice_flexbox_0".equals(tag)) {
          return new ItemChoiceFlexboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_flexbox is invalid. Received: " + tag);
      case 169:
        // Cases 155 to 157 cover three distinct attendance layouts, and each tag only accepts its
        // own layout. A face view passed with index 157 throws.
        if ("layout-v21/item_radio_button_0".equals(tag)) {
          return new ItemRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      case 170:
        if ("layout/layout_academic_due_item_0".equals(tag)) {
          return new LayoutAcademicDueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_due_item is invalid. Received: " + tag);
      case 171:
        if ("layout/layout_academic_fee_0".equals(tag)) {
          return new LayoutAcademicFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee is invalid. Received: " + tag);
      // Only the "layout-v21/" tag is accepted for item_radio_button, unlike every other case
      // here, which expects a "layout/" tag. A view whose tag says it came from the plain
      // "layout/" folder is rejected with the exception below. If a resource variant is added or
      // removed for this layout, this string and the binding class must change together.
      case 172:
        if ("layout/layout_academic_fee_header_item_0".equals(tag)) {
          return new LayoutAcademicFeeHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_header_item is invalid. Received: " + tag);
      case 173:
        if ("layout/layout_academic_fee_list_item_0".equals(tag)) {
          // The v2 fee layouts, 176 to 179, are separate layouts with their own tags and binding
          // classes. They parallel the older fee layouts, 172 to 175. A view from one set is
          // rejected by the other set's case.
          return new LayoutAcademicFeeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_list_item is invalid. Received: " + tag);
      case 174:
        if ("layout/layout_academic_fee_list_item_entry_0".equals(tag)) {
          return new LayoutAcademicFeeListItemEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_list_item_entry is invalid. Received: " + tag);
      case 175:
        if ("layout/layout_academic_fee_single_item_0".equals(tag)) {
          // The allotment layouts run contiguously from 186 to 193. An addition in this group
          // moves later indices, including the asset cases up to 200.
          return new LayoutAcademicFeeSingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_single_item is invalid. Received: " + tag);
      case 176:
        if ("layout/layout_academic_fee_v2_header_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2HeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_header_item is invalid. Received: " + tag);
      case 177:
        if ("layout/layout_academic_fee_v2_list_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_list_item is invalid. Received: " + tag);
      // Cases 197 to 200 follow the layout file names in alphabetical order: detail_category,
      // detail_qr, details_media, then details_resorce. The shared prefixes differ, so inserting a
      // new layout may shift the indices that follow it.
      case 178:
        // The names layout_asset_details_resorce and LayoutAssetDetailsResorceBindingImpl must
        // stay spelled the same as the layout resource. The tag string, the message and the class
        // all depend on that name.
        if ("layout/layout_academic_fee_v2_list_item_entry_0".equals(tag)) {
          return new LayoutAcademicFeeV2ListItemEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_list_item_entry is invalid. Received: " + tag);
      case 179:
        if ("layout/layout_academic_fee_v2_single_item_0".equals(tag)) {
          return new LayoutAcademicFeeV2SingleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_fee_v2_single_item is invalid. Received: " + tag);
      case 180:
        if ("layout/layout_academic_history_item_0".equals(tag)) {
          return new LayoutAcademicHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_academic_history_item is invalid. Received: " + tag);
      case 181:
        if ("layout/layout_add_asset_form_0".equals(tag)) {
          return new LayoutAddAssetFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_asset_form is invalid. Received: " + tag);
      case 182:
        if ("layout/layout_admin_each_item_0".equals(tag)) {
          return new LayoutAdminEachItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_each_item is invalid. Received: " + tag);
      case 183:
        if ("layout/layout_admin_history_0".equals(tag)) {
          return new LayoutAdminHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_history is invalid. Received: " + tag);
      case 184:
        if ("layout/layout_admin_items_0".equals(tag)) {
          return new LayoutAdminItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_items is invalid. Received: " + tag);
      case 185:
        if ("layout/layout_admin_orders_0".equals(tag)) {
          return new LayoutAdminOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_orders is invalid. Received: " + tag);
      case 186:
        if ("layout/layout_allotment_date_0".equals(tag)) {
          return new LayoutAllotmentDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_date is invalid. Received: " + tag);
      case 187:
        if ("layout/layout_allotment_mode_0".equals(tag)) {
          return new LayoutAllotmentModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_mode is invalid. Received: " + tag);
      case 188:
        if ("layout/layout_allotment_network_user_0".equals(tag)) {
          return new LayoutAllotmentNetworkUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_network_user is invalid. Received: " + tag);
      case 189:
        if ("layout/layout_allotment_resource_0".equals(tag)) {
          return new LayoutAllotmentResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_resource is invalid. Received: " + tag);
      case 190:
        if ("layout/layout_allotment_select_user_0".equals(tag)) {
          return new LayoutAllotmentSelectUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_select_user is invalid. Received: " + tag);
      case 191:
        if ("layout/layout_allotment_single_select_0".equals(tag)) {
          return new LayoutAllotmentSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_single_select is invalid. Received: " + tag);
      case 192:
        if ("layout/layout_allotment_text_multiline_0".equals(tag)) {
          return new LayoutAllotmentTextMultilineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_text_multiline is invalid. Received: " + tag);
      case 193:
        if ("layout/layout_allotment_user_0".equals(tag)) {
          return new LayoutAllotmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_allotment_user is invalid. Received: " + tag);
      case 194:
        if ("layout/layout_app_rating_0".equals(tag)) {
          return new LayoutAppRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_rating is invalid. Received: " + tag);
      case 195:
        if ("layout/layout_asset_allotment_info_0".equals(tag)) {
          return new LayoutAssetAllotmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_allotment_info is invalid. Received: " + tag);
      case 196:
        if ("layout/layout_asset_department_info_0".equals(tag)) {
          return new LayoutAssetDepartmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_department_info is invalid. Received: " + tag);
      case 197:
        if ("layout/layout_asset_detail_category_0".equals(tag)) {
          return new LayoutAssetDetailCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_detail_category is invalid. Received: " + tag);
      case 198:
        if ("layout/layout_asset_detail_qr_0".equals(tag)) {
          return new LayoutAssetDetailQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_detail_qr is invalid. Received: " + tag);
      case 199:
        if ("layout/layout_asset_details_media_0".equals(tag)) {
          return new LayoutAssetDetailsMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_details_media is invalid. Received: " + tag);
      case 200:
        // The tag text is compared in full, so renaming the layout file without updating this
        // literal makes every inflation of it throw.
        if ("layout/layout_asset_details_resorce_0".equals(tag)) {
          return new LayoutAssetDetailsResorceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_details_resorce is invalid. Received: " + tag);
    }
    // Any index outside 151 to 200 reaches this line and gets null rather than an exception. So
    // null means "not handled by this range", and an unexpected tag for a handled index throws
    // instead. Callers can tell the two cases apart only by this difference, so do not turn this
    // return into a throw, and do not turn a tag mismatch into a null.
    return null;
  }

}
