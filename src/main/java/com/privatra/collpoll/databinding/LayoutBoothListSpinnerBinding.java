/*
 * Binds layout_booth_list_spinner, a RelativeLayout holding a LinearLayout and two TextViews,
 * spinnerItemNameTextView and spinnerItemSelectedTextView. bind finds the three children in order
 * and either returns a holder with all of them or throws for the first absent id. inflate only
 * creates the root and passes it on. spinnerItemNameTextView uses the same id as in the
 * recent-item layout, but each binding searches only below its own root.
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

public final class LayoutBoothListSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout spinnerItemContentLinearLayout;

  @NonNull
  public final TextView spinnerItemNameTextView;

  @NonNull
  public final TextView spinnerItemSelectedTextView;

  private LayoutBoothListSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout spinnerItemContentLinearLayout,
      @NonNull TextView spinnerItemNameTextView, @NonNull TextView spinnerItemSelectedTextView) {
    this.rootView = rootView;
    this.spinnerItemContentLinearLayout = spinnerItemContentLinearLayout;
    this.spinnerItemNameTextView = spinnerItemNameTextView;
    this.spinnerItemSelectedTextView = spinnerItemSelectedTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoothListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: there is no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoothListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. attachToParent true needs it to be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_booth_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoothListSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order is content layout, then name, then selected. If the name and selected views are
    // both missing, the message names spinnerItemNameTextView.
    missingId: {
      id = R.id.spinnerItemContentLinearLayout;
      LinearLayout spinnerItemContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.spinnerItemNameTextView;
      TextView spinnerItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemNameTextView == null) {
        break missingId;
      }

      id = R.id.spinnerItemSelectedTextView;
      TextView spinnerItemSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemSelectedTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only once every child has been found.
      return new LayoutBoothListSpinnerBinding((RelativeLayout) rootView,
          spinnerItemContentLinearLayout, spinnerItemNameTextView, spinnerItemSelectedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
