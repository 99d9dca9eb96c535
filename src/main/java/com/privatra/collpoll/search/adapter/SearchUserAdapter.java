/*
 * Shows users from a search as cards and returns a tapped user to the calling screen as the
 * activity result. The caller sets the list with setUserList and refreshes the view itself.
 * Binding fills in the name, email, phone and photo. A tap shows a toast when the user's ukid
 * equals the one from Utils.getUserDetails; otherwise it sets RESULT_OK with the user under the
 * extra "userDetails" and finishes the activity.
 */
package com.privatra.collpoll.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private List<UserCard> userList;

    public SearchUserAdapter(Activity activity) {
        this.activity = activity;
    }

    public class SearchUserViewHolder extends RecyclerView.ViewHolder {

        public SearchUserViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserViewHolder holder, int position) {

        if (!(position > -1 && position < userList.size())) {
            return;
        }

        UserCard user = userList.get(position);

        // Views are looked up on every bind instead of being cached in the holder.
        CardView cardView = (CardView) holder.itemView.findViewById(R.id.cardView);
        TextView nameTextView = (TextView) holder.itemView.findViewById(R.id.userNameTextView);
        CircularImageView profileImageView = (CircularImageView) holder.itemView.findViewById(R.id.userPictureImageView);
        TextView departmentTextView = (TextView) holder.itemView.findViewById(R.id.userDepartmentTextView);
        TextView designationTextView = holder.itemView.findViewById(R.id.userDesignationTextView);
        TextView emailTextView = (TextView) holder.itemView.findViewById(R.id.userEmailTextView);
        TextView phoneTextView = (TextView) holder.itemView.findViewById(R.id.userPhoneTextView);

        // With a registration id the name reads, for example, "Name [R12]"; the id is appended
        // without going through sanitizeHtmlStringOrReturn.
        if (user.getRegistrationId() != null)
            nameTextView.setText(Utils.sanitizeHtmlStringOrReturn(user.getName()) + " [" + user.getRegistrationId() + "]");
        else
            nameTextView.setText(Utils.sanitizeHtmlStringOrReturn(user.getName()));

        emailTextView.setText(Utils.sanitizeHtmlStringOrReturn(user.getEmail()));
        phoneTextView.setText(Utils.sanitizeHtmlStringOrReturn(user.getPhone()));

        Utils.loadUserImage(profileImageView, user.getPhoto());

        // Visibility is set on every bind because holders are recycled and could otherwise keep
        // another row's state.
        departmentTextView.setVisibility(View.GONE);
        designationTextView.setVisibility(View.GONE);
        emailTextView.setVisibility(View.VISIBLE);
        phoneTextView.setVisibility(View.VISIBLE);

        cardView.setOnClickListener(clickedView -> handleUserClick(user, clickedView));
    }

    private void handleUserClick(UserCard clickedUser, View clickedView) {
        // A null from getUserDetails, or a null ukid in it, skips the check, so the tap returns
        // the user; a null ukid on the clicked user throws here.
        if (Utils.getUserDetails(this.activity) != null && Utils.getUserDetails(this.activity).getUkid() != null
                && clickedUser.getUkid().equals(Utils.getUserDetails(this.activity).getUkid())) {
            Toast.makeText(this.activity, R.string.error_same_search_user, Toast.LENGTH_SHORT).show();
        } else {
            // The result carries the tapped user under "userDetails", and finish hands that result
            // back to the activity that started this one.
            Intent intent = new Intent();
            intent.putExtra("userDetails", clickedUser);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }

    @NonNull
    @Override
    public SearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }

        View view = this.inflater.inflate(R.layout.user_list_item, parent, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setUserList has been called.
        return userList != null ? userList.size() : 0;
    }

    public List<UserCard> getUserList() {
        return userList;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh afterwards.
     */
    public void setUserList(List<UserCard> userList) {
        this.userList = userList;
    }
}
