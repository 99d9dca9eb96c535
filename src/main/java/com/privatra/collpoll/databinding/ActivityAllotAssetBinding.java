/*
 * Gives typed access to the activity_allot_asset form: a ScrollView and a LinearLayout that hold
 * included sections, each exposed as its own nested binding. Two sections share the single-select
 * type and two share the multiline-text type. The mode, approver user, user picker, date and
 * resource sections each have a type of their own. The static inflate and bind overloads hand the
 * layout id to the library, which builds the concrete subclass and sets every final field once in
 * the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class ActivityAllotAssetBinding extends ViewDataBinding {
  /**
   * Plain LinearLayout, unlike the section fields, which are bindings of included layouts.
   */
  @NonNull
  public final LinearLayout allotmentFormContainer;

  @NonNull
  public final LayoutAllotmentModeBinding allotmentTypeLayout;

  @NonNull
  public final LayoutAllotmentUserBinding approvedByLayout;

  @NonNull
  public final LayoutAllotmentDateBinding dateLayout;

  /**
   * Has the same binding type as locationLayout; the two wrap separate copies of the single-select
   * layout.
   */
  @NonNull
  public final LayoutAllotmentSingleSelectBinding departmentLayout;

  @NonNull
  public final LayoutAllotmentSingleSelectBinding locationLayout;

  @NonNull
  public final LayoutAllotmentSelectUserBinding memberLayout;

  /**
   * Has the same binding type as purposeLayout; the two wrap separate copies of the multiline-text
   * layout.
   */
  @NonNull
  public final LayoutAllotmentTextMultilineBinding notesLayout;

  @NonNull
  public final ScrollView parentContainer;

  @NonNull
  public final LayoutAllotmentTextMultilineBinding purposeLayout;

  @NonNull
  public final LayoutAllotmentResourceBinding resourceLayout;

  /**
   * Parameters arrive in alphabetical field order, not the on-screen order of the form, so the
   * subclass must pass each section in the matching position.
   */
  protected ActivityAllotAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allotmentFormContainer, LayoutAllotmentModeBinding allotmentTypeLayout,
      LayoutAllotmentUserBinding approvedByLayout, LayoutAllotmentDateBinding dateLayout,
      LayoutAllotmentSingleSelectBinding departmentLayout,
      LayoutAllotmentSingleSelectBinding locationLayout,
      LayoutAllotmentSelectUserBinding memberLayout, LayoutAllotmentTextMultilineBinding notesLayout,
      ScrollView parentContainer, LayoutAllotmentTextMultilineBinding purposeLayout,
      LayoutAllotmentResourceBinding resourceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allotmentFormContainer = allotmentFormContainer;
    this.allotmentTypeLayout = allotmentTypeLayout;
    this.approvedByLayout = approvedByLayout;
    this.dateLayout = dateLayout;
    this.departmentLayout = departmentLayout;
    this.locationLayout = locationLayout;
    this.memberLayout = memberLayout;
    this.notesLayout = notesLayout;
    this.parentContainer = parentContainer;
    this.purposeLayout = purposeLayout;
    this.resourceLayout = resourceLayout;
  }

  @NonNull
  public static ActivityAllotAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root's layout params be resolved against
    // that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllotAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllotAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the nested section bindings along with this one.
    return ViewDataBinding.<ActivityAllotAssetBinding>inflateInternal(inflater, R.layout.activity_allot_asset, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAllotAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAllotAssetBinding>inflateInternal(inflater, R.layout.activity_allot_asset, null, false, component);
  }

  public static ActivityAllotAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllotAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_allot_asset layout, because the library's
    // lookup is keyed by that layout id.
    return (ActivityAllotAssetBinding)bind(component, view, R.layout.activity_allot_asset);
  }
}
