/*
 * Onboarding screen that shows the booths the signed-in user already belongs to and lets them join
 * or leave the college's open booths. Creating the view requests the user's booths. The success
 * callback, chosen by request tag, renders up to one booth name per kind, caches the raw JSON,
 * then requests open booths, and it reuses the same booths field after removing booths the user
 * has already joined. Every join change, whether single or through the join-all toggle, hands the
 * whole booths list to the host activity through OnBoothSelectionListener. A failure on the first
 * request skips the screen.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.useronboarding.OnBoardingOpenBoothAdapter;
import com.privatra.collpoll.booth.BoothApiService;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets network results through ResponseListener, told apart by the tag string passed with each
 * request, and gets row join changes from the open-booth adapter through OnBoothJoinListener.
 */
public class OnBoardingBoothSelectionFragment extends AbstractFragment implements ResponseListener, OnBoardingOpenBoothAdapter.OnBoothJoinListener {

    @BindView(R.id.onBoardingOpenBoothJoinAllTextView)
    TextView onBoardingOpenBoothJoinAllTextView;
    @BindView(R.id.onBoardingOpenBoothListView)
    ListView onBoardingOpenBoothListView;
    @BindView(R.id.onBoardingUserBoothsContainer)
    LinearLayout onBoardingUserBoothsContainer;
    @BindView(R.id.onBoardingUserBoothsLinearLayout)
    LinearLayout onBoardingUserBoothsLinearLayout;
    @BindView(R.id.onBoardingUserBoothsFooterTextView)
    TextView onBoardingUserBoothsFooterTextView;
    @BindView(R.id.onBoardingNoUserBoothsTextView)
    TextView onBoardingNoUserBoothsTextView;


    @BindView(R.id.onBoardingNoOpenBoothsTextView)
    TextView onBoardingNoOpenBoothsTextView;

    @BindView(R.id.onBoardingOpenBoothDivider)
    View onBoardingOpenBoothDivider;


    private User user;
    private Activity activity;
    private Gson gson;
    /**
     * Holds whichever list was parsed last: the user's booths at first, then the non-member open
     * booths after the second request replaces it.
     */
    private List<Booth> booths;
    private ProgressDialog progressDialog;
    private OnBoothSelectionListener boothSelectionListener;
    /**
     * Mirrors what the join-all button shows: true means it currently reads leave-all. The click
     * handler and updateJoinAllButton both set it.
     */
    private boolean joinedAllBooths = false;

    private OnBoardingOpenBoothAdapter openBoothAdapter;

    /**
     * Appends one inflated row per name and never clears existing children. Inflating with
     * attachToRoot false and then calling addView gives each row layout params from the parent
     * without attaching it twice.
     */
    private void addUserBoothViews(List<String> boothNames) {
        for (int i = 0; i < boothNames.size(); i++) {
            View child = LayoutInflater.from(activity).inflate(R.layout.layout_onboarding_user_booth_item, onBoardingUserBoothsLinearLayout, false);
            TextView textView = child.findViewById(R.id.onBoardingUserBoothNameTextView);
            textView.setText(boothNames.get(i));
            onBoardingUserBoothsLinearLayout.addView(child);
        }
    }

