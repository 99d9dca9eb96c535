/*
 * Declares a binding for the KPI item layout that carries one bindable Kpi object. Subclasses fill
 * it through the abstract setKpi, and callers read it through getKpi. Static inflate and bind
 * overloads target R.layout.layout_kpi_item. The forms without a component pass DataBindingUtil's
 * default component to the deprecated forms.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.Kpi;

public abstract class LayoutKpiItemBinding extends ViewDataBinding {
  @Bindable
  protected Kpi mKpi;

  protected LayoutKpiItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in this package only stores the reference.
   */
  public abstract void setKpi(@Nullable Kpi kpi);

  @Nullable
  public Kpi getKpi() {
    // Returns the last Kpi given to setKpi, or null before any call.
    return mKpi;
  }

  @NonNull
  public static LayoutKpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only borrows its layout parameters.
    return ViewDataBinding.<LayoutKpiItemBinding>inflateInternal(inflater, R.layout.layout_kpi_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root to a container.
    return ViewDataBinding.<LayoutKpiItemBinding>inflateInternal(inflater, R.layout.layout_kpi_item, null, false, component);
  }

  public static LayoutKpiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKpiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, which lets the result be cast to this binding type.
    return (LayoutKpiItemBinding)bind(component, view, R.layout.layout_kpi_item);
  }
}
