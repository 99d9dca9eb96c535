/*
 * Shows a list of users, each with a photo and a name, for picking an assignee, and can highlight
 * one of them as selected. Each name view carries a tag of the form "position" or "position_ukid".
 * The click listener parses that tag back into the selected position and the user's ukid, and
 * passes both to the hosting activity. It then rebinds every row so the highlight follows the tap.
 * The activity given to the constructor must implement OnAssigneeListInteractionListener.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Locale;

public class AssigneeListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private ArrayList<UserCard> userCards;
    private OnAssigneeListInteractionListener listener;
    /**
     * Index of the highlighted row. When it is -1 or lower, binding leaves each row's selected
     * state untouched.
     */
    private int selectedPosition;

    public AssigneeListRecyclerAdapter(Activity activity, ArrayList<UserCard> userCards, int selectedPosition) {
        this.activity = activity;
        // Copies the caller's list, so the clear and addAll in updateRequestList change only this
        // adapter's own list.
        this.userCards = new ArrayList<>(userCards);
        this.selectedPosition = selectedPosition;
        // The cast throws a ClassCastException at construction if the activity does not implement
        // the listener interface.
        this.listener = (OnAssigneeListInteractionListener) activity;
    }

    private void bindCard(AssigneeViewHolder holder, int position) {
        // Skips binding for NO_POSITION or an index past the end of the list. A null card leaves
        // the recycled holder showing whatever it showed before.
        if (position != RecyclerView.NO_POSITION && userCards != null && position < userCards.size()) {
            UserCard card = userCards.get(position);
            if (card != null) {
                holder.loadPhoto(card.getPhotoUrl());
                // The tag written here is the only way the click listener learns which row and
                // which user were tapped.
                holder.setNameAndTag(card.getName(), card.getUkid(), position);
                holder.setClickListener(itemClickListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION && userCards != null && position < userCards.size()) {
            AssigneeViewHolder assigneeViewHolder = (AssigneeViewHolder) holder;

            // Example: with selectedPosition 2, row 2 is marked selected and every other row bound
            // here is cleared.
            if (selectedPosition > -1)
                assigneeViewHolder.itemView.setSelected(position == selectedPosition);

            bindCard(assigneeViewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chc_edit_assignee, parent, false);
        return new AssigneeViewHolder(view);
    }

    /**
     * Replaces the contents and the selection together, then asks for a full rebind so the
     * highlight matches the new list.
     */
    public void updateRequestList(ArrayList<UserCard> requestCards, int selectedPosition) {
        this.userCards.clear();
        this.userCards.addAll(requestCards);
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return userCards != null ? userCards.size() : 0;
    }

    /**
     * Example: tag "3_1024" gives selectedPosition 3 and subItemPosition 1024, while tag "3" gives
     * selectedPosition 3 and subItemPosition -1. A null or empty tag keeps the previous selection
     * but still notifies the listener.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int subItemPosition = -1;
            String data = (String) v.getTag();

            if (data != null && !data.isEmpty()) {
                if (data.contains("_")) {
                    String[] split = data.split("_");
                    selectedPosition = Integer.parseInt(split[0]);

                    if (split[1] != null)
                        subItemPosition = Integer.parseInt(split[1]);
                } else {
                    selectedPosition = Integer.parseInt(data);
                }
            }

            listener.onAssigneeClick(selectedPosition, subItemPosition);
            // Rebinds every row so the newly selected position is highlighted.
            notifyDataSetChanged();
        }
    };

    private class AssigneeViewHolder extends RecyclerView.ViewHolder {
        CircularImageView photoView;
        TextView nameView;

        AssigneeViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.assigneePreviewImageView);
            nameView = itemView.findViewById(R.id.assigneeNameTextView);
        }

        void setNameAndTag(String name, Integer ukid, int position) {
            String tag = String.valueOf(position);

            // Without a ukid, the tag is the bare position, and the click handler then reports -1
            // as the sub-position.
            if (ukid != null)
                tag = String.format(Locale.getDefault(), "%d_%d", position, ukid);
            nameView.setTag(tag);
            nameView.setText(Utils.sanitizeHtmlStringOrReturn(name));
        }

        /**
         * A null or empty URL shows the default profile icon. Otherwise Glide loads the URL and
         * shows the same icon while loading and on error.
         */
        void loadPhoto(String imageUrl) {
            if (imageUrl != null && !imageUrl.isEmpty())
                Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(imageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into((photoView));
            else
                photoView.setImageResource(R.mipmap.ic_indicator_profile_pic);
        }

        /**
         * Only the name text is clickable, not the whole row, because the tag is also stored on
         * the name view.
         */
        void setClickListener(View.OnClickListener listener) {
            nameView.setOnClickListener(listener);
        }
    }

    public interface OnAssigneeListInteractionListener {
        void onAssigneeClick(int position, int subPosition);
    }
}