    /**
     * Picks at most one booth of each kind, taking the first match in list order, and only kinds
     * that fit the user type. A student can get college, course and programme; a faculty member
     * college, department and course; an administrator college and department. Because the checks
     * are an else-if chain, a booth that wins as the college booth is never also tested by
     * subcategory. A null category, subcategory or user type never matches.
     */
    private List<String> getUserBoothNames() {

        List<String> userBooths = new ArrayList<>();

        boolean collegeBooth = false;
        boolean departmentBooth = false;
        boolean courseBooth = false;
        boolean programmeBooth = false;

        for (Booth booth : booths) {
            // Once a college booth has been taken, a later booth with category college falls
            // through to the subcategory checks below.
            if (!collegeBooth && booth.getCategory() != null && user.getUserType() != null &&
                    booth.getCategory().equals("college") && (user.getUserType().equals("student") || user.getUserType().equals("faculty") || user.getUserType().equals("administrator"))) {
                userBooths.add(booth.getName());
                collegeBooth = true;
            } else if (!departmentBooth && booth.getSubCategory() != null && user.getUserType() != null &&
                    booth.getSubCategory().equals("department") && (user.getUserType().equals("faculty") || user.getUserType().equals("administrator"))) {
                userBooths.add(booth.getName());
                departmentBooth = true;
            } else if (!courseBooth && booth.getSubCategory() != null && user.getUserType() != null &&
                    booth.getSubCategory().equals("course") && (user.getUserType().equals("faculty") || user.getUserType().equals("student"))) {
                userBooths.add(booth.getName());
                courseBooth = true;
            } else if (!programmeBooth && booth.getSubCategory() != null && user.getUserType() != null &&
                    booth.getSubCategory().equals("programme") && user.getUserType().equals("student")) {
                userBooths.add(booth.getName());
                programmeBooth = true;
            }

            if (collegeBooth && departmentBooth && courseBooth && programmeBooth) {
                break;
            }
        }

        return userBooths;
    }

