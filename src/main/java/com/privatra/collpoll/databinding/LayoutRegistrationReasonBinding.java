/*
 * Groups six nested bindings, one for each included sub-layout of the layout_registration_reason
 * layout. Parent code reaches each field's views through that nested binding rather than searching
 * the tree. Two nested layouts are used twice each: single-field bindings back both the reason and
 * exam-attempted containers, and single-editable bindings back both the programme and website
 * containers. The static inflate and bind overloads supply the default component when none is
 * given and pass the layout id to the library.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRegistrationReasonBinding extends ViewDataBinding {
  /**
   * Holds a nested binding, not a view; its root view and child views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSessionMultiEditableBinding commentContainer;

  /**
   * Shares its binding type with reasonContainer, so code that treats the two alike must still
   * pick the right field.
   */
  @NonNull
  public final LayoutPlacementSingleFieldBinding examAttemptedContainer;

  @NonNull
  public final LayoutPlacementRadioFieldBinding furtherStudiesContainer;

  /**
   * Same binding type as websiteContainer; each instance wraps a different included view.
   */
  @NonNull
  public final LayoutSessionSingleEditableBinding programmeContainer;

  @NonNull
  public final LayoutPlacementSingleFieldBinding reasonContainer;

  @NonNull
  public final LayoutSessionSingleEditableBinding websiteContainer;

  /**
   * Receives already-built nested bindings; the subclass creates each one with the nested class's
   * bind method before calling this.
   */
  protected LayoutRegistrationReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSessionMultiEditableBinding commentContainer,
      LayoutPlacementSingleFieldBinding examAttemptedContainer,
      LayoutPlacementRadioFieldBinding furtherStudiesContainer,
      LayoutSessionSingleEditableBinding programmeContainer,
      LayoutPlacementSingleFieldBinding reasonContainer,
      LayoutSessionSingleEditableBinding websiteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContainer = commentContainer;
    this.examAttemptedContainer = examAttemptedContainer;
    this.furtherStudiesContainer = furtherStudiesContainer;
    this.programmeContainer = programmeContainer;
    this.reasonContainer = reasonContainer;
    this.websiteContainer = websiteContainer;
  }

  @NonNull
  public static LayoutRegistrationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRegistrationReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id and returns the library's
    // binding, cast to this type.
    return ViewDataBinding.<LayoutRegistrationReasonBinding>inflateInternal(inflater, R.layout.layout_registration_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRegistrationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<LayoutRegistrationReasonBinding>inflateInternal(inflater, R.layout.layout_registration_reason, null, false, component);
  }

  public static LayoutRegistrationReasonBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegistrationReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class; the result is cast to this type.
    return (LayoutRegistrationReasonBinding)bind(component, view, R.layout.layout_registration_reason);
  }
}
