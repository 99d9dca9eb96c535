/*
 * Binds a placement_opportunity_list_item layout rooted at a CardView, exposing five text views, a
 * logo image view and an inner linear layout as final fields. The two inflate overloads create the
 * view tree and pass it to bind, which resolves the seven children by id in declaration order. It
 * builds the binding only after every lookup succeeds, so a returned instance never holds null
 * fields. Any absent view stops the lookups and raises NullPointerException with that view's
 * resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class PlacementOpportunityListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView ctcTextView;

  @NonNull
  public final TextView dateOfVisitTextView;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final TextView opportunityDeadlineTextView;

  @NonNull
  public final ImageView opportunityLogoImageView;

  @NonNull
  public final LinearLayout parentLinearLayout;

  private PlacementOpportunityListItemBinding(@NonNull CardView rootView,
      @NonNull TextView companyNameTextView, @NonNull TextView ctcTextView,
      @NonNull TextView dateOfVisitTextView, @NonNull TextView designationTextView,
      @NonNull TextView opportunityDeadlineTextView,
      @NonNull ImageView opportunityLogoImageView, @NonNull LinearLayout parentLinearLayout) {
    this.rootView = rootView;
    this.companyNameTextView = companyNameTextView;
    this.ctcTextView = ctcTextView;
    this.dateOfVisitTextView = dateOfVisitTextView;
    this.designationTextView = designationTextView;
    this.opportunityDeadlineTextView = opportunityDeadlineTextView;
    this.opportunityLogoImageView = opportunityLogoImageView;
    this.parentLinearLayout = parentLinearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PlacementOpportunityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementOpportunityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false returns the CardView root itself; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.placement_opportunity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementOpportunityListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so later views are never searched; if the date and logo
      // views were both missing, only dateOfVisitTextView would appear in the message.
      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.ctcTextView;
      TextView ctcTextView = ViewBindings.findChildViewById(rootView, id);
      if (ctcTextView == null) {
        break missingId;
      }

      id = R.id.dateOfVisitTextView;
      TextView dateOfVisitTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfVisitTextView == null) {
        break missingId;
      }

      id = R.id.designationTextView;
      TextView designationTextView = ViewBindings.findChildViewById(rootView, id);
      if (designationTextView == null) {
        break missingId;
      }

      id = R.id.opportunityDeadlineTextView;
      TextView opportunityDeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityDeadlineTextView == null) {
        break missingId;
      }

      id = R.id.opportunityLogoImageView;
      // The lookup is generic over the view type, so if the view with this id is not an ImageView
      // the assignment throws ClassCastException rather than returning null.
      ImageView opportunityLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLogoImageView == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      // Every child is non-null at this point; the root cast throws ClassCastException if the
      // layout root is not a CardView.
      return new PlacementOpportunityListItemBinding((CardView) rootView, companyNameTextView,
          ctcTextView, dateOfVisitTextView, designationTextView, opportunityDeadlineTextView,
          opportunityLogoImageView, parentLinearLayout);
    }
    // id keeps the value set just before the failed lookup, and getResourceName gives its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
