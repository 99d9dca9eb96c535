/*
 * Declares the typed data-binding class for the session video cluster layout, exposing its
 * divider, view switcher, upload and add text views, recordings title and recordings container as
 * non-null fields. Its static inflate and bind methods never construct the class themselves; they
 * hand the layout resource id to the ViewDataBinding machinery, which builds the concrete subclass
 * that fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones called with that
 * default.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutSessionVideoClusterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVideoTextView;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final LinearLayout recordingsContainer;

  @NonNull
  public final TextView recordingsTitleTextView;

  @NonNull
  public final TextView uploadVideoTextView;

  @NonNull
  public final ViewSwitcher videoClusterViewSwitcher;

  /**
   * The local field count goes to ViewDataBinding to size its tracking of observed fields; the
   * view arguments arrive already cast by the subclass from its mapped bindings array.
   */
  protected LayoutSessionVideoClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addVideoTextView, View dividerTitle, LinearLayout recordingsContainer,
      TextView recordingsTitleTextView, TextView uploadVideoTextView,
      ViewSwitcher videoClusterViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVideoTextView = addVideoTextView;
    this.dividerTitle = dividerTitle;
    this.recordingsContainer = recordingsContainer;
    this.recordingsTitleTextView = recordingsTitleTextView;
    this.uploadVideoTextView = uploadVideoTextView;
    this.videoClusterViewSwitcher = videoClusterViewSwitcher;
  }

  @NonNull
  public static LayoutSessionVideoClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSessionVideoClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionVideoClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding mapped to this layout id, which the type argument then assumes is this class.
    return ViewDataBinding.<LayoutSessionVideoClusterBinding>inflateInternal(inflater, R.layout.layout_session_video_cluster, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSessionVideoClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSessionVideoClusterBinding>inflateInternal(inflater, R.layout.layout_session_video_cluster, null, false, component);
  }

  public static LayoutSessionVideoClusterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionVideoClusterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSessionVideoClusterBinding)bind(component, view, R.layout.layout_session_video_cluster);
  }
}
