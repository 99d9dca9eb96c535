/*
 * Shows the detail screen for one placement opportunity, using data and events from an
 * OpportunityViewModel that is shared across the hosting activity. onCreateView creates the
 * binding and display metrics, then registers observers. When an opportunity arrives,
 * showOpportunity stores it in a field and calls one renderer per section. Each renderer toggles
 * visibility and rebuilds any rows or chips it generates. Clicks either push values back into the
 * view model (offer status, attachment download, view more) or open a preview dialog. The stored
 * opportunity is shared with the offer-status chips and their click handler, which may run before
 * or after it is set.
 */
package com.privatra.collpoll.placement.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.MediaDetail;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.views.AttachmentPreviewDialogFragment;
import com.privatra.collpoll.databinding.FragmentOpportunityDetailBinding;
import com.privatra.collpoll.placement.OpportunityViewModel;
import com.privatra.collpoll.placement.dto.JobAdditionalInfo;
import com.privatra.collpoll.placement.dto.OfferStatusBody;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.PlacementOfferStatus;
import com.privatra.collpoll.util.MediaUtil;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity field used throughout for contexts and resources is not declared here, so it comes
 * from AbstractFragment.
 */
public class OpportunityDetailFragment extends AbstractFragment {

    /**
     * Assigned in onCreateView; every show and click method dereferences it, so none of them may
     * run before the view is created.
     */
    private FragmentOpportunityDetailBinding binding;
    /**
     * Used to turn dp margins into pixels by multiplying by density, e.g. a 4dp margin at density
     * 2.0 becomes 8 px (the int cast truncates).
     */
    private DisplayMetrics displayMetrics;
    private OpportunityViewModel viewModel;
    /**
     * Null until the first showOpportunity call; showOfferActions reads it for the deadline and
     * onOfferStatusClicked reads it for the opportunity id.
     */
    private Opportunity opportunity;

    /**
     * Takes no arguments because all data comes from the activity-scoped view model rather than
     * from a Bundle.
     */
    public static Fragment newInstance() {
        return new OpportunityDetailFragment();
    }

