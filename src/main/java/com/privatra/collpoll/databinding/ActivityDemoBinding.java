/*
 * Wraps a layout whose root is itself a RoundProgressBar, so the root and the single bar field
 * refer to the same view object. The inflate overloads create the tree and bind casts it; no child
 * lookups take place.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.RoundProgressBar;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final RoundProgressBar rootView;

  @NonNull
  public final RoundProgressBar bar;

  private ActivityDemoBinding(@NonNull RoundProgressBar rootView, @NonNull RoundProgressBar bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public RoundProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, so callers that ignore the NonNull annotation get an
    // exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bar is the root itself, not a child, so no id lookup is needed; a root of another type
    // fails this cast.
    RoundProgressBar bar = (RoundProgressBar) rootView;

    // Passes the same object twice, so getRoot() and bar are always identical.
    return new ActivityDemoBinding((RoundProgressBar) rootView, bar);
  }
}
