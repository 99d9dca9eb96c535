/*
 * Binds one message sent by the current user into a RecyclerView row: its text, time,
 * pending-message styling and any media attachments. Attachments appear as document rows, as an
 * image, or as a video thumbnail with a play button. Images are loaded through the shared Glide
 * RequestManager, whose listeners show or hide the retry button. setInitialState resets the media
 * views, so calling it before setMedia keeps a recycled row from keeping an old image.
 * setContextMenu and setTitle store per-message values that onCreateContextMenu reads later, when
 * it decides whether to offer the Delete and Copy entries.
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
import androidx.core.content.ContextCompat;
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
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.components.widgets.dto.ConvertTypes;
import com.privatra.collpoll.databinding.LayoutTemplateOwnMessageBinding;
import com.privatra.collpoll.directmessaging.DMUtils;
import com.privatra.collpoll.directmessaging.dto.ConversationItem;
import com.privatra.collpoll.directmessaging.dto.MessageMediaDTO;
import com.privatra.collpoll.drive.DriveMediaPreviewActivity;
import com.privatra.collpoll.util.MediaUtil;

import java.util.Locale;

/**
 * Row holder for an outgoing message. It implements OnCreateContextMenuListener so that itemView
 * can register the holder itself as the source of the long-press menu.
 */
