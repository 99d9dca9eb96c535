/*
 * Connects CommentReplyActivity's view fields to views found under a root view and wires the send
 * button to onSendButtonClick. unbind later nulls those fields and detaches the click listener.
 * Each lookup is a required one that fails with the quoted field or method description when the
 * view is absent.
 */
package com.privatra.collpoll.postmanagement;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    private View sendButtonView;

    @UiThread
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
        this.target = target;

        View view;
        target.noCommentFoundTextView = Utils.findRequiredViewAsType(source, R.id.noRepliesFoundTextView, "field 'noCommentFoundTextView'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.replySwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.replyListView = Utils.findRequiredViewAsType(source, R.id.replyListView, "field 'replyListView'", ListView.class);
        target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
        target.commentsMentionsEditText = Utils.findRequiredViewAsType(source, R.id.replyAutoCompleteTextView, "field 'commentsMentionsEditText'", MentionsEditText.class);
        target.replyBoxContainer = Utils.findRequiredViewAsType(source, R.id.replyBoxContainer, "field 'replyBoxContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.sendImageButton, "method 'onSendButtonClick'");
        sendButtonView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so one tap sends one reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentReplyActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noCommentFoundTextView = null;
        target.swipeRefreshLayout = null;
        target.replyListView = null;
        target.dividerView = null;
        target.commentsMentionsEditText = null;
        target.replyBoxContainer = null;

        // Removing the listener stops the button from holding a reference to the activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
