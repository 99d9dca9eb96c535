/*
 * Lets a signed-in user change their password in two steps, shown through a ViewSwitcher: first
 * the current password is checked with the server, then a new password is typed twice and
 * submitted. Both requests go through SettingsApiService with this activity as the
 * ResponseListener. onSuccessResponse routes each reply by its tag string
 * ("checkAuthorizationTag", "changePasswordTag", "logOUtUserTag"), so those tags must match the
 * ones passed at each call site. A confirmed change leads to a server logout and then a logout
 * broadcast. Dialogs appear only while isActivityAlive is true, and onResume and onPause keep that
 * flag in step with the foreground state.
 */
package com.privatra.collpoll.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordActivity;
import com.privatra.collpoll.auth.forgotpassword.dto.PasswordChange;
import com.privatra.collpoll.auth.login.LoginApiService;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingsActivity extends AbstractActivity implements ResponseListener{

	@BindView(R.id.oldPasswordEditText) EditText oldPasswordEditText;
	@BindView(R.id.passwordEditText) EditText passwordEditText;
	@BindView(R.id.confirmPasswordEditText) EditText confirmPasswordEditText;
	@BindView(R.id.passwordsDoNotMatchTextView) TextView passwordsDoNotMatchTextView;
	@BindView(R.id.passwordChangeViewSwitcher) ViewSwitcher passwordChangeViewSwitcher;

	/**
	 * Shown before each request and dismissed at the top of every listener callback, so any kind
	 * of reply removes it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Read only in logOutUser, for the stored "gcmToken" that the logout request sends.
	 */
	private SharedPreferences sharedPreferences;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_change);
		// ButterKnife.bind wires the @BindView fields and the annotated handlers through
		// PasswordSettingsActivity_ViewBinding. Those fields are null until this runs, so it must
		// come after setContentView and before any view is used.
		ButterKnife.bind(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		// Touches outside the spinner cannot close it while a request is in flight.
		progressDialog.setCanceledOnTouchOutside(false);
		sharedPreferences = getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle("Password");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The Up arrow in the action bar acts like the back key.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@OnClick(R.id.verifyPasswordButton)
	void onVerifyPasswordButtonClicked () {

		// Step one sends only a non-empty current password; an empty one gets an inline error and
		// no request.
		if (validateOldPassword()) {
			hideKeyboard();
			verifyOldPassword();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isActivityAlive is inherited and gates every dialog below. A reply that arrives while
		// the activity is paused is dropped without a dialog, though the progress dialog is still
		// dismissed.
		isActivityAlive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityAlive = false;
	}

	private void verifyOldPassword () {

		progressDialog.show();
		// The typed current password and the stored session token go to the server. The reply
		// comes back in onSuccessResponse under "checkAuthorizationTag" and is passed to
		// handleAuthorizationResult as a plain string.
		SettingsApiService.checkAuthorization("checkAuthorizationTag", Utils.getToken(getApplicationContext()), oldPasswordEditText.getText().toString(),
				this, getApplicationContext());
	}

	private boolean validateOldPassword() {

		if (oldPasswordEditText.getText().toString().isEmpty()) {
			oldPasswordEditText.setError(getResources().getString(R.string.enter_all_fields));
			return false;
		} else {
			return true;
		}
	}

	private void hideKeyboard () {
		// Hide the soft keyboard from the focused view, if any
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Reads the plain-string reply of the authorization check: "SUCCESS" moves on to the
	 * new-password view, "INCORRECT-PASSWORD" shows the wrong-password alert, and anything else
	 * shows the generic server error.
	 */
	private void handleAuthorizationResult(String response) {

		if (response.equals("SUCCESS")) {

			// ViewSwitcher.showNext wraps around its two children, so advancing only from the
			// current-password layout stops a repeated "SUCCESS" from flipping back to step one.
			if (passwordChangeViewSwitcher.getCurrentView().getId() == R.id.currentPasswordLinearLayout) {
				passwordChangeViewSwitcher.showNext();
			}

		} else if (response.equals("INCORRECT-PASSWORD")) {

			if (isActivityAlive) {
				AlertUtil.getAlertDialog(this, null, getString(R.string.error_invalid_password), getString(android.R.string.ok))
						.setCancelable(false)
						.show();
			}
		} else {

			if (isActivityAlive) {
				AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok))
						.setCancelable(false)
						.show();
			}
		}
	}

	@OnTextChanged(value = R.id.oldPasswordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onOldPasswordChanged (CharSequence s) {
		updateEyeIcon(oldPasswordEditText);
	}

	/**
	 * Checks each touch for a tap on the trailing eye icon; see togglePasswordVisibility.
	 */
	@OnTouch(R.id.oldPasswordEditText)
	boolean onOldPasswordEyeClick(MotionEvent motionEvent) {
		return togglePasswordVisibility(motionEvent, oldPasswordEditText);
	}

	/**
	 * Accepts a new password of at least 6 characters: "abc12" (5 characters) is rejected with the
	 * length error, while "abc123" passes. On failure the field takes focus so the error is
	 * visible.
	 */
	private boolean validateNewPassword () {

		if (passwordEditText.getText().toString().isEmpty()) {
			passwordEditText.setError(getResources().getString(R.string.enter_all_fields));
			passwordEditText.requestFocus();
			return false;

		} else if (passwordEditText.getText().toString().length() < 6) {
			passwordEditText.setError(getString(R.string.sign_up_password_length));
			passwordEditText.requestFocus();
			return false;

		} else {
			return true;
		}
	}

	@OnTextChanged(value = R.id.passwordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onNewPasswordChanged(CharSequence s) {
		checkPasswordsMatch();
		updateEyeIcon(passwordEditText);
	}

	@OnTouch(R.id.passwordEditText)
	boolean onNewPasswordEyeClick(MotionEvent motionEvent) {
		return togglePasswordVisibility(motionEvent, passwordEditText);
	}

	/**
	 * The confirmation must equal the new password exactly, character for character and
	 * case-sensitively.
	 */
	private boolean validateConfirmPassword() {

		if (confirmPasswordEditText.getText().toString().isEmpty()) {
			confirmPasswordEditText.setError(getResources().getString(R.string.enter_all_fields));
			confirmPasswordEditText.requestFocus();
			return false;
		} else if (!confirmPasswordEditText.getText().toString().equals(passwordEditText.getText().toString())) {
			confirmPasswordEditText.setError(getResources().getString(R.string.sign_up_passwords_dont_match));
			confirmPasswordEditText.requestFocus();
			return false;
		}  else {
			return true;
		}
	}

	@OnTextChanged(value = R.id.confirmPasswordEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void onPasswordChanged(CharSequence s) {
		checkPasswordsMatch();
		updateEyeIcon(confirmPasswordEditText);
	}

	@OnTouch(R.id.confirmPasswordEditText)
	boolean onConfirmPasswordEyeClick(MotionEvent motionEvent) {
		// Every touch on the confirmation field first re-validates the new password, before the
		// eye-icon tap is checked. An empty or too-short new password therefore shows its error
		// and takes focus.
		validateNewPassword();
		return togglePasswordVisibility(motionEvent, confirmPasswordEditText);
	}

	/**
	 * The eye icon is present only while the field has text. togglePasswordVisibility ignores
	 * touches when there is no right-hand drawable, so an empty field cannot be toggled. Typing
	 * also clears any earlier inline error.
	 */
	private void updateEyeIcon(EditText editText) {

		if (!TextUtils.isEmpty(editText.getText())) {
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
					ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_default), null);
			editText.setError(null);
		} else {
			editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
					null, null);
		}
	}

	/**
	 * Drives the live mismatch label, which is separate from the inline error set by
	 * validateConfirmPassword. The label shows only when both fields have text and differ, e.g.
	 * "secret1" against "secret"; if either field is empty it stays hidden. INVISIBLE rather than
	 * GONE keeps the label's space, so the layout does not shift.
	 */
	private void checkPasswordsMatch () {

		if (!passwordEditText.getText().toString().isEmpty() &&
				!confirmPasswordEditText.getText().toString().isEmpty()) {

			if (passwordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
				passwordsDoNotMatchTextView.setVisibility(View.INVISIBLE);
			} else {
				passwordsDoNotMatchTextView.setVisibility(View.VISIBLE);
			}
		} else {
			passwordsDoNotMatchTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Reacts to a finger lift on the field's right-hand compound drawable, which is index 2 in
	 * left, top, right, bottom order. Returning true consumes the event, so the tap only toggles
	 * visibility. Any other touch returns false, and the EditText handles it as usual.
	 */
	private boolean togglePasswordVisibility(MotionEvent motionEvent, EditText editText) {

		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (editText.getCompoundDrawables()[2] != null) {

				// The tap counts as on the icon when its x lies within one icon width of the
				// field's right edge.
				if (motionEvent.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {

					// Each qualifying tap alternates between the two input types set below and
					// swaps the icon to match.
					if ((editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))) {
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
								ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_default), null);

					} else {
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
								ContextCompat.getDrawable(this, R.mipmap.ic_indicator_eye_pressed), null);
					}
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onSuccessResponse(String response, String tag) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		switch (tag) {

			// When the activity is paused, this check skips handleAuthorizationResult entirely,
			// including the view switch.
			case "checkAuthorizationTag":
				if (isActivityAlive) {
					handleAuthorizationResult(response);
				}
				break;

			case "changePasswordTag":
				// The change-password reply is a JSON object whose "res" field carries the
				// outcome. A missing field or a malformed body ends in the catch, which shows the
				// generic server error.
				try {
					JSONObject jsonObject = new JSONObject(response);
					String res = jsonObject.getString("res");
					switch (res) {

						case "INCORRECT-PASSWORD":
							if (isActivityAlive) {
								AlertUtil.getAlertDialog(this, null, getString(R.string.error_invalid_password), null)
										.setCancelable(false)
										.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												dialogInterface.dismiss();
											}
										})
										.show();
							}
							break;

						case "PASSWORD-CHANGED":
							if (isActivityAlive) {
								AlertUtil.getAlertDialog(this, null, getString(R.string.settings_password_change_confirmation), null)
										.setCancelable(false)
										.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												// Logout starts only when the user confirms the
												// success dialog.
												logOutUser();
												dialogInterface.dismiss();
											}
										})
										.show();
							}
							break;

						case "INVALID-RESET-LINK":
						case "FAILURE":
						case "PASSWORD-CHANGE-FAILED-ON-HUB":
						// The named failure codes fall through to default, so any unrecognised
						// "res" also shows the generic server error.
						default:
							if (isActivityAlive) {
								AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok))
										.setCancelable(false)
										.show();
							}
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (isActivityAlive) {
						AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok))
								.setCancelable(false)
								.show();
					}
				}
				break;

			case "logOUtUserTag":
				// Once the server logout succeeds, an app-wide broadcast with this action is sent
				// for whichever receivers handle logout.
				Intent intent = new Intent();
				intent.setAction("com.privatra.collpoll.ACTION_LOGOUT");
				sendBroadcast(intent);
				break;
		}
	}

	private void logOutUser () {

		// The logout request sends the stored gcmToken, so it is made only when one is saved.
		// Without a saved token, nothing happens after the confirmation dialog closes.
		if (sharedPreferences != null && sharedPreferences.contains("gcmToken")) {

			progressDialog.show();
			LoginApiService.logOutUser("logOUtUserTag", Utils.getToken(this), sharedPreferences.getString("gcmToken", ""), this, this);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error, String tag) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (isActivityAlive) {
			AlertUtil.getAlertDialog(this, null, getString(R.string.server_error), getString(android.R.string.ok))
					.show();
		}
	}

	@Override
	public void onNoNetworkConnection(String tag) {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (isActivityAlive) {
			AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok))
					.show();
		}
	}

	@OnClick(R.id.forgotPasswordTextView)
	void openForgotPasswordActivity () {

		Intent intent = new Intent(this, ForgotPasswordActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@OnClick(R.id.savePasswordChangeButton)
	void onSavePasswordChangeButtonClicked () {

		// && short-circuits, so the confirmation is checked only once the new password passes, and
		// the user sees one error at a time.
		if (validateNewPassword() && validateConfirmPassword()) {

			hideKeyboard();
			progressDialog.show();

			PasswordChange passwordChange = new PasswordChange();
			passwordChange.setNewPassword(passwordEditText.getText().toString());
			// The old password is read again from the step-one field, whose text stays in place
			// after the ViewSwitcher moves on.
			passwordChange.setOldPassword(oldPasswordEditText.getText().toString());
			passwordChange.setToken(Utils.getToken(getApplicationContext()));
			SettingsApiService.changePassword("changePasswordTag", passwordChange, this, this);
		}


	}
}
