/*
 * Connects the annotated view fields and click handlers of EditCommentActivity to the inflated
 * layout, and unbind undoes both. The constructor looks up each required view under the source
 * view, assigns the four fields and attaches debounced listeners that call onCancelClick and
 * onSaveClick. The two button views are kept so that unbind can remove their listeners.
 */
package com.privatra.collpoll.postmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class EditCommentActivity_ViewBinding implements Unbinder {
    private EditCommentActivity target;

    private View cancelButtonView;
    private View saveButtonView;

    @UiThread
    public EditCommentActivity_ViewBinding(EditCommentActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // names the field in the message.
        target.commentPicNetworkImageView = Utils.findRequiredViewAsType(source, R.id.commentPicNetworkImageView, "field 'commentPicNetworkImageView'", NetworkImageView.class);
        target.commentNameTextView = Utils.findRequiredViewAsType(source, R.id.commentNameTextView, "field 'commentNameTextView'", TextView.class);
        target.commentPostedTimeTextView = Utils.findRequiredViewAsType(source, R.id.commentPostedTimeTextView, "field 'commentPostedTimeTextView'", TextView.class);
        target.commentContentEditText = Utils.findRequiredViewAsType(source, R.id.commentContentEditText, "field 'commentContentEditText'", MentionsEditText.class);
        view = Utils.findRequiredView(source, R.id.commentCancelButton, "method 'onCancelClick'");
        cancelButtonView = view;
        // The debouncing listener ignores clicks that follow an accepted one until the main thread
        // runs its next posted task, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.commentSaveButton, "method 'onSaveClick'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommentActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commentPicNetworkImageView = null;
        target.commentNameTextView = null;
        target.commentPostedTimeTextView = null;
        target.commentContentEditText = null;

        // Removing the listeners drops the handler objects that reference target.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
