/*
 * Holds typed references to the progress bar and view pager of the activity_chc_date_picker
 * layout, and offers static ways to obtain them. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by this layout id. The short forms fill in DataBindingUtil's default
 * component, so a concrete subclass built by the data-binding runtime supplies the view references
 * through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;

public abstract class ActivityChcDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingMoreProgressBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views that are already located in the layout; _localFieldCount is passed on so
   * ViewDataBinding can size its storage for observed fields.
   */
  protected ActivityChcDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingMoreProgressBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingMoreProgressBar = loadingMoreProgressBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChcDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one; the inflated view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChcDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChcDatePickerBinding>inflateInternal(inflater, R.layout.activity_chc_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChcDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChcDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout parameters from a container and
    // is returned detached for the caller to place.
    return ViewDataBinding.<ActivityChcDatePickerBinding>inflateInternal(inflater, R.layout.activity_chc_date_picker, null, false, component);
  }

  public static ActivityChcDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChcDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_chc_date_picker, because the
    // runtime picks the binding class by that layout id.
    return (ActivityChcDatePickerBinding)bind(component, view, R.layout.activity_chc_date_picker);
  }
}
