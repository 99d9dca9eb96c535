/*
 * Lists users who can be added to a new conversation, one data-bound row per user. In "group" mode
 * a tap toggles the user's status flag, rebinds that row, and adds the card to or removes it from
 * the selection held by CreateConversationViewModel. In any other mode a tap opens
 * ConversationDetailsActivity for that user directly. Only editable rows react to taps, and
 * updateUserList refills the adapter's own copy of the list in place.
 */
package com.privatra.collpoll.directmessaging.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.databinding.LayoutUserItemBinding;
import com.privatra.collpoll.directmessaging.ConversationDetailsActivity;
import com.privatra.collpoll.directmessaging.CreateConversationActivity;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.viewholder.UserCardViewHolder;
import com.privatra.collpoll.directmessaging.viewmodel.CreateConversationViewModel;

import java.util.ArrayList;
import java.util.List;

public class DMUserListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DMUserCard> users;
    private CreateConversationViewModel viewModel;
    private String conversationType;
    private Activity activity;

    public DMUserListRecyclerAdapter(Activity activity, CreateConversationViewModel viewModel, List<DMUserCard> users, String conversationType) {
        this.users = new ArrayList<>(users);
        this.viewModel = viewModel;
        this.conversationType = conversationType;
        this.activity = activity;
    }

    private void onItemClick(View view) {
        int position = (int) view.getTag();
        if (position > -1 && position < users.size()) {
            DMUserCard selectedUser = users.get(position);

            if (conversationType != null && conversationType.equals("group")) {
                // Example: tapping an unselected row 3 sets status true, rebinds row 3 and adds
                // the card to the view model; tapping it again sets status false, rebinds the row
                // and removes the card.
                if (!selectedUser.isStatus()) {
                    selectedUser.setStatus(true);
                    // The card is changed in place, so this set stores the same object back;
                    // notifyItemChanged is what redraws the row with the new status.
                    users.set(position, selectedUser);
                    notifyItemChanged(position);
                    viewModel.updateSelectedUserList(selectedUser);
                } else {
                    selectedUser.setStatus(false);
                    users.set(position, selectedUser);
                    notifyItemChanged(position);
                    viewModel.removeItemFrom(selectedUser);
                }
            } else {
                // Outside group mode there is no selection step: the extras carry the chosen
                // user's name and ukid, plus a back-navigation flag and the class name of
                // CreateConversationActivity.
                Intent intent = new Intent(activity, ConversationDetailsActivity.class);
                intent.putExtra("filterName", selectedUser.getName());
                intent.putExtra("userId", selectedUser.getUkid());
                intent.putExtra("backButtonLeadsToHomeActivity", true);
                intent.putExtra("fromActivity", CreateConversationActivity.class.getName());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return users.get(position).getUkid();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserCardViewHolder userCardViewHolder = (UserCardViewHolder) holder;

        if (position > -1 && position < users.size()) {
            userCardViewHolder.binding.setUser(users.get(position));
            // Disabling the parent makes non-editable rows unresponsive; only editable rows get
            // the position tag and the click handler.
            userCardViewHolder.binding.parentRelativeLayout.setEnabled(users.get(position).isEditable());
            if (users.get(position).isEditable()) {
                userCardViewHolder.binding.parentRelativeLayout.setTag(position);
                userCardViewHolder.binding.parentRelativeLayout.setOnClickListener(view -> onItemClick(view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        LayoutUserItemBinding binding = DataBindingUtil.inflate(mInflater, R.layout.layout_user_item, parent, false);
        return new UserCardViewHolder(binding);
    }

    public void updateUserList(List<DMUserCard> userList) {
        if (users == null) {
            users = new ArrayList<>();
        } else {
            users.clear();
        }
        users.addAll(userList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored and stable ids are always on, keyed by each user's ukid from
        // getItemId.
        super.setHasStableIds(true);
    }
}
