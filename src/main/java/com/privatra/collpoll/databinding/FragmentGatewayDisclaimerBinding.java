/*
 * Gives typed access to the gateway disclaimer layout: a LinearLayout root and a single disclaimer
 * TextView. inflate adds the root to a parent only when asked and then calls bind. bind performs
 * one lookup by id and throws, naming the missing id, if the text view is absent.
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

public final class FragmentGatewayDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerTextView;

  private FragmentGatewayDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerTextView) {
    this.rootView = rootView;
    this.disclaimerTextView = disclaimerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewayDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.fragment_gateway_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewayDisclaimerBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain if replaces the labeled block the multi-view bindings
    // use.
    int id = R.id.disclaimerTextView;
    TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root means a root of any type other than LinearLayout fails with a
    // ClassCastException.
    return new FragmentGatewayDisclaimerBinding((LinearLayout) rootView, disclaimerTextView);
  }
}
