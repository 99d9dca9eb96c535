/*
 * Exposes the views of the layout_asset_form_text_area layout (an EditText, its LinearLayout
 * container and a title) and two bindable strings, content and hint. It also provides static
 * methods that inflate that layout or bind to an existing view. The getters read the protected
 * fields directly. The setters are abstract, so a subclass can record which value changed and
 * schedule a rebind. Each overload without a component supplies DataBindingUtil's default one and
 * defers to the overload that takes a component.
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

public abstract class LayoutAssetFormTextAreaBinding extends ViewDataBinding {
  /**
   * Text bound into contentEditText; assign it through setContent, because writing the field
   * directly schedules no view update.
   */
  @Bindable
  protected String mContent;

  /**
   * Hint bound into contentEditText; like mContent, it reaches the view only when it is set
   * through setHint.
   */
  @Bindable
  protected String mHint;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes the views it located and a local field count of zero, because neither
   * string is an observable field.
   */
  protected LayoutAssetFormTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditText, LinearLayout parentRelativeLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations must mark content dirty and request a rebind; storing the value alone would
   * leave the EditText unchanged.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    // Returns the last value passed to setContent, which need not match text the user has since
    // typed into contentEditText.
    return mContent;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutAssetFormTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<LayoutAssetFormTextAreaBinding>inflateInternal(inflater, R.layout.layout_asset_form_text_area, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetFormTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<LayoutAssetFormTextAreaBinding>inflateInternal(inflater, R.layout.layout_asset_form_text_area, null, false, component);
  }

  public static LayoutAssetFormTextAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormTextAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_asset_form_text_area, the layout id
    // passed here.
    return (LayoutAssetFormTextAreaBinding)bind(component, view, R.layout.layout_asset_form_text_area);
  }
}
