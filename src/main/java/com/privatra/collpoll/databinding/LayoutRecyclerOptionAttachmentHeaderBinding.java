/*
 * Gives typed access to the single attachmentIconTextView in the option attachment header row, and
 * creates or attaches that layout through data binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with layout_recycler_option_attachment_header, and bind wraps a
 * tree that was already inflated from it.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Abstract, so a concrete subclass resolves the text view and hands it to this constructor.
 */
public abstract class LayoutRecyclerOptionAttachmentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentIconTextView;

  /**
   * Keeps the view in a final field, so one binding always refers to one inflated header.
   */
  protected LayoutRecyclerOptionAttachmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachmentIconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentIconTextView = attachmentIconTextView;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters
   * and the caller attaches the view.
   */
  @NonNull
  public static LayoutRecyclerOptionAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource is fixed here, so every overload inflates the same file.
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAttachmentHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_option_attachment_header, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container layout parameters are applied.
   */
  @NonNull
  public static LayoutRecyclerOptionAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerOptionAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecyclerOptionAttachmentHeaderBinding>inflateInternal(inflater, R.layout.layout_recycler_option_attachment_header, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from layout_recycler_option_attachment_header.
   */
  public static LayoutRecyclerOptionAttachmentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerOptionAttachmentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecyclerOptionAttachmentHeaderBinding)bind(component, view, R.layout.layout_recycler_option_attachment_header);
  }
}
