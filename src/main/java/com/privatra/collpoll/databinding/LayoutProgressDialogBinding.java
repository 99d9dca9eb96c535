/*
 * Declares the data-binding type for the progress dialog layout, exposing its content text,
 * negative action text, progress bar and progress container. It declares no bindable variables, so
 * callers set text and visibility on these views directly. All factory overloads end in
 * ViewDataBinding with R.layout.layout_progress_dialog, and the non-deprecated ones supply
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The subclass passes the four views in the order content, negative action, progress bar,
   * container, taken from its mapped view array.
   */
  protected LayoutProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, TextView negativeAction, ProgressBar progressBar,
      LinearLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.negativeAction = negativeAction;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressDialogBinding>inflateInternal(inflater, R.layout.layout_progress_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_progress_dialog and creates the binding registered for that
    // layout.
    return ViewDataBinding.<LayoutProgressDialogBinding>inflateInternal(inflater, R.layout.layout_progress_dialog, root, attachToRoot, component);
  }

  public static LayoutProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for layout_progress_dialog being of this type.
    return (LayoutProgressDialogBinding)bind(component, view, R.layout.layout_progress_dialog);
  }
}
