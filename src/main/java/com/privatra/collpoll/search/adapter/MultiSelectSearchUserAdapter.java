/*
 * Backs a searchable, tap-to-select user list in a RecyclerView. The adapter holds a full list and
 * a filtered list, which starts as the same object. The Filter builds a narrower list off the UI
 * thread and swaps it in on publish, and every position the adapter hands out (bind, click,
 * updateUserPosition) indexes the filtered list. A tap passes that filtered position and its user
 * to the OnSelectSearchedUserListener, and the caller can write an updated user back with
 * updateUserPosition, which patches both lists. setUserList or updateUserList must run before
 * filtering, because the filter reads the full list.
 */
package com.privatra.collpoll.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.databinding.LayoutSearchUserItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectSearchUserAdapter extends RecyclerView.Adapter<MultiSelectSearchUserAdapter
        .MultiSelectSearchUserViewHolder> implements Filterable {

    private Activity activity;
    private LayoutInflater inflater;
    private List<UserCard> userList;
    /**
     * Starts as the same object as userList and is replaced, never copied, by each published
     * filter result; getItemCount counts this list.
     */
    private List<UserCard> filteredUserList;
    private OnSelectSearchedUserListener listener;

    public MultiSelectSearchUserAdapter(Activity activity, OnSelectSearchedUserListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public class MultiSelectSearchUserViewHolder extends RecyclerView.ViewHolder {

        private LayoutSearchUserItemBinding binding;

        public MultiSelectSearchUserViewHolder(LayoutSearchUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stores the list without notifying the RecyclerView, so the caller must refresh the view;
     * both fields then share one list, so a write through either field is seen by both.
     */
    public void setUserList(List<UserCard> userList) {
        this.userList = userList;
        this.filteredUserList = this.userList;
    }

    public void updateUserList(List<UserCard> userList) {

        if (this.userList == null) {
            this.userList = new ArrayList<>();
        }

        // Both fields end up as the caller's own list, so later set calls in updateUserPosition
        // write into that list too.
        this.userList = userList;
        this.filteredUserList = this.userList;
        notifyDataSetChanged();
    }

    /**
     * Position indexes the filtered list; the matching entry in the full list is found by lookup,
     * since after filtering the same index can name a different user in each list.
     */
    public void updateUserPosition(int position, UserCard userDetails) {
        // indexOf uses equals, so -1 means the user is not in the full list and only the filtered
        // entry is replaced. Example: with full [A, B, C] and filtered [C], position 0 gives
        // fullPosition 2.
        int fullPosition = this.userList.indexOf(this.filteredUserList.get(position));
        if (fullPosition > -1) {
            this.userList.set(fullPosition, userDetails);
        }
        this.filteredUserList.set(position, userDetails);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectSearchUserViewHolder holder, int position) {

        // The guard uses the full list's size while the item comes from the filtered list;
        // positions passed in by RecyclerView stay below getItemCount, which is the filtered size.
        if (!(position > -1 && position < userList.size())) {
            return;
        }

        UserCard user = filteredUserList.get(position);
        holder.binding.setUser(user);
        // The lambda captures this bind's position, so the listener gets the filtered-list index
        // as it was at bind time.
        holder.binding.parentRelativeLayout.setOnClickListener(clickedView -> selectUser(position,
                user, clickedView));
    }

    @NonNull
    @Override
    public MultiSelectSearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused for every later holder.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        return new MultiSelectSearchUserViewHolder(LayoutSearchUserItemBinding.inflate(inflater, parent, false));
    }

    private void selectUser(int position, UserCard user, View clickedView) {
        listener.addSelectedSearchedUser(position, user);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<UserCard> resultList;
                // An empty constraint publishes the full list itself, not a copy, so both fields
                // become one shared object again.
                if (charString.isEmpty()) {
                    resultList = userList;
                } else {
                    List<UserCard> filteredList = new ArrayList<>();
                    for (UserCard user : userList) {
                        // Matching is a case-insensitive substring test on name, email, college
                        // name or registration id; a null college name (never parcelled) or
                        // registration id is skipped, any other null among these fields throws.
                        // For example, "ann" matches a name "Joanne".
                        if (user.getName().toLowerCase().contains(charString.toLowerCase()) ||
                                user.getEmail().toLowerCase().contains(charString.toLowerCase()) ||
                                (user.getCollegeName() != null &&
                                        user.getCollegeName().toLowerCase().contains(charString.toLowerCase())) ||
                                (user.getRegistrationId() != null &&
                                        user.getRegistrationId().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(user);
                        }
                    }
                    // The field is assigned only in publishResults, on the UI thread, so
                    // readers see the new list together with its notification.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast is unchecked; values holds whichever list performFiltering built.
                filteredUserList = (List<UserCard>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Zero items until a list has been set.
        return filteredUserList != null ? filteredUserList.size() : 0;
    }

    /**
     * Returns the full list, not the filtered one, so adapter positions do not index it while a
     * filter is active.
     */
    public List<UserCard> getUserList() {
        return userList;
    }

    /**
     * Called on each tap with the filtered-list position and the user shown there.
     */
    public interface OnSelectSearchedUserListener {
        void addSelectedSearchedUser(int position, UserCard user);
    }
}
