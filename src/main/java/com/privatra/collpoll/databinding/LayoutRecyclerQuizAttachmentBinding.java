/*
 * Binds the layout for a quiz attachment row, and exposes its single attachment view, a custom
 * quiz view type, as a public field. The static inflate overloads create the layout from its
 * resource, and the bind overloads attach to a view already inflated from that layout. The
 * overloads without a component argument use the library's default component and forward to their
 * deprecated twins, so each route ends in one library call keyed by the attachment layout
 * resource.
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
import com.privatra.collpoll.quizv2.QuizAttachmentView;

public abstract class LayoutRecyclerQuizAttachmentBinding extends ViewDataBinding {
  /**
   * Typed as the custom attachment view, so callers can use its own methods on it directly.
   */
  @NonNull
  public final QuizAttachmentView uploadedResourceContainer;

  /**
   * Receives the attachment view that the concrete subclass finds in slot 1; the remaining
   * arguments go straight to the library base.
   */
  protected LayoutRecyclerQuizAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuizAttachmentView uploadedResourceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadedResourceContainer = uploadedResourceContainer;
  }

  @NonNull
  public static LayoutRecyclerQuizAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded unchanged, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters, and the caller adds
    // the root.
    return ViewDataBinding.<LayoutRecyclerQuizAttachmentBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerQuizAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Both the parent and the component are left to defaults in this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is built without a parent, so no container layout parameters apply to it yet.
    return ViewDataBinding.<LayoutRecyclerQuizAttachmentBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_attachment, null, false, component);
  }

  public static LayoutRecyclerQuizAttachmentBinding bind(@NonNull View view) {
    // This overload fills in the library's default component for the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerQuizAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the attachment layout's resource id, so the view must have been
    // inflated from that layout.
    return (LayoutRecyclerQuizAttachmentBinding)bind(component, view, R.layout.layout_recycler_quiz_attachment);
  }
}
