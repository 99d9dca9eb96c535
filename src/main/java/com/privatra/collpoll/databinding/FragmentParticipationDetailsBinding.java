/*
 * Gives typed access to the views of the participation-details layout. Both inflate methods build
 * the layout and pass it to bind. bind looks up each required child by id and hands them, with the
 * root cast to a RelativeLayout, to the private constructor. The first id that cannot be found
 * stops binding with a NullPointerException naming that resource, so a caller gets either a
 * binding with every field filled or an exception. The binding only holds view references, which
 * stay fixed after construction.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * view tree that getRoot returns.
 */
public final class FragmentParticipationDetailsBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and belowParticipationTypeSpinner are typed as plain View, so anything beyond View
   * methods needs a cast by the caller.
   */
  @NonNull
  public final View belowNumOfTeamsEditText;

  @NonNull
  public final View belowParticipationTypeSpinner;

  @NonNull
  public final EditText maxTeamSizeEditText;

  @NonNull
  public final EditText minTeamSizeEditText;

  @NonNull
  public final LinearLayout minTeamSizeLinearLayout;

  @NonNull
  public final EditText numOfSeatsEditText;

  @NonNull
  public final RelativeLayout numOfSeatsRelativeLayout;

  @NonNull
  public final TextView numOfSeatsTextView;

  @NonNull
  public final EditText numOfTeamsEditText;

  @NonNull
  public final RelativeLayout numOfTeamsRelativeLayout;

  @NonNull
  public final TextView numOfTeamsTextView;

  @NonNull
  public final RelativeLayout participationTypeRelativeLayout;

  @NonNull
  public final Spinner participationTypeSpinner;

  @NonNull
  public final TextView saveParticipationDetailsTextView;

  @NonNull
  public final TextView selectParticipationTypeTextView;

  @NonNull
  public final RelativeLayout teamSizeLimitRelativeLayout;

  @NonNull
  public final RelativeLayout teamSizeRelativeLayout;

  @NonNull
  public final TextView teamSizeTextView;

  /**
   * Stores the references as given and does no lookups or null checks itself; bind is what
   * guarantees that each argument is present.
   */
  private FragmentParticipationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull View belowNumOfTeamsEditText, @NonNull View belowParticipationTypeSpinner,
      @NonNull EditText maxTeamSizeEditText, @NonNull EditText minTeamSizeEditText,
      @NonNull LinearLayout minTeamSizeLinearLayout, @NonNull EditText numOfSeatsEditText,
      @NonNull RelativeLayout numOfSeatsRelativeLayout, @NonNull TextView numOfSeatsTextView,
      @NonNull EditText numOfTeamsEditText, @NonNull RelativeLayout numOfTeamsRelativeLayout,
      @NonNull TextView numOfTeamsTextView, @NonNull RelativeLayout participationTypeRelativeLayout,
      @NonNull Spinner participationTypeSpinner, @NonNull TextView saveParticipationDetailsTextView,
      @NonNull TextView selectParticipationTypeTextView,
      @NonNull RelativeLayout teamSizeLimitRelativeLayout,
      @NonNull RelativeLayout teamSizeRelativeLayout, @NonNull TextView teamSizeTextView) {
    this.rootView = rootView;
    this.belowNumOfTeamsEditText = belowNumOfTeamsEditText;
    this.belowParticipationTypeSpinner = belowParticipationTypeSpinner;
    this.maxTeamSizeEditText = maxTeamSizeEditText;
    this.minTeamSizeEditText = minTeamSizeEditText;
    this.minTeamSizeLinearLayout = minTeamSizeLinearLayout;
    this.numOfSeatsEditText = numOfSeatsEditText;
    this.numOfSeatsRelativeLayout = numOfSeatsRelativeLayout;
    this.numOfSeatsTextView = numOfSeatsTextView;
    this.numOfTeamsEditText = numOfTeamsEditText;
    this.numOfTeamsRelativeLayout = numOfTeamsRelativeLayout;
    this.numOfTeamsTextView = numOfTeamsTextView;
    this.participationTypeRelativeLayout = participationTypeRelativeLayout;
    this.participationTypeSpinner = participationTypeSpinner;
    this.saveParticipationDetailsTextView = saveParticipationDetailsTextView;
    this.selectParticipationTypeTextView = selectParticipationTypeTextView;
    this.teamSizeLimitRelativeLayout = teamSizeLimitRelativeLayout;
    this.teamSizeRelativeLayout = teamSizeRelativeLayout;
    this.teamSizeTextView = teamSizeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, narrowed to RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentParticipationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout parameters from XML have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout parameters are built for it, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_participation_details, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so when a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order. If minTeamSizeEditText and teamSizeTextView were both
   * absent, the exception would name minTeamSizeEditText because its check comes first. Only
   * descendants of rootView are searched, never rootView itself. A root that is not a
   * RelativeLayout fails with ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentParticipationDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves the failing view's id in
      // place, not the previous one.
      id = R.id.belowNumOfTeamsEditText;
      View belowNumOfTeamsEditText = ViewBindings.findChildViewById(rootView, id);
      if (belowNumOfTeamsEditText == null) {
        break missingId;
      }

      id = R.id.belowParticipationTypeSpinner;
      View belowParticipationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (belowParticipationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.maxTeamSizeEditText;
      EditText maxTeamSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxTeamSizeEditText == null) {
        break missingId;
      }

      id = R.id.minTeamSizeEditText;
      EditText minTeamSizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (minTeamSizeEditText == null) {
        break missingId;
      }

      id = R.id.minTeamSizeLinearLayout;
      LinearLayout minTeamSizeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (minTeamSizeLinearLayout == null) {
        break missingId;
      }

      id = R.id.numOfSeatsEditText;
      EditText numOfSeatsEditText = ViewBindings.findChildViewById(rootView, id);
      if (numOfSeatsEditText == null) {
        break missingId;
      }

      id = R.id.numOfSeatsRelativeLayout;
      RelativeLayout numOfSeatsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (numOfSeatsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.numOfSeatsTextView;
      TextView numOfSeatsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numOfSeatsTextView == null) {
        break missingId;
      }

      id = R.id.numOfTeamsEditText;
      EditText numOfTeamsEditText = ViewBindings.findChildViewById(rootView, id);
      if (numOfTeamsEditText == null) {
        break missingId;
      }

      id = R.id.numOfTeamsRelativeLayout;
      RelativeLayout numOfTeamsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (numOfTeamsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.numOfTeamsTextView;
      TextView numOfTeamsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numOfTeamsTextView == null) {
        break missingId;
      }

      id = R.id.participationTypeRelativeLayout;
      RelativeLayout participationTypeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (participationTypeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.participationTypeSpinner;
      Spinner participationTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (participationTypeSpinner == null) {
        break missingId;
      }

      id = R.id.saveParticipationDetailsTextView;
      TextView saveParticipationDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveParticipationDetailsTextView == null) {
        break missingId;
      }

      id = R.id.selectParticipationTypeTextView;
      TextView selectParticipationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectParticipationTypeTextView == null) {
        break missingId;
      }

      id = R.id.teamSizeLimitRelativeLayout;
      RelativeLayout teamSizeLimitRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeLimitRelativeLayout == null) {
        break missingId;
      }

      id = R.id.teamSizeRelativeLayout;
      RelativeLayout teamSizeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.teamSizeTextView;
      TextView teamSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all constructor arguments are non-null.
      return new FragmentParticipationDetailsBinding((RelativeLayout) rootView,
          belowNumOfTeamsEditText, belowParticipationTypeSpinner, maxTeamSizeEditText,
          minTeamSizeEditText, minTeamSizeLinearLayout, numOfSeatsEditText,
          numOfSeatsRelativeLayout, numOfSeatsTextView, numOfTeamsEditText,
          numOfTeamsRelativeLayout, numOfTeamsTextView, participationTypeRelativeLayout,
          participationTypeSpinner, saveParticipationDetailsTextView, selectParticipationTypeTextView,
          teamSizeLimitRelativeLayout, teamSizeRelativeLayout, teamSizeTextView);
    }
    // id still holds the value assigned just before the break. getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
