/*
 * Runs the campus help-center request flow in one frame that swaps among three fragments: a
 * service list, a compose form and a payment confirmation. The view model's live data drive the
 * switches: a chosen service opens the compose form or, for an anonymous service, a separate
 * activity; a pending payment opens the payment screen; a finished flow or a returned request id
 * opens the request details activity and closes this one. The tag held in currentScreen is shared
 * by the handlers to find the shown fragment and to pick what back does, and it is saved across
 * recreation together with the paid flag. The submit menu item's label and visibility follow the
 * current screen.
 */
package com.privatra.collpoll.campushelpcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.awslogs.RegisterLog;
import com.privatra.collpoll.campushelpcenter.dto.ServiceInfo;
import com.privatra.collpoll.campushelpcenter.fragment.ComposeServiceFragment;
import com.privatra.collpoll.campushelpcenter.fragment.PaymentConfirmationFragment;
import com.privatra.collpoll.campushelpcenter.fragment.ServiceDeskFragment;
import com.privatra.collpoll.campushelpcenter.viewmodel.ServiceListViewModel;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.ArrayList;

public class CHCServiceListActivity extends AbstractActivity {
	@BindView(R.id.createRequestFrameLayout)
	FrameLayout createRequestFrameLayout;

	private ServiceListViewModel viewModel;
	private FragmentManager fragmentManager;
	/**
	 * Holds one of the tags optionScreen, composeScreen or paymentScreen, or null before any
	 * screen is shown; the same strings are the fragment tags used for lookups.
	 */
	private String currentScreen;
	private MenuItem submitMenuItem;
	/**
	 * Copied from the last selected service: paid sets the submit label, anonymous picks which
	 * path onServiceSelected takes.
	 */
	private boolean anonymous = false;
	private boolean paid = false;

	/**
	 * Does nothing until onCreateOptionsMenu has found the item, so calls made earlier change
	 * nothing; the label is PAY for a paid service, otherwise CREATE.
	 */
	private void updateMenuItem(boolean shouldBeVisible) {
		if (submitMenuItem != null) {
			submitMenuItem.setTitle(paid ? "PAY" : "CREATE");
			submitMenuItem.setVisible(shouldBeVisible);
		}
	}

	private void showComposeScreen() {
		if (fragmentManager != null) {
			fragmentManager
					.beginTransaction()
					.replace(R.id.createRequestFrameLayout,
							ComposeServiceFragment.newInstance(), "composeScreen")
					.commit();
			// currentScreen only changes when a fragment manager exists, but the title and menu
			// updates below run either way.
			currentScreen = "composeScreen";
		}
		updateActionBarTitle();
		updateMenuItem(true);
	}

	private void showPaymentScreen() {
		if (fragmentManager != null) {
			fragmentManager
					.beginTransaction()
					.replace(R.id.createRequestFrameLayout,
							PaymentConfirmationFragment.newInstance(viewModel.getCreatedRequestId()), "paymentScreen")
					.commit();
			currentScreen = "paymentScreen";
		}
		updateActionBarTitle();
		updateMenuItem(false);
	}

