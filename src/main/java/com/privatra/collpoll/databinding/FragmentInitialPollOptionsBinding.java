/*
 * Declares the binding for a layout with two linear layouts and a text view, kept in public final
 * fields, plus static factories. The non-deprecated bind and inflate overloads add the library's
 * default binding component and pass to the deprecated ones. Those give the layout resource to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentInitialPollOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout initialPollOptionsLinearLayout;

  @NonNull
  public final TextView moreOptionsTextView;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * Stores the three views exactly as the subclass passes them; the subclass constructor decides
   * which mapped slot each one comes from.
   */
  protected FragmentInitialPollOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout initialPollOptionsLinearLayout,
      TextView moreOptionsTextView, LinearLayout optionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialPollOptionsLinearLayout = initialPollOptionsLinearLayout;
    this.moreOptionsTextView = moreOptionsTextView;
    this.optionsContainer = optionsContainer;
  }

  public static FragmentInitialPollOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInitialPollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInitialPollOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (FragmentInitialPollOptionsBinding)bind(bindingComponent, view, R.layout.fragment_initial_poll_options);
  }

  @Deprecated
  @NonNull
  public static FragmentInitialPollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInitialPollOptionsBinding)inflateInternal(inflater, R.layout.fragment_initial_poll_options, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentInitialPollOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and attachToRoot false, so the result is
    // never attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInitialPollOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInitialPollOptionsBinding)inflateInternal(inflater, R.layout.fragment_initial_poll_options, null, false, bindingComponent);
  }
}
