/*
 * Drives a campus help center flow: it loads the service catalogue, lets the user move through
 * nested service desks, loads one service's form, then checks and posts the filled-in request. The
 * catalogue becomes masterList, which maps each parent id to its child desks and services. level,
 * parentIds and optionNameList record the path taken, and levelData holds the children shown at
 * the current level. A service detail becomes dynamicDataSet, an ordered list of mixed items that
 * the screen edits in place and that buildAndValidateRequest turns into a request body. Each
 * network call passes this object and a tag string, and the results come back through the listener
 * callbacks, which set the LiveData flags the screen watches.
 */
package com.privatra.collpoll.campushelpcenter.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.campushelpcenter.CHCApiService;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentBody;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentItem;
import com.privatra.collpoll.campushelpcenter.dto.CHCRequestBody;
import com.privatra.collpoll.campushelpcenter.dto.CostCenterDetail;
import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo;
import com.privatra.collpoll.campushelpcenter.dto.DisclaimerItem;
import com.privatra.collpoll.campushelpcenter.dto.DynamicHeader;
import com.privatra.collpoll.campushelpcenter.dto.ElementOption;
import com.privatra.collpoll.campushelpcenter.dto.FormBody;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormTypes;
import com.privatra.collpoll.campushelpcenter.dto.PaymentCard;
import com.privatra.collpoll.campushelpcenter.dto.PaymentItem;
import com.privatra.collpoll.campushelpcenter.dto.RequestForOther;
import com.privatra.collpoll.campushelpcenter.dto.ServiceCard;
import com.privatra.collpoll.campushelpcenter.dto.ServiceDesk;
import com.privatra.collpoll.campushelpcenter.dto.ServiceDetail;
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo;
import com.privatra.collpoll.campushelpcenter.dto.SlotBody;
import com.privatra.collpoll.campushelpcenter.dto.SlotInfo;
import com.privatra.collpoll.campushelpcenter.dto.SlotItem;
import com.privatra.collpoll.campushelpcenter.dto.UploadInfo;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single listener for every API call it starts, so the three callbacks must use the
 * tag to tell apart list, detail, cost center, payment and post responses.
 */
public class ServiceListViewModel extends AndroidViewModel implements ResponseListener {

    //region background data
    private final String serviceListTag = "getServiceListTag";
    /**
     * Each tag names one request kind and comes back unchanged in the callbacks; the cost center
     * tag is treated more quietly there, raising neither isError nor isNoInternet.
     */
    private final String serviceDetailsTag = "getServiceDetailsTag";
    private final String costCenterDetailsTag = "getCostCenterDetailsTag";
    private final String paymentDetailsTag = "getPaymentDetailsTag";
    private final String postServiceDetailsTag = "postServiceDetailsTag";
    private final String postServiceDetailsOthersTag = "postServiceDetailsOthersTag";

    // master list is a list to be made in key-value pair
    // (where key is id of parent, value is children of the parent key)
    MutableLiveData<SparseArray<ArrayList<Object>>> masterList;

    /**
     * Services keyed by their own id, rebuilt on each service list response; a later card with the
     * same id replaces an earlier one in this map.
     */
    MutableLiveData<SparseArray<ServiceInfo>> servicesList;
    /**
     * Labels of the levels entered so far, index n holding the label given when level n was
     * entered, so it stays in step with parentIds.
     */
    MutableLiveData<ArrayList<String>> optionNameList;
    /**
     * Must be set through setConnectedToInternet before fetching or posting; while false, each of
     * those methods only clears isLoading and raises isNoInternet.
     */
    boolean connectedToInternet;
    /**
     * The child list for the current parent, taken by reference from masterList rather than
     * copied.
     */
    MutableLiveData<ArrayList<Object>> levelData;
    /**
     * Filled from outside; getServiceDetails and postServiceDetails do nothing further while it
     * holds no value.
     */
    MutableLiveData<ServiceInfo> selectedService;
    /**
     * Item positions in this list are the positions that updateSlot and setAttachmentUri receive,
     * so the order set in populateDynamicDataSet must match the screen's rows.
     */
    MutableLiveData<ArrayList<Object>> dynamicDataSet;
    MutableLiveData<PaymentCard> paymentCard;

    /**
     * Only written on a successful cost center response; a failed cost center call leaves it as it
     * was.
     */
    MutableLiveData<CostCenterDetail> costCenterDetail;

    // check the slot/form details/nullity of services for issues
    MutableLiveData<Boolean> isRequestValid;

    // tells if data is being fetched from api calls
    MutableLiveData<Boolean> isLoading;

    // tells if the app is not connected to internet
    MutableLiveData<Boolean> isNoInternet;

    // tells if there is any error in fetching data from api
    MutableLiveData<Boolean> isError;

    // tells if there is any data to show
    MutableLiveData<Boolean> emptyResult;

    // tells if the request creation flow is complete
    MutableLiveData<Boolean> isFlowComplete;

    /**
     * Raised instead of isFlowComplete when the post response says the request is paid.
     */
    MutableLiveData<Boolean> isPaymentPending;
    /**
     * Set true only by a successful post of a paid request, and set false when a post fails or
     * finds no network.
     */
    boolean requestCreated;
    /**
     * Set true by buildAndValidateRequest when the request-for-other item is complete; only the
     * setter sets it back to false, so it carries over to later posts from this view model.
     */
    boolean creatingRequestForOthers;
    /**
     * True from the moment a post is sent until any callback for it arrives.
     */
    boolean postingContent;

