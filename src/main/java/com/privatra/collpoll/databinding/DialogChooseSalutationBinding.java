/*
 * Inflates or wraps the dialog_choose_salutation layout and keeps its LinearLayout root, an
 * AppCompatSpinner, a Button and a TextView as final fields. Both inflate overloads delegate to
 * bind, which finds all three children by id. bind throws a NullPointerException naming the first
 * absent one, so a returned instance never holds a null view.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogChooseSalutationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner salutationAppCompatSpinner;

  @NonNull
  public final Button submitSalutationButton;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Called only from bind once all three lookups have returned non-null views.
   */
  private DialogChooseSalutationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner salutationAppCompatSpinner,
      @NonNull Button submitSalutationButton, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.salutationAppCompatSpinner = salutationAppCompatSpinner;
    this.submitSalutationButton = submitSalutationButton;
    this.userNameTextView = userNameTextView;
  }

  /**
   * The root is returned as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseSalutationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is a separate step, and
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogChooseSalutationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_salutation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseSalutationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups go spinner, button, text view in field order; if the button and text view were both
    // missing, the message would name submitSalutationButton, because the first failed check
    // breaks out with id set.
    missingId: {
      id = R.id.salutationAppCompatSpinner;
      AppCompatSpinner salutationAppCompatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salutationAppCompatSpinner == null) {
        break missingId;
      }

      id = R.id.submitSalutationButton;
      Button submitSalutationButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSalutationButton == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogChooseSalutationBinding((LinearLayout) rootView, salutationAppCompatSpinner,
          submitSalutationButton, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
