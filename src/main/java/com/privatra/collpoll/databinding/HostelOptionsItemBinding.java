/*
 * Wraps the hostel option list item layout, exposing its LinearLayout root and five text views for
 * option name, building, amount, caution amount and total. Callers use either inflate overload,
 * which inflates and forwards to bind, or call bind on an existing root. bind resolves each text
 * view by ID and builds the instance only if all of them are present.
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

public final class HostelOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView buildingNameTextView;

  @NonNull
  public final TextView cautionAmountTextView;

  @NonNull
  public final TextView optionNameTextView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView totalAmountTextView;

  private HostelOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView buildingNameTextView,
      @NonNull TextView cautionAmountTextView, @NonNull TextView optionNameTextView,
      @NonNull LinearLayout parentContainer, @NonNull TextView totalAmountTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.buildingNameTextView = buildingNameTextView;
    this.cautionAmountTextView = cautionAmountTextView;
    this.optionNameTextView = optionNameTextView;
    this.parentContainer = parentContainer;
    this.totalAmountTextView = totalAmountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostelOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostelOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; when it is true, addView below attaches the root,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.hostel_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostelOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is amount, building name, caution amount, option name, total. The first missing
    // child stops the search; for example, if only totalAmountTextView is absent, its name is the
    // one reported.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.buildingNameTextView;
      TextView buildingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameTextView == null) {
        break missingId;
      }

      id = R.id.cautionAmountTextView;
      TextView cautionAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cautionAmountTextView == null) {
        break missingId;
      }

      id = R.id.optionNameTextView;
      TextView optionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNameTextView == null) {
        break missingId;
      }

      // The root layout itself is the parent container.
      LinearLayout parentContainer = (LinearLayout) rootView;

      // Checked after parentContainer is taken from the root, a step that needs no lookup and so
      // cannot fail.
      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, so every field of the new binding is
      // non-null.
      return new HostelOptionsItemBinding((LinearLayout) rootView, amountTextView,
          buildingNameTextView, cautionAmountTextView, optionNameTextView, parentContainer,
          totalAmountTextView);
    }
    // Converts the failing ID to its resource name for the exception text; this path returns no
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
