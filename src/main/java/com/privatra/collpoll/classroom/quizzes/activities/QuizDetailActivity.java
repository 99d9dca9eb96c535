/*
 * Shows one classroom quiz and lets faculty manage it or students take it or view results.
 * onCreate reads the quiz id and loads the quiz; every network reply returns to onSuccessResponse,
 * onErrorResponse or onNoNetworkConnection, which route on the request tag string. A quiz reply
 * fills either the participant or the creator view, depending on the user's role. Each creator
 * action asks for confirmation, shows a blocking progress dialog, calls the API, and reloads the
 * quiz on success. The shared fields quiz, quizId, selectedDeadline and statusUpdated carry state
 * between these steps, and statusUpdated is handed back to the caller when the screen closes.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomQuizApiService;
import com.privatra.collpoll.classroom.quizresponse.TimedQuizResponseActivity;
import com.privatra.collpoll.classroom.quizzes.QuizCreatorActionContract;
import com.privatra.collpoll.classroom.quizzes.adapters.IconActionRecyclerAdapter;
import com.privatra.collpoll.classroom.quizzes.dto.Quiz;
import com.privatra.collpoll.classroom.quizzes.dto.QuizCreatorAction;
import com.privatra.collpoll.classroom.quizzes.dto.QuizDeadlineDTO;
import com.privatra.collpoll.classroom.quizzes.dto.QuizParticipantAction;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.IconListItem;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.ResponseSummary;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.privatra.collpoll.ux.CircleView;
import com.privatra.collpoll.ux.CircleViewAnimation;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the listener for its own API calls and as the creator-action contract, so the API
 * service and confirmation dialogs both call back into this instance.
 */
public class QuizDetailActivity extends AbstractActivity implements ResponseListener, QuizCreatorActionContract {
	private Context context;

	@BindView(R.id.quizTitleTextView)
	TextView quizTitleTextView;

	@BindView(R.id.quizDescriptionTextView)
	TextView quizDescriptionTextView;

	@BindView(R.id.quizActionRecyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.footerViewSwitcher)
	ViewSwitcher footerViewSwitcher;

	@BindView(R.id.quizCreatorActionTextView)
	TextView quizCreatorActionTextView;

	@BindView(R.id.startQuizChipTextView)
	TextView startQuizChipTextView;

	@BindView(R.id.quizResultsDeclaredTextView)
	TextView quizResultsDeclaredTextView;

	@BindView(R.id.quizSettingsTextView)
	TextView quizSettingsTextView;

	@BindView(R.id.quizResultTimeTextView)
	TextView quizResultTimeTextView;

	@BindView(R.id.quizPublishTimeTextView)
	TextView quizPublishTimeTextView;

	@BindView(R.id.quizInfoTextView)
	TextView quizInfoTextView;

	@BindView(R.id.progressBar)
	ProgressBar progressBar;

	@BindView(R.id.summaryRelativeLayout)
	RelativeLayout summaryRelativeLayout;

	@BindView(R.id.scoreResultSummaryTextView)
	TextView scoreResultSummaryTextView;

	@BindView(R.id.percentageResultSummaryTextView)
	TextView percentageResultSummaryTextView;

	@BindView(R.id.circleView)
	CircleView circle;

	@BindView(R.id.oopsDescription)
	TextView oopsDescriptionTextView;

	@BindView(R.id.noInternetLinearLayout)
	LinearLayout noInternetLinearLayout;

	@BindView(R.id.emptyLinearLayout)
	LinearLayout emptyLinearLayout;

	@BindView(R.id.errorLinearLayout)
	LinearLayout errorLinearLayout;

	@BindView(R.id.contentRelativeLayout)
	RelativeLayout contentRelativeLayout;

	@BindView(R.id.footerActionRelativeLayout)
	LinearLayout footerActionRelativeLayout;

	@BindView(R.id.closeTimeViewSwitcher)
	ViewSwitcher closeTimeViewSwitcher;

