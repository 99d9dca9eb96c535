/*
 * Shows a list of User objects as rows in an AdapterView. getView reuses a recycled row or
 * inflates a new one, then fills the name, photo, designation and department and attaches a click
 * handler. A click opens the filter screen through FeedUtils with that user's ukid and name. The
 * list is held by reference, and setUsersList only swaps it without sending a change notification.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class UserListAdapter extends BaseAdapter {
    private Activity activity;
    private List<User> users;
    /**
     * Created once from the activity, then used by every getView call.
     */
    private final LayoutInflater inflater;

    public UserListAdapter(Activity activity, List<User> users) {
        this.activity = activity;
        this.users = users;
        inflater = LayoutInflater.from(activity);
    }

    private void onUserClicked(User user, View view) {
        // Passes the activity as context plus this user's ukid and display name; the literal 1 is
        // forwarded as is.
        FeedUtils.startFiltersActivity(activity, 1, user.getUkid(), user.getName());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        User user = users.get(position);
        // A new row is inflated only when no recycled row is supplied. A recycled row still shows
        // its earlier user, so every field below is overwritten or hidden.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.user_list_item, parent, false);
        CircularImageView pictureImageView = convertView.findViewById(R.id.userPictureImageView);
        TextView nameTextView = convertView.findViewById(R.id.userNameTextView);
        TextView designationTextView = convertView.findViewById(R.id.userDesignationTextView);
        TextView departmentTextView = convertView.findViewById(R.id.userDepartmentTextView);
        if (user != null) {
            // A null name becomes an empty string so a recycled row never keeps old text, and trim
            // drops outer spaces, e.g. " x " shows as "x".
            nameTextView.setText(user.getName() != null ? user.getName().trim() : "");
            // Glide shows the profile icon while loading and again on error, and rounds the
            // corners with radius 14. With no photo URL the icon is set directly, so no earlier
            // user's picture stays.
            if (user.getPhoto() != null)
                Glide.with(activity.getApplicationContext())
                        .load(Utils.sanitizeUrl(user.getPhoto()))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .transform(new RoundedCorners(14))
                        .into(pictureImageView);
            else
                pictureImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);

            // A hidden field is made visible again here, since a recycled row may have hidden it
            // for an earlier user.
            if (user.getDesignationName() != null) {
                designationTextView.setText(user.getDesignationName());
                designationTextView.setVisibility(View.VISIBLE);
            } else
                designationTextView.setVisibility(View.GONE);

            if (user.getDepartmentName() != null) {
                departmentTextView.setText(user.getDepartmentName());
                departmentTextView.setVisibility(View.VISIBLE);
            } else
                departmentTextView.setVisibility(View.GONE);

            // The lambda captures this position's user. Rebinding replaces the listener, so a
            // recycled row opens the user it now shows.
            convertView.setOnClickListener(view -> onUserClicked(user, view));
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the user.
        return position;
    }

    public void setUsersList(List<User> users) {
        this.users = users;
    }
}
