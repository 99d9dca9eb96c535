/*
 * Shows the members of a conversation group passed in through the arguments, and lets a
 * context-menu action remove one. newInstance packs the members and the creator's id into a
 * bundle, and onCreateView unpacks them, then builds the adapter or shows an error text when there
 * are no members. When a context item is chosen, the row is marked deleted in the adapter and the
 * host activity, as a MemberListInteractionListener, is told the member's id and position.
 */
package com.privatra.collpoll.directmessaging.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.directmessaging.adapter.MemberListRecyclerAdapter;
import com.privatra.collpoll.directmessaging.dto.MessageGroupMember;

import java.util.ArrayList;

public class MemberListFragment extends AbstractFragment {
    @BindView(R.id.memberListRecyclerView)
    RecyclerView memberListRecyclerView;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    private ArrayList<MessageGroupMember> members;
    /**
     * Id of the user who created the group, passed to the adapter; it is -1 when the arguments
     * lack it.
     */
    private Integer createdUkid;
    private MemberListInteractionListener listener;

    private MemberListRecyclerAdapter adapter;

    public interface MemberListInteractionListener {
        /**
         * ukId is the removed member's id, and index is the row's position in the adapter.
         */
        void onMemberRemoved(int ukId, int index);
    }

    public static Fragment newInstance(ArrayList<MessageGroupMember> members, int createdUkid) {
        Fragment fragment = new MemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("createdUkid", createdUkid);
        bundle.putParcelableArrayList("memberList", members);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        try {
            // A host that does not implement the listener makes the cast fail, and this is
            // rethrown as a ClassCastException naming the activity.
            listener = (MemberListInteractionListener) activity;
        } catch (ClassCastException | NullPointerException e) {
            throw new ClassCastException(activity.toString() + " must implement MemberListInteractionListener");
        }
    }

    private void setupRecyclerView() {
        // Reuses an existing adapter by handing it the new list rather than replacing it.
        if (adapter == null) {
            adapter = new MemberListRecyclerAdapter(activity, members, createdUkid);
        } else {
            adapter.updateMemberList(members);
        }
        memberListRecyclerView.setAdapter(adapter);
        memberListRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item's group id carries the row index, and the adapter maps that index to the
        // member's id; a negative id means nothing is marked or reported.
        int index = item.getGroupId();
        int ukId = (int) adapter.getItemId(index);
        if (ukId > -1) {
            adapter.setItemDeleted(index);
            listener.onMemberRemoved(ukId, index);
        }
        return super.onContextItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);
        ButterKnife.bind(this, view);
        // Starts empty, but a bundle without the key leaves members null, which the check below
        // treats like an empty list.
        members = new ArrayList<>();
        if (getArguments() != null) {
            members = getArguments().getParcelableArrayList("memberList");
            createdUkid = getArguments().getInt("createdUkid", -1);
        }
        if (members != null && members.size() > 0) {
            setupRecyclerView();
        } else {
            errorTextView.setVisibility(View.VISIBLE);
            memberListRecyclerView.setVisibility(View.GONE);
        }
        return view;
    }
}