	private void showOptionScreen() {
		if (fragmentManager != null) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// An empty frame gets the list fragment added; a frame that already holds a view has
			// it replaced.
			if (createRequestFrameLayout.getChildCount() > 0) {
				transaction.replace(R.id.createRequestFrameLayout,
						ServiceDeskFragment.newInstance(), "optionScreen").commit();
			} else {
				transaction.add(R.id.createRequestFrameLayout,
						ServiceDeskFragment.newInstance(), "optionScreen").commit();
			}
			currentScreen = "optionScreen";
		}
		updateActionBarTitle();
		updateMenuItem(false);
	}

	private void updateActionBarTitle() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(
					currentScreen != null && currentScreen.equals("paymentScreen") ?
							"Place Order" : "New Request");
		}
	}

	private String getWarningMessage() {
		// An upload still in progress takes priority over the missing-field message.
		return getString(viewModel != null && viewModel.isAttachmentUploading() ?
				R.string.chc_warning_attachment_uploading : R.string.chc_warning_mandatory_field);
	}

	private void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Leave in the exit dialog does what back does on an unmodified form: return to the list and
	 * clear the view model's dynamic data set.
	 */
	private void onLeaveClicked(DialogInterface dialog, int which) {
		showOptionScreen();
		viewModel.getDynamicDataSet().setValue(new ArrayList<>());
	}

	/**
	 * With a null service, paid and anonymous keep their previous values; if anonymous was true,
	 * openAnonymousRequest gets null and, when online, shows the invalid-request toast.
	 */
	private void onServiceSelected(ServiceInfo selectedService) {
		if (selectedService != null) {
			paid = selectedService.isPaid();
			anonymous = selectedService.isAnonymous();
		}
		if (!anonymous) {
			showComposeScreen();
		} else {
			openAnonymousRequest(selectedService);
		}
	}

	private void onFlowComplete(Boolean isFlowComplete) {
		if (isFlowComplete != null && isFlowComplete) {
			Intent intent = new Intent(this, CHCRequestDetailsActivity.class);
			intent.putExtra("showRatingPopup", true);
			// The new request's id goes along with the flag asking the details screen to show the
			// rating popup.
			intent.putExtra("requestId", viewModel.getCreatedRequestId());
			startActivity(intent);
			finish();
		}
	}

	private void onEmptyResult(Boolean isEmpty) {
		// Routes the empty flag to the fragment named by currentScreen; a lookup that finds no
		// fragment skips the call.
		switch (currentScreen) {
			case "optionScreen":
				ServiceDeskFragment serviceDeskFragment =
						(ServiceDeskFragment) fragmentManager.findFragmentByTag("optionScreen");
				if (serviceDeskFragment != null) {
					serviceDeskFragment.toggleErrorVisibility(isEmpty != null && isEmpty);
				}
				break;
			case "paymentScreen":
				PaymentConfirmationFragment paymentConfirmationFragment =
						(PaymentConfirmationFragment) fragmentManager.findFragmentByTag("paymentScreen");
				if (paymentConfirmationFragment != null) {
					paymentConfirmationFragment.toggleErrorVisibility(isEmpty != null && isEmpty);
				}
				break;
			case "composeScreen":
				ComposeServiceFragment composeServiceFragment =
						(ComposeServiceFragment) fragmentManager.findFragmentByTag("composeScreen");
				if (composeServiceFragment != null) {
					composeServiceFragment.toggleErrorVisibility(isEmpty != null && isEmpty);
				}
				// On the compose screen the submit item is hidden while the result is empty, e.g.
				// isEmpty true gives updateMenuItem(false); null counts as not empty and shows it.
				updateMenuItem(!(isEmpty != null && isEmpty));
				break;
		}
	}

	private void onPaymentPending(Boolean isPaymentPending) {
		if (isPaymentPending != null && isPaymentPending) {
			showPaymentScreen();
		}
	}

	private void showValidationAlert(Boolean isRequestValid) {
		// Only an explicit false shows the alert; null and true do nothing.
		if (isRequestValid != null && !isRequestValid) {
			AlertUtil.getAlertDialog(this, null,
					getWarningMessage(), getString(android.R.string.ok))
					.show();
		}
	}

	private void openAnonymousRequest(ServiceInfo serviceInfo) {
		if (viewModel.isConnectedToInternet()) {
			if (serviceInfo != null && serviceInfo.getId() != null) {
				Intent anonymousIntent = new Intent(this,
						CHCAnonymousRequestActivity.class);
				anonymousIntent.putExtra("order_id", serviceInfo.getId());
				// Code 89 ties this launch to the case in onActivityResult that opens the request
				// details.
				startActivityForResult(anonymousIntent, 89);
			} else {
				Toast.makeText(this, "Invalid request!", Toast.LENGTH_SHORT).show();
			}
		} else {
			AlertUtil.getAlertDialog(this, null,
					getString(R.string.network_not_available_error),
					getString(android.R.string.ok))
					.show();
		}
	}

	private void registerScreenLog() {
		User user = CollPollApplication.getInstance().getUser();
		// A missing ukid is logged as null.
		String ukid = user.getUkid() != null ? user
				.getUkid().toString() : null;
		RegisterLog.Companion.registerInfoLog(
				CHCServiceListActivity.class.getSimpleName(),
				AnalyticsTypes.METRICS_SERVICE_DESK,
				user.getUserType(), ukid,
				user.getCollegeName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 89:
					if (data != null && data.hasExtra("requestId")) {
						// The -1 default is never used here, since hasExtra was checked first.
						int requestId = data.getIntExtra("requestId",-1);
						Intent intent = new Intent(this,CHCRequestDetailsActivity.class);
						intent.putExtra("requestId",requestId);
						startActivity(intent);
						finish();
					}
					break;
				case 97:
				// Results for code 97 and for the user search are passed on to the compose
				// fragment, and only while it is the shown screen.
				case Constants.REQUEST_CODE_SEARCH_USER_ACTIVITY:
					if(currentScreen.equalsIgnoreCase("composeScreen")) {
						ComposeServiceFragment composeServiceFragment =
								(ComposeServiceFragment) fragmentManager.findFragmentByTag("composeScreen");
						composeServiceFragment.onActivityResult(requestCode, resultCode, data);
					}
					break;
				case FilePickerActivity.FILE_PICKER_RESULT_CODE:
					String inputUri = data.getStringExtra("inputUri");
					Bundle argsBundle = data.getBundleExtra("argsBundle");
					// Stays -1 when the extras carry no position, and that value goes to the view
					// model as is.
					int position = -1;
					if (argsBundle != null && argsBundle.containsKey("position")) {
						position = argsBundle.getInt("position");
					}
					viewModel.setAttachmentUri(inputUri, position);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Read before any screen switch, since the branches below reset view model state.
		boolean requestModified = viewModel.isRequestModified();
		if (currentScreen != null) {
			switch (currentScreen) {
				case "composeScreen":
					// An unmodified form returns straight to the list; a modified one asks first,
					// with Stay dismissing and Leave going back.
					if (!requestModified) {
						showOptionScreen();
						viewModel.getDynamicDataSet().setValue(new ArrayList<>());
					} else {
						AlertUtil.getAlertDialog(this, null,
								getString(R.string.chc_exit_warning), getString(R.string.stay))
								.setPositiveButton(getString(R.string.stay), this::dismissDialog)
								.setNegativeButton(getString(R.string.leave), this::onLeaveClicked)
								.show();
					}
					break;
				case "paymentScreen":
					PaymentConfirmationFragment paymentConfirmationFragment =
							(PaymentConfirmationFragment) fragmentManager.findFragmentByTag("paymentScreen");
					if (paymentConfirmationFragment != null) {
						// While the payment web view can still go back, nothing happens here;
						// otherwise the list returns, the level resets to 0 and the created flag
						// is cleared, so a later submit posts again.
						if (!paymentConfirmationFragment.canWebViewGoBack()) {
							showOptionScreen();
							viewModel.moveToPreviousLevel(0);
							viewModel.setRequestCreated(false);
							viewModel.getDynamicDataSet().setValue(new ArrayList<>());
						}
					}
					break;
				case "optionScreen":
					// On the list, back first climbs service levels one at a time, e.g. from level
					// 2 two presses reach 0 and a third leaves the activity.
					if (viewModel.getLevel() > 0) {
						viewModel.decreaseLevel();
					} else {
						super.onBackPressed();
					}
					break;
			}
		} else {
			super.onBackPressed();
		}
		// Runs after every back path, including the dialog and the no-op ones.
		hideSoftKeyboard(this);
	}

	@Override
	public void onConnectedToInternet() {
		super.onConnectedToInternet();
		// Mirrors connectivity into the view model, which openAnonymousRequest reads before
		// launching.
		viewModel.setConnectedToInternet(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chcservice_list);
		ButterKnife.bind(this);
		// ViewModelProviders keeps the same view model across configuration changes, so its state
		// outlives a recreation.
		viewModel = ViewModelProviders.of(this).get(ServiceListViewModel.class);
		fragmentManager = getSupportFragmentManager();

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		// Puts currentScreen in place before the observers below fire and switch on it. After a
		// recreation the restored fragment stays and only the saved tag is taken back.
		if (savedInstanceState != null && savedInstanceState.getString("currentScreen") != null) {
			currentScreen = savedInstanceState.getString("currentScreen");
			paid = savedInstanceState.getBoolean("paid", false);
			updateActionBarTitle();
		} else {
			updateActionBarTitle();
			showOptionScreen();
		}

		// The observers are attached only after currentScreen is set, since onEmptyResult switches
		// on it.
		viewModel.getSelectedService().observe(this, this::onServiceSelected);
		viewModel.getIsFlowComplete().observe(this, this::onFlowComplete);
		viewModel.getEmptyResult().observe(this, this::onEmptyResult);
		viewModel.getIsPaymentPending().observe(this, this::onPaymentPending);
		viewModel.getIsRequestValid().observe(this, this::showValidationAlert);
		registerScreenLog();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("currentScreen", currentScreen);
		// Only the screen tag and paid survive a recreation.
		outState.putBoolean("paid", paid);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_chc_create_request, menu);
		// The submit item starts hidden; the screens show it when needed.
		submitMenuItem = menu.findItem(R.id.action_submit);
		updateMenuItem(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDisconnectedFromInternet() {
		super.onDisconnectedFromInternet();
		viewModel.setConnectedToInternet(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key press is consumed here and never reaches the default handling; on the payment
		// screen with a web view that can go back, it is consumed and nothing here navigates.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
				(keyCode == KeyEvent.KEYCODE_BACK)) {
			if (currentScreen != null && currentScreen.equals("paymentScreen")) {
				PaymentConfirmationFragment paymentConfirmationFragment =
						(PaymentConfirmationFragment) fragmentManager.findFragmentByTag("paymentScreen");
				if (paymentConfirmationFragment != null && !paymentConfirmationFragment.canWebViewGoBack()) {
					onBackPressed();
				}
			} else {
				onBackPressed();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;

			case R.id.action_submit:
				hideSoftKeyboard(this);
				// Posting happens only until a request is created, so further taps send nothing;
				// the analytics event is logged with each post.
				if (!viewModel.isRequestCreated()) {
					viewModel.postServiceDetails();
					Utils.logEvents(AnalyticsTypes.CHC_createrequest, new Bundle());
				}
				break;

			default:
				break;
		}
		// Returns false for every item, handled or not.
		return false;
	}

}
