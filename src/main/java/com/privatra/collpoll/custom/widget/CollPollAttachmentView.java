/*
 * Shows one file attachment as a row with name, size, type icon, optional image preview and upload
 * status, and uploads the file to the server as a hand-built multipart request. Callers set the
 * attachment and then call startUpload with the file's content URI; the bytes are read into memory
 * and wrapped in a multipart body with the session token and flags, then sent as a tagged Volley
 * request. The response or error switches between the progress, retry and uploaded views, and a
 * good result stores the returned media id on the attachment and tells the listener. Cancel drops
 * this view's requests by tag and informs the listener, while retry sends the same URI again.
 */
package com.privatra.collpoll.custom.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.campushelpcenter.CHCServiceListActivity;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.crop.CroppedImagePreviewActivity;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.util.MediaUtil;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;

public class CollPollAttachmentView extends LinearLayout {
    private static final String logTag = CollPollAttachmentView.class.getSimpleName();
    /**
     * Built from the creation time and the instance's identity hash, so cancelling by this tag
     * leaves uploads of other attachment views running.
     */
    private final String requestTag = String.format(Locale.getDefault(), "attachmentRequestTag%d_%d", System.currentTimeMillis(), System.identityHashCode(this));
    /**
     * Static, so the boundary is fixed when the class loads and shared by all instances; the
     * content type below carries the same value the body is framed with.
     */
    private static final String multipartBoundary = "----androidClient" + System.currentTimeMillis();
    private static final String multipartContentType = String.format("multipart/form-data;boundary=%s", multipartBoundary);
    public Attachment attachment;
    /**
     * Only read and written through its getter and setter; the upload flow does not set it.
     */
    private String driveStatus;
    private boolean previewRequired = true;
    private OnAttachmentViewInteractionListener interactionListener;
    private Uri fileUri;
    private ProgressBar uploadProgressBar;
    private TextView fileNameTextView;
    private TextView fileSizeTextView;
    private Button retryUploadButton;
    private TextView uploadedTextView;
    private ImageView previewImageView;
    private Gson gson;
    private User user;
    private Context context;

    public CollPollAttachmentView(Context context) {
        super(context);
        this.context = context;
        gson = CollPollApplication.getInstance().getGson();
        user = CollPollApplication.getInstance().getUser();
        init();
    }

