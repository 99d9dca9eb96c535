/*
 * Binds the create-event layout, whose root RelativeLayout is also exposed as createEventLayout,
 * so binding needs no child lookup. Inflation uses R.layout.activity_create_event, attaches to the
 * parent only when asked, and then calls bind.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class ActivityCreateEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout createEventLayout;

  private ActivityCreateEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createEventLayout) {
    this.rootView = rootView;
    this.createEventLayout = createEventLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with a named exception, since the @NonNull annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same view. A root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout createEventLayout = (RelativeLayout) rootView;

    return new ActivityCreateEventBinding((RelativeLayout) rootView, createEventLayout);
  }
}
