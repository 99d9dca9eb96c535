/*
 * Holds typed references to the views of the layout_instalment_each_item layout, plus one bindable
 * string, mKey. The layout is a card with a header, a details container and seven nested entry
 * bindings. Each static inflate and bind overload passes R.layout.layout_instalment_each_item to
 * the data binding library, which builds the concrete subclass. Callers get an instance from one
 * of these factories and then call setKey. The subclass decides when the views are updated, while
 * getKey only returns the last stored value.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutInstalmentEachItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * A nested binding for an included layout, not a View: reach its views through this object's own
   * fields, not through findViewById on this root.
   */
  @NonNull
  public final LayoutInstalmentActionEntryBinding instalmentActionLayout;

  /**
   * Five fields share the LayoutInstalmentSingleEntryBinding type, so they differ only in which
   * include slot the subclass assigns to each; mixing them up compiles but fills the wrong rows.
   */
  @NonNull
  public final LayoutInstalmentSingleEntryBinding instalmentDueAmountLayout;

  @NonNull
  public final LayoutInstalmentSingleEntryBinding instalmentDueDateLayout;

  @NonNull
  public final LayoutInstalmentSingleEntryBinding instalmentFeeLayout;

  @NonNull
  public final LayoutInstalmentSingleEntryBinding instalmentPaidLayout;

  @NonNull
  public final LayoutInstalmentPenaltyEntryBinding instalmentPenaltyLayout;

  @NonNull
  public final LayoutInstalmentSingleEntryBinding instalmentPercentageLayout;

  @NonNull
  public final TextView itemNameTextView;

  @NonNull
  public final TextView itemStatusTextView;

  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Written only by the subclass's setKey, which also flags the change and schedules a rebind;
   * assigning the field directly skips both, so the view keeps its old text.
   */
  @Bindable
  protected String mKey;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the subclass passes 7, one per nested entry binding.
   */
  protected LayoutInstalmentEachItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsContainer, RelativeLayout headerContainer,
      LayoutInstalmentActionEntryBinding instalmentActionLayout,
      LayoutInstalmentSingleEntryBinding instalmentDueAmountLayout,
      LayoutInstalmentSingleEntryBinding instalmentDueDateLayout,
      LayoutInstalmentSingleEntryBinding instalmentFeeLayout,
      LayoutInstalmentSingleEntryBinding instalmentPaidLayout,
      LayoutInstalmentPenaltyEntryBinding instalmentPenaltyLayout,
      LayoutInstalmentSingleEntryBinding instalmentPercentageLayout, TextView itemNameTextView,
      TextView itemStatusTextView, MaterialCardView parentContainer, ImageView statusImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsContainer = detailsContainer;
    this.headerContainer = headerContainer;
    this.instalmentActionLayout = instalmentActionLayout;
    this.instalmentDueAmountLayout = instalmentDueAmountLayout;
    this.instalmentDueDateLayout = instalmentDueDateLayout;
    this.instalmentFeeLayout = instalmentFeeLayout;
    this.instalmentPaidLayout = instalmentPaidLayout;
    this.instalmentPenaltyLayout = instalmentPenaltyLayout;
    this.instalmentPercentageLayout = instalmentPercentageLayout;
    this.itemNameTextView = itemNameTextView;
    this.itemStatusTextView = itemStatusTextView;
    this.parentContainer = parentContainer;
    this.statusImageView = statusImageView;
  }

  /**
   * Abstract because storing the value, setting the dirty bit and requesting a rebind live in the
   * subclass.
   */
  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  /**
   * With attachToRoot false, root is used only to size the inflated layout; the card is not added
   * to it, so a list adapter can add it later.
   */
  @NonNull
  public static LayoutInstalmentEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with this layout id; a null component falls
    // back to no custom binding adapters.
    return ViewDataBinding.<LayoutInstalmentEachItemBinding>inflateInternal(inflater, R.layout.layout_instalment_each_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInstalmentEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInstalmentEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the card's own layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<LayoutInstalmentEachItemBinding>inflateInternal(inflater, R.layout.layout_instalment_each_item, null, false, component);
  }

  /**
   * The view should be the root of an already inflated layout_instalment_each_item.
   */
  public static LayoutInstalmentEachItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInstalmentEachItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the matching binding, then casts the result to
    // this type.
    return (LayoutInstalmentEachItemBinding)bind(component, view, R.layout.layout_instalment_each_item);
  }
}
