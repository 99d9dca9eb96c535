/*
 * Holds typed references to the views of the layout_instalment_single_entry layout: a
 * RelativeLayout container and two TextViews. It provides static factories that inflate the layout
 * or bind an existing view tree. All inflate overloads go through ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads go through the base bind with the same id. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class LayoutInstalmentSingleEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView prefixTextView;

  /**
   * Stores the views the subclass located. Nothing here searches the tree.
   */
  protected LayoutInstalmentSingleEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, RelativeLayout parentContainer,
      TextView prefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.prefixTextView = prefixTextView;
  }

  /**
   * Use this when the view already exists, for example one inflated elsewhere.
   */
  public static LayoutInstalmentSingleEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInstalmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentSingleEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base class returns a binding built for this layout id.
    return (LayoutInstalmentSingleEntryBinding)bind(component, view, R.layout.layout_instalment_single_entry);
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree joins root before this method returns.
    return (LayoutInstalmentSingleEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instalment_single_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentSingleEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller adds the returned root to a
    // container.
    return (LayoutInstalmentSingleEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_instalment_single_entry, null, false, component);
  }
}
