/*
 * Binds the fragment_asset_details layout's views to typed public fields, so callers can reach the
 * recycler view, the error panel and the root layout without looking views up by id. Every static
 * factory ends in either the framework's bind or inflateInternal with this layout id. The
 * overloads differ only in whether a parent, an attach flag or a binding component is supplied,
 * and the forms without a component pass DataBindingUtil's default one. A concrete subclass finds
 * the views and passes them in through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentAssetDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryEntriesRecyclerView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Stores the view references after the base class records the component, the root and the count
   * of observed local fields. The fields are final, so each binding stays tied to one view tree
   * for its whole life.
   */
  protected FragmentAssetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryEntriesRecyclerView, RelativeLayout errorContainer,
      TextView errorContentTextView, ImageView errorImageView, RelativeLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryEntriesRecyclerView = categoryEntriesRecyclerView;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
    this.parentLayout = parentLayout;
  }

  public static FragmentAssetDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_asset_details; bind resolves the binding
    // registered for that layout id.
    return (FragmentAssetDetailsBinding)bind(component, view, R.layout.fragment_asset_details);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAssetDetailsBinding)inflateInternal(inflater, R.layout.fragment_asset_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // add to a parent itself.
    return (FragmentAssetDetailsBinding)inflateInternal(inflater, R.layout.fragment_asset_details, null, false, component);
  }
}
