/*
 * Wraps one inflated marketplace_order_each_item layout and holds typed references to its three
 * text views, so callers read them as fields instead of looking them up by id. Both inflate
 * overloads funnel into bind. bind looks up every child once, casts the root to RelativeLayout,
 * and either returns a fully populated instance or throws.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class MarketplaceOrderEachItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityTextView;

  private MarketplaceOrderEachItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView,
      @NonNull TextView quantityTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceOrderEachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceOrderEachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. attachRoot false keeps the
    // returned view the inflated root rather than the parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.marketplace_order_each_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceOrderEachItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in field order, so if several views are missing only the first is reported; with
    // both price and quantity absent, the message names price_text_view.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantity_text_view;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new MarketplaceOrderEachItemBinding((RelativeLayout) rootView, nameTextView,
          priceTextView, quantityTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
