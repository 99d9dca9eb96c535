/*
 * Exposes the two named views of the layout_recycler_upload_comment layout, an attachment
 * container and a comment text view, as final fields. Its static inflate and bind methods create
 * or wrap that layout. Calls without a component use DataBindingUtil.getDefaultComponent() and
 * then delegate to the overload that takes one, which calls the library with the layout id.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerUploadCommentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's slot 1.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final TextView commentContentTextView;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected LayoutRecyclerUploadCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attachmentContainer, TextView commentContentTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentContainer = attachmentContainer;
    this.commentContentTextView = commentContentTextView;
  }

  /**
   * When attachToRoot is false, root only provides layout params.
   */
  @NonNull
  public static LayoutRecyclerUploadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerUploadCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerUploadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below; each returns the binding the
    // library creates for this layout id.
    return ViewDataBinding.<LayoutRecyclerUploadCommentBinding>inflateInternal(inflater, R.layout.layout_recycler_upload_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerUploadCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutRecyclerUploadCommentBinding>inflateInternal(inflater, R.layout.layout_recycler_upload_comment, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it does not inflate anything.
   */
  public static LayoutRecyclerUploadCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerUploadCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id.
    return (LayoutRecyclerUploadCommentBinding)bind(component, view, R.layout.layout_recycler_upload_comment);
  }
}
