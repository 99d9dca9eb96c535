/*
 * Exposes every identified view of the fragment_opportunity_apply layout as a typed final field.
 * The fields cover a header with company details and deadline, a user card with branch flexbox and
 * date of birth, marks, additional details, attachment and terms cards with two confirmation
 * checkboxes, a Lottie animation view and a nested AbstractActivityBinding. The protected
 * constructor is the only place these fields are set, and it receives the views from a subclass.
 * The static inflate and bind overloads create or wrap the layout through ViewDataBinding helpers,
 * and the forms without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class FragmentOpportunityApplyBinding extends ViewDataBinding {
  @NonNull
  public final CardView additionalDetailsCardView;

  @NonNull
  public final LinearLayout additionalDetailsLinearLayout;

  @NonNull
  public final TextView additionalDetailsTitleTextView;

  @NonNull
  public final TextView applicationDeadlineTextView;

  @NonNull
  public final CardView attachmentCardView;

  @NonNull
  public final LinearLayout attachmentLinearLayout;

  @NonNull
  public final TextView attachmentTitleTextView;

  @NonNull
  public final TextView attachmentUploadTextView;

  @NonNull
  public final ImageView companyLogoImageView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final TextView designationTextView;

  @NonNull
  public final TextView designationTitleTextView;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final TextView dobTitleTextView;

  /**
   * This FlexboxLayout comes from the Google flexbox library, so it can wrap its children onto
   * more than one line.
   */
  @NonNull
  public final FlexboxLayout eligibleBranchesFlexboxLayout;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final CheckBox informationConfirmationCheckBox;

  /**
   * This field is a Lottie animation view, and its animation must be set and played through the
   * Lottie API.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CardView marksCardView;

  @NonNull
  public final LinearLayout marksLinearLayout;

  @NonNull
  public final TextView marksTitleTextView;

  @NonNull
  public final CheckBox participationConfirmationCheckBox;

  /**
   * Unlike the other fields, this is the binding of an included layout, so its views are reached
   * through its own fields and it has its own rebind cycle.
   */
  @NonNull
  public final AbstractActivityBinding progressView;

  /**
   * This container and requiredQuestionsContainer are plain LinearLayouts, so any rows they show
   * must be added as child views.
   */
  @NonNull
  public final LinearLayout requiredFieldsContainer;

  @NonNull
  public final LinearLayout requiredQuestionsContainer;

  /**
   * The NestedScrollView holds the scrolling part of the screen.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView termsAndConditionsCardView;

  @NonNull
  public final TextView userBranchTextView;

  @NonNull
  public final CardView userCardView;

  @NonNull
  public final CardView userDOBCardView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userRegIdTextView;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the views in the
   * layout, so a subclass must pass its views in exactly this sequence. _localFieldCount goes to
   * the superclass as the number of observed fields.
   */
  protected FragmentOpportunityApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView additionalDetailsCardView,
      LinearLayout additionalDetailsLinearLayout, TextView additionalDetailsTitleTextView,
      TextView applicationDeadlineTextView, CardView attachmentCardView,
      LinearLayout attachmentLinearLayout, TextView attachmentTitleTextView,
      TextView attachmentUploadTextView, ImageView companyLogoImageView,
      TextView companyNameTextView, LinearLayout contentLinearLayout,
      TextView designationTextView, TextView designationTitleTextView, TextView dobTextView,
      TextView dobTitleTextView, FlexboxLayout eligibleBranchesFlexboxLayout,
      LinearLayout headerLinearLayout, CheckBox informationConfirmationCheckBox,
      LottieAnimationView lottieView, CardView marksCardView, LinearLayout marksLinearLayout,
      TextView marksTitleTextView, CheckBox participationConfirmationCheckBox,
      AbstractActivityBinding progressView, LinearLayout requiredFieldsContainer,
      LinearLayout requiredQuestionsContainer, NestedScrollView scrollview,
      CardView termsAndConditionsCardView, TextView userBranchTextView, CardView userCardView,
      CardView userDOBCardView, TextView userNameTextView, TextView userRegIdTextView) {
    // The superclass must be initialised before the fields are assigned, and each final field is
    // then set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalDetailsCardView = additionalDetailsCardView;
    this.additionalDetailsLinearLayout = additionalDetailsLinearLayout;
    this.additionalDetailsTitleTextView = additionalDetailsTitleTextView;
    this.applicationDeadlineTextView = applicationDeadlineTextView;
    this.attachmentCardView = attachmentCardView;
    this.attachmentLinearLayout = attachmentLinearLayout;
    this.attachmentTitleTextView = attachmentTitleTextView;
    this.attachmentUploadTextView = attachmentUploadTextView;
    this.companyLogoImageView = companyLogoImageView;
    this.companyNameTextView = companyNameTextView;
    this.contentLinearLayout = contentLinearLayout;
    this.designationTextView = designationTextView;
    this.designationTitleTextView = designationTitleTextView;
    this.dobTextView = dobTextView;
    this.dobTitleTextView = dobTitleTextView;
    this.eligibleBranchesFlexboxLayout = eligibleBranchesFlexboxLayout;
    this.headerLinearLayout = headerLinearLayout;
    this.informationConfirmationCheckBox = informationConfirmationCheckBox;
    this.lottieView = lottieView;
    this.marksCardView = marksCardView;
    this.marksLinearLayout = marksLinearLayout;
    this.marksTitleTextView = marksTitleTextView;
    this.participationConfirmationCheckBox = participationConfirmationCheckBox;
    this.progressView = progressView;
    this.requiredFieldsContainer = requiredFieldsContainer;
    this.requiredQuestionsContainer = requiredQuestionsContainer;
    this.scrollview = scrollview;
    this.termsAndConditionsCardView = termsAndConditionsCardView;
    this.userBranchTextView = userBranchTextView;
    this.userCardView = userCardView;
    this.userDOBCardView = userDOBCardView;
    this.userNameTextView = userNameTextView;
    this.userRegIdTextView = userRegIdTextView;
  }

  @NonNull
  public static FragmentOpportunityApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses the default component and forwards to the deprecated form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpportunityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot set to false, so the caller must
    // place the returned root in a view hierarchy.
    return ViewDataBinding.<FragmentOpportunityApplyBinding>inflateInternal(inflater, R.layout.fragment_opportunity_apply, null, false, component);
  }

  @NonNull
  public static FragmentOpportunityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpportunityApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<FragmentOpportunityApplyBinding>inflateInternal(inflater, R.layout.fragment_opportunity_apply, root, attachToRoot, component);
  }

  public static FragmentOpportunityApplyBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpportunityApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the view against this layout resource, and its result is cast to this
    // binding type.
    return (FragmentOpportunityApplyBinding)bind(component, view, R.layout.fragment_opportunity_apply);
  }
}
