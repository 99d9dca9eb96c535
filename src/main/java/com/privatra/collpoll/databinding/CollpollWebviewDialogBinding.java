/*
 * Abstract data-binding holder for the web-view dialog layout. It holds five views and five
 * bindable values that set the visibility of the actions bar, progress bar and negative button and
 * the text of the two buttons. Setters are abstract so the concrete subclass can mark which value
 * changed and schedule a rebind, while the getters return the stored field. Factories inflate or
 * bind R.layout.collpoll_webview_dialog with the default component unless one is given.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class CollpollWebviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final CollPollWebView contentWebView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Protected fields that are assigned directly bypass the dirty flags, so the views do not
   * update; change them through the setters. The booleans start false and the strings start null.
   */
  @Bindable
  protected boolean mIsActionsRequired;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mIsNegativeAction;

  @Bindable
  protected String mNegativeContent;

  @Bindable
  protected String mPositiveContent;

  /**
   * The five views arrive already resolved from the subclass, which also supplies the
   * tracked-field count of zero.
   */
  protected CollpollWebviewDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionsContainer, CollPollWebView contentWebView,
      ProgressBar loadingProgressBar, TextView negativeButton, TextView positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.contentWebView = contentWebView;
    this.loadingProgressBar = loadingProgressBar;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * Implementations store the value and request a rebind; the view changes only on the next pass.
   */
  public abstract void setIsActionsRequired(boolean isActionsRequired);

  /**
   * Returns the last value set, or false if none was set.
   */
  public boolean getIsActionsRequired() {
    return mIsActionsRequired;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsNegativeAction(boolean isNegativeAction);

  public boolean getIsNegativeAction() {
    return mIsNegativeAction;
  }

  public abstract void setNegativeContent(@Nullable String negativeContent);

  /**
   * Null until setPositiveContent or setNegativeContent has been called.
   */
  @Nullable
  public String getNegativeContent() {
    return mNegativeContent;
  }

  public abstract void setPositiveContent(@Nullable String positiveContent);

  @Nullable
  public String getPositiveContent() {
    return mPositiveContent;
  }

  @NonNull
  public static CollpollWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollpollWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollpollWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and returns its binding typed as this class.
    return ViewDataBinding.<CollpollWebviewDialogBinding>inflateInternal(inflater, R.layout.collpoll_webview_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CollpollWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollpollWebviewDialogBinding>inflateInternal(inflater, R.layout.collpoll_webview_dialog, null, false, component);
  }

  /**
   * Wraps an already inflated dialog view using the default component.
   */
  public static CollpollWebviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollpollWebviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollpollWebviewDialogBinding)bind(component, view, R.layout.collpoll_webview_dialog);
  }
}
