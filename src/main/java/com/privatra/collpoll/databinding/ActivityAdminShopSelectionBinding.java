/*
 * Gives typed access to the activity_admin_shop_selection layout, whose root is a
 * SwipeRefreshLayout. The root wraps a RecyclerView of shops and an error area made of a
 * RelativeLayout and an ImageView. The inflate overloads route to inflateInternal with the layout
 * id, and the bind overloads route to the library's bind. Both fall back to DataBindingUtil's
 * default component, and the concrete subclass sets the four final view fields in its constructor.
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

public abstract class ActivityAdminShopSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final RecyclerView shopsRecyclerView;

  /**
   * This view is the root of the layout, so getRoot returns the same object.
   */
  @NonNull
  public final SwipeRefreshLayout studentHomeSwipeRefreshLayout;

  /**
   * Fields are final and assigned once here; the subclass supplies them from its mapped bindings
   * array.
   */
  protected ActivityAdminShopSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout errorContainer, ImageView errorImageView,
      RecyclerView shopsRecyclerView, SwipeRefreshLayout studentHomeSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorImageView = errorImageView;
    this.shopsRecyclerView = shopsRecyclerView;
    this.studentHomeSwipeRefreshLayout = studentHomeSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityAdminShopSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root's layout params be resolved against
    // that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdminShopSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the SwipeRefreshLayout root are not resolved
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdminShopSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the concrete subclass in one step.
    return ViewDataBinding.<ActivityAdminShopSelectionBinding>inflateInternal(inflater, R.layout.activity_admin_shop_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdminShopSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminShopSelectionBinding>inflateInternal(inflater, R.layout.activity_admin_shop_selection, null, false, component);
  }

  public static ActivityAdminShopSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminShopSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_admin_shop_selection layout, because the
    // lookup is keyed by that layout id.
    return (ActivityAdminShopSelectionBinding)bind(component, view, R.layout.activity_admin_shop_selection);
  }
}
