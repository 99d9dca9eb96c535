/*
 * Binds one member row of a list: the name, an Admin label, and a profile picture loaded with
 * Glide into a circular image view. The row also offers a long-press context menu with a single
 * remove action. The constructor keeps the Activity, which is used as the Glide context, and finds
 * the three views. Callers must call setTitle and setContextMenuListener before the menu opens,
 * because onCreateContextMenu reads title for its header. setLongClickListener stores the bound
 * position as the item view's tag.
 */
package com.privatra.collpoll.directmessaging.viewholder;

import android.app.Activity;
import android.text.Html;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.Locale;

public class MemberCardViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    private CircularImageView memberIconView;
    private TextView memberNameView;
    private TextView memberStatusView;
    private Activity activity;
    private String title;

    public MemberCardViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        memberIconView = itemView.findViewById(R.id.memberIconImageView);
        memberNameView = itemView.findViewById(R.id.memberNameTextView);
        memberStatusView = itemView.findViewById(R.id.memberStatusTextView);
    }

    public void setMemberName(String memberName) {
        memberNameView.setText(Utils.sanitizeHtmlStringOrReturn(memberName));
    }

    public void setMemberStatus(Integer memberRole, Integer adminRole) {
        // The Admin label appears only when the two roles are equal. For example, 2 and 2 shows
        // it, while 3 and 2 hides it. A null memberRole hides the label, and so does a null
        // adminRole, because equals(null) is false.
        if (memberRole == null || !memberRole.equals(adminRole)) {
            memberStatusView.setVisibility(View.GONE);
        } else {
            memberStatusView.setVisibility(View.VISIBLE);
            memberStatusView.setText("Admin");
        }
    }

    public void setMemberImage(String profilePicUrl) {
        if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
            Glide.with(activity).load(Utils.sanitizeUrl(profilePicUrl))
                    .placeholder(R.mipmap.ic_indicator_profile_pic)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(memberIconView);
        } else {
            // Clearing cancels any pending Glide load on this reused view, so a late result from a
            // previous row cannot replace the default icon set next.
            Glide.with(activity).clear(memberIconView);
            memberIconView.setImageResource(R.mipmap.ic_indicator_profile_pic);
        }
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener, int position) {
        // The tag holds the position given at bind time, boxed as an Integer.
        itemView.setTag(position);
        itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // The header shows title as small gray text built through HTML. A null title is formatted
        // as the text "null".
        menu.setHeaderTitle(Html.fromHtml(String.format(Locale.ENGLISH, "<font color='#666666'><small>%s</small></font>", title)));
        // The adapter position becomes the menu item's group id, so the row can be recovered from
        // the selected MenuItem's group id.
        menu.add(getAdapterPosition(), v.getId(), 0, "Remove member");
    }

    public void setContextMenuListener() {
        itemView.setOnCreateContextMenuListener(this);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
