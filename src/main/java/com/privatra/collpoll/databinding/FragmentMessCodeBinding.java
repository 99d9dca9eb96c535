/*
 * Binds the mess code layout, whose LinearLayout root holds six text views, four image views, a
 * circular image view, a switch, a frame layout and a nested linear layout. The static inflate
 * methods create the view tree and always route it through bind, which looks up all fourteen child
 * views in a fixed order. A binding is built only when every lookup succeeds; the first absent id
 * stops the search and is reported in a NullPointerException, so callers can use every public
 * field without null checks.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentMessCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, so a binding never points
   * at a different view later.
   */
  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final ImageView cameraToggleButton;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final TextView emailTexView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final TextView mealDateTextView;

  @NonNull
  public final TextView mealTypeTextView;

  @NonNull
  public final SwitchCompat modeSelectionSwitch;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final TextView phoneNoTextView;

  @NonNull
  public final TextView registrationIdTextView;

  @NonNull
  public final CircularImageView userImageCircularImageView;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentMessCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView borderImageView, @NonNull ImageView cameraToggleButton,
      @NonNull FrameLayout contentFrameLayout, @NonNull TextView emailTexView,
      @NonNull LinearLayout headerLinearLayout, @NonNull TextView mealDateTextView,
      @NonNull TextView mealTypeTextView, @NonNull SwitchCompat modeSelectionSwitch,
      @NonNull TextView nameTextView, @NonNull ImageView optionsImageView,
      @NonNull TextView phoneNoTextView, @NonNull TextView registrationIdTextView,
      @NonNull CircularImageView userImageCircularImageView, @NonNull ImageView verifiedImageView) {
    this.rootView = rootView;
    this.borderImageView = borderImageView;
    this.cameraToggleButton = cameraToggleButton;
    this.contentFrameLayout = contentFrameLayout;
    this.emailTexView = emailTexView;
    this.headerLinearLayout = headerLinearLayout;
    this.mealDateTextView = mealDateTextView;
    this.mealTypeTextView = mealTypeTextView;
    this.modeSelectionSwitch = modeSelectionSwitch;
    this.nameTextView = nameTextView;
    this.optionsImageView = optionsImageView;
    this.phoneNoTextView = phoneNoTextView;
    this.registrationIdTextView = registrationIdTextView;
    this.userImageCircularImageView = userImageCircularImageView;
    this.verifiedImageView = verifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; passing true would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mess_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups proceed in alphabetical order of id; if several views are absent, only the first
      // in this sequence is named.
      id = R.id.borderImageView;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.cameraToggleButton;
      ImageView cameraToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggleButton == null) {
        break missingId;
      }

      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.emailTexView;
      TextView emailTexView = ViewBindings.findChildViewById(rootView, id);
      if (emailTexView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.mealDateTextView;
      TextView mealDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealDateTextView == null) {
        break missingId;
      }

      id = R.id.mealTypeTextView;
      TextView mealTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mealTypeTextView == null) {
        break missingId;
      }

      id = R.id.modeSelectionSwitch;
      // The generic lookup is cast to the variable's type, so a view with this id that is not a
      // SwitchCompat fails with ClassCastException here instead of being reported as missing.
      SwitchCompat modeSelectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectionSwitch == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.phoneNoTextView;
      TextView phoneNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoTextView == null) {
        break missingId;
      }

      id = R.id.registrationIdTextView;
      TextView registrationIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationIdTextView == null) {
        break missingId;
      }

      id = R.id.userImageCircularImageView;
      // CircularImageView comes from a third-party library imported above and is found the same
      // way as the platform views.
      CircularImageView userImageCircularImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageCircularImageView == null) {
        break missingId;
      }

      id = R.id.verifiedImageView;
      ImageView verifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageView == null) {
        break missingId;
      }

      // Reaching this line means all fourteen locals are non-null; the root cast assumes the
      // layout's top view is a LinearLayout.
      return new FragmentMessCodeBinding((LinearLayout) rootView, borderImageView,
          cameraToggleButton, contentFrameLayout, emailTexView, headerLinearLayout, mealDateTextView,
          mealTypeTextView, modeSelectionSwitch, nameTextView, optionsImageView, phoneNoTextView,
          registrationIdTextView, userImageCircularImageView, verifiedImageView);
    }
    // id still holds the failed lookup's id, so the message names that view, for example the
    // switch's id when only modeSelectionSwitch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
