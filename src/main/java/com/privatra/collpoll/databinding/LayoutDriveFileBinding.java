/*
 * Declares the binding for the layout_drive_file layout: public references to six of its views and
 * two bindable strings, name and modified. A subclass implements the two setters and rebinds the
 * views; the getters only return the stored fields. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_drive_file, using DataBindingUtil's
 * default component when the caller passes none.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutDriveFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fileIconContainer;

  @NonNull
  public final AssetNetworkImageView fileIconImageView;

  @NonNull
  public final TextView modifiedTextView;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView playIconImageView;

  /**
   * Written by the subclass setters. getModified returns the last value set, even before a rebind
   * has shown it on screen.
   */
  @Bindable
  protected String mModified;

  @Bindable
  protected String mName;

  /**
   * The view arguments arrive already cast from a subclass's mapped view array, and
   * _localFieldCount is passed on to ViewDataBinding.
   */
  protected LayoutDriveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fileIconContainer, AssetNetworkImageView fileIconImageView,
      TextView modifiedTextView, ImageView optionsImageView, RelativeLayout parentContainer,
      ImageView playIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileIconContainer = fileIconContainer;
    this.fileIconImageView = fileIconImageView;
    this.modifiedTextView = modifiedTextView;
    this.optionsImageView = optionsImageView;
    this.parentContainer = parentContainer;
    this.playIconImageView = playIconImageView;
  }

  /**
   * LayoutDriveFileBindingImpl implements this by storing the value, marking it dirty and
   * scheduling a rebind that writes it to modifiedTextView.
   */
  public abstract void setModified(@Nullable String modified);

  @Nullable
  public String getModified() {
    return mModified;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutDriveFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDriveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDriveFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDriveFileBinding>inflateInternal(inflater, R.layout.layout_drive_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDriveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and the
    // caller must add it to a view group.
    return ViewDataBinding.<LayoutDriveFileBinding>inflateInternal(inflater, R.layout.layout_drive_file, null, false, component);
  }

  /**
   * The view should be the root of an inflated layout_drive_file. The result is cast to this
   * class.
   */
  public static LayoutDriveFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDriveFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDriveFileBinding)bind(component, view, R.layout.layout_drive_file);
  }
}
