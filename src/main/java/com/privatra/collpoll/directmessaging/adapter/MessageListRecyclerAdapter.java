/*
 * Turns a mixed list of conversation messages and date strings into four kinds of RecyclerView
 * row: messages whose ukid matches the signed-in user's ukid, messages from others, plain default
 * rows, and timeline rows made from String entries. getItemViewType picks the kind for each
 * position, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * sends the holder to one bind method, which fills in text, time, the deleted icon, the context
 * menu and media. The adapter keeps its own list, which updateMessageList replaces and
 * setItemDeleted edits in place. It also stores the position of the last long-pressed row, which
 * getPosition returns.
 */
package com.privatra.collpoll.directmessaging.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.directmessaging.dto.ConversationItem;
import com.privatra.collpoll.directmessaging.viewholder.DefaultMessageRecyclerView;
import com.privatra.collpoll.directmessaging.viewholder.ReceivedMessageRecyclerView;
import com.privatra.collpoll.directmessaging.viewholder.SentMessageRecyclerView;
import com.privatra.collpoll.directmessaging.viewholder.TimelineRecyclerView;

import java.util.ArrayList;

public class MessageListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Set only through setPosition, which onItemLongClick calls with the tag of the pressed view;
     * it starts at 0 until a row is long-pressed.
     */
    private int selectedPosition;
    private RequestManager requestManager;

    private User currentUser;
    /**
     * Loaded once in the constructor: the black icon marks deleted default and received messages,
     * and the white one marks deleted sent messages.
     */
    private Drawable deletedIconBlack, deletedIconWhite;
    private String contextName;
    private boolean showOptions;
    /**
     * Passed unchanged to every sent and received holder's context menu, together with contextName
     * and showOptions.
     */
    private Integer entityId;

    private SentMessageRecyclerView.RetryCallBack retryCallback;

    @SuppressWarnings("squid:S1068")
    private ArrayList<Object> messages;

    /**
     * These are final fields with constant initializers, so they count as compile-time constants
     * and can serve as switch case labels; they must stay distinct because RecyclerView keys its
     * holder pools by them.
     */
    private final int viewTypeOwn = 0;
    private final int viewTypeReceived = 1;
    private final int viewTypeDefault = 2;
    private final int viewTypeTimeline = 3;

    /**
     * One shared listener instance, handed to every sent and received holder through
     * setContextMenu.
     */
    private View.OnLongClickListener longClickListener;

    public MessageListRecyclerAdapter(Activity activity, FragmentManager fragmentManager, String contextName,
                                      boolean showOptions, Integer entityId, ArrayList<Object> conversationItems,
                                      SentMessageRecyclerView.RetryCallBack callback, RequestManager requestManager) {
        longClickListener = this::onItemLongClick;

        this.activity = activity;
        this.fragmentManager = fragmentManager;
        deletedIconBlack = ContextCompat.getDrawable(activity, R.drawable.ic_not_interested_black_24dp);
        deletedIconWhite = ContextCompat.getDrawable(activity, R.drawable.ic_not_interested_white_24dp);

        // Read once here; getItemViewType and setItemDeleted both compare against or record this
        // value.
        currentUser = Utils.getUserDetails(activity);
        // Copies the entries into a new list, so adding to or removing from the caller's list does
        // not change the rows; the ConversationItem objects themselves are shared.
        messages = new ArrayList<>(conversationItems);

        this.contextName = contextName;
        this.showOptions = showOptions;
        this.entityId = entityId;
        this.retryCallback = callback;
        this.requestManager = requestManager;
    }

    /**
     * Used for rows whose owner cannot be decided; the bounds check skips positions that no longer
     * exist in the list.
     */
    private void bindDefaultMessage(DefaultMessageRecyclerView holder, int position) {
        if (position != RecyclerView.NO_POSITION
                && null != messages
                && position < messages.size()) {

            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (null != conversationItem) {
                // A deleted message shows a fixed string in place of its content, and gets the
                // black icon plus the deleted flag.
                holder.setMessageContent(conversationItem.isDeleted() ?
                        activity.getString(R.string.info_message_deleted) :
                        conversationItem.getContent());
                holder.setMessageContentDrawable(conversationItem.isDeleted() ?
                        deletedIconBlack : null, conversationItem.isDeleted());
                holder.setMessageTime(conversationItem.getCreatedTimestamp());
            }
        }
    }

    private void bindReceivedMessage(ReceivedMessageRecyclerView holder, int position) {
        if (position != RecyclerView.NO_POSITION
                && null != messages
                && position < messages.size()) {

            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (null != conversationItem) {
                // Called before any field is set, so whatever state it restores on a reused holder
                // is overwritten with this row's values.
                holder.setInitialState();
                holder.setMessageContent(conversationItem.isDeleted() ?
                        activity.getString(R.string.info_message_deleted) :
                        conversationItem.getContent());
                holder.setMessageTime(conversationItem.getCreatedTimestamp());
                holder.setMessageContentDrawable(conversationItem.isDeleted() ?
                        deletedIconBlack : null, conversationItem.isDeleted());
                holder.setSenderName(conversationItem.getName(), contextName);

                // The title is the trimmed content, or the literal "Message options" when the
                // content is null or blank; for example "  hi " gives "hi", and "   " gives the
                // fallback.
                holder.setTitle((null != conversationItem.getContent()
                        && !conversationItem.getContent().trim().isEmpty()) ?
                        conversationItem.getContent().trim() : "Message options");
                // Passes the row position and the shared listener; onItemLongClick casts the
                // clicked view's tag to int, so the view's tag must hold that position.
                holder.setContextMenu(contextName, entityId, conversationItem.getUkid(),
                        position, conversationItem.isDeleted(), showOptions, longClickListener);

                // Media is bound only for messages that are not deleted, so a deleted message
                // shows just the placeholder text.
                if (!conversationItem.isDeleted()) {
                    holder.setMedia(conversationItem, position);
                }
            }
        }
    }

    private void bindSentMessage(SentMessageRecyclerView holder, int position) {
        if (position != RecyclerView.NO_POSITION
                && null != messages
                && position < messages.size()) {

            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (null != conversationItem) {
                holder.setInitialState();
                // Uses the message id, together with the activity, for the holder's status
                // display.
                holder.setMessageStatus(activity, conversationItem.getId());
                holder.setMessageContent(conversationItem.isDeleted() ?
                        activity.getString(R.string.info_message_deleted) :
                        conversationItem.getContent());
                // Sent rows use the white icon, while the other message rows use the black one.
                holder.setMessageContentDrawable(conversationItem.isDeleted() ?
                        deletedIconWhite : null, conversationItem.isDeleted());
                holder.setMessageTime(conversationItem.getCreatedTimestamp());

                holder.setTitle((null != conversationItem.getContent()
                        && !conversationItem.getContent().trim().isEmpty()) ?
                        conversationItem.getContent().trim() : "Message options");
                holder.setContextMenu(contextName, entityId, conversationItem.getUkid(),
                        position, conversationItem.isDeleted(), showOptions, longClickListener);

                if (!conversationItem.isDeleted()) {
                    holder.setMedia(conversationItem, position);
                }
            }
        }
    }

    /**
     * Timeline entries are the String objects in the list, shown as they are.
     */
    private void bindTimeline(TimelineRecyclerView holder, int position) {
        if (position != RecyclerView.NO_POSITION
                && null != messages
                && position < messages.size()) {

            String date = (String) messages.get(position);
            holder.setTimelineContent(date);
        }
    }

    /**
     * Expects the position to hold a ConversationItem; it returns "" for an out-of-range position,
     * a null item or null content, so callers never get null.
     */
    public String getItemContent(int position) {
        String content = "";
        if (position > -1 && position < messages.size()) {
            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (conversationItem != null && conversationItem.getContent() != null) {
                content = conversationItem.getContent();
            }
        }
        return content;
    }

    /**
     * Uses the message id as the row id; an item without an id gives -1, and an out-of-range
     * position falls back to the superclass, which returns RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        if (position > -1 && position < messages.size()) {
            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (conversationItem != null && conversationItem.getId() != null) {
                return conversationItem.getId();
            }
            else return -1;
        }
        return super.getItemId(position);
    }

    /**
     * Own or received needs the current user, its ukid and the item's ukid all to be non-null; for
     * example, user ukid 42 with item ukid 42 gives viewTypeOwn (0), and item ukid 7 gives
     * viewTypeReceived (1). A missing ukid, a null entry or an out-of-range position falls through
     * to viewTypeDefault (2).
     */
    @Override
    public int getItemViewType(int position) {
        if (position != RecyclerView.NO_POSITION && position < messages.size()) {
            Object viewObject = messages.get(position);
            if (viewObject instanceof ConversationItem) {
                ConversationItem conversationItem = (ConversationItem) messages.get(position);

                if (null != currentUser && null != currentUser.getUkid() && null != conversationItem.getUkid()) {
                    // equals compares the Integer values, whereas == would compare references and
                    // could fail for the same id above the small cached range.
                    if (currentUser.getUkid().equals(conversationItem.getUkid())) {
                        return viewTypeOwn;
                    } else {
                        return viewTypeReceived;
                    }
                }
            }
            else if (viewObject instanceof String) {
                return viewTypeTimeline;
            }
        }
        return viewTypeDefault;
    }

    /**
     * Dispatches on the type the holder was created with rather than working it out again from the
     * list, so each cast matches the class built in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION
                && position < messages.size()) {

            switch (holder.getItemViewType()) {
                case viewTypeOwn:
                    bindSentMessage((SentMessageRecyclerView) holder, position);
                    break;
                case viewTypeReceived:
                    bindReceivedMessage((ReceivedMessageRecyclerView) holder, position);
                    break;
                case viewTypeTimeline:
                    bindTimeline((TimelineRecyclerView) holder, position);
                    break;
                case viewTypeDefault:
                default:
                    bindDefaultMessage((DefaultMessageRecyclerView) holder, position);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the row
        // itself; only the sent holder receives the retry callback.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case viewTypeOwn:
                view = inflater.inflate(R.layout.layout_template_own_message, parent, false);
                holder = new SentMessageRecyclerView(view, activity, fragmentManager, retryCallback, requestManager);
                break;
            case viewTypeReceived:
                view = inflater.inflate(R.layout.layout_template_received_message, parent, false);
                holder = new ReceivedMessageRecyclerView(view, activity, fragmentManager, requestManager);
                break;
            case viewTypeTimeline:
                view = inflater.inflate(R.layout.layout_template_timeline, parent, false);
                holder = new TimelineRecyclerView(view);
                break;
            case viewTypeDefault:
            default:
                view = inflater.inflate(R.layout.layout_template_message_default, parent, false);
                holder = new DefaultMessageRecyclerView(view);
                break;
        }

        return holder;
    }

    /**
     * Clears the long-click listener from the row view so a recycled row does not keep the
     * previous binding's listener before it is bound again.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(null);
        super.onViewRecycled(holder);
    }

    /**
     * Marks the message deleted in place and records the current user's ukid as the deleter, or -1
     * when there is no user; notifyItemChanged then rebinds just that row with the deleted text
     * and icon.
     */
    public void setItemDeleted(int position) {
        if (position > -1 && position < messages.size()) {
            ConversationItem conversationItem = (ConversationItem) messages.get(position);
            if (conversationItem != null) {
                conversationItem.setDeleted(true);
                conversationItem.setDeletedBy(null != currentUser ? currentUser.getUkid() : -1);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Reuses the existing list object when there is one; conversationItems must be non-null,
     * because addAll throws NullPointerException on null, and notifyDataSetChanged redraws every
     * row.
     */
    public void updateMessageList(ArrayList<Object> conversationItems) {
        if(messages == null)
            messages = new ArrayList<>();
        else
            // clear the existing messages list to avoid duplicates
            messages.clear();
        messages.addAll(conversationItems);
        notifyDataSetChanged();
    }

    /**
     * Returns false so the long-click is not consumed and the view can still go on to show its
     * context menu.
     */
    private boolean onItemLongClick(View view) {
        setPosition((int) view.getTag());
        return false;
    }

    /**
     * Has no bounds check, unlike the other accessors, so an invalid position throws from
     * ArrayList.get.
     */
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when there is no list.
        return messages != null ? messages.size() : 0;
    }

    public int getPosition() {
        return selectedPosition;
    }

    public void setPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
