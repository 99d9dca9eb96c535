/*
 * Fills a list view with people search results, using the same row layout as the booth results.
 * Each row shows the user's full name and, below it, their programme, or their department when the
 * programme is null. The row also shows their photo, loaded through the shared Volley ImageLoader,
 * with a generic profile icon as placeholder and error image.
 */
package com.privatra.collpoll.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.search.dto.UserType;

import java.util.List;

public class SearchPeopleAdapter extends BaseAdapter {
    private List<UserType> users;
    private LayoutInflater inflater;
    private Activity activity;

    public SearchPeopleAdapter(Activity activity, List<UserType> users) {
        this.activity = activity;
        this.users = users;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any results arrive.
        // getItem and getView are only called for positions below this count.
        return (users==null)?0:users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageLoader imageLoader = CollPollApplication.getInstance().getImageLoader();
        View v = view;

        if (v == null)
            v = inflater.inflate(R.layout.search_list_item, viewGroup, false);

        TextView searchItemName = v.findViewById(R.id.searchItemNameTextView);
        TextView searchItemDetail = v.findViewById(R.id.searchItemDetailTextView);
        NetworkImageView searchItemPic = v.findViewById(R.id.searchItemPicImageView);

        searchItemName.setText(users.get(position).getFullName());
        // The programme wins whenever it is non-null, so even an empty programme string hides the
        // department.
        if(users.get(position).getProgramme()!=null)
            searchItemDetail.setText(users.get(position).getProgramme());
        else
            searchItemDetail.setText(users.get(position).getDepartment());

        // The icon is set before setImageUrl, so the load that call starts shows it until the
        // photo arrives or fails.
        searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_profile_pic);
        searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_profile_pic);

        String photoUrl = users.get(position).getPhoto();
        photoUrl = Utils.sanitizeUrl(photoUrl);
        searchItemPic.setImageUrl(photoUrl, imageLoader);

        return v;
    }

}
