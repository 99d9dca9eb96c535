/*
 * Declares typed view references for the request status layout on top of the data binding
 * library's ViewDataBinding. It also offers static inflate and bind entry points, all of which
 * resolve against the layout_request_status resource. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to the library. The library picks the concrete subclass that fills the five view
 * fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class LayoutRequestStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dislikeButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final LinearLayout ratingFooterContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Protected, so only a subclass can supply the five views. _localFieldCount tells the base class
   * how many observable fields the subclass will track.
   */
  protected LayoutRequestStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dislikeButton, ImageView likeButton, LottieAnimationView loadingAnimationView,
      LinearLayout ratingFooterContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dislikeButton = dislikeButton;
    this.likeButton = likeButton;
    this.loadingAnimationView = loadingAnimationView;
    this.ratingFooterContainer = ratingFooterContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, honouring root and
    // attachToRoot the way LayoutInflater does.
    return ViewDataBinding.<LayoutRequestStatusBinding>inflateInternal(inflater, R.layout.layout_request_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned binding's root is detached and carries no
    // parent-derived LayoutParams.
    return ViewDataBinding.<LayoutRequestStatusBinding>inflateInternal(inflater, R.layout.layout_request_status, null, false, component);
  }

  public static LayoutRequestStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRequestStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_request_status, the layout id
    // handed to the library here.
    return (LayoutRequestStatusBinding)bind(component, view, R.layout.layout_request_status);
  }
}
