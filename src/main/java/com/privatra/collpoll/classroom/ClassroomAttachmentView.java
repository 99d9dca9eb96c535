/*
 * Shows one attachment card that reads a chosen file through the content resolver, wraps it and
 * the session token in a hand-built multipart/form-data body, and posts it to the class upload
 * endpoint under a per-card request tag. Callers must call setAttachmentDetails before
 * startUpload, because the body uses the attachment name and the URL uses the class and assignment
 * ids. Volley callbacks move the card between progress, retry and uploaded states. The listener
 * hears of a parsed success or of removal, and the kept Uri lets retry rebuild the whole body.
 */
package com.privatra.collpoll.classroom;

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
import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.MultipartRequestHelper;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.util.LoggerUtil;
import com.google.gson.reflect.TypeToken;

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

public class ClassroomAttachmentView extends LinearLayout
{
    private static final String            logTag                     = ClassroomAttachmentView.class.getSimpleName();
    /**
     * One tag per instance, so cancelling from a card cancels only that card's pending uploads.
     */
    private final String                   uploadRequestTag           = String.format(Locale.ENGLISH, "attachmentRequestTag%d_%d", System.currentTimeMillis(), System.identityHashCode(this));
    /**
     * Fixed once when the class loads, so every card in the process shares one boundary; it must
     * match the one inside multipartContentType or the server cannot split the parts.
     */
    private final static String            boundary                   = "----androidClient" + System.currentTimeMillis();
    private final static String            multipartContentType       = String.format("multipart/form-data;boundary=%s", boundary);

    private ProgressBar                    progressBar;
    private TextView                       fileNameView;
    private TextView                       fileSizeView;
    private Button                         retryButton;
    private TextView                       uploadedView;

    private OnAttachmentViewInteractionListener interactionListener;

    private Attachment                     attachment;
    /**
     * Last body built by uploadFile; it holds the whole file plus part headers in memory and is
     * rebuilt on each retry.
     */
    private byte[]                         uploadBody;
    /**
     * Kept so onRetryClick can reopen the same content after a failure.
     */
    private Uri                            fileUri;
    /**
     * Field initialisers run after the LinearLayout constructor returns, so getContext() already
     * gives the context passed to super.
     */
    private Context                        context                    = getContext();

    /**
     * Set only by setAttachmentDetails and used to build the upload URL; an assignmentId of -1
     * selects the URL without the assignmentId query parameter.
     */
    private Integer                        classId;
    private Integer                        assignmentId;

    private String                         driveStatus;

    public ClassroomAttachmentView(Context context)
    {
        super(context);
        init();
    }

    public ClassroomAttachmentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ClassroomAttachmentView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the child views and button handlers exist before any setter
     * or upload runs.
     */
    public void init()
    {
        inflate(getContext(), R.layout.layout_attachment_card_view, this);

        progressBar = findViewById(R.id.uploadProgressBar);
        fileNameView = findViewById(R.id.fileNameTextView);
        fileSizeView = findViewById(R.id.fileSizeTextView);
        Button removeButton = findViewById(R.id.removeAttachmentButton);
        retryButton = findViewById(R.id.retryUploadButton);
        uploadedView = findViewById(R.id.uploadedTextView);

        removeButton.setOnClickListener(this::onCancelClick);
        retryButton.setOnClickListener(this::onRetryClick);
    }

    public Attachment getAttachment()
    {
        return attachment;
    }

    /**
     * Must run before startUpload: uploadFile reads the attachment name for the file part and both
     * ids for the URL.
     */
    public void setAttachmentDetails(Attachment attachment, Integer classId, Integer assignmentId)
    {
        this.attachment = attachment;
        this.classId = classId;
        this.assignmentId = assignmentId;

        fileNameView.setText(attachment.getName());
        fileSizeView.setText(AttachmentUtils.readableFileSize(attachment.getSize()));
    }

    /**
     * Stores the Uri for later retries, then reads and sends it at once; read or build failures
     * put the card in the retry state instead of throwing.
     */
    public void startUpload(Uri uri)
    {
        fileUri = uri;
        uploadFile(uri);
    }

    private void onCancelClick(View view)
    {
        // Cancels by this card's own tag, so other cards' uploads in flight are kept.
        CollPollApplication.getInstance().cancelPendingRequests(uploadRequestTag);

        // With no listener set, the card stays on screen and only its requests are cancelled.
        if (interactionListener != null)
        {
            interactionListener.onAttachmentCancelled(this);
        }
    }

    private void onRetryClick(View view)
    {
        // Swaps retry for the progress bar before rebuilding and resending the body from the
        // stored Uri.
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        startUpload(fileUri);
    }