    /**
     * Does nothing when no user is stored, so no request is made and the screen stays unfilled.
     * Otherwise it shows the blocking dialog and requests the user's booths with their ukid and
     * token. The answer comes back to onSuccessResponse, onErrorResponse or onNoNetworkConnection
     * under the tag getUserBoothsTag.
     */
    private void loadUserBooths() {
        if (user != null) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            BoothApiService.getBooths("getUserBoothsTag", user.getUkid(), Utils.getToken(activity), this, activity);
        }
    }

    /**
     * Called only from the user-booths success path. It asks for the college's booths with access
     * "open" under its own tag, which is the only tag whose success dismisses the dialog.
     */
    private void loadOpenBooths() {
        BoothApiService.getBoothsByAccess("getOpenBoothsTag", user.getCollegeId(), "open", this, activity);
    }

    /**
     * Builds the adapter over the current booths list. It then sizes the list to fit all rows so
     * that the ListView itself never needs to scroll, and returns it to the top.
     */
    private void setupOpenBoothList() {
        openBoothAdapter = new OnBoardingOpenBoothAdapter(activity, this, booths);
        onBoardingOpenBoothListView.setAdapter(openBoothAdapter);
        resizeOpenBoothList();
        onBoardingOpenBoothListView.smoothScrollToPosition(0);
    }

    /**
     * Shows the chosen names, with a footer that counts the booths not shown. For example, 7
     * booths with 3 names gives "+4" followed by the more text; an exact match hides the footer.
     * With no matching names, the container is replaced by the no-booths message.
     */
    private void showUserBooths() {
        List<String> boothNames = getUserBoothNames();
        if (boothNames.size() > 0) {
            addUserBoothViews(boothNames);
            int remainingBooths = booths.size() - boothNames.size();
            if (remainingBooths > 0) {
                onBoardingUserBoothsFooterTextView.setText(String.format(Locale.ENGLISH, "+%d %s", remainingBooths, getString(R.string.search_footer_more)));
            } else {
                onBoardingUserBoothsFooterTextView.setVisibility(View.GONE);
            }
        } else {
            onBoardingUserBoothsContainer.setVisibility(View.GONE);
            onBoardingNoUserBoothsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measures each row at the list's exact width with unbounded height, then adds the rows, the
     * top and bottom padding, and one divider between each pair of rows. For example, three 100px
     * rows, 8px padding on each side and 2px dividers give 16 + 300 + 2×2 = 320px.
     */
    private void resizeOpenBoothList() {

        int totalHeight = onBoardingOpenBoothListView.getPaddingTop() + onBoardingOpenBoothListView.getPaddingBottom();
        int width = onBoardingOpenBoothListView.getMeasuredWidth();

        for (int i = 0; i < openBoothAdapter.getCount(); i++) {
            View listItem = openBoothAdapter.getView(i, null, onBoardingOpenBoothListView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = onBoardingOpenBoothListView.getLayoutParams();
        params.height = totalHeight + (onBoardingOpenBoothListView.getDividerHeight() * (openBoothAdapter.getCount() - 1));

        onBoardingOpenBoothListView.setLayoutParams(params);
        onBoardingOpenBoothListView.requestLayout();

    }

    /**
     * Switches the label, text colour and background between the leave-all and join-all looks, and
     * keeps joinedAllBooths in step with the look.
     */
    private void updateJoinAllButton(boolean isJoined) {
        if (isJoined) {
            joinedAllBooths = true;
            onBoardingOpenBoothJoinAllTextView.setText(getString(R.string.user_onboarding_open_booth_leave_all));
            onBoardingOpenBoothJoinAllTextView.setTextColor(getResources().getColor(R.color.gray_a));
            onBoardingOpenBoothJoinAllTextView.setBackgroundResource(R.drawable.border_onboarding_booth_join_all_selected);
        } else {
            joinedAllBooths = false;
            onBoardingOpenBoothJoinAllTextView.setText(getString(R.string.user_onboarding_open_booth_join_all));
            onBoardingOpenBoothJoinAllTextView.setTextColor(getResources().getColor(R.color.primary_color));
            onBoardingOpenBoothJoinAllTextView.setBackgroundResource(R.drawable.border_onboarding_booth_join_all_default);
        }
    }

    /**
     * The adapter calls this when single joins make every booth joined, or no longer all joined.
     * The host gets the updated list first, then the button is synced.
     */
    @Override
    public void isJoinedAllBooths(boolean joined) {
        boothSelectionListener.onBoothSelected(booths);
        updateJoinAllButton(joined);
    }

    /**
     * The host activity must implement OnBoothSelectionListener, or attaching throws. The progress
     * dialog is created here because the activity is now available. It cannot be cancelled, so the
     * user cannot dismiss it while a request is pending.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBoothSelectionListener) {
            boothSelectionListener = (OnBoothSelectionListener) context;
        } else throw new RuntimeException(context.toString() + " must implement OnBoothSelectionListener");

        activity = getActivity();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

    /**
     * Views are bound before loadUserBooths, because its callbacks write to the bound views. The
     * user and gson come from the application; gson is used later to parse responses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_onboarding_booth_selection, container, false);
        ButterKnife.bind(this, view);
        user = CollPollApplication.getInstance().getUser();
        gson = CollPollApplication.getInstance().getGson();

        loadUserBooths();

        return view;
    }

    /**
     * Drops the reference to the host activity once the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        boothSelectionListener = null;
    }

    /**
     * A failure on the user-booths request skips the whole screen through the host. A failure on
     * the open-booths request only swaps the open section for the empty message and leaves the
     * user booths shown.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        switch (tag) {
            case "getUserBoothsTag":
                boothSelectionListener.onScreenSkipped();
                break;
            case "getOpenBoothsTag":
                onBoardingNoOpenBoothsTextView.setVisibility(View.VISIBLE);
                onBoardingOpenBoothJoinAllTextView.setVisibility(View.GONE);
                onBoardingOpenBoothListView.setVisibility(View.GONE);
                onBoardingOpenBoothDivider.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets every listed booth to member or non_member, depending on the current toggle state, and
     * gives the adapter the matching joined count: the full size or 0. Statuses are changed before
     * the host is told, so it receives the new values. notifyDataSetChanged comes last so the rows
     * redraw with them.
     */
    @OnClick(R.id.onBoardingOpenBoothJoinAllTextView)
    void onJoinAllBoothClick() {
        if (!joinedAllBooths) {
            for (Booth booth : booths) {
                booth.setStatus("member");
            }
            openBoothAdapter.setJoinedAllBooths(true);
            openBoothAdapter.setJoinedBoothsCount(booths.size());
            joinedAllBooths = true;
        } else {
            for (Booth booth : booths) {
                booth.setStatus("non_member");
            }
            openBoothAdapter.setJoinedAllBooths(false);
            openBoothAdapter.setJoinedBoothsCount(0);
            joinedAllBooths = false;
        }

        boothSelectionListener.onBoothSelected(booths);
        updateJoinAllButton(joinedAllBooths);

        openBoothAdapter.notifyDataSetChanged();
    }

    /**
     * The alert is shown only while the fragment is resumed; isFragmentAlive is kept by onResume
     * and onPause. OK skips the screen. Try again always reruns loadUserBooths, whatever tag
     * failed, so the whole two-request chain starts over.
     */
    @Override
    public void onNoNetworkConnection(final String tag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null,
                    getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            boothSelectionListener.onScreenSkipped();
                        }
                    })
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBoardingUserBoothsLinearLayout.removeAllViews();
                            loadUserBooths();
                        }
                    })
                    .show();
        }
    }

    /**
     * Clears the alive flag before the superclass pauses, so no network alert is built on a paused
     * fragment.
     */
    @Override
    public void onPause() {
        setFragmentAlive(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setFragmentAlive(true);
        super.onResume();
    }

    /**
     * If "res" is absent or null on the user-booths answer, the open booths are still requested;
     * on the open-booths answer nothing further happens. A JSON parse error is printed, and on the
     * user-booths answer the screen is skipped as on a request failure.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {
        // The dialog is dismissed only when the open-booths answer arrives, so it stays up across
        // both chained requests.
        if (progressDialog != null && progressDialog.isShowing() && tag.equals("getOpenBoothsTag"))
            progressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("res")) {
                JSONArray jsonArray = jsonObject.getJSONArray("res");
                Type boothListType = new TypeToken<ArrayList<Booth>>() {
                }.getType();

                // Replaces the booths field outright. After the second response, the user's own
                // booths are no longer held anywhere in this class.
                booths = gson.fromJson(jsonArray.toString(), boothListType);

                switch (tag) {
                    case "getUserBoothsTag":
                        // An empty user-booth list skips rendering and caching, but the open
                        // booths are still requested.
                        if (booths.size() > 0) {
                            showUserBooths();
                            Utils.commitBoothsToCache(activity, jsonArray.toString());
                        }
                        loadOpenBooths();
                        break;
                    case "getOpenBoothsTag":
                        //Remove joined booths
                        Iterator<Booth> iterator = booths.iterator();
                        while (iterator.hasNext()) {
                            Booth booth = iterator.next();
                            if (booth.getStatus() != null && booth.getStatus().equals("member")) {
                                iterator.remove();
                            }
                        }
                        if (booths.size() > 0) {
                            setupOpenBoothList();

                            // Sets the button's first state from what the adapter reports as
                            // joined. For example, 0 joined of 3 shows join-all.
                            if (openBoothAdapter.getJoinedBoothsCount() == booths.size()) {
                                updateJoinAllButton(true);
                            } else {
                                updateJoinAllButton(false);
                            }
                        } else {
                            onBoardingNoOpenBoothsTextView.setVisibility(View.VISIBLE);
                            onBoardingOpenBoothJoinAllTextView.setVisibility(View.GONE);
                            onBoardingOpenBoothListView.setVisibility(View.GONE);
                            onBoardingOpenBoothDivider.setVisibility(View.GONE);
                        }
                        break;
                }
            } else if (tag.equals("getUserBoothsTag")) {
                loadOpenBooths();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (tag.equals("getUserBoothsTag")) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                boothSelectionListener.onScreenSkipped();
            }
        }
    }


    /**
     * The adapter calls this after a single booth's membership is toggled. The whole list is
     * forwarded, not just the changed booth.
     */
    @Override
    public void onBoothModified() {
        boothSelectionListener.onBoothSelected(booths);
    }

    /**
     * The host contract. onBoothSelected receives the full current list with each booth's status.
     * onScreenSkipped is used when the user booths fail to load, or when the user picks OK in the
     * no-network alert.
     */
    public interface OnBoothSelectionListener {
        void onBoothSelected(List<Booth> booths);

        void onScreenSkipped();
    }
}
