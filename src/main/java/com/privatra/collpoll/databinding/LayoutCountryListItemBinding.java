/*
 * Exposes the code and icon text views of the country list item layout and holds three bindable
 * strings: code, icon and name. The setters are abstract, so a concrete subclass stores each value
 * and schedules a rebind. The getters return the last stored value, or null before any setter
 * runs. As with the other layout bindings, the static entry points inflate
 * R.layout.layout_country_list_item or attach to a view already inflated from it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutCountryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCodeTextView;

  @NonNull
  public final TextView countryIconTextView;

  /**
   * Protected and bindable so the subclass's setter can assign it and notify observers of this
   * property; callers read it through getCode.
   */
  @Bindable
  protected String mCode;

  @Bindable
  protected String mIcon;

  /**
   * The name has a setter and a getter but no matching view field among the views exposed here.
   */
  @Bindable
  protected String mName;

  protected LayoutCountryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCodeTextView, TextView countryIconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeTextView = countryCodeTextView;
    this.countryIconTextView = countryIconTextView;
  }

  public abstract void setCode(@Nullable String code);

  public abstract void setIcon(@Nullable String icon);

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getCode() {
    return mCode;
  }

  @Nullable
  public String getIcon() {
    return mIcon;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCountryListItemBinding>inflateInternal(inflater, R.layout.layout_country_list_item, null, false, component);
  }

  @NonNull
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCountryListItemBinding>inflateInternal(inflater, R.layout.layout_country_list_item, root, attachToRoot, component);
  }

  public static LayoutCountryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCountryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is given explicitly, so the view must have been inflated from the country list
    // item layout for the cast binding to match its views.
    return (LayoutCountryListItemBinding)bind(component, view, R.layout.layout_country_list_item);
  }
}
