/*
 * Holds the recycler view and title text view of the element options layout and provides static
 * inflate and bind entry points. It declares no bindable variables, so callers fill the list and
 * title directly through these fields. Overloads without a component pass DataBindingUtil's
 * default component into the same ViewDataBinding helpers with this layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentElementOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView elementOptionsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass supplies both views already found in the inflated hierarchy. The final fields
   * keep them fixed for the life of the binding.
   */
  protected FragmentElementOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView elementOptionsRecyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elementOptionsRecyclerView = elementOptionsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the hierarchy joins root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentElementOptionsBinding>inflateInternal(inflater, R.layout.fragment_element_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElementOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<FragmentElementOptionsBinding>inflateInternal(inflater, R.layout.fragment_element_options, null, false, component);
  }

  public static FragmentElementOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElementOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated element options layout; the result of the base bind
    // is cast to this type.
    return (FragmentElementOptionsBinding)bind(component, view, R.layout.fragment_element_options);
  }
}
