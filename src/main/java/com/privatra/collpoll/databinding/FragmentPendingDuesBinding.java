/*
 * Abstract data-binding holder for the pending-dues layout. It exposes six views from that layout
 * as final fields and holds one bindable string, the amount. A subclass implements the amount's
 * setter and pushes the value into the views. Every static inflate and bind overload ends in one
 * of the two ViewDataBinding entry points, passing the fragment_pending_dues layout id, and it
 * passes the default binding component when the caller gives none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentPendingDuesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout duesContainer;

  @NonNull
  public final SwipeRefreshLayout duesSwipeRefreshLayout;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView payTotalTextView;

  @NonNull
  public final RecyclerView pendingDuesRecyclerView;

  /**
   * Backing value returned by getAmount; a subclass writes it in setAmount before it schedules a
   * rebind.
   */
  @Bindable
  protected String mAmount;

  /**
   * Called only by subclasses, once they have resolved the views from the inflated layout; each
   * view argument is stored unchanged in the field of the same name.
   */
  protected FragmentPendingDuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout duesContainer, SwipeRefreshLayout duesSwipeRefreshLayout,
      TextView emptyTextView, RelativeLayout parentContainer, TextView payTotalTextView,
      RecyclerView pendingDuesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duesContainer = duesContainer;
    this.duesSwipeRefreshLayout = duesSwipeRefreshLayout;
    this.emptyTextView = emptyTextView;
    this.parentContainer = parentContainer;
    this.payTotalTextView = payTotalTextView;
    this.pendingDuesRecyclerView = pendingDuesRecyclerView;
  }

  public abstract void setAmount(@Nullable String amount);

  @Nullable
  public String getAmount() {
    return mAmount;
  }

  @NonNull
  public static FragmentPendingDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so a component set there still applies
    // to this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendingDuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingDuesBinding>inflateInternal(inflater, R.layout.fragment_pending_dues, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPendingDuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingDuesBinding>inflateInternal(inflater, R.layout.fragment_pending_dues, root, attachToRoot, component);
  }

  public static FragmentPendingDuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingDuesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view is the root of the
    // pending-dues layout.
    return (FragmentPendingDuesBinding)bind(component, view, R.layout.fragment_pending_dues);
  }
}
