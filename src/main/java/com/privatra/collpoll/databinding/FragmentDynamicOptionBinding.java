/*
 * Holds the single amount text view of the dynamic option layout and provides static inflate and
 * bind entry points for it. It has no bindable variables, so the caller sets the view's content
 * directly through the field. Overloads without a component pass DataBindingUtil's default
 * component into the same ViewDataBinding helpers with this layout resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentDynamicOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dynamicAmountTextView;

  /**
   * The subclass locates the text view in the inflated hierarchy. The final field keeps that
   * reference fixed.
   */
  protected FragmentDynamicOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dynamicAmountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicAmountTextView = dynamicAmountTextView;
  }

  @NonNull
  public static FragmentDynamicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentDynamicOptionBinding>inflateInternal(inflater, R.layout.fragment_dynamic_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentDynamicOptionBinding>inflateInternal(inflater, R.layout.fragment_dynamic_option, null, false, component);
  }

  public static FragmentDynamicOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dynamic option layout; the result of the base bind
    // is cast to this type.
    return (FragmentDynamicOptionBinding)bind(component, view, R.layout.fragment_dynamic_option);
  }
}
