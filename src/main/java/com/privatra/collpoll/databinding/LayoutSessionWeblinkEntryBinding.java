/*
 * Declares the typed data-binding class for the session weblink entry layout, whose single public
 * field is a SessionWeblinkView. The static methods only route to ViewDataBinding.inflateInternal
 * or the inherited bind with this layout's resource id, letting the data-binding mapper create the
 * concrete subclass; the overloads without a component argument substitute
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

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroomv2.faculty.views.SessionWeblinkView;

public abstract class LayoutSessionWeblinkEntryBinding extends ViewDataBinding {
  @NonNull
  public final SessionWeblinkView uploadedWeblinkContainer;

  protected LayoutSessionWeblinkEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SessionWeblinkView uploadedWeblinkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the root view here, so this field and the root are the same object.
    this.uploadedWeblinkContainer = uploadedWeblinkContainer;
  }

  @NonNull
  public static LayoutSessionWeblinkEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSessionWeblinkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionWeblinkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSessionWeblinkEntryBinding>inflateInternal(inflater, R.layout.layout_session_weblink_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSessionWeblinkEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the view is inflated standalone, so the caller must
    // attach it and no parent supplies layout params for its root.
    return ViewDataBinding.<LayoutSessionWeblinkEntryBinding>inflateInternal(inflater, R.layout.layout_session_weblink_entry, null, false, component);
  }

  public static LayoutSessionWeblinkEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionWeblinkEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSessionWeblinkEntryBinding)bind(component, view, R.layout.layout_session_weblink_entry);
  }
}
