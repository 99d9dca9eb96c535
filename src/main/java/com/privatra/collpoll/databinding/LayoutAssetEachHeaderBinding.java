/*
 * Gives typed access to the views of the layout_asset_each_header layout and holds its one
 * bindable string, the title, which a concrete subclass shows on screen. The static inflate
 * overloads build a new view tree from that layout resource, while bind wraps a view tree that
 * already exists. Each overload without a component argument forwards to its deprecated twin,
 * passing DataBindingUtil's default component. The constructor only stores the three view
 * references it is handed, so callers reach the views through these final fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetEachHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView searchIconImageView;

  /**
   * Holds the last value given to setTitle. It is read by getTitle and by the subclass when it
   * rebinds, and it stays null until a title is set.
   */
  @Bindable
  protected String mTitle;

  protected LayoutAssetEachHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, RelativeLayout parentContainer, ImageView searchIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.parentContainer = parentContainer;
    this.searchIconImageView = searchIconImageView;
  }

  /**
   * Implementations store the title, mark it dirty and schedule a rebind, so the text view is
   * updated later and not during this call.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutAssetEachHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetEachHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false for attach mean the new root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutAssetEachHeaderBinding>inflateInternal(inflater, R.layout.layout_asset_each_header, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutAssetEachHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetEachHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutAssetEachHeaderBinding>inflateInternal(inflater, R.layout.layout_asset_each_header, root, attachToRoot, bindingComponent);
  }

  public static LayoutAssetEachHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetEachHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view is the root of this layout.
    return (LayoutAssetEachHeaderBinding)bind(bindingComponent, view, R.layout.layout_asset_each_header);
  }
}
