/*
 * Binds calendar_filter_popup, whose root is a LinearLayout with no child views bound by ID, so
 * the binding holds only the root. inflate reads the layout, attaches it on request, and passes
 * the root to bind, which null-checks and casts it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class CalendarFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarFilterPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; it only shapes the root's layout params, and attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.calendar_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFilterPopupBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, since the
    // annotation alone does not check it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new CalendarFilterPopupBinding((LinearLayout) rootView);
  }
}
