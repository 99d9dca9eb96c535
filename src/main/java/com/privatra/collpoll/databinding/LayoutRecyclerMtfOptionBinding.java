/*
 * Declares the data-binding class for the layout_recycler_mtf_option layout: final references to
 * its views plus static factories that inflate or bind that layout. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with this layout id, with the default component
 * filled in when none is given. The class is abstract, so the object returned is a concrete
 * subclass such as LayoutRecyclerMtfOptionBindingImpl, whose constructor supplies the views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class LayoutRecyclerMtfOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView optionIconImageView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final ViewSwitcher questionViewSwitcher;

  @NonNull
  public final CollPollWebView questionWebView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
   * passes 0. The view arguments are stored exactly as given.
   */
  protected LayoutRecyclerMtfOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, FrameLayout imageContainer, ImageView optionIconImageView,
      LinearLayout parentContainer, ImageView previewImageView, TextView questionTextView,
      ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionIconImageView = optionIconImageView;
    this.parentContainer = parentContainer;
    this.previewImageView = previewImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static LayoutRecyclerMtfOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated (inflater, component) overload, so it inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerMtfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerMtfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutRecyclerMtfOptionBinding>inflateInternal(inflater, R.layout.layout_recycler_mtf_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerMtfOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same helper with a null root and no attach, so the root's layout params from the XML are not
    // applied until the view is added to a parent.
    return ViewDataBinding.<LayoutRecyclerMtfOptionBinding>inflateInternal(inflater, R.layout.layout_recycler_mtf_option, null, false, component);
  }

  public static LayoutRecyclerMtfOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerMtfOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind for this layout id and casts the result; the cast
    // assumes the view was inflated from this layout.
    return (LayoutRecyclerMtfOptionBinding)bind(component, view, R.layout.layout_recycler_mtf_option);
  }
}
