/*
 * Gives typed access to the forgot-password mode screen, whose root is a LinearLayout holding a
 * reset button and a text field for the retrieval mode. inflate always inflates detached, adds the
 * root to the parent only on request, and then calls bind. bind resolves both children by id and
 * throws a NullPointerException that names the first id it cannot find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentForgotPasswordModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final EditText retrievalModeEditText;

  private FragmentForgotPasswordModeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button resetPasswordButton, @NonNull EditText retrievalModeEditText) {
    this.rootView = rootView;
    this.resetPasswordButton = resetPasswordButton;
    this.retrievalModeEditText = retrievalModeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordModeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordModeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the view handed to bind is the layout root; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordModeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two lookups share one failure path: breaking out of the labeled block leaves id set to the
    // view that was not found, and that id is turned into a resource name below.
    missingId: {
      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.retrievalModeEditText;
      EditText retrievalModeEditText = ViewBindings.findChildViewById(rootView, id);
      if (retrievalModeEditText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws a
      // ClassCastException.
      return new FragmentForgotPasswordModeSelectBinding((LinearLayout) rootView,
          resetPasswordButton, retrievalModeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
