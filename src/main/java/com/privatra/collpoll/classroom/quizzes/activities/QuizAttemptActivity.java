/*
 * Runs a student's attempt at a quiz that arrives in the launching intent. It shows one pager page
 * per question and keeps one answer slot per question in a shared view model. A submit chip is
 * enabled only when every slot has an answer. Changes to the answers in the view model update the
 * submit chip and trigger a delayed swipe to the next page. Submitting sends all slots under the
 * tag "postQuizResponseTag". Success plays an animation and then finishes with a result, while a
 * failure closes the progress dialog and shows a dialog or snackbar. Backing out asks for
 * confirmation before the attempt is discarded.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomQuizApiService;
import com.privatra.collpoll.classroom.quizresponse.QuizQuestionFragmentAdapter;
import com.privatra.collpoll.classroom.quizzes.dto.Quiz;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionViewModel;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QuizAttemptActivity extends AbstractActivity implements ResponseListener {
    /**
     * Created in onCreate and shown during submission; each response callback dismisses it if it
     * is showing.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.multipleQuestionsRelativeLayout)
    RelativeLayout multipleQuestionsRelativeLayout;
    @BindView(R.id.multipleQuestionsErrorTextView)
    TextView multipleQuestionsErrorTextView;

    private MultipleQuestionViewModel viewModel;

    @BindView(R.id.submitChipTextView)
    TextView submitChipTextView;

    @BindView(R.id.multipleQuestionsViewPager)
    ViewPager viewPager;

    @BindView(R.id.lottieView)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.contentRelativeLayout)
    RelativeLayout contentRelativeLayout;

    private Quiz quiz;

    /**
     * Replaces the quiz content with the success animation; the activity finishes only when the
     * animation ends, and it reports updateStatus as true.
     */
    private void playSuccessAnimation() {
        Utils.playSubmissionSuccessSound(getApplicationContext());
        contentRelativeLayout.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(R.raw.success);

        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishWithResult(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        lottieAnimationView.playAnimation();
    }

    /**
     * Sends the whole answer array held in the view model; the outcome is handled by
     * onSuccessResponse, onErrorResponse and onNoNetworkConnection, which match on the same tag.
     */
    private void submitQuiz() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }
        this.hideKeyboard();
        Utils.logEvents(AnalyticsTypes.st_quiz_end, new Bundle());
        ClassroomQuizApiService.submitQuizResponse("postQuizResponseTag", quiz.getId(),
            viewModel.getOptionsList().getValue(), this, this);
    }

    private void finishWithResult(boolean updateStatus) {
        // If a caller waits for a result, returns RESULT_OK with an "updateStatus" extra;
        // otherwise goes back through the base class and skips the discard confirmation in this
        // class's onBackPressed.
        if (getCallingActivity() != null) {
            Intent intent = new Intent(this, getCallingActivity().getClass());
            intent.putExtra("updateStatus", updateStatus);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void setupQuestionPager() {
        // Builds one page per quiz question in list order and binds the tabs to the pager, so each
        // question gets its own tab.
        QuizQuestionFragmentAdapter mcAdapter = new QuizQuestionFragmentAdapter(
            this.getSupportFragmentManager(), this.quiz.getQuestions());
        viewPager.setAdapter(mcAdapter);
        mcAdapter.notifyDataSetChanged();
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void updateSubmitButton(MultipleQuestionBody[] bodies) {
        // Starts enabled and is disabled at the first unanswered slot; a null array leaves it
        // enabled.
        submitChipTextView.setAlpha(1f);
        submitChipTextView.setOnClickListener(submitClickListener);
        submitChipTextView.setFocusable(true);
        if (bodies != null) {
            for (MultipleQuestionBody mq : bodies) {
                // A slot counts as answered when it has a non-empty answer text or an option id.
                // For example, slots [option chosen, null] disable the chip, while [option chosen,
                // answer "42"] enable it.
                if (mq == null || (mq.getAnswer() == null || mq.getAnswer().isEmpty()) && (mq.getOptionId() == null)) {
                    submitChipTextView.setAlpha(0.4f);
                    submitChipTextView.setOnClickListener(null);
                    submitChipTextView.setFocusable(false);
                    break;
                }

            }

        }
    }

    private View.OnClickListener submitClickListener = view -> {
        this.onSubmitClicked(view);
    };

    private void swipeToNextQuestion() {
        this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
        Utils.playOptionSelectedSound(getApplicationContext());

    }

    private void onAutoSwipe(Boolean shouldSwipe) {
        // Acts only on true, and the flag is set back to false right away. The observer's next
        // call with false then does nothing, and a later true from another first answer starts a
        // new swipe. The page moves 250 ms after the answer is recorded.
        if (shouldSwipe != null && shouldSwipe && (this.viewPager.getCurrentItem() < this.quiz.getQuestions().size())) {
            new Handler().postDelayed(() -> {
                this.swipeToNextQuestion();
            }, 250);
            viewModel.getAutoSwipe().setValue(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press, including the toolbar home button, asks before discarding; confirming
        // finishes without setting a result.
        hideKeyboard();
        AlertUtil.getAlertDialog(
            this, null,
            getString(R.string.confirmation_discard_submission),
            getString(R.string.action_ok))
            .setPositiveButton(R.string.yes,
                (dialog, which) ->
                    this.onDiscardConfirmed(dialog, which)).
            setNegativeButton(R.string.no,
                (dialog, which) -> this.onDiscardCancelled((dialog), which)).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_quiz_response);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(MultipleQuestionViewModel.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        if (getIntent() != null && getIntent().hasExtra("quiz")) {

            quiz = (Quiz) getIntent().getSerializableExtra("quiz");

            // Allocated only when absent, so answers already held by the view model survive
            // recreation; a new array has one null slot per question.
            if (viewModel.getOptionsList().getValue() == null) {
                viewModel.getOptionsList().setValue(new MultipleQuestionBody[quiz.getQuestions().size()]);
            }
            setUpActionBar(quiz.getTitle() != null ? quiz.getTitle() : "Questions");
            // When the activity is recreated, the fragment manager restores the pages and the
            // new adapter reuses them, so the pager is set up on every start.
            if (multipleQuestionsRelativeLayout.getVisibility() == View.VISIBLE) {
                setupQuestionPager();
            }

            // For a new attempt the first call sees only null slots, so the chip starts disabled.
            viewModel.getOptionsList().observe(this, (bodies) -> { this.updateSubmitButton(bodies); });
            viewModel.getAutoSwipe().observe(this, (shouldSwipe) -> { this.onAutoSwipe(shouldSwipe); });


        } else {
            // Without a quiz in the intent only the error text appears, and no pager or observers
            // are set up.
            multipleQuestionsRelativeLayout.setVisibility(View.GONE);
            multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
        }

    }

    private void onSubmitClicked(View view) {
        this.submitQuiz();
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        // An HTTP response is expected to carry a JSON ApiError body; a failure with no network
        // response shows the generic network message instead.
        String message = getResources().getString(R.string.network_not_available_error);
        if (error.networkResponse != null) {
            ApiError apiResponse = gson.fromJson(new String(error.networkResponse.data), new TypeToken<ApiError>() {
            }.getType());
            message = apiResponse.getMessage();
        }
        // The OK button only dismisses the dialog; the user stays on the quiz and the submit chip
        // still works.
        AlertUtil.getAlertDialog(this, "Oops...", message, null)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                onErrorDialogDismissed(dialog, which);
            }).show();
    }

    private static void onErrorDialogDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only the submit tag shows a message; for any other tag this method just closes the
        // progress dialog.
        switch (tag) {
            case "postQuizResponseTag":
                Snackbar.make(findViewById(R.id.multipleQuestionsLayout), getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG).show();
                break;
        }

    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private static void onDiscardCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // The activity is marked not alive while paused, and onResume marks it alive again after
        // the base resume runs.
        this.setActivityAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On a successful submit the animation plays, and finishWithResult runs when it ends.
        switch (tag) {

            case "postQuizResponseTag":
                this.playSuccessAnimation();
                break;
        }
    }
}
