/*
 * Holds direct references to the session-mode layout's views: a header text, a radio group and
 * three radio buttons. bind looks up each child by id under the root, throws naming the first one
 * missing, then casts the root to RelativeLayout. inflate always inflates detached and, if asked,
 * adds the view to the parent itself before binding. There is no data binding, dirty tracking or
 * rebind here, only the references.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutSessionModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton inClassRadioButton;

  @NonNull
  public final RadioButton liveOnlineRadioButton;

  @NonNull
  public final RadioButton preRecordedRadioButton;

  @NonNull
  public final TextView sessionHeaderTextView;

  @NonNull
  public final RadioGroup sessionModeRadioGroup;

  private LayoutSessionModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton inClassRadioButton, @NonNull RadioButton liveOnlineRadioButton,
      @NonNull RadioButton preRecordedRadioButton, @NonNull TextView sessionHeaderTextView,
      @NonNull RadioGroup sessionModeRadioGroup) {
    this.rootView = rootView;
    this.inClassRadioButton = inClassRadioButton;
    this.liveOnlineRadioButton = liveOnlineRadioButton;
    this.preRecordedRadioButton = preRecordedRadioButton;
    this.sessionHeaderTextView = sessionHeaderTextView;
    this.sessionModeRadioGroup = sessionModeRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than the parent; when
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_session_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and leaves id holding the lookup that failed; the lookup order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.in_class_radio_button;
      // findChildViewById searches the root's descendants, not the root itself.
      RadioButton inClassRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (inClassRadioButton == null) {
        break missingId;
      }

      id = R.id.live_online_radio_button;
      RadioButton liveOnlineRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (liveOnlineRadioButton == null) {
        break missingId;
      }

      id = R.id.pre_recorded_radio_button;
      RadioButton preRecordedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (preRecordedRadioButton == null) {
        break missingId;
      }

      id = R.id.session_header_text_view;
      TextView sessionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.session_mode_radio_group;
      RadioGroup sessionModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionModeRadioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutSessionModeBinding((RelativeLayout) rootView, inClassRadioButton,
          liveOnlineRadioButton, preRecordedRadioButton, sessionHeaderTextView,
          sessionModeRadioGroup);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
