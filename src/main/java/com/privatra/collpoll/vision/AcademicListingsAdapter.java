/*
 * Shows listing items as rows with a name and a count. A row is "selectable" when its value is
 * positive and its template is non-empty: such rows are coloured with the primary colour and
 * forward clicks, while other rows are grey and ignore clicks. One shared click listener, set on
 * each row when the row is created, looks up the row's position at click time. It then passes the
 * template and param to the fragment given to the constructor.
 */
package com.privatra.collpoll.vision;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.vision.dto.ListingItem;
import com.privatra.collpoll.vision.fragments.AcademicListingsFragment;

import java.util.ArrayList;

public class AcademicListingsAdapter extends RecyclerView.Adapter<AcademicListingsAdapter
        .AcademicListingViewHolder> {

    private ArrayList<ListingItem> listings;
    private Activity activity;
    private OnAcademicListingInteractionListener listener;

    public AcademicListingsAdapter(Activity activity, AcademicListingsFragment listingsFragment,
                                   ArrayList<ListingItem> listings) {
        this.activity = activity;
        this.listings = listings;
        // The fragment given here is stored as the selection listener.
        this.listener = listingsFragment;
    }

    /**
     * One instance serves every row. The position is resolved when the click happens, so a
     * recycled row maps to the item it shows now.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This assumes the row's direct parent is the RecyclerView. A row that has not been
            // laid out yet gives NO_POSITION and is ignored.
            int index = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
            if (index == RecyclerView.NO_POSITION)
                return;
            ListingItem listingItem = listings.get(index);
            // This is the same rule that picks the primary colour in onBindViewHolder, so only
            // coloured rows react. For example, a value of 0, or a value of 5 with an empty
            // template, does nothing.
            if (listingItem.getValue() != null && listingItem.getValue() > 0 &&
                    listingItem.getTemplate() != null && !listingItem.getTemplate().isEmpty()) {
                listener.onAcademicListSelection(listingItem.getTemplate(), listingItem.getParam());
            }
        }
    };

    public interface OnAcademicListingInteractionListener {
        void onAcademicListSelection(String technique, String parameter);
    }

    class AcademicListingViewHolder extends RecyclerView.ViewHolder {
        TextView valueView, titleView;

        AcademicListingViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.listingNameTextView);
            titleView = itemView.findViewById(R.id.listingTitleTextView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AcademicListingViewHolder holder, int position) {
        // Skips positions outside the current list.
        if (position == RecyclerView.NO_POSITION || position >= listings.size()) return;

        ListingItem listingItem = listings.get(position);

        holder.titleView.setText(Utils.sanitizeHtmlStringOrReturn(listingItem.getName()));
        Integer value = listingItem.getValue();
        // A null value is shown as "0".
        holder.valueView.setText(String.valueOf(value == null ? 0 : value));

        //noinspection ConstantConditions
        if (value != null && value > 0 && listingItem.getTemplate() != null && !listingItem
                .getTemplate().isEmpty()) {
            holder.valueView.setTextColor(activity.getResources().getColor(R.color.primary_color));
        } else {
            holder.valueView.setTextColor(activity.getResources().getColor(R.color.gray_a));
        }
    }

    @NonNull
    @Override
    public AcademicListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_academic_listing_item,
                parent, false);
        root.setOnClickListener(itemClickListener);
        return new AcademicListingViewHolder(root);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return listings == null ? 0 : listings.size();
    }
}
