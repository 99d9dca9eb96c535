/*
 * Holds the three views of the single-entry assignment layout as final fields and offers static
 * ways to create that binding. The short inflate and bind overloads fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those take the component as an Object
 * and call ViewDataBinding's inflateInternal or bind with R.layout.layout_assignment_single_entry.
 * The concrete subclass calls the protected constructor with views it has already located in the
 * inflated tree.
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

import com.privatra.collpoll.R;

public abstract class LayoutAssignmentSingleEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass in this document passes 0
   * because its layout observes no fields.
   */
  protected LayoutAssignmentSingleEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, LinearLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAssignmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssignmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAssignmentSingleEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssignmentSingleEntryBinding>inflateInternal(inflater, R.layout.layout_assignment_single_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root comes back detached and without layout params
    // from any parent.
    return ViewDataBinding.<LayoutAssignmentSingleEntryBinding>inflateInternal(inflater, R.layout.layout_assignment_single_entry, null, false, component);
  }

  @Deprecated
  public static LayoutAssignmentSingleEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssignmentSingleEntryBinding)bind(component, view, R.layout.layout_assignment_single_entry);
  }
}