	@BindView(R.id.quizCloseTimeTextView)
	TextView quizCloseTimeTextView;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.newCloseTimeEditText)
	EditText newCloseTimeEditText;

	@BindView(R.id.editCloseTimeIcon)
	ImageView editCloseTimeIcon;

	/**
	 * Last quiz parsed from a details reply; null until the first load succeeds, which
	 * onErrorResponse uses to choose between the error page and keeping the content.
	 */
	private Quiz quiz;
	/**
	 * Stays null when the intent has no extras, and becomes -1 when extras exist but lack the key;
	 * either value is passed unchanged to every API call.
	 */
	private Integer quizId;
	private boolean backButtonLeadsToHome;
	/**
	 * Set on any successful status change and returned to the calling activity as "updateStatus",
	 * so the caller knows whether to refresh.
	 */
	private boolean statusUpdated = false;
	/**
	 * Set only by onTimePicked; the deadline confirm and submit steps read it, so a time must be
	 * picked before the change icon is used.
	 */
	private DateTime selectedDeadline;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classroom_quiz_detail);
		context = this;
		// Built once and made non-cancelable, so it blocks input until a response callback
		// dismisses it.
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		// Binding must follow setContentView so the annotated views exist, and must come before
		// loadQuiz because the callbacks write to those views.
		ButterKnife.bind(this);

		if (getIntent() != null && getIntent().getExtras() != null) {
			quizId = getIntent().getIntExtra("quizId", -1);
			backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
		}

		setUpActionBar("Quiz Details");
		// The first load runs before the refresh listener is attached, so a swipe can only start a
		// second request.
		loadQuiz(quizId);

		swipeRefreshLayout.setOnRefreshListener(this::refreshQuiz);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_blue_light);
	}

	/**
	 * Starts a quiz-details request tagged "quizDetailsRequestTag", which onSuccessResponse
	 * matches to parse the quiz. The full-screen progress bar replaces the swipe spinner, so the
	 * spinner is stopped at once.
	 */
	private void loadQuiz(Integer quizId) {
		setProgressVisible(true);
		setRefreshing(false);
		ClassroomQuizApiService.getQuiz("quizDetailsRequestTag", quizId, this, this);
	}

	/**
	 * Method references bound once at construction, so each repopulation reattaches the same
	 * listener instead of creating new ones.
	 */
	View.OnClickListener creatorActionClickListener = this::onCreatorActionClicked;
	View.OnClickListener participantActionClickListener = this::onParticipantActionClicked;

	/**
	 * Opens the date picker seeded with the quiz's current deadline. The chosen date goes through
	 * onDatePicked and showTimePicker to onTimePicked. Nothing happens before the first quiz has
	 * loaded.
	 */
	@OnClick(R.id.quizCloseTimeTextView)
	void onDeadlineEditTextClicked() {
		if (quiz != null) {
			DateTime deadlineDateTime = quiz.getCurrentDeadlineDateTime();
			DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
					(dialog, year, monthOfYear, dayOfMonth) -> onDatePicked(deadlineDateTime, dialog, year, monthOfYear, dayOfMonth),
					deadlineDateTime.get(DateTimeFieldType.year()),
					deadlineDateTime.get(DateTimeFieldType.monthOfYear()) - 1,
					deadlineDateTime.get(DateTimeFieldType.dayOfMonth()));
			datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu holds the delete action, so only faculty ever see it and reach deleteQuiz.
		if (User.withContext(this).isFaculty())
			getMenuInflater().inflate(R.menu.menu_activity_quiz_detail, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void onDatePicked(DateTime deadlineDateTime, DatePickerDialog dialog, int year, int month, int day) {
		showTimePicker(deadlineDateTime, year, month, day);
	}

	/**
	 * Reads the action from the view tag that populateCreatorView sets to the quiz's creator
	 * action. Values without a case, such as NONE, do nothing.
	 */
	private void onCreatorActionClicked(View view) {
		QuizCreatorAction action = (QuizCreatorAction) view.getTag();
		switch (action) {
			case PUBLISH:
				publishQuiz();
				break;
			case PUBLISH_WITH_DEADLINE_CHANGE:
				publishQuizWithDeadlineChange();
				break;
			case CLOSE_AND_DECLARE_RESULTS:
				closeQuizAndDeclareResults();
				break;
			case CLOSE:
				closeQuiz();
				break;
			case DECLARE_RESULTS:
				declareResults();
				break;
		}
	}

	private void onParticipantActionClicked(View view) {
		// Decides from the loaded quiz's participant action rather than the clicked view, so the
		// chip's behaviour follows whatever state the last reload produced.
		switch (quiz.getQuizAction()) {
			case ATTEMPT_QUIZ:
				Utils.logEvents(AnalyticsTypes.st_quiz_start, new Bundle());
				startQuizAttemptActivity();
				break;
			case VIEW_RESULT:
			case VIEW_SUBMISSION:
			case VIEW_ANSWERS:
				Utils.logEvents(AnalyticsTypes.st_quiz_view_results, new Bundle());
				startMultipleQuestionsResponseActivity();
				break;
		}
	}

	/**
	 * Switches the close-time row to its edit form before the pickers open, so the picked value
	 * has a visible field to land in.
	 */
	@OnClick(R.id.editCloseTimeIcon)
	void onEditCloseTimeIconClicked() {
		prepareCloseTimeEdit();
		onDeadlineEditTextClicked();
	}

	@OnClick(R.id.cancelDeadlineEditIcon)
	void onCancelDeadlineEditIconClicked() {
		hideCloseTimeEdit();
	}

	/**
	 * Builds the new deadline from the current moment with its date and time replaced, and seconds
	 * and millis zeroed. The picker's month is treated as zero-based and shifted to Joda's 1-12
	 * range. The result is shown in the edit field but not yet sent.
	 */
	private void onTimePicked(int year, int month, int day, TimePicker timePicker, int hour, int minutes) {
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm");
		selectedDeadline = new DateTime().withDate(year, month + 1, day).withTime(hour, minutes, 0, 0);
		newCloseTimeEditText.setText(String.format(Locale.ENGLISH, "Closes on %s", dateTimeFormatter.print(selectedDeadline)));
	}

	/**
	 * Shows the picked deadline as the close time, closes the editor, and then asks for
	 * confirmation. The server is contacted only after that confirmation.
	 */
	@OnClick(R.id.changeDeadlineIcon)
	void onChangeDeadlineIconClicked() {
		DateTimeFormatter quizDateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm");
		quizCloseTimeTextView.setText(String.format(Locale.ENGLISH, "Deadline %s", quizDateTimeFormatter.print(selectedDeadline)));
		hideCloseTimeEdit();
		changeDeadline();
	}

	@Override
	public void publishQuiz() {
		// Dialogs are shown only while the activity is resumed, because onPause clears the alive
		// flag. A tap that arrives while paused is dropped.
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_publish_confirmation), null)
					.setPositiveButton(getResources().getString(R.string.yes), this::onPublishConfirmed)
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onPublishCancelled)
					.show();
		}
	}

	/**
	 * The progress dialog opens before the request is sent, and only the response callbacks close
	 * it.
	 */
	private void onPublishConfirmed(DialogInterface dialog, int which) {
		Utils.logEvents(AnalyticsTypes.fa_quiz_publish, new Bundle());
		progressDialog.show();
		ClassroomQuizApiService.publishQuiz("publishQuizRequestTag", quizId, this, context);
		dialog.dismiss();
	}

	private static void onPublishCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void publishQuizWithDeadlineChange() {
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_publish_with_deadline_request), null)
					.setPositiveButton(getResources().getString(R.string.yes), QuizDetailActivity::onPublishWithDeadlineAcknowledged)
					.show();
		}
	}

	private static void onPublishWithDeadlineAcknowledged(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void closeQuizAndDeclareResults() {
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_close_and_declare_confirmation), null)
					.setPositiveButton(getResources().getString(R.string.yes), this::onCloseAndDeclareConfirmed)
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onCloseAndDeclareCancelled)
					.show();
		}
	}

	/**
	 * The close-and-declare, close, and declare-results confirmations all call the same closeQuiz
	 * API. Only the tag differs, and onSuccessResponse uses it to choose the banner text.
	 */
	private void onCloseAndDeclareConfirmed(DialogInterface dialog, int which) {
		Utils.logEvents(AnalyticsTypes.fa_quiz_close_declare_results, new Bundle());
		progressDialog.show();
		ClassroomQuizApiService.closeQuiz("closeQuizAndDeclareResultsRequestTag", quizId, this, context);
		dialog.dismiss();
	}

	private static void onCloseAndDeclareCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void closeQuiz() {
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_close_confirmation), null)
					.setPositiveButton(getResources().getString(R.string.yes), this::onCloseQuizConfirmed)
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onCloseQuizCancelled)
					.show();
		}
	}

	private void onCloseQuizConfirmed(DialogInterface dialog, int which) {
		Utils.logEvents(AnalyticsTypes.fa_quiz_close, new Bundle());
		progressDialog.show();
		ClassroomQuizApiService.closeQuiz("closeQuizRequestTag", quizId, this, this);
		dialog.dismiss();
	}

	private static void onCloseQuizCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void declareResults() {
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_declare_confirmation), null)
					.setPositiveButton(getResources().getString(R.string.yes), this::onDeclareResultsConfirmed)
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onDeclareResultsCancelled)
					.show();
		}
	}

	private void onDeclareResultsConfirmed(DialogInterface dialog, int which) {
		Utils.logEvents(AnalyticsTypes.fa_quiz_declareresults, new Bundle());
		progressDialog.show();
		ClassroomQuizApiService.closeQuiz("declareResultsRequestTag", quizId, this, this);
		dialog.dismiss();
	}

	private static void onDeclareResultsCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void deleteQuiz() {
		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, getString(R.string.quiz_delete_confirmation), null)
					.setPositiveButton(getResources().getString(R.string.yes), this::onDeleteQuizConfirmed)
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onDeleteQuizCancelled)
					.show();
		}
	}

	/**
	 * On success the delete reply sets statusUpdated and leaves through onBackPressed, so a
	 * calling activity receives updateStatus true.
	 */
	private void onDeleteQuizConfirmed(DialogInterface dialog, int which) {
		Utils.logEvents(AnalyticsTypes.fa_quiz_delete, new Bundle());
		progressDialog.show();
		ClassroomQuizApiService.deleteQuiz("deleteQuizRequestTag", quizId, this, this);
		dialog.dismiss();
	}

	private static void onDeleteQuizCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void changeDeadline() {
		if (this.isActivityAlive) {
			DateTimeFormatter quizDeadlineDateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
			DateTimeFormatter quizDateTimeFormatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm");
			String alertDescription = getResources().getString(R.string.quiz_deadline_change_confirmation, quizDateTimeFormatter.print(selectedDeadline));

			AlertUtil.getAlertDialog(context, null, alertDescription, null)
					.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> submitDeadlineChange(quizDeadlineDateFormatter, dialog, which))
					.setNegativeButton(this.getResources().getString(R.string.no), QuizDetailActivity::onChangeDeadlineCancelled)
					.show();
		}
	}

	/**
	 * The wire formatter is passed in from changeDeadline, so the payload is formatted when the
	 * user confirms, using whatever selectedDeadline holds then.
	 */
	private void submitDeadlineChange(DateTimeFormatter quizDeadlineDateFormatter, DialogInterface dialog, int which) {
		progressDialog.show();
		ClassroomQuizApiService.changeQuizDeadline("changeDeadlineRequestTag", quizId, new QuizDeadlineDTO(quizDeadlineDateFormatter.print(selectedDeadline)), this, this);
		dialog.dismiss();
	}

	private static void onChangeDeadlineCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onSuccessResponse(String response, String requestTag) {
		errorLinearLayout.setVisibility(View.GONE);
		emptyLinearLayout.setVisibility(View.GONE);
		noInternetLinearLayout.setVisibility(View.GONE);
		contentRelativeLayout.setVisibility(View.VISIBLE);
		footerActionRelativeLayout.setVisibility(View.VISIBLE);

		setProgressVisible(false);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		switch (requestTag) {
			case "quizDetailsRequestTag":
				// Gson returns null for an empty body. In that case the views are left as they
				// were and no population runs.
				quiz = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<Quiz>() {
				}.getType());
				if (quiz == null) {
					return;
				}
				// Students get the participant view, and every other role gets the creator view.
				if (User.withContext(this).isStudent()) {
					populateParticipantView();
				} else {
					populateCreatorView();
				}
				break;
			case "declareResultsRequestTag":
			case "closeQuizAndDeclareResultsRequestTag":
				statusUpdated = true;
				// The footer ViewSwitcher has two children, and showNext toggles between them. The
				// id check makes sure the results banner is shown rather than toggled away when it
				// is already visible.
				if (footerViewSwitcher.getCurrentView().getId() != R.id.quizResultsDeclaredTextView)
					footerViewSwitcher.showNext();
				quizResultsDeclaredTextView.setText("RESULTS DECLARED");
				// The reload repopulates the creator view, which sets the footer again from the
				// server's creator action. The banner therefore stays only if that action is NONE.
				loadQuiz(quizId);
				break;
			case "publishQuizWithDeadlineRequestTag":
			case "publishQuizRequestTag":
				statusUpdated = true;
				if (footerViewSwitcher.getCurrentView().getId() != R.id.quizResultsDeclaredTextView)
					footerViewSwitcher.showNext();
				quizResultsDeclaredTextView.setText("QUIZ PUBLISHED");
				loadQuiz(quizId);
				break;
			case "closeQuizRequestTag":
				statusUpdated = true;
				if (footerViewSwitcher.getCurrentView().getId() != R.id.quizResultsDeclaredTextView)
					footerViewSwitcher.showNext();
				quizResultsDeclaredTextView.setText("QUIZ CLOSED");
				loadQuiz(quizId);
				break;
			case "changeDeadlineRequestTag":
				statusUpdated = true;
				Toast.makeText(this, "Deadline changed successfully!", Toast.LENGTH_LONG).show();
				loadQuiz(quizId);
				break;
			case "deleteQuizRequestTag":
				statusUpdated = true;
				Toast.makeText(this, "Quiz Deleted Successfully", Toast.LENGTH_LONG).show();
				onBackPressed();
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error, String requestTag) {
		errorLinearLayout.setVisibility(View.GONE);
		emptyLinearLayout.setVisibility(View.GONE);
		noInternetLinearLayout.setVisibility(View.GONE);
		if (quiz == null) {
			errorLinearLayout.setVisibility(View.VISIBLE);
			contentRelativeLayout.setVisibility(View.GONE);
			footerActionRelativeLayout.setVisibility(View.GONE);
		} else {
			errorLinearLayout.setVisibility(View.GONE);
			contentRelativeLayout.setVisibility(View.VISIBLE);
			footerActionRelativeLayout.setVisibility(View.VISIBLE);
		}

		setProgressVisible(false);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		String body;
		String msg;
		// Reads the server's error body as an ApiError and uses its message. Any failure,
		// including a missing network response, throws into the catch and falls back to the
		// generic server error string.
		try {
			body = new String(error.networkResponse.data);
			ApiError apiError = CollPollApplication.getInstance().getGson().fromJson(body, new TypeToken<ApiError>() {
			}.getType());
			if (apiError != null && apiError.getMessage() != null)
				msg = apiError.getMessage();
			else
				msg = getResources().getString(R.string.server_error);
		} catch (Exception ex) {
			msg = getResources().getString(R.string.server_error);
		}

		if (this.isActivityAlive) {
			AlertUtil.getAlertDialog(context, null, msg, null)
					.setPositiveButton(android.R.string.yes, QuizDetailActivity::onErrorDismissed).show();
		}

		// A failed deadline change restores the shown close time
		if (requestTag.equals("changeDeadlineRequestTag")) {
			updateCloseTime(quiz);
		}
	}

	private static void onErrorDismissed(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public void onNoNetworkConnection(String requestTag) {
		noInternetLinearLayout.setVisibility(View.VISIBLE);
		emptyLinearLayout.setVisibility(View.GONE);
		errorLinearLayout.setVisibility(View.GONE);
		contentRelativeLayout.setVisibility(View.GONE);
		setProgressVisible(false);
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	/**
	 * Passes the whole quiz object to the response screen under request code 88. onActivityResult
	 * does not examine this code.
	 */
	public void startMultipleQuestionsResponseActivity() {
		Intent intent = new Intent(this, TimedQuizResponseActivity.class);
		intent.putExtra("quiz", quiz);
		startActivityForResult(intent, Constants.REQUEST_CODE_QUIZ_RESPONSE_ACTIVITY);
	}

	/**
	 * Request code 87 is the one onActivityResult checks for an "updateStatus" extra to decide on
	 * a reload.
	 */
	public void startQuizAttemptActivity() {
		Intent intent = new Intent(this, QuizAttemptActivity.class);
		intent.putExtra("quiz", quiz);
		startActivityForResult(intent, Constants.REQUEST_CODE_QUIZ_ATTEMPT_ACTIVITY);
	}

	/**
	 * Faculty layout. The title and description pass through Utils.sanitizeHtmlStringOrReturn, the
	 * student chip, score summary and info line are hidden, and a two-row action list is built
	 * whose second row shows the participant count.
	 */
	private void populateCreatorView() {
		quizTitleTextView.setText(Utils.sanitizeHtmlStringOrReturn(quiz.getTitle()));
		quizDescriptionTextView.setText(Utils.sanitizeHtmlStringOrReturn(quiz.getDescription()));
		startQuizChipTextView.setVisibility(View.GONE);
		summaryRelativeLayout.setVisibility(View.GONE);
		quizInfoTextView.setVisibility(View.GONE);
		footerViewSwitcher.setVisibility(View.VISIBLE);

		ArrayList<IconListItem> quizActions = new ArrayList<>();
		quizActions.add(new IconListItem(R.drawable.ic_bullet_list, "Summary"));
		quizActions.add(new IconListItem(R.drawable.ic_drawable_people, String.format(Locale.ENGLISH, "Participants (%d)", quiz.getParticipants())));

		IconActionRecyclerAdapter iconActionRecyclerAdapter = new IconActionRecyclerAdapter(this, quizId, quizActions);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(iconActionRecyclerAdapter);

		// A creator action of NONE shows the banner child of the footer switcher, and any other
		// action shows the clickable action text. Each branch moves only if the other child is
		// current.
		quizCreatorActionTextView.setText(Quiz.getCreatorStatus(quiz.getCreatorAction()));
		if (quiz.getCreatorAction().equals(QuizCreatorAction.NONE)) {
			if (footerViewSwitcher.getCurrentView().getId() != R.id.quizResultsDeclaredTextView)
				footerViewSwitcher.showNext();
		} else {
			if (footerViewSwitcher.getCurrentView().getId() != R.id.quizCreatorActionTextView)
				footerViewSwitcher.showPrevious();
		}
		// The tag is what onCreatorActionClicked casts back to a QuizCreatorAction, so it must be
		// set on every population.
		quizCreatorActionTextView.setTag(quiz.getCreatorAction());
		quizCreatorActionTextView.setOnClickListener(creatorActionClickListener);

		updatePublishTime(quiz);
		updateCloseTime(quiz);
		updateResultTime(quiz);
		updateSettings(quiz);
	}

	/**
	 * Student layout. The info line and chip depend on the participant action: NONE hides the chip
	 * and explains that answers wait for results, VIEW_ANSWERS notes the quiz was not attempted,
	 * and VIEW_SUBMISSION chooses its text by whether a deadline exists. Any other action shows
	 * the chip alone.
	 */
	private void populateParticipantView() {
		quizTitleTextView.setText(quiz.getTitle());
		quizDescriptionTextView.setText(quiz.getDescription());
		startQuizChipTextView.setText(quiz.getQuizChipText());
		startQuizChipTextView.setOnClickListener(participantActionClickListener);
		startQuizChipTextView.setVisibility(View.VISIBLE);
		if (quiz.getQuizAction().equals(QuizParticipantAction.NONE)) {
			quizInfoTextView.setText("You can view quiz answers once the results are declared.");
			startQuizChipTextView.setVisibility(View.GONE);
			quizInfoTextView.setVisibility(View.VISIBLE);
		} else if (quiz.getQuizAction().equals(QuizParticipantAction.VIEW_ANSWERS)) {
			quizInfoTextView.setText("You haven't attempted the quiz");
			quizInfoTextView.setVisibility(View.VISIBLE);
		} else if (quiz.getQuizAction().equals(QuizParticipantAction.VIEW_SUBMISSION)) {
			if (quiz.getDeadlineDateTime() != null)
				quizInfoTextView.setText("Your score and correct answers will be published after the quiz closes.");
			else
				quizInfoTextView.setText("The creator of this quiz has not published the answers.");
			quizInfoTextView.setVisibility(View.VISIBLE);
		} else {
			quizInfoTextView.setVisibility(View.GONE);
			startQuizChipTextView.setVisibility(View.VISIBLE);
		}

		// The score summary needs declared results and either participation or a final submission.
		// Otherwise it is hidden.
		if (quiz.isResultDeclared() && (quiz.isHasUserParticipated() || quiz.isStudentFinalSubmission()))
			showResultSummary(quiz.getUserSubmissionSummary());
		else
			hideResultSummary();

		updatePublishTime(quiz);
		updateCloseTime(quiz);
		updateResultTime(quiz);
	}

	/**
	 * The close-time row is hidden when the deadline is null or empty. The edit icon is shown only
	 * to faculty on quizzes that allow extension, and the wording switches between "Closed on" and
	 * "Closes on" by whether submissions are closed.
	 */
	private void updateCloseTime(Quiz quiz) {
		if (quiz.getDeadlineDateTime() == null || quiz.getDeadlineDateTime().isEmpty()) {
			closeTimeViewSwitcher.setVisibility(View.GONE);
			return;
		}
		closeTimeViewSwitcher.setVisibility(View.VISIBLE);
		if (User.withContext(context).isFaculty() && quiz.isCanExtendDeadline()) {
			editCloseTimeIcon.setVisibility(View.VISIBLE);
		} else {
			editCloseTimeIcon.setVisibility(View.GONE);
		}
		if (quiz.isSubmissionsClosed()) {
			quizCloseTimeTextView.setText(String.format(Locale.ENGLISH, "Closed on %s", Utils.formatDateTime(quiz.getDeadlineDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
		} else {
			quizCloseTimeTextView.setText(String.format(Locale.ENGLISH, "Closes on %s", Utils.formatDateTime(quiz.getDeadlineDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
		}
	}

	/**
	 * A null publish time reads "Not published yet". Otherwise the published flag picks past or
	 * future wording for the same formatted time.
	 */
	private void updatePublishTime(Quiz quiz) {
		quizPublishTimeTextView.setVisibility(View.VISIBLE);
		if (quiz.getPublishDateTime() == null) {
			quizPublishTimeTextView.setText("Not published yet");
		} else {
			if (quiz.isPublished())
				quizPublishTimeTextView.setText(String.format(Locale.ENGLISH, "Published on %s", Utils.formatDateTime(quiz.getPublishDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
			else
				quizPublishTimeTextView.setText(String.format(Locale.ENGLISH, "Publishes on %s", Utils.formatDateTime(quiz.getPublishDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
		}
	}

	private void updateSettings(Quiz quiz) {
		quizSettingsTextView.setVisibility(View.VISIBLE);
		quizSettingsTextView.setText(quiz.getSettingText());
	}

	/**
	 * The row is made visible first and then hidden again when there is no result time. A non-null
	 * time gets "declared" or "Declaring" wording by whether results are out.
	 */
	private void updateResultTime(Quiz quiz) {
		quizResultTimeTextView.setVisibility(View.VISIBLE);
		if (quiz.getResultsDeclaredDateTime() == null) {
			quizResultTimeTextView.setVisibility(View.GONE);
		} else {
			if (quiz.isResultDeclared())
				quizResultTimeTextView.setText(String.format(Locale.ENGLISH, "Results declared on %s", Utils.formatDateTime(quiz.getResultsDeclaredDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
			else
				quizResultTimeTextView.setText(String.format(Locale.ENGLISH, "Declaring results on %s", Utils.formatDateTime(quiz.getResultsDeclaredDateTime(), Utils.DateFormatter.DAY_SHORT_MONTH_HOUR_TIME)));
		}
	}

	/**
	 * Moves the close-time switcher to its edit child only from the display child. It then copies
	 * the displayed text as the starting value, so repeated calls stay on the editor.
	 */
	private void prepareCloseTimeEdit() {
		if (closeTimeViewSwitcher.getCurrentView().getId() == R.id.showCloseTimeRelativeLayout)
			closeTimeViewSwitcher.showNext();
		newCloseTimeEditText.setText(quizCloseTimeTextView.getText());
	}

	/**
	 * The mirror of prepareCloseTimeEdit: it goes back only when the editor is showing, so calling
	 * it twice cannot flip back to the editor.
	 */
	private void hideCloseTimeEdit() {
		if (closeTimeViewSwitcher.getCurrentView().getId() != R.id.showCloseTimeRelativeLayout)
			closeTimeViewSwitcher.showPrevious();
	}

	/**
	 * While loading, the bar gets a white background. When hidden it turns INVISIBLE rather than
	 * GONE, so it keeps its layout space.
	 */
	private void setProgressVisible(boolean visible) {
		if (visible) {
			progressBar.setBackground(ContextCompat.getDrawable(this, R.color.white));
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setBackground(ContextCompat.getDrawable(this, R.color.primary_color));
			progressBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The time picker starts at the old deadline's hour and minute and follows
	 * Utils.is24HourFormat. The chosen date travels through the lambda to onTimePicked.
	 */
	private void showTimePicker(DateTime deadlineDateTime, int year, int month, int day) {
		TimePickerDialog timePickerDialog = new TimePickerDialog(this,
				(timePicker, hour, minutes) ->
						onTimePicked(year, month, day, timePicker, hour, minutes)
				, deadlineDateTime.get(DateTimeFieldType.hourOfDay()), deadlineDateTime.get(DateTimeFieldType.minuteOfHour()),
				Utils.is24HourFormat(getApplicationContext()));
		timePickerDialog.show();
	}

	/**
	 * The circle sweeps in proportion to the percentage: 50 gives 180 degrees. A percentage of 0
	 * uses 1 degree instead, so a zero score still draws a sliver.
	 */
	private void showResultSummary(ResponseSummary summary) {
		if (summary != null) {
			summaryRelativeLayout.setVisibility(View.VISIBLE);
			circle.setAngle(0);
			CircleViewAnimation anim = new CircleViewAnimation(circle, summary.getPercentage() != 0 ? (int) (summary.getPercentage() * 360 / 100) : 1);
			long animationDuration = 1000L;
			anim.setDuration(animationDuration);
			circle.startAnimation(anim);

			// Counts the percentage text up in 100 steps alongside the circle animation
			Handler handler = new Handler();
			Integer counter[] = new Integer[1];
			counter[0] = 1;
			// Runs 100 times on the handler, once every 10 ms (1000 / 100), showing percentage /
			// 100 * step. For example, 80% shows 40% at step 50 and 80% at step 100, finishing as
			// the circle animation does.
			handler.post(new Runnable() {
				@Override
				public void run() {
					percentageResultSummaryTextView.setText(String.format(Locale.ENGLISH, "%d%%", (int) (summary.getPercentage() / 100 * counter[0])));
					counter[0]++;
					if (counter[0] <= 100) {
						handler.postDelayed(this, animationDuration / 100);
					}
				}
			});

			// Prefers getUserScore when it is positive, otherwise a positive getUserScoreDouble,
			// and otherwise 0. The text is that score over the maximum score, formatted as
			// "%s/%d".
			Double userScore = 0D;
			if (summary.getUserScore() != null && summary.getUserScore() > 0)
				userScore = summary.getUserScore();
			else if (summary.getUserScoreDouble() != null && summary.getUserScoreDouble() > 0)
				userScore = summary.getUserScoreDouble();

			scoreResultSummaryTextView.setText(String.format(Locale.ENGLISH, "%s/%d", Utils.removeTrailingZero(userScore), summary.getMaxScore()));
		} else {
			summaryRelativeLayout.setVisibility(View.GONE);
		}
	}

	private void hideResultSummary() {
		summaryRelativeLayout.setVisibility(View.GONE);
	}

	/**
	 * Both branches pass the flag straight through. loadQuiz is its only caller and always passes
	 * false.
	 */
	private void setRefreshing(boolean refreshing) {
		if (refreshing) {
			swipeRefreshLayout.setRefreshing(true);
		} else {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * A pull-to-refresh repeats the full load, including the full-screen progress bar.
	 */
	private void refreshQuiz() {
		loadQuiz(quizId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the attempt screen are examined. A true "updateStatus" reloads the
		// quiz and marks the status changed so it can be passed back to this screen's caller.
		if (requestCode == Constants.REQUEST_CODE_QUIZ_ATTEMPT_ACTIVITY && data != null) {
			if (data.hasExtra("updateStatus")) {
				if (data.getBooleanExtra("updateStatus", false)) {
					loadQuiz(quizId);
					statusUpdated = true;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (getCallingActivity() != null) {
			Intent intent = new Intent(this, getCallingActivity().getClass());
			intent.putExtra("updateStatus", statusUpdated);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			if (backButtonLeadsToHome) {
				Intent intent = new Intent(this, HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			} else
				super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.setActivityAlive(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.setActivityAlive(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_delete:
				deleteQuiz();
				break;
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return false;
	}
}
