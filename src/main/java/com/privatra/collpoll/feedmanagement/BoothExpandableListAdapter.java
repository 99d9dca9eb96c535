/*
 * Backs a drawer's expandable list of booths grouped under string keys. The group list fixes the
 * order and the map supplies each group's booths. getChildrenCount and getChildView read the same
 * single expanded flag. When it is false, a group shows at most three booths plus a footer row
 * counting the rest; when it is true, a group shows every booth. getGroupView turns a group
 * holding one booth into a plain row labelled with that booth's name and no children, while larger
 * groups get a booth count and a dropdown icon.
 */
package com.privatra.collpoll.feedmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class BoothExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    /**
     * One flag for all groups rather than one per group; while false, every group is capped at the
     * collapsed preview.
     */
    private boolean expanded = false;
    /**
     * Looked up by the entries of groups; a group with no entry in this map reports no children.
     */
    private LinkedHashMap<String, List<Booth>> boothsByGroup;


    public BoothExpandableListAdapter(Context context, List<String> groups, LinkedHashMap<String, List<Booth>> boothsByGroup) {
        this.context = context;
        this.groups = groups;
        this.boothsByGroup = boothsByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns null when the group has no list or an empty one; the callers in this class check
        // for null before setting a name.
        List<Booth> booths = boothsByGroup.get(groups.get(groupPosition));

        if (booths != null
                && !booths.isEmpty()) {
            return booths.get(childPosititon);
        }

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView;

        // A fresh view is inflated on every call and convertView is not reused, so a recycled row
        // never carries a footer layout into an item position or the reverse.
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Assumes the group has a list; getChildrenCount reports 0 for groups without one, so no
        // child view is requested for them.
        int size = boothsByGroup.get(groups.get(groupPosition)).size();

        if (expanded) {
            //Send the full list
            final Booth booth = (Booth) getChild(groupPosition, childPosition);
            childView = inflater.inflate(R.layout.drawer_enhanced_each_item, parent, false);

            if (booth != null) {
                ((TextView) childView.findViewById(R.id.drawerBoothItemTextView)).setText(booth.getName());
            }
        } else {
            //Showing First three items
            if (childPosition == 3) {
                // Position 3 exists only in collapsed mode when the group has more than three
                // booths (getChildrenCount then returns 4), so it holds the footer instead of a
                // fourth booth.
                childView = inflater.inflate(R.layout.drawer_enhanced_list_footer, parent, false);
                TextView multipleEntryFooterTextView = childView.findViewById(R.id.drawerMultipleEntryFooterTextView);

                // With 7 booths the footer reads 4 followed by the "more" string, counting the
                // booths hidden behind the first three.
                if(size > 3) {
                    multipleEntryFooterTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                            size - 3,
                            context.getString(R.string.search_footer_more)));
                } else {
                    multipleEntryFooterTextView.setVisibility(View.GONE);
                }
            } else {
                final Booth booth = (Booth) getChild(groupPosition, childPosition);
                childView = inflater.inflate(R.layout.drawer_enhanced_each_item, parent, false);

                if (booth != null) {
                    ((TextView) childView.findViewById(R.id.drawerBoothItemTextView)).setText(booth.getName());
                }
            }
        }

        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (boothsByGroup.get(groups.get(groupPosition)) != null) {
            if (!expanded) {
                // Collapsed counts: 1 booth gives 0 children because the header already shows that
                // booth, 2 or 3 booths give 2 or 3 children, and 5 booths give 4, that is three
                // booths plus the footer row.
                return boothsByGroup.get(groups.get(groupPosition)).size() > 1 ? (boothsByGroup.get(groups.get(groupPosition)).size() > 3 ? 4 : boothsByGroup.get(groups.get(groupPosition)).size()) : 0;
            }

            return boothsByGroup.get(groups.get(groupPosition)).size() > 1 ? boothsByGroup.get(groups.get(groupPosition)).size() : 0;
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupEntry = (String) getGroup(groupPosition);

        // Headers share one layout, so a recycled header is reused and each visibility, icon and
        // text below is set again on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.drawer_enhanced_list_header, parent, false);
        }

        ImageView dropdownImageView = convertView.findViewById(R.id.dropdownImageView);
        TextView drawerItemNameTextView = convertView.findViewById(R.id.drawerItemNameTextView);
        TextView drawerItemDescriptionTextView = convertView.findViewById(R.id.drawerItemDescriptionTextView);

        if (boothsByGroup.get(groupEntry) != null) {
            // Groups with several booths show the count and a dropdown icon; the count is hidden
            // while the group is open.
            if (boothsByGroup.get(groupEntry).size() > 1) {
                dropdownImageView.setVisibility(View.VISIBLE);
                drawerItemDescriptionTextView.setVisibility(View.VISIBLE);

                if(boothsByGroup.get(groupEntry).size() > 1) {
                    drawerItemDescriptionTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                            boothsByGroup.get(groupEntry).size(),
                            context.getString(R.string.booths)));
                } else {
                    drawerItemDescriptionTextView.setText(String.format(Locale.ENGLISH, "%d %s",
                            boothsByGroup.get(groupEntry).size(),
                            context.getString(R.string.booth)));
                }

                if (isExpanded) {
                    dropdownImageView.setImageResource(R.mipmap.ic_action_collapse);
                    drawerItemDescriptionTextView.setVisibility(View.GONE);
                } else {
                    drawerItemDescriptionTextView.setVisibility(View.VISIBLE);
                    dropdownImageView.setImageResource(R.mipmap.ic_action_dropdown);
                }
            } else {
                dropdownImageView.setVisibility(View.GONE);
                drawerItemDescriptionTextView.setVisibility(View.GONE);
                // A single-booth group is shown as that booth itself: the header text becomes its
                // name and getChildrenCount gives it no children.
                groupEntry = boothsByGroup.get(groupEntry).get(0).getName();
            }

            // Both group keys and booth names pass through Utils.sanitizeHtmlStringOrReturn before
            // display.
            drawerItemNameTextView.setText(Utils.sanitizeHtmlStringOrReturn(groupEntry));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    public boolean getGroupExpanded() {
        return expanded;
    }

    /**
     * Affects all groups at once; the list only picks up the new child counts after it queries the
     * adapter again.
     */
    public void setGroupExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
