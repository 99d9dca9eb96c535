/*
 * Shows a feed item's poll questions as swipeable pages and sends all answers in one request.
 * onCreate reads the "feed" extra and converts its questions. It seeds the activity-scoped view
 * model with one empty answer slot per question, and that array is handed to the pager adapter. An
 * observer on the array enables the submit chip only when every slot is answered, and a second
 * observer moves to the next page whenever the auto-swipe flag is raised. Submitting sends the
 * array; once the server accepts it, the screen plays a success animation and removes the offline
 * copy, and a failure is shown with the answers left in place. When the animation ends, the
 * screen either opens the response screen or finishes after a refresh broadcast.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.KeyboardUtils;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.dto.Feed;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.offlinemode.sqlitehelpers.PostsDbHandler;
import com.privatra.collpoll.offlinemode.sqlitehelpers.StoriesDbHandler;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the response listener to both the seen-by request and the answer submission.
 */
public class MultiplePollQuestionsActivity extends AbstractActivity implements ResponseListener {

  @BindView(R.id.multipleQuestionsRelativeLayout)
  RelativeLayout multipleQuestionsRelativeLayout;
  @BindView(R.id.multipleQuestionsErrorTextView)
  TextView multipleQuestionsErrorTextView;
  @BindView(R.id.submitChipTextView)
  TextView submitChipTextView;
  @BindView(R.id.multipleQuestionsViewPager)
  ViewPager viewPager;
  @BindView(R.id.lottieView)
  LottieAnimationView lottieAnimationView;
  @BindView(R.id.contentRelativeLayout)
  RelativeLayout contentRelativeLayout;
  private Feed feed;
  /**
   * Stays -1 when no position extra was passed, and deleteOfflineFeed then skips the database
   * delete.
   */
  private int feedListPosition = -1;
  private MultipleQuestionViewModel viewModel;
  /**
   * Replaced by the converted feed questions only when a feed extra is present; the auto-swipe
   * observer reads its size to bound page moves.
   */
  private List<ObjectiveQuestion> questions;
  /**
   * Assumed online until the base class reports a disconnect; while false, submitAnswers shows a
   * snackbar instead of sending.
   */
  private boolean networkAvailable = true;

