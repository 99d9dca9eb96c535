/*
 * Gives typed access to the single ExamAttachmentView in the option attachment row, and creates or
 * attaches that layout through data binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with layout_recycler_option_attachment, while bind wraps a tree
 * already inflated from it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.onlineexam.ExamAttachmentView;

/**
 * Abstract, so the concrete subclass resolves the attachment view and passes it to the
 * constructor.
 */
public abstract class LayoutRecyclerOptionAttachmentBinding extends ViewDataBinding {
  /**
   * In the layout this view's id is uploaded_resource_container, in snake case, while the field
   * name is camel case.
   */
  @NonNull
  public final ExamAttachmentView uploadedResourceContainer;

  /**
   * Stores the view once in a final field for the life of the binding.
   */
  protected LayoutRecyclerOptionAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExamAttachmentView uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters and
   * the caller adds the view.
   */
  @NonNull
  public static LayoutRecyclerOptionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource is fixed here, so every overload inflates the same file.
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAttachmentBinding>inflateInternal(inflater, R.layout.layout_recycler_option_attachment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root starts without container layout parameters.
   */
  @NonNull
  public static LayoutRecyclerOptionAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAttachmentBinding>inflateInternal(inflater, R.layout.layout_recycler_option_attachment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from layout_recycler_option_attachment.
   */
  public static LayoutRecyclerOptionAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerOptionAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecyclerOptionAttachmentBinding)bind(component, view, R.layout.layout_recycler_option_attachment);
  }
}
