/*
 * Gives typed access to the views of the activity_add_asset layout: a root RelativeLayout holding
 * a header card, a tab strip and a ViewPager2. The inflate overloads all end in inflateInternal
 * with that layout id, and the bind overloads attach to a view that is already inflated. In both
 * paths the library builds the concrete subclass, whose constructor sets the four final view
 * fields once. DataBindingUtil's default component is used unless the caller passes one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAddAssetBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TabLayout stepperTabLayout;

  /**
   * The fields are final and set only here, so a binding instance keeps pointing at the same views
   * for its whole life.
   */
  protected ActivityAddAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 contentViewPager, MaterialCardView headerCardView, RelativeLayout parentContainer,
      TabLayout stepperTabLayout) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentViewPager = contentViewPager;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.stepperTabLayout = stepperTabLayout;
  }

  @NonNull
  public static ActivityAddAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the layout params of the inflated root be
    // resolved against that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element have nothing to resolve
    // against until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAssetBinding>inflateInternal(inflater, R.layout.activity_add_asset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAssetBinding>inflateInternal(inflater, R.layout.activity_add_asset, null, false, component);
  }

  public static ActivityAddAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_add_asset layout, because the library's lookup
    // is keyed by that layout id.
    return (ActivityAddAssetBinding)bind(component, view, R.layout.activity_add_asset);
  }
}
