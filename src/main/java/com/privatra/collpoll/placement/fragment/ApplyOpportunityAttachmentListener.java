/*
 * Listens to resume AttachmentViews on ApplyOpportunityFragment and, on a cancel, removes the view
 * from the fragment's resume list and layout and shows the upload prompt again; uploads and drive
 * status changes are ignored.
 */
package com.privatra.collpoll.placement.fragment;

import android.view.View;

import com.privatra.collpoll.postmanagement.share.attachments.AttachmentView;

/**
 * Removes a cancelled resume attachment from the apply screen.
 */
class ApplyOpportunityAttachmentListener implements AttachmentView.OnAttachmentViewInteractionListener {

    /**
     * Reads and edits the fragment's resumeAttachmentViews and binding directly, so it depends on
     * their package-level visibility.
     */
    final ApplyOpportunityFragment fragment;

    ApplyOpportunityAttachmentListener(ApplyOpportunityFragment frag) {
        fragment = frag;
    }

    @Override
    public void onAttachmentCancelled(View attachment) {
        // The cast assumes only AttachmentView instances report cancellation to this listener.
        AttachmentView attachmentView = (AttachmentView) attachment;
        fragment.resumeAttachmentViews.remove(attachmentView);
        fragment.binding.attachmentLinearLayout.removeView(attachment);
        fragment.binding.attachmentUploadTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttachmentUploaded(View attachment) {

    }

    @Override
    public void onDriveStatusChanged(String status) {

    }
}
