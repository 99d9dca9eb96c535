/*
 * Binds a layout whose single element is a divider view, so its root serves as both the root and
 * the dividerDateTime field. bind does no id lookups at all, only a null check. inflate creates
 * R.layout.layout_session_divider and passes the root to bind, adding it to a parent only on
 * request.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privatra.collpoll.R;

public final class LayoutSessionDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerDateTime;

  private LayoutSessionDividerBinding(@NonNull View rootView, @NonNull View dividerDateTime) {
    this.rootView = rootView;
    this.dividerDateTime = dividerDateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_session_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionDividerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only way bind can reject its input, and it
    // names the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the divider itself.
    View dividerDateTime = rootView;

    // Both fields reference the same view, so getRoot() and dividerDateTime are interchangeable.
    return new LayoutSessionDividerBinding(rootView, dividerDateTime);
  }
}
