/*
 * Shows request cards in a RecyclerView and filters them by service title. allRequests holds the
 * full set and visibleRequests the shown subset; both are fresh copies made in the constructor and
 * in updateRequestList. The Filter from getFilter matches titles case-insensitively.
 * publishResults then refills visibleRequests and records the query, which each bound card
 * receives with its title. A tap opens the detail screen for the tapped visible card.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.dto.RequestCard;
import com.privatra.collpoll.campushelpcenter.viewholder.RequestCardViewHolder;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;

public class RequestListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Activity activity;
    /**
     * Holds the last published query, or "" after an empty query or a query that matched nothing.
     */
    private String filterText = "";
    private ArrayList<RequestCard> allRequests;
    private ArrayList<RequestCard> visibleRequests;

    /**
     * One listener is shared by every card. It finds the tapped row from its parent RecyclerView,
     * so the card must be attached directly to one. The two analytics events are logged on every
     * tap, including ignored ones.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener()  {
        @Override
        public void onClick(View v) {
            int position = ((RecyclerView)v.getParent()).getChildLayoutPosition(v);
            if(position != RecyclerView.NO_POSITION) {
                // Taps on rows beyond the visible list, such as during a refresh, open nothing.
                if(visibleRequests == null || position >= visibleRequests.size()) {
                    //do nothing
                } else {
                    Intent intent = new Intent(activity, CHCRequestDetailsActivity.class);
                    intent.putExtra("requestId", visibleRequests.get(position).getRequestId());
                    intent.putExtra("filterName", visibleRequests.get(position).getServiceTitle());
                    activity.startActivity(intent);
                }
            }
            Utils.logEvents(AnalyticsTypes.CHC_requestdetails_click, new Bundle());
            Utils.logEvents(AnalyticsTypes.chc_create_request_details_click, new Bundle());
        }
    };

    public RequestListRecyclerAdapter (Activity activity, ArrayList<RequestCard> cardList) {
        this.activity = activity;
        visibleRequests = new ArrayList<>(cardList);
        allRequests = new ArrayList<>(cardList);
    }

    private void bindCardHolder(RequestCardViewHolder cardViewHolder, int position) {
        // Status prefers actionTaken when it is non-empty; for example, actionTaken "Closed" over
        // requestStatus "Open" shows "Closed".
        if(position != RecyclerView.NO_POSITION && visibleRequests != null && position < visibleRequests.size()) {
            RequestCard card = visibleRequests.get(position);
            cardViewHolder.setRequestStatus(card.getActionTaken() != null
                    && !card.getActionTaken().isEmpty() ? card.getActionTaken() : card.getRequestStatus());
            cardViewHolder.setRequestTypeImage(card.getServiceIcon());
            // The current query goes to the title so the holder can render it against the title
            // text.
            cardViewHolder.setRequestTitle(card.getServiceTitle(), filterText);
            cardViewHolder.setWorkCentreName(card.getWorkcentreName());
            cardViewHolder.setActionTaken(card.getActionTakenName(), card.getActionType());
            cardViewHolder.setLastUpdatedTime(card.getLastUpdatedOn());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCardHolder((RequestCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity, not the parent's context.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_request_card, parent, false);
        view.setOnClickListener(itemClickListener);
        return new RequestCardViewHolder(view, activity);
    }

    public void updateRequestList(ArrayList<RequestCard> requestCardList) {
        // Separate copies keep publishResults from clearing and refilling the caller's list.
        visibleRequests = new ArrayList<>(requestCardList);
        allRequests = new ArrayList<>(requestCardList);
        // filterText is left as it was, so rebound cards still receive the previous query even
        // though the whole new list is shown.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<Object> matchingRequests = new ArrayList<>();
                // A null or empty query returns every request.
                if(constraint == null || constraint.toString().isEmpty()) {
                    matchingRequests.addAll(allRequests);
                } else {
                    // filterText is set on the UI thread when the results are published.
                    for (RequestCard requestCard : allRequests) {
                        // Each card must have a non-null service title. Both sides are lowercased
                        // with the default locale, so "Wi-Fi Repair" matches the query "fi r".
                        if (requestCard.getServiceTitle().toLowerCase()
                                .contains(constraint.toString().toLowerCase())) {
                            matchingRequests.add(requestCard);
                        }
                    }
                }
                filterResults.values = matchingRequests;
                filterResults.count = matchingRequests.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so visibleRequests and filterText change
                // only there.
                filterText = constraint == null ? "" : constraint.toString();
                visibleRequests.clear();
                // A query with no matches falls back to the full list and clears filterText, so it
                // shows everything rather than an empty list.
                if(results != null && results.count > 0) {
                    for (Object object : (ArrayList<Object>) results.values) {
                        if(object instanceof RequestCard) {
                            visibleRequests.add((RequestCard) object);
                        }
                    }
                } else {
                    filterText = "";
                    visibleRequests.addAll(allRequests);
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return visibleRequests != null ? visibleRequests.size() : 0;
    }
}
