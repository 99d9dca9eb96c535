/*
 * Inflates or wraps the dialog_booth_joined layout and keeps its LinearLayout root and a single
 * TextView child as final fields. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the id if that child is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class DialogBoothJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView joinBoothInfoTextView;

  private DialogBoothJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView joinBoothInfoTextView) {
    this.rootView = rootView;
    this.joinBoothInfoTextView = joinBoothInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoothJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root for it without attaching; attachToParent true
   * then needs a non-null parent for addView.
   */
  @NonNull
  public static DialogBoothJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_booth_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoothJoinedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // With only one lookup, a break here always means joinBoothInfoTextView was missing.
    missingId: {
      id = R.id.joinBoothInfoTextView;
      TextView joinBoothInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinBoothInfoTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogBoothJoinedBinding((LinearLayout) rootView, joinBoothInfoTextView);
    }
    // getResourceName gives the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
