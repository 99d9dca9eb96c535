/*
 * Abstract data-binding holder for the profile-card layout. It exposes the profile image view and
 * the entries list, and it declares two bindable booleans whose setters a subclass implements. The
 * static inflate and bind overloads fill in the default binding component and the
 * fragment_profile_card layout id, then delegate to ViewDataBinding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollNetworkImageView;

public abstract class FragmentProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final CollPollNetworkImageView profileIconImageView;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  /**
   * A nullable Boolean with three states (true, false or unset), read back by getIsImagePresent.
   */
  @Bindable
  protected Boolean mIsImagePresent;

  /**
   * Drives the list's visibility in the subclass's bindings, where a null value is treated as
   * false.
   */
  @Bindable
  protected Boolean mListEmpty;

  /**
   * Stores the two views that a subclass passes in after resolving them from the inflated layout.
   */
  protected FragmentProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollPollNetworkImageView profileIconImageView, RecyclerView simpleEntriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIconImageView = profileIconImageView;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
  }

  public abstract void setIsImagePresent(@Nullable Boolean isImagePresent);

  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getIsImagePresent() {
    return mIsImagePresent;
  }

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileCardBinding>inflateInternal(inflater, R.layout.fragment_profile_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end here; root and attachToRoot are forwarded
    // unchanged.
    return ViewDataBinding.<FragmentProfileCardBinding>inflateInternal(inflater, R.layout.fragment_profile_card, root, attachToRoot, component);
  }

  public static FragmentProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a profile-card layout.
    return (FragmentProfileCardBinding)bind(component, view, R.layout.fragment_profile_card);
  }
}
