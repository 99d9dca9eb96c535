/*
 * Holds direct references to the views of the create-ticket layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind. Both paths end in bind, which looks up every required id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. Once built, the object exposes the
 * views as final public fields and the root through getRoot, and it keeps no other state.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentCreateTicketBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores this same object here and in
   * createTicketScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public and final: callers read and change view state through these references, but the
   * references themselves cannot be reassigned after bind.
   */
  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final RelativeLayout amountRelativeLayout;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final EditText authTokenEditText;

  @NonNull
  public final TextView authTokenTextView;

  /**
   * The six below fields are typed as plain View, so bind accepts any view class under those ids
   * without a type mismatch.
   */
  @NonNull
  public final View belowAmountContainer;

  @NonNull
  public final View belowAuthTokenEditText;

  @NonNull
  public final View belowEventTypeSpinner;

  @NonNull
  public final View belowPaymentModeSpinner;

  @NonNull
  public final View belowSaltEditText;

  @NonNull
  public final View belowXAPIKeyEditText;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView createTicketScrollView;

  @NonNull
  public final RelativeLayout eventTypeRelativeLayout;

  @NonNull
  public final Spinner eventTypeSpinner;

  @NonNull
  public final TextView instamojoDetailsTextView;

  @NonNull
  public final RelativeLayout onlinePaymentDetailsRelativeLayout;

  @NonNull
  public final TextView paymentDetailsSaveButton;

  @NonNull
  public final RelativeLayout paymentModeRelativeLayout;

  @NonNull
  public final Spinner paymentModeSpinner;

  @NonNull
  public final EditText saltEditText;

  @NonNull
  public final TextView saltTextView;

  @NonNull
  public final TextView selectEventTypeTextView;

  @NonNull
  public final TextView selectPaymentModeTextView;

  @NonNull
  public final EditText xAPIKeyEditText;

  @NonNull
  public final TextView xAPIKeyTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentCreateTicketBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout amountContainer, @NonNull EditText amountEditText,
      @NonNull RelativeLayout amountRelativeLayout, @NonNull TextView amountTextView,
      @NonNull EditText authTokenEditText, @NonNull TextView authTokenTextView,
      @NonNull View belowAmountContainer, @NonNull View belowAuthTokenEditText,
      @NonNull View belowEventTypeSpinner, @NonNull View belowPaymentModeSpinner,
      @NonNull View belowSaltEditText, @NonNull View belowXAPIKeyEditText,
      @NonNull ScrollView createTicketScrollView, @NonNull RelativeLayout eventTypeRelativeLayout,
      @NonNull Spinner eventTypeSpinner, @NonNull TextView instamojoDetailsTextView,
      @NonNull RelativeLayout onlinePaymentDetailsRelativeLayout,
      @NonNull TextView paymentDetailsSaveButton,
      @NonNull RelativeLayout paymentModeRelativeLayout, @NonNull Spinner paymentModeSpinner,
      @NonNull EditText saltEditText, @NonNull TextView saltTextView,
      @NonNull TextView selectEventTypeTextView, @NonNull TextView selectPaymentModeTextView,
      @NonNull EditText xAPIKeyEditText, @NonNull TextView xAPIKeyTextView) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountEditText = amountEditText;
    this.amountRelativeLayout = amountRelativeLayout;
    this.amountTextView = amountTextView;
    this.authTokenEditText = authTokenEditText;
    this.authTokenTextView = authTokenTextView;
    this.belowAmountContainer = belowAmountContainer;
    this.belowAuthTokenEditText = belowAuthTokenEditText;
    this.belowEventTypeSpinner = belowEventTypeSpinner;
    this.belowPaymentModeSpinner = belowPaymentModeSpinner;
    this.belowSaltEditText = belowSaltEditText;
    this.belowXAPIKeyEditText = belowXAPIKeyEditText;
    this.createTicketScrollView = createTicketScrollView;
    this.eventTypeRelativeLayout = eventTypeRelativeLayout;
    this.eventTypeSpinner = eventTypeSpinner;
    this.instamojoDetailsTextView = instamojoDetailsTextView;
    this.onlinePaymentDetailsRelativeLayout = onlinePaymentDetailsRelativeLayout;
    this.paymentDetailsSaveButton = paymentDetailsSaveButton;
    this.paymentModeRelativeLayout = paymentModeRelativeLayout;
    this.paymentModeSpinner = paymentModeSpinner;
    this.saltEditText = saltEditText;
    this.saltTextView = saltTextView;
    this.selectEventTypeTextView = selectEventTypeTextView;
    this.selectPaymentModeTextView = selectPaymentModeTextView;
    this.xAPIKeyEditText = xAPIKeyEditText;
    this.xAPIKeyTextView = xAPIKeyTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // for it, and attaching by hand below keeps bind receiving the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_create_ticket, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTicketBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the code after the block runs only
    // for a missing view; a complete set returns from inside.
    missingId: {
      id = R.id.amountContainer;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id raises ClassCastException instead of breaking out.
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountRelativeLayout;
      RelativeLayout amountRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountRelativeLayout == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.authTokenEditText;
      EditText authTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (authTokenEditText == null) {
        break missingId;
      }

      id = R.id.authTokenTextView;
      TextView authTokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (authTokenTextView == null) {
        break missingId;
      }

      id = R.id.belowAmountContainer;
      View belowAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (belowAmountContainer == null) {
        break missingId;
      }

      id = R.id.belowAuthTokenEditText;
      View belowAuthTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (belowAuthTokenEditText == null) {
        break missingId;
      }

      id = R.id.belowEventTypeSpinner;
      View belowEventTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (belowEventTypeSpinner == null) {
        break missingId;
      }

      id = R.id.belowPaymentModeSpinner;
      View belowPaymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (belowPaymentModeSpinner == null) {
        break missingId;
      }

      id = R.id.belowSaltEditText;
      View belowSaltEditText = ViewBindings.findChildViewById(rootView, id);
      if (belowSaltEditText == null) {
        break missingId;
      }

      id = R.id.belowXAPIKeyEditText;
      View belowXAPIKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (belowXAPIKeyEditText == null) {
        break missingId;
      }

      // The root itself serves as this view, so a root that is not a ScrollView fails here with
      // ClassCastException.
      ScrollView createTicketScrollView = (ScrollView) rootView;

      id = R.id.eventTypeRelativeLayout;
      RelativeLayout eventTypeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.eventTypeSpinner;
      Spinner eventTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeSpinner == null) {
        break missingId;
      }

      id = R.id.instamojoDetailsTextView;
      TextView instamojoDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instamojoDetailsTextView == null) {
        break missingId;
      }

      id = R.id.onlinePaymentDetailsRelativeLayout;
      RelativeLayout onlinePaymentDetailsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentDetailsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.paymentDetailsSaveButton;
      TextView paymentDetailsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsSaveButton == null) {
        break missingId;
      }

      id = R.id.paymentModeRelativeLayout;
      RelativeLayout paymentModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.paymentModeSpinner;
      Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSpinner == null) {
        break missingId;
      }

      // Checks follow the field order. If both saltEditText and xAPIKeyEditText are absent, the
      // error names saltEditText because it is checked earlier.
      id = R.id.saltEditText;
      EditText saltEditText = ViewBindings.findChildViewById(rootView, id);
      if (saltEditText == null) {
        break missingId;
      }

      id = R.id.saltTextView;
      TextView saltTextView = ViewBindings.findChildViewById(rootView, id);
      if (saltTextView == null) {
        break missingId;
      }

      id = R.id.selectEventTypeTextView;
      TextView selectEventTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectEventTypeTextView == null) {
        break missingId;
      }

      id = R.id.selectPaymentModeTextView;
      TextView selectPaymentModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentModeTextView == null) {
        break missingId;
      }

      id = R.id.xAPIKeyEditText;
      EditText xAPIKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (xAPIKeyEditText == null) {
        break missingId;
      }

      id = R.id.xAPIKeyTextView;
      TextView xAPIKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (xAPIKeyTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, once as rootView and
      // once as createTicketScrollView.
      return new FragmentCreateTicketBinding((ScrollView) rootView, amountContainer, amountEditText,
          amountRelativeLayout, amountTextView, authTokenEditText, authTokenTextView,
          belowAmountContainer, belowAuthTokenEditText, belowEventTypeSpinner,
          belowPaymentModeSpinner, belowSaltEditText, belowXAPIKeyEditText,
          createTicketScrollView, eventTypeRelativeLayout, eventTypeSpinner,
          instamojoDetailsTextView, onlinePaymentDetailsRelativeLayout, paymentDetailsSaveButton,
          paymentModeRelativeLayout, paymentModeSpinner, saltEditText, saltTextView,
          selectEventTypeTextView, selectPaymentModeTextView, xAPIKeyEditText, xAPIKeyTextView);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
