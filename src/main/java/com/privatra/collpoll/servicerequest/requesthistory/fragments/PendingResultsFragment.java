/*
 * Shows pending service requests from the local SQLite store in a swipe-refresh list, loads more
 * rows as the user scrolls to the end, and sends status changes and member assignments to the
 * server. All loading goes through LoadRequestsTask on the thread pool: offset 0 replaces
 * serviceRequests, a larger offset appends to it, and an empty page sets noMoreData to stop
 * further paging. The adapter reports actions through onUpdateRequestStatus and
 * onMemberAssignClick. These store pendingRequest, show a progress dialog the user cannot cancel,
 * and call the server with a tag that the response callbacks switch on. A success updates
 * pendingRequest, saves it with UpdateRequestTask, reloads the list and then tells the host
 * activity, which onAttach requires to implement OnServiceRequestRefreshListener.
 */
package com.privatra.collpoll.servicerequest.requesthistory.fragments;

import android.app.ProgressDialog;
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

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.servicerequest.actions.ServiceRequestActions;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestInformation;
import com.privatra.collpoll.servicerequest.requesthistory.PendingServiceRequestAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class PendingResultsFragment extends AbstractFragment implements ResponseListener,
        PendingServiceRequestAdapter.OnServiceRequestActionListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private ArrayList<ServiceRequestInformation> serviceRequests;
    private PendingServiceRequestAdapter adapter;
    private String mode;
    private TextView emptyTextView;
    private OnServiceRequestRefreshListener refreshListener;
    /**
     * Read from the arguments and passed to every database query, together with mode, to select
     * which requests are loaded.
     */
    private String tag;
    private ServiceRequestDbHandler dbHandler;
    private ProgressDialog progressDialog;
    /**
     * The request of the latest action. The response callbacks and saveRequestStatus act on it,
     * and the progress dialog the user cannot cancel keeps the actions one at a time.
     */
    private ServiceRequestInformation pendingRequest;
    /**
     * The item count at which paging last fired. onScroll runs many times while the list rests at
     * its end, and this value lets that position start only one load.
     */
    private int lastLoadedPosition;
    private boolean noMoreData = false;
    private String role;

    /**
     * Shows the swipe refresh and reloads list of requests to be displayed.
     */
    private void showRefreshAndReload() {
        // Runs through post from onCreateView, so it executes after the view has been returned and
        // attached.
        swipeRefreshLayout.setRefreshing(true);
        setInformationArrayList();
    }

    /**
     * Finishes the refresh action in the UI, and fires an event to the
     * hosting activity.
     */
    private void finishRefresh() {
        // A pull gesture does not reload here; it only stops the spinner and leaves the refresh to
        // the host through onRefresh.
        swipeRefreshLayout.setRefreshing(false);
        refreshListener.onRefresh();
    }

    /**
     * Updates or creates the list view depending on whether the {@linkplain #adapter} is null
     */
    private void updateListView() {
        if (serviceRequests != null && serviceRequests.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            if (emptyTextView.getVisibility() == View.VISIBLE) {
                emptyTextView.setVisibility(View.GONE);
            }
            // The adapter is built on the first non-empty load and is fed new lists afterwards; an
            // empty result only swaps in the empty-state text.
            if (adapter == null) {
                adapter = new PendingServiceRequestAdapter(activity, this, role, mode, serviceRequests);
                listView.setAdapter(adapter);
            } else {
                adapter.setInfoList(serviceRequests);
                adapter.notifyDataSetChanged();
            }
        } else {
            listView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Starts the task to load more service requests.
     */
    private void loadMoreRequests() {
        // The offset is the current row count. For example, with 20 rows loaded, the next page is
        // read from offset 20.
        if (!noMoreData) {
            swipeRefreshLayout.setRefreshing(true);
            new LoadRequestsTask(PendingResultsFragment.this, mode, tag, serviceRequests.size(), dbHandler)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Saves the updated service request to the local database whenever there is a status change.
     *
     * @param status the new status, passed on to the host activity.
     */
    private void saveRequestStatus(String status) {
        // Does nothing when no action is pending. The status string is not stored in the database;
        // it is only passed on to the host after the save.
        if (this.pendingRequest != null) {
            new UpdateRequestTask(this, mode, status, dbHandler)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pendingRequest);
        }
    }

    /**
     * Appends the newly fetched requests to the {@linkplain #serviceRequests} list and
     * updates the UI.
     *
     * @param newRequests fetched requests.
     * @param offset      offset they were loaded from; zero or less replaces the list.
     */
    private void appendRequests(ArrayList<ServiceRequestInformation> newRequests, int offset) {
        // An offset of zero or less is a full reload, so the old rows are cleared first, even
        // when the reload is empty. An empty page keeps the rows and only sets noMoreData.
        if (offset <= 0) {
            serviceRequests.clear();
        }
        // Example: an append from offset 20 that returns no rows keeps the 20 rows and sets
        // noMoreData. Only a later load that returns rows clears the flag again.
        if (newRequests != null && newRequests.size() > 0) {
            noMoreData = false;
            serviceRequests.addAll(newRequests);
        } else {
            noMoreData = true;
        }
        updateListView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, with a RuntimeException, keeps refreshListener from being null while the
        // fragment is attached.
        if (context instanceof OnServiceRequestRefreshListener) {
            refreshListener = (OnServiceRequestRefreshListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement" +
                    " OnServiceRequestRefreshListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The list is created once per fragment instance and is cleared or extended by
        // appendRequests, never replaced.
        serviceRequests = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_service_request_list, container, false);
        swipeRefreshLayout = root.findViewById(R.id.serviceRequestSwipeRefreshLayout);
        listView = root.findViewById(R.id.serviceRequestListView);
        emptyTextView = root.findViewById(R.id.noPostsTextView);
        dbHandler = new ServiceRequestDbHandler(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Without arguments, tag, mode and role stay null.
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            mode = getArguments().getString("mode");
            role = getArguments().getString("role");
        }
        swipeRefreshLayout.post(this::showRefreshAndReload);
        swipeRefreshLayout.setOnRefreshListener(this::finishRefresh);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Not required yet.
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                int topRowVerticalPosition =
                        (listView == null || listView.getChildCount() == 0) ?
                                0 : listView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the first row is at the top. Otherwise an
                // upward scroll in the middle of the list would start a refresh.
                swipeRefreshLayout.setEnabled((firstVisibleItem == 0) &&
                        (topRowVerticalPosition >= 0));

                // Example: firstVisibleItem 12 with 8 visible and 20 in total reaches the end, so
                // loading starts once from offset 20. An empty list gives 0 + 0 == 0, but
                // lastLoadedPosition also starts at 0, so no load fires.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    if (lastLoadedPosition != (firstVisibleItem + visibleItemCount)) {
                        lastLoadedPosition = firstVisibleItem + visibleItemCount;
                        loadMoreRequests();
                    }
                }
            }
        });
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshListener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The local request is never changed for the status tags, because status changes are
        // applied only on success, so a failure needs just the message.
        switch (tag) {
            case "serviceRequestInitiateRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_initiate_fail_message, Snackbar.LENGTH_LONG).show();
                break;
            case "serviceRequestMarkResolvedRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_resolve_fail_message, Snackbar.LENGTH_LONG).show();
                break;
            case "serviceRequestCancelRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_cancel_fail_message, Snackbar.LENGTH_LONG).show();
                break;
            case "serviceRequestAssignMemberRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_assign_fail_message, Snackbar.LENGTH_LONG).show();
                // Reloads from the database so the unconfirmed assignee is dropped.
                setInformationArrayList();
                break;
            default:
                String message = getResources().getString(R.string.server_error);
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        message, Snackbar.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onMemberAssignClick(ServiceRequestInformation informationObject, Integer position) {
        // A position of -1 is ignored. Otherwise the member at that index of the request's member
        // list becomes the assignee; for example, position 2 takes the name and id of the third
        // member.
        if (position != -1) {
            // The object is changed locally before the server replies; these changes are saved to
            // the database only on success, and a failure reloads the list from the database.
            informationObject.setResponderName(informationObject.getMemberList().get(position).getName());
            informationObject.setAssignedTo(informationObject.getMemberList().get(position).getUkid());
            informationObject.setStatusName("Pending");
            this.pendingRequest = informationObject;
            progressDialog.setMessage(getString(R.string.service_request_assigning_member));
            progressDialog.show();
            ServiceRequestActions.assignMemberToServiceRequestAction("serviceRequestAssignMemberRequestTag",
                    Utils.getToken(activity), informationObject.getId(),
                    informationObject.getAssignedTo(), this, activity);
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG).show();
        // Like an error response, a failed assignment reloads from the database to drop the member
        // that was set locally.
        if ("serviceRequestAssignMemberRequestTag".equals(tag)) {
            setInformationArrayList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFragmentAlive is kept false while the fragment is paused and set back to true in
        // onResume.
        isFragmentAlive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentAlive = true;
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The same timestamp, in a 24-hour "yyyy-MM-dd HH:mm:ss" form with English locale, is
        // stored as the resolved time for every successful action, including an assignment.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormatChartDetail = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        switch (tag) {
            // Server status "In Progress" is stored locally as "In Progress" and reported to the
            // host as "Initiated". The cases below map "Resolved" to "Resolved", "Cancel" to
            // "Cancelled" and an assignment to "Pending"/"Assigned". An unknown tag only dismisses
            // the dialog.
            case "serviceRequestInitiateRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_request_initiated, Snackbar.LENGTH_LONG).show();
                pendingRequest.setStatusName("In Progress");
                pendingRequest.setResolvedTime(simpleDateFormatChartDetail
                        .format(calendar.getTime()));
                saveRequestStatus("Initiated");
                break;
            case "serviceRequestMarkResolvedRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_request_resolved, Snackbar.LENGTH_LONG).show();
                pendingRequest.setStatusName("Resolved");
                pendingRequest.setResolvedTime(simpleDateFormatChartDetail
                        .format(calendar.getTime()));
                saveRequestStatus("Resolved");
                break;
            case "serviceRequestCancelRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        getResources().getString(R.string.service_request_request_cancelled),
                        Snackbar.LENGTH_LONG).show();
                pendingRequest.setStatusName("Cancel");
                pendingRequest.setResolvedTime(simpleDateFormatChartDetail
                        .format(calendar.getTime()));
                saveRequestStatus("Cancelled");
                break;
            case "serviceRequestAssignMemberRequestTag":
                Snackbar.make(activity.findViewById(R.id.requesterHistoryLayout),
                        R.string.service_request_assign_member_success, Snackbar.LENGTH_LONG).show();
                pendingRequest.setStatusName("Pending");
                pendingRequest.setResolvedTime(simpleDateFormatChartDetail
                        .format(calendar.getTime()));
                saveRequestStatus("Assigned");
                break;
        }
    }

    @Override
    public void onUpdateRequestStatus(ServiceRequestInformation information, String status) {
        // Stored for every status, but only "Cancel", "Resolved" and "In Progress" start a
        // request; any other value does nothing further. The status is sent to the server as
        // given.
        this.pendingRequest = information;
        switch (status) {
            case "Cancel":
                progressDialog.setMessage(activity.getString(R.string.service_request_cancelling_message));
                progressDialog.show();
                ServiceRequestActions.setServiceRequestStatusAction("serviceRequestCancelRequestTag",
                        Utils.getToken(activity), information.getId(), status, this, activity);
                break;
            case "Resolved":
                progressDialog.setMessage(activity.getString(R.string.service_request_resolving_request));
                progressDialog.show();
                ServiceRequestActions.setServiceRequestStatusAction("serviceRequestMarkResolvedRequestTag",
                        Utils.getToken(activity), information.getId(), status, this, activity);
                break;
            case "In Progress":
                progressDialog.setMessage(activity.getString(R.string.service_request_initiating_request));
                progressDialog.show();
                ServiceRequestActions.setServiceRequestStatusAction("serviceRequestInitiateRequestTag",
                        Utils.getToken(activity), information.getId(), status, this, activity);
                break;
        }
    }

    /**
     * Notifies the host activity about the status update.
     *
     * @param status the updated status.
     */
    private void notifyStatusUpdate(String status) {
        // Reached only from UpdateRequestTask after the save, and only while the fragment is
        // added.
        refreshListener.onUpdateStatus(status);
    }

    /**
     * Update task is used to update SqLite database with the latest
     * status of the service request.
     */
    private static class UpdateRequestTask extends AsyncTask<ServiceRequestInformation, Void, Void> {
        /**
         * A weak reference lets a destroyed fragment be collected while the task is still running;
         * onPostExecute then finds nothing and stops.
         */
        private WeakReference<PendingResultsFragment> fragmentRef;
        private String mode;
        private String status;
        private ServiceRequestDbHandler dbHandler;
        private SQLiteDatabase database;

        UpdateRequestTask(PendingResultsFragment fragment, String mode, String status,
                          ServiceRequestDbHandler dbHandler) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.mode = mode;
            this.status = status;
            this.dbHandler = dbHandler;
            // The database handle is opened in the constructor, on the calling thread, and is used
            // later on the background thread.
            database = dbHandler.getWritableDatabase();
        }

        @Override
        protected Void doInBackground(ServiceRequestInformation... informationObjects) {
            // Only the first object passed in is saved.
            if (informationObjects[0] != null) {
                try {
                    database.beginTransaction();
                    try {
                    ServiceRequestInformation information = informationObjects[0];
                    // In admin mode the request's admin row and its member rows are deleted before
                    // the admin row is inserted again. Any other mode replaces only the personal
                    // row.
                    if (this.mode.equals("admin")) {
                        dbHandler.clearAdminInformationEntry(database, information.getId());
                        dbHandler.clearMemberEntry(database, information.getId());
                        dbHandler.insertAdminInformationEntry(database, information);
                    } else {
                        dbHandler.clearMyInformationEntry(database, information.getId());
                        dbHandler.insertMyInformationEntry(database, information);
                    }
                    // Without this call, endTransaction rolls back, so an exception between delete
                    // and insert leaves the old rows in place. The exception is then only printed.
                    database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // After saving, the list is reloaded from offset 0 so it shows the new state, and then
            // the host is told of the status.
            // A detached fragment has no host listener left to tell.
            if (fragmentRef.get() == null || !fragmentRef.get().isAdded()) return;
            fragmentRef.get().setInformationArrayList();
            fragmentRef.get().notifyStatusUpdate(this.status);
        }
    }

    /**
     * Loads more requests and appends it to the current list that is being displayed.
     */
    private static class LoadRequestsTask extends
            AsyncTask<Void, Void, ArrayList<ServiceRequestInformation>> {

        private WeakReference<PendingResultsFragment> fragmentRef;
        private String mode;
        private String tag;
        private ServiceRequestDbHandler dbHandler;
        private SQLiteDatabase database;
        private int offset;

        LoadRequestsTask(PendingResultsFragment fragment, String mode, String tag, int offset, ServiceRequestDbHandler dbHandler) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.mode = mode;
            this.tag = tag;
            this.dbHandler = dbHandler;
            database = dbHandler.getWritableDatabase();
            this.offset = offset;
        }

        @Override
        protected ArrayList<ServiceRequestInformation> doInBackground(Void... voids) {
            // Starts as an empty list, so a query that throws yields no rows. appendRequests then
            // treats that as the end of data, and for offset 0 it clears the list.
            ArrayList<ServiceRequestInformation> serviceRequests = new ArrayList<>();
            try {
                this.database.beginTransaction();
                try {
                serviceRequests = dbHandler.getServiceRequestsForType(database, this.mode, tag, offset);
                this.database.setTransactionSuccessful();
                } finally {
                    this.database.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return serviceRequests;
        }

        @Override
        protected void onPostExecute(ArrayList<ServiceRequestInformation> serviceRequests) {
            // The offset goes back with the rows, so appendRequests knows whether to replace the
            // list or append to it.
            if (fragmentRef.get() != null) fragmentRef.get().appendRequests(serviceRequests, offset);
        }
    }

    /**
     * Sets no arguments; onCreateView reads tag, mode and role only from arguments set on the
     * fragment elsewhere.
     */
    public static PendingResultsFragment newInstance() {
        return new PendingResultsFragment();
    }

    /**
     * Starts a task which retrieves Service Requests from SqLite database and updates the UI
     * accordingly.
     */
    public void setInformationArrayList() {
        // A full reload from offset 0. It is used on first display, after each successful save and
        // after a failed assignment, and it resets noMoreData when rows come back.
        new LoadRequestsTask(PendingResultsFragment.this, mode, tag, 0, dbHandler)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Interface to allow communication with the hosting activity.
     */
    public interface OnServiceRequestRefreshListener {

        /**
         * Callback when the data needs to be refreshed
         */
        void onRefresh();

        /**
         * Callback when a service request's status has been updated.
         * @param status the updated status.
         */
        void onUpdateStatus(String status);
    }
}
