/*
 * Declares the data-binding handle for the classroom student list screen, with public final
 * references to its coordinator root, a swipe-refreshable nested scroll with a recycler list, a
 * bottom sheet, and two included layouts exposed as their own binding objects. Instances come only
 * from the static factories, which hand the layout id to the data binding library. That library
 * picks the implementation class and fills the fields through the protected constructor. The
 * overloads without a component argument use DataBindingUtil's default component, and the
 * deprecated ones take one directly.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

public abstract class FragmentClassroomStudentsListBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  /**
   * An included layout, exposed as its own binding rather than as a plain view, so its children
   * are reached through errorView's fields.
   */
  @NonNull
  public final LayoutGenericErrorBinding errorView;

  @NonNull
  public final NestedScrollView layoutOptionBottomSheet;

  /**
   * Also an included layout binding, separate from the layoutOptionBottomSheet scroll view
   * declared above.
   */
  @NonNull
  public final LayoutSheetGenericBinding layoutOptionGenericSheet;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final NestedScrollView studentListNestedScrollView;

  @NonNull
  public final RecyclerView studentListRecyclerView;

  @NonNull
  public final LinearLayout studentsListLinearLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes to
   * ViewDataBinding unchanged before any view field is assigned.
   */
  protected FragmentClassroomStudentsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, LayoutGenericErrorBinding errorView,
      NestedScrollView layoutOptionBottomSheet, LayoutSheetGenericBinding layoutOptionGenericSheet,
      CoordinatorLayout parentCoordinatorLayout, NestedScrollView studentListNestedScrollView,
      RecyclerView studentListRecyclerView, LinearLayout studentsListLinearLayout,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.errorView = errorView;
    this.layoutOptionBottomSheet = layoutOptionBottomSheet;
    this.layoutOptionGenericSheet = layoutOptionGenericSheet;
    this.parentCoordinatorLayout = parentCoordinatorLayout;
    this.studentListNestedScrollView = studentListNestedScrollView;
    this.studentListRecyclerView = studentListRecyclerView;
    this.studentsListLinearLayout = studentsListLinearLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentClassroomStudentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload below, with the component filled in from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassroomStudentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentClassroomStudentsListBinding>inflateInternal(inflater, R.layout.fragment_classroom_students_list, null, false, component);
  }

  @NonNull
  public static FragmentClassroomStudentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassroomStudentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentClassroomStudentsListBinding>inflateInternal(inflater, R.layout.fragment_classroom_students_list, root, attachToRoot, component);
  }

  public static FragmentClassroomStudentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassroomStudentsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding registered for this layout id and builds it on view; the
    // cast narrows the general ViewDataBinding it returns.
    return (FragmentClassroomStudentsListBinding)bind(component, view, R.layout.fragment_classroom_students_list);
  }
}
