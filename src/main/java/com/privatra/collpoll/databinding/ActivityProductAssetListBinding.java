/*
 * Declares the data binding type for the product asset list layout: seven public view references,
 * set once by the constructor. It is abstract. The static factories hand the layout id to
 * ViewDataBinding, which inflates or wraps the view and returns a concrete binding that is cast to
 * this type. The non-deprecated factories only add DataBindingUtil's default component and forward
 * to the deprecated overloads that take a component explicitly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ActivityProductAssetListBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton addAssetFloatingActionButton;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView productAssetsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout productAssetsSwipeRefreshLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it for the observable local
   * fields a subclass tracks. The view fields are assigned after super returns and are final.
   */
  protected ActivityProductAssetListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton addAssetFloatingActionButton,
      RelativeLayout errorContainer, TextView errorContentTextView, ImageView errorImageView,
      FrameLayout parentContainer, RecyclerView productAssetsRecyclerView,
      SwipeRefreshLayout productAssetsSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAssetFloatingActionButton = addAssetFloatingActionButton;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.errorImageView = errorImageView;
    this.parentContainer = parentContainer;
    this.productAssetsRecyclerView = productAssetsRecyclerView;
    this.productAssetsSwipeRefreshLayout = productAssetsSwipeRefreshLayout;
  }

  @NonNull
  public static ActivityProductAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, using the component from
    // DataBindingUtil.getDefaultComponent in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component; that overload inflates
    // with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductAssetListBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the view is expected to come from this layout, since bind is
    // keyed on its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding created for that layout. The
    // cast relies on that binding extending this class.
    return (ActivityProductAssetListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_asset_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and attachToRoot false, so the view gets no
    // container layout params.
    return (ActivityProductAssetListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_asset_list, null, false, component);
  }

  @Deprecated
  public static ActivityProductAssetListBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Unlike the inflate methods, bind carries no @NonNull mark; its result comes from
    // ViewDataBinding.bind for this layout id and the given view.
    return (ActivityProductAssetListBinding)ViewDataBinding.bind(component, view, R.layout.activity_product_asset_list);
  }
}
