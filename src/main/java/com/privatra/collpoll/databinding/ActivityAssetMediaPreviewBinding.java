/*
 * Data-binding class for the activity_asset_media_preview layout, which keeps two views as final
 * fields: a TabLayout and a ViewPager. The static inflate methods create the layout, and bind
 * attaches to a view that was already inflated; in both cases the data-binding library builds the
 * concrete subclass, which fills the fields. Each overload without a component argument forwards
 * to its deprecated twin with the app's default binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privatra.collpoll.R;

public abstract class ActivityAssetMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dotsTabLayout;

  @NonNull
  public final ViewPager previewViewPager;

  protected ActivityAssetMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dotsTabLayout, ViewPager previewViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsTabLayout = dotsTabLayout;
    this.previewViewPager = previewViewPager;
  }

  @NonNull
  public static ActivityAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false uses root, if any, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding class built for it.
    return ViewDataBinding.<ActivityAssetMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_asset_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssetMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_asset_media_preview, null, false, component);
  }

  public static ActivityAssetMediaPreviewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_asset_media_preview layout, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component becomes the binding component of the binding that is built; the result is cast
    // to this layout's type.
    return (ActivityAssetMediaPreviewBinding)bind(component, view, R.layout.activity_asset_media_preview);
  }
}
