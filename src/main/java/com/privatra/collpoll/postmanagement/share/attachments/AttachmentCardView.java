/*
 * Shows one attachment's name and size, reads the picked file from a content Uri, and posts it
 * with the session token as a multipart form to the attachment upload endpoint. The card switches
 * between progress, retry and uploaded states as the upload runs. setAttachment must run before
 * startUpload, because the upload writes the attachment's name into the file part and the response
 * sets the attachment's id. startUpload stores the Uri so the retry button can rerun the same
 * upload. Removing the card cancels requests under this card's tag and hands the card to the
 * listener, which also receives the drive status the server reports.
 */
package com.privatra.collpoll.postmanagement.share.attachments;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.util.LoggerUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentCardView extends LinearLayout {

    private static final String TAG = AttachmentCardView.class.getSimpleName();

    /**
     * One tag per card, so cancelling it drops only this card's pending uploads.
     */
    private final String REQUEST_TAG = String.format("attachmentRequestTag%d_%d", System.currentTimeMillis(), System.identityHashCode(this));

    /**
     * Static, so it is computed once when the class loads and shared by every card. The same
     * string opens each part and, with a trailing "--", closes the body.
     */
    private static final String BOUNDARY = "----androidClient" + System.currentTimeMillis();

    /**
     * Sent as the request's content type. It must name the same BOUNDARY that separates the parts
     * in the body, or the server cannot split them.
     */
    private static final String MULTIPART_CONTENT_TYPE = String.format("multipart/form-data;boundary=%s", BOUNDARY);

    private ProgressBar progressBar;

    private TextView fileNameTextView;

    private TextView fileSizeTextView;

    private Button removeAttachmentButton;

    private Button retryUploadButton;

    private TextView uploadedTextView;

    private OnAttachmentViewInteractionListener listener;

    private Attachment attachment;

    private Uri fileUri;

    /**
     * Assigned in uploadFile once the multipart body has been written, then passed to the request
     * helper.
     */
    private byte[] requestBody;

    /**
     * Holds the last drive status from the server, or the value given to setDriveStatus. It is
     * reported again when a response carries none.
     */
    private String driveStatus;

    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() already
     * yields the constructor's context here.
     */
    private Context context = getContext();

    public AttachmentCardView(Context context) {
        super(context);
        // init inflates the layout and looks up the child views. It must run before any setter,
        // since the setters write into those views.
        init();
    }

    public AttachmentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AttachmentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs on a successful response. The "res" id and "driveStatus" are applied only when the
     * response has them. If they are absent, the earlier drive status is reported again. A body
     * that is not JSON is logged, and the card goes to the retry state.
     */
    private void onUploadResponse(NetworkResponse response) {
        // A response with null data skips parsing and goes straight to the uploaded state without
        // calling the listener.
        if (response.data != null) {
            String respStr = new String(response.data);
            LoggerUtil.i(TAG, "Attachment uploaded: " + respStr);
            try {
                JSONObject respObj = new JSONObject(respStr);
                // isNull is true both for a missing key and for JSON null, so either case leaves
                // the id unchanged.
                if (!respObj.isNull("res"))
                    attachment.setId(respObj.getInt("res"));
                if (!respObj.isNull("driveStatus")) {
                    driveStatus = respObj.getString("driveStatus");
                }
                // Fires once both optional fields have been applied, whether or not either was
                // present.
                listener.onDriveStatusChanged(driveStatus);
            } catch (JSONException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                retryUploadButton.setVisibility(VISIBLE);
                return;
            }
        }
        // Reached after a successful parse or when the response had no data.
        progressBar.setVisibility(View.GONE);
        retryUploadButton.setVisibility(GONE);
        uploadedTextView.setVisibility(VISIBLE);
    }

    /**
     * The whole file is read into memory before the body is built. If reading fails, a toast is
     * shown and no request is sent. The progress bar is hidden and retry is offered in that case.
     */
    private void uploadFile(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        byte[] bytes = null;
        // try-with-resources closes the stream even when reading throws.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            bytes = Utils.readBytes(inputStream);
        } catch (Exception e) {
            // Every exception from opening or reading the file ends here.
            Toast.makeText(context, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            retryUploadButton.setVisibility(VISIBLE);
        }
        // bytes stays null when reading failed, so no request is built or sent.
        if (bytes != null) {
            // Build the multipart body: the file part followed by the token part
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DataOutputStream request = new DataOutputStream(outputStream);
            try {
                // Each part is the boundary line, its headers, a blank line, then its content.
                request.writeBytes("--" + BOUNDARY + "\r\n");
                // Double quotes and line breaks in the file name are percent-encoded so they
                // cannot change the header.
                request.write(String.format("Content-Disposition: form-data; name=\"file\"; filename=\"%s\"" + "\r\n", attachment.getName().replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A")).getBytes(StandardCharsets.UTF_8));
                // The part's content type comes from the Uri's MIME type, not from the file name.
                request.writeBytes(String.format("Content-Type: %s" + "\r\n", Utils.getMimeTypeFromUri(context, uri)));
                request.writeBytes("\r\n");
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                // Copies in chunks of at most 1048576 bytes (1024 × 1024). A file of 2.5 × 1048576
                // bytes goes out as 1048576, 1048576 and then 524288 bytes. Then available() is 0,
                // read asks for 0 bytes and returns 0, and the loop ends. An empty file never
                // enters the loop.
                int bufferSize = Math.min(bis.available(), 1048576);
                byte[] buffer = new byte[bufferSize];
                int readCount = bis.read(buffer, 0, bufferSize);
                while (readCount > 0) {
                    request.write(buffer, 0, bufferSize);
                    bufferSize = Math.min(bis.available(), 1048576);
                    readCount = bis.read(buffer, 0, bufferSize);
                }

                // The CRLF ends the file content before the next boundary line.
                request.writeBytes("\r\n");
                request.writeBytes("--" + BOUNDARY + "\r\n");
                request.writeBytes("Content-Disposition: form-data; name=\"token\"" + "\r\n");
                request.writeBytes("\r\n");
                request.writeBytes(Utils.getToken(context) + "\r\n");

                request.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                requestBody = outputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Posts to the root URL plus "rest/attachment/upload" at IMMEDIATE priority under
            // REQUEST_TAG, which is what the remove button cancels.
            MultipartRequestHelper.performRequest(Request.Method.POST,
                    String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(), "rest/attachment/upload"), null, MULTIPART_CONTENT_TYPE, requestBody, this::onUploadResponse, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // networkResponse exists only when the server replied, and then its
                            // body is logged.
                            if (error.networkResponse != null) {
                                LoggerUtil.e(TAG, "Attachment upload failed: " + new String(error.networkResponse.data));
                            } else {
                                LoggerUtil.e(TAG, "Attachment upload failed.");
                            }
                            // Any error returns the card to the retry state and hides the uploaded
                            // label.
                            progressBar.setVisibility(View.GONE);
                            retryUploadButton.setVisibility(VISIBLE);
                            uploadedTextView.setVisibility(GONE);
                        }
                    }, Request.Priority.IMMEDIATE, null, REQUEST_TAG, context);
        }
    }

    public void init() {
        inflate(getContext(), R.layout.layout_attachment_card_view, this);
        initUI();
        setClickCallbacks();
    }

    private void setClickCallbacks() {
        removeAttachmentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels by this card's own tag, then lets the listener remove this card.
                CollPollApplication.getInstance()
                        .cancelPendingRequests(REQUEST_TAG);
                if (listener != null) {
                    listener.onAttachmentCancelled(AttachmentCardView.this);
                }
            }
        });
        retryUploadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry swaps the button for the progress bar and reuses the Uri stored by the
                // last startUpload.
                retryUploadButton.setVisibility(GONE);
                progressBar.setVisibility(View.VISIBLE);
                startUpload(fileUri);
            }
        });
    }

    private void initUI() {
        progressBar = (ProgressBar) findViewById(R.id.uploadProgressBar);
        fileNameTextView = (TextView) findViewById(R.id.fileNameTextView);
        fileSizeTextView = (TextView) findViewById(R.id.fileSizeTextView);
        removeAttachmentButton = (Button) findViewById(R.id.removeAttachmentButton);
        retryUploadButton = (Button) findViewById(R.id.retryUploadButton);
        uploadedTextView = (TextView) findViewById(R.id.uploadedTextView);
    }

    /**
     * Stores the attachment that the upload reads its name from and the response updates, then
     * fills in the name and a readable size.
     */
    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        fileNameTextView.setText(attachment.getName());
        fileSizeTextView.setText(AttachmentUtils.readableFileSize(attachment.getSize()));
    }

    public void startUpload(Uri uri) {
        // Kept so the retry button can resend the same file.
        this.fileUri= uri;
        uploadFile(uri);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public interface OnAttachmentViewInteractionListener {
        void onAttachmentCancelled(View view);

        void onDriveStatusChanged(String status);
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    /**
     * Seeds the value that onUploadResponse reports when the server omits a drive status.
     */
    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener listener) {
        this.listener = listener;
    }
}
