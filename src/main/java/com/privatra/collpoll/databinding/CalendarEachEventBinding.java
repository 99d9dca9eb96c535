/*
 * Binds calendar_each_event, whose root is a lone TextView, so the binding has no child fields and
 * getRoot is its only accessor. inflate reads the layout, attaches it on request, and passes the
 * root to bind.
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

public final class CalendarEachEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CalendarEachEventBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarEachEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEachEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.calendar_each_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEachEventBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because the @NonNull annotation does not stop one at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails this cast with ClassCastException.
    return new CalendarEachEventBinding((TextView) rootView);
  }
}
