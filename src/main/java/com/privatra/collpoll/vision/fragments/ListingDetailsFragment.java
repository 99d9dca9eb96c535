/*
 * Loads the details of one academic listing from the server and shows them as a searchable,
 * pull-to-refresh list of classes or courses. A listingType of "classes", in any case, selects
 * class items and their search fields; every other value, null included, means courses.
 * onCreateView wires the adapter, the refresh, scroll and search listeners and posts the first
 * load. fetchListingDetails keeps at most one request running, and each of the three
 * ResponseListener callbacks stops the spinner, releases the in-flight flag and shows either the
 * data or the empty state. allItems keeps the last full result while filteredItems holds what the
 * adapter and the count show.
 */
package com.privatra.collpoll.vision.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.vision.ListingDetailsAdapter;
import com.privatra.collpoll.vision.VisionApiService;
import com.privatra.collpoll.vision.dto.AcademicClassItem;
import com.privatra.collpoll.vision.dto.AcademicCourseItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

public class ListingDetailsFragment extends AbstractFragment implements ResponseListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_LISTING_TYPE = "param1";
    private static final String ARG_LISTING_ID = "param2";
    private String listingType;
    private String listingId;

    /**
     * Last full server result, copied in on each successful response; searches filter from it and
     * an empty query restores it.
     */
    private ArrayList<Object> allItems;
    /**
     * Items currently shown and counted; cleared and refilled by search, and replaced by each
     * successful response.
     */
    private ArrayList<Object> filteredItems;

    @BindView(R.id.listingCountTextView)
    TextView listingCountTextView;

    @BindView(R.id.listingDetailsRecyclerView)
    RecyclerView listingDetailsRecyclerView;

    @BindView(R.id.listingDetailsSearchView)
    SearchView listingDetailsSearchView;

    @BindView(R.id.listingDetailsSwipeRefreshLayout)
    SwipeRefreshLayout listingDetailsSwipeRefreshLayout;

    @BindView(R.id.noPostsTextView)
    TextView noPostsTextView;

    private ListingDetailsAdapter adapter;

    /**
     * Set by fetchListingDetails and cleared by every callback, so overlapping refreshes send no
     * second request.
     */
    private boolean requestInFlight = false;

    public ListingDetailsFragment() {

    }

    /**
     * Appends every item of the matching type whose course name, faculty name or code, or
     * department contains searchValue. The caller must clear filteredItems first and pass
     * lowercase text, because only the fields are lowercased here. Example: "phy" matches a course
     * named "Physics 101". Items of the other type are skipped.
     */
    private void filterListings(String searchValue) {
        if (allItems != null && allItems.size() > 0) { // check if null or empty or not
            for (Object object : allItems) {
                if (listingType != null && listingType.equalsIgnoreCase("classes")) {
                    if (object instanceof AcademicClassItem) {
                        AcademicClassItem classItem = (AcademicClassItem) object;
                        // Null fields become "" so they cannot throw, and they never match a
                        // non-empty query.
                        String courseName = classItem.getCourseName() != null ? classItem.getCourseName() : "";
                        String professorName = classItem.getFacultyName() != null ? classItem.getFacultyName() : "";
                        String departmentName = classItem.getDepartmentName() != null ? classItem.getDepartmentName() : "";

                        if (courseName.toLowerCase().contains(searchValue) || professorName.toLowerCase().contains(searchValue) ||
                                departmentName.toLowerCase().contains(searchValue)) {
                            filteredItems.add(object);
                        }
                    }
                } else {
                    if (object instanceof AcademicCourseItem) {
                        AcademicCourseItem courseItem = (AcademicCourseItem) object;
                        String courseName = courseItem.getCourseName() != null ? courseItem.getCourseName() : "";
                        String courseCode = courseItem.getCourseCode() != null ? courseItem.getCourseCode() : "";
                        String departmentName = courseItem.getDepartmentName() != null ? courseItem.getDepartmentName() : "";

                        if (courseName.toLowerCase().contains(searchValue) || courseCode.toLowerCase().contains(searchValue) ||
                                departmentName.toLowerCase().contains(searchValue)) {
                            filteredItems.add(object);
                        }
                    }
                }
            }
        }
        // The adapter also gets the search text along with the matches.
        adapter.updateAcademicListing(filteredItems, searchValue);
        updateListingCount();
    }

    private void fetchListingDetails() {
        // A refresh while a request is pending sends nothing; the pending request's callback stops
        // the spinner.
        if (!requestInFlight) {
            requestInFlight = true;
            // This tag is what onSuccessResponse switches on, so it must match the case label
            // there.
            VisionApiService.getAcademicListingDetails("getListingDetailsTag",
                    Utils.getToken(activity), listingType, listingId, this, activity);
        }
    }

    private void hideSearchCloseButton() {
        // appcompat's built-in clear button inside the SearchView.
        ImageView searchCloseIcon = listingDetailsSearchView.findViewById(R.id.search_close_btn);
        searchCloseIcon.setVisibility(View.GONE);
    }

    private void resetSearchView() {
        // Keeps the search field expanded but unfocused, so it is visible without grabbing input
        // when the screen opens.
        listingDetailsSearchView.setIconified(false);
        listingDetailsSearchView.setFocusable(false);
        listingDetailsSearchView.clearFocus();
        hideSearchCloseButton();
    }

    private void refreshListings() {
        // Shown by hand because setting refreshing from code does not fire the refresh listener.
        listingDetailsSwipeRefreshLayout.setRefreshing(true);
        fetchListingDetails();
    }

    /**
     * Returning true tells SearchView the close is handled, so it stays expanded with the clear
     * button hidden.
     */
    private boolean onSearchClosed() {
        listingDetailsSearchView.setIconified(false);
        listingDetailsSearchView.clearFocus();
        hideSearchCloseButton();
        return true;
    }

    private void showAllListings() {
        // Restores the full result when the query becomes empty, copying it so search edits never
        // touch allItems.
        filteredItems.clear();
        filteredItems.addAll(allItems);
        adapter.updateAcademicListing(filteredItems, "");
        updateListingCount();
    }

    /**
     * Empty hides the search box, count and list, leaving only the message.
     */
    private void setEmptyState(boolean isEmpty) {
        noPostsTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listingDetailsSearchView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        listingCountTextView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        listingDetailsRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param listingType Listing type.
     * @param listingId Listing id.
     * @return A new instance of fragment ListingDetailsFragment.
     */
    public static ListingDetailsFragment newInstance(String listingType, String listingId) {
        ListingDetailsFragment fragment = new ListingDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LISTING_TYPE, listingType);
        args.putString(ARG_LISTING_ID, listingId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: four items of type "classes" give "Classes Scheduled Today - 4". A null list, which
     * a null parse result produces, hides the count.
     */
    private void updateListingCount() {
        if (filteredItems != null) {
            listingCountTextView.setVisibility(View.VISIBLE);
            if (listingType != null && listingType.equalsIgnoreCase("classes")) {
                listingCountTextView.setText(String.format(Locale.getDefault(),"Classes Scheduled Today - %d", filteredItems.size()));
            } else {
                listingCountTextView.setText(String.format(Locale.getDefault(), "Courses Offered - %d", filteredItems.size()));
            }
        } else {
            listingCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listingType = getArguments().getString(ARG_LISTING_TYPE);
            listingId = getArguments().getString(ARG_LISTING_ID);
        }

        // Created before onCreateView so the adapter and the search handlers always have lists to
        // work on.
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_listing_details, container, false);
        ButterKnife.bind(this, view);

        // Starts with the empty filteredItems list and no search text; data arrives after the
        // first fetch.
        adapter = new ListingDetailsAdapter(activity, listingType, "", filteredItems);
        listingDetailsRecyclerView.setAdapter(adapter);
        listingDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // A user pull calls the fetch directly, since the layout already shows its own spinner.
        listingDetailsSwipeRefreshLayout.setOnRefreshListener(this::fetchListingDetails);
        // Posted, so the first load runs only after onCreateView has returned the view.
        listingDetailsSwipeRefreshLayout.post(this::refreshListings);
        listingDetailsSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        listingDetailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This holds the top edge in pixels of the first child;
                // pull-to-refresh is enabled only while that edge is at or below the top, or the
                // list is empty.
                int firstChildTop = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 :
                        recyclerView.getChildAt(0).getTop();
                // Example: a first child scrolled to top -40 px disables the pull; a top of 0 or
                // an empty list enables it.
                listingDetailsSwipeRefreshLayout.setEnabled(firstChildTop >= 0);
            }
        });

        resetSearchView();
        // The hint follows the same "classes" test as the filter and the count.
        listingDetailsSearchView.setQueryHint(listingType != null && listingType.equalsIgnoreCase("classes")
                ? activity.getString(R.string.hint_vision_search_classes) : activity.getString(R.string.hint_vision_search_courses));
        listingDetailsSearchView.setOnCloseListener(this::onSearchClosed);
        listingDetailsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default; filtering already happens
                // on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The text is lowercased once here, which is what filterListings requires.
                // Example: "Bio" becomes "bio".
                if (!newText.isEmpty()) {
                    filteredItems.clear();
                    filterListings(newText.toLowerCase());
                } else {
                    // show all items
                    showAllListings();
                }

                return true;
            }
        });

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String requestTag) {
        // Stops the spinner whether a pull or the first load started it.
        if (listingDetailsSwipeRefreshLayout.isRefreshing()) {
            listingDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        // Releases the flag so the next refresh can send a request.
        requestInFlight = false;
        // Any error hides the list, even when earlier data was shown.
        setEmptyState(true);
        AlertUtil.getAlertDialog(activity, null,
                getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (listingDetailsSwipeRefreshLayout.isRefreshing()) {
            listingDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        requestInFlight = false;
        setEmptyState(true);
        AlertUtil.getAlertDialog(activity, null,
                getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (listingDetailsSwipeRefreshLayout.isRefreshing()) {
            listingDetailsSwipeRefreshLayout.setRefreshing(false);
        }
        requestInFlight = false;

        // Only the tag sent by fetchListingDetails is handled; other tags only get the spinner and
        // flag reset above.
        switch (requestTag) {
            case "getListingDetailsTag":
                if (response != null && !response.isEmpty()) {
                    try {
                        if (listingType != null && listingType.equalsIgnoreCase("classes")) {
                            // The parsed list replaces filteredItems, and its element type follows
                            // listingType.
                            filteredItems = CollPollApplication.getInstance().getGson().fromJson(response,
                                    new TypeToken<ArrayList<AcademicClassItem>>(){}.getType());
                        } else {
                            filteredItems = CollPollApplication.getInstance().getGson().fromJson(response,
                                    new TypeToken<ArrayList<AcademicCourseItem>>(){}.getType());
                        }

                        // A null parse result or an empty array leads to the empty state.
                        if (filteredItems != null && filteredItems.size() > 0) {
                            setEmptyState(false);

                            // Copied into allItems so an empty search can bring the full list
                            // back.
                            allItems.clear();
                            allItems.addAll(filteredItems);
                            updateListingCount();
                            adapter.updateAcademicListing(filteredItems, "");
                        } else {
                            setEmptyState(true);
                        }
                    } catch (Exception ex) {
                        // Any parse failure shows the empty state instead of ending the app.
                        ex.printStackTrace();
                        setEmptyState(true);
                    }
                } else {
                    setEmptyState(true);
                }
                break;
        }

    }
}
