/*
 * Starts a payment and reports back which help-center request it led to. Amount, merchant, order,
 * currency and cost-center values come from the launching intent. They are posted, with the
 * current user's billing details, to the server's redirection-parameters endpoint on a background
 * thread. The returned encrypted request and access code are then POSTed into the embedded web
 * view to open the gateway page. Web view callbacks drive the progress bar. When navigation
 * reaches a help-center request URL, the activity returns that request id to its caller as
 * RESULT_OK and finishes. The redirect URL must be built before buildPaymentParams runs, because
 * it is one of the posted fields.
 */
package com.privatra.collpoll.campushelpcenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.views.CollPollWebView;
import com.privatra.collpoll.util.AlertUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CHCPaymentsActivity extends AbstractActivity implements CollPollWebView.OnWebViewInteractionListener {
	/**
	 * These keys are used twice: as intent extra names read in onCreate and as form field names
	 * posted by buildPaymentParams.
	 */
	public static final String MERCHANT_ID = "merchant_id";
	public static final String ORDER_ID = "order_id";
	public static final String CURRENCY = "currency";
	public static final String AMOUNT = "amount";
	public static final String COST_CENTER_ID = "cost_center_id";

	public static final String REDIRECT_URL = "redirect_url";
	public static final String CANCEL_URL = "cancel_url";
	public static final String LANGUAGE = "language";
	public static final String BILLING_NAME = "billing_name";
	public static final String BILLING_COUNTRY = "billing_country";
	public static final String BILLING_EMAIL = "billing_email";
	public static final String BILLING_TEL = "billing_tel";
	/**
	 * Filled by parseRequestId just before shouldOverrideUrlLoading puts it into the result
	 * intent.
	 */
	private Integer requestId;

	@BindView(R.id.paymentDetailsWebView)
	CollPollWebView webView;
	@BindView(R.id.loadingProgressBar)
	ProgressBar loadingProgressBar;


	private String currency;
	private Integer merchantId;
	private Integer orderId;
	private Integer amount;
	private String redirectUrl;
	private Integer costCenterId;
	private User user;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chcpayments);
		ButterKnife.bind(this);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle("Make Payment");
		}
		if (getIntent() != null) {
			currency = getIntent().getStringExtra(CURRENCY);
			// Missing int extras become -1, and that -1 is sent unchanged as "-1" in the form and
			// in the redirect path; a missing currency extra stays null.
			merchantId = getIntent().getIntExtra(MERCHANT_ID, -1);
			orderId = getIntent().getIntExtra(ORDER_ID, -1);
			amount = getIntent().getIntExtra(AMOUNT, -1);
			costCenterId = getIntent().getIntExtra(COST_CENTER_ID, -1);
		}
		// Must be non-null: buildPaymentParams reads the name, phone and email from it.
		user = CollPollApplication.getInstance().getUser();
		String url = String.format(Locale.getDefault(), "%s/rest/payments/ccavRedirectionParameters", CollPollApplication.getInstance().getRootUrl());
		// The path ends in the cost center id, so cost center 12 gives
		// .../rest/payments/payments/12 followed by the gateway query, and a missing extra gives
		// .../payments/-1.
		redirectUrl = String.format(Locale.US, "%s/rest/payments/payments/%d?gateway=ccavenue", CollPollApplication.getInstance().getRootUrl(), costCenterId);
		// The params are built here on the main thread, so they capture the field values read
		// above; the task only does the network I/O. THREAD_POOL_EXECUTOR runs it in parallel
		// instead of queuing it behind other AsyncTasks on the serial default executor.
		PaymentRequestTask paymentRequestTask = new PaymentRequestTask(this, buildPaymentParams(), url);
		paymentRequestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Country and language are constants, and amount, merchant and order are sent as decimal
	 * strings, so an amount of 500 is sent as "500". The redirect URL field carries the value
	 * built in onCreate.
	 */
	private ArrayList<NameValuePair> buildPaymentParams() {
		ArrayList<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair(AMOUNT, String.valueOf(amount)));
		params.add(new BasicNameValuePair(MERCHANT_ID, String.valueOf(merchantId)));
		params.add(new BasicNameValuePair(ORDER_ID, String.valueOf(orderId)));
		params.add(new BasicNameValuePair(CURRENCY, currency));
		params.add(new BasicNameValuePair(BILLING_NAME, user.getName()));
		params.add(new BasicNameValuePair(BILLING_COUNTRY, "India"));
		params.add(new BasicNameValuePair(BILLING_TEL, user.getPhone()));
		params.add(new BasicNameValuePair(BILLING_EMAIL, user.getEmail()));
		params.add(new BasicNameValuePair(REDIRECT_URL, redirectUrl));
		params.add(new BasicNameValuePair(CANCEL_URL, ""));
		params.add(new BasicNameValuePair(LANGUAGE, "EN"));
		return params;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Hides the bar on any load error, so a failed gateway page does not leave the spinner
		// running.
		loadingProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The bar is shown only when the page starting is exactly this fixed
		// transaction-initiation URL. Other pages leave it as it is until onPageFinished or
		// onReceivedError hides it.
		if (url.equals("https://test.ccavenue.com/transaction/transaction.do?command=initiateTransaction")) {
			loadingProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		loadingProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void shouldOverrideUrlLoading(WebView view, String url) {
		// Acts only when the activity was started for a result, since getCallingActivity is
		// non-null only then; otherwise a matching URL does nothing here.
		if (parseRequestId(url) && getCallingActivity() != null) {
			Intent intent = new Intent(this, getCallingActivity().getClass());
			intent.putExtra("requestId", requestId);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	// Returns true for help-center request URLs and stores the number at their end as the request id.
	private boolean parseRequestId(String url) {
		Pattern chcUrlPattern = Pattern.compile("^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*(\\.[a-z]{2,5})?(:[0-9]{1,5})?/#/helpCenter/request/[0-9]{1,6}?$");
		Pattern idPattern = Pattern.compile("\\d+$");

		if (chcUrlPattern.matcher(url).find()) {
			// The id is the run of digits at the end of the URL.
			Matcher idMatcher = idPattern.matcher(url.toLowerCase());
			if (idMatcher.find()) {
				requestId = Integer.parseInt(idMatcher.group(0));
			}
			return true;
		}
		return false;
	}

	/**
	 * Required by the listener interface; local storage data is not used on this screen.
	 */
	@Override
	public void onLocalStorageDataFetched(String storage) {

	}

	/**
	 * Required by the listener interface; history updates need no handling here.
	 */
	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

	}

	/**
	 * Static, with only a WeakReference to the activity, so the pending request does not keep a
	 * closed activity alive. onPostExecute drops the result if the activity has been collected.
	 */
	private static class PaymentRequestTask extends AsyncTask<Void, Void, String> {

		private String url;
		private ArrayList<NameValuePair> params;
		private WeakReference<CHCPaymentsActivity> activityRef;

		PaymentRequestTask(CHCPaymentsActivity activity, ArrayList<NameValuePair> params, String url) {
			this.params = params;
			this.url = url;
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		protected String doInBackground(Void... voids) {
			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost paymentRequest = new HttpPost(url);
				paymentRequest.setEntity(new UrlEncodedFormEntity(params));
				HttpResponse response = httpClient.execute(paymentRequest);
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				try {
					String line = null;
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
				} finally {
					reader.close();
					httpClient.getConnectionManager().shutdown();
				}
				return sb.toString();

			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String paymentParams) {
			super.onPostExecute(paymentParams);
			String url = "";
			String accessCode = "";
			String merchantData = "";
			try {
				JSONObject jsonObject = new JSONObject(paymentParams);
				if (jsonObject.has("url")) {
					url = jsonObject.getString("url");
				}
				if (jsonObject.has("encRequest")) {
					merchantData = jsonObject.getString("encRequest");
				}
				if (jsonObject.has("accessCode")) {
					accessCode = jsonObject.getString("accessCode");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HashMap<String, String> paramMap = new HashMap<>();
			// The server's accessCode value is sent to the gateway under the form name
			// access_code, while encRequest keeps its name.
			paramMap.put("encRequest", merchantData);
			paramMap.put("access_code", accessCode);
			// The map is built before this check; only the web view call needs the activity.
			CHCPaymentsActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}
			if (url.isEmpty()) {
				activity.loadingProgressBar.setVisibility(View.GONE);
				AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.network_not_available_error), activity.getString(android.R.string.ok)).show();
				return;
			}
			activity.webView.loadPostUrl(url, paramMap);
		}
	}

	@Override
	public void onConnectedToInternet() {
		super.onConnectedToInternet();
	}

	@Override
	public void onDisconnectedFromInternet() {
		super.onDisconnectedFromInternet();
		// Shows an alert every time the connection drops, after the parent's handling has run.
		AlertUtil.getAlertDialog(this, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Routes the up arrow through onBackPressed so it behaves like the system back button.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}
}
