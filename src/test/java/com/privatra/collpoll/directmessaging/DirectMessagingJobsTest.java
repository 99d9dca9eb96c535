package com.privatra.collpoll.directmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campus.Steps;
import com.privatra.collpoll.feedmanagement.FiltersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DirectMessagingJobsTest {

    private static final int MESSAGING_TAB = 3;

    /** Messages of a group as another member's phone reads them. */
    private static String messagesSeenBy(String email, String password, String phone, int groupId) {
        String token = Steps.signInElsewhere(email, password, phone);
        return Steps.call("GET", "/rest/directMessaging/groups/" + groupId + "/messages?start=0&number=50", token, null)
                .toString();
    }

    /** The messaging tab lists the conversations; a group opens with its messages and takes a new one. */
    @Test
    public void studentReadsAGroupAndSendsAMessage() {
        ConversationDetailsActivity chat = openProjectTeam("meera.iyer@riverside.example", "Meera@2024");
        Host.type(chat, R.id.commentsEditText, "Outline attached by Thursday.");
        Host.tap(chat, R.id.sendImageButton);
        assertTrue(Host.screenText(chat), Steps.waitForText(chat, "Outline attached by Thursday.", 10000));
        assertTrue(messagesSeenBy("asha.rao@riverside.example", "Asha@2024", "91-9876500001", 4002)
                .contains("Outline attached by Thursday."));
    }

    /** The messaging FAB starts a chat: search a colleague, pick him, and the first message opens the chat. */
    @Test
    public void studentStartsAChatWithAColleague() {
        pickArjun(Host.signIn("meera.iyer@riverside.example", "Meera@2024"), R.id.createChatLinearLayout);
        ConversationDetailsActivity chat = Host.nextOf(ConversationDetailsActivity.class, 5000);
        assertNotNull(chat);
        Host.type(chat, R.id.commentsEditText, "Is the lab open on Saturday?");
        Host.tap(chat, R.id.sendImageButton);
        assertTrue(Host.screenText(chat), Steps.waitForText(chat, "Is the lab open on Saturday?", 10000));
        // The chat then asks for the messages it lacks, with no message time known yet (all of them), and shows
        // the message as stored (with its time): no error.
        assertTrue(Host.screenText(chat), Host.waitFor(() -> Host.screenText(chat)
                .matches("(?s).*Is the lab open on Saturday\\?\n\\d+:\\d\\d [AP]M.*"), 10000));
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> Host.textOf(d.getWindow().getDecorView()).contains("Server error")));
        String token = Steps.signInElsewhere("arjun.nair@riverside.example", "Arjun@2024", "91-9876500102");
        String[] seen = new String[1];
        assertTrue(seen[0], Host.waitFor(() -> (seen[0] = Steps.call("GET", "/rest/directMessaging/groups?start=0&number=10",
                token, null).toString()).contains("Meera Iyer"), 10000));
    }

    /** Starting a chat fails on the server once (Arjun is briefly of no college); the next message starts it. */
    @Test
    public void aChatThatFailedToStartStartsOnTheNextMessage() throws Exception {
        pickArjun(Host.signIn("meera.iyer@riverside.example", "Meera@2024"), R.id.createChatLinearLayout);
        ConversationDetailsActivity chat = Host.nextOf(ConversationDetailsActivity.class, 5000);
        assertNotNull(chat);
        java.lang.reflect.Field college = Host.backend().getState().account(6002).getClass().getDeclaredField("collegeId");
        college.setAccessible(true);
        college.set(Host.backend().getState().account(6002), 999);
        Host.type(chat, R.id.commentsEditText, "Is the lab open on Saturday?");
        Host.tap(chat, R.id.sendImageButton);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        com.privatra.collpoll.campushelpcenter.Steps.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        college.set(Host.backend().getState().account(6002), 101);
        Host.type(chat, R.id.commentsEditText, "Is the lab open on Sunday?");
        Host.tap(chat, R.id.sendImageButton);
        String token = Steps.signInElsewhere("arjun.nair@riverside.example", "Arjun@2024", "91-9876500102");
        assertTrue(Host.waitFor(() -> Steps.call("GET", "/rest/directMessaging/groups?start=0&number=10", token, null)
                .toString().contains("Meera Iyer"), 10000));
    }

    /** The admin (DMG) makes a group from the messaging FAB: picks a member, names it, and sends its first message. */
    @Test
    public void adminMakesAGroupAndSendsItsFirstMessage() {
        CreateConversationActivity create = pickArjun(Host.signIn("admin@riverside.example", "Admin@2024"),
                R.id.createGroupLinearLayout);
        Host.tap(create, R.id.floatingActionButton);
        assertTrue(Host.waitFor(() -> create.findViewById(R.id.groupTitleTextView) != null, 5000));
        Host.type(create, R.id.groupTitleTextView, "Lab assistants");
        Host.tap(create, R.id.floatingActionButton);
        ConversationDetailsActivity chat = Host.nextOf(ConversationDetailsActivity.class, 10000);
        assertNotNull(Host.screenText(create), chat);
        assertTrue(Host.waitFor(() -> chat.findViewById(R.id.commentsEditText) != null, 10000));
        Host.type(chat, R.id.commentsEditText, "Welcome to the lab group.");
        Host.tap(chat, R.id.sendImageButton);
        assertTrue(Host.screenText(chat), Host.waitFor(() -> Host.screenText(chat)
                .matches("(?s).*Welcome to the lab group\\.\n\\d+:\\d\\d [AP]M.*"), 10000));
        String token = Steps.signInElsewhere("arjun.nair@riverside.example", "Arjun@2024", "91-9876500102");
        assertTrue(Steps.call("GET", "/rest/directMessaging/groups?start=0&number=10", token, null).toString()
                .contains("Lab assistants"));
    }

    /** From the messaging FAB's chat or group entry: searches "Arjun" and picks Arjun Nair on the screen it opens. */
    private static CreateConversationActivity pickArjun(Activity home, int entryId) {
        Steps.tapTab(home, MESSAGING_TAB);
        Host.tap(home, R.id.floatingActionButton);
        Host.tap(home, entryId);
        CreateConversationActivity create = Host.nextOf(CreateConversationActivity.class, 5000);
        assertNotNull(create);
        SearchView search = (SearchView) shadowOf(create).getOptionsMenu().findItem(R.id.search).getActionView();
        search.setQuery("Arjun", false);
        assertTrue(Host.screenText(create), Steps.waitForText(create, "Arjun Nair", 10000));
        Steps.tapText(create, "Arjun Nair");
        return create;
    }

    /** The list row (the recycler view's child) that shows the text. */
    private static View rowOf(Activity a, String text) {
        View v = Steps.findText(a.getWindow().getDecorView(), text);
        assertNotNull(Host.screenText(a), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Signs in and opens the project team's group from the messaging tab, once its messages show. */
    private static ConversationDetailsActivity openProjectTeam(String loginId, String password) {
        Activity home = Host.signIn(loginId, password);
        Steps.tapTab(home, MESSAGING_TAB);
        assertTrue(Host.screenText(home), Steps.waitForText(home, "Data Structures project team", 10000));
        // The list still shows after a visit to the feed tab.
        Steps.tapTab(home, 0);
        Steps.tapTab(home, MESSAGING_TAB);
        assertTrue(Host.screenText(home), Steps.waitForText(home, "Data Structures project team", 10000));
        Steps.tapText(home, "Data Structures project team");
        ConversationDetailsActivity chat = Host.nextOf(ConversationDetailsActivity.class, 5000);
        assertNotNull(chat);
        assertTrue(Host.screenText(chat), Steps.waitForText(chat, "Please share your project outlines by Friday.", 10000));
        return chat;
    }

    /** Signs in, opens the project team's group from the messaging tab and its members from the toolbar. */
    private static ConversationDetailsActivity openGroupMembers(String loginId, String password) {
        ConversationDetailsActivity chat = openProjectTeam(loginId, password);
        Host.tap(chat, R.id.toolbar);
        assertTrue(Host.screenText(chat), Steps.waitForText(chat, "Kiran Mehta", 5000));
        return chat;
    }

    /** The group's admin opens its members from the toolbar, removes one, and opens another's profile. */
    @Test
    public void adminRemovesAMemberAndOpensAnother() {
        ConversationDetailsActivity chat = openGroupMembers("meera.iyer@riverside.example", "Meera@2024");
        Host.tappable(rowOf(chat, "Kiran Mehta")).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ListView options = ((AlertDialog) menu).getListView();
        assertEquals("Remove member", String.valueOf(options.getAdapter().getItem(0)));
        assertTrue(Host.waitFor(() -> options.getChildCount() > 0, 5000));
        Host.tapItem(options, options.getChildAt(0));
        String token = Steps.signInElsewhere("asha.rao@riverside.example", "Asha@2024", "91-9876500001");
        assertTrue(Host.waitFor(() -> !Steps.call("GET", "/rest/directMessaging/groups/4002/details", token, null)
                .toString().contains("Kiran Mehta"), 10000));
        assertFalse(Host.screenText(chat), Host.screenText(chat).contains("Kiran Mehta"));
        Host.tap(rowOf(chat, "Asha Rao"));
        FiltersActivity profile = Host.nextOf(FiltersActivity.class, 5000);
        assertNotNull(profile);
        assertEquals(5001, profile.getIntent().getIntExtra("filterId", -1));
    }

    /** Only the group's admin may remove members: a member's long press on another member offers no menu. */
    @Test
    public void aMemberCannotRemoveMembers() {
        ConversationDetailsActivity chat = openGroupMembers("asha.rao@riverside.example", "Asha@2024");
        Host.tappable(rowOf(chat, "Kiran Mehta")).performLongClick();
        Host.settle(100);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
