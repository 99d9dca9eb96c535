/*
 * Shows a list of help options for the login or sign-up flow and opens the screen that handles the
 * chosen option. onCreate reads supportType, and collegeDetail if present, from the launching
 * intent, then picks the matching string array and fills the list. A tap maps the row position and
 * supportType to a target activity, passing a SupportRequestType as the filterType extra.
 */
package com.privatra.collpoll.auth.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.auth.forgotpassword.ForgotPasswordActivity;

public class SupportActivity extends AbstractActivity {

	@BindView(R.id.supportOptionsListView)
	ListView optionsListView;

	/**
	 * Read from the intent; "Login" selects the login options, and any other non-null value
	 * selects the sign-up options.
	 */
	private String supportType;

	/**
	 * Stays null unless the intent carries the extra; it is only forwarded to the forgot-password
	 * screen.
	 */
	private String collegeDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support);

		ButterKnife.bind(this);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(R.string.support_title);
		}

		if (getIntent() != null) {
			supportType = getIntent().getStringExtra("supportType");

			if (getIntent().hasExtra("collegeDetail")) {
				collegeDetail = getIntent().getStringExtra("collegeDetail");
			}
		}

		// With no supportType the list gets no adapter, so there are no rows and onOptionClick
		// cannot run.
		if (supportType != null) {
			String[] options = supportType.equals("Login") ? getResources().getStringArray(R.array.support_options_login)
					: getResources().getStringArray(R.array.support_options_sign_up);

			ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_support_item, options);
			optionsListView.setAdapter(adapter);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's up button behaves like the back key.
		if (item.getItemId() == android.R.id.home) onBackPressed();

		return false;
	}

	/**
	 * Positions follow the order of the chosen string array: for example, row 2 on the login list
	 * sends USER_BLOCKED, while row 2 on the sign-up list sends REGISTRATION_CODE.
	 */
	@OnItemClick(R.id.supportOptionsListView)
	void onOptionClick(int position) {
		Intent intent = null;

		switch (position) {
			case 0:
				// Row 0 on the login list is the only choice that skips the help screen; it opens
				// password recovery and passes collegeDetail along.
				if (supportType.equals("Login")) {
					intent = new Intent(this, ForgotPasswordActivity.class);
					intent.putExtra("collegeDetail", collegeDetail);
				} else {
					intent = new Intent(this, HelpScreenActivity.class);
					intent.putExtra("filterType", SupportRequestType.OTP_NOT_RECEIVED);
				}
				break;

			case 1:
				intent = new Intent(this, HelpScreenActivity.class);
				if (supportType.equals("Login")) {
					intent.putExtra("filterType", SupportRequestType.INVALID_USER);
				} else {
					intent.putExtra("filterType", SupportRequestType.VERIFICATION_EMAIL_NOT_RECEIVED);
				}
				break;

			case 2:
				intent = new Intent(this, HelpScreenActivity.class);
				if (supportType.equals("Login")) {
					intent.putExtra("filterType", SupportRequestType.USER_BLOCKED);
				} else {
					intent.putExtra("filterType", SupportRequestType.REGISTRATION_CODE);
				}
				break;

			case 3:
				intent = new Intent(this, HelpScreenActivity.class);
				if (supportType.equals("Login")) {
					intent.putExtra("filterType", SupportRequestType.OTHER);
				} else {
					intent.putExtra("filterType", SupportRequestType.USER_NOT_VERIFIED);
				}
				break;

			case 4:
				intent = new Intent(this, HelpScreenActivity.class);
				// The extra is added only when supportType equals "SignUp".
				if (supportType.equals("SignUp")) {
					intent.putExtra("filterType", SupportRequestType.OTHER);
				}
				break;
		}

		startActivity(intent);
	}
}
