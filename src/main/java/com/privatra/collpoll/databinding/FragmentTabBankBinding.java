/*
 * Holds typed references to the views of R.layout.fragment_tab_bank: a SwipeRefreshLayout root
 * containing a RecyclerView and a no-data text. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those hand the layout
 * id to ViewDataBinding to inflate the layout or look up its binding. A subclass supplies the
 * three views through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentTabBankBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFoundTextView;

  /**
   * Root of the layout; the implementation passes slot 0 of its bindings array here.
   */
  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final RecyclerView placementBankRecyclerView;

  /**
   * Stores each view once in a final field; parameter order must match what the subclass passes.
   */
  protected FragmentTabBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFoundTextView, SwipeRefreshLayout parentSwipeRefreshLayout,
      RecyclerView placementBankRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundTextView = noDataFoundTextView;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.placementBankRecyclerView = placementBankRecyclerView;
  }

  @NonNull
  public static FragmentTabBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabBankBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_tab_bank layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<FragmentTabBankBinding>inflateInternal(inflater, R.layout.fragment_tab_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentTabBankBinding>inflateInternal(inflater, R.layout.fragment_tab_bank, null, false, component);
  }

  @Deprecated
  public static FragmentTabBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's general result to this binding type.
    return (FragmentTabBankBinding)bind(component, view, R.layout.fragment_tab_bank);
  }
}
