/*
 * Adapter for the assignee picker list: shows each member name as one row of the built-in
 * simple_list_item_1 layout, and setMembers swaps in a new list and refreshes the view.
 */
package com.privatra.collpoll.servicerequest.requesthistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class MemberListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<String> members;

    MemberListAdapter(Activity activity, List<String> memberList){
        inflater = LayoutInflater.from(activity);
        members = memberList;
    }

    void setMembers(List<String> newMembers){
        members = newMembers;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent){
        if(view == null){
            // A recycled row is reused as it is; the root of simple_list_item_1 is a TextView, so
            // the cast below holds.
            view = inflater.inflate(android.R.layout.simple_list_item_1,
                    parent, false);
        }

        ((TextView)view).setText(members.get(position));
        return view;
    }

    @Override
    public int getCount(){
        // A null list counts as empty, which covers the adapter being built before any names
        // exist.
        return members!=null?members.size():0;
    }

    @Override
    public Object getItem(int position){
        return members.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }
}
