/*
 * Loads past-term results in one request and shows them in an expandable list, above which a
 * header holds one tappable chip per CGPA entry. A load starts from startRefresh, a swipe or a
 * reconnection, and is guarded by requestInProgress. Every response handler clears that flag and
 * the spinner. The success handler rebuilds the header chips and either refreshes the existing
 * adapter or creates it on first data. Tapping a chip reads the StudentResult stored in its tag
 * and opens a grade-details bottom sheet; parent accounts request the child whose ukid comes from
 * the fragment arguments.
 */
package com.privatra.collpoll.academics.studentacademics.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.studentacademics.AcademicExpandableListAdapter;
import com.privatra.collpoll.academics.studentacademics.dto.StudentResult;
import com.privatra.collpoll.academics.studentacademics.dto.StudentResultReportV2;
import com.privatra.collpoll.academics.studentacademics.dto.StudentTermResultReportV2;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.dto.UserTypes;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class PastTermsFragment extends AbstractFragment implements ResponseListener {

    /**
     * Captured from getActivity() in onCreate and used as the context for chips, strings, dialogs
     * and the adapter.
     */
    private Activity activity;
    private ExpandableListView expandableListView;
    private TextView noPostsTextView;
    /**
     * Replaced by the report's own list on each successful load, so it becomes null when the
     * report carries none.
     */
    private List<StudentTermResultReportV2> termResults;
    private AcademicExpandableListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean requestInProgress = false;
    private Integer activeStudentUkid;
    private User user;
    private View headerView;

    public PastTermsFragment() {
        // Required empty public constructor
    }

    public static PastTermsFragment newInstance() {
        return new PastTermsFragment();
    }

    /**
     * Without a specialisation type the chip reads "CGPA : value", treating a null CGPA as 0.0.
     * With one, the type is lowercased then capitalised, and the value is the re-exam CGPA when
     * positive, else the regular CGPA when positive, else a dash. Example: type "MINOR",
     * reExamCgpa 0 and cgpa 7.5 give a "Minor" label showing the regular 7.5.
     */
    private TextView createCgpaView(StudentResult studentResult) {
        TextView cgpaText = new TextView(activity);
        String cgpa;
        final int grayColor = ContextCompat.getColor(activity, R.color.gray_2);
        if (studentResult.getSpecialisationType() == null || studentResult.getSpecialisationType().isEmpty()) {
            cgpa = String.format(Locale.getDefault(), "CGPA : <b>%s</b>", Utils.removeTrailingZero(studentResult.getCgpa() != null ? studentResult.getCgpa() : 0.0));
        } else {
            if (studentResult.getReExamCgpa() != null && studentResult.getReExamCgpa() > 0)
                cgpa = String.format(Locale.getDefault(), "%s : <b>%s</b>", StringUtils.capitalize(studentResult.getSpecialisationType().toLowerCase(Locale.ROOT)), Utils.removeTrailingZero(studentResult.getReExamCgpa() != null ? studentResult.getReExamCgpa() : 0.0));
            else if (studentResult.getCgpa() != null && studentResult.getCgpa() > 0)
                cgpa = String.format(Locale.getDefault(), "%s : <b>%s</b>", StringUtils.capitalize(studentResult.getSpecialisationType().toLowerCase(Locale.ROOT)), Utils.removeTrailingZero(studentResult.getCgpa() != null ? studentResult.getCgpa() : 0.0));
            else
                cgpa = String.format(Locale.getDefault(), "%s : -", StringUtils.capitalize(studentResult.getSpecialisationType().toLowerCase(Locale.ROOT)));
        }
        cgpaText.setText(Html.fromHtml(cgpa));
        cgpaText.setTextSize(12f);
        // The tag carries the result to showGradeDetails, letting one shared listener serve every
        // chip.
        cgpaText.setTag(studentResult);
        cgpaText.setAllCaps(true);
        cgpaText.setTextColor(grayColor);
        cgpaText.setBackground(ContextCompat.getDrawable(activity, R.drawable.border_academics_cgpa));
        cgpaText.setOnClickListener(cgpaClickListener);
        return cgpaText;
    }

    /**
     * Parent accounts request the selected child's ukid, others their own. Without a user, or
     * while a request is in flight, the call only stops the spinner and makes the empty-state text
     * visible.
     */
    private void requestPastTerms() {
        if (!requestInProgress && user != null) {
            Integer useUkid;
            if (user.getUserType().equals(UserTypes.PARENT.getOriginalUserTypes())) {
                useUkid = activeStudentUkid;
            } else {
                useUkid = user.getUkid();
            }
            FeedManagementApiService.getPastAcademicTermDetailsV2("pastTermRequestTag",
                    Utils.getToken(activity), useUkid, this, activity);
            requestInProgress = true;
        } else {
            swipeRefreshLayout.setRefreshing(false);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener instance for all chips; the clicked view identifies which result to show.
     */
    private final View.OnClickListener cgpaClickListener = view -> showGradeDetails(view);

    /**
     * The result is serialised to JSON with the application Gson and shown under the title "CGPA";
     * the child fragment manager ties the sheet to this fragment.
     */
    private void showGradeDetails(View view) {
        StudentResult studentResult = (StudentResult) view.getTag();
        GradeDetailsBottomSheetFragment gradeDetailsBottomSheetFragment =
                GradeDetailsBottomSheetFragment.newInstance("CGPA", CollPollApplication.getInstance().getGson().toJson(studentResult));
        gradeDetailsBottomSheetFragment.show(getChildFragmentManager(), "GradeDetailsBottomSheetFragment");
    }

    private void startRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        requestPastTerms();
    }

    /**
     * Margins are 4dp on every side converted to pixels; for example density 2.0 gives 8 px. If
     * resources cannot be read, the exception is logged and the chip is added with zero margins.
     */
    private void addCgpaView(FlexboxLayout flexboxLayout, StudentResult studentResult) {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        try {
            float density = getResources().getDisplayMetrics().density;
            int margin = (int) (4 * density);
            layoutParams.setMargins(margin, margin, margin, margin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView cgpaText = createCgpaView(studentResult);
        flexboxLayout.addView(cgpaText, layoutParams);
    }

    @Override
    public void onConnectedToInternet() {
        // expandableListView is set in onCreateView, so reconnections before then only reach the
        // base class.
        if (expandableListView != null) {
            expandableListView.setVisibility(View.VISIBLE);
            if (!requestInProgress)
                requestPastTerms();
        }
        super.onConnectedToInternet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        termResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_past_terms, container, false);
        expandableListView = (ExpandableListView) view.findViewById(R.id.academicsExpandableListView);
        // Read before any request can start; requestPastTerms refuses to send while this is null.
        user = Utils.getUserDetails(activity);
        noPostsTextView = (TextView) view.findViewById(R.id.noPostsTextView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.academicsSwipeRefreshLayout);
        headerView = getLayoutInflater().inflate(R.layout.past_term_header, null);
        headerView.setTag(this.getClass().getSimpleName() + "header");
        if (getArguments() != null) {
            activeStudentUkid = getArguments().getInt("activeStudentUkid", -1);
        }
        // Only sets the empty-state text; its visibility is switched by the response and
        // connectivity handlers.
        showNoDataMessage();
        // Posting defers the first load until onCreateView has returned and the views are in
        // place.
        swipeRefreshLayout.post(this::startRefresh);
        // Swipes call the request directly because the layout already shows its own spinner for
        // the gesture.
        swipeRefreshLayout.setOnRefreshListener(this::requestPastTerms);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light);
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh only when the list is scrolled to the very top
                int topRowVerticalPosition =
                        (expandableListView == null || expandableListView.getChildCount() == 0) ? 0
                                : expandableListView.getChildAt(0).getTop();
                // Example: with the first row partly scrolled off, its top is negative, say -12,
                // so refresh stays disabled until that row is fully back at the top.
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        return view;
    }

    @Override
    public void onDisconnectedFromInternet() {
        if (expandableListView != null) {
            expandableListView.setVisibility(View.GONE);
            noPostsTextView.setVisibility(View.VISIBLE);
        }
        super.onDisconnectedFromInternet();
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Every failure, whatever its tag, hides the list and shows the empty-state text; the
        // dialog appears only while the fragment is resumed.
        requestInProgress = false;
        expandableListView.setVisibility(View.GONE);
        noPostsTextView.setVisibility(View.VISIBLE);
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null,
                    getResources().getString(R.string.server_error),
                    getResources().getString(android.R.string.ok)).show();
        }
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        requestInProgress = false;
        noPostsTextView.setVisibility(View.VISIBLE);
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null,
                    getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .setPositiveButton(R.string.try_again, (dialog, which) -> {
                            dismissDialog(dialog, which);
                            startRefresh();
                    })
                    .show();
        }
    }

    @Override
    public void onPause() {
        // isFragmentAlive gates the error dialogs, so none is shown while paused.
        isFragmentAlive = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isFragmentAlive = true;
        super.onResume();
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        requestInProgress = false;
        expandableListView.setVisibility(View.VISIBLE);
        noPostsTextView.setVisibility(View.GONE);

        if ("pastTermRequestTag".equals(requestTag)) {
            Gson gson = CollPollApplication.getInstance().getGson();
            Type resultReportType = new TypeToken<StudentResultReportV2>() {
            }.getType();
            // Emptied first, so a body that yields no report leaves no results from the previous
            // load in this list.
            if (termResults != null)
                termResults.clear();
            StudentResultReportV2 studentResultReport = null;
            // Only a body starting with an object brace after trimming is parsed; anything else
            // counts as no report and shows the empty-state text.
            if (!response.equals("") && response.trim().startsWith("{")) {
                studentResultReport = gson.fromJson(response, resultReportType);
            }
            if (studentResultReport != null) {
                termResults = studentResultReport.getTermResults();
                // The header is rebuilt from scratch: detached if attached, its chip container
                // emptied and refilled, then re-added, so repeated loads never stack duplicate
                // headers or chips.
                if (studentResultReport.getCgpa() != null && studentResultReport.getCgpa().size() > 0) {
                    if (expandableListView.getHeaderViewsCount() > 0) {
                        View headerView = this.headerView;
                        if (headerView != null)
                            expandableListView.removeHeaderView(headerView);
                    }
                    FlexboxLayout flexboxLayout = (FlexboxLayout) headerView.findViewById(R.id.studentCgpaFlexboxLayout);
                    flexboxLayout.removeAllViews();
                    for (StudentResult studentResult : studentResultReport.getCgpa()) {
                        addCgpaView(flexboxLayout, studentResult);
                    }
                    expandableListView.addHeaderView(headerView);
                }
                // The adapter is touched only while the fragment is added, since creating it needs
                // getChildFragmentManager(). With no terms, the empty-state text appears only when
                // no CGPA header was added, so a header alone can still be shown.
                if (termResults != null && termResults.size() > 0 && isAdded()) {
                    // The existing adapter gets the new list and a change notification; otherwise
                    // one is created and set on first data.
                    if (adapter != null) {
                        adapter.setTermDetails(termResults);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new AcademicExpandableListAdapter(activity, getChildFragmentManager(), termResults);
                        expandableListView.setAdapter(adapter);
                    }
                } else if (expandableListView.getHeaderViewsCount() == 0) {
                    noPostsTextView.setVisibility(View.VISIBLE);
                }
            } else {
                noPostsTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showNoDataMessage() {
        // Sets the text only; it shows whenever a handler makes noPostsTextView visible.
        noPostsTextView.setText(activity.getString(R.string.academic_data_unavailable));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
