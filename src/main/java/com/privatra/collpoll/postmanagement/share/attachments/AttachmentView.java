/*
 * Shows one attachment as a row, optionally previews the picked image, and reads the file from a
 * content Uri. It posts the file as a multipart form with the session token and, for placement
 * attachments, extra placement fields. isPlacement picks the attachment upload endpoint, and
 * otherwise the service attachments endpoint is used. The response and error handlers switch the
 * row between progress, retry and uploaded states, update the attachment's id and drive status,
 * and notify the listener. setAttachment must come before startUpload, which keeps the Uri for the
 * retry and preview taps. Removing the row cancels only the requests under this row's tag.
 */
package com.privatra.collpoll.postmanagement.share.attachments;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCServiceListActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.placement.fragment.PlacementAttachment;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.crop.CroppedImagePreviewActivity;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.MediaUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentView extends LinearLayout {

    private static final String TAG = AttachmentView.class.getSimpleName();

    /**
     * One tag per instance, so removing one attachment cancels only its own pending uploads.
     */
    private final String REQUEST_TAG = String.format(Locale.getDefault(), "attachmentRequestTag%d_%d", System.currentTimeMillis(), System.identityHashCode(this));

    /**
     * Static, so it is fixed at class load and shared by every row. It must match the boundary
     * named in MULTIPART_CONTENT_TYPE.
     */
    private static final String BOUNDARY = "----androidClient" + System.currentTimeMillis();

    private static final String MULTIPART_CONTENT_TYPE = String.format("multipart/form-data;boundary=%s", BOUNDARY);

    private ProgressBar progressBar;

    private TextView fileNameTextView;

    private TextView fileSizeTextView;

    private Button retryUploadButton;

    private TextView uploadedTextView;

    private OnAttachmentViewInteractionListener listener;

    private ImageView previewImageView;

    /**
     * Package-private, like driveStatus and previewRequired, so other classes in this package can
     * read or set it directly.
     */
    Attachment attachment;

    private Uri fileUri;

    String driveStatus;

    /**
     * When true, startUpload decodes the Uri into an image preview before it uploads.
     */
    boolean previewRequired = true;

    /**
     * Chooses the upload endpoint in uploadFile. The default false sends to
     * "rest/service/attachments".
     */
    private boolean isPlacement = false;

    /**
     * Set from the constructor argument before init, because init inflates the layout with it.
     */
    private Context context;

    public AttachmentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Cancels only this row's pending requests, then hands the row to the listener. With no
     * listener set, only the cancel happens.
     */
    private void onRemoveClicked(View view) {
        CollPollApplication.getInstance()
                .cancelPendingRequests(REQUEST_TAG);
        if (listener != null) {
            listener.onAttachmentCancelled(AttachmentView.this);
        }
    }

    /**
     * Opens CroppedImagePreviewActivity with the stored Uri, passed as a string under "imageUri".
     */
    private void onPreviewClicked(View view) {
        Intent intent = new Intent(context, CroppedImagePreviewActivity.class);
        intent.putExtra("imageUri", fileUri.toString());
        context.startActivity(intent);
    }

    private void onRetryClicked(View view) {
        retryUploadButton.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
        startUpload(fileUri);
    }

    /**
     * On success, the id and drive status are applied when present. Then the listener hears of the
     * drive status and of the upload itself. For a body that is not JSON, neither callback fires,
     * and the row goes to the retry state.
     */
    private void onUploadResponse(NetworkResponse response) {
        // Null data skips parsing and both listener callbacks, and the row goes straight to the
        // uploaded state.
        if (response.data != null) {
            String respStr = new String(response.data);
            LoggerUtil.i(TAG, "Attachment uploaded: " + respStr);
            try {
                JSONObject respObj = new JSONObject(respStr);
                if (!respObj.isNull("res"))
                    attachment.setId(respObj.getInt("res"));
                if (!respObj.isNull("driveStatus")) {
                    driveStatus = respObj.getString("driveStatus");
                }
                // The drive status is reported before the upload itself, and both fire only after
                // the id and status are applied.
                listener.onDriveStatusChanged(driveStatus);
                listener.onAttachmentUploaded(AttachmentView.this);
            } catch (JSONException e) {
                e.printStackTrace();
                showRetryState();
                return;
            }
        }
        progressBar.setVisibility(View.GONE);
        retryUploadButton.setVisibility(GONE);
        uploadedTextView.setVisibility(VISIBLE);
    }

    /**
     * Logs the server's error body when there was a reply, otherwise a generic message, then shows
     * retry.
     */
    private void onUploadError(VolleyError error) {
        if (error.networkResponse != null) {
            LoggerUtil.e(TAG, "Attachment upload failed: " + new String(error.networkResponse.data));
        } else {
            LoggerUtil.e(TAG, "Attachment upload failed.");
        }
        showRetryState();
    }

    /**
     * The shared failure path for read, build and network errors. When the host is
     * CHCServiceListActivity, it also logs the chc_request_list_screen event with an empty bundle.
     */
    private void showRetryState() {
        progressBar.setVisibility(View.GONE);
        retryUploadButton.setVisibility(VISIBLE);
        uploadedTextView.setVisibility(GONE);
        if (context instanceof CHCServiceListActivity) {
            Bundle bundle = new Bundle();
            Utils.logEvents(AnalyticsTypes.chc_request_list_screen, bundle);
        }
    }

    /**
     * Decodes the full image. An IOException or OutOfMemoryError leaves the bitmap null, and so
     * does a file BitmapFactory cannot decode. In each of these cases the preview is hidden.
     */
    private void showPreview() {
        Bitmap imagePreviewBitmap = null;
        try (InputStream inputStream = context.getContentResolver().openInputStream(fileUri)) {
            imagePreviewBitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (imagePreviewBitmap != null) {
            previewImageView.setVisibility(VISIBLE);
            previewImageView.setImageBitmap(imagePreviewBitmap);
        } else {
            previewImageView.setVisibility(GONE);
        }
    }

    private void uploadFile(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        byte[] bytes = null;
        // Null for any non-placement attachment, which skips both placement parts below.
        PlacementAttachment placementAttachment = attachment instanceof PlacementAttachment ? (PlacementAttachment) attachment : null;
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            // requireNonNull rejects a null stream from the resolver before any bytes are read.
            bytes = Utils.readBytes(Objects.requireNonNull(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
            showRetryState();
        } catch (OutOfMemoryError e) {
            Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
            showRetryState();
        }
        // bytes stays null after a read failure, so nothing is sent and the retry state is already
        // showing.
        if (bytes != null) {
            // Build the multipart body: file, token and the optional placement parts
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream request = new DataOutputStream(outputStream);
            try {
                request.writeBytes("--" + BOUNDARY + "\r\n");
                request.write(String.format("Content-Disposition: form-data; name=\"file\"; filename=\"%s\"" + "\r\n", attachment.getName().replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")).getBytes(StandardCharsets.UTF_8));
                request.writeBytes(String.format("Content-Type: %s" + "\r\n", Utils.getMimeTypeFromUri(context, uri)));
                request.writeBytes("\r\n");
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                // Copies in chunks of at most 1048576 bytes. For a 300000-byte file, one
                // 300000-byte chunk is written, then a zero-length read returns 0 and the loop
                // ends.
                int bufferSize = Math.min(bis.available(), 1048576);
                byte[] buffer = new byte[bufferSize];
                int readCount = bis.read(buffer, 0, bufferSize);
                while (readCount > 0) {
                    request.write(buffer, 0, bufferSize);
                    bufferSize = Math.min(bis.available(), 1048576);
                    readCount = bis.read(buffer, 0, bufferSize);
                }

                request.writeBytes("\r\n");
                request.writeBytes("--" + BOUNDARY + "\r\n");
                request.writeBytes("Content-Disposition: form-data; name=\"token\"" + "\r\n");
                request.writeBytes("\r\n");
                request.writeBytes(Utils.getToken(context) + "\r\n");

                // Added only when the flag is set, and always sent as the literal "true".
                if (placementAttachment != null && placementAttachment.isResumeForPlacement()) {
                    request.writeBytes("--" + BOUNDARY + "\r\n");
                    request.writeBytes("Content-Disposition: form-data; name=\"" + "isResumeForPlacement" + "\"" + "\r\n");
                    request.writeBytes("\r\n");
                    request.writeBytes("true" + "\r\n");
                }
                // Sent only when the field is non-null and not -1, so -1 counts as no value. A
                // value of 7 goes out as a part whose content is "7".
                if (placementAttachment != null && (placementAttachment.getExtraAttachmentPlacementField() != null && placementAttachment.getExtraAttachmentPlacementField() != -1)) {
                    request.writeBytes("--" + BOUNDARY + "\r\n");
                    request.writeBytes("Content-Disposition: form-data; name=\"" + "extraAttachmentPlacementField" + "\"" + "\r\n");
                    request.writeBytes("\r\n");
                    request.writeBytes(placementAttachment.getExtraAttachmentPlacementField() + "\r\n");
                }

                request.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                byte[] requestBody = outputStream.toByteArray();
                // Decided at upload time, so setIsPlacement must be called before startUpload to
                // take effect.
                String url = isPlacement ? String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(), "rest/attachment/upload")
                        : String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(), "rest/service/attachments");
                // The request is sent inside the try, so a failure while building the body shows
                // retry instead of sending. Errors go to onUploadError.
                MultipartRequestHelper.performRequest(Request.Method.POST,
                        url, null, MULTIPART_CONTENT_TYPE, requestBody, this::onUploadResponse, this::onUploadError, Request.Priority.IMMEDIATE, null, REQUEST_TAG, context);
            } catch (IOException e) {
                e.printStackTrace();
                showRetryState();
            } catch (OutOfMemoryError e) {
                Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
                showRetryState();
            }
        }
    }

    public void init() {
        inflate(context, R.layout.layout_attachment_view, this);
        initUI();
        setClickCallbacks();
    }

    private void setClickCallbacks() {
        // The remove button is looked up only here, because nothing else needs a reference to it.
        findViewById(R.id.removeAttachmentButton).setOnClickListener(this::onRemoveClicked);
        previewImageView.setOnClickListener(this::onPreviewClicked);
        retryUploadButton.setOnClickListener(this::onRetryClicked);
    }

    private void initUI() {
        progressBar = (ProgressBar) findViewById(R.id.uploadProgressBar);
        fileNameTextView = (TextView) findViewById(R.id.fileNameTextView);
        fileSizeTextView = (TextView) findViewById(R.id.fileSizeTextView);
        retryUploadButton = (Button) findViewById(R.id.retryUploadButton);
        uploadedTextView = (TextView) findViewById(R.id.uploadedTextView);
        previewImageView = (ImageView) findViewById(R.id.previewImageView);
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        fileNameTextView.setText(attachment.getName());
        fileSizeTextView.setText(AttachmentUtils.readableFileSize(attachment.getSize()));
        // Puts the media type's icon to the left of the size text.
        fileSizeTextView.setCompoundDrawablesWithIntrinsicBounds(MediaUtil.getDrawableForMIMEType(attachment.getMediaType(), context), null, null, null);
    }

    /**
     * Switches the row to the uploaded state without sending any request.
     */
    public void setAttachmentAsUploaded() {
        progressBar.setVisibility(GONE);
        retryUploadButton.setVisibility(GONE);
        uploadedTextView.setVisibility(VISIBLE);
    }

    public void startUpload(Uri uri) {
        this.fileUri = uri;
        // The preview and the upload each open the Uri separately, and the preview is shown first.
        if (previewRequired)
            showPreview();
        uploadFile(uri);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    /**
     * Callbacks for removal, completed upload and the reported drive status.
     */
    public interface OnAttachmentViewInteractionListener {
        void onAttachmentCancelled(View view);

        void onAttachmentUploaded(View view);

        void onDriveStatusChanged(String status);
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener listener) {
        this.listener = listener;
    }

    public boolean isPreviewRequired() {
        return previewRequired;
    }

    public void setPreviewRequired(boolean previewRequired) {
        this.previewRequired = previewRequired;
    }

    public void setIsPlacement(boolean isPlacement) {
        this.isPlacement = isPlacement;
    }
}
