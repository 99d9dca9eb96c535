/*
 * Handles cancellation for one required-attachment slot on ApplyOpportunityFragment; each instance
 * is given the layout that holds the slot's attachment views and the text view that offers an
 * upload, so one listener serves exactly one slot.
 */
package com.privatra.collpoll.placement.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.collpoll.postmanagement.share.attachments.AttachmentView;

/**
 * Removes a cancelled required attachment from its layout.
 */
class AttachmentCancelListener implements AttachmentView.OnAttachmentViewInteractionListener {

    final ApplyOpportunityFragment fragment;
    /**
     * textView is the prompt shown again once the slot's attachment is cancelled; layout is the
     * container the attachment view is removed from.
     */
    final TextView textView;
    final LinearLayout layout;

    AttachmentCancelListener(ApplyOpportunityFragment frag, LinearLayout layout, TextView textView) {
        fragment = frag;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public void onAttachmentCancelled(View attachment) {
        AttachmentView attachmentView = (AttachmentView) attachment;
        // Removing the view from requiredAttachmentViews as well as from the layout keeps the
        // fragment's list matching what is on screen.
        fragment.requiredAttachmentViews.remove(attachmentView);
        layout.removeView(attachment);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttachmentUploaded(View attachment) {

    }

    @Override
    public void onDriveStatusChanged(String status) {

    }
}
