/*
 * Declares the data-binding class for the activity_marketplace_student_search layout and exposes
 * nine views: a swipe-refresh root, a parent container, a flexbox, three text views, a recycler
 * view, and an error area with its image. The generated Impl finds these views and passes them to
 * the protected constructor, which only stores them. Instances come from the static inflate and
 * bind factories. The short overloads add DataBindingUtil's default component, and every factory
 * ends in a ViewDataBinding call keyed on this layout's resource id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityMarketplaceStudentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTextView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView historyItemsRecyclerView;

  @NonNull
  public final TextView itemsTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final FlexboxLayout searchFiltersFlexboxLayout;

  /**
   * The root of the layout, taken from mapping slot 0 in the Impl.
   */
  @NonNull
  public final SwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final TextView shopTextView;

  /**
   * Parameters are in the alphabetical order of the field names, which is also the order in which
   * the Impl passes its cast slots; adding a view means updating both lists.
   */
  protected ActivityMarketplaceStudentSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allTextView, RelativeLayout errorContainer,
      ImageView errorImageView, RecyclerView historyItemsRecyclerView, TextView itemsTextView,
      RelativeLayout parentContainer, FlexboxLayout searchFiltersFlexboxLayout,
      SwipeRefreshLayout searchSwipeRefreshLayout, TextView shopTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTextView = allTextView;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.historyItemsRecyclerView = historyItemsRecyclerView;
    this.itemsTextView = itemsTextView;
    this.parentContainer = parentContainer;
    this.searchFiltersFlexboxLayout = searchFiltersFlexboxLayout;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.shopTextView = shopTextView;
  }

  @NonNull
  public static ActivityMarketplaceStudentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceStudentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMarketplaceStudentSearchBinding bind(@NonNull View view) {
    // Resolves the binding for an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMarketplaceStudentSearchBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketplaceStudentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMarketplaceStudentSearchBinding>inflateInternal(inflater, R.layout.activity_marketplace_student_search, null, false, component);
  }

  @Deprecated
  public static ActivityMarketplaceStudentSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which is created or looked up for the view under this layout id.
    return (ActivityMarketplaceStudentSearchBinding)bind(component, view, R.layout.activity_marketplace_student_search);
  }
}
