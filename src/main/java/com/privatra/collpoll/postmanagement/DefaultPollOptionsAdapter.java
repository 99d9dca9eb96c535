/*
 * Backs an expandable list of poll options. Each group position maps to a name in the title list,
 * and that name is the key for the list of option strings shown as the group's children. Child
 * rows come in two kinds, chosen by isCustomChild, which compares the option text with the
 * custom-option header and ignores case. getChildType reports that kind so that recycled rows are
 * reused only for the same layout. Every group row shows the same header text, whatever its name.
 */
package com.privatra.collpoll.postmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.PollDefaultOptions;

import java.util.HashMap;
import java.util.List;

/**
 * This is the adapter to be used for the Expandable ListView
 * for the default options of the polls
 */
public class DefaultPollOptionsAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupNames;
    /**
     * Keyed by group name. Each value holds that group's option strings in display order.
     */
    private HashMap<String, List<String>> childrenByGroup;

    public DefaultPollOptionsAdapter(Context context, HashMap<String, List<String>> childList, List<String> titleList) {
        this.context = context;
        this.childrenByGroup = childList;
        this.groupNames = titleList;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's name from groupNames is the key into childrenByGroup.
        return childrenByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list, not its name.
        return childrenByGroup.get(groupNames.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only within its group. hasStableIds
        // returns false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Two view types match the two child layouts, so the list only hands getChildView a
        // recycled row of the same kind.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return isCustomChild(groupPosition, childPosition) ? 1 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Every group shows this same resource text, and the group name is not used.
        String headerName = context.getResources().getString(R.string.poll_option_dropdown_header);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.poll_default_options_parent, null);
        }
        TextView mDefaultPollOptions = convertView.findViewById(R.id.poll_default_option_header);
        mDefaultPollOptions.setText(headerName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childName = (String)getChild(groupPosition,childPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen only when no view is recycled. getChildType makes sure a
            // recycled row already has the right kind.
            if(!isCustomChild(groupPosition,childPosition)) {
                convertView = layoutInflater.inflate(R.layout.poll_default_options_child, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.poll_custom_options_child,null);
            }
        }
        // Both child layouts must contain poll_option_item, because the text is set through that
        // id in either case.
        TextView pollOptionText = convertView.findViewById(R.id.poll_option_item);
        pollOptionText.setText(childName);
        return convertView;
    }

    public boolean isCustomChild(int groupPosition,int childPosition) {
        String childName = (String)getChild(groupPosition,childPosition);
        // For example, if the header were "Custom", a child "custom" would also count as the
        // custom row.
        return childName.equalsIgnoreCase(PollDefaultOptions.getCustomOptionHeader());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
