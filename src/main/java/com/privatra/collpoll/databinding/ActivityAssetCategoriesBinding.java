/*
 * Data-binding class for the activity_asset_categories layout, which keeps its seven views that
 * carry ids as final fields: a floating action button, a search view, a recycler view, a linear
 * layout and three text views. The static inflate methods create the layout, and bind attaches to
 * a view that was already inflated; the data-binding library supplies the concrete subclass that
 * fills the fields. Each overload without a component argument forwards to its deprecated twin
 * with the app's default binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatra.collpoll.R;

public abstract class ActivityAssetCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addProductFloatingActionButton;

  @NonNull
  public final SearchView assetCategoriesSearchView;

  @NonNull
  public final RecyclerView assetProductsRecyclerView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorContentTextView;

  @NonNull
  public final TextView subCategoryNameTextView;

  protected ActivityAssetCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addProductFloatingActionButton, SearchView assetCategoriesSearchView,
      RecyclerView assetProductsRecyclerView, TextView categoryNameTextView, LinearLayout errorContainer,
      TextView errorContentTextView, TextView subCategoryNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProductFloatingActionButton = addProductFloatingActionButton;
    this.assetCategoriesSearchView = assetCategoriesSearchView;
    this.assetProductsRecyclerView = assetProductsRecyclerView;
    this.categoryNameTextView = categoryNameTextView;
    this.errorContainer = errorContainer;
    this.errorContentTextView = errorContentTextView;
    this.subCategoryNameTextView = subCategoryNameTextView;
  }

  /**
   * With attachToRoot true, the new layout is added to root; with false, root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityAssetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class the library builds
    // for it.
    return ViewDataBinding.<ActivityAssetCategoriesBinding>inflateInternal(inflater, R.layout.activity_asset_categories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added to a
   * parent.
   */
  @NonNull
  public static ActivityAssetCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAssetCategoriesBinding>inflateInternal(inflater, R.layout.activity_asset_categories, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_asset_categories layout, because the lookup
   * is keyed by that layout id.
   */
  public static ActivityAssetCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssetCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is handed to the binding's constructor as its binding component; the result is
    // cast to this layout's binding type.
    return (ActivityAssetCategoriesBinding)bind(component, view, R.layout.activity_asset_categories);
  }
}
