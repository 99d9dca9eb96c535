/*
 * Loads a form description from the server, flattens it into one list of field, attachment and
 * visibility entries for the screen, checks and packs the user's input into an ActionFormBody, and
 * submits it. All three network calls report back through this object's ResponseListener methods
 * and are told apart by their tag strings. The isLoading flag guards each call, so a new request
 * is skipped while one is in flight. submitDynamicFormData sends the body built by the last
 * passing generateRequestBody, so that call must come first. Progress and outcome are published
 * through the isLoading, isNoInternet, isError and isFlowComplete LiveData flags.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.ActionFormBody;
import com.privatra.collpoll.campushelpcenter.dto.ActionFormDetails;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentBody;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem;
import com.privatra.collpoll.campushelpcenter.dto.DynamicAttachmentBody;
import com.privatra.collpoll.campushelpcenter.dto.DynamicForm;
import com.privatra.collpoll.campushelpcenter.dto.FormBody;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class DynamicFormViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Entries are FormItem objects first, then AttachmentItem objects, then the visibility
     * information as one trailing entry; generateRequestBody and isRequestModified ignore any
     * other entry type.
     */
    MutableLiveData<ArrayList<Object>> fieldList = new MutableLiveData<>();
    MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    MutableLiveData<Boolean> isFlowComplete = new MutableLiveData<>();
    private MutableLiveData<String> dynamicTitle = new MutableLiveData<>();
    /**
     * Together with actionId and workCentreId, set from outside; generateRequestBody treats -1 in
     * any of the three as unset, while the field default is 0.
     */
    private int requestId;
    private int actionId;
    private String actionTakenName;
    private int workCentreId;
    ApiError apiError;
    /**
     * Replaced only when generateRequestBody passes, so a failed check leaves the previous body in
     * place.
     */
    private ActionFormBody actionFormBody;

    public DynamicFormViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Order is form fields, then attachments, then visibility info, which setAttachmentUri relies
     * on when it indexes by card position. A null response publishes an empty list, and an empty
     * form name keeps any earlier title.
     */
    private void bindActionFormDetails(ActionFormDetails actionFormDetails) {
        ArrayList<Object> formItems = new ArrayList<>();
        if(actionFormDetails!= null){
            if(actionFormDetails.getFormName()!= null && !actionFormDetails.getFormName().isEmpty() ){
                dynamicTitle.setValue(actionFormDetails.getFormName());
            }
            if(actionFormDetails.getFormDetails() != null && actionFormDetails.getFormDetails().size() > 0){
                formItems.addAll(actionFormDetails.getFormDetails());
            }
            if(actionFormDetails.getAttachmentDetails() != null && actionFormDetails.getAttachmentDetails().size() > 0){
                formItems.addAll(actionFormDetails.getAttachmentDetails());
            }
            if(actionFormDetails.getVisibilityInformation() != null && !actionFormDetails.getVisibilityInformation().isEmpty()){
                formItems.add(actionFormDetails.getVisibilityInformation());
            }
        }
        fieldList.setValue(formItems);
    }

    /**
     * Builds the same list layout from a DynamicForm as bindActionFormDetails does, so positions
     * mean the same in both flows.
     */
    private void bindDynamicForm(DynamicForm actionFormDetails) {
        ArrayList<Object> formItems = new ArrayList<>();
        if(actionFormDetails!= null){
            if(actionFormDetails.getFormName()!= null && !actionFormDetails.getFormName().isEmpty() ){
                dynamicTitle.setValue(actionFormDetails.getFormName());
            }
            if(actionFormDetails.getFormDetails() != null && actionFormDetails.getFormDetails().size() > 0){
                formItems.addAll(actionFormDetails.getFormDetails());
            }
            if(actionFormDetails.getAttachmentDetails() != null && actionFormDetails.getAttachmentDetails().size() > 0){
                formItems.addAll(actionFormDetails.getAttachmentDetails());
            }
            if(actionFormDetails.getVisibilityInformation() != null && !actionFormDetails.getVisibilityInformation().isEmpty()){
                formItems.add(actionFormDetails.getVisibilityInformation());
            }
        }
        fieldList.setValue(formItems);
    }

    /**
     * Walks fieldList in order, and both branches require isValid, so once a mandatory item fails,
     * every later item is skipped and false is returned. Example: a mandatory FormItem with value
     * "" followed by an AttachmentItem sets isValid false, skips the attachment and leaves
     * actionFormBody untouched. A null list returns false.
     */
    public boolean generateRequestBody() {
        ArrayList<Object> formItems = fieldList.getValue();
        ArrayList<FormBody> formBody = new ArrayList<>();
        ArrayList<AttachmentBody> attachmentBodies = new ArrayList<>();

        boolean isValid = formItems != null;
        if(formItems!= null){
            for(Object field : formItems){
                if((field instanceof FormItem) && isValid){
                    FormItem formItem = (FormItem) field;
                    FormBody formBodyItem = new FormBody();
                    // Optional fields never change isValid; they carry on whatever the earlier
                    // items left.
                    if(formItem.isMandatory()){
                        if(formItem.getValue() != null && !formItem.getValue().equals("")){
                            isValid = true;
                        }else{
                            isValid = false;
                        }
                    }
                    if(isValid){
                        formBodyItem.setId(formItem.getId());
                        // An empty value is sent as null rather than as an empty string.
                        if(formItem.getValue() != null && !formItem.getValue().isEmpty()){
                            formBodyItem.setValue(formItem.getValue());
                        }else{
                            formBodyItem.setValue(null);
                        }
                        formBody.add(formBodyItem);
                    }
                }else if((field instanceof AttachmentItem) && isValid){
                    AttachmentItem item = (AttachmentItem)field;
                    UploadInfo attachment = item.getInputUri();
                    if(item.isMandatory()){
                        if(attachment!= null){
                            isValid = true;
                        }else{
                            isValid = false;
                        }
                    }
                    if(isValid){
                        AttachmentBody metaBody = new DynamicAttachmentBody();
                        // An optional attachment with no upload still adds a body, with a null
                        // media id.
                        metaBody.setMediaId(attachment!= null ?attachment.getMediaId():null);
                        // A null or negative id is sent as null.
                        metaBody.setRequestFormAttachmentId(item.getId() != null && item.getId() >= 0 ? item.getId() : null);
                        attachmentBodies.add(metaBody);
                    }

                }
            }

            // Checked after the loop, so even a fully valid form fails while any id is -1.
            if(requestId == -1 || actionId == -1 || workCentreId == -1){
                isValid = false;
            }

            if(isValid){
                actionFormBody = new ActionFormBody();
                actionFormBody.setRequestId(requestId);
                actionFormBody.setActionId(actionId);
                actionFormBody.setWorkCentreId(workCentreId);
                actionFormBody.setFormDetails(formBody);
                actionFormBody.setAttachmentDetails(attachmentBodies);

            }

        }
        return isValid;
    }

    public void getActionFormDetails() {
        // A null isLoading counts as idle. Flags are reset before the call so observers do not see
        // a stale error or completion from a previous request.
        if(isLoading.getValue() == null || !isLoading.getValue()){
            isFlowComplete.setValue(false);
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            // The tag must match the case in onSuccessResponse that binds ActionFormDetails.
            CHCApiService.getActionFormDetails("getActionFormTag", Utils.getToken(getApplication().getApplicationContext()), actionId,requestId, this, getApplication().getApplicationContext());
        }
    }

    public void getDynamicFormDetails() {
        if(isLoading.getValue() == null || !isLoading.getValue()){
            isFlowComplete.setValue(false);
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            // Unlike getActionFormDetails, this request is keyed by actionId alone, and its tag
            // routes the reply to bindDynamicForm.
            CHCApiService.getDynamicFormDetails("getDynamicFormTag", Utils.getToken(getApplication().getApplicationContext()), actionId, this, getApplication().getApplicationContext());
        }
    }

    /**
     * Returns true as soon as any form field has a non-empty value or any attachment has an
     * upload, because the loop breaks at the first such entry. The visibility entry is ignored,
     * and a null or empty list gives false.
     */
    public boolean isRequestModified() {
        ArrayList<Object> formItems = fieldList.getValue();
        boolean isModified = false;

        if(formItems!= null && formItems.size() > 0){
            for(Object field : formItems){
                if(field instanceof FormItem){
                    FormItem formItem = (FormItem) field;
                   if(formItem.getValue()!= null && !formItem.getValue().isEmpty()){
                        isModified = true;
                   }else{
                       isModified = false;
                   }
                }else if(field instanceof AttachmentItem){
                    AttachmentItem attachment = (AttachmentItem)field;
                    if(attachment.getInputUri() == null){
                        isModified = false;
                    }else{
                        isModified = true;
                    }
                }
                if(isModified){
                    break;
                }
            }
        }
        return isModified;
    }

    /**
     * Any failure to parse the error body is swallowed and apiError is cleared. isError is still
     * set.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        isLoading.setValue(false);
        try {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type listType = new TypeToken<ApiError>() {
            }.getType();
            // The body bytes are parsed as a JSON object first, so a body that is not a JSON
            // object, or an error without a network response, ends in the catch.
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
        isNoInternet.setValue(false);
        isError.setValue(false);
        // A tag with no matching case only resets the two flags and leaves isLoading unchanged.
        switch (tag){
            case "getActionFormTag":
                isLoading.setValue(false);
                // An empty or null response leaves fieldList and the title as they were.
                if(serverResponse != null && !serverResponse.isEmpty()){
                    bindActionFormDetails(CollPollApplication.getInstance()
                            .getGson().fromJson(serverResponse, new TypeToken<ActionFormDetails>(){}.getType()));
                }
                break;
            case "getDynamicFormTag":
                isLoading.setValue(false);
                if(serverResponse != null && !serverResponse.isEmpty()){
                    bindDynamicForm(CollPollApplication.getInstance().getGson().fromJson(serverResponse, new TypeToken<DynamicForm>(){}.getType()));
                }
                break;
            case "submitDynamicFormTag":
                // Example: actionTakenName "approved" shows "Successfully approved request"; a
                // null or empty name shows "Successfully completed request".
                Toast.makeText(getApplication().getApplicationContext(), String.format(Locale.getDefault(), "Successfully %s request", (actionTakenName != null && !actionTakenName.isEmpty()) ? actionTakenName : "completed"), Toast.LENGTH_SHORT).show();
                isLoading.setValue(false);
                // Set to true only here, after a successful submission; each new request resets it
                // to false.
                isFlowComplete.setValue(true);
                break;
        }
    }

    /**
     * cardPosition indexes fieldList, and -1 means no card. Nothing changes if the path is null or
     * the entry at that position is not an AttachmentItem.
     */
    public void setAttachmentUri(String filePath,int cardPosition) {
        if(filePath != null && cardPosition != -1){
            ArrayList<Object> formItems = fieldList.getValue();
            if(formItems != null && formItems.get(cardPosition) instanceof AttachmentItem) {
                AttachmentItem item = (AttachmentItem) formItems.get(cardPosition);
                item.setInputUri(new UploadInfo(filePath, false , null));
                formItems.set(cardPosition, item);
                // The same list instance is set again so that observers are notified of the
                // changed item.
                fieldList.setValue(formItems);
            }
        }
    }

    public void submitDynamicFormData() {
        if(isLoading.getValue() == null || !isLoading.getValue()){
            isFlowComplete.setValue(false);
            isLoading.setValue(true);
            isNoInternet.setValue(false);
            isError.setValue(false);
            // Sends the actionFormBody stored by generateRequestBody, so a body left over from an
            // earlier passing check is what goes out.
            CHCApiService.submitDynamicFormDetails("submitDynamicFormTag", Utils.getToken(getApplication().getApplicationContext()), actionFormBody, this, getApplication().getApplicationContext());
        }
    }

    public ActionFormBody getActionFormBody() {
        return actionFormBody;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public MutableLiveData<String> getDynamicTitle() {
        return dynamicTitle;
    }

    public MutableLiveData<ArrayList<Object>> getFieldList() {
        return fieldList;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsFlowComplete() {
        return isFlowComplete;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionTakenName(String actionTakenName) {
        this.actionTakenName = actionTakenName;
    }

    public void setApiError(ApiError apiError) {
        this.apiError = apiError;
    }

    /**
     * Replacing a LiveData instance here means observers already attached to the old instance no
     * longer see updates; the same holds for the other LiveData setters below.
     */
    public void setFieldList(MutableLiveData<ArrayList<Object>> fieldList) {
        this.fieldList = fieldList;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsFlowComplete(MutableLiveData<Boolean> isFlowComplete) {
        this.isFlowComplete = isFlowComplete;
    }

    public void setIsLoading(MutableLiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setWorkCentreId(int workCentreId) {
        this.workCentreId = workCentreId;
    }
}
