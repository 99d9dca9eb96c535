/*
 * Backs a single direct-message conversation screen: it sends requests through
 * DirectMessagingApiService with itself as the ResponseListener and turns the replies into
 * LiveData for the view to observe. Replies are routed by their request tag, and the tag decides
 * which busy flag (postingContent, awaitingResult or awaitingRecentResult) is cleared and which
 * LiveData is updated. Older pages are inserted at the front of masterList and recent messages are
 * appended at the end. Each non-empty fetched batch is passed to a background task that marks
 * those messages seen. groupId is shared state: most requests overwrite it, and later calls such
 * as the seen marking and the pending-message refresh read it back.
 */
package com.privatra.collpoll.directmessaging.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.classroom.dto.UploadDetails;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.MediaDto;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.directmessaging.DirectMessagingApiService;
import com.privatra.collpoll.directmessaging.dto.ConversationItem;
import com.privatra.collpoll.directmessaging.dto.DirectMessageBody;
import com.privatra.collpoll.directmessaging.dto.GroupApiResponse;
import com.privatra.collpoll.directmessaging.dto.MessageGroupDetail;
import com.privatra.collpoll.postmanagement.dto.Attachment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationDetailsViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * The error flags are reset to false when a request starts and set to true by the failure
     * callbacks, so the view sees one transition per attempt.
     */
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * detailsStatus is true while the group-details request is in flight and becomes false only
     * when that request fails; a successful reply leaves it true and publishes groupDetail
     * instead.
     */
    MutableLiveData<Boolean> detailsStatus = new MutableLiveData<>();
    MutableLiveData<Boolean> isGroupCreated = new MutableLiveData<>();
    MutableLiveData<MessageGroupDetail> groupDetail = new MutableLiveData<>();
    /**
     * masterList holds the conversation in display order: older pages are inserted at the front
     * and recent messages at the back, and the same list instance is mutated and then set again.
     */
    MutableLiveData<ArrayList<ConversationItem>> masterList = new MutableLiveData<>();
    MutableLiveData<ConversationItem> mediaConversationItem = new MutableLiveData<>();
    /**
     * pendingItems is handed out through getPendingItems and filled outside this class. After a
     * send succeeds, any entry with a positive id starts a recent-messages fetch, and entries
     * whose id comes back in that fetch are removed.
     */
    ArrayList<ConversationItem> pendingItems = new ArrayList<>();
    public MutableLiveData<ConversationItem> sentMessage = new MutableLiveData<>();
    /**
     * Starts true and turns false once a page returns fewer than 20 items or an unusable body;
     * after that, getMessagesFromGroup stops sending requests.
     */
    boolean moreMessagesAvailable = true;
    /**
     * Guards against overlapping create and send requests; every success, error and no-network
     * reply for those tags clears it.
     */
    boolean postingContent = false;
    boolean thereRecentMessages = false;
    boolean messagePosted = false;
    boolean modified = false;
    /**
     * awaitingResult and awaitingRecentResult mark in-flight history and recent fetches. Only
     * awaitingRecentResult blocks a second call; awaitingResult is just reported through
     * isAwaitingResult.
     */
    boolean awaitingResult;
    boolean awaitingRecentResult;
    /**
     * Set from outside and sent with getRecentMessageFromGroup; null or empty sends an empty
     * string.
     */
    String recentTimeStamp;

    /**
     * Send replies are recognised by tags that contain this value rather than equal it, so each
     * send can carry its own tag string.
     */
    public static final String SENT_MESSAGE_TAG = "sentMessageTag";

    /**
     * Stays -1 until a request or the reply to createConversation sets a group.
     */
    private int groupId = -1;

    private Gson gson = CollPollApplication.getInstance().getGson();

    private User user = CollPollApplication.getInstance().getUser();

    public ConversationDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs the seen marking off the main thread on the shared thread pool, so several tasks may
     * run at once; it captures groupId as it is at call time.
     */
    private void markAsSeen(ArrayList<ConversationItem> items) {
        MarkSeenTask task = new MarkSeenTask(getApplication().getApplicationContext(), this, groupId, items);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Static, so it holds no implicit reference to the view model; the weak references let the
     * context and the model be collected while the task is queued.
     */
    private static class MarkSeenTask extends AsyncTask<Void, Void, Void> {

        private WeakReference<Context> contextRef;
        private WeakReference<ConversationDetailsViewModel> modelRef;
        private int groupId;
        private ArrayList<ConversationItem> items;

        MarkSeenTask(Context context, ConversationDetailsViewModel model, int groupId, ArrayList<ConversationItem> items) {
            this.items = items;
            this.groupId = groupId;
            contextRef = new WeakReference<>(context);
            modelRef = new WeakReference<>(model);
        }
        @Override
        protected Void doInBackground(Void... voids) {
            // Collects the message ids into the array the API call takes; an empty list sends no
            // request.
            Integer[] mids = new Integer[items.size()];
            for (int i = 0; i < items.size(); i++) {
                mids[i] = items.get(i).getId();
            }
            if (mids.length > 0) {
                DirectMessagingApiService.setMessagesAsSeen("setMessageSeenTag",
                        Utils.getToken(contextRef.get()), groupId, mids,
                        modelRef.get(), contextRef.get());
            }
            return null;
        }
    }

    /**
     * Sends a create request with the recipient's ukid. A second call while a post is running is
     * ignored. On success, the new id goes into groupId and isGroupCreated becomes true.
     */
    public void createConversation(int recipientUkid) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        if (!postingContent) {
            postingContent = true;
            JSONObject body = new JSONObject();
            try {
                body.put("recipientUkid", recipientUkid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DirectMessagingApiService.createConversation("createConversationTag",
                    Utils.getToken(getApplication().getApplicationContext()), body.toString(),
                    this, getApplication().getApplicationContext());
        }
    }

    /**
     * Neither delete call has its own branch in the reply handlers: a success only clears the
     * error flags, and a failure is only logged.
     */
    public void deleteMember(int groupId, int ukid) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        DirectMessagingApiService.deleteMember("deleteMembersTag",
                Utils.getToken(getApplication().getApplicationContext()), groupId, ukid,
                this, getApplication().getApplicationContext());
    }

    public void deleteMessage(int groupId, int messageId) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        DirectMessagingApiService.deleteMessage("deleteMessagesTag",
                Utils.getToken(getApplication().getApplicationContext()), groupId, messageId,
                this, getApplication().getApplicationContext());
    }

    public String getCollegeName() {
        String collegeName = null;
        if (this.user != null) {
            collegeName = this.user.getCollegeName();
        }
        return collegeName;
    }

    /**
     * Stores groupId and raises detailsStatus before the request; the reply either fills
     * groupDetail or drops detailsStatus to false.
     */
    public void getGroupDetails(int groupId) {
        this.groupId = groupId;
        isNoInternet.setValue(false);
        isError.setValue(false);
        detailsStatus.setValue(true);
        DirectMessagingApiService.getGroupDetails("getGroupDetailsTag",
                Utils.getToken(getApplication().getApplicationContext()), groupId, this,
                getApplication().getApplicationContext());
    }

    /**
     * Requests up to 20 messages relative to lastMessageId, and the reply is prepended to
     * masterList. awaitingResult is raised before the moreMessagesAvailable check.
     */
    public void getMessagesFromGroup(int groupId, int lastMessageId) {
        this.groupId = groupId;
        isNoInternet.setValue(false);
        isError.setValue(false);
        awaitingResult = true;
        if (moreMessagesAvailable) {
            DirectMessagingApiService.getMessagesFromGroup("getMessagesTag",
                    Utils.getToken(getApplication().getApplicationContext()), groupId, lastMessageId,
                    20, this, getApplication().getApplicationContext());
        }
    }

    /**
     * Skipped entirely while a recent fetch is pending, so the flags are not reset in that case
     * either. The timestamp first goes through Utils.sanitizeHtmlStringOrReturn. If that result
     * contains a space, the raw recentTimeStamp is used instead with each space turned into %20,
     * so "a b" becomes "a%20b".
     */
    public void getRecentMessageFromGroup(int groupId) {
        this.groupId = groupId;
        if (!awaitingRecentResult) {
            isNoInternet.setValue(false);
            isError.setValue(false);
            awaitingRecentResult = true;
            String encodedTimeStamp = "";
            if (recentTimeStamp != null && !recentTimeStamp.isEmpty()) {
                encodedTimeStamp = Utils.sanitizeHtmlStringOrReturn(recentTimeStamp);
                if (encodedTimeStamp.contains(" ")) {
                    encodedTimeStamp = recentTimeStamp.replace(" ", "%20");
                }
            }
            DirectMessagingApiService.getRecentMessagesFromGroup("getRecentMessagesTag",
                    Utils.getToken(getApplication().getApplicationContext()), groupId,
                    encodedTimeStamp, this, getApplication().getApplicationContext());
        }
    }

    /**
     * Returns -1 rather than null when there is no user or no ukid, unlike getUserId, which
     * returns null.
     */
    public Integer getUkid() {
        if (this.user != null && this.user.getUkid() != null) {
            return this.user.getUkid();
        }
        return -1;
    }

    public String getUserId() {
        String userId = null;
        if (this.user != null && this.user.getUkid() != null) {
            userId = String.valueOf(this.user.getUkid());
        }
        return userId;
    }

    /**
     * Send tags are checked first because they are matched with contains; the other tags need an
     * exact match. Tags without a case, such as the delete calls, only reach the log below. A
     * details failure sets detailsStatus but not isError.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (tag.contains(SENT_MESSAGE_TAG)) {
            isError.setValue(true);
            postingContent = false;
        } else {
            switch (tag) {
                case "getMessagesTag":
                    isError.setValue(true);
                    awaitingResult = false;
                    break;
                case "getRecentMessagesTag":
                    isError.setValue(true);
                    awaitingRecentResult = false;
                    break;
                case "createConversationTag":
                    isError.setValue(true);
                    postingContent = false;
                    break;
                case "getGroupDetailsTag":
                    detailsStatus.setValue(false);
                    break;
            }
        }

        String errorMessage = tag + " api failed";
        // networkResponse is null for a timeout or other error with no response.
        Integer code = error.networkResponse != null ? error.networkResponse.statusCode : null;

        // The log text always names the tag. The response body is appended only when there is one:
        // a missing networkResponse throws inside the try, and the catch leaves the message as it
        // is.
        try {
            errorMessage += (" with " + (new String( error.networkResponse.data, "UTF-8")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure that reaches this method is logged under the DM upload-failure type,
        // whatever its tag.
        RegisterLog.Companion.registerErrorLog("ConversationDetailsViewModel",
                AnalyticsTypes.DM_UPLOAD_FAILURE, code, errorMessage, getUserId(), getCollegeName());
    }

    /**
     * Mirrors onErrorResponse but sets isNoInternet instead of isError; the log is an info entry
     * with no status code.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        if (tag.contains(SENT_MESSAGE_TAG)) {
            isNoInternet.setValue(true);
            postingContent = false;
        } else {
            switch (tag) {
                case "getMessagesTag":
                    isNoInternet.setValue(true);
                    awaitingResult = false;
                    break;
                case "getRecentMessagesTag":
                    isNoInternet.setValue(true);
                    awaitingRecentResult = false;
                    break;
                case "createConversationTag":
                    isNoInternet.setValue(true);
                    postingContent = false;
                    break;
                case "getGroupDetailsTag":
                    detailsStatus.setValue(false);
                    break;
            }
        }
        RegisterLog.Companion.registerInfoLog("ConversationDetailsViewModel",
                AnalyticsTypes.DM_UPLOAD_FAILURE, "Network not available",
                getUserId(), getCollegeName());
    }

    /**
     * Any success clears both error flags before dispatching, including replies that have no case
     * below.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        isNoInternet.setValue(false);
        isError.setValue(false);

        // A send reply is parsed into the sent ConversationItem, tagged with the request tag and
        // given the current user's ukid before it is published on sentMessage. An empty body
        // publishes nothing but still clears postingContent.
        if (tag.contains(SENT_MESSAGE_TAG)) {
            messagePosted = true;
            postingContent = false;
            ConversationItem item;
            if (response != null && !response.isEmpty()) {
                item = gson.fromJson(response, ConversationItem.class);
                item.setTag(tag);
                item.setUkid(user != null ? user.getUkid() : null);
                sentMessage.setValue(item);
            }
            // A pending item with a positive id counts as needing a refresh, so one
            // recent-messages fetch is started; that fetch is skipped if another is already
            // pending.
            boolean failedItem = false;
            if (pendingItems != null && pendingItems.size() > 0) {
                for (ConversationItem failed : pendingItems) {
                    if (failed.getId() != null && failed.getId() > 0) {
                        failedItem = true;
                        break;
                    }
                }
            }
            if (failedItem) {
                getRecentMessageFromGroup(groupId);
            }

        } else {
            // Only a body starting with '[' is treated as a message array; anything else counts as
            // no data.
            boolean isValidJson = response != null && !response.isEmpty()
                    && response.startsWith("[");

            switch (tag) {
                case "getGroupDetailsTag":
                    if (response != null && !response.isEmpty()) {
                        // A null parse result leaves the previous groupDetail in place.
                        MessageGroupDetail groupDetail = gson.fromJson(response, MessageGroupDetail.class);
                        if (groupDetail != null) {
                            this.groupDetail.setValue(groupDetail);
                        }
                    }
                    break;
                case "getMessagesTag":
                    awaitingResult = false;
                    // thereRecentMessages describes only the latest reply, so a history page
                    // clears it.
                    thereRecentMessages = false;
                    if (isValidJson) {
                        Type groupListType = new TypeToken<ArrayList<ConversationItem>>() {}.getType();
                        ArrayList<ConversationItem> items = gson.fromJson(response, groupListType);
                        if (items != null && items.size() > 0) {
                            markAsSeen(items);
                            // A full page of exactly 20 means more may exist: 20 items keeps
                            // paging on, while 13 items stops it.
                            moreMessagesAvailable = items.size() == 20;
                            ArrayList<ConversationItem> list = this.masterList.getValue();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Inserted at index 0 so the older page sits before what is already
                            // shown, with the page keeping its own order.
                            list.addAll(0, items);
                            masterList.setValue(list);
                        } else {
                            moreMessagesAvailable = false;
                        }
                    } else {
                        moreMessagesAvailable = false;
                    }
                    break;
                case "createConversationTag":
                    postingContent = false;
                    // Parsed without an empty-body check. If no id comes back, groupId stays as it
                    // was and isGroupCreated is not set.
                    GroupApiResponse createApiResponse = gson.fromJson(response, GroupApiResponse.class);
                    if (createApiResponse != null && createApiResponse.getId() != null) {
                        groupId = createApiResponse.getId();
                        isGroupCreated.setValue(true);
                    }
                    break;
                case "getRecentMessagesTag":
                    awaitingRecentResult = false;
                    if (isValidJson) {
                        Type groupListType = new TypeToken<ArrayList<ConversationItem>>() {}.getType();
                        ArrayList<ConversationItem> items = gson.fromJson(response, groupListType);
                        if (items != null && items.size() > 0) {
                            markAsSeen(items);
                            ArrayList<ConversationItem> list = this.masterList.getValue();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Recent messages are appended. Then each one whose id matches a
                            // pending item removes that item, so a message confirmed by the server
                            // no longer stays pending. For example, pending ids [7, 9] and
                            // received ids [9] leave pending [7].
                            list.addAll(items);
                            thereRecentMessages = true;
                            for (ConversationItem item : items) {
                                Iterator<ConversationItem> iterator = pendingItems.iterator();
                                while (iterator.hasNext()) {
                                    ConversationItem reference = iterator.next();
                                    if (reference != null && reference.getId() != null &&
                                            item.getId().equals(reference.getId())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // Published after the pending cleanup, so observers see the list and
                            // the trimmed pendingItems together.
                            masterList.setValue(list);
                        } else {
                            thereRecentMessages = false;
                        }
                    } else {
                        thereRecentMessages = false;
                    }
                    break;
            }
        }
    }

    /**
     * Updates the first media entry of the message, which must exist, and republishes the item on
     * mediaConversationItem in every branch. Only a details object with a media id counts as
     * success; that id is written into both the attachment and the media.
     */
    public void onUploadComplete(UploadDetails details, Attachment attachment,
                                 ConversationItem conversationItem) {
        conversationItem.getMessageMedia().get(0).getMedia().setUploading(false);

        if (details != null) {
            if (details.getMediaId() != null) {
                conversationItem.getMessageMedia().get(0).getMedia()
                        .setUploadSuccess(MediaDto.UPLOAD_SUCCESS_TRUE);
                attachment.setId(details.getMediaId());
                conversationItem.getMessageMedia().get(0).getMedia().setId(details.getMediaId());
                mediaConversationItem.setValue(conversationItem);
            } else {
                conversationItem.getMessageMedia().get(0).getMedia()
                        .setUploadSuccess(MediaDto.UPLOAD_SUCCESS_FALSE);
                mediaConversationItem.setValue(conversationItem);
                RegisterLog.Companion.registerWarningLog("ConversationDetailsViewModel",
                        AnalyticsTypes.DM_UPLOAD_FAILURE, "Media id is null", getUserId(),
                        getCollegeName());
            }
        } else {
            conversationItem.getMessageMedia().get(0).getMedia()
                    .setUploadSuccess(MediaDto.UPLOAD_SUCCESS_FALSE);
            mediaConversationItem.setValue(conversationItem);
            RegisterLog.Companion.registerWarningLog("ConversationDetailsViewModel",
                    AnalyticsTypes.DM_UPLOAD_FAILURE, "Upload details or drive status is null",
                    getUserId(), getCollegeName());
        }
    }

    /**
     * Leaves the item in the same end state as a failed onUploadComplete, but without the warning
     * log.
     */
    public void onUploadFailed(Attachment attachment, ConversationItem conversationItem) {
        conversationItem.getMessageMedia().get(0).getMedia().setUploading(false);
        conversationItem.getMessageMedia().get(0).getMedia()
                .setUploadSuccess(MediaDto.UPLOAD_SUCCESS_FALSE);
        mediaConversationItem.setValue(conversationItem);
    }

    /**
     * messageText goes in the API call's first argument, where the other calls pass their tag;
     * replies for this send are recognised by containing SENT_MESSAGE_TAG. The call is ignored
     * while another create or send is running.
     */
    public void sentMessage(String messageText, DirectMessageBody body, int groupId) {
        this.groupId = groupId;
        isNoInternet.setValue(false);
        isError.setValue(false);
        if (!postingContent) {
            postingContent = true;
            DirectMessagingApiService.sentMessage(messageText,
                    Utils.getToken(getApplication().getApplicationContext()), body, this,
                    getApplication().getApplicationContext());
        }
    }

    public MutableLiveData<Boolean> getDetailsStatus() {
        return detailsStatus;
    }

    public MutableLiveData<MessageGroupDetail> getGroupDetail() {
        return groupDetail;
    }

    public int getGroupId() {
        return groupId;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsGroupCreated() {
        return isGroupCreated;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<ArrayList<ConversationItem>> getMasterList() {
        return masterList;
    }

    public MutableLiveData<ConversationItem> getMediaConversationItem() {
        return mediaConversationItem;
    }

    public ArrayList<ConversationItem> getPendingItems() {
        return pendingItems;
    }

    public String getRecentTimeStamp() {
        return recentTimeStamp;
    }

    public boolean isAwaitingRecentResult() {
        return awaitingRecentResult;
    }

    public boolean isAwaitingResult() {
        return awaitingResult;
    }

    public boolean isMessagePosted() {
        return messagePosted;
    }

    public boolean isModified() {
        return modified;
    }

    public boolean isMoreMessagesAvailable() {
        return moreMessagesAvailable;
    }

    public boolean isPostingContent() {
        return postingContent;
    }

    public boolean isThereRecentMessages() {
        return thereRecentMessages;
    }

    /**
     * These setters swap the LiveData instance itself, so observers registered on the old one
     * receive no later values.
     */
    public void setDetailsStatus(MutableLiveData<Boolean> detailsStatus) {
        this.detailsStatus = detailsStatus;
    }

    public void setGroupDetail(MutableLiveData<MessageGroupDetail> groupDetail) {
        this.groupDetail = groupDetail;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsGroupCreated(MutableLiveData<Boolean> isGroupCreated) {
        this.isGroupCreated = isGroupCreated;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setMasterList(MutableLiveData<ArrayList<ConversationItem>> masterList) {
        this.masterList = masterList;
    }

    public void setMediaConversationItem(MutableLiveData<ConversationItem> mediaConversationItem) {
        this.mediaConversationItem = mediaConversationItem;
    }

    public void setMessagePosted(boolean messagePosted) {
        this.messagePosted = messagePosted;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Replaces the list that the send and recent-message handlers read. It must not be null,
     * because the recent-message branch iterates it without a check.
     */
    public void setPendingItems(ArrayList<ConversationItem> pendingItems) {
        this.pendingItems = pendingItems;
    }

    /**
     * Read only by getRecentMessageFromGroup; no reply handler in this class updates it.
     */
    public void setRecentTimeStamp(String recentTimeStamp) {
        this.recentTimeStamp = recentTimeStamp;
    }

    public void setThereRecentMessages(boolean thereRecentMessages) {
        this.thereRecentMessages = thereRecentMessages;
    }
}
