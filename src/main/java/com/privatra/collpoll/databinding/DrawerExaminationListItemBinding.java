/*
 * Binds the drawer_examination_list_item layout: a RelativeLayout root with one
 * DynamicHeightExpandableListView. Both inflate paths end in bind, which finds the list by ID. It
 * returns a holder with fixed root and list references, or throws naming the ID when the list is
 * absent.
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

public final class DrawerExaminationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynamicHeightExpandableListView drawerBoothsExpandableListView;

  private DrawerExaminationListItemBinding(@NonNull RelativeLayout rootView,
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
  public static DrawerExaminationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerExaminationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and calling addView separately keeps a single attach path.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_examination_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerExaminationListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.drawerBoothsExpandableListView;
      DynamicHeightExpandableListView drawerBoothsExpandableListView = ViewBindings.findChildViewById(rootView, id);
      // An absent list leaves id set to R.id.drawerBoothsExpandableListView, which the code after
      // the block turns into a resource name.
      if (drawerBoothsExpandableListView == null) {
        break missingId;
      }

      return new DrawerExaminationListItemBinding((RelativeLayout) rootView,
          drawerBoothsExpandableListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
