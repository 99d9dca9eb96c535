/*
 * Abstract binding for a bottom sheet with a header, a description, a message field and a submit
 * label, plus four string variables that a subclass writes into those views. Getters return the
 * last stored value. Each setter is abstract, so the subclass can mark the matching change and
 * request a rebind. All static inflate and bind methods resolve to the single_action layout
 * resource and use the default binding component unless one is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentBottomSheetSingleActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView submitTextView;

  /**
   * The four protected strings are written by the subclass setters and read back by the getters,
   * and any of them may be null.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected String mAction;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mHint;

  /**
   * Receives the five views already located by the subclass and stores them in the public final
   * fields.
   */
  protected FragmentBottomSheetSingleActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, ImageView dismissButton,
      RelativeLayout headerContainer, EditText messageEditText, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.dismissButton = dismissButton;
    this.headerContainer = headerContainer;
    this.messageEditText = messageEditText;
    this.submitTextView = submitTextView;
  }

  /**
   * The implementation stores the value and schedules a rebind that copies it into the header
   * text.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    // Returns the stored value, which can differ from what the view shows until the next rebind
    // runs.
    return mHeader;
  }

  public abstract void setAction(@Nullable String action);

  @Nullable
  public String getAction() {
    return mAction;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  @NonNull
  public static FragmentBottomSheetSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetSingleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetSingleActionBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_single_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetSingleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentBottomSheetSingleActionBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_single_action, null, false, component);
  }

  public static FragmentBottomSheetSingleActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetSingleActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against the single_action layout and narrows the result to
    // this type.
    return (FragmentBottomSheetSingleActionBinding)bind(component, view, R.layout.fragment_bottom_sheet_single_action);
  }
}
