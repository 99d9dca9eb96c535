/*
 * Typed holder for R.layout.layout_form_field_document, exposing five views: a title, a
 * ViewSwitcher, an add-attachment text, a container for uploaded items and a comment text. It
 * declares no bindable values, so callers fill these views directly through the public fields.
 * Static inflate and bind overloads return the layout's binding instance via ViewDataBinding,
 * using the default DataBindingComponent unless one is given.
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

public abstract class LayoutFormFieldDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAttachmentTextView;

  @NonNull
  public final TextView commentTextView;

  /**
   * Typed as ViewSwitcher, which shows one of its two children at a time.
   */
  @NonNull
  public final ViewSwitcher sessionClusterViewSwitcher;

  @NonNull
  public final TextView titleTextView;

  /**
   * A LinearLayout into which callers add child views; nothing here populates it.
   */
  @NonNull
  public final LinearLayout uploadedResourceContainer;

  /**
   * Stores views the subclass resolved; the argument order differs from the layout order, so each
   * view must be passed in its own parameter slot.
   */
  protected LayoutFormFieldDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAttachmentTextView, TextView commentTextView,
      ViewSwitcher sessionClusterViewSwitcher, TextView titleTextView,
      LinearLayout uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentTextView = addAttachmentTextView;
    this.commentTextView = commentTextView;
    this.sessionClusterViewSwitcher = sessionClusterViewSwitcher;
    this.titleTextView = titleTextView;
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static LayoutFormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params to the returned tree.
    return ViewDataBinding.<LayoutFormFieldDocumentBinding>inflateInternal(inflater, R.layout.layout_form_field_document, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the XML root are not applied.
    return ViewDataBinding.<LayoutFormFieldDocumentBinding>inflateInternal(inflater, R.layout.layout_form_field_document, null, false, component);
  }

  public static LayoutFormFieldDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated layout_form_field_document view instead of inflating a new one.
    return (LayoutFormFieldDocumentBinding)bind(component, view, R.layout.layout_form_field_document);
  }
}
