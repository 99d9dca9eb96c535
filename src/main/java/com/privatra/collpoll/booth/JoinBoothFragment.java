/*
 * Shows one tab of booths, chosen by the position stored in its arguments. onCreate creates the
 * booth list. onCreateView binds the views, hands that same list to JoinBoothListAdapter, reads
 * the college id and the cached booths, and then calls loadBooths, which picks a BoothApiService
 * query from the position. Responses come back to this fragment as the ResponseListener.
 * onSuccessResponse refills the shared list from the "res" array, removes booths that match cached
 * ones, and shows either the list or the empty text. The adapter calls refreshBoothList when a row
 * should go away.
 */
package com.privatra.collpoll.booth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinBoothFragment extends AbstractFragment implements ResponseListener, JoinBoothListAdapter.JoinBoothResponseListener {
    private Gson gson;
    private JoinBoothListAdapter adapter;
    /**
     * This one instance is shared with the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<Booth> booths;

    /**
     * Holds the query values last chosen by loadBooths. access and status are set for every
     * position, while category and subCategory are set only for positions 1 to 6.
     */
    private String status, access, category, subCategory;
    /**
     * Stays 0 when no user details are stored.
     */
    private int collegeId;
    private List<Booth> cachedBooths;

    @BindView(R.id.boothListView)
    ListView boothListView;

    @BindView(R.id.boothLoadingProgressBar)
    ProgressBar loadingProgressBar;

    @BindView(R.id.noBoothsFoundTextView)
    TextView noBoothsFoundTextView;

    /**
     * For each cached booth, removes entries from booths whose id matches it. Ids are compared
     * with equals, not ==. booths is created in onCreate and cachedBooths is read in onCreateView,
     * both before the request is sent.
     */
    private void removeCachedBooths() {
        for (int i = 0; i < cachedBooths.size(); i++) {
            Booth cachedBooth = cachedBooths.get(i);
            for (int j = 0; j < booths.size(); j++) {
                if (booths.get(j).getId().equals(cachedBooth.getId())) {
                    booths.remove(j);
                }
            }
        }
    }

    /**
     * Shows the progress bar and then maps the tab position to a query. Position 0 asks for top
     * booths, and positions 1 to 3 share one category but differ by subCategory. Positions 4 and 5
     * use single categories. Position 6 uses an empty category and subCategory with status
     * "request_sent", so only access and status are sent. A position outside 0 to 6 sends nothing,
     * and the progress bar stays visible.
     */
    private void loadBooths(int position) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        access = "open,closed";

        switch (position) {
            case 0:
                status = "non_member";
                // The top-booths call takes no college id, and its tag "boothTopTag" routes the
                // response in onSuccessResponse.
                BoothApiService.getTopBooths("boothTopTag", status, this, getActivity());
                break;
            case 1:
                // Spaces are written as %20 because BoothApiService inserts the category into the
                // query without encoding it.
                category = "clubs,chapters%20and%20societies";
                subCategory = "club";
                status = "non_member";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                break;
            case 2:
                category = "clubs,chapters%20and%20societies";
                subCategory = "chapter";
                status = "non_member";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                break;
            case 3:
                category = "clubs,chapters%20and%20societies";
                subCategory = "society";
                status = "non_member";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                break;
            case 4:
                category = "academic%20structure";
                subCategory = "course";
                status = "non_member";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                // Analytics events are logged only for positions 4, 5 and 6, after the request has
                // been started.
                Utils.logEvents(AnalyticsTypes.booth_course, new Bundle());
                break;
            case 5:
                category = "others";
                subCategory = "";
                status = "non_member";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                Utils.logEvents(AnalyticsTypes.booth_others, new Bundle());
                break;
            case 6:
                category = "";
                subCategory = "";
                status = "request_sent";
                BoothApiService.getBoothsByCategory("boothByCategoryTag", collegeId, access, category, subCategory, status, this, getActivity());
                Utils.logEvents(AnalyticsTypes.booth_requests, new Bundle());
                break;
        }
    }

    /**
     * Keeps the position in the arguments bundle so that it survives fragment recreation.
     * onCreateView and the retry dialog read it back from there.
     */
    public static JoinBoothFragment newInstance(int position) {
        JoinBoothFragment fragment = new JoinBoothFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        booths = new ArrayList<>();
        gson = CollPollApplication.getInstance().getGson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_booth, container, false);

        // Fills the @BindView fields through JoinBoothFragment_ViewBinding. This must run before
        // the adapter is attached to boothListView.
        ButterKnife.bind(this, view);

        adapter = new JoinBoothListAdapter(getActivity(), this, booths);
        boothListView.setAdapter(adapter);

        User userDetails = Utils.getUserDetails(getActivity());
        if (userDetails != null) {
            collegeId = userDetails.getCollegeId();
        }

        // Read before loadBooths, because removeCachedBooths uses it once the response arrives.
        cachedBooths = Utils.getCachedBooths(getActivity());

        loadBooths(getArguments().getInt("position"));

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError res, String tag) {
        loadingProgressBar.setVisibility(View.GONE);
        boothListView.setVisibility(View.GONE);
        noBoothsFoundTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        loadingProgressBar.setVisibility(View.GONE);
        boothListView.setVisibility(View.GONE);
        noBoothsFoundTextView.setVisibility(View.VISIBLE);

        // onResume and onPause toggle this flag through setFragmentAlive, so the dialog appears
        // only while the fragment is resumed. "Try again" reruns loadBooths for the same position.
        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            loadBooths(getArguments().getInt("position"));
                        }
                    }).show();
        }
    }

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

    @Override
    public void onSuccessResponse(String res, String tag) {
        loadingProgressBar.setVisibility(View.GONE);
        boothListView.setVisibility(View.VISIBLE);
        noBoothsFoundTextView.setVisibility(View.GONE);

        switch (tag) {
            case "boothTopTag":
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray jsonArray = jsonObject.getJSONArray("res");

                    booths.clear();
                    // The anonymous TypeToken subclass captures List<Booth>, so Gson builds Booth
                    // objects. The cast lets the generic result go into addAll.
                    Type listType = new TypeToken<List<Booth>>() {
                    }.getType();
                    booths.addAll((List<Booth>) gson.fromJson(jsonArray.toString(), listType));

                    removeCachedBooths();

                    if (booths.size() > 0) {
                        adapter.setBoothList(booths);
                        adapter.notifyDataSetChanged();
                    } else {
                        boothListView.setVisibility(View.GONE);
                        noBoothsFoundTextView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case "boothByCategoryTag":
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray jsonArray = jsonObject.getJSONArray("res");

                    booths.clear();
                    Type listType = new TypeToken<List<Booth>>() {
                    }.getType();
                    booths.addAll((List<Booth>) gson.fromJson(jsonArray.toString(), listType));

                    removeCachedBooths();

                    if (booths.size() > 0) {
                        adapter.setBoothList(booths);
                        adapter.notifyDataSetChanged();
                    } else {
                        boothListView.setVisibility(View.GONE);
                        noBoothsFoundTextView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void refreshBoothList(int position, String tag) {
        // position indexes the same list the adapter shows, and a position outside that list
        // throws IndexOutOfBoundsException.
        booths.remove(position);
        adapter.setBoothList(booths);
        adapter.notifyDataSetChanged();
    }
}
