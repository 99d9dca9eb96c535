/*
 * Abstract binding for the filter options layout. It exposes the close and submit icons, a tab
 * strip, a title and the options list, plus two bindable values: header text and whether the list
 * is empty. Setters are abstract so the concrete subclass can mark which value changed and
 * schedule a rebind, while getters just return the stored field. Static inflate and bind methods
 * route through ViewDataBinding helpers for R.layout.fragment_filter_options, filling in the
 * default component when none is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFilterOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView filerOptionsRecyclerView;

  @NonNull
  public final ImageView submitImageView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value passed to setHeader; the subclass writes it into titleTextView.
   */
  @Bindable
  protected String mHeader;

  /**
   * Boxed so it can be null; the subclass reads null as false, which leaves the options list
   * visible.
   */
  @Bindable
  protected Boolean mListEmpty;

  protected FragmentFilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, RecyclerView filerOptionsRecyclerView, ImageView submitImageView,
      TabLayout tabs, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.filerOptionsRecyclerView = filerOptionsRecyclerView;
    this.submitImageView = submitImageView;
    this.tabs = tabs;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the view changes on
   * the next pass rather than at once.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterOptionsBinding>inflateInternal(inflater, R.layout.fragment_filter_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<FragmentFilterOptionsBinding>inflateInternal(inflater, R.layout.fragment_filter_options, null, false, component);
  }

  @Deprecated
  public static FragmentFilterOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (FragmentFilterOptionsBinding)bind(component, view, R.layout.fragment_filter_options);
  }
}
