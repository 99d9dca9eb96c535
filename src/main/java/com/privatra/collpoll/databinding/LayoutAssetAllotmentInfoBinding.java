/*
 * Binds the asset allotment info layout: an outer MaterialCardView, a LinearLayout inside it, and
 * nine nested bindings for included sub-layouts. Six of those use the single-detail binding, two
 * the media binding and one the multiple-top binding. Every static factory ends in one of two data
 * binding library calls keyed by R.layout.layout_asset_allotment_info, and the shorter overloads
 * fill in the default binding component. A concrete subclass resolves the views and nested
 * bindings and hands them to the protected constructor, which only stores them.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutAssetAllotmentInfoBinding extends ViewDataBinding {

  @NonNull
  public final LayoutAssetDetailsSingleBinding allotmentNotesLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding allotmentPeriodLayout;

  @NonNull
  public final LayoutAssetDetailsMediaBinding allottedAttachmentLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding allottedStatusLayout;

  @NonNull
  public final LayoutAssetMultipleTopBinding allottedToLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding approvedByLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LayoutAssetDetailsSingleBinding returnNotesLayout;

  @NonNull
  public final LayoutAssetDetailsMediaBinding returnedAttachmentLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding statusLayout;

  /**
   * Parameters arrive in alphabetical order, which is not their order in the layout. Match each
   * argument by name, not by position: six of them share the single-detail type, so a swapped pair
   * still compiles and binds the wrong section.
   */
  protected LayoutAssetAllotmentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAssetDetailsSingleBinding allotmentNotesLayout,
      LayoutAssetDetailsSingleBinding allotmentPeriodLayout,
      LayoutAssetDetailsMediaBinding allottedAttachmentLayout,
      LayoutAssetDetailsSingleBinding allottedStatusLayout,
      LayoutAssetMultipleTopBinding allottedToLayout,
      LayoutAssetDetailsSingleBinding approvedByLayout, MaterialCardView headerCardView,
      LinearLayout parentContainer, LayoutAssetDetailsSingleBinding returnNotesLayout,
      LayoutAssetDetailsMediaBinding returnedAttachmentLayout,
      LayoutAssetDetailsSingleBinding statusLayout) {
    // _localFieldCount is the number of observable slots the base class tracks; the concrete
    // subclass passes 9, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allotmentNotesLayout = allotmentNotesLayout;
    this.allotmentPeriodLayout = allotmentPeriodLayout;
    this.allottedAttachmentLayout = allottedAttachmentLayout;
    this.allottedStatusLayout = allottedStatusLayout;
    this.allottedToLayout = allottedToLayout;
    this.approvedByLayout = approvedByLayout;
    this.headerCardView = headerCardView;
    this.parentContainer = parentContainer;
    this.returnNotesLayout = returnNotesLayout;
    this.returnedAttachmentLayout = returnedAttachmentLayout;
    this.statusLayout = statusLayout;
  }

  /**
   * Reuses or builds the binding for a view inflated from layout_asset_allotment_info, using the
   * default component.
   */
  public static LayoutAssetAllotmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the library lookup for this layout resource and casts the result; the optional
   * component is passed through as given.
   */
  @Deprecated
  public static LayoutAssetAllotmentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAssetAllotmentInfoBinding) bind(component, view, R.layout.layout_asset_allotment_info);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutAssetAllotmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parent-aware inflation: root supplies layout params, and attachToRoot decides whether the new
   * view is added to it.
   */
  @NonNull
  public static LayoutAssetAllotmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Main inflate path; inflateInternal inflates this layout resource and returns its binding, cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static LayoutAssetAllotmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAssetAllotmentInfoBinding) inflateInternal(inflater, R.layout.layout_asset_allotment_info, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static LayoutAssetAllotmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetAllotmentInfoBinding) inflateInternal(inflater, R.layout.layout_asset_allotment_info, null, false, component);
  }
}
