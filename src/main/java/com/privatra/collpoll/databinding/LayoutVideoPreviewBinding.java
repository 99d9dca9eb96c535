/*
 * Declares the data binding for the video preview layout. It holds three players side by side (a
 * VimeoPlayerView, a platform VideoView and a YouTubePlayerView) plus a progress bar, all inside a
 * FrameLayout container. Every inflate and bind overload hands the layout id to the data binding
 * library and gets the concrete subclass back. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). This class sets no view state itself; it only exposes the
 * views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.vimeoplayer.view.VimeoPlayerView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public abstract class LayoutVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final VimeoPlayerView previewLinkWebView;

  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final FrameLayout previewVideoContainer;

  @NonNull
  public final VideoView previewVideoView;

  @NonNull
  public final YouTubePlayerView previewYoutubeView;

  /**
   * The views arrive already resolved by the subclass; their argument order must match the order
   * in which the subclass casts its array slots. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VimeoPlayerView previewLinkWebView, ProgressBar previewProgressBar,
      FrameLayout previewVideoContainer, VideoView previewVideoView,
      YouTubePlayerView previewYoutubeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewLinkWebView = previewLinkWebView;
    this.previewProgressBar = previewProgressBar;
    this.previewVideoContainer = previewVideoContainer;
    this.previewVideoView = previewVideoView;
    this.previewYoutubeView = previewYoutubeView;
  }

  @NonNull
  public static LayoutVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so with true the library adds the inflated view to root.
    return ViewDataBinding.<LayoutVideoPreviewBinding>inflateInternal(inflater, R.layout.layout_video_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<LayoutVideoPreviewBinding>inflateInternal(inflater, R.layout.layout_video_preview, null, false, component);
  }

  public static LayoutVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only as long as the library maps this layout id to a
    // LayoutVideoPreviewBinding subclass.
    return (LayoutVideoPreviewBinding)bind(component, view, R.layout.layout_video_preview);
  }
}
