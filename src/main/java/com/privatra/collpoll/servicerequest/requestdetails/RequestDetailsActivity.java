/*
 * Shows one service request with its comment thread, and lets the user post comments and move the
 * request to another status. onCreate reads the request id, mode and role from the launching
 * intent and the stored session. It puts an empty comment adapter and a hand-inflated header on
 * the list, then reads the cached request from the local database on a background task, falling
 * back to a server fetch when that read yields null. bindServiceRequest fills the header and the
 * action button, and loads comments when none are held. Every network call answers through
 * onSuccessResponse or onErrorResponse, and the request tag string decides which shared state
 * (serviceRequest, comments, the status flags) changes and which cache write or snackbar follows.
 */
package com.privatra.collpoll.servicerequest.requestdetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;
import com.privatra.collpoll.servicerequest.ServiceRequestCommentListAdapter;
import com.privatra.collpoll.servicerequest.ServiceRequestImagePreviewActivity;
import com.privatra.collpoll.servicerequest.ServiceRequestModeSelectionActivity;
import com.privatra.collpoll.servicerequest.actions.ServiceRequestActions;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestComment;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.requesthistory.RequestHistoryActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every API call made here passes this activity as its listener, so one pair of callbacks serves
 * all requests and tells them apart only by the tag string each call was given.
 */
public class RequestDetailsActivity extends AbstractActivity implements ResponseListener {

	/**
	 * Also handed to the comment adapter constructor, in onCreate and in displayComments.
	 */
	private static final String TAG = "RequestDetailsActivity";

	/**
	 * Views that live in the list header layout, so ButterKnife cannot bind them; addHeaderView
	 * looks them up by hand before any data is bound.
	 */
	private TextView issueTextView;
	private TextView issueDescriptionTextView;
	private TextView servicedByTextView;
	private TextView assignedToTextView;
	private TextView userActionTextView;
	private TextView locationTextView;
	private TextView locationLabelTextView;
	private TextView requesterNameTextView;
	private TextView submittedOnTextView;
	private TextView requesterRegistrationIdTextView;
	private TextView resolvedOnTextView;

	private TextView assignedToLabelTextView;

	private LinearLayout submittedOnLayout;
	private LinearLayout servicedByLayout;
	private LinearLayout assignedToLayout;
	private LinearLayout resolvedOnLayout;
	private LinearLayout imagePreviewLayout;
	private LinearLayout locationLayout;
	private LinearLayout requesterNameIdLayout;

	private ImageView firstImagePreview;
	private ImageView secondImagePreview;
	private ImageView requesterImageView;

	private RatingBar feedbackRatingBar;

    /**
     * Bound by ButterKnife.bind in onCreate, which must run before addHeaderView, because
     * addHeaderView attaches the header to commentListView.
     */
    @BindView(R.id.postCommentImageButton)
	ImageButton postCommentImageButton;

	@BindView(R.id.requestDetailsCommentEditText)
	EditText requestDetailsCommentEditText;

	@BindView(R.id.requestDetailsListView)
	ListView commentListView;

	@BindView(R.id.requestDetails_SRLayout_commentList)
	SwipeRefreshLayout requestDetailsSwipeRefreshLayout;

	/**
	 * Created in onCreate as non-cancellable and shown only by setRequestStatus; every success,
	 * error and no-network callback dismisses it if it is showing.
	 */
	private ProgressDialog progressDialog;

	private ServiceRequestDbHandler dbHandler;

	/**
	 * Set to true after a comment is posted, so the reload that follows scrolls to the newest
	 * comment; the comment-list success branch resets it to false.
	 */
	private boolean scrollToLatestComment = false;
	/**
	 * Taken from the "backButtonLeadsToHomeActivity" extra; when true, onBackPressed opens the
	 * mode selection screen instead of returning.
	 */
	private boolean backButtonLeadsToHome = false;
	/**
	 * Becomes true after any successful cancel, resolve or initiate, so onBackPressed hands a
	 * RESULT_OK with the new status back to the caller.
	 */
	private boolean statusUpdated = false;

	private ServiceRequestCommentListAdapter commentListAdapter;

	private String token;
	private String userRole;
	private String mode;
	/**
	 * Holds "Resolved", "Cancelled" or "Initiated" after a status change; it is sent back as the
	 * "infoStatus" extra.
	 */
	private String infoStatus = "";

	/**
	 * -1 means no id was supplied; LoadRequestInformationTask skips the database read for -1.
	 */
	private Integer requestId = -1;

	private ServiceRequestInformation serviceRequest;
	private List<ServiceRequestComment> comments;
	private Gson gson;

	/**
	 * Joins the two parts with " - " when both are non-null and non-empty. For example, "Plumbing"
	 * and "Leaking tap" give "Plumbing - Leaking tap". If only one part is present, that part is
	 * returned alone. If both are null or empty, the result is "" rather than null.
	 */
	private String combineIssueText(String issue, String issueItemDescription) {
		String issueText = "";
		if (issue != null && !issue.equals("") && issueItemDescription != null && !issueItemDescription.equals("")) {
			issueText = issue + " - " + issueItemDescription;
		} else if (issue != null && !issue.equals("")) {
			issueText = issue;
		} else if (issueItemDescription != null && !issueItemDescription.equals("")) {
			issueText = issueItemDescription;
		}
		return issueText;
	}

