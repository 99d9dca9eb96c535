/*
 * Shows a mixed filter list of services, slots, section headers and header items in one
 * RecyclerView, picking a row type from each item's runtime class. getItemViewType and
 * onBindViewHolder both dispatch on that class, and onCreateViewHolder builds the matching holder,
 * so the class checks must stay in step. Each bind hands the holder a click listener. The
 * listeners update selectedPosition, redraw when needed, and pass the position on to the
 * OnFilterClickListener, which is the fragment given to the constructor. updateRequestList swaps
 * the whole list and the selection together.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.CHCHeaderItem;
import com.privatra.collpoll.campushelpcenter.dto.FilterHeader;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.campushelpcenter.fragment.FilterSelectionFragment;
import com.privatra.collpoll.campushelpcenter.viewholder.HeaderItemViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.ServiceHeaderViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.ServiceViewHolder;
import com.privatra.collpoll.campushelpcenter.viewholder.SlotViewHolder;

import java.util.ArrayList;

public class FilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Holds a private copy of the caller's list, so changes the caller makes to its own list don't
     * show here until updateRequestList is called. Entries are expected to be CHCFilter,
     * SlotFilter, FilterHeader or CHCHeaderItem.
     */
    private ArrayList<Object> items;
    /**
     * Means different things per row type: service rows compare it with their adapter position,
     * slot rows compare it with the slot id, and header item rows ignore it.
     */
    private int selectedPosition;

    /**
     * These are constant variables, which lets onCreateViewHolder use them as switch case labels.
     */
    private final int viewTypeService = 0;
    private final int viewTypeSlot = 1;
    private final int viewTypeHeader = 2;
    private final int viewTypeHeaderItem = 3;

    private OnFilterClickListener filterClickListener;

    public FilterRecyclerAdapter(Activity activity, FilterSelectionFragment fragment, ArrayList<Object> items, int selectedPosition) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
        this.filterClickListener = fragment;
        this.selectedPosition = selectedPosition;
    }

    private void bindService(ServiceViewHolder serviceViewHolder, int position) {
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()){
            CHCFilter chcFilter = (CHCFilter) items.get(position);
            if (chcFilter != null) {
                serviceViewHolder.setServiceName(chcFilter.getServiceName(), position);
                // Passes the slot count (0 when the slot list is null) and whether this row is the
                // selected one; for example, a service at position 3 with two slots and
                // selectedPosition 3 gets (2, true).
                serviceViewHolder.setChevronIconVisibility(chcFilter.getSlots() != null ? chcFilter.getSlots().size() : 0, position == selectedPosition);
                serviceViewHolder.setServiceClickListener(serviceClickListener);
            }
        }
    }

    private void bindSlot(SlotViewHolder slotViewHolder, int position) {
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()){
            SlotFilter slotFilter = (SlotFilter) items.get(position);
            if (slotFilter != null) {
                slotViewHolder.setServiceName(slotFilter.getSlotName(), slotFilter.getSlotId());
                // Selection is matched on slot id, not position, so selectedPosition must hold a
                // slot id while slots are listed.
                slotViewHolder.setChevronIconVisibility(slotFilter.getSlotId() == selectedPosition);
                slotViewHolder.setSlotClickListener(slotClickListener);
            }
        }
    }

    private void bindHeaderItem(HeaderItemViewHolder headerViewHolder, int position) {
        // Unlike the other bind methods, this one checks the class before casting, so a mismatched
        // item is skipped instead of throwing; the chevron then follows the item's own status
        // flag, not selectedPosition.
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size() && items.get(position) instanceof CHCHeaderItem){
            CHCHeaderItem chcHeaderItem = (CHCHeaderItem) items.get(position);
            if (chcHeaderItem != null) {
                headerViewHolder.setServiceName(chcHeaderItem.getContent(), position);
                headerViewHolder.setChevronIconVisibility(chcHeaderItem.isStatus());
                headerViewHolder.setServiceClickListener(headerItemClickListener);
            }
        }
    }

    private void bindServiceHeader(ServiceHeaderViewHolder serviceHeaderViewHolder, int position) {
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()){
            FilterHeader chcHeaderItem = (FilterHeader) items.get(position);
            if (chcHeaderItem != null) {
                serviceHeaderViewHolder.setServiceName(chcHeaderItem.getTitle(), position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and items of any other class fall back to the service type and so
        // get a ServiceViewHolder, for which onBindViewHolder then binds nothing.
        if (position != RecyclerView.NO_POSITION && position < items.size()) {
            if (items.get(position) instanceof CHCFilter) {
                return viewTypeService;
            }
            if (items.get(position) instanceof SlotFilter) {
                return viewTypeSlot;
            }
            if (items.get(position) instanceof FilterHeader) {
                return viewTypeHeader;
            }
            if (items.get(position) instanceof CHCHeaderItem) {
                return viewTypeHeaderItem;
            }
        }
        return viewTypeService;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the type getItemViewType chose for the same class, so
        // adding an item class means changing this method, getItemViewType and onCreateViewHolder
        // together.
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()) {
            if (items.get(position) instanceof CHCFilter) {
                bindService((ServiceViewHolder) holder, position);
            } else if (items.get(position) instanceof SlotFilter) {
                bindSlot((SlotViewHolder) holder, position);
            } else if(items.get(position) instanceof CHCHeaderItem) {
                bindHeaderItem((HeaderItemViewHolder) holder, position);
            } else if(items.get(position) instanceof FilterHeader) {
                bindServiceHeader((ServiceHeaderViewHolder) holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Every row type except the section header shares the service row layout and differs only
        // in its holder class.
        switch (viewType) {
            case viewTypeService:
                view = inflater.inflate(R.layout.layout_chc_filter_service, parent, false);
                viewHolder = new ServiceViewHolder(view, activity);
                break;
            case viewTypeSlot:
                view = inflater.inflate(R.layout.layout_chc_filter_service, parent, false);
                viewHolder = new SlotViewHolder(view, activity);
                break;
            case viewTypeHeader:
                view = inflater.inflate(R.layout.layout_chc_filter_header, parent, false);
                viewHolder = new ServiceHeaderViewHolder(view, activity);
                break;
            case viewTypeHeaderItem:
                view = inflater.inflate(R.layout.layout_chc_filter_service, parent, false);
                viewHolder = new HeaderItemViewHolder(view, activity);
                break;
            default:
                view = inflater.inflate(R.layout.layout_chc_filter_service, parent, false);
                viewHolder = new ServiceViewHolder(view, activity);
                break;
        }

        return viewHolder;
    }

    /**
     * Clears and refills the existing list instead of replacing it, then redraws every row since
     * it does not track which rows changed.
     */
    public void updateRequestList(ArrayList<Object> items, int selectedPosition) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    {
        // Runs as an instance initializer before the constructor body. The three listener fields
        // below are declared without initializers, so these assignments survive; giving those
        // fields an initializer would overwrite them.
        slotClickListener = v -> {
            int itemPosition = (int) (v).getTag();
            selectedPosition = itemPosition;
            notifyDataSetChanged();
            filterClickListener.onSlotClick(itemPosition);
        };

        serviceClickListener = v -> {
            int itemPosition = (int) (v).getTag();
            if (itemPosition > -1 && items != null && itemPosition < items.size()) {
                CHCFilter chcFilter = (CHCFilter) items.get(itemPosition);
                // Only a service without slots becomes the selection and is redrawn; a service
                // with slots leaves the selection unchanged. The fragment is told of the click in
                // both cases, even for an out-of-range position.
                if (chcFilter == null || chcFilter.getSlots() == null || chcFilter.getSlots().size() == 0) {
                    selectedPosition = itemPosition;
                    notifyDataSetChanged();
                }
            }
            filterClickListener.onServiceClick(itemPosition);
        };

        headerItemClickListener = v -> {
            int itemPosition = (int) (v).getTag();
            if (itemPosition > -1 && items != null && itemPosition < items.size()) {
                // The selection is stored but no redraw is triggered here, and the fragment is
                // called only for in-range positions.
                selectedPosition = itemPosition;
                filterClickListener.onHeaderItemClick(itemPosition);
            }
        };
    }

    private View.OnClickListener serviceClickListener;

    private View.OnClickListener slotClickListener;

    private View.OnClickListener headerItemClickListener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Implemented by the fragment passed to the constructor, which receives every click with the
     * clicked view's tag value.
     */
    public interface OnFilterClickListener {
        void onServiceClick(int position);
        void onSlotClick(int position);
        void onHeaderItemClick(int position);
    }

}
