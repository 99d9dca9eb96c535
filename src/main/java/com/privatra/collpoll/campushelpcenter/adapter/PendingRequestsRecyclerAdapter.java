/*
 * Lists request cards, with each row built by PendingRequestCardViewHolder from one
 * ResolverRequestCard. Tapping a row opens the request details screen for a result. Tapping one of
 * a card's action views reads that view's Bundle tag and then either asks for confirmation and
 * posts the action through ResolverCardViewModel, or opens a dynamic form when the tag says a form
 * is available. updateServiceDesks replaces the shown cards.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCDynamicFormActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.viewholder.PendingRequestCardViewHolder;
import com.privatra.collpoll.campushelpcenter.viewmodel.ResolverCardViewModel;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;
import java.util.Locale;

public class PendingRequestsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<ResolverRequestCard> requests;
    private ResolverCardViewModel viewModel;

    public PendingRequestsRecyclerAdapter(Activity activity, ResolverCardViewModel viewModel, ArrayList<ResolverRequestCard> requests) {
        this.activity = activity;
        // Copies the caller's list, so the adapter's contents change only through
        // updateServiceDesks.
        this.requests = new ArrayList<>(requests);
        this.viewModel = viewModel;
    }

    private void bindCard(PendingRequestCardViewHolder cardViewHolder, int position) {
        if (position != RecyclerView.NO_POSITION && requests != null && position < requests.size()){
            ResolverRequestCard requestCard = requests.get(position);
            cardViewHolder.setRequestTypeImage(requestCard.getIcon());
            cardViewHolder.setRequestTitle(requestCard.getServiceName(), requestCard.getRequestId(), "");
            cardViewHolder.setVisibleFields(requestCard.getVisibleFields());
            cardViewHolder.setLastUpdatedTime(requestCard.getLastUpdated());
            // The creator and the assignee are dereferenced directly, so every card must carry
            // non-null createdBy and assignedTo.
            cardViewHolder.setCreatedBy(requestCard.getCreatedBy().getName(), requestCard.getCreatedBy().getPhotoUrl());
            cardViewHolder.setAssignedTo(requestCard.getAssignedTo().getName(), requestCard.getAssignedTo().getPhotoUrl());
            // One shared listener serves every card's actions and relies on each action view
            // carrying a Bundle tag with the request, action and position values.
            cardViewHolder.setActionClickListener(actionClickListener);
            cardViewHolder.setActionsContainer(requestCard, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCard((PendingRequestCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder;
        view = inflater.inflate(R.layout.layout_pending_request, parent, false);
        // The row listener is set once when the view is created. It looks up the row's position at
        // click time, so it stays correct after the view is recycled for another card.
        view.setOnClickListener(itemClickListener);
        viewHolder = new PendingRequestCardViewHolder(view, activity);
        return viewHolder;
    }

    /**
     * Clears and refills the copied list, then redraws every row.
     */
    public void updateServiceDesks(ArrayList<ResolverRequestCard> requests) {
        this.requests.clear();
        this.requests.addAll(requests);
        notifyDataSetChanged();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row view's parent is cast to RecyclerView, which holds because item views are
            // direct children of the list.
            int position = ((RecyclerView) v.getParent()).getChildLayoutPosition(v);
            if (position != RecyclerView.NO_POSITION && requests != null && position < requests.size()) {
                Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);
                intent.putExtra("requestId", requests.get(position).getRequestId());
                intent.putExtra("filterName", requests.get(position).getServiceName());
                // Started for a result under REQUEST_CODE_CHC_DETAILS_ACTIVITY, so the result
                // arrives in the hosting activity's onActivityResult.
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_DETAILS_ACTIVITY);
            }
        }
    };

    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Missing keys read as defaults: 0 for the ints, false for formAvailable and null for
            // the strings, so a tag without formAvailable takes the confirmation path.
            Bundle tag = (Bundle) v.getTag();
            int requestId = tag.getInt("requestId");
            int actionId = tag.getInt("actionId");
            int position = tag.getInt("position");
            int wcId = tag.getInt("workCentreId");
            String actionName = tag.getString("actionName");
            String actionTakenName = tag.getString("actionTakenName");
            String serviceTitle = tag.getString("serviceName");
            boolean isFormAvailable = tag.getBoolean("formAvailable");

            if (!isFormAvailable) {
                // A null or empty action name gives the generic prompt.
                String message = actionName == null || actionName.isEmpty() ? "Are you sure you want to continue?" : String.format(Locale.getDefault(), "This request will be marked as %s. Do you want to continue?", actionName);
                // For example, actionName "Resolved" gives "This request will be marked as
                // Resolved. Do you want to continue?". Proceeding posts the action with the
                // request id, action id and row position, and cancelling only dismisses the
                // dialog.
                AlertUtil.getAlertDialog(activity, null, message, null)
                        .setPositiveButton(R.string.prospective_registration_proceed, (dialog, which) -> postPendingAction(requestId, actionId, position, dialog, which))
                        .setNegativeButton(R.string.action_cancel, (dialog, which) -> dismissDialog(dialog, which)).show();
            } else {
                // Actions with a form open the form screen with plain startActivity, so no result
                // comes back to this adapter's activity.
                Intent intent = new Intent(activity, CHCDynamicFormActivity.class);
                intent.putExtra("actionId", actionId);
                intent.putExtra("workCentreId", wcId);
                intent.putExtra("requestId", requestId);
                intent.putExtra("serviceName", serviceTitle);
                intent.putExtra("actionTakenName", actionTakenName);
                activity.startActivity(intent);
            }
        }

        // The dialog and button arguments only match the click callback's signature and are not
        // used.
        private void postPendingAction(int requestId, int actionId, int position, DialogInterface dialog, int which) {
            viewModel.postPendingUserAction(requestId, actionId, position);
        }

        private static void dismissDialog(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };


    @Override
    public int getItemCount() {
        return requests != null ? requests.size() : 0;
    }
}
