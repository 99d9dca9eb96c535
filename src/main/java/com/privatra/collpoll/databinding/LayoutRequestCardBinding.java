/*
 * Gives callers direct field references to the nine child views of the request-card layout under
 * its CardView root: six TextViews, two RelativeLayout containers, a LinearLayout title container
 * and an ImageView. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, then call bind. bind resolves the children one by one in alphabetical field order,
 * so a returned binding has all nine fields set. Otherwise it throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutRequestCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The containers are exposed alongside their text views, so callers can work on a whole group as
   * well as on a single label.
   */
  @NonNull
  public final TextView actionTakenTextView;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final RelativeLayout lastUpdatedRelativeLayout;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final TextView requestStatusTextView;

  @NonNull
  public final LinearLayout requestTitleContainer;

  @NonNull
  public final TextView requestTitleTextView;

  @NonNull
  public final ImageView requestTypeImageView;

  @NonNull
  public final TextView workCentreNameTextView;

  private LayoutRequestCardBinding(@NonNull CardView rootView,
      @NonNull TextView actionTakenTextView, @NonNull RelativeLayout detailsContainer,
      @NonNull RelativeLayout lastUpdatedRelativeLayout, @NonNull TextView lastUpdatedTextView,
      @NonNull TextView requestStatusTextView, @NonNull LinearLayout requestTitleContainer,
      @NonNull TextView requestTitleTextView, @NonNull ImageView requestTypeImageView,
      @NonNull TextView workCentreNameTextView) {
    this.rootView = rootView;
    this.actionTakenTextView = actionTakenTextView;
    this.detailsContainer = detailsContainer;
    this.lastUpdatedRelativeLayout = lastUpdatedRelativeLayout;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.requestStatusTextView = requestStatusTextView;
    this.requestTitleContainer = requestTitleContainer;
    this.requestTitleTextView = requestTitleTextView;
    this.requestTypeImageView = requestTypeImageView;
    this.workCentreNameTextView = workCentreNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent supply layout params while this
    // method controls attachment; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was absent, and the
    // lookups stop there, so later views are never searched.
    missingId: {
      id = R.id.actionTakenTextView;
      TextView actionTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTakenTextView == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      // The element type is inferred from the local variable, so a view found under this ID that
      // is not a RelativeLayout throws ClassCastException rather than being skipped.
      RelativeLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.lastUpdatedRelativeLayout;
      RelativeLayout lastUpdatedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lastUpdatedTextView;
      TextView lastUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.requestStatusTextView;
      TextView requestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusTextView == null) {
        break missingId;
      }

      id = R.id.requestTitleContainer;
      // The title container must be a LinearLayout, unlike the two RelativeLayout containers
      // above; any other type fails the same way.
      LinearLayout requestTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleContainer == null) {
        break missingId;
      }

      id = R.id.requestTitleTextView;
      TextView requestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleTextView == null) {
        break missingId;
      }

      id = R.id.requestTypeImageView;
      // The type image is resolved as a plain ImageView, so any ImageView subclass in the layout
      // is accepted here.
      ImageView requestTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (requestTypeImageView == null) {
        break missingId;
      }

      id = R.id.workCentreNameTextView;
      TextView workCentreNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (workCentreNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException after all nine lookups have succeeded.
      return new LayoutRequestCardBinding((CardView) rootView, actionTakenTextView, detailsContainer,
          lastUpdatedRelativeLayout, lastUpdatedTextView, requestStatusTextView,
          requestTitleContainer, requestTitleTextView, requestTypeImageView, workCentreNameTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception says
    // which layout entry is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
