/*
 * Declares the typed handle for the country-list screen's data-bound layout: three view
 * references, two bindable values, and static factories that inflate or bind the layout resource.
 * Every factory ends in inflateInternal or the inherited bind with R.layout.fragment_country_list,
 * and the overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * setters for the two values are abstract, so a concrete subclass decides how a new value reaches
 * the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentCountryListBinding extends ViewDataBinding {
  @NonNull
  public final SearchView countryCodeSearchView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  /**
   * Backing values for the header and listEmpty variables. The getters below return them as
   * stored, and only a subclass setter writes them, so both stay null until set.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected Boolean mListEmpty;

  protected FragmentCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView countryCodeSearchView, TextView headerTextView,
      RecyclerView simpleEntriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeSearchView = countryCodeSearchView;
    this.headerTextView = headerTextView;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  /**
   * Null is accepted here, and the subclass decides how null is treated when the views update.
   */
  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_country_list into root, attaching only when attachToRoot
    // is true, and returns the binding typed as this class.
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryListBinding>inflateInternal(inflater, R.layout.fragment_country_list, null, false, component);
  }

  @Deprecated
  public static FragmentCountryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCountryListBinding)bind(component, view, R.layout.fragment_country_list);
  }
}
