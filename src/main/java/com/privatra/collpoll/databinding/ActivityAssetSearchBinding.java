/*
 * Declares the typed view fields and the bindable error text for the asset search screen, leaving
 * the work of writing values into views to a concrete subclass. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with the activity_asset_search layout, and every bind
 * overload ends in the base bind with that same layout, so the data binding runtime supplies the
 * concrete class. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAssetSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText assetSearchEditText;

  @NonNull
  public final SwipeRefreshLayout assetSearchSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final RecyclerView productAssetsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mError;

  /**
   * _localFieldCount goes to the ViewDataBinding base; the view arguments are stored unchanged in
   * the final fields, so each reference is fixed for the binding's lifetime.
   */
  protected ActivityAssetSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, EditText assetSearchEditText,
      SwipeRefreshLayout assetSearchSwipeRefreshLayout, RelativeLayout contentContainer,
      RelativeLayout errorContainer, TextView errorContentTextView, ImageView errorImageView,
      LottieAnimationView loadingAnimationView, RecyclerView productAssetsRecyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.assetSearchEditText = assetSearchEditText;
    this.assetSearchSwipeRefreshLayout = assetSearchSwipeRefreshLayout;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
    this.loadingAnimationView = loadingAnimationView;
    this.productAssetsRecyclerView = productAssetsRecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the concrete binding can store the value, mark it dirty and schedule a rebind
   * that pushes it into the views.
   */
  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    return mError;
  }

  @NonNull
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with no root and no attachment, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssetSearchBinding>inflateInternal(inflater, R.layout.activity_asset_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached and the caller must
    // place getRoot() itself.
    return ViewDataBinding.<ActivityAssetSearchBinding>inflateInternal(inflater, R.layout.activity_asset_search, null, false, component);
  }

  public static ActivityAssetSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the given layout id; the cast holds because that
    // layout id is fixed to activity_asset_search here.
    return (ActivityAssetSearchBinding)bind(component, view, R.layout.activity_asset_search);
  }
}
