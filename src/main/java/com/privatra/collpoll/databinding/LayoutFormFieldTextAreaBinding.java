/*
 * Exposes the views of the layout_form_field_text_area layout and three string values (comment,
 * content, hint) that feed them, plus static factories that either inflate that layout or attach
 * to a view already built from it. Callers get an instance from inflate or bind, reach the views
 * through the public final fields, and push values through the abstract setters, which a subclass
 * must implement. Each getter returns only the last value passed to its setter, never what the
 * user has since typed into the EditText, because nothing shown copies view text back into these
 * fields.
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

public abstract class LayoutFormFieldTextAreaBinding extends ViewDataBinding {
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
   * The four view references arrive already cast, in a fixed parameter order, so passing two
   * TextViews the wrong way round would compile and silently swap the title and comment views.
   * _localFieldCount is handed to the base class, which uses it to size its table of observed
   * fields.
   */
  protected LayoutFormFieldTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, EditText contentEditText, LinearLayout parentRelativeLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentEditText = contentEditText;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * An implementation has to write mComment before scheduling the view update, since getComment
   * and the binding pass both read that field.
   */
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

  /**
   * Passes the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static LayoutFormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Funnels all inflation through inflateInternal with this layout's resource id, so the returned
   * binding always matches layout_form_field_text_area.
   */
  @Deprecated
  @NonNull
  public static LayoutFormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFormFieldTextAreaBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_form_field_text_area, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutFormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFormFieldTextAreaBinding>inflateInternal(inflater, com.privatra.collpoll.R.layout.layout_form_field_text_area, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated, which must come from layout_form_field_text_area
   * because that layout id is what the lookup uses.
   */
  public static LayoutFormFieldTextAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldTextAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup producing a binding for this same layout; a view from another
    // layout breaks that assumption.
    return (LayoutFormFieldTextAreaBinding)bind(component, view, com.privatra.collpoll.R.layout.layout_form_field_text_area);
  }
}
