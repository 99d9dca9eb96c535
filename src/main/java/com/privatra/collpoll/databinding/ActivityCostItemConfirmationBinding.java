/*
 * Declares the typed binding for the cost item confirmation layout: a RecyclerView inside a
 * SwipeRefreshLayout, an error TextView and a place order TextView, plus one bindable String,
 * mAmount. The subclass must implement setAmount so that storing the value also schedules a
 * rebind, while getAmount only reads the field. The static bind and inflate overloads resolve the
 * layout resource; the ones without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityCostItemConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView costItemConfirmationRecyclerView;

  @NonNull
  public final SwipeRefreshLayout costItemConfirmationSwipeRefreshLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView placeOrderTextView;

  /**
   * Holds the amount text the implementing class writes into its view during binding; it may be
   * null.
   */
  @Bindable
  protected String mAmount;

  /**
   * The four views are assigned once here from the views the implementing class resolves.
   */
  protected ActivityCostItemConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView costItemConfirmationRecyclerView,
      SwipeRefreshLayout costItemConfirmationSwipeRefreshLayout, TextView errorTextView,
      TextView placeOrderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costItemConfirmationRecyclerView = costItemConfirmationRecyclerView;
    this.costItemConfirmationSwipeRefreshLayout = costItemConfirmationSwipeRefreshLayout;
    this.errorTextView = errorTextView;
    this.placeOrderTextView = placeOrderTextView;
  }

  /**
   * Implementations must store Amount and mark it dirty, or the shown text would not change.
   */
  public abstract void setAmount(@Nullable String Amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ActivityCostItemConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCostItemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCostItemConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class; view must be from this layout for the cast to
    // succeed.
    return (ActivityCostItemConfirmationBinding)bind(bindingComponent, view, R.layout.activity_cost_item_confirmation);
  }

  @Deprecated
  @NonNull
  public static ActivityCostItemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the inflated binding directly as this type.
    return inflateInternal(inflater, R.layout.activity_cost_item_confirmation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCostItemConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCostItemConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return (ActivityCostItemConfirmationBinding)inflateInternal(inflater, R.layout.activity_cost_item_confirmation, null, false, bindingComponent);
  }
}
