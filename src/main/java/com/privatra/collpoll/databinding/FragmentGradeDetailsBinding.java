/*
 * Declares the data-binding type for the grade details layout, exposing the CGPA text views, their
 * RelativeLayout container and the specialisation name view. Two bindable string variables, header
 * and specialisation, are stored in protected fields. The getters here return those fields, while
 * the abstract setters leave storing and rebinding to a concrete subclass. Static factories
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_grade_details layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class FragmentGradeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cgpaPrefixTextView;

  @NonNull
  public final TextView specialisationNameTextView;

  @NonNull
  public final RelativeLayout studentCgpaRelativeLayout;

  @NonNull
  public final TextView studentCgpaTextView;

  /**
   * Backing value for the header variable, null until setHeader is called.
   */
  @Bindable
  protected String mHeader;

  /**
   * Backing value for the specialisation variable, null until setSpecialisation is called.
   */
  @Bindable
  protected String mSpecialisation;

  protected FragmentGradeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cgpaPrefixTextView, TextView specialisationNameTextView,
      RelativeLayout studentCgpaRelativeLayout, TextView studentCgpaTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgpaPrefixTextView = cgpaPrefixTextView;
    this.specialisationNameTextView = specialisationNameTextView;
    this.studentCgpaRelativeLayout = studentCgpaRelativeLayout;
    this.studentCgpaTextView = studentCgpaTextView;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the value in mHeader so that
   * getHeader returns it.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    // Returns only the stored value, with no fallback, so it is null before any set.
    return mHeader;
  }

  /**
   * Implemented by the concrete subclass, which keeps mSpecialisation in step so that
   * getSpecialisation returns it.
   */
  public abstract void setSpecialisation(@Nullable String specialisation);

  @Nullable
  public String getSpecialisation() {
    return mSpecialisation;
  }

  @NonNull
  public static FragmentGradeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGradeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grade_details, null, false, component);
  }

  @NonNull
  public static FragmentGradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the inflater, then casts the result to
    // this type.
    return (FragmentGradeDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_grade_details, root, attachToRoot, component);
  }

  public static FragmentGradeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGradeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_grade_details.
    return (FragmentGradeDetailsBinding)bind(component, view, R.layout.fragment_grade_details);
  }
}
