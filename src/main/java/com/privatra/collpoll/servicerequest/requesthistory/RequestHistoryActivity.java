/*
 * Shows a user's service requests in tabbed pages and keeps a local SQLite copy in step with the
 * server. onCreate reads the "mode" extra, builds one TabInfo per tab, adds matching TabLayout
 * tabs and a ViewPager whose page index equals the tab index, then asks the server for the list. A
 * successful response is written to the database on a background task. After that, each fragment
 * already created is told to reload, and if a status change is pending, the matching tab is
 * selected. Admin mode has four tabs (Pending, In Progress, Resolved, Cancelled); any other mode
 * has three, without In Progress.
 */
package com.privatra.collpoll.servicerequest.requesthistory;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;
import com.privatra.collpoll.servicerequest.createservicerequest.CreateServiceRequestActivity;
import com.privatra.collpoll.servicerequest.requesthistory.fragments.PendingResultsFragment;
import com.privatra.collpoll.servicerequest.requesthistory.fragments.ResolvedRequestsFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Listens to both fragment types for refresh and status events and to Volley results; these
 * callbacks lead back into fetchServiceRequests or refreshTabFragments.
 */
public class RequestHistoryActivity extends AbstractActivity implements PendingResultsFragment.OnServiceRequestRefreshListener, ResolvedRequestsFragment.OnServiceRequestRefreshListener, ResponseListener {

    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.container) ViewPager viewPager;
    @BindView(R.id.floatingActionButton) FloatingActionButton createFloatingActionButton;
    /**
     * Tag of the tab last selected; onBackPressed uses it to step back to the first tab before
     * leaving the screen.
     */
    private String selectedTabId;
    /**
     * Taken from the "backPressHome" extra; when true, leaving restarts HomeActivity in a fresh
     * task instead of finishing normally.
     */
    private boolean openHomeOnBack = false;
    private User currentUser;
    /**
     * Read from the "mode" extra. "admin" adds the In Progress tab and hides the create button,
     * while "my_request" changes which id parameter the server query uses.
     */
    private String mode;
    private String userRole;
    /**
     * Maps tab id to its TabInfo; it holds 4 entries in admin mode and 3 otherwise, and
     * refreshTabFragments uses that size to find the last two tabs.
     */
    private Map<String,TabInfo> tabInfoMap = new HashMap<>();
    /**
     * Status reported by a details screen or a fragment; refreshTabFragments uses it to jump to
     * the matching tab, and each successful server fetch resets it to empty.
     */
    private String pendingStatus = "";

    /**
     * Replaces the cached requests with the server's response off the main thread, then refreshes
     * the tabs on the main thread. The activity is held weakly, so a long sync does not keep a
     * finished screen in memory.
     */
    private static class ServiceRequestSyncTask extends AsyncTask<String, Void, String> {

        private WeakReference<RequestHistoryActivity> activityRef;
        private String mode;
        private ServiceRequestDbHandler dbHandler;
        private SQLiteDatabase database;

        ServiceRequestSyncTask(RequestHistoryActivity activity, String mode) {
            activityRef = new WeakReference<>(activity);
            this.mode = mode;
            // The handler and database are opened here, on the calling thread, while the activity
            // passed in is still reachable.
            dbHandler = new ServiceRequestDbHandler(activityRef.get());
            database = dbHandler.getWritableDatabase();
        }

        @Override
        protected String doInBackground(String... strings) {
            if (strings[0] != null) {
                try {
                    // Clearing and inserting run in one transaction: if any step throws,
                    // setTransactionSuccessful is skipped, endTransaction rolls back and the old
                    // rows stay; the exception is then printed and not rethrown.
                    database.beginTransaction();
                    try {
                    // Admin mode replaces both the admin request rows and the member rows; other
                    // modes replace only the user's own request rows.
                    if (mode != null && mode.equals("admin")) {
                        dbHandler.clearAllAdminInformationEntry(database);
                        dbHandler.clearAllMemberEntry(database);
                        dbHandler.insertAllAdminInformationEntries(database, strings[0]);
                    } else {
                        dbHandler.clearAllMyInformationEntry(database);
                        dbHandler.insertAllMyInformationEntries(database, strings[0]);
                    }
                    database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closed on every path, including a null response where nothing is written.
            dbHandler.close();
            // The result is unused; onPostExecute only needs to run.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            RequestHistoryActivity activity = activityRef.get();
            // The activity may already be gone when the sync finishes
            if (activity == null) return;
            // onPostExecute runs on the main thread, so fragment lists can be updated directly
            // here.
            activity.refreshTabFragments();
            Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                    "Requests fetched successfully. Updating...", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds tabs in the same order setupViewPager adds pages, so tab position and page position
     * stay equal; the first tab is added already selected.
     */
    private void setupTabs(){
        if (tabLayout != null){
            if (tabLayout.getTabCount() > 0) tabLayout.removeAllViews();
            tabLayout.addTab(tabLayout.newTab()
                    .setTag("tab_id1")
                    .setText("Pending"), 0, true);
            // Four tabs are made scrollable, while the three-tab layout fills the width.
            if (mode.equals("admin")){
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.addTab(tabLayout.newTab()
                        .setTag("tab_id2")
                        .setText("In Progress"), 1, false);

                tabLayout.addTab(tabLayout.newTab()
                        .setTag("tab_id3")
                        .setText("Resolved"), 2, false);

                tabLayout.addTab(tabLayout.newTab()
                        .setTag("tab_id4")
                        .setText("Cancelled"), 3, false);

            } else{
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                tabLayout.addTab(tabLayout.newTab()
                        .setTag("tab_id3")
                        .setText("Resolved"), 1, false);

                tabLayout.addTab(tabLayout.newTab()
                        .setTag("tab_id4")
                        .setText("Cancelled"), 2, false);

            }
        }
    }

    /**
     * Builds the argument bundle for each page. Pending and In Progress share
     * PendingResultsFragment, and Resolved and Cancelled share ResolvedRequestsFragment; each page
     * is told apart by its "tag", "mode" and "role" arguments.
     */
    private void createTabInfos(){
        //Pending Tab
        Bundle pendingArgs = new Bundle();
        pendingArgs.putString("tag", "Pending");
        pendingArgs.putString("mode", mode);
        pendingArgs.putString("role", userRole);
        TabInfo pendingTabInfo = new TabInfo("tab_id1", PendingResultsFragment.class, pendingArgs);
        tabInfoMap.put(pendingTabInfo.tabId, pendingTabInfo);

        if (mode.equals("admin")) {
            //In Progress Tab
            Bundle inProgressArgs = new Bundle();
            inProgressArgs.putString("tag", "In Progress");
            inProgressArgs.putString("mode", mode);
            inProgressArgs.putString("role", userRole);
            TabInfo inProgressTabInfo = new TabInfo("tab_id2", PendingResultsFragment.class, inProgressArgs);
            tabInfoMap.put(inProgressTabInfo.tabId, inProgressTabInfo);
        }
        //Resolved Tab
        Bundle resolvedArgs = new Bundle();
        resolvedArgs.putString("tag", "Resolved");
        resolvedArgs.putString("mode", mode);
        resolvedArgs.putString("role", userRole);
        TabInfo resolveTabInfo = new TabInfo("tab_id3", ResolvedRequestsFragment.class, resolvedArgs);
        tabInfoMap.put(resolveTabInfo.tabId, resolveTabInfo);

        //Cancelled Tab
        Bundle cancelledArgs = new Bundle();
        cancelledArgs.putString("tag", "Cancel");
        cancelledArgs.putString("mode", mode);
        cancelledArgs.putString("role", userRole);
        TabInfo cancelledTabInfo = new TabInfo("tab_id4", ResolvedRequestsFragment.class, cancelledArgs);
        tabInfoMap.put(cancelledTabInfo.tabId, cancelledTabInfo);
    }

    /**
     * Does nothing without a user id. The indefinite snackbar stays until a later one replaces it,
     * such as the sync, server error or network message.
     */
    private void fetchServiceRequests(){
        if (currentUser != null && currentUser.getUkid() != null) {
            Snackbar.make(findViewById(R.id.requesterHistoryLayout),
                    getString(R.string.service_request_fetching_requests), Snackbar.LENGTH_INDEFINITE).show();

            // In "my_request" mode the user id goes in the first id parameter; every other mode,
            // admin included, sends it in the second. The tag ties the result back to
            // onSuccessResponse and the error handlers.
            if (mode.equals("my_request")) {
                ServiceRequestApiService.getAllServiceRequests("getServiceRequestsTag", Utils.getToken(this),
                        currentUser.getUkid(), null, this, this);
            } else {
                ServiceRequestApiService.getAllServiceRequests("getServiceRequestsTag", Utils.getToken(this),
                        null, currentUser.getUkid(), this, this);
            }
        }
    }

    /**
     * Page order must match setupTabs; "tab_id2" is read only in admin mode, the only mode where
     * createTabInfos adds it.
     */
    private void setupViewPager(){
        List<TabInfo> tabInfoList = new Vector<>();
        tabInfoList.add(tabInfoMap.get("tab_id1"));
        if (mode.equals("admin"))
            tabInfoList.add(tabInfoMap.get("tab_id2"));
        tabInfoList.add(tabInfoMap.get("tab_id3"));
        tabInfoList.add(tabInfoMap.get("tab_id4"));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(super.getSupportFragmentManager(), tabInfoList);
        viewPager.setAdapter(tabPagerAdapter);
        // Keeps the tab strip in step with swipes. selectTab changes the page only when it
        // differs, so this listener and the tab listener do not call each other in a loop.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeping every page alive lets refreshTabFragments reach all created fragments, not only
        // the visible page and its neighbours.
        viewPager.setOffscreenPageLimit(tabInfoList.size());
    }

    /**
     * Selects both the tab and the page at a position. Selecting a tab that is already selected
     * fires onTabReselected, which does nothing, so calls coming from the tab listener stop here.
     */
    private void selectTab(int pos) {
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(pos);
            if (tab != null) tab.select();
        }
        if (viewPager != null && viewPager.getCurrentItem() != pos)
            viewPager.setCurrentItem(pos);
    }

    /**
     * Reloads each fragment the pager has created; TabInfo.fragment stays null until its page is
     * first requested, hence the null checks. It then jumps to the tab for pendingStatus.
     */
    private void refreshTabFragments() {
        TabInfo pendingTabInfo = tabInfoMap.get("tab_id1");
        if (pendingTabInfo.getFragment() != null)
            ((PendingResultsFragment) pendingTabInfo.getFragment()).setInformationArrayList();
        if (mode.equals("admin")) {
            TabInfo inProgressTabInfo = tabInfoMap.get("tab_id2");
            if (inProgressTabInfo.getFragment() != null)
                ((PendingResultsFragment) inProgressTabInfo.getFragment()).setInformationArrayList();
        }
        TabInfo resolvedTabInfo = tabInfoMap.get("tab_id3");
        if (resolvedTabInfo.getFragment() != null)
            ((ResolvedRequestsFragment) resolvedTabInfo.getFragment()).setInformationArrayList();

        TabInfo CancelledTabInfo = tabInfoMap.get("tab_id4");
        if (CancelledTabInfo.getFragment() != null)
            ((ResolvedRequestsFragment) CancelledTabInfo.getFragment()).setInformationArrayList();

        // Example for "Resolved": admin mode has 4 map entries, so 4 - 2 = 2, the Resolved page;
        // otherwise 3 - 2 = 1, also Resolved. "Cancelled" uses size - 1, the last page in both
        // modes. "Initiated" and "Assigned" use the fixed positions 1 and 0.
        if (!pendingStatus.equals("")) {
            switch (pendingStatus) {
                case "Initiated":
                    if (viewPager != null && viewPager.getCurrentItem() != 1)
                        selectTab(1);
                    break;
                case "Assigned":
                    if (viewPager != null && viewPager.getCurrentItem() != 0)
                        selectTab(0);
                    break;
                case "Resolved":
                    if (viewPager != null && viewPager.getCurrentItem() != tabInfoMap.size() - 2)
                        selectTab(tabInfoMap.size() - 2);
                    break;
                case "Cancelled":
                    if (viewPager != null && viewPager.getCurrentItem() != tabInfoMap.size() - 1)
                        selectTab(tabInfoMap.size() - 1);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the details screen is handled here.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_DETAILS_ACTIVITY && resultCode == RESULT_OK && data != null) {
            boolean update = false;
            // pendingStatus changes only when the "updateStatus" extra is present, and the refresh
            // runs only when that extra is true.
            if (data.hasExtra("updateStatus")) {
                update = data.getBooleanExtra("updateStatus", false);
                pendingStatus = data.getStringExtra("infoStatus");
            }
            if (update)
                refreshTabFragments();
        }
    }

    /**
     * Wired by the generated view binding through a debounced click listener; the button is hidden
     * in admin mode.
     */
    @OnClick(R.id.floatingActionButton)
    void onCreateRequestClick(){
        startActivity(new Intent(this, CreateServiceRequestActivity.class));
        Utils.logEvents(AnalyticsTypes.CHC_New, new Bundle());
    }

    @Override
    public void onBackPressed() {
        // Back from any tab but the first returns to Pending instead of leaving; only from Pending
        // does it leave.
        if (selectedTabId != null && (selectedTabId.equals("tab_id2") || selectedTabId.equals("tab_id3") || selectedTabId.equals("tab_id4"))){
            selectedTabId = "tab_id1";
            selectTab(0);
        } else if (openHomeOnBack) {
            // Clearing the task makes HomeActivity the only screen, so back from there does not
            // return here.
            Intent intent = new Intent(RequestHistoryActivity.this,HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requester_history);
        ButterKnife.bind(this);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.primary_color));
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.menu_home_requester_history));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // mode must come from the "mode" extra: createTabInfos, setupTabs, setupViewPager and
        // fetchServiceRequests all call mode.equals, so they throw NullPointerException when it is
        // absent.
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            openHomeOnBack = getIntent().getBooleanExtra("backPressHome", false);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        userRole = Utils.getServiceRequestUserRole(this);
        currentUser = CollPollApplication.getInstance().getUser();
        if (mode.equals("admin")) {
            createFloatingActionButton.setVisibility(View.GONE);
        } else {
            createFloatingActionButton.setVisibility(View.VISIBLE);
        }
        // Order matters: tab infos must exist before setupViewPager reads them, and tabs must
        // exist before the pager listener selects them.
        createTabInfos();
        setupTabs();
        selectedTabId = "tab_id1";
        setupViewPager();

        // Added after setupTabs, so the initial selection of Pending does not fire this listener
        // or log an event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is one of the ids set in setupTabs; "tab_id2" logs no event.
                selectedTabId = (String) tab.getTag();
                selectTab(tabLayout.getSelectedTabPosition());
                switch (selectedTabId) {
                    case "tab_id1":
                        Utils.logEvents(AnalyticsTypes.CHC_Pending, new Bundle());
                        break;
                    case "tab_id3":
                        Utils.logEvents(AnalyticsTypes.CHC_Resolved, new Bundle());
                        break;
                    case "tab_id4":
                        Utils.logEvents(AnalyticsTypes.CHC_Cancelled, new Bundle());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The fetch is asynchronous; its result arrives in onSuccessResponse or one of the error
        // callbacks.
        fetchServiceRequests();
    }

    @Override
    public void onResume() {
        // isActivityAlive is inherited; here it is true only between onResume and onPause.
        isActivityAlive = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isActivityAlive = false;
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button follows the same back rules; false is returned even when it is
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onSuccessResponse(String response, String responseTag) {
        switch (responseTag) {
            case "getServiceRequestsTag":
                // Cleared so that the refresh after this sync does not jump to a tab for an older
                // status.
                pendingStatus = "";
                ServiceRequestSyncTask serviceRequestSyncTask = new ServiceRequestSyncTask(this, mode);
                // The thread-pool executor lets this sync run alongside other AsyncTasks instead
                // of waiting behind them in the serial queue.
                serviceRequestSyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String responseTag) {
        switch (responseTag) {
            case "getServiceRequestsTag":
                Snackbar.make(findViewById(R.id.requesterHistoryLayout), getResources().getString(R.string.server_error), Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String responseTag) {
        switch (responseTag) {
            case "getServiceRequestsTag":
                Snackbar.make(findViewById(R.id.requesterHistoryLayout), getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Called by a fragment with a new request status; the status is stored and the refresh then
     * moves to that status's tab.
     */
    @Override
    public void onUpdateStatus(String status) {
        pendingStatus = status;
        refreshTabFragments();
    }


    /**
     * Creates each page's fragment from its TabInfo and records it there, so refreshTabFragments
     * can reach it.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        private List<TabInfo> tabs;

        TabPagerAdapter(FragmentManager fm, List<TabInfo> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int pos) {
            TabInfo tab = tabs.get(pos);
            // Fragment.instantiate creates the fragment with its no-argument constructor and
            // attaches tab.arguments.
            Fragment fragment = Fragment.instantiate(RequestHistoryActivity.this, tab.fragmentClass.getName(), tab.arguments);
            tab.setFragment(fragment);
            // Puts the same TabInfo back under its id; the map already points to this object.
            tabInfoMap.put(tab.tabId,tab);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Pending";

                case 1:
                    return "In Progress";

                case 2:
                    return "Resolved";

                case 3:
                    return "Cancelled";

                default:
                    return null;
            }
        }
    }

    /**
     * Refresh request from either fragment: starts a new server fetch, whose success resets
     * pendingStatus and resyncs the database.
     */
    @Override
    public void onRefresh() {
        fetchServiceRequests();
    }

    /**
     * Describes one page: its id, fragment class and arguments, plus the fragment the pager last
     * created for it.
     */
    private class TabInfo {
        private String tabId;
        private Class<?> fragmentClass;
        private Bundle arguments;
        private Fragment fragment;
        TabInfo(String tabId, Class<?> fragmentClass, Bundle args){
            this.tabId = tabId;
            this.fragmentClass = fragmentClass;
            arguments = args;
        }
        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
