package com.privatra.collpoll.directmessaging.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;

import java.util.Locale;

/**
 * Binds one conversation row and builds its long-press context menu. The menu header comes from
 * the title set through setTitle.
 */
public class ConversationCardViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    private ImageView groupIconView;
    private TextView groupNameView;
    private TextView groupContentView;
    private TextView unreadCountView;
    private Drawable groupDrawable, individualDrawable;
    private Activity activity;
    private String title;

    public ConversationCardViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        // Both fallback icons are resolved once per holder, so binding a row never reloads them.
        groupDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_messaging_group);
        individualDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_messaging_individual);
        groupIconView = itemView.findViewById(R.id.groupIconImageView);
        groupNameView = itemView.findViewById(R.id.groupNameTextView);
        groupContentView = itemView.findViewById(R.id.groupContentTextView);
        unreadCountView = itemView.findViewById(R.id.unreadCountTextView);
    }

    public void setGroupTitle(String groupTitle) {
        groupNameView.setText(Utils.sanitizeHtmlStringOrReturn(groupTitle));
    }

    public void setUnreadCount(Integer count) {
        if (count == null || count <= 0) {
            unreadCountView.setVisibility(View.GONE);
        } else {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText(String.valueOf(count));
        }
    }

    public void setGroupContent(String content) {
        if (content == null || content.isEmpty()) {
            groupContentView.setVisibility(View.GONE);
        } else {
            groupContentView.setVisibility(View.VISIBLE);
            groupContentView.setText(Utils.sanitizeHtmlStringOrReturn(content));
        }
    }

    public void setGroupIcon(String profilePicUrl, String type) {
        String groupType = "";
        // A null or empty type leaves groupType as "", which selects the individual icon below.
        if (type != null && !type.isEmpty())
            groupType = type.toLowerCase();
        if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
            // Only the literal "group" (in any case) gets the group icon, for the placeholder,
            // error and no-URL cases alike. Any other type falls back to the individual icon.
            Glide.with(activity.getApplicationContext()).load(profilePicUrl)
                    .placeholder(groupType.equals("group") ? groupDrawable : individualDrawable)
                    .error(groupType.equals("group") ? groupDrawable : individualDrawable)
                    .into(groupIconView);
        } else {
            groupIconView.setImageDrawable(groupType.equals("group") ? groupDrawable : individualDrawable);
        }
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener, int position) {
        // The position is stored as the view tag so the shared long-click listener can tell which
        // row was pressed.
        itemView.setTag(position);
        itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // With no title the menu is shown without a header, not with an empty one.
        if (title != null && !title.isEmpty()) {
            menu.setHeaderTitle(Html.fromHtml(String.format(Locale.ENGLISH, "<font color='#666666'><small>%s</small></font>", title)));
        }
        // The adapter position is passed as the menu group id, so the menu-item handler can read
        // back which row the item belongs to.
        menu.add(getAdapterPosition(), v.getId(), 0, "Delete group");
    }

    public void setContextMenuListener() {
        itemView.setOnCreateContextMenuListener(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
