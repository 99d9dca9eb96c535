/*
 * Declares the binding for the layout_drive_folder layout: public references to its folder icon,
 * modified text and parent container, plus bindable name and modified strings whose setters a
 * subclass implements. The inflate and bind overloads all lead to ViewDataBinding.inflateInternal
 * or bind with R.layout.layout_drive_folder. When the caller passes no component, they fill in
 * DataBindingUtil's default component.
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

public abstract class LayoutDriveFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView folderIconImageView;

  @NonNull
  public final TextView modifiedTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Holds the last value given to setModified. getModified returns it whether or not the view
   * shows it yet.
   */
  @Bindable
  protected String mModified;

  @Bindable
  protected String mName;

  /**
   * Receives views already cast from a subclass's mapped array and passes _localFieldCount on to
   * ViewDataBinding.
   */
  protected LayoutDriveFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView folderIconImageView, TextView modifiedTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderIconImageView = folderIconImageView;
    this.modifiedTextView = modifiedTextView;
    this.parentContainer = parentContainer;
  }

  public abstract void setModified(@Nullable String modified);

  @Nullable
  public String getModified() {
    return mModified;
  }

  /**
   * LayoutDriveFolderBindingImpl implements this by storing the value and scheduling a rebind of
   * the name text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static LayoutDriveFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDriveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDriveFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDriveFolderBinding>inflateInternal(inflater, R.layout.layout_drive_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDriveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a view group.
    return ViewDataBinding.<LayoutDriveFolderBinding>inflateInternal(inflater, R.layout.layout_drive_folder, null, false, component);
  }

  /**
   * The view should be the root of an inflated layout_drive_folder. The result is cast to this
   * class.
   */
  public static LayoutDriveFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDriveFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDriveFolderBinding)bind(component, view, R.layout.layout_drive_folder);
  }
}
