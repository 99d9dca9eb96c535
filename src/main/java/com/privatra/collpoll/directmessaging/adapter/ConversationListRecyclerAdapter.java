/*
 * Shows the user's message groups in a RecyclerView, one card per group, and starts
 * ConversationDetailsActivity for a result when a card is tapped. The adapter works on its own
 * copy of the list, which removeItem and updateConversationList change in place before notifying
 * the view. Long-press is wired only on group conversations that the signed-in user created and is
 * still an active member of. A long-press stores the row in position, which callers read back
 * through getPosition.
 */
package com.privatra.collpoll.directmessaging.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.directmessaging.ConversationDetailsActivity;
import com.privatra.collpoll.directmessaging.dto.MessageGroup;
import com.privatra.collpoll.directmessaging.viewholder.ConversationCardViewHolder;

import java.util.ArrayList;

public class ConversationListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private copy of the caller's list that holds the same MessageGroup objects, so adding,
     * removing or reordering here does not change the caller's list.
     */
    private ArrayList<MessageGroup> messageGroups;
    private Activity activity;
    /**
     * Signed-in user, read once at construction; isCurrentUser compares against this snapshot.
     */
    private User user;
    /**
     * Row of the last long-press, set by longClickListener; it stays 0 until the first long-press.
     */
    private int position;

    public ConversationListRecyclerAdapter(Activity activity, ArrayList<MessageGroup> messageGroups) {
        this.activity = activity;
        this.messageGroups = new ArrayList<>(messageGroups);
        this.user = CollPollApplication.getInstance().getUser();
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The item view is attached directly to the RecyclerView, so its parent is the list;
            // getChildLayoutPosition returns NO_POSITION for a view that is not yet laid out, and
            // the check below skips it.
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            int position = recyclerView.getChildLayoutPosition(view);
            if (position != RecyclerView.NO_POSITION && messageGroups != null && position < messageGroups.size()) {
                Intent conversationDetailsActivityIntent = new Intent(activity, ConversationDetailsActivity.class);
                conversationDetailsActivityIntent.putExtra("messageGroup", (Parcelable) messageGroups.get(position));
                activity.startActivityForResult(conversationDetailsActivityIntent, Constants.REQUEST_CODE_CONVERSATION_DETAILS_ACTIVITY);
            }
        }
    };

    /**
     * Expects the view's tag to hold the row position as an Integer. Returning false leaves the
     * long-press unconsumed, so the view can still go on to its context menu.
     */
    private View.OnLongClickListener longClickListener = view -> {
        setPosition((int)view.getTag());
        return false;
    };

    @Override
    public long getItemId(int position) {
        // Uses the group's id as the item id when there is one; otherwise it falls back to the
        // default RecyclerView.NO_ID.
        if (position > -1 && position < messageGroups.size()) {
            MessageGroup messageGroup = messageGroups.get(position);
            if (messageGroup != null && messageGroup.getId() != null) {
                return messageGroup.getId();
            }
        }
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindConversation((ConversationCardViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(activity).inflate(R.layout.layout_conversation_item, parent, false);
        viewHolder.setOnClickListener(itemClickListener);
        return new ConversationCardViewHolder(viewHolder, activity);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Long-click is wired only for qualifying rows, so it is cleared here to keep a recycled
        // holder from carrying it onto a row that must not have it.
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    private void bindConversation(ConversationCardViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION && messageGroups != null && position < messageGroups.size()) {
            MessageGroup conversation = messageGroups.get(position);
            holder.setGroupIcon("", conversation.getGroupType());
            holder.setGroupTitle(conversation.getName());
            // A null or non-1 active flag counts as not being a member and shows the
            // not-part-of-group text; an active member gets empty content.
            holder.setGroupContent(conversation.getIsMemberActive() != null && conversation.getIsMemberActive() == 1 ? "" : activity.getString(R.string.user_not_part_of_group));
            holder.setUnreadCount(conversation.getUnreadMessageCount());
            holder.setTitle(conversation.getName());
            configureLongClick(holder, position, conversation.getGroupType(), conversation.getCreatedBy(), conversation.getIsMemberActive());
        }
    }

    private void configureLongClick(ConversationCardViewHolder holder, int position, String groupType, Integer createdBy, Integer isActive) {
        // Example: a "group" row created by the current user with active flag 1 gets the menu. A
        // one-to-one row, another user's group, or a flag of 0 or null gets none.
        if (isGroupType(groupType) && isCurrentUser(createdBy) && isActive != null && isActive == 1) {
            holder.setContextMenuListener();
            holder.setLongClickListener(longClickListener, position);
        }
    }

    public void removeItem(int position) {
        if (position > -1 && position < messageGroups.size()) {
            messageGroups.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateConversationList(ArrayList<MessageGroup> messageGroupList) {
        // Refills the existing list in place rather than replacing the reference; a null argument
        // throws at addAll after the old rows have already been cleared.
        if (messageGroups == null) {
            messageGroups = new ArrayList<>();
        } else {
            messageGroups.clear();
        }
        messageGroups.addAll(messageGroupList);
        notifyDataSetChanged();
    }

    private boolean isCurrentUser(Integer ukid) {
        return user != null && user.getUkid() != null && user.getUkid().equals(ukid);
    }

    private boolean isGroupType(String groupType) {
        return groupType != null && !groupType.isEmpty() && groupType.equals("group");
    }

    @Override
    public int getItemCount() {
        return messageGroups != null ? messageGroups.size() : 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
