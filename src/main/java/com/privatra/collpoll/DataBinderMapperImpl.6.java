package com.privatra.collpoll;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutAssetDetailsSingleBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetEachHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormAmountBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormDateBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormDocumentBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormSwitchBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormTextAreaBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormTextBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetFormToggleBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetInsuranceInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMaintenanceInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMappingValueBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMemberInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetMultipleTopBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductDescriptionBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetProductInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetPurchaseInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetRemainingCountBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetScrappedInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetSingleTopBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetSoldInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssetWarrantyInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentEquationBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentGroupBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentRelatedClassBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentResourcesBindingImpl;
import com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutAttachmentOptionsBindingImpl;
import com.privatra.collpoll.databinding.LayoutBottomsheetCategoryItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutBottomsheetListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCancelledOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartPaymentItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCartShopInfoBindingImpl;
import com.privatra.collpoll.databinding.LayoutCategoryFoodItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutCategoryItemListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutChooseContactBindingImpl;
import com.privatra.collpoll.databinding.LayoutChooseReasonBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassGroupsBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassGroupsItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassInformationBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassResourcesBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassroomDocumentPreviewBindingImpl;
import com.privatra.collpoll.databinding.LayoutClassroomResourceViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutClusterDetailsBindingImpl;
import com.privatra.collpoll.databinding.LayoutCollpollResourceViewBindingImpl;
import com.privatra.collpoll.databinding.LayoutCompletedOrderBindingImpl;
import com.privatra.collpoll.databinding.LayoutComposeServiceRequestBindingImpl;

