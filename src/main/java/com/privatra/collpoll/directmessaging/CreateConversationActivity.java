/*
 * Drives a two-step screen for starting a direct-messaging conversation or group: a user-selection
 * fragment, then an optional group-creation fragment, both placed in one content frame. Its fields
 * come from launch intent extras, and the selected users are kept in a shared
 * CreateConversationViewModel that both fragments and this activity read. The fragments call back
 * through onProceedClick, onSubmitClick and onDMEntitySubmitClick, and this activity turns those
 * calls into view-model requests. A group-creation result observed from the view model shows a
 * toast and always closes the activity, while back and up presses step from group creation back to
 * user selection before leaving.
 */
package com.privatra.collpoll.directmessaging;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.UserCard;
import com.privatra.collpoll.directmessaging.dto.DMEntityGroup;
import com.privatra.collpoll.directmessaging.dto.DMUserCard;
import com.privatra.collpoll.directmessaging.dto.MessageGroupMember;
import com.privatra.collpoll.directmessaging.fragments.DMGroupCreationFragment;
import com.privatra.collpoll.directmessaging.fragments.DMUserSelectionFragment;
import com.privatra.collpoll.directmessaging.viewmodel.CreateConversationViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CreateConversationActivity extends AbstractActivity implements DMUserSelectionFragment.OnProceedClickListener, DMGroupCreationFragment.OnSubmitClickListener {

    /**
     * Intent extra keys that callers use to launch straight into entity-group creation; both
     * extras must be present for onCreate to skip user selection.
     */
    public static final String DM_ENTITY_GROUP = "entityGroup";
    public static final String DM_ENTITY_GROUP_SELECTED_USERS = "entityGroupSelectedUsers";

    private String chatType;
    private String mode;
    private List<MessageGroupMember> memberList;
    private int groupId;
    private DMEntityGroup entityGroup;
    private ArrayList<UserCard> selectedUsers;

    private CreateConversationViewModel viewModel;
    private FragmentManager fragmentManager;
    /**
     * Records which of the two fragments was last shown, so onBackPressed can decide between
     * stepping back and leaving; it is set when a fragment is placed and is read back from the
     * restored fragment after recreation.
     */
    private String currentFragmentTag;
    private final String userSelectionFragmentTag = "userSelectionFragment";
    /**
     * The value only needs to differ from userSelectionFragmentTag, because it is compared by
     * equality in onBackPressed.
     */
    private final String groupCreationFragmentTag = "calendarFilterFragment";

    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_conversation);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this).get(CreateConversationViewModel.class);

        memberList = new ArrayList<>();

        if (getIntent() != null) {
            chatType = getIntent().getStringExtra("type");
            mode = getIntent().getStringExtra("mode");
            groupId = getIntent().getIntExtra("groupId", -1);
            memberList = getIntent().getParcelableArrayListExtra("memberList");
            entityGroup = (DMEntityGroup) getIntent().getSerializableExtra(DM_ENTITY_GROUP);
            selectedUsers = (ArrayList<UserCard>) getIntent().getSerializableExtra(DM_ENTITY_GROUP_SELECTED_USERS);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getToolbarTitle());
        }

        if (viewModel != null) {
            // Seeds the view model's selection from the existing members and the mode before any
            // fragment reads it.
            viewModel.resetSelectedUserList(memberList, mode);
        }

        fragmentManager = getSupportFragmentManager();
        // The entity-group path pre-fills the selection and goes straight to group creation on
        // every onCreate, including after recreation. The user-selection fragment is added only on
        // first creation, leaving restored fragments in place otherwise.
        if (entityGroup != null && selectedUsers != null) {
            viewModel.getSelectedUserList().setValue(toDMUserCards(selectedUsers));
            showGroupCreationFragment();
        } else if (savedInstanceState == null) {
            showUserSelectionFragment();
        } else if (fragmentManager.findFragmentById(R.id.contentFrame) != null) {
            currentFragmentTag = fragmentManager.findFragmentById(R.id.contentFrame).getTag();
        }

        // Any value emitted here, success or not, ends the activity through
        // showGroupCreatedResult.
        viewModel.getIsEntityGroupCreated().observe(this, this::showGroupCreatedResult);

    }

    private String getToolbarTitle() {
        // A null or empty type and any unknown value, such as "broadcast", all give "New
        // Conversation".
        if (chatType != null && !chatType.isEmpty()) {
            switch (chatType) {
                case "single":
                    return "New Chat";
                case "group":
                    return "New Group";
                default:
                    return "New Conversation";
            }
        }
        return "New Conversation";
    }

    private ArrayList<DMUserCard> toDMUserCards(ArrayList<UserCard> userCards) {
        ArrayList<DMUserCard> dmUserCards = new ArrayList<>();
        for (UserCard userCard : userCards) {
            dmUserCards.add(UserCard.userCardToDMUserCard(userCard));
        }
        return dmUserCards;
    }

    private void showGroupCreatedResult(Boolean result) {
        // A null value counts as failure; the activity finishes in both cases.
        if (result != null && result) {
            Toast.makeText(this, "Group Created Successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Unable to create group. Please try again later", Toast.LENGTH_SHORT).show();
        }
        this.finish();
    }

    private void showGroupCreationFragment() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The same both-extras condition as in onCreate decides whether the fragment gets the
            // entity group or starts empty.
            if (entityGroup != null && selectedUsers != null) {
                transaction.replace(R.id.contentFrame, DMGroupCreationFragment.newInstance(entityGroup), groupCreationFragmentTag).commit();
            } else {
                transaction.replace(R.id.contentFrame, DMGroupCreationFragment.newInstance(), groupCreationFragmentTag).commit();
            }
            currentFragmentTag = groupCreationFragmentTag;
        }
    }

    private void showUserSelectionFragment() {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A child in the frame means a fragment is already showing, for example when going
            // back from group creation, so it is replaced; on an empty frame the fragment is
            // added.
            if (contentFrame.getChildCount() > 0) {
                transaction.replace(R.id.contentFrame, DMUserSelectionFragment.newInstance(chatType, mode), userSelectionFragmentTag).commit();
            } else {
                transaction.add(R.id.contentFrame, DMUserSelectionFragment.newInstance(chatType, mode), userSelectionFragmentTag).commit();
            }
            currentFragmentTag = userSelectionFragmentTag;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a tag, back leaves the activity.
        if (currentFragmentTag != null && !currentFragmentTag.isEmpty()) {
            if (currentFragmentTag.equals(userSelectionFragmentTag))
                super.onBackPressed();
            else if (currentFragmentTag.equals(groupCreationFragmentTag))
                showUserSelectionFragment();
        } else super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Routing the toolbar up button through onBackPressed makes it step back from group
            // creation just as the back key does.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onProceedClick() {
        List<DMUserCard> selectedUserCards = viewModel.getSelectedUserList().getValue();
        // With no users selected, nothing happens. In "create" mode the flow moves to naming the
        // group. Otherwise a groupId other than the -1 intent default means adding members to an
        // existing group; with neither, the click is ignored.
        if (selectedUserCards != null && selectedUserCards.size() > 0) {
            if (mode != null && mode.equals("create")) {
                showGroupCreationFragment();
            } else if (groupId != -1) {
                viewModel.updateGroupMembers(groupId);
            }
        }
    }

    @Override
    public void onSubmitClick(String groupName) {
        List<DMUserCard> selectedUserCards = viewModel.getSelectedUserList().getValue();
        // Only non-null cards with a non-null ukid are sent. For example, three cards where one
        // has a null ukid give a two-element array, and an empty selection sends no request.
        if (selectedUserCards != null && selectedUserCards.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < selectedUserCards.size(); i++) {
                DMUserCard userCard = selectedUserCards.get(i);
                if (userCard != null && userCard.getUkid() != null) {
                    jsonArray.put(userCard.getUkid());
                }
            }
            viewModel.createGroup(groupName, jsonArray);
        }
    }

    @Override
    public void onDMEntitySubmitClick(DMEntityGroup dmEntityGroup) {
        // The outcome arrives later through the getIsEntityGroupCreated observer registered in
        // onCreate.
        viewModel.createEntityGroup(dmEntityGroup);
    }
}
