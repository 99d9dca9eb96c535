/*
 * Renders one attachment slot of a form: a title with an optional required marker, an upload
 * button tagged with its adapter position, and one ClassroomAttachmentView that uploads the chosen
 * file. setAttachmentContent reads the interaction listener when it runs, so
 * setOnAttachmentInteractionListener has to be called first.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicAttachmentEditViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText;
    private ImageView uploadImage;
    private LinearLayout attachmentContent;
    private ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener;

    private Activity activity;

    public DynamicAttachmentEditViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        this.titleText = view.findViewById(R.id.titleTextView);
        this.uploadImage = view.findViewById(R.id.uploadAttachmentImageView);
        this.attachmentContent = view.findViewById(R.id.attachmentContentLinearLayout);
    }

    /**
     * A null uploadInfo returns before clearing, so any preview already in the container stays.
     * Otherwise the container is emptied and file details are read from the parsed URI. Streaming
     * and synchronous mode are switched off, and a new view starts uploading that URI with type
     * DEFAULT.
     */
    public void setAttachmentContent(UploadInfo uploadInfo, int position) {
        if (uploadInfo != null) {
            attachmentContent.removeAllViews();
            Attachment mediaPreviewToDisplay = AttachmentUtils.getFileDetails(
                    activity, Uri.parse(uploadInfo.getUri()));
            mediaPreviewToDisplay.setShouldStream(false);
            mediaPreviewToDisplay.setSynchronous(false);
            ClassroomAttachmentView classroomAttachmentView
                    = new ClassroomAttachmentView(activity);
            classroomAttachmentView.setAttachment(mediaPreviewToDisplay, null);
            classroomAttachmentView.startUpload(Uri.parse(uploadInfo.getUri()), "DEFAULT");
            // The position tag lets the listener tell which slot raised an event.
            classroomAttachmentView.setTag(position);
            classroomAttachmentView.setOnAttachmentViewInteractionListener(attachmentInteractionListener);

            attachmentContent.addView(classroomAttachmentView);
        }
    }

    /**
     * The title is sanitized and capitalized first. A required, non-empty title then gets an
     * asterisk inside a font tag, and the whole string is parsed as HTML for display.
     */
    public void setGroupTitle(String groupTitle, boolean mandatory) {
        groupTitle = StringUtils.capitalize(
                Utils.sanitizeHtmlStringOrReturn(groupTitle));
        if (mandatory && groupTitle != null && !groupTitle.isEmpty()) {
            groupTitle = String.format(Locale.getDefault(),
                    "%s <font color='#FF554F'>*</font>", groupTitle);
        }
        titleText.setText(Html.fromHtml(groupTitle));
    }

    /**
     * Tagging with the position lets one shared click listener know which slot's upload button was
     * tapped.
     */
    public void setUploadButtonClickListener(View.OnClickListener clickListener, int position) {
        uploadImage.setTag(position);
        uploadImage.setOnClickListener(clickListener);
    }

    public void setOnAttachmentInteractionListener(ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener) {
        this.attachmentInteractionListener = attachmentInteractionListener;
    }

}
