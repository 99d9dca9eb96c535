/*
 * Holds the screen state for a help-center request list as LiveData: the user's own requests,
 * requests made for others, whether the user may request for others, and loading, error and
 * no-internet flags. Each fetch method resets the flags and calls CHCApiService with a string tag,
 * passing this object as the listener. The callbacks then use that tag to decide which LiveData to
 * fill. All three requests share the same three flags, so when calls overlap, the last callback to
 * arrive decides what the flags show.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestStatus;
import com.privatra.collpoll.campushelpcenter.dto.RequestCard;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

public class RequestCardViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * The value must match the "getRequestingRightsForOthers" case label in onSuccessResponse, or
     * a successful rights check updates nothing.
     */
    private final String requestingRightsTag = "getRequestingRightsForOthers";
    MutableLiveData<ArrayList<RequestCard>> requestCards;
    MutableLiveData<Boolean> isLoading;
    MutableLiveData<Boolean> isNoInternet;
    MutableLiveData<Boolean> isError;
    MutableLiveData<Boolean> canRequestForOthers;
    MutableLiveData<ArrayList<RequestCard>> requestCardsOthers;

    public RequestCardViewModel(@NonNull Application application) {
        super(application);
        this.requestCards = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isNoInternet = new MutableLiveData<>();
        this.isError = new MutableLiveData<>();
        this.canRequestForOthers = new MutableLiveData<>();
        this.requestCardsOthers = new MutableLiveData<>();
    }

    /**
     * Maps a UI status to the server's status values, for example "Closed" gives ["closed",
     * "failed"]. A null status or "All" returns null. Any other label falls through the switch and
     * returns an empty list.
     */
    private ArrayList<String> toStatusFilters(CHCRequestStatus status) {
        if (Objects.isNull(status)) {
            return null;
        }
        ArrayList<String> statusFilter = new ArrayList<>();
        switch (status.getStatus()) {
            case "Ongoing":
                statusFilter.add("submitted");
                statusFilter.add("pending");
                break;
            case "Cancelled":
                statusFilter.add("cancelled");
                break;
            case "Closed":
                statusFilter.add("closed");
                statusFilter.add("failed");
                break;
            case "All":
                return null;
        }
        return statusFilter;
    }

    /**
     * Sets isLoading true and clears both failure flags before the call, so the observers see a
     * fresh load. The result arrives in onSuccessResponse under "getRequestsTag".
     */
    public void getRequestList(CHCRequestStatus status) {
        this.isLoading.setValue(true);
        this.isNoInternet.setValue(false);
        this.isError.setValue(false);
        CHCApiService.getRequests("getRequestsTag", Utils.getToken(getApplication().getApplicationContext()), toStatusFilters(status), this, getApplication().getApplicationContext());
    }

    /**
     * The same steps as getRequestList, but the tag "getRequestsOthersTag" routes the result into
     * requestCardsOthers.
     */
    public void getRequestOthersList(CHCRequestStatus status) {
        this.isLoading.setValue(true);
        this.isNoInternet.setValue(false);
        this.isError.setValue(false);
        CHCApiService.getRequestsOthers("getRequestsOthersTag", Utils.getToken(getApplication().getApplicationContext()), toStatusFilters(status), this, getApplication().getApplicationContext());
    }

    /**
     * No status filter is sent here. The result is only checked in onSuccessResponse, where any
     * success sets canRequestForOthers.
     */
    public void getUserRequestingRightsForOthers() {
        this.isLoading.setValue(true);
        this.isNoInternet.setValue(false);
        this.isError.setValue(false);
        CHCApiService.getUserRequestingRightForOther(requestingRightsTag, Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        this.isLoading.setValue(false);
        this.isError.setValue(true);
        Utils.logEvents(AnalyticsTypes.chc_request_list_api_failed, new Bundle());
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        this.isLoading.setValue(false);
        this.isNoInternet.setValue(true);
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        this.isLoading.setValue(false);
        this.isNoInternet.setValue(false);
        this.isError.setValue(false);
        // The case labels must match the literal tags passed by the three fetch methods. An
        // unknown tag still clears the flags above but changes no data.
        switch (requestTag) {
            case "getRequestsTag":
                // A null or empty body leaves the previous list in requestCards, so the observers
                // keep showing the old data.
                if (Objects.nonNull(response) && (!response.isEmpty())) {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ArrayList<RequestCard>, so Gson builds RequestCard objects rather than
                    // untyped maps.
                    ArrayList<RequestCard> requestCardsList = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<ArrayList<RequestCard>>() {
                    }.getType());
                    postRequestCards(requestCardsList);
                }
                break;
            case "getRequestingRightsForOthers":
                // The body is not read. Reaching success is taken as permission. The error path
                // does not reset this value.
                this.canRequestForOthers.setValue(true);
                break;
            case "getRequestsOthersTag":
                if (Objects.nonNull(response) && (!response.isEmpty())) {
                    ArrayList<RequestCard> requestCardsOthersList = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<ArrayList<RequestCard>>() {
                    }.getType());
                    postRequestCardsOthers(requestCardsOthersList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setValue delivers synchronously and must run on the main thread, so this relies on the
     * listener callbacks arriving there.
     */
    private void postRequestCards(ArrayList<RequestCard> requestCards) {
        this.requestCards.setValue(requestCards);
    }

    private void postRequestCardsOthers(ArrayList<RequestCard> requestCardsOthers) {
        this.requestCardsOthers.setValue(requestCardsOthers);
    }

    public MutableLiveData<Boolean> getCanRequestForOthers() {
        return canRequestForOthers;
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

    public MutableLiveData<ArrayList<RequestCard>> getRequestCards() {
        return requestCards;
    }

    public MutableLiveData<ArrayList<RequestCard>> getRequestCardsOthers() {
        return requestCardsOthers;
    }

    /**
     * This replaces the LiveData instance itself. Observers attached to the old instance get no
     * later updates, so set it before anything observes it.
     */
    public void setCanRequestForOthers(MutableLiveData<Boolean> canRequestForOthers) {
        this.canRequestForOthers = canRequestForOthers;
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

    public void setRequestCards(MutableLiveData<ArrayList<RequestCard>> requestCards) {
        this.requestCards = requestCards;
    }

    public void setRequestCardsOthers(MutableLiveData<ArrayList<RequestCard>> requestCardsOthers) {
        this.requestCardsOthers = requestCardsOthers;
    }

}
