/*
 * Declares the nine views of the layout_recycler_result_option layout as public final fields and
 * provides static inflate and bind entry points for that layout. The inflate overloads build the
 * view tree and return its binding, and bind wraps a tree that already exists. The short forms
 * pass DataBindingUtil's default component on to deprecated overloads that call ViewDataBinding.
 * The concrete subclass supplies the found views, in order, through the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LayoutRecyclerResultOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  @NonNull
  public final LinearLayout imageContainer;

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

  /**
   * statusIconImageView is the one view here that the quiz option binding in this document lacks.
   * The other eight fields share its names and types.
   */
  @NonNull
  public final ImageView statusIconImageView;

  /**
   * The order of the view parameters matches slots 1 to 9 in the subclass. With four ImageView
   * parameters, a swap among them still compiles but binds the wrong image.
   */
  protected LayoutRecyclerResultOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, LinearLayout imageContainer, ImageView optionIconImageView,
      LinearLayout parentContainer, ImageView previewImageView, TextView questionTextView,
      ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView, ImageView statusIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionIconImageView = optionIconImageView;
    this.parentContainer = parentContainer;
    this.previewImageView = previewImageView;
    this.questionTextView = questionTextView;
    this.questionViewSwitcher = questionViewSwitcher;
    this.questionWebView = questionWebView;
    this.statusIconImageView = statusIconImageView;
  }

  @NonNull
  public static LayoutRecyclerResultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerResultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerResultOptionBinding>inflateInternal(inflater, R.layout.layout_recycler_result_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerResultOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerResultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned top view has no parent and its XML layout
    // params are not resolved.
    return ViewDataBinding.<LayoutRecyclerResultOptionBinding>inflateInternal(inflater, R.layout.layout_recycler_result_option, null, false, component);
  }

  public static LayoutRecyclerResultOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerResultOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the top view of layout_recycler_result_option, because bind selects
    // the binding class from that layout id before the cast.
    return (LayoutRecyclerResultOptionBinding)bind(component, view, R.layout.layout_recycler_result_option);
  }
}
