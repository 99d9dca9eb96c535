/*
 * Gives typed access to the recycler list, the swipe-refresh wrapper and the error panel of the
 * layout_admin_items layout. Every inflate overload reaches inflateInternal with this layout id,
 * using the default binding component when none is passed. Every bind overload reaches the base
 * bind with the same id. The subclass locates the four views and passes them to the protected
 * constructor, which stores them once in final fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutAdminItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adminItemsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout adminItemsSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  /**
   * Receives views the subclass has already found and passes the local field count to the base
   * class. None of the fields is reassigned later.
   */
  protected LayoutAdminItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adminItemsRecyclerView, SwipeRefreshLayout adminItemsSwipeRefreshLayout,
      RelativeLayout errorContainer, ImageView errorImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminItemsRecyclerView = adminItemsRecyclerView;
    this.adminItemsSwipeRefreshLayout = adminItemsSwipeRefreshLayout;
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
  }

  @NonNull
  public static LayoutAdminItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdminItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent straight away. With false, the parent only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdminItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminItemsBinding>inflateInternal(inflater, R.layout.layout_admin_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAdminItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdminItemsBinding>inflateInternal(inflater, R.layout.layout_admin_items, null, false, component);
  }

  public static LayoutAdminItemsBinding bind(@NonNull View view) {
    // The lookup is keyed by layout_admin_items, so the view should be the root of a tree inflated
    // from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdminItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind to this type.
    return (LayoutAdminItemsBinding)bind(component, view, R.layout.layout_admin_items);
  }
}
