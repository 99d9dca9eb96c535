/*
 * Lets the user choose elective courses, grouped by cluster, from a list fetched from the server.
 * onCreateView restores earlier picks from the arguments, starts the fetch, and binds an
 * ElectiveSelectionAdapter below a text header. The reply arrives in onSuccessResponse under
 * GET_ELECTIVES_TAG. There the "res" array is parsed into Elective objects and passed to the
 * adapter with a per-cluster status map, or the empty-state text is shown when the array is
 * missing or empty. Every pick that comes back from the adapter updates selectedCourses and is
 * pushed to the hosting activity. Proceed defers to the activity, and cancel replays the last
 * fetched response.
 */
package com.privatra.collpoll.academics.electiveselection.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.AcademicsApiService;
import com.privatra.collpoll.academics.dto.Course;
import com.privatra.collpoll.academics.dto.Elective;
import com.privatra.collpoll.academics.electiveselection.ElectiveSelectionAdapter;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectiveSelectionFragment extends AbstractFragment
        implements ResponseListener, ElectiveSelectionAdapter.ElectiveSelectionListener{

    /**
     * All three views are optional bindings and may be null; the reply handler checks some of them
     * before use.
     */
    @BindView(R.id.electiveListView)
    @Nullable
    ListView electiveListView;

    @BindView(R.id.noElectiveFoundTextView)
    @Nullable
    TextView noElectivesTextView;

    @BindView(R.id.electiveSelectionFooterLayout)
    @Nullable
    RelativeLayout footerRelativeLayout;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private ElectiveSelectionListener listener;
    private ProgressDialog progressDialog;
    public static final String GET_ELECTIVES_TAG = "getElectivesTag";
    private User user;
    /**
     * Starts empty so the adapter has a list before any reply; replaced by the parsed list later.
     */
    private List<Elective> electives;
    private ElectiveSelectionAdapter adapter;
    /**
     * Maps a cluster id to the chosen course, so each cluster holds at most one entry.
     */
    private HashMap<String, Course> selectedCourses;
    /**
     * Raw body of the last reply whose "res" was an array; cancel feeds it back into
     * onSuccessResponse.
     */
    private String lastResponse;

    public static ElectiveSelectionFragment newInstance(HashMap<String, Course> selectedCourses){
        ElectiveSelectionFragment fragment = new ElectiveSelectionFragment();
        Bundle args = new Bundle();
        // Read back under the same "selectedCourse" key in onCreateView.
        args.putSerializable("selectedCourse", selectedCourses);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ElectiveSelectionListener) {
            listener = (ElectiveSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate view
        View rootView = inflater.inflate(R.layout.fragment_elective_selection, container, false);
        ButterKnife.bind(this, rootView);
        electives = new ArrayList<>();
        selectedCourses = new HashMap<>();

        //Get user
        user = Utils.getUserDetails(activity);

        //Get previously selected courses
        if(getArguments() != null){
            // putAll copies the entries into this fragment's own map, so later picks change only
            // selectedCourses and not the map passed in.
            selectedCourses.putAll((HashMap<String, Course>) getArguments().getSerializable("selectedCourse"));
        }

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Must run after user and progressDialog are set, because it shows the dialog and reads
        // the user's programme id and batch year.
        loadElectives();
        adapter = new ElectiveSelectionAdapter(this, electives);

        //Setup header
        TextView header = new TextView(activity);
        header.setText(getString(R.string.elective_header_message));
        header.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf"));
        header.setTextSize(16);
        header.setPadding(0, 18, 0, 18);
        header.setTextColor(activity.getResources().getColor(R.color.gray_3));

        if(electiveListView != null){
            // The header is added before setAdapter; it takes position 0, so list positions are
            // offset by one.
            electiveListView.addHeaderView(header);
            electiveListView.setAdapter(adapter);
            adapter.setSelectedList(selectedCourses);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onElectiveSelected(String selectionType, String clusterId, Course course) {
        // "Multiple" toggles by cluster. If cluster 7 already holds course A, tapping course B in
        // that cluster removes cluster 7 rather than switching to B. "Single" overwrites, so B
        // replaces A. Any other type leaves the map as it is.
        switch(selectionType){
            case "Multiple":
                if(selectedCourses.containsKey(clusterId)){
                    selectedCourses.remove(clusterId);
                }
                else {
                    selectedCourses.put(clusterId, course);
                }
                break;

            case "Single":
                selectedCourses.put(clusterId, course);
                break;
        }
        // The host gets the whole map after every pick, even when nothing changed.
        listener.updateSelectedCourse(selectedCourses);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.server_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        AlertUtil.getAlertDialog(getActivity(), null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
    }

    @Override
    public void onSuccessResponse(String response, String tag) {

        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        Gson gson = CollPollApplication.getInstance().getGson();
        // The TypeToken keeps the generic List<Elective> type that Gson needs to build Elective
        // items.
        Type type = new TypeToken<List<Elective>>(){}.getType();

        switch (tag){
            case GET_ELECTIVES_TAG:
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    if(electiveListView != null){
                        electiveListView.setVisibility(View.VISIBLE);
                        if(noElectivesTextView != null){
                            noElectivesTextView.setVisibility(View.GONE);
                        }

                        // Parsed only when "res" exists, is not JSON null, and its trimmed text
                        // starts with "[", which marks an array; an object or a plain string goes
                        // to the empty state.
                        if(!jsonObject.isNull("res") && jsonObject.getString("res").trim().startsWith("[")){
                            // Saved only for array replies, so cancel always replays a list.
                            lastResponse = response;
                            electives = gson.fromJson(jsonObject.getString("res"), type);
                            if(electives.size() > 0){
                                adapter.setElectiveList(electives);
                                // The status map is rebuilt from the new list and also decides
                                // whether the footer shows.
                                adapter.setElectiveStatusMap(buildElectiveStatusMap(electives));
                                adapter.notifyDataSetChanged();
                            }
                            else{
                                // An empty array shows the same empty state as a missing "res".
                                electiveListView.setVisibility(View.GONE);
                                noElectivesTextView.setVisibility(View.VISIBLE);
                                footerRelativeLayout.setVisibility(View.GONE);
                            }
                        }
                        else{
                            electiveListView.setVisibility(View.GONE);
                            noElectivesTextView.setVisibility(View.VISIBLE);
                            footerRelativeLayout.setVisibility(View.GONE);
                        }
                    }

                }
                catch (JSONException | NullPointerException e){
                    // Parse errors and null views end here; the list keeps its previous contents.
                    e.printStackTrace();
                }
                break;
        }
    }

    private void loadElectives(){
        if(progressDialog != null && !progressDialog.isShowing()){
            progressDialog.show();
        }
        // The reply comes back to this fragment under GET_ELECTIVES_TAG.
        AcademicsApiService.getPublishedElectives(GET_ELECTIVES_TAG, Utils.getToken(activity), user.getProgrammeId(),
                user.getBatchYear(), this, activity);
    }

    /**
     * Maps each cluster id to true when none of its courses is selected, and shows the footer when
     * at least one cluster is in that state. Clusters 1 (one course selected) and 2 (none
     * selected) give {1: false, 2: true}, and the footer shows. Clusters with a null or empty
     * course list get no entry.
     */
    private HashMap<Integer, Boolean> buildElectiveStatusMap(List<Elective> electives){
        if(footerRelativeLayout != null){
            // The footer is hidden first, so it shows only if the loop finds an unselected
            // cluster.
            footerRelativeLayout.setVisibility(View.GONE);
        }
        HashMap<Integer, Boolean> electiveStatusMap = new HashMap<>();
        for(Elective elective: electives){
            boolean allUnselected = true;
            List<Course> courses = elective.getCoursesList();
            if(courses != null && !courses.isEmpty()){
                for(Course course: courses){
                    if(course.isSelected()){
                        allUnselected = false;
                        break;
                    }
                }

                // The visibility check only skips setting VISIBLE again once the footer is already
                // showing.
                if(allUnselected && footerRelativeLayout.getVisibility() == View.GONE){
                    footerRelativeLayout.setVisibility(View.VISIBLE);
                }

                electiveStatusMap.put(elective.getElectiveClusterId(), allUnselected);
            }
        }
        return electiveStatusMap;
    }

    @OnClick(R.id.electiveFooterProceedTextView)
    void onProceedClick(){
        listener.onProceedClick();
    }

    @OnClick(R.id.electiveFooterCancelTextView)
    void onCancelClick(){
        // Rebuilds the adapter from the stored server reply, then clears the local picks; the host
        // activity is not told about the cleared map here.
        onSuccessResponse(lastResponse, GET_ELECTIVES_TAG);
        selectedCourses.clear();
    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface ElectiveSelectionListener{

        void updateSelectedCourse(HashMap<String, Course> selectedCourse);
        void onProceedClick();
    }
}
