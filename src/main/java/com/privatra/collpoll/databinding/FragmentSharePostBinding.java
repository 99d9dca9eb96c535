/*
 * Holds typed references to the seven views of the fragment_share_post layout: a parent container
 * and two rows, each a LinearLayout holding an ImageView and a TextView. It declares no bindable
 * variables, so it carries views only. Every static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_share_post resource. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentSharePostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentShareLinearLayout;

  @NonNull
  public final ImageView shareInBoothImageView;

  @NonNull
  public final LinearLayout shareInBoothLinearLayout;

  @NonNull
  public final TextView shareInBoothTextView;

  @NonNull
  public final ImageView shareOtherAppsImageView;

  @NonNull
  public final LinearLayout shareOtherAppsLinearLayout;

  @NonNull
  public final TextView shareOtherAppsTextView;

  /**
   * Each view is assigned once here, so the public fields stay fixed for the binding's life; the
   * subclass passes them already found in the inflated hierarchy.
   */
  protected FragmentSharePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentShareLinearLayout, android.widget.ImageView shareInBoothImageView,
      LinearLayout shareInBoothLinearLayout, TextView shareInBoothTextView,
      ImageView shareOtherAppsImageView, LinearLayout shareOtherAppsLinearLayout,
      TextView shareOtherAppsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentShareLinearLayout = parentShareLinearLayout;
    this.shareInBoothImageView = shareInBoothImageView;
    this.shareInBoothLinearLayout = shareInBoothLinearLayout;
    this.shareInBoothTextView = shareInBoothTextView;
    this.shareOtherAppsImageView = shareOtherAppsImageView;
    this.shareOtherAppsLinearLayout = shareOtherAppsLinearLayout;
    this.shareOtherAppsTextView = shareOtherAppsTextView;
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSharePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePostBinding>inflateInternal(inflater, R.layout.fragment_share_post, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and its layout parameters
    // are not derived from any parent.
    return ViewDataBinding.<FragmentSharePostBinding>inflateInternal(inflater, R.layout.fragment_share_post, null, false, component);
  }

  @Deprecated
  public static FragmentSharePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding class from the fragment_share_post resource.
    return (FragmentSharePostBinding)bind(component, view, R.layout.fragment_share_post);
  }
}
