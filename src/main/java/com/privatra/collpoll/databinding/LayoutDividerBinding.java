/*
 * Binds the divider layout, a LinearLayout root holding one divider view, so callers reach both
 * without searching the tree. inflate builds the view and hands it to bind. bind checks that the
 * divider child exists and otherwise throws with its resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, because bind casts the root into this field as well as into
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutDividerLinearLayout;

  @NonNull
  public final View layoutDividerView;

  private LayoutDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDividerLinearLayout, @NonNull View layoutDividerView) {
    this.rootView = rootView;
    this.layoutDividerLinearLayout = layoutDividerLinearLayout;
    this.layoutDividerView = layoutDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below fails; the parent is used
    // only for layout params during inflation.
    View root = inflater.inflate(R.layout.layout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException before the id check runs.
      LinearLayout layoutDividerLinearLayout = (LinearLayout) rootView;

      id = R.id.layout_divider_view;
      View layoutDividerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDividerView == null) {
        break missingId;
      }

      return new LayoutDividerBinding((LinearLayout) rootView, layoutDividerLinearLayout,
          layoutDividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
