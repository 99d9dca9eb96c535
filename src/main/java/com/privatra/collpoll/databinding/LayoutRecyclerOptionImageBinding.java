/*
 * Binds the layout for a list option row that carries an image, and exposes five views as final
 * fields: the answer area, an expand icon, an option icon, an image container and the outer
 * container. Instances come from the static inflate overloads, which build the layout from its
 * resource, or from bind, which attaches to a view already inflated from it. The overloads without
 * a component use the library's default component and delegate to their deprecated counterparts,
 * so every route passes the same layout resource id to the library.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollMathView;

public abstract class LayoutRecyclerOptionImageBinding extends ViewDataBinding {
  /**
   * Typed as the custom math view rather than TextView, so callers can reach that view's own
   * methods directly.
   */
  @NonNull
  public final CollPollMathView answerTextView;

  @NonNull
  public final ImageView expandIconImageView;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView optionIconImageView;

  /**
   * This is the outer container of the row, separate from the root that the library base returns.
   */
  @NonNull
  public final LinearLayout parentContainer;

  /**
   * The argument order matches view slots 1 to 5 that the concrete class passes in. Swapping two
   * arguments of the same type, such as the two image views or the two containers, would still
   * compile but would wire the wrong views to the fields.
   */
  protected LayoutRecyclerOptionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollMathView answerTextView, ImageView expandIconImageView, LinearLayout imageContainer,
      ImageView optionIconImageView, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTextView = answerTextView;
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionIconImageView = optionIconImageView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutRecyclerOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up from the library and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent straight away.
    return ViewDataBinding.<LayoutRecyclerOptionImageBinding>inflateInternal(inflater, R.layout.layout_recycler_option_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerOptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built with no parent, so it carries no container layout parameters until the
    // caller adds it to one.
    return ViewDataBinding.<LayoutRecyclerOptionImageBinding>inflateInternal(inflater, R.layout.layout_recycler_option_image, null, false, component);
  }

  public static LayoutRecyclerOptionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerOptionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the option image layout, because the lookup and the cast both rely
    // on that layout's resource id.
    return (LayoutRecyclerOptionImageBinding)bind(component, view, R.layout.layout_recycler_option_image);
  }
}
