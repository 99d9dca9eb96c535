/*
 * Binds the layout for a question row that carries an image, and exposes four views as fields: an
 * expand icon, an image container, an option icon and the question text. Callers get an instance
 * either by inflating the layout through the static inflate overloads or by attaching to an
 * already inflated view with bind. Each overload without a component supplies the library's
 * default component and delegates to its deprecated twin, so every route passes the same layout
 * resource id to the library.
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

public abstract class LayoutRecyclerQuestionImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIconImageView;

  /**
   * Held as a LinearLayout, so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView optionIconImageView;

  /**
   * This is a plain TextView here, unlike the option image binding, whose answer field uses the
   * custom math view.
   */
  @NonNull
  public final TextView questionTextView;

  /**
   * The argument order follows slots 1 to 4 from the concrete class. The two image views share a
   * type, so swapping them would still compile but would bind each field to the wrong view.
   */
  protected LayoutRecyclerQuestionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIconImageView, LinearLayout imageContainer, ImageView optionIconImageView,
      TextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIconImageView = expandIconImageView;
    this.imageContainer = imageContainer;
    this.optionIconImageView = optionIconImageView;
    this.questionTextView = questionTextView;
  }

  @NonNull
  public static LayoutRecyclerQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is obtained from the library and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the root is added to the given parent as part of inflation.
    return ViewDataBinding.<LayoutRecyclerQuestionImageBinding>inflateInternal(inflater, R.layout.layout_recycler_question_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the detached root to a parent later.
    return ViewDataBinding.<LayoutRecyclerQuestionImageBinding>inflateInternal(inflater, R.layout.layout_recycler_question_image, null, false, component);
  }

  public static LayoutRecyclerQuestionImageBinding bind(@NonNull View view) {
    // This overload supplies the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerQuestionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the question image layout, whose
    // resource id keys the lookup.
    return (LayoutRecyclerQuestionImageBinding)bind(component, view, R.layout.layout_recycler_question_image);
  }
}
