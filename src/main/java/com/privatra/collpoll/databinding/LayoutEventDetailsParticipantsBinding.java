/*
 * Binds the event details participants layout with no exposed views and no variables. inflate and
 * bind only look up the layout resource and return the concrete subclass, whose setup reduces to
 * tagging the root.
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

public abstract class LayoutEventDetailsParticipantsBinding extends ViewDataBinding {
  /**
   * No views are passed because the layout exposes none to this binding.
   */
  protected LayoutEventDetailsParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEventDetailsParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailsParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the concrete binding for it.
    return ViewDataBinding.<LayoutEventDetailsParticipantsBinding>inflateInternal(inflater, R.layout.layout_event_details_participants, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventDetailsParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailsParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so the caller adds the view itself.
    return ViewDataBinding.<LayoutEventDetailsParticipantsBinding>inflateInternal(inflater, R.layout.layout_event_details_participants, null, false, component);
  }

  public static LayoutEventDetailsParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventDetailsParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from this layout for the cast to hold.
    return (LayoutEventDetailsParticipantsBinding)bind(component, view, R.layout.layout_event_details_participants);
  }
}
