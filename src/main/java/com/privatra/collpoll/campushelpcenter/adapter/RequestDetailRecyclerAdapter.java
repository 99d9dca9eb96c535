/*
 * Feeds a RecyclerView with a mixed list in which RequestDetail items appear as a header card and
 * CommentCard items as comment rows. Any other item type still gets a header holder but is left
 * unbound. The constructor copies the given lists, and updateRequestList later clears and refills
 * those copies in place before redrawing everything. The header binding wires shared listeners
 * that read their data back from view tags: a Bundle for actions, an Integer id for feedback, a
 * "requestId_ukid" or "requestId" string for reassigning, and Integer positions for comment names,
 * IVR actions and updates.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCAssigneeListActivity;
import com.privatra.collpoll.campushelpcenter.CHCDynamicFormActivity;
import com.privatra.collpoll.campushelpcenter.dto.CommentCard;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;
import com.privatra.collpoll.campushelpcenter.dto.IvrActionDetailsDTO;
import com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO;
import com.privatra.collpoll.campushelpcenter.dto.ProgressDetail;
import com.privatra.collpoll.campushelpcenter.dto.RequestDetail;
import com.privatra.collpoll.campushelpcenter.fragment.IvrActionsBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.fragment.WorkCentreUpdatesBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.viewholder.RequestDetailsCommentViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.RequestDetailsHeaderViewHolder;
import com.privatra.collpoll.campushelpcenter.viewmodel.RequestDetailViewModel;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.widgets.FeedbackBottomSheetFragment;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RequestDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type codes; the header code 0 also serves as the fallback in getItemViewType
     * and in the default branch of onCreateViewHolder.
     */
    private final int commentViewType = 1;
    private final int headerViewType = 0;
    private final FragmentManager fragmentManager;
    /**
     * The adapter's own copy of the rows. ivrActionClickListener expects the header RequestDetail
     * at index 0.
     */
    private ArrayList<Object> items;
    private RequestDetailViewModel viewModel;
    /**
     * Handed to every feedback sheet this adapter opens; updateRequestList refills it in place, so
     * sheets opened later see the new forms.
     */
    private ArrayList<FeedbackFormItem> feedbackForms;
    private Activity activity;
    private SharedPreferences sharedPreferences;
    /**
     * Set only by ivrActionClickListener and replaced on each tap, so dismiss and
     * updateBottomSheet reach only the most recently shown IVR sheet.
     */
    private IvrActionsBottomSheetFragment bottomSheetFragment;

    public RequestDetailRecyclerAdapter(Activity activity, FragmentManager fragmentManager, RequestDetailViewModel viewModel,
                                        ArrayList<Object> items, List<FeedbackFormItem> feedbackForms) {
        this.activity = activity;
        // Copies keep the clear calls in updateRequestList from emptying the caller's lists; a
        // null argument throws NullPointerException here.
        this.items = new ArrayList<>(items);
        this.feedbackForms = new ArrayList<>(feedbackForms);
        this.fragmentManager = fragmentManager;
        this.viewModel = viewModel;
        // Mode 0 is Context.MODE_PRIVATE.
        this.sharedPreferences = CollPollApplication.getInstance().getSharedPreferences("SharedPrefCollPoll", 0);
    }

    /**
     * The tag must be a Bundle. Missing int keys read as 0 and a missing "formAvailable" reads as
     * false, which leads to the confirmation-dialog path rather than the form screen.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final Bundle bundle = (Bundle) view.getTag();
            final int requestId = bundle.getInt("requestId");
            final int actionId = bundle.getInt("actionId");
            final int workCentreId = bundle.getInt("workCentreId");
            final boolean isFormAvailable = bundle.getBoolean("formAvailable");
            final String actionName = bundle.getString("actionName");
            final String requestName = bundle.getString("serviceName");
            final String actionTakenName = bundle.getString("actionTakenName");
            if (!isFormAvailable) {
                // A null or empty name gives the generic question.
                final String mCommentMessage = actionName == null || actionName.isEmpty() ? "Are you sure you want to continue?" : String.format(Locale.getDefault(), "This request will be marked as %s. Do you want to continue?", actionName);
                // Proceed hands the request and action ids to the view model; Cancel dismisses the
                // dialog.
                AlertUtil.getAlertDialog(activity, null, mCommentMessage, null)
                        .setPositiveButton(R.string.prospective_registration_proceed, (dialog, which) -> proceedWithAction(requestId, actionId, dialog, which))
                        .setNegativeButton(R.string.action_cancel, (dialog, which) -> cancelDialog(dialog, which)).show();
            } else {
                // The form screen gets the ids and the two names; actionName is used only in the
                // dialog text and is not forwarded.
                Intent intent = new Intent(activity, CHCDynamicFormActivity.class);
                intent.putExtra("actionId", actionId);
                intent.putExtra("workCentreId", workCentreId);
                intent.putExtra("requestId", requestId);
                intent.putExtra("serviceName", requestName);
                intent.putExtra("actionTakenName", actionTakenName);
                activity.startActivity(intent);
            }
        }

        private void cancelDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        private void proceedWithAction(int requestId, int actionId, DialogInterface dialog, int which) {
            // Only posts to the view model. The list here changes only when updateRequestList is
            // called.
            viewModel.postUserAction(requestId, actionId);
        }
    };

    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold an Integer request id; the current feedbackForms copy goes to the
            // sheet with it.
            Integer requestId = (Integer) v.getTag();
            FeedbackBottomSheetFragment feedbackBottomSheetDialogFragment =
                    FeedbackBottomSheetFragment.Companion.newInstance(requestId, feedbackForms);
            feedbackBottomSheetDialogFragment.show(fragmentManager, "FeedbackFragment");
        }
    };

    /**
     * Acts only on ACTION_DOWN, when the text view has a right compound drawable and the touch
     * falls on it. It always returns false, so the event is never consumed and normal touch
     * handling still runs. Tag "42_7" gives request 42 and assignee ukid 7, tag "42" gives request
     * 42 and ukid -1, and a null or empty tag leaves both at -1.
     */
    private View.OnTouchListener editAssigneeTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int requestId = -1;
            int ukid = -1;
            // The tag must be a String or null, or this cast throws ClassCastException.
            String requestIdTag = (String) v.getTag();
            TextView textView = (TextView) v;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Index 2 of getCompoundDrawables is the right-hand drawable.
                if (textView.getCompoundDrawables()[2] != null) {
                    if (requestIdTag != null && !requestIdTag.isEmpty()) {
                        if (requestIdTag.contains("_")) {

                            // Only the first two parts are read; a non-numeric part throws
                            // NumberFormatException.
                            String tagParts[] = requestIdTag.split("_");
                            requestId = Integer.parseInt(tagParts[0]);
                            ukid = Integer.parseInt(tagParts[1]);
                        } else {
                            requestId = Integer.parseInt(requestIdTag);
                        }
                    }
                    // The edge and getX are both in the view's own coordinates, so the parent's
                    // padding or offset does not matter. Example: width 1000, drawable width 48
                    // gives an edge of 952.
                    int leftEdgeOfRightDrawable = textView.getWidth() - textView
                            .getCompoundDrawables()[2].getBounds().width();
                    if (event.getX() >= leftEdgeOfRightDrawable) {
                        Intent assigneeIntent = new Intent(activity, CHCAssigneeListActivity.class);
                        assigneeIntent.putExtra("requestId", requestId);
                        assigneeIntent.putExtra("assignedUkid", ukid);
                        // The picked assignee comes back to the activity's onActivityResult under
                        // this request code, not to this adapter.
                        activity.startActivityForResult(assigneeIntent, Constants.REQUEST_CODE_CHC_ASSIGNEE_LIST_ACTIVITY);
                        return false;
                    }
                }
            }
            return false;
        }
    };

    /**
     * The tag is the position given to setCommentedUserName. The bounds and type checks make a tap
     * on a stale row do nothing if the list has changed since binding.
     */
    private View.OnClickListener commentNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (position > -1 && items != null && position < items.size()) {
                if (items.get(position) instanceof CommentCard) {
                    CommentCard commentCard = (CommentCard) items.get(position);
                    FeedUtils.startFiltersActivity(activity, 1, commentCard.getCommenterUkid(), commentCard.getName());
                }
            }
        }
    };

    /**
     * The Integer tag indexes the progress list of the header at items[0], and only the first
     * action-button detail is sent to the sheet. The sheet is kept in bottomSheetFragment so its
     * logs can later be refreshed or dismissed.
     */
    private View.OnClickListener ivrActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            if (items != null && items.size() > 0 && items.get(0) instanceof RequestDetail) {
                RequestDetail requestDetail = (RequestDetail) items.get(0);
                // The position must be a valid index into the progress list, because no bounds
                // check is made here.
                ProgressDetail progressDetail = requestDetail.getProgress().get(position);
                if (progressDetail != null && progressDetail.getActionButtonDetails() != null) {
                    IvrActionDetailsDTO actionButtonDetail = progressDetail.getActionButtonDetails().get(0);
                    bottomSheetFragment = IvrActionsBottomSheetFragment.
                            Companion.newInstance(requestDetail.getRequestId(), position, actionButtonDetail);
                    bottomSheetFragment.show(fragmentManager
                            , "IvrActionsFragment");
                }
            }
        }
    };

    /**
     * The sheet shown here is not stored, so dismiss does not close it.
     */
    private View.OnClickListener updatesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            WorkCentreUpdatesBottomSheetFragment workCentreBottomSheetFragment = WorkCentreUpdatesBottomSheetFragment
                    .Companion.newInstance(position);
            workCentreBottomSheetFragment.show(fragmentManager, "WorkCentreUpdatesFragment");
        }
    };

    /**
     * The cast relies on getItemViewType having chosen a comment holder for this position; the
     * position is stored so commentNameClickListener can look the card up again.
     */
    private void bindCommentHolder(RequestDetailsCommentViewHolder commentViewHolder, int position) {
        if (position != -1 && position < items.size()) {
            CommentCard commentCard = (CommentCard) items.get(position);
            commentViewHolder.setCommentedUserPic(commentCard.getCommenterPhoto());
            commentViewHolder.setCommentedUserName(commentCard.getName(), position);
            commentViewHolder.setCommentedContent(commentCard.getMessage());
            commentViewHolder.setCommentedTime(commentCard.getCreatedOn());
            commentViewHolder.setCommentedNameClickListener(commentNameClickListener);
        }
    }

    /**
     * Status shows actionTaken when it is non-empty, otherwise requestStatus; for example,
     * actionTaken "" with requestStatus "Open" shows "Open".
     */
    private void bindHeaderHolder(RequestDetailsHeaderViewHolder headerViewHolder, int position) {
        if (position != -1 && position < items.size()) {
            RequestDetail requestDetail = (RequestDetail) items.get(position);
            headerViewHolder.setRequestId(requestDetail.getRequestId());
            headerViewHolder.setRequestStatus(requestDetail.getActionTaken() != null &&
                    !requestDetail.getActionTaken().isEmpty() ? requestDetail.getActionTaken() : requestDetail.getRequestStatus());
            headerViewHolder.setEditAssigneeClickListener(editAssigneeTouchListener);
            // Missing people are passed as null name and photo. The assignee ukid falls back to -1
            // when nobody is assigned.
            headerViewHolder.setRequestCreatedBy(requestDetail.getCreatedBy() != null ? requestDetail.getCreatedBy().getName() : null, requestDetail.getCreatedBy() != null ? requestDetail.getCreatedBy().getPhotoUrl() : null);
            headerViewHolder.setRequestCreatedFor(requestDetail.getCreatedFor() != null ? requestDetail.getCreatedFor().getName() : null, requestDetail.getCreatedFor() != null ? requestDetail.getCreatedFor().getPhotoUrl() : null);
            headerViewHolder.setAssignedTo(requestDetail.getAssignedTo() != null ? requestDetail.getAssignedTo().getName() : null, requestDetail.getAssignedTo() != null ? requestDetail.getAssignedTo().getPhotoUrl() : null, requestDetail.isCanReassign(), requestDetail.getRequestId(), requestDetail.getAssignedTo() != null ? requestDetail.getAssignedTo().getUkid() : -1);
            headerViewHolder.setActionClickListener(actionClickListener);
            headerViewHolder.setActionsContainer(requestDetail);
            // The QR layout is set only when QR is enabled and either no createdFor is given, or
            // its ukid equals the signed-in user's ukid. A createdFor with no stored user details
            // gets no QR.
            if (requestDetail.isQrEnabled()) {
                User userDetails = Utils.getUserDetails(activity);
                if (requestDetail.getCreatedFor() == null) {
                    headerViewHolder.setQRCodeLayout(requestDetail.getRequestId(), requestDetail.getServiceTitle());
                } else {
                    if (requestDetail.getCreatedFor() != null && userDetails != null && requestDetail.getCreatedFor().getUkid().equals(userDetails.getUkid())) {
                        headerViewHolder.setQRCodeLayout(requestDetail.getRequestId(), requestDetail.getServiceTitle());
                    }
                }
            }
            headerViewHolder.setFeedbackClickListener(feedbackClickListener);
            headerViewHolder.setIvrActionClickListener(ivrActionClickListener);
            headerViewHolder.setUpdatesClickListener(updatesClickListener);
            headerViewHolder.setFeedback(requestDetail.getRequestId(), requestDetail.getFeedbackScoreCount(), requestDetail.isFeedbackEnabled(), requestDetail.getFeedbackDetails());
            headerViewHolder.setRequestProgress(requestDetail.getProgress(), requestDetail.getRequestId(), requestDetail.getServiceTitle(), requestDetail.getRequestStatus());
            headerViewHolder.setDynamicSlotContent(requestDetail.getSlotDetails());
            headerViewHolder.setPaymentDetails(requestDetail);
            headerViewHolder.setDynamicFormContent(requestDetail.getFormDetails());
            headerViewHolder.setDynamicDateRangeContent(requestDetail.getDateRangeDetails());
            headerViewHolder.setDynamicAttachmentContent(requestDetail.getAttachmentDetails());
            headerViewHolder.setMiddlewareDetails(requestDetail.getMiddlewareDetails(), requestDetail.getRequestId());
        }
    }

    /**
     * Closes only the last IVR sheet, if one was shown; feedback and updates sheets are left open.
     */
    public void dismiss() {
        if(bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and unknown item types fall back to the header type.
        if (position != -1 && position < items.size()) {
            if (items.get(position) instanceof RequestDetail) {
                return headerViewType;
            } else if (items.get(position) instanceof CommentCard) {
                return commentViewType;
            }
        }
        return headerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items that are neither type get no binding, so their header holder keeps whatever
        // content it already had.
        if (position != -1 && position < items.size()) {
            if (items.get(position) instanceof RequestDetail) {
                bindHeaderHolder((RequestDetailsHeaderViewHolder) holder, position);
            } else if (items.get(position) instanceof CommentCard) {
                bindCommentHolder((RequestDetailsCommentViewHolder) holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The constants work as case labels because they are final fields with constant
        // initialisers. The default branch shares the header body.
        switch (viewType) {
            case headerViewType:
            default: {
                View view = inflater.inflate(R.layout.layout_request_details_header, parent, false);
                viewHolder = new RequestDetailsHeaderViewHolder(view, activity);
            }
            break;
            case commentViewType: {
                View view = inflater.inflate(R.layout.layout_request_details_comment, parent, false);
                viewHolder = new RequestDetailsCommentViewHolder(view, activity);
            }
            break;

        }

        return viewHolder;
    }

    /**
     * Pushes new IVR logs into the last shown IVR sheet; it does nothing if none has been shown.
     */
    public void updateBottomSheet(IvrLogsDTO ivrLogsDTO) {
        if(bottomSheetFragment != null) {
            bottomSheetFragment.refresh(ivrLogsDTO);
        }
    }

    /**
     * Refills the existing copies instead of replacing them, then redraws every row, because
     * notifyDataSetChanged gives no finer change information.
     */
    public void updateRequestList(ArrayList<Object> objectList, List<FeedbackFormItem> feedbackFormList) {
        items.clear();
        feedbackForms.clear();
        items.addAll(objectList);
        feedbackForms.addAll(feedbackFormList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
