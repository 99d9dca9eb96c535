/*
 * Gives typed access to three views of the fragment_exam_listing layout (an error text, a
 * RecyclerView and a SwipeRefreshLayout) and creates the binding either by inflating that layout
 * or by binding to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_exam_listing, and both bind overloads end
 * in ViewDataBinding.bind with the same layout id. When the caller gives no binding component, the
 * default one from DataBindingUtil is filled in. The view fields are final and set once, by the
 * constructor that FragmentExamListingBindingImpl calls with views found in the inflated tree.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentExamListingBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView examListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout examListSwipeRefreshLayout;

  /**
   * Subclasses pass views already looked up in the tree; _localFieldCount goes straight to
   * ViewDataBinding, and FragmentExamListingBindingImpl passes 0.
   */
  protected FragmentExamListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTextView, RecyclerView examListRecyclerView,
      SwipeRefreshLayout examListSwipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTextView = errorTextView;
    this.examListRecyclerView = examListRecyclerView;
    this.examListSwipeRefreshLayout = examListSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentExamListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so the layout is inflated with no parent and
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot are passed through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamListingBinding>inflateInternal(inflater, R.layout.fragment_exam_listing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a root view with no parent, so the caller must add
    // it to a hierarchy itself.
    return ViewDataBinding.<FragmentExamListingBinding>inflateInternal(inflater, R.layout.fragment_exam_listing, null, false, component);
  }

  public static FragmentExamListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.fragment_exam_listing being of this type,
    // as FragmentExamListingBindingImpl is.
    return (FragmentExamListingBinding)bind(component, view, R.layout.fragment_exam_listing);
  }
}
