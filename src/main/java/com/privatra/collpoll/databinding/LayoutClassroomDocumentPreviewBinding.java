/*
 * Declares typed handles to the nine views of the classroom document preview layout, plus the
 * static entry points that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_classroom_document_preview. Every bind
 * overload ends in ViewDataBinding.bind for that same layout id. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). A subclass such as
 * LayoutClassroomDocumentPreviewBindingImpl locates the views and passes them to the protected
 * constructor, which stores them in the final fields once.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutClassroomDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIndicator;

  @NonNull
  public final ViewSwitcher actionViewSwitcher;

  @NonNull
  public final ImageView imageIndicator;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final TextView mediaUrlTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ProgressBar statusProgressBar;

  /**
   * Receives views already found in the inflated tree. _localFieldCount goes to ViewDataBinding
   * and sizes its tracking of observed fields; the shown subclass passes 0.
   */
  protected LayoutClassroomDocumentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIndicator, ViewSwitcher actionViewSwitcher,
      ImageView imageIndicator, ProgressBar loadingProgressBar, TextView mediaNameTextView,
      TextView mediaUrlTextView, RelativeLayout parentContainer, RelativeLayout progressContainer,
      ProgressBar statusProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIndicator = actionIndicator;
    this.actionViewSwitcher = actionViewSwitcher;
    this.imageIndicator = imageIndicator;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaNameTextView = mediaNameTextView;
    this.mediaUrlTextView = mediaUrlTextView;
    this.parentContainer = parentContainer;
    this.progressContainer = progressContainer;
    this.statusProgressBar = statusProgressBar;
  }

  @NonNull
  public static LayoutClassroomDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered, and the call works either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassroomDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true, and returns
    // the binding for the result. The component is kept by that binding for use during binding.
    return ViewDataBinding.<LayoutClassroomDocumentPreviewBinding>inflateInternal(inflater, R.layout.layout_classroom_document_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent and no parent-derived
    // layout params. The caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutClassroomDocumentPreviewBinding>inflateInternal(inflater, R.layout.layout_classroom_document_preview, null, false, component);
  }

  public static LayoutClassroomDocumentPreviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassroomDocumentPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view is the root inflated from layout_classroom_document_preview, so
    // that ViewDataBinding.bind resolves that layout id to a binding of this type.
    return (LayoutClassroomDocumentPreviewBinding)bind(component, view, R.layout.layout_classroom_document_preview);
  }
}
