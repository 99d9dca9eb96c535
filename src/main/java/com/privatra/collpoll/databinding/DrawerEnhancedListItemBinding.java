/*
 * Binds the drawer_enhanced_list_item layout, whose one required child is a
 * DynamicHeightExpandableListView under a RelativeLayout root. The inflate overloads create the
 * view tree and hand it to bind. bind looks the list up and builds the holder, or throws if the
 * list is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.DynamicHeightExpandableListView;

public final class DrawerEnhancedListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynamicHeightExpandableListView drawerBoothsExpandableListView;

  private DrawerEnhancedListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicHeightExpandableListView drawerBoothsExpandableListView) {
    this.rootView = rootView;
    this.drawerBoothsExpandableListView = drawerBoothsExpandableListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerEnhancedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEnhancedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the single addView below decides placement. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.drawer_enhanced_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEnhancedListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.drawerBoothsExpandableListView;
      DynamicHeightExpandableListView drawerBoothsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (drawerBoothsExpandableListView == null) {
        break missingId;
      }

      return new DrawerEnhancedListItemBinding((RelativeLayout) rootView,
          drawerBoothsExpandableListView);
    }
    // getResourceName turns the int ID into the readable package:id/entry name used in the
    // message, here ending in id/drawerBoothsExpandableListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
