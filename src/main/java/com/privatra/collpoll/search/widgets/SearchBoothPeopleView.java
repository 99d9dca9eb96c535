/*
 * Wraps one inflated search row for a booth or a person, with a rounded picture, name, optional
 * registration id and a detail line. Pictures load through Glide, and a URL is used when one is
 * given. Without a URL, a booth falls back to an icon chosen by its category string, and a person
 * falls back to the default profile icon. Choosing the category icon also writes the category
 * label into the detail line, so the order of setter calls matters.
 */
package com.privatra.collpoll.search.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

public class SearchBoothPeopleView {
    private View boothPeopleView;
    private TextView nameTextView, regIdTextView, detailTextView;
    private ImageView profilePic;
    private Context context;

    public SearchBoothPeopleView(Context context, ViewGroup parent) {
        // Kept so Glide can be started with the application context, which ties image loads to the
        // application rather than to an activity.
        this.context = context;
        boothPeopleView = LayoutInflater.from(context).inflate(R.layout.layout_search_boothpeople, parent, false);
        profilePic = boothPeopleView.findViewById(R.id.boothPeoplePicNetworkImageView);
        nameTextView = boothPeopleView.findViewById(R.id.boothPeopleNameTextView);
        regIdTextView = boothPeopleView.findViewById(R.id.boothPeopleRegIdTextView);
        detailTextView = boothPeopleView.findViewById(R.id.boothPeopleDetailTextView);

    }

    /**
     * Returns a drawable id and, as a side effect, writes the matching label into detailTextView.
     * Matching is exact and case-sensitive, so "Department" falls to the default branch. A null
     * category returns the others icon but leaves the detail text unchanged.
     */
    private Integer getCategoryIcon(String category) {
        int id;
        if (category != null) {
            switch (category) {
                case "department":
                    id = R.mipmap.ic_indicator_booth_department;
                    detailTextView.setText(R.string.search_category_department);
                    break;
                case "college":
                    id = R.mipmap.ic_indicator_booth_college;
                    detailTextView.setText(R.string.search_category_college);
                    break;
                case "course":
                    id = R.mipmap.ic_indicator_booth_course;
                    detailTextView.setText(R.string.search_category_course);
                    break;
                case "programme":
                    id = R.mipmap.ic_indicator_booth_programme;
                    detailTextView.setText(R.string.search_category_programme);
                    break;
                case "clubs,chapters and societies":
                    id = R.mipmap.ic_indicator_booth_clubs_chapters_societies;
                    detailTextView.setText(R.string.search_category_clubs_chapters);
                    break;
                case "interest groups":
                    id = R.mipmap.ic_indicator_booth_interest_groups;
                    detailTextView.setText(R.string.search_category_interest_groups);
                    break;
                // "mess" reuses the interest-groups icon but gets its own label.
                case "mess":
                    id = R.mipmap.ic_indicator_booth_interest_groups;
                    detailTextView.setText(R.string.search_category_mess);
                    break;
                default:
                    id = R.mipmap.ic_indicator_booth_others;
                    detailTextView.setText(R.string.search_category_others);
                    break;
            }
        } else {
            id = R.mipmap.ic_indicator_booth_others;
        }
        return id;
    }

    /**
     * With a null URL this calls getCategoryIcon, which overwrites the detail text. A setDetail
     * call intended to survive must therefore come after this method.
     */
    public void setBoothProfilePic(String profilePicUrl, String category) {
        if (profilePicUrl != null) {
            // The placeholder shows while loading, and the same icon is used if the load fails.
            // RoundedCorners(14) rounds the corners with a 14-pixel radius.
            Glide.with(context.getApplicationContext())
                    .load(Utils.sanitizeUrl(profilePicUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(profilePic);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(getCategoryIcon(category))
                    .transform(new RoundedCorners(14))
                    .into(profilePic);
        }
    }

    public void setRegId(String regId) {
        // Null or empty hides the field with GONE, so it takes no space; a later valid id makes it
        // visible again.
        if (regId != null && !regId.isEmpty()) {
            regIdTextView.setText(regId);
            regIdTextView.setVisibility(View.VISIBLE);
        } else {
            regIdTextView.setVisibility(View.GONE);
        }
    }

    public void setUserProfilePic(String profilePicUrl) {
        if (profilePicUrl != null)
            Glide.with(context.getApplicationContext())
                    .load(Utils.sanitizeUrl(profilePicUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(profilePic);
        else
            Glide.with(context.getApplicationContext())
                    .load(R.mipmap.ic_indicator_profile_pic)
                    .transform(new RoundedCorners(14))
                    .into(profilePic);
    }

    public View getBoothPeopleView() {
        return boothPeopleView;
    }

    /**
     * Returns whatever the detail line currently shows, which may be a category label set by
     * getCategoryIcon.
     */
    public String getDetail() {
        return detailTextView.getText().toString();
    }

    public int getViewTag() {
        return (int) boothPeopleView.getTag();
    }

    public void setBoothPeopleViewClickListener(View.OnClickListener listener) {
        boothPeopleView.setOnClickListener(listener);
    }

    public void setDetail(String count) {
        detailTextView.setText(count);
    }

    public void setName(String name) {
        nameTextView.setText(name);
    }

    public void setViewTag(int tag) {
        boothPeopleView.setTag(tag);
    }
}
