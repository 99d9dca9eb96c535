/*
 * Declares the typed view holder for a bottom sheet category item row, with two text views and an
 * icon image view as final fields. Callers either inflate layout_bottomsheet_category_item through
 * the static inflate methods or wrap an existing view with bind. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated variants.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutBottomsheetCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView serviceDeskIconImageView;

  @NonNull
  public final TextView typeTextView;

  /**
   * Only assigns fields; the subclass locates and casts the three views before calling this.
   */
  protected LayoutBottomsheetCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTextView, ImageView serviceDeskIconImageView, TextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.serviceDeskIconImageView = serviceDeskIconImageView;
    this.typeTextView = typeTextView;
  }

  @NonNull
  public static LayoutBottomsheetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomsheetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation path for the parented case: root may be null, and attachToRoot decides whether
    // the new view is added to it.
    return ViewDataBinding.<LayoutBottomsheetCategoryItemBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomsheetCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomsheetCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation: root is null and nothing is attached.
    return ViewDataBinding.<LayoutBottomsheetCategoryItemBinding>inflateInternal(inflater, R.layout.layout_bottomsheet_category_item, null, false, component);
  }

  public static LayoutBottomsheetCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomsheetCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutBottomsheetCategoryItemBinding)bind(component, view, R.layout.layout_bottomsheet_category_item);
  }
}
