/*
 * Abstract data-binding base for the activity_pay_in_instalments layout, exposing its content
 * container, list, swipe-refresh wrapper, empty-state text and the binding of the included
 * instalment header. It declares no bindable variables. Every static inflate and bind overload
 * falls through to ViewDataBinding.inflateInternal or bind with a layout ID and a component, and
 * that call yields the concrete subclass instance.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class ActivityPayInInstalmentsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  /**
   * A nested binding for the included header layout rather than a plain view; the subclass
   * forwards invalidation, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final LayoutInstalmentHeaderBinding instalmentHeaderLayout;

  @NonNull
  public final RecyclerView instalmentsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout instalmentsSwipeRefreshLayout;

  @NonNull
  public final TextView noDataFoundTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 1 for the header binding.
   */
  protected ActivityPayInInstalmentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRelativeLayout,
      LayoutInstalmentHeaderBinding instalmentHeaderLayout, RecyclerView instalmentsRecyclerView,
      SwipeRefreshLayout instalmentsSwipeRefreshLayout, TextView noDataFoundTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRelativeLayout = contentRelativeLayout;
    this.instalmentHeaderLayout = instalmentHeaderLayout;
    this.instalmentsRecyclerView = instalmentsRecyclerView;
    this.instalmentsSwipeRefreshLayout = instalmentsSwipeRefreshLayout;
    this.noDataFoundTextView = noDataFoundTextView;
  }

  @NonNull
  public static ActivityPayInInstalmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayInInstalmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayInInstalmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed to this
    // class.
    return ViewDataBinding.<ActivityPayInInstalmentsBinding>inflateInternal(inflater, R.layout.activity_pay_in_instalments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPayInInstalmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayInInstalmentsBinding>inflateInternal(inflater, R.layout.activity_pay_in_instalments, null, false, component);
  }

  public static ActivityPayInInstalmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayInInstalmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_pay_in_instalments, which is
    // the layout ID given to bind.
    return (ActivityPayInInstalmentsBinding)bind(component, view, R.layout.activity_pay_in_instalments);
  }
}
