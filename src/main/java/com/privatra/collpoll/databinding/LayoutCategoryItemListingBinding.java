/*
 * Declares the typed view fields of the category listing layout and the static entry points that
 * create or attach its binding. Every inflate overload leads to ViewDataBinding.inflateInternal
 * with this layout's resource id, and both bind overloads lead to ViewDataBinding.bind. The forms
 * without a component argument pass DataBindingUtil's default component. A subclass fills the
 * fields through the protected constructor with views it has already mapped.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutCategoryItemListingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final HorizontalScrollView headerHorizontalScrollView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView payableAmountTextView;

  @NonNull
  public final RecyclerView shopCategoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout vendorCategorySwipeRefreshLayout;

  @NonNull
  public final TextView viewCartTextView;

  /**
   * The views arrive already looked up by the caller. _bindingComponent and _localFieldCount go
   * unchanged to ViewDataBinding, which uses the count as the number of observable fields it
   * tracks.
   */
  protected LayoutCategoryItemListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyContainer, ImageView emptyImageView, RelativeLayout errorContainer,
      ImageView errorImageView, RelativeLayout footerContainer,
      HorizontalScrollView headerHorizontalScrollView, LinearLayout headerLinearLayout,
      LinearLayout parentContainer, TextView payableAmountTextView,
      RecyclerView shopCategoryRecyclerView, SwipeRefreshLayout vendorCategorySwipeRefreshLayout,
      TextView viewCartTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyImageView = emptyImageView;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.footerContainer = footerContainer;
    this.headerHorizontalScrollView = headerHorizontalScrollView;
    this.headerLinearLayout = headerLinearLayout;
    this.parentContainer = parentContainer;
    this.payableAmountTextView = payableAmountTextView;
    this.shopCategoryRecyclerView = shopCategoryRecyclerView;
    this.vendorCategorySwipeRefreshLayout = vendorCategorySwipeRefreshLayout;
    this.viewCartTextView = viewCartTextView;
  }

  @NonNull
  public static LayoutCategoryItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component registered on DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCategoryItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated layout
    // ends up under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the listing layout and builds the binding registered for that
    // layout id. The type argument only fixes the returned type.
    return ViewDataBinding.<LayoutCategoryItemListingBinding>inflateInternal(inflater, R.layout.layout_category_item_listing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryItemListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching, so the result is
    // detached and gets no parent layout params.
    return ViewDataBinding.<LayoutCategoryItemListingBinding>inflateInternal(inflater, R.layout.layout_category_item_listing, null, false, component);
  }

  public static LayoutCategoryItemListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryItemListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind finds or creates the binding for view under this layout id. The cast
    // assumes view was inflated from the listing layout.
    return (LayoutCategoryItemListingBinding)bind(component, view, R.layout.layout_category_item_listing);
  }
}
