/*
 * Gives typed access to the four views of the layout_asset_form_document layout: a cluster header,
 * its icon, a content container and a title text view. There are no bindable values, so callers
 * fill these views themselves. The static inflate overloads build the tree from the layout
 * resource, and bind wraps a tree that exists already. The overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil's default component.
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

public abstract class LayoutAssetFormDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clusterHeader;

  @NonNull
  public final ImageView clusterIconImageView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the views it is given, so the subclass must pass them in the order of the
   * parameters.
   */
  protected LayoutAssetFormDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clusterHeader, ImageView clusterIconImageView,
      LinearLayout contentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clusterHeader = clusterHeader;
    this.clusterIconImageView = clusterIconImageView;
    this.contentContainer = contentContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAssetFormDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because there is no parent, the root is returned detached and without layout params from a
    // parent.
    return ViewDataBinding.<LayoutAssetFormDocumentBinding>inflateInternal(inflater, R.layout.layout_asset_form_document, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutAssetFormDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutAssetFormDocumentBinding>inflateInternal(inflater, R.layout.layout_asset_form_document, root, attachToRoot, bindingComponent);
  }

  public static LayoutAssetFormDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormDocumentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a root view of this layout.
    return (LayoutAssetFormDocumentBinding)bind(bindingComponent, view, R.layout.layout_asset_form_document);
  }
}
