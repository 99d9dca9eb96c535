/*
 * Exposes the nine views of the classroom resource view layout as public final fields, filled once
 * by the protected constructor from a concrete subclass. Creation goes through static methods. The
 * inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.layout_classroom_resource_view. The bind overloads call ViewDataBinding.bind on a view
 * already inflated from that layout. The shorter overloads of each pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need no component of their own.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutClassroomResourceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ViewSwitcher actionViewSwitcher;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ProgressBar statusProgressBar;

  /**
   * Views arrive already located by the subclass, in the fixed parameter order the subclass casts
   * them into. _localFieldCount is handed to ViewDataBinding to size its observed-field tracking.
   */
  protected LayoutClassroomResourceViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIndicator, ViewSwitcher actionViewSwitcher,
      ImageView imageIndicator, ProgressBar loadingProgressBar, TextView mediaNameTextView,
      TextView mediaUrlTextView, RelativeLayout parentContainer, RelativeLayout progressContainer,
      ProgressBar statusProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIndicator = actionIndicator;
    this.actionViewSwitcher = actionViewSwitcher;
    this.imageIndicator = imageIndicator;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.parentContainer = parentContainer;
    this.progressContainer = progressContainer;
    this.statusProgressBar = statusProgressBar;
  }

  @NonNull
  public static LayoutClassroomResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered, and inflation proceeds either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassroomResourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload below, which uses a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaches the view only when attachToRoot is true, and
    // returns the binding tied to the new views. The binding keeps component for use while
    // binding.
    return ViewDataBinding.<LayoutClassroomResourceViewBinding>inflateInternal(inflater, R.layout.layout_classroom_resource_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomResourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and has no parent-derived layout params. The caller is
    // responsible for adding it to a hierarchy.
    return ViewDataBinding.<LayoutClassroomResourceViewBinding>inflateInternal(inflater, R.layout.layout_classroom_resource_view, null, false, component);
  }

  public static LayoutClassroomResourceViewBinding bind(@NonNull View view) {
    // Use this for a view already inflated from the layout, such as a recycled item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassroomResourceViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_classroom_resource_view, so that
    // ViewDataBinding.bind yields a binding of this type for that layout id.
    return (LayoutClassroomResourceViewBinding)bind(component, view, R.layout.layout_classroom_resource_view);
  }
}
