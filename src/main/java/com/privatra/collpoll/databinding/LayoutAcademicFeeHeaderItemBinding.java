/*
 * Base type for a fee header row. It keeps the container, a title and a content text view, plus
 * two bindable variables: a content string and an AcademicFeeViewModel. The setters are abstract,
 * so the concrete subclass marks its own dirty bits and schedules the rebind; the getters return
 * the stored values. Static bind and inflate methods tie the class to the header item layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel;

public abstract class LayoutAcademicFeeHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerContentTextView;

  @NonNull
  public final TextView headerTitleTextView;

  /**
   * Last value passed to setContent; null until it is set.
   */
  @Bindable
  protected String mContent;

  /**
   * View model used at bind time to turn mContent into display text; null until it is set.
   */
  @Bindable
  protected AcademicFeeViewModel mViewModel;

  protected LayoutAcademicFeeHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerContainer, TextView headerContentTextView,
      TextView headerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.headerContentTextView = headerContentTextView;
    this.headerTitleTextView = headerTitleTextView;
  }

  /**
   * The subclass stores the value and queues a rebind, so the view changes on the next binding
   * pass rather than right away.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setViewModel(@Nullable AcademicFeeViewModel viewModel);

  @Nullable
  public AcademicFeeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; the deprecated overload below takes a
   * component explicitly.
   */
  public static LayoutAcademicFeeHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicFeeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAcademicFeeHeaderItemBinding)bind(component, view, R.layout.layout_academic_fee_header_item);
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAcademicFeeHeaderItemBinding)inflateInternal(inflater, R.layout.layout_academic_fee_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAcademicFeeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAcademicFeeHeaderItemBinding)inflateInternal(inflater, R.layout.layout_academic_fee_header_item, null, false, component);
  }
}
