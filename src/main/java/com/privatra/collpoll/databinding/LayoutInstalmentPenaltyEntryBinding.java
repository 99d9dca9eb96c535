/*
 * Holds typed references to the three views of the layout_instalment_penalty_entry layout: a
 * RelativeLayout container and two TextViews. It also offers static entry points that either
 * inflate that layout or attach to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in the base bind
 * with the same id, so the base class picks and builds the concrete subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutInstalmentPenaltyEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView prefixTextView;

  /**
   * Receives views the subclass has already found in the tree, so no lookup happens here. The
   * local field count goes to the base class, which sizes its listener slots for observable fields
   * from it.
   */
  protected LayoutInstalmentPenaltyEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, RelativeLayout parentContainer,
      TextView prefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.prefixTextView = prefixTextView;
  }

  /**
   * Attaches to a view that is already inflated instead of creating one.
   */
  public static LayoutInstalmentPenaltyEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInstalmentPenaltyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentPenaltyEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning a binding built for this layout id.
    return (LayoutInstalmentPenaltyEntryBinding)bind(component, view, R.layout.layout_instalment_penalty_entry);
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentPenaltyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root before the binding is returned.
    return (LayoutInstalmentPenaltyEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instalment_penalty_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentPenaltyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentPenaltyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false. The returned root therefore has no parent, and the
    // caller must add it to a container.
    return (LayoutInstalmentPenaltyEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instalment_penalty_entry, null, false, component);
  }
}
