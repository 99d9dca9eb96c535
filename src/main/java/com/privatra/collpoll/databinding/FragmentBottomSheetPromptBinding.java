/*
 * Holds the five views of the bottom-sheet prompt layout and two bindable strings, action and
 * hint, and offers static ways to inflate that layout or attach to an already inflated view. The
 * concrete subclass implements setAction and setHint so that they store the value and schedule a
 * view update; the getters here only read the stored fields. The overloads without a component
 * pass DataBindingUtil's default component, so every entry point reaches the same ViewDataBinding
 * helper with the same layout resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetPromptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIconImageView;

  @NonNull
  public final ImageView negativeActionButton;

  @NonNull
  public final TextView positiveActionTextView;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value passed to setAction, null until set. The subclass copies it into
   * positiveActionTextView on its next rebind.
   */
  @Bindable
  protected String mAction;

  /**
   * Last value passed to setHint, null until set. The subclass applies it as the hint of
   * reasonEditText on its next rebind.
   */
  @Bindable
  protected String mHint;

  /**
   * The views come already located by the subclass from the inflated hierarchy. The fields are
   * final, so one binding always refers to the same view objects.
   */
  protected FragmentBottomSheetPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIconImageView, ImageView negativeActionButton, TextView positiveActionTextView,
      EditText reasonEditText, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIconImageView = actionIconImageView;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionTextView = positiveActionTextView;
    this.reasonEditText = reasonEditText;
    this.titleTextView = titleTextView;
  }

  /**
   * Assigning mAction directly would not update the UI. Only this setter marks the value as
   * changed and requests a rebind.
   */
  public abstract void setAction(@Nullable String action);

  @Nullable
  public String getAction() {
    return mAction;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static FragmentBottomSheetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<FragmentBottomSheetPromptBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no
    // parent-derived layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentBottomSheetPromptBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_prompt, null, false, component);
  }

  public static FragmentBottomSheetPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same prompt layout; the result of the base bind is cast to
    // this binding type.
    return (FragmentBottomSheetPromptBinding)bind(component, view, R.layout.fragment_bottom_sheet_prompt);
  }
}
