/*
 * Shows a mixed list of ServiceDesk and ServiceInfo objects as cards built from one layout, and
 * passes taps on to a listener. The constructor copies the given list, and updateServiceDesks
 * later replaces that copy's contents and redraws every row. onCreateViewHolder inflates each card
 * and attaches one shared click listener. onBindViewHolder hands off to bindItem, which fills the
 * card according to the item's runtime type. The click listener works out the tapped position from
 * the RecyclerView and calls onServiceSelected or onServiceDeskSelected.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk;
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo;
import com.privatra.collpoll.campushelpcenter.fragment.ServiceDeskFragment;
import com.privatra.collpoll.common.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ServiceDesksRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<Object> items;
    private OnServiceDeskInteractionListener interactionListener;

    public interface OnServiceDeskInteractionListener {

        void onServiceDeskSelected(ServiceDesk serviceDesk);

        void onServiceSelected(ServiceInfo serviceInfo);
    }

    /**
     * Shared by every card, so it cannot hold a position of its own and must look the position up
     * from the tapped view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cards are inflated straight into the RecyclerView, so the clicked view's parent is
            // the list itself.
            RecyclerView recyclerView = (RecyclerView) v.getParent();
            int itemPosition = recyclerView.getChildLayoutPosition(v);

            // A position of -1 or one past the current list, which can happen while the data is
            // changing, is ignored rather than indexed.
            if(itemPosition > -1 && itemPosition < items.size() && items.get(itemPosition) != null) {
                // Items must be ServiceInfo or ServiceDesk, because every item that is not a
                // ServiceInfo is cast to ServiceDesk.
                if (items.get(itemPosition) instanceof ServiceInfo) {
                    interactionListener.onServiceSelected((ServiceInfo) items.get(itemPosition));
                } else {
                    final ServiceDesk serviceDesk = (ServiceDesk) items.get(itemPosition);
                    if (serviceDesk != null) {
                        interactionListener.onServiceDeskSelected(serviceDesk);
                    }
                }
            }
        }
    };

    public ServiceDesksRecyclerAdapter(Activity activity, ServiceDeskFragment fragment, ArrayList<Object> servicesDesks) {
        this.activity = activity;
        // The adapter keeps its own copy, so later changes to the caller's list do not show until
        // updateServiceDesks is called.
        items = new ArrayList<>(servicesDesks);
        // The fragment is stored as the listener, so ServiceDeskFragment has to implement
        // OnServiceDeskInteractionListener.
        interactionListener = fragment;
    }

    private class ServiceDeskViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private TextView nameTextView;
        private TextView typeTextView;

        ServiceDeskViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.serviceDeskIconImageView);
            nameTextView = itemView.findViewById(R.id.serviceDeskNameTextView);
            typeTextView = itemView.findViewById(R.id.serviceDeskTypeTextView);
        }

        void setIcon(String iconUrl) {
            // The icon string is turned into a drawable resource id by
            // Utils.getIconFromDrawableWithName, and that id is loaded through the activity's
            // resources.
            iconImageView.setImageDrawable(activity.getResources().getDrawable(Utils.getIconFromDrawableWithName(activity, iconUrl)));
        }

        void setTitle(String title) {
            // The title is sanitized, then capitalized, then parsed as HTML, so capitalization
            // applies to the raw text and not to the rendered output.
            nameTextView.setText(Html.fromHtml(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(title))));
        }

        /**
         * Anonymous takes priority, so a service that is both paid and anonymous shows the
         * anonymous label. When neither flag is set, the old text stays and only setTypeVisibility
         * hides it.
         */
        void setTypeText(boolean isPaid, boolean isAnonymous) {
            if (isAnonymous) {
                typeTextView.setText(activity.getString(R.string.chc_type_anonymous));
            } else if (isPaid) {
                typeTextView.setText(activity.getString(R.string.chc_requires_payment));
            }
        }

        void setTypeVisibility(boolean visibility) {
            typeTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

    }

    private void bindItem(ServiceDeskViewHolder viewHolder, int position) {
        if (position == -1 || items == null || position >= items.size()) {
            return;
        }
        // Holders are recycled, so the label is hidden first. Otherwise a desk card reusing a paid
        // service's holder would still show "requires payment".
        viewHolder.setTypeVisibility(false);
        if (items.get(position) instanceof ServiceDesk) {
            final ServiceDesk serviceDesk = (ServiceDesk) items.get(position);
            if (serviceDesk != null) {
                viewHolder.setTitle(serviceDesk.getTitle());
                viewHolder.setIcon(serviceDesk.getIcon());
            }
        } else {
            final ServiceInfo serviceInfo = (ServiceInfo) items.get(position);
            if (serviceInfo != null) {
                viewHolder.setTitle(serviceInfo.getTitle());
                viewHolder.setIcon(serviceInfo.getIcon());
                viewHolder.setTypeVisibility(serviceInfo.isPaid() || serviceInfo.isAnonymous());
                // Called after setTypeVisibility, which has already hidden the label when neither
                // flag is set.
                viewHolder.setTypeText(serviceInfo.isPaid(), serviceInfo.isAnonymous());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only creates ServiceDeskViewHolder.
        bindItem((ServiceDeskViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_service_desk_card, parent, false);
        view.setOnClickListener(clickListener);
        return new ServiceDeskViewHolder(view);
    }

    public void updateServiceDesks(ArrayList<Object> updatedServicesDesks) {
        items.clear();
        items.addAll(updatedServicesDesks);
        // A full refresh is used because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
