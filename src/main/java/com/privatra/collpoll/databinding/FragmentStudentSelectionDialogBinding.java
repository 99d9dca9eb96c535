/*
 * Holds typed references to the views of R.layout.fragment_student_selection_dialog: a title, a
 * progress bar, a divider and a RecyclerView for the student list inside a constraint layout. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those ask ViewDataBinding to inflate the layout, or to look up its
 * binding, by layout id. A subclass fills the final fields through the protected constructor. The
 * scrolling root view has no field here.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentStudentSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sectionDivider;

  @NonNull
  public final ConstraintLayout studentDialogFragmentConstraintLayout;

  @NonNull
  public final RecyclerView studentListRecyclerView;

  /**
   * Each argument is stored once in a final field; the subclass must pass the views in this
   * parameter order.
   */
  protected FragmentStudentSelectionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogTitleTextView, ProgressBar progressBar,
      View sectionDivider, ConstraintLayout studentDialogFragmentConstraintLayout,
      RecyclerView studentListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitleTextView = dialogTitleTextView;
    this.progressBar = progressBar;
    this.sectionDivider = sectionDivider;
    this.studentDialogFragmentConstraintLayout = studentDialogFragmentConstraintLayout;
    this.studentListRecyclerView = studentListRecyclerView;
  }

  @NonNull
  public static FragmentStudentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the caller need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStudentSelectionDialogBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_student_selection_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<FragmentStudentSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_student_selection_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStudentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentStudentSelectionDialogBinding>inflateInternal(inflater, R.layout.fragment_student_selection_dialog, null, false, component);
  }

  @Deprecated
  public static FragmentStudentSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind's general result to this binding type.
    return (FragmentStudentSelectionDialogBinding)bind(component, view, R.layout.fragment_student_selection_dialog);
  }
}
