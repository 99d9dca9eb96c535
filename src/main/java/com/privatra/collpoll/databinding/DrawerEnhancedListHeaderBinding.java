/*
 * Binds the drawer_enhanced_list_header layout, giving callers typed access to its description
 * text, name text and dropdown image. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the three children and only then calls the private constructor. bind also works
 * on a view tree inflated elsewhere, and once built the holder's references never change.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DrawerEnhancedListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerItemDescriptionTextView;

  @NonNull
  public final TextView drawerItemNameTextView;

  @NonNull
  public final ImageView dropdownImageView;

  private DrawerEnhancedListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerItemDescriptionTextView, @NonNull TextView drawerItemNameTextView,
      @NonNull ImageView dropdownImageView) {
    this.rootView = rootView;
    this.drawerItemDescriptionTextView = drawerItemDescriptionTextView;
    this.drawerItemNameTextView = drawerItemNameTextView;
    this.dropdownImageView = dropdownImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerEnhancedListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerEnhancedListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root, and attaching
    // happens in the branch below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.drawer_enhanced_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerEnhancedListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Children are checked in this order, so if both text views are absent the message names
      // drawerItemDescriptionTextView.
      id = R.id.drawerItemDescriptionTextView;
      TextView drawerItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.drawerItemNameTextView;
      TextView drawerItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemNameTextView == null) {
        break missingId;
      }

      id = R.id.dropdownImageView;
      ImageView dropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImageView == null) {
        break missingId;
      }

      // The cast is reached only once all three children exist. It throws ClassCastException if
      // the root is not a LinearLayout.
      return new DrawerEnhancedListHeaderBinding((LinearLayout) rootView,
          drawerItemDescriptionTextView, drawerItemNameTextView, dropdownImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
