/*
 * Declares a typed handle to the user-list layout: four non-null view references, a header string
 * and a nullable list-empty flag, plus static factories that inflate or bind that layout. The
 * setters are abstract, so a subclass has to push the two values into the views, while the getters
 * here only return the stored fields. Every factory ends in a ViewDataBinding helper called with
 * R.layout.fragment_user_list. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

public abstract class FragmentUserListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIndicator;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final RecyclerView simpleEntriesRecyclerView;

  /**
   * Written only through the subclass's setHeader. getHeader returns it unchanged, including null.
   */
  @Bindable
  protected String mHeader;

  /**
   * Boxed, so it can be null as well as true or false. getListEmpty returns it as stored, without
   * unboxing.
   */
  @Bindable
  protected Boolean mListEmpty;

  /**
   * Stores the four views as given and hands the first three arguments straight to
   * ViewDataBinding.
   */
  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIndicator, TextView headerTextView, RelativeLayout parentContainer,
      RecyclerView simpleEntriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIndicator = closeIndicator;
    this.headerTextView = headerTextView;
    this.parentContainer = parentContainer;
    this.simpleEntriesRecyclerView = simpleEntriesRecyclerView;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @Nullable
  public Boolean getListEmpty() {
    return mListEmpty;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here, so the view must be the root of a
    // fragment_user_list layout.
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
