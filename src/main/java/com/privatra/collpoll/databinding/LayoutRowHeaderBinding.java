/*
 * Abstract data-binding base for a header row layout that exposes its LinearLayout as
 * headerTableRow. The inflate and bind helpers without a component argument fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which call
 * the framework's inflateInternal or bind with R.layout.layout_row_header. The framework returns a
 * binding of this type for that layout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerTableRow;

  protected LayoutRowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerTableRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTableRow = headerTableRow;
  }

  @NonNull
  public static LayoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged, so with true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRowHeaderBinding>inflateInternal(inflater, R.layout.layout_row_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root's layout parameters from the XML are not resolved
    // against any container.
    return ViewDataBinding.<LayoutRowHeaderBinding>inflateInternal(inflater, R.layout.layout_row_header, null, false, component);
  }

  @Deprecated
  public static LayoutRowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the framework which binding to build for view, and the result is cast to
    // this type.
    return (LayoutRowHeaderBinding)bind(component, view, R.layout.layout_row_header);
  }
}
