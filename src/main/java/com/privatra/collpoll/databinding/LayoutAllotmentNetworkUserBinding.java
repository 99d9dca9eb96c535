/*
 * Declares the binding for the layout_allotment_network_user layout. It holds public handles to
 * the layout's views, three bindable strings (department, email and name) with getters, and static
 * factories that either inflate the layout or bind a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and that twin calls ViewDataBinding's inflateInternal or
 * bind with this layout's resource id. The setters are abstract, so storing a value and updating
 * the views is left to a subclass.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.assetmanagement.customviews.AssetNetworkImageView;

public abstract class LayoutAllotmentNetworkUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final AssetNetworkImageView memberIconImageView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final RelativeLayout parentContainer1;

  @NonNull
  public final TextView titleTextView;

  /**
   * These are the values the getters return. No code in this class assigns them, so they stay null
   * until a subclass setter runs.
   */
  @Bindable
  protected String mDepartment;

  @Bindable
  protected String mEmail;

  @Bindable
  protected String mName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may watch. The
   * view arguments are kept as given; this class never searches the hierarchy itself.
   */
  protected LayoutAllotmentNetworkUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView departmentTextView, TextView emailTextView,
      AssetNetworkImageView memberIconImageView, LinearLayout parentContainer,
      RelativeLayout parentContainer1, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentTextView = departmentTextView;
    this.emailTextView = emailTextView;
    this.memberIconImageView = memberIconImageView;
    this.parentContainer = parentContainer;
    this.parentContainer1 = parentContainer1;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static LayoutAllotmentNetworkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the new view is added to
    // root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAllotmentNetworkUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentNetworkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<LayoutAllotmentNetworkUserBinding>inflateInternal(inflater, R.layout.layout_allotment_network_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAllotmentNetworkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the inflated root gets no parent-derived layout params.
    return ViewDataBinding.<LayoutAllotmentNetworkUserBinding>inflateInternal(inflater, R.layout.layout_allotment_network_user, null, false, component);
  }

  public static LayoutAllotmentNetworkUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllotmentNetworkUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view belongs to
    // layout_allotment_network_user.
    return (LayoutAllotmentNetworkUserBinding)bind(component, view, R.layout.layout_allotment_network_user);
  }

  @Nullable
  public String getDepartment() {
    // Returns the last stored value, which may be null. It does not read the text back from the
    // view.
    return mDepartment;
  }

  public abstract void setDepartment(@Nullable String department);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setName(@Nullable String name);
}
