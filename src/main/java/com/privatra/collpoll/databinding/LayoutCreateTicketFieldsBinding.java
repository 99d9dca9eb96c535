/*
 * Binds the views of a RelativeLayout form (five text inputs, a remove label and the dividers
 * beside them) to typed final fields, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, and then hand the root
 * to bind. bind looks up each child by id in a fixed order and either builds the holder or throws,
 * naming the first view it could not find. The holder keeps no other state, and getRoot returns
 * the same RelativeLayout the lookups ran against.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * always reflects the view tree it was built from.
 */
public final class LayoutCreateTicketFieldsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes this same object as createTicketFieldsRelativeLayout,
   * so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View costDivider;

  @NonNull
  public final EditText costEditText;

  @NonNull
  public final RelativeLayout createTicketFieldsRelativeLayout;

  @NonNull
  public final View numOfTicketsDivider;

  @NonNull
  public final EditText numOfTicketsEditText;

  @NonNull
  public final View paymentGatewayLinkDivider;

  @NonNull
  public final EditText paymentGatewayLinkEditText;

  @NonNull
  public final View removeDivider;

  @NonNull
  public final TextView removeTextView;

  @NonNull
  public final View ticketDescriptionDivider;

  @NonNull
  public final EditText ticketDescriptionEditText;

  @NonNull
  public final View ticketTypeDivider;

  @NonNull
  public final EditText ticketTypeEditText;

  /**
   * Private so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private LayoutCreateTicketFieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull View costDivider, @NonNull EditText costEditText,
      @NonNull RelativeLayout createTicketFieldsRelativeLayout, @NonNull View numOfTicketsDivider,
      @NonNull EditText numOfTicketsEditText, @NonNull View paymentGatewayLinkDivider,
      @NonNull EditText paymentGatewayLinkEditText, @NonNull View removeDivider,
      @NonNull TextView removeTextView, @NonNull View ticketDescriptionDivider,
      @NonNull EditText ticketDescriptionEditText, @NonNull View ticketTypeDivider,
      @NonNull EditText ticketTypeEditText) {
    this.rootView = rootView;
    this.costDivider = costDivider;
    this.costEditText = costEditText;
    this.createTicketFieldsRelativeLayout = createTicketFieldsRelativeLayout;
    this.numOfTicketsDivider = numOfTicketsDivider;
    this.numOfTicketsEditText = numOfTicketsEditText;
    this.paymentGatewayLinkDivider = paymentGatewayLinkDivider;
    this.paymentGatewayLinkEditText = paymentGatewayLinkEditText;
    this.removeDivider = removeDivider;
    this.removeTextView = removeTextView;
    this.ticketDescriptionDivider = ticketDescriptionDivider;
    this.ticketDescriptionEditText = ticketDescriptionEditText;
    this.ticketTypeDivider = ticketTypeDivider;
    this.ticketTypeEditText = ticketTypeEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTicketFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the XML root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTicketFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflate would otherwise
    // return the parent instead of the inflated root that bind needs; the view is added by hand
    // below.
    View root = inflater.inflate(R.layout.layout_create_ticket_fields, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTicketFieldsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labelled block used as a single failure exit: any missing view breaks out to the throw below
    // instead of repeating the error code at each lookup.
    missingId: {
      id = R.id.costDivider;
      // findChildViewById searches the descendants of rootView; a null result means the layout has
      // no such child, and binding stops at once.
      View costDivider = ViewBindings.findChildViewById(rootView, id);
      if (costDivider == null) {
        break missingId;
      }

      id = R.id.costEditText;
      EditText costEditText = ViewBindings.findChildViewById(rootView, id);
      if (costEditText == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root itself; the cast requires
      // rootView to be a RelativeLayout or throws ClassCastException.
      RelativeLayout createTicketFieldsRelativeLayout = (RelativeLayout) rootView;

      id = R.id.numOfTicketsDivider;
      View numOfTicketsDivider = ViewBindings.findChildViewById(rootView, id);
      if (numOfTicketsDivider == null) {
        break missingId;
      }

      id = R.id.numOfTicketsEditText;
      EditText numOfTicketsEditText = ViewBindings.findChildViewById(rootView, id);
      if (numOfTicketsEditText == null) {
        break missingId;
      }

      id = R.id.paymentGatewayLinkDivider;
      View paymentGatewayLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayLinkDivider == null) {
        break missingId;
      }

      id = R.id.paymentGatewayLinkEditText;
      EditText paymentGatewayLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayLinkEditText == null) {
        break missingId;
      }

      id = R.id.removeDivider;
      View removeDivider = ViewBindings.findChildViewById(rootView, id);
      if (removeDivider == null) {
        break missingId;
      }

      id = R.id.removeTextView;
      TextView removeTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeTextView == null) {
        break missingId;
      }

      id = R.id.ticketDescriptionDivider;
      View ticketDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescriptionDivider == null) {
        break missingId;
      }

      id = R.id.ticketDescriptionEditText;
      EditText ticketDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.ticketTypeDivider;
      View ticketTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeDivider == null) {
        break missingId;
      }

      id = R.id.ticketTypeEditText;
      EditText ticketTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeEditText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutCreateTicketFieldsBinding((RelativeLayout) rootView, costDivider,
          costEditText, createTicketFieldsRelativeLayout, numOfTicketsDivider, numOfTicketsEditText,
          paymentGatewayLinkDivider, paymentGatewayLinkEditText, removeDivider, removeTextView,
          ticketDescriptionDivider, ticketDescriptionEditText, ticketTypeDivider,
          ticketTypeEditText);
    }
    // getResourceName turns the int id into its full resource name so the message says which view
    // is absent; for example, failing at R.id.removeTextView yields a name ending in
    // id/removeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here rather than returning a holder with null fields, so every @NonNull field
    // of a returned binding is really non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
