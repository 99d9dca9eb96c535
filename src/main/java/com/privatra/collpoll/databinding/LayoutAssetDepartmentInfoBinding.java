/*
 * Base binding for the department info layout, which holds a single TextView and one bindable
 * String. The bind and inflate overloads reach layout_asset_department_info through the data
 * binding library, and the shorter overloads add the default component. getName returns the stored
 * field. setName is left to the subclass, which also schedules the view update.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutAssetDepartmentInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameTextView;

  /**
   * Holds the last value given to setName; it stays null until that is called.
   */
  @Bindable
  protected String mName;

  protected LayoutAssetDepartmentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
  }

  /**
   * Reuses or builds the binding for a view inflated from this layout, using the default
   * component.
   */
  public static LayoutAssetDepartmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetDepartmentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetDepartmentInfoBinding) bind(component, view, R.layout.layout_asset_department_info);
  }

  @NonNull
  public static LayoutAssetDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below, and both pass this layout's resource id
   * to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutAssetDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetDepartmentInfoBinding) inflateInternal(inflater, R.layout.layout_asset_department_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetDepartmentInfoBinding) inflateInternal(inflater, R.layout.layout_asset_department_info, null, false, component);
  }

  /**
   * Returns the stored value, not the text the view currently shows; the view changes only on the
   * next binding pass.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);
}