  /**
   * Kept in a field so the options observer can attach and detach the same listener as
   * completeness changes.
   */
  private View.OnClickListener submitClickListener = view -> submitAnswers();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_multiple_poll_questions);
    ButterKnife.bind(MultiplePollQuestionsActivity.this);

    // Scoped to this activity, so the answer array and auto-swipe flag outlive configuration
    // changes and are shared with anything that fetches the model for this activity.
    viewModel = ViewModelProviders.of(MultiplePollQuestionsActivity.this).get(
        MultipleQuestionViewModel.class);
    questions = new ArrayList<>();
    // Any of three cases (no feed extra, a null feed, or a null or empty question list) hides the
    // pager and shows the error text instead.
    if (getIntent() != null && getIntent().hasExtra("feed")) {
      feedListPosition = getIntent().getIntExtra("feedListPosition", -1);
      feed = (Feed) getIntent().getSerializableExtra("feed");

      if (feed != null) {
        questions = ObjectiveQuestion.fromPollQuestionList(feed.getQuestions());
        if (questions != null && questions.size() > 0) {
          // One null slot per question; for example, three questions give [null, null, null],
          // which keeps submit disabled until each slot is filled. An array already held for the
          // same number of questions is kept.
          if (viewModel.getOptionsList().getValue() == null
              || viewModel.getOptionsList().getValue().length != questions.size()) {
            viewModel.getOptionsList().setValue(new MultipleQuestionBody[questions.size()]);
          }
          multipleQuestionsErrorTextView.setVisibility(View.GONE);
          multipleQuestionsRelativeLayout.setVisibility(View.VISIBLE);
        } else {
          multipleQuestionsRelativeLayout.setVisibility(View.GONE);
          multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
        }
      } else {
        multipleQuestionsRelativeLayout.setVisibility(View.GONE);
        multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
      }
    } else {
      multipleQuestionsRelativeLayout.setVisibility(View.GONE);
      multipleQuestionsErrorTextView.setVisibility(View.VISIBLE);
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      // Fallback title used when there is no feed or the feed has no title.
      final String quiz = "Questions";
      getSupportActionBar()
          .setTitle(feed != null && feed.getTitle() != null ? feed.getTitle() : quiz);
    }
    // The adapter is set whenever the pager is shown, including after recreation.
    if (multipleQuestionsRelativeLayout.getVisibility() == View.VISIBLE) {
      setupViewPager();
    }
    User user = Utils.getUserDetails(this);
    // The seen-by count is sent only when the viewer's ukid differs from the poster's id, so
    // authors opening their own post are not counted.
    if (user != null && feed != null && !feed.getPostedById().equals(user.getUkid())) {
      SeenByRequest seenByRequest = new SeenByRequest();
      seenByRequest.setFeedId(feed.getId());
      seenByRequest.setSeenByUkid(user.getUkid());
      FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag", Utils.getToken(this),
          seenByRequest, this, this);
    }
    // Submit is only enabled once every question has an answer or a selected option
    viewModel.getOptionsList().observe(this, multipleQuestionBodies -> {

      // Starts enabled; the loop below disables it at the first incomplete slot. A null array
      // leaves it enabled.
      submitChipTextView.setAlpha(1f);
      submitChipTextView.setOnClickListener(submitClickListener);
      submitChipTextView.setFocusable(true);
      if (multipleQuestionBodies != null) {
        for (MultipleQuestionBody option : multipleQuestionBodies) {
          // A slot counts as answered if it has a non-empty answer or a non-null option id. For
          // example, an empty answer with option id 5 passes, while a null slot or an empty answer
          // with no option id disables submit.
          if (option == null || (option.getAnswer() == null || option.getAnswer().isEmpty()) && (
              option.getOptionId() == null)) {
            submitChipTextView.setAlpha(0.4f);
            submitChipTextView.setOnClickListener(null);
            submitChipTextView.setFocusable(false);
            return;
          }
        }
      }
    });
    // Each true value moves one page forward after a 250 ms delay and plays a selection sound.
    viewModel.getAutoSwipe().observe(MultiplePollQuestionsActivity.this, autoSwipe -> {
      if (autoSwipe != null && autoSwipe) {
        if (viewPager.getCurrentItem() < questions.size()) {
          new Handler().postDelayed(() -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            Utils.playOptionSelectedSound(getApplicationContext());
          }, 250);
          // Reset straight after posting because LiveData re-delivers its last value to new
          // observers, which would otherwise trigger another swipe.
          viewModel.getAutoSwipe().setValue(false);
        }
      }
    });
  }

  private void setupViewPager() {
    // The adapter receives the array instance the view model holds at this moment.
    final MultipleQuestionsFragmentAdapter adapter = new MultipleQuestionsFragmentAdapter(
        getSupportFragmentManager(), this, questions, viewModel.getOptionsList().getValue());
    viewPager.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    TabLayout tabLayout = findViewById(R.id.tabs);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.setVisibility(View.VISIBLE);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int position) {
        // The keyboard is opened or closed on each page change, depending on what the adapter
        // reports for that page index.
        if (adapter.shouldShowKeyboard(position)) {
          KeyboardUtils.showSoftKeyboard(MultiplePollQuestionsActivity.this);
        } else {
          KeyboardUtils.hideKeyboard(MultiplePollQuestionsActivity.this);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
  }

  /**
   * Removes the cached post, and then its story only if the post delete reports success. Both
   * deletes use the stories handler's writable database.
   */
  private void deleteOfflineFeed() {
    StoriesDbHandler storiesDbHandler = new StoriesDbHandler(this);
    PostsDbHandler postsDbHandler = new PostsDbHandler(this);
    if (feedListPosition != -1 && feed != null) {
      SQLiteDatabase db = storiesDbHandler.getWritableDatabase();
      if (postsDbHandler.deletePost(db, feed.getId())) {
        storiesDbHandler.deleteStory(db, feed.getId());
      }
    }
  }

  /**
   * Carries the feed id so receivers can refresh that item; it requires feed to be non-null.
   */
  private void sendRefreshBroadcast() {
    Intent intent = new Intent();
    intent.setAction("com.privatra.collpoll.ACTION_REFRESH");
    intent.putExtra("feedId", feed.getId());
    sendBroadcast(intent);
  }

  /**
   * The content is hidden when the animation starts. When it ends, a quiz whose results may be
   * shown opens the response screen, and every other feed finishes with a result.
   */
  private void playSuccessAnimation() {
    Utils.playSubmissionSuccessSound(getApplicationContext());
    lottieAnimationView.setAnimation(R.raw.success);
    lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        contentRelativeLayout.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (feed.isQuiz() && feed.isCanShowQuestionResult()) {
          openResponseActivity();
        } else {
          finishWithResult();
        }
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
   * Broadcasts the refresh first, then replaces this screen with the response screen, so back does
   * not return here.
   */
  private void openResponseActivity() {
    sendRefreshBroadcast();
    Intent intent = new Intent(MultiplePollQuestionsActivity.this,
        MultipleQuestionsResponseActivity.class);
    intent.putExtra("feed", feed);
    intent.putExtra("feedListPosition", feedListPosition);
    startActivity(intent);
    finish();
  }

  /**
   * The success animation and offline delete wait for the server to accept the answers.
   */
  private void submitAnswers() {
    if (networkAvailable) {
      hideKeyboardOfFocusedView();
      FeedManagementApiService.updateMultipleQuestion("postMultipleQuestionTag",
          Utils.getToken(this), feed.getId(), viewModel.getOptionsList().getValue(),
          (MultiplePollQuestionsActivity.this), (MultiplePollQuestionsActivity.this));
    } else {
      Snackbar.make(findViewById(R.id.multipleQuestionsLayout),
          getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG)
          .show();
    }
  }

  @Override
  public void onSuccessResponse(String response, String requestTag) {
    if ("postMultipleQuestionTag".equals(requestTag)) {
      playSuccessAnimation();
      deleteOfflineFeed();
    }
  }

  @Override
  public void onErrorResponse(VolleyError errorResponse, String requestTag) {
    if ("postMultipleQuestionTag".equals(requestTag)) {
      Snackbar.make(findViewById(R.id.multipleQuestionsLayout),
          getResources().getString(R.string.server_error), Snackbar.LENGTH_LONG).show();
    }
  }

  @Override
  public void onNoNetworkConnection(String requestTag) {
    if ("postMultipleQuestionTag".equals(requestTag)) {
      Snackbar.make(findViewById(R.id.multipleQuestionsLayout),
          getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG)
          .show();
    }
  }

  /**
   * Back always asks for confirmation first; choosing yes finishes without submitting.
   */
  @Override
  public void onBackPressed() {
    hideKeyboardOfFocusedView();
    AlertUtil.getAlertDialog(this, null,
        getString(R.string.confirmation_discard_submission),
        getString(R.string.action_ok))
        .setPositiveButton(R.string.yes, (dialog, which) -> finish())
        .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
        .show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar up button goes through the same discard confirmation. The method returns false
    // for every item.
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return false;
  }

  @Override
  protected void onPause() {
    setActivityAlive(false);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    setActivityAlive(true);
  }

  /**
   * Connectivity callbacks from the base class keep networkAvailable current for submitAnswers.
   */
  @Override
  public void onConnectedToInternet() {
    super.onConnectedToInternet();
    networkAvailable = true;
  }

  @Override
  public void onDisconnectedFromInternet() {
    super.onDisconnectedFromInternet();
    networkAvailable = false;
  }

  /**
   * When started for a result, returns RESULT_OK with updateStatus false. Otherwise it calls the
   * base class back handling, which bypasses this class's confirmation dialog.
   */
  private void finishWithResult() {
    sendRefreshBroadcast();
    if (getCallingActivity() != null) {
      final Intent intent =
          new Intent(MultiplePollQuestionsActivity.this, getCallingActivity().getClass());
      intent.putExtra("updateStatus", false);
      setResult(Activity.RESULT_OK, intent);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Hides the keyboard using the focused view's window token, and does nothing when no view has
   * focus or the input service is unavailable.
   */
  private void hideKeyboardOfFocusedView() {
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm =
          (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

}
