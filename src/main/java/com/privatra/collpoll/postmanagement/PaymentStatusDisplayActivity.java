/*
 * Shows the outcome of a completed payment. onCreate reads the payment id, event title and cost
 * from the launching intent, shows a progress dialog and asks the server for the payment
 * information, with this activity as the response listener. Each listener callback dismisses the
 * dialog, then either fills in the payment, ticket and event text or shows an error toast. Back,
 * the up arrow and the OK text all take the same route to the home screen rather than to the
 * previous screen.
 */
package com.privatra.collpoll.postmanagement;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.util.LoggerUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStatusDisplayActivity extends AbstractActivity implements ResponseListener {

    private ProgressDialog progressDialog;

    /**
     * Set from the "payment_id" extra; it stays null when the intent has no extras and is still
     * sent in the request.
     */
    String paymentId;
    String paymentIdText;
    String eventTitle;
    String eventCost;
    String ticketId;
    /**
     * Read from the "feedId" extra; it is 0 when the extra is absent.
     */
    int feedId;

    private TextView okTextView, paymentIdTextView, ticketIdTextView, eventNameTextView;

    private void navigateToHome() {

        Intent intent = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses a HomeActivity already at the top of the stack instead of creating
        // another, and the extra asks it to switch to the card fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("switchToCardFragment", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_payment_status_display);
        super.onCreate(savedInstanceState);


        eventNameTextView = findViewById(R.id.costEventNameDisplayTextView);
        paymentIdTextView = findViewById(R.id.paymentIdDisplayTextView);
        ticketIdTextView = findViewById(R.id.ticketIdDisplayTextView);
        okTextView = findViewById(R.id.okTextView);
        progressDialog = new ProgressDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            paymentId = bundle.getString("payment_id");
            paymentIdText = paymentId;

            eventTitle = bundle.getString("eventTitle");
            eventCost = bundle.getString("eventCost");
            feedId = bundle.getInt("feedId");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.fab_payment_status_display);
        }

        {

            // The dialog stays up until one of the three listener callbacks dismisses it.
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();

            // This activity is passed twice: once as the context and once as the ResponseListener
            // that gets the result under this tag.
            FeedManagementApiService.getPaymentInformation("getPaymentInformationRequestTag", Utils.getToken(this), paymentId,
                    this, this);
        }

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes home instead of returning to the payment web view, which finished itself
        // before opening this screen.
        navigateToHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            navigateToHome();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {

        // Only the dialog is dismissed here; no message is shown for a missing connection.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        // A VolleyError can carry a null message, so logging is skipped in that case.
        if (error.getMessage() != null) {
            LoggerUtil.i(requestTag, error.getMessage());
        }

        Toast.makeText(this, "Error while making API call!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessResponse(String responseString, String requestTag) {

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

        JSONObject responseJSONObject;

        try {

            responseJSONObject = new JSONObject(responseString);
            // getString throws JSONException when "res" is missing, which is handled by the catch
            // below.
            String result = responseJSONObject.getString("res");

            if (result != null) {

                if (result.equals("FAILURE")) {

                    ticketIdTextView.setText("Your Ticket has been booked, you can check it in your Reminders under M ticket");

                    eventNameTextView.setVisibility(View.VISIBLE);
                    okTextView.setVisibility(View.VISIBLE);

                } else {

                    // Parses the response again and reads "res" as an object with a "cpTicketId"
                    // field; if "res" is not an object this throws and the catch shows the read
                    // error.
                    ticketId = new JSONObject(responseString).getJSONObject("res").getString("cpTicketId");

                    // Html.fromHtml renders the br and b tags, so the amount and the quoted title
                    // appear bold on their own lines, e.g. "Payment of", "Rs 500/-", the sentence,
                    // then "\"Fest\"".
                    eventNameTextView.setText(Html.fromHtml( "Payment of<br>" + "<b>Rs " + eventCost + "/-</b>"  + "<br>has been made successfully to Instamojo for "
                            + "<br>" + "<b>\"" + eventTitle + "\"" + "</b>"));
                    paymentIdTextView.setText(Html.fromHtml("Payment ID:<br><b>" + paymentIdText + "</b>"));
                    ticketIdTextView.setText(Html.fromHtml("Ticket ID:<br><b>" + ticketId + "</b>"));

                    okTextView.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {

            // After a parse failure only a toast is shown; the text views keep what they showed
            // before.
            e.printStackTrace();
            Toast.makeText(this, "Error while reading payment information!", Toast.LENGTH_SHORT).show();
        }
    }
}
