/*
 * Binds the single-line form field layout layout_form_field_text. It offers the same four views
 * and the same comment, content and hint values as the text-area binding, with view references
 * held in public final fields and values set through abstract setters. inflate builds the view
 * tree, while bind wraps a view that already exists. In both cases this layout's resource id
 * travels with the call, so the binding matches the layout. The getters return the stored strings
 * rather than the live text inside the EditText.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutFormFieldTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String mComment;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mHint;

  /**
   * The parameter order must match the order of the mapped views. The two TextView parameters
   * share a type, so a swap would not be caught when compiling.
   */
  protected LayoutFormFieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, EditText contentEditText, LinearLayout parentRelativeLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentEditText = contentEditText;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * An implementation stores the value in mComment, which getComment returns as is, null included.
   */
  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  /**
   * setContent sets the value shown in the EditText. Text the user types afterwards does not flow
   * back into mContent.
   */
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

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static LayoutFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, so the layout id is never
   * supplied by the caller.
   */
  @Deprecated
  @NonNull
  public static LayoutFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFormFieldTextBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_form_field_text, root, attachToRoot, component);
  }

  /**
   * Produces a detached view with no parent layout parameters.
   */
  @NonNull
  public static LayoutFormFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFormFieldTextBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_form_field_text, null, false, component);
  }

  /**
   * The view must have been inflated from layout_form_field_text, since that id drives the lookup.
   */
  public static LayoutFormFieldTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base lookup, which is only correct for views of this layout.
    return (LayoutFormFieldTextBinding)bind(component, view, com.privatra.collpoll.R.layout.layout_form_field_text);
  }
}
