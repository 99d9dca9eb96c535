package com.privatra.collpoll.feedmanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privatra.collpoll.Host;
import com.privatra.collpoll.R;
import com.privatra.collpoll.feedmanagement.requestapproval.RequestApprovalActivity;
import com.privatra.collpoll.feedmanagement.wallet.CollPollWalletActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The feed's jobs reached from the home drawer: saved posts, the wallet, verification requests. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {

    /** Save a post from its card's options, then find it under the drawer's saved posts. */
    @Test
    public void saveAPostAndFindItInSavedPosts() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        FeedSteps.cardOption(home, "Git for beginners", R.id.savePostTextView);
        assertTrue(Host.waitFor(() -> FeedSteps.backendPost(9005).get("saved").getAsBoolean(), 10000));
        Host.tapDrawerItem(home, R.id.savedPostButton);
        FiltersActivity saved = Host.nextOf(FiltersActivity.class, 5000);
        assertNotNull(FeedSteps.scrollTo(saved, R.id.feedListView, "Git for beginners", 10000));
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
    }

    /** The drawer's "My posts" lists the user's own posts; the toolbar's Up leaves the page. */
    @Test
    public void myPostsThenUp() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.myPostsButton);
        FiltersActivity mine = Host.nextOf(FiltersActivity.class, 5000);
        assertNotNull(FeedSteps.scrollTo(mine, R.id.feedListView, "coding club meets on Thursday", 10000));
        Host.menu(mine, android.R.id.home);
        assertTrue(mine.isFinishing());
    }

    /** The wallet shows the account, its balance and its statement. */
    @Test
    public void walletBalanceAndStatement() {
        Activity home = Host.signIn("asha.rao@riverside.example", "Asha@2024");
        Host.tapDrawerItem(home, R.id.walletLinearLayout);
        CollPollWalletActivity wallet = Host.nextOf(CollPollWalletActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(wallet).contains("RITW00005001"), 10000));
        assertNotNull(FeedSteps.scrollTo(wallet, R.id.transactionsRecyclerView, "Canteen", 10000));
    }

    /** A faculty member approves a student's verification request. */
    @Test
    public void facultyApprovesVerificationRequest() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.tapDrawerItem(home, R.id.requestApprovalLinearLayout);
        RequestApprovalActivity requests = Host.nextOf(RequestApprovalActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(requests).contains("Kiran Mehta"), 10000));
        FeedSteps.tapText(requests.getWindow().getDecorView(), "Approve");
        // The list is read again: none is left (and the title drops its count).
        assertTrue(Host.waitFor(() -> !Host.screenText(requests).contains("Kiran Mehta")
                && Host.screenText(requests).contains("No pending requests found."), 10000));
    }

    /** After pulling the list again: its row is bound once more and its Approve still works. */
    @Test
    public void facultyApprovesAfterPullingTheRequestsAgain() {
        Activity home = Host.signIn("meera.iyer@riverside.example", "Meera@2024");
        Host.tapDrawerItem(home, R.id.requestApprovalLinearLayout);
        RequestApprovalActivity requests = Host.nextOf(RequestApprovalActivity.class, 5000);
        assertTrue(Host.waitFor(() -> Host.screenText(requests).contains("Kiran Mehta"), 10000));
        SwipeRefreshLayout pull = requests.findViewById(R.id.verificationRequestsSwipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        assertTrue(Host.waitFor(() -> !pull.isRefreshing() && Host.screenText(requests).contains("Kiran Mehta"), 10000));
        FeedSteps.tapText(requests.getWindow().getDecorView(), "Approve");
        assertTrue(Host.waitFor(() -> Host.screenText(requests).contains("No pending requests found."), 10000));
    }
}
