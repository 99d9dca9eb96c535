/*
 * Abstract data-binding holder for the participant row layout: it keeps typed references to the
 * row's views and the bound ParticipantDetailsConsoleDto. A concrete subclass supplies
 * setEventParticipant and the code that writes the DTO into the views. The static inflate and bind
 * overloads all route to ViewDataBinding with this layout's resource ID, using DataBindingUtil's
 * default component when none is given. After a participant is set, the views change only when the
 * pending bindings run.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.share.event.eventManagement.dto.ParticipantDetailsConsoleDto;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class LayoutEventParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout eventParticipantsConstraintLayout;

  @NonNull
  public final TextView participantInstituteName;

  @NonNull
  public final TextView participantNameTextView;

  @NonNull
  public final ImageView participantPaymentArrow;

  @NonNull
  public final CardView participantPaymentCardView;

  @NonNull
  public final LinearLayout participantPaymentLinearLayout;

  @NonNull
  public final TextView participantPaymentTextView;

  @NonNull
  public final CircularImageView participantPictureImageView;

  @NonNull
  public final TextView participantRegistrationId;

  @NonNull
  public final TextView participantStatusTextView;

  @Bindable
  protected ParticipantDetailsConsoleDto mEventParticipant;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. The view arguments come in the same order as the fields they fill.
   */
  protected LayoutEventParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout eventParticipantsConstraintLayout,
      TextView participantInstituteName, TextView participantNameTextView,
      ImageView participantPaymentArrow, CardView participantPaymentCardView,
      LinearLayout participantPaymentLinearLayout, TextView participantPaymentTextView,
      CircularImageView participantPictureImageView, TextView participantRegistrationId,
      TextView participantStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.eventParticipantsConstraintLayout = eventParticipantsConstraintLayout;
    this.participantInstituteName = participantInstituteName;
    this.participantNameTextView = participantNameTextView;
    this.participantPaymentArrow = participantPaymentArrow;
    this.participantPaymentCardView = participantPaymentCardView;
    this.participantPaymentLinearLayout = participantPaymentLinearLayout;
    this.participantPaymentTextView = participantPaymentTextView;
    this.participantPictureImageView = participantPictureImageView;
    this.participantRegistrationId = participantRegistrationId;
    this.participantStatusTextView = participantStatusTextView;
  }

  /**
   * The subclass stores the value, marks the binding dirty and schedules a rebind; null is allowed
   * and hides most of the row.
   */
  public abstract void setEventParticipant(@Nullable ParticipantDetailsConsoleDto eventParticipant);

  /**
   * Returns the last value given to the setter, or null if none has been set.
   */
  @Nullable
  public ParticipantDetailsConsoleDto getEventParticipant() {
    return mEventParticipant;
  }

  @NonNull
  public static LayoutEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into the optional root and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<LayoutEventParticipantsBinding>inflateInternal(inflater, R.layout.layout_event_participants, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<LayoutEventParticipantsBinding>inflateInternal(inflater, R.layout.layout_event_participants, null, false, component);
  }

  /**
   * For a view that is already inflated; uses the default component.
   */
  public static LayoutEventParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind is given this layout's ID so that the right binding is
    // produced for the view; the result is cast to this type.
    return (LayoutEventParticipantsBinding)bind(component, view, R.layout.layout_event_participants);
  }
}
