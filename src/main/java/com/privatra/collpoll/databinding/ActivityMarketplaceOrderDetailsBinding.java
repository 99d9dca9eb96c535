/*
 * Gives typed access to seven views of the activity_marketplace_order_details layout: a list, a
 * swipe-to-refresh container, a text view shown when there is no data, and an action row holding
 * two text views. Callers obtain an instance through inflate, which creates the view tree from the
 * layout, or through bind, which wraps a tree that already exists. All overloads pass the same
 * layout id down to ViewDataBinding, so the library chooses the matching subclass to resolve the
 * views. Fields are final and assigned once, in the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityMarketplaceOrderDetailsBinding extends ViewDataBinding {
  /**
   * Parent of cancelTextView and confirmTextView in the layout as mapped by the implementation.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final RecyclerView historyItemsRecyclerView;

  @NonNull
  public final TextView noDataFoundTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Also serves as the root of the layout: the implementation receives it in slot 0 of its
   * bindings array.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only a subclass calls this, after it has looked up every view; the base class receives the
   * count of observed fields.
   */
  protected ActivityMarketplaceOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionContainer, TextView cancelTextView,
      TextView confirmTextView, RecyclerView historyItemsRecyclerView,
      TextView noDataFoundTextView, RelativeLayout parentContainer,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
    this.historyItemsRecyclerView = historyItemsRecyclerView;
    this.noDataFoundTextView = noDataFoundTextView;
    this.parentContainer = parentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityMarketplaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so the caller only needs an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketplaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a root the view gets no parent layout parameters; with attachToRoot true it is added
    // to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library return the order details implementation rather than
    // another binding.
    return ViewDataBinding.<ActivityMarketplaceOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_marketplace_order_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMarketplaceOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMarketplaceOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_marketplace_order_details, null, false, component);
  }

  public static ActivityMarketplaceOrderDetailsBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, such as by setContentView, when a binding is still needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketplaceOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view came from activity_marketplace_order_details.
    return (ActivityMarketplaceOrderDetailsBinding)bind(component, view, R.layout.activity_marketplace_order_details);
  }
}
