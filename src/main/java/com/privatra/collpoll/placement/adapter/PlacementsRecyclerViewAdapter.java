/*
 * Renders one scrolling list that puts placement status banners first and opportunity cards after
 * them, with a text filter over the opportunities. Positions below placementStatuses.size() are
 * status rows of view type 0, and the remaining positions map into visibleOpportunities, offset by
 * that size. allOpportunities holds the unfiltered copy. updateArrayList refreshes it and
 * reapplies the current searchText through getFilter, whose worker step builds the matching subset
 * and whose publish step copies it into visibleOpportunities. The tag given at construction
 * decides whether visit dates are shown and which analytics event a card tap logs.
 */
package com.privatra.collpoll.placement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.placement.OpportunityActivity;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.PlacementStatus;

import java.util.ArrayList;
import java.util.List;

public class PlacementsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Held by reference, so the clear and refill in publishResults change the same list object the
     * caller passed in.
     */
    private List<Opportunity> visibleOpportunities;
    private ArrayList<Opportunity> allOpportunities = new ArrayList<>();
    private String tag;
    /**
     * The last filter query. While it is empty, highlightText adds no markup and
     * filterOpportunities returns every opportunity.
     */
    private String searchText = "";
    private List<PlacementStatus> placementStatuses = new ArrayList<>();


    /**
     * Both lists are copied into the adapter's own lists. visibleOpportunities must be non-null,
     * because ArrayList.addAll throws on null, while a null status list just leaves the adapter
     * with no status rows.
     */
    public PlacementsRecyclerViewAdapter(FragmentActivity activity, ArrayList<Opportunity> visibleOpportunities, List<PlacementStatus> placementStatuses, String tag) {
        if (placementStatuses != null)
            this.placementStatuses.addAll(placementStatuses);
        this.activity = activity;
        this.visibleOpportunities = visibleOpportunities;
        this.allOpportunities.addAll(visibleOpportunities);
        this.tag = tag;
    }


    /**
     * The position is already offset past the status rows. Each optional field is shown or hidden
     * on every bind, so a recycled row never keeps the previous opportunity's visibility.
     */
    private void bindOpportunity(OpportunityViewHolder placementsViewHolder, int position) {
        Opportunity opportunity = this.visibleOpportunities.get(position);
        placementsViewHolder.getContainer().setTag(opportunity);
        highlightText(placementsViewHolder.getCompanyName(), opportunity.getPlacementOrganization().getName());
        highlightText(placementsViewHolder.getDesignation(), opportunity.getDesignation());
        setHtmlText(placementsViewHolder.getCtc(), opportunity.getReadableSalary());
        setHtmlText(placementsViewHolder.getDeadline(), opportunity.formatApplicationDeadline());
        // The logo is loaded with Glide through the application context, using the sanitized media
        // URL, only when a location exists; otherwise the image view is hidden.
        if (opportunity.getLogo() != null && opportunity.getLogo().getMediaLocation() != null) {
            Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(opportunity.getLogo().getMediaLocation())).into(placementsViewHolder.getLogo());
            placementsViewHolder.getLogo().setVisibility(View.VISIBLE);
        } else {
            placementsViewHolder.getLogo().setVisibility(View.GONE);
        }

        // A visit date appears only on the applied tab and only when getVisitDate is non-null.
        // setDateOfVisit also requires the formatted string to be non-null, and the false branch
        // hides the view on reuse.
        if (this.tag != null && this.tag.equalsIgnoreCase(OpportunityListFragmentAdapter.appliedOpportunitiesTag) && opportunity.getVisitDate()!=null) {
            placementsViewHolder.setDateOfVisit(true, opportunity.getDateOfVisit());
        }else{
            placementsViewHolder.setDateOfVisit(false, opportunity.getDateOfVisit());
        }
        // The listener is rebound on each bind so it captures this row's opportunity rather than
        // one from an earlier bind of the same holder.
        placementsViewHolder.getContainer().setOnClickListener((view) -> {
            openOpportunity(opportunity, view);
        });
    }

    private void bindPlacementStatus(PlacementStatusViewHolder placementStatusViewHolder, int position) {

        PlacementStatus placementStatus = this.placementStatuses.get(position);
        placementStatusViewHolder.getStatusMessage().setText(placementStatus.getMessage());
        // A status equal to "DEB" gets the debarred icon. Any other value, including null, gets
        // the not-registered icon, and the null check keeps a missing status from throwing.
        if (placementStatus.getStatus() != null && placementStatus.getStatus().equals("DEB")) {
            placementStatusViewHolder.getStatusIcon().setImageResource(R.drawable.placement_status_debarred);
        } else {
            placementStatusViewHolder.getStatusIcon().setImageResource(R.drawable.placement_status_not_registered);
        }
    }

    /**
     * An empty query copies the whole list. Otherwise an opportunity matches if the query appears,
     * ignoring case, in the organization name, organization description, designation or category.
     * For example, "dev" matches a designation of "Developer". A new list is returned, so
     * allOpportunities is never altered.
     */
    private List<Opportunity> filterOpportunities(CharSequence charSequence) {
        List<Opportunity> filtered = new ArrayList<>();
        if (charSequence.equals("")) {
            filtered.addAll(this.allOpportunities);
        } else {
            for (Opportunity opportunity : this.allOpportunities) {
                if (containsIgnoreCase(opportunity.getPlacementOrganization().getName(), charSequence)
                        || containsIgnoreCase(opportunity.getPlacementOrganization().getDescription(), charSequence)
                        || containsIgnoreCase(opportunity.getDesignation(), charSequence)
                        || containsIgnoreCase(opportunity.getCategory(), charSequence)) {
                    filtered.add(opportunity);
                }
            }
        }
        return filtered;
    }


    /**
     * Starts the detail screen for a result, passing the id and organization name. With the open
     * tag the tap logs stu_opponame, any other non-null tag logs stu_myapp_viewapp, and a null tag
     * logs nothing.
     */
    private void openOpportunity(Opportunity opportunity, View view) {
        Intent opportunityIntent = new Intent(this.activity, OpportunityActivity.class);
        opportunityIntent.putExtra("opportunityID", opportunity.getId());
        opportunityIntent.putExtra("opportunityTitle", opportunity.getPlacementOrganization().getName());
        activity.startActivityForResult(opportunityIntent, Constants.REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY);
        if (this.tag != null) {
            AnalyticsTypes event = this.tag.equals(OpportunityListFragmentAdapter.openOpportunitiesTag) ?
                    AnalyticsTypes.stu_opponame :
                    AnalyticsTypes.stu_myapp_viewapp;
            Utils.logEvents(event, new Bundle());
        }
    }

    /**
     * Null text hides the view and a null view is ignored; otherwise the text is parsed as HTML.
     */
    private void setHtmlText(TextView destination, String text) {
        if (destination != null) {
            if (text != null) {
                destination.setText(Html.fromHtml(text));
                destination.setVisibility(View.VISIBLE);
            } else {
                destination.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps the first case-insensitive match of searchText in a red font tag. The index is found
     * on lowercased copies and then used to cut the original text. For example, "Data Analyst"
     * with "ana" gives index 5 and produces "Data <font color='#f44336'>Ana</font>lyst" before
     * HTML parsing.
     */
    private void highlightText(TextView destination, String text) {
        if (destination != null) {
            if (text != null) {
                destination.setVisibility(View.VISIBLE);
                if (!searchText.isEmpty()) {
                    if (text.toLowerCase().contains(this.searchText.toLowerCase())) {
                        int position = text.toLowerCase().indexOf(this.searchText.toLowerCase());
                        destination.setText(Html.fromHtml(text.substring(0, position) + "<font color='#f44336'>"
                                + text.substring(position, position + this.searchText.length())
                                + "</font>" + text.substring(position + this.searchText.length())));
                    } else {
                        destination.setText(Html.fromHtml(text));
                    }
                } else {
                    destination.setText(Html.fromHtml(text));
                }
            } else {
                destination.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With two status rows, positions 0 and 1 bind statuses and position 2 binds opportunity 0.
     * The casts rely on getItemViewType returning matching types for the same positions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (position < this.placementStatuses.size()) {
            bindPlacementStatus((PlacementStatusViewHolder) viewHolder, position);
        } else {
            bindOpportunity((OpportunityViewHolder) viewHolder, position - placementStatuses.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Type 0 inflates the status banner, and any other type inflates an opportunity card.
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.placement_opportunity_status, parent, false);
                viewHolder = new PlacementStatusViewHolder(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.placement_opportunity_list_item, parent, false);
                viewHolder = new OpportunityViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // With two statuses and three opportunities this gives 5. A null opportunity list gives 0
        // even when statuses exist.
        return this.visibleOpportunities == null ? 0 : this.visibleOpportunities.size() + this.placementStatuses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < this.placementStatuses.size()) {
            return 0;
        }
        return 1;
    }

    /**
     * After the unfiltered copy is replaced, the current query is run again. Filter.filter works
     * asynchronously, so the unfiltered list is shown until publishResults swaps in the matches.
     */
    public void updateArrayList(ArrayList<Opportunity> opportunities) {
        this.visibleOpportunities = opportunities;
        this.allOpportunities.clear();
        this.allOpportunities.addAll(opportunities);
        notifyDataSetChanged();
        getFilter().filter(this.searchText);
    }

    /**
     * Replacing the statuses changes how far opportunity positions are offset, so the whole list
     * is redrawn. A null argument throws in addAll.
     */
    public void updatePlacementStatus(List<PlacementStatus> placementStatuses) {
        this.placementStatuses.clear();
        this.placementStatuses.addAll(placementStatuses);
        notifyDataSetChanged();
    }

    /**
     * A null field never matches. The query is converted with String.valueOf and both sides are
     * lowercased before the substring test.
     */
    private boolean containsIgnoreCase(String str, CharSequence searchStr) {
        if (str == null) {
            return false;
        }
        return str.toLowerCase().contains(String.valueOf(searchStr).toLowerCase());
    }

    /**
     * Each call returns a new Filter. performFiltering runs on the filter's worker thread and
     * stores the query in searchText, which highlightText reads the next time rows are bound.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                searchText = charSequence.toString();
                List<Opportunity> filteredResults = filterOpportunities(charSequence);
                FilterResults results = new FilterResults();
                results.values = filteredResults;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered rows are copied into visibleOpportunities on the UI thread before
                // the redraw.
                visibleOpportunities.clear();
                // The cast is unchecked; it holds because performFiltering always stores a List of
                // Opportunity in results.values.
                visibleOpportunities.addAll((List<Opportunity>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the message and icon views of a status banner, looked up once when the holder is
     * created.
     */
    private class PlacementStatusViewHolder extends RecyclerView.ViewHolder {

        private TextView statusMessageView;
        private ImageView statusIconView;

        public ImageView getStatusIcon() {
            return statusIconView;
        }

        public TextView getStatusMessage() {
            return statusMessageView;
        }

        private PlacementStatusViewHolder(View itemView) {
            super(itemView);
            this.statusMessageView = itemView.findViewById(R.id.statusMessageTextView);
            this.statusIconView = itemView.findViewById(R.id.statusIconImageView);
        }

    }

    /**
     * Caches the views of an opportunity card so bindOpportunity can fill them without repeated
     * lookups.
     */
    private class OpportunityViewHolder extends RecyclerView.ViewHolder {

        private TextView companyNameView;
        private TextView designationView;
        private TextView dateOfVisitView;
        private TextView ctcView;
        private TextView deadlineView;
        private ImageView logoView;
        private LinearLayout containerLayout;


        private OpportunityViewHolder(View itemView) {
            super(itemView);
            this.companyNameView = itemView.findViewById(R.id.companyNameTextView);
            this.designationView = itemView.findViewById(R.id.designationTextView);
            this.ctcView = itemView.findViewById(R.id.ctcTextView);
            this.deadlineView = itemView.findViewById(R.id.opportunityDeadlineTextView);
            this.logoView = itemView.findViewById(R.id.opportunityLogoImageView);
            this.containerLayout = itemView.findViewById(R.id.parentLinearLayout);
            this.dateOfVisitView=itemView.findViewById(R.id.dateOfVisitTextView);

        }
        /**
         * Shows the date only when asked and when the string is non-null; otherwise the view is
         * hidden, which resets recycled rows.
         */
        private void setDateOfVisit(boolean showDateOfVisit,String dateOfVisit){
            if(showDateOfVisit && dateOfVisit!=null){
                this.dateOfVisitView.setText(dateOfVisit);
                this.dateOfVisitView.setVisibility(View.VISIBLE);
            }else{
                this.dateOfVisitView.setVisibility(View.GONE);
            }
        }

        public TextView getCompanyName() {
            return companyNameView;
        }

        public TextView getCtc() {
            return ctcView;
        }

        public TextView getDesignation() {
            return designationView;
        }

        public TextView getDeadline() {
            return deadlineView;
        }

        public ImageView getLogo() {
            return logoView;
        }

        public LinearLayout getContainer() {
            return containerLayout;
        }

    }
}
