/*
 * Declares the upload attachment layout's action text view and progress bar, plus static factories
 * that inflate or bind that layout. All inflate overloads end in inflateInternal with this
 * layout's resource id, and the bind overloads end in ViewDataBinding.bind with the same id. The
 * versions without a component use DataBindingUtil.getDefaultComponent(). Both fields are final
 * and assigned once in the protected constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutUploadAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView positiveAction;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views arrive already found and cast by a subclass. The count is forwarded as the number of
   * observed local fields.
   */
  protected LayoutUploadAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView positiveAction, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveAction = positiveAction;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<LayoutUploadAttachmentBinding>inflateInternal(inflater, R.layout.layout_upload_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<LayoutUploadAttachmentBinding>inflateInternal(inflater, R.layout.layout_upload_attachment, null, false, component);
  }

  public static LayoutUploadAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUploadAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id selects which binding the library builds for the view. The result is cast to
    // this class.
    return (LayoutUploadAttachmentBinding)bind(component, view, R.layout.layout_upload_attachment);
  }
}
