/*
 * Gives typed access to the four views of the layout_asset_form_amount layout: an edit text, its
 * linear container, a prefix text view and a title text view. It also holds two bindable strings,
 * content and hint, which a concrete subclass shows in the edit text. The static inflate overloads
 * build a new view tree from that layout, while bind attaches to a tree that already exists. Each
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. The constructor only stores the views it is given.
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

public abstract class LayoutAssetFormAmountBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView prefixAmountTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Text meant for the edit text. It is null until setContent runs and is read back by getContent.
   */
  @Bindable
  protected String mContent;

  /**
   * Hint for the same edit text. It is kept apart from content so that each value can change alone
   * and trigger only its own update.
   */
  @Bindable
  protected String mHint;

  protected LayoutAssetFormAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEditText, LinearLayout parentContainer,
      TextView prefixAmountTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.parentContainer = parentContainer;
    this.prefixAmountTextView = prefixAmountTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the view changes later and not inside
   * this call.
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
  public static LayoutAssetFormAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root comes back unattached, with no layout params from a parent.
    return ViewDataBinding.<LayoutAssetFormAmountBinding>inflateInternal(inflater, R.layout.layout_asset_form_amount, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutAssetFormAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetFormAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutAssetFormAmountBinding>inflateInternal(inflater, R.layout.layout_asset_form_amount, root, attachToRoot, bindingComponent);
  }

  public static LayoutAssetFormAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormAmountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, or the cast fails.
    return (LayoutAssetFormAmountBinding)bind(bindingComponent, view, R.layout.layout_asset_form_amount);
  }
}
