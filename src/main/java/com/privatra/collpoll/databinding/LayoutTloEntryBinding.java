/*
 * Declares the data-bound entry row for one topic-level outcome: a public selection CheckBox plus
 * two bindable variables, the outcome item and the selection view model. The setters are abstract.
 * A subclass stores the value and schedules a rebind, while the getters here just return the
 * stored fields. Each convenience inflate and bind overload forwards to a component-taking variant
 * with the default binding component. Those variants inflate or bind R.layout.layout_tlo_entry
 * through ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.tlo.dto.TopicLevelOutcomeVM;
import com.privatra.collpoll.classroom.tlo.viewmodel.TLOSelectionViewModel;

/**
 * Only the checkbox is public. The other views of the row are held by the subclass.
 */
public abstract class LayoutTloEntryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectionStatusCheckBox;

  /**
   * The outcome item currently bound. It is null until setTlo is called.
   */
  @Bindable
  protected TopicLevelOutcomeVM mTlo;

  /**
   * Supplies the text that is shown. The subclass calls its getContent for each label.
   */
  @Bindable
  protected TLOSelectionViewModel mViewModel;

  protected LayoutTloEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectionStatusCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionStatusCheckBox = selectionStatusCheckBox;
  }

  /**
   * Implementations are expected to mark the row dirty and request a rebind, not to update views
   * directly.
   */
  public abstract void setTlo(@Nullable TopicLevelOutcomeVM tlo);

  @Nullable
  public TopicLevelOutcomeVM getTlo() {
    return mTlo;
  }

  public abstract void setViewModel(@Nullable TLOSelectionViewModel viewModel);

  @Nullable
  public TLOSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTloEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set in DataBindingUtil. It may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTloEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTloEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTloEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class inflateInternal creates.
    return ViewDataBinding.<LayoutTloEntryBinding>inflateInternal(inflater, R.layout.layout_tlo_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTloEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTloEntryBinding>inflateInternal(inflater, R.layout.layout_tlo_entry, null, false, component);
  }

  @Deprecated
  public static LayoutTloEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_tlo_entry.
    return (LayoutTloEntryBinding)bind(component, view, R.layout.layout_tlo_entry);
  }
}
