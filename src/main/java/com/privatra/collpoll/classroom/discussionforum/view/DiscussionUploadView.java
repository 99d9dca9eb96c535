/*
 * Shows a single attachment being uploaded to a discussion: a rounded preview, the file size, a
 * progress bar, and close and retry controls. startUpload stores the content URI, loads the
 * preview and asks the server for a signed upload URL. signedUrlCallback keeps the response and
 * calls performUpload, which streams the file from the ContentResolver to that URL. uploadCallback
 * then hands the media details to the listener, while the failure paths switch to the retry view
 * and write a log entry. The listener must be set before an upload succeeds, because
 * notifyUploaded calls it without a null check, and setAttachment supplies the name, type and size
 * sent with the signed-URL request.
 */
package com.privatra.collpoll.classroom.discussionforum.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.ClassroomApiInterface;
import com.privatra.collpoll.classroom.dto.SignedUrlResponse;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.classroom.dto.UploadItem;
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
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscussionUploadView extends LinearLayout implements OnAttachmentResponseListener {

    /**
     * The tag is fixed when the class loads and is static, so every instance shares it, and
     * handleCancel cancels all queued application requests under it.
     */
    private static final String ATTACHMENT_REQUEST_TAG =
        String.format(Locale.getDefault(), "attachmentRequestTag%d", System.currentTimeMillis());

    private static final String MULTIPART_BOUNDARY = "----androidClient" + System.currentTimeMillis();
    private static final String MULTIPART_CONTENT_TYPE = String.format("multipart/form-data;boundary=%s", MULTIPART_BOUNDARY);

    private Context context;
    private ImageView previewImageView;
    private TextView sizeTextView;
    private ViewSwitcher viewSwitcher;
    private ProgressBar progressBar;
    public Attachment attachment;
    private Uri attachmentUri;
    /**
     * Set by performUpload right before the transfer is queued; the success handler subtracts it
     * from the current time.
     */
    private long uploadStartTime = 0L;
    private Call<Void> uploadCall;
    private Call<SignedUrlResponse> signedUrlCall;
    private OnAttachmentViewInteractionListener listener;
    private User user;
    private Gson gson;

    /**
     * Stored once the signed-URL call succeeds. performUpload requests a new one only while this
     * is null, and notifyUploaded reads the media details from it.
     */
    private SignedUrlResponse signedUrlResponse;

    private final Callback<SignedUrlResponse> signedUrlCallback = new Callback<SignedUrlResponse>() {

        @Override
        public void onFailure(Call<SignedUrlResponse> call, Throwable t) {
            updateViewState(false, false);
            RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.SIGNED_URI_FAILURE, "Signed url generation failed with "+t.getMessage(), getUserId(), getCollegeName());
        }

        @Override
        public void onResponse(Call<SignedUrlResponse> call, Response<SignedUrlResponse> response) {
            // Any status other than 200 counts as failure here, including other 2xx codes.
            if (response.code() != HttpsURLConnection.HTTP_OK) {
                String errorMessage = null;
                Integer errorCode = null;
                try {
                    // If the body cannot be parsed, the server_error fallback below covers that;
                    // an empty string makes fromJson return null, which is caught as
                    // NullPointerException.
                    ApiError errorResponse = gson.fromJson(response.errorBody() != null ? response.errorBody().string() : "", new TypeToken<ApiError>() {
                    }.getType());
                    errorMessage = errorResponse.getMessage();
                    errorCode = errorResponse.getStatus();
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = getResources().getString(R.string.server_error);
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                // The status from the error body is logged when present, otherwise the HTTP code.
                RegisterLog.Companion.registerErrorLog(TAG, AnalyticsTypes.SIGNED_URI_FAILURE, (errorCode != null) ? errorCode : response.code(), errorMessage, getUserId(), getCollegeName());
                updateViewState(false, false);
            } else {
                if (response.body() != null) {
                    try {
                        signedUrlResponse = response.body();
                        // notifyUploaded needs this media and its id, so without them the upload
                        // never starts and the retry view is shown.
                        if (signedUrlResponse.getMedia() == null || signedUrlResponse.getMedia().getId() == null) {
                            updateViewState(false, false);
                            RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Signed url generation failed, mediaId is null", getUserId(), getCollegeName());
                        } else {
                            performUpload();
                        }
                    } catch (Exception t) {
                        updateViewState(false, false);
                        RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.SIGNED_URI_FAILURE, "Signed url generation failed with "+t.getMessage(), getUserId(), getCollegeName());
                    }
                }
            }
        }
    };

    private final Callback<Void> uploadCallback = new Callback<Void>() {
        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            updateViewState(false, false);
            RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload failed with "+t.getMessage(), getUserId(), getCollegeName());
        }

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (response.code() == HttpsURLConnection.HTTP_OK) {
                // Integer division truncates to whole seconds: an upload lasting 12,500 ms is
                // logged as 12 sec.
                long uploadTimeInSec = (System.currentTimeMillis() - uploadStartTime) / 1000;
                progressBar.setVisibility(GONE);
                sizeTextView.setVisibility(GONE);
                notifyUploaded();
                // Progress and size are already hidden, and updateViewState(true, true) keeps the
                // bar gone while leaving the progress child of the switcher in front.
                updateViewState(true, true);
                RegisterLog.Companion.registerInfoLog(TAG, AnalyticsTypes.METRICS_UPLOAD_TIME, buildUploadTimeMessage(uploadTimeInSec), getUserId(), getCollegeName());
            } else {
                String errorMessage = null;
                Integer errorCode = null;
                try {
                    ApiError errorResponse = gson.fromJson(response.errorBody() != null ? response.errorBody().string() : "", new TypeToken<ApiError>() {
                    }.getType());
                    errorMessage = errorResponse.getMessage();
                    errorCode = errorResponse.getStatus();
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
                if (errorMessage == null || errorMessage.isEmpty()) {
                    errorMessage = getResources().getString(R.string.server_error);
                }
                // Unlike the signed-URL path, no toast is shown; the user sees only the retry
                // view.
                updateViewState(false, false);
                RegisterLog.Companion.registerErrorLog(TAG, AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, (errorCode != null) ? errorCode : response.code(), errorMessage, getUserId(), getCollegeName());
            }
        }

    };

    private static final String TAG = "DiscussionUploadView";

    public DiscussionUploadView(Context context) {
        super(context);
        this.context = context;
        this.gson = CollPollApplication.getInstance().getGson();
        this.user = CollPollApplication.getInstance().getUser();
        init();
    }

    /**
     * With no attachment set, the message falls back to the one that has no name or size.
     */
    private String buildUploadTimeMessage(long uploadTimeInSec) {
        String message = "Upload completed in " + uploadTimeInSec + " sec";
        if (attachment != null) {
            message = String.format(Locale.getDefault(), "Uploaded %s of %d in %d sec", attachment.getName(), attachment.getSize(), uploadTimeInSec);
        }
        return message;
    }

    private void getSignedUri() {
        UploadItem uploadItem = new UploadItem();
        // Without an attachment, the request is sent with an UploadItem that has none of these
        // fields set.
        if (attachment != null) {
            uploadItem.setFileName(attachment.getName());
            uploadItem.setContentType(attachment.getMediaType());
            uploadItem.setFeature("CLASSROOM_V2_DISCUSSION");
            uploadItem.setSynchronous(false);
            // Video media types are flagged for streaming, and the byte size is sent as a double.
            uploadItem.setShouldStream(MediaUtil.isAttachmentAVideo(attachment.getMediaType()));
            uploadItem.setContentLength((double) attachment.getSize());
        }
        // Errors while building the client or the call are caught, so the view moves to retry
        // instead of throwing.
        try {
            ClassroomApiInterface apiService = ApiClient.getClient().create(ClassroomApiInterface.class);
            signedUrlCall = apiService.getSignedUrl(Utils.getToken(context), uploadItem);
            signedUrlCall.enqueue(signedUrlCallback);
        } catch (Exception e) {
            e.printStackTrace();
            updateViewState(false, false);
            RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.SIGNED_URI_FAILURE, e.getMessage(), getUserId(), getCollegeName());
        }
    }

    /**
     * Cancels this view's signed-URL and upload calls as well as requests under the shared tag.
     */
    private void handleCancel(View view) {
        CollPollApplication.getInstance().cancelPendingRequests(ATTACHMENT_REQUEST_TAG);
        if (signedUrlCall != null) {
            signedUrlCall.cancel();
        }
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        // The view does not change its own state here; it only tells the listener which view was
        // cancelled.
        if (listener != null) {
            listener.onAttachmentCancelled(this);
        }
    }

    private void openPreview(View view) {
        Intent imagePreviewActivityIntent = new Intent(context, CroppedImagePreviewActivity.class);
        // attachmentUri must have been set by startUpload, since the preview screen receives it as
        // a string extra.
        imagePreviewActivityIntent.putExtra("imageUri", attachmentUri.toString());
        context.startActivity(imagePreviewActivityIntent);
    }

    private void handleRetry(View view) {
        // Returns to the progress view first. startUpload then asks for a fresh signed URL, and
        // the stored response is replaced when that call succeeds.
        updateViewState(true, false);
        startUpload(attachmentUri);
    }

    // Switches between the progress view and the retry view
    private void updateViewState(boolean successState, boolean showLoader) {
        if (successState) {
            // On success the switcher moves back from the retry child to the progress child.
            // showLoader true hides the bar, and false makes it visible again.
            if (viewSwitcher.getCurrentView().getId() == R.id.retryTextView) {
                viewSwitcher.showPrevious();
            }
            if (showLoader) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
            }
        } else {
            // On failure the switcher advances only while the progress child is in front, so a
            // second failure does not flip back to progress.
            if (viewSwitcher.getCurrentView().getId() == R.id.progress) {
                viewSwitcher.showNext();
            }
        }
    }

    /**
     * Reached only from the upload success path, after the signed-URL handler checked that the
     * media and its id are present.
     */
    private void notifyUploaded() {
        UploadDetails uploadDetails = new UploadDetails();
        MediaDto uploadedData = signedUrlResponse.getMedia();
        uploadDetails.setMediaId(uploadedData.getId());
        uploadDetails.setMediaLocation(uploadedData.getMediaLocation());
        uploadDetails.setStreamingLocation(uploadedData.getStreamingLocation());
        uploadDetails.setDocumentId(uploadedData.getDocumentId());
        uploadDetails.setTurnitinId(uploadedData.getTurnitinId());
        listener.onAttachmentUploaded(this, uploadDetails);
    }

    private void loadPreview() {
        // Center-crops the preview and rounds it with a 16 px corner radius.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
        Glide.with(context).load(attachmentUri).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).apply(requestOptions).into(previewImageView);
    }

    private void performUpload() {
        if (signedUrlResponse != null) {
            // Leaves indeterminate mode so the percentages from onProgressUpdate become visible.
            progressBar.setIndeterminate(false);
            ContentResolver contentResolver = context.getContentResolver();
            uploadStartTime = System.currentTimeMillis();
            try {
                ClassroomApiInterface apiService = ApiClient.getClient().create(ClassroomApiInterface.class);
                // The request body reads the file through the ContentResolver and receives this
                // view as its OnAttachmentResponseListener.
                uploadCall = apiService.upload(signedUrlResponse.getSignedUrl(), new InputStreamRequestBody(context, contentResolver, attachmentUri, this));
                uploadCall.enqueue(uploadCallback);
            } catch (Exception e) {
                e.printStackTrace();
                updateViewState(false, false);
                RegisterLog.Companion.registerWarningLog(TAG, AnalyticsTypes.CLASSROOM_UPLOAD_FAILURE, "Upload failed with "+e.getMessage(), getUserId(), getCollegeName());
            }
        } else {
            // With no stored response, the signed URL is fetched first, and its callback calls
            // back into this method.
            getSignedUri();
        }
    }

    public String getCollegeName() {
        if (user != null) {
            return user.getCollegeName();
        }
        return null;
    }

    /**
     * Returns null when there is no user or no ukid; the log entries in this view take it as the
     * user id.
     */
    public String getUserId() {
        if (user != null && user.getUkid() != null) {
            return String.valueOf(user.getUkid());
        }
        return null;
    }

    /**
     * Lets the owning screen learn when the file is stored, along with the server's media details,
     * and when the user closes this view.
     */
    public interface OnAttachmentViewInteractionListener {
        void onAttachmentUploaded(DiscussionUploadView uploadView, UploadDetails uploadDetails);

        void onAttachmentCancelled(DiscussionUploadView uploadView);
    }

    public void init() {
        // Inflates into this LinearLayout itself, so the layout's views become its own children.
        LinearLayout.inflate(context, R.layout.layout_discussion_upload_view, this);
        previewImageView = findViewById(R.id.previewImageView);
        // The retry child of the switcher doubles as the size label, so tapping the shown size
        // runs a retry.
        sizeTextView = findViewById(R.id.retryTextView);
        viewSwitcher = findViewById(R.id.retryViewSwitcher);
        progressBar = findViewById(R.id.progress);
        // Tints the indeterminate spinner shown while the signed URL is being fetched.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.gray_7), PorterDuff.Mode.SRC_IN);
        ImageView close = findViewById(R.id.closeImageView);
        close.setOnClickListener(this::handleCancel);
        previewImageView.setOnClickListener(this::openPreview);
        sizeTextView.setOnClickListener(this::handleRetry);

    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        sizeTextView.setText(AttachmentUtils.readableFileSize(attachment.getSize()));
    }

    public void setOnAttachmentViewInteractionListener(OnAttachmentViewInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a new upload; handleRetry calls it again with the stored URI.
     */
    public void startUpload(Uri uri) {
        attachmentUri = uri;
        loadPreview();
        getSignedUri();
    }

    /**
     * Each constructor repeats the same setup as the single-argument one, so views inflated from
     * XML get the same state.
     */
    public DiscussionUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.gson = CollPollApplication.getInstance().getGson();
        this.user = CollPollApplication.getInstance().getUser();
        init();
    }

    public DiscussionUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.gson = CollPollApplication.getInstance().getGson();
        this.user = CollPollApplication.getInstance().getUser();
        init();
    }

    public Attachment getAttachment() {
        return attachment;
    }

    @Override
    public void onProgressUpdate(int percentage) {
        progressBar.setProgress(percentage);
    }
}
