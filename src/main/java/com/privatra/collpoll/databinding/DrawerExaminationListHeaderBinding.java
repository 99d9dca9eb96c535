/*
 * Binds the drawer_examination_list_header layout, a RelativeLayout holding a name TextView, a
 * dropdown ImageView and an icon ImageView. Inflating delegates to bind, which resolves the three
 * children one after another. It constructs the holder only when all three are present, and
 * otherwise names the first absent ID in a NullPointerException.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DrawerExaminationListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drawerItemNameTextView;

  @NonNull
  public final ImageView dropdownImageView;

  @NonNull
  public final ImageView iconImageView;

  private DrawerExaminationListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drawerItemNameTextView, @NonNull ImageView dropdownImageView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.drawerItemNameTextView = drawerItemNameTextView;
    this.dropdownImageView = dropdownImageView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerExaminationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree. A caller that wants it inside a parent uses the three-argument
    // overload or adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerExaminationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is added to parent exactly once, in the branch below.
    View root = inflater.inflate(R.layout.drawer_examination_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerExaminationListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Order decides the reported ID. For example, with the name text view present but both
      // images absent, the message names dropdownImageView.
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

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, and a root of another type throws
      // ClassCastException here.
      return new DrawerExaminationListHeaderBinding((RelativeLayout) rootView, drawerItemNameTextView,
          dropdownImageView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
