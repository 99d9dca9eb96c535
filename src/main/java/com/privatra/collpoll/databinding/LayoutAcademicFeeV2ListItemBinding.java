/*
 * Declares the binding API for one academic fee list row. It holds typed, non-null references to
 * the row's six views and three bindable variables (a fee item, a title and the shared view
 * model), with getters and abstract setters. The static inflate overloads inflate
 * layout_academic_fee_v2_list_item and return its binding. bind attaches a binding to a view
 * already inflated from that layout. The overloads that take no component argument pass
 * DataBindingUtil's default component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.payments.viewmodel.AcademicFeeItemVM;
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel;

public abstract class LayoutAcademicFeeV2ListItemBinding extends ViewDataBinding {
  /**
   * Holds the value last given to setFeeItemVM; the getter returns it unchanged and it may be
   * null.
   */
  @Bindable
  protected AcademicFeeItemVM mFeeItemVM;

  @Bindable
  protected String mTitle;

  @Bindable
  protected AcademicFeeV2ViewModel mViewModel;

  /**
   * The view fields are final and are set once in the constructor from views the subclass found in
   * the inflated layout, so they never change for the life of the binding.
   */
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView dropdownImageView;

  @NonNull
  public final LinearLayout listItemDetailsContainer;

  @NonNull
  public final RelativeLayout listItemHeaderContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields the
   * binding can track.
   */
  protected LayoutAcademicFeeV2ListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, ImageView dropdownImageView,
      LinearLayout listItemDetailsContainer, RelativeLayout listItemHeaderContainer,
      LinearLayout parentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.dropdownImageView = dropdownImageView;
    this.listItemDetailsContainer = listItemDetailsContainer;
    this.listItemHeaderContainer = listItemHeaderContainer;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  @Nullable
  public AcademicFeeItemVM getFeeItemVM() {
    return mFeeItemVM;
  }

  /**
   * The implementation shown stores the value in mFeeItemVM, marks it dirty and requests a rebind,
   * so the content text is redrawn on the next pass.
   */
  public abstract void setFeeItemVM(@Nullable AcademicFeeItemVM feeItemVM);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public AcademicFeeV2ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AcademicFeeV2ViewModel viewModel);

  @NonNull
  public static LayoutAcademicFeeV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers that never
    // configure one get the usual behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicFeeV2ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id under root and returns the binding that
    // ViewDataBinding creates for it, typed to this class.
    return ViewDataBinding.<LayoutAcademicFeeV2ListItemBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAcademicFeeV2ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAcademicFeeV2ListItemBinding>inflateInternal(inflater, R.layout.layout_academic_fee_v2_list_item, null, false, component);
  }

  /**
   * The view must come from layout_academic_fee_v2_list_item, because the overload below casts the
   * result to this binding type.
   */
  public static LayoutAcademicFeeV2ListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeV2ListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAcademicFeeV2ListItemBinding)bind(component, view, R.layout.layout_academic_fee_v2_list_item);
  }
}
