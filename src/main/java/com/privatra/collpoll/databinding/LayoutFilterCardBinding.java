/*
 * View binding for layout_filter_card, holding the LinearLayout root and 23 child views as final
 * fields. inflate builds the view tree from the layout, optionally adds it to a parent, then hands
 * it to bind. bind looks up each child by id in a fixed order and builds the instance only once
 * every lookup succeeds. The first id not found aborts with a NullPointerException naming it, and
 * because the constructor is private, bind is the only way an instance is made.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollNetworkImageView;

public final class LayoutFilterCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child view that bind found under the id of the same name; bind
   * rejects null, so none is null once the binding exists.
   */
  @NonNull
  public final LinearLayout categoryFilterHeader;

  @NonNull
  public final TextView categoryFilterName;

  @NonNull
  public final ImageView contactIconImageView;

  @NonNull
  public final ImageView emailIconImageView;

  @NonNull
  public final ImageView facebookIconImageView;

  @NonNull
  public final LinearLayout filterCardContainer;

  /**
   * findChildViewById is generic and its result is cast on assignment, so the view under this id
   * must be a CollPollNetworkImageView or bind fails with ClassCastException.
   */
  @NonNull
  public final CollPollNetworkImageView filterCircularImageView;

  @NonNull
  public final TextView filterDescTextView;

  @NonNull
  public final TextView filterNameTextView;

  @NonNull
  public final ImageView linkedInIconImageView;

  @NonNull
  public final ImageView twitterIconImageView;

  @NonNull
  public final EditText userHeadlineEditText;

  @NonNull
  public final ImageView userHeadlineIconImageView;

  @NonNull
  public final RelativeLayout userHeadlineRelativeLayout;

  @NonNull
  public final TextView userHeadlineTextView;

  @NonNull
  public final ViewSwitcher userHeadlineViewSwitcher;

  @NonNull
  public final TextView userRegIdTextView;

  @NonNull
  public final LinearLayout userSocialProfileLinearLayout;

  @NonNull
  public final RelativeLayout userStatusRelativeLayout;

  @NonNull
  public final Spinner userStatusSpinner;

  @NonNull
  public final TextView userStatusTextView;

  @NonNull
  public final ViewSwitcher userStatusViewSwitcher;

  @NonNull
  public final ImageView vaccinationStatusImageView;

  /**
   * Only bind calls this, after every lookup has returned a view; the arguments follow the same
   * alphabetical order as those lookups.
   */
  private LayoutFilterCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryFilterHeader, @NonNull TextView categoryFilterName,
      @NonNull ImageView contactIconImageView, @NonNull ImageView emailIconImageView,
      @NonNull ImageView facebookIconImageView, @NonNull LinearLayout filterCardContainer,
      @NonNull CollPollNetworkImageView filterCircularImageView,
      @NonNull TextView filterDescTextView, @NonNull TextView filterNameTextView,
      @NonNull ImageView linkedInIconImageView, @NonNull ImageView twitterIconImageView,
      @NonNull EditText userHeadlineEditText, @NonNull ImageView userHeadlineIconImageView,
      @NonNull RelativeLayout userHeadlineRelativeLayout, @NonNull TextView userHeadlineTextView,
      @NonNull ViewSwitcher userHeadlineViewSwitcher, @NonNull TextView userRegIdTextView,
      @NonNull LinearLayout userSocialProfileLinearLayout,
      @NonNull RelativeLayout userStatusRelativeLayout, @NonNull Spinner userStatusSpinner,
      @NonNull TextView userStatusTextView, @NonNull ViewSwitcher userStatusViewSwitcher,
      @NonNull ImageView vaccinationStatusImageView) {
    this.rootView = rootView;
    this.categoryFilterHeader = categoryFilterHeader;
    this.categoryFilterName = categoryFilterName;
    this.contactIconImageView = contactIconImageView;
    this.emailIconImageView = emailIconImageView;
    this.facebookIconImageView = facebookIconImageView;
    this.filterCardContainer = filterCardContainer;
    this.filterCircularImageView = filterCircularImageView;
    this.filterDescTextView = filterDescTextView;
    this.filterNameTextView = filterNameTextView;
    this.linkedInIconImageView = linkedInIconImageView;
    this.twitterIconImageView = twitterIconImageView;
    this.userHeadlineEditText = userHeadlineEditText;
    this.userHeadlineIconImageView = userHeadlineIconImageView;
    this.userHeadlineRelativeLayout = userHeadlineRelativeLayout;
    this.userHeadlineTextView = userHeadlineTextView;
    this.userHeadlineViewSwitcher = userHeadlineViewSwitcher;
    this.userRegIdTextView = userRegIdTextView;
    this.userSocialProfileLinearLayout = userSocialProfileLinearLayout;
    this.userStatusRelativeLayout = userStatusRelativeLayout;
    this.userStatusSpinner = userStatusSpinner;
    this.userStatusTextView = userStatusTextView;
    this.userStatusViewSwitcher = userStatusViewSwitcher;
    this.vaccinationStatusImageView = vaccinationStatusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from a parent are not applied and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent, which bind needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_filter_card, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFilterCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id holds the view
    // that was not found, and later views are never looked up.
    missingId: {
      // Checks run in field order, so if several views are absent only the first in this sequence
      // is reported, for example categoryFilterHeader ahead of vaccinationStatusImageView.
      id = R.id.categoryFilterHeader;
      // Looks among rootView's child views for the id; the generic result takes the local
      // variable's type at assignment.
      LinearLayout categoryFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterHeader == null) {
        break missingId;
      }

      id = R.id.categoryFilterName;
      TextView categoryFilterName = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterName == null) {
        break missingId;
      }

      id = R.id.contactIconImageView;
      ImageView contactIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactIconImageView == null) {
        break missingId;
      }

      id = R.id.emailIconImageView;
      ImageView emailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailIconImageView == null) {
        break missingId;
      }

      id = R.id.facebookIconImageView;
      ImageView facebookIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookIconImageView == null) {
        break missingId;
      }

      id = R.id.filterCardContainer;
      LinearLayout filterCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterCardContainer == null) {
        break missingId;
      }

      id = R.id.filterCircularImageView;
      CollPollNetworkImageView filterCircularImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterCircularImageView == null) {
        break missingId;
      }

      id = R.id.filterDescTextView;
      TextView filterDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterDescTextView == null) {
        break missingId;
      }

      id = R.id.filterNameTextView;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.linkedInIconImageView;
      ImageView linkedInIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInIconImageView == null) {
        break missingId;
      }

      id = R.id.twitterIconImageView;
      ImageView twitterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterIconImageView == null) {
        break missingId;
      }

      id = R.id.userHeadlineEditText;
      EditText userHeadlineEditText = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineEditText == null) {
        break missingId;
      }

      id = R.id.userHeadlineIconImageView;
      ImageView userHeadlineIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineIconImageView == null) {
        break missingId;
      }

      id = R.id.userHeadlineRelativeLayout;
      RelativeLayout userHeadlineRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineRelativeLayout == null) {
        break missingId;
      }

      id = R.id.userHeadlineTextView;
      TextView userHeadlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineTextView == null) {
        break missingId;
      }

      id = R.id.userHeadlineViewSwitcher;
      ViewSwitcher userHeadlineViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (userHeadlineViewSwitcher == null) {
        break missingId;
      }

      id = R.id.userRegIdTextView;
      TextView userRegIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRegIdTextView == null) {
        break missingId;
      }

      id = R.id.userSocialProfileLinearLayout;
      LinearLayout userSocialProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSocialProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.userStatusRelativeLayout;
      RelativeLayout userStatusRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusRelativeLayout == null) {
        break missingId;
      }

      id = R.id.userStatusSpinner;
      Spinner userStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userStatusSpinner == null) {
        break missingId;
      }

      id = R.id.userStatusTextView;
      TextView userStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusTextView == null) {
        break missingId;
      }

      id = R.id.userStatusViewSwitcher;
      ViewSwitcher userStatusViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (userStatusViewSwitcher == null) {
        break missingId;
      }

      id = R.id.vaccinationStatusImageView;
      ImageView vaccinationStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (vaccinationStatusImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here after every lookup has succeeded.
      return new LayoutFilterCardBinding((LinearLayout) rootView, categoryFilterHeader,
          categoryFilterName, contactIconImageView, emailIconImageView, facebookIconImageView,
          filterCardContainer, filterCircularImageView, filterDescTextView, filterNameTextView,
          linkedInIconImageView, twitterIconImageView, userHeadlineEditText,
          userHeadlineIconImageView, userHeadlineRelativeLayout, userHeadlineTextView,
          userHeadlineViewSwitcher, userRegIdTextView, userSocialProfileLinearLayout,
          userStatusRelativeLayout, userStatusSpinner, userStatusTextView, userStatusViewSwitcher,
          vaccinationStatusImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing userStatusSpinner yields a message ending in id/userStatusSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a successful pass returns inside the block; every call
    // therefore ends in a binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
