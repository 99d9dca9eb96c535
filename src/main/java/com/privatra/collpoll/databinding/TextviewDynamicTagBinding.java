/*
 * Wraps the textview_dynamic_tag layout, a single TextView with no named children, so getRoot is
 * the only accessor. Both inflate overloads inflate detached, optionally add the view to the
 * parent and then call bind.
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

public final class TextviewDynamicTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewDynamicTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it is never added twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.textview_dynamic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewDynamicTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on layout shape: a non-TextView root throws ClassCastException.
    return new TextviewDynamicTagBinding((TextView) rootView);
  }
}
