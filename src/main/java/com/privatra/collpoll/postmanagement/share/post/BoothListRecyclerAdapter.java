/*
 * Feeds a RecyclerView of booth sections for choosing where to share a post. Each row is a section
 * whose key comes from the sorted map, or a "recent" row at the top that lists the current
 * selection; sectionKeys is the row list and is kept in step with the selection. Taps and long
 * taps carry the booth as the view's tag and go through toggleBoothSelection. That method edits
 * the caller's selection lists in place, reports them to the listener and redraws every row.
 */
package com.privatra.collpoll.postmanagement.share.post;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.share.event.CreateEventFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BoothListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private CreateEventFragment fragment;
    private LinkedHashMap<String, ArrayList<SharingBooth>> sortedBooths;
    private OnBoothSelectedListener boothSelectedListener;
    /**
     * Parallel to selectedBoothNames: entry i of each describes the same booth, and
     * toggleBoothSelection relies on this when it removes by the name's index. These are the
     * caller's own list objects, so the caller sees every edit made here.
     */
    private ArrayList<SharingBooth> selectedBooths;
    /**
     * Holds "recent" at index 0 only while the selection is non-empty.
     */
    private ArrayList<String> sectionKeys, selectedBoothNames;
    /**
     * When false, a plain tap on a booth is a single choice that the listener treats as final. A
     * long tap, or a tap on an ImageView, turns it on.
     */
    private boolean multiSelectMode = false;

    public BoothListRecyclerAdapter(Activity activity, CreateEventFragment fragment,
                                    LinkedHashMap<String, ArrayList<SharingBooth>> sortedBooths,
                                    ArrayList<SharingBooth> selectedBooths, ArrayList<String> selectedBoothNames) {
        this.activity = activity;
        this.fragment = fragment;
        this.sortedBooths = sortedBooths;
        this.selectedBooths = selectedBooths;
        // A prior selection puts the recent row first; for example, map keys [A, B] with one booth
        // selected give rows [recent, A, B].
        if (selectedBooths != null && selectedBooths.size() > 0) {
            sectionKeys = new ArrayList<>();
            sectionKeys.add("recent");
            sectionKeys.addAll(sortedBooths.keySet());
        } else {
            sectionKeys = new ArrayList<>(sortedBooths.keySet());
        }
        this.selectedBoothNames = selectedBoothNames;
        if (fragment == null) {
            // With no fragment, the activity itself must implement the listener or this cast
            // throws ClassCastException.
            boothSelectedListener = (OnBoothSelectedListener) activity;
        } else {
            boothSelectedListener = (OnBoothSelectedListener) fragment;
        }
        // Reopening with booths already chosen starts in multi-select, so taps add to that
        // selection instead of ending it.
        multiSelectMode = (selectedBooths != null && selectedBooths.size() > 0);
    }

    public interface OnBoothSelectedListener {
        void onBoothSelected(ArrayList<SharingBooth> selectedBooths,
                             ArrayList<String> selectedBoothNames, boolean multiSelectMode);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a section row backed by the map. "recent", an unknown key or an out-of-range
        // position all fall back to type 2, the selected-booths row.
        if (sectionKeys != null && sectionKeys.size() > 0 && position < sectionKeys.size()) {
            if (sectionKeys.get(position).equals("recent")) {
                return 2;
            } else if (sortedBooths.containsKey(sectionKeys.get(position))) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                bindSpinnerViewHolder((SpinnerBoothViewHolder) holder, sectionKeys.get(position),
                        sortedBooths.get(sectionKeys.get(position)));
                break;
            case 2:
                bindRecentViewHolder((RecentBoothViewHolder) holder, selectedBooths);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 1:
                v = inflater.inflate(R.layout.layout_multi_select_spinner, viewGroup, false);
                viewHolder = new SpinnerBoothViewHolder(v, activity);
                break;
            case 2:
                v = inflater.inflate(R.layout.layout_multi_select_recent_booth, viewGroup, false);
                viewHolder = new RecentBoothViewHolder(v, activity);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return (sectionKeys != null) ? sectionKeys.size() : 0;
    }

    private void bindSpinnerViewHolder(SpinnerBoothViewHolder holder, String key, ArrayList<SharingBooth> booths) {
        holder.setName(key);
        holder.setItemClickListener(onItemClickListener);
        holder.setItemLongClickListener(onItemLongClickListener);
        holder.bindBooths(booths, selectedBoothNames);
    }

    private void bindRecentViewHolder(RecentBoothViewHolder holder, ArrayList<SharingBooth> booths) {
        holder.showSelectedTitle();
        holder.setClickListener(onItemClickListener);
        holder.setLongClickListener(onItemLongClickListener);
        holder.showBooths(booths);
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SharingBooth booth = (SharingBooth) view.getTag();
            // An ImageView tap turns on multi-select before the toggle, so the listener does not
            // treat it as a single final pick.
            if (!multiSelectMode && view instanceof ImageView) {
                multiSelectMode = true;
            }
            toggleBoothSelection(booth);
        }
    };

    private View.OnLongClickListener onItemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            SharingBooth booth = (SharingBooth) view.getTag();
            multiSelectMode = true;
            toggleBoothSelection(booth);
            return true;
        }
    };

    private void toggleBoothSelection(SharingBooth booth) {
        if (booth != null && selectedBoothNames != null && selectedBooths != null) {
            if (selectedBoothNames.contains(booth.getName())) {
                // The booth is removed by the index of its name before the name itself is removed;
                // in the other order the index would no longer match the booth.
                selectedBooths.remove(selectedBoothNames.indexOf(booth.getName()));
                selectedBoothNames.remove(booth.getName());
                // Dropping the last selected booth also removes the recent row, so rows [recent,
                // A, B] become [A, B].
                if (selectedBooths.size() == 0 && sectionKeys.size() > 0 &&
                        sectionKeys.get(0).equals("recent")) {
                    sectionKeys.remove(0);
                }
            } else {
                // Adding the first booth brings the recent row back at the top, ahead of every
                // section.
                if (!sectionKeys.contains("recent"))
                    sectionKeys.add(0, "recent");
                selectedBoothNames.add(booth.getName());
                selectedBooths.add(booth);
            }
        }
        // The listener is called even when the booth was null and nothing changed. A full refresh
        // is needed because the row count and positions may have shifted.
        boothSelectedListener.onBoothSelected(selectedBooths, selectedBoothNames, multiSelectMode);
        notifyDataSetChanged();
    }
}