	/**
	 * Inflates the header with no parent, caches its child views in fields, and adds it as the
	 * list header. The header then sits at list position 0, ahead of every comment row.
	 */
	private void addHeaderView() {
		// Inflate header view
		LayoutInflater inflater = getLayoutInflater();
		View headerView = inflater.inflate(R.layout.request_details_header, null);

		issueTextView = headerView.findViewById(R.id.issueTextView);
		issueDescriptionTextView = headerView.findViewById(R.id.issueDescriptionTextView);
		submittedOnTextView = headerView.findViewById(R.id.submittedOnTextView);
		servicedByTextView = headerView.findViewById(R.id.servicedByTextView);
		assignedToTextView = headerView.findViewById(R.id.assignedToTextView);
		assignedToLabelTextView = headerView.findViewById(R.id.assignedToLabelTextView);
		resolvedOnTextView = headerView.findViewById(R.id.resolvedOnTextView);

		userActionTextView = headerView.findViewById(R.id.userActionTextView);
		locationTextView = headerView.findViewById(R.id.locationTextView);
		locationLabelTextView = headerView.findViewById(R.id.locationLabelTextView);
		requesterNameTextView = headerView.findViewById(R.id.requesterNameTextView);
		requesterRegistrationIdTextView = headerView.findViewById(R.id.requesterRegistrationIdTextView);

		submittedOnLayout = headerView.findViewById(R.id.submittedOnLinearLayout);
		servicedByLayout = headerView.findViewById(R.id.servicedByLinearLayout);
		assignedToLayout = headerView.findViewById(R.id.assignedToLinearLayout);
		resolvedOnLayout = headerView.findViewById(R.id.resolvedOnLinearLayout);
		locationLayout = headerView.findViewById(R.id.locationLinearLayout);
		imagePreviewLayout = headerView.findViewById(R.id.requestedDetailsImagePreviewLinearLayout);
		requesterNameIdLayout = headerView.findViewById(R.id.requesterNameIdLinearLayout);

		firstImagePreview = headerView.findViewById(R.id.firstImagePreview);
		secondImagePreview = headerView.findViewById(R.id.secondImagePreview);
		requesterImageView = headerView.findViewById(R.id.requesterImageView);

		feedbackRatingBar = headerView.findViewById(R.id.feedbackRatingBar);

		commentListView.addHeaderView(headerView);
	}

	/**
	 * The tag is 0 for this image, as set in populateViews. The whole request is serialised to
	 * JSON so the preview screen gets both picture URLs and can start at the tapped one.
	 */
	private void onFirstImageClick(View view) {
		int position = (Integer) view.getTag();
		Intent intent = new Intent(RequestDetailsActivity.this, ServiceRequestImagePreviewActivity.class);
		intent.putExtra("currentServiceRequest", gson.toJson(serviceRequest, ServiceRequestInformation.class));
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/**
	 * Same as the first image, but the tag set in populateViews is 1.
	 */
	private void onSecondImageClick(View view) {
		int position = (Integer) view.getTag();
		Intent intent = new Intent(RequestDetailsActivity.this, ServiceRequestImagePreviewActivity.class);
		intent.putExtra("currentServiceRequest", gson.toJson(serviceRequest, ServiceRequestInformation.class));
		intent.putExtra("position", position);
		startActivity(intent);
	}

	/**
	 * Trims the input and clears the field whether or not anything is sent, so input made only of
	 * spaces is discarded without a request.
	 */
	private void onPostCommentClick(View view) {
		String commentText = requestDetailsCommentEditText.getText().toString().trim();
		requestDetailsCommentEditText.getText().clear();
		if(commentText.length()>0){
			// The result arrives under "postServiceRequestCommentRequestTag"; on success the
			// comment list is reloaded and scrolled to the end.
			postComment(serviceRequest.getId(), commentText);

			View rootView = findViewById(android.R.id.content);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
			}
		}

		// Chooses the analytics event from the current status name. Statuses other than Resolved,
		// Pending and Cancel, such as "In Progress", log nothing.
		if (serviceRequest != null && serviceRequest.getStatusName() != null) {
			String status = serviceRequest.getStatusName();
			switch (status) {
				case "Resolved":
					Utils.logEvents(AnalyticsTypes.CHC_Resolved_Comment, new Bundle());
					break;
				case "Pending":
					Utils.logEvents(AnalyticsTypes.CHC_Pending_Comment, new Bundle());
					break;
				case "Cancel":
					Utils.logEvents(AnalyticsTypes.CHC_Cancelled_Comment, new Bundle());
					break;
			}
		}
	}

