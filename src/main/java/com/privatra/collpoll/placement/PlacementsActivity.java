/*
 * Drives the placements screen, which fetches the opportunity list and the student's placement
 * status in parallel and shows them in a tabbed pager with pull-to-refresh. Each load fires both
 * requests, and every answer lands in the ResponseListener callbacks, which parse it into shared
 * fields and count it in responseCount. Once an even number of answers has arrived, refreshViews
 * either shows the status message as a full-screen error (when the student is unregistered) or
 * pushes both lists into the pager adapter. A Lottie animation covers the pager from the start of
 * a load until refreshViews or the no-network path cancels it.
 */
package com.privatra.collpoll.placement;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.placement.adapter.OpportunityListFragmentAdapter;
import com.privatra.collpoll.placement.dto.Opportunity;
import com.privatra.collpoll.placement.dto.PlacementStatus;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PlacementsActivity extends AbstractActivity implements ResponseListener {
    private OpportunityListFragmentAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Replaced wholesale by the parsed list on each non-empty opportunities response, so the
     * adapter always receives whichever list is current at refresh time.
     */
    private ArrayList<Opportunity> opportunities;
    /**
     * Holds at most one status: every status response clears it, and then adds that status unless
     * it is "REG".
     */
    private List<PlacementStatus> placementStatuses;
    /**
     * Counts every callback across all loads, including no-network ones, and is never reset;
     * refreshViews runs on each even value, which pairs the two answers of a load.
     */
    private int responseCount = 0;
    /**
     * Set only by an "UNR" status response and cleared only in reloadAll, so an unregistered state
     * persists through other reloads.
     */
    private boolean unregistered = false;
    @BindView(R.id.submissionsSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;
    @BindView(R.id.errorMessageTextView)
    TextView errorMessageTextView;
    @BindView(R.id.contentRelativeLayout)
    RelativeLayout contentRelativeLayout;

    /**
     * Called with false while the pager is being dragged, so a horizontal swipe between tabs
     * cannot also start the pull-to-refresh gesture.
     */
    private void setSwipeRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Falls back to the bundled placements title when no custom feature name is configured or it
     * is empty.
     */
    private String getFeatureTitle() {
        String title = Utils.getCustomFeatureName(this, CollPollFeatures.PLACEMENTS);

        if (title == null || title.isEmpty()) {
            title = getString(R.string.placements_title);
        }

        return title;
    }

    /**
     * Starts the animation before sending the request, so the pager is hidden until the answer is
     * handled; the result comes back tagged GET_OPPORTUNITIES_TAG.
     */
    private void loadOpportunities() {
        playLoadingAnimation();
        PlacementsApiService.getOpportunities(PlacementsApiService.GET_OPPORTUNITIES_TAG, Utils.getToken(this), this, this);
    }

    private void showContent() {
        errorLinearLayout.setVisibility(View.GONE);
        contentRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh handler that sends both requests, so responseCount advances by two and
     * refreshViews runs once after the second answer.
     */
    private void reloadAll() {
        // Cleared first so that an earlier "UNR" result cannot keep the error screen up if the new
        // status differs.
        unregistered = false;
        swipeRefreshLayout.setRefreshing(false);
        loadOpportunities();
        loadPlacementStatus();
    }

    /**
     * When unregistered and a status is held, only its message is shown and the adapter is left
     * untouched; otherwise both lists go to the adapter.
     */
    private void refreshViews() {
        if (unregistered && placementStatuses != null && placementStatuses.size() > 0) {
            showError(placementStatuses.get(0).getMessage());
        } else {
            notifyOpportunityAdapter();
            notifyPlacementStatusAdapter();
        }

        // Cancelling fires onAnimationCancel below, which hides the animation and makes the pager
        // visible again.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Each call replaces any listener previously attached to the view. Only cancellation restores
     * the pager, because onAnimationEnd does nothing.
     */
    private void playLoadingAnimation() {
        lottieAnimationView.setAnimation(R.raw.collpoll_loading);
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mViewPager.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                lottieAnimationView.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lottieAnimationView.playAnimation();
    }


    /**
     * A null or empty message leaves the current layout as it is, so the content stays visible.
     */
    private void showError(String message) {
        if (message != null && !message.isEmpty()) {
            errorLinearLayout.setVisibility(View.VISIBLE);
            contentRelativeLayout.setVisibility(View.GONE);
            errorMessageTextView.setText(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads both requests, and only when the returned intent carries
        // applicationSubmitted set to true; any other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY && data != null) {
            if (data.getBooleanExtra("applicationSubmitted", false)) {
                loadOpportunities();
                loadPlacementStatus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gates the error dialogs in the callbacks, so they are shown only while the activity is
        // in the foreground.
        isActivityAlive = true;
        setContentView(R.layout.activity_placements);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getFeatureTitle());
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        opportunities = new ArrayList<>();
        placementStatuses = new ArrayList<>();

        adapter = new OpportunityListFragmentAdapter(getSupportFragmentManager(), false);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Logs an analytics event for tab 0 and tab 1 only; any other position logs nothing.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        Utils.logEvents(AnalyticsTypes.stu_oppo, new Bundle());
                        break;
                    case 1:
                        Utils.logEvents(AnalyticsTypes.stu_myapp, new Bundle());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                setSwipeRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> reloadAll());
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        // The initial load sends both requests, so responseCount reaches 2 and the views refresh
        // once both have answered.
        loadOpportunities();
        loadPlacementStatus();
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        responseCount++;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (tag) {
            case PlacementsApiService.GET_OPPORTUNITIES_TAG:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    if (jsonArray.length() > 0) {
                        // An empty array leaves the previous list in place instead of clearing it.
                        opportunities = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<Opportunity>>() {
                        }.getType());
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case PlacementsApiService.GET_PLACEMENT_STATUS_TAG:
                try {
                    // The three cases are "UNR", which sets unregistered and keeps the status for
                    // its message; any other non-"REG" status, which is kept and shows the
                    // content; and "REG", which leaves the list empty and shows the content.
                    PlacementStatus placementStatus = gson.fromJson(response, new TypeToken<PlacementStatus>() {}.getType());
                    placementStatuses.clear();
                    if (placementStatus.getStatus().equalsIgnoreCase("UNR")) {
                        unregistered = true;
                        placementStatuses.add(placementStatus);
                    } else if (!placementStatus.getStatus().equalsIgnoreCase("REG")) {
                        placementStatuses.add(placementStatus);
                        showContent();
                    } else {
                        showContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Both requests have answered once the count is even
        if (responseCount % 2 == 0) {
            refreshViews();
        }
    }

    /**
     * Counts the failure so pairing still holds, then shows a server-error dialog only for the
     * opportunities request. A 403 reply, or a paused activity, suppresses that dialog, and status
     * failures are counted silently.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        responseCount++;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (tag) {
            case PlacementsApiService.GET_OPPORTUNITIES_TAG:
                if (isActivityAlive && (error.networkResponse == null || error.networkResponse.statusCode != 403)) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok)).show();
                }
                break;
        }

        if (responseCount % 2 == 0) {
            refreshViews();
        }
    }

    /**
     * Cancels the animation itself, because this path never calls refreshViews. The "try again"
     * button only dismisses the dialog and does not resend anything.
     */
    @Override
    public void onNoNetworkConnection(String tag) {
        responseCount++;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (lottieAnimationView.isAnimating())
            lottieAnimationView.cancelAnimation();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (tag) {
            case PlacementsApiService.GET_OPPORTUNITIES_TAG:
                if (isActivityAlive) {
                    AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, (dialog, which) -> dismissDialog(dialog, which))
                            .show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled as back, but the method still returns false for every item, including
        // home.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so callbacks arriving while the activity is paused skip
        // their dialogs.
        isActivityAlive = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isActivityAlive = true;
        super.onResume();
    }

    private void loadPlacementStatus() {
        PlacementsApiService.getPlacementStatus(PlacementsApiService.GET_PLACEMENT_STATUS_TAG, Utils.getToken(this), this, this);
    }

    /**
     * Contract for a receiver of the opportunity list and the placement-status list.
     */
    public interface OpportunityResponseListener {
        void refreshOpportunityList(ArrayList<Opportunity> opportunityArrayList);
        void refreshPlacementStatus(List<PlacementStatus> placementStatuses);
    }

    /**
     * Static helper used as the positive-button listener of the no-network dialog.
     */
    private static void dismissDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Hands the field's list object to the adapter.
     */
    private void notifyPlacementStatusAdapter() {
        adapter.notifyPlacementStatusArraylistChanges(this.placementStatuses);
    }

    /**
     * Hands the current opportunities list to the adapter; this is called from refreshViews only
     * when the error screen is not shown.
     */
    private void notifyOpportunityAdapter() {
        adapter.notifyArraylistChanges(this.opportunities);
    }
}
