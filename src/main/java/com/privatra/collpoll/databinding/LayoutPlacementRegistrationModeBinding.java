/*
 * Base data-binding type for the placement registration mode layout, holding a header text, a
 * radio group and two radio buttons as final fields set once by the constructor. Every static
 * entry point hands R.layout.layout_placement_registration_mode to ViewDataBinding. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which
 * take the component directly.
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

public abstract class LayoutPlacementRegistrationModeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton negativeRadioButton;

  @NonNull
  public final RadioButton positiveRadioButton;

  @NonNull
  public final TextView registrationHeaderTextView;

  @NonNull
  public final RadioGroup registrationModeRadioGroup;

  protected LayoutPlacementRegistrationModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton negativeRadioButton, RadioButton positiveRadioButton,
      TextView registrationHeaderTextView, RadioGroup registrationModeRadioGroup) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeRadioButton = negativeRadioButton;
    this.positiveRadioButton = positiveRadioButton;
    this.registrationHeaderTextView = registrationHeaderTextView;
    this.registrationModeRadioGroup = registrationModeRadioGroup;
  }

  @NonNull
  public static LayoutPlacementRegistrationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlacementRegistrationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<LayoutPlacementRegistrationModeBinding>inflateInternal(inflater, R.layout.layout_placement_registration_mode, null, false, component);
  }

  @NonNull
  public static LayoutPlacementRegistrationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlacementRegistrationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching to parent is handled inside inflateInternal rather than by an explicit addView
    // here.
    return ViewDataBinding.<LayoutPlacementRegistrationModeBinding>inflateInternal(inflater, R.layout.layout_placement_registration_mode, parent, attachToParent, component);
  }

  public static LayoutPlacementRegistrationModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlacementRegistrationModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast trusts that the view came from this layout. A view from another layout maps to a
    // different binding class, and the cast then fails.
    return (LayoutPlacementRegistrationModeBinding)bind(component, view, R.layout.layout_placement_registration_mode);
  }
}
