/*
 * Backs a form for composing a poll made of several questions. Item 0 of the form list is expected
 * to be a MultipleQuestions header, and every later item a Question. validateForm walks that list
 * in order and reports the first problem through one of the Boolean LiveData flags plus
 * errorItemPosition; when nothing fails, it copies each question's detail map into the header
 * object and raises isContentReadyToPost. createPoll sends that header object, and loadUserRoles
 * fetches roles; both report back through the ResponseListener callbacks, which tell the two
 * requests apart by their string tags. hasUnsavedData and hasFormContent read the same list
 * without changing it.
 */
package com.privatra.collpoll.postmanagement.share.questions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.MultipleQuestions;
import com.privatra.collpoll.postmanagement.dto.Question;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.service.parser.CreatePostResponseParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResponseListener itself, so it passes itself as the callback to every request it
 * starts, and all replies land in the three overridden methods below.
 */
public class QuestionsViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Form contents in display order: index 0 must be the MultipleQuestions header for
     * validateForm to proceed, and indexes 1 and up are the question items; errorItemPosition
     * indexes into this list.
     */
    MutableLiveData<ArrayList<Object>> formItem = new MutableLiveData<>();
    /**
     * Header object that createPoll sends. Once validateForm has run past its first check, this
     * holds the same object as form item 0, with each accepted question's detail map appended to
     * it.
     */
    MutableLiveData<MultipleQuestions> multipleQuestions = new MutableLiveData<>();
    MutableLiveData<ArrayList<Question>> questionList = new MutableLiveData<>();
    /**
     * The validation flags below are written only by validateForm, each one for a single kind of
     * failure, and they are read through the getters further down.
     */
    MutableLiveData<Boolean> isFormEmpty = new MutableLiveData<>();
    MutableLiveData<Boolean> isBoothSelected = new MutableLiveData<>();
    MutableLiveData<Boolean> isTitleSet = new MutableLiveData<>();
    MutableLiveData<Boolean> isQuestionCountGreaterThanEqualTo2 = new MutableLiveData<>();
    MutableLiveData<Boolean> isQuestionEntered = new MutableLiveData<>();
    MutableLiveData<Boolean> areChoicesEntered = new MutableLiveData<>();
    MutableLiveData<Boolean> areEmptyChoicesEntered = new MutableLiveData<>();
    MutableLiveData<ArrayList<UserRole>> userRoles = new MutableLiveData<>();
    MutableLiveData<ArrayList<String>> roleNames = new MutableLiveData<>();
    /**
     * Request state for the network calls. loadUserRoles clears the two error flags, and the
     * callbacks set whichever one applies.
     */
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    MutableLiveData<Boolean> isContentReadyToPost = new MutableLiveData<>();
    /**
     * Parsed story list from a successful create-poll reply, filled in onSuccessResponse.
     */
    MutableLiveData<List<Story>> currentStory = new MutableLiveData<>();
    /**
     * Index into formItem of the item that failed validation. Header failures use 0.
     */
    MutableLiveData<Integer> errorItemPosition = new MutableLiveData<>();

    /**
     * Shared Gson instance taken from the application object; used only to parse the user role
     * list.
     */
    private Gson gson = CollPollApplication.getInstance().getGson();

    /**
     * Seeds non-null values so that validateForm can call setQuestions on multipleQuestions at its
     * first run, and so that the formItem checks never meet a null list before the screen supplies
     * its own.
     */
    public QuestionsViewModel(@NonNull Application application) {
        super(application);
        multipleQuestions.setValue(new MultipleQuestions());
        questionList.setValue(new ArrayList<>());
        formItem.setValue(new ArrayList<>());
    }

    /**
     * Starts the role request and resets the error flags first, so that a retry does not keep
     * showing the previous failure while loading.
     */
    void loadUserRoles() {
        isLoading.setValue(true);
        isNoInternet.setValue(false);
        isError.setValue(false);
        // The tag passed here must equal the case label in onSuccessResponse, or the reply is
        // dropped without being parsed.
        PostManagementApiService.getUserRoles("userRolesRequestTag", Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: header present, booths,
     * title, item count, then each question from index 1. Each failure sets its own flag, and all
     * but the count check also set errorItemPosition. Question types "paragraph" and "poll" are
     * compared ignoring case, and the type must not be null. Questions of any other type skip the
     * checks but are still added to the poll.
     */
    void validateForm() {
        if (formItem.getValue() != null) {
            //checks if the first item is a instance of MultipleQuestions.class
            if (!formItem.getValue().isEmpty() && formItem.getValue().get(0) instanceof MultipleQuestions) {
                // Empties the questions of the current header before taking form item 0. On a
                // repeat call that is the same object, so details appended by an earlier run are
                // not added twice.
                multipleQuestions.getValue().setQuestions(new ArrayList<>());
                multipleQuestions.setValue((MultipleQuestions) formItem.getValue().get(0));
                //checks whether the MultipleQuestions object is set
                if (multipleQuestions.getValue() != null) {
                    //checks if the booths set
                    if (!hasBooths(multipleQuestions.getValue())) {
                        // No booths counts as a header error, so the position points at item 0.
                        isBoothSelected.setValue(false);
                        errorItemPosition.setValue(0);
                    } else {
                        //checks if the title is set
                        if (!hasTitle(multipleQuestions.getValue())) {
                            isTitleSet.setValue(false);
                            errorItemPosition.setValue(0);
                        } else {
                            //checks if the size of the formItem matches the minimum question requirement
                            if (formItem.getValue().size() >= 3) {
                                // Starts at 1 because index 0 is the header. For example, [header,
                                // q1, q2] has size 3, enough to enter this loop, while [header,
                                // q1] has size 2 and falls through to the question count flag.
                                for (int i = 1; i < formItem.getValue().size(); i++) {
                                    if (formItem.getValue().get(i) instanceof Question) {
                                        // For a question to be accepted, its detail map must be
                                        // non-null, since isContentEmpty and hasOptions read it
                                        // directly.
                                        Question question = (Question) formItem.getValue().get(i);
                                        //checks the question type PARAGRAPH or POLL
                                        if (question.getQuestionType().equalsIgnoreCase("paragraph")) {
                                            //checks if the content of the question is not empty
                                            if (isContentEmpty(question)) {
                                                isQuestionEntered.setValue(false);
                                                errorItemPosition.setValue(i);
                                                break;
                                            }
                                        } else if (question.getQuestionType().equalsIgnoreCase("poll")) {
                                            //checks if the content of the question is not empty
                                            if (isContentEmpty(question)) {
                                                isQuestionEntered.setValue(false);
                                                errorItemPosition.setValue(i);
                                                break;
                                            }
                                            //checks whether the question questionDetail has the options key
                                            if (!hasOptions(question)) {
                                                // A poll question whose detail has no "options"
                                                // entry, or one mapped to null, is reported as
                                                // missing its choices.
                                                areChoicesEntered.setValue(false);
                                                errorItemPosition.setValue(i);
                                                break;
                                            }
                                            //checks that there are at least two options and none of them is empty
                                            if (hasOptions(question)) {
                                                // Only an ArrayList value is inspected further. A
                                                // non-null options value of another type passes
                                                // straight on to addQuestionToPoll.
                                                if (question.getQuestionDetail().get("options") instanceof ArrayList<?>) {
                                                    ArrayList options = (ArrayList) question.getQuestionDetail().get("options");
                                                    // Fewer than two options is reported through the
                                                    // same flag as missing options. For example, ["Yes"]
                                                    // fails here, while ["Yes", "No"] moves on to the
                                                    // empty-string scan.
                                                    if (options != null && options.size() >= 2) {
                                                        boolean isOptionEmpty = false;
                                                        for (int j = 0; j < options.size(); j++) {
                                                            // Each option is cast to String, so the list must
                                                            // hold strings. With ["Yes", ""], the scan stops at
                                                            // index 1 and the poll item's own position is
                                                            // reported.
                                                            if (((String) options.get(j)).isEmpty()) {
                                                                areEmptyChoicesEntered.setValue(true);
                                                                isOptionEmpty = true;
                                                                break;
                                                            }
                                                        }
                                                        if (isOptionEmpty) {
                                                            errorItemPosition.setValue(i);
                                                            break;
                                                        }
                                                    } else {
                                                        areChoicesEntered.setValue(false);
                                                        errorItemPosition.setValue(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached only by a question that passed its checks.
                                        // Questions before a later failing item stay appended, so
                                        // for [header, q1, q2, badQ3], q1 and q2 are added before
                                        // the loop breaks at index 3.
                                        addQuestionToPoll(question);
                                        // Set only when the last item of the list is reached
                                        // without a break, so a failure anywhere prevents it.
                                        if (i == formItem.getValue().size() - 1) {
                                            isContentReadyToPost.setValue(true);
                                        }
                                    } else {
                                        // Anything after index 0 that is not a Question is treated
                                        // as a missing question at that position.
                                        isQuestionEntered.setValue(false);
                                        errorItemPosition.setValue(i);
                                        break;
                                    }
                                }
                            } else {
                                // Reached when the list holds fewer than three items, i.e. the
                                // header plus at most one question. No position is set for this
                                // case.
                                isQuestionCountGreaterThanEqualTo2.setValue(false);
                            }
                        }
                    }
                } else {
                    // Covers a header item that is absent or of the wrong type, as does the
                    // null-list branch below.
                    isFormEmpty.setValue(true);
                }
            } else {
                isFormEmpty.setValue(true);
            }
        } else {
            isFormEmpty.setValue(true);
        }
    }

    //sends the MultipleQuestions object to the server and then clears its questions
    void createPoll() {
        // Uses the header as validateForm left it, with the accepted question details appended.
        // The reply arrives in onSuccessResponse under "createPollRequestTag".
        PostManagementApiService.createPollMultipleQuestions("createPollRequestTag", Utils.getToken(getApplication().getApplicationContext()), multipleQuestions.getValue(), this, getApplication().getApplicationContext());
        // Clears the header's question list here, and on the next line the one held by form item
        // 0. After validateForm these are the same object, and form item 0 must be a
        // MultipleQuestions or the cast throws.
        multipleQuestions.getValue().setQuestions(new ArrayList<>());
        ((MultipleQuestions) formItem.getValue().get(0)).setQuestions(new ArrayList<>());
    }

    /**
     * Shared by both requests: the tag is ignored, so a failed role load and a failed poll post
     * raise the same flag.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        isLoading.setValue(false);
        isError.setValue(true);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        isLoading.setValue(false);
        isNoInternet.setValue(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        isLoading.setValue(false);
        // Loading is turned off for any tag, and a tag with no matching case changes nothing else.
        switch (tag) {
            case "createPollRequestTag":
                currentStory.setValue(CreatePostResponseParser.parseJson(response));
                break;
            case "userRolesRequestTag":
                // A TypeToken is needed because the generic element type of ArrayList is erased at
                // runtime, and Gson would otherwise not build UserRole objects.
                Type listType = new TypeToken<ArrayList<UserRole>>() {}.getType();
                userRoles.setValue(gson.fromJson(response, listType));
                break;

        }
    }

    //cancels the poll request in flight, so leaving the screen does not post the poll
    void cancelPollRequest() {
        // Uses the same tag string as createPoll, so only the poll request is affected and a
        // pending role request keeps running.
        RequestHelper.cancelRequest("createPollRequestTag");
        // Also lowers the ready flag, so a screen that posts when it sees isContentReadyToPost
        // true does not resend after returning.
        isLoading.setValue(false);
        isContentReadyToPost.setValue(false);
    }

    //checks whether the user has entered anything: the title, the description, or a question's text or choices
    boolean hasUnsavedData() {
        // Returns true at the first non-empty field it finds. Booths and the posting identity are
        // not checked here, unlike in hasMultipleQuestionsData. An empty or null list gives false.
        if (formItem.getValue() != null) {
            for (Object item : formItem.getValue()) {
                if (item instanceof MultipleQuestions) {
                    MultipleQuestions header = (MultipleQuestions) item;
                    if ((header.getTitle() != null && !header.getTitle().isEmpty())
                            || (header.getDescription() != null && !header.getDescription().isEmpty())) {
                        return true;
                    }
                } else if (item instanceof Question) {
                    Question question = (Question) item;
                    // The null check on the detail map is needed because isContentEmpty reads it
                    // without a guard.
                    if (question.getQuestionDetail() != null && !isContentEmpty(question)) {
                        return true;
                    }
                    // Choices are read through getOptions rather than the detail map's "options"
                    // entry. For example, options ["", "B"] return true at "B".
                    if (question.getOptions() != null) {
                        for (String option : question.getOptions()) {
                            if (option != null && !option.isEmpty()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    //checks whether the question content is missing or empty
    private boolean isContentEmpty(Question question) {
        // The content is true-empty in three cases: the key is absent, it maps to null, or its
        // string form is "". For example, "What time?" gives false, and a whitespace-only string
        // also gives false.
        return !question.getQuestionDetail().containsKey("content") || question.getQuestionDetail().get("content") == null || question.getQuestionDetail().get("content").toString().isEmpty();
    }

    //checks whether the questionDetail has "options"
    private boolean hasOptions(Question question) {
        // Checks presence only; the count and the emptiness of the options are tested separately
        // in validateForm.
        return question.getQuestionDetail().containsKey("options") && question.getQuestionDetail().get("options") != null;
    }

    //extracts the question detail and adds to the MultipleQuestions object
    private void addQuestionToPoll(Question question) {

        // Appends only the detail map, not the Question itself. The header value must be non-null
        // here.
        multipleQuestions.getValue().addQuestion(question.getQuestionDetail());
    }

    //used to check whether the booths are selected by the user
    private boolean hasBooths(MultipleQuestions multipleQuestions) {
        // A null or empty booth collection both count as no booths selected.
        return multipleQuestions.getBooths() != null && multipleQuestions.getBooths().size() > 0;
    }

    //used to check whether the title is set by the user
    private boolean hasTitle(MultipleQuestions multipleQuestions) {
        // An empty string counts as no title, but a string of spaces counts as set.
        return multipleQuestions.getTitle() != null && !multipleQuestions.getTitle().isEmpty();
    }

    //checks whether the form has more than three items
    private boolean isMoreThanThreeFormItems() {
        // With the header at index 0, a size of 4 means at least three question slots. A size of 3
        // returns false and leaves the decision to hasValidQuestion.
        return formItem.getValue().size() > 3;
    }

    //cancels the pending create poll request
    void cancelCreatePoll() {
        // Only drops the request; unlike cancelPollRequest, it leaves the loading and ready flags
        // as they are.
        RequestHelper.cancelRequest("createPollRequestTag");
    }

    /**
     * Short-circuits in the order shown.
     */
    boolean hasFormContent() {
        // When the list has three or fewer items, it must not be empty, because
        // hasMultipleQuestionsData reads item 0.
        return formItem.getValue() != null && (isMoreThanThreeFormItems() || hasMultipleQuestionsData() || hasValidQuestion());
    }

    //checks whether there are any valid questions entered by the user when the form has exactly three items
    private boolean hasValidQuestion() {
        boolean hasValidQuestion = false;
        // Any size other than 3 returns false. Larger forms are already covered by
        // isMoreThanThreeFormItems.
        if (formItem.getValue().size() == 3) {
            //loops thru the formItem to find all the valid questions
            for (int i = 1; i < formItem.getValue().size(); i++) {
                if (formItem.getValue().get(i) instanceof Question) {
                    Question question = (Question) formItem.getValue().get(i);
                    // A question counts when its detail map is non-empty and its content from
                    // getQuestionContent is non-empty. For example, a detail map holding only
                    // "options" but with empty content does not count.
                    hasValidQuestion = question != null &&
                            question.getQuestionDetail() != null &&
                            !question.getQuestionDetail().isEmpty() &&
                            question.getQuestionContent() != null &&
                            !question.getQuestionContent().isEmpty();
                    if (hasValidQuestion) {
                        return true;
                    }
                }
            }
        }
        return hasValidQuestion;
    }

    //checks whether there is any data in the user entered form
    private boolean hasMultipleQuestionsData() {
        boolean containsData = false;
        // Any of three header fields counts as data: a posting identity, at least one booth, or a
        // non-empty title. The description is not considered.
        if (formItem.getValue().get(0) instanceof MultipleQuestions) {
            MultipleQuestions tempMultipleQuestions = (MultipleQuestions) formItem.getValue().get(0);
            containsData = tempMultipleQuestions != null && (tempMultipleQuestions.getPostedAsId() != null || (tempMultipleQuestions.getBooths() != null && tempMultipleQuestions.getBooths().size() > 0) || (tempMultipleQuestions.getTitle() != null && !tempMultipleQuestions.getTitle().isEmpty()));
        }
        return containsData;
    }

    /**
     * The getters hand out the MutableLiveData objects themselves, so callers can both observe
     * them and write values into them.
     */
    public MutableLiveData<Boolean> getAreChoicesEntered() {
        return areChoicesEntered;
    }

    public MutableLiveData<Boolean> getAreEmptyChoicesEntered() {
        return areEmptyChoicesEntered;
    }

    public MutableLiveData<List<Story>> getCurrentStory() {
        return currentStory;
    }

    public MutableLiveData<Integer> getErrorItemPosition() {
        return errorItemPosition;
    }

    public MutableLiveData<ArrayList<Object>> getFormItem() {
        return formItem;
    }

    public MutableLiveData<Boolean> getIsBoothSelected() {
        return isBoothSelected;
    }

    public MutableLiveData<Boolean> getIsContentReadyToPost() {
        return isContentReadyToPost;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsFormEmpty() {
        return isFormEmpty;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<Boolean> getIsQuestionCountGreaterThanEqualTo2() {
        return isQuestionCountGreaterThanEqualTo2;
    }

    public MutableLiveData<Boolean> getIsQuestionEntered() {
        return isQuestionEntered;
    }

    public MutableLiveData<Boolean> getIsTitleSet() {
        return isTitleSet;
    }

    public MutableLiveData<MultipleQuestions> getMultipleQuestions() {
        return multipleQuestions;
    }

    public MutableLiveData<ArrayList<Question>> getQuestionList() {
        return questionList;
    }

    public MutableLiveData<ArrayList<String>> getRoleNames() {
        return roleNames;
    }

    public MutableLiveData<ArrayList<UserRole>> getUserRoles() {
        return userRoles;
    }

    /**
     * Each setter replaces the whole LiveData object, not its value. Observers attached to the old
     * object get no later updates, and the methods above write to whichever object the field holds
     * at the time.
     */
    public void setAreChoicesEntered(MutableLiveData<Boolean> areChoicesEntered) {
        this.areChoicesEntered = areChoicesEntered;
    }

    public void setAreEmptyChoicesEntered(MutableLiveData<Boolean> areEmptyChoicesEntered) {
        this.areEmptyChoicesEntered = areEmptyChoicesEntered;
    }

    public void setCurrentStory(MutableLiveData<List<Story>> currentStory) {
        this.currentStory = currentStory;
    }

    public void setErrorItemPosition(MutableLiveData<Integer> errorItemPosition) {
        this.errorItemPosition = errorItemPosition;
    }

    public void setFormItem(MutableLiveData<ArrayList<Object>> formItem) {
        this.formItem = formItem;
    }

    public void setIsBoothSelected(MutableLiveData<Boolean> isBoothSelected) {
        this.isBoothSelected = isBoothSelected;
    }

    public void setIsContentReadyToPost(MutableLiveData<Boolean> isContentReadyToPost) {
        this.isContentReadyToPost = isContentReadyToPost;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsFormEmpty(MutableLiveData<Boolean> isFormEmpty) {
        this.isFormEmpty = isFormEmpty;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setIsQuestionCountGreaterThanEqualTo2(MutableLiveData<Boolean> isQuestionCountGreaterThanEqualTo2) {
        this.isQuestionCountGreaterThanEqualTo2 = isQuestionCountGreaterThanEqualTo2;
    }

    public void setIsQuestionEntered(MutableLiveData<Boolean> isQuestionEntered) {
        this.isQuestionEntered = isQuestionEntered;
    }

    public void setIsTitleSet(MutableLiveData<Boolean> isTitleSet) {
        this.isTitleSet = isTitleSet;
    }

    public void setMultipleQuestions(MutableLiveData<MultipleQuestions> multipleQuestions) {
        this.multipleQuestions = multipleQuestions;
    }

    public void setQuestionList(MutableLiveData<ArrayList<Question>> questionList) {
        this.questionList = questionList;
    }

    public void setRoleNames(MutableLiveData<ArrayList<String>> roleNames) {
        this.roleNames = roleNames;
    }

    public void setUserRoles(MutableLiveData<ArrayList<UserRole>> userRoles) {
        this.userRoles = userRoles;
    }
}
