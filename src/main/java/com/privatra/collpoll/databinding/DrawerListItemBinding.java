/*
 * Binds the drawer_list_item layout, exposing a RoundedCornerImageView icon and a name TextView
 * under a LinearLayout root. The inflate overloads create the view tree and defer to bind. bind
 * looks up the icon first and the name second, and builds the holder only when both exist.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.RoundedCornerImageView;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedCornerImageView, so a view of another type under this ID makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView drawerItemIconRoundedCornerImageView;

  @NonNull
  public final TextView drawerItemNameTextView;

  private DrawerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedCornerImageView drawerItemIconRoundedCornerImageView,
      @NonNull TextView drawerItemNameTextView) {
    this.rootView = rootView;
    this.drawerItemIconRoundedCornerImageView = drawerItemIconRoundedCornerImageView;
    this.drawerItemNameTextView = drawerItemNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. Adding to parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.drawerItemIconRoundedCornerImageView;
      // The icon is checked first, so if both children are absent the exception names
      // drawerItemIconRoundedCornerImageView, not the name view.
      RoundedCornerImageView drawerItemIconRoundedCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIconRoundedCornerImageView == null) {
        break missingId;
      }

      id = R.id.drawerItemNameTextView;
      TextView drawerItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemNameTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DrawerListItemBinding((LinearLayout) rootView,
          drawerItemIconRoundedCornerImageView, drawerItemNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