    /**
     * A null value counts as not loading, the same as false.
     */
    private void showProgress(Boolean isLoading) {
        // The null check must come first, because unboxing a null Boolean would throw
        // NullPointerException.
        if (isLoading != null && isLoading) {
            binding.progressView.progressBar.setBackground(ContextCompat.getDrawable(activity, R.color.white));
            binding.progressView.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.progressBar.setBackground(ContextCompat.getDrawable(activity, R.color.primary_color));
            binding.progressView.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoInternet(Boolean isNoInternet) {
        if (isNoInternet != null && isNoInternet) {
            // Showing the no-internet panel also removes this fragment's options menu.
            setHasOptionsMenu(false);
            binding.progressView.noInternetLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.noInternetLinearLayout.setVisibility(View.GONE);
        }
    }

    private void showError(Boolean isError) {
        if (isError != null && isError) {
            // Showing the error panel removes the options menu, as in showNoInternet.
            setHasOptionsMenu(false);
            binding.progressView.errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.errorLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The whole eligibility card is hidden only when both the marks list and the filter list are
     * empty. The filter list is rendered at the end regardless, inside that card.
     */
    private void showMarksEligibilityCriteria(Opportunity opportunity) {
        // getMarksStringList is called without a null check, so it must return a non-null list.
        // Example: no marks and one filter leaves the card visible, hides the marks title, and
        // shows the filter row.
        if (opportunity.getMarksStringList().isEmpty()
                && (opportunity.getEligibilityFilters() == null || opportunity.getEligibilityFilters().isEmpty())) {
            binding.eligibilityCriteriaCardView.setVisibility(View.GONE);
        } else {
            binding.eligibilityCriteriaCardView.setVisibility(View.VISIBLE);
        }
        if (!opportunity.getMarksStringList().isEmpty()) {
            binding.marksEligibilityCriteriaTitleTextView.setVisibility(View.VISIBLE);
            binding.marksEligibilityCriteriaLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.marksEligibilityCriteriaTitleTextView.setVisibility(View.GONE);
            binding.marksEligibilityCriteriaLinearLayout.setVisibility(View.GONE);
        }
        // Clearing before adding stops a second opportunity from stacking its rows under those of
        // the previous one.
        binding.marksEligibilityCriteriaLinearLayout.removeAllViews();
        for (String marks : opportunity.getMarksStringList()) {
            TextView textView = new TextView(getActivity());
            textView.setText(marks);
            binding.marksEligibilityCriteriaLinearLayout.addView(textView, createItemLayoutParams());
        }
        showEligibilityFilters(opportunity);
    }

    private void showEligibilityFilters(Opportunity opportunity) {
        // Rows are only cleared in this branch; when there are no filters the old rows stay in the
        // container but are hidden with it.
        if (opportunity.getEligibilityFilters() != null && !opportunity.getEligibilityFilters().isEmpty()) {
            binding.eligibilityFilterCriteriaLinearLayout.removeAllViews();
            binding.eligibilityFilterCriteriaTitleTextView.setVisibility(View.VISIBLE);
            binding.eligibilityFilterCriteriaLinearLayout.setVisibility(View.VISIBLE);
            for (String filter : opportunity.getEligibilityFilters()) {
                TextView textView = new TextView(getActivity());
                // Filters are parsed as HTML so their markup shows as formatting rather than as
                // raw tags.
                textView.setText(Html.fromHtml(filter));
                binding.eligibilityFilterCriteriaLinearLayout.addView(textView, createItemLayoutParams());
            }
        } else {
            binding.eligibilityFilterCriteriaTitleTextView.setVisibility(View.GONE);
            binding.eligibilityFilterCriteriaLinearLayout.setVisibility(View.GONE);
        }
    }

    private void showEligibleBranches(Opportunity opportunity) {
        // One params object with a 4dp margin on each side is shared by every branch chip added
        // below.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        ((LinearLayout.LayoutParams) params).setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
        binding.eligibleBranchesFlexboxLayout.removeAllViews();
        for (String programme : opportunity.getEligibleProgrammesStringList(true)) {
            TextView textView = new TextView(getActivity());
            // Each programme string is parsed as HTML, and its border drawable makes it display as
            // a chip.
            textView.setText(Html.fromHtml(programme));
            textView.setBackground(getResources().getDrawable(R.drawable.border_eligible_branches));
            binding.eligibleBranchesFlexboxLayout.addView(textView, params);
        }

        // Counts programmes beyond eight: eleven programmes gives "See 3 more", while eight or
        // fewer hides the link.
        if (opportunity.getEligibleProgrammes() != null && opportunity.getEligibleProgrammes().size() - 8 > 0) {
            binding.moreEligibleBranchesTextView.setText(String.format(Locale.ENGLISH, "See %d more", opportunity.getEligibleProgrammes().size() - 8));
            binding.moreEligibleBranchesTextView.setVisibility(View.VISIBLE);
        } else {
            binding.moreEligibleBranchesTextView.setVisibility(View.GONE);
        }
        // The listener is attached even when the link is hidden. A click only sets the view
        // model's view-more flag; the screen change is handled by whoever observes it.
        binding.moreEligibleBranchesTextView.setOnClickListener(this::onViewMoreClicked);
    }

    /**
     * Company fields are only written when present and have no else branch, so a missing value
     * keeps whatever text the view already had.
     */
    private void showCompanyInfo(Opportunity opportunity) {
        if (opportunity.getPlacementOrganization() != null && opportunity.getPlacementOrganization().getName() != null) {
            binding.companyNameTextView.setText(opportunity.getPlacementOrganization().getName());
        }
        if (opportunity.getLogo() != null && opportunity.getLogo().getMediaLocation() != null) {
            // Glide gets the application context rather than the fragment, and the logo URL goes
            // through Utils.sanitizeUrl before loading.
            Glide.with(activity.getApplicationContext())
                    .load(Utils.sanitizeUrl(opportunity.getLogo().getMediaLocation()))
                    .into(binding.companyLogoImageView);
        }
        if (opportunity.getLastDate() != null) {
            // Visibility depends on getLastDate, but the text shown is the HTML from
            // formatApplicationDeadline.
            binding.applicationDeadlineTextView.setText(Html.fromHtml(opportunity.formatApplicationDeadline()));
        }
    }

    private void showImportantDates(Opportunity opportunity) {
        // Only null hides a date row; an empty string shows the row with no text.
        if (opportunity.getLastDateToApply() != null) {
            binding.importantDatesLastDateTextView.setText(opportunity.getLastDateToApply());
            binding.importantDatesLastDateTextView.setVisibility(View.VISIBLE);
        } else {
            binding.importantDatesLastDateTextView.setVisibility(View.GONE);
        }
        if (opportunity.getDateOfJoining() != null) {
            binding.importantDatesJoiningDateTextView.setText(opportunity.getDateOfJoining());
            binding.importantDatesJoiningDateTextView.setVisibility(View.VISIBLE);
        } else {
            binding.importantDatesJoiningDateTextView.setVisibility(View.GONE);
        }
        if (opportunity.getDateOfVisit() != null) {
            binding.importantDatesVisitDateTextView.setText(opportunity.getDateOfVisit());
            binding.importantDatesVisitDateTextView.setVisibility(View.VISIBLE);
        } else {
            binding.importantDatesVisitDateTextView.setVisibility(View.GONE);
        }
    }


    private void showJobDetails(Opportunity opportunity) {
        // Each job field below follows the same rule: its title and value are shown only when the
        // value is non-null and non-empty, and both are hidden otherwise.
        if (opportunity.getDesignation() != null &&
                !opportunity.getDesignation().isEmpty()) {
            binding.designationTextView.setText(opportunity.getDesignation());
            binding.designationTextView.setVisibility(View.VISIBLE);
            binding.designationTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.designationTitleTextView.setVisibility(View.GONE);
            binding.designationTextView.setVisibility(View.GONE);
        }
        if (opportunity.getReadableSalary() != null &&
                !opportunity.getReadableSalary().isEmpty()) {
            // Salary text is parsed as HTML, unlike designation, which is set as plain text.
            binding.salaryTextView.setText(Html.fromHtml(opportunity.getReadableSalary()));
            binding.salaryTextView.setVisibility(View.VISIBLE);
            binding.salaryTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.salaryTitleTextView.setVisibility(View.GONE);
            binding.salaryTextView.setVisibility(View.GONE);
        }
        if (opportunity.getJobDescription() != null &&
                !opportunity.getJobDescription().isEmpty()) {
            binding.jobDescriptionTextView.setText(
                    Utils.linkifyContent(getActivity(), opportunity.getJobDescription(), true)
            );
            // LinkMovementMethod is what makes the links produced by linkifyContent respond to
            // taps; without it they would render but not open.
            binding.jobDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.jobDescriptionTextView.setVisibility(View.VISIBLE);
            binding.jobDescriptionTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.jobDescriptionTitleTextView.setVisibility(View.GONE);
            binding.jobDescriptionTextView.setVisibility(View.GONE);
        }
        if (opportunity.getPlacementType() != null &&
                !opportunity.getPlacementType().isEmpty()) {
            binding.placementTypeTextView.setText(opportunity.getPlacementType());
            binding.placementTypeTitleTextView.setVisibility(View.VISIBLE);
            binding.placementTypeTextView.setVisibility(View.VISIBLE);
        } else {
            binding.placementTypeTitleTextView.setVisibility(View.GONE);
            binding.placementTypeTextView.setVisibility(View.GONE);
        }
        if (opportunity.getOpportunityType() != null &&
                !opportunity.getOpportunityType().isEmpty()) {
            binding.opportunityTypeTextView.setText(opportunity.getOpportunityType());
            binding.opportunityTypeTitleTextView.setVisibility(View.VISIBLE);
            binding.opportunityTypeTextView.setVisibility(View.VISIBLE);
        } else {
            binding.opportunityTypeTitleTextView.setVisibility(View.GONE);
            binding.opportunityTypeTextView.setVisibility(View.GONE);
        }
        if (opportunity.getNotes() != null && !opportunity.getNotes().isEmpty()) {
            binding.notesTextView.setText(opportunity.getNotes());
            binding.notesTextView.setText(
                    Utils.linkifyContent(getActivity(), opportunity.getNotes(), true)
            );
            binding.notesTextView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.notesTitleTextView.setVisibility(View.VISIBLE);
            binding.notesTextView.setVisibility(View.VISIBLE);
        } else {
            binding.notesTitleTextView.setVisibility(View.GONE);
            binding.notesTextView.setVisibility(View.GONE);
        }
        // Vacancies is a boxed Integer, and only positive counts are shown, so zero hides the row
        // just as null does.
        if (opportunity.getVacancies() != null && opportunity.getVacancies() > 0) {
            binding.totalVacanciesTextView.setText(opportunity.getVacancies().toString());
            binding.totalVacanciesTitleTextView.setVisibility(View.VISIBLE);
            binding.totalVacanciesTextView.setVisibility(View.VISIBLE);
        } else {
            binding.totalVacanciesTitleTextView.setVisibility(View.GONE);
            binding.totalVacanciesTextView.setVisibility(View.GONE);
        }
        // getLocation is not null-checked, so it must return a non-null string.
        if (!opportunity.getLocation().isEmpty()) {
            binding.jobLocationTextView.setText(opportunity.getLocation());
            binding.jobLocationTextView.setVisibility(View.VISIBLE);
            binding.jobLocationTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.jobLocationTitleTextView.setVisibility(View.GONE);
            binding.jobLocationTextView.setVisibility(View.GONE);
        }
        // Additional eligibility is rendered as part of the job details section.
        showAdditionalEligibility(opportunity);
    }

    private void showOrganizationProfile(Opportunity opportunity) {
        // The card is shown when an organization exists and at least one of description, website
        // or type is non-empty. Because && binds tighter than ||, the unparenthesised type clause
        // still groups correctly.
        if (opportunity.getPlacementOrganization() != null && ((opportunity.getPlacementOrganization().getDescription() != null &&
                !opportunity.getPlacementOrganization().getDescription().isEmpty()) ||
                (opportunity.getPlacementOrganization().getWebsite() != null
                        && !opportunity.getPlacementOrganization().getWebsite().isEmpty()) ||
                opportunity.getPlacementOrganization().getType() != null
                        && !opportunity.getPlacementOrganization().getType().isEmpty())
        ) {
            binding.organizationProfileCardView.setVisibility(View.VISIBLE);
        } else {
            binding.organizationProfileCardView.setVisibility(View.GONE);
        }

        // Rows inside the card only need a non-null value, so an empty description with a
        // non-empty website shows the card and a profile title with blank text.
        if (opportunity.getPlacementOrganization() != null && opportunity.getPlacementOrganization().getDescription() != null) {
            // Description and type both go through Utils.sanitizeHtmlStringOrReturn before
            // display.
            binding.organizationProfileTextView.setText(Utils.sanitizeHtmlStringOrReturn(
                    opportunity.getPlacementOrganization().getDescription())
            );
            binding.organizationProfileTextView.setVisibility(View.VISIBLE);
            binding.organizationProfileTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.organizationProfileTitleTextView.setVisibility(View.GONE);
            binding.organizationProfileTextView.setVisibility(View.GONE);
        }
        if (opportunity.getPlacementOrganization() != null && opportunity.getPlacementOrganization().getWebsite() != null) {
            binding.organizationWebsiteTextView.setText(Utils.linkifyContent(getActivity(), opportunity.getPlacementOrganization().getWebsite(), true));
            binding.organizationWebsiteTextView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.organizationWebsiteTextView.setVisibility(View.VISIBLE);
            binding.organizationWebsiteTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.organizationWebsiteTextView.setVisibility(View.GONE);
            binding.organizationWebsiteTitleTextView.setVisibility(View.GONE);
        }
        if (opportunity.getPlacementOrganization() != null && opportunity.getPlacementOrganization().getType() != null) {
            binding.organizationTypeTextView.setText(Utils.sanitizeHtmlStringOrReturn(opportunity.getPlacementOrganization().getType()));
            binding.organizationTypeTextView.setVisibility(View.VISIBLE);
            binding.organizationTypeTitleTextView.setVisibility(View.VISIBLE);
        } else {
            binding.organizationTypeTextView.setVisibility(View.GONE);
            binding.organizationTypeTitleTextView.setVisibility(View.GONE);
        }
    }

    private void showActionTaken(Opportunity opportunity) {
        if (opportunity != null) {
            // When an action is required, the container stays hidden and offer statuses are
            // requested. The container becomes visible only when showOfferActions receives a
            // non-empty list.
            if (opportunity.isRequiredActionOnOffer()) {
                binding.actionsContainer.setVisibility(View.GONE);
                viewModel.getOfferStatuses();
            } else {
                if (opportunity.getActionTakenOnOfferDate() != null && !opportunity.getActionTakenOnOfferDate().isEmpty()) {
                    binding.actionsContainer.setVisibility(View.VISIBLE);
                    binding.offerActionsFlexboxLayout.setVisibility(View.GONE);
                    // formatDate returns the raw string if it cannot parse it, so the title always
                    // gets some date text.
                    binding.actionTakenTitleTextView.setText(String.format(Locale.getDefault(), "Action taken on %s",
                            formatDate(opportunity.getActionTakenOnOfferDate())));
                    if (opportunity.getOfferStatusName() != null && !opportunity.getOfferStatusName().isEmpty()) {
                        binding.actionTakenNameTextView.setVisibility(View.VISIBLE);
                        binding.actionTakenNameTextView.setText(opportunity.getOfferStatusName());
                    } else {
                        binding.actionTakenNameTextView.setVisibility(View.GONE);
                    }
                } else {
                    binding.actionsContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showSelectionProcess(Opportunity opportunity) {
        // The card needs a non-empty process, but the row below only needs a non-null one, so an
        // empty string leaves a visible row inside a hidden card.
        if (opportunity.getSelectionProcess() != null && !opportunity.getSelectionProcess().isEmpty()) {
            binding.selectionProcessCardView.setVisibility(View.VISIBLE);
        } else {
            binding.selectionProcessCardView.setVisibility(View.GONE);
        }

        if (opportunity.getSelectionProcess() != null) {
            binding.selectionProcessTextView.setText(Utils.sanitizeHtmlStringOrReturn(opportunity.getSelectionProcess()));
            binding.selectionProcessTitleTextView.setVisibility(View.VISIBLE);
            binding.selectionProcessTextView.setVisibility(View.VISIBLE);
        } else {
            binding.selectionProcessTitleTextView.setVisibility(View.GONE);
            binding.selectionProcessTextView.setVisibility(View.GONE);
        }
    }

    private void showVenue(Opportunity opportunity) {
        // Venue controls its own card: null hides the card, title and text together.
        if (opportunity.getVenue() != null) {
            binding.venueTextView.setText(opportunity.getVenue());
            binding.venueTextView.setVisibility(View.VISIBLE);
            binding.venueTitleTextView.setVisibility(View.VISIBLE);
            binding.venueCardView.setVisibility(View.VISIBLE);
        } else {
            binding.venueTextView.setVisibility(View.GONE);
            binding.venueTitleTextView.setVisibility(View.GONE);
            binding.venueCardView.setVisibility(View.GONE);
        }
    }

    private void reloadOnRefreshRequired(Boolean isRefreshRequired){
        // A null or false flag does nothing; true reloads the detail, and the new value comes back
        // through the opportunity observer.
        if(isRefreshRequired != null && isRefreshRequired){
            viewModel.loadOpportunityDetail();
        }
    }

    private void showOpportunity(Opportunity opportunity) {
        // Making the content visible and hiding the error panel undoes whatever state an earlier
        // failure left behind.
        binding.contentLinearLayout.setVisibility(View.VISIBLE);
        binding.progressView.errorLinearLayout.setVisibility(View.GONE);
        // The field is stored before the renderers run, so offer chips that render after this
        // point can read the deadline and id.
        this.opportunity = opportunity;
        showCompanyInfo(opportunity);
        showActionTaken(opportunity);
        showJobDetails(opportunity);
        showOrganizationProfile(opportunity);
        showImportantDates(opportunity);
        showVenue(opportunity);
        showAdditionalInfo(opportunity.getJobAdditionalInfo());
        showEligibleBranches(opportunity);
        showMarksEligibilityCriteria(opportunity);
        showSelectionProcess(opportunity);
        showAttachments(opportunity);
        showCreatedOnDate(opportunity);
        // Rebuilds the options menu once data is present; getActivity() is non-null here because
        // observers only fire while the view lifecycle is active.
        getActivity().invalidateOptionsMenu();
    }

    private void showAdditionalEligibility(Opportunity opportunity) {
        // getEligibilityStringList is called without a null check, so it must return a non-null
        // list.
        if (!opportunity.getEligibilityStringList().isEmpty()) {
            binding.additionalEligibilityCriteriaTitleTextView.setVisibility(View.VISIBLE);
            binding.additionalEligibilityCriteriaLinearLayout.setVisibility(View.VISIBLE);
        } else {
            binding.additionalEligibilityCriteriaTitleTextView.setVisibility(View.GONE);
            binding.additionalEligibilityCriteriaLinearLayout.setVisibility(View.GONE);
        }
        // Clearing before adding keeps rows from an earlier opportunity from remaining after a
        // re-render.
        binding.additionalEligibilityCriteriaLinearLayout.removeAllViews();
        for (String info : opportunity.getEligibilityStringList()) {
            TextView textView = new TextView(getActivity());
            textView.setText(info);
            binding.additionalEligibilityCriteriaLinearLayout.addView(textView, createItemLayoutParams());
        }
    }

    private void showAdditionalInfo(List<JobAdditionalInfo> additionalInfoList) {
        // An empty list and a null list both hide the card without removing old rows.
        if (additionalInfoList != null && additionalInfoList.size() > 0) {
            binding.additionalInfoContainer.removeAllViews();
            binding.additionalInfoCardView.setVisibility(View.VISIBLE);
            for (JobAdditionalInfo additionalInfo : additionalInfoList) {
                View view = View.inflate(activity, R.layout.placement_additional_info, null);
                TextView fieldTextView = view.findViewById(R.id.fieldNameTextView);
                TextView valueTextView = view.findViewById(R.id.fieldValueTextView);
                // A label gets a trailing colon only when the field is non-empty: "CTC" becomes
                // "CTC:", and "" stays "". A null field takes the plain %s branch, which
                // String.format renders as "null".
                fieldTextView.setText(String.format(Locale.getDefault(), additionalInfo.getField() != null && !additionalInfo.getField().equals("") ? "%s:" : "%s", additionalInfo.getField()));
                valueTextView.setText(additionalInfo.getValue());
                binding.additionalInfoContainer.addView(view);
            }
        } else {
            binding.additionalInfoCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one clickable chip per offer status. It reads the opportunity field for the deadline,
     * which is still null when the statuses arrive first. A null or empty list leaves the actions
     * container exactly as showActionTaken set it.
     */
    private void showOfferActions(ArrayList<PlacementOfferStatus> offerStatuses) {
        if (offerStatuses != null && offerStatuses.size() > 0) {
            // Hides the earlier action name so that only the chips and the deadline title show.
            binding.actionsContainer.setVisibility(View.VISIBLE);
            binding.actionTakenNameTextView.setVisibility(View.GONE);
            binding.offerActionsFlexboxLayout.setVisibility(View.VISIBLE);
            // The title is replaced only when a deadline is known; otherwise it keeps whatever
            // text showActionTaken or an earlier call gave it.
            if (opportunity != null && opportunity.getLastDateToTakeActionOnOffer() != null && !opportunity.getLastDateToTakeActionOnOffer().isEmpty()) {
                binding.actionTakenTitleTextView.setText(
                        String.format(
                                Locale.getDefault(),
                                "Please take action before %s",
                                formatDate(opportunity.getLastDateToTakeActionOnOffer())
                        )
                );
            }

            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            ((LinearLayout.LayoutParams) params).setMargins((int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density), (int) (4 * displayMetrics.density));
            // Chips are cleared first so that a repeated status delivery replaces the list rather
            // than appending to it.
            binding.offerActionsFlexboxLayout.removeAllViews();
            // Chip padding is 8dp on every side, converted to pixels by Utils.dpToPx.
            int padding = Utils.dpToPx(activity, 8);
            for (PlacementOfferStatus status :
                    offerStatuses) {
                TextView textView = new TextView(getActivity());
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(Utils.sanitizeHtmlStringOrReturn(status.getName()));
                textView.setBackground(getResources().getDrawable(R.drawable.border_remind_me_clickable));
                textView.setTextColor(ContextCompat.getColor(activity, R.color.primary_color));
                // onOfferStatusClicked reads this tag back by casting it to Integer, so the status
                // id must be stored as an Integer.
                textView.setTag(status.getId());
                textView.setOnClickListener(this::onOfferStatusClicked);
                binding.offerActionsFlexboxLayout.addView(textView, params);
            }
        }
    }

    /**
     * The card visibility follows the attachment count; a null list adds no rows.
     */
    private void showAttachments(Opportunity opportunity) {
        // The icon is loaded once and reused by every attachment row, even when no row is built.
        Drawable downloadIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_download_24px);
        if (opportunity.getAttachments() != null && opportunity.getAttachments().size() != 0) {
            binding.attachmentCardView.setVisibility(View.VISIBLE);
        } else {
            binding.attachmentCardView.setVisibility(View.GONE);
        }
        binding.attachmentLinearLayout.removeAllViews();
        // The return comes after the clear, so a null list still removes rows left by a previous
        // opportunity.
        if (opportunity.getAttachments() == null) return;

        for (MediaDetail mediaDetails :
                opportunity.getAttachments()) {
            // Inflating with attachToRoot false means the row takes its layout params from the
            // container, and addView then attaches it explicitly.
            final View view = LayoutInflater.from(activity).inflate(R.layout.layout_placement_attachment, binding.attachmentLinearLayout, false);
            RelativeLayout relativeLayout = view.findViewById(R.id.placementAttachmentRelativeLayout);
            TextView attachmentNameTextView = view.findViewById(R.id.placementAttachmentContentTextView);
            TextView downloadsTextView = view.findViewById(R.id.placementAttachmentDownloadsTextView);
            ImageView placementAttachmentIconImageView = view.findViewById(R.id.placementAttachmentIconImageView);
            downloadsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, downloadIcon, null);
            placementAttachmentIconImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(mediaDetails.getMediaType(), activity));
            // The attachment name is padded with one space on each side.
            attachmentNameTextView.setText(String.format(" %s ", mediaDetails.getMediaDetail()));
            // Both the download label and the row carry the same MediaDetail, so each click
            // handler can recover the attachment from the clicked view alone.
            downloadsTextView.setTag(mediaDetails);
            relativeLayout.setTag(mediaDetails);
            downloadsTextView.setOnClickListener(this::onAttachmentDownloadClicked);
            relativeLayout.setOnClickListener(this::onAttachmentPreviewClicked);
            binding.attachmentLinearLayout.addView(view);
        }
    }

    private void showCreatedOnDate(Opportunity opportunity) {
        if (opportunity.getCreatedOnDateTime() != null && !opportunity.getCreatedOnDateTime().isEmpty()) {
            binding.applicationCreatedOnTextView.setText(opportunity.getCreatedOnDateTime());
            binding.applicationCreatedOnTextView.setVisibility(View.VISIBLE);
        } else {
            binding.applicationCreatedOnTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new params object on each call, so every row gets its own instance. The top margin
     * is 8dp, e.g. 24 px at density 3.0.
     */
    private LinearLayout.LayoutParams createItemLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, (int) (8 * displayMetrics.density), 0, 0);
        return layoutParams;
    }

    private void onViewMoreClicked(View v){
        // setValue is safe to call here because click callbacks run on the main thread.
        viewModel.getShowViewMoreScreen().setValue(true);
    }

    private void onOfferStatusClicked(View view) {
        // The request is sent only when the tag, the stored user and its ukid are all present. It
        // combines these with the stored opportunity's id into one OfferStatusBody.
        Integer offerStatusId = (Integer) view.getTag();
        User user = Utils.getUserDetails(activity);
        if (offerStatusId != null && user != null && user.getUkid() != null) {
            OfferStatusBody offerStatusBody = new OfferStatusBody();
            offerStatusBody.setUkid(user.getUkid());
            offerStatusBody.setOfferStatusId(offerStatusId);
            offerStatusBody.setOpportunityId(opportunity.getId());
            viewModel.setOfferStatus(offerStatusBody);
        }
    }

    private void onAttachmentDownloadClicked(View v) {
        MediaDetail mediaDetails = (MediaDetail) v.getTag();
        if (mediaDetails != null) {
            // This handler only publishes the attachment to the view model; performing the
            // download is left to whatever observes that value.
            viewModel.getAttachmentToDownload().setValue(mediaDetails);
        }
    }

    private void onAttachmentPreviewClicked(View v) {
        MediaDetail mediaDetails = (MediaDetail) v.getTag();
        if(mediaDetails != null) {
            // The dialog gets the attachment's name, location and MIME type. It is shown through
            // the child fragment manager so that it belongs to this fragment.
            AttachmentPreviewDialogFragment dialogFragment = AttachmentPreviewDialogFragment.Companion.newInstance(mediaDetails.getMediaDetail(), mediaDetails.getMediaLocation(), mediaDetails.getMediaType());
            dialogFragment.show(getChildFragmentManager(), "PreviewDialogFragment");
        }
    }

    // Returns the date reformatted for display, or the input unchanged if it cannot be parsed.
    private Object formatDate(String date) {
        // Input must match year-month-day followed by a 24-hour time with seconds. Anything else
        // throws ParseException and is returned unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date parsedDate = format.parse(date);
            // The output pattern gives day, full month name, year and 12-hour time with an AM/PM
            // marker. The pattern is built in English, but the default-locale symbols make month
            // names and markers appear in the device language.
            format = new SimpleDateFormat("dd MMMM, yyyy hh:mm a", Locale.ENGLISH);
            format.setDateFormatSymbols(new DateFormatSymbols(Locale.getDefault()));
            date = format.format(parsedDate);
        } catch (ParseException exception) {
            // A parse failure is only logged; date still holds the original input, which is what
            // gets returned.
            exception.printStackTrace();
        }
        // The return type is Object, which works because callers only pass the result to
        // String.format with %s.
        return date;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding and display metrics are set before any observer is registered, so every callback
        // below finds them ready.
        binding = FragmentOpportunityDetailBinding.inflate(inflater, container, false);
        displayMetrics = getResources().getDisplayMetrics();
        // The view model is scoped to the activity, so this fragment shares its LiveData with the
        // other fragments of that activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(OpportunityViewModel.class);
        viewModel.setCurrentFragment("DetailsFragment");
        // Observers are tied to the view lifecycle, so they stop receiving values once the view is
        // destroyed and never touch an old binding.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::showNoInternet);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::showError);
        viewModel.getPlacementOfferStatuses().observe(getViewLifecycleOwner(), this::showOfferActions);
        viewModel.getIsRefreshRequired().observe(getViewLifecycleOwner(), this::reloadOnRefreshRequired);
        // This is the observer that triggers showOpportunity, which in turn may request offer
        // statuses through showActionTaken.
        viewModel.getOpportunity().observe(getViewLifecycleOwner(), this::showOpportunity);
        return binding.getRoot();
    }
}
