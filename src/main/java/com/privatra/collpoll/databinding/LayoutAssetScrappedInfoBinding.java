/*
 * Binds the scrapped-asset info layout: a card root holding a container with seven included
 * sub-layouts, each exposed as its own nested binding. The nested bindings are one single-top
 * header, five single-line detail rows and one media block. Callers obtain an instance through
 * inflate or bind and then fill each nested binding's views directly. No data variables are
 * declared here; rebinding and change tracking live in the concrete subclass.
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

public abstract class LayoutAssetScrappedInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAssetDetailsSingleBinding dateLayout;

  @NonNull
  public final LayoutAssetDetailsMediaBinding documentsLayout;

  @NonNull
  public final MaterialCardView headerCardView;

  @NonNull
  public final LayoutAssetDetailsSingleBinding notesLayout;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final LayoutAssetDetailsSingleBinding personInChargeLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding reasonLayout;

  @NonNull
  public final LayoutAssetSingleTopBinding soldScrapStatusLayout;

  @NonNull
  public final LayoutAssetDetailsSingleBinding statusLayout;

  /**
   * Stores the views and nested bindings already found in the inflated tree; the first three
   * arguments go straight to ViewDataBinding, and the subclass decides which mapped slot feeds
   * each parameter.
   */
  protected LayoutAssetScrappedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetDetailsSingleBinding dateLayout, LayoutAssetDetailsMediaBinding documentsLayout,
      MaterialCardView headerCardView, LayoutAssetDetailsSingleBinding notesLayout,
      LinearLayout parentContainer, LayoutAssetDetailsSingleBinding personInChargeLayout,
      LayoutAssetDetailsSingleBinding reasonLayout, LayoutAssetSingleTopBinding soldScrapStatusLayout,
      LayoutAssetDetailsSingleBinding statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.documentsLayout = documentsLayout;
    this.headerCardView = headerCardView;
    this.notesLayout = notesLayout;
    this.parentContainer = parentContainer;
    this.personInChargeLayout = personInChargeLayout;
    this.reasonLayout = reasonLayout;
    this.soldScrapStatusLayout = soldScrapStatusLayout;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static LayoutAssetScrappedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for its top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetScrappedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and takes no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetScrappedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetScrappedInfoBinding>inflateInternal(inflater, R.layout.layout_asset_scrapped_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAssetScrappedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAssetScrappedInfoBinding>inflateInternal(inflater, R.layout.layout_asset_scrapped_info, null, false, component);
  }

  public static LayoutAssetScrappedInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetScrappedInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from layout_asset_scrapped_info instead of inflating a
    // new one; the cast holds only for views from that layout.
    return (LayoutAssetScrappedInfoBinding)bind(component, view, R.layout.layout_asset_scrapped_info);
  }
}
