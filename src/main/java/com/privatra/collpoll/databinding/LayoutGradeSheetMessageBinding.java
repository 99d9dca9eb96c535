/*
 * Holds a typed reference to the one TextView of the grade sheet message layout, and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart. So every inflate path ends in ViewDataBinding.inflateInternal, and every bind path
 * in ViewDataBinding.bind, with the same layout resource id.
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

public abstract class LayoutGradeSheetMessageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass looked up, and final after that.
   */
  @NonNull
  public final TextView messageTextView;

  protected LayoutGradeSheetMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static LayoutGradeSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; otherwise root, if given,
    // serves only as the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradeSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id ties the result to this class, which is what makes the generic call
    // type-safe here.
    return ViewDataBinding.<LayoutGradeSheetMessageBinding>inflateInternal(inflater, R.layout.layout_grade_sheet_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGradeSheetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradeSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, for callers that add it to a
    // container themselves.
    return ViewDataBinding.<LayoutGradeSheetMessageBinding>inflateInternal(inflater, R.layout.layout_grade_sheet_message, null, false, component);
  }

  public static LayoutGradeSheetMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGradeSheetMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, with the same layout id as
    // the inflate paths.
    return (LayoutGradeSheetMessageBinding)bind(component, view, R.layout.layout_grade_sheet_message);
  }
}
