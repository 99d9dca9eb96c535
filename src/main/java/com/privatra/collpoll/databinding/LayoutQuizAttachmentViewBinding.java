/*
 * Declares the binding type for the quiz attachment layout, exposing an action container, a media
 * name label and a parent container as final public fields. The static inflate and bind overloads
 * are its entry points. Those without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated variants, which call into the library with the layout
 * id.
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

public abstract class LayoutQuizAttachmentViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView mediaNameTextView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * The fields are assigned after the superclass constructor returns, so they are still unset
   * while ViewDataBinding's constructor runs.
   */
  protected LayoutQuizAttachmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView mediaNameTextView, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.mediaNameTextView = mediaNameTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutQuizAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) inflates with parent's layout parameters but
    // leaves the view for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizAttachmentViewBinding>inflateInternal(inflater, R.layout.layout_quiz_attachment_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizAttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuizAttachmentViewBinding>inflateInternal(inflater, R.layout.layout_quiz_attachment_view, null, false, component);
  }

  public static LayoutQuizAttachmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizAttachmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was already inflated; the library result is cast to this type.
    return (LayoutQuizAttachmentViewBinding)bind(component, view, R.layout.layout_quiz_attachment_view);
  }
}
