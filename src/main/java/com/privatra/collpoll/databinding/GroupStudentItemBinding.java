/*
 * Declares the data-binding class for the group student item layout, with a name TextView and a
 * CircularImageView for the picture, both final and set by the protected constructor. The
 * overloads without a component take DataBindingUtil's default component and forward. Inflation
 * goes through ViewDataBinding.inflateInternal and binding through the inherited bind, each keyed
 * on R.layout.group_student_item.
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

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class GroupStudentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView studentNameTextView;

  @NonNull
  public final CircularImageView studentPicImageView;

  protected GroupStudentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView studentNameTextView, CircularImageView studentPicImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentNameTextView = studentNameTextView;
    this.studentPicImageView = studentPicImageView;
  }

  @NonNull
  public static GroupStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupStudentItemBinding>inflateInternal(inflater, R.layout.group_student_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GroupStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for this layout, built with the given component.
    return ViewDataBinding.<GroupStudentItemBinding>inflateInternal(inflater, R.layout.group_student_item, root, attachToRoot, component);
  }

  public static GroupStudentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupStudentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, which is cast to this type for callers.
    return (GroupStudentItemBinding)bind(component, view, R.layout.group_student_item);
  }
}
