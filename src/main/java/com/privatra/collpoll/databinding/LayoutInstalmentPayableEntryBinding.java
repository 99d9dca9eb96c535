/*
 * Holds typed references to three views of the layout_instalment_payable_entry row: a prefix text,
 * a content text and their container. The class declares no bindable variable and no setter, so
 * callers set the text directly through the public TextView fields. The static inflate and bind
 * overloads differ only in parent handling and binding component. They all pass
 * R.layout.layout_instalment_payable_entry to the data binding library.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutInstalmentPayableEntryBinding extends ViewDataBinding {
  /**
   * Holds no binding expression; any text shown here is set by calling code, not by a binding
   * pass.
   */
  @NonNull
  public final TextView contentTextView;

  /**
   * The row's root view, so it is the view to add to a parent after an unattached inflate.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView prefixTextView;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this row is observed.
   */
  protected LayoutInstalmentPayableEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, RelativeLayout parentContainer,
      TextView prefixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.parentContainer = parentContainer;
    this.prefixTextView = prefixTextView;
  }

  @NonNull
  public static LayoutInstalmentPayableEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentPayableEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInstalmentPayableEntryBinding>inflateInternal(inflater, R.layout.layout_instalment_payable_entry, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentPayableEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentPayableEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's own layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<LayoutInstalmentPayableEntryBinding>inflateInternal(inflater, R.layout.layout_instalment_payable_entry, null, false, component);
  }

  public static LayoutInstalmentPayableEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentPayableEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated layout_instalment_payable_entry; the result is cast
    // to this type.
    return (LayoutInstalmentPayableEntryBinding)bind(component, view, R.layout.layout_instalment_payable_entry);
  }
}
