/*
 * Lists resolved and cancelled service requests and lets the requester rate a request. getView
 * chooses one of three row states: a cancelled row shows status text, a rated row shows the rating
 * bar, and an unrated row shows a feedback prompt, but only in "my_request" mode to the user who
 * raised the request. Tapping the prompt stores selectedRequest and opens the feedback dialog,
 * which calls onSubmitClicked with this adapter as its listener. onSubmitClicked stores
 * pendingRating and sends the rating to the server. On success the rating is written into the
 * stored request and handed to the target fragment, while a failure or missing network only shows
 * a snackbar.
 */
package com.privatra.collpoll.servicerequest.requesthistory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;
import com.privatra.collpoll.servicerequest.ServiceRequestFeedbackDialogFragment;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.requestdetails.RequestDetailsActivity;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ResolvedServiceRequestAdapter extends BaseAdapter implements
        ServiceRequestFeedbackDialogFragment.ServiceRequestRatingDialogListener, ResponseListener {

    private LayoutInflater inflater;
    /**
     * List of service requests
     */
    private ArrayList<ServiceRequestInformation> requestList;
    private Activity activity;
    private String mode;
    private FragmentManager fragmentManager;
    private ServiceRequestInformation selectedRequest;
    private ProgressDialog progressDialog;
    private FeedbackSubmissionResponseListener feedbackListener;
    private int pendingRating;

    /**
     * ResolvedServiceRequestAdapter constructor
     */
    public ResolvedServiceRequestAdapter(Activity activity, ArrayList<ServiceRequestInformation> informationArrayList,
                                         String mode, FragmentManager fragmentManager, Fragment targetFragment) {
        this.activity = activity;
        // Copies the list so that setInfoList can clear and refill the adapter's own list without
        // emptying the caller's list, while both lists still share the same request objects.
        requestList = new ArrayList<>(informationArrayList);
        inflater = LayoutInflater.from(activity);
        this.fragmentManager = fragmentManager;
        this.mode = mode;
        // The cast fails with a ClassCastException here, at construction, if the fragment does not
        // implement FeedbackSubmissionResponseListener, rather than later on a successful
        // submission.
        feedbackListener = (FeedbackSubmissionResponseListener) targetFragment;
        // The dialog cannot be cancelled by the user, so it stays up until one of the three
        // response callbacks dismisses it.
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Formats creation timestamp string into Day Month Time format.
     *
     * @param createdTime created time as a string.
     * @return formatted timestamp string.
     */
    private String formatCreatedTime(String createdTime) {
        // Null or empty input returns null, and setHtmlText then clears the view's text.
        String createdTimeToBeSet = null;
        // Example: a time that formats to "3:05 PM" and "5-Mar" splits into "5" and "Mar", so the
        // result is getDateAndMonthWithOrdinal(5, "Mar") followed by a space and "3:05 PM".
        // Locale.ENGLISH keeps the month abbreviation free of hyphens, so the split always yields
        // two parts.
        if (createdTime != null && !createdTime.equals("")) {
            long epoch = Utils.getEpochTimeStamp(createdTime);
            Date date = new Date(epoch);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
            String time = simpleDateFormat.format(date);
            // The same formatter is reused: applyPattern swaps in the date pattern after the time
            // has been formatted.
            simpleDateFormat.applyPattern("d-MMM");
            String dateMonth = simpleDateFormat.format(date);
            String[] values = dateMonth.split("-");
            dateMonth = Utils.getDateAndMonthWithOrdinal(Integer.parseInt(values[0]), values[1]);
            createdTimeToBeSet = dateMonth + " " + time;
        }
        return createdTimeToBeSet;
    }

    /**
     * Joins the issue and description for displaying as a single string.
     *
     * @param issue       issue text.
     * @param description description text.
     *
     * @return joined string.
     */
    private String joinIssueText(String issue, String description) {
        String issueText = "";
        // Example: issue "Leak" with description "Tap in room" gives "Leak - Tap in room". A
        // single non-empty part is used alone, and both null or empty give "", which setHtmlText
        // shows as blank text.
        if (issue != null && !issue.equals("") && description != null && !description.equals("")) {
            issueText = issue + " - " + description;
        } else if (issue != null && !issue.equals("")) {
            issueText = issue;
        } else if (description != null && !description.equals("")) {
            issueText = description;
        }
        return issueText;
    }

    /**
     * Opens service request details activity.
     *
     * @param position    current position.
     * @param information {@linkplain ServiceRequestInformation} object.
     * @param view        {@linkplain View} object.
     */
    private void openRequestDetails(int position, ServiceRequestInformation information,
                                    View view) {
        Intent viewDetails = new Intent(activity, RequestDetailsActivity.class);
        // The id comes from the list entry at the position, while the status check uses the object
        // that getView captured for that same row.
        ServiceRequestInformation requestAtPosition = requestList.get(position);
        viewDetails.putExtra("id", requestAtPosition.getId());
        viewDetails.putExtra("mode", mode);
        activity.startActivity(viewDetails);
        // Only the status "Cancel" logs the cancelled-view event; any other status, including
        // null, logs the resolved-view event.
        if (information.getStatusName() != null && information.getStatusName().equals("Cancel")) {
            Utils.logEvents(AnalyticsTypes.CHC_Cancelled_ViewDetails, new Bundle());
        } else {
            Utils.logEvents(AnalyticsTypes.CHC_Resolved_ViewDetails, new Bundle());
        }
    }

    /**
     * Shows rating dialog box.
     *
     * @param position position.
     * @param issueText text of the issue.
     * @param view {@linkplain View} object.
     */
    private void showFeedbackDialog(int position, String issueText, View view) {
        // Must be stored before the dialog shows, because onSubmitClicked and onSuccessResponse
        // act on selectedRequest and not on a position.
        selectedRequest = requestList.get(position);
        ServiceRequestFeedbackDialogFragment serviceRequestFeedbackDialogFragment
                = ServiceRequestFeedbackDialogFragment.newInstance(issueText);
        serviceRequestFeedbackDialogFragment.setListener(ResolvedServiceRequestAdapter.this);
        serviceRequestFeedbackDialogFragment.show(fragmentManager, "serviceRequestRatingDialog");
        Utils.logEvents(AnalyticsTypes.CHC_Resolved_Feedback, new Bundle());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row keeps the visibility, switcher child and listeners of whatever row it
        // showed before, so every branch below resets them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_service_request_resolved, parent, false);
        }

        ServiceRequestInformation informationObject = requestList.get(position);
        User userDetails = Utils.getUserDetails(activity);

        TextView requestIdTextView = convertView.findViewById(R.id.requestIdTextView);
        TextView requestTitleTextView = convertView.findViewById(R.id.requestTitleTextView);
        TextView requestStatusTextView = convertView.findViewById(R.id.requestStatusTextView);
        TextView requestSubmittedOnTextView = convertView.findViewById(R.id.requestSubmittedOnTextView);
        TextView requestFeedbackTextView = convertView.findViewById(R.id.requestFeedbackTextView);
        RatingBar feedbackRatingBar = convertView.findViewById(R.id.feedbackRatingBar);
        ViewSwitcher requestStatusViewSwitcher = convertView.findViewById(R.id.requestStatusViewSwitcher);
        RelativeLayout resolvedRequestsRelativeLayout = convertView.findViewById(R.id.resolvedRequestsRelativeLayout);

        String requestIdText = null;
        String requestStatusText;
        String issueText;
        String submittedOnText;

        // A null ticket id leaves requestIdText null, so the recycled view's ID text is cleared.
        if (informationObject.getTicketId() != null) {
            requestIdText = "Request ID : " + informationObject.getTicketId();
        }

        issueText = joinIssueText(informationObject.getIssue(), informationObject.getIssueItemDescription());
        submittedOnText = formatCreatedTime(informationObject.getCreatedTime());

        setHtmlText(requestIdTextView, requestIdText);
        setHtmlText(requestTitleTextView, issueText);
        if (informationObject.getStatusName() != null && informationObject.getStatusName().equals("Cancel")) {
            requestStatusViewSwitcher.setVisibility(View.VISIBLE);
            requestStatusText = "Cancelled";
            // The ViewSwitcher holds the status text and the rating bar. If a recycled view was
            // left on the rating bar, it steps back to the text; calling showPrevious without this
            // check could leave the wrong child showing.
            if (requestStatusViewSwitcher.getCurrentView().getId() == R.id.feedbackRatingBar) {
                requestStatusViewSwitcher.showPrevious();
            }
            setHtmlText(requestStatusTextView, requestStatusText);
            requestFeedbackTextView.setVisibility(View.GONE);
        } else if (informationObject.getFeedback() != null && informationObject.getFeedback() > 0) {

            requestStatusViewSwitcher.setVisibility(View.VISIBLE);
            if (requestStatusViewSwitcher.getCurrentView().getId() == R.id.requestStatusTextView) {
                requestStatusViewSwitcher.showNext();
            }
            requestFeedbackTextView.setVisibility(View.GONE);
            // The Integer feedback is unboxed and widened to the float that setRating takes.
            feedbackRatingBar.setRating(informationObject.getFeedback());
        } else {
            // Both the prompt and the switcher are hidden for anyone else, or in any other mode,
            // so an unrated row then shows no status at all.
            if (mode.equals("my_request") && userDetails != null
                    && informationObject.getRequesterId().equals(userDetails.getUkid())) {
                requestFeedbackTextView.setVisibility(View.VISIBLE);
                requestStatusViewSwitcher.setVisibility(View.GONE);
            } else {
                requestStatusViewSwitcher.setVisibility(View.GONE);
                requestFeedbackTextView.setVisibility(View.GONE);
            }
        }
        setHtmlText(requestSubmittedOnTextView, submittedOnText);

        // Listeners are set again on every bind so that a recycled view captures this row's
        // position, object and issue text instead of those of its previous row.
        resolvedRequestsRelativeLayout.setOnClickListener(view ->
                openRequestDetails(position, informationObject, view));

        requestFeedbackTextView.setOnClickListener(view -> showFeedbackDialog(position, issueText, view));

        return convertView;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The snackbar is anchored to a view that the hosting activity's layout must contain.
        Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                activity.getResources().getString(R.string.service_request_submit_feedback_failed), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                activity.getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSubmitClicked(int rating) {
        // A submit without a stored request sets pendingRating to -1, so a later success response
        // does not apply a stale rating.
        if (selectedRequest != null) {
            pendingRating = rating;
            progressDialog.setMessage(activity.getResources().getString(R.string.service_request_submit_feedback));
            progressDialog.show();
            ServiceRequestApiService.updateServiceRequestFeedback("updateServiceRequestFeedbackTag",
                    Utils.getToken(activity), selectedRequest.getId(), rating, this, activity);
        } else {
            pendingRating = -1;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                activity.getResources().getString(R.string.service_request_submit_feedback_success), Snackbar.LENGTH_LONG).show();
        // selectedRequest is the same object held in requestList, so the next bind of that row
        // sees the new feedback. For example, a rating of 4 switches the row to the rating bar.
        // The adapter does not refresh itself here; the target fragment is given the updated
        // request.
        if (selectedRequest != null && pendingRating >= 0) {
            selectedRequest.setFeedback(pendingRating);
            feedbackListener.onSuccessfulSubmission(selectedRequest);
        }
    }

    /**
     * Replaces the contents in place but does not call notifyDataSetChanged, so the caller has to
     * do that.
     */
    public void setInfoList(ArrayList<ServiceRequestInformation> informationList) {
        requestList.clear();
        requestList.addAll(informationList);
    }

    /**
     * Takes the HTML text string and displays that using a {@linkplain TextView}
     *
     * @param textView {@linkplain TextView}.
     * @param text     text to be converted.
     */
    private void setHtmlText(TextView textView, String text) {
        // The text is parsed as HTML, so markup characters in request data change how it is
        // displayed. Null clears the text, which is needed for recycled rows.
        if (text != null) {
            textView.setText(Html.fromHtml(text));
        } else {
            textView.setText("");
        }
    }

    @Override
    public int getCount() {
        // requestList is set in the constructor and never reassigned, so the zero branch only
        // matters if that changes.
        if (requestList != null) {
            return requestList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return requestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a request when the list changes.
        return position;
    }

    /**
     * Implemented by the fragment passed to the constructor. It receives the request with its
     * feedback already set, once the server has confirmed the rating.
     */
    public interface FeedbackSubmissionResponseListener {
        void onSuccessfulSubmission(ServiceRequestInformation requestInformation);
    }
}
