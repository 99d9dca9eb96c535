/*
 * Shows the participants of one quiz with their submissions, fetched from the server and listed in
 * a searchable RecyclerView. onCreate reads the quiz id, starts the fetch and wires
 * pull-to-refresh to repeat it. ClassroomQuizApiService reports back through the ResponseListener
 * callbacks, which switch between the content, error, no-internet and progress states. On success
 * the JSON is parsed with the app's Gson and a new adapter is built for the submissions. The
 * search field then filters that adapter by the typed text.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomQuizApiService;
import com.privatra.collpoll.classroom.quizzes.adapters.QuizSubmissionsListAdapter;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponseSubmission;

import java.util.List;

public class QuizLeaderBoardActivity extends AbstractActivity implements ResponseListener {

    /**
     * quizId is -1 when the launching intent has extras but no "quizId", and 0 when it has no
     * extras at all.
     */
    private int quizId;

    @BindView(R.id.studentQuizSubmissionsRecyclerView)
    RecyclerView studentQuizSubmissionsRecyclerView;

    @BindView(R.id.studentNameSearchView)
    SearchView studentNameSearchView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progressView)
    View view;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;

    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;

    @BindView(R.id.noInternetLinearLayout)
    LinearLayout noInternetLinearLayout;

    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;

    @BindView(R.id.noParticipantsRelativeLayout)
    RelativeLayout noParticipantsRelativeLayout;

    /**
     * The full-screen progress bar is shown and the swipe spinner stopped right away, so a
     * pull-to-refresh looks the same as the first load. The result arrives in onSuccessResponse or
     * an error callback under the tag used here.
     */
    private void fetchParticipants(Integer quizId) {
        setProgressVisible(true);
        setRefreshing(false);
        ClassroomQuizApiService.getAllParticipantsQuizResponse("quizAllParticipantsResponseRequestTag", quizId, this, this);
    }

    private void hideSearchCloseButton() {
        // search_close_btn is the appcompat SearchView's own clear button, looked up inside the
        // search view.
        ImageView closeImageButton = studentNameSearchView.findViewById(R.id.search_close_btn);
        closeImageButton.setVisibility(View.GONE);
    }

    private void resetSearchView() {
        // setIconified(false) keeps the field expanded, while dropping focus stops the keyboard
        // from opening when the screen appears.
        studentNameSearchView.setIconified(false);
        studentNameSearchView.setFocusable(false);
        studentNameSearchView.clearFocus();
        hideSearchCloseButton();
    }

    private boolean onSearchClose() {
        studentNameSearchView.setIconified(false);
        studentNameSearchView.clearFocus();
        hideSearchCloseButton();
        // Returning true consumes the close event, so SearchView does not collapse itself; the
        // field stays open and only loses focus.
        return true;
    }

    private void showSubmissions(int quizId, String quizTitle, List<ObjectiveQuestionResponseSubmission> submissions) {

        // A null list and an empty list both show the no-participants layout and hide the search
        // field.
        if (submissions != null && submissions.size() > 0) {
            noParticipantsRelativeLayout.setVisibility(View.GONE);
            studentQuizSubmissionsRecyclerView.setVisibility(View.VISIBLE);
            studentNameSearchView.setVisibility(View.VISIBLE);
            // A fresh adapter is made on every response, and the query listener is set again so
            // filtering always acts on the current list.
            final QuizSubmissionsListAdapter adapter = new QuizSubmissionsListAdapter(QuizLeaderBoardActivity.this, quizId, quizTitle, submissions);
            studentQuizSubmissionsRecyclerView.setAdapter(adapter);
            studentNameSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit to SearchView's default handling; filtering
                    // already happens as the text changes.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {

                    // Clearing the text hides the close button again, matching the state set by
                    // resetSearchView.
                    if (s.isEmpty()) {
                        hideSearchCloseButton();
                    }
                    adapter.getFilter().filter(s);
                    return true;
                }
            });
        } else {
            studentNameSearchView.setVisibility(View.GONE);
            noParticipantsRelativeLayout.setVisibility(View.VISIBLE);
            studentQuizSubmissionsRecyclerView.setVisibility(View.GONE);
        }


    }

    private void setProgressVisible(boolean show) {
        if (show) {
            // The background turns white while loading and back to primary_color when hidden;
            // INVISIBLE keeps the bar's layout space.
            progressBar.setBackground(ContextCompat.getDrawable(this, R.color.white));
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setBackground(ContextCompat.getDrawable(this, R.color.primary_color));
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void setRefreshing(boolean show) {
        if (show) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_leaderboard);

        // Views must be bound before fetchParticipants, which touches the progress bar and the
        // swipe layout.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            quizId = getIntent().getIntExtra("quizId", -1);
        }

        setUpActionBar("Participants");
        fetchParticipants(quizId);

        swipeRefreshLayout.setOnRefreshListener(QuizLeaderBoardActivity.this::reloadParticipants);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        studentQuizSubmissionsRecyclerView.setLayoutManager(new LinearLayoutManager(QuizLeaderBoardActivity.this));
        studentNameSearchView.setOnCloseListener(QuizLeaderBoardActivity.this::onSearchClose);

        resetSearchView();
    }

    private void reloadParticipants() {
        fetchParticipants(quizId);
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        // Any failed request shows only the error layout, hiding the content, empty and
        // no-internet layouts and the progress bar.
        errorLinearLayout.setVisibility(View.VISIBLE);
        emptyLinearLayout.setVisibility(View.GONE);
        noInternetLinearLayout.setVisibility(View.GONE);
        contentLinearLayout.setVisibility(View.GONE);
        setProgressVisible(false);
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        // A missing connection shows only the no-internet layout and hides the progress bar.
        noInternetLinearLayout.setVisibility(View.VISIBLE);
        emptyLinearLayout.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(View.GONE);
        contentLinearLayout.setVisibility(View.GONE);
        setProgressVisible(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        errorLinearLayout.setVisibility(View.GONE);
        emptyLinearLayout.setVisibility(View.GONE);
        noInternetLinearLayout.setVisibility(View.GONE);
        contentLinearLayout.setVisibility(View.VISIBLE);
        setProgressVisible(false);
        // Responses are routed by request tag; only the participants tag is parsed, and any other
        // tag just leaves the content layout shown.
        switch (requestTag) {
            case "quizAllParticipantsResponseRequestTag":
                MultipleQuestionsResponse multipleQuestionsResponse = CollPollApplication.getInstance().getGson().fromJson(response, MultipleQuestionsResponse.class);
                // The quiz title and submissions come from the parsed MultipleQuestionsResponse,
                // while the id passed on is the one read from the intent.
                showSubmissions(quizId, multipleQuestionsResponse.getTitle(), multipleQuestionsResponse.getSubmissions());
                break;
        }
    }

}
