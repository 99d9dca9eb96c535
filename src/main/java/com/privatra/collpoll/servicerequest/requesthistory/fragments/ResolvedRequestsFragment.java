/*
 * Shows resolved service requests read from the local SQLite store in a swipe-refreshable list
 * that loads more rows as the user scrolls to its end. Each read runs in a LoadServiceRequestsTask
 * that fetches one page at a given offset and hands it back on the main thread to
 * handleLoadedRequests, which replaces or extends resolvedRequests and then redraws through
 * updateRequestList. A full reload starts once the view is built and again after a feedback
 * submission has been saved by SaveServiceRequestTask. The host must implement
 * OnServiceRequestRefreshListener, checked in onAttach, and must be a RequestHistoryActivity for
 * the adapter's fragment manager; the pull gesture only notifies the host and does not reload
 * here.
 */
package com.privatra.collpoll.servicerequest.requesthistory.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.requesthistory.RequestHistoryActivity;
import com.privatra.collpoll.servicerequest.requesthistory.ResolvedServiceRequestAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ResolvedRequestsFragment extends AbstractFragment implements ResolvedServiceRequestAdapter.FeedbackSubmissionResponseListener {
    private OnServiceRequestRefreshListener refreshListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView requestListView;
    private ArrayList<ServiceRequestInformation> resolvedRequests;
    private ResolvedServiceRequestAdapter requestAdapter;
    private String requestTag;
    private String requestMode;
    /**
     * Holds the last first-visible-plus-visible count that started a page load; onScroll fires
     * many times at the same list end, and this keeps it from starting more than one load there.
     */
    private int lastLoadTriggerCount;
    private TextView emptyTextView;
    private ServiceRequestDbHandler dbHandler;
    /**
     * Set when a load returns no rows, which stops loadNextPage until a later load returns rows
     * again; an empty full reload sets it too.
     */
    private boolean noMoreData = false;

    public interface OnServiceRequestRefreshListener {

        void onRefresh();
    }

    public ResolvedRequestsFragment() {
    }

    public static ResolvedRequestsFragment newInstance() {
        return new ResolvedRequestsFragment();
    }

    /**
     * Shows the spinner and reloads from offset 0; the spinner is turned off in updateRequestList
     * once the rows arrive.
     */
    private void refreshRequests() {
        swipeRefreshLayout.setRefreshing(true);
        setInformationArrayList();
    }

    /**
     * Ends the pull gesture's spinner at once and leaves the reload to the host through its
     * listener.
     */
    private void finishSwipeRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        refreshListener.onRefresh();
    }

    /**
     * The adapter is built on the first non-empty result and afterwards given the same
     * resolvedRequests list, so later changes to that list reach it on notify; an empty list hides
     * the ListView and shows the empty text instead.
     */
    private void updateRequestList() {
        if (resolvedRequests != null && resolvedRequests.size() > 0) {
            requestListView.setVisibility(View.VISIBLE);
            if (emptyTextView.getVisibility() == View.VISIBLE) {
                emptyTextView.setVisibility(View.GONE);
            }
            if (requestAdapter == null) {
                // The cast needs the host to be a RequestHistoryActivity; this fragment is passed
                // as the feedback listener, so onSuccessfulSubmission is called back from the
                // adapter.
                requestAdapter = new ResolvedServiceRequestAdapter(activity, resolvedRequests, requestMode, ((RequestHistoryActivity) activity).getSupportFragmentManager(), this);
                requestListView.setAdapter(requestAdapter);
            } else {
                requestAdapter.setInfoList(resolvedRequests);
                requestAdapter.notifyDataSetChanged();
            }
        } else {
            requestListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The offset is the number of rows already held: with 20 rows the next query starts at 20, and
     * how many rows come back is up to getServiceRequestsForType.
     */
    private void loadNextPage() {
        if (!noMoreData) {
            swipeRefreshLayout.setRefreshing(true);
            new LoadServiceRequestsTask(this, requestMode, requestTag, resolvedRequests.size(), dbHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Called from LoadServiceRequestsTask.onPostExecute on the main thread. Example: 20 rows are
     * held and a page at offset 20 is in flight, then a reload leaves 10 rows; when the page
     * lands, 20 differs from 10 and it is ignored apart from a redraw.
     */
    private void handleLoadedRequests(ArrayList<ServiceRequestInformation> informationList, int offset) {
        // A null list means the read failed; a page whose offset no longer matches the list end
        // was read before a reload and is dropped.
        if (informationList == null || (offset > 0 && offset != this.resolvedRequests.size())) {
            updateRequestList();
            return;
        }
        // An offset of 0 or less means a full reload, so old rows are dropped before adding, even
        // when the reload is empty; a positive offset appends a page after the rows already held.
        if (offset <= 0) {
            this.resolvedRequests.clear();
        }
        if (informationList.size() > 0) {
            noMoreData = false;
            this.resolvedRequests.addAll(informationList);
        } else {
            noMoreData = true;
        }
        updateRequestList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws while attaching if the host lacks the listener, so finishSwipeRefresh and
        // onSuccessfulSubmission can call refreshListener without a null check while attached.
        if (context instanceof OnServiceRequestRefreshListener) {
            refreshListener = (OnServiceRequestRefreshListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnServiceRequestRefreshListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here and only cleared or added to afterwards, so the adapter and the offset
        // checks always look at one list.
        resolvedRequests = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_service_request_list, container, false);
        swipeRefreshLayout = rootView.findViewById(R.id.serviceRequestSwipeRefreshLayout);
        requestListView = rootView.findViewById(R.id.serviceRequestListView);
        emptyTextView = rootView.findViewById(R.id.noPostsTextView);
        dbHandler = new ServiceRequestDbHandler(activity);
        // Tag and mode go to every task and into the database query; without arguments both stay
        // null.
        if (getArguments() != null) {
            requestTag = getArguments().getString("tag");
            requestMode = getArguments().getString("mode");
        }
        // Posted so the spinner is switched on after the layout is in place, then the first full
        // load starts.
        swipeRefreshLayout.post(() -> refreshRequests());
        swipeRefreshLayout.setOnRefreshListener(() -> finishSwipeRefresh());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
        requestListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Top edge of the first visible row; it turns negative once that row is partly
                // scrolled off the top.
                int topRowVerticalPosition = (requestListView == null || requestListView.getChildCount() == 0) ? 0 : requestListView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only while the list sits at its very top, so
                // scrolling up inside the list is not taken as a refresh gesture.
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                int loadNextPageTrigger = firstVisibleItem + visibleItemCount;
                // Example: first visible 3 and 7 visible make 10; with 10 items in total the end
                // is reached, and if 10 was not the last trigger a page load starts and 10 is
                // recorded.
                if (loadNextPageTrigger == totalItemCount && lastLoadTriggerCount != loadNextPageTrigger) {
                    lastLoadTriggerCount = loadNextPageTrigger;
                    loadNextPage();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentAlive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentAlive = true;
    }

    @Override
    public void onSuccessfulSubmission(ServiceRequestInformation feedBackSubmittedRequest) {
        saveSubmittedRequest(feedBackSubmittedRequest);
        refreshListener.onRefresh();
    }

    private void saveSubmittedRequest(ServiceRequestInformation information) {
        if (information != null) {
            new SaveServiceRequestTask(this, requestMode, dbHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, information);
        }
    }

    /**
     * Writes one submitted request to the database in a transaction and, if the fragment still
     * exists, starts a full reload so the list shows the stored row.
     */
    private static class SaveServiceRequestTask extends AsyncTask<ServiceRequestInformation, Void, Void> {
        private WeakReference<ResolvedRequestsFragment> fragmentRef;
        private ServiceRequestDbHandler dbHandler;
        private String requestMode;
        private SQLiteDatabase database;


        SaveServiceRequestTask(ResolvedRequestsFragment fragment, String requestMode, ServiceRequestDbHandler dbHandler) {
            fragmentRef = new WeakReference<>(fragment);
            this.requestMode = requestMode;
            this.dbHandler = dbHandler;
            // The database is opened in the constructor, so on the thread that creates the task
            // rather than in the background.
            database = dbHandler.getWritableDatabase();
        }

        @Override
        protected Void doInBackground(ServiceRequestInformation... requestDatas) {
            if (requestDatas[0] != null) {
                try {
                    database.beginTransaction();
                    try {
                    ServiceRequestInformation information = requestDatas[0];
                    // In admin mode the existing admin and member entries with this id are cleared
                    // before inserting, so saving again replaces the row; any other mode clears
                    // and inserts only the MY entry.
                    if (requestMode.equals("admin")) {
                        // Insert data into ADMIN
                        dbHandler.clearAdminInformationEntry(database, information.getId());
                        dbHandler.clearMemberEntry(database, information.getId());
                        dbHandler.insertAdminInformationEntry(database, information);
                    } else {
                        // Insert data into MY
                        dbHandler.clearMyInformationEntry(database, information.getId());
                        dbHandler.insertMyInformationEntry(database, information);
                    }
                    // Marked successful only when every clear and insert ran; an exception skips
                    // this, the transaction is still ended, and the error is only printed.
                    database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Does nothing when the fragment is already gone.
            if (fragmentRef.get() != null) fragmentRef.get().setInformationArrayList();
        }
    }

    /**
     * Public entry point for a full reload; offset 0 makes handleLoadedRequests clear the list
     * before adding the result.
     */
    public void setInformationArrayList() {
        new LoadServiceRequestsTask(this, requestMode, requestTag, 0, dbHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads one page of requests for the stored mode and tag at the stored offset, and returns the
     * offset with the result so a stale page can be recognised.
     */
    private static class LoadServiceRequestsTask extends AsyncTask<Void, Void, ArrayList<ServiceRequestInformation>> {
        private WeakReference<ResolvedRequestsFragment> fragmentRef;
        private String requestMode, requestTag;
        private ServiceRequestDbHandler dbHandler;
        private SQLiteDatabase database;
        private int offset;

        LoadServiceRequestsTask(ResolvedRequestsFragment fragment, String requestMode, String requestTag, int offset, ServiceRequestDbHandler dbHandler) {
            fragmentRef = new WeakReference<>(fragment);
            this.requestMode = requestMode;
            this.requestTag = requestTag;
            this.dbHandler = dbHandler;
            // Opened on the creating thread, as in SaveServiceRequestTask; the query itself runs
            // in doInBackground.
            this.database = dbHandler.getWritableDatabase();
            this.offset = offset;
        }

        @Override
        protected ArrayList<ServiceRequestInformation> doInBackground(Void... voids) {
            // Starts as an empty list; a failed query reports null so the fragment keeps its rows.
            ArrayList<ServiceRequestInformation> requestList = new ArrayList<>();
            try {
                database.beginTransaction();
                try {
                requestList = dbHandler.getServiceRequestsForType(database, requestMode, requestTag, offset);
                database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
                requestList = null;
            }
            return requestList;
        }

        @Override
        protected void onPostExecute(ArrayList<ServiceRequestInformation> requestInformationArrayList) {
            // Hands back the offset this task was built with, which handleLoadedRequests compares
            // with the current row count.
            if (fragmentRef.get() != null) fragmentRef.get().handleLoadedRequests(requestInformationArrayList, offset);
        }
    }
}
