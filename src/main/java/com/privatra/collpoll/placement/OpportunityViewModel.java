/*
 * Holds the state of the opportunity screen and makes its placement requests through
 * PlacementsApiService. Each public action sets loading, clears the no-internet and error flags,
 * then sends a request tagged with a fixed string. The three ResponseListener callbacks switch on
 * that tag to update LiveData that observers watch. Besides network results, the class stores
 * navigation flags, the current fragment name, picked file URIs and the application being sent.
 * isAwaiting and isApplicationSubmitted guard postApplication against duplicate submissions.
 */
package com.privatra.collpoll.placement;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.dto.MediaDetail;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.placement.dto.OfferStatusBody;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.OpportunityApplication;
import com.privatra.collpoll.placement.dto.PlacementOfferStatus;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class OpportunityViewModel extends AndroidViewModel implements ResponseListener {
    private MutableLiveData<Opportunity> opportunity = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    private MutableLiveData<Boolean> isError = new MutableLiveData<>();
    private MutableLiveData<Boolean> isRefreshRequired = new MutableLiveData<>();
    private MutableLiveData<Boolean> showViewMoreScreen = new MutableLiveData<>();
    private MutableLiveData<Boolean> showApplyScreen = new MutableLiveData<>();

    /**
     * These are plain fields, not LiveData. isAwaiting blocks a second post while one is in
     * flight. isApplicationSubmitted blocks posting after success until loadOpportunityDetail
     * resets it.
     */
    private Boolean isAwaiting = false, isApplicationSubmitted = false;
    private String currentFragment, inputUri, requiredFilesUri, opportunityTitle;
    private int opportunityId;
    /**
     * Starts empty and is sent as-is by postApplication. It can be replaced through its setter.
     */
    private OpportunityApplication opportunityApplication = new OpportunityApplication();
    private MutableLiveData<Boolean> applicationSubmitted = new MutableLiveData<>();

    private MutableLiveData<Boolean> receivedCallBackFromFilePicker = new MutableLiveData<>();
    private MutableLiveData<Boolean> receivedCallBackForRequiredFiles = new MutableLiveData<>();


    private MutableLiveData<MediaDetail> attachmentToDownload = new MutableLiveData<>();

    private MutableLiveData<ArrayList<PlacementOfferStatus>> placementOfferStatuses = new MutableLiveData<>();

    private Gson gson;

    public OpportunityViewModel(@NonNull Application application) {
        super(application);
        // Both navigation flags start false, so observers get a definite value and back handling
        // reads false rather than null.
        showViewMoreScreen.setValue(false);
        showApplyScreen.setValue(false);
        gson = CollPollApplication.getInstance().getGson();
    }

    public void getOfferStatuses() {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        PlacementsApiService.getOfferStatuses("getOfferStatusesTag", Utils.getToken(getApplication().getApplicationContext()), OpportunityViewModel.this, getApplication().getApplicationContext());
    }

    public void loadOpportunityDetail() {
        // Clearing the guard here allows a new post after a reload. The applicationSubmitted
        // LiveData keeps its last value.
        isApplicationSubmitted = false;
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        PlacementsApiService.getOpportunityDetail("getOpportunitiesTag", opportunityId, Utils.getToken(getApplication().getApplicationContext()), OpportunityViewModel.this, getApplication().getApplicationContext());
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // The raw response body is the fallback message when it cannot be parsed into an ApiError;
        // without a network response (e.g. a timeout) the generic server error is shown.
        String responseError = error.networkResponse != null ? new String(error.networkResponse.data) : getApplication().getString(R.string.server_error);
        // Every tag parses an ApiError; the offer status tags share the detail tag's handling.
        switch (tag) {
            case "getOfferStatusesTag":
            case "updateOfferStatusesTag":
            case "getOpportunitiesTag":
                try {
                    ApiError apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), new TypeToken<ApiError>() {
                    }.getType());
                    // A parsed ApiError replaces the raw text with its message. A parse failure is
                    // printed, and the raw body is shown instead.
                    responseError = apiError != null ? apiError.getMessage() : responseError;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Toast.makeText(getApplication(), responseError, Toast.LENGTH_LONG).show();
                isError.setValue(true);
                isLoading.setValue(false);
                break;
            case "postApplicationTag":
                // Releasing the in-flight guard lets the user retry after a failed post.
                isAwaiting = false;
                ApiError apiError = null;
                try {
                    apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), new TypeToken<ApiError>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                responseError = apiError != null ? apiError.getMessage() : responseError;
                Toast.makeText(getApplication(), responseError, Toast.LENGTH_LONG).show();
                isError.setValue(true);
                isLoading.setValue(false);
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Uses the same tag split as onErrorResponse, and the post case also releases the
        // in-flight guard.
        switch (tag) {
            case "getOfferStatusesTag":
            case "updateOfferStatusesTag":
            case "getOpportunitiesTag":
                isNoInternet.setValue(true);
                isLoading.setValue(false);
                break;
            case "postApplicationTag":
                isAwaiting = false;
                isNoInternet.setValue(true);
                isLoading.setValue(false);
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Loading ends for every tag before the switch, including tags that no case handles.
        isLoading.setValue(false);
        switch (tag) {
            case "getOpportunitiesTag":
                Opportunity opportunity = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<Opportunity>() {
                }.getType());
                this.opportunity.setValue(opportunity);
                break;
            case "postApplicationTag":
                isAwaiting = false;
                // Both flags are set: the field blocks further posts, and the LiveData tells
                // observers the submission succeeded.
                isApplicationSubmitted = true;
                applicationSubmitted.setValue(true);
                break;
            case "getOfferStatusesTag":
                // Only a non-empty body starting with '[' is parsed as a list, and only a
                // non-empty list is published. An empty array leaves the previous statuses in
                // place.
                if (response != null && !response.isEmpty() && response.startsWith("[")) {
                    Type offerStatusesType = new TypeToken<ArrayList<PlacementOfferStatus>>() {
                    }.getType();
                    ArrayList<PlacementOfferStatus> statuses = gson.fromJson(response, offerStatusesType);
                    if (statuses != null && statuses.size() > 0)
                        this.placementOfferStatuses.setValue(statuses);
                }
                break;
            case "updateOfferStatusesTag":
                Toast.makeText(getApplication(), "Updated status successfully.", Toast.LENGTH_LONG).show();
                // Signals observers that the data should be reloaded after an offer status update.
                this.isRefreshRequired.setValue(true);
                break;
        }
    }

    public void postApplication() {
        // A call while a post is pending, or after success, does nothing, so repeated submit taps
        // send one request.
        if (!isAwaiting && !isApplicationSubmitted) {
            isAwaiting = true;
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            PlacementsApiService.postApplication("postApplicationTag", opportunityApplication, Utils.getToken(getApplication().getApplicationContext()), OpportunityViewModel.this, getApplication().getApplicationContext());
        }
    }

    public void setOfferStatus(OfferStatusBody statusBody) {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        // The body is serialized to a JSON string here, while postApplication passes the
        // application object on.
        PlacementsApiService.updateOfferStatus("updateOfferStatusesTag", gson.toJson(statusBody), Utils.getToken(getApplication().getApplicationContext()), OpportunityViewModel.this, getApplication().getApplicationContext());
    }

    public MutableLiveData<Boolean> getApplicationSubmitted() {
        return applicationSubmitted;
    }

    public MutableLiveData<MediaDetail> getAttachmentToDownload() {
        return attachmentToDownload;
    }

    public String getCurrentFragment() {
        return currentFragment;
    }

    public String getInputURI() {
        return inputUri;
    }

    public Boolean getIsApplicationSubmitted() {
        return isApplicationSubmitted;
    }

    public Boolean getIsAwaiting() {
        return isAwaiting;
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

    public MutableLiveData<Boolean> getIsRefreshRequired() {
        return isRefreshRequired;
    }

    public MutableLiveData<Opportunity> getOpportunity() {
        return opportunity;
    }

    public OpportunityApplication getOpportunityApplication() {
        return opportunityApplication;
    }

    public int getOpportunityID() {
        return opportunityId;
    }

    public String getOpportunityTitle() {
        return opportunityTitle;
    }

    public MutableLiveData<ArrayList<PlacementOfferStatus>> getPlacementOfferStatuses() {
        return placementOfferStatuses;
    }

    public MutableLiveData<Boolean> getReceivedCallBackForRequiredFiles() {
        return receivedCallBackForRequiredFiles;
    }

    public MutableLiveData<Boolean> getReceivedCallBackFromFilePicker() {
        return receivedCallBackFromFilePicker;
    }

    public String getRequiredFilesURI() {
        return requiredFilesUri;
    }

    public MutableLiveData<Boolean> getShowApplyScreen() {
        return showApplyScreen;
    }

    public MutableLiveData<Boolean> getShowViewMoreScreen() {
        return showViewMoreScreen;
    }

    /**
     * This setter, like the other LiveData setters below, replaces the LiveData object itself.
     * Observers registered on the old object do not see values set on the new one.
     */
    public void setApplicationSubmitted(MutableLiveData<Boolean> applicationSubmitted) {
        this.applicationSubmitted = applicationSubmitted;
    }

    public void setAttachmentToDownload(MutableLiveData<MediaDetail> attachmentToDownload) {
        this.attachmentToDownload = attachmentToDownload;
    }

    public void setCurrentFragment(String currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void setInputURI(String inputUri) {
        this.inputUri = inputUri;
    }

    public void setIsApplicationSubmitted(Boolean isApplicationSubmitted) {
        this.isApplicationSubmitted = isApplicationSubmitted;
    }

    public void setIsAwaiting(Boolean isAwaiting) {
        this.isAwaiting = isAwaiting;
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

    public void setIsRefreshRequired(MutableLiveData<Boolean> isRefreshRequired) {
        this.isRefreshRequired = isRefreshRequired;
    }

    public void setOpportunity(MutableLiveData<Opportunity> opportunity) {
        this.opportunity = opportunity;
    }

    public void setOpportunityApplication(OpportunityApplication opportunityApplication) {
        this.opportunityApplication = opportunityApplication;
    }

    public void setOpportunityID(int opportunityID) {
        this.opportunityId = opportunityID;
    }

    public void setOpportunityTitle(String opportunityTitle) {
        this.opportunityTitle = opportunityTitle;
    }

    public void setPlacementOfferStatuses(MutableLiveData<ArrayList<PlacementOfferStatus>> placementOfferStatuses) {
        this.placementOfferStatuses = placementOfferStatuses;
    }

    public void setReceivedCallBackForRequiredFiles(MutableLiveData<Boolean> receivedCallBackForRequiredFiles) {
        this.receivedCallBackForRequiredFiles = receivedCallBackForRequiredFiles;
    }

    public void setReceivedCallBackFromFilePicker(MutableLiveData<Boolean> receivedCallBackFromFilePicker) {
        this.receivedCallBackFromFilePicker = receivedCallBackFromFilePicker;
    }

    public void setRequiredFilesURI(String requiredFilesURI) {
        this.requiredFilesUri = requiredFilesURI;
    }

    public void setShowApplyScreen(MutableLiveData<Boolean> showApplyScreen) {
        this.showApplyScreen = showApplyScreen;
    }

    public void setShowViewMoreScreen(MutableLiveData<Boolean> showViewMoreScreen) {
        this.showViewMoreScreen = showViewMoreScreen;
    }
}
