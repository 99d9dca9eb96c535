/*
 * Feeds an ExpandableListView with group titles from a list and child strings from a map keyed by
 * those titles. Group lookups check the group index and nulls and fall back to null, "" or 0, so a
 * missing group yields an empty row. Group rows are reused and show an arrow icon that follows the
 * expanded state the list view passes in. Child rows are inflated fresh on each call.
 * groupExpanded is a separate flag held only for callers through its getter and setter.
 */
package com.privatra.collpoll.feedmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.util.LinkedHashMap;
import java.util.List;

public class ExaminationListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groups;
    /**
     * LinkedHashMap keeps insertion order. Because children are keyed by the group title, two
     * groups with the same title share one child list.
     */
    private final LinkedHashMap<String, List<String>> childrenMap;
    private boolean groupExpanded = false;

    public ExaminationListAdapter(Context context, List<String> groups, LinkedHashMap<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.childrenMap = children;
    }

    @Override
    public Object getChild(int groupPosition, final int childPosition) {
        // The group index is checked before use, e.g. with three groups, position 5 returns null.
        if (groups != null && groups.size() > groupPosition)
            if (childrenMap != null && childrenMap.get(groups.get(groupPosition)) != null)
                return childrenMap.get(groups.get(groupPosition)).get(childPosition);
        return null;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String item = (String) getChild(groupPosition, childPosition);
        // A new row is inflated on every call, and the recycled view passed in is not reused.
        View childView = inflater.inflate(R.layout.drawer_examination_each_item, viewGroup, false);
        ((TextView) childView.findViewById(R.id.drawerBoothItemTextView)).setText(item);
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups != null && groups.size() > groupPosition)
            if (childrenMap != null && childrenMap.get(groups.get(groupPosition)) != null)
                return childrenMap.get(groups.get(groupPosition)).size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups != null && groups.size() > groupPosition)
                return groups.get(groupPosition);
        // An out-of-range group yields "" rather than null, so getGroupView's String cast and map
        // lookup still get a key.
        return "";
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getChildId(int i, int childPosition) {
        // The child position is the id, so ids repeat across groups.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        String groupItem = (String) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.drawer_examination_list_header, viewGroup, false);
        }
        ImageView dropdownImageView = view.findViewById(R.id.dropdownImageView);
        TextView textView = view.findViewById(R.id.drawerItemNameTextView);
        // Groups with no child list hide the arrow; the title is always set.
        textView.setText(Utils.sanitizeHtmlStringOrReturn(groupItem));
        // The map is looked up with the raw title, while the text shown is the sanitized one.
        if (dropdownImageView != null && childrenMap.get(groupItem) != null) {
            dropdownImageView.setVisibility(View.VISIBLE);
            // isExpanded is the flag passed in by the list view.
            if (isExpanded)
                dropdownImageView.setImageResource(R.mipmap.ic_action_collapse);
            else
                dropdownImageView.setImageResource(R.mipmap.ic_action_dropdown);
        } else if (dropdownImageView != null) {
            dropdownImageView.setVisibility(View.GONE);
        }
        return view;
    }

    public boolean getGroupExpanded() {
        return groupExpanded;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list view that ids may change when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child row can be selected or clicked.
        return true;
    }

    public void setGroupExpanded(boolean groupExpanded) {
        this.groupExpanded = groupExpanded;
    }
}
