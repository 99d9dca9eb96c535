/*
 * Binds the layout for a numerical quiz answer row, and exposes an editable text field and its
 * outer container as final fields. Instances come from the static inflate overloads, which build
 * the layout from its resource, or from bind, which attaches to a view already inflated from that
 * layout. Each overload without a component fills in the library's default component and passes
 * control to its deprecated twin, so all routes share one library call keyed by the numerical
 * layout resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerQuizNumericalBinding extends ViewDataBinding {
  /**
   * The text the user types can be read from this field's getText.
   */
  @NonNull
  public final EditText optionEditText;

  /**
   * This is the outer container of the row, separate from the root that the library base returns.
   */
  @NonNull
  public final LinearLayout parentContainer;

  /**
   * A concrete subclass passes in the edit text and the container it has found in the inflated
   * tree, in that order. Their types differ, so passing them the wrong way round fails to compile.
   */
  protected LayoutRecyclerQuizNumericalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText optionEditText, LinearLayout parentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionEditText = optionEditText;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static LayoutRecyclerQuizNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null, and it is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation adds the root to the given parent.
    return ViewDataBinding.<LayoutRecyclerQuizNumericalBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_numerical, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerQuizNumericalBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest entry point: no parent, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecyclerQuizNumericalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, and the caller is responsible for adding it to a container.
    return ViewDataBinding.<LayoutRecyclerQuizNumericalBinding>inflateInternal(inflater, R.layout.layout_recycler_quiz_numerical, null, false, component);
  }

  public static LayoutRecyclerQuizNumericalBinding bind(@NonNull View view) {
    // This overload supplies the library's default component for the caller.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerQuizNumericalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the numerical layout, because that layout's
    // resource id keys the lookup.
    return (LayoutRecyclerQuizNumericalBinding)bind(component, view, R.layout.layout_recycler_quiz_numerical);
  }
}
