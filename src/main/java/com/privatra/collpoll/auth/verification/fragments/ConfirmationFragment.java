/*
 * Shows the last screen of verification. A message passed in as an argument is displayed, the host
 * activity's action bar title is set from the chosen verification mode, and tapping OK sends the
 * user to the login screen. The host must be a VerificationActivity whenever a mode argument is
 * given, because the activity is cast to that type.
 */
package com.privatra.collpoll.auth.verification.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginActivity;
import com.privatra.collpoll.auth.verification.VerificationActivity;

public class ConfirmationFragment extends AbstractFragment {

    @BindView(R.id.confirmationMessageTextView)
    TextView messageTextView;

    @BindView(R.id.confirmationOkTextView)
    TextView okTextView;


    /**
     * message is the text shown and mode is the verification mode. Both go into the arguments bundle so they
     * survive the fragment being recreated.
     */
    public static ConfirmationFragment newInstance(String message, String mode) {
        ConfirmationFragment fragment = new ConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("param1", message);
        args.putString("param2", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_confirmation, container, false);

        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            final String message = getArguments().getString("param1");
            messageTextView.setText(message);

            String mode = getArguments().getString("param2");
            // Only "ask_friend" and "scan_id" change the title. A null or any other mode leaves
            // the current title unchanged.
            if (mode != null) {
                if (mode.equals("ask_friend")) {
                    ((VerificationActivity) getActivity()).setActionBarTitle(getString(R.string.title_confirmation_ask_friend));
                } else if (mode.equals("scan_id")) {
                    ((VerificationActivity) getActivity()).setActionBarTitle(getString(R.string.title_confirmation_id_card));
                }
            }
        }

        return view;
    }

    @OnClick(R.id.confirmationOkTextView)
    void onOkClick() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // With SINGLE_TOP, a LoginActivity already at the top of the task receives this intent
        // instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Alive is true only between onResume and onPause, which is the span when the fragment is
        // on screen.
        setFragmentAlive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setFragmentAlive(false);
    }
}
