/*
 * Typed holder for R.layout.layout_form_field_declaration: the root LinearLayout, the title
 * TextView and one nullable content string. Static inflate and bind overloads return the layout's
 * binding instance through ViewDataBinding, using the default DataBindingComponent unless one is
 * passed. setContent is abstract so the subclass can flag the change and schedule a rebind, and
 * getContent returns the stored value unchanged.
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

public abstract class LayoutFormFieldDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String mContent;

  /**
   * Stores views the subclass already found; no lookup happens here.
   */
  protected LayoutFormFieldDeclarationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parentRelativeLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static LayoutFormFieldDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<LayoutFormFieldDeclarationBinding>inflateInternal(inflater, R.layout.layout_form_field_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFormFieldDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFormFieldDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params declared on the XML root are not applied.
    return ViewDataBinding.<LayoutFormFieldDeclarationBinding>inflateInternal(inflater, R.layout.layout_form_field_declaration, null, false, component);
  }

  public static LayoutFormFieldDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFormFieldDeclarationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from layout_form_field_declaration instead of inflating
    // anew.
    return (LayoutFormFieldDeclarationBinding)bind(component, view, R.layout.layout_form_field_declaration);
  }
}
