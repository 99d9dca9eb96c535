package com.privatra.collpoll;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.privatra.collpoll.databinding.LayoutUploadAttachmentBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserCartBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserDueItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserListItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutUserSelectionBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorCardBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorHeaderBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorItemListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorListingBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorShopItemBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorTypeEntryBindingImpl;
import com.privatra.collpoll.databinding.LayoutVendorTypesBindingImpl;
import com.privatra.collpoll.databinding.LayoutVideoPlayerBindingImpl;
import com.privatra.collpoll.databinding.LayoutVideoPreviewBindingImpl;
import com.privatra.collpoll.databinding.SessionListItemBindingImpl;
import com.privatra.collpoll.databinding.UserListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps public layout resource ids to internal ids numbered from 1. The initial capacity of 467
   * matches the highest case handled, so this table is expected to hold that many entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(467);

  /**
   * Builds the binding for the last group of internal ids, 451 to 467. A matching id with a wrong
   * tag throws rather than returning null, so a stale or edited view tag fails loudly.
   */
  private final ViewDataBinding buildLayoutBinding(DataBindingComponent component, View view,
                                                   int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 451: {
        // The tag must match the layout file exactly, including its resource folder and the _0
        // suffix. This layout is matched only under layout-v21, so a tag from another folder for
        // the same layout throws.
        if("layout-v21/layout_upload_attachment_0".equals(tag)) {
          return new LayoutUploadAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_attachment is invalid. Received: " + tag);
      }
      case 452: {
        if("layout/layout_user_cart_0".equals(tag)) {
          return new LayoutUserCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_cart is invalid. Received: " + tag);
      }
      case 453: {
        if("layout/layout_user_due_item_0".equals(tag)) {
          return new LayoutUserDueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_due_item is invalid. Received: " + tag);
      }
      case 454: {
        if("layout/layout_user_item_0".equals(tag)) {
          return new LayoutUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_item is invalid. Received: " + tag);
      }
      case 455: {
        if("layout/layout_user_list_item_0".equals(tag)) {
          return new LayoutUserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_list_item is invalid. Received: " + tag);
      }
      case 456: {
        if("layout/layout_user_selection_0".equals(tag)) {
          return new LayoutUserSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_selection is invalid. Received: " + tag);
      }
      case 457: {
        if("layout/layout_vendor_card_0".equals(tag)) {
          return new LayoutVendorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_card is invalid. Received: " + tag);
      }
      case 458: {
        if("layout/layout_vendor_header_0".equals(tag)) {
          return new LayoutVendorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_header is invalid. Received: " + tag);
      }
      case 459: {
        if("layout/layout_vendor_item_listing_0".equals(tag)) {
          return new LayoutVendorItemListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_item_listing is invalid. Received: " + tag);
      }
      case 460: {
        if("layout/layout_vendor_listing_0".equals(tag)) {
          return new LayoutVendorListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_listing is invalid. Received: " + tag);
      }
      case 461: {
        if("layout/layout_vendor_shop_item_0".equals(tag)) {
          return new LayoutVendorShopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_shop_item is invalid. Received: " + tag);
      }
      case 462: {
        if("layout/layout_vendor_type_entry_0".equals(tag)) {
          return new LayoutVendorTypeEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_type_entry is invalid. Received: " + tag);
      }
      case 463: {
        if("layout/layout_vendor_types_0".equals(tag)) {
          return new LayoutVendorTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vendor_types is invalid. Received: " + tag);
      }
      case 464: {
        if("layout/layout_video_player_0".equals(tag)) {
          return new LayoutVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_player is invalid. Received: " + tag);
      }
      case 465: {
        if("layout/layout_video_preview_0".equals(tag)) {
          return new LayoutVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_preview is invalid. Received: " + tag);
      }
      case 466: {
        if("layout/session_list_item_0".equals(tag)) {
          return new SessionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_list_item is invalid. Received: " + tag);
      }
      case 467: {
        if("layout/user_list_item_0".equals(tag)) {
          return new UserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids in the 451..500 group with no case here, which is 468 to 500
    // given the 467 entries the lookup is sized for.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mapper from the baseAdapters library is listed as a dependency, so layouts this class
    // returns null for can still be resolved there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an unknown layoutId, so 0 means the layout is not handled
    // by this mapper and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every view handled by this mapper must carry its layout tag. A null tag is an error, not a
      // reason to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one builder method per group
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return buildBindingForLayouts1To50(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return buildBindingForLayouts51To100(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return buildBindingForLayouts101To150(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return buildBindingForLayouts151To200(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return buildBindingForLayouts201To250(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return buildBindingForLayouts251To300(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return buildBindingForLayouts301To350(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return buildBindingForLayouts351To400(component, view, localizedLayoutId, tag);
        }
        case 8: {
          return buildBindingForLayouts401To450(component, view, localizedLayoutId, tag);
        }
        case 9: {
          return buildLayoutBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the same "not found" value that getDataBinder
    // tests for.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form only checks that the first view carries a tag when the layout is known
    // to this mapper. It never builds a binding and always returns null when it does not throw.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for a BR id with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 469 is only a sizing hint for the map. It does not limit the number of keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(469);
  }
}
