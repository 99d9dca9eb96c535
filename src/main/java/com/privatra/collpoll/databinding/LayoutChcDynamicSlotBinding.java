/*
 * Binds a slot layout rooted in a LinearLayout to sixteen typed children. These are four
 * RelativeLayout groups named for available seats, max seats, selected seats and slot selection, a
 * slotDetails LinearLayout, and text views for counts, prefixes, from and till dates, a note and
 * titles. The inflate overloads inflate the layout detached, attach it only on request, and pass
 * the root to bind. bind finds each child in a fixed order and builds the object only when all
 * sixteen exist, so no public field is ever null.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutChcDynamicSlotBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableSeatsCountTextView;

  @NonNull
  public final TextView availableSeatsPrefixTextView;

  @NonNull
  public final RelativeLayout availableSeatsRelativeLayout;

  @NonNull
  public final TextView availableSeatsTextView;

  @NonNull
  public final TextView availableSlotsTextView;

  @NonNull
  public final TextView maxSeatsCountTextView;

  @NonNull
  public final TextView maxSeatsPrefixTextView;

  @NonNull
  public final RelativeLayout maxSeatsRelativeLayout;

  @NonNull
  public final TextView noteTextView;

  /**
   * The selected-seats group exposes only a prefix text and its container, while available and max
   * seats also expose a count text.
   */
  @NonNull
  public final TextView selectedSeatsPrefixTextView;

  @NonNull
  public final RelativeLayout selectedSeatsRelativeLayout;

  @NonNull
  public final LinearLayout slotDetailsLinearLayout;

  @NonNull
  public final TextView slotFromDateTextView;

  @NonNull
  public final RelativeLayout slotSelectionRelativeLayout;

  @NonNull
  public final TextView slotSelectionTitleTextView;

  @NonNull
  public final TextView slotTillDateTextView;

  /**
   * Arguments must follow the field order exactly; many share a type, so two swapped TextView or
   * RelativeLayout arguments would still compile but wire the wrong views.
   */
  private LayoutChcDynamicSlotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableSeatsCountTextView,
      @NonNull TextView availableSeatsPrefixTextView,
      @NonNull RelativeLayout availableSeatsRelativeLayout, @NonNull TextView availableSeatsTextView,
      @NonNull TextView availableSlotsTextView, @NonNull TextView maxSeatsCountTextView,
      @NonNull TextView maxSeatsPrefixTextView, @NonNull RelativeLayout maxSeatsRelativeLayout,
      @NonNull TextView noteTextView, @NonNull TextView selectedSeatsPrefixTextView,
      @NonNull RelativeLayout selectedSeatsRelativeLayout,
      @NonNull LinearLayout slotDetailsLinearLayout, @NonNull TextView slotFromDateTextView,
      @NonNull RelativeLayout slotSelectionRelativeLayout,
      @NonNull TextView slotSelectionTitleTextView, @NonNull TextView slotTillDateTextView) {
    // Each final field is assigned exactly once here, so the bound views cannot be replaced after
    // construction.
    this.rootView = rootView;
    this.availableSeatsCountTextView = availableSeatsCountTextView;
    this.availableSeatsPrefixTextView = availableSeatsPrefixTextView;
    this.availableSeatsRelativeLayout = availableSeatsRelativeLayout;
    this.availableSeatsTextView = availableSeatsTextView;
    this.availableSlotsTextView = availableSlotsTextView;
    this.maxSeatsCountTextView = maxSeatsCountTextView;
    this.maxSeatsPrefixTextView = maxSeatsPrefixTextView;
    this.maxSeatsRelativeLayout = maxSeatsRelativeLayout;
    this.noteTextView = noteTextView;
    this.selectedSeatsPrefixTextView = selectedSeatsPrefixTextView;
    this.selectedSeatsRelativeLayout = selectedSeatsRelativeLayout;
    this.slotDetailsLinearLayout = slotDetailsLinearLayout;
    this.slotFromDateTextView = slotFromDateTextView;
    this.slotSelectionRelativeLayout = slotSelectionRelativeLayout;
    this.slotSelectionTitleTextView = slotSelectionTitleTextView;
    this.slotTillDateTextView = slotTillDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutChcDynamicSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChcDynamicSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the slot root; a given parent only supplies
    // layout params, and the manual addView below then requires it non-null.
    View root = inflater.inflate(R.layout.layout_chc_dynamic_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChcDynamicSlotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each one overwrites id first, so the message names the
      // earliest missing view; if noteTextView and slotTillDateTextView were both absent,
      // noteTextView would be reported.
      id = R.id.availableSeatsCountTextView;
      // Each lookup searches the hierarchy under the root afresh, so binding costs sixteen
      // separate searches.
      TextView availableSeatsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSeatsCountTextView == null) {
        break missingId;
      }

      id = R.id.availableSeatsPrefixTextView;
      TextView availableSeatsPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSeatsPrefixTextView == null) {
        break missingId;
      }

      id = R.id.availableSeatsRelativeLayout;
      // findChildViewById is generic, so the variable fixes the type; a view of another class
      // under this id throws ClassCastException at this assignment instead of reaching the null
      // check.
      RelativeLayout availableSeatsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSeatsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.availableSeatsTextView;
      TextView availableSeatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSeatsTextView == null) {
        break missingId;
      }

      id = R.id.availableSlotsTextView;
      TextView availableSlotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableSlotsTextView == null) {
        break missingId;
      }

      id = R.id.maxSeatsCountTextView;
      TextView maxSeatsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxSeatsCountTextView == null) {
        break missingId;
      }

      id = R.id.maxSeatsPrefixTextView;
      TextView maxSeatsPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxSeatsPrefixTextView == null) {
        break missingId;
      }

      id = R.id.maxSeatsRelativeLayout;
      RelativeLayout maxSeatsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxSeatsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.selectedSeatsPrefixTextView;
      TextView selectedSeatsPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeatsPrefixTextView == null) {
        break missingId;
      }

      id = R.id.selectedSeatsRelativeLayout;
      RelativeLayout selectedSeatsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeatsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.slotDetailsLinearLayout;
      LinearLayout slotDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.slotFromDateTextView;
      TextView slotFromDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (slotFromDateTextView == null) {
        break missingId;
      }

      id = R.id.slotSelectionRelativeLayout;
      RelativeLayout slotSelectionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotSelectionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.slotSelectionTitleTextView;
      TextView slotSelectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (slotSelectionTitleTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all sixteen views were
      // found.
      id = R.id.slotTillDateTextView;
      TextView slotTillDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (slotTillDateTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given anything other than a
      // LinearLayout.
      return new LayoutChcDynamicSlotBinding((LinearLayout) rootView, availableSeatsCountTextView,
          availableSeatsPrefixTextView, availableSeatsRelativeLayout, availableSeatsTextView,
          availableSlotsTextView, maxSeatsCountTextView, maxSeatsPrefixTextView,
          maxSeatsRelativeLayout, noteTextView, selectedSeatsPrefixTextView,
          selectedSeatsRelativeLayout, slotDetailsLinearLayout, slotFromDateTextView,
          slotSelectionRelativeLayout, slotSelectionTitleTextView, slotTillDateTextView);
    }
    // getResourceName yields the id's "package:type/entry" name, and throws
    // Resources.NotFoundException if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
