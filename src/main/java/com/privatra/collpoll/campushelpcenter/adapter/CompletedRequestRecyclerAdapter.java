/*
 * Shows completed resolver requests as cards with title, visible fields, last update time, creator
 * and assignee. A single click listener is attached to every card when its view is created. On a
 * tap it resolves the card's current position from the RecyclerView rather than from a value
 * captured at bind time. It then opens the request details screen for a result, passing the
 * request id and service name.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.campushelpcenter.viewholder.CompletedRequestCardViewHolder;
import com.privatra.collpoll.common.Constants;

import java.util.ArrayList;

public class CompletedRequestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<ResolverRequestCard> requests;

    public CompletedRequestRecyclerAdapter(Activity activity, ArrayList<ResolverRequestCard> serviceDeskCards) {
        this.activity = activity;
        // Copies the given list, so updateServiceDesks changes only this adapter's own list.
        this.requests = new ArrayList<>(serviceDeskCards);
    }

    private void bindRequest(CompletedRequestCardViewHolder cardViewHolder, int position) {
        // Out-of-range or NO_POSITION positions leave the holder as it was.
        if (position != RecyclerView.NO_POSITION && requests != null && position < requests.size()) {
            ResolverRequestCard card = requests.get(position);

            cardViewHolder.setRequestTypeImage(card.getIcon());
            // The third argument is an empty string, so the title is built from the service name
            // and request id alone.
            cardViewHolder.setRequestTitle(card.getServiceName(), card.getRequestId(), "");
            cardViewHolder.setVisibleFields(card.getVisibleFields());
            cardViewHolder.setLastUpdatedTime(card.getLastUpdated());
            cardViewHolder.setCreatedBy(card.getCreatedBy().getName(), card.getCreatedBy().getPhotoUrl());
            cardViewHolder.setAssignedTo(card.getAssignedTo().getName(), card.getAssignedTo().getPhotoUrl());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRequest((CompletedRequestCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_completed_request, parent, false);
        // One shared listener serves every card because it looks up the position at click time.
        view.setOnClickListener(itemClickListener);
        return new CompletedRequestCardViewHolder(view, activity);
    }

    public void updateServiceDesks(ArrayList<ResolverRequestCard> requestCards) {
        this.requests.clear();
        this.requests.addAll(requestCards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return requests != null ? requests.size() : 0;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Item views are direct children of the RecyclerView, so the parent can be cast to it.
            // getChildLayoutPosition returns NO_POSITION for a view that is not laid out, and the
            // guard below then ignores the tap.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int itemPosition = recyclerView.getChildLayoutPosition(v);

            if (itemPosition != RecyclerView.NO_POSITION && requests != null && itemPosition < requests.size()) {

                Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);
                intent.putExtra("requestId", requests.get(itemPosition).getRequestId());
                intent.putExtra("filterName", requests.get(itemPosition).getServiceName());
                // The request code lets the hosting activity recognise the result returned by the
                // details screen.
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_CHC_DETAILS_ACTIVITY);
            }
        }
    };
}