    /**
     * Parsed error body of the latest failed call; null when the body was missing or could not be
     * parsed.
     */
    ApiError apiError;
    /**
     * Cleared at the start of each post attempt, then set by the last attachment item that
     * validation reaches: true when that item is not yet uploaded, or is mandatory and has nothing
     * picked.
     */
    boolean attachmentUploading;

    // request body built from the dynamic data set before posting
    private CHCRequestBody requestBody;

    // depicts which position data is populated in the list currently
    int level;

    // contains list of identifiers, each of which is parent id of the list at current level
    int[] parentIds;

    // after hitting api, it sets the value of created request id
    int createdRequestId;

    /**
     * Base price of the loaded service, put back on the payment item when updateSlot passes a null
     * or negative amount.
     */
    private Double amount;

    /**
     * Boxed, but it starts false and is only ever assigned true or false here.
     */
    private Boolean multiSlots;
    //endregion

    public ServiceListViewModel (@NonNull Application application) {
        // Every LiveData starts with no value, so getValue returns null until something sets it;
        // postServiceDetails depends on isLoading having been set at least once.
        super(application);
        masterList = new MutableLiveData<>();
        servicesList = new MutableLiveData<>();
        optionNameList = new MutableLiveData<>();
        levelData = new MutableLiveData<>();
        selectedService = new MutableLiveData<>();
        dynamicDataSet = new MutableLiveData<>();
        paymentCard = new MutableLiveData<>();
        costCenterDetail = new MutableLiveData<>();
        isRequestValid = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isNoInternet = new MutableLiveData<>();
        isError = new MutableLiveData<>();
        emptyResult = new MutableLiveData<>();
        isFlowComplete = new MutableLiveData<>();
        isPaymentPending = new MutableLiveData<>();
        requestCreated = false;
        creatingRequestForOthers = false;
        postingContent = false;

        // -1 means no level entered yet; the first non-empty service list response moves it to 0.
        level = -1;
        // Stays -1 until a post response carries an integer order or request id, and returns to -1
        // when a later response has neither.
        createdRequestId = -1;
        amount = 0.0;
        multiSlots = false;
    }

    //region private methods
    private void addOptionName(String optionName){
        // Appends to the existing list, so labels build up in the order levels are entered.
        ArrayList<String> optionNames = optionNameList.getValue();
        if(optionNames == null){
            optionNames = new ArrayList<>();
        }
        optionNames.add(optionName);
        optionNameList.setValue(optionNames);
    }

    /**
     * Builds the form rows for one service in a fixed order: header, request-for-other, slots,
     * payment, form fields, date ranges, attachments, disclaimer. buildAndValidateRequest walks
     * the same order and stops checking later kinds after the first failure. A null detail still
     * publishes an empty list.
     */
    private void populateDynamicDataSet(ServiceDetail serviceDetail){
        // creating a new array list to ensure that duplicating entry isn't received in data set
        ArrayList<Object> dynamicData = new ArrayList<>();
        if(serviceDetail != null){
            // Kept so updatePaymentAmount can restore the service price when a slot gives no
            // usable amount.
            amount = serviceDetail.getAmount();
            Object serviceDetailObj = createDynamicHeader(serviceDetail);
            if(serviceDetailObj != null){
                dynamicData.add(serviceDetailObj);
            }
            // The request-for-other row only appears for services whose detail grants the
            // requesting right.
            if(serviceDetail.isRequestingRight()) {
                dynamicData.add(createRequestForOther(serviceDetail));
            }
            // Each slot gets its position among the slots, not its position in the whole list,
            // plus the service's visibility setting. A service with no slots leaves multiSlots as
            // the previous service set it.
            if(serviceDetail.getSlotDetails() != null && serviceDetail.getSlotDetails().size() > 0){
                ArrayList<SlotInfo> slotDetails = serviceDetail.getSlotDetails();

                for(int i = 0; i < slotDetails.size(); i++) {
                    SlotInfo slotInfo = slotDetails.get(i);
                    slotInfo.setIndex(i);
                    slotInfo.setVisibilitySetting(serviceDetail.getVisibilitySetting());
                    dynamicData.add(slotInfo);
                }

                if(slotDetails.size() > 1) {
                    // multiSlots follows the service that loaded last. While it has several
                    // slots, single-slot price updates stay off.
                    multiSlots = true;
                } else {
                    multiSlots = false;
                }
            }

            // A payment row is added only when the service is paid and has an amount; it sits
            // after the slots so slot choices can reprice it.
            if (serviceDetail.isPaid() && serviceDetail.getAmount() != null) {
                dynamicData.add(createPaymentItem(serviceDetail));
            }

            if(serviceDetail.getFormDetails() != null && serviceDetail.getFormDetails().size() > 0){
                dynamicData.addAll(serviceDetail.getFormDetails());
            }
            if(serviceDetail.getDateRangeDetails() != null && serviceDetail.getDateRangeDetails().size() > 0){
                dynamicData.addAll(serviceDetail.getDateRangeDetails());
            }
            // there needs to be a validation for mandatory attachments
            // this validation will be carried out while creating request object
            if(serviceDetail.getAttachmentDetails() != null && serviceDetail.getAttachmentDetails().size() > 0){
                dynamicData.addAll(serviceDetail.getAttachmentDetails());
            }
            if(serviceDetail.getDisclaimer() !=null && !serviceDetail.getDisclaimer().isEmpty()){
                DisclaimerItem disclaimerItem = new DisclaimerItem(serviceDetail.getDisclaimer());
                dynamicData.add(disclaimerItem);
            }
        }
        dynamicDataSet.setValue(dynamicData);
    }

