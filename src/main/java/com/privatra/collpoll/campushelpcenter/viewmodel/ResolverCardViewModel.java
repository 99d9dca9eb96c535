/*
 * Loads five paged lists of resolver request cards (pending, escalated, completed, cancelled and
 * reopened) through CHCApiService and exposes them to the screen as LiveData, together with
 * loading, no-internet and error flags. Each getXxxResolverRequestList call sends one request
 * under a fixed string tag and passes this object as the listener. onSuccessResponse,
 * onErrorResponse and onNoNetworkConnection switch on that tag to clear the list's in-flight flag.
 * On success they hand the parsed page to the list's update method, which either replaces the
 * stored list or appends to it. postPendingUserAction and postEscalatedUserAction record the
 * tapped index in the shared selectedPosition, and a successful response removes the card at that
 * index from the matching list. All lists share isLoading, isNoInternet and isError, so whichever
 * callback arrives last sets them.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.CHCResolverRequest;
import com.privatra.collpoll.campushelpcenter.dto.ResolverRequestCard;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements ResponseListener so that every request this view model sends reports back to the
 * three callbacks below. The tag string is the only thing that tells a callback which list or
 * action a response belongs to.
 */
public class ResolverCardViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * One LiveData per card status. Each holds the pages gathered so far for that status, or null
     * until its first successful page arrives.
     */
    private MutableLiveData<ArrayList<ResolverRequestCard>> pendingRequestCards;
    private MutableLiveData<ArrayList<ResolverRequestCard>> escalatedRequestCards;
    private MutableLiveData<ArrayList<ResolverRequestCard>> completedRequestCards;
    private MutableLiveData<ArrayList<ResolverRequestCard>> cancelledRequestCards;
    private MutableLiveData<ArrayList<ResolverRequestCard>> reopenedRequestCards;
    /**
     * Shared by all five lists. Any fetch callback sets isLoading false, even while another list's
     * fetch is still in flight.
     */
    private MutableLiveData<Boolean> isLoading;
    private MutableLiveData<Boolean> isNoInternet;
    private MutableLiveData<Boolean> isError;
    /**
     * Running flags for the two user-action posts. Each is set true when its post is sent and
     * false by any callback for that post; these posts never touch isLoading.
     */
    private MutableLiveData<Boolean> isPendingTaskRunning;
    private MutableLiveData<Boolean> isEscalatedTaskRunning;
    /**
     * Index of the card that the last user action was posted for, shared by the pending and
     * escalated actions; -1 means no card is selected.
     */
    private int selectedPosition;
    /**
     * In-flight guards, true from the moment a fetch is sent until a callback with its tag
     * arrives. While a guard is true, further fetches of that list are skipped, even when refresh
     * is requested.
     */
    private boolean awaitingPendingResult;
    private boolean awaitingEscalatedResult;
    private boolean awaitingCompletedResult;
    private boolean awaitingCancelledResult;
    private boolean awaitingReopenedResult;
    /**
     * Whether another page may exist. Each starts true so that the first fetch goes out, and is
     * then set from the size of every page received.
     */
    private boolean hasMorePending;
    private boolean hasMoreEscalated;
    private boolean hasMoreCompleted;
    private boolean hasMoreCancelled;
    private boolean hasMoreReopened;
    private boolean refreshing;
    /**
     * Refresh mode of the request last sent for each list. When true, the next page for that list
     * replaces the stored cards instead of being appended to them.
     */
    private boolean refreshingPending;
    private boolean refreshingEscalated;
    private boolean refreshingCompleted;
    private boolean refreshingCancelled;
    private boolean refreshingReopened;
    /**
     * Last error body parsed by onErrorResponse, or null when that parse failed.
     */
    private ApiError apiError;

    /**
     * The LiveData objects start with no value. The update methods read that as no page yet and
     * replace rather than append. The hasMore flags must start true, or the guard in the fetch
     * methods would block every non-refresh fetch.
     */
    public ResolverCardViewModel(@NonNull Application application) {
        super(application);
        pendingRequestCards = new MutableLiveData<>();
        escalatedRequestCards = new MutableLiveData<>();
        completedRequestCards = new MutableLiveData<>();
        cancelledRequestCards = new MutableLiveData<>();
        reopenedRequestCards = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isNoInternet = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        isPendingTaskRunning = new MutableLiveData<>();
        isEscalatedTaskRunning = new MutableLiveData<>();
        selectedPosition = -1;
        awaitingPendingResult = false;
        awaitingEscalatedResult = false;
        awaitingCompletedResult = false;
        awaitingCancelledResult = false;
        awaitingReopenedResult = false;
        hasMorePending = true;
        hasMoreEscalated = true;
        hasMoreCompleted = true;
        hasMoreCancelled = true;
        hasMoreReopened = true;
    }

    // A full page of 20 cards means more may follow.
    private void updateCancelledCards(ArrayList<ResolverRequestCard> resolverRequestCards) {
        // A null card list from the response leaves hasMoreCancelled true, so a later call can
        // still fetch. A page of 20 sets it true and a page of 7 sets it false, whatever pageSize
        // the request used.
        if (resolverRequestCards != null) {
            hasMoreCancelled = (resolverRequestCards.size() >= 20);
        } else {
            hasMoreCancelled = true;
        }
        // Replaces the stored list on a refresh, on the first page, or when the stored list is
        // empty. In those cases a null page is stored as null.
        if (refreshingCancelled || cancelledRequestCards.getValue() == null || cancelledRequestCards.getValue().size() <= 0) {
            cancelledRequestCards.setValue(resolverRequestCards);
            return;
        }
        // Otherwise appends in place to the stored ArrayList and sets the same reference back,
        // which still notifies observers. For example, 20 stored cards plus a page of 15 gives 35
        // cards and sets hasMoreCancelled false.
        ArrayList<ResolverRequestCard> allRequests = cancelledRequestCards.getValue();
        if (resolverRequestCards != null) {
            allRequests.addAll(resolverRequestCards);
        }
        cancelledRequestCards.setValue(allRequests);
    }

    /**
     * Same rules as the cancelled list: hasMoreCompleted is true after a page of at least 20 or a
     * null page. The stored list is replaced on refresh, on the first page or when it is empty;
     * otherwise the page is appended to it.
     */
    private void updateCompletedCards(ArrayList<ResolverRequestCard> resolverRequestCards) {
        if (resolverRequestCards != null) {
            hasMoreCompleted = (resolverRequestCards.size() >= 20);
        } else {
            hasMoreCompleted = true;
        }
        if (refreshingCompleted || completedRequestCards.getValue() == null || completedRequestCards.getValue().size() <= 0) {
            completedRequestCards.setValue(resolverRequestCards);
            return;
        }
        ArrayList<ResolverRequestCard> allRequests = completedRequestCards.getValue();
        if (resolverRequestCards != null) {
            allRequests.addAll(resolverRequestCards);
        }
        completedRequestCards.setValue(allRequests);
    }

    /**
     * Here an empty stored list is not replaced; the page is appended to it instead. The result
     * holds the same cards, but a null page leaves an empty list rather than null.
     */
    private void updateEscalatedCards(ArrayList<ResolverRequestCard> resolverRequestCards) {
        if (resolverRequestCards != null) {
            hasMoreEscalated = (resolverRequestCards.size() >= 20);
        } else {
            hasMoreEscalated = true;
        }

        if (refreshingEscalated || escalatedRequestCards.getValue() == null) {
            escalatedRequestCards.setValue(resolverRequestCards);
            return;
        }
        ArrayList<ResolverRequestCard> allRequests = escalatedRequestCards.getValue();
        if (resolverRequestCards != null) {
            allRequests.addAll(resolverRequestCards);
        }
        escalatedRequestCards.setValue(allRequests);
    }

    /**
     * Follows the escalated rules: only a refresh or a null stored list causes replacement. Any
     * other case appends, including onto an empty list.
     */
    private void updatePendingCards(ArrayList<ResolverRequestCard> resolverRequestCards) {
        if (resolverRequestCards != null) {
            hasMorePending = (resolverRequestCards.size() >= 20);
        } else {
            hasMorePending = true;
        }
        if (refreshingPending || pendingRequestCards.getValue() == null) {
            pendingRequestCards.setValue(resolverRequestCards);
            return;
        }
        ArrayList<ResolverRequestCard> allRequests = pendingRequestCards.getValue();
        if (resolverRequestCards != null) {
            allRequests.addAll(resolverRequestCards);
        }
        pendingRequestCards.setValue(allRequests);
    }

    /**
     * Same rules as the cancelled list, applied to reopenedRequestCards and hasMoreReopened.
     */
    private void updateReopenedCards(ArrayList<ResolverRequestCard> resolverRequestCards) {
        if (resolverRequestCards != null) {
            hasMoreReopened = (resolverRequestCards.size() >= 20);
        } else {
            hasMoreReopened = true;
        }
        if (refreshingReopened || reopenedRequestCards.getValue() == null || reopenedRequestCards.getValue().size() <= 0) {
            reopenedRequestCards.setValue(resolverRequestCards);
            return;
        }
        ArrayList<ResolverRequestCard> allRequests = reopenedRequestCards.getValue();
        if (resolverRequestCards != null) {
            allRequests.addAll(resolverRequestCards);
        }
        reopenedRequestCards.setValue(allRequests);
    }


    /**
     * Sends one page request for cancelled cards. The request is skipped if one is already in
     * flight, or if the last page was short and refresh is false. pageNumber and pageSize are not
     * tracked here; the caller chooses which page to ask for.
     */
    public void getCancelledResolverRequestList(boolean refresh, Integer categoryId, String title, Integer loggedMemberId, String loggedMemberName, int pageSize, int pageNumber, String searchText) {
        if (!awaitingCancelledResult && (hasMoreCancelled || refresh)) {
            // Clears both failure flags before sending, so an earlier failure is no longer
            // signalled while this page loads.
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            // Each list keeps its own refresh flag. The next page to arrive for this list is
            // merged according to the value from the call that sent it.
            refreshingCancelled = refresh;
            // The tag must match the case label in the three callbacks exactly, since it is how
            // the response gets back to this list.
            CHCApiService.getResolverRequestsV4("getCancelledRequestsTag", Utils.getToken(getApplication().getApplicationContext()),
                    "cancelled", categoryId, title, loggedMemberId, loggedMemberName, pageSize, pageNumber, searchText, this, getApplication().getApplicationContext());

            // Set after dispatch. Only a callback with this tag, or setAwaitingCancelledResult,
            // clears it, so a request that never calls back blocks further fetches of this list.
            awaitingCancelledResult = true;
        }
    }

    /**
     * Same flow as the cancelled list, using the completed tag, the "completed" status and
     * awaitingCompletedResult.
     */
    public void getCompletedResolverRequestList(boolean refresh, Integer categoryId, String title, Integer loggedMemberId, String loggedMemberName, int pageSize, int pageNumber, String searchText) {
        if (!awaitingCompletedResult && (hasMoreCompleted || refresh)) {
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            refreshingCompleted = refresh;
            CHCApiService.getResolverRequestsV4("getCompletedRequestsTag", Utils.getToken(getApplication().getApplicationContext()),
                    "completed", categoryId, title, loggedMemberId, loggedMemberName, pageSize, pageNumber, searchText, this, getApplication().getApplicationContext());

            awaitingCompletedResult = true;
        }
    }

    /**
     * Same flow, using the escalated tag and status. The page is merged later by
     * updateEscalatedCards.
     */
    public void getEscalatedResolverRequestList(boolean refresh, Integer categoryId, String title, Integer loggedMemberId, String loggedMemberName, int pageSize, int pageNumber, String searchText) {
        // The refresh flag is set only when a request is sent, so a skipped call does not change
        // how the page in flight is merged.
        if (!awaitingEscalatedResult && (hasMoreEscalated || refresh)) {
            refreshingEscalated = refresh;
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            CHCApiService.getResolverRequestsV4("getEscalatedRequestsTag", Utils.getToken(getApplication().getApplicationContext()),
                    "escalated", categoryId, title, loggedMemberId, loggedMemberName, pageSize, pageNumber, searchText, this, getApplication().getApplicationContext());

            awaitingEscalatedResult = true;
        }
    }

    /**
     * Same flow, using the pending tag and status. The page is merged later by updatePendingCards.
     */
    public void getPendingResolverRequestList(boolean refresh, Integer categoryId, String title, Integer loggedMemberId, String loggedMemberName, int pageSize, int pageNumber, String searchText) {
        // Same ordering as the escalated list: the refresh flag changes only when a request is
        // sent.
        if (!awaitingPendingResult && (hasMorePending || refresh)) {
            refreshingPending = refresh;
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            CHCApiService.getResolverRequestsV4("getPendingRequestsTag", Utils.getToken(getApplication().getApplicationContext()),
                    "pending", categoryId, title, loggedMemberId, loggedMemberName, pageSize, pageNumber, searchText, this, getApplication().getApplicationContext());

            awaitingPendingResult = true;
        }
    }

    /**
     * Same flow for reopened cards. awaitingReopenedResult is written only here and in the
     * callbacks.
     */
    public void getReopenedResolverRequestList(boolean refresh, Integer categoryId, String title, Integer loggedMemberId, String loggedMemberName, int pageSize, int pageNumber, String searchText) {
        if (!awaitingReopenedResult && (hasMoreReopened || refresh)) {
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            refreshingReopened = refresh;
            CHCApiService.getResolverRequestsV4("getReopenedRequestsTag", Utils.getToken(getApplication().getApplicationContext()),
                    "reopened", categoryId, title, loggedMemberId, loggedMemberName, pageSize, pageNumber, searchText, this, getApplication().getApplicationContext());

            awaitingReopenedResult = true;
        }
    }

    /**
     * Handles a failed request by tag. A fetch tag clears that list's in-flight flag, ends loading
     * and raises isError. An action tag clears that action's running flag and raises isError. An
     * unknown tag changes only apiError. Switching on a null String tag throws
     * NullPointerException.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Reset first, so a failed parse leaves null instead of the body of an earlier error.
        apiError = null;
        try {
            Type type = new TypeToken<ApiError>() {
            }.getType();
            // Tries to read the error body as an ApiError. Any failure, such as no network
            // response or a body that is not JSON, is caught, and `apiError` is left null.
            apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (tag) {
            case "getPendingRequestsTag":
                awaitingPendingResult = false;
                // Clears the shared isLoading even if another list's fetch is still in flight.
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            case "doPendingUserActionTag":
                // A failed action leaves the card list and selectedPosition unchanged, so the card
                // stays in its list.
                isPendingTaskRunning.setValue(false);
                isError.setValue(true);
                break;
            case "getEscalatedRequestsTag":
                awaitingEscalatedResult = false;
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            case "doEscalatedUserActionTag":
                isEscalatedTaskRunning.setValue(false);
                isError.setValue(true);
                break;
            case "getCancelledRequestsTag":
                awaitingCancelledResult = false;
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            case "getCompletedRequestsTag":
                awaitingCompletedResult = false;
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            case "getReopenedRequestsTag":
                awaitingReopenedResult = false;
                isLoading.setValue(false);
                isError.setValue(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        switch (tag) {
            case "getPendingRequestsTag":
                awaitingPendingResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "doPendingUserActionTag":
                isPendingTaskRunning.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "getEscalatedRequestsTag":
                awaitingEscalatedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "doEscalatedUserActionTag":
                isEscalatedTaskRunning.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "getCancelledRequestsTag":
                awaitingCancelledResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "getCompletedRequestsTag":
                awaitingCompletedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            case "getReopenedRequestsTag":
                awaitingReopenedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case "getPendingRequestsTag": {
                awaitingPendingResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                // A null or empty body marks the list as finished without changing the stored
                // cards, so later non-refresh fetches of it are skipped.
                if (response != null && !response.isEmpty()) {
                    CHCResolverRequest chcResolverRequest = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<CHCResolverRequest>() {
                    }.getType());
                    // updatePendingCards reads refreshingPending as set by the request that was
                    // sent, and uses it to choose between replace and append.
                    updatePendingCards(chcResolverRequest.getResolverRequests());
                } else {
                    hasMorePending = false;
                }
                break;
            }
            case "doPendingUserActionTag":
                isPendingTaskRunning.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                ArrayList<ResolverRequestCard> pendingCards = pendingRequestCards.getValue();
                // The card is found by position only, not by cardId, so a list change between the
                // post and the response removes whichever card then sits at that index. With
                // selectedPosition 3 and only 3 cards, nothing is removed.
                if (selectedPosition != -1 && pendingCards != null && pendingCards.size() > 0 && selectedPosition < pendingCards.size()) {
                    pendingCards.remove(selectedPosition);
                    // Sets the same mutated list back so that observers are told of the removal.
                    pendingRequestCards.setValue(pendingCards);
                }
                break;
            case "getEscalatedRequestsTag": {
                awaitingEscalatedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                if (response != null && !response.isEmpty()) {
                    CHCResolverRequest chcResolverRequest = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<CHCResolverRequest>() {
                    }.getType());
                    updateEscalatedCards(chcResolverRequest.getResolverRequests());
                } else {
                    hasMoreEscalated = false;
                }
                break;
            }
            case "doEscalatedUserActionTag":
                isEscalatedTaskRunning.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                ArrayList<ResolverRequestCard> escalatedCards = escalatedRequestCards.getValue();
                // Same bounds check and removal by position as the pending action, applied to the
                // escalated list.
                if (selectedPosition != -1 && escalatedCards != null && escalatedCards.size() > 0 && selectedPosition < escalatedCards.size()) {
                    escalatedCards.remove(selectedPosition);
                    escalatedRequestCards.setValue(escalatedCards);
                }
                break;
            case "getCancelledRequestsTag": {
                awaitingCancelledResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                if (response != null && !response.isEmpty()) {
                    CHCResolverRequest chcResolverRequest = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<CHCResolverRequest>() {
                    }.getType());
                    updateCancelledCards(chcResolverRequest.getResolverRequests());
                } else {
                    hasMoreCancelled = false;
                }
                break;
            }
            case "getCompletedRequestsTag": {
                awaitingCompletedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                if (response != null && !response.isEmpty()) {
                    CHCResolverRequest chcResolverRequest = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<CHCResolverRequest>() {
                    }.getType());
                    updateCompletedCards(chcResolverRequest.getResolverRequests());
                } else {
                    hasMoreCompleted = false;
                }
                break;
            }
            // Each fetch case differs only in its in-flight flag, hasMore flag and update method.
            case "getReopenedRequestsTag": {
                awaitingReopenedResult = false;
                isLoading.setValue(false);
                isNoInternet.setValue(false);
                isError.setValue(false);
                if (response != null && !response.isEmpty()) {
                    CHCResolverRequest chcResolverRequest = CollPollApplication.getInstance().getGson().fromJson(response, new TypeToken<CHCResolverRequest>() {
                    }.getType());
                    updateReopenedCards(chcResolverRequest.getResolverRequests());
                } else {
                    hasMoreReopened = false;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Records the position before sending, so the success callback knows which index to remove.
     * Both actions share selectedPosition, so the most recent post decides which index any later
     * success removes.
     */
    public void postEscalatedUserAction(Integer memberId, Integer cardId, int position) {
        selectedPosition = position;
        isEscalatedTaskRunning.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        // Unlike the fetches there is no in-flight guard, so each call sends a new post.
        CHCApiService.postUserAction("doEscalatedUserActionTag", Utils.getToken(getApplication().getApplicationContext()), memberId, cardId, this, getApplication().getApplicationContext());
    }

    /**
     * Same as the escalated action, but for the pending list and isPendingTaskRunning.
     */
    public void postPendingUserAction(Integer memberId, Integer cardId, int position) {
        selectedPosition = position;
        isPendingTaskRunning.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        CHCApiService.postUserAction("doPendingUserActionTag", Utils.getToken(getApplication().getApplicationContext()), memberId, cardId, this, getApplication().getApplicationContext());
    }

    /**
     * Null until an error body has been parsed, and null again after an error whose body could not
     * be read.
     */
    public ApiError getApiError() {
        return apiError;
    }

    /**
     * Returns the LiveData itself, so callers can observe it and can also set values on it
     * directly.
     */
    public MutableLiveData<ArrayList<ResolverRequestCard>> getCancelledRequestCards() {
        return cancelledRequestCards;
    }

    public MutableLiveData<ArrayList<ResolverRequestCard>> getCompletedRequestCards() {
        return completedRequestCards;
    }

    public MutableLiveData<ArrayList<ResolverRequestCard>> getEscalatedRequestCards() {
        return escalatedRequestCards;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsEscalatedTaskRunning() {
        return isEscalatedTaskRunning;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<Boolean> getIsPendingTaskRunning() {
        return isPendingTaskRunning;
    }

    public MutableLiveData<ArrayList<ResolverRequestCard>> getPendingRequestCards() {
        return pendingRequestCards;
    }

    public MutableLiveData<ArrayList<ResolverRequestCard>> getReopenedRequestCards() {
        return reopenedRequestCards;
    }

    /**
     * -1 until the first user action is posted or setSelectedPosition is called.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * True from sending a cancelled fetch until any callback with its tag arrives.
     */
    public boolean isAwaitingCancelledResult() {
        return awaitingCancelledResult;
    }

    public boolean isAwaitingCompletedResult() {
        return awaitingCompletedResult;
    }

    public boolean isAwaitingEscalatedResult() {
        return awaitingEscalatedResult;
    }

    public boolean isAwaitingPendingResult() {
        return awaitingPendingResult;
    }

    /**
     * Setting null makes getApiError return null until the next error callback.
     */
    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    /**
     * Setting false lets the next fetch of this list go out even while an earlier request has not
     * called back. Setting true blocks fetches of this list until a callback with its tag arrives.
     */
    public void setAwaitingCancelledResult(boolean awaitingCancelledResult) {
        this.awaitingCancelledResult = awaitingCancelledResult;
    }

    public void setAwaitingCompletedResult(boolean awaitingCompletedResult) {
        this.awaitingCompletedResult = awaitingCompletedResult;
    }

    public void setAwaitingEscalatedResult(boolean awaitingEscalatedResult) {
        this.awaitingEscalatedResult = awaitingEscalatedResult;
    }

    public void setAwaitingPendingResult(boolean awaitingPendingResult) {
        this.awaitingPendingResult = awaitingPendingResult;
    }

    /**
     * Replaces the LiveData object. Observers attached to the old instance get no further updates,
     * because the update methods read and write only the new one.
     */
    public void setCancelledRequestCards(MutableLiveData<ArrayList<ResolverRequestCard>> cancelledRequestCards) {
        this.cancelledRequestCards = cancelledRequestCards;
    }

    public void setCompletedRequestCards(MutableLiveData<ArrayList<ResolverRequestCard>> completedRequestCards) {
        this.completedRequestCards = completedRequestCards;
    }

    public void setEscalatedRequestCards(MutableLiveData<ArrayList<ResolverRequestCard>> escalatedRequestCards) {
        this.escalatedRequestCards = escalatedRequestCards;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsEscalatedTaskRunning(MutableLiveData<Boolean> isEscalatedTaskRunning) {
        this.isEscalatedTaskRunning = isEscalatedTaskRunning;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setIsPendingTaskRunning(MutableLiveData<Boolean> isPendingTaskRunning) {
        this.isPendingTaskRunning = isPendingTaskRunning;
    }

    /**
     * The pending update and removal logic read the new object's current value, so whatever list
     * it holds becomes the base that later pages are appended to.
     */
    public void setPendingRequestCards(MutableLiveData<ArrayList<ResolverRequestCard>> pendingRequestCards) {
        this.pendingRequestCards = pendingRequestCards;
    }

    /**
     * Changes which index the next successful user action removes; -1 turns removal off.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
