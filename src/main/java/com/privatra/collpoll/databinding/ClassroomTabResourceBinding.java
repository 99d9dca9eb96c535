/*
 * Declares the views of the classroom tab resource layout as a data-binding base whose fields a
 * subclass fills once in the constructor. Every factory goes through ViewDataBinding with
 * R.layout.classroom_tab_resource. The shorter overloads supply DataBindingUtil's default
 * component, and the deprecated overloads let the caller pass one.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ClassroomTabResourceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final RelativeLayout uploadedResourceContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ClassroomTabResourceBindingImpl passes zero.
   */
  protected ClassroomTabResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, ImageView actionIndicator, ImageView imageIndicator,
      TextView mediaNameTextView, TextView mediaUrlTextView, ImageView moreImageView,
      RelativeLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.actionIndicator = actionIndicator;
    this.imageIndicator = imageIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.moreImageView = moreImageView;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static ClassroomTabResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassroomTabResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClassroomTabResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<ClassroomTabResourceBinding>inflateInternal(inflater, R.layout.classroom_tab_resource, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ClassroomTabResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClassroomTabResourceBinding>inflateInternal(inflater, R.layout.classroom_tab_resource, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one; the layout id is passed along for
   * the lookup.
   */
  public static ClassroomTabResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClassroomTabResourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClassroomTabResourceBinding)bind(component, view, R.layout.classroom_tab_resource);
  }
}
