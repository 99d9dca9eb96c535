/*
 * Loads the assignee list for a request and sets an assignee, exposing the result and the call
 * status as LiveData. Each public call sets isLoading to true, clears the two error flags, then
 * passes itself to CHCApiService as the listener along with a tag. The three callbacks branch on
 * that tag. A successful get publishes the parsed list, and a successful set marks isModified
 * true. A failure clears loading and sets isError or isNoInternet, and a failed set also marks
 * isModified false. apiError keeps the parsed body of the last failed response.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class AssigneeListViewModel extends AndroidViewModel implements ResponseListener {

    MutableLiveData<ArrayList<UserCard>> assigneeList;
    MutableLiveData<Boolean> isLoading, isNoInternet, isError, isModified;
    ApiError apiError;

    public AssigneeListViewModel(@NonNull Application application) {
        super(application);
        assigneeList = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isNoInternet = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        isModified = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<UserCard>> getAssigneeList() {
        return assigneeList;
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        isLoading.setValue(false);

        // Any failure here, including a missing networkResponse or a body that is not JSON, is
        // logged and apiError is cleared so no earlier error is shown for this one.
        try {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type type = new TypeToken<ApiError>() {
            }.getType();
            // The response bytes are decoded with the platform charset, parsed as a JSON object,
            // re-serialised and mapped to ApiError. A body that is an array or not JSON throws and
            // ends in the catch.
            apiError = gson.fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            apiError = null;
        }
        isError.setValue(true);

        // Only the set request has an extra outcome. A failed get leaves assigneeList as it was.
        switch (requestTag) {
            case "setAssigneesTag":
                isModified.setValue(false);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        isLoading.setValue(false);
        // isError is not set here; the public call that started this request already cleared it.
        isNoInternet.setValue(true);

        switch (requestTag) {
            case "setAssigneesTag":
                isModified.setValue(false);
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        // Any success clears all three flags before the tag-specific work.
        isLoading.setValue(false);
        isNoInternet.setValue(false);
        isError.setValue(false);

        switch (requestTag) {

            case "setAssigneesTag":
                isModified.setValue(true);
                break;

            case "getAssigneesTag":
                // A null or empty body publishes nothing, so observers keep the previous list. A
                // body of JSON null makes Gson return null, which is then published.
                if (response != null && !response.isEmpty()) {
                    Gson gson = CollPollApplication.getInstance().getGson();
                    Type type = new TypeToken<ArrayList<UserCard>>() {
                    }.getType();
                    ArrayList<UserCard> assigneeList = gson.fromJson(response, type);
                    publishAssignees(assigneeList);
                }
                break;
        }
    }

    /**
     * The flags are reset before sending, so an error from an earlier call is not still shown
     * while this one runs.
     */
    public void setAssigneeForRequest(int requestId, UserCard userCard) {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);

        CHCApiService.setAssigneeForRequest("setAssigneesTag", Utils.getToken(getApplication().getApplicationContext()),
                requestId, userCard, this, getApplication().getApplicationContext());
    }

    public void getAssigneeList(int requestId) {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);

        CHCApiService.getAssigneeList("getAssigneesTag", Utils.getToken(getApplication().getApplicationContext()),
                requestId, this, getApplication().getApplicationContext());
    }

    /**
     * LiveData.setValue must run on the main thread, so the callbacks that reach this method must
     * arrive there.
     */
    private void publishAssignees(ArrayList<UserCard> assigneeList) {
        this.assigneeList.setValue(assigneeList);
    }

    /**
     * The value is null when the last error body could not be parsed. A success does not clear it,
     * so read it together with isError.
     */
    public ApiError getApiError() {
        return apiError;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsModified() {
        return isModified;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    /**
     * Replacing the LiveData object means observers attached to the old object no longer see
     * updates; the same holds for the other LiveData setters.
     */
    public void setAssigneeList(MutableLiveData<ArrayList<UserCard>> assigneeList) {
        this.assigneeList = assigneeList;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsModified(MutableLiveData<Boolean> isModified) {
        this.isModified = isModified;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }
}
