/*
 * Holds the abstract data-binding base for the item_radio_button layout, exposing its single
 * RadioButton. The static bind and inflate overloads without a component fill in DataBindingUtil's
 * default component. They then call ViewDataBinding's bind or inflateInternal with this layout's
 * id and cast the result to this type.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ItemRadioButtonBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight to ViewDataBinding; subclasses supply the RadioButton
   * taken from the mapped views.
   */
  protected ItemRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public final RadioButton radioButton;

  public static ItemRadioButtonBinding bind(@NonNull View view) {
    // Binds an already inflated view using the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRadioButtonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this class's layout id so the library can pick the matching binding implementation
    // before the cast.
    return (ItemRadioButtonBinding)bind(bindingComponent, view, R.layout.item_radio_button);
  }

  @Deprecated
  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The root and attachToRoot arguments pass through unchanged; the result is cast to this type.
    return (ItemRadioButtonBinding)inflateInternal(layoutInflater, R.layout.item_radio_button,
      root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ItemRadioButtonBinding)inflateInternal(inflater, R.layout.item_radio_button, null, false, bindingComponent);
  }
}
