/*
 * Requests one student's attendance from the attendance API as soon as the fragment's view is
 * created, and receives the reply through its own ResponseListener callbacks. The student id
 * travels from newInstance through the argument bundle into a field, which loadAttendance sends
 * along with the session token. The callbacks match on the same tag literal that loadAttendance
 * passes, so the two strings must stay identical.
 */
package com.privatra.collpoll.academics.attendance.classattendance.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.AttendanceApiService;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentDetailsFragment extends AbstractFragment implements ResponseListener {
    /**
     * Stays 0 when the fragment has no arguments, and loadAttendance still sends that 0.
     */
    private int studentId;

    private void loadAttendance() {
        AttendanceApiService.getAttendanceOfStudent("getAttendanceOfStudentTag",
                Utils.getToken(getActivity()), studentId, this, getActivity());
    }

    public static Fragment newInstance(int studentId) {
        Fragment fragment = new StudentDetailsFragment();
        Bundle args = new Bundle();
        // Must be the same key that onCreateView reads back.
        args.putInt("param1", studentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_overview, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            studentId = getArguments().getInt("param1");
        }
        // Runs on every view creation, so each time the view is recreated the attendance is
        // fetched again.
        loadAttendance();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment as inactive while paused, through AbstractFragment's flag; onResume
        // sets it back.
        setFragmentAlive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Only the student attendance tag is handled; replies with any other tag fall through with
        // no effect.
        switch (tag) {
            case "getAttendanceOfStudentTag":
                try {
                    // Malformed JSON is caught below and only logged.
                    JSONObject responseObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        switch (tag) {
            case "getAttendanceOfStudentTag":
                break;
        }
    }

    @Override
    public void onNoNetworkConnection(String from) {

    }
}
