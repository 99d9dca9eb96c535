/*
 * Wraps the slot_spinner_dropdown_item layout, whose root is a lone TextView, in a typed holder.
 * Every inflate path ends in bind, so getRoot and optionTextView always return the same view.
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

public final class SlotSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionTextView;

  private SlotSpinnerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.optionTextView = optionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it gets the view through addView
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.slot_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root is the option text itself, so it is cast rather than searched for; any other
    // root type throws ClassCastException.
    TextView optionTextView = (TextView) rootView;
    return new SlotSpinnerDropdownItemBinding((TextView) rootView, optionTextView);
  }
}
