/*
 * Declares the data binding for the video player layout, which exposes a container, a video view
 * and a progress bar as final fields. The class holds no layout logic of its own. Every inflate
 * and bind overload ends in the data binding library, which is handed the layout id and returns
 * the concrete subclass. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final FrameLayout previewVideoContainer;

  @NonNull
  public final VideoView previewVideoView;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable fields the binding watches, passed up unchanged.
   */
  protected LayoutVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar previewProgressBar, FrameLayout previewVideoContainer,
      VideoView previewVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewProgressBar = previewProgressBar;
    this.previewVideoContainer = previewVideoContainer;
    this.previewVideoView = previewVideoView;
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so with true the library adds the inflated view to root.
    return ViewDataBinding.<LayoutVideoPlayerBinding>inflateInternal(inflater, R.layout.layout_video_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<LayoutVideoPlayerBinding>inflateInternal(inflater, R.layout.layout_video_player, null, false, component);
  }

  public static LayoutVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only as long as the library maps this layout id to a LayoutVideoPlayerBinding
    // subclass.
    return (LayoutVideoPlayerBinding)bind(component, view, R.layout.layout_video_player);
  }
}
