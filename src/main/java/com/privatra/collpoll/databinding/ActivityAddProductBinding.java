/*
 * Gives typed access to the activity_add_product form: a ScrollView root whose sections are
 * included layouts, each exposed as its own nested binding object rather than a bare view. Three
 * fields share the dropdown binding type and two the single-line text type. The text-area, upload,
 * action-button and divider types are used once each, and a caller reaches a section's widgets
 * through that section's binding. The static inflate and bind overloads pass the layout id to the
 * library, which builds the concrete subclass and sets every field once in its constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityAddProductBinding extends ViewDataBinding {
  /**
   * One binding class serves each included layout, so companyContainer, categoryContainer and
   * subCategoryContainer share a type and differ only in which included view they wrap.
   */
  @NonNull
  public final LayoutAddAssetDropdownBinding categoryContainer;

  @NonNull
  public final LayoutAddAssetDropdownBinding companyContainer;

  @NonNull
  public final LayoutAssetDividerBinding dividerTitle;

  @NonNull
  public final ScrollView parentContainer;

  /**
   * Shares its type with productNameContainer; the two wrap separate copies of the same text
   * layout.
   */
  @NonNull
  public final LayoutAddAssetTextBinding productCodeContainer;

  @NonNull
  public final LayoutAddAssetTextAreaBinding productDescriptionContainer;

  @NonNull
  public final LayoutAddAssetTextBinding productNameContainer;

  @NonNull
  public final LayoutAddAssetUploadBinding resourcesContainer;

  @NonNull
  public final LayoutAddAssetDropdownBinding subCategoryContainer;

  @NonNull
  public final LayoutAddAssetActionButtonBinding uomContainer;

  /**
   * Parameters arrive in alphabetical field order, not the on-screen order of the form; the
   * subclass picks the matching array slot for each.
   */
  protected ActivityAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddAssetDropdownBinding categoryContainer,
      LayoutAddAssetDropdownBinding companyContainer, LayoutAssetDividerBinding dividerTitle,
      ScrollView parentContainer, LayoutAddAssetTextBinding productCodeContainer,
      LayoutAddAssetTextAreaBinding productDescriptionContainer,
      LayoutAddAssetTextBinding productNameContainer, LayoutAddAssetUploadBinding resourcesContainer,
      LayoutAddAssetDropdownBinding subCategoryContainer,
      LayoutAddAssetActionButtonBinding uomContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.companyContainer = companyContainer;
    this.dividerTitle = dividerTitle;
    this.parentContainer = parentContainer;
    this.productCodeContainer = productCodeContainer;
    this.productDescriptionContainer = productDescriptionContainer;
    this.productNameContainer = productNameContainer;
    this.resourcesContainer = resourcesContainer;
    this.subCategoryContainer = subCategoryContainer;
    this.uomContainer = uomContainer;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root's layout params be resolved against
    // that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the library builds the included section bindings along with this one, so
    // the nested fields are ready on return.
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddProductBinding>inflateInternal(inflater, R.layout.activity_add_product, null, false, component);
  }

  public static ActivityAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_add_product layout, because the library's
    // lookup is keyed by that layout id.
    return (ActivityAddProductBinding)bind(component, view, R.layout.activity_add_product);
  }
}
