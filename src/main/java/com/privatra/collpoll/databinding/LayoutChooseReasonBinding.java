/*
 * Abstract data binding type for R.layout.layout_choose_reason, exposing a back button image and
 * the container for reason entries. Its inflate and bind overloads delegate to ViewDataBinding,
 * which produces the concrete subclass for this layout id. Overloads without a component fall back
 * to DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutChooseReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonImageView;

  @NonNull
  public final LinearLayout reasonsContainer;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected LayoutChooseReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonImageView, LinearLayout reasonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonImageView = backButtonImageView;
    this.reasonsContainer = reasonsContainer;
  }

  @NonNull
  public static LayoutChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChooseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id through the data binding library, which attaches to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutChooseReasonBinding>inflateInternal(inflater, R.layout.layout_choose_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutChooseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned detached.
    return ViewDataBinding.<LayoutChooseReasonBinding>inflateInternal(inflater, R.layout.layout_choose_reason, null, false, component);
  }

  public static LayoutChooseReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type, so the result is cast to this layout's
    // binding type.
    return (LayoutChooseReasonBinding)bind(component, view, R.layout.layout_choose_reason);
  }
}