    /**
     * Groups desks and services under their parent: a desk under its parent desk id, a service
     * under its desk id. Entries whose parent id is null or negative, and objects of any other
     * type, are left out. For example, desk 5 with parent 0 and service 9 in desk 5 give {0: [desk
     * 5], 5: [service 9]}.
     */
    private void buildMasterList(ArrayList<Object> serviceList){
        SparseArray<ArrayList<Object>> currentMasterList = new SparseArray<>();
        for(Object serviceObj: serviceList){
            Integer parentId = -1;
            Integer currentId = -1;
            if(serviceObj instanceof ServiceDesk){
                ServiceDesk serviceDesk = (ServiceDesk) serviceObj;
                parentId = serviceDesk.getParentServiceDeskId();
                currentId = serviceDesk.getId();
            }
            else if(serviceObj instanceof ServiceInfo){
                ServiceInfo serviceInfo = (ServiceInfo) serviceObj;
                parentId = serviceInfo.getServiceDeskId();
                currentId = serviceInfo.getId();
            }
            if(parentId != null && parentId > -1){
                // A desk whose id is already listed under the same parent is skipped; services are
                // added without this check.
                if(currentMasterList.get(parentId) != null && currentMasterList.get(parentId).size() != 0){
                    boolean isExist = false;
                    for(Object existingEntry : currentMasterList.get(parentId)){
                        if(existingEntry instanceof  ServiceDesk){
                            ServiceDesk serviceDesk = (ServiceDesk) existingEntry;
                            if(serviceDesk.getId().equals(currentId)){
                                isExist = true;
                                break;
                            }
                        }
                    }
                    if(!isExist){
                        currentMasterList.get(parentId).add(serviceObj);
                    }
                }
                else {
                    ArrayList<Object> currentList = new ArrayList<>();
                    currentList.add(serviceObj);
                    // The else branch covers a parent key not seen yet; append accepts any key and
                    // is only quicker when keys arrive in ascending order.
                    currentMasterList.append(parentId, currentList);
                }
            }
        }
        masterList.setValue(currentMasterList);
        // One slot per distinct parent key; increaseLevel writes parentIds[level], so navigation
        // depth must stay below this size. The new array also drops any ids stored for earlier
        // navigation.
        parentIds = new int[currentMasterList.size()];
    }

    /**
     * The service id copied here is what buildAndValidateRequest later reads to set the request's
     * service id.
     */
    private Object createDynamicHeader(ServiceDetail serviceDetail){
        DynamicHeader dynamicHeader = new DynamicHeader();
        dynamicHeader.setServiceId(serviceDetail.getServiceId());
        dynamicHeader.setFormDescription(serviceDetail.getFormDescription());
        dynamicHeader.setServiceIcon(serviceDetail.getServiceIcon());
        dynamicHeader.setServiceName(serviceDetail.getServiceName());
        return dynamicHeader;
    }

    /**
     * Payment row for display, carrying the paid flag, currency and the current amount, which
     * updatePaymentAmount may later replace.
     */
    private Object createPaymentItem(ServiceDetail serviceDetail) {
        PaymentItem paymentItem = new PaymentItem();
        paymentItem.setPaid(serviceDetail.isPaid());
        paymentItem.setCurrency(serviceDetail.getCurrency());
        paymentItem.setCurrencyUnicode(serviceDetail.getCurrencyUnicode());
        paymentItem.setAmount(serviceDetail.getAmount());
        return paymentItem;
    }

