/*
 * Gives typed access to the layout_asset_form_date layout: a content text view, its linear
 * container and a title text view. It also holds two bindable strings, content and hint, which a
 * concrete subclass shows in the content text view. The static inflate overloads create a new view
 * tree from that layout, while bind wraps an existing one. The overloads without a component
 * argument pass DataBindingUtil's default component on to their deprecated twins. The constructor
 * only keeps the view references it receives.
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

public abstract class LayoutAssetFormDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout parentRelativeLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Text shown in the content text view once bound. It is null until setContent runs.
   */
  @Bindable
  protected String mContent;

  /**
   * Hint shown in the same view while it has no text. It is stored separately, so setting it
   * leaves content untouched.
   */
  @Bindable
  protected String mHint;

  protected LayoutAssetFormDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, LinearLayout parentRelativeLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentRelativeLayout = parentRelativeLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations record the value and request a rebind, so the view is updated afterwards, not
   * during this call.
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

  @NonNull
  public static LayoutAssetFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false for attach return a detached root.
    return ViewDataBinding.<LayoutAssetFormDateBinding>inflateInternal(inflater, R.layout.layout_asset_form_date, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutAssetFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutAssetFormDateBinding>inflateInternal(inflater, R.layout.layout_asset_form_date, root, attachToRoot, bindingComponent);
  }

  public static LayoutAssetFormDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // This succeeds only when the view is the root of this layout, since the result is cast to
    // this type.
    return (LayoutAssetFormDateBinding)bind(bindingComponent, view, R.layout.layout_asset_form_date);
  }
}