/**
 * Maps layout ids 201 to 250 to their generated binding classes. Each id has exactly one accepted
 * tag, and that tag is the layout name with a "layout/" prefix and a "_0" suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 201 to 250 after checking the view's layout tag.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id picks the binding class, and the tag only confirms the view was inflated from the
    // matching layout. A caller with an id outside 201 to 250 gets null from here, not an
    // exception, so it can go on to try another range.
    switch(internalId) {
        case  201: {
          // The constant is the receiver of equals, so a null tag does not raise
          // NullPointerException. It just fails the match and falls through to the throw below.
          if ("layout/layout_asset_details_single_0".equals(tag)) {
            return new LayoutAssetDetailsSingleBindingImpl(component, view);
          }
          // A tag that does not match is an error rather than a reason to return null. Returning
          // null would let a view bound to the wrong binding class look like a view with no
          // binding at all. The message includes the tag it received, which may print as "null".
          throw new IllegalArgumentException("The tag for layout_asset_details_single is invalid. Received: " + tag);
        }
        // Every case below follows the same pattern as 201: match one tag string, build one
        // binding, otherwise throw. Only a view whose tag is exactly this string gets this
        // binding.
        case  202: {
          if ("layout/layout_asset_each_header_0".equals(tag)) {
            return new LayoutAssetEachHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_each_header is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/layout_asset_form_amount_0".equals(tag)) {
            return new LayoutAssetFormAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_amount is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/layout_asset_form_date_0".equals(tag)) {
            return new LayoutAssetFormDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_date is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/layout_asset_form_document_0".equals(tag)) {
            return new LayoutAssetFormDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_document is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/layout_asset_form_switch_0".equals(tag)) {
            return new LayoutAssetFormSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_switch is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/layout_asset_form_text_0".equals(tag)) {
            return new LayoutAssetFormTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_text is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/layout_asset_form_text_area_0".equals(tag)) {
            return new LayoutAssetFormTextAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_text_area is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/layout_asset_form_toggle_0".equals(tag)) {
            return new LayoutAssetFormToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_form_toggle is invalid. Received: " + tag);
        }
        // The case numbers go up by one in the same alphabetical order as the imports. Adding or
        // removing a layout shifts the ids and tags together, so the id, the tag string and the
        // constructed class must be changed as one set.
        case  210: {
          if ("layout/layout_asset_insurance_info_0".equals(tag)) {
            return new LayoutAssetInsuranceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_insurance_info is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/layout_asset_maintenance_info_0".equals(tag)) {
            return new LayoutAssetMaintenanceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_maintenance_info is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/layout_asset_mapping_value_0".equals(tag)) {
            return new LayoutAssetMappingValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_mapping_value is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/layout_asset_member_info_0".equals(tag)) {
            return new LayoutAssetMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_member_info is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/layout_asset_multiple_top_0".equals(tag)) {
            return new LayoutAssetMultipleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_multiple_top is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/layout_asset_product_0".equals(tag)) {
            return new LayoutAssetProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/layout_asset_product_description_0".equals(tag)) {
            return new LayoutAssetProductDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product_description is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/layout_asset_product_info_0".equals(tag)) {
            return new LayoutAssetProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_product_info is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/layout_asset_purchase_info_0".equals(tag)) {
            return new LayoutAssetPurchaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_purchase_info is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/layout_asset_remaining_count_0".equals(tag)) {
            return new LayoutAssetRemainingCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_remaining_count is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/layout_asset_scrapped_info_0".equals(tag)) {
            return new LayoutAssetScrappedInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_scrapped_info is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/layout_asset_single_top_0".equals(tag)) {
            return new LayoutAssetSingleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_single_top is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/layout_asset_sold_info_0".equals(tag)) {
            return new LayoutAssetSoldInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_sold_info is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/layout_asset_warranty_info_0".equals(tag)) {
            return new LayoutAssetWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_asset_warranty_info is invalid. Received: " + tag);
        }
        // From here the ids move past the layout_asset_* group to layout_assignment_* and later
        // names. The numbering is continuous, so 224 directly follows 223.
        case  224: {
          if ("layout/layout_assignment_equation_0".equals(tag)) {
            return new LayoutAssignmentEquationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_equation is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/layout_assignment_group_0".equals(tag)) {
            return new LayoutAssignmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_group is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/layout_assignment_header_0".equals(tag)) {
            return new LayoutAssignmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_header is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/layout_assignment_related_class_0".equals(tag)) {
            return new LayoutAssignmentRelatedClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_related_class is invalid. Received: " + tag);
        }
        case  228: {
          if ("layout/layout_assignment_resources_0".equals(tag)) {
            return new LayoutAssignmentResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_resources is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/layout_assignment_single_entry_0".equals(tag)) {
            return new LayoutAssignmentSingleEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assignment_single_entry is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/layout_attachment_options_0".equals(tag)) {
            return new LayoutAttachmentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attachment_options is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/layout_bottomsheet_category_item_0".equals(tag)) {
            return new LayoutBottomsheetCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottomsheet_category_item is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/layout_bottomsheet_list_item_0".equals(tag)) {
            return new LayoutBottomsheetListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottomsheet_list_item is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/layout_cancelled_order_0".equals(tag)) {
            return new LayoutCancelledOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cancelled_order is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/layout_cart_item_0".equals(tag)) {
            return new LayoutCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_item is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/layout_cart_payment_item_0".equals(tag)) {
            return new LayoutCartPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_payment_item is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/layout_cart_shop_info_0".equals(tag)) {
            return new LayoutCartShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_shop_info is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/layout_category_food_item_0".equals(tag)) {
            return new LayoutCategoryFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_food_item is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/layout_category_item_listing_0".equals(tag)) {
            return new LayoutCategoryItemListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_item_listing is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/layout_choose_contact_0".equals(tag)) {
            return new LayoutChooseContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_contact is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/layout_choose_reason_0".equals(tag)) {
            return new LayoutChooseReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_reason is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/layout_class_groups_0".equals(tag)) {
            return new LayoutClassGroupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_groups is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/layout_class_groups_item_0".equals(tag)) {
            return new LayoutClassGroupsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_groups_item is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/layout_class_information_0".equals(tag)) {
            return new LayoutClassInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_information is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/layout_class_resources_0".equals(tag)) {
            return new LayoutClassResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_class_resources is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/layout_classroom_document_preview_0".equals(tag)) {
            return new LayoutClassroomDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_document_preview is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/layout_classroom_resource_view_0".equals(tag)) {
            return new LayoutClassroomResourceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classroom_resource_view is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/layout_cluster_details_0".equals(tag)) {
            return new LayoutClusterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cluster_details is invalid. Received: " + tag);
        }
        // The tag string here has to match the layout name exactly, including case and
        // underscores. A different spelling will throw even though the id is in range.
        case  248: {
          if ("layout/layout_collpoll_resource_view_0".equals(tag)) {
            return new LayoutCollpollResourceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collpoll_resource_view is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/layout_completed_order_0".equals(tag)) {
            return new LayoutCompletedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_completed_order is invalid. Received: " + tag);
        }
        // 250 is the last id handled here. Any internalId above it, or below 201, reaches the
        // return null after the switch.
        case  250: {
          if ("layout/layout_compose_service_request_0".equals(tag)) {
            return new LayoutComposeServiceRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_compose_service_request is invalid. Received: " + tag);
        }
    }
    // A null result means this method does not handle the id. It is not a sign of a bad tag,
    // because bad tags for handled ids always throw above.
    return null;
  }
}
