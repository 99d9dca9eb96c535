/*
 * Gives typed access to the asset member info layout: a member icon image view and a parent linear
 * layout, plus two bindable strings for email and name. A concrete subclass writes those strings
 * into text views that are not exposed here. Instances come from the inflate overloads with
 * layout_asset_member_info, or from bind on a view already inflated from that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutAssetMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final AssetNetworkImageView memberIconImageView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Holds the last value given to setEmail; getEmail and the subclass's binding pass read it, and
   * it is null until set.
   */
  @Bindable
  protected String mEmail;

  /**
   * Holds the last value given to setName; the binding pass reads it independently of mEmail.
   */
  @Bindable
  protected String mName;

  protected LayoutAssetMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssetNetworkImageView memberIconImageView, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberIconImageView = memberIconImageView;
    this.parentContainer = parentContainer;
  }

  /**
   * An implementation must store the value and mark only the email as dirty, so the name text is
   * not rewritten.
   */
  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  /**
   * Like setEmail but for the name, with its own dirty bit.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Uses the default component; root gives layout params, and attachToRoot decides whether the
   * view is also added to root.
   */
  @NonNull
  public static LayoutAssetMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetMemberInfoBinding>inflateInternal(inflater, R.layout.layout_asset_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component and inflates detached.
   */
  @NonNull
  @Deprecated
  public static LayoutAssetMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetMemberInfoBinding>inflateInternal(inflater, R.layout.layout_asset_member_info, null, false, component);
  }

  /**
   * Expects the root of a layout_asset_member_info inflation, because the cast depends on that
   * layout's binding type.
   */
  public static LayoutAssetMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAssetMemberInfoBinding)bind(component, view, R.layout.layout_asset_member_info);
  }
}
