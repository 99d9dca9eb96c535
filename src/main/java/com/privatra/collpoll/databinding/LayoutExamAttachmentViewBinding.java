/*
 * Abstract data-binding holder for the exam attachment row. It exposes the RelativeLayout
 * container and the image views and media name text inside it. It declares no bindable variables.
 * The static inflate and bind overloads only forward to ViewDataBinding with this layout's
 * resource ID, using DataBindingUtil's default component when none is given, and the subclass
 * supplies the binding behaviour.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutExamAttachmentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionContainer;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * The subclass passes the layout root as parentContainer and the three child views in this
   * argument order.
   */
  protected LayoutExamAttachmentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionContainer, ImageView imageIndicator,
      TextView mediaNameTextView, RelativeLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.imageIndicator = imageIndicator;
    this.mediaNameTextView = mediaNameTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutExamAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the layout is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding created for it, cast to this type.
    return ViewDataBinding.<LayoutExamAttachmentViewBinding>inflateInternal(inflater, R.layout.layout_exam_attachment_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExamAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExamAttachmentViewBinding>inflateInternal(inflater, R.layout.layout_exam_attachment_view, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static LayoutExamAttachmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExamAttachmentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's ID so the binding produced matches the view; the result is cast to this
    // type.
    return (LayoutExamAttachmentViewBinding)bind(component, view, R.layout.layout_exam_attachment_view);
  }
}
