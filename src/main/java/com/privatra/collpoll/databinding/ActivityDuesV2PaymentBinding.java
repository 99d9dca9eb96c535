/*
 * Binds the activity_dues_v2_payment layout, rooted in a LinearLayout, to an amount input, a
 * due-details text, an error text, a pay button and a total-due text. Inflation and binding are
 * kept separate so that views that already exist can also be bound: both inflate overloads produce
 * a root view and pass it to bind. bind checks the five ids in order and either returns a complete
 * binding or throws for the first id it cannot find.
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

public final class ActivityDuesV2PaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView dueDetails;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView totalDueText;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private ActivityDuesV2PaymentBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput,
      @NonNull TextView dueDetails, @NonNull TextView errorText, @NonNull Button payButton,
      @NonNull TextView totalDueText) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.dueDetails = dueDetails;
    this.errorText = errorText;
    this.payButton = payButton;
    this.totalDueText = totalDueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuesV2PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, which leaves the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuesV2PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the layout root and not the parent that a true
    // flag would make inflate return; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dues_v2_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuesV2PaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order decides which id is reported: with amountInput present and dueDetails missing, the
    // block exits with id set to R.id.dueDetails and the exception names it.
    missingId: {
      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.dueDetails;
      TextView dueDetails = ViewBindings.findChildViewById(rootView, id);
      if (dueDetails == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.totalDueText;
      TextView totalDueText = ViewBindings.findChildViewById(rootView, id);
      if (totalDueText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the binding keeps it privately and hands it out through
      // getRoot.
      return new ActivityDuesV2PaymentBinding((LinearLayout) rootView, amountInput, dueDetails, errorText, payButton,
          totalDueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with an exception rather than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
