/*
 * Fills a list view with booth search results, reusing search_list_item rows. Each row shows the
 * booth name, a category line and the booth's primary picture, loaded through the application's
 * shared Volley ImageLoader. The category line uses the sub-category name and falls back to the
 * category name when that is null. The same string picks the placeholder and error icon shown
 * while the picture loads or after it fails.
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
import com.privatra.collpoll.search.dto.BoothType;

import java.util.List;

public class SearchBoothAdapter extends BaseAdapter {
    private List<BoothType> booths;
    private LayoutInflater inflater;
    private Activity activity;

    public SearchBoothAdapter(Activity activity, List<BoothType> booths) {
        this.activity = activity;
        this.booths = booths;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return booths.size();
    }

    @Override
    public Object getItem(int position) {
        return booths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The application-wide loader supplies the request queue and image cache that
        // NetworkImageView needs.
        ImageLoader imageLoader = CollPollApplication.getInstance().getImageLoader();
        View v = view;

        if (v == null)
            v = inflater.inflate(R.layout.search_list_item, viewGroup, false);

        TextView searchItemName = v.findViewById(R.id.searchItemNameTextView);
        TextView searchItemDetail = v.findViewById(R.id.searchItemDetailTextView);
        NetworkImageView searchItemPic = v.findViewById(R.id.searchItemPicImageView);

        searchItemName.setText(booths.get(position).getBooth_name());
        // For example, a null sub-category with category "department" gives the text "department"
        // and the department icon.
        String categoryType = (booths.get(position).getSub_category_name()!=null)? booths.get(position).getSub_category_name() : booths.get(position).getCategory_name();
        searchItemDetail.setText(categoryType);
        // The icons are set before setImageUrl, so the load that call starts already uses these
        // placeholders.
        setCategoryIcon(searchItemPic, categoryType);
        String primaryPicUrl = booths.get(position).getPrimary_pic();
        // The raw primary_pic value passes through Utils.sanitizeUrl before NetworkImageView
        // requests it.
        primaryPicUrl = Utils.sanitizeUrl(primaryPicUrl);
        searchItemPic.setImageUrl(primaryPicUrl, imageLoader);
        return v;
    }

    private void setCategoryIcon(NetworkImageView searchItemPic, String categoryType) {
        // Matching is exact and case-sensitive, so a value such as "Course" with a capital falls
        // through to the generic booth icon.
        switch (categoryType) {
            case "course":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_course);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_course);
                break;
            case "department":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_department);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_department);
                break;
            case "clubs,chapters and societies":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_clubs_chapters_societies);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_clubs_chapters_societies);
                break;
            case "college":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_college);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_college);
                break;
            case "programme":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_programme);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_programme);
                break;
            // "mess" uses the same icon as interest groups, because no separate mess icon is set
            // in these cases.
            case "mess":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_interest_groups);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_interest_groups);
                break;
            case "interest groups":
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_interest_groups);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_interest_groups);
                break;
            // Any category not listed above, including a sub-category name, gets the generic
            // "others" icon.
            default:
                searchItemPic.setDefaultImageResId(R.mipmap.ic_indicator_booth_others);
                searchItemPic.setErrorImageResId(R.mipmap.ic_indicator_booth_others);
                break;
        }
    }

}
