/*
 * Declares the data-binding contract for the profile card item layout: two bindable string
 * variables, value and key, and the description, prefix and container views. The static inflate
 * and bind overloads all end in ViewDataBinding's layout-based factory with
 * R.layout.layout_profile_card_item, using DataBindingUtil's default component unless one is
 * given. Storing a variable and pushing it into the views is left to the concrete subclass, which
 * implements setValue and setKey.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutProfileCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView prefixTextview;

  @NonNull
  public final LinearLayout profileCardContainer;

  /**
   * Last string handed to setValue; getValue returns it as is, possibly null, and the
   * implementation in this package copies it into descriptionTextView when bindings run.
   */
  @Bindable
  protected String mValue;

  /**
   * Last string handed to setKey; the implementation in this package shows it in prefixTextview.
   */
  @Bindable
  protected String mKey;

  protected LayoutProfileCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextView prefixTextview,
      LinearLayout profileCardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.prefixTextview = prefixTextview;
    this.profileCardContainer = profileCardContainer;
  }

  /**
   * The implementation in this package stores the string and schedules a rebind, so the view text
   * changes only when bindings next execute, not during this call.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  @NonNull
  public static LayoutProfileCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the binding component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProfileCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProfileCardItemBinding>inflateInternal(inflater, R.layout.layout_profile_card_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutProfileCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_profile_card_item and creates the binding registered for
    // that layout; root and attachToRoot keep LayoutInflater's usual meaning.
    return ViewDataBinding.<LayoutProfileCardItemBinding>inflateInternal(inflater, R.layout.layout_profile_card_item, root, attachToRoot, component);
  }

  public static LayoutProfileCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProfileCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for layout_profile_card_item being of this type.
    return (LayoutProfileCardItemBinding)bind(component, view, R.layout.layout_profile_card_item);
  }
}
