/*
 * Loads the user's conversation list in pages of 10 through DirectMessagingApiService. It
 * publishes the list as LiveData, together with loading, error, no-network and empty flags.
 * getUserConversations records whether the call is a refresh (page 0), and the success handler
 * uses that to decide between replacing and extending masterList. moreGroupsAvailable is set from
 * the size of each reply and decides whether later pages are requested at all. Only replies tagged
 * getConversationsTag change state; on success, deleteGroup replies just clear the error flags.
 */
package com.privatra.collpoll.directmessaging.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.directmessaging.DirectMessagingApiService;
import com.privatra.collpoll.directmessaging.dto.MessageGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConversationListViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * This class only ever sets isLoading to false, in each reply to the list request.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * Cleared at the start of each list request and set when a reply has no groups.
     */
    MutableLiveData<Boolean> emptyResult = new MutableLiveData<>();
    MutableLiveData<ArrayList<MessageGroup>> masterList = new MutableLiveData<>();
    /**
     * Starts true and turns false after a reply with fewer than 10 groups or no usable array;
     * after that, only page 0 is requested again.
     */
    boolean moreGroupsAvailable = true;

    boolean awaitingResult;

    /**
     * Set from the requested page and read by the success handler, so if two requests overlap it
     * reflects the latest one.
     */
    private boolean refreshing = false;

    private Gson gson = CollPollApplication.getInstance().getGson();

    private User user = CollPollApplication.getInstance().getUser();

    public ConversationListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * This class does not update masterList after a delete.
     */
    public void deleteGroup(int groupId) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        DirectMessagingApiService.deleteGroup("deleteGroupTag",
                Utils.getToken(getApplication().getApplicationContext()), groupId,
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
     * Page 0 always sends a request and resets paging; later pages are sent only while
     * moreGroupsAvailable holds. awaitingResult is raised before that check.
     */
    public void getUserConversations(int page) {
        emptyResult.setValue(false);
        refreshing = page == 0;
        isNoInternet.setValue(false);
        isError.setValue(false);
        awaitingResult = true;
        if (refreshing || moreGroupsAvailable) {
            DirectMessagingApiService.getUserConversations("getConversationsTag",
                    Utils.getToken(getApplication().getApplicationContext()), page, 10,
                    this, getApplication().getApplicationContext());
        }
    }

    public String getUserId() {
        String userId = null;
        if (this.user != null && this.user.getUkid() != null) {
            userId = String.valueOf(this.user.getUkid());
        }
        return userId;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        switch (tag) {
            case "getConversationsTag":
                isLoading.setValue(false);
                isError.setValue(true);
                awaitingResult = false;
                String errorMessage = "";
                // networkResponse is null for a timeout or other error with no response.
                Integer code = error.networkResponse != null ? error.networkResponse.statusCode : null;
                // Logs the server's body when there is one. With no response, the dereference
                // throws and the fixed fallback text is logged instead.
                try {
                    errorMessage = new String( error.networkResponse.data, "UTF-8");

                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage = "get conversations api failed";
                }
                RegisterLog.Companion.registerErrorLog("ConversationListViewModel",
                        AnalyticsTypes.HOME_CLASSROOM_FAILURE, code, errorMessage,
                        getUserId(), getCollegeName());
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Other tags, including deleteGroupTag, are ignored.
        switch (tag) {
            case "getConversationsTag":
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                awaitingResult = false;
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        isNoInternet.setValue(false);
        isError.setValue(false);

        switch (tag) {
            case "getConversationsTag":
                isLoading.setValue(false);
                awaitingResult = false;
                // Only a body starting with '[' is parsed as a group array.
                if (response != null && !response.isEmpty() && response.startsWith("[")) {
                    Type groupListType = new TypeToken<ArrayList<MessageGroup>>() {}.getType();
                    ArrayList<MessageGroup> groups = gson.fromJson(response, groupListType);
                    if (groups != null && groups.size() > 0) {
                        // Exactly 10 groups means another page may exist: 10 keeps paging on,
                        // while 4 stops it.
                        moreGroupsAvailable = groups.size() == 10;
                        ArrayList<MessageGroup> list = this.masterList.getValue();
                        // A refresh starts a new list, so page 0 replaces the old entries instead
                        // of duplicating them.
                        if (list == null || refreshing) {
                            list = new ArrayList<>();
                        }
                        list.addAll(groups);
                        masterList.setValue(list);
                    } else {
                        moreGroupsAvailable = false;
                        // An empty refresh clears the list, while an empty later page keeps what
                        // is already shown.
                        if (refreshing) {
                            masterList.setValue(new ArrayList<>());
                        }
                        emptyResult.setValue(true);
                        RegisterLog.Companion.registerWarningLog("ConversationListViewModel",
                                AnalyticsTypes.HOME_CLASSROOM_FAILURE, "Conversation list is empty or null",
                                getUserId(), getCollegeName());
                    }
                } else {
                    // Handled the same way as an empty array, but logged with a different message.
                    moreGroupsAvailable = false;
                    if (refreshing) {
                        masterList.setValue(new ArrayList<>());
                    }
                    emptyResult.setValue(true);
                    RegisterLog.Companion.registerWarningLog("ConversationListViewModel",
                            AnalyticsTypes.HOME_CLASSROOM_FAILURE, "Api success but empty response",
                            getUserId(), getCollegeName());
                }
                break;
        }
    }

    public MutableLiveData<Boolean> getEmptyResult() {
        return emptyResult;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<ArrayList<MessageGroup>> getMasterList() {
        return masterList;
    }

    public boolean isAwaitingResult() {
        return awaitingResult;
    }

    public boolean isMoreGroupsAvailable() {
        return moreGroupsAvailable;
    }

    /**
     * These setters replace the LiveData instance, so observers on the previous one get no further
     * updates.
     */
    public void setEmptyResult(MutableLiveData<Boolean> emptyResult) {
        this.emptyResult = emptyResult;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setMasterList(MutableLiveData<ArrayList<MessageGroup>> masterList) {
        this.masterList = masterList;
    }
}
