/*
 * Shows a title-less dialog that cannot be cancelled, offering to stay in or leave a class
 * session, using a class id and a date string passed in the fragment arguments. Either button
 * posts the choice through LoginApiService under its own request tag. Leaving finishes the host
 * activity at once. Staying waits for the response callbacks. Those callbacks act only on the
 * continue tag: success, error and no network all notify the listener and dismiss, so the user
 * enters the app whatever the server answers. The listener must be set through setListener before
 * a continue tap if it is to be told.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.volley.ResponseListener;

public class ClassModeDialogFragment extends DialogFragment implements ResponseListener {

    private static final String ARG_PARAM1 = "argParam1";
    private static final String ARG_PARAM2 = "argParam2";

    private String classId;
    private String dateString;
    private ClassModeDialogListener listener;
    private Activity activity;
    private SharedPreferences preferences;

    public ClassModeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle so onCreate can read them back when the fragment is
     * recreated; either may be null, and a null date makes onContinueClick skip saving the day.
     */
    public static ClassModeDialogFragment newInstance(String classId, String dateString) {
        ClassModeDialogFragment fragment = new ClassModeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classId);
        args.putString(ARG_PARAM2, dateString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends "stay" for this class, then saves the class day; the callbacks below close the dialog
     * once the request completes.
     */
    @OnClick(R.id.classModeContinueTextView)
    public void onContinueClick() {
        LoginApiService.addClassModeOption("classModeContinueRequestTag", classId, "stay", this, activity);

        if (dateString != null && preferences != null) {
            int day;
            // Day of month from a "yyyy-MM-dd ..." date string
            String date = dateString.split(" ")[0];
            // The third dash-separated field of the first space-separated token becomes the day,
            // so "07" parses to 7; a string without that field throws
            // ArrayIndexOutOfBoundsException and a non-numeric one NumberFormatException.
            day = Integer.parseInt(date.split("-")[2]);
            preferences.edit().putInt("currentClassDay", day).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and preferences are captured once here; if there is no activity,
        // preferences stays null and onContinueClick saves no day.
        activity = getActivity();
        if (activity!=null) {
            preferences = activity.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        }
        if (getArguments() != null) {
            classId = getArguments().getString(ARG_PARAM1);
            dateString = getArguments().getString(ARG_PARAM2);
        }

        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // setCancelable(false) blocks back-press and outside-tap dismissal, leaving the two
        // buttons to close it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_class_mode, container, false);
        // Binding attaches the two @OnClick handlers to the views in the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sends "leave" and finishes the activity without waiting; the response for this tag matches
     * no case in the callbacks below, so it is ignored.
     */
    @OnClick(R.id.classModeLeaveTextView)
    public void onLeaveClick() {
        LoginApiService.addClassModeOption("classModeLeaveRequestTag", classId, "leave", this, activity);
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
       // A failed continue request is handled like a successful one, so the dialog still closes
       // and the listener is still told.
       switch (tag){
           case "classModeContinueRequestTag":
               if (listener != null) {
                   listener.onEnterAppChosen();
               }
               dismiss();
               break;
       }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        switch (tag){
            case "classModeContinueRequestTag":
                if (listener != null) {
                    listener.onEnterAppChosen();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        switch (tag) {
            case "classModeContinueRequestTag":
                if (listener != null) {
                    listener.onEnterAppChosen();
                }
                dismiss();
                break;
        }
    }

    /**
     * The cast happens immediately, so an object that does not implement ClassModeDialogListener
     * throws ClassCastException here; null is accepted and turns notifications off.
     */
    public void setListener(Object listener) {
        this.listener = (ClassModeDialogListener) listener;
    }

    public interface ClassModeDialogListener {
        void onEnterAppChosen();
    }
}
