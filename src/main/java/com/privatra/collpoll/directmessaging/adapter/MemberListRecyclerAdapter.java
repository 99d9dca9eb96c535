/*
 * Lists the members of a message group, one card per member, and marks the group admin through
 * adminId. Tapping any card opens the filters screen from FeedUtils for that member. Only when the
 * signed-in user is the admin does binding wire a context menu and long-press onto the cards of
 * the other members. A long-press stores the row in position, which callers read through
 * getPosition, and setItemDeleted removes a row by position.
 */
package com.privatra.collpoll.directmessaging.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.directmessaging.dto.MessageGroupMember;
import com.privatra.collpoll.directmessaging.viewholder.MemberCardViewHolder;
import com.privatra.collpoll.feedmanagement.FeedUtils;

import java.util.ArrayList;

public class MemberListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MessageGroupMember> members;
    private Activity activity;
    /**
     * Ukid of the group's admin. It is compared with the signed-in user's ukid to grant menus and
     * with each member's ukid to leave the admin's own row out.
     */
    private Integer adminId;
    private User user;
    /**
     * Row of the last long-press; it stays 0 until the first long-press.
     */
    private int position;

    public MemberListRecyclerAdapter(Activity activity, ArrayList<MessageGroupMember> members, Integer adminId) {
        this.activity = activity;
        this.adminId = adminId;
        this.members = new ArrayList<>(members);
        this.user = CollPollApplication.getInstance().getUser();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The card is attached directly to the RecyclerView, so its parent is the list;
            // NO_POSITION, returned for a view that is not yet laid out, fails the check below.
            RecyclerView recyclerView = (RecyclerView)view.getParent();
            int position = recyclerView.getChildLayoutPosition(view);
            if (position != RecyclerView.NO_POSITION && members != null && position < members.size()) {
                MessageGroupMember member = members.get(position);
                FeedUtils.startFiltersActivity(activity, 1, member.getUkid(), member.getName());
            }
        }
    };

    /**
     * Delegates to onItemLongClick, which stores the tagged position and returns false, so the
     * long-press is not consumed and the view can go on to its context menu.
     */
    private View.OnLongClickListener longClickListener = view -> onItemLongClick(view);

    @Override
    public long getItemId(int position) {
        if (position > -1 && position < members.size()) {
            MessageGroupMember messageGroupMember = members.get(position);
            if (messageGroupMember != null && messageGroupMember.getUkid() != null) {
                return messageGroupMember.getUkid();
            }
        }
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMember((MemberCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(activity).inflate(R.layout.layout_member_item, parent, false);
        viewHolder.setOnClickListener(clickListener);
        return new MemberCardViewHolder(viewHolder, activity);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Long-press is wired only for some rows, so it is cleared before reuse to keep it off
        // rows that must not have it.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    private void bindMember(MemberCardViewHolder holder, int position) {
        if (position != -1 && members != null && position < members.size()) {
            MessageGroupMember member = members.get(position);
            holder.setMemberImage(member.getPhoto());
            holder.setMemberName(member.getName());
            holder.setMemberStatus(member.getUkid(), adminId);
            // The name doubles as the context-menu title, with a fixed fallback when the member
            // has no name.
            holder.setTitle(member.getName() != null ? member.getName() : "Member options");
            configureLongClick(holder, position, member.getUkid());
        }
    }

    private void configureLongClick(MemberCardViewHolder holder, int position, Integer memberUkid) {
        // Example: if the signed-in ukid equals adminId, every row except the admin's own gets the
        // menu; for any other user, no row does.
        if (isAdmin() && !isGroupAdmin(memberUkid)) {
            holder.setContextMenuListener();
            holder.setLongClickListener(longClickListener, position);
        }
    }

    public void setItemDeleted(int position) {
        if (position > -1 && position < members.size()) {
            MessageGroupMember member = members.get(position);
            if (member != null) {
                // Removes the member object found at that index, then notifies that single
                // position so the row animates out.
                members.remove(member);
                notifyItemRemoved(position);
            }
        }
    }

    public void updateMemberList(ArrayList<MessageGroupMember> memberList) {
        if (members == null) {
            members = new ArrayList<>();
        } else {
            members.clear();
        }
        members.addAll(memberList);
        notifyDataSetChanged();
    }

    private boolean isGroupAdmin(Integer objectUkid) {
        return adminId != null && adminId.equals(objectUkid);
    }

    private boolean onItemLongClick(View view) {
        setPosition((int)view.getTag());
        return false;
    }

    private boolean isAdmin() {
        return user != null && user.getUkid() != null && user.getUkid().equals(adminId);
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
