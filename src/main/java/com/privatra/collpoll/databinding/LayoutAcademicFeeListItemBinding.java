/*
 * Base type for an academic fee list item. It exposes six views: an outer container, a header with
 * title text and a dropdown icon, a details container and a content text view. It also holds three
 * bindable variables: a fee item view model, a title string and an AcademicFeeViewModel. The
 * setters are abstract, so the concrete subclass decides how each value schedules the next binding
 * pass. The getters return the stored values, which are null until set. Static bind and inflate
 * methods connect the class to the list item layout.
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
import com.privatra.collpoll.payments.viewmodel.AcademicFeeViewModel;

public abstract class LayoutAcademicFeeListItemBinding extends ViewDataBinding {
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
   * Last value passed to setFeeItemVM, shared with the subclass; null until set.
   */
  @Bindable
  protected AcademicFeeItemVM mFeeItemVM;

  @Bindable
  protected String mTitle;

  @Bindable
  protected AcademicFeeViewModel mViewModel;

  /**
   * The subclass passes each view after finding it in the inflated tree. The fields are final, so
   * they cannot be replaced after construction.
   */
  protected LayoutAcademicFeeListItemBinding(Object _bindingComponent, View _root,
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

  /**
   * Implemented by the subclass, which stores the value in mFeeItemVM so that getFeeItemVM returns
   * it.
   */
  public abstract void setFeeItemVM(@Nullable AcademicFeeItemVM feeItemVM);

  @Nullable
  public AcademicFeeItemVM getFeeItemVM() {
    return mFeeItemVM;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable AcademicFeeViewModel viewModel);

  @Nullable
  public AcademicFeeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds an already inflated list item view using the default component.
   */
  public static LayoutAcademicFeeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAcademicFeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAcademicFeeListItemBinding)bind(component, view, R.layout.layout_academic_fee_list_item);
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new row.
    return (LayoutAcademicFeeListItemBinding)inflateInternal(inflater, R.layout.layout_academic_fee_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAcademicFeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, for callers that attach the row themselves.
    return (LayoutAcademicFeeListItemBinding)inflateInternal(inflater, R.layout.layout_academic_fee_list_item, null, false, component);
  }
}