	/**
	 * The view's tag is "cancel", "resolve" or "initiate", as set by updateActionButton. Each case
	 * asks for confirmation first, and only the positive button sends the status name that the
	 * server should apply.
	 */
	private void onUserActionClick(View view) {
		String requestStatus = (String) view.getTag();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RequestDetailsActivity.this);
		switch (requestStatus) {
			case "cancel":
				alertDialogBuilder.setMessage(R.string.service_request_cancel_warning);
				alertDialogBuilder.setNegativeButton(android.R.string.no, (dialog, id) -> dialog.dismiss());
				alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, id) -> {
					setRequestStatus("serviceRequestCancelRequestTag", "Cancel");
				});
				break;
			case "resolve":
				alertDialogBuilder.setMessage(R.string.service_request_mark_resolved_confirmation);
				alertDialogBuilder.setNegativeButton(android.R.string.no, (dialog, id) -> dialog.dismiss());
				alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, id) -> {
					setRequestStatus("serviceRequestMarkResolvedRequestTag", "Resolved");
				});
				break;
			case "initiate":
				alertDialogBuilder.setMessage(R.string.service_request_initiate_request_confirmation);
				alertDialogBuilder.setNegativeButton(android.R.string.no, (dialog, id) -> dialog.dismiss());
				alertDialogBuilder.setPositiveButton(R.string.yes, (dialog, id) -> {
					setRequestStatus("serviceRequestInitiateRequestTag", "In Progress");
				});
				break;
		}
		alertDialogBuilder.show();
	}

	/**
	 * Pull-to-refresh handler from populateViews onward: it refreshes both the request and its
	 * comment thread.
	 */
	private void onRefresh() {
		fetchServiceRequest();
		loadComments();
	}

	/**
	 * Turns on the refresh spinner only if it is not already spinning; the parsed list is applied
	 * in the "loadServiceRequestCommentListRequestTag" branch of onSuccessResponse.
	 */
	private void loadComments() {
		if(requestDetailsSwipeRefreshLayout!= null && !requestDetailsSwipeRefreshLayout.isRefreshing()){
			requestDetailsSwipeRefreshLayout.setRefreshing(true);
		}
		final String REQUEST_TAG = "loadServiceRequestCommentListRequestTag";
		ServiceRequestApiService.getComments(REQUEST_TAG, token, requestId, this, this);
	}

	/**
	 * The tag picks the progress message and is passed through to the action call, so the matching
	 * callback branch knows which status change finished. The action string is the status name
	 * sent to the server.
	 */
	private void setRequestStatus(final String REQUEST_TAG, String action) {
		switch (REQUEST_TAG) {
			case "serviceRequestMarkResolvedRequestTag":
				progressDialog.setMessage(getString(R.string.service_request_resolving_request));
				progressDialog.show();
				break;
			case "serviceRequestCancelRequestTag":
				progressDialog.setMessage(getString(R.string.service_request_cancelling_message));
				progressDialog.show();
				break;
			case "serviceRequestInitiateRequestTag":
				progressDialog.setMessage(getString(R.string.service_request_initiating_request));
				progressDialog.show();
				break;
		}
		// serviceRequest must already be bound here, since its id identifies the request on the
		// server.
		ServiceRequestActions.setServiceRequestStatusAction(REQUEST_TAG, token, serviceRequest.getId(), action, this, this);
	}

	/**
	 * The rating bar shows only for a positive feedback value; null or 0 hides it.
	 */
	private void updateFeedbackRating() {
		if(serviceRequest!=null && serviceRequest.getFeedback()!=null && serviceRequest.getFeedback()>0){
			feedbackRatingBar.setVisibility(View.VISIBLE);
			feedbackRatingBar.setRating(serviceRequest.getFeedback());
		} else {
			feedbackRatingBar.setVisibility(View.GONE);
		}
	}

	/**
	 * On the first call, creates an adapter; later calls hand the new list to the existing adapter
	 * and redraw. A null or empty list changes nothing, so an empty response keeps whatever rows
	 * were shown before.
	 */
	private void displayComments() {
		if (comments != null && comments.size() > 0) {
			if (commentListAdapter == null) {
				commentListAdapter = new ServiceRequestCommentListAdapter(this, comments, TAG);
				commentListView.setAdapter(commentListAdapter);
			} else {
				commentListAdapter.addServiceRequestCardList(comments);
				commentListAdapter.notifyDataSetChanged();
			}
			if(scrollToLatestComment){
				// Because the header takes position 0, comments.size() is the position of the last
				// comment. For example, with 5 comments the rows are at 1 to 5, and the list
				// scrolls to 5.
				commentListView.smoothScrollToPosition(comments.size());
			}
		}
	}

	/**
	 * onCreate adds the header before any load starts, so every call takes the first branch. The
	 * order matters because populateViews and updateActionButton both set the visibility of the
	 * assigned-to row, and whichever runs last decides it.
	 */
	private void bindServiceRequest() {
		if (commentListView != null && commentListView.getHeaderViewsCount() > 0) {
			updateActionButton();
			populateViews();
		} else {
			updateActionButton();
			populateViews();
			displayComments();
		}
		updateTitle(serviceRequest.getTicketId());
		// Comments are fetched only when none are held, so rebinding after a request reload does
		// not refetch a thread already on screen.
		if(comments==null || comments.size()==0){
			loadComments();
		}
	}

	/**
	 * Falls back to a generic title when the request has no ticket id, for example an entry read
	 * from the cache without one.
	 */
	private void updateTitle(String ticketId) {
		if(getSupportActionBar() != null) {
			if (ticketId != null) {
				getSupportActionBar().setTitle("Request ID : " + ticketId);
			} else {
				getSupportActionBar().setTitle("Request Detail");
			}
		}
	}

	/**
	 * Sets the action label, colour and tag from the mode, role and status. In "my_request" mode,
	 * and for roles other than MEMBER and ADMIN, an open request offers Cancel. MEMBER and ADMIN
	 * get Initiate for Pending and Mark Resolved for In Progress. Cancelled and Resolved requests
	 * show a disabled label. The assigned-to row is hidden at the start of every call.
	 */
	private void updateActionButton() {
		assignedToLayout.setVisibility(View.GONE);
		// If the mode, role or status is missing, no action can be chosen, so the action and all
		// responder rows are hidden.
		if (mode != null && userRole != null && serviceRequest.getStatusName() != null) {
			if (mode.equals("my_request")) {
				switch (serviceRequest.getStatusName()) {
					case "Cancel":
						userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
						userActionTextView.setText("Cancelled");
						userActionTextView.setEnabled(false);
						break;
					case "Resolved":
						userActionTextView.setTextColor(getResources().getColor(R.color.gray_5));
						userActionTextView.setText("Resolved");
						userActionTextView.setEnabled(false);
						break;
					default:
						userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
						userActionTextView.setText("Cancel");
						userActionTextView.setTag("cancel");
						break;
				}
			} else {
				switch (userRole) {
					case "MEMBER":
						switch (serviceRequest.getStatusName()) {
							case "Cancel":
								userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
								userActionTextView.setText("Cancelled");
								userActionTextView.setEnabled(false);
								break;
							case "Resolved":
								userActionTextView.setTextColor(getResources().getColor(R.color.gray_5));
								userActionTextView.setText("Resolved");
								userActionTextView.setEnabled(false);
								break;
							case "Pending":
								userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
								userActionTextView.setText("Initiate");
								userActionTextView.setTag("initiate");
								break;
							case "In Progress":
								userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
								userActionTextView.setText("Mark Resolved");
								userActionTextView.setTag("resolve");
								break;
							// A status that is none of the four names hides the action entirely
							// for members.
							default:
								userActionTextView.setVisibility(View.GONE);
								break;
						}
						break;
					// Admins also see the assigned-to field styled as a dropdown, with a border
					// and an arrow icon, while the request is still open; it is greyed and
					// disabled once closed.
					case "ADMIN":
						Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_drop_down);
						switch (serviceRequest.getStatusName()) {
							case "Cancel":
								userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
								userActionTextView.setText("Cancelled");
								userActionTextView.setEnabled(false);
								assignedToTextView.setEnabled(false);
								assignedToTextView.setTextColor(getResources().getColor(R.color.gray_5));
								break;
							case "Resolved":
								userActionTextView.setTextColor(getResources().getColor(R.color.gray_5));
								userActionTextView.setText("Resolved");
								userActionTextView.setEnabled(false);
								// For a resolved request, the admin's assigned-to row is
								// relabelled as serviced-by.
								assignedToLabelTextView.setText(getString(R.string.service_request_serviced_by));
								assignedToTextView.setTextColor(getResources().getColor(R.color.gray_5));
								assignedToTextView.setEnabled(false);
								break;
							case "Pending":
								userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
								userActionTextView.setText("Initiate");
								userActionTextView.setTag("initiate");
								assignedToTextView.setBackground(getResources().getDrawable(R.drawable.border_service_request_header));
								assignedToTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
								assignedToTextView.setCompoundDrawablePadding(2);
								break;
							case "In Progress":
								userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
								userActionTextView.setText("Mark Resolved");
								userActionTextView.setTag("resolve");
								assignedToTextView.setBackground(getResources().getDrawable(R.drawable.border_service_request_header));
								assignedToTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
								assignedToTextView.setCompoundDrawablePadding(2);
								break;
							default:
								userActionTextView.setVisibility(View.GONE);
								break;
						}
						break;
					default:
						switch (serviceRequest.getStatusName()) {
							case "Cancel":
								userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
								userActionTextView.setText("Cancelled");
								userActionTextView.setEnabled(false);
								break;
							case "Resolved":
								userActionTextView.setTextColor(getResources().getColor(R.color.gray_5));
								userActionTextView.setText("Resolved");
								userActionTextView.setEnabled(false);
								break;
							default:
								userActionTextView.setTextColor(getResources().getColor(R.color.material_teal));
								userActionTextView.setText("Cancel");
								userActionTextView.setTag("cancel");
								break;
						}
						break;
				}
			}
		} else {
			assignedToLayout.setVisibility(View.GONE);
			servicedByLayout.setVisibility(View.GONE);
			resolvedOnLayout.setVisibility(View.GONE);
			userActionTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the current request to the local cache on the shared thread pool so the main thread
	 * never waits on SQLite; the mode decides which table is written.
	 */
	private void saveServiceRequestToDb() {
		if (serviceRequest != null) {
			PersistRequestInformationTask task = new PersistRequestInformationTask(mode, dbHandler);
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, serviceRequest);
		}
	}

	/**
	 * Fills every header view from serviceRequest and hides the rows whose data is absent. It also
	 * registers all click and refresh handlers; setOnClickListener replaces any earlier listener,
	 * so repeated binds do not stack handlers.
	 */
	private void populateViews() {

		String issueText = combineIssueText(serviceRequest.getIssue(), serviceRequest.getIssueItemDescription());

		issueTextView.setText(issueText);

		// The responder appears as read-only serviced-by text for the user's own requests or
		// non-admins, and as the assigned-to field when an admin views someone else's request.
		if (serviceRequest.getResponderName() != null && mode != null && userRole != null) {
			if (mode.equals("my_request") || !userRole.equals("ADMIN")) {
				assignedToLayout.setVisibility(View.GONE);
				servicedByLayout.setVisibility(View.VISIBLE);
				servicedByTextView.setText(serviceRequest.getResponderName());
			} else {
				servicedByLayout.setVisibility(View.GONE);
				assignedToLayout.setVisibility(View.VISIBLE);
				assignedToTextView.setText(serviceRequest.getResponderName());
			}
		}
		// A resolved time is shown only while the status is "Resolved". The formatted string is
		// passed through Html.fromHtml before display.
		if (serviceRequest.getResolvedTime() != null && serviceRequest.getStatusName().equals("Resolved")) {
			resolvedOnLayout.setVisibility(View.VISIBLE);
			String resolvedTime = formatTimestamp(serviceRequest.getResolvedTime());
			resolvedOnTextView.setText(Html.fromHtml(resolvedTime));
		} else {
			resolvedOnLayout.setVisibility(View.GONE);
		}
		// An empty sanitised description hides the description view instead of leaving a blank
		// line.
		String description = Utils.sanitizeHtmlStringOrReturn(serviceRequest.getDescription());
		if (!description.isEmpty()) {
			issueDescriptionTextView.setVisibility(View.VISIBLE);
			issueDescriptionTextView.setText(description);
		} else {
			issueDescriptionTextView.setVisibility(View.GONE);
		}
		if (serviceRequest.getCreatedTime() != null) {
			submittedOnLayout.setVisibility(View.VISIBLE);
			String createdTime = formatTimestamp(serviceRequest.getCreatedTime());
			submittedOnTextView.setText(Html.fromHtml(createdTime));
		} else {
			submittedOnLayout.setVisibility(View.GONE);
		}
		// && binds tighter than ||, so the requester's photo, name and id are hidden when mode is
		// "my_request" or the role is "STUDENT", whatever the other value is.
		if (mode != null && mode.equals("my_request") || userRole != null && userRole.equals("STUDENT")) {
			requesterImageView.setVisibility(View.GONE);
			requesterNameIdLayout.setVisibility(View.GONE);
		} else {
			// Without a photo URL, the default profile icon is set directly, so no stale image
			// from a previous bind stays in the view.
			if (serviceRequest.getUserPhotoUrl() != null) {
				Glide.with(getApplicationContext())
						.load(Utils.sanitizeUrl(serviceRequest.getUserPhotoUrl()))
						.placeholder(R.mipmap.indicator_image_loading)
						.error(R.mipmap.ic_indicator_profile_pic)
						.into(requesterImageView);
			} else {
				requesterImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);
			}
			if (serviceRequest.getFullName() != null) {
				requesterNameTextView.setText(serviceRequest.getFullName());
			} else {
				requesterNameTextView.setVisibility(View.GONE);
			}
			if (serviceRequest.getRegistrationId() != null) {
				requesterRegistrationIdTextView.setText(serviceRequest.getRegistrationId());
			} else {
				requesterRegistrationIdTextView.setVisibility(View.GONE);
			}
		}
		// isComplaint picks the heading for the location row: 2 gives contact details, 3 and 4
		// give academic details, and 0, 1, any other value or null give location details.
		if(serviceRequest.getIsComplaint() != null) {
			switch (serviceRequest.getIsComplaint()) {
				case 0:
					locationLabelTextView.setText(getString(R.string.service_request_location_details));
					break;
				case 1:
					locationLabelTextView.setText(getString(R.string.service_request_location_details));
					break;
				case 2:
					locationLabelTextView.setText(getString(R.string.service_request_contact_details));
					break;
                case 3:
                    locationLabelTextView.setText(getString(R.string.service_request_academic_details));
                    break;
				case 4:
					locationLabelTextView.setText(getString(R.string.service_request_academic_details));
					break;
				default:
					locationLabelTextView.setText(getString(R.string.service_request_location_details));
			}
		} else {
			locationLabelTextView.setText(getString(R.string.service_request_location_details));
		}
		// The row shows only if the building or the room is non-empty. Both are joined with ", ",
		// for example "Block A, 101"; otherwise the one that is present is shown alone.
		if ((serviceRequest.getBuilding() != null && !serviceRequest.getBuilding().isEmpty()) ||
				(serviceRequest.getRoom() != null && !serviceRequest.getRoom().isEmpty())) {
			String locationText;
			locationLayout.setVisibility(View.VISIBLE);
			if (serviceRequest.getBuilding() != null && !serviceRequest.getBuilding().isEmpty()
					&& serviceRequest.getRoom() != null && !serviceRequest.getRoom().isEmpty()) {
				locationText = serviceRequest.getBuilding() + ", " + serviceRequest.getRoom();
			} else if (serviceRequest.getBuilding() != null && !serviceRequest.getBuilding().isEmpty()) {
				locationText = serviceRequest.getBuilding();
			} else if (serviceRequest.getRoom() != null && !serviceRequest.getRoom().isEmpty()) {
				locationText = serviceRequest.getRoom();
			} else {
				locationText = "";
			}
			locationTextView.setText(locationText);
		} else {
			locationLayout.setVisibility(View.GONE);
		}
		// The label is hidden together with its row, so an empty location leaves no orphan
		// heading.
		if(locationLayout!=null && locationLayout.getVisibility()==View.GONE)
			locationLabelTextView.setVisibility(View.GONE);
		// The preview strip shows if either picture URL exists. Each image is tagged with its
		// index (0 or 1) for the click handlers, and the second preview is made visible only when
		// its URL is present.
		if (serviceRequest.getPicUrl1() != null || serviceRequest.getPicUrl2() != null) {
			if (serviceRequest.getPicUrl1() != null) {
				Glide.with(getApplicationContext())
						.load(Utils.sanitizeUrl(serviceRequest.getPicUrl1()))
						.placeholder(R.mipmap.indicator_image_loading)
						.error(R.mipmap.indicator_image_unavailable)
						.into(firstImagePreview);
				firstImagePreview.setTag(0);
			}
			if (serviceRequest.getPicUrl2() != null) {
				Glide.with(getApplicationContext())
						.load(Utils.sanitizeUrl(serviceRequest.getPicUrl2()))
						.placeholder(R.mipmap.indicator_image_loading)
						.error(R.mipmap.indicator_image_unavailable)
						.into(secondImagePreview);
				secondImagePreview.setTag(1);
				secondImagePreview.setVisibility(View.VISIBLE);
			}
			imagePreviewLayout.setVisibility(View.VISIBLE);
		} else {
			imagePreviewLayout.setVisibility(View.GONE);
		}

		firstImagePreview.setOnClickListener( v -> this.onFirstImageClick(v));
		secondImagePreview.setOnClickListener( v -> this.onSecondImageClick(v));
		userActionTextView.setOnClickListener( v -> this.onUserActionClick(v));
		// Replaces the request-only refresh listener set in onCreate, so from the first bind
		// onward a pull refreshes the comments as well.
		requestDetailsSwipeRefreshLayout.setOnRefreshListener( () -> this.onRefresh());
		postCommentImageButton.setOnClickListener( v -> this.onPostCommentClick(v));

		updateFeedbackRating();
	}

	/**
	 * The two null arguments are passed for the optional parts of the comment action, so only text
	 * is sent. The spinner started here is stopped by whichever callback answers.
	 */
	private void postComment(final Integer requestId, String commentText) {

		if(requestDetailsSwipeRefreshLayout!= null && !requestDetailsSwipeRefreshLayout.isRefreshing()){
			requestDetailsSwipeRefreshLayout.setRefreshing(true);
		}

		final String REQUEST_TAG = "postServiceRequestCommentRequestTag";
		ServiceRequestActions.postCommentAction(REQUEST_TAG, token, requestId, commentText, null, null, this, this);
	}

	/**
	 * Returns null for a null or empty timestamp. Otherwise it formats the epoch time twice. For
	 * example, 5 March at 14:05 gives "2:05 PM" and "5-March". Splitting at "-" gives 5 and
	 * "March" for the ordinal helper, and the helper's output is followed by " 2:05 PM".
	 * Locale.ENGLISH keeps month names and AM/PM fixed, and month names contain no hyphen, so the
	 * split always yields two parts.
	 */
	private String formatTimestamp(String timeStampFromServer) {
		String formattedDate = null;
		if (timeStampFromServer != null && !timeStampFromServer.equals("")) {
			long timestamp = Utils.getEpochTimeStamp(timeStampFromServer);
			Date requestDate = new Date(timestamp);
			SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
			String timeString = timeFormatter.format(requestDate);
			SimpleDateFormat dateFormatter = new SimpleDateFormat("d-MMMM", Locale.ENGLISH);
			String dateString = dateFormatter.format(requestDate);
			String[] dateParts = dateString.split("-");
			dateString = Utils.getDateAndMonthWithOrdinal(Integer.parseInt(dateParts[0]), dateParts[1]);
			formattedDate = dateString + " " + timeString;
		}
		return formattedDate;
	}

	/**
	 * backButtonLeadsToHome takes priority. Next, after a status change the caller gets RESULT_OK
	 * with the new status. Only if neither applies does the default back behaviour run.
	 */
	@Override
	public void onBackPressed() {
		if (backButtonLeadsToHome) {
			Intent intent = new Intent(RequestDetailsActivity.this, ServiceRequestModeSelectionActivity.class);
			intent.putExtra("backPressHome", backButtonLeadsToHome);
			startActivity(intent);
			finish();
		} else if (statusUpdated) {
			Intent intent = new Intent(RequestDetailsActivity.this, RequestHistoryActivity.class);
			intent.putExtra("updateStatus", statusUpdated);
			intent.putExtra("infoStatus", infoStatus);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * ButterKnife must bind before anything touches the bound views. The adapter and the header
	 * must be in place before LoadRequestInformationTask finishes, because bindServiceRequest
	 * checks for the header and reuses the adapter.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_details);
		ButterKnife.bind(this);

		// Initialise the session variables
		token = Utils.getToken(this);

		dbHandler = new ServiceRequestDbHandler(this);

		// Initialise instance of Gson
		gson = CollPollApplication.getInstance().getGson();

		// Initialise Progress Dialog
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		if (getIntent() != null) {
			if (getIntent().hasExtra("id")) {
				requestId = getIntent().getIntExtra("id", -1);
			}
			// When both extras are present, "filterId" overrides "id" because it is read second.
			if(getIntent().hasExtra("filterId")){
				requestId = getIntent().getIntExtra("filterId", -1);
			}
			if (getIntent().hasExtra("backButtonLeadsToHomeActivity")) {
				backButtonLeadsToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
			}
			if (getIntent().hasExtra("mode")) {
				mode = getIntent().getStringExtra("mode");
			}
		}

		userRole = Utils.getServiceRequestUserRole(this);

		// Set the refresh indicator colors
		requestDetailsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_blue_light);
		// Initial handler, which only refetches the request; populateViews replaces it once the
		// request is bound.
		requestDetailsSwipeRefreshLayout.setOnRefreshListener(()-> this.fetchServiceRequest());

		if(getSupportActionBar() !=null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}

		// An empty list and adapter are set up front, so the list exists before any comments
		// arrive; displayComments later adds to this same adapter.
		comments = new ArrayList<>();
		commentListAdapter = new ServiceRequestCommentListAdapter(this, comments, TAG);
		commentListView.setAdapter(commentListAdapter);
		addHeaderView();

		// Load info here
		LoadRequestInformationTask task = new LoadRequestInformationTask(this, mode, dbHandler);
		// Runs on the thread pool; its onPostExecute either binds the cached request or falls back
		// to fetchServiceRequest.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestId);
	}

	/**
	 * Every failure first stops the spinner and the progress dialog. Only the status, reload and
	 * post-comment tags show a message, so a failed comment-list load is silent.
	 */
	@Override
	public void onErrorResponse(VolleyError errorResponse, String requestTag) {
		requestDetailsSwipeRefreshLayout.setRefreshing(false);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		switch (requestTag) {
			case "serviceRequestMarkResolvedRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.service_request_resolve_fail_message, Snackbar.LENGTH_LONG).show();
				break;
			case "serviceRequestCancelRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.service_request_cancel_fail_message, Snackbar.LENGTH_LONG).show();
				break;
			case "serviceRequestInitiateRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.service_request_initiate_fail_message, Snackbar.LENGTH_LONG).show();
				break;
			case "reloadServiceRequestInformationRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.feed_unavailable_error, Snackbar.LENGTH_LONG).show();
				break;
			case "postServiceRequestCommentRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.error_in_comment_post, Snackbar.LENGTH_LONG).show();
				break;
		}

	}

	/**
	 * The network-unavailable message is the same whichever request was attempted.
	 */
	@Override
	public void onNoNetworkConnection(String requestTag) {
		requestDetailsSwipeRefreshLayout.setRefreshing(false);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		Snackbar.make(findViewById(R.id.requestDetailsLayout), R.string.network_not_available_error, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		switch (id) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(menuItem);
		}
	}

	/**
	 * The spinner and dialog are cleared for every tag. For the three status changes, the local
	 * time, in "yyyy-MM-dd HH:mm:ss" form, is written to the resolved time field of the held
	 * request so it matches the new status without a refetch.
	 */
	@Override
	public void onSuccessResponse(String response, String requestTag) {
		requestDetailsSwipeRefreshLayout.setRefreshing(false);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		switch (requestTag) {
			case "serviceRequestMarkResolvedRequestTag":
				statusUpdated = true;
				infoStatus = "Resolved";
				serviceRequest.setStatusName("Resolved");
				serviceRequest.setResolvedTime(sdf.format(calendar.getTime()));
				saveServiceRequestToDb();
				userActionTextView.setTextColor(getResources().getColor(R.color.gray_5));
				userActionTextView.setText("Resolved");
				userActionTextView.setEnabled(false);
				updateFeedbackRating();
				break;
			// Besides updating the held request and the button, a cancel is written to the local
			// cache through saveServiceRequestToDb.
			case "serviceRequestCancelRequestTag":
				statusUpdated = true;
				infoStatus = "Cancelled";
				serviceRequest.setStatusName("Cancel");
				serviceRequest.setResolvedTime(sdf.format(calendar.getTime()));
				saveServiceRequestToDb();
				userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
				userActionTextView.setText("Cancelled");
				userActionTextView.setEnabled(false);
				break;
			// The parsed list replaces the held list wholesale. The scroll flag is reset only
			// after displayComments has used it.
			case "loadServiceRequestCommentListRequestTag":
				Type listType = new TypeToken<List<ServiceRequestComment>>() {
				}.getType();
				comments = gson.fromJson(response, listType);
				displayComments();
				scrollToLatestComment=false;
				break;
			// If parsing throws, the exception is printed and the previously held request stays. A
			// successful parse is bound and then cached on a background task.
			case "reloadServiceRequestInformationRequestTag":
				Snackbar.make(findViewById(R.id.requestDetailsLayout), "Updating changes...", Snackbar.LENGTH_SHORT).show();
				try {
					serviceRequest = gson.fromJson(response, ServiceRequestInformation.class);
					if (serviceRequest != null) {
						bindServiceRequest();
						SaveRequestInformationTask saveTempTask = new SaveRequestInformationTask(mode, dbHandler);
						saveTempTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, serviceRequest);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// A posted comment is not added locally; the whole thread is reloaded, with the scroll
			// flag set so the new comment comes into view.
			case "postServiceRequestCommentRequestTag":
				scrollToLatestComment=true;
				loadComments();
				break;
			// After initiating, the button shows "In Progress" disabled, and the change is cached
			// like a cancel.
			case "serviceRequestInitiateRequestTag":
				statusUpdated = true;
				infoStatus = "Initiated";
				serviceRequest.setStatusName("In Progress");
				serviceRequest.setResolvedTime(sdf.format(calendar.getTime()));
				saveServiceRequestToDb();
				userActionTextView.setTextColor(getResources().getColor(R.color.light_primary_color));
				userActionTextView.setText("In Progress");
				userActionTextView.setEnabled(false);
				break;
		}
	}

	/**
	 * The response returns under "reloadServiceRequestInformationRequestTag", which rebinds the
	 * screen and refreshes the cached copy.
	 */
	private void fetchServiceRequest() {
		ServiceRequestApiService.getServiceRequest("reloadServiceRequestInformationRequestTag", token, requestId, this, this);
	}


	/**
	 * Reads one cached request off the main thread: mode "admin" reads the admin table, and any
	 * other mode reads the user's own table. It holds the activity only through a WeakReference,
	 * so the task does not keep it alive.
	 */
	private static class LoadRequestInformationTask extends AsyncTask<Integer, Void, ServiceRequestInformation> {
		private String requestType;
		private ServiceRequestDbHandler dbHandler;
		private SQLiteDatabase database;
		private WeakReference<RequestDetailsActivity> activityRef;

		LoadRequestInformationTask(RequestDetailsActivity activity, String requestType, ServiceRequestDbHandler dbHandler) {
			this.activityRef = new WeakReference<>(activity);
			this.requestType = requestType;
			this.dbHandler = dbHandler;
			this.database = dbHandler.getReadableDatabase();
		}

		@Override
		protected ServiceRequestInformation doInBackground(Integer... integers) {
			// Starts from null, so an id of -1, or a read that throws before assignment, returns
			// null and leads to a server fetch.
			ServiceRequestInformation requestInformation = null;
			if (integers[0] != null && integers[0] != -1) {
				try {
					database.beginTransaction();
					try {
					if (requestType != null && requestType.equals("admin")) {
						requestInformation = dbHandler.getAdminInformationEntry(database, integers[0]);
					} else {
						requestInformation = dbHandler.getMyInformationEntry(database, integers[0]);
					}
					database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return requestInformation;
		}

		@Override
		protected void onPostExecute(ServiceRequestInformation serviceRequestInformation) {
			// A non-null result becomes the activity's request and is bound. A null result, which
			// the database handler itself can return, triggers a server fetch instead.
			if (activityRef.get() == null) return;
			if (serviceRequestInformation != null) {
				activityRef.get().serviceRequest = serviceRequestInformation;
				activityRef.get().bindServiceRequest();
			} else {
				activityRef.get().fetchServiceRequest();
			}
		}
	}

	/**
	 * Refreshes the cached copy after a server reload, all in one transaction. In admin mode it
	 * deletes the admin row for this id, then all member entries, then inserts the new row.
	 * Otherwise it replaces only the user's own row for this id.
	 */
	private static class SaveRequestInformationTask extends AsyncTask<ServiceRequestInformation, Void, Void> {

		private String requestType;
		private ServiceRequestDbHandler dbHandler;
		private SQLiteDatabase database;

		SaveRequestInformationTask(String requestType, ServiceRequestDbHandler dbHandler) {
			this.requestType = requestType;
			this.dbHandler = dbHandler;
			this.database = dbHandler.getWritableDatabase();
		}

		@Override
		protected Void doInBackground(ServiceRequestInformation... serviceRequestInformations) {
			if (serviceRequestInformations[0] != null) {
				try {
					database.beginTransaction();
					try {
					if (requestType != null && requestType.equals("admin")) {
						dbHandler.clearAdminInformationEntry(database, serviceRequestInformations[0].getId());
						dbHandler.clearAllMemberEntry(database);
						dbHandler.insertAdminInformationEntry(database, serviceRequestInformations[0]);
					} else {
						dbHandler.clearMyInformationEntry(database, serviceRequestInformations[0].getId());
						dbHandler.insertMyInformationEntry(database, serviceRequestInformations[0]);
					}
					database.setTransactionSuccessful();
					} finally {
						database.endTransaction();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}

	/**
	 * Caches a request after a local status change. Unlike SaveRequestInformationTask, in admin
	 * mode it clears only the member entry for this id. The transaction is ended in finally even
	 * when a step throws, and the database handle is closed once the work is done.
	 */
	private static class PersistRequestInformationTask extends AsyncTask<ServiceRequestInformation, Void, Void> {

		private String requestType;
		private ServiceRequestDbHandler dbHandler;
		private SQLiteDatabase database;

		PersistRequestInformationTask(String requestType, ServiceRequestDbHandler dbHandler) {
			this.requestType = requestType;
			this.dbHandler = dbHandler;
			this.database = dbHandler.getWritableDatabase();
		}

		@Override
		protected Void doInBackground(ServiceRequestInformation... requestInformations) {
			if (requestInformations[0] != null) {
				try {
					database.beginTransaction();
					ServiceRequestInformation serviceRequestInformation = requestInformations[0];
					// requestType is dereferenced without a null check here, so a null mode throws
					// inside the try, and that exception is caught and printed.
					if (requestType.equals("admin")) {
						dbHandler.clearAdminInformationEntry(database, serviceRequestInformation.getId());
						dbHandler.clearMemberEntry(database, serviceRequestInformation.getId());
						dbHandler.insertAdminInformationEntry(database, serviceRequestInformation);
					} else {
						dbHandler.clearMyInformationEntry(database, serviceRequestInformation.getId());
						dbHandler.insertMyInformationEntry(database, serviceRequestInformation);
					}
					database.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					database.endTransaction();
				}
			}
			database.close();
			return null;
		}
	}
}
