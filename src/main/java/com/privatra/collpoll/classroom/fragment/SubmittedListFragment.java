/*
 * Shows a searchable list of assignment submissions, and shows an empty-state message instead when
 * there are none. The host sends data through refreshSubmissionList, which replaces the list held
 * here, hands it to the adapter and checks visibility again. The search box filters through the
 * adapter's filter on every keystroke. The adapter is built in onCreateView, so
 * refreshSubmissionList must not run before the view exists.
 */
package com.privatra.collpoll.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.SubmissionsListActivity;
import com.privatra.collpoll.classroom.adapter.SubmissionsListAdapter;
import com.privatra.collpoll.classroom.dto.AssignmentSubmissionList;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SubmittedListFragment extends AbstractFragment implements SubmissionsListActivity.SubmissionResponseListener {


    /**
     * Starts as an empty list in onCreate so the adapter can be built before any data arrives;
     * refreshSubmissionList later replaces the whole list.
     */
    private ArrayList<AssignmentSubmissionList> submissions;
    /**
     * Stored and forwarded to the adapter together with the list.
     */
    private Integer submissionCount;
    private TextView emptyTextView;
    private RecyclerView recyclerView;
    private SubmissionsListAdapter adapter;
    private Gson gson;

    private SearchView searchView;


    private void hideSearchCloseButton() {
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setVisibility(View.GONE);
    }

    /**
     * Expands the search box without giving it focus, so the keyboard stays closed when the page
     * appears, and hides the close button while there is no text to clear.
     */
    private void resetSearchView() {
        searchView.setIconified(false);
        searchView.setFocusable(false);
        searchView.clearFocus();
        hideSearchCloseButton();
    }

    private void resetViews() {

        // A null or empty list shows the message and hides the list; one or more items does the
        // reverse.
        if (this.submissions != null && this.submissions.size() > 0) {
            this.emptyTextView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            this.emptyTextView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.submissions = new ArrayList<>();
        this.gson = CollPollApplication.getInstance().getGson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_submissions_list, container, false);
        this.emptyTextView = (TextView) rootView.findViewById(R.id.noSubmissionsFoundTextView);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.studentSubmissionsRecyclerView);
        // The adapter receives the list created in onCreate; later data reaches it only through
        // updateArrayList in refreshSubmissionList.
        this.adapter = new SubmissionsListAdapter(getActivity(), this.submissions);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setVisibility(View.VISIBLE);

        this.searchView = rootView.findViewById(R.id.studentNameSearchView);

        this.resetSearchView();

        // Returning true consumes the close, so the box stays expanded instead of collapsing to an
        // icon; focus is dropped and the close button hidden again.
        this.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.setIconified(false);
                searchView.clearFocus();
                hideSearchCloseButton();
                return true;
            }
        });

        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to default handling, since filtering already runs
                // on every text change.
                return false;
            }



            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the text hides the close button again; the empty string still goes to
                // the filter below so the full list comes back.
                if (newText.isEmpty()) {
                    hideSearchCloseButton();
                }
                adapter.getFilter().filter(newText);

                return true;
            }
        });

        this.resetViews();
        return rootView;
    }

    @Override
    public void onPause() {
        this.setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        this.setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void refreshSubmissionList(ArrayList<AssignmentSubmissionList> submissionList, Integer submissionCount) {
        this.submissions = submissionList;
        this.submissionCount = submissionCount;
        this.adapter.updateArrayList(submissionList, submissionCount);
        // Runs after the adapter update so the empty message tracks the new list, for example
        // showing it when the host sends zero submissions.
        this.resetViews();
    }
}
