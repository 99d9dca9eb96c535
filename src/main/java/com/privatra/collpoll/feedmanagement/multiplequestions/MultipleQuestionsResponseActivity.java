/*
 * Shows a paged view of answers to a multi-question feed post or to a quiz. The view depends on
 * which intent extra is present; onCreate checks "feed", "quiz", "quizUserResponse" and
 * "quizShowSummary" in that order. onCreate either builds the pager at once or sends a request
 * tagged with a name for that path. onSuccessResponse uses the tag to parse the reply with Gson
 * into the shared multipleQuestionsResponse field, then attaches either the feed adapter or the
 * quiz adapter. Failures and lost connectivity return through the same ResponseListener callbacks
 * under the same tags.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomQuizApiService;
import com.privatra.collpoll.classroom.quizzes.adapters.QuizResponseFragmentAdapter;
import com.privatra.collpoll.classroom.quizzes.dto.Quiz;
import com.privatra.collpoll.classroom.quizzes.dto.QuizParticipantAction;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

public class MultipleQuestionsResponseActivity extends AbstractActivity implements ResponseListener {

    @BindView(R.id.multipleQuestionsRelativeLayout)
    RelativeLayout multipleQuestionsRelativeLayout;
    @BindView(R.id.multipleQuestionsErrorTextView)
    TextView multipleQuestionsErrorTextView;
    @BindView(R.id.submitChipTextView)
    TextView submitChipTextView;
    @BindView(R.id.multipleQuestionsViewPager)
    ViewPager viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Null until a request succeeds or a VIEW_ANSWERS quiz is wrapped, and both pager setup
     * methods read it, so it must be assigned before either runs.
     */
    private MultipleQuestionsResponse multipleQuestionsResponse;
    private ProgressDialog progressDialog;
    private Integer posterUkid;

    /**
     * Feed path: the adapter gets quizMode false. When showScoresOnly is set, the adapter reports
     * a single page, so the tab strip is hidden and the title becomes "Summary".
     */
    private void setUpResponsePager() {
        MultipleQuestionsResponseFragmentAdapter responseFragmentAdapter = new MultipleQuestionsResponseFragmentAdapter(
                getSupportFragmentManager(), this,
                multipleQuestionsResponse, false);

        viewPager.setAdapter(responseFragmentAdapter);
        responseFragmentAdapter.notifyDataSetChanged();
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Builds tabs from the adapter's page titles; for the feed adapter these are "SUMMARY",
        // "Q1", "Q2" and so on.
        tabLayout.setupWithViewPager(viewPager);
        if (multipleQuestionsResponse.getShowScoresOnly()) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Summary");
            }
            tabLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Quiz path: showSummary is passed straight to QuizResponseFragmentAdapter, and the tabs are
     * always shown.
     */
    private void setUpQuizResponsePager(boolean showSummary) {
        QuizResponseFragmentAdapter quizResponseFragmentAdapter = new QuizResponseFragmentAdapter(
                getSupportFragmentManager(), this,
                multipleQuestionsResponse, showSummary);
        viewPager.setAdapter(quizResponseFragmentAdapter);
        quizResponseFragmentAdapter.notifyDataSetChanged();
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Records a view only when the viewer is not the poster. feedCreatorUkid must be non-null,
     * because equals is called on it. The reply returns under "updateSeenByRequestTag", which no
     * success case handles; on failure it reaches the default snackbar branch.
     */
    private void updateSeenBy(Integer feedId, Integer feedCreatorUkid, Integer currentUserUkid) {
        if (!feedCreatorUkid.equals(currentUserUkid)) {
            SeenByRequest seenByRequest = new SeenByRequest();
            seenByRequest.setFeedId(feedId);
            seenByRequest.setSeenByUkid(currentUserUkid);
            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag",
                    Utils.getToken(this),
                    seenByRequest, this, this);
        }

    }

    /**
     * Callbacks call showProgress(false) before handling their tag. The background is white while
     * the bar is visible and reverts to the primary colour when it is hidden.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressBar.setBackground(ContextCompat.getDrawable(this, R.color.white));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setBackground(ContextCompat.getDrawable(this, R.color.primary_color));
            progressBar.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Back first steps through pages, for example from Q3 to Q2. The activity closes only when
     * back is pressed on page 0.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_poll_questions);
        // Binding must come before any use of the bound views, including hideSubmitChip and the
        // error views on the fallback path.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        Intent intent = getIntent();

        // Fallback action bar title, used when the feed or quiz has no title.
        String title = "Result";
        if (intent != null && getIntent().hasExtra("feed")) {
            Feed feed = (Feed) getIntent().getSerializableExtra("feed");
            posterUkid = feed.getPostedById();
            Integer feedId = feed.getId();
            setUpActionBar(feed.getTitle() != null ? feed.getTitle() : title);
            showProgress(true);
            // Fetches by the feed's parent question id rather than the feed id, while updateSeenBy
            // reports the view separately.
            FeedManagementApiService.getMultipleQuestionResponse("MultipleQuestionResponseRequestTag",
                    Utils.getToken(this), feed.getParentQuestionId(), this, this);
            updateSeenBy(feedId, posterUkid, User.withContext(this).getUser().getUkid());
        } else if (getIntent() != null && getIntent().hasExtra("quiz")) {
            Quiz quiz = (Quiz) getIntent().getSerializableExtra("quiz");
            posterUkid = quiz.getCreatorUkid();
            Integer quizId = quiz.getId();
            setUpActionBar(quiz.getTitle() != null ? quiz.getTitle() : title);
            // For VIEW_ANSWERS the quiz object already holds what the pager needs, so no request
            // is made and no progress is shown.
            if (quiz.getQuizAction() == QuizParticipantAction.VIEW_ANSWERS) {
                multipleQuestionsResponse = new MultipleQuestionsResponse(quiz);
                setUpQuizResponsePager(false);
            } else {
                showProgress(true);
                // Other quiz actions load the current user's own response from the server.
                ClassroomQuizApiService.getUserQuizResponse("QuizResponseRequestTag", quizId,
                        User.withContext(this).getUser().getUkid(), this, this);

            }
        } else if (getIntent() != null && getIntent().hasExtra("quizUserResponse")) {
            // Loads another user's response to a quiz. If the "quizId" or "ukid" extra is missing,
            // 0 is sent in its place.
            posterUkid = User.withContext(this).getUser().getUkid();
            Integer quizId = getIntent().getIntExtra("quizId", 0);
            setUpActionBar(getIntent().getStringExtra("quizTitle") == null ? "User Response" : getIntent().getStringExtra("quizTitle"));
            showProgress(true);
            ClassroomQuizApiService.getUserQuizResponse("QuizUserResponseRequestTag", quizId,
                    getIntent().getIntExtra("ukid", 0), this, this);
        } else if (getIntent() != null && getIntent().hasExtra("quizShowSummary")) {
            // Loads every user's responses, and the reply is later shown with showSummary true.
            Integer quizId = getIntent().getIntExtra("quizId", 0);
            setUpActionBar("Summary");
            showProgress(true);
            ClassroomQuizApiService.getAllUserQuizResponse("QuizSummaryResponseRequestTag", quizId, this,
                    this);
        } else {
            // No recognised extra: the content is hidden and the error text is shown instead.
            multipleQuestionsRelativeLayout.setVisibility(View.GONE);
            multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
        }
        // Runs on every path, including the error path, so the submit chip never shows here.
        hideSubmitChip();
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showProgress(false);
        switch (requestTag) {
            case "QuizResponseRequestTag":
                // Without a network response the body is empty, fails the "{" test and leaves the
                // generic server_error message.
                String jsonString = error.networkResponse != null ? new String(error.networkResponse.data) : "";
                String message = getString(R.string.server_error);
                ApiError apiError = null;
                if (jsonString.startsWith("{")) {
                    apiError = CollPollApplication.getInstance().getGson().fromJson(jsonString, new TypeToken<ApiError>() {
                    }.getType());
                    if (apiError != null) {
                        message = apiError.getMessage();
                    }
                }
                // isActivityAlive is set in onResume and cleared in onPause, so the error dialog
                // appears only while the activity is in the foreground.
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, "Oops...", message, null)
                            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                dialog.dismiss();
                            }).show();
                }
                break;
            // A failed feed load replaces the whole content with feed_unavailable_error.
            case "MultipleQuestionResponseRequestTag":
                multipleQuestionsErrorTextView.setText(getString(R.string.feed_unavailable_error));
                multipleQuestionsRelativeLayout.setVisibility(View.GONE);
                multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
                break;
            // All other tags land here, including the seen-by update and the quiz user and summary
            // requests.
            default:
                Snackbar.make(findViewById(R.id.multipleQuestionsLayout), getResources().getString(R.string.server_error), Snackbar.LENGTH_LONG)
                        .show();
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showProgress(false);
        Snackbar.make(findViewById(R.id.multipleQuestionsLayout), getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling home.
        return false;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so an error arriving after pause shows no dialog.
        setActivityAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showProgress(false);
        // "updateSeenByRequestTag" has no case, so its success reply is ignored.
        switch (requestTag) {

            case "MultipleQuestionResponseRequestTag":
                multipleQuestionsResponse = CollPollApplication.getInstance().getGson().fromJson(response,
                        MultipleQuestionsResponse.class);
                // Uses the first submission to derive showScoresOnly: null responses mean only the
                // summary page is shown. The reply must contain at least one submission.
                multipleQuestionsResponse.setShowScoresOnly(((ObjectiveQuestionResponseSubmission) multipleQuestionsResponse.getSubmissions().get(0))
                        .getResponses() == null);
                setUpResponsePager();
                break;
            case "QuizResponseRequestTag":
            case "QuizUserResponseRequestTag":
                multipleQuestionsResponse = CollPollApplication.getInstance().getGson().fromJson(response,
                        MultipleQuestionsResponse.class);
                setUpQuizResponsePager(false);
                break;
            case "QuizSummaryResponseRequestTag":
                multipleQuestionsResponse = CollPollApplication.getInstance().getGson().fromJson(response,
                        MultipleQuestionsResponse.class);
                // Only the all-users summary request builds the quiz pager with showSummary true.
                setUpQuizResponsePager(true);
                break;
        }
    }

    private void hideSubmitChip() {
        submitChipTextView.setVisibility(View.GONE);
    }


}
