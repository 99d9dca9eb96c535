/*
 * Gives typed access to the two text views of the cost-item disclaimer layout, either by inflating
 * that layout or by attaching to a view already inflated from it. Every static entry point ends in
 * ViewDataBinding, which builds the concrete binding for R.layout.layout_cost_item_disclaimer. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one.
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

public abstract class LayoutCostItemDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final TextView disclaimerTitleTextView;

  /**
   * The views are final and assigned once here, so the views a caller reads stay fixed for the
   * binding's lifetime. The concrete subclass finds them in the view tree and passes them in.
   */
  protected LayoutCostItemDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disclaimerTextView, TextView disclaimerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerTextView = disclaimerTextView;
    this.disclaimerTitleTextView = disclaimerTitleTextView;
  }

  @NonNull
  public static LayoutCostItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, with no parent to resolve its
    // layout parameters against.
    return ViewDataBinding.<LayoutCostItemDisclaimerBinding>inflateInternal(inflater, R.layout.layout_cost_item_disclaimer, null, false, component);
  }

  @NonNull
  public static LayoutCostItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostItemDisclaimerBinding>inflateInternal(inflater, R.layout.layout_cost_item_disclaimer, root, attachToRoot, component);
  }

  public static LayoutCostItemDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostItemDisclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly, so the view must come from this layout for the binding's
    // fields to match its views.
    return (LayoutCostItemDisclaimerBinding)bind(component, view, R.layout.layout_cost_item_disclaimer);
  }
}
