/*
 * Holds the views of one acknowledged-user row and offers one setter per field, called in turn by
 * UserListRecyclerAdapter.bindUser. The views are looked up once in the constructor and reused on
 * every rebind. Setters that take a user type show their field only for a matching, non-empty
 * value and otherwise set it GONE, so a recycled holder drops fields from its previous user.
 * Programme and department share one TextView.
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

class UserViewHolder extends RecyclerView.ViewHolder {
    private Activity activity;
    private CircularImageView pictureImageView;
    private TextView nameTextView;
    private TextView registrationIdTextView;
    private TextView designationTextView;
    private TextView departmentTextView;
    private TextView acknowledgedTimeTextView;

    public UserViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        pictureImageView = itemView.findViewById(R.id.userPictureImageView);
        nameTextView = itemView.findViewById(R.id.userNameTextView);
        registrationIdTextView = itemView.findViewById(R.id.userRegistrationIdTextView);
        designationTextView = itemView.findViewById(R.id.userDesignationTextView);
        departmentTextView = itemView.findViewById(R.id.userDepartmentTextView);
        acknowledgedTimeTextView = itemView.findViewById(R.id.userAcknowledgedTimeTextView);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in UTC and shows it in the device's time zone and locale. The
     * ordinal day is quoted as literal text, so the HTML it may hold passes through the pattern
     * and is rendered by Html.fromHtml. On a parse failure the text is cleared.
     */
    void setAcknowledgedTime(String acknowledgedTime) {
        // A new parser is built on each call. Only ParseException is caught, so the caller checks
        // for null before calling.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The UTC zone applies only to parsing. displayDateFormat gets no zone, so it formats in
        // the device's default zone.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = df.parse(acknowledgedTime);
            // Date.getDate returns the day of the month in the default zone, matching the zone the
            // formatted month and time use. MMMM gives the full month name, and h:mm a a 12-hour
            // clock with an AM/PM marker.
            DateFormat displayDateFormat = new SimpleDateFormat("MMMM '" + Utils.getDateWithOrdinal(date.getDate()) + "' yyyy, h:mm a",
                    Locale.getDefault());
            acknowledgedTimeTextView.setText(Html.fromHtml(displayDateFormat.format(date)));
        } catch (ParseException e) {
            acknowledgedTimeTextView.setText("");
            e.printStackTrace();
        }
    }

    void setDepartment(String userType, String department) {
        // Shown only for a non-null user type other than "student", matched case-sensitively; an
        // empty department counts as missing.
        if (userType != null && !userType.equals("student") && department != null && !department.isEmpty()) {
            departmentTextView.setVisibility(View.VISIBLE);
            departmentTextView.setText(department);
        } else
            departmentTextView.setVisibility(View.GONE);
    }

    void setDesignation(String userType, String designation) {
        // Uses the same rule as setDepartment: hidden for students, for a null type and for a null
        // or empty designation.
        if (userType != null && !userType.equals("student") && designation != null && !designation.isEmpty()) {
            designationTextView.setVisibility(View.VISIBLE);
            designationTextView.setText(designation);
        } else
            designationTextView.setVisibility(View.GONE);
    }

    void setPhoto(String photoUrl) {
        // Loads the photo as UserListAdapter does. A null URL sets the default icon directly, so a
        // recycled row never keeps the previous picture.
        if (photoUrl != null)
            Glide.with(activity.getApplicationContext())
                    .load(Utils.sanitizeUrl(photoUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(pictureImageView);
        else
            pictureImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);
    }

    void setProgramme(String userType, String programmeName) {
        // Writes the programme into departmentTextView for students only. For any other type, or a
        // null or empty name, it sets that view GONE.
        if (userType != null && userType.equals("student") && programmeName != null && !programmeName.isEmpty()) {
            departmentTextView.setVisibility(View.VISIBLE);
            departmentTextView.setText(programmeName);
        } else {
            departmentTextView.setVisibility(View.GONE);
        }
    }

    void setRegistrationId(String userType, String registrationId) {
        // Shown only for students with a non-empty registration id.
        if (userType != null && userType.equals("student") && registrationId != null && !registrationId.isEmpty()) {
            registrationIdTextView.setVisibility(View.VISIBLE);
            registrationIdTextView.setText(registrationId);
        } else
            registrationIdTextView.setVisibility(View.GONE);
    }

    void setName(String name) {
        // Null or empty becomes "". A name of only spaces also ends up "" after trim.
        nameTextView.setText(name != null && !name.isEmpty() ? name.trim() : "");
    }
}