    /**
     * Walks dynamicDataSet, copies user input into a fresh requestBody and returns false when any
     * check fails. Checks: each slot has a valid selection, mandatory form fields and date ranges
     * are filled, attachments have finished uploading, the disclaimer is ticked, and a request for
     * someone else names both people. With no items the body stays empty and the result is true.
     */
    private boolean buildAndValidateRequest(){
        boolean returnVal = true;
        ArrayList<Object> dynamicData = this.dynamicDataSet.getValue();
        requestBody = new CHCRequestBody();
        if(dynamicData != null && dynamicData.size() > 0){
            ArrayList<SlotBody> slotDetails = null;
            ArrayList<FormBody> formDetails = null;
            ArrayList<AttachmentBody> attachmentDetails = null;
            ArrayList<DateRangeInfo> dateRangeDetails = null;
            RequestForOther requestForOther = null;
            for(Object object: dynamicData){
                if(object instanceof DynamicHeader){
                    DynamicHeader dynamicHeader = (DynamicHeader) object;
                    requestBody.setServiceId(dynamicHeader.getServiceId());
                }
                // Slots are collected even after an earlier failure, since this branch does not
                // test returnVal.
                if(object instanceof SlotInfo){
                    SlotInfo slotInfo = (SlotInfo) object;
                    SlotBody slotBody = new SlotBody();
                    if(slotDetails == null){
                        slotDetails = new ArrayList<>();
                    }
                    ArrayList<SlotItem> slotItems = slotInfo.getSlots();
                    if(slotItems != null && slotInfo.getSelectedSlot() != null
                            && slotInfo.getSelectedSlot() < slotItems.size()) {
                        slotBody.setSlotId(slotItems.get(slotInfo.getSelectedSlot()).getId());
                        // The seat selection is zero-based, so it is sent plus one; for example a
                        // selected seat of 2 books 3 seats, and no seat selection books 1.
                        if(slotInfo.getSelectedSeat() == null){
                            slotBody.setNoOfSeatsBooked(1);
                        }
                        else {
                            slotBody.setNoOfSeatsBooked(slotInfo.getSelectedSeat() + 1);
                        }
                    }
                    else {
                        returnVal = false;
                    }
                    slotDetails.add(slotBody);
                }
                if(object instanceof FormItem){
                    // After any failure, form, date range, attachment, disclaimer and
                    // request-for-other items are skipped, so the body is only partly filled when
                    // the result is false.
                    if(returnVal) {
                        FormItem formItem = (FormItem) object;
                        FormBody formBody = new FormBody();
                        if (formDetails == null) {
                            formDetails = new ArrayList<>();
                        }

                        formBody.setEditable(formItem.getEditable());
                        formBody.setFieldTypeParent(formItem.getFieldTypeParent());
                        formBody.setUserFieldIdentifier(formItem.getUserFieldIdentifier());
                        formBody.setId(formItem.getId());
                        // Email values are trimmed before sending; every other type is sent as
                        // entered, null included.
                        if (formItem.getElement() == FormTypes.email && formItem.getValue() != null) {
                            formBody.setValue(formItem.getValue().trim());
                        } else {
                            formBody.setValue(formItem.getValue());
                        }
                        // Only checkboxes send their element type and options; each option's value
                        // carries whether it is ticked.
                        if (formItem.getElement() == FormTypes.checkbox) {
                            formBody.setElement(FormTypes.checkbox.toString());
                            formBody.setElementOptions(formItem.getElementOptions());
                        }
                        formDetails.add(formBody);

                        if (formItem.isMandatory()) {
                            if (formItem.getElement() == FormTypes.checkbox) {
                                // a mandatory checkbox without options needs no selection
                                if (formItem.getElementOptions() != null && formItem.getElementOptions().size() > 0) {
                                    boolean atleastOneChecked = false;
                                    for (ElementOption elementOption : formItem.getElementOptions()) {
                                        if (elementOption.getValue()) {
                                            atleastOneChecked = true;
                                            break;
                                        }
                                    }
                                    if (!atleastOneChecked) {
                                        returnVal = false;
                                    }
                                }
                            } else {
                                // Other mandatory fields fail only on null or the empty string, so
                                // a value of spaces passes.
                                if (formItem.getValue() == null || formItem.getValue().equals("")) {
                                    returnVal = false;
                                }
                            }
                        }
                    }
                }
                if(object instanceof DateRangeInfo) {
                    if (returnVal) {
                        DateRangeInfo dateRangeInfo = (DateRangeInfo) object;
                        if (dateRangeDetails == null) {
                            dateRangeDetails = new ArrayList<>();
                        }
                        dateRangeDetails.add(dateRangeInfo);
                        // Optional date ranges are sent even when empty; mandatory ones need a
                        // non-empty value.
                        if (dateRangeInfo.isMandatory()) {
                            if (dateRangeInfo.getValue() == null || dateRangeInfo.getValue().equals("")) {
                                returnVal = false;
                            }
                        }
                    }
                }
                if(object instanceof AttachmentItem){
                    if(returnVal) {
                        AttachmentItem attachmentItem = (AttachmentItem) object;
                        AttachmentBody attachmentBody;
                        if (attachmentDetails == null) {
                            attachmentDetails = new ArrayList<>();
                        }
                        // An upload status of true means the upload finished and a media id is
                        // available; false means it is still in progress, which is the status
                        // setAttachmentUri gives.
                        if (attachmentItem.getInputUri() != null) {
                            if (attachmentItem.getInputUri().isStatus()) {
                                attachmentUploading = false;
                                attachmentBody = new AttachmentBody();
                                attachmentBody.setMediaId(attachmentItem.getInputUri().getMediaId());
                                attachmentBody.setRequestFormAttachmentId(attachmentItem.getId());
                                attachmentDetails.add(attachmentBody);
                            } else {
                                returnVal = false;
                                attachmentUploading = true;
                            }
                        } else {
                            // A missing optional attachment is simply left out of the body.
                            if (attachmentItem.isMandatory()) {
                                returnVal = false;
                                attachmentUploading = true;
                            } else {
                                attachmentUploading = false;
                            }
                        }
                    }
                }
                if(object instanceof DisclaimerItem){
                    if(returnVal) {
                        DisclaimerItem disclaimerItem = (DisclaimerItem) object;
                        // The disclaimer's ticked state becomes the result, so an unticked
                        // disclaimer fails validation.
                        returnVal = disclaimerItem.isChecked();
                    }
                }
                if(object instanceof RequestForOther){
                    if(returnVal) {
                        requestForOther = ((RequestForOther) object);
                        // When creating for someone else, both the created-for and created-by
                        // values must be present.
                        if(requestForOther.isCreatingForOthers()){
                            if(requestForOther.getCreatedFor() != null &&
                                    requestForOther.getCreatedBy() != null){
                                creatingRequestForOthers = true;
                            }
                            else {
                                returnVal = false;
                            }
                        }
                    }
                }
            }
            // Lists with no matching items stay null in the body instead of empty.
            requestBody.setSlotDetails(slotDetails);
            requestBody.setFormDetails(formDetails);
            requestBody.setAttachmentDetails(attachmentDetails);
            requestBody.setDateRangeDetails(dateRangeDetails);

            // The people fields come from the last request-for-other item seen, and are set only
            // while creatingRequestForOthers is true.
            if(creatingRequestForOthers){
                requestBody.setCreatedBy(requestForOther != null ?  requestForOther.getCreatedBy(): null);
                requestBody.setCreatedFor(requestForOther != null ? requestForOther.getCreatedFor(): null);
            }
        }
        return returnVal;
    }

