/*
 * Lets a user change the account email. The form checks the new address, its confirmation and the
 * password, then sends the change through LoginApiService with this fragment as the response
 * listener. The "res" field of the reply decides which alert to show. A success that arrives while
 * the fragment is paused is remembered and reported to the host activity on the next resume. The
 * host must implement OnFragmentInteractionListener, or attaching fails.
 */
package com.privatra.collpoll.auth.login.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailFragment extends AbstractFragment implements
		ResponseListener {

	/**
	 * ARG_PARAM1 and ARG_PARAM2 are the Bundle keys that newInstance writes and onCreate reads
	 * back.
	 */
	private static final String logTag = ChangeEmailFragment.class
			.getSimpleName(), ARG_PARAM1 = "param1", ARG_PARAM2 = "param2";
	private int firstParam, collegeId;
	@BindView(R.id.passwordEditText)
	EditText passwordEditText;
	private ProgressDialog progressDialog;
	@BindView(R.id.newEmailIdEditText)
	EditText newEmailIdEditText;
	@BindView(R.id.confirmEmailIdEditText)
	EditText confirmEmailIdEditText;
	private OnFragmentInteractionListener listener;
	/**
	 * Set when a SUCCESS reply arrives while the fragment is not alive; onResume consumes it so
	 * the host still learns about the change.
	 */
	private boolean emailChangedPending;

	public ChangeEmailFragment() {
		// Required empty public constructor
	}

	/**
	 * A null collegeId is stored as -1, so the field is -1 when no college was given.
	 */
	public static ChangeEmailFragment newInstance(int firstParam, Integer collegeId) {
		ChangeEmailFragment fragment = new ChangeEmailFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, firstParam);
		args.putInt(ARG_PARAM2, collegeId != null ? collegeId : -1);
		fragment.setArguments(args);
		return fragment;
	}

	@OnClick(R.id.submitEmailChangeButton)
	void changeEmail() {
		if (!Patterns.EMAIL_ADDRESS.matcher(newEmailIdEditText.getText())
				.matches()) {
			newEmailIdEditText
					.setError(getString(R.string.sign_up_email_invalid));
		} else if (!newEmailIdEditText.getText().toString()
				.equals(confirmEmailIdEditText.getText().toString())) {
			newEmailIdEditText.setError(null);
			confirmEmailIdEditText
					.setError(getString(R.string.locked_screen_confirm_email_error));
		} else if (TextUtils.isEmpty(passwordEditText.getText())) {
			newEmailIdEditText.setError(null);
			confirmEmailIdEditText.setError(null);
			passwordEditText
					.setError(getString(R.string.locked_screen_password_error));
		} else {
			newEmailIdEditText.setError(null);
			confirmEmailIdEditText.setError(null);
			passwordEditText.setError(null);
			// The dialog was made non-cancelable, so the user can't dismiss it; each of the three
			// response callbacks below dismisses it.
			progressDialog.setMessage(getString(R.string.locked_screen_changing_email));
			progressDialog.show();
			LoginApiService.changeEmail("changeEmailTag", collegeId,
					newEmailIdEditText.getText().toString(),
					passwordEditText.getText().toString(), this, getActivity());
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throwing here makes a wrong host fail as soon as it attaches, instead of later when an
		// email change succeeds.
		if (context instanceof OnFragmentInteractionListener) {
			listener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstParam = getArguments().getInt(ARG_PARAM1);
			// collegeId is passed unchanged to LoginApiService.changeEmail, including the -1 value
			// that stands for no college.
			collegeId = getArguments().getInt(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_change_email, container,
				false);
		ButterKnife.bind(this, view);
		// Created here because it needs the activity; each time the view is recreated, a new
		// dialog replaces the one held in the field.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onErrorResponse(VolleyError error, String tag) {
		LoggerUtil.i(logTag, "error: " + error.getMessage());
		// The dialog is dismissed even while paused; only the alert is skipped, because the alert
		// needs a live fragment.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (isFragmentAlive) {
			AlertUtil.getAlertDialog(
					getActivity(),
					null,
					getString(R.string.server_error),
					getString(android.R.string.ok)).show();
		}
	}

	@Override
	public void onNoNetworkConnection(String tag) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (isFragmentAlive) {
			AlertUtil.getAlertDialog(
					getActivity(),
					null,
					getString(R.string.network_not_available_error),
					getString(android.R.string.ok)).show();
		}
	}

	@Override
	public void onPause() {
		setFragmentAlive(false);
		super.onPause();
	}

	@Override
	public void onResume() {
		// A success that arrived while paused is delivered here once, and then the flag is cleared
		// so later resumes don't repeat it.
		setFragmentAlive(true);
		super.onResume();
		if (emailChangedPending && listener != null) {
			emailChangedPending = false;
			listener.onEmailChanged();
		}
	}

	@Override
	public void onSuccessResponse(String response, String tag) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		try {
			// A missing "res" key or non-JSON body throws JSONException, which is logged and shown
			// as a generic server error.
			switch (new JSONObject(response).getString("res")) {
			case "SUCCESS":
				// When resumed, the success alert quotes the new email from the field. When
				// paused, no alert is shown at all, and only the pending flag records the change.
				if (isFragmentAlive) {
					AlertUtil
							.getAlertDialog(
									getActivity(),
									null,
									String.format(
											getString(R.string.locked_screen_email_changed),
											newEmailIdEditText.getText()),
									getString(android.R.string.ok))
							.setOnDismissListener(
									new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(
												DialogInterface dialog) {
											// While resumed, the host is told only after the user
											// dismisses the success alert, not when the response arrives.
											listener.onEmailChanged();
										}
									}).show();
				} else {
					emailChangedPending = true;
				}
				break;
			// EMAIL-EXISTS and UNAUTHORISED only inform the user; the form keeps its input, so the
			// user can correct it and resubmit.
			case "EMAIL-EXISTS":
				if (isFragmentAlive) {
					AlertUtil
							.getAlertDialog(
									getActivity(),
									null,
									getString(R.string.sign_up_email_already_exists),
									getString(android.R.string.ok)).show();
				}
				break;
			case "UNAUTHORISED":
				if (isFragmentAlive) {
					AlertUtil
							.getAlertDialog(
									getActivity(),
									null,
									getString(R.string.locked_screen_change_unauthorised),
									getString(android.R.string.ok)).show();
				}
				break;
			// Any other res value gets the same generic server error alert as a network-level
			// error.
			default:
				if (isFragmentAlive) {
					AlertUtil.getAlertDialog(
							getActivity(),
							null,
							getString(R.string.server_error),
							getString(android.R.string.ok)).show();
				}
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (isFragmentAlive) {
				AlertUtil.getAlertDialog(
						getActivity(),
						null,
						getString(R.string.server_error),
						getString(android.R.string.ok)).show();
			}
		}
	}

	/**
	 * Implemented by the host activity. onEmailChanged is called at most once per successful
	 * change, either when the alert is dismissed or on the next resume.
	 */
	public interface OnFragmentInteractionListener {
		void onEmailChanged();
	}
}
