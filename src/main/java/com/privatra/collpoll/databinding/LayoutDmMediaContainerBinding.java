/*
 * Declares the binding for a direct-message media container: a ConstraintLayout root with an
 * image, a play-button overlay, a document-attachment row, a loading spinner and a retry-upload
 * button. It has no bindable variables, so it only exposes these views. Every inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind with this layout's resource id,
 * passing the default binding component when the caller gives none.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutDmMediaContainerBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull
  public final ConstraintLayout dmMediaContainerConstraintLayout;

  @NonNull
  public final LinearLayout docAttachmentLinearLayout;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ImageButton retryUploadButton;

  protected LayoutDmMediaContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dmMediaContainerConstraintLayout,
      LinearLayout docAttachmentLinearLayout, ProgressBar loadingProgressBar,
      ImageView messageImageView, ImageView playButtonImageView, ImageButton retryUploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dmMediaContainerConstraintLayout = dmMediaContainerConstraintLayout;
    this.docAttachmentLinearLayout = docAttachmentLinearLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.messageImageView = messageImageView;
    this.playButtonImageView = playButtonImageView;
    this.retryUploadButton = retryUploadButton;
  }

  @NonNull
  public static LayoutDmMediaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDmMediaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDmMediaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutDmMediaContainerBinding>inflateInternal(inflater, R.layout.layout_dm_media_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDmMediaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDmMediaContainerBinding>inflateInternal(inflater, R.layout.layout_dm_media_container, null, false, component);
  }

  /**
   * Uses the default binding component, so a view bound here matches one created through the
   * inflate overloads.
   */
  public static LayoutDmMediaContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDmMediaContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDmMediaContainerBinding)bind(component, view, R.layout.layout_dm_media_container);
  }
}
