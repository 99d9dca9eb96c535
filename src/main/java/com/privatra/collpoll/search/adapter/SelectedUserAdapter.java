/*
 * Lists the users already chosen and lets editable ones be removed with a tap. The adapter holds
 * the caller's list itself, so removals made here change that list. Each removal refreshes the
 * view and then calls OnSelectUserListener.onUserSelected with the removed user. Outside changes
 * go through updateUserList, which diffs an old and a new list with UserListDiffCallback, and
 * stable ids come from each user's ukid.
 */
package com.privatra.collpoll.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.databinding.LayoutMultiSelectUserBinding;
import com.privatra.collpoll.search.UserListDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectedUserAdapter extends RecyclerView.Adapter<SelectedUserAdapter.SelectedUserViewHolder> {

    private List<UserCard> selectedUsers;
    private OnSelectUserListener listener;

    public SelectedUserAdapter(List<UserCard> selectedUsers, OnSelectUserListener listener) {
        this.selectedUsers = selectedUsers;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // The ukid widens to a long; stable ids are always on because of the setHasStableIds
        // override.
        return selectedUsers.get(position).getUkid();
    }

    /**
     * Only the null case adopts newList. Otherwise the field is left as it is, so the caller must
     * already have changed the held list to match newList before the diff is dispatched.
     */
    public void updateUserList(List<UserCard> oldList, List<UserCard> newList) {

        if (this.selectedUsers == null) {
            this.selectedUsers = new ArrayList<>();
            this.selectedUsers = newList;
            notifyDataSetChanged();
        } else {

            //DiffUtil
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserListDiffCallback(oldList, newList));
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedUserViewHolder holder, int position) {

        if (!(position > -1 && position < selectedUsers.size())) {
            return;
        }

        holder.binding.setUser(selectedUsers.get(position));
        holder.binding.setName(selectedUsers.get(position).getName());
        holder.binding.setMode(selectedUsers.get(position).isEditable());

        if (selectedUsers.get(position).isEditable()) {
            // The tag carries the bound position to onRemoveClicked, which reads it back from the
            // view.
            holder.binding.removeUserImageView.setTag(position);
            holder.binding.removeUserImageView.setOnClickListener(clickedView -> onRemoveClicked(clickedView));
        }
    }

    private void onRemoveClicked(View clickedView) {
        int position = (int) clickedView.getTag();

        // The bounds check ignores a tag left from an older bind after the list shrank; for
        // example, a tag of 3 on a list of size 3 does nothing.
        if (position > -1 && position < selectedUsers.size()) {
            UserCard removedUser = selectedUsers.get(position);
            selectedUsers.remove(position);
            notifyDataSetChanged();
            listener.onUserSelected(removedUser);
        }
    }

    @NonNull
    @Override
    public SelectedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutMultiSelectUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_multi_select_user, parent, false);
        return new SelectedUserViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return selectedUsers != null ? selectedUsers.size() : 0;
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {

        LayoutMultiSelectUserBinding binding;

        SelectedUserViewHolder(LayoutMultiSelectUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Any argument becomes true, so stable ids cannot be switched off through this method.
        super.setHasStableIds(true);
    }

    public interface OnSelectUserListener {
        void onUserSelected(UserCard user);
    }
}
