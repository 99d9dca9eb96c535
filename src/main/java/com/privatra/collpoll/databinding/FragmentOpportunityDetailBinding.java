/*
 * Declares the typed view holder for the fragment_opportunity_detail layout. It is a
 * ViewDataBinding whose public final fields point at that layout's views, plus static factories
 * that inflate or bind it. Each factory ends in either ViewDataBinding.bind or inflateInternal
 * with the fixed layout id. The data binding registry then builds the matching subclass, which
 * fills the fields through the protected constructor. Overloads without a component argument fetch
 * DataBindingUtil's default component first, while the deprecated ones take it explicitly. The
 * constructor sets the fields once and nothing reassigns them, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract, so instances come from a subclass that maps the view tree and passes each view in.
 * Every static factory below returns this type rather than the subclass.
 */
public abstract class FragmentOpportunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTakenNameTextView;

  @NonNull
  public final TextView actionTakenTitleTextView;

  /**
   * Typed as CardView, so callers can show or hide the whole card through this one reference
   * without a cast.
   */
  @NonNull
  public final CardView actionsContainer;

  @NonNull
  public final LinearLayout additionalEligibilityCriteriaLinearLayout;

  @NonNull
  public final TextView additionalEligibilityCriteriaTitleTextView;

  @NonNull
  public final CardView additionalInfoCardView;

  @NonNull
  public final LinearLayout additionalInfoContainer;

  @NonNull
  public final TextView additionalInfoTextView;

  @NonNull
  public final TextView applicationCreatedOnTextView;

  @NonNull
  public final TextView applicationDeadlineTextView;

  @NonNull
  public final CardView attachmentCardView;

  @NonNull
  public final LinearLayout attachmentLinearLayout;

  @NonNull
  public final TextView attachmentTitleTextView;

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
  public final CardView eligibilityCriteriaCardView;

  @NonNull
  public final LinearLayout eligibilityFilterCriteriaLinearLayout;

  @NonNull
  public final TextView eligibilityFilterCriteriaTitleTextView;

  @NonNull
  public final CardView eligibleBranchesCardView;

  /**
   * Typed as FlexboxLayout from the flexbox library rather than a plain ViewGroup. Callers can
   * reach its flexbox-specific methods directly.
   */
  @NonNull
  public final FlexboxLayout eligibleBranchesFlexboxLayout;

  @NonNull
  public final TextView eligibleBranchesTextView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final CardView importantDatesCardView;

  @NonNull
  public final TextView importantDatesJoiningDateTextView;

  @NonNull
  public final TextView importantDatesLastDateTextView;

  @NonNull
  public final TextView importantDatesTitleTextView;

  @NonNull
  public final TextView importantDatesVisitDateTextView;

  @NonNull
  public final TextView jobDescriptionTextView;

  @NonNull
  public final TextView jobDescriptionTitleTextView;

  @NonNull
  public final TextView jobLocationTextView;

  @NonNull
  public final TextView jobLocationTitleTextView;

  @NonNull
  public final LinearLayout marksEligibilityCriteriaLinearLayout;

  @NonNull
  public final TextView marksEligibilityCriteriaTitleTextView;

  @NonNull
  public final TextView moreEligibleBranchesTextView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView notesTitleTextView;

  /**
   * The second FlexboxLayout in this binding; it is a separate view from
   * eligibleBranchesFlexboxLayout even though the two share a type.
   */
  @NonNull
  public final FlexboxLayout offerActionsFlexboxLayout;

  @NonNull
  public final CardView opportunityInformationCardView;

  @NonNull
  public final TextView opportunityTypeTextView;

  @NonNull
  public final TextView opportunityTypeTitleTextView;

  @NonNull
  public final CardView organizationProfileCardView;

  @NonNull
  public final TextView organizationProfileTextView;

  @NonNull
  public final TextView organizationProfileTitleTextView;

  @NonNull
  public final TextView organizationTypeTextView;

  @NonNull
  public final TextView organizationTypeTitleTextView;

  @NonNull
  public final TextView organizationWebsiteTextView;

  @NonNull
  public final TextView organizationWebsiteTitleTextView;

  @NonNull
  public final TextView placementTypeTextView;

  @NonNull
  public final TextView placementTypeTitleTextView;

  /**
   * Holds a nested binding object, not a View. The included layout's root and its own fields are
   * reached through this binding's members rather than through this class.
   */
  @NonNull
  public final AbstractActivityBinding progressView;

  @NonNull
  public final TextView salaryTextView;

  @NonNull
  public final TextView salaryTitleTextView;

  /**
   * Typed as NestedScrollView, so callers can use its scrolling methods without casting.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CardView selectionProcessCardView;

  @NonNull
  public final TextView selectionProcessTextView;

  @NonNull
  public final TextView selectionProcessTitleTextView;

  @NonNull
  public final TextView totalVacanciesTextView;

  @NonNull
  public final TextView totalVacanciesTitleTextView;

  @NonNull
  public final CardView venueCardView;

  @NonNull
  public final TextView venueTextView;

  @NonNull
  public final TextView venueTitleTextView;

  /**
   * Stores each view the subclass hands in. The arguments are positional, follow the alphabetical
   * field order, and many share the type TextView. If two of them are swapped in the subclass
   * call, the code still compiles but text goes to the wrong view. _bindingComponent and
   * _localFieldCount go to ViewDataBinding unchanged; the count tells it how many observable
   * fields the subclass will watch, and it sizes its listener storage from it.
   */
  protected FragmentOpportunityDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTakenNameTextView, TextView actionTakenTitleTextView,
      CardView actionsContainer, LinearLayout additionalEligibilityCriteriaLinearLayout,
      TextView additionalEligibilityCriteriaTitleTextView, CardView additionalInfoCardView,
      LinearLayout additionalInfoContainer, TextView additionalInfoTextView,
      TextView applicationCreatedOnTextView, TextView applicationDeadlineTextView,
      CardView attachmentCardView, LinearLayout attachmentLinearLayout,
      TextView attachmentTitleTextView, ImageView companyLogoImageView,
      TextView companyNameTextView, LinearLayout contentLinearLayout,
      TextView designationTextView, TextView designationTitleTextView,
      CardView eligibilityCriteriaCardView, LinearLayout eligibilityFilterCriteriaLinearLayout,
      TextView eligibilityFilterCriteriaTitleTextView, CardView eligibleBranchesCardView,
      FlexboxLayout eligibleBranchesFlexboxLayout, TextView eligibleBranchesTextView,
      LinearLayout headerLinearLayout, CardView importantDatesCardView,
      TextView importantDatesJoiningDateTextView, TextView importantDatesLastDateTextView,
      TextView importantDatesTitleTextView, TextView importantDatesVisitDateTextView,
      TextView jobDescriptionTextView, TextView jobDescriptionTitleTextView,
      TextView jobLocationTextView, TextView jobLocationTitleTextView,
      LinearLayout marksEligibilityCriteriaLinearLayout, TextView marksEligibilityCriteriaTitleTextView,
      TextView moreEligibleBranchesTextView, TextView notesTextView, TextView notesTitleTextView,
      FlexboxLayout offerActionsFlexboxLayout, CardView opportunityInformationCardView,
      TextView opportunityTypeTextView, TextView opportunityTypeTitleTextView,
      CardView organizationProfileCardView, TextView organizationProfileTextView,
      TextView organizationProfileTitleTextView, TextView organizationTypeTextView,
      TextView organizationTypeTitleTextView, TextView organizationWebsiteTextView,
      TextView organizationWebsiteTitleTextView, TextView placementTypeTextView,
      TextView placementTypeTitleTextView, AbstractActivityBinding progressView,
      TextView salaryTextView, TextView salaryTitleTextView, NestedScrollView scrollview,
      CardView selectionProcessCardView, TextView selectionProcessTextView,
      TextView selectionProcessTitleTextView, TextView totalVacanciesTextView,
      TextView totalVacanciesTitleTextView, CardView venueCardView, TextView venueTextView,
      TextView venueTitleTextView) {
    // Java requires this call first. It sets up the root view and observer slots before any field
    // below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTakenNameTextView = actionTakenNameTextView;
    this.actionTakenTitleTextView = actionTakenTitleTextView;
    this.actionsContainer = actionsContainer;
    this.additionalEligibilityCriteriaLinearLayout = additionalEligibilityCriteriaLinearLayout;
    this.additionalEligibilityCriteriaTitleTextView = additionalEligibilityCriteriaTitleTextView;
    this.additionalInfoCardView = additionalInfoCardView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.additionalInfoTextView = additionalInfoTextView;
    this.applicationCreatedOnTextView = applicationCreatedOnTextView;
    this.applicationDeadlineTextView = applicationDeadlineTextView;
    this.attachmentCardView = attachmentCardView;
    this.attachmentLinearLayout = attachmentLinearLayout;
    this.attachmentTitleTextView = attachmentTitleTextView;
    this.companyLogoImageView = companyLogoImageView;
    this.companyNameTextView = companyNameTextView;
    this.contentLinearLayout = contentLinearLayout;
    this.designationTextView = designationTextView;
    this.designationTitleTextView = designationTitleTextView;
    this.eligibilityCriteriaCardView = eligibilityCriteriaCardView;
    this.eligibilityFilterCriteriaLinearLayout = eligibilityFilterCriteriaLinearLayout;
    this.eligibilityFilterCriteriaTitleTextView = eligibilityFilterCriteriaTitleTextView;
    this.eligibleBranchesCardView = eligibleBranchesCardView;
    this.eligibleBranchesFlexboxLayout = eligibleBranchesFlexboxLayout;
    this.eligibleBranchesTextView = eligibleBranchesTextView;
    this.headerLinearLayout = headerLinearLayout;
    this.importantDatesCardView = importantDatesCardView;
    this.importantDatesJoiningDateTextView = importantDatesJoiningDateTextView;
    this.importantDatesLastDateTextView = importantDatesLastDateTextView;
    this.importantDatesTitleTextView = importantDatesTitleTextView;
    this.importantDatesVisitDateTextView = importantDatesVisitDateTextView;
    this.jobDescriptionTextView = jobDescriptionTextView;
    this.jobDescriptionTitleTextView = jobDescriptionTitleTextView;
    this.jobLocationTextView = jobLocationTextView;
    this.jobLocationTitleTextView = jobLocationTitleTextView;
    this.marksEligibilityCriteriaLinearLayout = marksEligibilityCriteriaLinearLayout;
    this.marksEligibilityCriteriaTitleTextView = marksEligibilityCriteriaTitleTextView;
    this.moreEligibleBranchesTextView = moreEligibleBranchesTextView;
    this.notesTextView = notesTextView;
    this.notesTitleTextView = notesTitleTextView;
    this.offerActionsFlexboxLayout = offerActionsFlexboxLayout;
    this.opportunityInformationCardView = opportunityInformationCardView;
    this.opportunityTypeTextView = opportunityTypeTextView;
    this.opportunityTypeTitleTextView = opportunityTypeTitleTextView;
    this.organizationProfileCardView = organizationProfileCardView;
    this.organizationProfileTextView = organizationProfileTextView;
    this.organizationProfileTitleTextView = organizationProfileTitleTextView;
    this.organizationTypeTextView = organizationTypeTextView;
    this.organizationTypeTitleTextView = organizationTypeTitleTextView;
    this.organizationWebsiteTextView = organizationWebsiteTextView;
    this.organizationWebsiteTitleTextView = organizationWebsiteTitleTextView;
    this.placementTypeTextView = placementTypeTextView;
    this.placementTypeTitleTextView = placementTypeTitleTextView;
    this.progressView = progressView;
    this.salaryTextView = salaryTextView;
    this.salaryTitleTextView = salaryTitleTextView;
    this.scrollview = scrollview;
    this.selectionProcessCardView = selectionProcessCardView;
    this.selectionProcessTextView = selectionProcessTextView;
    this.selectionProcessTitleTextView = selectionProcessTitleTextView;
    this.totalVacanciesTextView = totalVacanciesTextView;
    this.totalVacanciesTitleTextView = totalVacanciesTitleTextView;
    this.venueCardView = venueCardView;
    this.venueTextView = venueTextView;
    this.venueTitleTextView = venueTitleTextView;
  }

  /**
   * Wraps a view tree that is already inflated, using whatever component
   * DataBindingUtil.setDefaultComponent last installed, which may be null. The view should be the
   * root inflated from fragment_opportunity_detail. The layout id used in the two-argument
   * overload decides which binding class is built for it.
   */
  public static FragmentOpportunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and binds it in one step with the default component. As with
   * LayoutInflater, root supplies layout params for the new view even when attachToRoot is false.
   * The new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component and the fixed layout id to ViewDataBinding.bind and casts the result. The
   * cast is sound only while that layout id maps to a subclass of this type.
   */
  @Deprecated
  public static FragmentOpportunityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOpportunityDetailBinding)bind(component, view, R.layout.fragment_opportunity_detail);
  }

  /**
   * Goes through inflateInternal with the same layout id. root and attachToRoot keep their
   * LayoutInflater.inflate meaning, and component chooses which binding adapters apply.
   */
  @Deprecated
  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOpportunityDetailBinding)ViewDataBinding.<FragmentOpportunityDetailBinding>inflateInternal(inflater, R.layout.fragment_opportunity_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The new root's layout_ attributes are not resolved against any
   * container, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves as the four-argument inflate with root null and attachToRoot false, but with a
   * component the caller chooses.
   */
  @Deprecated
  @NonNull
  public static FragmentOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOpportunityDetailBinding)ViewDataBinding.<FragmentOpportunityDetailBinding>inflateInternal(inflater, R.layout.fragment_opportunity_detail, null, false, component);
  }
}