    /**
     * The row starts with only the requesting right set; the screen fills in whether and for whom
     * the request is made.
     */
    private Object createRequestForOther(ServiceDetail serviceDetail) {
        RequestForOther requestForOther = new RequestForOther();
        requestForOther.setRequestingRight(serviceDetail.isRequestingRight());
        return requestForOther;
    }

    /**
     * Shows the children of the given parent id. It returns false and leaves levelData alone when
     * masterList is unset or the id has no children, which tells callers not to change level.
     */
    private boolean loadLevelData(int id){
        boolean returnVal = false;
        SparseArray<ArrayList<Object>> currentMasterList = masterList.getValue();
        if(currentMasterList != null){
            ArrayList<Object> levelDataItem = currentMasterList.get(id);
            if(levelDataItem != null && levelDataItem.size() > 0){
                levelData.setValue(levelDataItem);
                returnVal = true;
            }
        }
        return returnVal;
    }

    /**
     * Each card contributes its service and its desks to one flat list for buildMasterList, while
     * the service alone is also stored by id in servicesList.
     */
    private void populateServicesList(ArrayList<ServiceCard> serviceCards) {
        SparseArray<ServiceInfo> serviceList = new SparseArray<>();
        ArrayList<Object> serviceAndDesks = new ArrayList<>();
        if(serviceCards != null && serviceCards.size() > 0){
            for(ServiceCard serviceCard: serviceCards){
                serviceList.put(serviceCard.getService().getId(), serviceCard.getService());
                serviceAndDesks.add(serviceCard.getService());
                serviceAndDesks.addAll(serviceCard.getServiceDesks());
            }
        }
        servicesList.setValue(serviceList);
        buildMasterList(serviceAndDesks);
    }

    /**
     * Removes the label at index level; callers run it before decrementing level, so with labels
     * in step it drops the deepest one. The value is set again even when nothing was removed.
     */
    private void removeLastOptionName(){
        ArrayList<String> optionNames = optionNameList.getValue();
        if(optionNames != null && optionNames.size() > 0){
            if(this.level > -1 && this.level < optionNames.size()){
                optionNames.remove(this.level);
            }
        }
        optionNameList.setValue(optionNames);
    }

    /**
     * Changes the payment row in place without calling setValue on dynamicDataSet. For example
     * 250.0 is set as given, while null or -1.0 restores the stored service amount.
     */
    private void updatePaymentAmount(Double mAmount) {
        ArrayList<Object> dynamicData = this.dynamicDataSet.getValue();
        if(dynamicData != null && dynamicData.size() > 0){
            for(Object object: dynamicData){
                if(object instanceof PaymentItem) {
                    if(mAmount != null && mAmount >= 0.0) {
                        ((PaymentItem) object).setAmount(mAmount);
                    }
                    else {
                        ((PaymentItem) object).setAmount(amount);
                    }
                }
            }
        }
    }

    //endregion

    //region public methods

    public void decreaseLevel(){
        // Goes back to the parent of the current level. For example at level 1 with parentIds [0,
        // 5], it loads the children of 0, removes the second label and moves to level 0; nothing
        // changes at level 0.
        if(level > 0 && parentIds != null && parentIds.length > (level-1)){
            boolean isRemoved = loadLevelData(parentIds[level-1]);
            if(isRemoved){
                removeLastOptionName();
                level--;
            }
        }
    }

    /**
     * -1 stands for no selected service.
     */
    public Integer getCHCServiceId() {
        if(selectedService.getValue() != null) {
            return selectedService.getValue().getId();
        }
        return -1;
    }

    /**
     * Clears emptyResult, then either starts the call with the stored token or reports no
     * internet; the answer arrives in onSuccessResponse under the cost center tag.
     */
    public void getCostCenterDetails(Integer costCenterId) {
        emptyResult.setValue(false);
        if(connectedToInternet){
            isNoInternet.setValue(false);
            isLoading.setValue(true);
            CHCApiService.getCostCenterDetails(costCenterDetailsTag, Utils.getToken(getApplication().getApplicationContext()), costCenterId, this, getApplication().getApplicationContext());
        }
        else {
            isLoading.setValue(false);
            isNoInternet.setValue(true);
        }
    }

    /**
     * Same pattern as the cost center lookup; a parsed card is published through paymentCard.
     */
    public void getPaymentDetails(Integer transactionId) {
        emptyResult.setValue(false);
        if(connectedToInternet){
            isNoInternet.setValue(false);
            isLoading.setValue(true);
            CHCApiService.getPaymentDetails(paymentDetailsTag, Utils.getToken(getApplication().getApplicationContext()), transactionId, this, getApplication().getApplicationContext());
        }
        else {
            isLoading.setValue(false);
            isNoInternet.setValue(true);
        }
    }

    /**
     * Fetches only while masterList is unset; once the tree is loaded it is reused and this just
     * clears isLoading.
     */
    public void getServiceDesks(){
        emptyResult.setValue(false);
        if(connectedToInternet){
            isNoInternet.setValue(false);
            if(masterList.getValue() == null) {
                CHCApiService.getServiceDesksV3(serviceListTag, Utils.getToken(getApplication().getApplicationContext()), this, getApplication().getApplicationContext());
            }
            else {
                isLoading.setValue(false);
            }
        }
        else {
            isLoading.setValue(false);
            isNoInternet.setValue(true);
        }
    }

