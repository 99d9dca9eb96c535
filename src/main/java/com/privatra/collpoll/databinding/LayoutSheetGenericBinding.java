/*
 * Declares the view holder for a generic options sheet: a root LinearLayout, a title LinearLayout,
 * title and hint TextViews, and a RecyclerView for the options. It binds no variables, so callers
 * set the texts and the list contents on these views directly. The inflate overloads inflate
 * layout_sheet_generic and the bind overloads attach to an existing root of that layout. Both use
 * DataBindingUtil's default component when none is given, and LayoutSheetGenericBindingImpl
 * supplies the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class LayoutSheetGenericBinding extends ViewDataBinding {
  @NonNull
  public final TextView optionsHintTextView;

  @NonNull
  public final RecyclerView optionsListRecyclerView;

  @NonNull
  public final LinearLayout optionsTitleLinearLayout;

  @NonNull
  public final TextView optionsTitleTextView;

  @NonNull
  public final LinearLayout parentOptionsLinearLayout;

  /**
   * Views arrive in alphabetical order of field name, so the root, binding slot 0, comes last as
   * parentOptionsLinearLayout.
   */
  protected LayoutSheetGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionsHintTextView, RecyclerView optionsListRecyclerView,
      LinearLayout optionsTitleLinearLayout, TextView optionsTitleTextView,
      LinearLayout parentOptionsLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsHintTextView = optionsHintTextView;
    this.optionsListRecyclerView = optionsListRecyclerView;
    this.optionsTitleLinearLayout = optionsTitleLinearLayout;
    this.optionsTitleTextView = optionsTitleTextView;
    this.parentOptionsLinearLayout = parentOptionsLinearLayout;
  }

  @NonNull
  public static LayoutSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSheetGenericBinding>inflateInternal(inflater, R.layout.layout_sheet_generic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSheetGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSheetGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSheetGenericBinding>inflateInternal(inflater, R.layout.layout_sheet_generic, null, false, component);
  }

  public static LayoutSheetGenericBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated; it is expected to be the root of
    // layout_sheet_generic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSheetGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the layout id passed here must stay
    // layout_sheet_generic.
    return (LayoutSheetGenericBinding)bind(component, view, R.layout.layout_sheet_generic);
  }
}