    public CollPollAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gson = CollPollApplication.getInstance().getGson();
        user = CollPollApplication.getInstance().getUser();
        init();
    }

    public CollPollAttachmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        gson = CollPollApplication.getInstance().getGson();
        user = CollPollApplication.getInstance().getUser();
        init();
    }

    /**
     * Cancels any pending request under this view's tag, then informs the listener even when
     * nothing was pending.
     */
    private void onCancelClicked(View view) {
        CollPollApplication.getInstance().cancelPendingRequests(requestTag);

        if (interactionListener != null) {
            interactionListener.onAttachmentCancelled(this);
        }
    }

    /**
     * Relies on startUpload having stored fileUri; the URI goes to the preview screen as a string
     * extra.
     */
    private void onPreviewClicked(View view) {
        Intent previewIntent = new Intent(context, CroppedImagePreviewActivity.class);
        previewIntent.putExtra("imageUri", fileUri.toString());
        context.startActivity(previewIntent);
    }

    /**
     * Re-reads and re-sends the same URI, which also reloads the preview when previews are on.
     */
    private void onRetryClicked(View view) {
        retryUploadButton.setVisibility(GONE);
        uploadProgressBar.setVisibility(VISIBLE);
        startUpload(fileUri);
    }

    /**
     * Parses the body into UploadDetails. Success needs a drive status equal to ok in any letter
     * case plus a non-null media id; every other outcome shows retry, toasts the server message
     * when there is one, and logs a warning. A null data array leaves all views as they are,
     * including the progress bar.
     */
    private void handleUploadResponse(NetworkResponse response) {
        if (response.data != null) {
            uploadProgressBar.setVisibility(GONE);
            String responseDataStr = new String(response.data);
            LoggerUtil.i(logTag, "Attachment uploaded: " + responseDataStr);

            if (!responseDataStr.isEmpty()) {
                UploadDetails uploadDetails = gson.fromJson(responseDataStr, UploadDetails.class);

                if (uploadDetails != null) {
                    if (uploadDetails.getDriveStatus() != null && uploadDetails.getDriveStatus().toLowerCase().equals("ok")) {
                        if (uploadDetails.getMediaId() != null) {
                            attachment.setId(uploadDetails.getMediaId());
                            retryUploadButton.setVisibility(GONE);
                            uploadedTextView.setVisibility(VISIBLE);
                            // The listener is called without a check here, so it has to be set
                            // before an upload can succeed.
                            interactionListener.onAttachmentUploaded(this, uploadDetails);
                        } else {
                            retryUploadButton.setVisibility(VISIBLE);
                            uploadedTextView.setVisibility(GONE);

                            if (uploadDetails.getMessage() != null && !uploadDetails.getMessage().isEmpty()) {
                                Toast.makeText(context, uploadDetails.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, "Media id is null", getUserId(), getCollegeName());
                        }
                    } else {
                        retryUploadButton.setVisibility(VISIBLE);
                        uploadedTextView.setVisibility(GONE);

                        if (uploadDetails.getMessage() != null && !uploadDetails.getMessage().isEmpty()) {
                            Toast.makeText(context, uploadDetails.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, "Drive status is null", getUserId(), getCollegeName());
                    }
                } else {
                    retryUploadButton.setVisibility(VISIBLE);
                    uploadedTextView.setVisibility(GONE);
                    RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, "Upload details is null", getUserId(), getCollegeName());
                }

            } else {
                retryUploadButton.setVisibility(VISIBLE);
                uploadedTextView.setVisibility(GONE);
                RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, "Success. Response data is null", getUserId(), getCollegeName());
            }
        }
    }

    /**
     * With a response, the status code is logged along with the body decoded as UTF-8, e.g. status
     * 413 with body too large gives the message Attachment upload failed with too large. Without a
     * response only a warning is logged. Either way the views switch to the retry state.
     */
    private void handleUploadError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;

        if (networkResponse != null) {
            Integer status = networkResponse.statusCode;
            String errorMessage = "Attachment upload failed";

            try {
                String body = new String(error.networkResponse.data, "UTF-8");
                errorMessage = "Attachment upload failed with " + body;
            } catch (Exception e) {
                e.printStackTrace();
            }

            RegisterLog.Companion.registerErrorLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, status, errorMessage, getUserId(), getCollegeName());
        } else {
            RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, "Network response not available", getUserId(), getCollegeName());
        }

        resetUploadViews();
    }

    /**
     * Returns the row to the failed state: progress hidden, retry shown, uploaded label hidden.
     * When hosted by the help center list screen it also logs that screen's analytics event.
     */
    private void resetUploadViews() {
        uploadProgressBar.setVisibility(GONE);
        retryUploadButton.setVisibility(VISIBLE);
        uploadedTextView.setVisibility(GONE);

        if (context instanceof CHCServiceListActivity) {
            Utils.logEvents(AnalyticsTypes.chc_request_list_screen, new Bundle());
        }
    }

    /**
     * Decodes the whole file at full size. A file that is not an image, such as a PDF, decodes to
     * null, and a read error or running out of memory also gives null; in each of these cases the
     * preview is hidden.
     */
    private void loadPreviewImage() {
        Bitmap previewBitmap;

        try (InputStream imageStream = context.getContentResolver().openInputStream(fileUri)) {
            previewBitmap = BitmapFactory.decodeStream(imageStream);

            if (imageStream != null) {
                imageStream.close();
            }
        } catch (IOException | OutOfMemoryError exception) {
            exception.printStackTrace();
            previewBitmap = null;
        }

        if (previewBitmap != null) {
            previewImageView.setVisibility(VISIBLE);
            previewImageView.setImageBitmap(previewBitmap);
        } else {
            previewImageView.setVisibility(GONE);
        }
    }

    /**
     * Reads the whole file into memory before building the body. If reading fails, the views are
     * reset and no request is sent, because fileBytes stays null.
     */
    private void uploadFile(Uri fileUri) {
        ContentResolver contentResolver = context.getContentResolver();
        byte[] fileBytes = null;

        try {
            fileBytes = Utils.readBytes(Objects.requireNonNull(contentResolver.openInputStream(fileUri)));
        } catch (IOException exception) {
            exception.printStackTrace();
            resetUploadViews();
        } catch (OutOfMemoryError exception) {
            Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
            resetUploadViews();
        }

        if (fileBytes != null) {
            ByteArrayOutputStream requestOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(requestOutputStream);

            try {
                // Quote, CR and LF in the name are percent-encoded so the header line stays
                // intact, e.g. a"b.pdf becomes a%22b.pdf. This line is written as UTF-8 bytes
                // because writeBytes keeps only the low byte of each char and would corrupt
                // non-ASCII names.
                String fileNameAndType = "Content-Disposition: form-data; name=\"file\"; filename=\"" + attachment.getName().replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A") + "\"\r\n";
                dataOutputStream.writeBytes("--" + multipartBoundary + "\r\n");
                dataOutputStream.write(fileNameAndType.getBytes("UTF-8"));
                dataOutputStream.writeBytes("Content-Type: " + Utils.getMimeTypeFromUri(context, fileUri) + "\r\n");
                dataOutputStream.writeBytes("\r\n");

                // Copies the bytes in chunks of at most 1 MiB: a 2.5 MiB file goes out as 1 MiB, 1
                // MiB and 0.5 MiB, after which available is 0, the read returns no bytes and the
                // loop stops. An empty file writes no content bytes.
                ByteArrayInputStream fileByteArrayStream = new ByteArrayInputStream(fileBytes);
                int bytesAvailable = fileByteArrayStream.available();
                int maxBufferSize = 1024 * 1024;
                int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                byte[] buffer = new byte[bufferSize];
                int bytesRead = fileByteArrayStream.read(buffer, 0, bufferSize);

                while (bytesRead > 0) {
                    dataOutputStream.write(buffer, 0, bufferSize);
                    bytesAvailable = fileByteArrayStream.available();
                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    bytesRead = fileByteArrayStream.read(buffer, 0, bufferSize);
                }

                // After the file part come the token, shouldStream, isSynchronous and
                // contentLength fields, each opened by a boundary line, and the body ends with the
                // closing boundary followed by --.
                dataOutputStream.writeBytes("\r\n");
                dataOutputStream.writeBytes("--" + multipartBoundary + "\r\n");
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"token\"\r\n");
                dataOutputStream.writeBytes("\r\n");
                dataOutputStream.writeBytes(Utils.getToken(context) + "\r\n");
                dataOutputStream.writeBytes("--" + multipartBoundary + "\r\n");
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"shouldStream\"\r\n");
                dataOutputStream.writeBytes("\r\n");
                dataOutputStream.writeBytes(attachment.isShouldStream() + "\r\n");
                dataOutputStream.writeBytes("--" + multipartBoundary + "\r\n");
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"isSynchronous\"\r\n");
                dataOutputStream.writeBytes("\r\n");
                dataOutputStream.writeBytes(attachment.isSynchronous() + "\r\n");
                dataOutputStream.writeBytes("--" + multipartBoundary + "\r\n");
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"contentLength\"\r\n");
                dataOutputStream.writeBytes("\r\n");
                // contentLength is the file's own byte count, not the size of the whole multipart
                // body.
                dataOutputStream.writeBytes(fileBytes.length + "\r\n");
                dataOutputStream.writeBytes("--" + multipartBoundary + "--\r\n");

                byte[] multipartBody = requestOutputStream.toByteArray();

                // Posts to the root URL plus /rest/attachment/ under this view's tag, so
                // onCancelClicked can abort it; the outcome arrives later through the two
                // handlers.
                MultipartRequestHelper.performRequest(Request.Method.POST, String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(), "rest/attachment/"), null, multipartContentType, multipartBody, response -> {
                    handleUploadResponse(response);
                }, error -> {
                    handleUploadError(error);
                }, Request.Priority.IMMEDIATE, null, requestTag, context);
            } catch (IOException exception) {
                RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, exception.getMessage(), getUserId(), getCollegeName());
                resetUploadViews();
            } catch (OutOfMemoryError exception) {
                RegisterLog.Companion.registerWarningLog("CollPollAttachmentView", AnalyticsTypes.POST_UPLOAD_FAILURE, exception.getMessage(), getUserId(), getCollegeName());
                Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
                resetUploadViews();
            }
        }
    }

    /**
     * Both identity getters return null when no user is signed in; they only supply fields for the
     * upload logs.
     */
    public String getCollegeName() {
        return user != null ? user.getCollegeName() : null;
    }

    public String getUserId() {
        return user != null && user.getUkid() != null ? String.valueOf(user.getUkid()) : null;
    }

    /**
     * Called once by each constructor; another call would inflate a second copy of the layout into
     * this view.
     */
    public void init() {
        inflate(context, R.layout.layout_attachment_view, this);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);
        fileNameTextView = findViewById(R.id.fileNameTextView);
        fileSizeTextView = findViewById(R.id.fileSizeTextView);
        ImageView removeAttachmentButton = findViewById(R.id.removeAttachmentButton);
        retryUploadButton = findViewById(R.id.retryUploadButton);
        uploadedTextView = findViewById(R.id.uploadedTextView);
        previewImageView = findViewById(R.id.previewImageView);
        removeAttachmentButton.setOnClickListener(this::onCancelClicked);
        previewImageView.setOnClickListener(this::onPreviewClicked);
        retryUploadButton.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Must come before startUpload, because the upload reads the name and flags from this
     * attachment. The type icon is drawn to the left of the size text.
     */
    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        fileNameTextView.setText(attachment.getName());
        fileSizeTextView.setText(AttachmentUtils.readableFileSize(attachment.getSize()));
        Drawable icon = MediaUtil.getDrawableForMIMEType(attachment.getMediaType(), context);
        fileSizeTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * Shows the finished state without any network call, for attachments already on the server.
     */
    public void setAttachmentAsUploaded() {
        uploadProgressBar.setVisibility(GONE);
        retryUploadButton.setVisibility(GONE);
        uploadedTextView.setVisibility(VISIBLE);
    }

    /**
     * Loads the preview first when previews are on, then starts the upload; the request completes
     * asynchronously.
     */
    public void startUpload(Uri fileUri) {
        this.fileUri = fileUri;

        if (previewRequired) {
            loadPreviewImage();
        }

        uploadFile(fileUri);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public boolean isPreviewRequired() {
        return previewRequired;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener attachmentViewInteractionListener) {
        this.interactionListener = attachmentViewInteractionListener;
    }

    public void setPreviewRequired(boolean previewRequired) {
        this.previewRequired = previewRequired;
    }

    /**
     * onAttachmentUploaded is called only after the returned media id has been stored on the
     * attachment.
     */
    public interface OnAttachmentViewInteractionListener {
        void onAttachmentCancelled(CollPollAttachmentView attachmentView);

        void onAttachmentUploaded(CollPollAttachmentView attachmentView, UploadDetails uploadDetails);
    }
}
