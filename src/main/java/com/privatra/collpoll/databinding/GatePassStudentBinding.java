/*
 * Declares the data-binding holder for the layout activity_gate_pass_student: a CollPollWebView
 * plus a nullable Boolean loading variable, whose setter a subclass must supply. All four inflate
 * overloads and both bind overloads end in a single ViewDataBinding call with that layout id. Each
 * passes either a component from the caller or the default one from DataBindingUtil.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class GatePassStudentBinding extends ViewDataBinding {
  @NonNull
  public final CollPollWebView webView;

  /**
   * Nothing in this class assigns the field, so getLoading returns null until a subclass's
   * setLoading stores a value.
   */
  @Bindable
  protected Boolean mLoading;

  protected GatePassStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The web view comes from the subclass constructor, which extracts it from the inflated tree.
    this.webView = webView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static GatePassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatePassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated tree to root only when attachToRoot is true, and the
    // result is cast to this type for the caller.
    return ViewDataBinding.<GatePassStudentBinding>inflateInternal(inflater, R.layout.activity_gate_pass_student, root, attachToRoot, component);
  }

  @NonNull
  public static GatePassStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatePassStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with a null root and attachToRoot false, so the tree stays detached.
    return ViewDataBinding.<GatePassStudentBinding>inflateInternal(inflater, R.layout.activity_gate_pass_student, null, false, component);
  }

  public static GatePassStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatePassStudentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view, and
    // the result is cast to this type.
    return (GatePassStudentBinding)bind(component, view, R.layout.activity_gate_pass_student);
  }
}