    /**
     * The card shows "uploaded" even when the body is empty; a body that fails to parse puts the
     * card in the retry state. The listener is only told when the body parses as JSON, and then
     * gets null details if "result" is missing or null.
     */
    private void onUploadResponse(NetworkResponse networkResponse)
    {
        // A null body skips parsing and the listener, yet the card still ends in the uploaded
        // state.
        if (networkResponse.data != null)
        {
            // Decoded with the platform default charset.
            String      attachmentResponse      = new String(networkResponse.data);
            UploadDetails uploadDetails           = null;

            LoggerUtil.i(logTag, "Attachment uploaded: " + attachmentResponse);

            try
            {
                JSONObject jo           = new JSONObject(attachmentResponse);

                if (!jo.isNull("result"))
                {
                    // getString returns an object value as its JSON text, which Gson then maps
                    // onto UploadDetails.
                    String uploadDetailStr  = jo.getString("result");

                    uploadDetails           = CollPollApplication.getInstance()
                                              .getGson()
                                              .fromJson(uploadDetailStr, new TypeToken<UploadDetails>(){}.getType());
                }

                if (interactionListener != null)
                {
                    interactionListener.onUploadSuccess(this, uploadDetails);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                showRetryState();
                // Returning here keeps the uploaded state below from overwriting the retry state.
                return;
            }
        }

        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        uploadedView.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the server's error body when one came back, then offers retry; the listener is not told
     * of failures.
     */
    private void onUploadError(VolleyError volleyError)
    {
        if (volleyError.networkResponse != null)
        {
            LoggerUtil.e(logTag, "Attachment upload failed: " + new String(volleyError.networkResponse.data));
        }
        else
        {
            LoggerUtil.e(logTag, "Attachment upload failed.");
        }

        showRetryState();
    }

    private void showRetryState()
    {
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        uploadedView.setVisibility(View.GONE);
    }

    private void uploadFile(Uri uri)
    {
        // The file is read fully into memory; a large file that raises OutOfMemoryError is
        // reported with a toast and the retry state rather than a crash.
        ContentResolver cr      = context.getContentResolver();
        byte[]          imageData   = null;

        User user            = Utils.getUserDetails(context);

        try
        {
            try (InputStream is = Objects.requireNonNull(cr.openInputStream(uri)))
            {
                imageData           = Utils.readBytes(is);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            showRetryState();
        }
        catch (OutOfMemoryError error)
        {
            Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
            showRetryState();
        }

        // imageData stays null after any read failure, so nothing is sent and the card stays in
        // the retry state.
        if (imageData != null)
        {
            ByteArrayOutputStream bos       = new ByteArrayOutputStream();
            DataOutputStream dos       = new DataOutputStream(bos);

            try
            {
                // Copy chunk of 1 MiB. Example: a 2.5 MiB file is written as 1 MiB, 1 MiB, then
                // 0.5 MiB, and the loop ends once the stream has no bytes left; an empty file
                // writes no data.
                int             buffSize        = 1024 * 1024;
                dos.writeBytes("--" + boundary + "\r\n");
                // The name is written as UTF-8 with quotes, CR and LF percent-encoded, so it
                // cannot close the quoted value or begin a new header line.
                dos.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + attachment.getName().replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A") + "\"" + "\r\n").getBytes(StandardCharsets.UTF_8));
                // The part's content type comes from the Uri, not from the attachment name.
                dos.writeBytes("Content-Type: " + Utils.getMimeTypeFromUri(context, uri) + "\r\n");
                dos.writeBytes("\r\n");

                ByteArrayInputStream bais        = new ByteArrayInputStream(imageData);
                int                  bytesAvail  = bais.available();
                int                  bufferSize  = Math.min(bytesAvail, buffSize);
                byte[]               buffer      = new byte[bufferSize];

                int bytesRead = bais.read(buffer, 0, bufferSize);

                while(bytesRead > 0)
                {
                    dos.write(buffer, 0, bufferSize);
                    bytesAvail  = bais.available();
                    bufferSize  = Math.min(bytesAvail, buffSize);
                    bytesRead   = bais.read(buffer, 0, bufferSize);
                }

                // CRLF ends the file data before the next boundary line.
                dos.writeBytes("\r\n");

                // Add token at the end of the request body as a param
                dos.writeBytes("--" + boundary + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"token\"\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(Utils.getToken(context)+ "\r\n");
                // The boundary followed by -- closes the body; nothing may be written after it.
                dos.writeBytes("--" + boundary + "--" + "\r\n");

                uploadBody = bos.toByteArray();

                // Uses user id 0 when no user details are stored; the trailing ? leaves an empty
                // query string.
                String      uploadURL       = String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(),
                                              String.format(Locale.ENGLISH, "rest/classes/%d/users/%d/upload?", classId, user != null ? user.getUkid() : 0));

                // -1 means no assignment; any other id is appended as the assignmentId query
                // parameter.
                if (assignmentId != -1)
                {
                    uploadURL       = String.format("%s/%s", CollPollApplication.getInstance().getRootUrl(),
                        String.format(Locale.ENGLISH, "rest/classes/%d/users/%d/upload?assignmentId=%d", classId, user != null ? user.getUkid() : 0, assignmentId));
                }

                // Tagging with uploadRequestTag lets onCancelClick cancel just this card's
                // request; the result arrives in onUploadResponse or onUploadError.
                MultipartRequestHelper.performRequest(Request.Method.POST, uploadURL, null,
                        multipartContentType, uploadBody, this::onUploadResponse, this::onUploadError,
                        Request.Priority.IMMEDIATE, null, uploadRequestTag, context);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                showRetryState();
            }
            catch (OutOfMemoryError error)
            {
                Toast.makeText(context, "There isn't enough memory to complete this action", Toast.LENGTH_SHORT).show();
                showRetryState();
            }
        }
    }

    public String getDriveStatus() {
        return driveStatus;
    }

    public void setDriveStatus(String driveStatus) {
        this.driveStatus = driveStatus;
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener listener)
    {
        interactionListener = listener;
    }

    /**
     * Lets the host react to a finished upload, with details parsed from the response's result
     * field, and to the user removing the card.
     */
    public interface OnAttachmentViewInteractionListener
    {
        public void onUploadSuccess(ClassroomAttachmentView attachmentView, UploadDetails uploadDetails);
        public void onAttachmentCancelled(ClassroomAttachmentView attachmentView);
    }
}
