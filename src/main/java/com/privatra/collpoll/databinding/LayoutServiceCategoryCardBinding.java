/*
 * Exposes the three views of the service category card layout as public final fields: a
 * RelativeLayout container, an icon ImageView and a name TextView. An instance comes either from
 * the static inflate overloads, which build R.layout.layout_service_category_card, or from bind,
 * which wraps a view that is already inflated. Both routes go through ViewDataBinding, which
 * builds the concrete binding for that layout id. The view references are handed in once by the
 * subclass constructor and do not change afterward.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutServiceCategoryCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final ImageView serviceDeskIconImageView;

  @NonNull
  public final TextView serviceDeskNameTextView;

  /**
   * The subclass finds each view in the inflated hierarchy and passes it here. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected LayoutServiceCategoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentContainer, ImageView serviceDeskIconImageView, TextView serviceDeskNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentContainer = parentContainer;
    this.serviceDeskIconImageView = serviceDeskIconImageView;
    this.serviceDeskNameTextView = serviceDeskNameTextView;
  }

  @NonNull
  public static LayoutServiceCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component held by DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutServiceCategoryCardBinding>inflateInternal(inflater, R.layout.layout_service_category_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and no parent
    // supplies its layout parameters.
    return ViewDataBinding.<LayoutServiceCategoryCardBinding>inflateInternal(inflater, R.layout.layout_service_category_card, null, false, component);
  }

  public static LayoutServiceCategoryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceCategoryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id tells ViewDataBinding which binding class to build for the given
    // view.
    return (LayoutServiceCategoryCardBinding)bind(component, view, R.layout.layout_service_category_card);
  }
}
