/*
 * Shows a report for a multi-question feed post, with one tab per objective question in a
 * ViewPager under a pull-to-refresh layout. onCreate reads the feed from the intent extra, then
 * observes the view model's LiveData for the question list, loading flag, error flag and
 * no-internet flag; these observers rebuild the pager, drive the refresh spinner and toggle the
 * error view. The first load runs through a posted refreshResponses call, which also records the
 * current user as having seen the feed, while later swipes only refetch responses. Each non-empty
 * list that arrives gets a fresh pager adapter built from it.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.viewmodel.MultipleQuestionsReportViewModel;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleQuestionsReportActivity extends AbstractActivity {
    @BindView(R.id.multipleQuestionsErrorTextView)
    TextView multipleQuestionsErrorTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.multipleQuestionsViewPager)
    ViewPager viewPager;
    private MultipleQuestionsReportViewModel viewModel;
    private List<ObjectiveQuestion> questions;
    private Integer postedById = null;
    private Integer feedId = null;
    /**
     * Without a feed extra these stay null and -1, and -1 is what getResponses then receives.
     */
    private Integer parentQuestionId = -1;

    private void setupViewPager() {
        final MultipleQuestionsReportFragmentAdapter adapter = new MultipleQuestionsReportFragmentAdapter(getSupportFragmentManager(), questions);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every question page attached off screen, so with 5 questions all 5 fragments stay
        // alive while swiping between tabs.
        viewPager.setOffscreenPageLimit(questions.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_questions_report);
        ButterKnife.bind(this);

        // With no feed extra the ids keep their defaults and no action bar title is set here.
        if (getIntent() != null && getIntent().hasExtra("feed")) {
            Feed feed = (Feed) getIntent().getSerializableExtra("feed");
            postedById = feed.getPostedById();
            feedId = feed.getId();
            parentQuestionId = feed.getParentQuestionId() != null ? feed.getParentQuestionId().intValue() : -1;
            // A null or empty feed text falls back to the title Report.
            setUpActionBar(feed.getText() == null || feed.getText().isEmpty() ? "Report" : feed.getText());
        }
        questions = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(MultipleQuestionsReportViewModel.class);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        // Posted to the view's queue, so the first fetch and its spinner start after onCreate has
        // returned rather than during it.
        swipeRefreshLayout.post(this::refreshResponses);
        // A swipe refetches responses only and does not repeat the seen-by call made in
        // refreshResponses.
        swipeRefreshLayout.setOnRefreshListener(this::reloadResponses);
        // Observers are tied to this activity's lifecycle, so they only deliver while it is
        // started and stop when it is destroyed.
        viewModel.getQuestionsList().observe(this, this::onQuestionsChanged);
        viewModel.getIsLoading().observe(this, this::onLoadingChanged);
        viewModel.getIsError().observe(this, this::onErrorChanged);
        viewModel.getIsNoInternet().observe(this, this::onNoInternetChanged);
    }

    private void refreshResponses() {
        swipeRefreshLayout.setRefreshing(true);
        viewModel.getResponses(parentQuestionId);
        // Sends the feed id, the poster id and the signed-in user's ukid; the two feed ids are
        // null when the intent had no feed.
        viewModel.setSeenByResponse(feedId, postedById, User.withContext(this).getUser().getUkid());
    }

    private void onQuestionsChanged(List questions) {
        // Reads the LiveData's current value instead of the parameter; a null or empty list leaves
        // the existing pager untouched.
        this.questions = viewModel.getQuestionsList().getValue();
        if (this.questions != null && this.questions.size() > 0) {
            setupViewPager();
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (swipeRefreshLayout != null) {
            // Only an explicit false stops the spinner, so both null and true show it.
            if (isLoading != null && !isLoading) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    private void onErrorChanged(Boolean isError) {
        if (isError != null && isError) {
            // Uses the view model's API error message when one exists, otherwise the generic
            // server error string.
            AlertUtil.getAlertDialog(this, null, viewModel.getApiError() != null ? viewModel.getApiError().getMessage() : getString(R.string.server_error), getString(android.R.string.ok)).show();
            setErrorState(true);
        } else {
            setErrorState(false);
        }
    }

    private void onNoInternetChanged(Boolean isNoInternet) {
        if (isNoInternet != null && isNoInternet) {
            AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
            setErrorState(true);
        } else {
            setErrorState(false);
        }
    }

    /**
     * Swaps the error text and the pager, and enables pull-to-refresh only while the error view
     * shows; the error and no-internet observers both call this, so whichever reports last decides
     * the state.
     */
    private void setErrorState(boolean isError) {
        multipleQuestionsErrorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(isError ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setEnabled(isError);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns false for every item, including after handling the home button.
        return false;
    }

    private void reloadResponses() {
        viewModel.getResponses(parentQuestionId);
    }
}
