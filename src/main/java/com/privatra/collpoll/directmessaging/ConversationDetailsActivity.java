/*
 * Hosts one direct-message conversation and swaps between a message list and a member list inside
 * a single FrameLayout. onCreate reads the conversation from intent extras, sets a provisional
 * title and, when a group id is known, asks the view model for group details. The details observer
 * stores the result, updates the type, membership and creator fields, redraws the action bar and
 * rebuilds the message list with the new values. currentScreenTag records which list is showing.
 * It drives back navigation, action-bar content, edit-menu visibility and whether connectivity
 * changes reach the message list fragment. Tapping the toolbar opens the member list, and back
 * returns to the message list.
 */
package com.privatra.collpoll.directmessaging;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.MediaConvertDialogFragment;
import com.privatra.collpoll.directmessaging.dto.MessageGroup;
import com.privatra.collpoll.directmessaging.dto.MessageGroupDetail;
import com.privatra.collpoll.directmessaging.dto.MessageGroupMember;
import com.privatra.collpoll.directmessaging.fragments.MemberListFragment;
import com.privatra.collpoll.directmessaging.fragments.MessageListFragment;
import com.privatra.collpoll.directmessaging.viewmodel.ConversationDetailsViewModel;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.AlertUtil;

import java.util.ArrayList;
import java.util.Locale;

