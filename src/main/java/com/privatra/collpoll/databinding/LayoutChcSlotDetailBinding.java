/*
 * Holds typed references to the four text views of R.layout.layout_chc_slot_detail under a
 * LinearLayout root. Both inflate overloads funnel into bind. bind resolves every child by id and
 * throws if one cannot be found, so callers never receive a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcSlotDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookedSeatTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView seatCountTextView;

  @NonNull
  public final TextView valueTextView;

  private LayoutChcSlotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookedSeatTextView, @NonNull TextView labelTextView,
      @NonNull TextView seatCountTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.bookedSeatTextView = bookedSeatTextView;
    this.labelTextView = labelTextView;
    this.seatCountTextView = seatCountTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChcSlotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcSlotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because addView below does the attaching;
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chc_slot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcSlotDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as one failure exit. Any null lookup breaks out with id still holding
    // the view that was missing, checked in the order bookedSeat, label, seatCount, value.
    missingId: {
      id = R.id.bookedSeatTextView;
      TextView bookedSeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookedSeatTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.seatCountTextView;
      TextView seatCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatCountTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a LinearLayout or the cast
      // fails.
      return new LayoutChcSlotDetailBinding((LinearLayout) rootView, bookedSeatTextView,
          labelTextView, seatCountTextView, valueTextView);
    }
    // The message uses the resource entry name, so the failure identifies the missing view rather
    // than an integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
