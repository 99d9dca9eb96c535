/*
 * Declares the fields of the activity_return_asset binding, which mostly hold bindings of included
 * layouts rather than plain views, and the static factories for it. Five fields are child bindings
 * for user, date, network user, multiline text and resource sections, and parentContainer is a
 * ScrollView. Each inflate variant without a component uses DataBindingUtil.getDefaultComponent()
 * and ends in inflateInternal with R.layout.activity_return_asset. bind attaches a binding to an
 * already inflated view of that layout.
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

public abstract class ActivityReturnAssetBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAllotmentUserBinding approvedByLayout;

  @NonNull
  public final LayoutAllotmentDateBinding dateLayout;

  @NonNull
  public final LayoutAllotmentNetworkUserBinding memberLayout;

  @NonNull
  public final LayoutAllotmentTextMultilineBinding notesLayout;

  @NonNull
  public final ScrollView parentContainer;

  @NonNull
  public final LayoutAllotmentResourceBinding resourceLayout;

  /**
   * The child bindings arrive already built; the subclass must pass them in this parameter order.
   */
  protected ActivityReturnAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAllotmentUserBinding approvedByLayout, LayoutAllotmentDateBinding dateLayout,
      LayoutAllotmentNetworkUserBinding memberLayout, LayoutAllotmentTextMultilineBinding notesLayout,
      ScrollView parentContainer, LayoutAllotmentResourceBinding resourceLayout) {
    // Initializes the base binding before the child bindings and the scroll container are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedByLayout = approvedByLayout;
    this.dateLayout = dateLayout;
    this.memberLayout = memberLayout;
    this.notesLayout = notesLayout;
    this.parentContainer = parentContainer;
    this.resourceLayout = resourceLayout;
  }

  @NonNull
  public static ActivityReturnAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding cast to this class.
    return ViewDataBinding.<ActivityReturnAssetBinding>inflateInternal(inflater, R.layout.activity_return_asset, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking variant, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityReturnAssetBinding>inflateInternal(inflater, R.layout.activity_return_asset, null, false, component);
  }

  public static ActivityReturnAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_return_asset for this cast to succeed.
    return (ActivityReturnAssetBinding)bind(component, view, R.layout.activity_return_asset);
  }
}
