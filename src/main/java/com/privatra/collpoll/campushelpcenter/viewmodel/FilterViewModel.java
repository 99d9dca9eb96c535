/*
 * Fetches a filter list and paged slot lists from the server and publishes them through LiveData.
 * Slot pages are merged into accumulatedSlots, with an "All Slots" entry at the head, and
 * getPageStart derives the next page offset from that list. A page with fewer than 20 slots stops
 * further paging until the next fresh load. Both requests report back through this object's
 * ResponseListener methods and are told apart by tag.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.CHCFilter;
import com.privatra.collpoll.campushelpcenter.dto.SlotFilter;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class FilterViewModel extends AndroidViewModel implements ResponseListener {

    MutableLiveData<ArrayList<CHCFilter>> filterList = new MutableLiveData<>();
    MutableLiveData<ArrayList<SlotFilter>> availableSlots = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    ApiError apiError;
    private ArrayList<Object> masterList = new ArrayList<>();

    private final ArrayList<SlotFilter> accumulatedSlots = new ArrayList<>();
    /**
     * Set by the most recent getSlots call and read when its response reaches appendSlots, which
     * decides whether to replace or extend the list.
     */
    private boolean isFreshLoad = true;
    /**
     * Cleared when a page comes back with fewer than 20 slots. While it is false, getSlots does
     * nothing unless it is called as a fresh load.
     */
    private boolean hasMoreSlots = true;

    public FilterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Turns a tab id into the status string sent with the slot request. Null or empty gives null,
     * and any unknown id falls back to "pending"; for example, "tab_id4" gives "completed".
     */
    private String tabIdToStatus(String tabId) {
        if (tabId == null || tabId.isEmpty()) return null;
        switch (tabId) {
            case "tab_id2": return "escalated";
            case "tab_id3": return "reopened";
            case "tab_id4": return "completed";
            case "tab_id5": return "cancelled";
            case "tab_id1": return "pending";
            default:        return "pending";
        }
    }

    /**
     * A fresh load discards earlier slots, and any other load appends to them. Example: after a
     * first page of 20 (21 entries), a second page of 5 gives 26 entries and sets hasMoreSlots to
     * false. A fresh load that returns an empty page publishes an empty list.
     */
    private void appendSlots(ArrayList<SlotFilter> pageData) {
        // A full page of 20 means more data may be available.
        hasMoreSlots = pageData != null && pageData.size() == 20;

        // Build the new full list to post (accumulated + new items)
        ArrayList<SlotFilter> toSubmit = new ArrayList<>();

        if (isFreshLoad) {
            accumulatedSlots.clear();
        } else if (!accumulatedSlots.isEmpty()) {
            toSubmit.addAll(accumulatedSlots);
        }

        if (pageData != null && !pageData.isEmpty()) {
            // Start a new list with the "All Slots" entry
            if (toSubmit.isEmpty()) {
                // The "All Slots" entry with id -1 is added only at the head of a new list, never
                // per page. It is also kept in accumulatedSlots, but getPageStart does not count it.
                // For example, a first page of 20 slots gives 21 entries, so the next offset is
                // 20.
                toSubmit.add(new SlotFilter(-1, "All Slots"));
            }
            // Pages after the first are appended without a second "All Slots" entry because
            // toSubmit already holds the earlier entries.
            toSubmit.addAll(pageData);
        }

        // Update backing list so getPageStart() returns the right offset
        accumulatedSlots.clear();
        accumulatedSlots.addAll(toSubmit);
        // Post the full accumulated list
        availableSlots.setValue(toSubmit);
    }

    /**
     * Has no loading guard, so repeated calls each send a request; the reply is handled under
     * "getFiltersTag".
     */
    public void getFilters() {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CHCApiService.getFilters("getFiltersTag", Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    /**
     * Example: 26 entries ("All Slots" plus 25 slots) give an offset of 25.
     */
    public Integer getPageStart() {
        // Offset for the next page is the size of the accumulated list without the "All Slots" entry
        return accumulatedSlots.isEmpty() ? 0 : accumulatedSlots.size() - 1;
    }

    /**
     * page_start is taken from the caller rather than from getPageStart, and filter_status is a
     * tab id converted by tabIdToStatus. A fresh load resets hasMoreSlots so that a new search
     * always sends a request.
     */
    public void getSlots(boolean isFreshLoad, String filterKeyword, Integer page_start, String filter_status, Integer page_size) {
        this.isFreshLoad = isFreshLoad;
        if (isFreshLoad) {
            hasMoreSlots = true;
        }
        // Returns without touching the loading or error flags, so observers see no change.
        if (!hasMoreSlots) return;
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CHCApiService.getSlots("getSlotsTag", Utils.getToken(getApplication().getApplicationContext()),
                filterKeyword, page_start, tabIdToStatus(filter_status), page_size, this,
                getApplication().getApplicationContext());
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        isLoading.setValue(false);
        try {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type listType = new TypeToken<ApiError>() {
            }.getType();
            // The body is parsed as a JSON object first, so a non-object body or an error without
            // a network response falls into the catch, which sets apiError to null.
            ApiError responseObject = gson.fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), listType);
            apiError = responseObject;
        } catch (Exception exception) {
            exception.printStackTrace();
            apiError = null;
        }
        isError.setValue(true);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        isLoading.setValue(false);
        isNoInternet.setValue(true);
    }

    @Override
    public void onSuccessResponse(String serverResponse, String tag) {
        // All flags are cleared before dispatch, even for a tag that matches no case.
        isLoading.setValue(false);
        isNoInternet.setValue(false);
        isError.setValue(false);
        switch (tag) {
            case "getFiltersTag":
                if (serverResponse != null && !serverResponse.isEmpty()) {
                    ArrayList<CHCFilter> filterList = CollPollApplication.getInstance().getGson().fromJson(serverResponse, new TypeToken<ArrayList<CHCFilter>>() {
                    }.getType());
                    publishFilters(filterList);
                }
                break;
            case "getSlotsTag":
                if (serverResponse != null && !serverResponse.isEmpty()) {
                    // The slot reply is parsed as a CHCFilter and only its slots are used. Null
                    // slots end paging and add no "All Slots" entry.
                    CHCFilter filterRes = CollPollApplication.getInstance().getGson().fromJson(serverResponse, new TypeToken<CHCFilter>() {
                    }.getType());
                    appendSlots(filterRes.getSlots());
                }
                break;
        }
    }

    private void publishFilters(ArrayList<CHCFilter> filters) {
        filterList.setValue(filters);
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    public MutableLiveData<ArrayList<SlotFilter>> getAvailableSlots() {
        return availableSlots;
    }

    public void setAvailableSlots(MutableLiveData<ArrayList<SlotFilter>> availableSlots) {
        this.availableSlots = availableSlots;
    }

    public MutableLiveData<ArrayList<CHCFilter>> getFilterList() {
        return filterList;
    }

    public void setFilterList(MutableLiveData<ArrayList<CHCFilter>> filterList) {
        this.filterList = filterList;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public ArrayList<Object> getMasterList() {
        return masterList;
    }

    public void setMasterList(ArrayList<Object> masterList) {
        this.masterList = masterList;
    }

    /**
     * Clears only the backing list, so getPageStart returns 0 afterwards, while availableSlots and
     * hasMoreSlots keep their values.
     */
    public void clearSlots() {
        accumulatedSlots.clear();
    }
}
