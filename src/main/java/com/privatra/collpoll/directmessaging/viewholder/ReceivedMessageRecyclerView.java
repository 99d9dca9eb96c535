/*
 * Binds one received direct message in a RecyclerView row: its text, time, sender name, media
 * attachments and long-press context menu. Media is routed by type to a document row, an image or
 * a video thumbnail, all sharing one media container whose parts are shown or hidden by the
 * showXLayout helpers, with Glide loads that reveal a retry button on failure. setContextMenu
 * stores the conversation type, sender, creator and flags that onCreateContextMenu later reads to
 * decide which options to offer, and setTitle must have been called before the menu is built.
 * setInitialState clears the image load and media container that setMedia fills in.
 */
package com.privatra.collpoll.directmessaging.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.videoplayer.ExoPlayerFullScreenActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.databinding.LayoutTemplateReceivedMessageBinding;
import com.privatra.collpoll.directmessaging.DMUtils;
import com.privatra.collpoll.directmessaging.dto.ConversationItem;
import com.privatra.collpoll.directmessaging.dto.MessageMediaDTO;
import com.privatra.collpoll.drive.DriveMediaPreviewActivity;
import com.privatra.collpoll.util.MediaUtil;

import java.util.Locale;

public class ReceivedMessageRecyclerView extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

    /**
     * Generated binding for the received-message layout, created from itemView in the constructor;
     * every view access in this holder goes through it.
     */
    private LayoutTemplateReceivedMessageBinding binding;
    private final FragmentManager fragmentManager;
    private final Activity activity;
    /**
     * Signed-in user, read once when the holder is built; its ukid is compared with senderId and
     * creatorId to decide whether the delete option is offered.
     */
    private User user;
    private String title;
    private String conversationType;
    private boolean isDeleted;
    private boolean isEditable;
    private Integer senderId;
    private Integer creatorId;

    private RequestManager requestManager;


    /**
     * Binding happens here rather than per bind, so itemView must already be inflated from the
     * received-message layout or the binding's fields cannot be used.
     */
    public ReceivedMessageRecyclerView(View itemView, Activity activity, FragmentManager fragmentManager, RequestManager requestManager) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        user = CollPollApplication.getInstance().getUser();
        this.requestManager = requestManager;
    }

    /**
     * No-op when the message has no signed preview URL; otherwise opens the conversion dialog in
     * SIGNED_PREVIEW mode with the media's own name and preview MIME type.
     */
    private void showPreviewDialog(MessageMediaDTO messageMediaDTO, View v) {
        if (messageMediaDTO.getPreviewSignedUrl() != null) {
            MediaConvertDialogFragment.newInstance(messageMediaDTO.getMedia().getName(), messageMediaDTO.getPreviewSignedUrl(), messageMediaDTO.getPreviewMediaType(), -1, ConvertTypes.SIGNED_PREVIEW).show(fragmentManager, "PreviewDialogFragment");
        }
    }

    /**
     * Same as showPreviewDialog but uses the download URL and MIME type with SIGNED_DOWNLOAD, and
     * is reached from the download label of a document row.
     */
    private void showDownloadDialog(MessageMediaDTO messageMediaDTO, View v) {
        if (messageMediaDTO.getDownloadSignedUrl() != null) {
            MediaConvertDialogFragment.newInstance(messageMediaDTO.getMedia().getName(), messageMediaDTO.getDownloadSignedUrl(), messageMediaDTO.getDownloadMediaType(), -1, ConvertTypes.SIGNED_DOWNLOAD).show(fragmentManager, "DownloadDialogFragment");
        }
    }

    /**
     * The retry button is hidden before the new load starts; if this load also fails, onLoadFailed
     * in loadImage shows it again, so the user can retry repeatedly.
     */
    private void retryMediaLoad(MessageMediaDTO messageMediaDTO, View v) {
        binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
        if (MediaUtil.isAttachmentAVideo(messageMediaDTO.getMedia().getType())) {
            // Videos are retried through their thumbnail URL, and other media through their
            // signed preview URL. This mirrors what was loaded originally.
            loadImage(messageMediaDTO.getMedia().getVideoThumbnail());
        } else {
            loadImage(messageMediaDTO.getPreviewSignedUrl());
        }
    }

    /**
     * The URL is sanitized here, so callers that already sanitized it get it sanitized a second
     * time. A null URL skips Glide and shows the unavailable icon directly, leaving the retry
     * button as it was.
     */
    private void loadImage(String urlString) {
        if (urlString != null) {
            requestManager.load(Uri.parse(Utils.sanitizeUrl(urlString)))
                    .listener(new RequestListener<Drawable>() {
                        // Returning false from either callback lets Glide continue normally, so
                        // the error drawable or loaded image is still set on the target. Disabling
                        // the image view on failure stops a tap from opening a preview for an
                        // image that never loaded.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //Show retry button
                            binding.mediaContainer.retryUploadButton.setVisibility(View.VISIBLE);
                            binding.mediaContainer.messageImageView.setEnabled(false);
                            return false;
                        }

                        // A successful load, including one started by retryMediaLoad, hides the
                        // retry button and re-enables taps on the image.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
                            binding.mediaContainer.messageImageView.setEnabled(true);
                            return false;
                        }
                    })
                    .placeholder(Utils.getCircularProgressDrawable(this.activity))
                    .error(R.mipmap.indicator_image_unavailable)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.mediaContainer.messageImageView);
        } else {
            binding.mediaContainer.messageImageView.setImageResource(R.mipmap.indicator_image_unavailable);
        }
    }

    /**
     * The document list is emptied first, so it holds at most one row; when setMedia passes
     * several documents, only the last one remains. Documents whose preview MIME type maps to the
     * image or video icon get no row, and the layout is then left unchanged.
     */
    private void addDocumentAttachment(MessageMediaDTO mediaDTO, int index) {
        binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
        binding.mediaContainer.docAttachmentLinearLayout.removeAllViews();
        Drawable iva = AppCompatResources.getDrawable(this.activity, R.drawable.ic_download_24px);
        if (mediaDTO != null) {
            int mediaTypeResId = MediaUtil.getIconResIdOfMIMEType(mediaDTO.getPreviewMediaType());
            if (!(mediaTypeResId == R.mipmap.ic_indicator_media_image || mediaTypeResId == R.mipmap.ic_indicator_media_video)) {
                View newView = LayoutInflater.from(this.activity).inflate(R.layout.layout_post_attachment, binding.mediaContainer.docAttachmentLinearLayout, false);
                RelativeLayout feedAttachmentDownloadRelativeLayout = newView.findViewById(R.id.feedAttachmentDownloadRelativeLayout);
                feedAttachmentDownloadRelativeLayout.setPadding(Utils.dpToPx(this.activity, 8), Utils.dpToPx(this.activity, 8), Utils.dpToPx(this.activity, 8), Utils.dpToPx(this.activity, 8));
                TextView feedAttachmentContentTextView = newView.findViewById(R.id.feedAttachmentContentTextView);
                TextView feedAttachmentDownloadsTextView = newView.findViewById(R.id.feedAttachmentDownloadsTextView);
                ImageView feedAttachmentIconImageView = newView.findViewById(R.id.feedAttachmentIconImageView);
                ImageView feedAttachmentSavePostImageView = newView.findViewById(R.id.feedAttachmentSavePostImageView);
                // The media index, formatted as a plain decimal string such as "2", tags the row,
                // the download label and the save icon alike.
                String tag = String.format(Locale.ENGLISH, "%d", index);
                feedAttachmentDownloadsTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, iva, null);
                feedAttachmentDownloadsTextView.setTag(tag);
                feedAttachmentDownloadRelativeLayout.setTag(tag);
                feedAttachmentSavePostImageView.setTag(tag);

                feedAttachmentIconImageView.setBackground(null);
                feedAttachmentIconImageView.setImageDrawable(MediaUtil.getDrawableForMIMEType(mediaDTO.getMedia().getType(), activity));
                Utils.setFormattedTextInTextView(feedAttachmentContentTextView, mediaDTO.getMedia().getName());

                //Apply the action listeners
                feedAttachmentDownloadRelativeLayout.setOnClickListener(v -> showPreviewDialog(mediaDTO, v));
                feedAttachmentDownloadsTextView.setOnClickListener(v -> showDownloadDialog(mediaDTO, v));
                // The long-click handler returns false, so the press is not consumed and the
                // platform goes on to show the context menu registered on itemView.
                feedAttachmentDownloadRelativeLayout.setOnLongClickListener(this::onDocumentLongClick);

                binding.mediaContainer.docAttachmentLinearLayout.addView(newView);

                showDocumentLayout();
            }
        } else {
            // With no media the whole document list is hidden rather than just emptied.
            binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the media at index again from the item; the click lambda captures the item and index
     * so openMedia later looks up the same entry.
     */
    private void bindImageMedia(ConversationItem conversationItem, int index) {
        MessageMediaDTO messageMediaDTO = conversationItem.getMessageMedia().get(index);
        if (messageMediaDTO != null && messageMediaDTO.getMedia() != null) {
            //Load image into image view
            loadImage(Utils.sanitizeUrl(messageMediaDTO.getPreviewSignedUrl()));
            showImageLayout();

            //Bind click listeners of image view
            this.binding.mediaContainer.messageImageView.setOnClickListener((v) -> {
                onImageClick(conversationItem, index, v);
            });
            this.binding.mediaContainer.messageImageView.setOnLongClickListener(this::onImageLongClick);


        }
    }

    /**
     * Images open the drive preview screen with the sanitized preview URL, name and preview type
     * as extras. Videos play the preview signed URL, not the thumbnail shown in the row, and
     * nothing happens if that URL is null.
     */
    private void openMedia(ConversationItem conversationItem, int index, boolean isImage) {
        if (isImage) {
            Intent intent = new Intent(activity, DriveMediaPreviewActivity.class);
            intent.putExtra("mediaUrl", Utils.sanitizeUrl(conversationItem.getMessageMedia().get(index).getPreviewSignedUrl()));
            intent.putExtra("mediaName", conversationItem.getMessageMedia().get(index).getMedia().getName());
            intent.putExtra("mediaType", conversationItem.getMessageMedia().get(index).getPreviewMediaType());
            activity.startActivity(intent);
        } else {
            if (conversationItem.getMessageMedia().get(index).getPreviewSignedUrl() != null) {
                openVideoPlayer(conversationItem.getMessageMedia().get(index).getPreviewSignedUrl());
            }
        }
    }

    /**
     * Shows the video's thumbnail in the shared image view with a play button over it; tapping
     * calls openMedia with isImage false so the video player opens instead of the image preview.
     */
    private void bindVideoMedia(ConversationItem conversationItem, int index) {
        MessageMediaDTO messageMediaDTO = conversationItem.getMessageMedia().get(index);
        if (messageMediaDTO != null && messageMediaDTO.getMedia() != null) {
            //Load video thumbnail into image view
            loadImage(Utils.sanitizeUrl(messageMediaDTO.getMedia().getVideoThumbnail()));

            showVideoLayout();

            //Bind click listeners of image view
            this.binding.mediaContainer.messageImageView.setOnClickListener((v) -> {
                onVideoClick(conversationItem, index, v);
            });
            this.binding.mediaContainer.messageImageView.setOnLongClickListener(this::onVideoLongClick);
        }
    }

    /**
     * The three showXLayout methods each set the same four views, so whichever runs last decides
     * what the media container shows.
     */
    private void showDocumentLayout() {
        this.binding.mediaContainer.messageImageView.setVisibility(View.GONE);
        this.binding.mediaContainer.playButtonImageView.setVisibility(View.GONE);
        this.binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.VISIBLE);
        this.binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showImageLayout() {
        this.binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        this.binding.mediaContainer.playButtonImageView.setVisibility(View.GONE);
        this.binding.mediaContainer.messageImageView.setVisibility(View.VISIBLE);
        this.binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showVideoLayout() {
        this.binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        this.binding.mediaContainer.playButtonImageView.setVisibility(View.VISIBLE);
        this.binding.mediaContainer.messageImageView.setVisibility(View.VISIBLE);
        this.binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void openVideoPlayer(String url) {
        Intent intent = new Intent(activity, ExoPlayerFullScreenActivity.class);
        intent.putExtra("video_uri", Utils.sanitizeUrl(url));
        activity.startActivity(intent);
    }

    /**
     * The adapter position is kept as the item view's tag so the supplied listener can read it
     * back from the view it receives.
     */
    private void setLongClickListener(View.OnLongClickListener onLongClickListener, int position) {
        itemView.setTag(position);
        itemView.setOnLongClickListener(onLongClickListener);
    }

    /**
     * Re-registers this holder as the context-menu creator, then returns false so the long press
     * continues into showing that menu.
     */
    private boolean onDocumentLongClick(View view) {
        setContextMenuListener();
        return false;
    }

    private boolean onVideoLongClick(View view) {
        setContextMenuListener();
        return false;
    }

    private boolean onImageLongClick(View view) {
        setContextMenuListener();
        return false;
    }

    private void onImageClick(ConversationItem conversationItem, int index, View v) {
        openMedia(conversationItem, index, true);
    }

    private void onVideoClick(ConversationItem conversationItem, int index, View v) {
        openMedia(conversationItem, index, false);
    }

    /**
     * Registering this holder on itemView makes onCreateContextMenu below build the menu for any
     * long press that reaches the row.
     */
    private void setContextMenuListener() {
        itemView.setOnCreateContextMenuListener(this);
    }

    /**
     * The header is the stored title in small grey HTML, so title must be non-null here. Each item
     * uses the adapter position as group id and the pressed view's id as item id, letting the
     * receiving callback tell rows apart.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        String menuTitle = String.format(Locale.ENGLISH, "<font color='#666666'><small>%s</small></font>", title);
        menu.setHeaderTitle(Html.fromHtml(menuTitle));

        // Delete requires isDeleted to return true, meaning not deleted and editable. In a group
        // it is offered to the sender or the conversation creator; otherwise only to the sender.
        // Example: group, user ukid 7, creator 7, sender 9, not deleted, editable gives Delete.
        if (isGroupChat(conversationType)) {
            if (isSender(senderId) || isCreator(creatorId)) {
                if (isDeleted(isDeleted, isEditable)) {
                    menu.add(this.getAdapterPosition(), v.getId(), 0, "Delete message");
                }
            }
        } else {
            if (isSender(senderId)) {
                if (isDeleted(isDeleted, isEditable)) {
                    menu.add(this.getAdapterPosition(), v.getId(), 0, "Delete message");
                }
            }
        }

        // Copy is offered for any message not deleted, except when the header reads "Message
        // options" in any letter case.
        if (!isDeleted) {
            if (!title.equalsIgnoreCase("Message options")) {
                menu.add(this.getAdapterPosition(), v.getId(), 0, "Copy message");
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the state onCreateContextMenu reads and registers both the menu and the adapter's
     * long-click listener. position is unboxed into an int for the tag, so it must not be null.
     */
    public void setContextMenu(String conversationType, Integer creatorId, Integer senderId, Integer position, boolean isDeleted, boolean isEditable, View.OnLongClickListener onLongClickListener) {
        this.conversationType = conversationType;
        this.isDeleted = isDeleted;
        this.isEditable = isEditable;
        this.creatorId = creatorId;
        this.senderId = senderId;
        setContextMenuListener();
        setLongClickListener(onLongClickListener, position);
    }

    /**
     * Integer.equals returns false for a null id, so a missing creator or sender id never matches
     * the user.
     */
    private boolean isCreator(Integer creatorId) {
        return user != null && user.getUkid() != null && user.getUkid().equals(creatorId);
    }

    private boolean isSender(Integer senderId) {
        return user != null && user.getUkid() != null && user.getUkid().equals(senderId);
    }

    /**
     * Returns true only for a message that is not deleted and is still editable; this is the
     * condition for offering delete.
     */
    private boolean isDeleted(boolean isDeleted, boolean isEditable) {
        return !isDeleted && isEditable;
    }

    /**
     * Matches exactly "group" case-sensitively, whereas setSenderName lowercases the type before
     * comparing.
     */
    private boolean isGroupChat(String conversationType) {
        return conversationType != null && !conversationType.isEmpty() && conversationType.equals("group");
    }

    /**
     * Clearing the Glide request cancels any load still pending for a previously bound item, so a
     * late result cannot land in this recycled view; the media container is hidden and the text
     * shown until setMedia decides otherwise.
     */
    public void setInitialState() {
        requestManager.clear(binding.mediaContainer.messageImageView);
        binding.mediaContainer.messageImageView.setImageDrawable(null);
        binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.GONE);
        binding.messageContentTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Every media entry is processed, not just the one at index, and each type branch rewrites the
     * shared container, so later entries override earlier ones. getContent must be non-null
     * because it is trimmed; a whitespace-only text is hidden beside media.
     */
    public void setMedia(ConversationItem conversationItem, int index) {
        if (conversationItem != null && conversationItem.getMessageMedia() != null && conversationItem.getMessageMedia().size() > 0) {
            for (int i = 0; i < conversationItem.getMessageMedia().size(); i++) {
                MessageMediaDTO messageMediaDTO = conversationItem.getMessageMedia().get(i);
                if (messageMediaDTO != null && messageMediaDTO.getMedia() != null) {
                    //Hide retry upload button
                    binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
                    //Check the type of media
                    if (MediaUtil.isAttachmentADocument(messageMediaDTO.getMedia().getType()) || MediaUtil.isAttachmentAPdf(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAPptDocument(messageMediaDTO.getMedia().getType()) || MediaUtil.isAttachmentAXlsDocument(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAMiscellaneous(messageMediaDTO.getMedia().getType())) {
                        binding.messageContentTextView.setVisibility(conversationItem.getContent().trim().isEmpty() ? View.GONE : View.VISIBLE);
                        addDocumentAttachment(messageMediaDTO, i);
                    } else if (MediaUtil.isAttachmentAnImage(messageMediaDTO.getMedia().getType())) {
                        binding.messageContentTextView.setVisibility(conversationItem.getContent().trim().isEmpty() ? View.GONE : View.VISIBLE);
                        bindImageMedia(conversationItem, i);
                    } else if (MediaUtil.isAttachmentAVideo(messageMediaDTO.getMedia().getType())) {
                        binding.messageContentTextView.setVisibility(conversationItem.getContent().trim().isEmpty() ? View.GONE : View.VISIBLE);
                        bindVideoMedia(conversationItem, i);
                    }
                    // Set for every valid entry, so the retry button ends up retrying the last
                    // processed media, even one of an unmatched type.
                    binding.mediaContainer.retryUploadButton.setOnClickListener(v -> retryMediaLoad(messageMediaDTO, v));
                }
            }
        }
    }

    /**
     * Linkified text only opens links on tap once LinkMovementMethod is installed on the view.
     */
    public void setMessageContent(String messageContent) {
        binding.messageContentTextView.setText(Utils.linkifyContent(this.activity, messageContent, true));
        binding.messageContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The drawable goes at the start edge, respecting right-to-left layouts. The padding of 8 is
     * in raw pixels, not dp, and the text turns italic when hasMedia is true.
     */
    public void setMessageContentDrawable(Drawable drawable, boolean hasMedia) {
        binding.messageContentTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        binding.messageContentTextView.setCompoundDrawablePadding(hasMedia ? 8 : 0);
        binding.messageContentTextView.setTypeface(null, hasMedia ? Typeface.ITALIC : Typeface.NORMAL);
    }

    /**
     * A null or empty time hides the time label instead of leaving stale text from a recycled row.
     */
    public void setMessageTime(String createdTime) {
        if (createdTime != null && !createdTime.equals("")) {
            binding.messageTimeTextView.setVisibility(View.VISIBLE);
            binding.messageTimeTextView.setText(DMUtils.getCreatedDateTime(createdTime));
        } else {
            binding.messageTimeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Only group conversations show the sender's name, passed through the HTML sanitizer first; in
     * one-to-one chats the name is hidden.
     */
    public void setSenderName(String senderName, String conversationType) {
        if (conversationType != null && conversationType.toLowerCase().equals("group")) {
            binding.senderNameTextView.setVisibility(View.VISIBLE);
            binding.senderNameTextView.setText(Utils.sanitizeHtmlStringOrReturn(senderName));
        } else {
            binding.senderNameTextView.setVisibility(View.GONE);
        }
    }
}
