/*
 * Typed holder for the single-selection layout, exposing its RecyclerView as a final field. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_single_selection. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class ActivitySingleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView singleSelectionRecyclerView;

  /**
   * The subclass passes the view it found in the inflated tree, along with its local field count,
   * which the matching Impl sets to 0.
   */
  protected ActivitySingleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView singleSelectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleSelectionRecyclerView = singleSelectionRecyclerView;
  }

  @NonNull
  public static ActivitySingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleSelectionBinding>inflateInternal(inflater, R.layout.activity_single_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<ActivitySingleSelectionBinding>inflateInternal(inflater, R.layout.activity_single_selection, null, false, component);
  }

  public static ActivitySingleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_single_selection, the layout id handed to bind.
    return (ActivitySingleSelectionBinding)bind(component, view, R.layout.activity_single_selection);
  }
}
