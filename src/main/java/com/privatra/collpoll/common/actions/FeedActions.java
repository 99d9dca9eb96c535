/*
 * Builds ActionRequest objects from a feed item or from drive ids and passes them to
 * FeedManagementApiService. Every sending method first calls RequestHelper.cancelRequest with the
 * same tag it then sends under, so the tag links the new request to any earlier one it cancels.
 * The overloads that take a ready ActionRequest send it unchanged, while the others build it here.
 * In general actions a questionId or infoId of 0 becomes null, but poll actions send questionId as
 * it is.
 */
package com.privatra.collpoll.common.actions;

import android.content.Context;

import androidx.annotation.Nullable;

import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.dto.ActionRequest;
import com.privatra.collpoll.feedmanagement.dto.Event;
import com.privatra.collpoll.feedmanagement.dto.Feed;

public class FeedActions {
    /**
     * Sends only the feed and media ids; the token travels as a separate argument.
     */
    public static void addFileToUserDrive(String tag, Integer feedId, Integer mediaId, String token, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        ActionRequest actionRequest = constructDriveUpdateRequest(feedId, mediaId);
        FeedManagementApiService.addFileToUserDrive(tag, token, actionRequest, responseListener, context);
    }

    /**
     * The feed must be non-null, since its fields are read directly. A question or info id of 0 is
     * sent as null, so 0 and missing mean the same, while a questionId of 57 stays 57. Tagged user
     * ids are set only when given and otherwise keep the request's default. For event posts a new
     * Event copies the id and only the non-null dates and times.
     */
    public static ActionRequest constructActionRequest(String action, String token, Feed feed, @Nullable String data, @Nullable Integer[] taggedUserIds) {
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.setAction(action);
        actionRequest.setFeedId(feed.getId());
        actionRequest.setContent(feed.getText());
        if (feed.getQuestionId() == null)
            actionRequest.setQuestionId(null);
        else
            actionRequest.setQuestionId(feed.getQuestionId() == 0 ? null : feed.getQuestionId());

        if (feed.getInfoId() == null)
            actionRequest.setInfoId(null);
        else
            actionRequest.setInfoId(feed.getInfoId() == 0 ? null : feed.getInfoId());
        actionRequest.setAnswerId(feed.getAnswerId());
        actionRequest.setToken(token);
        actionRequest.setBoothId(feed.getBoothId());
        actionRequest.setPoster(feed.getPostedById());
        actionRequest.setCategory(feed.getCategory());
        actionRequest.setCategoryId(feed.getCategoryId());
        actionRequest.setCurrentTime(Utils.getCurrentTime());
        actionRequest.setData(data);
        if (taggedUserIds != null) {
            actionRequest.setTaggedUserIds(taggedUserIds);
        }
        if (feed.getEvent() != null) {
            Event event = new Event();
            event.setEventId(feed.getEvent().getEventId());
            if (feed.getEvent().getDateStart() != null) {
                event.setDateStart(feed.getEvent().getDateStart());
            }
            if (feed.getEvent().getDateEnd() != null) {
                event.setDateEnd(feed.getEvent().getDateEnd());
            }
            if (feed.getEvent().getTimeStart() != null) {
                event.setTimeStart(feed.getEvent().getTimeStart());
            }
            if (feed.getEvent().getTimeEnd() != null) {
                event.setTimeEnd(feed.getEvent().getTimeEnd());
            }
            actionRequest.setEvent(event);
        }
        return actionRequest;
    }

    /**
     * feedId may be null, as removeFileFromUserDrive passes it.
     */
    public static ActionRequest constructDriveUpdateRequest(@Nullable Integer feedId, Integer mediaId) {
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.setFeedId(feedId);
        actionRequest.setMediaId(mediaId);
        return actionRequest;
    }

    public static void postAction(String tag, String action, String token, Feed feed, @Nullable String data, @Nullable Integer[] taggedUserIds, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        FeedManagementApiService.postAction(tag, constructActionRequest(action, token, feed, data, taggedUserIds), responseListener, context);
    }

    /**
     * Builds its own smaller request. The question id is copied as it is, including 0, and there
     * is no info id, category, answer, tagged users or event. The token is set inside the request
     * and is also passed to the service.
     */
    public static void postPollAction(String tag, String action, String token, Feed feed, String pollData, Integer optionId, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.setAction(action);
        actionRequest.setFeedId(feed.getId());
        actionRequest.setBoothId(feed.getBoothId());
        actionRequest.setToken(token);
        actionRequest.setData(pollData);
        actionRequest.setOptionId(optionId);
        actionRequest.setPoster(feed.getPostedById());
        actionRequest.setQuestionId(feed.getQuestionId());
        actionRequest.setContent(feed.getText());
        actionRequest.setCurrentTime(Utils.getCurrentTime());
        FeedManagementApiService.updatePollResponse(tag, token, actionRequest, responseListener, context);
    }

    /**
     * Removal identifies the file by media id alone, with a null feed id.
     */
    public static void removeFileFromUserDrive(String tag, Integer mediaId, String token, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        ActionRequest actionRequest = constructDriveUpdateRequest(null, mediaId);
        FeedManagementApiService.removeFileFromUserDrive(tag, token, actionRequest, responseListener, context);
    }

    /**
     * Sends a prebuilt request unchanged after the same cancel by tag.
     */
    public static void postAction(String tag, ActionRequest actionRequest, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        FeedManagementApiService.postAction(tag, actionRequest, responseListener, context);
    }

    /**
     * The caller supplies the whole request, so nothing here checks that feed or media ids are
     * set.
     */
    public static void addFileToUserDrive(String tag, ActionRequest actionRequest, String token, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        FeedManagementApiService.addFileToUserDrive(tag, token, actionRequest, responseListener, context);
    }

    public static void removeFileFromUserDrive(String tag, ActionRequest actionRequest, String token, ResponseListener responseListener, Context context) {
        RequestHelper.cancelRequest(tag);
        FeedManagementApiService.removeFileFromUserDrive(tag, token, actionRequest, responseListener, context);
    }
}
