/*
 * Declares the data-binding holder for a selectable row with a root RelativeLayout and a CheckBox,
 * plus four bindable inputs: title, description, a selected flag and a SingleSelectionViewModel.
 * Getters read the protected fields directly. Setters are abstract so the subclass can mark the
 * matching dirty bit and request a rebind whenever a value changes. Inflate and bind overloads
 * route through ViewDataBinding with R.layout.layout_difficulty_level, using the default component
 * when none is passed.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.courseoutcome.viewmodel.SingleSelectionViewModel;

public abstract class LayoutDifficultyLevelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final CheckBox selectionStatusCheckBox;

  @Bindable
  protected String mDescription;

  /**
   * Boxed Boolean: null is allowed, and the subclass treats it as unchecked.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mTitle;

  @Bindable
  protected SingleSelectionViewModel mViewModel;

  protected LayoutDifficultyLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout parentContainer, CheckBox selectionStatusCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.selectionStatusCheckBox = selectionStatusCheckBox;
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * Implemented in the subclass, which also reports the change through notifyPropertyChanged.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public SingleSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SingleSelectionViewModel viewModel);

  @NonNull
  public static LayoutDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library construct the matching implementation; root and
    // attachToRoot are handed on unchanged.
    return ViewDataBinding.<LayoutDifficultyLevelBinding>inflateInternal(inflater, R.layout.layout_difficulty_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDifficultyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDifficultyLevelBinding>inflateInternal(inflater, R.layout.layout_difficulty_level, null, false, component);
  }

  public static LayoutDifficultyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDifficultyLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was not inflated from layout_difficulty_level.
    return (LayoutDifficultyLevelBinding)bind(component, view, R.layout.layout_difficulty_level);
  }
}
