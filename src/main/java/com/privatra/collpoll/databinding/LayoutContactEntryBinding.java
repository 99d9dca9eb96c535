/*
 * Declares the abstract data-binding type for R.layout.layout_contact_entry: a RelativeLayout root
 * holding an icon and two text views, all exposed as public fields. The static inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal. The static bind overloads wrap an
 * existing view through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those that take a component are deprecated.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutContactEntryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentContactContainer;

  @NonNull
  public final TextView parentContactTextView;

  @NonNull
  public final ImageView parentIconImageView;

  @NonNull
  public final TextView parentNameTextView;

  /**
   * Only generated subclasses call this, passing views already resolved from the layout.
   */
  protected LayoutContactEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentContactContainer, TextView parentContactTextView,
      ImageView parentIconImageView, TextView parentNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContactContainer = parentContactContainer;
    this.parentContactTextView = parentContactTextView;
    this.parentIconImageView = parentIconImageView;
    this.parentNameTextView = parentNameTextView;
  }

  @NonNull
  public static LayoutContactEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutContactEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContactEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params and, with attachToRoot true, for attaching the
    // inflated view.
    return ViewDataBinding.<LayoutContactEntryBinding>inflateInternal(inflater, R.layout.layout_contact_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutContactEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutContactEntryBinding>inflateInternal(inflater, R.layout.layout_contact_entry, null, false, component);
  }

  public static LayoutContactEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which generated binding class ViewDataBinding builds for
    // the view.
    return (LayoutContactEntryBinding)bind(component, view, R.layout.layout_contact_entry);
  }
}
