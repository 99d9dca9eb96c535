/*
 * Shows one placement opportunity and lets the user switch between its detail, see-more and apply
 * screens inside a single frame. All screen state lives in OpportunityViewModel. The activity
 * reads the id, title and back behaviour from the launching intent, starts the load, and then
 * reacts to LiveData changes by swapping fragments and adjusting the menu and title. Menu items
 * set the same LiveData flags, and back presses unwind those flags in order before leaving. File
 * picker results are stored in the view model and announced through its callback flags.
 */
package com.privatra.collpoll.placement;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.MediaDetail;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.views.AttachmentPreviewDialogFragment;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.fragment.ApplyOpportunityFragment;
import com.privatra.collpoll.placement.fragment.OpportunityDetailFragment;
import com.privatra.collpoll.placement.fragment.SeeMoreFragment;
import com.privatra.collpoll.placementv2.OpportunityListActivity;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.Objects;

public class OpportunityActivity extends AbstractActivity implements AttachmentPreviewDialogFragment.AttachmentPreviewListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OpportunityViewModel viewModel;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    /**
     * Created once in onCreate and reused every time the apply screen is shown. The submit action
     * calls submitForm on this same instance.
     */
    private Fragment applyFragment;

    private Fragment detailFragment;

    /**
     * Read from the intent. When it is true and no earlier back step applies, back restarts
     * HomeActivity in a cleared task instead of returning.
     */
    private boolean backButtonLeadsToHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opportunity_detail);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(OpportunityViewModel.class);

        fragmentManager = getSupportFragmentManager();
        detailFragment = OpportunityDetailFragment.newInstance();
        applyFragment = ApplyOpportunityFragment.newInstance();
        if (getIntent() != null) {
            // An id of -1 is stored when the extra is absent, and loadOpportunityDetail sends
            // whatever id is stored.
            viewModel.setOpportunityID(getIntent().getIntExtra("opportunityID", -1));
            viewModel.setOpportunityTitle(getIntent().getStringExtra("opportunityTitle"));

            backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // Uses the literal "Opportunity" when the intent title is null or empty.
            // onOpportunityLoaded later replaces the title with the organization name.
            if (viewModel.getOpportunityTitle() != null && !viewModel.getOpportunityTitle().isEmpty())
                getSupportActionBar().setTitle(viewModel.getOpportunityTitle());
            else getSupportActionBar().setTitle("Opportunity");
        }

        // Only this first screen is added. Every later switch uses replace on the same container.
        addOpportunityDetailFragment();

        swipeRefreshLayout.setOnRefreshListener(this::refreshOpportunity);

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        // The request starts before the observers are attached. LiveData hands its latest value to
        // an observer once it becomes active, so a value set early is still delivered.
        viewModel.loadOpportunityDetail();

        viewModel.getOpportunity().observe(this, this::onOpportunityLoaded);
        viewModel.getAttachmentToDownload().observe(this, this::onAttachmentToDownload);
        // Both flags start false in the view model, so on start each of these two observers runs
        // its false branch and shows the detail fragment again.
        viewModel.getShowViewMoreScreen().observe(this, this::onShowViewMoreChanged);
        viewModel.getShowApplyScreen().observe(this, this::onShowApplyChanged);
    }

    /**
     * Builds a new SeeMoreFragment on every call, unlike the apply and detail screens, which reuse
     * their instances.
     */
    private void showSeeMoreScreen() {

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
        fragmentTransaction.replace(R.id.opportunityDetailFrameLayout, SeeMoreFragment.newInstance()).commit();
    }


    private void showApplyFragment() {

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, 0);
        fragmentTransaction.replace(R.id.opportunityDetailFrameLayout, applyFragment).commit();
    }

    private void showOpportunityDetailFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Slides in from the left, the opposite of the right-side slide used when moving forward
        // to see-more or apply.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, 0);
        fragmentTransaction.replace(R.id.opportunityDetailFrameLayout, detailFragment).commit();
    }

    private void addOpportunityDetailFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.opportunityDetailFrameLayout, detailFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves the view model
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // file picker result
                case FilePickerActivity.FILE_PICKER_RESULT_CODE:
                    if (data != null) {
                        String uriString = data.getStringExtra("inputUri");
                        Bundle args = data.getBundleExtra("argsBundle");
                        if (args != null) {
                            // A bundle without an isResume key counts as true and is handled like
                            // the no-bundle case: the URI goes to inputUri and the file picker
                            // flag fires. Only an explicit false routes it to the required-files
                            // URI and flag.
                            if (args.getBoolean("isResume", true)) {
                                viewModel.setInputURI(uriString);
                                viewModel.getReceivedCallBackFromFilePicker().setValue(true);
                            } else {
                                viewModel.setRequiredFilesURI(uriString);
                                viewModel.getReceivedCallBackForRequiredFiles().setValue(true);
                            }
                        } else {
                            viewModel.setInputURI(uriString);
                            viewModel.getReceivedCallBackFromFilePicker().setValue(true);
                        }

                    }
                    break;
            }
        }
    }

    private void refreshOpportunity() {
        viewModel.loadOpportunityDetail();
        // The spinner is turned off as soon as the request is sent, not when the response arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onOpportunityLoaded(Opportunity opportunity) {
        // A null opportunity fails fast with a NullPointerException. Otherwise the placement
        // organization's name, when there is one, is passed to setActionBarTitle.
        Objects.requireNonNull(opportunity);
        if (opportunity.getPlacementOrganization() != null) {
            setActionBarTitle(opportunity.getPlacementOrganization().getName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fragment_opportunity_detail, menu);
        MenuItem action_apply = menu.findItem(R.id.action_apply);
        MenuItem action_submit_application = menu.findItem(R.id.action_submit);
        // Both actions stay hidden until a current fragment name has been recorded in the view
        // model.
        if (viewModel.getCurrentFragment() != null && !viewModel.getCurrentFragment().isEmpty()) {
            // The apply screen shows only the submit action.
            if (viewModel.getCurrentFragment().equals("ApplyFragment")) {
                action_apply.setVisible(false);
                action_submit_application.setVisible(true);
            } else {
                if (viewModel.getOpportunity().getValue() != null) {
                    Boolean applicationSubmitted = viewModel.getApplicationSubmitted().getValue();
                    action_submit_application.setVisible(false);
                    Opportunity selectedOpportunity = viewModel.getOpportunity().getValue();
                    // Apply is offered only when applications are open, no application id exists
                    // yet (null or 0), the user is eligible and no successful submission has been
                    // recorded. For example, applicationId 0 with open, eligible and submitted
                    // null shows apply, while applicationId 57 hides it.
                    if (selectedOpportunity != null && !selectedOpportunity.isApplicationClosed() && (selectedOpportunity.getApplicationId() == null || selectedOpportunity.getApplicationId() == 0) && selectedOpportunity.isEligible() && (applicationSubmitted == null || !applicationSubmitted))
                        action_apply.setVisible(true);
                    else action_apply.setVisible(false);
                } else {
                    action_apply.setVisible(false);
                    action_submit_application.setVisible(false);
                }
            }

        } else {
            action_apply.setVisible(false);
            action_submit_application.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_apply:
                // This only sets the flag. The onShowApplyChanged observer performs the fragment
                // switch.
                viewModel.getShowApplyScreen().setValue(true);
                break;
            case R.id.action_submit:
                if (applyFragment != null) {
                    // The keyboard is hidden before the form is submitted. The apply analytics
                    // event is then logged with an empty bundle, whatever submitForm does.
                    hideSoftKeyboard(this);
                    ((ApplyOpportunityFragment) applyFragment).submitForm();
                    Bundle bundle = new Bundle();
                    Utils.logEvents(AnalyticsTypes.stu_oppo_apply, bundle);
                }
                break;
        }


        // Every item, including unmatched ones, is reported as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        Boolean placementApplied = viewModel.getApplicationSubmitted().getValue();

        // Back unwinds in priority order: close see-more, confirm leaving the apply form, return
        // to the opportunity list after a submission, go home when requested, and otherwise use
        // the default behaviour.
        if (viewModel.getShowViewMoreScreen().getValue() != null && viewModel.getShowViewMoreScreen().getValue())
            viewModel.getShowViewMoreScreen().setValue(false);
        else if (viewModel.getShowApplyScreen().getValue() != null && viewModel.getShowApplyScreen().getValue()) {
            // The form is abandoned only when the user answers yes. Answering no just dismisses
            // the dialog and keeps the form open.
            AlertUtil.getAlertDialog(this, null, getString(R.string.placement_abandon_application_form), getString(R.string.action_ok))
                    .setPositiveButton(R.string.yes, (dialog, which) -> cancelApplyScreen(dialog, which))
                    .setNegativeButton(R.string.no, (dialog, which) -> dismissDialog(dialog, which)).show();
        } else if (placementApplied != null && placementApplied) {
            // A caller that started this screen for a result (the v1 list) reloads on this extra.
            setResult(RESULT_OK, new Intent().putExtra("applicationSubmitted", true));
            Intent intent = new Intent(this, OpportunityListActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an OpportunityListActivity already in the back
            // stack and drops the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (backButtonLeadsToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, so HomeActivity becomes the only
            // activity in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else super.onBackPressed();
    }

    private void cancelApplyScreen(DialogInterface dialog, int which) {
        // Setting the flag to false makes onShowApplyChanged rebuild the menu and return to the
        // detail screen.
        viewModel.getShowApplyScreen().setValue(false);
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onPreviewGenerated(@Nullable Uri previewUri, @Nullable String mimeType) {
        Utils.previewWithExternalApp(this, previewUri, mimeType);
    }

    private void onAttachmentToDownload(MediaDetail attachment) {
        if (attachment != null) {
            downloadAttachment(attachment.getMediaLocation(), attachment.getMediaDetail(), attachment.getMediaType());
            // Clearing the value after handling keeps the same attachment from downloading again
            // when the observer becomes active again, for example after rotation.
            viewModel.getAttachmentToDownload().setValue(null);
        }
    }

    private void onShowViewMoreChanged(Boolean show) {
        if (show != null && show)
            showSeeMoreScreen();
        else showOpportunityDetailFragment();
    }

    private void onShowApplyChanged(Boolean show) {
        if (show != null && show) {
            showApplyFragment();
        } else {
            // Leaving the apply screen invalidates the menu so that onCreateOptionsMenu recomputes
            // which actions to show.
            invalidateOptionsMenu();
            showOpportunityDetailFragment();
        }
    }
}
