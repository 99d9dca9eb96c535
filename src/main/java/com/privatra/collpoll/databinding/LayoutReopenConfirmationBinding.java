/*
 * Declares the view fields and five bindable string properties of the reopen-confirmation layout,
 * while leaving each setter abstract so a subclass decides how a new value reaches the views. The
 * getters only read the protected fields that those setters write. All inflate overloads go
 * through ViewDataBinding.inflateInternal, and both bind overloads go through
 * ViewDataBinding.bind, each with R.layout.layout_reopen_confirmation. When the caller gives no
 * component, DataBindingUtil's default component is passed in its place.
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
import com.google.android.flexbox.FlexboxLayout;

public abstract class LayoutReopenConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView prefixReasonTextView;

  @NonNull
  public final RelativeLayout reopenReasonContainer;

  @NonNull
  public final TextView reopenReasonTextView;

  @NonNull
  public final FlexboxLayout selectedReasonFlexBox;

  @NonNull
  public final TextView submitTextView;

  @Bindable
  protected String mHeader;

  @Bindable
  protected String mPrompt;

  @Bindable
  protected String mHint;

  @Bindable
  protected String mAction;

  @Bindable
  protected String mDescription;

  /**
   * The view arguments arrive already resolved from the inflated layout, and the non-null field
   * annotations rely on the caller never passing null for them.
   */
  protected LayoutReopenConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, ImageView dismissButton, RelativeLayout headerContainer,
      EditText messageEditText, TextView prefixReasonTextView, RelativeLayout reopenReasonContainer,
      TextView reopenReasonTextView, FlexboxLayout selectedReasonFlexBox, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.dismissButton = dismissButton;
    this.headerContainer = headerContainer;
    this.messageEditText = messageEditText;
    this.prefixReasonTextView = prefixReasonTextView;
    this.reopenReasonContainer = reopenReasonContainer;
    this.reopenReasonTextView = reopenReasonTextView;
    this.selectedReasonFlexBox = selectedReasonFlexBox;
    this.submitTextView = submitTextView;
  }

  /**
   * Implementations store the value and schedule a rebind, so getHeader returns the new value at
   * once even before the views display it.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setPrompt(@Nullable String prompt);

  @Nullable
  public String getPrompt() {
    return mPrompt;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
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

  @NonNull
  public static LayoutReopenConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing the default component keeps any application-wide DataBindingComponent in effect for
    // callers that never supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReopenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload only adds the default component; inflation and attachment are handled in the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReopenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is inflated without layout params from any
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reopen_confirmation, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReopenConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is left to inflateInternal, which receives attachToRoot as given, unlike the
    // view-binding classes that call addView themselves.
    return ViewDataBinding.<LayoutReopenConfirmationBinding>inflateInternal(inflater, R.layout.layout_reopen_confirmation, root, attachToRoot, component);
  }

  public static LayoutReopenConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReopenConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells bind which binding type to create for the view, and the cast relies on
    // that type being this class or a subclass.
    return (LayoutReopenConfirmationBinding)bind(component, view, R.layout.layout_reopen_confirmation);
  }
}