public class SentMessageRecyclerView extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

    /**
     * The generated binding for the own-message layout. Its mediaContainer holds the image view,
     * play button, document row list, retry button and the outer container that every show and
     * load method toggles.
     */
    private LayoutTemplateOwnMessageBinding binding;

    private Activity activity;

    /**
     * Read once in the constructor, so a user change after construction is not seen by this
     * holder. A null user or null ukid makes both ukid checks false, so no Delete entry is
     * offered.
     */
    private User currentUser;
    /**
     * Per-message values written by setContextMenu and setTitle, and read only when the context
     * menu is built. A recycled holder keeps the previous values until these setters run again.
     */
    private String conversationType;
    private String title;
    private boolean isDeletedMessage;
    private boolean canDelete;

    /**
     * Compared with the current user's ukid to decide who may delete; both may be null.
     */
    private Integer senderUkid;
    private Integer adminUkid;

    /**
     * Hosts the preview and download dialogs.
     */
    private final FragmentManager fragmentManager;

    /**
     * Shared Glide manager used for every image load; setInitialState also uses it to cancel an
     * earlier load on the image view.
     */
    private RequestManager requestManager;

    private RetryCallBack retryCallBack;

    public interface RetryCallBack {

        void retryUpload(ConversationItem conversationItem);
    }

    /**
     * Binds the inflated row view once and keeps the collaborators given by the owner; the current
     * user is taken from the application singleton.
     */
    public SentMessageRecyclerView(
            View view,
            Activity activity,
            FragmentManager fm,
            RetryCallBack retryCallBack,
            RequestManager requestManager) {
        super(view);

        binding = DataBindingUtil.bind(view);

        this.activity = activity;

        fragmentManager = fm;

        currentUser = CollPollApplication.getInstance().getUser();

        this.retryCallBack = retryCallBack;

        this.requestManager = requestManager;
    }

    /**
     * Opens the media conversion dialog in signed-preview mode, using the preview URL and preview
     * media type. An item without a preview URL does nothing when tapped.
     */
    private void showPreviewDialog(MessageMediaDTO messageMediaDTO, View v) {
        if (null != messageMediaDTO.getPreviewSignedUrl()) {
            MediaConvertDialogFragment mediaConvertDialogFragment = MediaConvertDialogFragment.newInstance(
                    messageMediaDTO.getMedia().getName(),
                    messageMediaDTO.getPreviewSignedUrl(),
                    messageMediaDTO.getPreviewMediaType(),
                    -1,
                    ConvertTypes.SIGNED_PREVIEW);
            mediaConvertDialogFragment.show(fragmentManager, "PreviewDialogFragment");
        }
    }

    /**
     * The guard checks the download URL, and the dialog is given the download URL and type. The
     * convert type SIGNED_DOWNLOAD also tells it apart from the preview dialog.
     */
    private void showDownloadDialog(MessageMediaDTO messageMediaDTO, View v) {
        if (null != messageMediaDTO.getDownloadSignedUrl()) {
            MediaConvertDialogFragment mediaConvertDialogFragment = MediaConvertDialogFragment.newInstance(
                    messageMediaDTO.getMedia().getName(),
                    messageMediaDTO.getDownloadSignedUrl(),
                    messageMediaDTO.getDownloadMediaType(),
                    -1,
                    ConvertTypes.SIGNED_DOWNLOAD);
            mediaConvertDialogFragment.show(fragmentManager, "DownloadDialogFragment");
        }
    }

    /**
     * Hides the retry button and loads the image again. The source depends on the attachment: a
     * video uses its thumbnail, an item flagged UPLOAD_SUCCESS_FALSE uses its local location, and
     * anything else uses the signed preview URL. If this attempt also fails, the new listener
     * shows the button again.
     */
    private void retryMediaLoad(MessageMediaDTO messageMediaDTO, View v) {
        binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
        if (MediaUtil.isAttachmentAVideo(messageMediaDTO.getMedia().getType())) {
            loadImageFromUrl(messageMediaDTO.getMedia().getVideoThumbnail());
        } else if (MediaDto.UPLOAD_SUCCESS_FALSE.equals(messageMediaDTO.getMedia().getUploadSuccess())) {
            loadImageFromUrl(messageMediaDTO.getMedia().getLocation());
        } else {
            loadImageFromUrl(messageMediaDTO.getPreviewSignedUrl());
        }
    }

    /**
     * Loads a remote image after passing it through Utils.sanitizeUrl. While loading, it shows a
     * circular progress placeholder and first a thumbnail at 10% of full size. It decodes as
     * RGB_565, which uses 2 bytes per pixel instead of 4, and uses the unavailable icon as the
     * error image. A null URL skips Glide and sets that icon directly.
     */
    private void loadImageFromUrl(String imageUrl) {
        if (null != imageUrl) {
            requestManager.load(Uri.parse(Utils.sanitizeUrl(imageUrl)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            binding.mediaContainer.retryUploadButton.setVisibility(View.VISIBLE);
                            // Returning false leaves the failure unhandled, so Glide still applies
                            // the error drawable; the listener only toggles the retry button.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable isReady,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
                            // Also false, so Glide still puts the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    })
                    .placeholder(Utils.getCircularProgressDrawable(activity))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.indicator_image_unavailable)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.mediaContainer.messageImageView);
        } else {
            binding.mediaContainer.messageImageView.setImageResource(R.mipmap.indicator_image_unavailable);
        }
    }

    /**
     * Same flow as loadImageFromUrl, but for a Uri that is used unsanitized, such as the local
     * file of an upload that failed. It makes no thumbnail request.
     */
    private void loadImageFromUri(Uri uri) {
        if (null != uri) {
            requestManager
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // show retry button
                            binding.mediaContainer.retryUploadButton.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable isReady,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
                            return false;
                        }
                    }).placeholder(Utils.getCircularProgressDrawable(activity))
                    .error(R.mipmap.indicator_image_unavailable)
                    .centerCrop()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.mediaContainer.messageImageView);
        } else {
            binding.mediaContainer.messageImageView.setImageResource(R.mipmap.indicator_image_unavailable);
        }
    }

    /**
     * Inflates one attachment row for a document and appends it to docAttachmentLinearLayout; the
     * loop in setMedia calls this once per document. Tapping the row opens the preview dialog, and
     * tapping the downloads text opens the download dialog. A long press re-registers the context
     * menu listener and returns false, so the press is not consumed.
     */
    private void bindDocumentAttachment(MessageMediaDTO messageMediaDTO, int position) {

        if (messageMediaDTO.getMedia().getUploadSuccess() == null) {
            binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);
        }

        Drawable downloadIconDrawable =
                AppCompatResources.getDrawable(activity, R.drawable.ic_download_24px);

        // A null media hides the whole document list instead of adding a row.
        if (null != messageMediaDTO.getMedia()) {
            int mediaIconResourceId = MediaUtil.getIconResIdOfMIMEType(messageMediaDTO.getMedia().getType());

            // Types whose icon is the image or video indicator get no document row; such types are
            // displayed through the image path instead.
            if (mediaIconResourceId != R.mipmap.ic_indicator_media_image &&
                    mediaIconResourceId != R.mipmap.ic_indicator_media_video) {

                LayoutInflater layoutInflater = LayoutInflater.from(activity);

                View convertView = layoutInflater.inflate(
                        R.layout.layout_post_attachment,
                        binding.mediaContainer.docAttachmentLinearLayout,
                        false);

                RelativeLayout downloadContainerRelativeLayout =
                        convertView.findViewById(R.id.feedAttachmentDownloadRelativeLayout);

                // 8 dp on every side, converted to pixels for the device density.
                int padding = 8;

                convertView.findViewById(R.id.feedAttachmentDownloadRelativeLayout)
                        .setPadding(
                                Utils.dpToPx(activity, padding),
                                Utils.dpToPx(activity, padding),
                                Utils.dpToPx(activity, padding),
                                Utils.dpToPx(activity, padding));

                TextView contentTextView =
                        convertView.findViewById(R.id.feedAttachmentContentTextView);

                TextView downloadsTextView =
                        convertView.findViewById(R.id.feedAttachmentDownloadsTextView);

                ImageView iconImageView = convertView.findViewById(R.id.feedAttachmentIconImageView);

                ImageView savePostImageView =
                        convertView.findViewById(R.id.feedAttachmentSavePostImageView);

                // Locale.ENGLISH keeps the tag in ASCII digits on any device locale; for example,
                // attachment index 2 becomes "2".
                String positionString = String.format(Locale.ENGLISH, "%d", position);

                downloadsTextView.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        downloadIconDrawable,
                        null);

                // set media position
                downloadsTextView.setTag(positionString);
                // The same index string is set on the container and the save icon, so each
                // clickable part of the row carries the attachment index.
                downloadContainerRelativeLayout.setTag(positionString);
                savePostImageView.setTag(positionString);
                iconImageView.setBackground(null);

                iconImageView.setImageDrawable(MediaUtil
                        .getDrawableForMIMEType(messageMediaDTO.getMedia().getType(),
                                activity));

                Utils.setFormattedTextInTextView(contentTextView,
                        messageMediaDTO.getMedia().getName());

                downloadContainerRelativeLayout
                        .setOnClickListener(v -> showPreviewDialog(messageMediaDTO, v));

                downloadsTextView
                        .setOnClickListener(v -> showDownloadDialog(messageMediaDTO, v));

                downloadContainerRelativeLayout
                        .setOnLongClickListener(this::onDocumentLongClick);
                // Rows pile up across the setMedia loop; that loop clears the list once before it
                // starts.
                binding.mediaContainer.docAttachmentLinearLayout.addView(convertView);
                // This hides the image and play button. The show method of the last-bound
                // attachment therefore decides whether the documents or the image are visible.
                showDocumentAttachmentLayout();
            }
        } else {
            binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the attachment at the given index from the item. A media flagged UPLOAD_SUCCESS_FALSE
     * is loaded from its local location as a Uri; any other flag, null included, loads the signed
     * preview URL. A tap opens the full preview for this index, and a long press re-registers the
     * context menu listener.
     */
    private void bindImageAttachment(ConversationItem conversationItem, int position) {
        MessageMediaDTO messageMediaDTO =
                conversationItem.getMessageMedia().get(position);

        if (null != messageMediaDTO && null != messageMediaDTO.getMedia()) {
            // The null check comes before equals, so a missing flag falls through to the remote
            // preview URL.
            if (null != messageMediaDTO.getMedia().getUploadSuccess()
                    && messageMediaDTO.getMedia()
                    .getUploadSuccess()
                    .equals(MediaDto.UPLOAD_SUCCESS_FALSE)) {
                loadImageFromUri(Uri.parse(messageMediaDTO.getMedia().getLocation()));
            } else {
                loadImageFromUrl(Utils.sanitizeUrl(messageMediaDTO.getPreviewSignedUrl()));
            }
            showImageAttachmentLayout();
            binding.mediaContainer.messageImageView.setOnClickListener(v -> onImagePreviewClick(conversationItem,
                    position,
                    v));
            binding.mediaContainer.messageImageView.setOnLongClickListener(this::onImageLongClick);
        }
    }

    /**
     * Images open the preview screen for the item at position. Videos play the item at position.
     */
    private void openMediaPreview(ConversationItem conversationItem, int position, boolean forImage) {
        if (forImage) {
            Intent intent = new Intent(activity, DriveMediaPreviewActivity.class);

            intent.putExtra("mediaUrl", Utils
                    .sanitizeUrl(conversationItem
                            .getMessageMedia()
                            .get(position)
                            .getPreviewSignedUrl()));
            intent.putExtra("mediaName",
                    conversationItem.getMessageMedia()
                            .get(position)
                            .getMedia().getName());
            intent.putExtra("mediaType", conversationItem.getMessageMedia()
                    .get(position).getPreviewMediaType());

            activity.startActivity(intent);
        } else {
            // Without a preview URL, tapping a video does nothing.
            if (conversationItem.getMessageMedia().get(position).getPreviewSignedUrl() != null) {
                playVideo(conversationItem.getMessageMedia().get(position).getPreviewSignedUrl());
            }
        }
    }

    /**
     * A media item marked as failed upload is shown from its local location. Otherwise the remote
     * video thumbnail is used.
     */
    private void bindVideoAttachment(ConversationItem conversationItem, int position) {
        MessageMediaDTO messageMediaDTO =
                conversationItem.getMessageMedia().get(position);

        if (null != messageMediaDTO) {
            if (null != messageMediaDTO.getMedia()
                    && messageMediaDTO.getMedia().getUploadSuccess() != null
                    && messageMediaDTO.getMedia()
                    .getUploadSuccess()
                    .equals(MediaDto.UPLOAD_SUCCESS_FALSE)) {
                loadImageFromUri(Uri.parse(messageMediaDTO.getMedia().getLocation()));
            } else if (null != messageMediaDTO.getMedia()) {
                // Videos show their remote thumbnail; the preview URL is kept for playback when
                // the thumbnail is tapped. A null media loads nothing, but the video layout and
                // listeners are still set below.
                loadImageFromUrl(Utils.sanitizeUrl(messageMediaDTO.getMedia().getVideoThumbnail()));
            }
            // show video layout
            showVideoAttachmentLayout();

            // bind click listeners
            binding.mediaContainer.messageImageView.setOnClickListener(v -> onVideoPreviewClick(
                    conversationItem,
                    position,
                    v));
            binding.mediaContainer.messageImageView.setOnLongClickListener(this::onVideoLongClick);
        }
    }

    /**
     * Each of the three show methods makes the media container visible and chooses its child
     * views. Documents hide the image and play button, images hide the documents and play button,
     * and videos show the image with the play button over it.
     */
    private void showDocumentAttachmentLayout() {
        binding.mediaContainer.messageImageView.setVisibility(View.GONE);
        binding.mediaContainer.playButtonImageView.setVisibility(View.GONE);
        binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.VISIBLE);
        binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showImageAttachmentLayout() {
        binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        binding.mediaContainer.playButtonImageView.setVisibility(View.GONE);
        binding.mediaContainer.messageImageView.setVisibility(View.VISIBLE);
        binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void showVideoAttachmentLayout() {
        binding.mediaContainer.docAttachmentLinearLayout.setVisibility(View.GONE);
        binding.mediaContainer.playButtonImageView.setVisibility(View.VISIBLE);
        binding.mediaContainer.messageImageView.setVisibility(View.VISIBLE);
        binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the full-screen player with the sanitized URL under the video_uri extra.
     */
    private void playVideo(String videoUrl) {
        Intent exoIntent = new Intent(activity, ExoPlayerFullScreenActivity.class);
        exoIntent.putExtra("video_uri", Utils.sanitizeUrl(videoUrl));
        activity.startActivity(exoIntent);
    }

    /**
     * Tags the whole row with the boxed position and installs the caller's long-click listener on
     * itemView.
     */
    private void setLongClickListener(View.OnLongClickListener onLongClickListener, int position) {
        itemView.setTag(position);
        itemView.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The header shows the title as small gray HTML text. The title must be set through
        // setTitle before the menu opens, because the final check calls a method on it.
        menu.setHeaderTitle(Html.fromHtml(
                String.format(Locale.ENGLISH,
                        "<font color='#666666'><small>%s</small></font>",
                        title)));

        // Only in group chats can the admin also delete. Elsewhere only the sender can; for
        // example, in a direct chat an admin who did not send the message gets no Delete entry. In
        // both cases canDelete must be true and the message must not already be deleted. Each
        // entry uses the adapter position as its group id and the view id as its item id.
        if (isGroupConversation(conversationType)) {
            if ((matchesSenderUkid(senderUkid) || matchesAdminUkid(adminUkid)) &&
                    isDeleteAllowed(isDeletedMessage, canDelete)) {
                menu.add(this.getAdapterPosition(), v.getId(), 0, "Delete message");
            }
        } else {
            if (matchesSenderUkid(senderUkid) && isDeleteAllowed(isDeletedMessage, canDelete)) {
                menu.add(this.getAdapterPosition(),
                        v.getId(),
                        0,
                        "Delete message");
            }
        }

        // Copy is offered for messages that are not deleted, unless the title equals "Message
        // options" in any letter case.
        if (!isDeletedMessage && !title.equalsIgnoreCase("Message options")) {
            menu.add(this.getAdapterPosition(), v.getId(), 0, "Copy message");
        }
    }

    /**
     * Stores the values that onCreateContextMenu reads and registers this holder as itemView's
     * menu listener. Call it on every bind, because the values belong to a single message.
     */
    public void setContextMenu(String conversationType,
                               Integer adminUkid,
                               Integer senderUkid,
                               Integer position,
                               boolean isDeletedMessage,
                               boolean canDelete,
                               View.OnLongClickListener onLongClickListener) {
        this.conversationType = conversationType;
        this.isDeletedMessage = isDeletedMessage;
        this.canDelete = canDelete;
        this.adminUkid = adminUkid;
        this.senderUkid = senderUkid;
        setContextMenuListener();
        setLongClickListener(onLongClickListener, position);
    }

    /**
     * Cancels any pending Glide load into the image view, so a late result from an earlier binding
     * cannot land in this row. It then clears the image, hides the media container and shows the
     * text again; setMedia turns the container back on for messages that have media.
     */
    public void setInitialState() {
        requestManager.clear(binding.mediaContainer.messageImageView);
        binding.mediaContainer.messageImageView.setImageDrawable(null);
        binding.mediaContainer.dmMediaContainerConstraintLayout.setVisibility(View.GONE);
        binding.messageContentTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Integer.equals returns false for a null argument, so a null admin ukid never matches.
     */
    private boolean matchesAdminUkid(Integer adminUkid) {
        return
                currentUser != null &&
                        currentUser.getUkid() != null &&
                        currentUser.getUkid().equals(adminUkid);
    }

    /**
     * Same rule for the sender: a null senderUkid never matches, even when the current user has a
     * ukid.
     */
    private boolean matchesSenderUkid(Integer senderUkid) {
        return
                currentUser != null &&
                        currentUser.getUkid() != null &&
                        currentUser.getUkid().equals(senderUkid);
    }

    private boolean isDeleteAllowed(boolean isDeleted, boolean canDelete) {
        return !isDeleted && canDelete;
    }

    /**
     * Only the exact lowercase value "group" counts; null, "" and "Group" are all treated as
     * direct chats.
     */
    private boolean isGroupConversation(String conversationType) {
        return conversationType != null && !conversationType.isEmpty() && conversationType
                .equals("group");
    }

    /**
     * Binds every attachment in order; documents each add a row, and the last image or video wins.
     * The last attachment's retry listener, set last, is the one kept. getContent() must be non-null when media
     * exists.
     */
    public void setMedia(ConversationItem conversationItem, int position) {
        // A null item, null list or empty list skips everything, so the container stays as
        // setInitialState left it.
        if (conversationItem != null && conversationItem.getMessageMedia() != null &&
                conversationItem.getMessageMedia().size() > 0) {
            // Rows are cleared once per bind so a recycled holder does not keep rows from an
            // earlier message.
            binding.mediaContainer.docAttachmentLinearLayout.removeAllViews();
            // check what type of media it is
            // set view accordingly
            for (int i = 0; i < conversationItem.getMessageMedia().size(); i++) {
                MessageMediaDTO messageMediaDTO = conversationItem.getMessageMedia().get(i);
                if (null != messageMediaDTO && null != messageMediaDTO.getMedia()) {
                    // resets retry button when setting media
                    binding.mediaContainer.retryUploadButton.setVisibility(View.GONE);

                    // Document-like types are tested first. A type that matches none of the three
                    // branches binds nothing, but still gets the retry listener below.
                    if (MediaUtil.isAttachmentADocument(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAPdf(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAPptDocument(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAXlsDocument(messageMediaDTO.getMedia().getType()) ||
                            MediaUtil.isAttachmentAMiscellaneous(messageMediaDTO.getMedia().getType())) {
                        // The text is hidden when the content is only whitespace; for example, a
                        // caption of "  " leaves just the attachment visible.
                        binding.messageContentTextView.setVisibility(!conversationItem.getContent().trim().isEmpty() ? View.VISIBLE : View.GONE);
                        bindDocumentAttachment(messageMediaDTO, i);
                    } else if (MediaUtil.isAttachmentAnImage(messageMediaDTO.getMedia().getType())) {
                        binding.messageContentTextView.setVisibility(!conversationItem.getContent().trim().isEmpty() ? View.VISIBLE : View.GONE);
                        bindImageAttachment(conversationItem, i);
                    } else if (MediaUtil.isAttachmentAVideo(messageMediaDTO.getMedia().getType())) {
                        binding.messageContentTextView.setVisibility(!conversationItem.getContent().trim().isEmpty() ? View.VISIBLE : View.GONE);
                        bindVideoAttachment(conversationItem, i);
                    }

                    // If loading of image fails
                    // Set click listeners on retry button
                    binding.mediaContainer.retryUploadButton.setOnClickListener(v -> retryMediaLoad(
                            messageMediaDTO,
                            v));
                }
            }
        }
    }

    /**
     * Linkified text needs LinkMovementMethod so that its links react to taps.
     */
    public void setMessageContent(String content) {
        binding.messageContentTextView.setText(Utils.linkifyContent(activity, content, true));
        binding.messageContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Places the drawable at the start edge, which is the right side in RTL layouts. Pending
     * messages get 8 px of drawable padding and italic text, and all others get 0 and normal text,
     * so a reused row is reset either way.
     */
    public void setMessageContentDrawable(Drawable drawable, boolean isPendingMessage) {
        binding.messageContentTextView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        // add drawable padding if it’s pending
        binding.messageContentTextView.setCompoundDrawablePadding(isPendingMessage ? 2*4 : 0);

        // make text italic if it’s pending
        binding.messageContentTextView.setTypeface(null, isPendingMessage ? Typeface.ITALIC : Typeface.NORMAL);
    }

    /**
     * Only null versus non-null matters: a null status uses gray_9, and any value uses gray_2.
     */
    public void setMessageStatus(Activity activity, Integer status) {
        binding.messageContentTextView.setTextColor(status == null ? ContextCompat
                .getColor(activity, R.color.gray_9) : ContextCompat
                .getColor(activity, R.color.gray_2));
    }

    public void setMessageTime(String time) {
        // A null or empty time hides the time view instead of being formatted.
        if (time != null && !time.equals("")) {
            binding.messageTimeTextView.setVisibility(View.VISIBLE);
            binding.messageTimeTextView.setText(DMUtils.getCreatedDateTime(time));
        } else {
            binding.messageTimeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The long-click handlers call this again; each call simply sets the same listener on itemView
     * once more.
     */
    private void setContextMenuListener() {
        itemView.setOnCreateContextMenuListener(this);
    }

    /**
     * Used both in the menu header and in the check that decides whether Copy is offered.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    // preview container click
    private boolean onDocumentLongClick(View view) {
        setContextMenuListener();
        return false;
    }

    private void onImagePreviewClick(ConversationItem conversationItem, int position, View v) {
        openMediaPreview(conversationItem, position, true);
    }

    /**
     * Re-registers the menu listener and returns false so the press is not consumed; the video
     * handler below does the same.
     */
    private boolean onImageLongClick(View view) {
        setContextMenuListener();
        return false;
    }

    private void onVideoPreviewClick(ConversationItem conversationItem, int position, View v) {
        openMediaPreview(conversationItem, position, false);
    }

    private boolean onVideoLongClick(View view) {
        setContextMenuListener();
        return false;
    }
}
