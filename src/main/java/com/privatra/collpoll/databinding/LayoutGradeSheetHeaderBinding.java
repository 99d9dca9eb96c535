/*
 * Exposes the title TextView of layout_grade_sheet_header as a typed final field and supplies
 * static factories for the binding. Inflate overloads route to ViewDataBinding.inflateInternal and
 * bind overloads to ViewDataBinding.bind, both with R.layout.layout_grade_sheet_header, so the
 * concrete subclass comes from the library. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutGradeSheetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  protected LayoutGradeSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in construction; the final field keeps this TextView for the binding's lifetime.
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutGradeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the header joins root; otherwise root only contributes layout
    // parameters.
    return ViewDataBinding.<LayoutGradeSheetHeaderBinding>inflateInternal(inflater, R.layout.layout_grade_sheet_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGradeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned header view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutGradeSheetHeaderBinding>inflateInternal(inflater, R.layout.layout_grade_sheet_header, null, false, component);
  }

  public static LayoutGradeSheetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGradeSheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for view, and the cast assumes it is this class.
    return (LayoutGradeSheetHeaderBinding)bind(component, view, R.layout.layout_grade_sheet_header);
  }
}
