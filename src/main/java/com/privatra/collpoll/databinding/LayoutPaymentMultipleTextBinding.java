/*
 * Base type for binding a layout that holds a title TextView and an EditText, with two bindable
 * strings, content and value. The static inflate and bind methods load or attach
 * layout_payment_multiple_text through ViewDataBinding and fall back to the default binding
 * component when none is given. The setters are abstract, so the subclass decides how content and
 * value reach the views; the getters only return the stored fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutPaymentMultipleTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText multipleContentEditText;

  @NonNull
  public final TextView multipleTitleTextView;

  /**
   * The fields are protected so that the subclass setters can write them; each getter returns the
   * last value set, or null before any set.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mValue;

  protected LayoutPaymentMultipleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText multipleContentEditText, TextView multipleTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multipleContentEditText = multipleContentEditText;
    this.multipleTitleTextView = multipleTitleTextView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static LayoutPaymentMultipleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent goes through the component overload, which passes a null root and
    // attach=false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout ID and returns the binding registered for it, cast
    // to this type.
    return ViewDataBinding.<LayoutPaymentMultipleTextBinding>inflateInternal(inflater, R.layout.layout_payment_multiple_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPaymentMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPaymentMultipleTextBinding>inflateInternal(inflater, R.layout.layout_payment_multiple_text, null, false, component);
  }

  public static LayoutPaymentMultipleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentMultipleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from layout_payment_multiple_text or
    // the cast fails.
    return (LayoutPaymentMultipleTextBinding) bind(component, view, R.layout.layout_payment_multiple_text);
  }
}
