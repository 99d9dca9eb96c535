/*
 * Binds the activity_consolidate_other_payment layout, rooted in a LinearLayout, to five views: an
 * amount input, description and summary texts, a total amount text and a pay button. inflate
 * creates the view tree and hands its root to bind. bind looks the views up one at a time by id
 * and builds the binding only when all five are found. The first missing view stops the search and
 * raises an exception naming that id, so callers never receive a partly filled binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityConsolidateOtherPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Private: bind is the only way in, and it passes only views it has checked for null.
   */
  private ActivityConsolidateOtherPaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput,
      @NonNull TextView descriptionText, @NonNull Button payButton, @NonNull TextView summaryText,
      @NonNull TextView totalAmountText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.descriptionText = descriptionText;
    this.payButton = payButton;
    this.summaryText = summaryText;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsolidateOtherPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsolidateOtherPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the inflated layout root; a true flag would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_consolidate_other_payment, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsolidateOtherPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so whichever check breaks out leaves the failing id for
    // the message below; for example, if amountInput and descriptionText exist but payButton does
    // not, id holds R.id.payButton when the block is left.
    missingId: {
      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.totalAmountText;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a layout whose root is another type fails only after
      // all five lookups have succeeded.
      return new ActivityConsolidateOtherPaymentBinding((LinearLayout) rootView, amountInput, descriptionText,
          payButton, summaryText, totalAmountText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
