/*
 * Exposes the title and value TextViews of a horizontal two-field layout as final public fields,
 * so callers set their text directly. The constructor receives both views from its subclass's view
 * lookup. The static factories either inflate R.layout.layout_horizontal_two_field_generic or bind
 * an existing view of it. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts.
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

public abstract class LayoutHorizontalTwoFieldGenericBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor. In the implementation it comes from the view with id
   * option_title_text_view.
   */
  @NonNull
  public final TextView optionTitleTextView;

  /**
   * Assigned once by the constructor. In the implementation it comes from the view with id
   * optionValueTextView.
   */
  @NonNull
  public final TextView optionValueTextView;

  protected LayoutHorizontalTwoFieldGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionTitleTextView, TextView optionValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are stored as passed; this class adds no variables and no bound expressions.
    this.optionTitleTextView = optionTitleTextView;
    this.optionValueTextView = optionValueTextView;
  }

  @NonNull
  public static LayoutHorizontalTwoFieldGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalTwoFieldGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned view has
    // no parent.
    return ViewDataBinding.<LayoutHorizontalTwoFieldGenericBinding>inflateInternal(inflater, R.layout.layout_horizontal_two_field_generic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHorizontalTwoFieldGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHorizontalTwoFieldGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutHorizontalTwoFieldGenericBinding>inflateInternal(inflater, R.layout.layout_horizontal_two_field_generic, null, false, component);
  }

  public static LayoutHorizontalTwoFieldGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHorizontalTwoFieldGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate paths, which is what makes the cast to this binding
    // type hold.
    return (LayoutHorizontalTwoFieldGenericBinding)bind(component, view, R.layout.layout_horizontal_two_field_generic);
  }
}
