/*
 * View binding for the past-term summary layout, holding the root LinearLayout and the credits
 * LinearLayout found inside it. The inflate overloads inflate the view detached, add it to the
 * parent only when asked, then pass it to bind. bind throws a NullPointerException naming the id
 * when the credits view is absent.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutPastTermSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout summaryCreditsLinearLayout;

  private LayoutPastTermSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout summaryCreditsLinearLayout) {
    this.rootView = rootView;
    this.summaryCreditsLinearLayout = summaryCreditsLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPastTermSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPastTermSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_past_term_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPastTermSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryCreditsLinearLayout;
      LinearLayout summaryCreditsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryCreditsLinearLayout == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
      return new LayoutPastTermSummaryBinding((LinearLayout) rootView, summaryCreditsLinearLayout);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
