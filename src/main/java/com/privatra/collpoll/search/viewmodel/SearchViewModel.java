/*
 * Runs paged user searches for a screen and publishes the outcome through LiveData. Both request
 * methods reset the error flags, mark a request as awaiting, record whether a first page was asked
 * for, and call SearchApiService with this view model as its listener. onSuccessResponse turns the
 * JSON array into UserCard objects and either replaces the published list for a first page or
 * appends to it for later pages. It also works out from the page size whether paging may continue.
 * The error and no-network callbacks raise their own flag and clear awaiting; because setValue is
 * used, every call must come on the main thread.
 */
package com.privatra.collpoll.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.search.SearchApiService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * Callbacks ignore any tag other than these two, so responses to other requests sharing the
     * listener interface leave this state alone.
     */
    private final String userResultsTag = "getUserResults";
    private final String classroomResultsTag = "getClassroomStudentResults";
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    MutableLiveData<List<UserCard>> userList = new MutableLiveData<>();
    /**
     * Only read and written through its accessors here; nothing in this class acts on it.
     */
    boolean refreshRequired = false;
    /**
     * Starts true so the first non-first page is allowed; set false by a short or empty page.
     */
    boolean moreUsersAvailable = true;
    /**
     * Set true before a request and cleared by whichever matching callback arrives, then exposed
     * through isAwaiting.
     */
    boolean awaiting = false;
    /**
     * Shared between the request and its callback: the value recorded by the latest request
     * decides whether the next success replaces or appends.
     */
    private boolean firstPage = true;
    private Gson gson;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        gson = CollPollApplication.getInstance().getGson();
    }

    public void getClassroomStudentResults(Integer collegeId, String query, int nextPage, boolean isFirstPage) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        awaiting = true;
        firstPage = isFirstPage;
        // A first-page request always goes out, even after paging stopped, which is how a new
        // query restarts paging.
        if (moreUsersAvailable || firstPage)
            SearchApiService.getClassroomStudentsResult(userResultsTag, Utils.getToken(getApplication().getApplicationContext()),
                    collegeId, query, nextPage, this, getApplication().getApplicationContext());
    }

    public void getUserResults(Integer collegeId, String query, int nextPage, boolean isFirstPage) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        awaiting = true;
        firstPage = isFirstPage;
        if (moreUsersAvailable || firstPage)
            SearchApiService.getUserResults(userResultsTag, Utils.getToken(getApplication().getApplicationContext()),
                    collegeId, query, nextPage, this, getApplication().getApplicationContext());
    }


    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (userResultsTag.equals(tag) || classroomResultsTag.equals(tag)) {
            isError.setValue(true);
            awaiting = false;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (userResultsTag.equals(tag) || classroomResultsTag.equals(tag)) {
            isNoInternet.setValue(true);
            awaiting = false;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (userResultsTag.equals(tag) || classroomResultsTag.equals(tag)) {
            awaiting = false;
            // A null or empty body only clears awaiting; the list and moreUsersAvailable stay as
            // they were.
            if (response != null && !response.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic List<UserCard> type so Gson
                // builds UserCard elements rather than maps.
                List<UserCard> users = gson.fromJson(response, new TypeToken<List<UserCard>>() {
                }.getType());
                if (users != null && users.size() > 0) {
                    // A full page of 20 means there may be more results to fetch
                    moreUsersAvailable = users.size() == 20;
                    if (firstPage) {
                        userList.setValue(users);
                    } else {
                        // Appends in place to the list the LiveData already holds, then sets it
                        // again so observers are notified. Example: 20 shown plus a page of 7
                        // gives 27, and moreUsersAvailable becomes false.
                        List<UserCard> oldList = userList.getValue();
                        if (oldList != null && oldList.size() > 0) {
                            oldList.addAll(users);
                            userList.setValue(oldList);
                        } else {
                            // With nothing shown yet, the later page simply becomes the list.
                            userList.setValue(users);
                        }
                    }
                } else {
                    // An empty first page clears shown results; a later one sends the shown
                    // results again so observers stop their loading indicator. Any empty page
                    // stops further paging until a first-page request comes in.
                    if (firstPage) {
                        resetUserResults();
                    } else {
                        userList.setValue(userList.getValue());
                    }
                    moreUsersAvailable = false;
                }
            }
        }
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    /**
     * Replaces the LiveData instance itself, so observers attached to the earlier instance receive
     * no further values; the same holds for the other LiveData setters.
     */
    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public MutableLiveData<List<UserCard>> getUserList() {
        return userList;
    }

    public void setUserList(MutableLiveData<List<UserCard>> userList) {
        this.userList = userList;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public boolean isMoreUsersAvailable() {
        return moreUsersAvailable;
    }

    /**
     * Publishes a new empty list rather than null, so observers see zero results instead of having
     * to handle a missing value.
     */
    public void resetUserResults() {
        userList.setValue(new ArrayList<>());
    }


    public boolean isAwaiting() {
        return awaiting;
    }
}
