/*
 * Loads a multiple-question report's questions, pages each question's subjective answers and sends
 * seen-by updates, with this object as the listener for every API call. Results return through
 * onSuccessResponse, onErrorResponse or onNoNetworkConnection and are routed by request tag: two
 * fixed tags cover the report and seen-by calls, and any other tag is taken as a subjective page
 * tag built from a question's position. For each tag, a LoadingStatus gates new requests, and each
 * page is appended into a shared map of answer lists published through LiveData for the question
 * pages to observe.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionsResponse;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.SeenByRequest;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto.LoadingStatus;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto.MultipleQuestionAnswer;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipleQuestionsReportViewModel extends AndroidViewModel implements ResponseListener {

    public static final String SUBJECTIVE_RESPONSE_TAG = "subjectiveResponseRequestTag";


    MutableLiveData<List<ObjectiveQuestion>> questionsList = new MutableLiveData<>();
    MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    MutableLiveData<Boolean> noInternetState = new MutableLiveData<>();
    MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    /**
     * True while a follow-up page (not the first) is being fetched for some tag; the question
     * pages observe it to show their bottom progress bar.
     */
    MutableLiveData<Boolean> fetchingState = new MutableLiveData<>();
    /**
     * Answer count held for each tag when it was first requested; set once per tag and read
     * through getAnswerCountMap.
     */
    HashMap<String, Integer> answerCounts = new HashMap<>();
    /**
     * Answer lists keyed by subjective tag; the same map is changed and republished, so observers
     * see every tag's list on each change.
     */
    MutableLiveData<HashMap<String, ArrayList<MultipleQuestionAnswer>>> answerLists = new MutableLiveData<>();
    /**
     * Paging state for each subjective tag; an entry is created on a tag's first request and is
     * never removed here.
     */
    private HashMap<String, LoadingStatus> loadingStatuses = new HashMap<>();
    /**
     * Last error body parsed in onErrorResponse; later successful responses do not reset it.
     */
    ApiError apiError;

    public MultipleQuestionsReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bundles up stuff related to loading additional items.
     *
     * @param prevSize   Previous size of the list.
     * @param requestTag Request tag used for the request.
     * @return <code>true</code> to proceed with loading or <code>false</code> to cancel.
     */
    private boolean tryStartLoading(int prevSize, String requestTag) {
        // A known tag proceeds only if its last page was full and no request is in flight, so
        // repeated scroll events collapse into one request.
        if (loadingStatuses != null && loadingStatuses.containsKey(requestTag)) {
            LoadingStatus status = loadingStatuses.get(requestTag);
            if (status.isMoreAvailable() && !status.isLoading()) {
                status.setLoading(true);
                loadingStatuses.put(requestTag, status);
                // The first page (prevSize 0) sets no fetching flag, so only follow-up pages show
                // the progress bar.
                if (prevSize != 0) fetchingState.setValue(true);
                return true;
            } else {
                return false;
            }
        } else {
            // An unknown tag always starts, marked as loading with more available, since nothing
            // has been fetched for it yet.
            if (loadingStatuses == null) loadingStatuses = new HashMap<>();
            LoadingStatus status = new LoadingStatus();
            status.setLoading(true);
            status.setMoreAvailable(true);
            loadingStatuses.put(requestTag, status);
            if (prevSize != 0) fetchingState.setValue(true);
            return true;
        }
    }

    /**
     * Appends a page to the stored list for the tag and returns the whole map for publishing; for
     * example, a stored list of 5 plus a page of 3 gives 8. The existing map and list are changed
     * in place. A null page still creates an empty entry for a new tag, so a failed first load
     * lets that page's observer show its empty view.
     */
    private HashMap<String, ArrayList<MultipleQuestionAnswer>> mergeAnswers(ArrayList<MultipleQuestionAnswer> answers, String tag) {
        HashMap<String, ArrayList<MultipleQuestionAnswer>> answerListsMap = answerLists.getValue();
        if (answerListsMap != null && answerListsMap.containsKey(tag)) {
            ArrayList<MultipleQuestionAnswer> answerList = answerListsMap.get(tag);
            if (answerList == null) answerList = new ArrayList<>();
            if (answers == null) answers = new ArrayList<>();
            answerList.addAll(answers);
            answerListsMap.put(tag, answerList);
        } else {
            if (answerListsMap == null) answerListsMap = new HashMap<>();
            if (answers == null) answers = new ArrayList<>();
            answerListsMap.put(tag, answers);
        }

        return answerListsMap;
    }

    /**
     * Publishes questions from a #MultipleQuestionsResponse parsed from the
     * body of the API response, or an empty list if there are none.
     */
    private void publishQuestions(MultipleQuestionsResponse response) {
        if (response != null && response.getQuestions() != null && response.getQuestions().size() > 0) {
            questionsList.setValue(response.getQuestions());
        } else {
            questionsList.setValue(new ArrayList<>());
        }
    }

    /**
     * When an API request for a subjective answer page finishes, updates relevant
     * internal states related to it.
     *
     * @param answers Nullable answer list. Can be null if API fails with an error.
     * @param tag     Tag of the request.
     */
    private void updateLoadingStatus(ArrayList<MultipleQuestionAnswer> answers, String tag) {
        if (loadingStatuses != null) {
            LoadingStatus status = new LoadingStatus();
            if (loadingStatuses.containsKey(tag)) {
                status = loadingStatuses.get(tag);
            }
            // With no new page, as on a failure, the fullness check falls back to the whole stored
            // list for the tag.
            if (answers == null) {
                HashMap<String, ArrayList<MultipleQuestionAnswer>> answerListsMap = answerLists.getValue();
                if (answerListsMap != null) {
                    answers = answerListsMap.get(tag);
                }
            }
            // Clearing the loading flag lets the next scroll event start a request if more is
            // available; for example, a page of 5 keeps paging on, while a page of 3 stops it for
            // this tag.
            status.setLoading(false);
            status.setMoreAvailable(answers != null && answers.size() == 5); // A full page means more may be available.
            loadingStatuses.put(tag, status);
        }
    }

    /**
     * Fetches the multiple question report.
     */
    public void getResponses(Integer userId) {
        // Resets the error flags and raises the loading flag before the request; the success or
        // failure callback for this tag lowers it again.
        loadingState.setValue(true);
        noInternetState.setValue(false);
        errorState.setValue(false);
        FeedManagementApiService
                .getMultipleQuestionReports(
                        "MultipleQuestionResponseRequestTag",
                        Utils.getToken(getApplication().getApplicationContext()),
                        userId,
                        this,
                        getApplication().getApplicationContext());
    }

    /**
     * Requests the next page of subjective answers for the question at a position. The tag is the
     * shared prefix plus the position, and the number of answers already stored for that tag goes
     * to the API with the post id; with 10 stored, prevSize is 10. Nothing is sent if
     * tryStartLoading refuses.
     */
    public void getSubjectiveResponse(Integer postId, Integer position) {
        String tag = SUBJECTIVE_RESPONSE_TAG + "_" + position;
        int prevSize = 0;
        HashMap<String, ArrayList<MultipleQuestionAnswer>> answerListMap = answerLists.getValue();
        if (answerListMap != null && answerListMap.containsKey(tag)) {
            if (answerListMap.get(tag) != null && answerListMap.get(tag).size() > 0)
                prevSize = answerListMap.get(tag).size();
        }

        // Only the first request for each tag records its count, so later pages do not overwrite
        // it.
        if (!answerCounts.containsKey((tag)))
            answerCounts.put(tag, prevSize);

        if (tryStartLoading(prevSize, tag)) {
            FeedManagementApiService.getSubjectiveQuestionResponse(tag,
                    Utils.getToken(getApplication().getApplicationContext()), postId, prevSize, this,
                    getApplication().getApplicationContext());
        }
    }


    @Override
    public void onErrorResponse(final VolleyError error, String requestTag) {
        try {
            // Parses the error body into ApiError; any failure, such as a missing network
            // response, is caught and only printed, leaving the previous apiError in place.
            apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), new TypeToken<ApiError>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (requestTag) {
            case "MultipleQuestionResponseRequestTag":
                loadingState.setValue(false);
                errorState.setValue(true);
                break;

            case "updateSeenByRequestTag":
                break;

            // Any other tag is a subjective page: the fetching flag is cleared, the tag's status
            // is closed, and merging nothing republishes the map so the page can show what it
            // holds or its empty view.
            default:
                if (fetchingState.getValue() != null && fetchingState.getValue()) {
                    fetchingState.setValue(false);
                }
                updateLoadingStatus(null, requestTag);
                HashMap<String, ArrayList<MultipleQuestionAnswer>> responseMap = mergeAnswers(null, requestTag);
                answerLists.setValue(responseMap);
        }
    }


    @Override
    public void onNoNetworkConnection(String requestTag) {
        switch (requestTag) {
            case "MultipleQuestionResponseRequestTag":
                loadingState.setValue(false);
                noInternetState.setValue(true);
                break;

            case "updateSeenByRequestTag":
                break;

            // Handled the same way as a failed subjective page in onErrorResponse.
            default:
                if (fetchingState.getValue() != null && fetchingState.getValue()) {
                    fetchingState.setValue(false);
                }
                updateLoadingStatus(null, requestTag);
                HashMap<String, ArrayList<MultipleQuestionAnswer>> responseMap = mergeAnswers(null, requestTag);
                answerLists.setValue(responseMap);
        }
    }


    @Override
    public void onSuccessResponse(String result, String requestTag) {
        switch (requestTag) {
            case "MultipleQuestionResponseRequestTag":
                loadingState.setValue(false);
                noInternetState.setValue(false);
                errorState.setValue(false);
                // An empty body clears the flags but leaves the question list unpublished.
                if (result != null && !result.isEmpty()) {
                    MultipleQuestionsResponse multipleQuestionsResponse = CollPollApplication.getInstance().getGson()
                            .fromJson(result, new TypeToken<MultipleQuestionsResponse>() {
                            }.getType());

                    publishQuestions(multipleQuestionsResponse);
                }
                break;
            case "updateSeenByRequestTag":
                break;
            default:
                // A subjective page body is a JSON object whose "res" field holds the answer
                // array.
                if (fetchingState.getValue() != null && fetchingState.getValue()) {
                    fetchingState.setValue(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("res") && jsonObject.getString("res") != null) {
                        ArrayList<MultipleQuestionAnswer> results = CollPollApplication.getInstance().getGson().
                                fromJson(jsonObject.getString("res"), new TypeToken<ArrayList<MultipleQuestionAnswer>>() {
                                }.getType());

                        // The parsed page itself, not the merged list, goes to
                        // updateLoadingStatus, so the fullness check uses this page's size; the
                        // map is published after the status is updated.
                        HashMap<String, ArrayList<MultipleQuestionAnswer>> responseMap = mergeAnswers(
                                results != null ? results : new ArrayList<>(), requestTag);
                        updateLoadingStatus(results, requestTag);
                        answerLists.setValue(responseMap);
                    }
                } catch (JSONException e) {
                    // On malformed JSON, the status is closed using the stored list and the map is
                    // not republished.
                    e.printStackTrace();
                    updateLoadingStatus(null, requestTag);
                }

        }
    }

    /**
     * Sets seen by response.
     *
     * @param postId       Post identifier.
     * @param seenByUkid   Ukid to update in seen by count.
     * @param seenByCount  Current seen by count.
     */
    public void setSeenByResponse(Integer postId, Integer seenByCount, Integer seenByUkid) {
        // The request is sent only when the count and the ukid differ; all three callbacks ignore
        // its response tag.
        if (!seenByCount.equals(seenByUkid)) {
            SeenByRequest seenByRequest = new SeenByRequest();
            seenByRequest.setFeedId(postId);
            seenByRequest.setSeenByUkid(seenByUkid);
            FeedManagementApiService.updateSeenByCount("updateSeenByRequestTag",
                    Utils.getToken(getApplication().getApplicationContext()), seenByRequest,
                    this,
                    getApplication().getApplicationContext());
        }
    }

    /**
     * Returns the live map, not a copy, so callers see entries added later.
     */
    public HashMap<String, Integer> getAnswerCountMap() {
        return answerCounts;
    }

    public MutableLiveData<HashMap<String, ArrayList<MultipleQuestionAnswer>>> getAnswerListMap() {
        return answerLists;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public MutableLiveData<Boolean> getIsError() {
        return errorState;
    }

    public MutableLiveData<Boolean> getIsFetching() {
        return fetchingState;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return loadingState;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return noInternetState;
    }

    public MutableLiveData<List<ObjectiveQuestion>> getQuestionsList() {
        return questionsList;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    /**
     * Replaces the LiveData object itself; observers registered on the previous object stay
     * attached to it.
     */
    public void setIsError(MutableLiveData<Boolean> isError) {
        this.errorState = isError;
    }

    public void setIsFetching(MutableLiveData<Boolean> isFetching) {
        this.fetchingState = isFetching;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.loadingState = isLoading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.noInternetState = isNoInternet;
    }

    public void setQuestionsList(MutableLiveData<List<ObjectiveQuestion>> questionsList) {
        this.questionsList = questionsList;
    }
}
