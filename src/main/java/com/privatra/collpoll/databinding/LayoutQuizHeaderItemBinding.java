/*
 * Declares the binding type for the quiz header item layout, whose only exposed view is the title
 * label. Inflation and binding go through the static overloads. Those lacking a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which hand the layout id
 * to the library.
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

public abstract class LayoutQuizHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  protected LayoutQuizHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The title view is final and is set once, from slot 1 of the array the subclass resolves.
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutQuizHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; the binding is returned either way.
    return ViewDataBinding.<LayoutQuizHeaderItemBinding>inflateInternal(inflater, R.layout.layout_quiz_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuizHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuizHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<LayoutQuizHeaderItemBinding>inflateInternal(inflater, R.layout.layout_quiz_header_item, null, false, component);
  }

  public static LayoutQuizHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuizHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result for this view is cast to this type.
    return (LayoutQuizHeaderItemBinding)bind(component, view, R.layout.layout_quiz_header_item);
  }
}
