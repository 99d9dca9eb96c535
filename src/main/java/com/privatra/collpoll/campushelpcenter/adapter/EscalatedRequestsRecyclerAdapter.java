/*
 * Lists escalated request cards for a resolver and turns taps into navigation or actions. Tapping
 * a card opens CHCRequestDetailsActivity for a result, keyed by the card's request id. Each action
 * button carries a Bundle tag: when the action has no form, a confirm dialog leads to
 * ResolverCardViewModel.postEscalatedUserAction, and otherwise CHCDynamicFormActivity opens with
 * the action's ids and names. The card list is a private copy, replaced through
 * updateServiceDesks.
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

public class EscalatedRequestsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private ArrayList<ResolverRequestCard> requests;

    private ResolverCardViewModel viewModel;

    /**
     * Set on every card root in onCreateViewHolder, so the click view's parent is the RecyclerView
     * itself.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getChildLayoutPosition returns -1 for a view not yet laid out, which the bounds
            // check below rejects.
            int position = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
            if (position != -1 && requests != null && position < requests.size()) {
                Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);
                intent.putExtra("requestId", requests.get(position).getRequestId());
                intent.putExtra("filterName", requests.get(position).getServiceName());
                // Started for a result so the activity receives REQUEST_CODE_CHC_DETAILS_ACTIVITY
                // when details close.
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_DETAILS_ACTIVITY);
            }
        }
    };

    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The action button's tag must be a Bundle holding these keys; a missing int reads as
            // 0 and a missing boolean as false.
            Bundle data = (Bundle) view.getTag();
            int requestId = data.getInt("requestId");
            int actionId = data.getInt("actionId");
            int position = data.getInt("position");
            int workCentreId = data.getInt("workCentreId");
            String actionName = data.getString("actionName");
            String serviceName = data.getString("serviceName");
            String actionTakenName = data.getString("actionTakenName");
            boolean formAvailable = data.getBoolean("formAvailable");
            // Actions without a form only need a confirmation, while actions with a form collect
            // input in CHCDynamicFormActivity.
            if (!formAvailable) {
                // A null or empty action name gives the generic question.
                actionName = actionName == null || actionName.isEmpty() ?
                        "Are you sure you want to continue?" : String.format(Locale.getDefault(),
                        "This request will be marked as %s. Do you want to continue?", actionName);
                // Confirming posts the action through the view model with the card position;
                // cancelling only dismisses the dialog.
                AlertUtil.getAlertDialog(activity, null, actionName, null)
                        .setPositiveButton(R.string.prospective_registration_proceed, (dialogInterface, i)
                                -> postEscalatedAction(requestId, actionId, position, dialogInterface, i))
                        .setNegativeButton(R.string.action_cancel, (dialogInterface, i)
                                -> dismissDialog(dialogInterface, i))
                        .show();
            } else {
                Intent intent = new Intent(activity, CHCDynamicFormActivity.class);
                intent.putExtra("actionId", actionId);
                intent.putExtra("workCentreId", workCentreId);
                intent.putExtra("requestId", requestId);
                intent.putExtra("serviceName", serviceName);
                intent.putExtra("actionTakenName", actionTakenName);
                // Started without a result code, unlike the details screen.
                activity.startActivity(intent);
            }
        }

        // The dialog arguments are there only to match the button listener's shape and are not
        // used.
        private void postEscalatedAction(int requestId, int actionId, int position, DialogInterface di, int id) {
            viewModel.postEscalatedUserAction(requestId, actionId, position);
        }

        private void dismissDialog(DialogInterface di, int id) {
            di.dismiss();
        }
    };

    public EscalatedRequestsRecyclerAdapter(Activity activity, ResolverCardViewModel viewModel,
                                            ArrayList<ResolverRequestCard> requests) {
        this.activity = activity;
        // Copies the given list, so the caller's later changes do not reach the adapter.
        this.requests = new ArrayList<>(requests);
        this.viewModel = viewModel;
    }

    private void bindRequestCard(PendingRequestCardViewHolder cardViewHolder, int position) {
        if (position != -1 && requests != null && position < requests.size()) {
            ResolverRequestCard request = requests.get(position);
            cardViewHolder.setRequestTypeImage(request.getIcon());
            // The third title argument is always passed as an empty string.
            cardViewHolder.setRequestTitle(request.getServiceName(), request.getRequestId(),
                    "");
            cardViewHolder.setVisibleFields(request.getVisibleFields());
            cardViewHolder.setLastUpdatedTime(request.getLastUpdated());
            // Assumes every card has a creator and an assignee, since their getters are called
            // without a null check.
            cardViewHolder.setCreatedBy(request.getCreatedBy().getName(), request.getCreatedBy().getPhotoUrl());
            cardViewHolder.setAssignedTo(request.getAssignedTo().getName(), request.getAssignedTo().getPhotoUrl());
            cardViewHolder.setActionClickListener(actionClickListener);
            // Gives the holder the position it puts in each action Bundle, which
            // actionClickListener reads back as "position".
            cardViewHolder.setActionsContainer(request, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRequestCard((PendingRequestCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the activity's context instead of the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View itemView = layoutInflater.inflate(R.layout.layout_pending_request, viewGroup, false);
        itemView.setOnClickListener(itemClickListener);
        return new PendingRequestCardViewHolder(itemView, activity);
    }

    /**
     * Replaces all cards in place and redraws the whole list.
     */
    public void updateServiceDesks(ArrayList<ResolverRequestCard> elements) {
        requests.clear();
        requests.addAll(elements);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return requests != null ? requests.size() : 0;
    }
}
