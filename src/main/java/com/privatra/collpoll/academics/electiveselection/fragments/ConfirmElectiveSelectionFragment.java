/*
 * Shows the electives the user picked for review and submits them. newInstance packs a map of
 * cluster id to Course into the arguments, and onCreateView reads it back and lists each course
 * name. Proceed sends every course id, with the user's ukid and token, through CardsApiService
 * under SUBMIT_ELECTIVES_TAG, and the reply comes back through the ResponseListener callbacks. A
 * successful submit is reported to the hosting activity; an error or a missing network only closes
 * the progress dialog. Cancel hands the same map back to the activity.
 */
package com.privatra.collpoll.academics.electiveselection.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.Course;
import com.privatra.collpoll.cards.CardsApiService;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmElectiveSelectionFragment extends AbstractFragment implements ResponseListener {

    /**
     * Optional binding, so the field is null when the layout lacks this id; onCreateView checks it
     * before building the adapter.
     */
    @BindView(R.id.confirmElectiveListView)
    @Nullable
    ListView confirmElectiveListView;

    /**
     * Set in onAttach and cleared in onDetach, so code that runs after detach must check it for
     * null.
     */
    private ElectiveSelectionListener listener;
    private ProgressDialog progressDialog;
    private User user;
    /**
     * Keys are cluster ids, as ElectiveSelectionFragment builds them, with one course per key.
     */
    private HashMap<String, Course> selectedCourses;

    /**
     * Sent with the submit request and matched in onSuccessResponse to route the reply.
     */
    public static final String SUBMIT_ELECTIVES_TAG = "submitElectivesTag";

    /**
     * Stored under "selectedCourses", the key onCreateView reads; ElectiveSelectionFragment uses a
     * different key, "selectedCourse", for its own arguments.
     */
    public static ConfirmElectiveSelectionFragment newInstance(HashMap<String, Course> selectedCourse){
        ConfirmElectiveSelectionFragment fragment = new ConfirmElectiveSelectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedCourses", selectedCourse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener, or attaching throws a RuntimeException.
        if (context instanceof ElectiveSelectionListener) {
            listener = (ElectiveSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_selection, container, false);
        ButterKnife.bind(this, rootView);
        // An empty default keeps the later loops working when the fragment has no arguments.
        selectedCourses = new HashMap<>();
        user = Utils.getUserDetails(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));

        if(getArguments() !=null){
            selectedCourses = (HashMap<String, Course>)getArguments().getSerializable("selectedCourses");
        }

        if(confirmElectiveListView != null){
            List<String> selectedCoursesList = new ArrayList<>();
            // Follows HashMap iteration order, so the list is not in the order the user picked.
            for(String id: selectedCourses.keySet()){
                selectedCoursesList.add(selectedCourses.get(id).getCourseName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, selectedCoursesList);
            confirmElectiveListView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so later callbacks don't reach a detached activity.
        listener = null;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        // Only the dialog is closed; the user sees no message and can press proceed again.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.electiveFooterProceedTextView)
    void onProceedClick(){
        // The dialog stays up until one of the three response callbacks dismisses it.
        progressDialog.show();
        List<Integer> courseIds = new ArrayList<>();
        // One id per cluster entry; an empty map sends an empty list.
        for(Course course: selectedCourses.values()){
            courseIds.add(course.getCourseId());
        }
        CardsApiService.addUserElectives(SUBMIT_ELECTIVES_TAG, user.getUkid(), courseIds, Utils.getToken(activity), this, activity);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Dismissed before the tag is checked, so any reply closes the dialog.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        switch(tag){
            // Only the submit tag is acted on; other tags just close the dialog.
            case SUBMIT_ELECTIVES_TAG:
                if (listener != null) {
                    listener.onElectiveSubmitted();
                }
                break;
        }
    }

    @OnClick(R.id.electiveFooterCancelTextView)
    void onBackClick() {
        // Returns the unchanged map so the previous screen can restore the same picks.
        listener.onBackClick(selectedCourses);
    }

    public interface ElectiveSelectionListener{

        void onElectiveSubmitted();
        void onBackClick(HashMap<String, Course> selectedCourses);
    }

}
