/*
 * Declares the data-binding class for a choice item layout holding a label TextView and a
 * FlexboxLayout of options, both final fields set by the protected constructor. Each public entry
 * point without a component fetches DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload inflates or binds R.layout.item_choice_flexbox through
 * ViewDataBinding, so all paths end in the library's lookup of the concrete binding for that
 * layout.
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
import com.google.android.flexbox.FlexboxLayout;

public abstract class ItemChoiceFlexboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final FlexboxLayout optionsFlexboxLayout;

  protected ItemChoiceFlexboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTextView, FlexboxLayout optionsFlexboxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.optionsFlexboxLayout = optionsFlexboxLayout;
  }

  @NonNull
  public static ItemChoiceFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoiceFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return ViewDataBinding.<ItemChoiceFlexboxBinding>inflateInternal(inflater, R.layout.item_choice_flexbox, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemChoiceFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChoiceFlexboxBinding>inflateInternal(inflater, R.layout.item_choice_flexbox, root, attachToRoot, component);
  }

  public static ItemChoiceFlexboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceFlexboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the inherited bind returns for this layout ID to the declared
    // type.
    return (ItemChoiceFlexboxBinding)bind(component, view, R.layout.item_choice_flexbox);
  }
}
