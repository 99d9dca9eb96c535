/*
 * Declares the typed handle for the search-user multi-select screen layout. It holds references to
 * nine views in that layout and three bindable values: count, loading flag and type. The concrete
 * subclass pushes these values into the views. The inflate overloads end in the data binding
 * library's inflateInternal with this layout id, and the bind overloads end in the library's bind.
 * Callers reach views through the public fields and change displayed state only through the
 * setters, since the getters just return the stored fields.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivitySearchUserMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final ImageView errorPicImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final RecyclerView searchedUserListRecyclerView;

  @NonNull
  public final LinearLayout selectedMembersParentRelativeLayout;

  @NonNull
  public final RecyclerView selectedMembersRecyclerView;

  /**
   * Last value given to setCount; the getter returns it unchanged, including null.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mShowLoading;

  @Bindable
  protected String mType;

  /**
   * Receives views the subclass has already located; the subclass passes zero as _localFieldCount.
   */
  protected ActivitySearchUserMultiSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorContainer, TextView errorDescriptionTextView,
      ImageView errorPicImageView, TextView errorTitleTextView,
      FloatingActionButton floatingActionButton, LottieAnimationView loadingAnimationView,
      RecyclerView searchedUserListRecyclerView, LinearLayout selectedMembersParentRelativeLayout,
      RecyclerView selectedMembersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorPicImageView = errorPicImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.floatingActionButton = floatingActionButton;
    this.loadingAnimationView = loadingAnimationView;
    this.searchedUserListRecyclerView = searchedUserListRecyclerView;
    this.selectedMembersParentRelativeLayout = selectedMembersParentRelativeLayout;
    this.selectedMembersRecyclerView = selectedMembersRecyclerView;
  }

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public Boolean getShowLoading() {
    return mShowLoading;
  }

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * In the subclass, setCount and setShowLoading mark their views dirty and request a rebind,
   * while setType only stores its value.
   */
  public abstract void setCount(@Nullable Integer count);

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  public abstract void setType(@Nullable String type);

  @NonNull
  public static ActivitySearchUserMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers that never set one get the
    // same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchUserMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stays detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivitySearchUserMultiSelectBinding>inflateInternal(inflater, R.layout.activity_search_user_multi_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchUserMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchUserMultiSelectBinding>inflateInternal(inflater, R.layout.activity_search_user_multi_select, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivitySearchUserMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchUserMultiSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchUserMultiSelectBinding)bind(component, view, R.layout.activity_search_user_multi_select);
  }
}