    /**
     * Needs a selected service; without one it only clears isLoading and sends nothing.
     */
    public void getServiceDetails() {
        emptyResult.setValue(false);
        if(connectedToInternet){
            isNoInternet.setValue(false);
            if(selectedService.getValue() != null) {
                isLoading.setValue(true);
                CHCApiService.getServiceDetails(serviceDetailsTag, Utils.getToken(getApplication().getApplicationContext()), selectedService.getValue().getId(), this, getApplication().getApplicationContext());
            }
            else {
                isLoading.setValue(false);
            }
        }
        else {
            isLoading.setValue(false);
            isNoInternet.setValue(true);
        }
    }

    /**
     * Enters the children of the given id. For example the first call after the list loads,
     * increaseLevel(0, "Home"), moves level from -1 to 0, stores 0 in parentIds[0] and adds the
     * label Home; an id without children changes nothing.
     */
    public void increaseLevel(int id, String optionName){
        boolean success = loadLevelData(id) ;
        if(success){
            level++;
            parentIds[level] = id;
            addOptionName(optionName);
        }
    }

    /**
     * Tells whether the user has entered anything: a chosen slot or seat, a non-empty form value,
     * or a picked attachment. Date ranges, the disclaimer and the request-for-other row are not
     * checked. It also replaces requestBody with an empty body.
     */
    public boolean isRequestModified() {
        boolean returnVal = false;
        requestBody = new CHCRequestBody();
        ArrayList<Object> dynamicData = this.dynamicDataSet.getValue();
        if (dynamicData != null && dynamicData.size() > 0) {
            for (Object object : dynamicData) {
                if (object instanceof SlotInfo) {
                    SlotInfo slotInfo = (SlotInfo) object;
                    if (slotInfo.getSelectedSlot() != null || slotInfo.getSelectedSeat() != null) {
                        returnVal = true;
                        break;
                    }
                }
                if (object instanceof FormItem) {
                    FormItem formItem = (FormItem) object;
                    if (formItem.getValue() != null && !formItem.getValue().isEmpty()) {
                        returnVal = true;
                        break;
                    }
                }
                if(object instanceof AttachmentItem) {
                    AttachmentItem attachmentItem = (AttachmentItem) object;
                    if (attachmentItem.getInputUri() != null) {
                        returnVal = true;
                        break;
                    }
                }
            }
        }
        return returnVal;
    }

    /**
     * Calls decreaseLevel once per level above the target, for example twice when going from level
     * 3 to 1; a step that changes nothing still counts, so the final level may end above the
     * target.
     */
    public void moveToPreviousLevel(int levelToBeMoved) {
        if(level > levelToBeMoved){
            for(int currentLevel = level; currentLevel > levelToBeMoved; currentLevel--) {
                decreaseLevel();
            }
        }
    }

    //endregion

