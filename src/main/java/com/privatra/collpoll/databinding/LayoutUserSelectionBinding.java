/*
 * Binding for the user-selection screen exposes an error area made of a container, a title, a
 * description and a picture, along with a Lottie loading animation and a RecyclerView for the
 * member list. It holds one bindable boolean, showLoading, which a concrete subclass sets through
 * setShowLoading. inflate builds R.layout.layout_user_selection and bind attaches to an existing
 * root of that layout, with the default binding component unless one is supplied.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;

public abstract class LayoutUserSelectionBinding extends ViewDataBinding {
  /**
   * The error views are plain public fields. Filling them with error text or an image is left to
   * the code that holds the binding.
   */
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final ImageView errorPicImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  /**
   * No bindable value supplies this list's adapter or items, so the owner attaches an adapter to
   * it directly.
   */
  @NonNull
  public final RecyclerView memberListRecyclerView;

  /**
   * As a Java boolean field it starts false, so getShowLoading returns false until setShowLoading
   * is called.
   */
  @Bindable
  protected boolean mShowLoading;

  protected LayoutUserSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorContainer, TextView errorDescriptionTextView, ImageView errorPicImageView,
      TextView errorTitleTextView, LottieAnimationView loadingAnimationView,
      RecyclerView memberListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorPicImageView = errorPicImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.loadingAnimationView = loadingAnimationView;
    this.memberListRecyclerView = memberListRecyclerView;
  }

  /**
   * Implemented by a concrete subclass. The value reaches the views only through that subclass's
   * binding pass.
   */
  public abstract void setShowLoading(boolean showLoading);

  public boolean getShowLoading() {
    return mShowLoading;
  }

  @NonNull
  public static LayoutUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; the binding is returned in
    // both cases.
    return ViewDataBinding.<LayoutUserSelectionBinding>inflateInternal(inflater, R.layout.layout_user_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view before it is displayed.
    return ViewDataBinding.<LayoutUserSelectionBinding>inflateInternal(inflater, R.layout.layout_user_selection, null, false, component);
  }

  public static LayoutUserSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a layout_user_selection inflation, because the result is cast
    // to this type.
    return (LayoutUserSelectionBinding)bind(component, view, R.layout.layout_user_selection);
  }
}
