/*
 * Binds each pending service request to a row of layout_service_request_pending and wires the
 * row's actions: opening details, picking an assignee from a dialog, and cancel, initiate or
 * resolve confirmations. getView fills shared fields (currentRequest, the action and assignee
 * views) for the row being bound, and updateActionButtons then reads those fields to
 * choose the action label and its tag. A tap on the action view runs onActionClick, whose
 * confirmation passes the request and a status string to OnServiceRequestActionListener.
 * Assignment runs through loadMemberNames, MemberListAdapter and onMemberAssignClick, and the
 * listener is the PendingResultsFragment given to the constructor.
 */
package com.privatra.collpoll.servicerequest.requesthistory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestMember;
import com.privatra.collpoll.servicerequest.requestdetails.RequestDetailsActivity;
import com.privatra.collpoll.servicerequest.requesthistory.fragments.PendingResultsFragment;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PendingServiceRequestAdapter extends BaseAdapter {
    /**
     * A copy of the caller's list; setInfoList refills it in place, so the reference never
     * changes.
     */
    private ArrayList<ServiceRequestInformation> requests;
    private LayoutInflater inflater;
    /**
     * Compared against "ADMIN", "MEMBER" and "STUDENT"; any other non-null role gets the
     * requester's Cancel action.
     */
    private String userRole;
    private OnServiceRequestActionListener listener;
    /**
     * "my_request" means the user's own requests: no requester details, no assignee row and only a
     * Cancel action.
     */
    private String mode;
    private Activity activity;
    /**
     * Names of the members of the request last opened in the assignee dialog, kept in the
     * request's member order, so an index into it is also an index into that request's member
     * list.
     */
    private List<String> memberNames;
    /**
     * These views belong to the row most recently bound in getView; updateActionButtons writes to
     * them, so they point at the right row only while getView runs.
     */
    private TextView assignedToTextView;
    private LinearLayout assignedToLayout;
    private TextView actionTextView;
    private MemberListAdapter memberListAdapter;
    /**
     * Index in memberNames of the chosen assignee: preset by loadMemberNames to the current
     * assignee or -1, then changed by taps in the dialog list.
     */
    private Integer selectedMemberPosition;
    /**
     * Request of the row being bound; set at the start of getView and read by updateActionButtons.
     */
    private ServiceRequestInformation currentRequest;
    private TextView servicedByTextView;

    public PendingServiceRequestAdapter(Activity activity, PendingResultsFragment pendingResultsFragment,
                                        String role, String pageMode, ArrayList<ServiceRequestInformation> serviceRequestInformation) {
        this.activity = activity;
        // Copying means later changes to the caller's list do not change the rows until
        // setInfoList is called.
        requests = new ArrayList<>(serviceRequestInformation);
        userRole = role;
        mode = pageMode;
        inflater = LayoutInflater.from(this.activity);
        listener = pendingResultsFragment;
        // memberNames is still null here; MemberListAdapter.getCount treats null as empty until
        // showAssigneeDialog hands it a list.
        memberListAdapter = new MemberListAdapter(activity, memberNames);
    }

    @Override
    public int getCount() {
        return requests != null ? requests.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void setHtmlText(TextView textView, String data) {
        // A null string clears the view.
        if (data != null) {
            textView.setText(Html.fromHtml(data));
        } else {
            textView.setText("");
        }
    }

    /**
     * Turns the creation timestamp into an ordinal date plus a 12-hour time. One SimpleDateFormat
     * formats twice: first with "h:mm a" (for example "3:05 PM"), then with "d-MMMM" ("5-March"),
     * which is split on the dash into day 5 and month "March" for
     * Utils.getDateAndMonthWithOrdinal. Null or empty input returns null, so getView adds no
     * "Submitted on" prefix.
     */
    private String formatSubmittedTime(String str) {
        String formattedTime = null;

        if (str != null && !str.equals("")) {
            Date time = new Date(Utils.getEpochTimeStamp(str));
            // Locale.ENGLISH keeps the month names and AM/PM markers the same whatever the device
            // language is.
            SimpleDateFormat pendingRequestDateFormat = new SimpleDateFormat("h:mm a",
                    Locale.ENGLISH);
            String timeText = pendingRequestDateFormat.format(time);
            pendingRequestDateFormat.applyPattern("d-MMMM");
            String dateText = pendingRequestDateFormat.format(time);
            String dateAndMonth[] = dateText.split("-");
            String date = Utils.getDateAndMonthWithOrdinal(Integer.parseInt(dateAndMonth[0]), dateAndMonth[1]);
            formattedTime = date + " " + timeText;
        }

        return formattedTime;
    }

    /**
     * Joins issue and item description with " - " when both are non-empty, so "Wifi" and "Router"
     * give "Wifi - Router"; with only one it returns that one, and with neither it returns the
     * empty string.
     */
    private String buildIssueText(String issue, String itemDescription) {
        String issueText = "";

        if (issue != null && !issue.equals("") &&
                itemDescription != null && !itemDescription.equals("")) {
            issueText = issue + " - " + itemDescription;
        } else if (issue != null && !issue.equals("")) {
            issueText = issue;
        } else if (itemDescription != null && !itemDescription.equals("")) {
            issueText = itemDescription;
        }

        return issueText;
    }

    /**
     * Rebuilds memberNames from the request at position and presets selectedMemberPosition to the
     * index whose ukid equals the request's assignedTo. With members A, B, C and assignedTo equal
     * to B's ukid, the names become [A, B, C] and the index 1. No match leaves -1; a null or empty
     * member list leaves memberNames empty and selectedMemberPosition unchanged.
     */
    private void loadMemberNames(int position) {
        List<ServiceRequestMember> members = requests.get(position).getMemberList();
        memberNames = new ArrayList<>();
        if (members != null && members.size() > 0) {
            int count = 0;
            selectedMemberPosition = -1;
            for (ServiceRequestMember member : members) {
                if (requests.get(position).getAssignedTo() != null &&
                        requests.get(position).getAssignedTo().equals(member.getUkid())) {
                    selectedMemberPosition = count;
                }
                count++;
                memberNames.add(member.getName());
            }
        }
    }

    private void showAssigneeDialog(Dialog dialog, View dialogLayout, View v) {
        // The row position comes from the tag that getView put on assignedToTextView; the dialog
        // opens only when that request has members.
        loadMemberNames((Integer) v.getTag());
        memberListAdapter.setMembers(memberNames);
        dialog.setContentView(dialogLayout);
        if (memberNames != null && memberNames.size() > 0) {
            dialog.show();
        }
    }

    /**
     * Only records the tapped index; nothing is sent until the assign button runs onAssignClick.
     */
    private void onMemberItemSelected(AdapterView parent, View view, int position, long id) {
        selectedMemberPosition = position;
    }

    /**
     * The action string is the tag that updateActionButtons set on the action view. Each case
     * builds a confirmation whose positive button calls the listener with the matching status.
     * Initiate without an assignee shows a warning with only a dismiss button, so a request must
     * be assigned before it can start.
     */
    private void onActionClick(int position, View v) {
        String action = (String) v.getTag();
        AlertDialog.Builder confirmationDialogBuilder = new AlertDialog.Builder(activity);
        switch (action) {
            case "cancel":
                confirmationDialogBuilder.setMessage(R.string.service_request_cancel_warning);
                confirmationDialogBuilder.setNegativeButton(android.R.string.no, (dialog, which) -> dismissCancelDialog(dialog, which));
                confirmationDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> cancelRequest(position, dialog, which));
                break;
            case "initiate":
                if (requests.get(position).getAssignedTo() != null) {
                    confirmationDialogBuilder.setMessage(R.string.service_request_initiate_request_confirmation);
                    confirmationDialogBuilder.setNegativeButton(android.R.string.no, (dialog, which) -> dismissInitiateDialog(dialog, which));
                    confirmationDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> initiateRequest(position, dialog, which));
                } else {
                    confirmationDialogBuilder.setMessage(R.string.service_request_initiate_request_warning);
                    confirmationDialogBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> dismissInitiateWarning(dialog, which));
                }
                break;
            case "resolve":
                confirmationDialogBuilder.setMessage(R.string.service_request_mark_resolved_confirmation);
                confirmationDialogBuilder.setNegativeButton(android.R.string.no, (dialog, which) -> dismissResolveDialog(dialog, which));
                confirmationDialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> resolveRequest(position, dialog, which));
                break;
        }
        AlertDialog confirmationDialog = confirmationDialogBuilder.create();
        confirmationDialog.show();
    }

    /**
     * The positive handlers give the listener the request at the row position and a fixed status
     * string; an AlertDialog closes itself after a button click.
     */
    private void cancelRequest(int position, DialogInterface dialog, int which) {
        listener.onUpdateRequestStatus(requests.get(position), "Cancel");
    }

    private static void dismissCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void initiateRequest(int position, DialogInterface dialog, int which) {
        listener.onUpdateRequestStatus(requests.get(position), "In Progress");
    }

    private static void dismissInitiateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissInitiateWarning(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void resolveRequest(int position, DialogInterface dialog, int which) {
        listener.onUpdateRequestStatus(requests.get(position), "Resolved");
    }

    private static void dismissResolveDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Chooses the action label, its tag and the assignee row's visibility for currentRequest. A
     * null mode or role hides all three. In "my_request" mode, or for a role other than ADMIN or
     * MEMBER, any request with a status gets Cancel. ADMIN and MEMBER get Initiate for "Pending"
     * and Mark Resolved for "In Progress", and any other status hides the action; only ADMIN sees
     * the assignee row, filled with the responder or a none text.
     */
    private void updateActionButtons() {
        if (mode == null || userRole == null) {
            assignedToLayout.setVisibility(View.GONE);
            servicedByTextView.setVisibility(View.GONE);
            actionTextView.setVisibility(View.GONE);
            return;
        }
        if (mode.equals("my_request")) {
            assignedToLayout.setVisibility(View.GONE);
            if (currentRequest.getStatusName() != null) {
                actionTextView.setText("Cancel");
                actionTextView.setTag("cancel");
            }
        } else {
            switch (userRole) {
                case "ADMIN":
                    assignedToLayout.setVisibility(View.VISIBLE);
                    servicedByTextView.setVisibility(View.GONE);
                    if (currentRequest.getStatusName() != null) {
                        switch (currentRequest.getStatusName()) {
                            case "In Progress":
                                // onActionClick switches on the tag, not on this upper-cased
                                // label.
                                actionTextView.setText("Mark Resolved".toUpperCase());
                                actionTextView.setTag("resolve");
                                if (currentRequest.getResponderName() != null) {
                                    assignedToTextView.setText(currentRequest.getResponderName());
                                } else {
                                    assignedToTextView.setText(activity.getString(R.string.service_request_assigned_none));
                                }

                                break;
                            case "Pending":
                                actionTextView.setText("Initiate".toUpperCase());
                                actionTextView.setTag("initiate");
                                if (currentRequest.getResponderName() != null) {
                                    assignedToTextView.setText(currentRequest.getResponderName());
                                } else {
                                    assignedToTextView.setText(activity.getString(R.string.service_request_assigned_none));
                                }
                                break;
                            default:
                                actionTextView.setVisibility(View.GONE);
                        }
                    } else {
                        actionTextView.setVisibility(View.GONE);
                    }
                    break;
                case "MEMBER":
                    assignedToLayout.setVisibility(View.GONE);
                    if (currentRequest.getStatusName() != null) {
                        switch (currentRequest.getStatusName()) {
                            case "In Progress":
                                actionTextView.setText("Mark Resolved".toUpperCase());
                                actionTextView.setTag("resolve");
                                break;
                            case "Pending":
                                actionTextView.setText("Initiate".toUpperCase());
                                actionTextView.setTag("initiate");
                                break;
                            default:
                                actionTextView.setVisibility(View.GONE);
                        }
                    } else {
                        actionTextView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    assignedToLayout.setVisibility(View.GONE);
                    if (currentRequest.getStatusName() != null) {
                        actionTextView.setText("Cancel");
                        actionTextView.setTag("cancel");
                    }
            }
        }
    }

    /**
     * Starts RequestDetailsActivity for the tapped row with its id and the page mode; the result
     * comes back to the activity with request code 72. Then logs the view-details analytics event.
     */
    private void openRequestDetails(int position, View v) {
        Intent intent = new Intent(activity, RequestDetailsActivity.class);
        intent.putExtra("id", requests.get(position).getId());
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_REQUEST_DETAILS_ACTIVITY);
        Utils.logEvents(AnalyticsTypes.CHC_Pending_ViewDetails, new Bundle());
    }

    /**
     * Closes the picker without assigning and logs the cancel analytics event.
     */
    private static void cancelAssigneeDialog(Dialog dialog, View v) {
        dialog.dismiss();
        Utils.logEvents(AnalyticsTypes.CHC_Pending_Cancel, new Bundle());
    }

    /**
     * When the selected index is at least 0 and below the size of memberNames, the listener gets the request and
     * that index into its member list; otherwise a failure snackbar appears on
     * requesterHistoryLayout. The dialog closes in both cases.
     */
    private void onAssignClick(int position, Dialog dialog, View v) {
        if (selectedMemberPosition >= 0 && memberNames.size() > selectedMemberPosition) {
            listener.onMemberAssignClick(requests.get(position), selectedMemberPosition);
        } else {
            Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout), R.string.service_request_assign_fail_message,
                    Snackbar.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }

    /**
     * Reuses the recycled row when one is given and rebinds every view and the shared row fields,
     * then builds a fresh assignee dialog for this row and sets its actions. currentRequest and
     * the view fields must be assigned before updateActionButtons runs, because it reads and
     * writes them.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_service_request_pending, parent, false);
        }
        currentRequest = requests.get(position);
        TextView requestIdTextView = view.findViewById(R.id.requestIdTextView);
        TextView requestTitleTextView = view.findViewById(R.id.requestTitleTextView);
        TextView requestContentTextView = view.findViewById(R.id.requestContentTextView);
        TextView requestSubmittedOnTextView = view.findViewById(R.id.requestSubmittedOnTextView);
        servicedByTextView = view.findViewById(R.id.requestServicedByTextView);
        assignedToTextView = view.findViewById(R.id.assignedToTextView);
        actionTextView = view.findViewById(R.id.requestCancelTextView);
        TextView requesterNameTextView = view.findViewById(R.id.requesterNameTextView);
        TextView requesterRegistrationIdTextView = view.findViewById(R.id.requesterRegistrationIdTextView);
        ImageView requesterImageView = view.findViewById(R.id.requesterImageView);
        LinearLayout pendingRequestsLinearLayout = view.findViewById(R.id.pendingRequestsLinearLayout);
        LinearLayout requesterNameIdLinearLayout = view.findViewById(R.id.requesterNameIdLinearLayout);
        assignedToLayout = view.findViewById(R.id.assignedToLinearLayout);

        Drawable drawableDown = AppCompatResources.getDrawable(activity, R.drawable.ic_arrow_drop_down);
        assignedToTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);

        String requestId = null;
        String requestTitle = buildIssueText(currentRequest.getIssue(), currentRequest.getIssueItemDescription());
        String requestContent = Utils.sanitizeHtmlStringOrReturn(currentRequest.getDescription());
        String submittedOn = formatSubmittedTime(currentRequest.getCreatedTime());
        String servicedBy = null;

        // Each label gets its prefix only when its value exists, so setHtmlText clears the missing
        // ones.
        if (currentRequest.getTicketId() != null) {
            requestId = "Request ID : " + currentRequest.getTicketId();
        }
        if (submittedOn != null) {
            submittedOn = "Submitted  on : " + submittedOn;
        }
        if (currentRequest.getResponderName() != null) {
            servicedBy = "Serviced by : " + currentRequest.getResponderName();
        }
        setHtmlText(requestIdTextView, requestId);
        setHtmlText(requestTitleTextView, requestTitle);
        // Empty content hides the body view rather than leaving a blank line.
        if (!requestContent.isEmpty()) {
            setHtmlText(requestContentTextView, requestContent);
            requestContentTextView.setVisibility(View.VISIBLE);
        } else {
            requestContentTextView.setVisibility(View.GONE);
        }
        setHtmlText(requestSubmittedOnTextView, submittedOn);

        // Own requests and students skip the requester photo, name and registration id. Other
        // viewers see them, with Glide loading the photo from the sanitized URL, showing a loading
        // image meanwhile and the profile icon on error.
        if (mode.equals("my_request") || userRole.equals("STUDENT")) {
            requesterImageView.setVisibility(View.GONE);
            requesterNameIdLinearLayout.setVisibility(View.GONE);
        } else {
            if (currentRequest.getUserPhotoUrl() != null) {
                Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(currentRequest.getUserPhotoUrl()))
                        .placeholder(R.mipmap.indicator_image_loading)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(requesterImageView);
            } else {
                requesterImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);
            }
            if (currentRequest.getFullName() != null) {
                requesterNameTextView.setText(currentRequest.getFullName());
                requesterNameTextView.setVisibility(View.VISIBLE);
            } else {
                requesterNameTextView.setVisibility(View.GONE);
            }
            if (currentRequest.getRegistrationId() != null) {
                requesterRegistrationIdTextView.setText(currentRequest.getRegistrationId());
                requesterRegistrationIdTextView.setVisibility(View.VISIBLE);
            } else {
                requesterRegistrationIdTextView.setVisibility(View.GONE);
            }
        }

        // Admins outside "my_request" never see the serviced-by line, since their assignee row
        // shows the responder instead.
        if (!mode.equals("my_request") && userRole.equals("ADMIN")) {
            servicedByTextView.setVisibility(View.GONE);
        } else if (servicedBy != null) {
            setHtmlText(servicedByTextView, servicedBy);
            servicedByTextView.setVisibility(View.VISIBLE);
        } else {
            servicedByTextView.setVisibility(View.GONE);
        }

        // Each row inflates its own dialog layout and Dialog, so the lambdas below capture this
        // row's position and dialog, while every such dialog shares the one memberListAdapter.
        View popupFilterLayout = activity.getLayoutInflater().inflate(R.layout.assignee_list_dialog_layout, null);
        ListView dialogListView = popupFilterLayout.findViewById(R.id.dialogListView);
        TextView cancelDialogTextView = popupFilterLayout.findViewById(R.id.cancelDialogTextView);
        TextView assignMemberTextView = popupFilterLayout.findViewById(R.id.assignMemberTextView);

        dialogListView.setAdapter(memberListAdapter);
        // The position tag is how showAssigneeDialog knows which request's members to load.
        assignedToTextView.setTag(position);
        Dialog assigneeDialog = new Dialog(activity);
        assignedToTextView.setOnClickListener((v) -> showAssigneeDialog(assigneeDialog, popupFilterLayout, v));
        dialogListView.setOnItemClickListener((adapterView, itemView, memberPosition, id) -> onMemberItemSelected(adapterView, itemView, memberPosition, id));
        cancelDialogTextView.setOnClickListener((v -> cancelAssigneeDialog(assigneeDialog, v)));
        assignMemberTextView.setOnClickListener((v) -> onAssignClick(position, assigneeDialog, v));
        // Runs after the row's views are stored in the fields it writes to.
        actionTextView.setVisibility(View.VISIBLE);
        updateActionButtons();
        actionTextView.setOnClickListener((v) -> onActionClick(position, v));
        pendingRequestsLinearLayout.setOnClickListener((v) -> openRequestDetails(position, v));
        return view;
    }

    /**
     * Replaces the rows in place; it does not call notifyDataSetChanged, so the list redraws only
     * when something else triggers it.
     */
    public void setInfoList(ArrayList<ServiceRequestInformation> requests) {
        this.requests.clear();
        this.requests.addAll(requests);
    }

    /**
     * Implemented by the fragment given to the constructor. onMemberAssignClick gets an index into
     * the request's member list, and onUpdateRequestStatus gets "Cancel", "In Progress" or
     * "Resolved".
     */
    public interface OnServiceRequestActionListener {
        void onMemberAssignClick(ServiceRequestInformation info, Integer position);

        void onUpdateRequestStatus(ServiceRequestInformation info, String status);
    }
}
