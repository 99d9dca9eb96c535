/*
 * Supplies mention suggestion rows to a list view, each showing a user's name and photo. Items are
 * cast to UserTag when drawn, so the list must hold UserTag objects. updatePeople swaps in a new
 * list and redraws it. A tap on a row goes to the activity through OnTagClickListener.
 */
package com.privatra.collpoll.postmanagement.mention.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.mention.dto.UserTag;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class UserMentionsAdapter extends BaseAdapter {

    private List<? extends Suggestible> suggestions;
    private Activity activity;
    private OnTagClickListener tagClickListener;

    public UserMentionsAdapter(List<? extends Suggestible> suggestions, Activity activity) {
        this.suggestions = suggestions;
        this.activity = activity;
        // Throws ClassCastException unless the activity implements OnTagClickListener.
        tagClickListener = (OnTagClickListener) activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return suggestions != null ? suggestions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_user_tag_item, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.nameTextView);
        CircularImageView userImageView = (CircularImageView) convertView.findViewById(R.id.userPicImageView);

        // A position outside the current list leaves the recycled row's old content and click
        // listener in place.
        if (position > -1 && position < suggestions.size()) {
            UserTag person = (UserTag) suggestions.get(position);
            if (person != null) {
                textView.setText(person.getName());

                // The profile icon shows while the photo loads and also replaces it if loading
                // fails. Loading with the application context keeps the request off the activity's
                // lifecycle.
                Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(person.getPhoto())).placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic).into(userImageView);

                // Sets the listener on every bind so a reused row reports the person it now shows.
                convertView.setOnClickListener(view -> onTagItemClicked(person, view));
            }
        }
        return convertView;
    }

    /**
     * To refresh the list of people when performing a search
     */
    public void updatePeople(List<? extends Suggestible> list) {
        // Replaces the list, then notifyDataSetChanged makes the view call getCount and getView
        // again.
        suggestions = list;
        notifyDataSetChanged();
    }

    private void onTagItemClicked(UserTag person, View view) {
        tagClickListener.onTagClicked(person);
    }

    public interface OnTagClickListener {
        void onTagClicked(UserTag userTag);
    }
}
