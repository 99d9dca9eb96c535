/*
 * Backs a campus help-centre request detail screen: it loads one request, pages its comments, and
 * publishes both to observers through LiveData flags and lists. CHCApiService calls report back
 * through the ResponseListener methods, and the tag string passed with each call decides which
 * branch handles the reply. A detail load chains into a comment load, and may also start a
 * feedback-form fetch. Reopen and cancel use Retrofit directly, with their own callbacks that
 * toggle actionButtonStatus. IVR calls rely on progressIndex, which triggerIVR stores so that
 * replaceLog later updates the same progress entry.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.apprating.dto.AppRatingRecord;
import com.privatra.collpoll.apprating.dto.RatingAction;
import com.privatra.collpoll.apprating.dto.RatingFeature;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.ChcApiInterface;
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestLog;
import com.privatra.collpoll.campushelpcenter.dto.CancelRequestBody;
import com.privatra.collpoll.campushelpcenter.dto.CommentCard;
import com.privatra.collpoll.campushelpcenter.dto.EscalationProgress;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackFormItem;
import com.privatra.collpoll.campushelpcenter.dto.IvrActionDetailsDTO;
import com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO;
import com.privatra.collpoll.campushelpcenter.dto.IvrRequestBody;
import com.privatra.collpoll.campushelpcenter.dto.IvrResponse;
import com.privatra.collpoll.campushelpcenter.dto.ParentDetailsDTO;
import com.privatra.collpoll.campushelpcenter.dto.ProgressDetail;
import com.privatra.collpoll.campushelpcenter.dto.ReopeningDetail;
import com.privatra.collpoll.campushelpcenter.dto.ReopeningReason;
import com.privatra.collpoll.campushelpcenter.dto.RequestDetail;
import com.privatra.collpoll.campushelpcenter.dto.WorkCentreLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.network.ApiClient;
import com.privatra.collpoll.room.repository.FeedbackRepository;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestDetailViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Mixed-type list: the RequestDetail comes first, followed by CommentCard items, so observers
     * must check each element's type.
     */
    MutableLiveData<ArrayList<Object>> requestList = new MutableLiveData<>();
    /**
     * isLoading also acts as a gate for getMoreComments and postComment. They run only when it is
     * false, and it stays null until getRequestDetails first sets it.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>(), isNoInternet = new MutableLiveData<>();
    /**
     * False while a reopen or cancel call is in flight, and set back to true when it fails;
     * isAwaitingResult reads it inverted.
     */
    MutableLiveData<Boolean> actionButtonStatus = new MutableLiveData<>();
    /**
     * isTaskRunning tracks postUserAction only; comment and detail loads use isLoading.
     */
    MutableLiveData<Boolean> isError = new MutableLiveData<>(), isTaskRunning = new MutableLiveData<>();
    /**
     * Set by the reopen and cancel callbacks only on an HTTP 200 response.
     */
    MutableLiveData<Boolean> isRequestActionCompleted = new MutableLiveData<>();
    /**
     * Emits the IVR log that replaceLog has just placed at the head of the progress entry's log
     * list.
     */
    MutableLiveData<com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO> logUpdated = new MutableLiveData<>();
    /**
     * Set when an IVR error says the stage was already acted on, telling the screen that its data
     * is out of date.
     */
    MutableLiveData<Boolean> requestUpdated = new MutableLiveData<>();

    /**
     * Stored by getRequestDetails and reused for comment paging, posting, refresh after a user
     * action, and app-rating records.
     */
    private Integer requestId;
    private RequestDetail requestDetail;
    /**
     * Accumulates comment pages; its size is the offset sent with the next page request.
     */
    private ArrayList<CommentCard> comments = new ArrayList<>();
    /**
     * commentsExhausted stops getMoreComments once a short page arrives. ratingEnabled is one of
     * the in-app rating conditions.
     */
    private boolean commentsExhausted = false, ratingEnabled = false;
    /**
     * Read once at construction. shouldConfigureInAppRating and getAppRatingRecord expect it to be
     * non-null.
     */
    private final User user = CollPollApplication.getInstance().getUser();
    /**
     * Overwritten on every error response, and cleared when the error body cannot be parsed.
     */
    private ApiError apiError;
    /**
     * A ratingInterval of 0 (the default) makes shouldConfigureInAppRating return false.
     */
    private Integer ratingInterval = 0, progressIndex;
    /**
     * An empty list means every college is eligible for rating; a non-empty list restricts rating
     * to the listed college ids.
     */
    private ArrayList<Integer> eligibleInstances = new ArrayList<>();

    /**
     * Stays null until updateRepository is called; while null, any feedback form that arrives is
     * not stored.
     */
    private FeedbackRepository feedbackRepository;

    public RequestDetailViewModel(@NonNull Application application) {
        super(application);
    }

    private void loadComments() {
        // The offset is the number of comments already held, so with 10 loaded the next page
        // starts at 10.
        CHCApiService.getComments("getCommentsTag", requestId, Utils.getToken(getApplication().getApplicationContext()), comments.size(), this, getApplication().getApplicationContext());
    }

    private void loadFeedbackForm(Integer serviceId) {
        // The response is routed by tag to the getFeedbackFormTag branch, which caches the form
        // through feedbackRepository.
        CHCApiService.getFeedbackForm("getFeedbackFormTag", requestId, serviceId, Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    private void publishRequestList() {
        // Builds a fresh list on each call, so every publish hands observers a new instance.
        final ArrayList<Object> requests = new ArrayList<>();
        // Comments are published only together with a loaded request; with no requestDetail an
        // empty list is sent.
        if (requestDetail != null) {
            requests.add(requestDetail);
            if (comments != null && comments.size() > 0)
                requests.addAll(comments);
        }
        requestList.setValue(requests);
    }

    private void appendComments(ArrayList<CommentCard> commentCards) {
        // Recreates the list if it was nulled and ignores null or empty pages, so paging keeps
        // appending to the same list.
        if (comments == null)
            comments = new ArrayList<>();
        if (commentCards != null && commentCards.size() > 0)
            comments.addAll(commentCards);
    }

    private TreeMap<Date, Object> buildProgressTimeline(ProgressDetail progressDetail) {
        // Timestamps must match this one-second-precision pattern; the formatter uses the default
        // locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Keys sort the entries oldest first. Two entries with the same second share a key, so the
        // later put replaces the earlier: an escalation and a work-centre log both at 10:00:05
        // keep only the work-centre log.
        TreeMap<Date, Object> map = new TreeMap<>(new ProgressDateComparator());
        if (progressDetail != null) {
            if (progressDetail.getEscalationProgressDto() != null && progressDetail.getEscalationProgressDto().size() > 0) {
                for (EscalationProgress dto : progressDetail.getEscalationProgressDto()) {
                    try {
                        // A null or malformed time throws and is caught below, which drops only
                        // this entry and not the whole timeline.
                        map.put(new Date(simpleDateFormat.parse(dto.getTime()).getTime()), dto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The reopening detail adds at most one entry, keyed by its last action time; without
            // that time it is skipped.
            if (progressDetail.getReopeningDetails() != null) {
                final ReopeningDetail reopeningDetail = progressDetail.getReopeningDetails();
                try {
                    if (reopeningDetail != null && reopeningDetail.getLastActionTakenOn() != null) {
                        map.put(new Date(simpleDateFormat.parse(reopeningDetail.getLastActionTakenOn()).getTime()), reopeningDetail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (progressDetail.getRequestWorkcentreLog() != null && progressDetail.getRequestWorkcentreLog().size() > 0) {
                for (WorkCentreLog dto : progressDetail.getRequestWorkcentreLog()) {
                    // Work-centre logs are keyed by their request log's creation time; a log with
                    // no request log or no time is skipped.
                    final CHCRequestLog requestLog = dto.getRequestLog();
                    try {
                        if (requestLog != null && requestLog.getCreatedOn() != null) {
                            map.put(new Date(simpleDateFormat.parse(requestLog.getCreatedOn()).getTime()), dto);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    public TreeMap<Date, Object> getProgressMap(Integer index) {
        // Returns null when the index is null, the details are not loaded, or the index is not
        // below the number of progress entries.
        if (index != null && requestDetail != null && requestDetail.getProgress() != null && index < requestDetail.getProgress().size()) {
            return buildProgressTimeline(requestDetail.getProgress().get(index));
        }
        return null;
    }

    public String getErrorMessage() {
        // Falls back to the generic server error text when no error was parsed or its message is
        // null or empty.
        if (apiError != null && apiError.getMessage() != null && !apiError.getMessage().isEmpty())
            return apiError.getMessage();
        else
            return getApplication().getString(R.string.server_error);
    }

    public ArrayList<ReopeningReason> getReasons() {
        // Returns a new list, so changes the caller makes do not touch the list inside
        // requestDetail; it is empty when no reasons are loaded.
        ArrayList<ReopeningReason> reopeningReasons = new ArrayList<>();
        if (requestDetail != null && requestDetail.getReopeningReasons() != null && !requestDetail.getReopeningReasons().isEmpty()) {
            reopeningReasons.addAll(requestDetail.getReopeningReasons());
        }
        return reopeningReasons;
    }

    public void getRequestDetails(Integer requestId) {
        // Resets paging so that a refresh, such as the one after a user action, reloads comments
        // from offset zero.
        this.requestId = requestId;
        this.comments.clear();
        commentsExhausted = false;
        // Stays true across the detail and comment calls and is cleared only when the comment
        // response or a failure arrives.
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CHCApiService.getRequestDetailsV3("getRequestDetailsTag", requestId, Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    public void getMoreComments() {
        // Ignored while a load is running, before the first load (value null), or once the
        // comments are exhausted.
        if (isLoading.getValue() != null && !isLoading.getValue() && !commentsExhausted) {
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            loadComments();
        }
    }

    public void postUserAction(Integer id, Integer response) {
        // postUserAction reports through isTaskRunning; on success or no network the whole request
        // is reloaded.
        isTaskRunning.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CHCApiService.postUserAction("doUserActionTag", Utils.getToken(getApplication().getApplicationContext()), id, response, this, getApplication().getApplicationContext());
    }

    public void postComment(String comment) {
        // While a load is running the comment text is dropped, not queued.
        if (isLoading.getValue() != null && !isLoading.getValue()) {
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            CHCApiService.postComment("postCommentTag", requestId, Utils.getToken(getApplication().getApplicationContext()), comment, this, getApplication().getApplicationContext());
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Dispatches on the tag each CHCApiService call was started with; an unknown tag does
        // nothing.
        switch (tag) {
            case "getRequestDetailsTag":
                // With an empty body, requestDetail keeps its previous value and comments are
                // still loaded.
                if (response != null && !response.isEmpty()) {
                    requestDetail = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<RequestDetail>() {
                    }.getType());
                    // The feedback form is fetched alongside the comments and does not affect
                    // isLoading.
                    if (requestDetail != null && requestDetail.isFeedbackEnabled()) {
                        loadFeedbackForm(requestDetail.getServiceId());
                    }
                }
                loadComments();
                break;
            case "getCommentsTag":
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                if (response != null && !response.isEmpty()) {
                    // This local list shadows the comments field; appendComments adds it to the
                    // field.
                    final ArrayList<CommentCard> comments = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<ArrayList<CommentCard>>() {
                    }.getType());
                    // A page of fewer than five marks the end: after 10 comments, a page of 3
                    // brings the total to 13 and stops further paging.
                    if (comments.size() < 5)
                        commentsExhausted = true;
                    appendComments(comments);
                }
                publishRequestList();
                break;
            case "postCommentTag":
                isNoInternet.setValue(false);
                isError.setValue(false);
                // Fetches from the current offset, so only comments beyond those already held are
                // appended. This call skips the commentsExhausted check, and isLoading stays true
                // until the comment reply clears it.
                loadComments();
                break;
            case "doUserActionTag":
                isTaskRunning.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                // Reloads the whole request, which clears the comments and repaginates from the
                // start.
                getRequestDetails(requestId);
                break;
            case "getFeedbackFormTag":
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The form is cached only when the first item has a service id; all items
                        // are inserted, then reread for that service.
                        if (jsonObject.has("feedbackForm")) {
                            final List<FeedbackFormItem> feedbackFormItemList = CollPollApplication.getInstance().getGson().fromJson(jsonObject.getString("feedbackForm"), new TypeToken<List<FeedbackFormItem>>() {
                            }.getType());
                            if (feedbackFormItemList != null && feedbackFormItemList.size() > 0 && feedbackRepository != null) {
                                FeedbackFormItem item = feedbackFormItemList.get(0);
                                if (item != null && item.getServiceId() != null) {
                                    feedbackRepository.insertAllEntries(feedbackFormItemList);
                                    feedbackRepository.fetchAllEntriesForService(item.getServiceId());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "triggerIvrTag":
                if (response != null && !response.isEmpty()) {
                    final IvrResponse ivrResponse = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<IvrResponse>() {
                    }.getType());
                    if (ivrResponse != null) {
                        // A null or empty status counts as success; only a non-empty status other
                        // than "success" (in any case) shows the error.
                        if (ivrResponse.getStatus() != null && !ivrResponse.getStatus().isEmpty() && !ivrResponse.getStatus().equalsIgnoreCase("success")) {
                            final String msg = ivrResponse.getErrorMessage() != null ? ivrResponse.getErrorMessage() : "Unable to initiate IVR action";
                            Toast.makeText(getApplication(), msg, Toast.LENGTH_LONG).show();
                        } else {
                            final IvrLogsDTO logsDTO = ivrResponse.getLog();
                            // On success the returned log replaces the head of the log list for
                            // the progress entry chosen in triggerIVR.
                            replaceLog(logsDTO);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Only these four tags are handled; a no-network result for the feedback form or IVR
        // changes no state.
        switch (tag) {
            case "getRequestDetailsTag":
            case "postCommentTag":
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "getCommentsTag":
                isLoading.setValue(false);
                // A failed comment page still publishes whatever is held, so the request detail
                // stays visible.
                publishRequestList();
                break;
            case "doUserActionTag":
                isTaskRunning.setValue(false);
                isNoInternet.setValue(false);
                // With no network the request is reloaded anyway, and isNoInternet is cleared
                // first.
                getRequestDetails(requestId);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        try {
            // Any failure tries to read the error body as an ApiError. If there is no network
            // response or the body is not JSON, the exception is swallowed and apiError is cleared,
            // so getErrorMessage shows the generic message.
            apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), new TypeToken<ApiError>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            apiError = null;
        }
        // Each tag resets its own progress flag; only detail, post-comment and user-action
        // failures set isError.
        switch (tag) {
            case "getRequestDetailsTag":
                isLoading.setValue(false);
                isError.setValue(true);
                Utils.logEvents(AnalyticsTypes.chc_details_api_failed, new Bundle());
                break;
            case "getCommentsTag":
                isLoading.setValue(false);
                // As in the no-network case, the details already held are published instead of an
                // error state.
                publishRequestList();
                break;
            case "postCommentTag":
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            case "doUserActionTag":
                isTaskRunning.setValue(false);
                isError.setValue(true);
                break;
            case "triggerIvrTag":
                String msg = apiError != null ? apiError.getMessage() : null;
                if (msg == null || msg.isEmpty()) {
                    msg = "Unable to initiate IVR action";
                }
                Toast.makeText(getApplication(), msg, Toast.LENGTH_LONG).show();
                // Compared after lowercasing with the root locale, so any letter case of this
                // exact server message triggers requestUpdated.
                if (msg.toLowerCase(Locale.ROOT).equals("action is already taken on this stage")) {
                    requestUpdated.setValue(true);
                }
                break;
        }
    }

    public void reopenRequest(Integer requestID, String message, List<ReopeningReason> reopeningReasons) {
        try {
            // Disables the action button before the call; it is re-enabled on failure, or when
            // building the call throws.
            actionButtonStatus.setValue(false);
            ChcApiInterface service = ApiClient.getClient().create(ChcApiInterface.class);
            // The message is sent as a plain-text body, and a null message is sent as an empty
            // string.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), message == null ? "" : message);
            // With reasons, the V2 endpoint gets the full URL built by buildReopenUrl; without
            // reasons, only the id is passed.
            if (reopeningReasons != null && reopeningReasons.size() > 0) {
                service.reopenRequestV2(Utils.getToken(getApplication()), buildReopenUrl(requestID, reopeningReasons), requestBody).enqueue(reopenCallback);
            } else {
                service.reopenRequest(Utils.getToken(getApplication()), requestID, requestBody).enqueue(reopenCallback);
            }
        } catch (Exception e) {
            // A failure while building or enqueuing the call never reaches the callback, so the
            // button is re-enabled here.
            actionButtonStatus.setValue(true);
            RegisterLog.Companion.registerWarningLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_REOPEN_FAILURE, e.getMessage(), getUserId(), getCollegeName());
        }
    }

    public void cancelRequest(Integer requestID, String message) {
        CancelRequestBody cancelRequestBody = new CancelRequestBody();
        // The request id is sent as a string inside the body, together with the cancellation
        // reason.
        cancelRequestBody.setRequestId(String.valueOf(requestID));
        cancelRequestBody.setReason(message);
        try {
            actionButtonStatus.setValue(false);
            ChcApiInterface service = ApiClient.getClient().create(ChcApiInterface.class);
            service.cancelRequest(Utils.getToken(getApplication()), cancelRequestBody).enqueue(cancelCallback);
        } catch (Exception e) {
            actionButtonStatus.setValue(true);
            RegisterLog.Companion.registerWarningLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_CANCEL_FAILURE, e.getMessage(), getUserId(), getCollegeName());
        }
    }

    private final Callback<Void> reopenCallback = new Callback<Void>() {
        // onFailure covers transport failures with no HTTP response; it shows the no-network text
        // and logs a warning.
        @Override
        public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
            actionButtonStatus.setValue(true);
            Toast.makeText(getApplication(), R.string.card_no_network, Toast.LENGTH_LONG).show();
            RegisterLog.Companion.registerWarningLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_REOPEN_FAILURE, "Reopening failed with " + t.getMessage(), getUserId(), getCollegeName());
        }

        @Override
        public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
            // Only exactly 200 counts as success; on success actionButtonStatus stays false and
            // isRequestActionCompleted becomes true.
            if (response.code() == 200) {
                Toast.makeText(getApplication(), "Request reopened successfully", Toast.LENGTH_LONG).show();
                isRequestActionCompleted.setValue(true);
            } else {
                actionButtonStatus.setValue(true);
                Integer statusCode = null;
                String message = null;
                try {
                    // The message is read before the status, so an error body of {"status":409}
                    // with no message throws on message; both stay null, the default text is
                    // shown, and the HTTP code is logged.
                    JSONObject jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "");
                    message = jsonObject.getString("message");
                    statusCode = jsonObject.getInt("status");
                } catch (NullPointerException | JSONException | IOException e) {
                    e.printStackTrace();
                }
                statusCode = statusCode == null ? response.code() : statusCode;
                message = message == null || message.isEmpty() ? "Reopening failed. Try again later!" : message;
                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show();
                RegisterLog.Companion.registerErrorLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_REOPEN_FAILURE, statusCode, message, getUserId(), getCollegeName());
            }
        }
    };

    private final Callback<Void> cancelCallback = new Callback<Void>() {
        // Transport failure with no HTTP response: re-enables the button, shows the no-network
        // text and logs a warning.
        @Override
        public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
            actionButtonStatus.setValue(true);
            Toast.makeText(getApplication(), R.string.card_no_network, Toast.LENGTH_LONG).show();
            RegisterLog.Companion.registerWarningLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_CANCEL_FAILURE, "Cancellation failed with " + t.getMessage(), getUserId(), getCollegeName());
        }

        @Override
        public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
            // Unlike reopen, a successful cancel also re-enables the action button.
            if (response.code() == 200) {
                Toast.makeText(getApplication(), "Request cancelled successfully", Toast.LENGTH_LONG).show();
                isRequestActionCompleted.setValue(true);
                actionButtonStatus.setValue(true);
            } else {
                actionButtonStatus.setValue(true);
                Integer statusCode = null;
                String message = null;
                try {
                    // Same parsing as reopen: the message is read first, and any parse failure
                    // falls back to the HTTP code and the default cancellation text.
                    JSONObject jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "");
                    message = jsonObject.getString("message");
                    statusCode = jsonObject.getInt("status");
                } catch (NullPointerException | JSONException | IOException e) {
                    e.printStackTrace();
                }
                statusCode = statusCode == null ? response.code() : statusCode;
                message = message == null || message.isEmpty() ? "Cancellation failed. Try again later!" : message;
                Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show();
                RegisterLog.Companion.registerErrorLog(RequestDetailViewModel.class.getSimpleName(), AnalyticsTypes.CHC_CANCEL_FAILURE, statusCode, message, getUserId(), getCollegeName());
            }
        }
    };

    private String buildReopenUrl(Integer requestId, List<ReopeningReason> reopeningReasons) {
        // With requestId 42 and reasons with ids 3 and 7, this yields the root URL plus
        // /rest/campusHelpCentre/request/reopen?requestId=42&reasonsIds=3&reasonsIds=7.
        StringBuilder stringBuilder = new StringBuilder(CollPollApplication.getInstance().getRootUrl() + "/rest/campusHelpCentre/request/reopen");
        if (requestId != null && requestId > -1) {
            stringBuilder.append("?requestId=").append(requestId);
        }
        for (ReopeningReason reason : reopeningReasons) {
            // Reasons that are null or have no id are skipped; each remaining id becomes its own
            // repeated reasonsIds parameter.
            if (reason != null && reason.getId() != null)
                stringBuilder.append("&reasonsIds=").append(reason.getId());
        }
        return stringBuilder.toString();
    }

    public String getUserId() {
        // Used as the user field in every reopen and cancel log entry; null when the user or its
        // ukid is missing.
        if (user != null && user.getUkid() != null)
            return user.getUkid().toString();
        return null;
    }

    public String getCollegeName() {
        if (user != null)
            return user.getCollegeName();
        return null;
    }

    public boolean getIsMandatory() {
        // False until the request details have loaded.
        if (requestDetail != null)
            return requestDetail.isCancellationReasonMandatory();
        return false;
    }

    public boolean isAwaitingResult() {
        // Null means no reopen or cancel has started yet, which counts as not awaiting.
        if (actionButtonStatus.getValue() != null) {
            return !actionButtonStatus.getValue();
        }
        return false;
    }

    public Integer getRatingInterval() {
        return ratingInterval;
    }

    public void setEligibleInstances(ArrayList<Integer> eligibleInstances) {
        this.eligibleInstances = eligibleInstances;
    }

    public void setRatingEnabled(boolean ratingEnabled) {
        this.ratingEnabled = ratingEnabled;
    }

    public void setRatingInterval(Integer ratingInterval) {
        this.ratingInterval = ratingInterval;
    }

    public boolean shouldConfigureInAppRating(RequestDetail requestDetail) {
        // Checks the request passed in, not the stored one. With rating enabled, interval 3,
        // eligibleInstances [12, 15], college 12 and status "Pending", it returns true; with
        // college 20 it returns false.
        if (this.ratingEnabled && ratingInterval > 0 && requestDetail != null) {
            if (eligibleInstances != null && eligibleInstances.size() > 0) {
                if (user.getCollegeId() != null && eligibleInstances.contains(user.getCollegeId())) {
                    return requestDetail.getRequestStatus() != null && (requestDetail.getRequestStatus().equalsIgnoreCase("submitted") || requestDetail.getRequestStatus().equalsIgnoreCase("pending"));
                }
            } else {
                // With no eligibility list, only the request status decides: "submitted" or
                // "pending", in any case.
                return requestDetail.getRequestStatus() != null && (requestDetail.getRequestStatus().equalsIgnoreCase("submitted") || requestDetail.getRequestStatus().equalsIgnoreCase("pending"));
            }
        }
        return false;
    }

    public AppRatingRecord getAppRatingRecord(RatingAction action) {
        // The record is tied to the current requestId and user, marked as shown, and stamped with
        // the current time.
        AppRatingRecord appRatingRecord = new AppRatingRecord();
        appRatingRecord.setFeature(RatingFeature.CHC);
        appRatingRecord.setRequestId(requestId);
        appRatingRecord.setUserId(user.getUkid());
        appRatingRecord.setShown(true);
        appRatingRecord.setTimeInMillis(System.currentTimeMillis());
        appRatingRecord.setActionTaken(action);
        return appRatingRecord;
    }


    /**
     * Orders keys by Date's natural ordering, so the progress timeline runs earliest to latest;
     * both dates must be non-null.
     */
    private static class ProgressDateComparator implements Comparator<Date> {

        @Override
        public int compare(Date lhs, Date rhs) {
            return lhs.compareTo(rhs);
        }
    }

    public void triggerIVR(Integer progressIndex, Integer parentIndex, String comment) {
        // Stored before the bounds checks, so replaceLog uses this index even when no IVR call is
        // made here.
        this.progressIndex = progressIndex;
        if (requestDetail != null && requestDetail.getProgress() != null && requestDetail.getProgress().size() > progressIndex) {
            ProgressDetail detail = requestDetail.getProgress().get(progressIndex);
            // Only the first action button's parent list is used; parentIndex must fall inside it,
            // or nothing is sent.
            if (detail.getActionButtonDetails() != null) {
                IvrActionDetailsDTO ivrActionDetailsDTO = detail.getActionButtonDetails().get(0);
                ArrayList<ParentDetailsDTO> parentDetailsDTO = ivrActionDetailsDTO.getParentDetails();
                if (parentDetailsDTO != null && !parentDetailsDTO.isEmpty() && parentIndex != null && parentIndex < parentDetailsDTO.size()) {
                    ParentDetailsDTO parent = parentDetailsDTO.get(parentIndex);
                    // The body carries the chosen parent's ukid and phone number, the request id
                    // and the user's comment.
                    IvrRequestBody ivrRequestBody = new IvrRequestBody(parent.getUkid(), "CAMPUS_HELP_CENTRE", requestDetail.getRequestId(), parent.getPhoneNumber(), comment);
                    triggerIVRAction(ivrRequestBody);
                }
            }
        }
    }

    public void triggerIVRAction(IvrRequestBody ivrRequestBody) {
        // The reply is routed by tag to the triggerIvrTag branches, which show a toast or call
        // replaceLog.
        CHCApiService.triggerIVR("triggerIvrTag", Utils.getToken(getApplication().getApplicationContext()), ivrRequestBody, this, getApplication().getApplicationContext());
    }

    public void replaceLog(com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO dto) {
        // Uses the progressIndex stored by the last triggerIVR call, and does nothing when that
        // entry is out of range.
        if (requestDetail != null && requestDetail.getProgress() != null && requestDetail.getProgress().size() > progressIndex) {
            ProgressDetail detail = requestDetail.getProgress().get(progressIndex);
            if (detail.getActionButtonDetails() != null) {
                IvrActionDetailsDTO ivrActionDetailsDTO = detail.getActionButtonDetails().get(0);
                ArrayList<com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO> ivrLogsDTOS = ivrActionDetailsDTO.getLog();
                if (ivrLogsDTOS != null && !ivrLogsDTOS.isEmpty()) {
                    // The newest log replaces the current head, so a list [A, B] becomes [dto, B]
                    // and its length is kept.
                    ivrLogsDTOS.remove(0);
                } else
                    ivrLogsDTOS = new ArrayList<>();
                ivrLogsDTOS.add(0, dto);
                // Emits the new log even when the log list was empty or null and a new list was
                // created.
                logUpdated.setValue(dto);
            }
        }
    }

    public void updateRepository(FeedbackRepository repository) {
        // Must be called before the feedback form response arrives for the form to be cached.
        this.feedbackRepository = repository;
    }

    public MutableLiveData<ArrayList<Object>> getRequestList() {
        return requestList;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<Boolean> getActionButtonStatus() {
        return actionButtonStatus;
    }

    public MutableLiveData<Boolean> getIsTaskRunning() {
        return isTaskRunning;
    }

    public MutableLiveData<Boolean> getIsRequestActionCompleted() {
        return isRequestActionCompleted;
    }

    public MutableLiveData<com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO> getLogUpdated() {
        return logUpdated;
    }

    public MutableLiveData<Boolean> getRequestUpdated() {
        return requestUpdated;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setActionButtonStatus(MutableLiveData<Boolean> actionButtonStatus) {
        // Each of these setters replaces a LiveData instance. Observers registered on the old
        // instance stop getting the values this class sets afterwards.
        this.actionButtonStatus = actionButtonStatus;
    }

    public void setIsRequestActionCompleted(MutableLiveData<Boolean> isRequestActionCompleted) {
        this.isRequestActionCompleted = isRequestActionCompleted;
    }

    public void setIsTaskRunning(MutableLiveData<Boolean> isTaskRunning) {
        this.isTaskRunning = isTaskRunning;
    }

    public void setLogUpdated(MutableLiveData<com.privatra.collpoll.campushelpcenter.dto.IvrLogsDTO> logUpdated) {
        this.logUpdated = logUpdated;
    }

    public void setRequestUpdated(MutableLiveData<Boolean> requestUpdated) {
        this.requestUpdated = requestUpdated;
    }

    public void setRequestList(MutableLiveData<ArrayList<Object>> requestList) {
        this.requestList = requestList;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }
}
