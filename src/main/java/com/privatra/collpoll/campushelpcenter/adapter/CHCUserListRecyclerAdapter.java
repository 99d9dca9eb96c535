/*
 * Lists users for the caller to choose from. Tapping an editable user ends the hosting activity
 * and returns an OK result carrying the request type, the filter type, and the user's ukid and
 * name. During binding the row's position is stored as the tag of its layout, and the click
 * handler reads it back to find the user. Stable ids are forced on, keyed by each user's ukid.
 */
package com.privatra.collpoll.campushelpcenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCResolverHistoryActivity;
import com.privatra.collpoll.databinding.LayoutUserItemBinding;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.viewholder.UserCardViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CHCUserListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DMUserCard> users;
    private Activity activity;
    private String requestType;
    private String filterType;

    public CHCUserListRecyclerAdapter(Activity activity, List<DMUserCard> users, String requestType, String filterType) {
        this.users = new ArrayList<>(users);
        this.activity = activity;
        this.requestType = requestType;
        this.filterType = filterType;
    }

    /**
     * The tag must be the Integer position set in onBindViewHolder. A position outside the list is
     * ignored, and the activity stays open.
     */
    private void onUserClicked(View view) {
        int position = (int) view.getTag();
        if (position > -1 && position < users.size()) {
            DMUserCard user = users.get(position);

            Intent returnIntent = new Intent(activity, CHCResolverHistoryActivity.class);
            returnIntent.putExtra("requestType", this.requestType);
            returnIntent.putExtra("filterType", this.filterType);
            returnIntent.putExtra("userId", user.getUkid());
            returnIntent.putExtra("userName", user.getName());
            // The result must be set before finish() so that it reaches the activity that started
            // this one.
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
        }
    }

    @Override
    public long getItemId(int position) {
        // The ukid serves as the stable item id that RecyclerView uses to match rows across
        // refreshes.
        return users.get(position).getUkid();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserCardViewHolder cardViewHolder = (UserCardViewHolder) holder;
        if (position > -1 && position < users.size()) {
            cardViewHolder.binding.setUser(users.get(position));

            // Non-editable users are shown but disabled, and they are given no tag or click
            // listener here.
            cardViewHolder.binding.parentRelativeLayout.setEnabled(users.get(position).isEditable());

            if (users.get(position).isEditable()) {
                cardViewHolder.binding.parentRelativeLayout.setTag(position);
                cardViewHolder.binding.parentRelativeLayout.setOnClickListener((view -> {
                    onUserClicked(view);
                }));
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutUserItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_user_item, parent, false);
        return new UserCardViewHolder(binding);
    }

    /**
     * The list is reused rather than replaced, and it is created only if it is null.
     */
    public void updateUserList(List<DMUserCard> users) {
        if (this.users == null)
            this.users = new ArrayList<>();
        else
            this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Stable ids are enabled whatever value the caller passes.
        super.setHasStableIds(true);
    }
}
