/*
 * Binds calendar_chc_each_event, a layout whose root is a single TextView with no child views to
 * look up. Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class CalendarChcEachEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CalendarChcEachEventBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarChcEachEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarChcEachEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as it is from the one-argument overload; addView is reached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_chc_each_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarChcEachEventBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new CalendarChcEachEventBinding((TextView) rootView);
  }
}
