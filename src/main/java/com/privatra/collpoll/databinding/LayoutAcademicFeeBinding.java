/*
 * Holds direct references to the seven views of the academic fee screen: a list, its
 * swipe-to-refresh wrapper, a pay-amount switcher and its text, and configure, empty and error
 * messages. Static bind and inflate methods return a concrete binding for that layout. The layout
 * declares no variables, so the class exposes only views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class LayoutAcademicFeeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView academicFeeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout academicFeeSwipeRefreshLayout;

  @NonNull
  public final TextView configureFeesTextView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView payAmountTextView;

  @NonNull
  public final ViewSwitcher payAmountViewSwitcher;

  /**
   * The subclass passes in views it has already found in the inflated tree. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected LayoutAcademicFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView academicFeeRecyclerView, SwipeRefreshLayout academicFeeSwipeRefreshLayout,
      TextView configureFeesTextView, TextView emptyTextView, TextView errorTextView,
      TextView payAmountTextView, ViewSwitcher payAmountViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.academicFeeRecyclerView = academicFeeRecyclerView;
    this.academicFeeSwipeRefreshLayout = academicFeeSwipeRefreshLayout;
    this.configureFeesTextView = configureFeesTextView;
    this.emptyTextView = emptyTextView;
    this.errorTextView = errorTextView;
    this.payAmountTextView = payAmountTextView;
    this.payAmountViewSwitcher = payAmountViewSwitcher;
  }

  /**
   * Binds an already inflated view, using the default component from DataBindingUtil.
   */
  public static LayoutAcademicFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LayoutAcademicFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAcademicFeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The caller passes the component explicitly. The result is cast to this type for the academic
    // fee layout.
    return (LayoutAcademicFeeBinding)bind(component, view, R.layout.layout_academic_fee);
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAcademicFeeBinding)inflateInternal(inflater, R.layout.layout_academic_fee, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the returned root view has no parent yet.
   */
  @NonNull
  public static LayoutAcademicFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAcademicFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAcademicFeeBinding)inflateInternal(inflater, R.layout.layout_academic_fee, null, false, component);
  }
}
