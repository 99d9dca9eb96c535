/*
 * Binds the custom_simple_spinner_item layout, whose root is a single TextView with no children to
 * look up. The inflate overloads delegate to bind, which simply wraps the root view. The root is
 * exposed both as the root and as spinnerTarget.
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

public final class CustomSimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  private CustomSimpleSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    // spinnerTarget and rootView end up as the same object, because bind passes the one view for
    // both.
    this.spinnerTarget = spinnerTarget;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent, since
    // the root is added separately.
    View root = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the spinner target, so a root that is not a TextView throws
    // ClassCastException here.
    TextView spinnerTarget = (TextView) rootView;

    return new CustomSimpleSpinnerItemBinding((TextView) rootView, spinnerTarget);
  }
}
