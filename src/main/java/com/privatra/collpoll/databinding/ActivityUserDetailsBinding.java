/*
 * Wraps the inflated activity_user_details layout in one object that holds a typed, non-null
 * reference to its RelativeLayout root and to thirty-four of its descendant views, so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up every child by its R.id, and only when all of them are found does it pass them to the private
 * constructor; otherwise it throws before any binding object exists. An instance therefore never
 * holds a null view, and since every field is final, the references stay fixed for the life of the
 * binding.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityUserDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout and needs no cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field is the descendant carrying the matching R.id, typed as declared here; bind
   * finds them and passes them to the constructor in this same field order.
   */
  @NonNull
  public final Button cancelDetailsButton;

  /**
   * The divider fields are typed as plain View, so only View members such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View contactDivider;

  @NonNull
  public final TextView contactTitleTextView;

  @NonNull
  public final ImageView editContactImageView;

  @NonNull
  public final ImageView editInterestsImageView;

  @NonNull
  public final ImageView editLanguagesImageView;

  @NonNull
  public final ImageView editLookingForImageView;

  @NonNull
  public final ImageView editShortBioImageView;

  @NonNull
  public final ImageView editSocialMediaImageView;

  @NonNull
  public final TextView emailContentTextView;

  @NonNull
  public final ImageView facebookIconImageView;

  @NonNull
  public final TextView facebookLinkTexView;

  @NonNull
  public final LinearLayout footerLinearLayout;

  @NonNull
  public final LinearLayout interestsContentLinearLayout;

  @NonNull
  public final View interestsDivider;

  @NonNull
  public final TextView interestsHintTextView;

  @NonNull
  public final TextView interestsTitleTextView;

  @NonNull
  public final LinearLayout languagesContentLinearLayout;

  @NonNull
  public final View languagesDivider;

  @NonNull
  public final TextView languagesHintTextView;

  @NonNull
  public final TextView languagesTitleTextView;

  @NonNull
  public final ImageView linkedInIconImageView;

  @NonNull
  public final TextView linkedInLinkTexView;

  @NonNull
  public final TextView lookingForContentTextView;

  @NonNull
  public final View lookingForDivider;

  @NonNull
  public final TextView lookingForTitleTextView;

  @NonNull
  public final TextView phoneNoContentTextView;

  @NonNull
  public final Button saveDetailsButton;

  @NonNull
  public final TextView shortBioContentTextView;

  @NonNull
  public final View shortBioDivider;

  @NonNull
  public final TextView shortBioTitleTextView;

  @NonNull
  public final TextView socialMediaTitleTextView;

  @NonNull
  public final ImageView twitterIconImageView;

  @NonNull
  public final TextView twitterLinkTexView;

  /**
   * Only stores the references and does no lookup or null check itself; it relies on bind having
   * already found every argument in the same inflated tree, which is why it is private.
   */
  private ActivityUserDetailsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button cancelDetailsButton, @NonNull View contactDivider,
      @NonNull TextView contactTitleTextView, @NonNull ImageView editContactImageView,
      @NonNull ImageView editInterestsImageView, @NonNull ImageView editLanguagesImageView,
      @NonNull ImageView editLookingForImageView, @NonNull ImageView editShortBioImageView,
      @NonNull ImageView editSocialMediaImageView, @NonNull TextView emailContentTextView,
      @NonNull ImageView facebookIconImageView, @NonNull TextView facebookLinkTexView,
      @NonNull LinearLayout footerLinearLayout, @NonNull LinearLayout interestsContentLinearLayout,
      @NonNull View interestsDivider, @NonNull TextView interestsHintTextView,
      @NonNull TextView interestsTitleTextView,
      @NonNull LinearLayout languagesContentLinearLayout, @NonNull View languagesDivider,
      @NonNull TextView languagesHintTextView, @NonNull TextView languagesTitleTextView,
      @NonNull ImageView linkedInIconImageView, @NonNull TextView linkedInLinkTexView,
      @NonNull TextView lookingForContentTextView, @NonNull View lookingForDivider,
      @NonNull TextView lookingForTitleTextView, @NonNull TextView phoneNoContentTextView,
      @NonNull Button saveDetailsButton, @NonNull TextView shortBioContentTextView,
      @NonNull View shortBioDivider, @NonNull TextView shortBioTitleTextView,
      @NonNull TextView socialMediaTitleTextView, @NonNull ImageView twitterIconImageView,
      @NonNull TextView twitterLinkTexView) {
    this.rootLayout = rootLayout;
    this.cancelDetailsButton = cancelDetailsButton;
    this.contactDivider = contactDivider;
    this.contactTitleTextView = contactTitleTextView;
    this.editContactImageView = editContactImageView;
    this.editInterestsImageView = editInterestsImageView;
    this.editLanguagesImageView = editLanguagesImageView;
    this.editLookingForImageView = editLookingForImageView;
    this.editShortBioImageView = editShortBioImageView;
    this.editSocialMediaImageView = editSocialMediaImageView;
    this.emailContentTextView = emailContentTextView;
    this.facebookIconImageView = facebookIconImageView;
    this.facebookLinkTexView = facebookLinkTexView;
    this.footerLinearLayout = footerLinearLayout;
    this.interestsContentLinearLayout = interestsContentLinearLayout;
    this.interestsDivider = interestsDivider;
    this.interestsHintTextView = interestsHintTextView;
    this.interestsTitleTextView = interestsTitleTextView;
    this.languagesContentLinearLayout = languagesContentLinearLayout;
    this.languagesDivider = languagesDivider;
    this.languagesHintTextView = languagesHintTextView;
    this.languagesTitleTextView = languagesTitleTextView;
    this.linkedInIconImageView = linkedInIconImageView;
    this.linkedInLinkTexView = linkedInLinkTexView;
    this.lookingForContentTextView = lookingForContentTextView;
    this.lookingForDivider = lookingForDivider;
    this.lookingForTitleTextView = lookingForTitleTextView;
    this.phoneNoContentTextView = phoneNoContentTextView;
    this.saveDetailsButton = saveDetailsButton;
    this.shortBioContentTextView = shortBioContentTextView;
    this.shortBioDivider = shortBioDivider;
    this.shortBioTitleTextView = shortBioTitleTextView;
    this.socialMediaTitleTextView = socialMediaTitleTextView;
    this.twitterIconImageView = twitterIconImageView;
    this.twitterLinkTexView = twitterLinkTexView;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root; this is the same
   * as calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root pointing at the inflated layout
    // itself; with true, LayoutInflater would return the parent instead, and bind would search the
    // wrong tree. When a parent is given, it still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    // The view is attached before bind runs, so if a required child is missing, the exception
    // comes after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, but rootView itself must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // On each failed lookup, control breaks out of this labeled block with id still holding the id
    // just tried. That skips the return and falls through to the throw below.
    missingId: {
      id = R.id.cancelDetailsButton;
      // findChildViewById searches below rootView rather than rootView itself, and its result is
      // cast to the declared type. A view that has this id but a different class therefore fails
      // with ClassCastException instead of giving null.
      Button cancelDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDetailsButton == null) {
        break missingId;
      }

      // The lookups run in field order, so when several ids are absent, only the first one in this
      // sequence is named; for example, with both contactDivider and twitterLinkTexView missing,
      // the message names contactDivider.
      id = R.id.contactDivider;
      View contactDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactDivider == null) {
        break missingId;
      }

      id = R.id.contactTitleTextView;
      TextView contactTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTextView == null) {
        break missingId;
      }

      id = R.id.editContactImageView;
      ImageView editContactImageView = ViewBindings.findChildViewById(rootView, id);
      if (editContactImageView == null) {
        break missingId;
      }

      id = R.id.editInterestsImageView;
      ImageView editInterestsImageView = ViewBindings.findChildViewById(rootView, id);
      if (editInterestsImageView == null) {
        break missingId;
      }

      id = R.id.editLanguagesImageView;
      ImageView editLanguagesImageView = ViewBindings.findChildViewById(rootView, id);
      if (editLanguagesImageView == null) {
        break missingId;
      }

      id = R.id.editLookingForImageView;
      ImageView editLookingForImageView = ViewBindings.findChildViewById(rootView, id);
      if (editLookingForImageView == null) {
        break missingId;
      }

      id = R.id.editShortBioImageView;
      ImageView editShortBioImageView = ViewBindings.findChildViewById(rootView, id);
      if (editShortBioImageView == null) {
        break missingId;
      }

      id = R.id.editSocialMediaImageView;
      ImageView editSocialMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (editSocialMediaImageView == null) {
        break missingId;
      }

      id = R.id.emailContentTextView;
      TextView emailContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailContentTextView == null) {
        break missingId;
      }

      id = R.id.facebookIconImageView;
      ImageView facebookIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (facebookIconImageView == null) {
        break missingId;
      }

      id = R.id.facebookLinkTexView;
      TextView facebookLinkTexView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLinkTexView == null) {
        break missingId;
      }

      id = R.id.footerLinearLayout;
      LinearLayout footerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLinearLayout == null) {
        break missingId;
      }

      // The two content LinearLayouts are required like every other child, so a layout variant
      // without them cannot be bound even if the caller never touches them.
      id = R.id.interestsContentLinearLayout;
      LinearLayout interestsContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.interestsDivider;
      View interestsDivider = ViewBindings.findChildViewById(rootView, id);
      if (interestsDivider == null) {
        break missingId;
      }

      id = R.id.interestsHintTextView;
      TextView interestsHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (interestsHintTextView == null) {
        break missingId;
      }

      id = R.id.interestsTitleTextView;
      TextView interestsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (interestsTitleTextView == null) {
        break missingId;
      }

      id = R.id.languagesContentLinearLayout;
      LinearLayout languagesContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (languagesContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.languagesDivider;
      View languagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (languagesDivider == null) {
        break missingId;
      }

      id = R.id.languagesHintTextView;
      TextView languagesHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (languagesHintTextView == null) {
        break missingId;
      }

      id = R.id.languagesTitleTextView;
      TextView languagesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (languagesTitleTextView == null) {
        break missingId;
      }

      id = R.id.linkedInIconImageView;
      ImageView linkedInIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInIconImageView == null) {
        break missingId;
      }

      id = R.id.linkedInLinkTexView;
      TextView linkedInLinkTexView = ViewBindings.findChildViewById(rootView, id);
      if (linkedInLinkTexView == null) {
        break missingId;
      }

      id = R.id.lookingForContentTextView;
      TextView lookingForContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookingForContentTextView == null) {
        break missingId;
      }

      id = R.id.lookingForDivider;
      View lookingForDivider = ViewBindings.findChildViewById(rootView, id);
      if (lookingForDivider == null) {
        break missingId;
      }

      id = R.id.lookingForTitleTextView;
      TextView lookingForTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lookingForTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneNoContentTextView;
      TextView phoneNoContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoContentTextView == null) {
        break missingId;
      }

      // Both footer buttons are looked up as Button, so a plain View or ImageButton carrying this
      // id fails at the cast rather than being reported as missing.
      id = R.id.saveDetailsButton;
      Button saveDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDetailsButton == null) {
        break missingId;
      }

      id = R.id.shortBioContentTextView;
      TextView shortBioContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortBioContentTextView == null) {
        break missingId;
      }

      id = R.id.shortBioDivider;
      View shortBioDivider = ViewBindings.findChildViewById(rootView, id);
      if (shortBioDivider == null) {
        break missingId;
      }

      id = R.id.shortBioTitleTextView;
      TextView shortBioTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortBioTitleTextView == null) {
        break missingId;
      }

      id = R.id.socialMediaTitleTextView;
      TextView socialMediaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaTitleTextView == null) {
        break missingId;
      }

      id = R.id.twitterIconImageView;
      ImageView twitterIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (twitterIconImageView == null) {
        break missingId;
      }

      // Last lookup; passing this check means all thirty-four children were found, and only the
      // root cast remains.
      id = R.id.twitterLinkTexView;
      TextView twitterLinkTexView = ViewBindings.findChildViewById(rootView, id);
      if (twitterLinkTexView == null) {
        break missingId;
      }

      return new ActivityUserDetailsBinding((RelativeLayout) rootView, cancelDetailsButton,
          contactDivider, contactTitleTextView, editContactImageView, editInterestsImageView,
          editLanguagesImageView, editLookingForImageView, editShortBioImageView,
          editSocialMediaImageView, emailContentTextView, facebookIconImageView,
          facebookLinkTexView, footerLinearLayout, interestsContentLinearLayout, interestsDivider,
          interestsHintTextView, interestsTitleTextView, languagesContentLinearLayout,
          languagesDivider, languagesHintTextView, languagesTitleTextView, linkedInIconImageView,
          linkedInLinkTexView, lookingForContentTextView, lookingForDivider, lookingForTitleTextView,
          phoneNoContentTextView, saveDetailsButton, shortBioContentTextView, shortBioDivider,
          shortBioTitleTextView, socialMediaTitleTextView, twitterIconImageView, twitterLinkTexView
          );
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry; a
    // missing cancelDetailsButton, for example, gives a name ending in id/cancelDetailsButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding, and the message carries the full
    // resource name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
