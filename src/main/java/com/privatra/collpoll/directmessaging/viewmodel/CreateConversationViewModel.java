/*
 * Backs the screen for picking members of a direct-message conversation, and creates or updates
 * groups from that selection. Pages of user cards from DirectMessagingApiService are merged into
 * userList, while selectedUserList holds the chosen members, and each fetched card is marked
 * selected when its ukid matches a selected member. Every request passes this object as the
 * listener, and the answer is routed back by its tag string. Results go out through LiveData
 * flags, and `awaiting` is set while a request is pending. A new group, or a finished member
 * update, opens ConversationDetailsActivity.
 */
package com.privatra.collpoll.directmessaging.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.directmessaging.ConversationDetailsActivity;
import com.privatra.collpoll.directmessaging.CreateConversationActivity;
import com.privatra.collpoll.directmessaging.DirectMessagingApiService;
import com.privatra.collpoll.directmessaging.dto.DMEntityGroup;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.dto.GroupApiResponse;
import com.privatra.collpoll.directmessaging.dto.MessageGroupMember;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateConversationViewModel extends AndroidViewModel implements ResponseListener {
    /**
     * The four tag constants name each request, and the callbacks switch on them to tell the
     * answers apart; they are compile-time constants, so they can serve as case labels.
     */
    private final String getUserResultsTag = "getUserResults";
    private final String createGroupTag = "createGroupTag";
    private final String updateGroupTag = "updateGroupTag";
    private final String createEntityGroupTag = "createEntityGroupTag";
    private Gson gson;
    MutableLiveData<Boolean> isNoInternet = new MutableLiveData<>();
    MutableLiveData<Boolean> isError = new MutableLiveData<>();
    MutableLiveData<List<DMUserCard>> userList = new MutableLiveData<>();
    MutableLiveData<List<DMUserCard>> selectedUserList = new MutableLiveData<>();
    MutableLiveData<Boolean> isEntityGroupCreated = new MutableLiveData<>();
    /**
     * Package-private flags read through the getters below. `awaiting` is what stops
     * updateGroupMembers from sending a second request while one is pending.
     */
    boolean refreshRequired = false;
    boolean moreUsersAvailable = true;
    boolean awaiting = false;
    /**
     * Remembers the last caller's choice, so that the success handler knows whether to replace the
     * list or append the page.
     */
    private boolean replaceUserList = true;
    /**
     * Kept so the update-success handler can open the conversation that was edited; -1 there means
     * no conversation is opened.
     */
    private int selectedGroupId;

    public CreateConversationViewModel(@NonNull Application application) {
        super(application);
        gson = CollPollApplication.getInstance().getGson();
    }

    /**
     * Collects the ukids of selected members marked editable, in selection order. Members loaded
     * with editing off are left out, so an update sends only the editable members. An empty or
     * unset selection gives an empty list.
     */
    private List<Integer> getEditableUkids() {
        List<Integer> ukidList = new ArrayList<>();
        List<DMUserCard> allMembers = getSelectedUserList().getValue();
        if (allMembers != null && allMembers.size() > 0) {
            for (DMUserCard user : allMembers) {
                if (user.isEditable()) {
                    ukidList.add(user.getUkid());
                }
            }
        }
        return ukidList;
    }

    /**
     * Marks each fetched card whose ukid matches a selected member, and copies that member's
     * editable flag onto it. The inner loop stops at the first match, so of two cards with the
     * same ukid only the first is marked. Cards with a null ukid never match.
     */
    private void syncSelectionStatus(@NonNull List<DMUserCard> userList) {
        List<DMUserCard> selectedUserList = getSelectedUserList().getValue();
        if (selectedUserList != null && selectedUserList.size() > 0) {
            for (DMUserCard selectedUser : selectedUserList) {
                for (DMUserCard card : userList) {
                    if (card.getUkid() != null && selectedUser.getUkid() != null) {
                        if (card.getUkid().equals(selectedUser.getUkid())) {
                            card.setStatus(true);
                            card.setEditable(selectedUser.isEditable());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Both flags are cleared first, so the view does not keep showing an earlier failure. The
     * result comes back through isEntityGroupCreated, not isError.
     */
    public void createEntityGroup(DMEntityGroup group) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        DirectMessagingApiService.createEntityGroup(createEntityGroupTag, Utils.getToken(getApplication().getApplicationContext()), gson.toJson(group), CreateConversationViewModel.this, getApplication().getApplicationContext());
    }

    public void createGroup(String groupName, JSONArray members) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        // With no members or a blank name, nothing is sent and `awaiting` stays as it was.
        if (members != null && members.length() > 0 && groupName != null && !groupName.isEmpty()) {
            awaiting = true;
            JSONObject object = new JSONObject();
            try {
                object.put("name", groupName);
                object.put("members", members);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is a JSON object with "name" and "members"; a failed put is only logged,
            // and the request still goes out.
            DirectMessagingApiService.createGroup(createGroupTag, Utils.getToken(getApplication().getApplicationContext()), object.toString(), CreateConversationViewModel.this, getApplication().getApplicationContext());
        }
    }

    public void getUserResults(String allowedUserCategory, int page, boolean replaceUserList) {
        isNoInternet.setValue(false);
        isError.setValue(false);
        // The replace flag is stored even when no request follows, and the next success reads it.
        this.replaceUserList = replaceUserList;
        // Appending stops once a short page has shown the list is exhausted, but a replace request
        // always goes out, for example when the search changes and restarts from the first page.
        if (moreUsersAvailable || replaceUserList) {
            awaiting = true;
            DirectMessagingApiService.getUserResults(getUserResultsTag, Utils.getToken(getApplication().getApplicationContext()), allowedUserCategory, page, CreateConversationViewModel.this, getApplication().getApplicationContext());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        // Each branch clears `awaiting`; tags not listed here are ignored. An entity-group failure
        // is reported as isEntityGroupCreated false rather than through isError.
        switch (tag) {
            case getUserResultsTag: {
                isError.setValue(true);
                awaiting = false;
                break;
            }
            case createGroupTag: {
                awaiting = false;
                isError.setValue(true);
                break;
            }
            case updateGroupTag: {
                awaiting = false;
                isError.setValue(true);
                break;
            }
            case createEntityGroupTag: {
                awaiting = false;
                isEntityGroupCreated.setValue(false);
                break;
            }
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Mirrors onErrorResponse, but for the three other tags it sets isNoInternet, so the view
        // can tell a lost connection from a server error.
        switch (tag) {
            case getUserResultsTag: {
                isNoInternet.setValue(true);
                awaiting = false;
                break;
            }
            case createGroupTag: {
                awaiting = false;
                isNoInternet.setValue(true);
                break;
            }
            case createEntityGroupTag: {
                awaiting = false;
                isEntityGroupCreated.setValue(false);
                break;
            }
            case updateGroupTag: {
                awaiting = false;
                isNoInternet.setValue(true);
                break;
            }
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case getUserResultsTag: {
                awaiting = false;
                if (response != null && !response.isEmpty()) {
                    List<DMUserCard> results = gson.fromJson(response, new TypeToken<List<DMUserCard>>() {
                    }.getType());
                    if (results != null && results.size() > 0) {
                        syncSelectionStatus(results);
                        // A full page of 20 means another page may follow. A page of 13, for
                        // example, sets this false, so later append requests are not sent.
                        moreUsersAvailable = results.size() == 20;
                        if (replaceUserList) {
                            // A replace swaps in the new page. An append adds it to the current
                            // list in place and sets it again so observers fire; if nothing is
                            // loaded yet, the page itself becomes the list.
                            userList.setValue(results);
                        } else {
                            List<DMUserCard> allUsers = userList.getValue();
                            if (allUsers != null && allUsers.size() > 0) {
                                allUsers.addAll(results);
                                userList.setValue(allUsers);
                            } else {
                                userList.setValue(results);
                            }
                        }
                    } else {
                        // An empty result only ends paging; the current list is left unchanged,
                        // even for a replace request.
                        moreUsersAvailable = false;
                    }
                }
                break;
            }
            case createGroupTag: {
                if (response != null && !response.isEmpty()) {
                    // Here `awaiting` is cleared only when the body is non-empty.
                    awaiting = false;
                    GroupApiResponse groupApiResponse = gson.fromJson(response, GroupApiResponse.class);
                    if (groupApiResponse.getId() != null) {
                        Intent intent = new Intent(CreateConversationViewModel.this.getApplication().getApplicationContext(), ConversationDetailsActivity.class);
                        // The returned group id becomes the "filterId" extra of the conversation
                        // screen.
                        intent.putExtra("filterId", groupApiResponse.getId());
                        intent.putExtra("backButtonLeadsToHomeActivity", true);
                        intent.putExtra("fromActivity", CreateConversationActivity.class.getName());
                        // The activity is started from the application context, which is not an
                        // activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CreateConversationViewModel.this.getApplication().getApplicationContext().startActivity(intent);
                    }
                }
                break;
            }
            case updateGroupTag: {
                awaiting = false;
                // The response body is not read; the id saved by updateGroupMembers decides which
                // conversation is opened.
                if (selectedGroupId != -1) {
                    Intent intent = new Intent(CreateConversationViewModel.this.getApplication().getApplicationContext(), ConversationDetailsActivity.class);
                    intent.putExtra("filterId", selectedGroupId);
                    intent.putExtra("backButtonLeadsToHomeActivity", true);
                    intent.putExtra("fromActivity", CreateConversationActivity.class.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CreateConversationViewModel.this.getApplication().getApplicationContext().startActivity(intent);
                }
                break;
            }
            case createEntityGroupTag: {
                awaiting = false;
                isEntityGroupCreated.setValue(true);
                break;
            }
        }
    }

    /**
     * Removes the card from the selection by equals(), without touching its selected status in
     * userList, and flags the view for a refresh.
     */
    public void removeItemFrom(DMUserCard user) {
        List<DMUserCard> selectedUsers = getSelectedUserList().getValue();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            selectedUsers.remove(user);
            refreshRequired = true;
            selectedUserList.setValue(selectedUsers);
        }
    }

    /**
     * Deselecting also clears the status of every card in userList with the same ukid, then sets
     * both lists so both views redraw. Unlike the other selection changes, this one sets
     * refreshRequired to false.
     */
    public void removeUserFrom(DMUserCard user) {
        List<DMUserCard> selectedUsers = getSelectedUserList().getValue();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            List<DMUserCard> users = userList.getValue();
            if (users != null && users.size() > 0) {
                for (DMUserCard otherUser : users) {
                    if (otherUser != null && otherUser.getUkid() != null && user != null && user.getUkid() != null) {
                        if (user.getUkid().equals(otherUser.getUkid())) {
                            otherUser.setStatus(false);
                        }
                    }
                }
            }
            selectedUsers.remove(user);
            refreshRequired = false;
            selectedUserList.setValue(selectedUsers);
            userList.setValue(users);
        }
    }

    /**
     * Rebuilds the selection from existing group members. They are editable only when mode is
     * "create", so in other modes they are not sent again by updateGroupMembers. mode must be
     * non-null whenever memberList has entries. An empty or null memberList leaves the current
     * selection in place.
     */
    public void resetSelectedUserList(@Nullable List<MessageGroupMember> memberList, String mode) {
        ArrayList<DMUserCard> newList = new ArrayList<>();
        if (memberList != null && memberList.size() > 0) {
            for (MessageGroupMember member : memberList) {
                DMUserCard persona = new DMUserCard();
                persona.setUkid(member.getUkid());
                persona.setName(member.getName());
                persona.setPhoto(member.getPhoto());
                persona.setEditable(mode.equals("create"));
                newList.add(persona);
            }
        }
        if (newList.size() > 0) {
            refreshRequired = true;
            selectedUserList.setValue(newList);
        }
    }

    public void updateGroupMembers(int groupId) {
        this.selectedGroupId = groupId;
        isNoInternet.setValue(false);
        isError.setValue(false);
        List<Integer> ukids = getEditableUkids();
        // Skipped when no editable member is selected or another request is pending; the group id
        // is saved even then.
        if (ukids.size() > 0 && !awaiting) {
            awaiting = true;
            DirectMessagingApiService.updateGroupMembers(updateGroupTag, Utils.getToken(getApplication().getApplicationContext()), ukids, groupId, CreateConversationViewModel.this, getApplication().getApplicationContext());
        }
    }

    public void updateSelectedUserList(DMUserCard user) {
        List<DMUserCard> selectedUsers = getSelectedUserList().getValue();
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        // Adds without a duplicate check, so adding the same card twice lists it twice.
        selectedUsers.add(user);
        refreshRequired = true;
        selectedUserList.setValue(selectedUsers);
    }

    public MutableLiveData<Boolean> getIsEntityGroupCreated() {
        return isEntityGroupCreated;
    }

    public MutableLiveData<Boolean> getIsError() {
        return isError;
    }

    public MutableLiveData<Boolean> getIsNoInternet() {
        return isNoInternet;
    }

    public MutableLiveData<List<DMUserCard>> getSelectedUserList() {
        return selectedUserList;
    }

    public MutableLiveData<List<DMUserCard>> getUserList() {
        return userList;
    }

    public boolean isAwaiting() {
        return awaiting;
    }

    public boolean isMoreUsersAvailable() {
        return moreUsersAvailable;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    /**
     * Clears the shown results by setting a new empty list; moreUsersAvailable is not reset here.
     */
    public void resetUserResults() {
        userList.setValue(new ArrayList<DMUserCard>());
    }

    /**
     * These setters replace whole LiveData instances, so observers attached to the old instance no
     * longer get updates.
     */
    public void setIsEntityGroupCreated(MutableLiveData<Boolean> isEntityGroupCreated) {
        this.isEntityGroupCreated = isEntityGroupCreated;
    }

    public void setIsError(MutableLiveData<Boolean> isError) {
        this.isError = isError;
    }

    public void setIsNoInternet(MutableLiveData<Boolean> isNoInternet) {
        this.isNoInternet = isNoInternet;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public void setSelectedUserList(MutableLiveData<List<DMUserCard>> selectedUserList) {
        this.selectedUserList = selectedUserList;
    }

    public void setUserList(MutableLiveData<List<DMUserCard>> userList) {
        this.userList = userList;
    }
}
