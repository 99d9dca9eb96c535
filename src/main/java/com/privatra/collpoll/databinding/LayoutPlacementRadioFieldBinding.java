/*
 * Binds a LinearLayout-rooted layout holding a title TextView, a RadioGroup and two RadioButtons,
 * giving callers typed handles to each. inflate builds the tree from
 * R.layout.layout_placement_radio_field and passes it to bind. bind looks up the four children by
 * id in order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPlacementRadioFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multipleTitleTextView;

  @NonNull
  public final RadioButton negativeRadioButton;

  @NonNull
  public final RadioButton positiveRadioButton;

  @NonNull
  public final RadioGroup registrationModeRadioGroup;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private LayoutPlacementRadioFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multipleTitleTextView, @NonNull RadioButton negativeRadioButton,
      @NonNull RadioButton positiveRadioButton, @NonNull RadioGroup registrationModeRadioGroup) {
    this.rootView = rootView;
    this.multipleTitleTextView = multipleTitleTextView;
    this.negativeRadioButton = negativeRadioButton;
    this.positiveRadioButton = positiveRadioButton;
    this.registrationModeRadioGroup = registrationModeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlacementRadioFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlacementRadioFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens on the next line and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_placement_radio_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlacementRadioFieldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found. For example, with the title present but negative_radio_button absent, the message
    // names negative_radio_button's id.
    missingId: {
      id = R.id.multiple_title_text_view;
      TextView multipleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleTitleTextView == null) {
        break missingId;
      }

      id = R.id.negative_radio_button;
      RadioButton negativeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeRadioButton == null) {
        break missingId;
      }

      id = R.id.positive_radio_button;
      RadioButton positiveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveRadioButton == null) {
        break missingId;
      }

      id = R.id.registration_mode_radio_group;
      RadioGroup registrationModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (registrationModeRadioGroup == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of a different class fails with
      // ClassCastException only after all four children are found.
      return new LayoutPlacementRadioFieldBinding((LinearLayout) rootView, multipleTitleTextView,
          negativeRadioButton, positiveRadioButton, registrationModeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
