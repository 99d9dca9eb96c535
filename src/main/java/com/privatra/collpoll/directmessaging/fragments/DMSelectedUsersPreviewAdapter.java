/*
 * Feeds a horizontal strip of selected users: each row binds one DMUserCard into the preview item
 * layout through data binding. The constructor copies the caller's list, so later changes to that
 * list do not reach the adapter. A null argument throws NullPointerException from the ArrayList
 * copy constructor.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.databinding.LayoutSelectedUserPreviewItemBinding;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;

import java.util.ArrayList;
import java.util.List;

public class DMSelectedUsersPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DMUserCard> selectedUsers;

    DMSelectedUsersPreviewAdapter(List<DMUserCard> selectedUsers) {
        this.selectedUsers = new ArrayList<>(selectedUsers);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectedUsersPreviewViewHolder previewViewHolder = ((SelectedUsersPreviewViewHolder) holder);
        // Positions outside the list are not bound, so the holder keeps whatever user it showed
        // before.
        if (position > -1 && position < selectedUsers.size()) {
            previewViewHolder.binding.setUser(selectedUsers.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutSelectedUserPreviewItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_selected_user_preview_item, parent, false);
        return new SelectedUsersPreviewViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return (selectedUsers != null) ? selectedUsers.size() : 0;
    }

    /**
     * Ids are the positions themselves, so a row's id changes if the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    /**
     * Keeps the item binding so onBindViewHolder can set the user without looking up views.
     */
    public class SelectedUsersPreviewViewHolder extends RecyclerView.ViewHolder {

        LayoutSelectedUserPreviewItemBinding binding;

        SelectedUsersPreviewViewHolder(@NonNull LayoutSelectedUserPreviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
