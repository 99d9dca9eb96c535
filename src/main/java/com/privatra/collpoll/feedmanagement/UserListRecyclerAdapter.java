/*
 * Shows AcknowledgedUser entries in a RecyclerView, one UserViewHolder per row. onCreateViewHolder
 * inflates the row and attaches a single shared click listener. onBindViewHolder passes the entry
 * at the position to bindUser, which fills the holder through its setters. A click maps the row
 * back to its entry and opens the filter screen for that user. updateBoothSelection replaces the
 * list and calls notifyDataSetChanged so every visible row rebinds.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.dto.AcknowledgedUser;

import java.util.List;

public class UserListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<AcknowledgedUser> acknowledgedUsers;
    /**
     * All rows share this one listener. It works out the row from the clicked view instead of
     * capturing a position, so it stays correct after rows are recycled or the list changes.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Requires the clicked view to be a direct child of the RecyclerView. The bound check
            // covers a list replaced by a shorter one; a null entry or a null user is ignored.
            int pos = ((RecyclerView) view.getParent()).getChildLayoutPosition(view);
            // NO_POSITION means the view has no current layout position, e.g. while it is being
            // removed.
            if (pos != RecyclerView.NO_POSITION && acknowledgedUsers != null && pos < acknowledgedUsers.size()) {
                AcknowledgedUser acknowledgedUser = acknowledgedUsers.get(pos);
                if (acknowledgedUser != null && acknowledgedUser.getUser() != null)
                    FeedUtils.startFiltersActivity(activity, 1, acknowledgedUser.getUser().getUkid(), acknowledgedUser.getUser().getName());
            }
        }
    };

    private void bindUser(UserViewHolder viewHolder, AcknowledgedUser acknowledgedUser) {
        if (acknowledgedUser != null) {
            if (acknowledgedUser.getUser() != null) {
                viewHolder.setPhoto(acknowledgedUser.getUser().getPhoto());
                viewHolder.setName(acknowledgedUser.getUser().getName());
                // The user type passed to each setter decides whether student fields (registration
                // id, programme) or staff fields (designation, department) are shown.
                viewHolder.setRegistrationId(acknowledgedUser.getUser().getUserType(), acknowledgedUser.getUser().getRegistrationId());
                viewHolder.setDesignation(acknowledgedUser.getUser().getUserType(), acknowledgedUser.getUser().getDesignationName());
                viewHolder.setDepartment(acknowledgedUser.getUser().getUserType(), acknowledgedUser.getUser().getDepartmentName());
                viewHolder.setProgramme(acknowledgedUser.getUser().getUserType(), acknowledgedUser.getUser().getProgrammeName());
            }
            // The time text is written only when a timestamp is present, since setAcknowledgedTime
            // catches only parse errors.
            if (acknowledgedUser.getAcknowledgedTime() != null)
                viewHolder.setAcknowledgedTime(acknowledgedUser.getAcknowledgedTime());
        }
    }

    public UserListRecyclerAdapter(Activity activity, List<AcknowledgedUser> acknowledgedUsers) {
        this.activity = activity;
        this.acknowledgedUsers = acknowledgedUsers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates UserViewHolder. A null list gives
        // getItemCount 0, so no bind runs.
        bindUser((UserViewHolder) holder, acknowledgedUsers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_acted_user_list_item, parent, false);
        view.setOnClickListener(itemClickListener);
        // The holder gets the activity so photo loading can use its application context.
        return new UserViewHolder(view, activity);
    }

    public void updateBoothSelection(List<AcknowledgedUser> acknowledgedUsers) {
        this.acknowledgedUsers = acknowledgedUsers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return acknowledgedUsers != null ? acknowledgedUsers.size() : 0;
    }
}
