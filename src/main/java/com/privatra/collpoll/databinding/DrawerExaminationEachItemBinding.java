/*
 * Binds the drawer_examination_each_item layout, a LinearLayout root holding one required
 * TextView. Inflating goes through bind, which returns a holder only after the text view is found.
 * The holder exposes that view and the root for the caller to fill and attach.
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

public final class DrawerExaminationEachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every constructed instance, since bind throws before constructing when the view is
   * missing.
   */
  @NonNull
  public final TextView drawerBoothItemTextView;

  private DrawerExaminationEachItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerBoothItemTextView) {
    this.rootView = rootView;
    this.drawerBoothItemTextView = drawerBoothItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerExaminationEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerExaminationEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added to parent just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_examination_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerExaminationEachItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.drawerBoothItemTextView;
      TextView drawerBoothItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawerBoothItemTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, even though the
      // child was found.
      return new DrawerExaminationEachItemBinding((LinearLayout) rootView, drawerBoothItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
