/*
 * Declares the typed view holder for the related class item layout. It exposes the class name and
 * time text views and their LinearLayout container as final fields, and offers static inflate and
 * bind entry points that tie the layout resource to this type. The no-component overloads pass the
 * library default component to the deprecated overloads, which do the actual inflation or binding
 * through ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssignmentRelatedClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView classTimeTextView;

  @NonNull
  public final LinearLayout parentContainer;

  /**
   * Takes the views a subclass has already found and stores them; _localFieldCount is forwarded
   * untouched to ViewDataBinding.
   */
  protected LayoutAssignmentRelatedClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classNameTextView, TextView classTimeTextView, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classNameTextView = classNameTextView;
    this.classTimeTextView = classTimeTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutAssignmentRelatedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentRelatedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_assignment_related_class and adds it to root only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<LayoutAssignmentRelatedClassBinding>inflateInternal(inflater, R.layout.layout_assignment_related_class, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssignmentRelatedClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssignmentRelatedClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<LayoutAssignmentRelatedClassBinding>inflateInternal(inflater, R.layout.layout_assignment_related_class, null, false, component);
  }

  public static LayoutAssignmentRelatedClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssignmentRelatedClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view tree came from
    // layout_assignment_related_class.
    return (LayoutAssignmentRelatedClassBinding)bind(component, view, R.layout.layout_assignment_related_class);
  }
}
