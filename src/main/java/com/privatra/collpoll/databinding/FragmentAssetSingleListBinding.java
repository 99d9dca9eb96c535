/*
 * Typed handle to the fragment_asset_single_list layout: a header text view, a recycler view for
 * the entries and an ImageView exposed under the name submitTextView. It carries two bindable
 * variables, header and listEmpty. Their setters are abstract so the implementation can mark them
 * dirty and rebind, while the getters only return the stored values. The static factories use this
 * layout id, and DataBindingUtil's default component when no component is given.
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

public abstract class FragmentAssetSingleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  @NonNull
  public final ImageView submitTextView;

  @Bindable
  protected String mHeader;

  /**
   * A boxed Boolean, so besides true and false it can be null; a caller must check for null before
   * unboxing it.
   */
  @Bindable
  protected Boolean mListEmpty;

  /**
   * Stores the three views after the base class records the component, the root and the count of
   * observed local fields.
   */
  protected FragmentAssetSingleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTextView, RecyclerView simpleEntriesRecyclerView,
      ImageView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
    this.submitTextView = submitTextView;
  }

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  /**
   * An implementation must store the value and schedule a rebind; otherwise the views keep their
   * old state.
   */
  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  public static FragmentAssetSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetSingleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_asset_single_list.
    return (FragmentAssetSingleListBinding)bind(component, view, R.layout.fragment_asset_single_list);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAssetSingleListBinding)inflateInternal(inflater, R.layout.fragment_asset_single_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return (FragmentAssetSingleListBinding)inflateInternal(inflater, R.layout.fragment_asset_single_list, null, false, component);
  }
}
