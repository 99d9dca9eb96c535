/*
 * Declares the binding for the assignment group layout, exposing four views by field: a
 * FlexboxLayout for the group content, a title TextView, a LinearLayout container and a second
 * TextView. Instances come from the static inflate methods, which inflate the layout first, or
 * from bind, which wraps a root view already inflated from it. In both cases the library builds
 * the concrete subclass and hands the views to the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.privatra.collpoll.R;

public abstract class LayoutAssignmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout groupContentFlexboxLayout;

  @NonNull
  public final TextView groupTitleTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView viewAllTextView;

  /**
   * Two parameters are TextViews, so swapping the title and view-all arguments would still
   * compile; the subclass has to keep this order.
   */
  protected LayoutAssignmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout groupContentFlexboxLayout, TextView groupTitleTextView, LinearLayout parentContainer,
      TextView viewAllTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupContentFlexboxLayout = groupContentFlexboxLayout;
    this.groupTitleTextView = groupTitleTextView;
    this.parentContainer = parentContainer;
    this.viewAllTextView = viewAllTextView;
  }

  /**
   * Default-component overload. root gives layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutAssignmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library builds for R.layout.layout_assignment_group.
    return ViewDataBinding.<LayoutAssignmentGroupBinding>inflateInternal(inflater, R.layout.layout_assignment_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignmentGroupBinding>inflateInternal(inflater, R.layout.layout_assignment_group, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The result is cast, which holds because the
   * library picks the class by layout id.
   */
  public static LayoutAssignmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssignmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssignmentGroupBinding)bind(component, view, R.layout.layout_assignment_group);
  }
}
