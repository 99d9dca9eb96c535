/*
 * Typed handle to the fragment_asset_home layout. It holds final fields for the swipe-refresh
 * root, the asset info and category cards, the media area and the error panel, plus a nested
 * LayoutAssetDetailQrBinding for the included QR section and one bindable String called name.
 * Every static factory resolves to bind or inflateInternal with the fragment_asset_home layout id,
 * and uses DataBindingUtil's default component when none is given. setName is abstract so the
 * concrete subclass can mark the name dirty and schedule a rebind. getName only returns the last
 * stored value and never reads the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAssetHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView assetCategoriesCardView;

  @NonNull
  public final SwipeRefreshLayout assetDetailsSwipeRefreshLayout;

  @NonNull
  public final MaterialCardView assetInfoCardView;

  @NonNull
  public final FrameLayout assetMediaContainer;

  @NonNull
  public final AssetNetworkImageView assetMediaImageView;

  /**
   * Holds the included layout's binding rather than a view; the concrete subclass invalidates and
   * executes its bindings together with this one.
   */
  @NonNull
  public final LayoutAssetDetailQrBinding assetQrStatus;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView createdByTextView;

  @NonNull
  public final TextView createdOnTextView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView editedByTextView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final TextView mediaCountTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final LinearLayout productDetailsContainer;

  /**
   * Backing field for the name variable; the concrete class writes it only inside setName, which
   * also schedules the text update.
   */
  @Bindable
  protected String mName;

  /**
   * Copies the seventeen view and include references into final fields after the base class stores
   * the component, the root and the local field count.
   */
  protected FragmentAssetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView assetCategoriesCardView,
      SwipeRefreshLayout assetDetailsSwipeRefreshLayout, MaterialCardView assetInfoCardView,
      FrameLayout assetMediaContainer, AssetNetworkImageView assetMediaImageView,
      LayoutAssetDetailQrBinding assetQrStatus, LinearLayout categoriesContainer,
      TextView createdByTextView, TextView createdOnTextView, LinearLayout detailsContainer,
      TextView editedByTextView, RelativeLayout errorContainer, TextView errorContentTextView,
      ImageView errorImageView, TextView mediaCountTextView, RelativeLayout parentContainer,
      LinearLayout productDetailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetCategoriesCardView = assetCategoriesCardView;
    this.assetDetailsSwipeRefreshLayout = assetDetailsSwipeRefreshLayout;
    this.assetInfoCardView = assetInfoCardView;
    this.assetMediaContainer = assetMediaContainer;
    this.assetMediaImageView = assetMediaImageView;
    this.assetQrStatus = assetQrStatus;
    this.categoriesContainer = categoriesContainer;
    this.createdByTextView = createdByTextView;
    this.createdOnTextView = createdOnTextView;
    this.detailsContainer = detailsContainer;
    this.editedByTextView = editedByTextView;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
    this.mediaCountTextView = mediaCountTextView;
    this.parentContainer = parentContainer;
    this.productDetailsContainer = productDetailsContainer;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * An implementation must both store the value and schedule a rebind; assigning mName alone would
   * leave the view showing the old text.
   */
  public abstract void setName(@Nullable String name);

  public static FragmentAssetHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAssetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_asset_home.
    return (FragmentAssetHomeBinding)bind(component, view, R.layout.fragment_asset_home);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAssetHomeBinding)inflateInternal(inflater, R.layout.fragment_asset_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAssetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached tree, which the caller must place in a
    // parent.
    return (FragmentAssetHomeBinding)inflateInternal(inflater, R.layout.fragment_asset_home, null, false, component);
  }
}
