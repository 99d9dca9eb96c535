/*
 * Holds the four views of R.layout.layout_form_field_list and three nullable strings for them:
 * comment, content and hint. Static inflate and bind overloads hand back the layout's binding
 * instance through ViewDataBinding. The setters are abstract so the subclass can flag each change
 * and schedule a rebind. The getters return the last stored value, which may not be on screen yet
 * if a rebind is still pending.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFormFieldListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String mComment;

  @Bindable
  protected String mContent;

  /**
   * Text shown in the content view when that view is empty; stored here and applied by the
   * subclass.
   */
  @Bindable
  protected String mHint;

  /**
   * Stores views already found by the subclass; _localFieldCount is the number of observable
   * fields to watch, which the subclass passes as 0.
   */
  protected LayoutFormFieldListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, TextView contentTextView, LinearLayout parentRelativeLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentTextView = contentTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutFormFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutFormFieldListBinding>inflateInternal(inflater, R.layout.layout_form_field_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are ignored.
    return ViewDataBinding.<LayoutFormFieldListBinding>inflateInternal(inflater, R.layout.layout_form_field_list, null, false, component);
  }

  public static LayoutFormFieldListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing layout_form_field_list view instead of inflating one.
    return (LayoutFormFieldListBinding)bind(component, view, R.layout.layout_form_field_list);
  }
}
