/*
 * Holds the views of one acknowledged-user row and gives each field its own binder, which sets
 * both text and visibility from the user type. Student rows show the registration id and
 * programme, and other user types show designation and department. A null or empty value hides its
 * view. The acknowledgement time arrives as a UTC timestamp string and is rewritten for display in
 * the device's zone and locale.
 */
package com.privatra.collpoll.feedmanagement;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class AcknowledgedUserViewHolder extends RecyclerView.ViewHolder {

    private CircularImageView pictureView;
    private TextView nameView;
    private TextView registrationIdView;
    private TextView departmentView;
    private TextView acknowledgedTimeView;
    private TextView designationView;

    private Activity activity;

    public AcknowledgedUserViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        pictureView = itemView.findViewById(R.id.userPictureImageView);
        nameView = itemView.findViewById(R.id.userNameTextView);
        registrationIdView = itemView.findViewById(R.id.userRegistrationIdTextView);
        designationView = itemView.findViewById(R.id.userDesignationTextView);
        departmentView = itemView.findViewById(R.id.userDepartmentTextView);
        acknowledgedTimeView = itemView.findViewById(R.id.userAcknowledgedTimeTextView);
    }

    void bindDepartment(String userType, String department) {
        // The type must be non-null and not exactly "student" (case-sensitive), and the department
        // non-empty; anything else hides the view.
        if (userType != null && !userType.equals("student") && department != null && !department.isEmpty()) {
            departmentView.setVisibility(View.VISIBLE);
            departmentView.setText(department);
        } else {
            departmentView.setVisibility(View.GONE);
        }
    }

    void loadPicture(String pictureUrl) {
        // Same Glide setup as UserListAdapter: application context, profile placeholder while
        // loading and on error, rounded corners.
        if (pictureUrl != null) {
            Glide.with(activity.getApplicationContext())
                    .load(Utils.sanitizeUrl(pictureUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(pictureView);
        } else {
            pictureView.setImageResource(R.mipmap.ic_indicator_profile_pic);
        }
    }

    void setName(String userName) {
        // Empty input is written as an empty string and other input is trimmed, so a name made
        // only of spaces also shows as empty.
        nameView.setText((!userName.isEmpty()) ? userName.trim() : "");
    }

    void setRegistrationId(String userType, String registrationId) {
        if (userType != null && userType.equals("student") && registrationId != null && !registrationId.isEmpty()) {
            registrationIdView.setVisibility(View.VISIBLE);
            registrationIdView.setText(registrationId);
        } else {
            registrationIdView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes to departmentView rather than a view of its own, so when both binders run the later
     * call decides its content; for a student with a programme, the programme is shown there.
     */
    void bindProgramme(String userType, String programme) {
        if (userType != null && userType.equals("student") && programme != null && !programme.isEmpty()) {
            departmentView.setVisibility(View.VISIBLE);
            departmentView.setText(programme);
        } else {
            departmentView.setVisibility(View.GONE);
        }
    }

    void setAcknowledgedTime(String acknowledgedAt) {
        // Parses the stored value as yyyy-MM-dd HH:mm:ss in UTC; the second formatter uses the
        // device's default time zone, so the shown time is converted to local time.
        DateFormat result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        result.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date local = null;
        try {
            local = result.parse(acknowledgedAt);
            // The ordinal day from Utils.getDateWithOrdinal is placed in single quotes, so the
            // formatter copies it literally instead of reading its letters as pattern symbols. The
            // result goes through Html.fromHtml, so any markup in it is rendered. The output reads
            // month name, ordinal day and year, then hour, minute and AM or PM.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM '" + Utils.getDateWithOrdinal(local.getDate()) + "' yyyy, h:mm a", Locale.getDefault());
            acknowledgedTimeView.setText(Html.fromHtml(dateFormat.format(local)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    void bindDesignation(String userType, String designationName) {
        if (userType != null && !userType.equals("student") && designationName != null && !designationName.isEmpty()) {
            designationView.setVisibility(View.VISIBLE);
            designationView.setText(designationName);
        } else {
            designationView.setVisibility(View.GONE);
        }
    }
}
