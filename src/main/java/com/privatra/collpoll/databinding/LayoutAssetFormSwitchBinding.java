/*
 * Holds typed references to the views of the layout_asset_form_switch layout (a switch, its
 * RelativeLayout container and a title) and offers static entry points that either inflate that
 * layout or attach to a view tree that already exists. Each inflate or bind overload without a
 * component argument fills in DataBindingUtil's default component and defers to its
 * component-taking twin. Those twins are the only places that name the layout id, passing it to
 * ViewDataBinding. The views reach the final fields through the protected constructor, which a
 * concrete subclass calls.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetFormSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat autoGenerateSwitch;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives views the subclass has already located; the base class keeps the component, the root
   * and the count of observed fields, which the subclass passes as zero.
   */
  protected LayoutAssetFormSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoGenerateSwitch, RelativeLayout parentContainer, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoGenerateSwitch = autoGenerateSwitch;
    this.parentContainer = parentContainer;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAssetFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps the four-argument overload as the single path to
    // inflateInternal for this signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it or only laid
    // out against it.
    return ViewDataBinding.<LayoutAssetFormSwitchBinding>inflateInternal(inflater, R.layout.layout_asset_form_switch, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetFormSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetFormSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a hierarchy itself.
    return ViewDataBinding.<LayoutAssetFormSwitchBinding>inflateInternal(inflater, R.layout.layout_asset_form_switch, null, false, component);
  }

  public static LayoutAssetFormSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetFormSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from layout_asset_form_switch, since bind resolves
    // the binding class from that layout id.
    return (LayoutAssetFormSwitchBinding)bind(component, view, R.layout.layout_asset_form_switch);
  }
}
