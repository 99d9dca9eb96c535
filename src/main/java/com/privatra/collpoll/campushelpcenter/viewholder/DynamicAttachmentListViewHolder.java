/*
 * Renders a group of attachment slots from a DynamicAttachmentEntry into one form container,
 * inflating one row per AttachmentItem with its title, upload button and current file. The title,
 * upload-button and content fields are reassigned for each row, so setGroupTitle and
 * setAttachmentContent always write into the most recently inflated row. Both listeners are read
 * while rows are built, so they must be set before bind. Upload buttons and attachment views carry
 * the tag groupIndex_itemIndex so listeners can find the slot.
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
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.campushelpcenterv2.dto.DynamicAttachmentEntry;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.ClassroomAttachmentView;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class DynamicAttachmentListViewHolder extends RecyclerView.ViewHolder {

    /**
     * The items of the last bound entry, replaced on every bind.
     */
    private ArrayList<AttachmentItem> attachmentItems;
    private TextView titleText;
    private ImageView uploadImage;
    private LinearLayout attachmentContent;
    private ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener;

    private Activity activity;
    private LinearLayout formContainer;

    /**
     * Index of the bound group, used as the first half of every row tag.
     */
    private Integer groupIndex;

    private View.OnClickListener uploadClickListener;

    public DynamicAttachmentListViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        formContainer = view.findViewById(R.id.formContainer);
    }

    /**
     * Empties the current row's content layout. For a non-null item it then shows the file from
     * the item's input info, and a null item leaves the slot empty.
     */
    private void refreshAttachmentContent(AttachmentItem item, int index) {
        attachmentContent.removeAllViews();

        if (item != null) {
            setAttachmentContent(item.getInputUri(), index);
        }

    }

    /**
     * entry must not be null. The container is cleared first so a recycled holder rebuilds every
     * row, and a null or empty item list leaves it empty.
     */
    public void bind(DynamicAttachmentEntry entry, int index) {
        formContainer.removeAllViews();

        attachmentItems = entry.getAttachmentItems();
        groupIndex = index;


        if (attachmentItems != null && attachmentItems.size() > 0) {
            AttachmentItem item;
            for (int i = 0; i < attachmentItems.size(); i++) {
                item = attachmentItems.get(i);

                View view = View.inflate(activity,
                        R.layout.layout_chc_attachment, null);

                // These fields are pointed at the new row before setGroupTitle and
                // refreshAttachmentContent run, because both work through them.
                titleText = view.findViewById(R.id.titleTextView);
                uploadImage = view.findViewById(R.id.uploadAttachmentImageView);
                attachmentContent = view.findViewById(R.id.attachmentContentLinearLayout);

                // Group 2, item 3 gives the tag "2_3".
                uploadImage.setTag(groupIndex + "_" + i);
                uploadImage.setOnClickListener(uploadClickListener);

                setGroupTitle(item.getAttachmentLabel(), item.isMandatory());
                refreshAttachmentContent(item, i);

                formContainer.addView(view);
            }
        }

    }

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

            // An upload whose status is false starts uploading. One whose status is true is shown
            // as completed, with no new upload.
            if(!uploadInfo.isStatus()) {
                classroomAttachmentView.startUpload(Uri.parse(uploadInfo.getUri()), "DEFAULT");
            } else {
                classroomAttachmentView.markAsCompleted(Uri.parse(uploadInfo.getUri()), "DEFAULT");
            }

            // Uses the groupIndex from the latest bind, so the tag matches the upload button of
            // the same slot.
            classroomAttachmentView.setTag(groupIndex + "_" + position);
            classroomAttachmentView.setOnAttachmentViewInteractionListener(attachmentInteractionListener);

            attachmentContent.addView(classroomAttachmentView);
        }
    }

    public void setGroupTitle(String groupTitle, boolean mandatory) {
        groupTitle = StringUtils.capitalize(
                Utils.sanitizeHtmlStringOrReturn(groupTitle));
        if (mandatory && groupTitle != null && !groupTitle.isEmpty()) {
            groupTitle = String.format(Locale.getDefault(),
                    "%s <font color='#FF554F'>*</font>", groupTitle);
        }
        titleText.setText(Html.fromHtml(groupTitle));
    }

    public void setOnAttachmentInteractionListener(ClassroomAttachmentView.OnAttachmentViewInteractionListener attachmentInteractionListener) {
        this.attachmentInteractionListener = attachmentInteractionListener;
    }

    public void setUploadButtonClickListener(View.OnClickListener clickListener, int position) {
        // The listener is only stored here. It is attached to each row's upload button during the
        // next bind.
        this.uploadClickListener = clickListener;
    }

}
