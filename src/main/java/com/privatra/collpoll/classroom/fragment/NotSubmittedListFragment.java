/*
 * Shows a searchable list of assignment submissions whose data the host pushes in through
 * refreshSubmissionList; nothing is fetched here. onCreateView builds the RecyclerView around an
 * empty list, so the no-submissions message shows until the first push. It also wires a SearchView
 * whose text goes to the adapter's filter on every change. The search field is kept expanded: its
 * close button is hidden and the close event is consumed. refreshSubmissionList must run after
 * onCreateView, because it uses the adapter created there.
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

public class NotSubmittedListFragment extends AbstractFragment implements SubmissionsListActivity.SubmissionResponseListener {
    private RecyclerView submissionsRecyclerView;
    private TextView noSubmissionsTextView;
    private ArrayList<AssignmentSubmissionList> submissions;
    /**
     * The count passed in with each refresh and forwarded to the adapter; nothing else here reads
     * it.
     */
    private Integer submissionCount;
    private Gson gson;
    private SearchView nameSearchView;
    private SubmissionsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = CollPollApplication.getInstance().getGson();


    }

    /**
     * Hides the SearchView's built-in close button, found by its id, so it cannot be used to clear
     * or collapse the field.
     */
    private void hideSearchCloseButton() {
        ImageView closeButton = nameSearchView.findViewById(R.id.search_close_btn);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Leaves the field expanded but without focus when the screen opens.
     */
    private void resetSearchView() {
        nameSearchView.setIconified(false);
        nameSearchView.setFocusable(false);
        nameSearchView.clearFocus();
        hideSearchCloseButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_submissions_list, container, false);
        noSubmissionsTextView = rootView.findViewById(R.id.noSubmissionsFoundTextView);
        submissions = new ArrayList<>();
        submissionsRecyclerView = rootView.findViewById(R.id.studentSubmissionsRecyclerView);
        adapter = new SubmissionsListAdapter(getActivity(), submissions);
        submissionsRecyclerView.setAdapter(adapter);
        submissionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        submissionsRecyclerView.setVisibility(View.VISIBLE);
        nameSearchView = rootView.findViewById(R.id.studentNameSearchView);
        resetSearchView();
        // Returning true consumes the close, so the view does not collapse; it is re-expanded and
        // unfocused instead.
        nameSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                nameSearchView.setIconified(false);
                nameSearchView.clearFocus();
                hideSearchCloseButton();
                return true;
            }
        });
        nameSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The close button reappears as text is typed, so it is hidden again whenever the
                // text is cleared. Every change, including empty text, goes to the adapter filter.
                if (newText.isEmpty()) {
                    hideSearchCloseButton();
                }
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        updateEmptyState();
        return rootView;
    }

    /**
     * Decides from the fragment's own list, not the adapter's filtered result, so a search with no
     * matches still shows the list area.
     */
    private void updateEmptyState() {
        // Update empty state.
        if (submissions != null && submissions.size() > 0) {
            noSubmissionsTextView.setVisibility(View.GONE);
            submissionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            noSubmissionsTextView.setVisibility(View.VISIBLE);
            submissionsRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        // The alive flag is cleared before super.onPause here and set before super.onResume below.
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    @Override
    public void refreshSubmissionList(ArrayList<AssignmentSubmissionList> submissionList, Integer submissions) {
        this.submissions = submissionList;
        submissionCount = submissions;
        adapter.updateArrayList(this.submissions, submissionCount);
        updateEmptyState();
    }
}
