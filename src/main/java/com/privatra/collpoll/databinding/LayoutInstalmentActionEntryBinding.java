/*
 * Exposes three views of the instalment action entry layout as final public fields. They are a
 * ViewSwitcher used as the action container and two TextViews for status and submit, and callers
 * change them directly. The constructor takes the views in the order action container, status,
 * submit, and the implementation must pass them in that order. The static factories inflate or
 * bind R.layout.layout_instalment_action_entry. The short forms supply DataBindingUtil's default
 * component to the deprecated forms.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutInstalmentActionEntryBinding extends ViewDataBinding {
  /**
   * A ViewSwitcher, so it shows one of its child views at a time and callers decide which one is
   * displayed.
   */
  @NonNull
  public final ViewSwitcher actionContainer;

  /**
   * In the implementation this comes from the view with id status_text_view.
   */
  @NonNull
  public final TextView statusTextView;

  /**
   * In the implementation this comes from the view with id submit_text_view.
   */
  @NonNull
  public final TextView submitTextView;

  protected LayoutInstalmentActionEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher actionContainer, TextView statusTextView, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once, from the constructor argument in the same position.
    this.actionContainer = actionContainer;
    this.statusTextView = statusTextView;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static LayoutInstalmentActionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInstalmentActionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutInstalmentActionEntryBinding>inflateInternal(inflater, R.layout.layout_instalment_action_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentActionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInstalmentActionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached.
    return ViewDataBinding.<LayoutInstalmentActionEntryBinding>inflateInternal(inflater, R.layout.layout_instalment_action_entry, null, false, component);
  }

  public static LayoutInstalmentActionEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentActionEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which layout this binding expects, and the cast depends on it.
    return (LayoutInstalmentActionEntryBinding)bind(component, view, R.layout.layout_instalment_action_entry);
  }
}