    //region listener callbacks
    @Override
    public void onErrorResponse(VolleyError error, String TAG) {
        // If the error body cannot be parsed, the exception is swallowed and apiError stays
        // cleared.
        isLoading.setValue(false);
        // Cleared before parsing so an error from an earlier call is never reported for this one.
        apiError = null;
        try {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type type = new TypeToken<ApiError>() {
            }.getType();
            JSONObject responseObject = new JSONObject(new String(error.networkResponse.data));
            apiError = gson.fromJson(responseObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cost center failures leave isError untouched.
        if(!TAG.equals(costCenterDetailsTag)) {
            isError.setValue(true);
        }

        // Cleared for every tag, since no call is outstanding once a callback arrives.
        postingContent = false;
        // Each post tag resets requestCreated and logs the same failure event.
        if (TAG.equals(postServiceDetailsTag)) {
            requestCreated = false;
            Bundle bundle = new Bundle();
            Utils.logEvents(AnalyticsTypes.chc_create_api_failed, bundle);
        }
        if (TAG.equals(postServiceDetailsOthersTag)){
            requestCreated = false;
            Bundle bundle = new Bundle();
            Utils.logEvents(AnalyticsTypes.chc_create_api_failed, bundle);
        }
    }

    /**
     * Unlike onErrorResponse, this clears postingContent only for the two post tags.
     */
    @Override
    public void onNoNetworkConnection(String TAG) {
        isLoading.setValue(false);
        if(!TAG.equals(costCenterDetailsTag)) {
            isNoInternet.setValue(true);
        }

        if(TAG.equals(postServiceDetailsOthersTag) || TAG.equals(postServiceDetailsTag)){

            requestCreated = false;
            postingContent = false;
        }
    }

    /**
     * Clears the no-internet and error flags for every tag first, then parses the body by tag.
     * Empty or null bodies raise emptyResult for the list, detail and payment calls, but not for
     * the cost center call.
     */
    @Override
    public void onSuccessResponse(String result, String TAG) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        // The tag fields are final and set from string literals, so they are compile-time
        // constants and can be used as case labels.
        switch (TAG){
            case serviceListTag:
                isLoading.setValue(false);
                if(result != null && !result.isEmpty()) {
                    Type cHResponseType = new TypeToken<ArrayList<ServiceCard>>() {
                    }.getType();
                    ArrayList<ServiceCard> serviceCards = CollPollApplication.getInstance().getGson().fromJson(result, cHResponseType);
                    if(serviceCards != null && serviceCards.size() > 0) {
                        emptyResult.setValue(false);
                        populateServicesList(serviceCards);
                        // The entries under parent id 0 become the first level shown, with the
                        // label Home.
                        increaseLevel(0,"Home");
                    }
                    else {
                        emptyResult.setValue(true);
                    }

                }
                else {
                    emptyResult.setValue(true);
                }
                break;
            case serviceDetailsTag:
                isLoading.setValue(false);
                if(result != null && !result.isEmpty()) {
                    Type cHResponseType = new TypeToken<ServiceDetail>() {
                    }.getType();
                    ServiceDetail serviceDetail = CollPollApplication.getInstance().getGson().fromJson(result, cHResponseType);
                    if(serviceDetail != null){
                        emptyResult.setValue(false);
                        populateDynamicDataSet(serviceDetail);
                    }
                    else {
                        emptyResult.setValue(true);
                    }
                }
                else {
                    emptyResult.setValue(true);
                }
                break;

            // A cost center result never touches emptyResult; an empty body just leaves
            // costCenterDetail as it was.
            case costCenterDetailsTag:
                isLoading.setValue(false);
                if(result != null && !result.isEmpty()) {
                    Type costCenterDetailsType = new TypeToken<CostCenterDetail>() {
                    }.getType();
                    CostCenterDetail costCenterDetail = CollPollApplication.getInstance().getGson().fromJson(result, costCenterDetailsType);
                    if(costCenterDetail != null){
                        this.costCenterDetail.setValue(costCenterDetail);
                    }
                }
                break;

            // As in the other cases, isLoading is cleared here.
            case paymentDetailsTag:
                isLoading.setValue(false);
                if(result != null && !result.isEmpty()) {
                    Type cHResponseType = new TypeToken<PaymentCard>() {
                    }.getType();
                    PaymentCard paymentCard = CollPollApplication.getInstance().getGson().fromJson(result, cHResponseType);
                    if(paymentCard != null){
                        emptyResult.setValue(false);
                        this.paymentCard.setValue(paymentCard);
                    }
                    else {
                        emptyResult.setValue(true);
                    }
                }
                else {
                    emptyResult.setValue(true);
                }
                break;
            case postServiceDetailsTag: case postServiceDetailsOthersTag:
                isLoading.setValue(false);
                postingContent = false;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // orderId is used before requestId, and each counts only when the parsed value
                    // is an Integer, so a quoted or non-integer id gives -1.
                    if(jsonObject.has("orderId")  && jsonObject.get("orderId") instanceof Integer
                            && jsonObject.get("orderId") != null) {
                        createdRequestId = jsonObject.getInt("orderId");
                    }
                    else if(jsonObject.has("requestId") && jsonObject.get("requestId") instanceof Integer
                            && jsonObject.get("requestId") != null) {
                        createdRequestId = jsonObject.getInt("requestId");
                    }
                    else {
                        createdRequestId = -1;
                    }
                    // A paid request moves on to payment instead of finishing the flow; if paid
                    // cannot be read as a boolean, the exception is caught and neither flag is
                    // raised.
                    if(jsonObject.has("paid") && jsonObject.getBoolean("paid")) {
                        requestCreated = true;
                        isPaymentPending.setValue(true);
                    } else {
                        isFlowComplete.setValue(true);
                    }

                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
    //endregion

    //region public methods

    public void postServiceDetails() {
        // Clears emptyResult first; the post itself is sent only when a service is selected and
        // isLoading holds false.
        emptyResult.setValue(false);
        if(connectedToInternet) {
            isNoInternet.setValue(false);
            // Reset so a value from a previous attempt does not remain; validation sets it again
            // if it reaches an attachment row.
            attachmentUploading = false;
            // A post is not sent while isLoading is true, nor while isLoading has never been set.
            if (selectedService.getValue() != null && isLoading.getValue() != null && !isLoading.getValue()) {
                // requestBody is rebuilt by buildAndValidateRequest on every attempt, so the body
                // sent always reflects the current rows.
                if (buildAndValidateRequest() && requestBody != null) {
                    isLoading.setValue(true);
                    postingContent = true;
                    // The endpoint follows creatingRequestForOthers, and the matching tag decides
                    // how failures reset requestCreated.
                    if(creatingRequestForOthers) {
                        CHCApiService.postServiceDetailsForOthers(postServiceDetailsOthersTag, Utils.getToken(getApplication().getApplicationContext()), requestBody, this, getApplication().getApplicationContext());
                    }
                    else {
                        CHCApiService.postServiceDetailsV2(postServiceDetailsTag, Utils.getToken(getApplication().getApplicationContext()), requestBody, this, getApplication().getApplicationContext());
                    }
                } else {
                    // Signals invalid input; isAttachmentUploading tells whether an unfinished or
                    // missing attachment was the cause.
                    isRequestValid.setValue(false);
                    isLoading.setValue(false);
                }
            }
        }
        else {
            isLoading.setValue(false);
            isNoInternet.setValue(true);
        }
    }

    /**
     * Stores the upload id on the attachment at this list position with status false, so
     * validation treats it as still uploading until that status turns true. A null id, position
     * -1, a position past the end or a row that is not an attachment is ignored.
     */
    public void setAttachmentUri(String metaId, int position) {
        if(metaId != null && position != -1){
            ArrayList<Object> dynamicData = dynamicDataSet.getValue();
            if(dynamicData != null && position < dynamicData.size()){
                if(dynamicData.get(position) instanceof AttachmentItem){
                    AttachmentItem attachmentItem = (AttachmentItem) dynamicData.get(position);
                    attachmentItem.setInputUri(new UploadInfo(metaId, false, null));
                    dynamicData.set(position, attachmentItem);
                    dynamicDataSet.setValue(dynamicData);
                }
            }
        }
    }

    /**
     * Records the chosen slot for the slot row at this list position. Choosing a different slot
     * clears the seat, while choosing the same slot again keeps it. Positions past the end,
     * position -1 and rows that are not slots are ignored.
     */
    public void updateSlot(Integer position, Integer slot, Double amount) {
        final ArrayList<Object> dynamicItems = dynamicDataSet.getValue();
        if (position != -1 &&
                dynamicItems != null && position < dynamicItems.size() &&
                dynamicItems.get(position) instanceof SlotInfo) {
            SlotInfo slotInfo = (SlotInfo) dynamicItems.get(position);
            if(slotInfo.getSelectedSlot() == null ||
                    slotInfo.getSelectedSlot() != null && !slotInfo.getSelectedSlot().equals(slot)) {
                slotInfo.setSelectedSlot(slot);
                slotInfo.setSelectedSeat(null);
                dynamicItems.set(position, slotInfo);
            }

            // The price follows the slot only while the loaded service has at most one slot.
            if(multiSlots != null && !multiSlots) {
                updatePaymentAmount(amount);
            }
        }
    }

    /**
     * Only meaningful after a post attempt has run validation.
     */
    public boolean isAttachmentUploading() {
        return attachmentUploading;
    }

    //endregion

    public boolean isConnectedToInternet() {
        return connectedToInternet;
    }

    /**
     * Has to be kept current by the caller; nothing in this class checks connectivity itself.
     */
    public void setConnectedToInternet(boolean connectedToInternet) {
        this.connectedToInternet = connectedToInternet;
    }

    public MutableLiveData<SparseArray<ServiceInfo>> getServicesList() {
        return servicesList;
    }

    /**
     * Replacing a LiveData leaves observers attached to the old object, which then get no further
     * updates.
     */
    public void setServicesList(MutableLiveData<SparseArray<ServiceInfo>> servicesList) {
        this.servicesList = servicesList;
    }

    public MutableLiveData<SparseArray<ArrayList<Object>>> getMasterList() {
        return masterList;
    }

    public void setMasterList(MutableLiveData<SparseArray<ArrayList<Object>>> masterList) {
        this.masterList = masterList;
    }

    public MutableLiveData<ArrayList<Object>> getLevelData() {
        return levelData;
    }

    public void setLevelData(MutableLiveData<ArrayList<Object>> levelData) {
        this.levelData = levelData;
    }

    public MutableLiveData<ArrayList<String>> getOptionNameList() {
        return optionNameList;
    }

    public void setOptionNameList(MutableLiveData<ArrayList<String>> optionNameList) {
        this.optionNameList = optionNameList;
    }

    public MutableLiveData<ServiceInfo> getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(MutableLiveData<ServiceInfo> selectedService) {
        this.selectedService = selectedService;
    }

    public MutableLiveData<ArrayList<Object>> getDynamicDataSet() {
        return dynamicDataSet;
    }

    public void setDynamicDataSet(MutableLiveData<ArrayList<Object>> dynamicDataSet) {
        this.dynamicDataSet = dynamicDataSet;
    }

    public MutableLiveData<Boolean> getIsRequestValid() {
        return isRequestValid;
    }

    public void setIsRequestValid(MutableLiveData<Boolean> isRequestValid) {
        this.isRequestValid = isRequestValid;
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

    public MutableLiveData<Boolean> getEmptyResult() {
        return emptyResult;
    }

    public void setEmptyResult(MutableLiveData<Boolean> emptyResult) {
        this.emptyResult = emptyResult;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    /**
     * -1 before the first level is entered.
     */
    public int getLevel() {
        return level;
    }

    public void setPostingContent(boolean postingContent) {
        this.postingContent = postingContent;
    }

    public boolean isPostingContent() {
        return postingContent;
    }

    public boolean isCreatingRequestForOthers() {
        return creatingRequestForOthers;
    }

    public void setCreatingRequestForOthers(boolean creatingRequestForOthers) {
        this.creatingRequestForOthers = creatingRequestForOthers;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public void setAttachmentUploading(boolean attachmentUploading) {
        this.attachmentUploading = attachmentUploading;
    }

    public int getCreatedRequestId() {
        return createdRequestId;
    }

    public MutableLiveData<PaymentCard> getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(MutableLiveData<PaymentCard> paymentCard) {
        this.paymentCard = paymentCard;
    }

    public MutableLiveData<Boolean> getIsPaymentPending() {
        return isPaymentPending;
    }

    public void setIsPaymentPending(MutableLiveData<Boolean> isPaymentPending) {
        this.isPaymentPending = isPaymentPending;
    }

    public MutableLiveData<Boolean> getIsFlowComplete() {
        return isFlowComplete;
    }

    public void setIsFlowComplete(MutableLiveData<Boolean> isFlowComplete) {
        this.isFlowComplete = isFlowComplete;
    }

    public MutableLiveData<CostCenterDetail> getCostCenterDetail() {
        return costCenterDetail;
    }

    public void setCostCenterDetail(MutableLiveData<CostCenterDetail> costCenterDetail) {
        this.costCenterDetail = costCenterDetail;
    }

    /**
     * Reflects the last service detail that had any slots.
     */
    public Boolean getMultiSlots() {
        return multiSlots;
    }

    public boolean isRequestCreated() {
        return requestCreated;
    }

    public void setRequestCreated(boolean requestCreated) {
        this.requestCreated = requestCreated;
    }

    /**
     * Returns the array itself, not a copy, so changing its entries changes where decreaseLevel
     * goes back to.
     */
    public int[] getParentIds() {
        return parentIds;
    }

    public void setParentIds(int[] parentIds) {
        this.parentIds = parentIds;
    }

//endregion
}
