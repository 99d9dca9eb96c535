/*
 * Exposes the views of the layout_asset_form_text layout (a comment TextView, an EditText, their
 * LinearLayout container and a title) and three bindable strings: comment, content and hint. It
 * also provides static methods that inflate the layout or bind to an existing view. The getters
 * read the protected fields, while the abstract setters let a subclass mark what changed and
 * schedule a rebind. Each overload without a component supplies DataBindingUtil's default one and
 * defers to the overload that takes a component, the only one that names the layout id.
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

public abstract class LayoutAssetFormTextBinding extends ViewDataBinding {
  /**
   * Text for commentTextView; it reaches the view only when it is set through setComment.
   */
  @Bindable
  protected String mComment;

  /**
   * Text bound into contentEditText; set it through setContent so the change is applied.
   */
  @Bindable
  protected String mContent;

  /**
   * Hint for contentEditText; set it through setHint for the same reason.
   */
  @Bindable
  protected String mHint;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes the four views it located and a local field count of zero, because no
   * observable fields are tracked.
   */
  protected LayoutAssetFormTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentTextView, EditText contentEditText, LinearLayout parentContainer,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentTextView = commentTextView;
    this.contentEditText = contentEditText;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations must mark the comment dirty and request a rebind; assigning the field alone
   * updates no view.
   */
  public abstract void setComment(@Nullable String comment);

  @Nullable
  public String getComment() {
    return mComment;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    // Returns the last value given to setContent, which need not match what the user has since
    // typed into contentEditText.
    return mContent;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutAssetFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<LayoutAssetFormTextBinding>inflateInternal(inflater, R.layout.layout_asset_form_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetFormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a hierarchy.
    return ViewDataBinding.<LayoutAssetFormTextBinding>inflateInternal(inflater, R.layout.layout_asset_form_text, null, false, component);
  }

  public static LayoutAssetFormTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_asset_form_text, since bind looks up
    // the binding by this layout id.
    return (LayoutAssetFormTextBinding)bind(component, view, R.layout.layout_asset_form_text);
  }
}
