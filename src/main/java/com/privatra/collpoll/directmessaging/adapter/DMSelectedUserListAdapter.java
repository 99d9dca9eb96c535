/*
 * Lists the users already picked for a new conversation, one data-bound row per user. Removing an
 * editable row deletes it from the adapter's own copy of the list and rebinds every row. It then
 * hands the removed card to the fragment through OnUserSelectedListener.
 */
package com.privatra.collpoll.directmessaging.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.databinding.LayoutSelectedUserItemBinding;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;

import java.util.ArrayList;
import java.util.List;

public class DMSelectedUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DMUserCard> selectedUsers;
    private OnUserSelectedListener listener;

    public DMSelectedUserListAdapter(Fragment fragment, List<DMUserCard> selectedUsers) {
        this.selectedUsers = new ArrayList<>(selectedUsers);
        // The fragment must implement OnUserSelectedListener; otherwise this cast throws
        // ClassCastException at construction.
        this.listener = (OnUserSelectedListener) fragment;
    }

    private void onRemoveClick(View view) {
        // The tag was set to the row position at bind time. The full notifyDataSetChanged after
        // each removal rebinds every row, so the remaining tags match their new positions.
        int position = (int) view.getTag();
        if (position > -1 && position < selectedUsers.size()) {
            DMUserCard userCard = selectedUsers.get(position);
            selectedUsers.remove(position);
            // The list is changed and the view notified before the listener runs, so the callback
            // sees the card already gone from this adapter.
            notifyDataSetChanged();
            listener.onUserSelected(userCard);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the user's ukid as the stable id, so two rows with the same ukid would share one
        // id.
        return selectedUsers.get(position).getUkid();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedUserCardViewHolder selectedUserCardViewHolder = (SelectedUserCardViewHolder) holder;

        if (position > -1 && position < selectedUsers.size()) {
            selectedUserCardViewHolder.binding.setUser(selectedUsers.get(position));
            selectedUserCardViewHolder.binding.setName(selectedUsers.get(position).getName());
            selectedUserCardViewHolder.binding.setMode(selectedUsers.get(position).isEditable());
            if (selectedUsers.get(position).isEditable()) {
                selectedUserCardViewHolder.binding.removeUserImageView.setTag(position);
                selectedUserCardViewHolder.binding.removeUserImageView.setOnClickListener(view -> onRemoveClick(view));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        LayoutSelectedUserItemBinding binding = DataBindingUtil.inflate(mInflater, R.layout.layout_selected_user_item, parent, false);
        return new SelectedUserCardViewHolder(binding);
    }

    public void updateUserList(List<DMUserCard> userList) {
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        } else {
            selectedUsers.clear();
        }
        selectedUsers.addAll(userList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return selectedUsers != null ? selectedUsers.size() : 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored: stable ids are always turned on, which makes the ukid values
        // from getItemId the row identities.
        super.setHasStableIds(true);
    }

    public class SelectedUserCardViewHolder extends RecyclerView.ViewHolder {
        LayoutSelectedUserItemBinding binding;

        SelectedUserCardViewHolder(@NonNull LayoutSelectedUserItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface OnUserSelectedListener {
        void onUserSelected(DMUserCard user);
    }
}
