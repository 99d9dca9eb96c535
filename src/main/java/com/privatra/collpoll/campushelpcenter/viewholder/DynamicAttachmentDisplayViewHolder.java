/*
 * Shows a labelled list of already-uploaded attachments. Each CHCMediaInfo is copied into a
 * ResourceEntry and rendered by a DocumentPreviewDialogFragment, which is added as a child of the
 * content layout. The preview receives its entry only when the hosting activity is a
 * CHCRequestDetailsActivity or a CHCDynamicFormActivity.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCDynamicFormActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.customview.DocumentPreviewDialogFragment;
import com.privatra.collpoll.campushelpcenter.dto.CHCMediaInfo;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DynamicAttachmentDisplayViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private TextView label;
    private LinearLayout attachmentContent;
    private LayoutInflater inflater;

    public DynamicAttachmentDisplayViewHolder(View view, Activity activity) {
        super(view);
        this.activity = activity;
        this.label = view.findViewById(R.id.labelTextView);
        this.attachmentContent = view.findViewById(R.id.attachmentContentLinearLayout);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Copies the id, type, name and the signed download and preview URLs. No other fields carry
     * over.
     */
    private ResourceEntry mapToResourceEntry(CHCMediaInfo mediaInfo) {
        ResourceEntry resourceEntry = new ResourceEntry();
        resourceEntry.setMediaId(mediaInfo.getId());
        resourceEntry.setMediaType(mediaInfo.getType());
        resourceEntry.setMediaName(mediaInfo.getName());
        resourceEntry.setDownloadLink(mediaInfo.getSignedDownloadUrl());
        resourceEntry.setPreviewLink(mediaInfo.getSignedPreviewUrl());

        return resourceEntry;
    }

    public void setAttachmentItems(ArrayList<CHCMediaInfo> attachmentItems) {
        // Cleared on every call so a recycled holder never shows another request's files. A null
        // or empty list leaves the layout empty but does not hide it.
        attachmentContent.removeAllViews();
        if (attachmentItems != null && attachmentItems.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One LayoutParams object is shared by every preview added below. It has 8-pixel
            // margins on the left, top and right, and none at the bottom.
            layoutParams.setMargins(8, 8, 8, 0);
            for (CHCMediaInfo mediaInfo : attachmentItems) {
                DocumentPreviewDialogFragment docView = new DocumentPreviewDialogFragment(activity);
                docView.requiresFrame(true);
                // The activity is passed as its concrete type. For any other activity, the preview
                // is added without a resource entry.
                if (activity instanceof CHCRequestDetailsActivity) {
                    docView.setResourceEntry(mapToResourceEntry(mediaInfo), true,
                            (CHCRequestDetailsActivity) activity);
                } else if (activity instanceof CHCDynamicFormActivity) {
                    docView.setResourceEntry(mapToResourceEntry(mediaInfo), true,
                            (CHCDynamicFormActivity) activity);
                }
                attachmentContent.addView(docView, layoutParams);
            }
        }
    }

    /**
     * The label is sanitized first and then capitalized.
     */
    public void setAttachmentLabel(String label) {
        this.label.setText(StringUtils.capitalize(
                Utils.sanitizeHtmlStringOrReturn(label)));
    }

}
