/*
 * Adapts the dashboard's listing list to a RecyclerView in which every row shows the same classes
 * title string. Tapping any row opens AcademicListingActivity with the first listing's parameters
 * and logs an analytics event. The list object is the one the activity passed in, and
 * replaceListings refills it in place.
 */
package com.privatra.collpoll.vision;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.vision.dto.VisionListing;

import java.util.ArrayList;

class VisionDashboardAdapter extends RecyclerView.Adapter<VisionDashboardAdapter.ListingViewHolder> {

    private Activity activity;
    private ArrayList<VisionListing> listings;

    // Opens the academic listing of the first (academics) entry
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, AcademicListingActivity.class);
            // Rows exist only while the list has items, so index 0 is present whenever a row can
            // be tapped; after the activity's filter it is the academics entry.
            intent.putParcelableArrayListExtra("academicListing",listings.get(0).getParameters());
            activity.startActivity(intent);
            Utils.logEvents(AnalyticsTypes.ad_cls, new Bundle());
        }
    };

    VisionDashboardAdapter(Activity activity, ArrayList<VisionListing> listings) {
        this.activity = activity;
        this.listings = listings;
    }

    @NonNull
    @Override
    public ListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vision_listing_item, parent, false);
        view.setOnClickListener(clickListener);
        return new ListingViewHolder(view);
    }

    public void replaceListings(ArrayList<VisionListing> newList) {
        // The list is cleared before copying, so newList must be a different object from the held
        // list, or both would end up empty.
        listings.clear();
        listings.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ListingViewHolder holder, int position) {
        // The position is not used; every row gets the same text.
        holder.titleTextView.setText(activity.getString(R.string.title_vision_listing_classes));
    }

    @Override
    public int getItemCount() {
        return listings == null ? 0 : listings.size();
    }

    class ListingViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        ListingViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.listingNameTextView);
        }
    }
}
