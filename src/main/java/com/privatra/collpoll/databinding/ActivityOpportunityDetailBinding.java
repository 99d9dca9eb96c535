/*
 * Holds the two views of the opportunity detail layout: a SwipeRefreshLayout root and a
 * FrameLayout inside it. inflate creates the layout and passes its root to bind. bind looks up the
 * frame by id and throws with the resource name if it is absent. Otherwise it builds the immutable
 * holder.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityOpportunityDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout opportunityDetailFrameLayout;

  /**
   * Same object as rootView; bind casts the root for both fields.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityOpportunityDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout opportunityDetailFrameLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.opportunityDetailFrameLayout = opportunityDetailFrameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching happens only on request; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_opportunity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opportunityDetailFrameLayout;
      FrameLayout opportunityDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityDetailFrameLayout == null) {
        break missingId;
      }

      // The root has to be a SwipeRefreshLayout, or this cast throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityOpportunityDetailBinding((SwipeRefreshLayout) rootView,
          opportunityDetailFrameLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
