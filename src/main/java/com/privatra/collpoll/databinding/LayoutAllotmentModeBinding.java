/*
 * Gives typed access to the title text and to a radio group holding a department choice and a
 * member choice in the layout_allotment_mode layout. The inflate overloads all lead to
 * inflateInternal with this layout id, using the default binding component when none is passed.
 * The bind overloads lead to the base bind with the same id. A concrete subclass locates the views
 * and passes them to the protected constructor, which stores each one in a final field.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAllotmentModeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton departmentRadioButton;

  @NonNull
  public final RadioButton memberRadioButton;

  @NonNull
  public final RadioGroup sessionModeRadioGroup;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives the two radio buttons, their group and the title, all found by the subclass. The
   * local field count goes to the base class, and the fields are fixed from here on.
   */
  protected LayoutAllotmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton departmentRadioButton, RadioButton memberRadioButton,
      RadioGroup sessionModeRadioGroup, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentRadioButton = departmentRadioButton;
    this.memberRadioButton = memberRadioButton;
    this.sessionModeRadioGroup = sessionModeRadioGroup;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAllotmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent immediately. With false, the parent
    // only lends layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAllotmentModeBinding>inflateInternal(inflater, R.layout.layout_allotment_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAllotmentModeBinding>inflateInternal(inflater, R.layout.layout_allotment_mode, null, false, component);
  }

  public static LayoutAllotmentModeBinding bind(@NonNull View view) {
    // The lookup is keyed by layout_allotment_mode, so the view should be the root of a tree
    // inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind to the allotment mode type.
    return (LayoutAllotmentModeBinding)bind(component, view, R.layout.layout_allotment_mode);
  }
}
