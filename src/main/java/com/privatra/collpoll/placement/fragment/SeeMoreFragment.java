/*
 * Shows an opportunity's eligible branches as a wrapping row of bordered labels, driven by the
 * OpportunityViewModel scoped to the host activity. onCreateView inflates the layout, binds the
 * views through ButterKnife and subscribes four LiveData streams to the view lifecycle. The
 * loading, no-internet and error flags each toggle their own panel, and each emitted Opportunity
 * reveals the content panel and rebuilds the labels. Since the view model belongs to the activity,
 * this fragment sees the same state as any other fragment of that activity that asks for it.
 * onDestroyView releases the bindings.
 */
package com.privatra.collpoll.placement.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.placement.OpportunityViewModel;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.google.android.flexbox.FlexboxLayout;

public class SeeMoreFragment extends AbstractFragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;

    @BindView(R.id.noInternetLinearLayout)
    LinearLayout noInternetLinearLayout;

    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;

    @BindView(R.id.eligibleBranchesTextView)
    TextView eligibleBranchesTextView;

    @BindView(R.id.eligibleBranchesFlexboxLayout)
    FlexboxLayout eligibleBranchesFlexboxLayout;

    private DisplayMetrics displayMetrics;

    private OpportunityViewModel viewModel;

    private Unbinder unbinder;

    /**
     * Takes no arguments because every value shown comes from the activity-scoped view model, not
     * from fragment arguments.
     */
    public static Fragment newInstance() {
        return new SeeMoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opportunity_see_more, container, false);
        displayMetrics = getResources().getDisplayMetrics();
        // Scoping to getActivity() returns the view model instance the activity already holds, so
        // the fragment must be attached when this runs.
        viewModel = ViewModelProviders.of(getActivity()).get(OpportunityViewModel.class);
        // Binding comes before the observers are registered, so the bound fields are set before
        // any value can be delivered to the show methods.
        unbinder = ButterKnife.bind(this, view);
        // Using the view lifecycle owner removes these observers when the view is destroyed, so no
        // callback reaches fields that unbind has set to null.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getIsNoInternet().observe(getViewLifecycleOwner(), this::showNoInternet);
        viewModel.getIsError().observe(getViewLifecycleOwner(), this::showError);
        viewModel.getOpportunity().observe(getViewLifecycleOwner(), this::showContent);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset below matter because the binding's unbind throws
        // IllegalStateException if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The Boolean is unboxed in the if, so the loading LiveData must never emit null.
     */
    private void showProgress(Boolean showProgress) {
        if (showProgress) {
            progressBar.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setBackground(ContextCompat.getDrawable(getActivity(), R.color.primary_color));
            // INVISIBLE keeps the bar's space in the layout, while the two panels below use GONE
            // and give their space up.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoInternet(Boolean showNoInternet) {
        if (showNoInternet) {
            noInternetLinearLayout.setVisibility(View.VISIBLE);
        } else {
            noInternetLinearLayout.setVisibility(View.GONE);
        }
    }

    private void showError(Boolean showError) {
        if (showError) {
            errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            errorLinearLayout.setVisibility(View.GONE);
        }
    }

    private void showContent(Opportunity opportunity) {
        contentLinearLayout.setVisibility(View.VISIBLE);
        renderEligibleBranches(opportunity);
    }

    /**
     * Rebuilds one TextView per branch string with a 4dp margin on every side, converted to pixels
     * and truncated by the int cast. For example, a density of 2.0 gives 8px and a density of
     * 2.625 gives 10px.
     */
    private void renderEligibleBranches(Opportunity opportunity) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density),
                                (int) (4 * displayMetrics.density));
        // Clearing first keeps the labels from being duplicated when the view model emits another
        // Opportunity.
        eligibleBranchesFlexboxLayout.removeAllViews();
        for (String branch : opportunity.getEligibleProgrammesStringList(false)) {
            TextView branchTextView = new TextView(getActivity());
            // Each branch string is parsed as HTML, so any markup it carries is rendered rather
            // than shown as text.
            branchTextView.setText(Html.fromHtml(branch));
            branchTextView.setBackground(getResources()
                                            .getDrawable(R.drawable.border_eligible_branches));
            // The same LayoutParams object is passed for every label, so all of them get identical
            // margins.
            eligibleBranchesFlexboxLayout.addView(branchTextView, layoutParams);
        }
    }

}
