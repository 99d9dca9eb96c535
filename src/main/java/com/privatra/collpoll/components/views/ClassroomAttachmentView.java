/*
 * A LinearLayout row that shows one attachment being uploaded to classroom storage, with its file
 * name, readable size, optional image preview, progress bar, retry button and uploaded label.
 * Uploading takes two network steps: a signed URL is requested with the attachment's name, type,
 * size, feature and metadata, and the content Uri is then streamed to that URL through an
 * InputStreamRequestBody that reports percentages back through onProgressUpdate. A successful
 * upload shows the uploaded label and hands the media details to the interaction listener, while
 * every failure path calls resetUploadState so the retry button appears. setAttachment is expected
 * before startUpload, since otherwise the signed URL request carries an empty UploadItem. Each
 * outcome is logged through RegisterLog with the user id and college name.
 */
package com.privatra.collpoll.components.views;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.ClassroomApiInterface;
import com.privatra.collpoll.classroom.dto.SignedUrlResponse;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.classroom.dto.UploadItem;
import com.privatra.collpoll.classroom.dto.UploadMetaData;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.network.ApiClient;
import com.privatra.collpoll.network.InputStreamRequestBody;
import com.privatra.collpoll.network.OnAttachmentResponseListener;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.privatra.collpoll.postmanagement.share.attachments.AttachmentUtils;
import com.privatra.collpoll.postmanagement.share.crop.CroppedImagePreviewActivity;
import com.privatra.collpoll.util.MediaUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassroomAttachmentView extends LinearLayout implements OnAttachmentResponseListener {
    /**
     * Used to inflate the layout, open content streams, show toasts and start the preview
     * activity.
     */
    private final Context context;
    public Attachment attachment;
    public boolean isPreviewRequired = true;
    private Uri fileUri;
    /**
     * Kept so cancelUpload can cancel an upload that is still in flight.
     */
    private Call<Void> uploadCall;
    /**
     * Set by setAttachment and wrapped in UploadMetaData for the signed URL request; it may be
     * null.
     */
    private Integer metaData;
    /**
     * Set by startUpload or markAsCompleted and sent as the feature of the signed URL request.
     */
    private String feature;
    /**
     * Wall-clock milliseconds taken at the start of each upload attempt; the success callback
     * turns it into whole seconds.
     */
    private long uploadStartTime = 0;
    private final Gson gson;
    private final User user;

    private ProgressBar uploadProgressBar;
    private TextView fileNameTextView;
    private TextView fileSizeTextView;
    private Button retryUploadButton;
    private TextView uploadedTextView;
    private ImageView previewImageView;
    private TextView uploadSpeedTextView;
    private OnAttachmentViewInteractionListener interactionListener;
    /**
     * Cached signed URL result. When it is non-null, uploadFile uploads straight away; when it is
     * null, uploadFile asks for a new one first. It is still read by reportUploaded after the
     * upload succeeds.
     */
    private SignedUrlResponse signedUrlResponse;
    /**
     * Kept so cancelUpload can cancel a pending signed URL request.
     */
    private Call<SignedUrlResponse> signedUrlCall;

    private final Callback<SignedUrlResponse> signedUrlCallback = new Callback<SignedUrlResponse>() {
        @Override
        public void onResponse(Call<SignedUrlResponse> call, Response<SignedUrlResponse> response) {
            // Any status other than exactly 200 takes the error path, including other 2xx codes.
            if (response.code() != 200) {
                String message = null;
                Integer status = null;
                try {
                    String errResponse = response.errorBody() != null ? response.errorBody().string() : "";
                    // If parsing yields no ApiError object, reading it throws a
                    // NullPointerException, which is caught here, and message stays null.
                    ApiError apiError = gson.fromJson(errResponse, new TypeToken<ApiError>() {
                    }.getType());
                    message = apiError.getMessage();
                    status = apiError.getStatus();
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }

                // Falls back to the server_error string when the body gave no usable message.
                message = (message == null || message.isEmpty()) ? getResources().getString(R.string.server_error) : message;
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                // The status from the error body wins over the HTTP code, so HTTP 500 with a body
                // status of 422 logs 422.
                RegisterLog.Companion.registerErrorLog("ClassroomAttachmentView", AnalyticsTypes.SIGNED_URI_FAILURE, status != null ? status : response.code(), message , getUserId(), getCollegeName());
                resetUploadState();
            } else {
                // A 200 response with no body leaves the view as it was, with no reset and no
                // upload.
                if (response.body() != null) {
                    try {
                        // Stored before the media id is checked, and cleared again when the id is
                        // missing so that a later retry requests a new signed URL.
                        signedUrlResponse = response.body();
                        // reportUploaded later reads the media id without a null check, so the
                        // upload starts only when it is present.
                        if(signedUrlResponse.getMedia() != null && signedUrlResponse.getMedia().getId() != null) {
                            uploadFile();
                        } else {
                            signedUrlResponse = null;
                            resetUploadState();
                            RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Signed url generation failed, mediaId is null", getUserId(), getCollegeName());
                        }
                    } catch (Exception e) {
                        resetUploadState();
                        RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.SIGNED_URI_FAILURE, "Signed url generation failed with " + e.getMessage(), getUserId(), getCollegeName());
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<SignedUrlResponse> call, Throwable e) {
            resetUploadState();
            RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.SIGNED_URI_FAILURE, "Signed url generation failed with " + e.getMessage(), getUserId(), getCollegeName());
        }
    };

    /**
     * Only a successful HTTP status counts as success here; an error status or a transport failure
     * leads to a reset.
     */
    private final Callback<Void> uploadCallback = new Callback<Void>() {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (!response.isSuccessful()) {
                resetUploadState();
                RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload failed with status " + response.code(), getUserId(), getCollegeName());
                return;
            }
            // Integer division truncates, so 2,500 ms is reported as 2 sec.
            long duration = (System.currentTimeMillis() - uploadStartTime) / 1000;
            uploadProgressBar.setVisibility(GONE);
            retryUploadButton.setVisibility(GONE);
            uploadSpeedTextView.setVisibility(GONE);
            uploadedTextView.setVisibility(VISIBLE);
            // Passes the media details to the listener before the timing metric is logged.
            reportUploaded();
            String message = buildUploadMessage(duration);
            RegisterLog.Companion.registerInfoLog("ClassroomAttachmentView", AnalyticsTypes.METRICS_UPLOAD_TIME, message, getUserId(), getCollegeName());
        }

        @Override
        public void onFailure(Call<Void> call, Throwable e) {
            resetUploadState();
            RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload failed with " + e.getMessage(), getUserId(), getCollegeName());
        }
    };

    public ClassroomAttachmentView(Context context) {
        super(context);
        this.context = context;
        gson = CollPollApplication.getInstance().getGson();
        user = CollPollApplication.getInstance().getUser();
        init();
    }

    /**
     * Builds the request from the current attachment. With no attachment set, the item is sent
     * without any fields. The call is stored before it is enqueued so that a cancel can reach it.
     */
    private void getSignedUri() {
        UploadItem uploadItem = new UploadItem();
        if (attachment != null) {
            uploadItem.setFileName(attachment.getName());
            uploadItem.setContentType(attachment.getMediaType());
            uploadItem.setFeature(feature);
            uploadItem.setSynchronous(false);
            // Marks the upload for streaming only when the media type is a video.
            uploadItem.setShouldStream(MediaUtil.isAttachmentAVideo(attachment.getMediaType()));
            uploadItem.setContentLength(attachment.getSize().doubleValue());
            uploadItem.setMetaData(new UploadMetaData(metaData));
        }
        try {
            String token = Utils.getToken(context);
            ClassroomApiInterface apiService = ApiClient.getClient().create(ClassroomApiInterface.class);
            Call<SignedUrlResponse> call = apiService.getSignedUrl(token, uploadItem);
            signedUrlCall = call;
            call.enqueue(signedUrlCallback);
        } catch (Exception e) {
            e.printStackTrace();
            resetUploadState();
            RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.SIGNED_URI_FAILURE, e.getMessage(), getUserId(), getCollegeName());
        }
    }

    /**
     * Gives "Upload completed in 3 sec" without an attachment, and with one it gives a message
     * such as "Uploaded notes.pdf of 2048 in 3 sec", using the raw size.
     */
    private String buildUploadMessage(long duration) {
        String message = "Upload completed in " + duration + " sec";
        if (attachment != null) {
            message = String.format(Locale.getDefault(), "Uploaded %s of %d in %d sec", attachment.getName(), attachment.getSize(), duration);
        }

        return message;
    }

    /**
     * Cancelling a Retrofit call makes its callback's onFailure run, so the state is reset through
     * the callbacks. The view does not remove itself; that is left to the listener.
     */
    private void cancelUpload(View view) {
        if (signedUrlCall != null) {
            signedUrlCall.cancel();
        }
        if (uploadCall != null) {
            uploadCall.cancel();
        }

        if (interactionListener != null) {
            interactionListener.onAttachmentCancelled(this);
        }
        RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload cancelled by user", getUserId(), getCollegeName());
    }

    /**
     * Reachable only through the preview image, which showPreview makes visible only after a
     * bitmap has been decoded from fileUri.
     */
    private void openPreview(View view) {
        Intent intent = new Intent(context, CroppedImagePreviewActivity.class);
        intent.putExtra("imageUri", fileUri.toString());
        context.startActivity(intent);
    }

    /**
     * Swaps the retry button for the progress bar, then reuses the cached signed URL if one exists
     * and otherwise requests a new one.
     */
    private void retryUpload(View view) {
        retryUploadButton.setVisibility(GONE);
        uploadProgressBar.setVisibility(VISIBLE);
        uploadFile();
        RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload retry by user", getUserId(), getCollegeName());
    }

    /**
     * Puts the view into the failed state. Progress is set back to 0 so the next attempt starts
     * from empty.
     */
    private void resetUploadState() {
        uploadProgressBar.setProgress(0);
        uploadProgressBar.setVisibility(GONE);
        uploadSpeedTextView.setVisibility(GONE);
        retryUploadButton.setVisibility(VISIBLE);
        uploadedTextView.setVisibility(GONE);
    }

    /**
     * Copies the media fields from the cached signed URL response. signedUrlCallback starts an
     * upload only after checking that the media and its id are present.
     */
    private void reportUploaded() {
        UploadDetails uploadDetails = new UploadDetails();
        MediaDto media = signedUrlResponse.getMedia();
        uploadDetails.setMediaId(media.getId());
        uploadDetails.setMediaLocation(media.getMediaLocation());
        uploadDetails.setStreamingLocation(media.getStreamingLocation());
        uploadDetails.setDocumentId(media.getDocumentId());
        uploadDetails.setTurnitinId(media.getTurnitinId());
        interactionListener.onAttachmentUploaded(this, uploadDetails);
    }

    /**
     * Decodes the whole stream into one bitmap. Content that is not an image decodes to null and
     * hides the preview, and exceptions are only printed.
     */
    private void showPreview(Uri fileUri) {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = context.getContentResolver().openInputStream(fileUri);
            bitmap = BitmapFactory.decodeStream(is);
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            previewImageView.setVisibility(VISIBLE);
            previewImageView.setImageBitmap(bitmap);
        } else {
            previewImageView.setVisibility(GONE);
        }
    }

    /**
     * With no cached signed URL, this falls through to getSignedUri, whose callback calls back
     * into this method once a media id arrives.
     */
    private void uploadFile() {
        if (signedUrlResponse != null) {
            // Switches the bar to determinate so the percentages from onProgressUpdate are drawn.
            uploadProgressBar.setIndeterminate(false);
            ContentResolver contentResolver = context.getContentResolver();
            uploadStartTime = System.currentTimeMillis();
            try {
                // This view is passed as the progress listener, so the request body's percentage
                // callbacks reach onProgressUpdate.
                uploadCall = ApiClient.getClient().create(ClassroomApiInterface.class).upload(signedUrlResponse.getSignedUrl(), new InputStreamRequestBody(context, contentResolver, fileUri, this));
                uploadCall.enqueue(uploadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                resetUploadState();
                RegisterLog.Companion.registerWarningLog("ClassroomAttachmentView", AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload failed with " + e.getMessage(), getUserId(), getCollegeName());
            }
        } else {
            getSignedUri();
        }
    }

    /**
     * Returns null when no user is stored; it is used only as a log field.
     */
    public String getCollegeName() {
        if (user != null) {
            return user.getCollegeName();
        }

        return null;
    }

    /**
     * Returns null when there is no user or no ukid, and otherwise the ukid as a string.
     */
    public String getUserId() {
        if (user != null && user.getUkid() != null) {
            return String.valueOf(user.getUkid());
        }
        return null;
    }

    /**
     * Inflates the row layout into this view, binds the child views and wires the cancel, preview
     * and retry clicks. The constructor runs it once.
     */
    public void init() {
        inflate(context, R.layout.layout_collpoll_attachment_view, this);
        Drawable uploadDrawable = ContextCompat.getDrawable(context, R.drawable.ic_upload_green);
        Drawable closeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close_24px);
        uploadProgressBar = findViewById(R.id.uploadProgressBar);
        fileNameTextView = findViewById(R.id.fileNameTextView);
        fileSizeTextView = findViewById(R.id.fileSizeTextView);
        retryUploadButton = findViewById(R.id.retryUploadButton);
        uploadedTextView = findViewById(R.id.uploadedTextView);
        previewImageView = findViewById(R.id.previewImageView);
        uploadSpeedTextView = findViewById(R.id.uploadSpeedTextView);
        uploadSpeedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(uploadDrawable, null, null, null);
        ImageView cancelUploadButton = findViewById(R.id.removeAttachmentButton);
        cancelUploadButton.setImageDrawable(closeDrawable);
        cancelUploadButton.setOnClickListener(this::cancelUpload);
        previewImageView.setOnClickListener(this::openPreview);
        retryUploadButton.setOnClickListener(this::retryUpload);
    }

    /**
     * Shows an attachment that was already uploaded, with no network call. It still stores the Uri
     * and feature so the preview and a later retry have data.
     */
    public void markAsCompleted(Uri fileUri, String feature) {
        this.fileUri = fileUri;
        this.feature = feature;
        if (isPreviewRequired) {
            showPreview(fileUri);
        }
        uploadProgressBar.setVisibility(GONE);
        retryUploadButton.setVisibility(GONE);
        uploadSpeedTextView.setVisibility(GONE);
        uploadedTextView.setVisibility(VISIBLE);
    }

    /**
     * The attachment is dereferenced at once, so it must be non-null. Its size is shown in
     * readable form, next to an icon chosen by MIME type.
     */
    public void setAttachment(Attachment attachment, Integer metaData) {
        this.attachment = attachment;
        this.metaData = metaData;
        fileNameTextView.setText(attachment.getName());

        String fileSize = AttachmentUtils.readableFileSize(attachment.getSize());

        fileSizeTextView.setText(fileSize);
        fileSizeTextView.setCompoundDrawablesWithIntrinsicBounds(MediaUtil.getDrawableForMIMEType(attachment.getMediaType(), context), null, null, null);
    }

    /**
     * Always requests a fresh signed URL, even when one is already cached; only uploadFile
     * consults the cache.
     */
    public void startUpload(Uri uri, String feature) {
        this.fileUri = uri;
        this.feature = feature;

        if (isPreviewRequired) {
            showPreview(uri);
        }

        getSignedUri();
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public boolean isPreviewRequired() {
        return isPreviewRequired;
    }

    /**
     * Receives percentages from the request body and writes them straight to the progress bar.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        uploadProgressBar.setProgress(percentage);
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setPreviewRequired(boolean previewRequired) {
        this.isPreviewRequired = previewRequired;
    }

    /**
     * The host's hooks for a user cancel and for a finished upload, which carries the media
     * details.
     */
    public interface OnAttachmentViewInteractionListener {
        void onAttachmentCancelled(ClassroomAttachmentView attachmentView);

        void onAttachmentUploaded(ClassroomAttachmentView attachmentView, UploadDetails uploadDetails);
    }
}
