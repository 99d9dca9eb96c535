/*
 * Declares the data-binding type for layout_session_resource_entry, whose only exposed view is a
 * SessionResourceView. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view with this layout's id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.privatra.collpoll.classroomv2.faculty.views.SessionResourceView;

public abstract class LayoutSessionResourceEntryBinding extends ViewDataBinding {
  /**
   * In LayoutSessionResourceEntryBindingImpl this is the layout's root view itself, taken from
   * binding slot 0.
   */
  @NonNull
  public final SessionResourceView uploadedResourceContainer;

  protected LayoutSessionResourceEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SessionResourceView uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static LayoutSessionResourceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, but this binding still refers to the
    // inflated entry, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionResourceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSessionResourceEntryBinding>inflateInternal(inflater, R.layout.layout_session_resource_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionResourceEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionResourceEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent: the caller must add the root to a container.
    return ViewDataBinding.<LayoutSessionResourceEntryBinding>inflateInternal(inflater, R.layout.layout_session_resource_entry, null, false, component);
  }

  public static LayoutSessionResourceEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionResourceEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells data binding which binding to build for view before the cast.
    return (LayoutSessionResourceEntryBinding)bind(component, view, R.layout.layout_session_resource_entry);
  }
}
