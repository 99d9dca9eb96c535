/*
 * Pages through user search results into one LiveData list. getUserResults sends a request under a
 * fixed tag and records whether the page should replace or extend the list. onSuccessResponse
 * parses the page and either replaces userList or appends to its current list. moreUsersAvailable
 * becomes false once a page returns a count other than 20, and awaiting marks a request in flight;
 * both are exposed through getters. isLoading is exposed but never set here.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CHCUserSelectionViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * The same tag is used to cancel requests and to match the callbacks' case "getUserResults",
     * so both must stay equal to it.
     */
    private final String requestTag = "getUserResults";

    MutableLiveData<Boolean> isLoading = new MutableLiveData<>(), isNoInternet = new MutableLiveData<>(), isError = new MutableLiveData<>();
    MutableLiveData<List<DMUserCard>> userList = new MutableLiveData<>();
    /**
     * Starting true lets the first non-replacing call send a request.
     */
    boolean moreUsersAvailable = true;
    boolean awaiting = false;
    /**
     * This value is read when a response arrives, so it holds the mode of the most recent call to
     * getUserResults.
     */
    private boolean replaceList = true;
    private Gson gson = CollPollApplication.getInstance().getGson();

    public CHCUserSelectionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * awaiting is set only when a request is sent, so a response is always there to clear it.
     */
    public void getUserResults(String searchTetx, int skip, int limit, boolean replace) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        // The mode is recorded even when no request is sent below. When neither condition holds,
        // nothing is sent and awaiting keeps its value.
        replaceList = replace;
        // A replacing search always runs and starts again from the given skip; paging stops once
        // moreUsersAvailable is false. The results still pending for an earlier search are dropped,
        // so they can neither clear awaiting nor be applied as this search's.
        if (replace) RequestHelper.cancelRequest(requestTag);
        if (moreUsersAvailable || replace) {
            awaiting = true;
            // The service takes skip, then the search text, then limit, which is a different order
            // from this method's parameters.
            CHCApiService.getUserResults(requestTag, Utils.getToken(getApplication().getApplicationContext()), skip, searchTetx, limit, this, getApplication().getApplicationContext());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        switch (requestTag) {
            case "getUserResults":
                // An error leaves userList and moreUsersAvailable untouched.
                isError.setValue(true);
                awaiting = false;
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        switch (requestTag) {
            case "getUserResults":
                isNoInternet.setValue(true);
                awaiting = false;
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        switch (requestTag) {
            case "getUserResults":
                // awaiting is cleared before parsing, so even an empty body ends the wait.
                awaiting = false;
                if (response != null && !response.isEmpty()) {
                    Type collectionType = new TypeToken<List<DMUserCard>>() {
                    }.getType();
                    List<DMUserCard> convList = gson.fromJson(response, collectionType);
                    if (convList != null && convList.size() > 0) {
                        // The page size is compared with the constant 20, not with the limit
                        // passed in. With 20 results paging continues; with 7 it stops. With a
                        // limit of 10, even a full page sets this to false.
                        moreUsersAvailable = convList.size() == 20;
                        if (replaceList) {
                            userList.setValue(convList);
                        } else {
                            // Pages are appended to the list object the LiveData already holds,
                            // and that same object is set again, so observers receive the mutated
                            // instance.
                            List<DMUserCard> list = userList.getValue();
                            if (list != null && list.size() > 0) {
                                list.addAll(convList);
                                userList.setValue(list);
                            } else userList.setValue(convList);
                        }
                    } else {
                        // An empty page ends paging; only a replacing search shows an empty list,
                        // so earlier results stay in append mode and are set again.
                        moreUsersAvailable = false;
                        userList.setValue(replaceList ? new ArrayList<>() : userList.getValue());
                    }
                }
                break;
        }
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

    public MutableLiveData<List<DMUserCard>> getUserList() {
        return userList;
    }

    public boolean isAwaiting() {
        return awaiting;
    }

    public boolean isMoreUsersAvailable() {
        return moreUsersAvailable;
    }

    /**
     * Only the list is emptied; moreUsersAvailable and awaiting keep their values.
     */
    public void resetUserResults() {
        userList.setValue(new ArrayList<>());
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

    /**
     * Observers attached to the replaced LiveData object stop receiving updates.
     */
    public void setUserList(MutableLiveData<List<DMUserCard>> userList) {
        this.userList = userList;
    }
}