public class ConversationDetailsActivity extends AbstractActivity implements MemberListFragment.MemberListInteractionListener, MediaConvertDialogFragment.DriveDownloadListener
{
    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until after setContentView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.conversationDetailsFrameLayout)
    FrameLayout conversationDetailsFrameLayout;

    private FragmentManager           fragmentManager;
    /**
     * Group id of the conversation; -1 means none is known. It is used both to load details and to
     * delete members.
     */
    private int                       filterId        = -1;
    /**
     * Either "messageListScreen" or "memberListScreen", matching the tag of the fragment placed in
     * the container.
     */
    private String                    currentScreenTag;
    private MenuItem                  editMenuItem;
    /**
     * Id of the group's creator; -1 means unknown, which makes isCurrentUserCreator false.
     */
    private int                       createdById     = -1;
    private int                       userId          = -1;
    private String                    filterName;
    private String                    conversationType;
    private boolean                   isMemberActive  = false;
    private MessageGroup              messageGroup;
    private ConversationDetailsViewModel viewModel;
    private String                    fromActivity;
    private Drawable                  groupIcon, individualIcon;
    /**
     * When true, back from the message list restarts HomeActivity in a cleared task instead of
     * simply closing.
     */
    private boolean                   backToHome      = false;
    /**
     * Last value delivered by the view model; stays null until details load or when they fail.
     */
    private MessageGroupDetail        groupDetail;

    /**
     * Returns true if the logged-in user is not in the member list of this group.
     * Only relevant for group conversations where the full member list is loaded.
     */
    private boolean isUserNotInGroup()
    {
        if (conversationType == null || !conversationType.equals("group") ||
                groupDetail == null || groupDetail.getMembers() == null || groupDetail.getMembers().size() <= 0)
        {
            // Single conversations, and groups whose members have not loaded or are empty, are
            // never reported as "not in group".
            return false;
        }
        // A ukid of -1 or less skips the search and yields true. For example, with members whose
        // ukids are 4 and 7, a ukid of 9 returns true, 7 returns false, and -1 returns true.
        int ukid = viewModel.getUkid();
        if (ukid > -1)
        {
            for (MessageGroupMember member : groupDetail.getMembers())
            {
                if (ukid == member.getUkid())
                {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_details);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);

        if (getIntent() != null)
        {
            if (getIntent().hasExtra("messageGroup"))
            {
                // A parcelled group takes precedence: the separate filterId, userId and filterName
                // extras are then ignored. A null group id becomes -1, so no details request is
                // made.
                messageGroup = getIntent().getParcelableExtra("messageGroup");
                filterId = messageGroup.getId() != null ? messageGroup.getId() : -1;
                // Only the value 1 counts as an active member.
                isMemberActive = messageGroup.getIsMemberActive() == 1;
                conversationType = messageGroup.getGroupType();
                createdById = messageGroup.getCreatedBy() == null ? -1 : messageGroup.getCreatedBy();
            }
            else
            {
                if (getIntent().hasExtra("filterId"))
                {
                    filterId = getIntent().getIntExtra("filterId", -1);
                }
                if (getIntent().hasExtra("userId"))
                {
                    userId = getIntent().getIntExtra("userId", -1);
                }
                if (getIntent().hasExtra("filterName"))
                {
                    filterName = getIntent().getStringExtra("filterName");
                }
            }
            if (getIntent().hasExtra("backButtonLeadsToHomeActivity"))
            {
                backToHome = getIntent().getBooleanExtra("backButtonLeadsToHomeActivity", false);
            }
            if (getIntent().hasExtra("fromActivity"))
            {
                fromActivity = getIntent().getStringExtra("fromActivity");
            }
        }

        fragmentManager = getSupportFragmentManager();

        groupIcon = AppCompatResources.getDrawable(this, R.drawable.ic_messaging_group);
        individualIcon = AppCompatResources.getDrawable(this, R.drawable.ic_messaging_individual);

        // This local toolbar shadows the bound field, but both come from the same view id.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnClickListener(this::onToolbarClicked);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Obtained before any observer is registered. ViewModelProvider keeps the same instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(ConversationDetailsViewModel.class);

        currentScreenTag = "messageListScreen";
        // Gives a title before the details arrive. conversationType is set first because
        // updateTitle picks the icon from it. With only a name and no group, the conversation is
        // treated as "single".
        if (messageGroup != null || (filterName != null && !filterName.isEmpty()))
        {
            if (messageGroup == null)
            {
                conversationType = "single";
                updateTitle(filterName);
            }
            else
            {
                conversationType = messageGroup.getGroupType();
                updateTitle(messageGroup.getName());
            }
        }

        // Only a positive id triggers a load. The result comes back through the getGroupDetail
        // observer below, not as a return value.
        if (filterId > 0)
        {
            viewModel.getGroupDetails(filterId);
        }
        // With a user id the list is shown at once, without waiting for details. A later details
        // result rebuilds it through showMessageList.
        if (userId > 0)
        {
            showMessageList();
        }

        viewModel.getGroupDetail().observe(this, groupDetail -> {
            this.groupDetail = groupDetail;
            if (groupDetail != null)
            {
                // The type is lower-cased, so "Group" matches "group". A missing type becomes "",
                // which every check here treats as a non-group conversation.
                conversationType = groupDetail.getType() != null && !groupDetail.getType().isEmpty() ? groupDetail.getType().toLowerCase() : "";
                isMemberActive = groupDetail.isMemberActive();
                createdById = groupDetail.getCreatedBy();
                refreshActionBar();
                // Rebuilds the message list, because the fragment receives type, membership and
                // creator only as creation arguments.
                showMessageList();
            }
        });

        viewModel.getDetailsStatus().observe(this, status -> {
            // Only an explicit false shows the error. A null status is ignored.
            if (status != null && !status)
            {
                // An empty title is displayed as "Unknown" by updateTitle.
                updateTitle("");
                AlertUtil.getAlertDialog(this, null, getString(R.string.group_details_failure), getString(android.R.string.ok))
                        .setPositiveButton(android.R.string.ok, this::onDetailsErrorDismissed)
                        .show();
                RegisterLog.Companion.registerWarningLog("ConversationDetailsActivity",
                        AnalyticsTypes.DM_MESSAGE_FAILURE,
                        "Group details error dialog visible",
                        viewModel.getUserId(),
                        viewModel.getCollegeName());
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void onDetailsErrorDismissed(final DialogInterface dialog, final int which)
    {
        // Closing the dialog also runs the back handling, which leaves the screen when the message
        // list is current.
        dialog.dismiss();
        onBackPressed();
    }

    private void showMemberList()
    {
        // Opens only for group conversations whose member list has loaded; otherwise a toolbar tap
        // does nothing.
        if (fragmentManager != null && groupDetail != null && conversationType != null && conversationType.equals("group") && groupDetail.getMembers() != null)
        {
            // No back-stack entry is added, so onBackPressed has to switch back to the message
            // list itself.
            fragmentManager.beginTransaction()
                    .replace(R.id.conversationDetailsFrameLayout, MemberListFragment.newInstance(groupDetail.getMembers(), groupDetail.getCreatedBy()), "memberListScreen")
                    .commit();
            currentScreenTag = "memberListScreen";
            refreshActionBar();
        }
    }

    private void updateTitle(String title)
    {
        if (getSupportActionBar() != null)
        {
            // A null or empty title is shown as "Unknown".
            getSupportActionBar().setTitle(title == null || title.isEmpty() ? "Unknown" : title);
            getSupportActionBar().setIcon(conversationType != null && conversationType.equals("group") ? groupIcon : individualIcon);
        }
    }

    private void showMessageList()
    {
        if (fragmentManager != null)
        {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Both branches replace whatever the container holds, including restored or still
            // pending fragments, so the container holds one fragment at a time. Each call builds a
            // fresh fragment from the current fields.
            if (conversationDetailsFrameLayout.getChildCount() > 0)
            {
                fragmentTransaction.replace(R.id.conversationDetailsFrameLayout,
                        MessageListFragment.newInstance(conversationType, filterId, userId, isMemberActive, createdById, isUserNotInGroup()),
                        "messageListScreen")
                        .commit();
            }
            else
            {
                fragmentTransaction.replace(R.id.conversationDetailsFrameLayout,
                        MessageListFragment.newInstance(conversationType, filterId, userId, isMemberActive, createdById, isUserNotInGroup()),
                        "messageListScreen")
                        .commit();
            }
            currentScreenTag = "messageListScreen";
        }
    }

    private void refreshActionBar()
    {
        if (getSupportActionBar() != null && conversationType != null)
        {
            // Every caller reaches this point only after groupDetail has been set: the details
            // observer, showMemberList, and back from the member list.
            String title = groupDetail.getName() == null || groupDetail.getName().isEmpty() ? "Unknown" : groupDetail.getName();
            if (this.currentScreenTag.equals("messageListScreen"))
            {
                // The subtitle counts the members: 1 gives "1 member", 3 gives "3 members", and no
                // members gives an empty string. Only groups show it.
                String subTitle =
                        groupDetail.getMembers() != null && groupDetail.getMembers().size() > 0 ? String.format(Locale.getDefault(),
                                "%d %s",
                                groupDetail.getMembers()
                                .size(),
                                groupDetail.getMembers()
                                        .size() == 1 ? "member" : "members") : "";
                getSupportActionBar().setSubtitle(conversationType.equals("group") ? subTitle : "");
                getSupportActionBar().setIcon(conversationType.equals("group") ? groupIcon : individualIcon);
            }
            else
            {
                // The member list screen keeps the group name as title but drops the subtitle and
                // icon.
                getSupportActionBar().setSubtitle("");
                getSupportActionBar().setIcon(null);
            }
            getSupportActionBar().setTitle(title);
        }

        updateEditMenuVisibility();
    }

    private void updateEditMenuVisibility()
    {
        if (editMenuItem != null)
        {
            // Edit is visible only to the group's creator, and only while the member list is
            // showing.
            editMenuItem.setVisible(isGroupConversation() && isCurrentUserCreator() && currentScreenTag != null && currentScreenTag.equals("memberListScreen"));
        }
    }

    private boolean isCurrentUserCreator()
    {
        // True only when both ids are known and equal. For example, a ukid of 12 with createdById
        // 12 gives true, while an unknown ukid of -1 gives false.
        return viewModel.getUkid() != -1 && createdById > -1 && viewModel.getUkid()
                .equals(createdById);
    }

    private boolean isGroupConversation()
    {
        return conversationType != null && !conversationType.isEmpty() && conversationType.equals("group");
    }

    private void onToolbarClicked(final View view)
    {
        showMemberList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to the activity are passed to the message list fragment, found by its
        // tag.
        MessageListFragment messageListFragment = (MessageListFragment) fragmentManager.findFragmentByTag("messageListScreen");
        if (messageListFragment != null) messageListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        if (currentScreenTag != null)
        {
            switch (currentScreenTag)
            {
            case "messageListScreen":
                // Back from the message list has three outcomes: go to the home screen when
                // backToHome is set, return a result when the activity was started for one, and
                // otherwise use the default behaviour.
                if (backToHome)
                {
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    // Clears the task and brings the home screen to the front. When the caller was
                    // CreateConversationActivity, the home screen is also asked to switch to
                    // messaging.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (fromActivity != null && fromActivity.equals(CreateConversationActivity.class.getName()))
                    {
                        homeIntent.putExtra("switchToMessagingFragment", true);
                    }
                    startActivity(homeIntent);
                    finish();
                }
                else if (getCallingActivity() != null)
                {
                    setResult(RESULT_OK, new Intent(this, getCallingActivity()
                            .getClass()));
                    finish();
                }
                else
                {
                    super.onBackPressed();
                }
                break;
            case "memberListScreen":
                // Back from the member list rebuilds the message list and redraws the header
                // instead of leaving the activity.
                showMessageList();
                refreshActionBar();
                break;
            default:
            }
        }
    }

    @Override
    public void onConnectedToInternet()
    {
        super.onConnectedToInternet();
        // Connectivity changes are passed on only while the message list is the current screen.
        if (fragmentManager != null && currentScreenTag != null && currentScreenTag.equals("messageListScreen"))
        {
            MessageListFragment messageListFragment = (MessageListFragment) fragmentManager.findFragmentByTag("messageListScreen");
            if (messageListFragment != null) messageListFragment.onConnectedToInternet();
        }
    }

    @Override
    public void onDisconnectedFromInternet()
    {
        super.onDisconnectedFromInternet();
        if (fragmentManager != null && currentScreenTag != null && currentScreenTag.equals("messageListScreen"))
        {
            MessageListFragment messageListFragment = (MessageListFragment) fragmentManager.findFragmentByTag("messageListScreen");
            if (messageListFragment != null) messageListFragment.onDisconnectedFromInternet();
        }
    }

    @Override
    public void onMemberRemoved(int ukid, int position)
    {
        // The member is removed from the local list only if position still points to the same
        // ukid. The delete request to the view model is sent in every case.
        if (groupDetail != null && groupDetail.getMembers() != null)
        {
            ArrayList<MessageGroupMember> memberArrayList = groupDetail.getMembers();
            if (memberArrayList.size() > position && memberArrayList.get(position) != null && memberArrayList.get(position)
                    .getUkid()
                    .equals(ukid))
            {
                memberArrayList.remove(position);
            }
        }
        viewModel.deleteMember(filterId, ukid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_activity_conversation_details, menu);
        // The item is kept so that its visibility can be updated later, since the menu may be
        // created before or after the details load.
        editMenuItem = menu.findItem(R.id.action_edit);
        updateEditMenuVisibility();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.action_edit)
        {
            // Opens CreateConversationActivity in update mode with the current members and group
            // id. Nothing happens if the members have not loaded.
            if (groupDetail != null && groupDetail.getMembers() != null)
            {
                Intent intent = new Intent(this, CreateConversationActivity.class);
                intent.putParcelableArrayListExtra("memberList", groupDetail.getMembers());
                intent.putExtra("type", "group");
                intent.putExtra("mode", "update");
                intent.putExtra("groupId", filterId);
                startActivity(intent);
            }
        }

        // Also reached after handling edit, so the superclass always sees the selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Permission results go to the message list fragment only, found by its tag.
        MessageListFragment messageListFragment = (MessageListFragment) fragmentManager.findFragmentByTag("messageListScreen");
        if (messageListFragment != null)
            messageListFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDownloadLinkGenerated(@Nullable Uri downloadLink, @Nullable String fileName, @Nullable String fileMimeType)
    {
        // Hands the generated link to the inherited downloadAttachment.
        downloadAttachment(downloadLink.toString(), fileName, fileMimeType);
    }

    @Override
    public void onPreviewLinkGenerated(@Nullable Uri previewLink, @Nullable String fileMimeType)
    {
        // Opens the preview link in another app chosen by the mime type.
        Utils.previewWithExternalApp(this, previewLink, fileMimeType);
    }
}
