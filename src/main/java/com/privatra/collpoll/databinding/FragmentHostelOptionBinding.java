/*
 * Declares the binding for a layout holding one text view, exposed as a public field, plus static
 * factories. The factories either bind a view that is already inflated or inflate the layout. The
 * bind and inflate overloads without a component argument fill in the library's default binding
 * component. They pass to the deprecated overloads, which hand the layout resource to
 * ViewDataBinding and cast the result to this type.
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

public abstract class FragmentHostelOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView hostelOptionTextView;

  protected FragmentHostelOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hostelOptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostelOptionTextView = hostelOptionTextView;
  }

  public static FragmentHostelOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHostelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostelOptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentHostelOptionBinding)bind(bindingComponent, view, R.layout.fragment_hostel_option);
  }

  @Deprecated
  @NonNull
  public static FragmentHostelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHostelOptionBinding)inflateInternal(inflater, R.layout.fragment_hostel_option, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHostelOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHostelOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and false, so the root is not attached and gets no layout parameters from a
    // parent.
    return (FragmentHostelOptionBinding)inflateInternal(inflater, R.layout.fragment_hostel_option, null, false, bindingComponent);
  }
}
