/*
 * Lists colleges by name and narrows the list with a text query. The constructor copies the given
 * colleges into a full list and a displayed list, and getView, getCount and getItem read only the
 * displayed one. The filter builds matches from the full list in performFiltering and replaces the
 * displayed list in publishResults. The full list itself is never changed.
 */
package com.privatra.collpoll.auth.login;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;

import java.util.ArrayList;

@Deprecated
public class CollegeListAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    /**
     * Both lists are the adapter's own ArrayLists, so later changes to the caller's list do not
     * show here; a null input gives two empty lists.
     */
    private ArrayList<CollegeDetail> allColleges, displayedColleges;

    public CollegeListAdapter(Activity activity, ArrayList<CollegeDetail> collegeDetailList) {
        this.activity = activity;
        displayedColleges = new ArrayList<>();
        allColleges = new ArrayList<>();
        if (collegeDetailList != null) {
            displayedColleges.addAll(collegeDetailList);
            allColleges.addAll(collegeDetailList);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // A recycled row is reused, and only the name text is reset for the new position.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(R.layout.college_list_item, parent, false);
        }

        //itemInfo view
        if (getItem(position) != null && getItem(position) instanceof CollegeDetail) {
            CollegeDetail temp = (CollegeDetail) getItem(position);
            TextView collegeName = view.findViewById(R.id.collegeNameTextView);
            collegeName.setText(temp.getName());
        }
        return view;
    }

    @Override
    public Object getItem(int position) {
        return displayedColleges != null ? displayedColleges.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id points at a different college after each filter.
        return position;
    }

    @Override
    public int getCount() {
        return displayedColleges != null ? displayedColleges.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList<CollegeDetail> valuesTemp = new ArrayList<>();
                // Matching is a case-insensitive substring test on name or url: the query "TECH"
                // keeps a college named "Tech Institute". A null or empty query keeps every
                // college.
                if (constraint != null && !constraint.toString().isEmpty()) {
                    for (CollegeDetail bd : allColleges) {
                        if (bd.getName().toLowerCase().contains(constraint.toString().toLowerCase())
                                || bd.getUrl().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            valuesTemp.add(bd);
                        }
                    }
                } else {
                    valuesTemp.addAll(allColleges);
                }

                filterResults.values = valuesTemp;
                filterResults.count = valuesTemp.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is cleared first, so a non-empty query with no matches leaves it empty,
                // and that empty list is announced as a change.
                displayedColleges.clear();
                // A positive count copies the matches, skipping anything that is not a
                // CollegeDetail.
                if (results != null && results.count > 0) {
                    for (Object object : (ArrayList<?>) results.values) {
                        if (object instanceof CollegeDetail) {
                            displayedColleges.add((CollegeDetail) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    displayedColleges.addAll(allColleges);
                    notifyDataSetInvalidated();
                } else {
                    notifyDataSetChanged();
                }

            }

            @Override
            public String convertResultToString(Object resultValue) {
                // The string form of a chosen result is the college name.
                return ((CollegeDetail) resultValue).getName();
            }
        };
    }
}
